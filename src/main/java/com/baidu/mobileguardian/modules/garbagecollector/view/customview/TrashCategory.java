package com.baidu.mobileguardian.modules.garbagecollector.view.customview;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;

import java.util.LinkedList;
import java.util.List;

/**
 * A category of trash items inside a group
 */
public class TrashCategory
{
    /**
     * Kept in insertion order.
     */
    public List<BaseTrashData> items = new LinkedList<>();
    public String title;
    public long totalSize;
    public boolean checked;
    public String  sizeText; // The total size text
    public String  unitText; // The size unit string, e.g. KB or MB or GB
    public String  name;
    public String  subtitle;
    /**
     * Set only by the constructor; addItem does not change it.
     */
    public int count;
    /**
     * The constructor
     * @param title
     * @param totalSize
     * @param sizeText
     * @param unitText
     * @param checked
     */
    public TrashCategory(String title,long totalSize, String sizeText, String unitText,
                         boolean checked, int count, String subtitle)
    {
        this.title  = title;
        this.totalSize = totalSize;
        this.sizeText = sizeText;
        this.unitText = unitText;
        this.checked = checked;
        this.count = count;
        this.subtitle = subtitle;
        Class<Hack> hackClass = Hack.class; // reference to the injected Hack class
    }

    /**
     * Add an item and its size
     * @param item: the value to be add
     */
    public void addItem(BaseTrashData item)
    {
        // Duplicates are neither checked nor merged, so adding an item twice counts its size
        // twice.
        items.add(item);
        totalSize += item.size;

        // The text is reformatted from the full total on every add.
        String parts[] = SizeFormatter.formatSize(totalSize);
        this.sizeText = parts[0];
        this.unitText = parts[1];
    }
}
