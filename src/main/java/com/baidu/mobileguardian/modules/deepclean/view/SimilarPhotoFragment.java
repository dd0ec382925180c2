/*
 * Fragment that lists similar-photo groups in a ListView through DCGroupAdapter. onCreateView
 * inflates the list and listens for scrolling. onActivityCreated computes the column width and
 * then creates the adapter. bindModule passes grouped results to the adapter and, when the
 * activity asks for it, scrolls back to the saved position. Each scroll state change stores the
 * first visible position in shared preferences, and onDestroyView releases the adapter's
 * resources.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ListView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.sharedprefs.SharedPrefsManager;
import com.baidu.mobileguardian.common.utils.ApplicationUtils;
import com.baidu.mobileguardian.common.utils.DensityUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.result.CleanResultBase;
import com.baidu.mobileguardian.modules.deepclean.trash.result.GroupedImageResult;

/**
 * 相似照片内容
 */
public class SimilarPhotoFragment extends DCContentFragment
        implements AbsListView.OnScrollListener {

    /**
     * ListView
     */
    private ListView listView;

    /**
     * List Adapter
     */
    private DCGroupAdapter adapter = null;

    /**
     * 每一列的宽度
     */
    int columnWidth;
    /**
     * Source action read from the hosting DCContentActivity when the list is set up.
     */
    String fromAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_dc_content_image_listview, container, false);
        initListView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Computed before setupList creates the adapter.
        computeColumnWidth();
        // 加载数据
        setupList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // adapter is only created in onActivityCreated, so it must have run before this.
        adapter.releaseAdapters();
    }

    /**
     * 计算每一列的宽度
     */
    private void computeColumnWidth() {

        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point windowsSize = new Point();
        display.getSize(windowsSize);
        int width = windowsSize.x;
        // Three columns separated by four 4dp gaps. Example: a 1080px wide screen at density 3
        // gives (1080 - 4 * 12) / 3 = 344px.
        columnWidth = (width - DensityUtils.dipToPx(getActivity(), 4) * 4) / 3;
    }

    /**
     * 初始化List视图
     */
    private void initListView(View parent) {

        listView = (ListView) parent.findViewById(R.id.dc_content_photolist);
        listView.setOnScrollListener(this);
    }

    /**
     * 数据并显示列表
     */
    private void setupList() {

        fromAction = ((DCContentActivity) this.getActivity()).getFromAction();
        adapter = new DCGroupAdapter(this, null);
        listView.setAdapter(adapter);
    }

    @Override
    public void onContentChanged() {
    }

    @Override
    public void refreshContent() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bindModule(CleanResultBase data) {

        // Other result types are ignored, but the scroll anchor is still restored below.
        if (data instanceof GroupedImageResult) {
            GroupedImageResult moduleData = (GroupedImageResult) data;
            if (adapter != null) {
                adapter.setGroups(moduleData.getGroups());
            }
        }

        /**
         * 展示扫描结果之后，需要滚动至重新记录的anchor
         */
        restoreScrollAnchor();
    }

    @Override
    public void setEditable(boolean isEditable) {
        if (adapter != null) {
            // Selection is the inverse of the edit flag.
            adapter.setSelectable(!isEditable);
        }
    }

    /**
     * 展示扫描结果之后，需要滚动至重新记录的anchor
     */
    private void restoreScrollAnchor() {
        DCContentActivity parent = (DCContentActivity) getActivity();

        if (null != parent && parent.isUseLastAnchor()) {
            // When nothing has been saved, the anchor defaults to position 0, the top of the list.
            listView.setSelection(loadScrollAnchor());
        }
    }

    private int loadScrollAnchor() {
        return SharedPrefsManager.getInstance().getInt(ApplicationUtils.getApplicationContext(), "history_opt_anchor_file", "similar_pic_list_anchor", 0);
    }

    private void saveScrollAnchor() {
        SharedPrefsManager.getInstance().putInt(ApplicationUtils.getApplicationContext(), "history_opt_anchor_file", "similar_pic_list_anchor", listView.getFirstVisiblePosition());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Log.d("DCSimilarPhoto", "on scroll state change. first visible item " + listView.getFirstVisiblePosition());
        // Saved on every state change, including the start of a scroll, so the anchor follows the
        // latest first visible row.
        saveScrollAnchor();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
