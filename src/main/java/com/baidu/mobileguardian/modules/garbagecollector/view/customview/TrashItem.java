package com.baidu.mobileguardian.modules.garbagecollector.view.customview;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;

/**
 * The item for the category item, details.
 */
public class TrashItem extends EntryBase
{
     public String  name;     // The item title
     public String  sizeText; // The total size text
     public String  unitText; // The size unit string, e.g. KB or MB or GB
     /**
      * Change this through setSize; a direct write leaves sizeText and unitText stale.
      */
     public long    size;     // The size value
     public int     level;    // The level of this item, same as list item's level
     public String  path;     // The path of the real file
     public boolean selected; // The check state of this item
     public int     kind;     // the kind of the item

    /**
     * The constructor
     * @param title: the item title
     * @param level: item's level in the children list
     * @param path: The path of the real file
     * @param selected: Is the item checked
     * @param kind: the kind of the item
     */
    public TrashItem(String title, int level, String path, boolean selected, int kind)
    {
        this.name = title;
        this.level = level;
        this.path = path;
        this.selected = selected;
        this.kind = kind;
        // A zero size still fills the size texts, so they are set from construction.
        setSize(0); //default size is 0
        Class<Hack> hackClass = Hack.class; // reference to the injected Hack class
    }

    /**
     * Set the size of this item
     *
     * @param size: the value to be set
     */
    public void setSize(long size)
    {
        // Replaces the size rather than adding to it; the texts follow the new value.
        this.size = size;
        String parts[] =  SizeFormatter.formatSize(size);
        sizeText = parts[0];
        unitText = parts[1];
    }
}
