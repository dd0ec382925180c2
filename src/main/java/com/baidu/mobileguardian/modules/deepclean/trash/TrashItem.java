package com.baidu.mobileguardian.modules.deepclean.trash;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashData;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract data structure representing trash item
 *
 * 体现是否可以排序、得到垃圾项的key以及垃圾项名称
 */
public abstract class TrashItem
    implements TrashData,
        Comparable {
    /** The trash category acting as the directly parent of the item. */
    protected TrashCategory category;
    protected Context context;
    protected int subType;
    protected long size = 0;
    private String sizeJsonKey= "size";
    private String sizeText = "0";
    private String sizeUnit = "B";
    /** Json key of the sub type */
    private String subTypeKey = "subType";

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    @Override
    public int compareTo(Object target) {
        // The target must be a TrashItem, or the cast throws.
        return compareWith((TrashItem) target);
    }

    public TrashItem(int subType, TrashCategory category,
            Context context) {
        this.subType = subType;
        this.category = category;
        this.context = context;
    }

    public TrashItem(JSONObject buffer, TrashCategory category,
            Context context) {
        try {
            this.context = context;
            // A missing key here skips subType, category and parseSize, leaving category null.
            this.size = buffer.getLong(this.sizeJsonKey);
            this.subType = buffer.getInt(this.subTypeKey);
            this.category = category;
            parseSize();
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * SizeFormatter returns [text, unit]. Until this runs, the text stays "0" and the unit "B".
     */
    protected void parseSize() {
        String[] textArray = SizeFormatter.formatSize(this.size);
        this.sizeText = textArray[0];
        this.sizeUnit = textArray[1];
    }

    /**
     * get the trash icon
     *
     * @return the trash icon
     */
    public Drawable getIcon(){
        return null;
    }

    /**
     * Set the trash size.
     *
     * @param size The trash size.
     */
    protected void setSize(long size) {
        this.size = size;
        // Keeps the display text in step with the new size.
        parseSize();
    }

    /**
     * Get the trash size.
     *
     * @return the trash size
     */
    public long getSize() {
        return this.size;
    }

    /**
     * Get the sub type.
     *
     * @return the sub type
     */
    public int getSubType() {
        return this.subType;
    }

    //get key of trash item
    public abstract long getKey(int index);

    /**
     * Compare with another trash item.
     */
    public abstract int compareWith(TrashItem trash);

    /**
     * Get the title.
     */
    public abstract String getTitle();

    /**
     * Get the amount of the entries.
     *
     * @return The amount of the entries.
     */
    public abstract int getCount();

    /**
     * get the item having the key.
     *
     * @param key the key index.
     * @return the item having the key
     */
    public abstract Object getEntry(long key);

    /**
     * Save the data to json.
     *
     * @param buffer The place to which data will be saved.
     */
    public void saveToJson(JSONObject buffer) {
        try {
            // Same keys that the JSON constructor reads.
            buffer.put(this.sizeJsonKey, this.size);
            buffer.put(this.subTypeKey, this.subType);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
