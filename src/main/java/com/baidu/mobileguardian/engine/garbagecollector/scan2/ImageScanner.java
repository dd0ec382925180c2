/*
 * Walks a list of photo records, reports progress to listeners per photo, and, depending on four
 * option bits, marks, replaces, removes or groups each record in the shared trash store. scan()
 * resets the store's counters, loads either the preset list or a copy of the store's trash list,
 * and sends one total per enabled channel. For each photo it then sends the file name and a
 * progress message before running the enabled checks. Duplicate detection compares each untagged
 * photo with its bucket from the grouper using isSimilarImage, and markSimilar gives matches a
 * shared tag. A pause or cancel returns early without finish() or the closing messages.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan2;

import android.os.Bundle;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.ScanListener;
import com.baidu.mobileguardian.engine.garbagecollector.callback.TrashStore;
import com.baidu.mobileguardian.engine.garbagecollector.helper.TrashGrouper;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ImageScanner extends BaseScanner {

	private TrashStore photoDataStore;
	private TrashGrouper imageIndex;

	private boolean compressEnabled = false;
	private boolean formatCheckEnabled = false;
	private boolean duplicateCheckEnabled = false;
	private boolean cacheFilterEnabled = false;

	/**
	 * Null unless a non-empty list was passed in, so an empty preset list falls back to the
	 * store's trash list in scan().
	 */
	private List<PhotoInfo> presetImages = null;

	/**
	 * Next id handed out by markSimilar for a new similar group; it starts at 0 and only grows, so
	 * group ids from one scanner never repeat.
	 */
	private int groupCounter = 0;

	public ImageScanner(int options, TrashStore photoDataStore,
			TrashGrouper imageIndex, List<PhotoInfo> presetImages,
			List<ScanListener> moduleListeners) {
		super(moduleListeners);
		// Each channel id used in this scanner's messages has the same value as the option bit
		// that enables it: 0x20000 is 131072 and 0x100 is 256.
		this.compressEnabled = (options & 0x20000) != 0;
		this.formatCheckEnabled = (options & 4) != 0;
		this.duplicateCheckEnabled = (options & 8) != 0;
		this.cacheFilterEnabled = (options & 0x100) != 0;
		this.photoDataStore = photoDataStore;
		this.imageIndex = imageIndex;
		if (presetImages != null && presetImages.size() > 0)
			this.presetImages = presetImages;
		// 引用注入的Hack类
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void scan() {

		// 扫描集合计数清空
		if (compressEnabled)
			photoDataStore.updateProgress(getScannerId(), 0);
		if (formatCheckEnabled)
			photoDataStore.updateProgress(4, 0);
		if (cacheFilterEnabled)
			photoDataStore.updateProgress(256, 0);
		if (duplicateCheckEnabled)
			photoDataStore.updateProgress(8, 0);

		LogUtils2.logVerbose("ImageScanner", "Similar Photo Scanner begins");

		// A preset list is iterated directly; otherwise the store's trash list is copied into a
		// LinkedList before iteration.
		List<PhotoInfo> photoInfos;
		if (presetImages != null) {
			photoInfos = this.presetImages;
		} else {
			photoInfos = new LinkedList<PhotoInfo>(
					photoDataStore.getTrashList());
		}
		LogUtils2.logVerbose("ImageScanner", "image Scanner loads Data successfully");

		// 发送进度条显示通知
		if (compressEnabled) {
			// Every enabled channel receives the same total with stage 1: the number of photos.
			notifyListeners(buildStageBundle(131072, photoInfos.size()));
		}
		if (formatCheckEnabled) {
			notifyListeners(buildStageBundle(4, photoInfos.size()));
		}
		if (duplicateCheckEnabled) {
			notifyListeners(buildStageBundle(8, photoInfos.size()));
		}
		if (cacheFilterEnabled) {
			notifyListeners(buildStageBundle(256, photoInfos.size()));
		}

		// count only numbers the log lines.
		int count = 0;

		// Holds directories already found writable, filled by canWriteDir; a writable directory is
		// probed with File.canWrite() once, while an unwritable one is probed again for every
		// photo in it.
		ArrayList<String> photoDirs = new ArrayList<String>();
		// Buckets are built once from the full list, and the duplicate branch later shrinks these
		// bucket lists in place, so a photo removed from its bucket is not compared against later
		// photos.
		HashMap<String, ArrayList<PhotoInfo>> groups = imageIndex
				.groupByPackage(photoInfos);

		for (PhotoInfo image : photoInfos) {
			// Checked once per photo before any work on it; returning here skips finish() and the
			// stage 6 messages.
			if (isPaused() || isCanceled()) {
				LogUtils2.logVerbose("ImageScanner", "image Scanner has stopped("
						+ isPaused() + ") canceled(" + isCanceled() + ")");
				return;
			}
			// 显示扫描项
			String imageName = null;
			// The display name is the part after the last '/', e.g. "/a/b/c.jpg" gives "c.jpg"; a
			// path without '/' is shown whole.
			int position = image.path.lastIndexOf("/");
			if (position != -1) {
				imageName = image.path.substring(position + 1);
			} else {
				imageName = image.path;
			}
			LogUtils2.logVerbose("ImageScanner", String.format("扫描到%d : %s", count++,
					imageName));
			notifyListeners(buildWordingBundle(imageName));
			// 直接发送计数
			if (compressEnabled) {
				// Stage 9 is sent once per photo on each enabled channel, so each channel receives
				// as many as its stage 1 total.
				notifyListeners(buildResultBundle(131072, 9));
			}
			if (formatCheckEnabled) {
				notifyListeners(buildResultBundle(4, 9));
			}
			if (cacheFilterEnabled) {
				notifyListeners(buildResultBundle(256, 9));
			}
			if (duplicateCheckEnabled) {
				notifyListeners(buildResultBundle(8, 9));
			}
			// 存储应该可读或可写或相似的
			if (formatCheckEnabled && canWriteDir(image.path, photoDirs)
					&& !cannotCompress(image.size, image.path, image.width * image.height)) {
				// Marked only when canWriteDir is true and cannotCompress is false; canWriteDir
				// runs first, so cannotCompress is not reached for photos in unwritable
				// directories.
				photoDataStore.markTrash(image);
				notifyListeners(buildResultBundle(4, 7));
			}
			// The store's entry is replaced only for paths the store already contains.
			if (cacheFilterEnabled && photoDataStore.containsPath(image.path)) {
				photoDataStore.replaceTrash(image);
				notifyListeners(buildResultBundle(256, 7));
			}
			// With the compress bit set, every photo is removed from the store and counted with
			// stage 7, with no further test.
			if (compressEnabled) {
				photoDataStore.removeTrash(image);
				notifyListeners(buildResultBundle(131072, 7));
			}
			if (duplicateCheckEnabled) {
				// A tag other than -1 means an earlier photo's comparison already put this one in
				// a similar group, so it is added without comparing again.
				if (image.tag != -1) {
					photoDataStore.addTrash(image);
					notifyListeners(buildResultBundle(8, 7));
				} else {
					List<PhotoInfo> similarPhotos = new LinkedList<PhotoInfo>();
					// Buckets are looked up by the first ten characters of date, so date must have
					// at least ten characters; a missing bucket is iterated as an empty list.
					List<PhotoInfo> packagePhotos = groups.get(image.date
							.substring(0, 10));
					for (PhotoInfo prePhoto : packagePhotos != null ? packagePhotos
							: new LinkedList<PhotoInfo>()) {
						// Skips the entry with the same id as the current photo.
						if (prePhoto.id != image.id) {
							if (isSimilarImage(prePhoto, image)) {
								LogUtils2.logVerbose("ImageScanner", String.format(
										"%s and %s is same",
										prePhoto.path.substring(prePhoto.path
												.lastIndexOf("/")),
										image.path.substring(image.path
												.lastIndexOf("/"))));
								// Matches are collected and removed from the bucket only after the
								// loop, because removing them during the for-each would throw
								// ConcurrentModificationException.
								markSimilar(prePhoto, image);
								similarPhotos.add(prePhoto);
							}
						}
					}
					// After removal the bucket keeps only photos that did not match; the current
					// photo is also dropped and stored when at least one match tagged it.
					if (packagePhotos != null) {
						packagePhotos.removeAll(similarPhotos);
						if (image.tag != -1) {
							packagePhotos.remove(image);
							photoDataStore.addTrash(image);
							notifyListeners(buildResultBundle(8, 7));
						}
					}
				}

			}
		}
		// Catches a pause or cancel requested while the last photo was processed, so finish() and
		// stage 6 are not sent.
		if (isPaused() || isCanceled()) {
			return;
		}
		// finish() runs before the stage 6 messages, one per enabled channel.
		finish();
		LogUtils2.logVerbose("ImageScanner", "image Scanner is over");
		// 直接发送结束标志
		if (compressEnabled) {
			notifyListeners(buildResultBundle(131072, 6));
		}
		if (formatCheckEnabled) {
			notifyListeners(buildResultBundle(4, 6));
		}
		if (duplicateCheckEnabled) {
			notifyListeners(buildResultBundle(8, 6));
		}
		if (cacheFilterEnabled) {
			notifyListeners(buildResultBundle(256, 6));
		}

	}

	@Override
	protected boolean prepareStop() {
		return false;
	}

	@Override
	protected boolean canResume() {
		return false;
	}

	@Override
	int getScannerId() {
		return 131072;
	}

	@Override
	public void clearProgress() {

	}

	/**
	 * 生成阶段总数
	 * 
	 * @param channel
	 *            扫描器ID
	 * @param itemCount
	 *            总数
	 * @return
	 */
	private Bundle buildStageBundle(int channel, int itemCount) {
		Bundle bundle = getStateBundle();
		// clear() drops keys left in the bundle from getStateBundle, so this message carries only
		// the keys put below; the other builders clear it for the same reason.
		bundle.clear();
		bundle.putInt("scan_stage_key", 1);
		bundle.putInt("scanner_name_key", channel);
		bundle.putInt("total_progress_key", itemCount);
		return bundle;
	}

	/**
	 * 生成文字界面提醒
	 * 
	 * @param wording
	 * @return
	 */
	private Bundle buildWordingBundle(String wording) {
		Bundle bundle = getStateBundle();
		bundle.clear();
		bundle.putInt("scan_stage_key", 2);
		bundle.putInt("scanner_name_key", getScannerId());
		bundle.putString("show_wording_key", wording);
		return bundle;
	}

	/**
	 * 生成结果
	 * 
	 * @param channel
	 *            扫描器ID
	 * @param state
	 *            扫描阶段
	 */
	private Bundle buildResultBundle(int channel, int state) {
		Bundle bundle = getStateBundle();
		bundle.clear();
		bundle.putInt("scanner_name_key", channel);
		bundle.putInt("scan_stage_key", state);
		return bundle;
	}

	/**
	 * <p>
	 * size: 图片的大小, path: 图片的包括图片名的路径, imagePixels: 该图片的像素数目
	 * </p>
	 * 
	 * <p>
	 * 返回true表示不可压缩：小于最小图片大小、像素大于相机像素、取不到相机像素且大于大小上限、
	 * 路径为空、没有后缀名或后缀不在可压缩格式中。
	 */
	public boolean cannotCompress(long size, String path, int imagePixels) {
		// Limits come from the store: getTotalSize is the minimum size, getEntryCount the maximum
		// pixel count (0 means unknown), getTimestamp the maximum size used only when that count
		// is 0, and getNames the accepted extensions.
		boolean cannotCompress = true;
		long sizeMin = photoDataStore.getTotalSize();
		int pixelsMax = photoDataStore.getEntryCount();
		long sizeMax = photoDataStore.getTimestamp();
		String[] formats = photoDataStore.getNames();

		// Checks run in order and the first failing one returns true; e.g. with pixelsMax 0, a
		// photo larger than sizeMax is rejected before its path is examined.
		if (size < sizeMin) {
			LogUtils2.logVerbose("ImageScanner", "图片大小小于1M，不可压缩");
			return cannotCompress;
		}
		if (pixelsMax != 0 && imagePixels > pixelsMax) {
			LogUtils2.logVerbose("ImageScanner", "图片像素大于自身相机像素，不可压缩");
			return cannotCompress;
		}
		if (pixelsMax == 0 && size > sizeMax) {
			LogUtils2.logVerbose("ImageScanner", "获取相机像素失败，图片大小高于可压缩上限，不可压缩");
			return cannotCompress;
		}
		if (path.isEmpty()) {
			LogUtils2.logVerbose("ImageScanner", "图片路径不可知，不可压缩");
			return cannotCompress;
		}
		// The extension keeps its dot and is compared case-insensitively, so "/x/a.JPG" gives
		// ".JPG", which matches an entry ".jpg" but not "jpg".
		int position2 = path.lastIndexOf(".");
		if (position2 != -1) {
			String format = path.substring(position2, path.length());
			for (String name : formats) {
				if (name.equalsIgnoreCase(format)) {
					return false;
				}
			}
		} else {
			LogUtils2.logVerbose("ImageScanner", "没有后缀名不可压缩");
			return cannotCompress;
		}
		LogUtils2.logVerbose("ImageScanner", "不符合压缩格式，不可压缩");
		return cannotCompress;
	}

	/**
	 * <p>
	 * 该方法作用是判断存储卡可写作为可用照片的标志之一
	 * </p>
	 * 
	 * @param path
	 *            (文件路径包括文件名)
	 * @param photoDirs
	 *            (已知的可写文件夹路径)
	 * @return maybeWritable 存储卡和可写状态
	 */
	public boolean canWriteDir(String path, ArrayList<String> photoDirs) {
		boolean maybeWritable = false;
		int position3 = path.lastIndexOf(File.separator);
		// A path without a separator has no directory and is treated as not writable.
		if (position3 == -1) {
			maybeWritable = false;
		} else {
			String photoDir;
			// A file directly under the root, e.g. "/a.jpg", yields "/" rather than an empty
			// directory name.
			if (position3 == 0) {
				photoDir = File.separator;
			} else {
				photoDir = path.substring(0, position3);
			}
			// Only writable directories are cached, so a repeat lookup skips File.canWrite().
			if (photoDirs.contains(photoDir)) {
				maybeWritable = true;
			} else {
				File file = new File(photoDir);
				if (file.canWrite()) {
					photoDirs.add(photoDir);
					maybeWritable = true;
				}
			}
		}
		return maybeWritable;
	}

	/**
	 * <p>
	 * 判断相似性
	 * </p>
	 * 
	 * 
	 * @return boolean 是否相似
	 */
	public boolean isSimilarImage(PhotoInfo aImage, PhotoInfo aImageAgain) {
		boolean sameImage = false;
		// A null or empty key from the grouper for either photo makes the pair dissimilar.
		String a_string = imageIndex.getGroupKey(aImage);
		if (a_string == null || a_string.isEmpty())
			return false;
		String b_string = imageIndex.getGroupKey(aImageAgain);
		if (b_string == null || b_string.isEmpty())
			return false;
		// 特征串长度不同则不相似
		if (a_string.length() != b_string.length()) {
			return sameImage;
		}
		// 比例低于0.9则不相似
		if (aImage.grayAverage > aImageAgain.grayAverage) {
			// Guards against dividing by zero.
			if ((aImage.grayAverage) == 0) {
				return sameImage;
			}
			if ((Float.parseFloat(aImageAgain.grayAverage + "") / Float.parseFloat(aImage.grayAverage
					+ "")) < 0.9f) {
				return sameImage;
			}
		} else if (aImage.grayAverage < aImageAgain.grayAverage) {
			if ((aImageAgain.grayAverage) == 0) {
				return sameImage;
			}
			if ((Float.parseFloat(aImage.grayAverage + "") / Float.parseFloat(aImageAgain.grayAverage
					+ "")) < 0.9f) {
				return sameImage;
			}
		}
		// 逐字符比较，超过5处不同则不相似
		int diffCount = 0;
		// Keys are compared position by position, and the loop exits as soon as a sixth difference
		// is found, so five differing positions still count as similar.
		for (int i = 0; i < a_string.length(); i++) {
			if (a_string.codePointAt(i) != b_string.codePointAt(i)) {
				diffCount += 1;
			}
			if (diffCount > 5) {
				return sameImage;
			}
		}
		return sameImage = true;
	}

	/**
	 * 把两张相似图片归入同一相似组
	 */
	public void markSimilar(PhotoInfo aPrePhoto, PhotoInfo aPhoto) {
		// Two photos already in different groups cannot be merged, so this throws; otherwise an
		// existing group id wins, the first photo's before the second's, and a new id is taken
		// from groupCounter only when neither is tagged.
		if (aPrePhoto.tag != aPhoto.tag && aPrePhoto.tag != -1 && aPhoto.tag != -1) {
			throw new RuntimeException("发现不同相似组的图片相似");
		}
		int groupId;
		if (aPrePhoto.tag != -1) {
			groupId = aPrePhoto.tag;
		} else if (aPhoto.tag != -1) {
			groupId = aPhoto.tag;
		} else {
			groupId = groupCounter++;
		}
		aPhoto.tag = groupId;
		aPrePhoto.tag = groupId;
	}
}
