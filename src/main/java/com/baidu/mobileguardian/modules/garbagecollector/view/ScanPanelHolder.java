/*
 * Holds the views of the scan and result panel and keeps a running byte total, shown as a number
 * and a unit through SizeFormatter. The size methods change totalSize and redraw it. Two of them
 * also write a wording line into the owner's mResultPanelHolder. applyState moves the panel
 * through states 0 to 4. It first sets which views are visible, then moves views and resizes the
 * panel. In states 0 and 2 it also starts the owner's circle animations, and state 2 also starts
 * the white balls and the dispose task.
 */
package com.baidu.mobileguardian.modules.garbagecollector.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;

class ScanPanelHolder {
    final GarbageMain owner;
    public RelativeLayout panelLayout;
    public ImageView iconView;
    public View normalView;
    public TextView titleView;
    public TextView sizeView;
    public TextView unitView;
    public ImageView cleanButton;
    public TextView scanResultView;

    public TextView sizeWordingView;
    public TextView sizeWordingView2;

    public View scanningView;
    public TextView resultSizeView;
    public TextView resultUnitView;
    public TextView resultTitleView;

    /**
     * Running byte total behind sizeView and unitView. It starts at 0 to match the initial "0" and
     * "B" text.
     */
    public long totalSize = 0;

    /**
     * A field initializer runs before the constructor body, so this listener already exists when
     * the constructor attaches it to cleanButton.
     */
    private View.OnClickListener cleanListener = new CleanButtonListener(this);

    public ScanPanelHolder(GarbageMain owner, View view) {
        this.owner = owner;
        panelLayout = (RelativeLayout) view;
        iconView = (ImageView) view
                .findViewById(R.id.mbgc_scanpanel_icon_view);
        normalView = view
                .findViewById(R.id.mbgc_scanpanel_normal_view);
        titleView = (TextView) view.findViewById(R.id.mbgc_scanpanel_title_view);
        sizeView = (TextView) view.findViewById(R.id.mbgc_scanpanel_num_view);
        unitView = (TextView) view
                .findViewById(R.id.mbgc_scanpanel_unit_view);
        cleanButton = (ImageView) view
                .findViewById(R.id.mbgc_scanpanel_clean_view);
        scanResultView = (TextView) view.findViewById(R.id.mbgc_scanpanel_keyword_view);

        sizeWordingView = (TextView) view.findViewById(R.id.mbgc_result_fixed_wording_view);
        sizeWordingView2 = (TextView) view
                .findViewById(R.id.mbgc_scanpanel_wording_result_view);

        sizeView.setText("0");
        unitView.setText("B");

        cleanButton.setOnClickListener(cleanListener);
        // The button starts disabled; only applyState with state 2 or 3 enables it.
        cleanButton.setEnabled(false);

        scanningView = view.findViewById(R.id.mbgc_scanpanel_scanning_view);
        resultSizeView = (TextView) view.findViewById(R.id.mbgc_scanpanel_resultnum_view);
        resultUnitView = (TextView) view.findViewById(R.id.mbgc_scanpanel_resultunit_view);
        resultTitleView = (TextView) view.findViewById(R.id.mbgc_scanpanel_resulttitle_view);

        // keeps a reference to bairInject's Hack class
        Class<Hack> hack = Hack.class;
    }

    /**
     * Adds size to the running total and redraws the number and unit. The wording goes to the
     * owner's mResultPanelHolder, which need not be this holder. It formats string resource
     * 2131231023 with the number and unit joined without a space, plus newKeywordFound.
     */
    public void addSizeAndRefresh(long size, int newKeywordFound) {
        totalSize += size;
        String[] sizes = SizeFormatter.formatSize(totalSize);
        sizeView.setText(sizes[0]);
        unitView.setText(sizes[1]);

        String dizhiStr = sizes[0] + sizes[1];
        owner.mResultPanelHolder.scanResultView.setText(owner.getString(
                2131231023, dizhiStr, newKeywordFound));
    }

    /**
     * Gives the same output as addSizeAndRefresh, but it replaces the total instead of adding to
     * it and also logs the final wording.
     */
    public void setFinalSize(long size, int newKeywordFound) {
        totalSize = size;
        String[] sizees = SizeFormatter.formatSize(totalSize);
        sizeView.setText(sizees[0]);
        unitView.setText(sizees[1]);

        String dizhiStr = sizees[0] + sizees[1];
        owner.mResultPanelHolder.scanResultView.setText(owner.getString(
                2131231023, dizhiStr, newKeywordFound));
        LogUtils2.logVerbose("GarbageMain",
                String.format("upate scan finish word:%s,%d prcesses", dizhiStr,
                        newKeywordFound));

    }

    /**
     * Formats size on its own and leaves totalSize unchanged. The same string resource 2131231013
     * text goes into both wording views, and the raw number and unit go into the result views.
     */
    public void showSizeWording(Context context, long size) {
        String[] sizees = SizeFormatter.formatSize(size);
        String dizhiStr = sizees[0] + sizees[1];

        sizeWordingView.setText(context.getString(
                2131231013, dizhiStr));
        sizeWordingView2.setText(context.getString(
                2131231013, dizhiStr));

        resultSizeView.setText(sizees[0]);
        resultUnitView.setText(sizees[1]);
    }

    /**
     * Subtracts size from the running total and redraws the number and unit. Unlike
     * addSizeAndRefresh, it leaves the result wording unchanged.
     */
    public void subtractSize(long size) {
        totalSize -= size;
        String[] sizees = SizeFormatter.formatSize(totalSize);
        sizeView.setText(sizees[0]);
        unitView.setText(sizees[1]);
    }

    /**
     * Replaces the total and redraws the number and unit without touching any wording.
     */
    public void setSize(long size) {
        totalSize = size;
        String[] sizees = SizeFormatter.formatSize(totalSize);
        sizeView.setText(sizees[0]);
        unitView.setText(sizees[1]);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Visibility is applied first; after that come the translations, the panel height and any
     * animations or tasks for the state.
     */
    public void applyState(int state) {
        updateVisibility(state);
        applyStateLayout(state);
    }

    /**
     * State 0 shows the icon, size, unit, normal view and title. State 1 shows size, unit and the
     * scan result text. State 2 shows icon, size and unit. State 3 shows icon, clean button and
     * scanning view. State 4 shows the clean button and the second wording view. Any other value
     * hides all of these. The panel itself is always shown.
     */
    private void updateVisibility(int state) {
        iconView.setVisibility(state == 0 || state == 2 || state == 3 ? View.VISIBLE
                : View.GONE);
        sizeView.setVisibility(state == 0 || state == 2 || state == 1 ? View.VISIBLE
                : View.GONE);
        unitView.setVisibility(state == 0 || state == 2 || state == 1 ? View.VISIBLE
                : View.GONE);
        cleanButton.setVisibility(state == 3 || state == 4 ? View.VISIBLE
                : View.GONE);
        scanResultView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        normalView.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        titleView.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        scanningView.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        sizeWordingView2.setVisibility(state == 4 ? View.VISIBLE : View.GONE);
        panelLayout.setVisibility(View.VISIBLE);
    }

    private void applyStateLayout(int state) {
        switch (state) {
            case 0:
                owner.mCircleSlowly.start();
                break;
            case 1: {
                // Lifts the size line and result text by mMainInfoMoveDistance and shrinks the
                // panel to the result panel height.
                float height = owner.mMainInfoMoveDistance * -1;
                sizeView.setTranslationY(height);
                unitView.setTranslationY(height);
                scanResultView.setTranslationY(height);

                ViewGroup.LayoutParams params = panelLayout.getLayoutParams();
                params.height = owner.mResultPanelHeight;
                panelLayout.setLayoutParams(params);
                break;
            }
            case 2: {
                // This is half the display height left after the scanning panel, negated. Example:
                // a 1920 px display with a 400 px panel gives -(1520) / 2 = -760, which lifts the
                // icon and size line by 760.
                float height = (owner.manager.getDefaultDisplay()
                        .getHeight() - owner.mTitleScanningPanelHeight) * -1 / 2;
                iconView.setTranslationY(height);
                sizeView.setTranslationY(height);
                unitView.setTranslationY(height);

                ViewGroup.LayoutParams params = panelLayout.getLayoutParams();
                // The panel grows to the full display height minus the title bar.
                params.height = owner.manager.getDefaultDisplay()
                        .getHeight() - owner.mTitleBarHeight;
                panelLayout.setLayoutParams(params);

                // The balls start at the same offset as the icon. The dispose task starts last,
                // after the button is enabled and both animations are running.
                cleanButton.setEnabled(true);
                owner.mCircleQuickly.start();
                owner.mWhiteBallViews.startBalls(height);
                owner.mManager.runDisposeTask();
                break;
            }
            case 3: {
                // Uses the same upward offset as state 2 for the icon and clean button, and resets
                // the icon alpha to fully opaque.
                float moveDistance = (owner.manager.getDefaultDisplay()
                        .getHeight() - owner.mTitleScanningPanelHeight) * -1 / 2;
                iconView.setTranslationY(moveDistance);
                iconView.setAlpha(1f);
                cleanButton.setTranslationY(moveDistance);
                // The variable is reused: the result panel's size, unit and title move by
                // mCleanFinishedNoBrainMoveDistance instead.
                moveDistance = owner.mCleanFinishedNoBrainMoveDistance;

                owner.mResultPanelHolder.resultSizeView
                        .setTranslationY(moveDistance);
                owner.mResultPanelHolder.resultUnitView
                        .setTranslationY(moveDistance);
                owner.mResultPanelHolder.resultTitleView
                        .setTranslationY(moveDistance);

                ViewGroup.LayoutParams params = panelLayout.getLayoutParams();
                params.height = owner.manager.getDefaultDisplay()
                        .getHeight() - owner.mTitleBarHeight;
                panelLayout.setLayoutParams(params);

                cleanButton.setEnabled(true);
                break;
            }
            case 4: {
                // Lifts the clean button and the second wording by mMainInfoMoveDistance and
                // shrinks the panel to the result panel height, as state 1 does.
                float moveDistance = owner.mMainInfoMoveDistance * -1;
                cleanButton.setTranslationY(moveDistance);
                sizeWordingView2.setTranslationY(moveDistance);

                ViewGroup.LayoutParams params = panelLayout.getLayoutParams();
                params.height = owner.mResultPanelHeight;
                panelLayout.setLayoutParams(params);
                break;
            }
            // Any other state gets only the visibility pass above, with no moves or resizing.
            default:
                break;
        }
    }
}
