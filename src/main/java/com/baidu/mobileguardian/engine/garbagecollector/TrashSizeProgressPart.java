/*
 * Progress part for scanner keys 4, 8, 256 and 131072 that adds each found item's size but counts
 * finished items on a separate stage.
 */
package com.baidu.mobileguardian.engine.garbagecollector;

import android.os.Bundle;

import com.baidu.bairInject.Hack;

public class TrashSizeProgressPart extends ProgressPart {
    final ProgressInfoParser scanner;

    public TrashSizeProgressPart(ProgressInfoParser parser) {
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
            // Stage 7 adds the size without counting; doneCount grows only on stage 9 and stage 8
            // is ignored, so with totalProgress 4 the part reaches 4 of 4 after four stage-9
            // bundles.
            case 7:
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
