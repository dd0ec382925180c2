/*
 * A base fragment for a swipe-to-delete list backed by a BaseAdapter that the subclass creates.
 * onCreate both creates the adapter and starts the load task, so loading can begin before any view
 * exists. initViews later binds that adapter and a DeleteMenuCreator to the SwipeMenuListView.
 * Results arrive as messages through the handler built around this MessageListener. handleMessage
 * edits blackItems, trustItems or contacts and calls notifyDataSetChanged. onDestroyView cancels
 * both tasks and clears pending messages.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.modules.markapi.MessageListener;
import com.baidu.mobileguardian.antispam.modules.markapi.RecordItem;
import com.baidu.mobileguardian.antispam.modules.markapi.WeakHandler;
import com.baidu.mobileguardian.swipemenu.SwipeMenuListView;

import java.util.ArrayList;

public abstract class BaseSwipeListFragment extends Fragment implements View.OnClickListener, MessageListener {

    protected Context context;

    protected View rootView;

    protected Handler handler;

    protected Activity activity;

    // 滑动ListView
    protected SwipeMenuListView listView;

    protected BaseAdapter adapter;

    //无数据时ListView背景显示
    protected TextView noItemText;

    //提前加载的异步任务
    protected AsyncTask<Void, Void, Void> loadTask;

    //延缓加载的异步任务
    protected AsyncTask<Void, Void, Void> secondTask;

    //无数据时ListView背景显示
    protected ImageView logoView;

    protected ArrayList<RecordItem> blackItems = new ArrayList<RecordItem>();
    protected ArrayList<RecordItem> trustItems = new ArrayList<RecordItem>();

    // 联系人数据缓存
    protected ArrayList<BlockItem> contacts = new ArrayList<BlockItem>();


    public BaseSwipeListFragment() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new WeakHandler(this);
        activity = getActivity();
        context = activity.getApplicationContext();

        // getContext() is passed here, while the context field holds the application context. The
        // adapter exists before any view is inflated.
        adapter = createAdapter(getContext());

        // loadTask is null only on first creation or after onDestroyView reset it, which keeps a
        // second load from starting.
        if (loadTask == null) {
            loadTask = createLoadTask(activity,adapter);
            if(loadTask!=null){
                loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    protected abstract AsyncTask<Void, Void, Void>  createLoadTask(Activity activity,BaseAdapter adapter);

    protected abstract BaseAdapter createAdapter(Context context);

    protected abstract AsyncTask<Void, Void, Void>  createExtraTask(Activity activity,BaseAdapter adapter);

    // 实现MessageListener中handleMessage方法
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 12200: {
                RecordItem item = (RecordItem) msg.getData().getSerializable("OnebyOne");
                if (item != null) {
                    blackItems.add(item);
                } else {
                    int num = msg.getData().getInt("index");
                    if (num >= 0 && blackItems.size() > num) {
                        // With no item, an index in range raises that entry's level by one; for
                        // example, index 0 bumps the first black item. Any other index is ignored.
                        blackItems.get(num).level++;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            }

            case 12400: {
                RecordItem item = (RecordItem) msg.getData().getSerializable("OnebyOne");
                if (item != null) {
                    trustItems.add(item);
                }
                adapter.notifyDataSetChanged();
                break;
            }

            case 12600: {
                ArrayList<BlockItem> contactList = (ArrayList<BlockItem>) msg.getData().getSerializable("contactList");
                // A null list keeps the old contacts, but the adapter is still notified.
                if (contactList != null) {
                    contacts.clear();
                    contacts.addAll(contactList);
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case 12800:
                // Starts the extra task once. A null result from createExtraTask leaves secondTask
                // null, so a later 12800 tries again.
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
                // num must index an existing entry; removing it shifts later items down by one.
                if (item != null) {
                    blackItems.set(num, item);
                } else {
                    blackItems.remove(num);

                }
                adapter.notifyDataSetChanged();
                break;
            }
            case 13000: {
                RecordItem item = (RecordItem) msg.getData().getSerializable("OnebyOne");
                int num = msg.getData().getInt("index");
                // A null item is stored as it is, replacing the entry at num.
                trustItems.set(num, item);
                adapter.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.antispam_swape_list_view, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    protected void initViews() {
        listView = (SwipeMenuListView) findViewById(R.id.antispam_listview_black);
        logoView = (ImageView)findViewById(R.id.no_trust_risk_logo);
        noItemText = (TextView)findViewById(R.id.no_item_text);
        // adapter在子类中创建
        if (adapter != null) {
            listView.setmLastItemContral(true);
            listView.setAdapter(adapter);
            // DeleteMenuCreator reads context and dpToPx from this fragment; both are usable once
            // onCreate has run.
            DeleteMenuCreator creator = new DeleteMenuCreator(this);
            listView.setMenuCreator(creator);
        }
    }

    @Override
    public void onClick(View view) {
    }


    protected View findViewById(int id) {
        return rootView.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancel(true) may interrupt the work. Clearing the fields lets the next onCreate or 12800
        // message start new tasks.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
            loadTask = null;
        }
        if(secondTask!=null && !secondTask.isCancelled()){
            secondTask.cancel(true);
            secondTask = null;
        }
        // Removes every pending message and callback so nothing reaches handleMessage after the
        // views are destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    // dip转像素值
    int dpToPx(int dp) {
        // Example: 80 dp at a display density of 2.0 gives 160.0, and the cast truncates the float
        // result toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

}
