package com.baidu.mobileguardian.engine.garbagecollector.scan2;

import java.io.File;
import java.util.LinkedList;

/**
 * a folder which need to scan
 *
 */
class ScanRecord {
	final FilesGarbageScanner owner;
	/**
	 * which folder needs to be scanned
	 */
	public File root;
	/**
	 * to pending files which needs to scan it root directly
	 * several roots with the same depth
	 * -depeth of the roots is always one
	 */
	public LinkedList<File> pendingFiles;
	
	/**
	 * The list is stored without a copy. The scanner removes roots from its head as each one
	 * finishes.
	 */
	public ScanRecord(FilesGarbageScanner owner, File root, LinkedList pendingFiles) {
		this.owner = owner;
		this.root = root;
		this.pendingFiles = pendingFiles;
	}
}
