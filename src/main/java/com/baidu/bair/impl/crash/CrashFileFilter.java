/*
 * Accepts only file names ending in ".baircrash", the extension CrashReporter gives the report
 * files it writes, so other files in the directory are skipped.
 */
package com.baidu.bair.impl.crash;

import com.baidu.bairInject.Hack;

import java.io.File;
import java.io.FilenameFilter;

/** Filename filter that only grabs files ending with ".baircrash". */
class CrashFileFilter implements FilenameFilter {
    final ReportDirectory owner;
    CrashFileFilter(ReportDirectory owner) {
        this.owner = owner;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public boolean accept(File dir, String name) {
        // The match is case-sensitive and looks only at the name, never at dir, so a name ending
        // in ".BAIRCRASH" is rejected.
        return name.endsWith(".baircrash");
    }
}
