/*
 * Settings screen where the user picks exactly one of three time-rule modes, stored as an int
 * under "time_block_rule" in the "antispam_settings" preferences. onCreate inflates the layout,
 * init() looks up the views and wires clicks, and initView() checks the box that matches the
 * stored value. Each row click checks its own box, unchecks the other two, reports a statistic and
 * writes the new mode. Together the three boxes act like a radio group that is backed by the
 * stored preference.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.view.AntispamBdBaseActivity;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.modules.stat.StatisticsReporter;

public class AntispamTimeRuleBlockRule extends AntispamBdBaseActivity implements View.OnClickListener {
    private static final String TAG = "AntispamTimeRuleBlockRule";
    private ImageButton mBackBtn;
    private RelativeLayout mLetgoWhiteBtn;
    private RelativeLayout mLetgoContactBtn;
    private RelativeLayout mLetgoWhoteContactBtn;
    private CheckBox mLetgoWhite;
    private CheckBox mLetgoContact;
    private CheckBox mLetgoWhiteContact;
    /**
     * These values are what gets persisted, so changing them changes how preferences that are
     * already saved are read back.
     */
    public static final int ONLY_WHITE = 0;
    public static final int ONLY_CONTACT = 1;
    public static final int ONLY_WHITE_AND_CONTACT = 2;

    public AntispamTimeRuleBlockRule() {
        // references the injection hook class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.antispam_time_setting_block_rule);
        // init() must run before initView(), because initView() uses the checkbox fields that
        // init() assigns and would throw a NullPointerException on null fields otherwise.
        init();
        initView();
    }

    public void init() {
        mBackBtn = (ImageButton) findViewById(R.id.back_btn);
        mLetgoWhite = (CheckBox) findViewById(R.id.letgo_white_switch);
        mLetgoContact = (CheckBox) findViewById(R.id.letgo_contact_switch);
        mLetgoWhiteContact = (CheckBox) findViewById(R.id.letgo_white_contact_switch);
        mLetgoWhiteBtn = (RelativeLayout) findViewById(R.id.letGoWhiteBtn);
        mLetgoContactBtn = (RelativeLayout) findViewById(R.id.contactBtn);
        mLetgoWhoteContactBtn = (RelativeLayout) findViewById(R.id.whiteContactBtn);

        // Clicks are taken on the surrounding row layouts, not on the checkboxes, and onClick
        // tells the rows apart by reference.
        mBackBtn.setOnClickListener(this);
        mLetgoWhiteBtn.setOnClickListener(this);
        mLetgoContactBtn.setOnClickListener(this);
        mLetgoWhoteContactBtn.setOnClickListener(this);
    }

    public void initView() {
        // ONLY_WHITE is the default when nothing is stored yet. A stored value outside 0..2 leaves
        // all three boxes unchecked.
        int value = SharedPrefsManager.getInstance().getInt(this, "antispam_settings", "time_block_rule", ONLY_WHITE);

        // At most one box ends up checked, because the stored value can equal only one constant.
        mLetgoWhite.setChecked((value == ONLY_WHITE) ? true : false);
        mLetgoContact.setChecked((value == ONLY_CONTACT) ? true : false);
        mLetgoWhiteContact.setChecked((value == ONLY_WHITE_AND_CONTACT) ? true : false);
    }

    public void onClick(View v) {
        if (v == mBackBtn) {
            finish();
        } else if (v == mLetgoWhiteBtn) {
            mLetgoWhite.setChecked(true);
            mLetgoContact.setChecked(false);
            mLetgoWhiteContact.setChecked(false);
            // The box was checked on the line above, so isChecked() is true here and the last
            // argument sent is "1".
            StatisticsReporter.reportCommand(7008, 1, "14", (mLetgoWhite.isChecked() ? "1" : "2"));
            // The mode is written on every row click, even when it already holds the same value.
            SharedPrefsManager.getInstance().putInt(this, "antispam_settings", "time_block_rule", ONLY_WHITE);
        } else if (v == mLetgoContactBtn) {
            mLetgoWhite.setChecked(false);
            mLetgoContact.setChecked(true);
            mLetgoWhiteContact.setChecked(false);
            StatisticsReporter.reportCommand(7008, 1, "15", (mLetgoContact.isChecked() ? "1" : "2"));
            SharedPrefsManager.getInstance().putInt(this, "antispam_settings", "time_block_rule", ONLY_CONTACT);
        } else if (v == mLetgoWhoteContactBtn) {
            mLetgoWhite.setChecked(false);
            mLetgoContact.setChecked(false);
            mLetgoWhiteContact.setChecked(true);
            StatisticsReporter.reportCommand(7008, 1, "16", (mLetgoWhiteContact.isChecked() ? "1" : "2"));
            SharedPrefsManager.getInstance().putInt(this, "antispam_settings", "time_block_rule", ONLY_WHITE_AND_CONTACT);
        }
    }


}
