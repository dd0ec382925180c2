package com.baidu.mobileguardian.antispam.modules.threeview;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter for the add-style choice; each item layout is a TextView.
 */
public class LabelSpinnerAdapter extends ArrayAdapter<String> {

    public LabelSpinnerAdapter(Context context, int itemLayoutId, List<String> data) {
        super(context, itemLayoutId, data);
    }
}
