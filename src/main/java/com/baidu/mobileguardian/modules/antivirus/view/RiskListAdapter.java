/*
 * Backs the scan result list with activity.mRiskList, a list shared with the activity.
 * refreshRiskList copies the presenter's risks into it and recomputes mCheckedRiskCardCount.
 * toggleRiskChecked then moves that count up or down by one per tap, and the activity's button is
 * enabled only while the count is above zero. Unchecking a risk stores its key under eType5, and
 * that stored key makes the risk start unchecked on the next refresh with a new policy. getView
 * fills each row from a RiskItem's title, icon and up to three detail strings.
 */
package com.baidu.mobileguardian.modules.antivirus.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.engine.configure.ConfigureType;
import com.baidu.mobileguardian.modules.antivirus.presenter.RiskItem;
import com.baidu.mobileguardian.modules.antivirus.reporting.ScanStatReporter;

import java.util.List;

class RiskListAdapter extends BaseAdapter {
    final AVScanMainActivity activity;
    private LayoutInflater inflater;
    /**
     * One listener serves every row; it finds the row through the holder tag set in getView.
     */
    private View.OnClickListener itemClickListener = new RiskCheckClickListener(this);
    public RiskListAdapter(AVScanMainActivity activity_) {
        activity = activity_;
        this.inflater = activity.getLayoutInflater();
        Class<Hack> hackClass = Hack.class;
    }

    void refreshRiskList(boolean isNeedStartNewPolicy) {
        List<RiskItem> riskList = activity.mAVPresenter.getRiskList();
        // The list is cleared first. If the presenter returns null, the screen shows no rows and
        // the count and button are left unchanged.
        activity.mRiskList.clear();
        if (riskList != null) {
            activity.mRiskList.addAll(riskList);

            if (isNeedStartNewPolicy) {
                activity.mCheckedRiskCardCount = 0;
                for (final RiskItem risk: riskList) {
                    // Items whose key is among the eType5 names start unchecked. Example: three
                    // risks with one key stored there give two checked risks and a count of 2.
                    risk.selected = isNotIgnored(risk.key);
                    if (risk.selected) {
                        activity.mCheckedRiskCardCount++;
                    }
                }
            }
            else {
                // The count becomes the list size, and each item's selected flag is left as it
                // was.
                activity.mCheckedRiskCardCount = activity.mRiskList.size();            
            }

            if (activity.mCheckedRiskCardCount == 0) {
                activity.setOneBtnEnabled(false);
            }
            else {
                activity.setOneBtnEnabled(true);
            }
        }
    }

    /**
     * 判断是否为风险忽略项。
     * @param riskId 风险项的key
     * @return 不是风险忽略项返回true，否则false。
     */
    private boolean isNotIgnored(String riskId) {
        // Fetches the eType5 names on every call, so once per risk during a refresh.
        return !activity.mConfigureManager.getNamesOfType(ConfigureType.eType5).contains(riskId);
    }

    @Override
    public int getCount() {
        return activity.mRiskList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.mRiskList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The risk type doubles as the view type, so a row is only recycled into a view built for
        // the same type.
        return ((RiskItem) activity.mRiskList.get(position)).type;
    }

    @Override
    public int getViewTypeCount() {
        // Types run 1 to 4, so a recycled row keeps the swipe menu of its own type.
        return 5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RiskViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(2130968674, parent, false);
            holder = new RiskViewHolder();
            holder.nameText = (TextView)convertView.findViewById(R.id.risk_name_text);
            holder.pathText = (TextView)convertView.findViewById(R.id.risk_path_text);
            holder.sizeText = (TextView)convertView.findViewById(R.id.risk_size_text);
            holder.dateText = (TextView)convertView.findViewById(R.id.risk_date_text);
            holder.statusText = (TextView)convertView.findViewById(R.id.risk_status_text);
            holder.icon = (ImageView)convertView.findViewById(R.id.risk_icon);
            holder.checkBox = (CheckBox)convertView.findViewById(R.id.risk_check);
            holder.container = (LinearLayout)convertView.findViewById(R.id.check_container);
            holder.divider = convertView.findViewById(R.id.risk_divider);
            holder.itemView = convertView;
            convertView.setTag(holder);
        }
        else {
            holder = (RiskViewHolder)convertView.getTag();
        }
        // 记住保存界面上的CheckBox位置
        holder.itemType = position;
        RiskItem item = (RiskItem)getItem(position);
        // Hidden on every bind, so a recycled row does not show the previous item's date or status
        // when this item has fewer details.
        holder.dateText.setVisibility(View.INVISIBLE);
        holder.statusText.setVisibility(View.INVISIBLE);
        holder.nameText.setText(item.title);
        holder.icon.setImageDrawable(item.icon);
        holder.container.setOnClickListener(itemClickListener);
        holder.container.setTag(holder);
        holder.checkBox.setChecked(item.selected);
        // The box only mirrors item.selected. Taps go to the container and its listener instead.
        holder.checkBox.setClickable(false);
        // 展示信息
        List<String> randomDetails = item.details;
        // Only type 4 makes pathText visible, and type 4 rows never recycle into other types. Type
        // 4 items must carry at least one detail, because get(0) throws on an empty list.
        if (item.type == 4) {
            holder.pathText.setVisibility(View.VISIBLE);
            holder.pathText.setText(randomDetails.get(0));
            holder.sizeText.setVisibility(View.GONE);
        }
        else {
            // Details are read in order: size, then date, then status. Two details fill size and
            // date and leave status hidden. An empty list puts the fallback string in the size
            // field.
            if (randomDetails.isEmpty()) {
                holder.sizeText.setText(this.activity.getString(2131230919));
            }
            else {
                holder.sizeText.setText(randomDetails.get(0));
            }
            if (randomDetails.size() > 1) {
                holder.dateText.setVisibility(View.VISIBLE);
                holder.dateText.setText(randomDetails.get(1));
            }
            if (randomDetails.size() > 2) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(randomDetails.get(2));
            }
        }
        return convertView;
    }

    /**
     * 当切换勾选和非勾选状态时调用。
     * 
     * @param item 对于风险项的描述类，适配于同样的风险项能够在不同的界面中展示其描述信息。
     * @param holder CheckBox，每一个Risk对应着列表中的一个CheckBox，用于展示风险项是否勾选。
     */
    final void toggleRiskChecked(
            RiskViewHolder holder,
            RiskItem item) {
        // Flips the flag and keeps the shared count and the eType5 configuration in step. Checking
        // removes the key and adds 1; unchecking stores the key and subtracts 1.
        item.selected = !item.selected;
        if (item.selected) {
            activity.mConfigureManager.removeConfigure(item.key, ConfigureType.eType5);
            activity.mCheckedRiskCardCount++;
        }
        else {
            activity.mConfigureManager.addConfigure(item.key, ConfigureType.eType5);
            activity.mCheckedRiskCardCount--;
        }

        // The checkbox is updated directly, so the row changes without a notifyDataSetChanged
        // call.
        if (holder.checkBox != null) {
            holder.checkBox.setChecked(item.selected);
        }
        // Reported after the change, with the new selected state.
        ScanStatReporter.reportToggle(item.selected);
    }
}
