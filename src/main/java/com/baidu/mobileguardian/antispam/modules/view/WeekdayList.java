/*
 * A list of seven localized day names read from the given AntispamSetTimeSetActivity's string
 * resources, kept together with that activity.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;

import java.util.ArrayList;

class WeekdayList extends ArrayList<String>{

    final AntispamSetTimeSetActivity activity;

    WeekdayList(AntispamSetTimeSetActivity activity){
        this.activity = activity;
        // The order is fixed, so index 0 is Monday and index 6 is Sunday.
        add(activity.getString(R.string.antispam_monday));
        add(activity.getString(R.string.antispam_tuesday));
        add(activity.getString(R.string.antispam_wednesday));
        add(activity.getString(R.string.antispam_thursday));
        add(activity.getString(R.string.antispam_friday));
        add(activity.getString(R.string.antispam_saturday));
        add(activity.getString(R.string.antispam_sunday));
        Class<Hack> hackClass = Hack.class;
    }
}
