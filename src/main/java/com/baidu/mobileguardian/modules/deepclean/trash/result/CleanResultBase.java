/*
 * Abstract base that holds four running totals, which subclasses update as items or groups are
 * added, plus a type code fixed at construction. Subclasses implement listItems(flag) to return
 * their items selected under the given flag.
 */
package com.baidu.mobileguardian.modules.deepclean.trash.result;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.deepclean.trash.BaseTrashItem;

import java.util.List;

public abstract class CleanResultBase<T> {

    protected int type;

    /**
     * In the subclasses shown, totalSize and flaggedCount cover every accepted item, while
     * itemCount and flaggedSize cover only the selected ones.
     */
    protected long totalSize = 0;// 总大小
    protected int itemCount = 0; // 默认数量
    protected long flaggedSize = 0; //默认大小
    protected int flaggedCount = 0;

    public CleanResultBase(int type) {
        this.type = type;
        Class<Hack> hackClass = Hack.class; // 引用Hack类
    }

    public long getTotalSize() {
        return totalSize;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getFlaggedCount() {
        return flaggedCount;
    }

    public long getFlaggedSize() {
        return flaggedSize;
    }

    public abstract List<BaseTrashItem> listItems(int flag);
}
