/*
 * Listener for scan updates as Bundles; createTasks passes listener lists to each scanner.
 */
package com.baidu.mobileguardian.engine.garbagecollector;

import android.os.Bundle;

public interface ScanListener {
    void onScanUpdate(Bundle bundle);
}
