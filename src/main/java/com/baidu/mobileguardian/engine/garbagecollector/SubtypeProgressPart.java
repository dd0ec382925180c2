/*
 * Progress part for scanner keys 64, 128, 1024, 2048 and 4096 that also records the subtype of the
 * latest found item.
 */
package com.baidu.mobileguardian.engine.garbagecollector;

import android.os.Bundle;

import com.baidu.bairInject.Hack;

public class SubtypeProgressPart extends ProgressPart {
    final ProgressInfoParser scanner;
    /**
     * Subtype from the last stage-7 bundle; -1 until one arrives.
     */
    public int subtype = -1;

    public SubtypeProgressPart(ProgressInfoParser parser) {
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
            // Unlike ProgressPart, stage 7 only adds the size and records the subtype; an item
            // counts as done on stage 9, and stage 8 is ignored.
            case 7:
                this.subtype = message.getInt("trash_subtype_key");
                this.lastTrashSize = message.getLong("trash_size_one_key");
                this.trashSize += this.lastTrashSize;
                return;
            case 9:
                this.doneCount++;
                return;
            default:
                return;
        }
    }
}
