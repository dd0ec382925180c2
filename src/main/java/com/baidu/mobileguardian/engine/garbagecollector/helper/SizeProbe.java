/*
 * Decides whether a path is skipped and measures a File, returning a long.
 */
package com.baidu.mobileguardian.engine.garbagecollector.helper;

import java.io.File;

public interface SizeProbe {

    boolean isSkipped(String path);

    long measureFile(File file);
}
