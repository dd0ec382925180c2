/*
 * Pairs a quality id with the listener that QualityResultListener calls when a response for that
 * id carries a new version.
 */
package com.baidu.bair.impl.quality;

import com.baidu.bair.impl.svc.config.ConfigListener;

/**
 * 质量上报模块
 */

public class QualityEntry {

    public int qualityId;//质量类型
    public ConfigListener target; //上报回调

    public QualityEntry(int type, ConfigListener aViewer) {
        this.qualityId = type;
        this.target = aViewer;
    }
}
