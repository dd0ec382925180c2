/*
 * Builds the fragment for each tab of the add screen and keeps the confirm button in step with how
 * many entries are picked. createFragment offers three tabs when activity.fromWhere is 1 and five
 * otherwise, wires this controller in as count listener or callback, and resets makeSureAdd.
 * onCountChanged later rewrites the button's text, enabled state and colour from the numbers a
 * fragment reports.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.support.v4.app.Fragment;
import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.modules.markapi.CountListener;

public class AddStylerController implements CountListener {
    /**
     * Activity whose makeSureAdd button and fromWhere value this controller reads and changes.
     */
    final AntispamBlackListAddStylerActivity activity;

    public AddStylerController(AntispamBlackListAddStylerActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Tabs for fromWhere 1 are 0 call records, 1 contacts and 2 manual entry; otherwise they are 0
     * call records, 1 contacts, 2 label, 3 region and 4 manual entry. An index outside these
     * returns null.
     */
    public Fragment createFragment(int index) {
        Fragment fragment = null;
        if (activity.fromWhere == 1) {
            switch (index) {
            case 0:
                fragment = new StrangeCallFragment();
                ((StrangeCallFragment) fragment).setCountListener(this);

                // A list tab starts with nothing picked, so the button shows the prompt text,
                // disabled and grey, until onCountChanged reports a pick.
                activity.makeSureAdd.setText(activity.getString(R.string.antispam_choose_add_content));
                activity.makeSureAdd.setVisibility(View.VISIBLE);
                activity.makeSureAdd.setEnabled(false);
                activity.makeSureAdd.setTextColor(activity.getResources().getColor(R.color.common_grey));
                break;
            case 1:
                fragment = new ContactFragment();
                ((ContactFragment) fragment).setCountListener(this);

                activity.makeSureAdd.setText(activity.getString(R.string.antispam_choose_add_content));
                activity.makeSureAdd.setVisibility(View.VISIBLE);
                activity.makeSureAdd.setEnabled(false);
                activity.makeSureAdd.setTextColor(activity.getResources().getColor(R.color.common_grey));
                break;
            case 2:
                fragment = new AddNumberFragment();
                ((AddNumberFragment) fragment).setMode(activity.fromWhere);
                // The manual-entry fragment gets no count listener, so the button is hidden;
                // INVISIBLE keeps its layout space.
                activity.makeSureAdd.setVisibility(View.INVISIBLE);
                break;
            }

        } else {
            switch (index) {
            case 0:
                fragment = new StrangeCallFragment();
                ((StrangeCallFragment) fragment).setCountListener(this);

                activity.makeSureAdd.setText(activity.getString(R.string.antispam_choose_add_content));
                activity.makeSureAdd.setVisibility(View.VISIBLE);
                activity.makeSureAdd.setEnabled(false);
                activity.makeSureAdd.setTextColor(activity.getResources().getColor(R.color.common_grey));
                break;
            case 1:
                fragment = new ContactFragment();
                ((ContactFragment) fragment).setCountListener(this);

                activity.makeSureAdd.setText(activity.getString(R.string.antispam_choose_add_content));
                activity.makeSureAdd.setVisibility(View.VISIBLE);
                activity.makeSureAdd.setEnabled(false);
                activity.makeSureAdd.setTextColor(activity.getResources().getColor(R.color.common_grey));
                break;
            case 2:
                fragment = new LabelBlackFragment();
                ((LabelBlackFragment) fragment).setCallback(this);

                activity.makeSureAdd.setText(activity.getString(R.string.antispam_choose_add_content));
                activity.makeSureAdd.setVisibility(View.VISIBLE);
                activity.makeSureAdd.setEnabled(false);
                activity.makeSureAdd.setTextColor(activity.getResources().getColor(R.color.common_grey));
                break;
            case 3:
                fragment = new RegionBlackFragment();
                ((RegionBlackFragment) fragment).setCallback(this);

                activity.makeSureAdd.setText(activity.getString(R.string.antispam_choose_add_content));
                activity.makeSureAdd.setVisibility(View.VISIBLE);
                activity.makeSureAdd.setEnabled(false);
                activity.makeSureAdd.setTextColor(activity.getResources().getColor(R.color.common_grey));
                break;
            case 4:
                fragment = new AddNumberFragment();
                ((AddNumberFragment) fragment).setMode(activity.fromWhere);
                activity.makeSureAdd.setVisibility(View.INVISIBLE);
                break;
            }
        }
        return fragment;
    }

    /**
     * count only picks the suffix string and addResult is the number shown; from
     * AddBlackListAdapter, count is 1 and addResult is the size of recordItems.
     */
    @Override
    public void onCountChanged(int count, int addResult) {
        // Example: count 1 and addResult 2 give the makesure_add text, then "2", then
        // success_add_end, with the button enabled and white. A count outside 1 to 4 leaves the
        // suffix empty, and 0 picked restores the disabled grey prompt set in createFragment.
        if (addResult != 0) {
            String start = activity.getString(R.string.antispam_makesure_add) + addResult;
            String end = "";
            switch (count) {
            case 1:
                end = activity.getString(R.string.antispam_success_add_end);
                break;
            case 2:
                end = activity.getString(R.string.antispam_add_contact_end);
                break;
            case 3:
                end = activity.getString(R.string.antispam_add_label_end);
                break;
            case 4:
                end = activity.getString(R.string.antispam_add_location_end);
                break;
            }
            activity.makeSureAdd.setText(start + end);
            activity.makeSureAdd.setEnabled(true);
            activity.makeSureAdd.setTextColor(activity.getResources().getColor(R.color.common_white));
        } else {
            String start = activity.getString(R.string.antispam_choose_add_content);
            activity.makeSureAdd.setText(start);
            activity.makeSureAdd.setEnabled(false);
            activity.makeSureAdd.setTextColor(activity.getResources().getColor(R.color.common_grey));
        }
    }

}
