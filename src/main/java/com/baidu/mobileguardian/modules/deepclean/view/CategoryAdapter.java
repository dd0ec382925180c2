/*
 * Backs a grid of scan categories, with one cell per handler reported by TrashCategoryManager,
 * laid out in the fixed order of categoryIds. getView fills each cell's icon, description and two
 * or three labels from resource arrays for that category. It then records the cell's holder in
 * holders under the category type. During a scan, setProgress and refreshSize receive a category
 * type and update the matching cell directly through that map. A category whose cell has not been
 * drawn, or whose view was recycled to another category, therefore gets no direct update. Both
 * methods then call notifyDataSetChanged.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.core.AdapterHelper;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.category.TrashCategoryManager;
import com.baidu.mobileguardian.modules.deepclean.trash.CategoryItem;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;

public class CategoryAdapter extends BaseAdapter {

    private Context context;
    private DeepCleanManager manager;
    private TrashCategoryManager dataSource;
    private AdapterHelper helper;
    /**
     * Fixed grid order: position i shows category categoryIds[i]. These are the same values the
     * card code tests as masks (131340 is 0x2010c, 7168 is 0x1c00, 528 is 0x210). getItem needs
     * getCount to be at most three.
     */
    private int[] categoryIds = new int[] {
            131340,
            7168,
            528
    };
    /**
     * Maps category type to the holder currently showing it, so a cell's views can be reached
     * outside getView.
     */
    private SparseArray<GridItemHolder> holders = new SparseArray<>();

    /**
     * Indexed by a category's rank among the keys of holders, not by grid position.
     */
    private double[] progress = null;

    private long[] sizes = null;

    public CategoryAdapter(Context context,
                           DeepCleanManager manager,
                           TrashCategoryManager dataSource,
                           AdapterHelper helper) {

        this.context = context;
        this.manager = manager;
        this.dataSource = dataSource;
        this.helper = helper;

        // Sized once from the data source. Later changes in handler count do not resize these
        // arrays.
        progress = new double[getCount()];

        sizes = new long[getCount()];
    }

    @Override
    public int getCount() {
        return dataSource != null ? dataSource.getHandlerCount() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataSource.getHandler(categoryIds[position]);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GridItemHolder holder = null;
        View view = null;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.mobileguard_deep_clean_item_grid_layout, null);
            holder = new GridItemHolder();

            holder.icon = (ImageView) view.findViewById(R.id.icon);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.status = (TextView) view.findViewById(R.id.status);
            holder.sizeText = (TextView) view.findViewById(R.id.size_text);
            holder.countText = (TextView) view.findViewById(R.id.count_text);
            holder.progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
            holder.labelOne = (TextView) view.findViewById(R.id.label_1);
            holder.labelTwo = (TextView) view.findViewById(R.id.label_2);
            holder.labelThree = (TextView) view.findViewById(R.id.label_3);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (GridItemHolder)view.getTag();

            // A recycled cell drops its old mapping, so updates for its previous category stop
            // reaching it. -1 means the holder was never bound.
            if (holder.key != -1) {
                holders.remove(holder.key);
            }
        }

        LogUtils2.logVerbose("DCMainListFragment", String.format("%d load", position));

        // Only the first three positions have entries in categoryIds. Any later position returns
        // the view unbound.
        if (position < 3) {

            int imgId = resolveIconRes(categoryIds[position]);
            // Icon ids and label strings come from parallel resource arrays for this category.
            // labels[0] and labels[1] are always read, so each label array needs at least two
            // entries, and the icon array needs as many entries as the labels.
            int[] labelIconIds = DeepCleanUtils.loadResourceIds(context, imgId);
            String[] labels = context.getResources().getStringArray(
                    resolveTitleRes(categoryIds[position]));

            CategoryItem handler = (CategoryItem) getItem(position);
            if (handler != null) {
                holder.key = handler.getType();
                holder.icon.setImageResource(handler.getIconRes());
                holder.title.setText(handler.getDescription(context));

                holder.labelOne.setText(labels[0]);
                holder.labelOne.setCompoundDrawables(
                        loadDrawable(context, labelIconIds[0]), null, null, null);

                holder.labelTwo.setText(labels[1]);
                holder.labelTwo.setCompoundDrawables(
                        loadDrawable(context, labelIconIds[1]), null, null, null);

                // With only two labels, the third label's layout and the divider before it are
                // hidden.
                if (labels.length > 2) {
                    holder.labelThree.setText(labels[2]);
                    holder.labelThree.setCompoundDrawables(
                            loadDrawable(context, labelIconIds[2]), null, null, null);
                } else {
                    view.findViewById(R.id.label_3_layout).setVisibility(View.GONE);
                    view.findViewById(R.id.divider2).setVisibility(View.GONE);
                }

                int keyIndex = holders.indexOfValue(holder);
                if (keyIndex != -1) {
                    holders.remove(keyIndex);
                }
                // Registers this holder under the category type so that setProgress and
                // refreshSize can find it.
                holders.put(holder.key, holder);

            }
        }

        return view;
    }

    /**
     * Returns the label-icon array resource for a category, or -1 for any type not in categoryIds.
     * resolveTitleRes does the same for the label text arrays.
     */
    private int resolveIconRes(int id) {
        int res = -1;
        switch (id) {
            case 528:
                res = R.array.array_label_drawables_1;
                break;
            case 7168:
                res = R.array.array_label_drawables_2;
                break;
            case 131340:
                res = R.array.array_label_drawables_3;
                break;
        }
        return res;
    }

    private int resolveTitleRes(int id) {

        int res = -1;
        switch (id) {
            case 528:
                res = R.array.array_labels_1;
                break;
            case 7168:
                res = R.array.array_labels_2;
                break;
            case 131340:
                res = R.array.array_labels_3;
                break;
        }
        return res;
    }

    private Drawable loadDrawable(Context context, int resourceId) {
        Drawable drawable = ContextCompat.getDrawable(context, resourceId);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set here to the
        // drawable's intrinsic size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * Takes a fraction from 0 to 1 and shows it as a percentage. For example, 0.375 becomes 37 on
     * the bar after truncation. At exactly 1, the status text switches to the scan-done string.
     */
    public void setProgress(int category, double progress) {
        GridItemHolder holder = holders.get(category);
        // indexOfKey gives the category's rank in the sorted keys of holders, or -1 if no cell is
        // mapped.
        int index = holders.indexOfKey(category);

        if (this.progress != null) {
            if (index < this.progress.length && index != -1) {
                this.progress[index] = progress;
            }
        }

        if (holder != null) {
            int value = (int)(progress * 100);
            holder.progressBar.setProgress(value);
            if (progress == 1) {
                holder.status.setText(context.getString(R.string.scan_done));
            }
        }

        // Every progress call also rebinds all visible cells.
        notifyDataSetChanged();
    }

    /**
     * Reads the category's current size from the scan presenter's handler, stores it, and shows
     * the two strings from SizeFormatter in sizeText and countText.
     */
    public void refreshSize(int category) {
        int index = holders.indexOfKey(category);
        if (this.sizes != null) {
            if (index < this.progress.length && index != -1) {

                CategoryItem handler = DeepCleanManager.getScanPresenter(context).getHandler(
                        category);

                if (handler != null) {
                    this.sizes[index] = handler.getSize();
                    GridItemHolder holder = holders.get(category);
                    if (holder != null) {
                        String[] text = SizeFormatter.formatSize(sizes[index]);
                        holder.sizeText.setText(text[0]);
                        holder.countText.setText(text[1]);
                        holder.sizeText.invalidate();
                        holder.countText.invalidate();
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

}
