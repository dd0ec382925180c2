/*
 * Base progress record for one scanner key, filled in stage by stage from the Bundles that
 * ProgressInfoParser forwards; subclasses override updateFromBundle to read sizes and count items
 * differently.
 */
package com.baidu.mobileguardian.engine.garbagecollector;

import android.os.Bundle;

import com.baidu.bairInject.Hack;

public class ProgressPart {
    public int doneCount;
    public long lastTrashSize;
    final ProgressInfoParser owner;
    public int stage;
    public int totalProgress;
    public long trashSize;
    public String wording;

    public ProgressPart(ProgressInfoParser provider) {
        this.owner = provider;
        this.wording = "";
        this.trashSize = 0;
        this.lastTrashSize = 0;
        this.totalProgress = 0;
        this.doneCount = 0;
        // references the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    /**
     * The stage is stored first, then acted on: 1 sets the expected item count, 2 the text to
     * show, 7 adds one item's size and counts it done, 8 counts an item done with no size. Any
     * other stage is only stored. A missing size reads as 0, so stage 7 still counts the item.
     */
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
                this.lastTrashSize = message.getLong("trash_size_one_key");
                this.trashSize += this.lastTrashSize;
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
