/*
 * Backs LabelSelectDialog's label list with the dialog's allLabels and keeps the dialog's
 * selectedLabels in step with the row check boxes. bindView checks each box when selectedLabels
 * contains its label, and onItemClick flips the box and adds or removes the label. The list the
 * dialog sends on confirm is therefore the one edited here.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.baidu.mobileguardian.antispam.R;

public class LabelListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{

	private LayoutInflater inflater;
	final LabelSelectDialog owner;
	
	public LabelListAdapter(LabelSelectDialog dialog, Context context){
		this.owner = dialog;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return owner.allLabels.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.allLabels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        LabelItemHolder holder;
        if (convertView != null && convertView.getTag() != null) {
        	holder = (LabelItemHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.antispam_add_block_label_item, parent, false);
        	holder = new LabelItemHolder(this, convertView);
            convertView.setTag(holder);
        }
        
        bindView(position, holder);
        return convertView;
	}
	
	private void bindView(int position, LabelItemHolder holder){
		 Object object = getItem(position);
		 String label = null;
		 if (object instanceof String) {
			 label = (String) object;
		 }
		 
		 holder.labelText.setText(label);
		 if (owner.selectedLabels.contains(label)) {
			holder.checkBox.setChecked(true);
		}else{
			holder.checkBox.setChecked(false);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// The clicked row's holder comes from the view tag set in getView. Its new checked state
		// picks the update: checking appends the label, and unchecking removes its first
		// occurrence.
		LabelItemHolder holder = (LabelItemHolder) view.getTag();
		holder.checkBox.setChecked(!holder.checkBox.isChecked());
		if (holder.checkBox.isChecked()) {
			owner.selectedLabels.add((String) getItem(position));
		}else {
			owner.selectedLabels.remove((String) getItem(position));
		}
	}

}
