/*
 * Applies the controller's answers. For each response whose version differs from the one stored
 * for its type, it hands the response items to the registered target and then stores the new
 * version.
 */
package com.baidu.bair.impl.quality;

import com.baidu.bair.ext.svc.cloudcontrol.CloudControlResponse;
import com.baidu.bair.ext.svc.cloudcontrol.ConfigCallback;

import java.util.List;

/**
 * 用于接收 质量上报打点执行结果的回调
 */
class QualityResultListener implements ConfigCallback {

    final QualityReporter owner;

    QualityResultListener(QualityReporter owner0) {
        owner = owner0;
    }

    @Override
    public Boolean onCloudControlResult(List<CloudControlResponse> obj) {
        for (CloudControlResponse res : obj) {
            // For example, with 0 stored and a response carrying version 3, the target receives
            // the items and 3 is stored; a later response carrying 3 is skipped.
            if (owner.getQualityValue(res.type) != res.version) {

                QualityEntry entry = owner.items.get(res.type);
                if (null != entry && null != entry.target) {
                    if (null != res.items) {
                        entry.target.onChanged(res.type, res.items);
                    }
                }
                // Stored even when no entry, target or items exist, so the same version is not
                // delivered again.
                owner.setQualityValue(res.type, res.version);

            }
        }
        return true;
    }
}
