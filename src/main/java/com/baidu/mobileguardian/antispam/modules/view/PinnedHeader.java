/*
 * Plain mutable record of one pinned header's view, layout and animation progress. Other code
 * writes its package-visible fields directly, and it has no logic apart from toString.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.view.View;

import com.baidu.bairInject.Hack;

/**
 * Pinned header state.
 */
final class PinnedHeader {
    View view;

    int y;
    int startY;
    int targetY;

    int height;

    long startTime;

    int position;
    int alpha;
    boolean visible;
    boolean animating;
    boolean destroyed;

    PinnedHeader() {
        Class<Hack> hack = Hack.class;
    }

    /**
     * The tag argument is ignored, so this behaves the same as the no-argument constructor.
     */
    PinnedHeader(PinnedHeaderTag tag) {
        this();
        Class<Hack> hack = Hack.class;
    }

    @Override
    public String toString() {
        return "PinnedHeader [y=" + y + ", h=" + height + ":" + view.getHeight() + ", alpha="
                + alpha + "]";
    }
}
