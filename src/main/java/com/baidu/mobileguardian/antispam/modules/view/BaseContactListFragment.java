/*
 * Lists contacts in a RecyclerView grouped by index letter, with a side letter bar that scrolls to
 * a group. Subclasses supply the loading: initViews starts the task from createLoadTask once, and
 * message 12800 starts the task from createExtraTask. Results arrive as messages through the
 * handler, which is built around this MessageListener. handleMessage then changes blackItems,
 * trustItems or contactGroups and calls adapter.refresh(). onDestroyView cancels both tasks and
 * drops pending messages.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.modules.markapi.MessageListener;
import com.baidu.mobileguardian.antispam.modules.markapi.RecordItem;
import com.baidu.mobileguardian.antispam.modules.markapi.WeakHandler;
import com.baidu.mobileguardian.antispam.modules.recycleview.ItemDividerDecoration;
import com.baidu.mobileguardian.antispam.modules.recycleview.NavView;
import com.baidu.mobileguardian.antispam.modules.recycleview.RecycleContactAdapter;
import com.baidu.mobileguardian.antispam.modules.recycleview.RecycleSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public abstract class BaseContactListFragment extends Fragment implements View.OnClickListener, MessageListener, RecycleSelectListener {

    protected Context context;

    protected View rootView;

    protected Handler handler;

    protected Activity activity;

    /**
     * 27 entries: A to Z followed by "#". The same letters serve as the section list given to the
     * adapter and as the letters drawn by NavView.
     */
    private String[] indexLetters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * Set in initViews to a fixed-size list over indexLetters. Message 12600 passes it to
     * adapter.setData, so it must be set before that message arrives.
     */
    protected List<String> sections;

    protected RecyclerView recyclerView;

    protected RecycleContactAdapter adapter;

    //无数据时ListView背景显示
    protected TextView emptyText;

    //提前加载的异步任务
    protected AsyncTask<Void, Void, Void> loadTask;

    //延缓加载的异步任务
    protected AsyncTask<Void, Void, Void> secondTask;

    //无数据时ListView背景显示
    protected ImageView logoView;

    /**
     * These lists are changed here only in handleMessage, and each change is followed by
     * adapter.refresh().
     */
    protected ArrayList<RecordItem> blackItems = new ArrayList<RecordItem>();
    protected ArrayList<RecordItem> trustItems = new ArrayList<RecordItem>();

    // 联系人数据缓存
    protected HashMap<String,List<BlockItem>> contactGroups = new HashMap<String,List<BlockItem>>();

    protected ArrayList<BlockItem> contacts = new ArrayList<BlockItem>();

    public BaseContactListFragment() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler exists from onCreate, while adapter is set only in initViews. Senders must
        // therefore not deliver the messages below before the view is created.
        handler = new WeakHandler(this);
        activity = getActivity();
        // getActivity() must be non-null here, which holds while the fragment is attached.
        context = activity.getApplicationContext();
    }

    // 实现MessageListener中handleMessage方法
    @Override
    public void handleMessage(Message msg) {
        // Each case reads its Bundle: "OnebyOne" carries a serialized RecordItem and "index" a
        // list position.
        switch (msg.what) {
            case 12200: {
                RecordItem item = (RecordItem) msg.getData().getSerializable("OnebyOne");
                if (item != null) {
                    blackItems.add(item);
                } else {
                    int num = msg.getData().getInt("index");
                    if (num >= 0 && blackItems.size() > num) {
                        blackItems.get(num).level++;
                    }
                }
                adapter.refresh();
                break;
            }

            case 12400: {
                RecordItem item = (RecordItem) msg.getData().getSerializable("OnebyOne");
                if (item != null) {
                    trustItems.add(item);
                }
                adapter.refresh();
                break;
            }

            case 12600: {
                HashMap<String,List<BlockItem>> groups = (HashMap<String,List<BlockItem>>) msg.getData().getSerializable("contactList");
                // A non-null map replaces contactGroups entirely while holding its lock. If the
                // map is absent, the previous groups are handed to setData again.
                if (groups != null) {
                    synchronized (contactGroups){
                        contactGroups.clear();
                        contactGroups.putAll(groups);
                    }

                }
                adapter.setData(contactGroups,sections);
                adapter.refresh();
                break;
            }
            case 12800:
                // Only the first 12800 creates the extra task, and later ones are ignored while
                // secondTask is set. If createExtraTask returns null, secondTask stays null and a
                // later 12800 tries again.
                if(secondTask==null){
                    secondTask = createExtraTask(activity,adapter);
                    if(secondTask!=null){
                        secondTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
                break;
            case 12900: {
                RecordItem item = (RecordItem) msg.getData().getSerializable("OnebyOne");
                int num = msg.getData().getInt("index");
                // A non-null item replaces the entry at num; a null one removes it and shifts
                // later entries down by one. In both cases num must be a valid index.
                if (item != null) {
                    blackItems.set(num, item);
                } else {
                    blackItems.remove(num);

                }
                adapter.refresh();
                break;
            }
            case 13000: {
                RecordItem item = (RecordItem) msg.getData().getSerializable("OnebyOne");
                int num = msg.getData().getInt("index");
                // Unlike 12900, a null item here is stored as it is at that index.
                trustItems.set(num, item);
                adapter.refresh();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.antispam_contact_recycle_listview, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    protected void initViews() {
        recyclerView = (RecyclerView) findView(R.id.antispam_recycle_listview);
        logoView = (ImageView) findView(R.id.no_trust_risk_logo);
        emptyText = (TextView) findView(R.id.no_item_text);
        adapter = new RecycleContactAdapter(activity.getApplicationContext());
        // Runs before setAdapter, so the new LinearLayoutManager is in place when the adapter
        // attaches.
        this.setupRecyclerView(recyclerView);
        sections = getIndexLetters();
        recyclerView.addItemDecoration(new ItemDividerDecoration(
                getResources().getDrawable(R.drawable.antispam_recycle_contact_division)));
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
        NavView navView = (NavView) findView(R.id.nav_id);
        navView.setIndexLetters(sections);
        navView.invalidate();
        // Letter taps go to ContactNavListener, which asks the adapter for the first position of
        // that letter.
        navView.setNavListener(new ContactNavListener(this));
        adapter.setSelectListener(this);
        // onDestroyView resets loadTask to null only if the task was not already cancelled. A
        // recreated view therefore reloads unless the old task was cancelled elsewhere.
        if (loadTask == null) {
            loadTask = createLoadTask(activity,adapter);
            if(loadTask!=null){
                loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }

    }

    /**
     * May return null, in which case initViews starts nothing.
     */
    protected abstract AsyncTask<Void, Void, Void>  createLoadTask(Activity activity,RecyclerView.Adapter adapter);

    /**
     * May return null; message 12800 then leaves secondTask unset.
     */
    protected abstract AsyncTask<Void, Void, Void>  createExtraTask(Activity activity,RecyclerView.Adapter adapter);

    @Override
    public void onClick(View view) {
    }

    protected View findView(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancel(true) may interrupt the running work. Resetting each field to null lets the next
        // initViews or 12800 message create a fresh task.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
            loadTask = null;
        }
        if(secondTask!=null && !secondTask.isCancelled()){
            secondTask.cancel(true);
            secondTask = null;
        }
        // Drops all pending messages and callbacks, so none reach handleMessage after the views
        // are gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Replaces any layout manager with a new vertical LinearLayoutManager. The first visible position
     * read from the old one, or 0 if there was none, is scrolled to afterwards. An
     * existing manager must be a LinearLayoutManager or the cast fails.
     */
    public void setupRecyclerView(RecyclerView recyclerView) {
        int resId = 0;
        if (recyclerView.getLayoutManager() != null) {
            resId = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        recyclerView.scrollToPosition(resId);
    }

    private List<String> getIndexLetters(){
        // Arrays.asList returns a view over the array, not a copy, and it cannot grow or shrink.
        return Arrays.asList(indexLetters);
    }

}
