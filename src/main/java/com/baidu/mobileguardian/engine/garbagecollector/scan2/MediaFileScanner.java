/*
 * Collects media and document files from two sources, the platform media database and a list of
 * folders, records each hit in the store, and reports progress on channels 1024, 2048 and 4096.
 * scan() clears the store, reads three suffix arrays and a folder list from it, and announces one
 * shared total. It then queries the media database once per array and walks each existing folder
 * recursively. Each found file is recorded through a store method that depends on its source, and
 * a size message goes out on one channel. A cancel or pause skips finish() and the closing stage 6
 * messages.
 */
package com.baidu.mobileguardian.engine.garbagecollector.scan2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.ScanListener;
import com.baidu.mobileguardian.engine.garbagecollector.callback.HistoryRecorder;
import com.baidu.mobileguardian.engine.garbagecollector.helper.PathMatcher;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.TrashEntry;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class MediaFileScanner extends BaseScanner {

	private HistoryRecorder mediaDataStore;
	private PathMatcher mediaFilter;

	private Context context;

	private static String TAG = "MediaFileScanner";

	// 保存扫描状态
	private int scanState = 0;

	// 文件遍历的最大深度
	private static int MAX_DEPTH = 6;

	public MediaFileScanner(Context context, HistoryRecorder mediaDataStore,
			PathMatcher mediaFilter, List<ScanListener> moduleListeners) {
		super(moduleListeners);
		this.context = context;
		this.mediaDataStore = mediaDataStore;
		this.mediaFilter = mediaFilter;
		// 引用注入的Hack类
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void scan() {

		// scanState only selects the log line; prepareStop and clearProgress set it to 0.
		if (scanState == 0)
			LogUtils2.logVerbose(TAG, "Media File Scanner begins!");
		else
			LogUtils2.logVerbose(TAG, "Media File Scanner resumes!");

		// The store is cleared before its arrays are read. The three arrays must be non-null
		// because their lengths are taken, while a null folder list becomes an empty one.
		mediaDataStore.clearHistory();// 清空记录

		String[] videoMime = mediaDataStore.getHistoryPaths();
		String[] audioMime = mediaDataStore.getHistoryNames();
		String[] docMime = mediaDataStore.getHistoryKeys();
		List<TrashEntry> folders = mediaDataStore.getHistoryItems();

		List<TrashEntry> temp = new LinkedList<TrashEntry>();
		if (folders != null) {
			temp.addAll(folders);
		}
		folders = temp;

		// One total per channel covers every stage 9 message that follows: each query sends one
		// per array entry and the folder loop one per folder, e.g. 2 folders and arrays of 3, 2
		// and 4 entries give 11 on each channel.
		int itemCount = folders.size() + videoMime.length + audioMime.length
				+ docMime.length;
		notifyListeners(buildStageBundle(1024, itemCount));
		notifyListeners(buildStageBundle(2048, itemCount));
		notifyListeners(buildStageBundle(4096, itemCount));

		// The three queries run in this order before any folder is walked, and none of them checks
		// for cancel.
		ContentResolver resolver = context.getContentResolver();
		queryMediaStore(resolver, videoMime, true, false, false);
		queryMediaStore(resolver, audioMime, false, true, false);
		queryMediaStore(resolver, docMime, false, false, true);

		for (TrashEntry item : folders) {
			// Only cancel is checked inside the loop; a pause lets the remaining folders run and
			// is noticed after the loop.
			if (isCanceled()) {
				break;
			}
			notifyListeners(buildPathBundle(1024, item.description, 2));
			notifyListeners(buildPathBundle(2048, item.description, 2));
			notifyListeners(buildPathBundle(4096, item.description, 2));

			File dir = new File(item.description);
			// Missing paths and plain files are skipped but still send their stage 9 messages
			// below; the folder root starts at depth 0, and item.name is passed down as the note
			// stored with each hit.
			if (dir.exists() && dir.isDirectory()) {
				scanDirectory(dir, 0, item.name);
			}

			notifyListeners(buildResultBundle(1024, 9));
			notifyListeners(buildResultBundle(2048, 9));
			notifyListeners(buildResultBundle(4096, 9));
		}

		if (isCanceled() || isPaused()) {
			LogUtils2.logVerbose(TAG, "Media File Scanner has stopped("
					+ isPaused() + ") canceled(" + isCanceled() + ")");
			return;
		}

		// finish() precedes the stage 6 message on each channel.
		finish();
		LogUtils2.logVerbose(TAG, "Media File Scanner is over!");

		notifyListeners(buildResultBundle(2048, 6));

		notifyListeners(buildResultBundle(1024, 6));

		notifyListeners(buildResultBundle(4096, 6));
	}

	@Override
	protected boolean prepareStop() {
		scanState = 0;
		return true;
	}

	@Override
	protected boolean canResume() {
		return false;
	}

	@Override
	int getScannerId() {
		// The three channels combined: 1024 | 2048 | 4096 = 7168.
		return 1024 | 2048 | 4096;
	}

	@Override
	public void clearProgress() {
		scanState = 0;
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
		bundle.clear();
		bundle.putInt("scan_stage_key", 1);
		bundle.putInt("scanner_name_key", channel);
		bundle.putInt("total_progress_key", itemCount);
		return bundle;
	}

	/**
	 * 生成文字界面提醒
	 * 
	 * @param channel
	 * @param path
	 * @param stage
	 * @return
	 */
	private Bundle buildPathBundle(int channel, final String path, int stage) {
		Bundle bundle = getStateBundle();
		bundle.clear();
		bundle.putInt("scan_stage_key", stage);
		bundle.putInt("scanner_name_key", channel);
		bundle.putString("show_wording_key", path);
		return bundle;
	}

	/**
	 * 生成尺寸
	 * 
	 * @param channel
	 * @param size
	 * @return
	 */
	private Bundle buildSizeBundle(int channel, final long size) {
		Bundle bundle = getStateBundle();
		bundle.clear();
		bundle.putInt("scanner_name_key", channel);
		// Stage 7 carries the found file's byte length under trash_size_one_key.
		bundle.putInt("scan_stage_key", 7);
		bundle.putLong("trash_size_one_key", size);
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
	 * 本地递归扫描
	 */
	private void scanDirectory(final File dir, int depth,
			final String recommendReason) {
		if (dir == null)
			return;
		// Depth counts from 0 at the folder root and the walk stops past MAX_DEPTH, so with 6 the
		// root and six levels below it are listed; a null from listFiles ends this branch.
		if (depth > MAX_DEPTH)
			return;
		File[] files = dir.listFiles();
		if (files == null)
			return;
		for (File file : files) {
			// Cancel is checked before each entry; once it is set, each recursion level returns at
			// its next check without sending more messages.
			if (isCanceled()) {
				return;
			}
			if (file.isDirectory()) {
				scanDirectory(file, depth + 1, recommendReason);
			} else {
				// For folder entries the full path is shown on all three channels before matching.
				notifyListeners(buildPathBundle(1024, file.getAbsolutePath(), 2));
				notifyListeners(buildPathBundle(2048, file.getAbsolutePath(), 2));
				notifyListeners(buildPathBundle(4096, file.getAbsolutePath(), 2));

				// Prefix matches take precedence: a file that passes both tests is recorded once
				// through recordEventWithNote and counted on 2048, while suffix-only matches go
				// through saveEvent and 1024.
				if (mediaFilter.matchesPrefix(file.getAbsolutePath())) {
					LogUtils2.logVerbose(TAG, String.format(
							"在运营库发现一个音频文件：%s （%s）",
							file.getAbsolutePath(), recommendReason));
					mediaDataStore.recordEventWithNote(file.length(),
							file.getAbsolutePath(), file.lastModified(),
							recommendReason);
					notifyListeners(buildSizeBundle(2048, file.length()));
				} else if (mediaFilter.matchesSuffix(file.getAbsolutePath())) {
					LogUtils2.logVerbose(TAG, String.format(
							"在运营库发现一个视频文件：%s （%s）",
							file.getAbsolutePath(), recommendReason));
					mediaDataStore.saveEvent(file.length(), file.getAbsolutePath(),
							file.lastModified(), recommendReason);
					notifyListeners(buildSizeBundle(1024, file.length()));
				}
			}
		}
	}

	/**
	 * 扫描Media
	 */
	private void queryMediaStore(ContentResolver resolver, String[] condition,
			boolean isVideo, boolean isAudio, boolean isDoc) {
		Cursor cursor = null;
		Uri uri = null;
		try {
			StringBuilder selectionBuf = new StringBuilder();
			// Builds one "_data like ?" clause per entry, joined by " or ", and prefixes each
			// argument with '%', so {".a", ".b"} matches any path ending in .a or .b.
			String[] values = new String[condition.length];
			int index = 0;
			for (String mime : condition) {
				if (index == 0) {
					selectionBuf.append(MediaStore.Audio.AudioColumns.DATA
							+ " like ?");
				} else {
					selectionBuf.append(" or "
							+ MediaStore.Audio.AudioColumns.DATA + " like ?");
				}
				values[index++] = "%" + mime;
			}
			// An empty array builds no selection, so no query runs, and the finally block then
			// sends no progress messages.
			if (selectionBuf.length() > 0) {
				// Video and audio use their external content Uris; documents query the external
				// files table.
				if (isVideo) {
					uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if (isAudio) {
					uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				} else {
					uri = Uri.parse("content://media/external/file");
				}
				cursor = resolver.query(uri, new String[] { MediaStore.MediaColumns.DATA },
						selectionBuf.toString(), values, null);
				// A null cursor or an empty result sends nothing here.
				if (cursor != null && cursor.getCount() > 0) {
					while (cursor.moveToNext()) {
						String path = cursor.getString(0);
						File f = new File(path);
						// For database rows only the file name is shown, on the channel of this
						// kind.
						if (isVideo) {
							notifyListeners(buildPathBundle(1024, f.getName(), 2));
						} else if (isAudio) {
							notifyListeners(buildPathBundle(2048, f.getName(), 2));
						} else {
							notifyListeners(buildPathBundle(4096, f.getName(), 2));
						}
						boolean exist = f.exists();
						boolean goodSize = f.length() > 0;
						// A row is kept only if the file exists, is not empty, and its path starts
						// with "/storage" or the shared storage's own path, or contains "/sdcard".
						boolean itKey = f.getAbsolutePath().startsWith(
								"/storage")
								|| f.getAbsolutePath().startsWith(Environment.getExternalStorageDirectory().getPath())
								|| f.getAbsolutePath().contains("/sdcard");

						LogUtils2.logVerbose(TAG, String.format(
								"%s :exist(%b) sizeIsOk(%b) pathIsOk(%b)",
								f.getAbsoluteFile(), exist, goodSize, itKey));

						if (exist && goodSize && itKey) {
							LogUtils2.logVerbose(TAG, String.format("发现文件：%s",
									f.getAbsolutePath()));
							// Videos go through saveEvent and audio through recordEventWithNote,
							// both with an empty note, and documents through recordEvent; each hit
							// then reports its size on its own channel.
							if (isVideo) {
								LogUtils2.logVerbose(TAG, "这是一个视频文件");
								mediaDataStore.saveEvent(f.length(),
										f.getAbsolutePath(), f.lastModified(),
										"");
								notifyListeners(buildSizeBundle(1024, f.length()));
							} else if (isAudio) {
								LogUtils2.logVerbose(TAG, "这是一个音频文件");
								mediaDataStore.recordEventWithNote(
										f.length(), f.getAbsolutePath(),
										f.lastModified(), "");
								notifyListeners(buildSizeBundle(2048, f.length()));
							} else if (isDoc) {
								LogUtils2.logVerbose(TAG, "这是一个文档文件");
								mediaDataStore.recordEvent(f.length(),
										f.getAbsolutePath(), f.lastModified());
								notifyListeners(buildSizeBundle(4096, f.length()));
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Any failure while building the query or reading rows is printed and swallowed, so
			// the remaining queries and folders still run.
			e.printStackTrace();
		} finally {
			// Even after an exception the cursor is closed and one stage 9 per array entry is sent
			// on all three channels, which keeps progress in step with the announced total.
			if (cursor != null) {
				cursor.close();
			}
			for (String ext : condition) {
				notifyListeners(buildResultBundle(1024, 9));
				notifyListeners(buildResultBundle(2048, 9));
				notifyListeners(buildResultBundle(4096, 9));
			}
		}
	}

}
