/*
 * Keeps one shared instance per trash item, so the same image, file, folder or app is never
 * represented by two different objects. Images, files and folders are keyed by path, and apps by
 * package name, each in its own map. Each create method returns the cached item for its key, or
 * builds and stores a new one if there is none. Each add method stores the given item only when
 * its key is still free, then returns whichever instance is cached.
 */
package com.baidu.mobileguardian.modules.deepclean.dispose;

import android.content.Context;

import com.baidu.mobileguardian.modules.deepclean.trash.AppTrashItem;
import com.baidu.mobileguardian.modules.deepclean.trash.FileTrash;
import com.baidu.mobileguardian.modules.deepclean.trash.LastModifiedFileTrash;
import com.baidu.mobileguardian.modules.deepclean.trash.PhotoTrashItem;

import java.util.HashMap;

public class CleanItemCache {
	
	/**
	 * Each map holds at most one item per key, and the first item stored for a key stays for the
	 * life of the cache.
	 */
	private HashMap<String, PhotoTrashItem> images = new HashMap<String, PhotoTrashItem>();
	private HashMap<String, LastModifiedFileTrash> files = new HashMap<String, LastModifiedFileTrash>();
	private HashMap<String, FileTrash> folders = new HashMap<String, FileTrash>();
	private HashMap<String, AppTrashItem> apps = new HashMap<String, AppTrashItem>();

	public CleanItemCache() {
	}

    /**
     * The lookup uses the path argument, but the new item is stored under its own getPath(); a
     * second call with the same path returns the first instance and ignores the other arguments.
     */
    public PhotoTrashItem createImage(long imageId, String name, String path, long size) {
    	PhotoTrashItem image = images.get(path);
    	if (image == null) {
    		image = new PhotoTrashItem(imageId, name, path, size);
    		images.put(image.getPath(), image);
    	}
    	return image;
    }

    /**
     * A caller should use the returned instance, not its argument: if an image with the same path
     * is already cached, the argument is dropped and the cached one comes back.
     */
    public PhotoTrashItem addImage(PhotoTrashItem image) {
    	PhotoTrashItem cachedImage = images.get(image.getPath());
    	if (cachedImage == null) {
    		images.put(image.getPath(), image);
    		cachedImage = image;
    	}
    	return cachedImage;
    }
	
	public LastModifiedFileTrash createFile(String path, long size, String lastModifyTime) {
		LastModifiedFileTrash file = files.get(path);
		if (file == null) {
			file = new LastModifiedFileTrash(path, size, lastModifyTime);
			files.put(file.getPath(), file);
		}
		return file;
	}

	public LastModifiedFileTrash addFile(LastModifiedFileTrash file) {
		LastModifiedFileTrash cachedFile = files.get(file.getPath());
		if (cachedFile == null) {
			files.put(file.getPath(), file);
			cachedFile = file;
		}
		return cachedFile;
	}
	
	public FileTrash createFolder(String path, String name, long size, String type, int category) {
		FileTrash folder = folders.get(path);
		if (folder == null) {
			folder = new FileTrash(path, name, size, type, category);
			folders.put(folder.getPath(), folder);
		}
		return folder;
	}
	
	/**
	 * Unlike the other add methods, this one does a second map lookup to return the cached folder,
	 * which is the given one only if its path was new.
	 */
	public FileTrash addFolder(FileTrash folder) {
		if (folders.get(folder.getPath()) == null) {
			folders.put(folder.getPath(), folder);
		}
		return folders.get(folder.getPath());
	}
	
	public AppTrashItem createApp(String packageName, long size, String activityName, Context context) {
		AppTrashItem app = apps.get(packageName);
		if (app == null) {
			app = new AppTrashItem(packageName, size, activityName, context);
			apps.put(app.getPackageName(), app);
		}
		return app;
	}
	
	public AppTrashItem addApp(AppTrashItem app) {
		AppTrashItem cachedApp = apps.get(app.getPackageName());
		if (cachedApp == null) {
			apps.put(app.getPackageName(), app);
			cachedApp = app;
		}
		return cachedApp;
	}
}
