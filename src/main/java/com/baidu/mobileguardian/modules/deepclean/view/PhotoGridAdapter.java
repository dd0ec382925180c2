/*
 * Grid adapter that shows photo thumbnails with a size label and a check box, for one module and
 * content type. getView asks the shared bitmap manager for a cached thumbnail. On a miss the
 * cell's image view is parked in pendingViews under the image id. When the manager calls onLoaded,
 * the id is posted to the handler, and handleMessage fills the parked view. Clicks on a cell
 * toggle selection through DeepCleanManager; clicks on the image open the detail screen. release
 * must be called to unregister the bitmap callback.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.message.MessageCallback;
import com.baidu.mobileguardian.common.message.MessageHandler;
import com.baidu.mobileguardian.common.utils.DensityUtils;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.view.PartImageView;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.image.bitmap.ThumbnailCallback;
import com.baidu.mobileguardian.modules.deepclean.trash.PhotoTrashItem;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 表格图片加载适配器
 */
public class PhotoGridAdapter extends BaseAdapter implements View.OnClickListener, MessageCallback, ThumbnailCallback {

    /**
     * 常量：消息类型，图片加载
     */
    private static final int MESSAGE_IMAGE_LOAD = 1;

    /**
     * 图片大小
     */
    private int imageSize = 0;

    /**
     * 单击标记，按钮不做处理
     */
    private AtomicBoolean clickEnabled = new AtomicBoolean(true);

    /**
     * 等待图片加载完成后更新的视图Map
     */
    private HashMap<Long, PartImageView> pendingViews = new HashMap<Long, PartImageView>();

    /**
     * 展示的图片表项
     */
    private List<PhotoTrashItem> items = new LinkedList<PhotoTrashItem>();

    /**
     * 展示的图片ID
     */
    private List<Long> itemIds = new LinkedList<Long>();

    /**
     * 消息处理
     */
    private MessageHandler handler = new MessageHandler(this);

    /**
     * Context对象
     */
    private Context context;

    /**
     * 模块与内容类型
     */
    private int moduleType;
    /**
     * contentType 8 turns off the three trailing spacer cells. It is also the value passed to
     * isSelected and updateItemSize.
     */
    private int contentType;
    private String contentFrom;

    /**
     * 占位图片
     */
    private Drawable placeholder;

    /**
     * 构造函数
     */
    public PhotoGridAdapter(int size, Context context, int moduleType, int contentType, String from) {

        imageSize = size;
        this.context = context;
        this.moduleType = moduleType;
        this.contentType = contentType;
        this.contentFrom = from;
        // Registers this adapter for load notifications. The registration stays until release
        // removes it.
        DeepCleanManager.getBitmapManager(this.context.getApplicationContext()).addCallback(this);
        placeholder = ContextCompat.getDrawable(this.context, R.drawable.dc_similarpic_default);
        // Square bounds so the placeholder matches a cell of imageSize pixels.
        placeholder.setBounds(0, 0, imageSize, imageSize);
    }

    /**
     * 设置显示图片
     */
    public void setItems(List<PhotoTrashItem> images, List<Long> imageIds) {

        // A null list leaves the current contents unchanged. The two lists are expected to be
        // parallel, with itemIds.get(i) the id of items.get(i).
        if (images != null && imageIds != null) {

            items.clear();
            itemIds.clear();
            items.addAll(images);
            itemIds.addAll(imageIds);
            notifyDataSetChanged();
        }
    }

    /**
     * 释放
     */
    public void release() {
        LogUtils2.logDebug("memTrace", "photo grid adapter uninit");
        // Drops queued load messages so no view update runs after release.
        handler.removeMessages(MESSAGE_IMAGE_LOAD);
        DeepCleanManager.getBitmapManager(context.getApplicationContext()).removeCallback(this);
    }

    @Override
    public int getCount() {
        // Example: 5 photos give 8 cells when contentType is not 8, and 5 when it is. An empty
        // list gives 0, so no spacer cells are shown.
        return items.size() == 0 ? 0 :

        // 内容类型不为8时，末尾追加三个占位项
                (items.size() + (contentType == 8 ? 0 : 3));
    }

    @Override
    public Object getItem(int position) {
        // Spacer positions past the real items return null, and getView then skips data binding.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Spacer positions get -1.
        return position < itemIds.size() ? itemIds.get(position) : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result = null;

        // Selects the last three positions, which are the spacers. With 5 photos the count is 8,
        // so positions 5, 6 and 7 are spacers.
        if (position > getCount() - 4 && contentType != 8) {

            result = LayoutInflater.from(context).inflate(R.layout.layout_recycle_item, null);

            // 处理最后三项中，占位视图的宽高情况
            int lastLineSpace = getCount() % 3;

            // Spacers on the last, partial row are only 80dp tall. Example: count 8 gives 8 % 3 =
            // 2, so position 5 is a full square and 6 and 7 are short. With count 9 every spacer
            // stays square.
            if (position < getCount() - lastLineSpace) {

                result.setMinimumWidth(imageSize);
                result.setMinimumHeight(imageSize);
            } else {

                result.setMinimumWidth(imageSize);
                result.setMinimumHeight(DensityUtils.dipToPx(context, 80));
            }
        } else {

            // 初始化视图
            GridViewHolder holder = null;

            // Spacer views carry no tag, so a recycled spacer is never reused as a photo cell.
            if (convertView == null || convertView.getTag() == null) {

                result = LayoutInflater.from(context).inflate(R.layout.layout_grid_data, null);

                holder = new GridViewHolder(this, null);
                result.setTag(holder);

                holder.image = (PartImageView) result.findViewById(R.id.iv_image);
                holder.image.setMinimumHeight(imageSize);
                holder.image.setMinimumWidth(imageSize);
                holder.image.setOnClickListener(this);

                holder.container = result.findViewById(R.id.layout_container);
                holder.container.setOnClickListener(this);
                holder.checkBox = (CheckBox) result.findViewById(R.id.cb_similarpic);
                holder.label = (TextView) result.findViewById(R.id.tv_similarpic);
            } else {

                result = convertView;
                holder = (GridViewHolder) result.getTag();
            }

            // 获取数据
            PhotoTrashItem item = (PhotoTrashItem) getItem(position);
            if (item != null) {
                // 显示大小
                String[] sizefs = SizeFormatter.formatSize(item.getSize());
                holder.label.setText(String.format("%s%s", sizefs[0], sizefs[1]));

                // 选中标记
                holder.checkBox.setChecked(item.isSelected(contentType));

                // 加载图片
                LogUtils2.logVerbose("loadMapTrace", String.format("common grid load:%d", position));

                // A null bitmap means the thumbnail is not available yet. The cell then waits in
                // pendingViews for onLoaded.
                Bitmap bitmap = DeepCleanManager.getBitmapManager(context).loadBitmap(item.getImageId(), item.getPath(), 48, 0);

                // A recycled cell drops its mapping for the image it showed before. Without this,
                // a late load could paint the old image into a view that now shows another item.
                if (holder.loadedId != -1) {
                    pendingViews.remove(holder.loadedId);
                }

                holder.loadedId = item.getImageId();

                // 找到后直接显示，未找到则加入异步加载列表
                if (bitmap != null) {

                    holder.loadedId = item.getImageId();
                    holder.image.setImage(bitmap, placeholder);
                } else {

                    LogUtils2.logVerbose("DCPhotoGridAdapter", String.format("image id(%d) require load.", item.getImageId()));
                    // Keyed by image id; if two cells request the same id, the later one wins.
                    pendingViews.put(holder.loadedId, holder.image);
                    holder.image.setDrawable(placeholder);
                }
            }

            // 设置标签
            holder.itemId = getItemId(position);
            // Both clickable views carry the holder, so onClick can find itemId and the check box
            // state.
            holder.container.setTag(holder);
            holder.image.setTag(holder);
        }

        return result;
    }

    @Override
    public void onClick(View v) {

        // While disabled, every click is ignored.
        if (clickEnabled.get()) {
            switch (v.getId()) {
                case R.id.layout_container:
                    GridViewHolder holder = (GridViewHolder) v.getTag();
                    if (holder != null) {//防止极限情况下holder为null
                        // The check box is not flipped here. When updateItemSize reports a change,
                        // notifyDataSetChanged rebinds the cells, and getView reads the new state
                        // from isSelected.
                        boolean isChecked = !holder.checkBox.isChecked();
                        if (DeepCleanManager.getInstance().updateItemSize(moduleType, contentType, holder.itemId, isChecked)) {
                            notifyDataSetChanged();
                        }
                    } else {
                        LogUtils2.logVerbose("DCPhotoGridAdapter", "check click, but holder is null");
                    }
                    break;
                case R.id.iv_image:
                    // 查看大图
                    GridViewHolder tag = (GridViewHolder) v.getTag();
                    if (tag != null) {
                        openPhotoDetail(tag.itemId);
                    } else {
                        //防止极限情况下holder为null
                        LogUtils2.logVerbose("DCPhotoGridAdapter", "check click, but holder is null");
                    }
                    break;
            }
        }
    }

    /**
     * 设置是否可以点击
     */
    public void setClickEnabled(boolean flag) {

        clickEnabled.set(flag);
    }

    /**
     * 显示大图
     */
    private void openPhotoDetail(long indexId) {

        // The intent is limited to this app's package. The extra named index type carries the item
        // id, alongside the module, content type and source.
        Intent intent = new Intent("com.baidu.mobileguardian.action.STATE_DEEP_CLEAN_PHOTO");
        intent.setPackage(context.getPackageName());
        intent.putExtra("deep_clean_index_type", indexId);
        intent.putExtra("deep_clean_module_type", moduleType);
        intent.putExtra("deep_clean_content_type", contentType);
        intent.putExtra("deep_clean_content_from", this.contentFrom);
        context.startActivity(intent);
    }

    @Override
    public void onLoaded(long imageId) {
        // Hands the id to the handler, so the view update runs through handleMessage and not
        // inside the bitmap manager's callback.
        handler.sendMessage(handler.obtainMessage(MESSAGE_IMAGE_LOAD, imageId));
    }

    @Override
    public void onFailed(long imageId) {
    }

    /**
     * 设置已加载好的视图
     */
    private void onImageLoaded(Message msg) {

        // msg.obj is the boxed Long posted by onLoaded.
        long loadedId = (Long) msg.obj;
        PartImageView view = pendingViews.get(loadedId);
        // No view means the cell was recycled to another image or never waited, so the loaded
        // bitmap is not shown. The entry is kept until that cell requests another id.
        if (view != null) {
            Bitmap bitmap = DeepCleanManager.getBitmapManager(context).getBitmap(loadedId, 0);
            if (bitmap != null) {
                LogUtils2.logVerbose("DCPhotoGridAdapter", String.format("image id(%d) set.", loadedId));
                view.setImage(bitmap, placeholder);
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case MESSAGE_IMAGE_LOAD:
                onImageLoaded(msg);
                break;
        }
    }
}
