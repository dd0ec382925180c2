/*
 * Holds one file found as trash: its path, a display description, the effect of deleting it, a day
 * count and a size kept by BaseTrashItem. It is built either from values or from a JSONObject, and
 * saveToJson writes the same four keys the JSON constructor reads, so a saved item can be rebuilt
 * from its JSON.
 */
package com.baidu.mobileguardian.modules.deepclean.trash;

import android.content.Context;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashData;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件路径对应的垃圾项
 *
 */
public class FileTrash extends BaseTrashItem implements TrashData{

    private String path;
    private String showDescription;
    private String deleteEffect;
    private int invalidDays;
    private String pathKey;
    private String showDescriptionKey;
    private String deleteEffectKey;
    private String invalidDaysKey;

    public FileTrash(String path, String showDescription, long size,
    		String deleteEffect, int invalidDays){
        super(size, false);
        pathKey = "pathKey";
        showDescriptionKey = "showDescriptKey";
        deleteEffectKey = "deleteEffectKey";
        invalidDaysKey = "invalidDaysKey";
        this.path = path;
        this.showDescription = showDescription;
        this.deleteEffect = deleteEffect;
        this.invalidDays = invalidDays;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Fields are read in the order path, description, effect, days; the first missing key throws,
     * is printed, and leaves that field and every later one at null or 0.
     */
    public FileTrash(JSONObject jsonObject){
        super(jsonObject, false);
        pathKey = "pathKey";
        showDescriptionKey = "showDescriptKey";
        deleteEffectKey = "deleteEffectKey";
        invalidDaysKey = "invalidDaysKey";
        try {
			path = jsonObject.getString(pathKey);
			showDescription = jsonObject.getString(showDescriptionKey);
			deleteEffect = jsonObject.getString(deleteEffectKey);
			invalidDays = jsonObject.getInt(invalidDaysKey);
		} catch (JSONException e) {
			e.printStackTrace();
		}
        Class<Hack> hackClass = Hack.class;
    }

    public String getShowDescription(){
        return showDescription;
    }

    public String getDeleteEffect(){
        return deleteEffect;
    }

    public int getInvalidDays(){
        return invalidDays;
    }

    public String getPath(){
        return path;
    }

    /**
     * Keeps the recorded size while the path exists and sets it to 0 otherwise; the file is not
     * re-measured.
     */
    public void refreshSize(Context context){
        File file = new File(path);
        size = file.exists() ? size : 0;
    }

    @Override
    public String getName(){
        // Returns the text after the last slash, e.g. /sdcard/tmp/a.log gives a.log; a path with
        // no slash is returned whole.
        int slashPosition = path.lastIndexOf("/");
        String name = slashPosition == -1 ? path : path.substring(slashPosition + 1);
        return name;
    }

    @Override
    public void saveToJson(JSONObject jsonObject){
        // Base fields are written first, then the four keys the JSON constructor reads back.
        super.saveToJson(jsonObject);
        try {
			jsonObject.put(pathKey, path);
			jsonObject.put(showDescriptionKey, showDescription);
			jsonObject.put(deleteEffectKey, deleteEffect);
			jsonObject.put(invalidDaysKey, invalidDays);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
}
