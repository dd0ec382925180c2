/*
 * Holds one trash file with its path, a size kept by BaseTrashItem and a last-modified time stored
 * as text. Path and time round-trip through saveToJson and the JSON constructor, but the icon and
 * category set through setters are not saved, so a rebuilt item starts with a null icon and
 * category 0.
 */
package com.baidu.mobileguardian.modules.deepclean.trash;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashData;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 有最后修改时间的文件TrashItem子类
 *
 */
public class LastModifiedFileTrash extends BaseTrashItem implements TrashData{

    private Drawable icon;
    private String path;
    private int maskType;
    private String lastModified;
    private String pathKey;
    private String lastModifyKey;
    
    public LastModifiedFileTrash(String path, long size, String lastModifyTime){
        super(size, false);
        icon = null;
        pathKey = "pathKey";
        lastModifyKey = "lastModifyKey";
        this.path = path;
        lastModified = lastModifyTime;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * A missing path key throws before lastModified is read, leaving both null; the exception is
     * printed, not rethrown.
     */
    public LastModifiedFileTrash(JSONObject jsonObject){
        super(jsonObject, false);
        icon = null;
        pathKey = "pathKey";
        lastModifyKey = "lastModifyKey";
        try {
			path = jsonObject.getString(pathKey);
			lastModified = jsonObject.getString(lastModifyKey);
		} catch (JSONException e) {
			e.printStackTrace();
		}
        Class<Hack> hackClass = Hack.class;
    }

    public void setIcon(Drawable icon){
        this.icon = icon;
    }

    public Drawable getIcon(){
        return icon;
    }

    public void setCategory(int category){
        maskType = category;
    }

    public int getCategory(){
        return maskType;
    }

    public String getPath(){
        return path;
    }

    public String getLastModified(){
        return lastModified;
    }

    @Override
    public String getName(){
        // With no slash lastIndexOf gives -1, so substring starts at 0 and returns the whole path;
        // /a/b.tmp gives b.tmp.
        return path.substring(path.lastIndexOf("/") + 1);
    }
    
	/**
	 * Re-reads the file length from disk, giving 0 once the file no longer exists.
	 */
	public void refreshSize(Context context) {
		File file = new File(path);
		size = file.exists() ? file.length() : 0;
	}

    @Override
    public void saveToJson(JSONObject jsonObject){
        super.saveToJson(jsonObject);
        try {
			jsonObject.put(pathKey, path);
			jsonObject.put(lastModifyKey, lastModified);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
}
