/*
 * Base list screen that keeps three in-memory lists (suspicious items, pending items and contacts)
 * and renders them through an adapter a subclass builds. Subclasses also supply the background
 * tasks that fill and re-sync the lists; onCreate starts the load task, and later changes arrive
 * as Messages whose what code picks which list to edit before the adapter is notified.
 * onDestroyView cancels both tasks and drops queued messages, and setAutoLoad(false) only counts
 * when called before onCreate.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.modules.markapi.MessageListener;
import com.baidu.mobileguardian.antispam.modules.markapi.RecordItem;
import com.baidu.mobileguardian.antispam.modules.markapi.WeakHandler;

import java.util.ArrayList;

/**
 * 可疑来电列表抽象类
 */
public abstract class BaseStrangeCallFragment extends Fragment implements
        View.OnClickListener, MessageListener {
    /** 可疑信息列表 */
    protected ArrayList<RecordItem> items = new ArrayList<RecordItem>();
    /** 联系人列表 */
    protected ArrayList<BlockItem> contactList = new ArrayList<BlockItem>();
    /** 处理中列表 */
    protected ArrayList<RecordItem> pendingItems = new ArrayList<RecordItem>();

    /** 可疑信息listview */
    protected ListView listView;
    /** 可疑信息无数据占位 */
    protected TextView noItemText;
    /** 可疑信息无数据占位-电话 */
    protected TextView noItemCallText;
    /** 权限获取按钮 */
    protected Button permissionButton;
    /** 可疑信息无数据logo占位 */
    protected ImageView logoView;
    protected BaseAdapter adapter;
    /**
     * WeakHandler built around this fragment in onCreate and emptied in onDestroyView.
     */
    protected Handler handler;

    /** 数据加载asynctask */
    protected AsyncTask<Void, Void, Void> loadTask;
    /** 刷新数据asynctask */
    protected AsyncTask<Void, Void, Void> refreshTask;
    /** 是否自动加载 */
    private boolean autoLoad = true;

    /** 关联activity */
    protected Activity activity;
    protected Context appContext;
    /** 根view */
    protected View rootView;

    public BaseStrangeCallFragment() {
        super();
    }

    /**
     * May return null, in which case no load runs; a returned task is started here on the thread
     * pool, not by the subclass.
     */
    protected abstract AsyncTask<Void, Void, Void> createLoadTask(Activity act,
            BaseAdapter adapter);

    /**
     * Called for each 12800 message; null is allowed and simply leaves no refresh running.
     */
    protected abstract AsyncTask<Void, Void, Void> createRefreshTask(Activity act,
            BaseAdapter adapter);

    protected abstract BaseAdapter createAdapter(Context context);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new WeakHandler(this);
        activity = getActivity();
        // getActivity() is dereferenced here, so the fragment must be attached when onCreate runs.
        appContext = activity.getApplicationContext();
        adapter = createAdapter(getContext());
        // The null check keeps a task that is still referenced from being started a second time.
        if (loadTask == null && autoLoad) {
            loadTask = createLoadTask(activity, adapter);
            if (loadTask != null) {
                loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * 处理handler接收的消息
     *
     * @param msg
     */
    @Override
    public void handleMessage(Message msg) {
        // Cases 12200, 12400, 12600 and 13000 always notify the adapter, 12900 only when its index
        // is in range, and 12800 never.
        switch (msg.what) {
        case 12200:
            RecordItem changeItem = (RecordItem) msg.getData().getSerializable(
                    "OnebyOne");
            if (changeItem != null) {
                items.add(changeItem);
            } else {
                // Bundle.getInt returns 0 for a missing key, so a message with neither an item nor
                // an index raises the level of the first row.
                int position = msg.getData().getInt(
                        "index");
                if (position >= 0 && items.size() > position) {
                    items.get(position).level += 1;
                }
            }
            adapter.notifyDataSetChanged();
            break;
        case 12400:
            RecordItem changeItem1 = (RecordItem) msg.getData()
                    .getSerializable("OnebyOne");
            if (changeItem1 != null) {
                pendingItems.add(changeItem1);
            }
            adapter.notifyDataSetChanged();
            break;
        case 12600:
            // 获取通讯录之后刷新列表
            @SuppressWarnings("unchecked")
            ArrayList<BlockItem> tmpList = (ArrayList<BlockItem>) msg.getData()
                    .getSerializable(
                    "contactList");
            // A missing list keeps the old contacts rather than clearing them.
            if (tmpList != null) {
                contactList.clear();
                contactList.addAll(tmpList);
            }
            adapter.notifyDataSetChanged();
            break;
        case 12800:
            // After a cancel the field is null, so the check below builds a new task; a task that
            // was already cancelled but is still referenced keeps the field non-null and no new
            // task starts.
            if (refreshTask != null && !refreshTask.isCancelled()) {
                refreshTask.cancel(true);
                refreshTask = null;
            }

            if (refreshTask == null) {
                // 正在运行的refreshTask为空时同步list
                refreshTask = createRefreshTask(activity,
                        adapter);
                if (refreshTask != null) {
                    refreshTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }

            break;
        case 12900:
            // 更新可疑信息
            // 逐条刷新
            RecordItem changeItem2 = (RecordItem) msg.getData()
                    .getSerializable("OnebyOne");
            // Replacement keeps row order; a null item removes the row instead, shifting later
            // indexes down by one, and an index outside 0..size-1 is ignored without a refresh.
            int position = msg.getData().getInt("index");
            if (position >= 0 && position < items.size()) {
                if (changeItem2 != null) {
                    items.set(position, changeItem2);
                } else {
                    items.remove(position);
                }
                adapter.notifyDataSetChanged();
            }
            break;
        case 13000:
            // 更新处理中信息
            // 逐条刷新临时list
            RecordItem changeItem3 = (RecordItem) msg.getData()
                    .getSerializable("OnebyOne");
            int position1 = msg.getData().getInt("index");
            // Unlike 12900, a null item is stored as null at that slot rather than removing the
            // row.
            if (position1 >= 0 && position1 < pendingItems.size()) {
                pendingItems.set(position1, changeItem3);
            }
            adapter.notifyDataSetChanged();
            break;
        default:
            break;
        }
    }

    /**
     * Read only in onCreate, so it must be set before the fragment is created to stop the
     * automatic load.
     */
    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept so findViewById can search it; attachToRoot is false because the fragment manager
        // adds the view to the container.
        rootView = inflater.inflate(R.layout.antispam_strange_call_list, container,
                false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after rootView is set, so subclass overrides of initViews can use findViewById.
        initViews();
    }

    protected void initViews() {
        listView = (ListView) findViewById(R.id.antispam_listview);
        logoView = (ImageView) findViewById(R.id.no_trust_risk_logo);
        noItemText = (TextView) findViewById(R.id.no_item_text);
        permissionButton = (Button) findViewById(R.id.openPermissionBtn);
        noItemCallText = (TextView) findViewById(R.id.no_item_text_call);

        // With no adapter the list is left unbound and no click listeners are set.
        if (adapter != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(getItemClickListener());
            listView.setOnItemLongClickListener(getItemLongClickListener());
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the subclass hook each time the fragment comes back to the foreground.
        updateSelectedItem();
    }

    /**
     * Refreshes the row picked last, when the user comes back from its detail page. Fragments
     * that track a selection override it.
     */
    public void updateSelectedItem() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both tasks are cancelled with interrupt and their fields cleared, so a later 12800
        // message builds a fresh refresh task.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
            loadTask = null;
        }

        if (refreshTask != null && !refreshTask.isCancelled()) {
            refreshTask.cancel(true);
            refreshTask = null;
        }

        // A null token removes every queued callback and message, so nothing queued is delivered
        // after the view is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Only valid after onCreateView; before that rootView is null.
     */
    protected View findViewById(int id) {
        return rootView.findViewById(id);
    }

    /**
     * Uses the adapter itself as the listener when it implements the interface; otherwise null,
     * which leaves the list with no listener.
     */
    protected OnItemClickListener getItemClickListener() {
        OnItemClickListener listener = null;
        if (adapter instanceof OnItemClickListener) {
            listener = (OnItemClickListener) adapter;
        }
        return listener;
    }

    protected OnItemLongClickListener getItemLongClickListener() {
        OnItemLongClickListener listener = null;
        if (adapter instanceof OnItemLongClickListener) {
            listener = (OnItemLongClickListener) adapter;
        }
        return listener;
    }

}
