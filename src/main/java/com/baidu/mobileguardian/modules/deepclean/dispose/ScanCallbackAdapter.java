/*
 * Receives scan callbacks from the dispatch and photo scan threads and feeds them into the
 * manager's shared category manager. A progress call updates one type inside its group handler and
 * forwards the group's average; each found item is added and announced as a data change; a
 * finished type list closes that category; and scan completion sets every category mask to full
 * progress. Progress, list and finish callbacks are synchronized on the adapter, while
 * onTrashFound is not.
 */
package com.baidu.mobileguardian.modules.deepclean.dispose;

import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.garbagecollector.datastructure.BaseTrashData;
import com.baidu.mobileguardian.modules.deepclean.service.RemoteGarbageScanListenerStub;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.category.TrashTypeUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.CategoryItem;
import com.baidu.mobileguardian.modules.deepclean.trash.TrashCategory;

import java.util.List;

class ScanCallbackAdapter extends RemoteGarbageScanListenerStub {

    final DeepCleanManager manager;


    ScanCallbackAdapter( DeepCleanManager manager) {
        this.manager = manager;

    }

    /**
     * The handler is looked up by the flag's group mask, and getScanPresenter builds a category
     * manager if none exists; flags with no handler are ignored. Out-of-range values such as 1.3
     * or -0.2 are logged and treated as 1, and listeners receive the handler's average rather than
     * the single step.
     */
    @Override
    public synchronized void onProgress(int flag, String pkgName, double stepProgress) {
        // 大类当前的进度
        int group = DeepCleanUtils.getGroupMask(flag);
        CategoryItem item = manager.getScanPresenter(manager.context).getHandler(group);

        if (item != null) {

            String group_string = TrashTypeUtils.getTrashDescription(manager.context, group);
            String type_str = TrashTypeUtils.getTrashDescription(manager.context, flag);

            if (stepProgress < 0 || stepProgress > 1) {
                LogUtils2.logVerbose("DeepCleanScanPresent", String.format("%s progress is wrong. progress:%f", type_str, stepProgress));
                stepProgress = 1;
            }
            // 更新进度
            item.updateProgress(flag, stepProgress);

            double groupStepProgress = item.averageProgress();
            manager.notifyProgressChange(group, groupStepProgress);

            LogUtils2.logVerbose(type_str, String.format("progress ：%f", stepProgress));
            LogUtils2.logVerbose(group_string, String.format("progress ：%f", groupStepProgress));
        }


    }

    @Override
    public void onTrashFound(BaseTrashData baseTrashItem) {
        manager.scanPresenter.addTrash(baseTrashItem);
        manager.notifyDataChange(DeepCleanUtils.getGroupMask(baseTrashItem.type), baseTrashItem.type);

    }

    /**
     * Items already arrived one by one through onTrashFound. This call marks the category
     * finished, sorts its entries (compressible photos then start compressing a preview image)
     * and recomputes its size.
     */
    @Override
    public synchronized void onTrashItemsFound(int flag, int deleteAdvice, List<BaseTrashData> trashItemList) {

        // Unknown groups or flags are ignored without any notification.
        int group = DeepCleanUtils.getGroupMask(flag);
        CategoryItem item = manager.getScanPresenter(manager.context).getHandler(group);

        if (null != item) {

            TrashCategory category = item.findCategory(flag);
            if (null != category) {

                // 标记该分类扫描完成
                category.setProgress(1);
                category.sortEntries();

                // 更新扫描总体尺寸
                category.updateSizeText();
            }

        }

    }

    @Override
    public synchronized void onScanFinished() {
        LogUtils2.logVerbose("DeepCleanScanPresent", "onFailed");
        for (int mask : DeepCleanUtils.getAllCategoryMasks()) {
            manager.notifyProgressChange(mask,
                    1);
        }
    }

}
