package com.baidu.mobileguardian.antispam.modules.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter that supplies pinned headers to a {@link PinnedHeaderListView}.
 */
public interface PinnedHeaderAdapter {

    /**
     * Returns the number of pinned headers.
     */
    int getPinnedHeaderCount(); 

    /**
     * Returns the pinned header state for the given list position.
     */
    int getPinnedHeaderState(int position);

    /**
     * Returns the view for the pinned header.
     */
    View getPinnedHeaderView(int position, View convertView, ViewGroup parent);

    /**
     * Configures the pinned headers to match the visible list items.
     */
    void configurePinnedHeader(PinnedHeaderListView v);
}
