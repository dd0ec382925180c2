/*
 * Handles a tap on a row's trust layout. It follows the view tag to the checkbox and its
 * package-name tag, then flips the package's membership in the activity's mPkgListOpt. It mirrors
 * the new state on the checkbox and asks the activity to update its button.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.view;

import android.view.View;
import android.widget.CheckBox;

class ItemClickListener implements View.OnClickListener {
    final AppListAdapter adapter;

    ItemClickListener(AppListAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        CheckBox cb = (CheckBox) (v.getTag());
        String pkgName = (String)cb.getTag();
        boolean isTrusted = cb.isChecked();

        if(isTrusted){
            adapter.activity.mPkgListOpt.remove(pkgName);
        }else{
            adapter.activity.mPkgListOpt.add(pkgName);
        }
        cb.setChecked(!isTrusted);
        adapter.activity.updateBtnState();
    }
}
