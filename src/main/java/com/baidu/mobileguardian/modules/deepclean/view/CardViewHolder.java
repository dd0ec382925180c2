/*
 * Holds the widgets of one category card and fills them from a TrashCategory. bind first sets the
 * icon, name and size text, then chooses by type. Type 131072 hides subtitle and detail, and types
 * with bits of 0x1c00 show them. Types 8, 4 and 256 get image thumbnails through bindPartThumbs,
 * and types with bits of 0x210 get app icons through bindThumbs. bindPartThumbs asks the
 * DeepCleanManager bitmap manager for each image and registers the slot in the adapter's
 * thumbViews, so the adapter can draw the image when it arrives. The loaded flag records that some
 * image was not ready.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.DensityUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.view.PartImageView;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.trash.AppTrashItem;
import com.baidu.mobileguardian.modules.deepclean.trash.PhotoTrashItem;
import com.baidu.mobileguardian.modules.deepclean.trash.TrashCategory;
import com.baidu.mobileguardian.modules.deepclean.trash.TrashItem;

public class CardViewHolder {
    public ImageView icon = null;
    public TextView title = null;
    public TextView subtitle = null;
    public TextView detail = null;
    public TextView sizeText = null;
    public TextView statusText = null;
    public View extraRow = null;

    /**
     * CardListAdapter.getView fills these from the five thumb ids. Only one of the two arrays is
     * filled for a given view, and the other keeps nulls.
     */
    public ImageView[] thumbs = new ImageView[5];
    public PartImageView[] partThumbs = new PartImageView[5];

    private Context context = null;
    private Rect padding = new Rect();

    public Drawable placeholder = null;
    /**
     * Cleared by bindPartThumbs when a bitmap is not yet in memory. CardListAdapter reads it after
     * each bind.
     */
    public boolean loaded = true;

    public CardViewHolder(Context context) {
        this.context = context;
        padding.top = padding.left = 0;
        padding.right = padding.bottom = DensityUtils.dpToPx(this.context, 24.0F);
        // One placeholder drawable per holder, drawn in thumbnail slots while bitmaps load, with
        // bounds fixed at 72 by 72 pixels.
        placeholder = ContextCompat.getDrawable(this.context, R.drawable.ic_bd_mobileguard_file);
        placeholder.setBounds(0, 0, 72, 72);
    }

    public void bind(TrashCategory category, CardListAdapter adapter) {
        if (category != null) {
            icon.setImageResource(category.getIconRes());
            title.setText(category.getName(context));
            sizeText.setText(category.getSizeText());
            statusText.setText(category.getSizeText());

            if (category.getType() == 131072) {
                // This category shows neither subtitle nor detail.
                subtitle.setVisibility(View.GONE);
                detail.setVisibility(View.GONE);
            } else {
                // extraRow is found by id and may be missing from a layout, so it is null-checked.
                // It is made visible for every type except 131072, whose branch leaves it
                // untouched.
                if (extraRow != null) {
                    extraRow.setVisibility(View.VISIBLE);
                }

                subtitle.setText(category.getTip(context));
                detail.setText(category.getDescription(context));

                // Categories with subtitle and detail labels show them.
                if ((category.getType() & 0x1c00) != 0) {
                    subtitle.setVisibility(View.VISIBLE);
                    detail.setVisibility(View.VISIBLE);
                } else if (category.getType() == 8 ||
                        category.getType() == 4 ||
                        category.getType() == 256) {
                    // Branch order matters: a type with any bit of 0x1c00 never reaches the
                    // thumbnail branches.
                    bindPartThumbs(category, adapter);
                } else if ((category.getType() & 0x210) != 0) {
                    bindThumbs(category);
                }
            }
        }
    }

    private void bindThumbs(TrashCategory item) {
        // Walks the entries in key order and shows the icon of each installed app, stopping once
        // all five slots are used. Entries that are missing or not installed take no slot.
        // Example: with 7 entries where only the second is not installed, entries 1, 3, 4, 5 and 6
        // fill slots 0 to 4, and the loop stops before entry 7.
        int count = item.getCount();
        int i = 0, index = 0;
        for (i = 0; i < count; i++) {
            long key = item.getKey(i);
            TrashItem handler = (TrashItem)item.getEntry(key);
            if (handler != null) {
                // The app item is read from the entry under key -1.
                AppTrashItem o = (AppTrashItem)handler.getEntry(-1L);
                if (o != null && o.isInstalled()) {
                    thumbs[index].setImageDrawable(o.getAppIcon());
                    index++;
                }
                if (index == thumbs.length) {
                    break;
                }
            }
        }
        // Leftover slots are hidden. Nothing in this class sets a slot visible again.
        for (i = index; i < thumbs.length; i++) {
            thumbs[i].setVisibility(View.GONE);
        }
    }

    private void bindPartThumbs(TrashCategory item, CardListAdapter adapter) {
        // Each non-null entry is cast to PhotoTrashItem and takes the next slot. Its image id is
        // mapped to that slot in adapter.thumbViews, and the holder becomes the slot's tag, so
        // onLoaded can find the placeholder later.
        int count = item.getCount();
        int i = 0, index = 0;
        for (i = 0; i < count; i++) {
            long key = item.getKey(i);
            Object o = item.getEntryData(key);
            if (o != null) {
                PhotoTrashItem handler = (PhotoTrashItem) o;
                long id = handler.getImageId();
                // A null result means the bitmap is not loaded yet. In that case the placeholder
                // is shown, loaded is cleared, and the adapter's onLoaded fills the slot once the
                // manager reports the id.
                Bitmap data = DeepCleanManager.getBitmapManager(context).loadBitmap(
                        id, handler.getPath(), 48, 0);
                adapter.thumbViews.put(id, partThumbs[index]);
                partThumbs[index].setTag(this);
                if (data != null) {
                    partThumbs[index++].setImage(data, placeholder);
                } else {
                    LogUtils2.logVerbose("ModuleMainActivity",
                            String.format("image id(%d) require load.", id));
                    loaded = false;
                    partThumbs[index++].setDrawable(placeholder);
                }
            }
            // The check runs for null entries too, and the loop stops after five images.
            if (index == partThumbs.length) {
                break;
            }
        }
        for (i = index; i < partThumbs.length; i++) {
            partThumbs[i].setVisibility(View.GONE);
        }
    }

}
