/*
 * Hosts a BlackListAddFragment in the blackList container and offers a floating menu with five add
 * buttons. Each button starts AntispamBlackListAddStylerActivity with an "addStyler" index from 0
 * to 4 and then collapses the menu. Tapping the contacts filter also collapses the menu, and so
 * does pressing any key while it is expanded. The fragment is added only when the container holds
 * none, so when the activity is recreated the instance the fragment manager already holds is kept
 * instead of a second one being added.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.modules.threeview.FloatingActionButton;
import com.baidu.mobileguardian.antispam.modules.threeview.FloatingActionsMenu;
import com.baidu.mobileguardian.antispam.view.AntispamBdBaseActivity;

public class AntispamSettingBlackList extends AntispamBdBaseActivity
        implements View.OnClickListener {

    //返回
    private ImageButton mBackBtn;
    /**
     * Extra key under which each add button sends its index, from 0 for fabOne to 4 for fabFiv.
     */
    private static final String mExtraStr = "addStyler";

    private FloatingActionsMenu fam;
    private FloatingActionButton fabOne;
    private FloatingActionButton fabTwo;
    private FloatingActionButton fabThr;
    private FloatingActionButton fabFor;
    private FloatingActionButton fabFiv;
    /**
     * Tapping this view only collapses the floating menu and does nothing else.
     */
    LinearLayout filter = null;

    private android.support.v4.app.FragmentManager fragmentManager;

    public AntispamSettingBlackList() {
        // Touches the injection hook class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.antispam_setting_black_list);
        initView();
    }

    public void initView() {
        // 返回 按钮
        mBackBtn = (ImageButton) findViewById(R.id.back_btn);
        mBackBtn.setOnClickListener(this);

        //悬浮层主容器的引用Id
        fam = (FloatingActionsMenu) findViewById(R.id.addToBlackList);
        //主容器中meau项的引用id
        fabOne = (FloatingActionButton) findViewById(R.id.fab_fromCalls);
        fabTwo = (FloatingActionButton) findViewById(R.id.fab_fromContacts);
        fabThr = (FloatingActionButton) findViewById(R.id.fab_fromLabels);
        fabFor = (FloatingActionButton) findViewById(R.id.fab_fromLocations);
        fabFiv = (FloatingActionButton) findViewById(R.id.fab_fromUseDefine);

        fabOne.setOnClickListener(this);
        fabTwo.setOnClickListener(this);
        fabThr.setOnClickListener(this);
        fabFor.setOnClickListener(this);
        fabFiv.setOnClickListener(this);

        //通讯录筛选
        filter = (LinearLayout) findViewById(R.id.contacts_filter);
        filter.setOnClickListener(this);

        // A new BlackListAddFragment is made when the blackList container holds none yet and handed to the
        // transaction with the blackList container id.
        fragmentManager = getSupportFragmentManager();// 加载fragment
        if (fragmentManager.findFragmentById(R.id.blackList) == null) {
            android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            BlackListAddFragment blacklistlstfragment = new BlackListAddFragment();

            // commit() schedules the transaction instead of running it at once, so the fragment is
            // attached after this call returns.
            fragmentTransaction.add(R.id.blackList, blacklistlstfragment);
            fragmentTransaction.commit();
        }
        //为主容器桶栈监听器
        fam.setOnFloatingActionsMenuUpdateListener(new BlackListVisibilityListener(this));

    }

    @Override
    public void onClick(View view) {
        if (view == mBackBtn) {
            finish();
        } else if (view == filter) {
            // Tapping outside the menu on the filter area closes an open menu without starting
            // anything.
            fam.collapse();
        } else if (view == fabOne) {
            // Every add button opens the same activity and differs only in the index sent. fam.collapse()
            // runs after each start.
            Intent mToAddBlackListOne = new Intent(AntispamSettingBlackList.this, AntispamBlackListAddStylerActivity.class);
            // The index sent here selects the add flow in the started activity, and the other
            // buttons send 1 through 4 in the same way.
            mToAddBlackListOne.putExtra(mExtraStr, 0);
            this.startActivity(mToAddBlackListOne);
            fam.collapse();
        } else if (view == fabTwo) {
            Intent mToAddBlackListTwo = new Intent(AntispamSettingBlackList.this, AntispamBlackListAddStylerActivity.class);
            mToAddBlackListTwo.putExtra(mExtraStr, 1);
            this.startActivity(mToAddBlackListTwo);
            fam.collapse();
        } else if (view == fabThr) {
            Intent mToAddBlackListThr = new Intent(AntispamSettingBlackList.this, AntispamBlackListAddStylerActivity.class);
            mToAddBlackListThr.putExtra(mExtraStr, 2);
            this.startActivity(mToAddBlackListThr);
            fam.collapse();
        } else if (view == fabFor) {
            Intent mToAddBlackListFor = new Intent(AntispamSettingBlackList.this, AntispamBlackListAddStylerActivity.class);
            mToAddBlackListFor.putExtra(mExtraStr, 3);
            this.startActivity(mToAddBlackListFor);
            fam.collapse();
        } else if (view == fabFiv) {
            Intent mToAddBlackListFiv = new Intent(AntispamSettingBlackList.this, AntispamBlackListAddStylerActivity.class);
            mToAddBlackListFiv.putExtra(mExtraStr, 4);
            this.startActivity(mToAddBlackListFiv);
            fam.collapse();
        }
    }

    /**
     * While fam.isExpanded() is true, every key is consumed after fam.collapse() and never reaches the default
     * handling, not only the back key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (fam.isExpanded()) {
            fam.collapse();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
