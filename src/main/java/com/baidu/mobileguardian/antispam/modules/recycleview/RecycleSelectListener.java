package com.baidu.mobileguardian.antispam.modules.recycleview;

import android.view.View;

/**
 * Told when a contact row of a RecycleContactAdapter is clicked; the view is the row.
 */
public interface RecycleSelectListener {
    void onContactClick(View view);
}
