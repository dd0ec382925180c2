/*
 * Groups trash categories by bit masks, builds category objects from a mask, and converts trash
 * items and tasks to and from JSON. Each of the three group masks equals the sum of the category
 * bits in one table. getCategoryMasks therefore maps a group to its table, and getGroupMask finds
 * a category's group by bitwise AND. serializeItems writes each item's class name under "class"
 * before the item's own fields, and parseItems reads that name back to choose a constructor, so
 * both must handle the same types. The task parsers register each restored object with the trash
 * holder from DeepCleanManager and keep the object it returns.
 */
package com.baidu.mobileguardian.modules.deepclean.trash.category;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.SparseArray;

import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.MGAccessibilityService;
import com.baidu.mobileguardian.modules.accelerate.engine.utils.SuperAccPrefs;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.trash.AppTrashGroup;
import com.baidu.mobileguardian.modules.deepclean.trash.AppTrashGroup2;
import com.baidu.mobileguardian.modules.deepclean.trash.ApplicationTrashCategory;
import com.baidu.mobileguardian.modules.deepclean.trash.ApplicationTrashGroup;
import com.baidu.mobileguardian.modules.deepclean.trash.CategoryItem;
import com.baidu.mobileguardian.modules.deepclean.trash.FileTrash;
import com.baidu.mobileguardian.modules.deepclean.trash.ImageTrashGroup;
import com.baidu.mobileguardian.modules.deepclean.trash.MediaFileCategory;
import com.baidu.mobileguardian.modules.deepclean.trash.MediaFileItem;
import com.baidu.mobileguardian.modules.deepclean.trash.PhotoCategory;
import com.baidu.mobileguardian.modules.deepclean.trash.PhotoItem;
import com.baidu.mobileguardian.modules.deepclean.trash.PhotoTrashGroup;
import com.baidu.mobileguardian.modules.deepclean.trash.PhotoTrashItem;
import com.baidu.mobileguardian.modules.deepclean.trash.SimilarGroup;
import com.baidu.mobileguardian.modules.deepclean.trash.SimilarImageCategory;
import com.baidu.mobileguardian.modules.deepclean.trash.TrashCategory;
import com.baidu.mobileguardian.modules.deepclean.trash.TrashItem;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeepCleanUtils {

	// 每个分组掩码是其下所有类别掩码之和
	private static int[] categoryMasksAll = {131340, 7168, 528};
	
	/**
	 * These are the category bits of group 131340; their sum, 8+4+256+131072, equals that group
	 * mask.
	 */
	private static int[] categoryMasksSingle = {8, 4, 256, 131072};
	
	/**
	 * Bits of group 7168: 1024+2048+4096.
	 */
	private static int[] categoryMasksMulti = {1024, 2048, 4096};
	
	/**
	 * Bits of group 528: 16+512.
	 */
	private static int[] categoryMasksPair = {16, 512};
	
	public static int[] getAllCategoryMasks() {
		// Returns the shared array itself, so a caller that writes into it also changes the table
		// that getGroupMask searches.
		return categoryMasksAll;
	}
	
	public static int[] getCategoryMasks(int type) {
		// Expects a group mask, not a category bit; any other value, such as the single bit 8,
		// falls through the switch and returns null.
		int[] masks = null;
		switch(type) {
		case 7168:
			masks = categoryMasksMulti;
			break;
		case 528:
			masks = categoryMasksPair;
			break;
		case 131340:
			masks = categoryMasksSingle;
			break;
		}
		return masks;
	}
	
	/**
	 * A mask with no case returns null. 128 and 512 both build an ApplicationTrashCategory; 128 is
	 * in none of the group tables.
	 */
	public static TrashCategory createCategoryTask(int mask, CategoryItem categoryItem, Context context) {
		TrashCategory category = null;
		switch(mask) {
		case 8:
			category = new SimilarImageCategory(categoryItem, context);
			break;
		case 4:
			category = new ImageTrashGroup(categoryItem, context);
			break;
		case 16:
			category = new AppTrashGroup(mask, categoryItem, context);
			break;
		// 256 and 131072 both create a PhotoCategory, which is given the mask.
		case 256:
		case 131072:
			category = new PhotoCategory(mask, categoryItem, context);
			break;
		case 128:
		case 512:
			category = new ApplicationTrashCategory(mask, categoryItem, context);
			break;
		case 1024:
		case 2048:
		case 4096:
			category = new MediaFileCategory(mask, categoryItem, context);
			break;
		}
		return category;
	}
	
	// 返回包含该类别的分组掩码，未找到时返回 -100
	public static int getGroupMask(int mask) {
		// Returns the first group, in table order, whose bits overlap the mask. For example, 2048
		// & 7168 is nonzero, so 2048 yields 7168, while 128 overlaps no group and yields -100. A
		// mask that spans several groups gets only the first match.
		int result = -100;
		int[] masks = getAllCategoryMasks();
		int length = masks.length;
		for(int i = 0; i < length; i++) {
			int item = masks[i];
			if((item & mask) != 0) {
				result = item;
				break;
			}
		}
		return result;
	}
	
	public static int[] loadResourceIds(Context context, int reaId) {
		// Copies each entry's resource id, using 0 for entries that are not references, and only
		// then calls recycle(), after which the TypedArray must not be read.
		TypedArray array = context.getResources().obtainTypedArray(reaId);
		int length = array.length();
		int[] values = new int[length];
		for(int index = 0;index < length; index++) {
			values[index] = array.getResourceId(index, 0);
		}
		array.recycle();
		return values;
	}

    /**
     * 序列化清理项
     */
    public static JSONArray serializeItems(List<TrashItem> items) {
        // Each input item adds exactly one JSON object, so array positions match list positions.
        // An item of none of the listed types adds an empty object, and one whose write throws
        // JSONException adds whatever was written before the throw.
        JSONArray array = new JSONArray();
        for (TrashItem item : items) {
            JSONObject json = new JSONObject();
            try {
                // If one listed type extends another, the first matching instanceof check decides
                // which class name is stored.
                if (item instanceof ApplicationTrashGroup) {
                    ApplicationTrashGroup trashItem = (ApplicationTrashGroup) item;
                    json.put("class", ApplicationTrashGroup.class.getName());
                    trashItem.saveToJson(json);
                } else if (item instanceof MediaFileItem) {
                    MediaFileItem trashItem = (MediaFileItem) item;
                    json.put("class", MediaFileItem.class.getName());
                    trashItem.saveToJson(json);
                } else if (item instanceof SimilarGroup) {
                    SimilarGroup trashItem = (SimilarGroup) item;
                    json.put("class", SimilarGroup.class.getName());
                    trashItem.saveToJson(json);
                } else if (item instanceof PhotoTrashGroup) {
                    PhotoTrashGroup trashItem = (PhotoTrashGroup) item;
                    json.put("class", PhotoTrashGroup.class.getName());
                    trashItem.saveToJson(json);
                } else if (item instanceof PhotoItem) {
                    PhotoItem trashItem = (PhotoItem) item;
                    json.put("class", PhotoItem.class.getName());
                    trashItem.saveToJson(json);
                } else if (item instanceof AppTrashGroup2) {
                    AppTrashGroup2 trashItem = (AppTrashGroup2) item;
                    json.put("class", AppTrashGroup2.class.getName());
                    trashItem.saveToJson(json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(json);
        }
        return array;
    }

    /**
     * 反序列化清理项
     */
    public static List<TrashItem> parseItems(String info, TrashCategory category, Context context) {
        // Items are appended in array order, and an unknown class name appends null. A
        // JSONException, such as malformed info or a missing "class" key, stops parsing and
        // returns the items built so far.
        List<TrashItem> items = new LinkedList<>();
        try {
            JSONArray array = new JSONArray(info);
            int length = array.length();
            for (int index = 0; index < length; index++) {
                JSONObject json = array.optJSONObject(index);
                String className = json.getString("class");
                TrashItem trashItem = null;
                if (className.equals(ApplicationTrashGroup.class.getName())) {
                    trashItem = new ApplicationTrashGroup(json, category, context);
                } else if (className.equals(MediaFileItem.class.getName())) {
                    trashItem = new MediaFileItem(json, category, context);
                } else if (className.equals(SimilarGroup.class.getName())) {
                    trashItem = new SimilarGroup(json, category, context);
                } else if (className.equals(PhotoTrashGroup.class.getName())) {
                    trashItem = new PhotoTrashGroup(json, category, context);
                } else if (className.equals(PhotoItem.class.getName())) {
                    trashItem = new PhotoItem(json, category, context);
                } else if (className.equals(AppTrashGroup2.class.getName())) {
                    // AppTrashGroup2 is the only type given the current list size, which is the
                    // position this item takes in the result.
                    trashItem = new AppTrashGroup2(json, items.size(), category, context);
                }
                items.add(trashItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * 序列化图片任务
     */
    public static JSONArray serializeTasks(SparseArray<PhotoTrashItem> tasks) {
        JSONArray array = new JSONArray();
        // Null values are skipped and the SparseArray keys are not written, so the array may be
        // shorter than the input.
        for (int index = 0; index < tasks.size(); index++) {
            JSONObject json = new JSONObject();
            PhotoTrashItem task = tasks.valueAt(index);
            if (task != null) {
                task.saveToJson(json);
                array.put(json);
            }
        }
        return array;
    }

    /**
     * 反序列化图片任务
     */
    public static List<PhotoTrashItem> parseTasks(String info) {
        List<PhotoTrashItem> items = new LinkedList<>();
        try {
            JSONArray array = new JSONArray(info);
            int length = array.length();
            for (int index = 0; index < length; index++) {
                JSONObject json = array.optJSONObject(index);
                PhotoTrashItem task = new PhotoTrashItem(json);
                // The list receives the object returned by the holder's addImage, not the newly
                // parsed task.
                items.add(DeepCleanManager.getTrashHolder().addImage(task));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    public static JSONArray serializeTaskMap(SparseArray<FileTrash> fileTasks) {
        JSONArray array = new JSONArray();
        // Same rule as serializeTasks: null values are skipped and the keys are dropped.
        for (int index = 0; index < fileTasks.size(); index++) {
            JSONObject json = new JSONObject();
            FileTrash task = fileTasks.valueAt(index);
            if (task != null) {
                task.saveToJson(json);
                array.put(json);
            }
        }
        return array;
    }

    public static SparseArray<FileTrash> parseTaskMap(String info) {
        SparseArray<FileTrash> items = new SparseArray<>();
        try {
            JSONArray array = new JSONArray(info);
            int length = array.length();
            for (int index = 0; index < length; index++) {
                JSONObject json = array.optJSONObject(index);
                FileTrash trash = new FileTrash(json);
                trash = DeepCleanManager.getTrashHolder().addFolder(trash);
                // Keys are reassigned densely from 0 in array order, because each put uses the
                // current size, and each value is the object returned by addFolder.
                items.put(items.size(), trash);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    public static void sendMediaMounted(Context context) {
        // Broadcasts ACTION_MEDIA_MOUNTED for the external storage root only below KitKat (API
        // 19); on newer versions the method does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent mediaMount = new Intent(Intent.ACTION_MEDIA_MOUNTED);
            mediaMount.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory()));
            context.sendBroadcast(mediaMount);
        }
    }

    public static boolean isAccessibilityEnabled(Context context) {
        // True only when the SuperAcc preference is on and the accessibility status equals 1; the
        // preference is checked first, so the status is not queried when it is off.
        return SuperAccPrefs.isSuperAccEnabled(context) && (MGAccessibilityService.getAccessibilitySettingStatus(context) == 1);
    }

}
