/*
 * Shows the files directly inside one directory as a list, under a title bar that carries a module
 * name. The path, name and invalid-day count come from the launching intent's extras. The path is
 * displayed with the storage root stripped from it, and a TrashListAdapter loads that directory.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.CacheCleaner;
import com.baidu.mobileguardian.common.view.BdBaseActivity;

public class GarbageDetailActivity extends BdBaseActivity {

    public static final String PATH_KEY = "path";

    public static final String NAME_KEY = "name";

    public static final String INVALID_KEY = "invalid_day";

    private String mRootPath;

    private View mTitleBar;

    private ListView mList;

    private TrashListAdapter mAdapter;

    private TextView mFilePath;

    private String mModuleName;

    private int mInvalidDay;

    public GarbageDetailActivity() {
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras returns null when the intent carries no extras, so callers must always supply
        // these keys; a missing int key reads as 0.
        Bundle launchArgs = getIntent().getExtras();
        mRootPath = launchArgs.getString(PATH_KEY);
        mModuleName = launchArgs.getString(NAME_KEY);
        mInvalidDay = launchArgs.getInt(INVALID_KEY);

        setContentView(R.layout.activity_cache_detail);
        initView();
        initData();
    }

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        ((TextView) mTitleBar.findViewById(R.id.menu_title)).setText(mModuleName);
        ImageButton backBtn = (ImageButton) mTitleBar.findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new BackClickListener(this));
        ((TextView) mTitleBar.findViewById(R.id.menu_title)).setText(mModuleName);
        mList = (ListView) findViewById(R.id.detail_listv);

        mFilePath = (TextView) findViewById(R.id.file_path_tv);
        String cacheRoot = CacheCleaner.getStoragePath();
        // Removes every occurrence of the storage root, so with a root of /sdcard,
        // /sdcard/app/cache is displayed as /app/cache.
        mFilePath.setText(mRootPath.replace(cacheRoot, ""));
        // The adapter reads the directory inside its constructor, on this thread.
        mAdapter = new TrashListAdapter(getApplicationContext(), mRootPath, mInvalidDay);
        mList.setAdapter(mAdapter);
    }

    private void initData() {
        
    }

}
