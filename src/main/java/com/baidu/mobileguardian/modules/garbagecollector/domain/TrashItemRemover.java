/*
 * Removes one package's process entry from the saved process-scan result and rewrites the stored
 * scan summary. The list is read from GarbageConfig and the first entry with a matching
 * packageName is dropped. Its size, processType times 1024, is subtracted from cacheTotalSize, and
 * also from selectedSize when includeCache is true. The view is then notified, and the first four
 * category sizes, the trimmed list, the summary for the current cache state and the selected size
 * are saved.
 */
package com.baidu.mobileguardian.modules.garbagecollector.domain;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.engine.process.ProcessItem;
import com.baidu.mobileguardian.modules.garbagecollector.util.GarbageConfig;
import com.baidu.mobileguardian.modules.garbagecollector.view.customview.TrashItem;

import java.util.Iterator;
import java.util.List;

class TrashItemRemover implements Runnable {
    final GarbageManager manager;
    final String packageName;
    final boolean includeCache;

    TrashItemRemover(GarbageManager manager, String packageName, boolean includeCache) {
        super();
        this.manager = manager;
        this.packageName = packageName;
        this.includeCache = includeCache;
        // keeps a reference to the Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        List<ProcessItem> list = GarbageConfig.getAccScanResult(manager.context);
        ProcessItem item = null;
        Iterator<ProcessItem> categoryToRemoves = list.iterator();
        while(categoryToRemoves.hasNext()) {
            ProcessItem subTitle = categoryToRemoves.next();
            // Only the first match is removed; further entries with the same package name stay in
            // the list.
            if(subTitle.packageName.equals(packageName)) {
                item = subTitle;
                break;
            }
        }

        // When nothing matches, no totals change, but the view is still notified and everything is
        // saved again.
        if(item != null) {
            list.remove(item);
            manager.cacheTotalSize = manager.cacheTotalSize - item.processType * 1024;
            // For example, processType 200 with includeCache true subtracts 204800 from both
            // totals; with false, selectedSize stays unchanged.
            manager.selectedSize = manager.selectedSize - (includeCache ? item.processType * 1024 : 0L);
        }

        manager.notifyDataFinish(manager.viewRef);
        // Requires manager.categories to hold at least four TrashItem entries; their sizes are
        // saved as they stand and are not changed here for the removed process.
        GarbageConfig.saveScanGroupSizes(manager.context, new long[]{((TrashItem)manager.categories.get(0)).size, ((TrashItem)manager.categories.get(1)).size, ((TrashItem)manager.categories.get(2)).size, ((TrashItem)manager.categories.get(3)).size});
        GarbageConfig.saveAccScanResult(manager.context, list);
        GarbageConfig.saveScanResultSummary(manager.context, manager.cacheState, manager.getSizeByState(manager.cacheState));
        GarbageConfig.setScanSelectSize(manager.context, manager.selectedSize);
    }
}
