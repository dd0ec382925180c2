package com.baidu.mobileguardian.modules.deepclean.trash;

import android.util.SparseArray;

import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base trash class.
 *
 * 定义了垃圾的大小和是否选中
 */
public abstract class BaseTrashItem
    implements TrashData {
    protected boolean defaultChecked;
    protected long size;

    /**
     * Selection is kept per sub type. Sub types never set fall back to defaultChecked.
     */
    protected SparseArray<Boolean> selectionStates = new SparseArray<Boolean>();

    /** The key of json object for size 存入缓存时包的大小key */
    private String sizeKey = "BaseDataInPSizeKey";

    /**
     * Constructor
     *
     * @param size The trash size.
     * @param defaultChecked Whether the data is checked.
     */
    public BaseTrashItem(long size, boolean defaultChecked) {
        this.size = size;
        this.defaultChecked = defaultChecked;
    }

    /**
     * Constructor
     *
     * @param buffer The json the data is read from.
     * @param defaultChecked Whether the data is checked.
     */
    public BaseTrashItem(JSONObject buffer, boolean defaultChecked) {
        try {
            // If the key is missing, size stays 0.
            this.size = buffer.getLong(this.sizeKey);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        this.defaultChecked = defaultChecked;
    }

    /**
     * Get the trash size.
     *
     * @return The trash size.
     */
    public long getSize() {
        return this.size;
    }

    //Determine whether to select trash item
    public boolean isSelected(int subjType) {
        Boolean result = this.selectionStates.get(subjType);
        // An unset sub type reports defaultChecked.
        return result == null ? this.defaultChecked : result.booleanValue();
    }

    //Trash item is selected
    public void setSelected(int subjType, boolean selected) {
        // Overrides the default for this sub type only.
        this.selectionStates.put(subjType, selected);
    }

    /**
     * Save the data to json.
     *
     * @param buffer The place to which data will be saved.
     */
    public void saveToJson(JSONObject buffer) {

        try {
            buffer.put(this.sizeKey, this.size);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get the trash name.
     *
     * @return The trash name.
     */
    public abstract String getName();

}
