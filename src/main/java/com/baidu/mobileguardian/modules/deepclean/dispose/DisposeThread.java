/*
 * Runs one batch of trash disposal on a background thread and reports progress, failure and totals
 * to listeners and to the reporter. configure() loads the items, mode and type, and run() then
 * dispatches each item to compress, delete or uninstall. Work on shared data is wrapped in a lock
 * on DisposeThread.class, and cancel() takes the same lock. When the type is 512, some uninstalls
 * finish only after run() returns. Package events received in onChanged() then mark those apps
 * done and finish the batch. The state field moves through 1 (running), 2 (all done), 3
 * (cancelled) and 4 (some failed).
 */
package com.baidu.mobileguardian.modules.deepclean.dispose;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.provider.MediaStore;

import com.baidu.mobileguardian.common.appmanager.AppChangeListener;
import com.baidu.mobileguardian.common.appmanager.AppEvent;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.common.appmanager.PackageEvent;
import com.baidu.mobileguardian.common.uninstall.UninstallPackageListenerBase;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.AppUninstaller;
import com.baidu.mobileguardian.common.utils.FileUtils2;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.utils.PackageUtils2;
import com.baidu.mobileguardian.modules.accelerate.apps.PackageUninstaller;
import com.baidu.mobileguardian.modules.deepclean.image.bitmap.ExifHelper;
import com.baidu.mobileguardian.modules.deepclean.trash.AppTrashItem;
import com.baidu.mobileguardian.modules.deepclean.trash.BaseTrashItem;
import com.baidu.mobileguardian.modules.deepclean.trash.FileTrash;
import com.baidu.mobileguardian.modules.deepclean.trash.LastModifiedFileTrash;
import com.baidu.mobileguardian.modules.deepclean.trash.PhotoTrashItem;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanReporter;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.category.FileDeleter;
import com.baidu.mobileguardian.modules.deepclean.trash.category.JpegQualityFinder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class DisposeThread extends Thread implements AppChangeListener {
	
    private Context context;
	 
	/**
	 * Set only by cancel(); run() checks it before each item, and each disposer checks it again
	 * inside the class lock before touching storage.
	 */
	private boolean cancelled = false;
	private int disposeType;
	private int mode;
	private int reportId;
	/**
	 * Items queued by configure(); disposedItems gets each one that is confirmed handled, and the
	 * batch is complete when both lists have the same size.
	 */
	private List<BaseTrashItem> pendingItems = new LinkedList<BaseTrashItem>();
	private List<BaseTrashItem> disposedItems = new LinkedList<BaseTrashItem>();
	private List<DeepCleanListener> listeners = new LinkedList<DeepCleanListener>();
	private long startTime = 0;
	private long disposedSize = 0;
	private String rootPath = "";
    /**
     * -1 before the first reset(), and 0 after it; cancel() acts only while this is 1.
     */
    private int state = -1;
    private int requestId;
    private UninstallPackageListenerBase callback = new DisposeCallback(this);
	
	public DisposeThread(Context context) {
		this.context = context;;
	}
	
	/**
	 * Items and listeners are added to whatever is already queued, so reset() must come first to
	 * start a fresh batch. For any type other than 512, this thread stops listening to app
	 * changes, since only uninstalls wait for package events.
	 */
	public void configure(int requestId, int disposeType, int mode, int reportId, List<BaseTrashItem> disposedItems, List<DeepCleanListener> listeners) {
		if (disposeType != 512) {
			AppManager appMgr = AppManager.getInstance(context);
			appMgr.removeListener(this);
		}
		if (disposedItems != null && disposedItems.size() > 0) {
			this.pendingItems.addAll(disposedItems);
		}
		this.requestId = requestId;
		this.disposeType = disposeType;
		this.reportId = reportId;
		this.mode = mode;
		if (listeners != null && listeners.size() > 0) {
			this.listeners.addAll(listeners);
		}
	}

	public long getDisposedSize() {
		return disposedSize;
	}

	public int getDisposedCount() {
		return disposedItems.size();
	}
	
	/**
	 * Cancelling is a no-op unless run() is active. Because the category reset happens under the
	 * class lock, it cannot interleave with a disposer or reportFinish() that holds the lock.
	 */
	public void cancel() {
	    if (state == 1) {
	        LogUtils2.logVerbose("disposedTrace", "dispose thread cancel start");
            cancelled = true;
            synchronized (DisposeThread.class) {
                state = 3;
                //取消结果相关
                DeepCleanManager.getScanPresenter(context).resetCategory(requestId);
            }
            LogUtils2.logVerbose("disposedTrace", "dispose thread cancel finish");
        }
	}
	
	public int getDisposeState() {
	    return state;
	}
	
	public int getDisposeType() {
		return disposeType;
	}

	/**
	 * Returns the object to state 0 with empty queues, listeners and totals, ready for
	 * configure().
	 */
	public void reset() {
		pendingItems.clear();
		disposedItems.clear();
		listeners.clear();
		disposedSize = 0;
		cancelled = false;
		state = 0;
		startTime = 0;
	}
	
	@Override
	public void run() {
		LogUtils2.logVerbose("disposedTrace", "dispose thread start");
		state = 1;
		// Listeners always get a progress of 0 first, so a UI can show the batch as started before
		// any item finishes.
		synchronized (DisposeThread.class) {
	        if (listeners.size() > 0) {
	            for (DeepCleanListener listener : listeners) {
	                listener.onDisposeProgressChange(0);
	            }
	        }
		}
        
        // Uninstalls often complete asynchronously, so the thread registers for app events to
        // learn when each package is actually removed.
        if (disposeType == 512) {
            AppManager appMgr = AppManager.getInstance(context);
            appMgr.addListener(this);
        }
		startTime = System.currentTimeMillis();
		double disposedCount = 0;
		double totalCount = pendingItems.size();
		// Iterates over a copy, so onChanged() can read pendingItems while this loop runs.
		Iterator<BaseTrashItem> iterator = (new LinkedList<BaseTrashItem>(pendingItems)).iterator();
		long processedSize = 0;
		long totalSize = 0;
		while (iterator.hasNext()) {
			BaseTrashItem item = iterator.next();
			LogUtils2.logVerbose("disposedTrace",String.format("%s diposed in thread", item.getName()));
			// A cancelled run returns right here, skipping every failure callback and report
			// below.
			if (cancelled) {
				return;
			}
			totalSize += item.getSize();
			long itemSize = item.getSize();
			// Only items whose dispatch returned true are counted, added to disposedSize and
			// reported as progress; an item that fails is simply passed over.
			if (dispatchItem(item, mode)) {
				disposedCount++;
				disposedSize += itemSize;
                disposedItems.add(item);
                // Finishing happens inside the loop when the last item succeeds. If any item
                // failed, this branch is never reached and state is not set to 2.
                if (disposedCount == totalCount) {
                    LogUtils2.logVerbose("disposedTrace","处理完成或者cancel,进行数据同步");
                    state = 2;
                    LogUtils2.logVerbose("disposedTrace", "thread finish update");
                    reportFinish();
                }
				synchronized (DisposeThread.class) {
    				if (listeners.size() > 0) {
    					for (DeepCleanListener listener : listeners) {
    						// Progress is a fraction from 0 to 1; for example, with 4 queued
    						// items, the third success reports 3 / 4 = 0.75.
    						listener.onDisposeProgressChange(disposedCount / totalCount);
    					}
    				}
				}
			}
			// processedSize reads the size after dispatch, while totalSize read it before. Their
			// difference is therefore the total change in reported size over the run.
			processedSize += item.getSize();
		}
		LogUtils2.logVerbose("disposedTrace","处理已经完成,下面进行数据上报");
		// For uninstall batches a shortfall is expected, because pending uninstalls return false
		// and are finished later in onChanged().
		if (disposeType != 512) {
            if (!(disposedCount == totalCount)) {
		        LogUtils2.logVerbose("DeepCleanDisposeThread", "该次处理存在失败情况");
		        state = 4;	
		        synchronized (DisposeThread.class) {
	                if (listeners.size() > 0) {
	                    for (DeepCleanListener listener : listeners) {
	                        listener.onDisposeFailed(disposeType);
	                    }
	                }
		        }
            }
		}
        // For type 4, disposedSize is replaced by the size change. For example, if one image is
        // 1000 before dispatch and 400 after, it becomes 1000 - 400 = 600.
        if (disposeType == 4) {
            disposedSize = totalSize - processedSize;
            DeepCleanReporter.reportRange(processedSize, totalSize - processedSize);
        }
        if (disposeType != 512) {
            // A reportId of -1 suppresses the per-item detail report; the category report below is
            // still sent.
            if (reportId != -1) {
                //统计单项删除上报
                DeepCleanReporter.reportItemDetail(reportId, System.currentTimeMillis() - startTime, (int)disposedCount, (int)(totalCount - disposedCount), (totalCount - disposedCount != 0) ? "I don't know why" : "");
            }
            //删除/压缩分类上报
            DeepCleanReporter.reportDeleteCategory(disposeType, disposedSize);
        } else {
            //卸载上报，最后上报的时候，统计不到真正的删除size
            if (disposedItems.size() != pendingItems.size()) {
                LogUtils2.logVerbose("DeepCleanDisposeThread", "卸载软件开启等待卸载成功消息");
            } else {
                // This path is reached only when every uninstall finished synchronously. Which
                // path reporter is used depends on whether accessibility is enabled.
                boolean packageParser = DeepCleanUtils.isAccessibilityEnabled(context);
                if (packageParser) {
                    DeepCleanReporter.reportPathCount(pendingItems.size(), disposedItems.size(), System.currentTimeMillis() - System.currentTimeMillis());
                } else {
                    DeepCleanReporter.reportPathSize(pendingItems.size(), disposedItems.size(), System.currentTimeMillis() - System.currentTimeMillis());
                }
            }
        }
		LogUtils2.logVerbose("disposedTrace", "disposed run finish");
	}
	
    @Override
    public void onChanged(AppEvent evt) {
        // Events that arrive after cancellation are ignored, so no progress or reports follow a
        // cancel.
        if (cancelled) {
            return;
        }
        if (evt instanceof PackageEvent) {
            PackageEvent pkgEvt = (PackageEvent)evt;
            LogUtils2.logVerbose("DeepCleanDisposeThread", String.format("%s 卸载成功", pkgEvt.pkgName));
            // Only events of type 3 are treated as a completed uninstall.
            if (pkgEvt.type == 3) {
                AppTrashItem item = null;
                Iterator<BaseTrashItem> iterator = pendingItems.iterator();
                while (iterator.hasNext()) {
                    // Every pending item is cast to AppTrashItem, so this depends on the batch
                    // containing only apps, which holds for type 512, the only type that registers
                    // this listener.
                    AppTrashItem candidate = (AppTrashItem) iterator.next();
                    if (candidate.getPackageName().equals(pkgEvt.pkgName)) {
                        item = candidate;
                        LogUtils2.logVerbose("DeepCleanDisposeThread", "这个是我们等待的卸载消息，取消超时处理");
                        disposedItems.add(item);
                        disposedSize += item.getSize();
                        item.refreshSize(context);
                        reportFinish();
                        break;
                    }
                }
                if (item != null) {
                    // The batch finishes only once every queued app has been recorded. The elapsed
                    // time here is measured from the startTime set in run().
                    if (disposedItems.size() != pendingItems.size()) {
                        LogUtils2.logVerbose("DeepCleanDisposeThread", "卸载进度仍然没完成，开启超时处理");
                    } else {
                        state = 2;
                        reportFinish();
                        boolean packageParser = DeepCleanUtils.isAccessibilityEnabled(context); 
                        if (packageParser) {
                            DeepCleanReporter.reportPathCount(pendingItems.size(), disposedItems.size(), System.currentTimeMillis() - startTime);
                        } else {
                            DeepCleanReporter.reportPathSize(pendingItems.size(), disposedItems.size(), System.currentTimeMillis() - startTime);
                        }
                        DeepCleanReporter.reportCheckedState(disposedSize, packageParser);
                    }
                    synchronized (DisposeThread.class) {
                        if (listeners.size() > 0) {
                            for (DeepCleanListener listener : listeners) {
                                // The cast to double keeps the division fractional; for example, 2
                                // of 5 uninstalled gives 0.4.
                                listener.onDisposeProgressChange(disposedItems.size() / (double)pendingItems.size());
                            }
                        }
                    }
                }
            }
        }
    }
    
	/**
	 * In mode 2 only photos are compressed, and in mode 1 items are deleted or uninstalled
	 * according to their class. Any other mode or item type returns false, so the item counts as
	 * failed.
	 */
	private boolean dispatchItem(BaseTrashItem item, int mode) {
		boolean ret = false;
		
		switch (mode) {
		case 2:
			if (item instanceof PhotoTrashItem) {
				ret = compressImage((PhotoTrashItem)item);
			}
			break;
		case 1:
			if (item instanceof FileTrash) {
				ret =  deleteFile((FileTrash)item);
			} else if (item instanceof LastModifiedFileTrash) {
				ret =  deleteRelativeFile((LastModifiedFileTrash)item);
			} else if (item instanceof PhotoTrashItem) {
				ret =  deleteImage((PhotoTrashItem)item);
			} else if (item instanceof AppTrashItem) {
				ret =  uninstallApp((AppTrashItem)item);
			}
			break;
		default:
			break;
		}
		
		return ret;
	}
	
	/**
	 * The image is decoded, re-encoded as JPEG into a temp file, and swapped in for the original.
	 * Returns true only if the encode succeeded and the swap was reached without a cancel.
	 */
	private boolean compressImage(PhotoTrashItem image) {
		boolean ret = false;
		LogUtils2.logVerbose("disposedTrace", String.format("%s compress start", image.getName()));
		// Orientation is read before re-encoding because a JPEG written from a Bitmap carries no
		// EXIF data, and it is written back at the end.
		int oritentation = ExifHelper.readOrientation(image.getPath());
        Bitmap bmp = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(image.getPath());
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 uses 2 bytes per pixel instead of 4, halving the decode memory; it drops
            // alpha, which JPEG output cannot keep anyway.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            bmp = BitmapFactory.decodeStream(fis, null, options);
        } catch (Exception e) {
        } finally {
            FileUtils2.closeQuietly(fis);
        }
        // A decode error or an unreadable file yields a null bitmap and counts as a failed item,
        // leaving the original untouched.
        if (bmp == null) {
            return false;
        }
        // Writing to a sibling temp file means the original stays intact if compression fails.
        File temp = new File(image.getPath() + ".temp");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(temp);
            ret = bmp.compress(Bitmap.CompressFormat.JPEG,
            		JpegQualityFinder.findJpegQuality(bmp), fos);
        } catch (IOException e) {
        	e.printStackTrace();
        } finally {
        	FileUtils2.closeQuietly(fos);
        }
        
        if (ret) {
        	File original = new File(image.getPath());
            // Cancellation is checked both before and after taking the lock, so a cancel that wins
            // the lock first still stops the swap.
            if (cancelled) {
                return false;
            }
            synchronized (DisposeThread.class) {
                if (cancelled) {
                    return false;
                }
                // If the original cannot be deleted, the temp copy is removed so no stray file is
                // left, and the item fails.
                if (!original.delete()) {
                    temp.delete();
                    return false;
                }
                temp.renameTo(original);
                image.updateSize(context);
            }
            //set orientation 恢复
            try {
                // An IOException here leaves the compressed file without its orientation tag but
                // still counts as success.
                ExifInterface ef = new ExifInterface(original.getAbsolutePath());
                ef.setAttribute(ExifInterface.TAG_ORIENTATION,
                		String.valueOf(oritentation));
                ef.saveAttributes();
            } catch (IOException e) {
            }
        } else {
            temp.delete();
        }
        bmp.recycle();
        LogUtils2.logVerbose("disposedTrace", String.format("%s compress finish", image.getName()));
		return ret;
	}
	
	/**
	 * Returns true unless cancelled; the result of FileDeleter is not consulted, and the item's
	 * size is refreshed under the lock after the delete.
	 */
	private boolean deleteFile(FileTrash file) {
		boolean ret = true;
		LogUtils2.logVerbose("disposedTrace",String.format("%s delete start", file.getName()) );
		if (!cancelled) {
            synchronized (DisposeThread.class) {
                if (cancelled) {
                    return false;
                }
				FileDeleter.delete(new File(file.getPath()), 0, 10);
				file.refreshSize(context);
            }
			LogUtils2.logVerbose("disposedTrace", String.format("%s delete finish", file.getName()));
        } else {
            ret = false;
        }
		return ret;
	}
	
	/**
	 * Removes the MediaStore row whose _ID matches the image. Like deleteFile, it reports success
	 * whenever it was not cancelled.
	 */
	private boolean deleteImage(PhotoTrashItem image) {
	    boolean ret = true;
		LogUtils2.logVerbose("disposedTrace",String.format("%s delete start", image.getName()));
		if (!cancelled) {
            synchronized (DisposeThread.class) {
                if (cancelled) {
                    return false;
                }
				ContentResolver cr = context.getContentResolver();
				cr.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
						MediaStore.Images.Media._ID + "=" + image.getImageId(), null);
				image.updateSize(context);
            }
			LogUtils2.logVerbose("disposedTrace",String.format("%s delete finish", image.getName()));
        } else {
            ret = false;
        }
		return ret;
	}
	
	/**
	 * The path is resolved against rootPath. A missing target, or a deleted one, returns true;
	 * only a cancel returns false.
	 */
	private boolean deleteRelativeFile(LastModifiedFileTrash file) {
	    boolean ret = false;
    	File target = new File(rootPath + file.getPath());
    	if (target.exists()) {
    	    if (cancelled) {
    	        return ret;
    	    }
            synchronized (DisposeThread.class) {
                if (cancelled) {
                    return ret;
                }
				target.delete();
				file.refreshSize(context);
            }
        }
    	return true;
	}
	
    /**
     * Returns true only when the package is already gone. Otherwise an uninstall is started,
     * through the accessibility-based uninstaller when enabled or the system flow when not. It
     * returns false, and completion arrives later through onChanged().
     */
    private boolean uninstallApp(final AppTrashItem app) {
        boolean ret = false;
        if (PackageUtils2.getInstalledAppInfo(context, app.getPackageName()) == null) {
            ret =  true;
        } else if (DeepCleanUtils.isAccessibilityEnabled(context)) {
            PackageUninstaller uninstaller = PackageUninstaller.getInstance(ApplicationUtils.getApplicationContext());
            uninstaller.uninstall(app.getPackageName(), callback);
        } else {
            AppUninstaller.tryUninstallPackage(context, app.getPackageName(), false);
        }
        return ret;
    }
    
    /**
     * Checks cancelled both outside and inside the lock, so a finished batch never resets its
     * category after cancel() has already done so or is doing so.
     */
    private void reportFinish() {
        if (!cancelled) {
            synchronized (DisposeThread.class) {
                if (!cancelled) {
                    //完成结果相关
                    DeepCleanManager.getScanPresenter(context).resetCategory(requestId);
                }
            }
        }
        
    }
}
