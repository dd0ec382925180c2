/*
 * Appends formatted log lines to one file per instance, inside a "log" folder under the app's
 * files directory. The path is computed once, while the instance is built. write opens the file in
 * append mode and closes it again for every line, and after any failure it clears the path so that
 * later writes are skipped.
 */
package com.baidu.bair.impl.svc.userknrl.log.core;

import com.baidu.bair.impl.util.storage.FileUtils2;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bairInject.Hack;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * a file logger
 */

class FileLogger implements LogWriter
{

    FileLogger()
    {
        // loads the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Builds <files>/log/<pid>_<yyyy-MM-dd_hh-mm-ss>.log and creates the log folder if needed. It
     * returns an empty string when there is no files directory, the folder cannot be made or an
     * exception occurs.
     */
    private String createLogFilePath()
    {
    	String ret = "";
    	File filesDir = FileUtils2.getFilesDirectory(BairFacade.getInstance().getContext());
    	if (filesDir!=null) {
			String filesPath = filesDir.getAbsolutePath() + File.separator;
			String logPath = filesPath + "log" + File.separator;
			try {
				File logDir = new File(logPath);
				if (logDir.exists()
						|| logDir.mkdirs()) {
					logPath = logPath + android.os.Process.myPid();
					logPath = logPath + "_";
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_hh-mm-ss");
					String date = sdf.format(new Date());
					logPath = logPath + date;
					logPath = logPath + ".log";
					ret = logPath;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        return ret;
    }

    /**
     * A field initializer, so it runs during construction before the constructor body; an empty
     * value turns file writing off.
     */
    private String logFilePath = createLogFilePath();

    private String levelPrefix(int level)
    {
        String s = "";
        switch (level)
        {
	        case 2:
	            s = "E/";
	            break;
	
	        case 3:
	            s = "D/";
	            break;
	
	        case 4:
	            s = "I/";
	            break;
	
	        case 5:
	            s = "W/";
	            break;
	
	        case 6:
	            s = "E/";
	            break;
	
	        default:
	            s = "N/";
	            break;
        }
        return s;
    }

    @Override
    public void write(int level, String TAG, String msg) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd   hh:mm:ss");
        String date = sdf.format(new Date());
        date = date + " ";
        date = date + levelPrefix(level);
        date = date + TAG;
        date = date + ": ";
        date = date + msg;
        date = date + "\n";
        try
        {
	        // An empty path means there is no log file, so the line is dropped.
	        if (logFilePath != null && !logFilePath.equals(""))
	        {
	            FileOutputStream fos = new FileOutputStream(logFilePath, true);
	            fos.write(date.getBytes());
	            fos.close();
	        }
        } catch(Exception e) {
        	// Clearing the path stops all further file writes for this instance.
        	logFilePath = "";
        	e.printStackTrace();
        }
    }

}
