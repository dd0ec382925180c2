/*
 * Shows the stored block entries in a swipe list and publishes them to BlockCache. On each
 * onResume the list is cleared, refilled from six ContentBlockStore sources, redrawn and handed to
 * the cache, where ReloadTask reads it into owner.blockItems to grey out picker rows. The logo
 * image is shown only while the list is empty.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.modules.markapi.AdListSource;
import com.baidu.mobileguardian.antispam.modules.usermark.BlockCache;
import com.baidu.mobileguardian.antispam.modules.usermark.ContentBlockStore;

import java.util.ArrayList;

public class BlackListAddFragment extends BaseSwipeListFragment {
    /**
     * Refilled on every onResume; this instance is the one passed to BlockCache.setRecords.
     */
    protected ArrayList<BlockItem> blackList = new ArrayList<BlockItem>();

    public BlackListAddFragment() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logoView.setImageDrawable(getResources().getDrawable(R.drawable.antispam_pic_blacklist_240x160));

        listView.setOnMenuItemClickListener(new MenuItemClickListener(this));

        listView.setOnSwipeDeleteListener(new SwipeDeleteHandler(this));
    }

    @Override
    protected BaseAdapter createAdapter(Context context) {
        return new BlockListAdapter(this, context);
    }

    /**
     * No load or extra task is supplied; the data is loaded directly in onResume.
     */
    @Override
    protected AsyncTask<Void, Void, Void> createLoadTask(Activity activity, BaseAdapter adapter) {
        return null;
    }

    @Override
    protected AsyncTask<Void, Void, Void> createExtraTask(Activity activity, BaseAdapter adapter) {
        return null;
    }

    /**
     * Entries are appended without clearing, so calling this twice doubles every entry, which is
     * why onResume clears first. An entry present in more than one source appears once per source.
     */
    public void loadBlackList(Context context) {
        AdListSource adListSource = ContentBlockStore.getInstance(context);
        blackList.addAll(adListSource.getCallRecords());
        blackList.addAll(adListSource.getTrashRecords());
        blackList.addAll(adListSource.getBlockedRecords());
        blackList.addAll(adListSource.getWhiteRecords());
        blackList.addAll(adListSource.getMarkedRecords());
        blackList.addAll(adListSource.getSmsRecords());
    }

    @Override
    public void onResume() {
        super.onResume();

        BlockCache cache = BlockCache.getInstance();
        blackList.clear();
        loadBlackList(context);
        adapter.notifyDataSetChanged();
        updateEmptyView();
        // The cache is set only after the list is full, so a picker that reloads later sees the
        // current entries.
        cache.setRecords(blackList);
    }

    public void updateEmptyView() {
        if (blackList.size() > 0) {
            logoView.setVisibility(View.INVISIBLE);
        } else {
            logoView.setVisibility(View.VISIBLE);
        }
    }

}
