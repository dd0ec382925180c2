package com.baidu.mobileguardian.antispam.modules.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobileguardian.antispam.R;
import com.baidu.mobileguardian.antispam.modules.markapi.RecordItem;
import com.baidu.mobileguardian.antispam.modules.view.BlockItem;
import com.baidu.mobileguardian.antispam.modules.view.WhiteListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Contacts grouped by index letter: a header row per letter, then the letter's contacts
 * (BlockItem: label is the name, number the phone number). Contacts already in the black or
 * white list are shown disabled.
 */
public class RecycleContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONTACT = 1;

    private final Context context;
    private Map<String, List<BlockItem>> groups;
    private List<String> sections;
    private List<?> blackItems;
    private List<?> trustItems;
    private final ArrayList<Object> items = new ArrayList<Object>();
    private List<BlockItem> selectedItems = new ArrayList<BlockItem>();
    private RecycleSelectListener selectListener;

    public RecycleContactAdapter(Context context) {
        this.context = context;
    }

    public void setData(Map<String, List<BlockItem>> groups, List<String> sections) {
        this.groups = groups;
        this.sections = sections;
        rebuild();
    }

    public void setData(Map<String, List<BlockItem>> groups, List<String> sections,
                        List<?> blackItems, List<?> trustItems) {
        this.blackItems = blackItems;
        this.trustItems = trustItems;
        setData(groups, sections);
    }

    public void updateSections(Map<String, List<BlockItem>> groups, List<String> sections) {
        setData(groups, sections);
    }

    public void refresh() {
        rebuild();
        notifyDataSetChanged();
    }

    public void setSelectListener(RecycleSelectListener listener) {
        this.selectListener = listener;
    }

    public List<Object> getItems() {
        return items;
    }

    public void setSelectedItems(List<BlockItem> selectedItems) {
        this.selectedItems = selectedItems;
    }

    /** Position of the header row of the letter, or -1. */
    public int findPosition(String section) {
        return items.indexOf(section);
    }

    private void rebuild() {
        items.clear();
        if (groups == null || sections == null) {
            return;
        }
        synchronized (groups) {
            for (String section : sections) {
                List<BlockItem> contacts = groups.get(section);
                if (contacts != null && !contacts.isEmpty()) {
                    items.add(section);
                    items.addAll(contacts);
                }
            }
        }
    }

    private static boolean listed(List<?> list, String number) {
        if (list == null || number == null) {
            return false;
        }
        for (Object o : list) {
            String n = null;
            if (o instanceof BlockItem) {
                n = ((BlockItem) o).number;
            } else if (o instanceof WhiteListItem) {
                n = ((WhiteListItem) o).number;
            } else if (o instanceof RecordItem) {
                n = ((RecordItem) o).number;
            }
            if (number.equals(n)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof String ? TYPE_HEADER : TYPE_CONTACT;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            view = new TextView(context);
        } else {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            TextView name = new TextView(context);
            name.setId(R.id.label);
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView number = new TextView(context);
            number.setId(R.id.number);
            row.addView(number, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            CheckBox box = new CheckBox(context);
            box.setId(R.id.addBlack);
            box.setClickable(false);
            row.addView(box);
            row.setOnClickListener(this);
            view = row;
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof String) {
            ((TextView) holder.itemView).setText((String) item);
            return;
        }
        BlockItem contact = (BlockItem) item;
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.label)).setText(contact.label);
        ((TextView) row.findViewById(R.id.number)).setText(contact.number);
        boolean listed = listed(blackItems, contact.number) || listed(trustItems, contact.number);
        row.setEnabled(!listed);
        CheckBox box = (CheckBox) row.findViewById(R.id.addBlack);
        box.setEnabled(!listed);
        box.setChecked(listed || selectedItems.contains(contact));
    }

    @Override
    public void onClick(View v) {
        if (selectListener != null) {
            selectListener.onContactClick(v);
        }
    }
}
