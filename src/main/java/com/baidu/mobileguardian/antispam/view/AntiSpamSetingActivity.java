/*
 * Settings screen that shows its layout and passes tab changes on the R.id.antispamset_tabbtn
 * radio group to an AntiSpamTabListener built with this activity.
 */
package com.baidu.mobileguardian.antispam.view;

import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.baidu.mobileguardian.antispam.R;

public class AntiSpamSetingActivity extends AppCompatActivity{
    FragmentManager fragmentManager;
    Context mctx;
    private RadioGroup radioGroup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mctx=this.getApplicationContext();
        setContentView(R.layout.activity_anti_spam_seting);
        fragmentManager = this.getFragmentManager();
        radioGroup = (RadioGroup) findViewById(R.id.antispamset_tabbtn);
        // Only changes made after this call reach the listener; a button already checked by the
        // layout does not fire it.
        radioGroup.setOnCheckedChangeListener(new com.baidu.mobileguardian.antispam.view.AntiSpamTabListener(AntiSpamSetingActivity.this));
    }

}
