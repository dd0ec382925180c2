/*
 * Shows the total size reported by DeepCleanManager and, when the chosen category still holds
 * trash, a row for it with an icon, count text, size and action button. Module type, content type
 * and from-action are copied from the host in onActivityCreated, so the host must be a
 * DCFragmentParentActivity. The button relaunches the module content screen with those values and
 * the last-anchor flag set, then finishes the host.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.modules.deepclean.trash.CategoryItem;
import com.baidu.mobileguardian.modules.deepclean.trash.TrashCategory;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanReporter;
import com.baidu.mobileguardian.modules.deepclean.trash.category.TrashTypeUtils;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;

public class DCDisposePanelFragment extends Fragment implements View.OnClickListener {

    private TextView totalSizeText;

    private View resultContainer;

    private ImageView iconView;

    private TextView titleText;

    private TextView detailSizeText;

    private Button actionButton;

    /**
     * This and the next two fields stay at 0 and null until readActivityState runs in
     * onActivityCreated; onClick relies on them.
     */
    private int moduleType;

    private int contentType;

    private String fromAction;

    public DCDisposePanelFragment() {
        // keeps a reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dc_fg_dispose_panel, container, false);

        totalSizeText = (TextView) view.findViewById(R.id.total_size);
        resultContainer = view.findViewById(R.id.dispose_result_fragment);
        iconView = (ImageView) view.findViewById(R.id.item_icon);
        titleText = (TextView) view.findViewById(R.id.item_title);
        detailSizeText = (TextView) view.findViewById(R.id.item_detail_size);
        actionButton = (Button) view.findViewById(R.id.action);
        actionButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        readActivityState();

        // 已清理垃圾总共XX
        long total = DeepCleanManager.getInstance().getTotalSize();
        String[] ss = SizeFormatter.formatSize(total);
        totalSizeText.setText(getString(R.string.deep_clean_result_total_clean, ss[0], ss[1]));

        // When no handler matches, resultContainer keeps the visibility set in the layout.
        CategoryItem item = DeepCleanManager.getScanPresenter(getActivity()).getHandler(moduleType);
        if (item != null) { // 查找content type对应的TrashCategory
            TrashCategory category = item.findCategory(contentType);
            if (category != null && category.getSize() != 0) { // 找到之后需要有trash数据，有些类型可能无数据
                resultContainer.setVisibility(View.VISIBLE);

                // 设置对应TrashCategory信息
                iconView.setImageResource(TrashTypeUtils.getTrashIconRes(contentType));

                titleText.setText(TrashTypeUtils.getTrashCountText(getActivity().
                        getApplicationContext(), contentType, category.getCount()));

                String[] sizes = SizeFormatter.formatSize(category.getSize());
                // Joins the two formatted size parts with no separator.
                detailSizeText.setText(String.format("%s%s", sizes[0], sizes[1]));

                actionButton.setText(TrashTypeUtils.getTrashSizeText(getActivity().getApplicationContext(), contentType));

                // A stat id of -1 sends no report; id 8013 sends the path-clicked event, and every
                // other id sends item-done.
                int type = TrashTypeUtils.getTrashStatId(contentType);
                if (type != -1) {
                    if (type == 8013) {
                        DeepCleanReporter.reportPathClicked();
                    } else {
                        DeepCleanReporter.reportItemDone(type);
                    }
                }
            } else {
                // 不存在对应类别数据，则隐藏本区域
                resultContainer.setVisibility(View.GONE);
            }
        }

    }

    private void readActivityState() {
        // The cast throws ClassCastException if the fragment sits in any other activity.
        DCFragmentParentActivity parent = (DCFragmentParentActivity) getActivity();
        moduleType = parent.getModuleType();
        contentType = parent.getContentType();
        fromAction = parent.getFromAction();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action:
                // Content type 512 sends its own report; other types report by stat id unless the
                // id is -1.
                if (contentType == 512) {
                    DeepCleanReporter.reportTipShown();
                } else {
                    int type = TrashTypeUtils.getTrashStatId(contentType);
                    if (type != -1) {
                        DeepCleanReporter.reportItemFail(type);
                    }
                }
                Intent intent = new Intent("com.baidu.mobileguardian.action.STATE_DEEP_CLEAN_MODULE_CONTENT");
                intent.putExtra("deep_clean_module_type", moduleType);
                intent.putExtra("deep_clean_content_type", contentType);
                intent.putExtra("deep_clean_content_from", fromAction);
                // DCContentActivity stores this flag as mUseLastAnchor.
                intent.putExtra("deep_clean_use_last_anchor", true);
                intent.setPackage(getActivity().getPackageName());
                startActivity(intent);
                // Finishes the host after starting the content screen, so the host does not stay
                // beneath it.
                getActivity().finish();
                break;
            default:
                break;
        }
    }

}
