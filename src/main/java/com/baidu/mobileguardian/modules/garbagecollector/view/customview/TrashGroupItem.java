package com.baidu.mobileguardian.modules.garbagecollector.view.customview;

import android.graphics.drawable.Drawable;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.process.ProcessItem;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;

import java.util.ArrayList;

/**
 * The top group item for the trashed list
 */
public class TrashGroupItem extends ItemBase
{
    public String  name;   // The title of this item
    public Drawable icon; // The icon
    public boolean visible; // Is the top item visible
    public int flags;
    public boolean removable;
    public String  sizeText; // The total size text
    public String  unitText; // The size unit string, e.g. KB or MB or GB
    /**
     * Change this through addSize; a direct write leaves sizeText and unitText stale.
     */
    public long totalSize = 0;
    /**
     * Stays -1 unless built with the resource-id constructor, which stores the id here.
     */
    public int position = -1;
    public boolean checked = false;
    public boolean clickable = false;
    public ProcessItem engineInfo = null;
    public ArrayList<TrashCategory> children = new ArrayList<>();

    /**
     * The constructor
     *
     * @param name: the item's title string
     * @param iconResId: the resource id of the icon
     */
    public TrashGroupItem(String name,int iconResId, int flag, boolean visibility, boolean removable, boolean clickable)
    {
        this.name  = name;
        this.icon = null;
        this.position = iconResId;
        this.visible = visibility;
        this.flags = flag;
        this.removable = removable;
        this.clickable = clickable;
        // Fills the size texts from the zero total before any size is added.
        addSize(0);
        Class<Hack> hackClass = Hack.class; // reference to the injected Hack class
    }

    /**
     * The constructor
     *
     */
    public TrashGroupItem(String name,Drawable iconResId, int flag, boolean visibility, boolean removable, boolean clickable)
    {
        this.name  = name;
        this.icon = iconResId;
        this.visible = visibility;
        this.flags = flag;
        this.removable = removable;
        this.clickable = clickable;
        addSize(0);
        Class<Hack> hackClass = Hack.class; // reference to the injected Hack class
    }

    /**
     * Add the size
     * @param size: the value to be add
     */
    public void addSize(long size)
    {
        // Adds to the running total, so a negative size subtracts. The texts are reformatted from
        // the new total on each call: index 0 is the number, 1 the unit.
        totalSize += size;
        String parts[] = SizeFormatter.formatSize(totalSize);
        sizeText = parts[0];
        unitText = parts[1];
    }
}
