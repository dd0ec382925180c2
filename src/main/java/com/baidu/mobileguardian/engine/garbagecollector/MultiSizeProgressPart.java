/*
 * Progress part for scanner keys 2 and 16 that reads three trash sizes for each found item instead
 * of one; every other stage is handled as in ProgressPart.
 */
package com.baidu.mobileguardian.engine.garbagecollector;

import android.os.Bundle;

import com.baidu.bairInject.Hack;

public class MultiSizeProgressPart extends ProgressPart {
    /**
     * Bundle keys read in order on stage 7; index k of this array fills index k of trashSizes, so
     * both arrays must keep the same length.
     */
    private String[] sizeKeys = new String[]{"trash_size_one_key", "trash_size_two_key", "trash_size_three_key"};
    final ProgressInfoParser scanner;
    public long[] trashSizes = new long[]{0, 0, 0};

    public MultiSizeProgressPart(ProgressInfoParser parser) {
        super(parser);
        this.scanner = parser;
        // references the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void updateFromBundle(Bundle message) {
        this.stage = message.getInt("scan_stage_key");
        switch (this.stage) {
            case 1:
                this.totalProgress = message.getInt("total_progress_key");
                return;
            case 2:
                this.wording = message.getString("show_wording_key");
                return;
            case 7:
                // Each of the three sizes is stored and all are added to the running total: with
                // sizes 10, 20 and 30, trashSizes becomes {10, 20, 30} and trashSize grows by 60.
                // A missing key reads as 0, and lastTrashSize is left untouched here.
                for (int k = 0; k < this.sizeKeys.length; k++) {
                    this.trashSizes[k] = message.getLong(this.sizeKeys[k]);
                    this.trashSize += this.trashSizes[k];
                }
                this.doneCount++;
                return;
            case 8:
                this.doneCount++;
                return;
            default:
                return;
        }
    }
}
