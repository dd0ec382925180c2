/*
 * Backs a list of package names held by the activity: each row shows the app's icon and label and
 * a checkbox that is ticked when the package is in the activity's mPkgListOpt collection. The
 * adapter reads mPkgList and mPkgListOpt directly from the activity and gives every row the same
 * ItemClickListener. Tapping a row's trust layout makes that listener toggle the package's
 * membership, flip the checkbox and refresh the activity's button state.
 */
package com.baidu.mobileguardian.modules.onekeyoptimize.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.appmanager.AppInfo2;
import com.baidu.mobileguardian.common.appmanager.AppManager;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.engine.antivirus.policy.AvUtils;

class AppListAdapter extends BaseAdapter {
    final AntivirusQuickActivity activity;


    private AppListAdapter(AntivirusQuickActivity activity){
        this.activity = activity;
    }

    /**
     * The token argument is ignored; it only gives this package-visible constructor its own
     * signature.
     */
    AppListAdapter(AntivirusQuickActivity activity, AdapterToken token) {
        this(activity);
    }

    /**
     * One listener is shared by all rows; it finds the tapped row's checkbox through the view tag,
     * not through per-row state.
     */
    private View.OnClickListener itemClickListener = new ItemClickListener(this);



    @Override
    public int getCount() {
        return activity.mPkgList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.mPkgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so nothing ties an id to a package name.
        return position;
    }




    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        // For a position past the end of mPkgList, the convertView passed in is returned
        // unchanged, even if it is null.
        if (position < activity.mPkgList.size()) {
            final String pkgName = activity.mPkgList.get(position);
            AppInfo2 appinfo = AppManager
                    .getInstance(activity).getApp(pkgName);
            // Recycled rows are reused as they are; every field below is rebound on each call so
            // no data from a previous package remains.
            if (convertView == null) {
                convertView = activity.mInflater.inflate(
                        R.layout.list_item_antivirus_quick_result, parent,
                        false);
            }
            ImageView mIcon = (ImageView) convertView
                    .findViewById(R.id.apk_ico);
            TextView mName = (TextView) convertView
                    .findViewById(R.id.apk_name);
            CheckBox trustCb = (CheckBox) convertView
                    .findViewById(R.id.trust_check_box);
            // The checkbox itself is not clickable, so taps reach the enclosing layout. The tag
            // chain from layout to checkbox to package name is what ItemClickListener reads.
            trustCb.setClickable(false);
            trustCb.setTag(pkgName);
            trustCb.setChecked(activity.mPkgListOpt.contains(pkgName));
            LinearLayout trustLayout = (LinearLayout) convertView.findViewById(R.id.trust_linear_layout);
            trustLayout.setOnClickListener(itemClickListener);
            trustLayout.setTag(trustCb);

            // When AppManager has no info for the package, the default icon and the raw package
            // name are shown instead.
            if (appinfo == null) {
                LogUtils2.logWarning("AntivirusQuickActivity",
                        "appinfo is null??? pkgname:" + pkgName);
                mIcon.setImageDrawable(AvUtils
                        .getDefaultAppIcon(activity
                                .getApplicationContext()));
                mName.setText(pkgName);
            } else {
                mIcon.setImageDrawable(appinfo.getIcon());
                mName.setText(appinfo.getLabel());
            }
        }
        return convertView;
    }

}
