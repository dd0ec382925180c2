package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.bairInject.Hack;

/**
 * View holder for TrashListAdapter rows. Every view field is null until the adapter assigns it.
 */
class ItemHolder {
    final TrashListAdapter owner;
    ImageView iconView;
    TextView nameView;
    TextView sizeView;
    TextView countView;
    TextView extraView;

    private ItemHolder(TrashListAdapter owner) {
        this.owner = owner;
        // keeps a reference to bairInject's Hack class
        Class<Hack> hack = Hack.class;
    }

    /**
     * The only constructor usable outside this class. The EmptyMarker argument is never read and
     * may be null.
     */
    ItemHolder(TrashListAdapter owner, EmptyMarker marker) {
        this(owner);
        // keeps a reference to bairInject's Hack class
        Class<Hack> hack = Hack.class;
    }

}
