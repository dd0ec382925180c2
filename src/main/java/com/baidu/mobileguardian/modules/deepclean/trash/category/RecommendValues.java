/*
 * Holds two counts and three fractional values in fixed-size public arrays, filled in constructor
 * order. CloudControlUtil builds it from five named JSON fields.
 */
package com.baidu.mobileguardian.modules.deepclean.trash.category;

import com.baidu.bairInject.Hack;

/**
 * 每个清理类型的 推荐项目 数量及占比
 *
 */
public class RecommendValues {
    public int[] counts = new int[2];
    public double[] values = new double[3];
    public RecommendValues(int count1, int count2, double percent1, double percent2, double percent3) {
        counts[0] = count1;
        counts[1] = count2;
        values[0] = percent1;
        values[1] = percent2;
        values[2] = percent3;
        Class<Hack> hackClass = Hack.class; // 引用Hack类
    }
}
