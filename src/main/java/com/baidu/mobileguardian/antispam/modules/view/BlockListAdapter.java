/*
 * Shows BlackListAddFragment's blackList in a ListView and reads the fragment's list on every
 * call, so the adapter keeps no copy of its own. Rows are recycled through a BlockListHolder kept
 * in the view tag. getView sizes each row and passes real rows to bindView, which picks either a
 * label-plus-number layout or a single formatted line.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.util.DensityUtil;

public class BlockListAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	final BlackListAddFragment page;
	
	public BlockListAdapter(BlackListAddFragment context, Context context2){
		this.page = context;
		this.inflater = LayoutInflater.from(context2);
	}

	// One extra invisible row is appended as bottom padding
	@Override
	public int getCount() {
		return page.blackList.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// The position one past the last entry is the padding row, so it has no item.
		if (position == page.blackList.size()){
			return null;
		}
		return page.blackList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        BlockListHolder holder;
        if (convertView != null && convertView.getTag() != null) {
        	holder = (BlockListHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.antispam_black_list_item, parent, false);
        	holder = new BlockListHolder(this, convertView);
            convertView.setTag(holder);
        }
        
        // Height and visibility are set on both paths because a recycled view may come from the
        // other kind of row. Without this, a padding view reused as a normal row would stay
        // invisible at 84dp.
        if (position == page.blackList.size()){
        	ViewGroup.LayoutParams temp = convertView.getLayoutParams();
        	temp.height = DensityUtil.dpToPx(page.context, 84); 
        	convertView.setLayoutParams(temp);
        	convertView.setVisibility(View.INVISIBLE);
        }else{
        	ViewGroup.LayoutParams temp = convertView.getLayoutParams();
        	temp.height = DensityUtil.dpToPx(page.context, 66); 
        	convertView.setLayoutParams(temp);
        	convertView.setVisibility(View.VISIBLE);
        	bindView(position, holder);
        }
        
        return convertView;
	}
	
	private void bindView(int position, BlockListHolder holder){
		 Object object = getItem(position);
		 BlockItem item = null;
		 if (object instanceof BlockItem) {
			 item = (BlockItem) object;
		 }
		 
		 // Entries with no label, and every type 4 entry even if it has a label, show one line and
		 // hide the number row. Types 4, 3 and 6 wrap the number between the begin word and an
		 // ending string for that type; other types show the bare number.
		 if (item.label == null || item.label.length() <= 0 || item.type == 4){
			 holder.numberText.setVisibility(View.GONE);
			 String content = "";
			 switch (item.type) {
			case 4:
				content = page.getString(R.string.antispam_black_begin_word) + item.number + page.getString(R.string.antispam_black_call_end);
				break;
			case 3:
				content = page.getString(R.string.antispam_black_begin_word) + item.number + page.getString(R.string.antispam_black_label_call_end);
				break;
			case 6:
				content = page.getString(R.string.antispam_black_begin_word) + item.number + page.getString(R.string.antispam_black_section_end);
				break;
			default:
				content = item.number;
			}
			 holder.contactText.setText(content);
		 }else{
			 holder.contactText.setText(item.label);
			 holder.numberText.setText(item.number);
			 holder.numberText.setVisibility(View.VISIBLE);
		 }
	}

}
