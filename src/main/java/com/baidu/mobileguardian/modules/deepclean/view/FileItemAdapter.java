/*
 * Lists files of one kind from category 7168, chosen by mode, with a check box and an open button
 * on each row and a footer row after the last file. mode is the selection flag read by isSelected
 * and the kind passed to updateItemSize. It also picks how onClick opens a file: 1024 as a
 * document, 2048 as audio, 4096 as video. Rows are built as in CleanItemAdapter. Selection changes
 * go through DeepCleanManager, and the list redraws only when the manager reports a change.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.view.ToastUtils;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.trash.category.FileOpenUtil;
import com.baidu.mobileguardian.modules.deepclean.trash.LastModifiedFileTrash;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;

import java.util.LinkedList;
import java.util.List;

public class FileItemAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * External storage root, read once when the adapter is built. Each row's subtitle is the file
     * path with this many leading characters cut off; for example, root /storage/emulated/0 and
     * path /storage/emulated/0/Music/a.mp3 show /Music/a.mp3. A path shorter than the root throws.
     */
    String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();

    private Context context;
    private boolean clickEnabled = true;
    private List<LastModifiedFileTrash> items = new LinkedList<>();
    private List<Long> itemIds = new LinkedList<>();
    /**
     * Expected to be 1024, 2048 or 4096. With any other value, the open button does nothing and
     * shows no toast, because result stays true.
     */
    private int mode = 0;

    public FileItemAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public void setItems(List<LastModifiedFileTrash> items,
                         List<Long> itemIds) {
        // A null argument leaves the current contents untouched. Otherwise both lists are copied
        // into this adapter's own lists.
        if (items == null || itemIds == null) {
            return;
        }

        this.items.clear();
        this.itemIds.clear();

        this.items.addAll(items);
        this.itemIds.addAll(itemIds);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: 2 files give 3 rows, the last of which is the footer. With no files there is no
        // footer.
        if (items.size() != 0) {
            // Add the extra last item.
            return items.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return position < items.size() ? items.get(position)
                : null;
    }

    @Override
    public long getItemId(int position) {
        // Returns -1 for the footer row.
        return position < itemIds.size() ? itemIds.get(position) : -1L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemHolder holder = null;
        View view = convertView;
        // The footer is inflated anew each time and left untagged, so the reuse check below never
        // picks it.
        if (position == getCount() - 1) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.mobileguard_deep_clean_list_last_item_layout, null);
        } else {
            if (convertView != null && convertView.getTag() != null) {
                view = convertView;
                holder = (ListItemHolder) view.getTag();
            } else {
                holder = new ListItemHolder();
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.mobileguard_deep_clean_list_trash_item_layout,
                        null);

                view.setTag(holder);
                holder.icon = (ImageView) view.findViewById(R.id.app_icon);
                holder.title = (TextView) view.findViewById(R.id.app_title);
                holder.subtitle = (TextView) view.findViewById(R.id.app_status);
                holder.tipText = (TextView) view.findViewById(R.id.subtitle_1);
                holder.sizeText = (TextView) view.findViewById(R.id.app_size);
                holder.countText = (TextView) view.findViewById(R.id.app_count);
                holder.checkArea = view.findViewById(R.id.check_container);
                holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                holder.detailButton = view.findViewById(R.id.detail);
                holder.badgeIcon = (ImageView) view.findViewById(R.id.super_icon);
                holder.checkArea.setOnClickListener(this);
            }

            Object obj = getItem(position);
            if (obj != null && obj instanceof LastModifiedFileTrash) {
                LastModifiedFileTrash item = (LastModifiedFileTrash) obj;

                // Load file icon
                holder.icon.setImageResource(item.getCategory());

                // Load super icon
                holder.badgeIcon.setVisibility(item.getIcon() == null ? View.GONE : View.VISIBLE);
                holder.badgeIcon.setImageDrawable(item.getIcon());

                // Load file name
                holder.title.setText(item.getName());
                // Load path relative to external storage and modification time
                holder.subtitle.setText(item.getPath().substring(storagePath.length()));
                // The modification time goes into tipText, which this adapter never hides.
                holder.tipText.setText(item.getLastModified());

                // Load file size
                String[] sizeText = SizeFormatter.formatSize(item.getSize());
                holder.sizeText.setText(sizeText[0]);
                holder.countText.setText(sizeText[1]);

                // Load check state
                holder.checkBox.setChecked(item.isSelected(mode));

                holder.checkArea.setTag(holder);
                // The open button carries the file path, and onClick reads it back from the
                // clicked view's tag.
                holder.detailButton.setTag(item.getPath());
                holder.itemId = getItemId(position);

                // Set on every bind, unlike the check area's listener, which is set once when the
                // row is inflated.
                holder.detailButton.setOnClickListener(this);
            }
        }

        return view;
    }

    public void setClickEnabled(boolean enabled) {
        this.clickEnabled = enabled;
    }

    @Override
    public void onClick(View v) {

        if (!clickEnabled) {
            return;
        }

        switch (v.getId()) {
            case R.id.detail:
                String path = (String) v.getTag();
                boolean result = true;

                // Each opener returns false when it cannot handle the file.
                switch (mode) {
                    case 1024:
                        result = FileOpenUtil.openDocument(context, path);
                        break;
                    case 2048:
                        result = FileOpenUtil.openAudio(context, path);
                        break;
                    case 4096:
                        result = FileOpenUtil.openVideo(context, path);
                        break;
                }

                // Any opener that reports failure triggers a not-supported toast.
                if (!result) {
                    ToastUtils.showWideToast(context, context.getString(R.string
                            .main_operation_not_support));
                }

                break;
            case R.id.check_container:
                ListItemHolder holder = (ListItemHolder) v.getTag();
                if (holder != null) {

                    // The requested state is the opposite of what is shown. The box changes only
                    // after the manager accepts the update and the list rebinds.
                    boolean isChecked = !holder.checkBox.isChecked();

                    // Passes category 7168 with this adapter's mode as the selection kind, the
                    // same mode that getView uses with isSelected.
                    if (DeepCleanManager.getInstance().updateItemSize(
                            7168,
                            mode,
                            holder.itemId,
                            isChecked
                    )) {
                        notifyDataSetChanged();
                    }
                }
                break;
        }
    }
}
