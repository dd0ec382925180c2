/*
 * Supplies card views for a list of trash categories, one card per TrashCategory, inflating a
 * layout chosen by the category type and leaving the binding to CardViewHolder. When built, it
 * registers itself with the DeepCleanManager bitmap manager as a ThumbnailCallback, so release
 * must be called to unregister it and empty the thumbnail map. During binding, holders put image
 * id to PartImageView entries into thumbViews. When a thumbnail finishes loading, onLoaded looks
 * the view up there and draws the bitmap. The adapter works on the caller's own list, since
 * setItems clears and refills it rather than replacing the reference.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.view.PartImageView;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.trash.category.TrashTypeUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.TrashCategory;
import com.baidu.mobileguardian.modules.deepclean.image.bitmap.ThumbnailCallback;

import java.util.HashMap;
import java.util.List;

public class CardListAdapter
        extends BaseAdapter
        implements ThumbnailCallback {

    private Context context;
    private List<TrashCategory> items;
    /**
     * Cached size of items, refreshed only in the constructor and in setItems, so changes made to
     * the list elsewhere are not seen until setItems runs.
     */
    private int count = 0;
    private boolean hasPendingThumbs = false;

    /**
     * Maps image id to the PartImageView showing it. CardViewHolder.bindPartThumbs fills it,
     * onLoaded reads it, and only release clears it.
     */
    public HashMap<Long, PartImageView> thumbViews = new HashMap<>();

    public CardListAdapter(Context context, List<TrashCategory> items) {

        this.context = context;
        this.items = items;

        count = this.items.size();

        // Pair with release(), which removes this callback from the same bitmap manager.
        DeepCleanManager.getBitmapManager(this.context).addCallback(this);
    }

    public void setItems(List<TrashCategory> items) {

        // A null list keeps the current items but still recomputes count and redraws.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
        this.count = this.items.size();
        notifyDataSetChanged();
    }

    public void release() {
        thumbViews.clear();
        DeepCleanManager.getBitmapManager(context).removeCallback(this);
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardViewHolder holder = null;
        View view = convertView;

        TrashCategory item = (TrashCategory) getItem(position);

        if (position == 0) {
            hasPendingThumbs = false;
        }

        if (item != null) {

            // Each category type has its own layout. The layout resource id is stored as the
            // view's id, so a recycled view is reused only when it came from the same layout.
            final int layoutId = TrashTypeUtils.getTrashLayoutRes(item.getType());
            if (convertView != null && convertView.getId() == layoutId) {
                view = convertView;
                holder = (CardViewHolder) view.getTag();
            } else {
                holder = new CardViewHolder(context);
                LayoutInflater inflater = LayoutInflater.from(context);
                // With a null parent, the layout params of the XML root are not applied to the
                // inflated view.
                view = inflater.inflate(layoutId, null);


                view.setTag(holder);
                view.setId(layoutId);

                holder.icon = (ImageView) view.findViewById(R.id.icon);
                holder.title = (TextView) view.findViewById(R.id.title);
                holder.subtitle = (TextView) view.findViewById(R.id.subtitle);
                holder.detail = (TextView) view.findViewById(R.id.detail_text);
                holder.sizeText = (TextView) view.findViewById(R.id.size_text);
                holder.statusText = (TextView) view.findViewById(R.id.count_text);
                holder.extraRow = view.findViewById(R.id.extra_row);

                // The five thumb views go into partThumbs when the type shares any bit with
                // 0x2010c, and into thumbs otherwise. The choice is made once at inflation and
                // travels with the reused view.
                int ind = 0;
                int[] viewIds;
                viewIds = thumbIds;
                for (int id: viewIds) {
                    if ((item.getType() & 0x2010c) == 0) {
                        holder.thumbs[ind++] = (ImageView) view.findViewById(id);
                    } else {
                        holder.partThumbs[ind++] = (PartImageView)view.findViewById(id);
                    }
                }
            }

            // Binding may start thumbnail loads and clear holder.loaded when an image is not ready
            // yet.
            holder.bind(item, this);
            if (!holder.loaded) {
                hasPendingThumbs = true;
            }
        }

        return view;
    }

    /**
     * Ids of the five thumbnail slots, matching the five-element arrays in CardViewHolder.
     */
    private int[] thumbIds = {
            R.id.thumb1,
            R.id.thumb2,
            R.id.thumb3,
            R.id.thumb4,
            R.id.thumb5
    };

    @Override
    public void onLoaded(long id) {
        LogUtils2.logVerbose("ModuleMainActivity",
                String.format("thumbnail refresh image id(%d) set.", id));
        // Only ids recorded during binding are handled. The tag must be the CardViewHolder set by
        // bindPartThumbs, because that holder supplies the placeholder.
        PartImageView iv = thumbViews.get(id);
        if (iv != null) {
            CardViewHolder holder = (CardViewHolder) iv.getTag();
            if (holder != null) {
                // Reads the bitmap back with the same trailing 0 that was passed to loadBitmap. A
                // null result leaves the placeholder showing.
                Bitmap data = DeepCleanManager.getBitmapManager(context).getBitmap(id, 0);
                if (data != null) {
                    iv.setImage(data, holder.placeholder);
                }
            }
        }
    }

    /**
     * Failed loads are ignored, so the slot keeps its placeholder.
     */
    @Override
    public void onFailed(long id) {

    }
}
