/*
 * List adapter over the entries directly inside one directory, loaded once in the constructor as
 * FileInfo objects and never reloaded. getView reuses row views through an ItemHolder stored as
 * the view tag. Each row's icon, name, date text and two-part formatted size are filled from its
 * FileInfo.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;

import java.io.File;
import java.util.ArrayList;

public class TrashListAdapter extends BaseAdapter {
    
    private ArrayList<FileInfo> mItems = new ArrayList<FileInfo>();

    private Context mContext;

    private String mPath;

    int mInvalidDay;

    public TrashListAdapter(Context context, String rootPath, int invalidDay) {
        mContext = context;
        mInvalidDay = invalidDay;
        setPath(rootPath);
        // The list is filled here, before any ListView asks for a count.
        loadFiles(rootPath);
        Class<Hack> hack = Hack.class;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ItemHolder holder;
        // Rows are inflated once and their child views cached in the tag; a recycled convertView
        // is assumed to carry an ItemHolder from this adapter.
        if (view == null) {
            holder = new ItemHolder(this, null);
            view = LayoutInflater.from(mContext).inflate(R.layout.item_cache_detail, null);
            holder.iconView = (ImageView) view.findViewById(R.id.cache_icon_imgv);
            holder.nameView = (TextView) view.findViewById(R.id.cache_item_name);
            holder.sizeView = (TextView) view.findViewById(R.id.cache_date_tv);
            holder.extraView = (TextView) view.findViewById(R.id.cache_extra_size_tv);
            holder.countView = (TextView) view.findViewById(R.id.cache_size_tv);
            view.setTag(holder);
        } else {
            holder = (ItemHolder) view.getTag();
        }
        FileInfo info = (FileInfo) getItem(position);
        holder.iconView.setImageResource(info.iconRes);
        holder.nameView.setText(info.name);
        // The view held as sizeView shows the date text; the size itself goes to countView and
        // extraView.
        holder.sizeView.setText(info.dateText);
        // formatSize must return at least two strings: element 0 goes to countView and element 1
        // to extraView.
        String[] strSizes = SizeFormatter.formatSize(info.size);
        holder.countView.setText(strSizes[0]);
        holder.extraView.setText(strSizes[1]);
        return view;
    }

    private void setPath(String path) {
        mPath = path;
    }

    private void loadFiles(String path) {
        File targetPath = null;
        try {
            // new File(null) throws NullPointerException, so a missing path leaves the list empty.
            targetPath = new File(path);
        } catch (NullPointerException ex) {
            return;
        }

        // A path that does not exist, or that names a plain file, also gives an empty list.
        if (targetPath == null || !targetPath.exists() || !targetPath.isDirectory()) {
            return;
        }

        // listFiles returns null on an I/O error and guarantees no order, so rows follow whatever
        // order the file system gives. Subdirectories appear as single entries and are not
        // descended into.
        File[] files = targetPath.listFiles();

        if (files != null) {
            for (int index = 0; index < files.length; index++) {
                FileInfo fileInfo = new FileInfo(this, files[index]);
                mItems.add(fileInfo);
            }
        }
    }

}
