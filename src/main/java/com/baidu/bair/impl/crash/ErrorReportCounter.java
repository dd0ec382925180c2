/*
 * Keeps, for each stack-hash tag, the timestamps of reports made on the current calendar day and
 * saves them in a "baircrashcounter" file under the app's files directory. One process-wide
 * instance loads the file when it is created and drops entries from other days. Each recordReport
 * call appends the current time, prunes again to today, rewrites the file and returns that tag's
 * count. CrashReporter uses this count to limit reports of one hash per day.
 */
package com.baidu.bair.impl.crash;

import android.content.Context;

import com.baidu.bairInject.Hack;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class ErrorReportCounter {
    /**
     * Created lazily by getInstance and never replaced, so the Context passed on the first call is
     * the one used for file access from then on.
     */
    private static ErrorReportCounter instance = null;

    // 针对每一类异常，当天上报过的时间戳记录
    private TreeMap<String, ArrayList<Long>> reportTimes;

    /**
     * synchronized so that concurrent first calls build only one instance; recordReport has no
     * locking of its own, and CrashReporter calls it from its synchronized methods.
     */
    public static synchronized ErrorReportCounter getInstance(Context context) {
        if (instance == null) {
            instance = new ErrorReportCounter(context);
        }
        return instance;
    }

    ErrorReportCounter(Context context) {
        // context must be set before loadFromFile, which finds the file through
        // context.getFilesDir().
        this.context = context;

        try {
            loadFromFile();
        } catch (IOException e) {
            // A read failure is only logged; loadFromFile sets reportTimes to an empty map before
            // any I/O, so counting still works.
            CrashReporter.LOG.error(CrashReporter.TAG, "ErrorReportCounter: load report count failed");
        }
        Class<Hack> hack = Hack.class;
    }

    /**
     * Returns the number of reports for tag made today, including this one: with two earlier
     * entries from the same day the result is 3. Entries from other days, for every tag, are
     * dropped on the way.
     */
    public int recordReport(String tag) {
        GregorianCalendar today = new GregorianCalendar();

        if (!reportTimes.containsKey(tag)) {
            ArrayList<Long> times = new ArrayList<Long>();
            times.add(today.getTimeInMillis());
            reportTimes.put(tag, times);
        } else {
            ArrayList<Long> times = reportTimes.get(tag);
            times.add(today.getTimeInMillis());
            reportTimes.put(tag, times);
        }
        // Pruning after the add keeps the new timestamp, which is always from today, and removes
        // older days, so a tag's count starts again when the date changes.
        retainTodayEntries(today);
        try {
            saveToFile();
        } catch (IOException e) {
            CrashReporter.LOG.error(CrashReporter.TAG, "ErrorReportCounter: save report count failed");
        }
        // The tag is always present here, because its newest timestamp is from today and survives
        // pruning.
        return (reportTimes.get(tag)).size();
    }

    /**
     * Rewrites the whole file with one line per tag in the form "tag=t1|t2|t3", in the TreeMap's
     * sorted tag order.
     */
    private void saveToFile() throws IOException {
        File reportCounter = new File(context.getFilesDir(), "baircrashcounter");
        // The old file is deleted before writing; if the delete fails it is only logged, and
        // FileWriter then overwrites the file anyway.
        if (reportCounter.exists()) {
            if (!reportCounter.delete()) {
                CrashReporter.LOG.error(CrashReporter.TAG, "baircrashcounter delete failed.");
            }
        }

        PrintWriter counterWriter = new PrintWriter(new BufferedWriter(new FileWriter(reportCounter)));
        try {
            StringBuilder reportRecord = new StringBuilder(200);
            Iterator<Map.Entry<String, ArrayList<Long>>> i = reportTimes.entrySet().iterator();
            while (i.hasNext()) {
                Map.Entry<String, ArrayList<Long>> entry = i.next();
                reportRecord.append(entry.getKey());
                reportRecord.append('=');
                Iterator<Long> timeIterator = entry.getValue().iterator();
                while (timeIterator.hasNext()) {
                    reportRecord.append(timeIterator.next().longValue());
                    reportRecord.append('|');
                }
                // Removes the trailing '|' after the last timestamp; every stored list is
                // non-empty after pruning, so the character removed is always a '|'.
                if (reportRecord.length() > 0) {
                    reportRecord.deleteCharAt(reportRecord.length() - 1);
                }
                counterWriter.println(reportRecord.toString());
                // Clears the shared builder so the next tag's line starts empty.
                reportRecord.setLength(0);
            }
            counterWriter.flush();
        } finally {
            counterWriter.close();
        }
    }

    /**
     * Parses the saved file back into reportTimes, stopping at the first malformed line but
     * keeping the lines already read, and then prunes to today.
     */
    private void loadFromFile() throws IOException {
        // Assigned before any I/O, so reportTimes is a usable empty map even when the file is
        // missing or reading throws.
        reportTimes = new TreeMap<String, ArrayList<Long>>();
        File baircrashcounter = new File(context.getFilesDir(), "baircrashcounter");
        if (baircrashcounter.exists() == false) {
            return;
        }
        LineNumberReader reader = new LineNumberReader(new FileReader(baircrashcounter));
        try {
            String line = reader.readLine();
            while (line != null) {
                // A line with no '=' or with more than one '=' does not split into exactly two
                // parts, and loading stops there.
                String[] entry = line.split("=");
                if (entry.length != 2) {
                    CrashReporter.LOG.error(CrashReporter.TAG, "ErrorReportCounter load failed:format error");
                    break;
                }
                String tag = entry[0];
                String timeString = entry[1];
                String[] times = timeString.split("\\|");
                // Rejects a time part that is empty or holds only separators: "a=12|34" splits
                // into 2 pieces over 5 characters and passes, while "a=|" splits into 0 pieces and
                // stops loading.
                if (times.length <= 0 || times.length >= timeString.length()) {
                    CrashReporter.LOG.error(CrashReporter.TAG, "ErrorReportCounter load failed:format error");
                    break;
                }
                ArrayList<Long> timeList = new ArrayList<Long>();
                for (String time : times) {
                    try {
                        // A piece that is not a number is skipped and the rest of the line is
                        // kept; if every piece fails, the line adds no entry.
                        Long timestamp = Long.parseLong(time);
                        timeList.add(timestamp);
                    } catch (NumberFormatException e) {
                        CrashReporter.LOG.debug(CrashReporter.TAG, "ErrorReportCounter load failed:time format error");
                    }
                }
                if (!timeList.isEmpty()) {
                    reportTimes.put(tag, timeList);
                }
                line = reader.readLine();
            }
            // Drops timestamps from earlier days, so a new process counts only reports from today;
            // this runs only when the loop ends without an exception.
            retainTodayEntries(null);
        } finally {
            reader.close();
        }
    }

    /**
     * Rebuilds reportTimes, keeping only timestamps whose year, month and day in the default time
     * zone match date, and dropping tags that are left with none; a null date means now.
     */
    private void retainTodayEntries(GregorianCalendar date) {
        TreeMap<String, ArrayList<Long>> result = new TreeMap<String, ArrayList<Long>>();
        if (date == null) {
            date = new GregorianCalendar();
        }
        Iterator<Map.Entry<String, ArrayList<Long>>> it = reportTimes.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ArrayList<Long>> entry = it.next();
            ArrayList<Long> list = entry.getValue();
            ArrayList<Long> newList = new ArrayList<Long>();
            for (long time : list) {
                GregorianCalendar timeGregorianCalendar = new GregorianCalendar();
                timeGregorianCalendar.setTimeInMillis(time);
                if (timeGregorianCalendar.get(Calendar.YEAR) == date.get(Calendar.YEAR)
                        && timeGregorianCalendar.get(Calendar.MONTH) == date.get(Calendar.MONTH)
                        && timeGregorianCalendar.get(Calendar.DAY_OF_MONTH) == date.get(Calendar.DAY_OF_MONTH)) {
                    newList.add(time);
                }
            }
            if (!newList.isEmpty()) {
                result.put(entry.getKey(), newList);
            }
        }
        reportTimes = result;
    }

    private Context context;
}
