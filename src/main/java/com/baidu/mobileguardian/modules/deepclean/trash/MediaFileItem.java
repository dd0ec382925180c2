/*
 * Wraps one scanned file as a single-entry TrashItem. Either constructor gets a
 * LastModifiedFileTrash through DeepCleanManager's trash holder: one creates it from scan data,
 * the other registers one rebuilt from saved JSON. Both look up the owning app's icon when a
 * package name is known. Selection, counts and sizes all delegate to that file object, keyed by
 * this item's subtype. saveToJson writes the base fields, the file's fields and the package name
 * into one JSON object, which the JSON constructor reads back.
 */
package com.baidu.mobileguardian.modules.deepclean.trash;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.baidu.mobileguardian.common.utils.AppInfo2;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.utils.PackageUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.MediaFileTrash;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.trash.category.TrashTypeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaFileItem extends TrashItem {

    private LastModifiedFileTrash fileTrash;
    private long key = -1;
    private Drawable icon = null;
    private String pkgName = "";  //文件所属应用的包名
    /**
     * Key for pkgName in the same JSON object that the base class and fileTrash also write to, so
     * it must not clash with their keys.
     */
    private String pkgNameKey = "DefaultFileDataPkgNameKey";   //包名在Json中的键

    @Override
    public int compareTo(Object another) {
        return compareWith((TrashItem) another);    //compareTo中也调用compareItem
    }

    public MediaFileItem(BaseTrashData trash, TrashCategory category, Context context) {
        // The scan item's subtype becomes this item's type, so selection flags are stored per
        // subtype.
        super(trash.subtype, category, context);
        MediaFileTrash fileInfo = (MediaFileTrash) trash;  //向下类型转换

        //将修改日期从long转成String
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA); //设定日期显示格式
        String lastModifyTime = formatter.format(fileInfo.lastModified);

        fileTrash = DeepCleanManager.getTrashHolder().createFile(fileInfo.path, fileInfo.size, lastModifyTime);

        //获取所属应用的图标
        if (!fileInfo.pkgName.isEmpty()) {
            pkgName = fileInfo.pkgName;
            AppInfo2 appInfo = PackageUtils2.getInstalledAppInfo(context, pkgName);
            icon = appInfo != null ? appInfo.icon : null;
        }
        fileTrash.setIcon(icon);
        fileTrash.setCategory(getIconRes());
        LogUtils2.logVerbose("SubDefaultFileData", String.format("%s add %s", TrashTypeUtils.getTrashDescription(context, subType), fileTrash.getPath()));

    }

    public MediaFileItem(JSONObject jsonObject, TrashCategory category, Context context) {
        super(jsonObject, category, context);

        fileTrash = DeepCleanManager.getTrashHolder().addFile(new LastModifiedFileTrash(jsonObject));
        fileTrash.setCategory(getIconRes());

        try {
            //jsonObject转成pkgName
            pkgName = jsonObject.getString(pkgNameKey);
            if (!pkgName.isEmpty()) {
                AppInfo2 appInfo = PackageUtils2.getInstalledAppInfo(context, pkgName);
                icon = appInfo != null ? appInfo.icon : null;
            }
            fileTrash.setIcon(icon);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveToJson(JSONObject jsonObject) {
        super.saveToJson(jsonObject);
        fileTrash.saveToJson(jsonObject);
        try {
            jsonObject.put(pkgNameKey, pkgName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getSize() {
        return fileTrash.getSize();
    }

    public int getSelectedCount() {
        return fileTrash.isSelected(getSubType()) ? 1 : 0;
    }

    public long getSelectedSize() {
        return fileTrash.isSelected(getSubType()) ? getSize() : 0;
    }

    public void selectEntry(long key, boolean selected) {
        // key is ignored because the item holds exactly one file.
        fileTrash.setSelected(getSubType(), selected);
    }

    public void selectAll(boolean selected) {
        //单一item，key无作用
        fileTrash.setSelected(getSubType(), selected);
    }

    @Override
    public long getKey(int index) {
        // Always -1, since nothing in this class assigns key.
        return key;
    }

    @Override
    public Object getEntry(long key) {
        return fileTrash;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    public int getIconRes() {
        return TrashTypeUtils.getFileIconRes(subType, fileTrash.getName());
    }

    @Override
    public String getTitle() {
        return fileTrash.getPath();
    }

    @Override
    public int getCount() {
        // A file whose size has dropped to 0 counts as no entry.
        return fileTrash.getSize() != 0 ? 1 : 0;
    }

    public void deselectIfEmpty() {
        // Stops a zero-size file from staying selected and being counted by getSelectedCount.
        if (fileTrash.getSize() == 0) {
            fileTrash.setSelected(subType, false);
        }
    }

    @Override
    public int compareWith(TrashItem item) {
        int result = 0;
        if (item instanceof MediaFileItem) {
            LastModifiedFileTrash other = (LastModifiedFileTrash) ((MediaFileItem) item).getEntry(0);
            // Larger files sort first: this item returns -1 when it is bigger. Any argument that
            // is not a MediaFileItem compares as equal (0).
            result = this.fileTrash.getSize() > item.getSize() ? -1 : (this.fileTrash.getSize() < item.getSize() ? 1 : 0);    //降序
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof MediaFileItem)) {
            return false;
        }
        LastModifiedFileTrash fileData = (LastModifiedFileTrash) ((MediaFileItem) object).getEntry(0);
        // Two items are equal when their files have the same path, whatever their size or
        // selection.
        return fileData.getPath().equals(fileTrash.getPath());
    }
}
