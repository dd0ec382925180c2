package com.baidu.bair.impl.crash;

import android.content.Context;

import java.io.File;

/**
 * The directory that holds the pending report files (&lt;files dir&gt;/baircrash).
 */
public class ReportDirectory {

    private final Context context;

    public ReportDirectory(Context context) {
        this.context = context;
    }

    public static File of(Context context) {
        File dir = new File(context.getFilesDir(), "baircrash");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Names of the ".baircrash" files, never null. */
    public String[] listReports() {
        String[] names = of(context).list(new CrashFileFilter(this));
        return names == null ? new String[0] : names;
    }
}
