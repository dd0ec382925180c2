/*
 * Drives the bottom action button of a deep-clean content screen. The button is a
 * BdTextProgressBar whose label shows the selected count and size, and whose bar shows dispose
 * progress. The host activity supplies the module type, content type and source action. bindModule
 * supplies the CleanResultBase whose items get disposed, and DeepCleanManager callbacks feed back
 * selection changes and dispose progress. A tap either opens a ConfirmDialogFragment, answered
 * through onChoice, or starts disposal at once. Dispose progress goes through a MessageHandler,
 * and at exactly 1 the host opens its dispose result screen. It can also supply alternating scale
 * animators and tracks whether one is running.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.bairInject.Hack;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.system.BroadcastUtils;
import com.baidu.mobileguardian.common.handler.MessageCallback;
import com.baidu.mobileguardian.common.handler.MessageHandler;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.view.BdTextProgressBar;
import com.baidu.mobileguardian.modules.accelerate.engine.utils.SuperAccPrefs;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanListener;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.trash.BaseTrashItem;
import com.baidu.mobileguardian.modules.deepclean.trash.result.CleanResultBase;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanReporter;
import com.baidu.mobileguardian.modules.deepclean.trash.category.TrashTypeUtils;
import com.baidu.mobileguardian.modules.garbagecollector.util.SizeFormatter;

import java.util.LinkedList;
import java.util.List;

/**
 * 深度模块Content界面底部按钮
 *
 */
public class DCModuleContentBtnFragment extends DCContentFragment
        implements Animator.AnimatorListener, View.OnClickListener, MessageCallback,
        DeepCleanListener, ChoiceCallback {

    /**
     * Both type fields stay -1 until onActivityCreated copies the host's values. They select label
     * resources and the items handed to the manager.
     */
    private int moduleType = -1;

    private int contentType = -1;

    /**
     * Off by default. In that case onCreateAnimator returns null and no custom animator is used
     * until setAnimationEnabled(true) is called.
     */
    private boolean animationEnabled = false;

    private String fromAction;

    /**
     * A photo detail host keeps the button enabled even when nothing is selected; see
     * updateProgress.
     */
    private boolean isPhotoDetail = false;

    /**
     * Non-null only when the host is a DCContentActivity. Dispose triggering and the result screen
     * on the normal path both depend on it.
     */
    private DCContentActivity contentActivity = null;

    private BdTextProgressBar progressBar;

    private DeepCleanManager deepCleanManager;

    private MessageHandler handler = new MessageHandler(this);

    /**
     * Set by bindModule. While it is null, the photo detail path disposes only the image currently
     * shown.
     */
    private CleanResultBase dataHolder = null;

    /**
     * Set in onDetach so that handleMessage ignores dispose progress afterwards.
     */
    private boolean detached = false;

    /**
     * Flips on each enabled onCreateAnimator call, so the first animator is scale_out and the next
     * is scale_in.
     */
    private boolean toggleFlag = false;

    // 动画是否已结束，进入内容界面的动作须在动画结束之后执行
    private boolean animationDone = true;

    public DCModuleContentBtnFragment() {
        // Reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dc_fragment_module_content_btn, container, false);
        progressBar = (BdTextProgressBar) v.findViewById(R.id.bt_progress);
        progressBar.setOnClickListener(this);
        deepCleanManager = DeepCleanManager.getInstance();
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a DCFragmentParentActivity, otherwise this cast throws a
        // ClassCastException.
        DCFragmentParentActivity parent = (DCFragmentParentActivity) getActivity();
        if (parent instanceof DCContentActivity) {
            contentActivity = (DCContentActivity) parent;
        }
        moduleType = parent.getModuleType();
        contentType = parent.getContentType();
        fromAction = parent.getFromAction();
        isPhotoDetail = parent instanceof DCPhotoDetailActivity;
        // The initial label comes from the presenter's current selection for this module and
        // content pair. A later bindModule with a non-null result replaces it.
        int selectedCount = DeepCleanManager.getScanPresenter(
                getActivity()).getSelectedCount(moduleType, contentType);
        long selectedSize = DeepCleanManager.getScanPresenter(
                getActivity()).getSelectedSize(moduleType, contentType);
        updateProgress(selectedCount, selectedSize);
        // The bar starts empty. Only dispose progress moves it.
        setProgressValue(0);
        // Registered here and removed in onDestroy.
        deepCleanManager.addListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent as an internal broadcast on every resume.
        BroadcastUtils.sendInternal(getActivity(),
                new Intent("action.acc.accessibility.close.window"));
        if (SuperAccPrefs.isSuperAccEnabled(
                getActivity()) && contentActivity != null && contentActivity.isQiangxiaoShow()) {
            DeepCleanReporter.reportTipDone2();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        detached = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deepCleanManager.removeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_progress:
                String text = progressBar.getText();
                // The label decides the action. If it contains the dispose string, the user
                // confirms first through the dialog and onChoice. Otherwise the same steps as
                // onChoice's confirmed branch run at once.
                if (text != null && text.contains(getString(R.string.deep_clean_dispose))) {
                    ConfirmDialogFragment dialog = new ConfirmDialogFragment();
                    dialog.setCallback(this);
                    dialog.show(
                            getFragmentManager(), DCModuleContentBtnFragment.class.getSimpleName());
                } else {
                    if (getActivity() instanceof DCPhotoDetailActivity) {
                        // Removing the click listener stops further taps from sending another
                        // batch.
                        progressBar.setOnClickListener(null);
                        if (dataHolder != null) {
                            List<BaseTrashItem> list = dataHolder.listItems(contentType);
                            // An empty bound list falls back to a single-item batch holding the
                            // image currently shown.
                            if (list.size() > 0) {
                                DeepCleanManager.getInstance().onBatchAdded(moduleType, contentType, list);
                            } else {
                                DCPhotoDetailActivity activity = (DCPhotoDetailActivity) getActivity();
                                list = new LinkedList<BaseTrashItem>();
                                list.add(activity.getCurImage());
                                DeepCleanManager.getInstance().onBatchAdded(moduleType, contentType, list);
                            }
                        } else {
                            DCPhotoDetailActivity activity = (DCPhotoDetailActivity) getActivity();
                            List<BaseTrashItem> list = new LinkedList<BaseTrashItem>();
                            list.add(activity.getCurImage());
                            DeepCleanManager.getInstance().onBatchAdded(moduleType, contentType, list);
                        }
                    } else {
                        // Disposal starts only when tryCheckQiangxiaoServie returns false. Without
                        // a DCContentActivity host nothing happens here.
                        if (contentActivity != null && !contentActivity.tryCheckQiangxiaoServie()) {
                            triggerDispose();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sends the items that listItems returns for the current content type to the manager as one
     * batch. Content type 512 keeps the button clickable; its progress is never drawn on the bar
     * (see handleMessage). Nothing is sent before bindModule.
     */
    public void triggerDispose() {
        if (dataHolder != null) {
            if (contentType != 512) {
                progressBar.setOnClickListener(null);
            }
            DeepCleanManager.getInstance().onBatchAdded(
                    moduleType, contentType, dataHolder.listItems(contentType));
        }
    }

    private void setProgressValue(int progress) {
        progressBar.setProgress(progress);
    }

    /**
     * updateProgress sets the enabled state before it asks for this color, so the text color
     * matches it: blue when enabled, gray when disabled.
     */
    private int getProgressColor() {
        return progressBar.isEnabled() ? ContextCompat.getColor(
                getActivity(), R.color.dc_common_blue) : ContextCompat.getColor(getActivity(), R.color.dc_deep_clean_gray);
    }

    /**
     * With a non-zero count, the bar is enabled and its max set to the count. The label gets the
     * count, size value and unit, e.g. 3 items of 1.2 MB give 3, "1.2" and "MB". With a zero
     * count, the empty label is shown and the button stays enabled only on a photo detail host.
     */
    public void updateProgress(int count, long size) {
        if (count != 0) {
            progressBar.setEnabled(true);
            progressBar.setMax(count);
            String[] parts = SizeFormatter.formatSize(size);
            progressBar.setTextWithColor(getString(
                    getTitleResId(), count, parts[0], parts[1]), getProgressColor());
        } else {
            progressBar.setEnabled(isPhotoDetail);
            progressBar.setTextWithColor(getString(getEmptyResId()), getProgressColor());
        }
    }

    private void setDisposeProgress(double progress) {
        LogUtils2.logVerbose("DCModuleContentBtnFragment",
                String.format("dispose progress:%f", progress));
        // Scales a 0 to 1 fraction to 0 to 100 by truncation. For example, 0.37 gives 37, and
        // 0.999 gives 99.
        progressBar.setProgress((int) (progress * 100));
    }

    /**
     * Chooses the label resource by module type. For modules 528 and 131340 it also looks at the
     * content type. Pairs not listed return -1.
     */
    private int getTitleResId() {
        int resId = -1;
        switch (moduleType) {
            case 528:
                switch (contentType) {
                    case 16:
                        resId = 2131231071;
                        break;
                    case 128:
                        resId = 2131231109;
                        break;
                    case 512:
                        resId = 2131231139;
                        break;
                }
                break;
            case 7168:
                resId = 2131231071;
                break;
            case 131340:
                resId = (contentType == 4) ? 2131231056 :
                        2131231073;
                break;
        }
        return resId;
    }

    /**
     * The same lookup as getTitleResId, but for the label shown when nothing is selected.
     */
    private int getEmptyResId() {
        int resId = -1;
        switch (moduleType) {
            case 528:
                switch (contentType) {
                    case 16:
                        resId = 2131231072;
                        break;
                    case 128:
                        resId = 2131231108;
                        break;
                    case 512:
                        resId = 2131231138;
                        break;
                }
                break;
            case 7168:
                resId = 2131231072;
                break;
            case 131340:
                resId = (contentType == 4) ? 2131231055 :
                        2131231072;
                break;
        }
        return resId;
    }

    /**
     * Must be called before the fragment transition asks onCreateAnimator to take effect.
     */
    public void setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
    }

    @Override
    public void onDataChange(int moudleType, int contentType) {
    }

    @Override
    public void onSelectChange(int moudleType, long size) {
        // The first argument is the changed content type, so the count comes from the presenter.
        updateProgress(DeepCleanManager.getScanPresenter(getActivity()).getSelectedCount(moduleType, contentType), size);
    }

    @Override
    public void onProgressChange(int moudleType, double progress) {

    }

    @Override
    public void onDisposeProgressChange(double progress) {
        // Boxed as a Double, which handleMessage unboxes.
        Message message = handler.obtainMessage(MSG_DISPOSE_PROGRESS_REFRESH);
        message.obj = progress;
        handler.sendMessage(message);
    }

    @Override
    public void onDisposeFailed(int moduleType) {
        if (moduleType == 128) {
            handler.sendEmptyMessage(1);
        } else {
            LogUtils2.logVerbose(TRACE_TAG, "disposed failed");
            // Any other failed type goes directly to the dispose result screen of whichever host
            // kind is present.
            if (contentActivity != null) {
                contentActivity.openDisposeResultActivity();
            } else if (getActivity() instanceof DCPhotoDetailActivity) {
                ((DCPhotoDetailActivity)getActivity()).openDisposeResultActivity();
            }
        }
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Returns null when animation is disabled. Each enabled call loads the animator chosen by
        // toggleFlag, flips the flag, and adds this fragment as listener so animationDone follows
        // the run.
        Animator mAnimator = null;
        if (animationEnabled) {
            mAnimator = AnimatorInflater.loadAnimator(getActivity(),
                    toggleFlag ? R.animator.scale_in : R.animator.scale_out);
            toggleFlag = !toggleFlag;
            mAnimator.addListener(this);
        }
        return mAnimator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animationDone = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancelled Animator also reports onAnimationEnd, so animationDone is reset even though
        // onAnimationCancel does nothing.
        animationDone = true;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    public boolean isAnimationDone() {
        return animationDone;
    }

    private static final String TRACE_TAG = "disposedTrace";

    @Override
    public void handleMessage(Message msg) {
        if (!detached) {
            switch (msg.what) {
                case MSG_DISPOSE_PROGRESS_REFRESH:
                    // For content type 512 nothing is drawn on the bar. The handler only waits for
                    // exactly 1, which opens the result screen of a DCContentActivity host.
                    if (contentType == 512) {
                        double progress = (Double) msg.obj;
                        if (progress == 1) {
                            LogUtils2.logVerbose(TRACE_TAG, "disposed finish");
                            if (contentActivity != null) {
                                contentActivity.openDisposeResultActivity();
                            }
                        }
                    } else {
                        double progress = (Double) msg.obj;
                        LogUtils2.logVerbose(TRACE_TAG,
                                String.format("disposed progress:%f", progress));
                        setDisposeProgress(progress);
                        // At 0 the label switches to the trash title for this content type. At
                        // exactly 1 the host's result screen opens, either a content activity or a
                        // photo detail activity.
                        if (progress == 0) {
                            progressBar.setTextWithColor(getString(TrashTypeUtils.getTrashTitleRes(contentType))
                                    , getProgressColor());
                        } else if (progress == 1) {
                            LogUtils2.logVerbose(TRACE_TAG, "disposed finish");
                            if (contentActivity != null) {
                                contentActivity.openDisposeResultActivity();
                            } else if (getActivity() instanceof DCPhotoDetailActivity) {
                                ((DCPhotoDetailActivity)getActivity()).openDisposeResultActivity();
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void refreshContent() {
    }

    @Override
    public void bindModule(CleanResultBase base) {
        // A null base is ignored, so any earlier holder and label stay. Otherwise the label shows
        // the base's item count and flagged size.
        if (base != null) {
            dataHolder = base;
            updateProgress(base.getItemCount(), base.getFlaggedSize());
        }
    }

    @Override
    public void setEditable(boolean enabled) {
    }

    @Override
    public void onContentChanged() {
    }

    private static final int MSG_DISPOSE_PROGRESS_REFRESH = 3;

    @Override
    public void onChoice(boolean okay) {
        // A declined choice does nothing. A confirmed one repeats the non-dialog steps of onClick:
        // the photo detail batch, or the tryCheckQiangxiaoServie check followed by triggerDispose.
        if (okay) {
            if (getActivity() instanceof DCPhotoDetailActivity) {
                progressBar.setOnClickListener(null);
                if (dataHolder != null) {
                    List<BaseTrashItem> list = dataHolder.listItems(contentType);
                    if (list.size() > 0) {
                        DeepCleanManager.getInstance().onBatchAdded(moduleType, contentType, list);
                    } else {
                        DCPhotoDetailActivity activity = (DCPhotoDetailActivity) getActivity();
                        list = new LinkedList<BaseTrashItem>();
                        list.add(activity.getCurImage());
                        DeepCleanManager.getInstance().onBatchAdded(moduleType, contentType, list);
                    }
                } else {
                    DCPhotoDetailActivity activity = (DCPhotoDetailActivity) getActivity();
                    List<BaseTrashItem> list = new LinkedList<BaseTrashItem>();
                    list.add(activity.getCurImage());
                    DeepCleanManager.getInstance().onBatchAdded(moduleType, contentType, list);
                }
            } else {
                if (contentActivity != null && !contentActivity.tryCheckQiangxiaoServie()) {
                    triggerDispose();
                }
            }
        }
    }
}
