/*
 * Adapts the label manager's labelList for a list view and recycles rows through a LabelViewHolder
 * kept in each view's tag. Counts and items read the shared list live and ids are just positions,
 * so anyone changing the list must call notifyDataSetChanged. bindView sets an icon chosen by
 * type, sets the label text, and attaches a click listener that opens the edit dialog.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.antispam.R;

public class LabelListAdapter2 extends BaseAdapter{
    private Context context;
    private LayoutInflater inflater;
    final AntispamUseDefineLabelManage labelManage;
    
    public LabelListAdapter2(AntispamUseDefineLabelManage labelManage,Context context) {
        super();
    	this.labelManage = labelManage;
        inflater = LayoutInflater.from(context);
        this.context = context;
        Class<Hack> hack = Hack.class;
    }
    
    @Override
    public int getCount() {
        return labelManage.labelList.size();
    }

    @Override
    public Object getItem(int position) {
        return labelManage.labelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View view, ViewGroup parent) 
    {
       LabelViewHolder holder;
       
       // A recycled view that has no holder tag is treated like a missing view and is inflated
       // again.
       if (view != null && view.getTag() != null)
       {
           holder = (LabelViewHolder) view.getTag();
       }
       else
       {
           view = inflater.inflate(R.layout.antispam_usedefine_label_manage_item, parent, false);
           holder = new LabelViewHolder(this,view);
           view.setTag(holder);
       }
       bindView(position, holder);
       return view;
   }
    
   @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
   private void bindView(int idx,LabelViewHolder holder)
   {
       Object item = getItem(idx);
       LabelItem labelItem = null;
       if (item instanceof LabelItem)
       {
           labelItem = (LabelItem) item;
       }
       // Type 2 gets one icon and every other type gets the other.
       if(labelItem.type ==2)
       {
    	   holder.iconView.setBackground(labelManage.getResources().getDrawable(R.drawable.antispam_icon_unknown_36));
       }
       else
       {
    	   holder.iconView.setBackground(labelManage.getResources().getDrawable(R.drawable.antispam_icon_unknown_float_36));
       }
       holder.nameView.setText(labelItem.label);
       // A new listener on each bind keeps the click tied to the row's current position after the
       // view is recycled.
       holder.container.setOnClickListener(new LabelItemClickListener(this,idx));
   }
}
