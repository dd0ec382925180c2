/*
 * Tracks scan progress from Bundles sent by several scanners, keeping one ProgressPart per scanner
 * key. updateFromBundle routes each bundle to the part for its key, creating a part of the
 * matching subclass the first time a key is seen, and remembers that key as current. getProgress
 * averages the parts' completion ratios into one value, and getCurrentPart returns the part that
 * received the latest non-empty bundle.
 */
package com.baidu.mobileguardian.engine.garbagecollector;

import android.os.Bundle;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;

import java.util.HashMap;

public class ProgressInfoParser {
    /**
     * Entries are added but never removed in this class, so each key's counts build up across
     * every bundle this parser receives.
     */
    private HashMap<Integer, ProgressPart> parts;
    /**
     * Key of the last non-empty bundle; stays 0 until one arrives.
     */
    private int scannerKey;

    public ProgressInfoParser() {
        this.parts = new HashMap(8);
        // references the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    public int getScannerKey() {
        return this.scannerKey;
    }

    public ProgressPart getCurrentPart() {
        return this.parts.get(Integer.valueOf(this.scannerKey));
    }

    // Each part adds an equal share; a part without a total counts as finished.
    public double getProgress() {
        double partProgress;
        double totalProgress = 0.0d;
        // With two parts, one with totalProgress 0 and one with doneCount 3 of totalProgress 4,
        // the result is 0.5 + 0.375 = 0.875; with no parts the loop never runs and 0.0 is
        // returned.
        double partCount = (double) this.parts.size();
        for (ProgressPart part : this.parts.values()) {
            LogUtils2.logVerbose("ProgressInfoParser", String.format("part cur:%d, total:%d", new Object[]{Integer.valueOf(part.doneCount), Integer.valueOf(part.totalProgress)}));
            if (part.totalProgress == 0) {
                partProgress = 1.0d / partCount;
            } else {
                partProgress = (((double) part.doneCount) / ((double) part.totalProgress)) / partCount;
            }
            totalProgress += partProgress;
        }
        LogUtils2.logVerbose("ProgressInfoParser", String.format("progress:%f", new Object[]{Double.valueOf(totalProgress)}));
        return totalProgress;
    }

    public void updateFromBundle(Bundle bundle) {
        // Empty bundles are ignored and leave the current key unchanged; a bundle lacking
        // scanner_name_key reads key 0 and gets a plain ProgressPart.
        if (!bundle.isEmpty()) {
            ProgressPart part;
            this.scannerKey = bundle.getInt("scanner_name_key");
            ProgressPart existingPart = this.parts.get(Integer.valueOf(this.scannerKey));
            if (existingPart == null) {
                // the part type depends on the scanner key
                if (this.scannerKey == 2 || this.scannerKey == 16) {
                    part = new MultiSizeProgressPart(this);
                } else if (this.scannerKey == 64 || this.scannerKey == 1024 || this.scannerKey == 2048 || this.scannerKey == 4096 || this.scannerKey == 128) {
                    part = new SubtypeProgressPart(this);
                } else if (this.scannerKey == 131072 || this.scannerKey == 8 || this.scannerKey == 4 || this.scannerKey == 256) {
                    part = new TrashSizeProgressPart(this);
                } else {
                    part = new ProgressPart(this);
                }
                this.parts.put(Integer.valueOf(this.scannerKey), part);
            } else {
                // The subclass is fixed by the first bundle for a key; every later bundle for that
                // key goes to the same instance.
                part = existingPart;
            }
            part.updateFromBundle(bundle);
        }
    }
}
