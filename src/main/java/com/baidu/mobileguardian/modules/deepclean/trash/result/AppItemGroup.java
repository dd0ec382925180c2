/*
 * Extends ItemList of FileTrash with the fixed filter flag 16, adding an AppTrashItem category and
 * a group-level selected flag. That flag is stored separately and is neither derived from the
 * items nor pushed to them.
 */
package com.baidu.mobileguardian.modules.deepclean.trash.result;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.modules.deepclean.trash.AppTrashItem;
import com.baidu.mobileguardian.modules.deepclean.trash.FileTrash;

public class AppItemGroup extends ItemList<FileTrash> {
    private AppTrashItem category;
    private boolean selected = false;// 选中

    public AppItemGroup(String name, AppTrashItem category, boolean isSelected) {
        super(16, name);
        this.category = category;
        this.selected = isSelected;
        Class<Hack> hackClass = Hack.class; // 引用Hack类
    }

    public AppTrashItem getCategory() {
        return category;
    }

    public void setSelected(boolean isSelected) {
        this.selected = isSelected;
    }

    public boolean isSelected() {
        return this.selected;
    }

}
