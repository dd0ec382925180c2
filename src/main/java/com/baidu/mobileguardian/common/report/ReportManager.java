/*
 * Builds reporting records and hands them to the Reporter that BairFacade supplies for this
 * process. reportKeyValues builds a JsonRecord of key/value pairs on the caller's thread and
 * queues it. reportAsync posts a ReportTask to the background pool, and that task calls back into
 * sendEvent. Both send paths look up the Reporter again on every call and share the same three
 * delivery modes.
 */
package com.baidu.mobileguardian.common.report;

import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.record.InsertRecord;
import com.baidu.bair.ext.svc.record.JsonRecord;
import com.baidu.bair.ext.svc.record.Reporter;
import com.baidu.mobileguardian.common.executor.ThreadPools;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.security.InvalidParameterException;

public class ReportManager {

    private static volatile ReportManager instance = null;

    /**
     * Double-checked locking: because the field is volatile, the first unsynchronized check sees a
     * fully built instance, and the lock makes only one thread construct it.
     */
    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * Always uses delivery mode 0. version is the number of leading key/value pairs read from
     * kvpairs; any further strings are ignored, and a version of 0 or less sends nothing.
     */
    public void reportKeyValues(int priority, int moduleNumber, int version, String... kvpairs) {
        sendKeyValues(0, priority, moduleNumber, version, kvpairs);
    }

    // 异步上报
    public void reportAsync(int priority, int moduleNumber) {
        // The task calls sendEvent(2, priority, moduleNumber), so moduleNumber becomes the
        // record's tag.
        ThreadPools.getInstance().postBkg(new ReportTask(this, priority, moduleNumber));
    }

    private void sendKeyValues(int reportType,
            int priority,
            int moduleNumber,
            int version,
            String... kvpairs) {
        String key = null;
        String value = null;

        try {
            if (version > 0) {
                // num counts down from twice the pair count; an even num marks a key slot and an
                // odd num a value slot. Example: version 2 with "1","3","2","1" gives num 4,3,2,1
                // and puts 1→"3" and then 2→"1". Once num reaches 0, no more pairs are stored.
                int num = 2 * version;
                JsonRecord record = new JsonRecord(moduleNumber);
                int actionParam = 0;
                for (String s : kvpairs) {
                    switch (num % 2) {
                        case 0:
                            key = s;
                            break;
                        case 1:
                            value = s;
                            break;
                    }
                    if (num > 0 && num % 2 > 0) {
                        // The key "tag" is stored as a string. Every other key must parse as an
                        // int, and a non-numeric key aborts the whole report without sending it.
                        if (key.equals("tag")) {
                            record.put(key, value);
                        } else {
                            try {
                                actionParam = Integer.parseInt(key);
                            } catch (NumberFormatException e) {
                                LogUtils2.logErrorWithException("ReportMgr",
                                        "key format error,please check report key!",
                                        e);
                                return;
                            }
                            record.put(actionParam, value);
                        }
                    }
                    --num;
                }

                BairFacade bf = BairFacade.getInstance();
                Reporter bRepoter = bf.getProcessInfo()
                        .getReporter(BairFacade.getInstance().getSettings());

                // Mode 0 queues the record with a priority and mode 1 sends it at once. Mode 2
                // tries to send at once and falls back to the queue if that returns false. Any
                // other mode sends nothing.
                if (bRepoter == null) {
                    LogUtils2.logInfo("ReportMgr", "doReport getReporter is null");
                } else if (reportType == 0) {
                    bRepoter.report(record, priority);
                } else if (reportType == 1) {
                    bRepoter.reportImmediately(record);
                } else if (reportType == 2 && !bRepoter.reportImmediately(record)) {
                    bRepoter.report(record, priority);
                }
            }
        } catch (InvalidParameterException e) {
            e.printStackTrace();
        }
    }

    void sendEvent(int reportType, int priority, int action) {
        try {
            InsertRecord record = new InsertRecord();
            record.setTag(action);

            BairFacade bf = BairFacade.getInstance();
            Reporter bRepoter = bf.getProcessInfo()
                    .getReporter(BairFacade.getInstance().getSettings());

            if (bRepoter == null) {
                LogUtils2.logInfo("ReportMgr", "doReport getReporter is null");
            } else if (reportType == 0) {
                bRepoter.report(record, priority);
            } else if (reportType == 1) {
                bRepoter.reportImmediately(record);
            } else if (reportType == 2 && !bRepoter.reportImmediately(record)) {
                bRepoter.report(record, priority);
            }
        } catch (InvalidParameterException e) {
            e.printStackTrace();
        }
    }
}
