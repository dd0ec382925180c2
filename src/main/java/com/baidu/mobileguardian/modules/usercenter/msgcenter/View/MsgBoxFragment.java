/*
 * Shows the message cards of one level in a swipeable image switcher, with a title and a row of
 * indicator dots. The order of calls matters: setLevel must come before onCreate, which fetches
 * that level's cards from the MsgCenterCardManager singleton. onCreateView then builds one dot per
 * card and takes the starting index from syncCards, and onStart shows that card and marks the
 * level popped up. onDown steps forward and onSingleTap steps back, each wrapping around and
 * calling showCard, which loads the image, binds the card, marks it read, updates the dots and
 * cancels its notification. onDestroy tells the optional listener.
 */
package com.baidu.mobileguardian.modules.usercenter.msgcenter.View;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.baidu.brain.CardItem;
import com.baidu.brain.cachecontroller.image.ImageLoader;
import com.baidu.brain.cachecontroller.image.ImageLoadingListener;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.message.MessageCallback;
import com.baidu.mobileguardian.common.message.MessageHandler;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.common.view.BdImageSwitcher;
import com.baidu.mobileguardian.common.view.SimpleTapListener;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.card.MsgBoxFragmentListener;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.card.CardManager;
import com.baidu.mobileguardian.modules.usercenter.msgcenter.card.MsgCenterCardManager;

import java.util.List;

/**
 * This Fragment is used as Message Center base UI class. It shows the
 * Message Cards of one level, which is set with setLevel before it is
 * created, and notifies a MsgBoxFragmentListener when it is destroyed.
 */

// 消息盒子卡片展示区域展示的UI
public class MsgBoxFragment extends Fragment implements ViewSwitcher.ViewFactory, ImageLoadingListener, MessageCallback, SimpleTapListener {
    // Fragment销毁时的回调
    private MsgBoxFragmentListener fragmentListener;
    // 卡片显示层级
    private int level = 1;
    // 消息处理Handler
    MessageHandler imageLoader = new MessageHandler(this);
    // 展示的消息卡片条目列表
    private List<CardItem> cards;
    // 当前展示的消息卡片
    private int currentIndex = 0;
    // 卡片小红点
    private ImageView[] tipDots;
    // 卡片标题显示区域
    private TextView titleText;
    // 具体卡片显示区域
    private BdImageSwitcher imageSwitcher = null;
    // 日志Tag
    private String logTag = "McMsgBox--";
    // 卡片控制中心
    private CardManager cardManager;

    /**
     * The listener is optional; onDestroy skips the callback when none is set.
     */
    public void setFragmentListener(MsgBoxFragmentListener listener) {
        this.fragmentListener = listener;
    }

    /**
     * Must be called before onCreate, because the level is read there to choose the cards; without
     * a call the level stays 1.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (fragmentListener != null) {
            fragmentListener.onFragmentDestroy();
        }
    }

    /**
     * Only on API levels above JELLY_BEAN_MR2 (19 and up), the view with id status_bar is made
     * taller by the system status bar height. Example: a height of 0 with a 72px status bar
     * becomes 72. The height is added to, not replaced, so each new view should get this only
     * once.
     */
    public void applyStatusBarInset(View content) {
        if (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            int actionBarHeight = getStatusBarHeight();
            View statusBarView = content.findViewById(R.id.status_bar);

            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            lp.height += actionBarHeight;
            statusBarView.setLayoutParams(lp);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils2.logDebug(logTag, "on create");
        // 根据卡片显示层级，获取需要显示的卡片
        cardManager = MsgCenterCardManager.getInstance();
        // This same list is passed to syncCards later, and its size fixes how many indicator dots
        // are built.
        cards = cardManager.getCardsOfLevel(this.level);
    }

    @Override
    public void onStart() {
        super.onStart();
        // By now onCreateView has built the dots and set currentIndex, so showCard can index into
        // them; the level is marked popped up only after the first card is shown.
        LogUtils2.logDebug(logTag, String.format("mc msg box on start. set all level %d cards to popuped", this.level));
        // 展示当前的卡片
        showCard(currentIndex);
        LogUtils2.logDebug(logTag, "start step 1");
        // 将该层级卡片全部标记为已经弹出（不是已读）
        cardManager.popupCardsOfLevel(this.level);
        LogUtils2.logDebug(logTag, "start step 2");
        LogUtils2.logDebug(logTag, "mc msg box start end");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils2.logInfo(logTag, "on create view");
        View view = inflater.inflate(R.layout.mc_fragment_msg_center, container,
                false);

        // With a null container the inflated view has no layout params, and the size is left to
        // the layout file.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(lp);
        }
        if (view != null) {
            initViews(view);
        }
        view.setFitsSystemWindows(true);
        applyStatusBarInset(view);
        return view;
    }

    /**
     * The transaction is not added to the back stack, so the fragment is destroyed, which runs
     * onDestroy and the listener; commitAllowingStateLoss keeps the removal from throwing once the
     * activity state is saved.
     */
    final void closeFragment() {
        // should close itself
        getActivity().getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    // UI初始化
    public void initViews(View view) {
        // Needs cards from onCreate. Each dot uses a selector drawable whose selected state
        // showCard toggles.
        LogUtils2.logDebug(logTag, "mc msg box init views");
        // 顶部关闭按钮
        ImageView closeButton = (ImageView) view.findViewById(R.id.mc_fragment_msg_center_cancel);
        if (null != closeButton) {
            closeButton.setOnClickListener(new FragmentCloseListener(this));
        }
        LinearLayout sh = (LinearLayout) view
                .findViewById(R.id.mc_main_head_area);
        sh.setOnClickListener(new ButtonCloseListener(this));

        titleText = (TextView) view.findViewById(R.id.mc_card_title);
        // 卡片小红点
        LinearLayout redPointLayout = (LinearLayout) view.findViewById(R.id.mc_redpoint_area);
        // One dot per card; an empty card list gives no dots.
        tipDots = new ImageView[cards.size()];
        LogUtils2.logDebug(logTag, String.format("tips length %d list size %d", tipDots.length, cards.size()));
        for (int index = 0; index < tipDots.length; index++) {
            ImageView contentView = new ImageView(getActivity());
            tipDots[index] = contentView;
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            contentView.setBackgroundResource(R.drawable.mc_message_card_tip_dot_selector);
            redPointLayout.addView(contentView, ll);
        }
        // 卡片展示的主区域
        imageSwitcher = (BdImageSwitcher) view.findViewById(R.id.mc_card_image_switcher);
        // Without the switcher, syncCards is never called and currentIndex keeps its prior value.
        if (null != imageSwitcher) {
            // The switcher calls makeView to create each child view it swaps between.
            imageSwitcher.setFactory(this);
            // Slide gestures on the switcher are routed to onDown and onSingleTap.
            imageSwitcher.setOnSlideEventListener(this);
            // 初始化展示的卡片
            currentIndex = cardManager.syncCards(cards);
        }
    }

    /**
     * Looks up the platform dimension status_bar_height by name; getIdentifier returns 0 when it
     * is missing, and then 0 is returned.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public View makeView() {
        // Each child fills its frame, and FIT_XY stretches the card image to the full area.
        ImageView view = new ImageView(getActivity());
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
        return view;
    }

    /**
     * The image, read mark and title use currentIndex, while binding, dots and the notification
     * use index; every caller in this class passes currentIndex, so both refer to the same card.
     */
    public void showCard(int index) {
        // With no cards nothing is shown, and the dots are not touched.
        if (!cards.isEmpty()) {
            // 异步加载图片
            ImageLoader.getInstance(getActivity()).displayImage(cards.get(currentIndex).getData().getImageUrl(),
                    imageSwitcher.getCurrentView(), this);
            // Binds the card to the same current view that the image loader fills.
            cards.get(index).bindView(getActivity(), imageSwitcher.getCurrentView(), MsgCenterCardManager.getInstance());
            // 更新标题以及卡片已经被看过
            if ((this.cards != null) && (!this.cards.isEmpty())) {
                cardManager.markCardRead(cards.get(currentIndex).getData().getId());
                // 更新标题文案
                titleText.setText(cards.get(currentIndex).getData().getTitle());
            }
            // 设置小红点状态
            for (int j = 0; j < tipDots.length; j++) {
                // 跟index下标一样的时候，则小红点为选中状态
                tipDots[j].setSelected((j == index));
            }
            // A new thread is started for each shown card to cancel its notification away from the
            // UI thread.
            new Thread(new NotificationRunnable(this, index)).start();
        }
    }

    /**
     * Messages routed through the MessageHandler field are not acted on.
     */
    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void onLoadingStarted(String s, View view) {
        LogUtils2.logDebug(logTag, "image load start url: " + s);
    }

    @Override
    public void onLoadingFailed(String s, View view, String s1) {
        LogUtils2.logDebug(logTag, "image load failed url " + s + " " + s1);
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
    }

    @Override
    public void onLoadingCancelled(String s, View view) {
        LogUtils2.logDebug(logTag, "image load cancelled url " + s);
    }

    /**
     * Steps forward with wraparound. With 3 cards, index 2 becomes 3 and resets to 0. With no
     * cards, the index resets to 0 and showCard does nothing. Returning true consumes the event.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        // 左滑事件
        LogUtils2.logDebug(logTag, "on left slide");
        // 从左侧滑入的动画
        imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.slide_in_left));
        // 从右侧滑出的动画
        imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.slide_out_right));
        currentIndex++;
        if (currentIndex >= cards.size()) {
            currentIndex = 0;
        }
        showCard(currentIndex);
        return true;
    }

    /**
     * Steps back with wraparound. With 3 cards, index 0 becomes -1 and is set to 2. With no cards
     * it stays -1, which showCard ignores, and the next forward step brings it back to 0.
     */
    @Override
    public boolean onSingleTap(MotionEvent e) {
        // 右滑事件
        LogUtils2.logDebug(logTag, "on right slide");
        // 从右侧滑入的动画
        imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right));
        // 从左侧滑出的动画
        imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_left));
        currentIndex--;
        if (currentIndex < 0) {
            currentIndex = cards.size() - 1;
        }
        showCard(currentIndex);
        return true;
    }
}
