/*
 * Shows the result screen after a deep-clean item is handled, with a column of card views under
 * the title. onCreate reads the module type, content type and return action from the intent. It
 * then fills the container with the cards BrainDataManager returns for query "5", each turned into
 * a view by AdManager, and registers on ReceiverHub subject 5. A broadcast for query "5" posts
 * MSG_UPDATE_BRAIN_CONTENT, and handleMessage replaces the card list and sets mBrainContentChang
 * so the next onResume redraws. Back and up navigation each start an activity by action name
 * before finishing.
 */
package com.baidu.mobileguardian.modules.deepclean.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.bairInject.Hack;
import com.baidu.brain.CardItem;
import com.baidu.mobileguardian.R;
import com.baidu.mobileguardian.common.AdManager;
import com.baidu.mobileguardian.common.handler.MessageCallback;
import com.baidu.mobileguardian.common.handler.MessageHandler;
import com.baidu.mobileguardian.common.receiverhub.ReceiverHub;
import com.baidu.mobileguardian.common.receiverhub.ReceiverListener;
import com.baidu.mobileguardian.common.utils.LogUtils2;
import com.baidu.mobileguardian.modules.brain.BrainDataManager;
import com.baidu.mobileguardian.modules.deepclean.dispose.DeepCleanManager;
import com.baidu.mobileguardian.modules.deepclean.trash.category.DeepCleanReporter;
import com.baidu.mobileguardian.modules.deepclean.trash.category.TrashTypeUtils;
import com.baidu.mobileguardian.modules.deepclean.trash.CategoryItem;
import com.baidu.mobileguardian.modules.deepclean.trash.TrashCategory;

import java.util.LinkedList;
import java.util.List;

public class DCDisposeResultActivity extends DCFragmentParentActivity implements MessageCallback, ReceiverListener {
    private static final String TAG = "DCDisposeResultActivity";
    private LinearLayout mBrainContentView;
    private View mBrainImageView;
    /**
     * Card views in display order; filled by initBrainContent, replaced as a whole by
     * handleMessage, and laid out by showBrainContent.
     */
    private List<View> mBrainContent;
    private static final int MSG_UPDATE_BRAIN_CONTENT = 1;
    private MessageHandler mHandler = new MessageHandler(this);
    private String mFromAction;
    /**
     * Set when handleMessage has loaded a card list that is not yet on screen; cleared by
     * showBrainContent.
     */
    private boolean mBrainContentChang = false;

    public DCDisposeResultActivity() {
        // Keeps a reference to the injected Hack class
        Class<Hack> hackClass = Hack.class;
        // Created here, before onCreate, so handleMessage and showBrainContent always have a list
        // to work on.
        mBrainContent = new LinkedList<View>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_deep_clean_dispose_result);

        // Runs first because it sets the module and content types that getTitleWord and returnUp
        // read later.
        parseDataByIntent();

        mBrainContentView = (LinearLayout) findViewById(R.id.deep_clean_content_container);
        // Inflated with no parent so showBrainContent can attach it below the cards.
        mBrainImageView = LayoutInflater.from(this).inflate(R.layout.layout_qihoo_brain_image_tag, null);

        initBrainContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds on resume when cards were replaced by handleMessage since the last rebuild.
        if (mBrainContentChang) {
            showBrainContent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the container and drops the subject 5 registration made in initBrainContent, so
        // later broadcasts no longer reach this activity.
        mBrainContentView.removeAllViews();
        ReceiverHub.getInstance(getApplicationContext())
                .getSubject(5)
                .unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Goes straight to the screen named by the intent's return action and passes only the
        // module type, instead of using the default back behaviour.
        Intent i = new Intent(mFromAction);
        i.putExtra("deep_clean_module_type", getModuleType());
        i.setPackage(getPackageName());
        startActivity(i);

        finish();
    }

    private boolean showBrainContent() {
        // Clearing first detaches every card, so the getParent() check below only skips views
        // still held by some other parent; otherwise a second call would re-add nothing.
        mBrainContentView.removeAllViews();
        for (View view : mBrainContent) {
            if (view.getParent() == null) {
                mBrainContentView.addView(view);
            }
        }

        // The image tag goes after the cards, whether or not there are any cards.
        if (mBrainImageView != null && mBrainImageView.getParent() == null) {
            mBrainContentView.addView(mBrainImageView);
        }

        // Clearing the flag keeps the next onResume from rebuilding until cards change again.
        mBrainContentChang = false;
        // True when at least one view was built. For example, three cards where one yields a null
        // view give two entries and true.
        return mBrainContent.size() != 0;
    }

    private void initBrainContent() {
        List<CardItem> cardItems = BrainDataManager.getInstance(this).getCards("5");
        if (cardItems == null || cardItems.size() == 0) {
            LogUtils2.logVerbose(TAG, "Brain Content is empty");
        }
        else {
            LogUtils2.logVerbose(TAG, "Brain Content gets");
            for (CardItem item : cardItems) {
                // Cards for which AdManager returns no view are dropped, so the list can be
                // shorter than cardItems.
                View view = AdManager.getInstance(this).getAdView(item, null);
                if (view != null) {
                    mBrainContent.add(view);
                }
            }

            showBrainContent();
        }

        // Registers even when no cards were found, so cards that arrive later can still be loaded;
        // onDestroy undoes this.
        ReceiverHub.getInstance(getApplicationContext())
                .getSubject(5)
                .register(this);
    }

    private void parseDataByIntent() {
        // If an extra is missing, the type stays at -1, the same value as the parent's default.
        setModuleType(getIntent().getIntExtra("deep_clean_module_type", -1));
        setContentType(getIntent().getIntExtra("deep_clean_content_type", -1));
        mFromAction = getIntent().getStringExtra("deep_clean_content_from");

        // A stat id of -1 means nothing is reported for this content type.
        int statId = TrashTypeUtils.getTrashStatId(getContentType());
        if (statId != -1) {
            DeepCleanReporter.reportItemCancel(statId);
        }
    }

    @Override
    public String getTitleWord() {
        return TrashTypeUtils.getTrashDescription(getApplicationContext(), getContentType());
    }

    @Override
    public boolean showPreviewBtn() {
        return false;
    }

    @Override
    public boolean showChooseAllBtn() {
        return false;
    }

    @Override
    public void chooseAllClicked(boolean status) {
    }

    @Override
    public void previewClicked() {
    }

    @Override
    public void returnUp() {
        Intent intent;

        // Chooses where up leads: if the content category still has items, its content screen
        // reopens; if the category is missing or empty, mFromAction is used. When the module has
        // no handler, the activity only finishes.
        CategoryItem item = DeepCleanManager.getScanPresenter(this).getHandler(getModuleType());
        if (item != null) {
            TrashCategory category = item.findCategory(getContentType());
            if (category == null || category.getCount() == 0) {
                intent = new Intent(mFromAction);
            } else {
                intent = new Intent("com.baidu.mobileguardian.action.STATE_DEEP_CLEAN_MODULE_CONTENT");
            }

            intent.putExtra("deep_clean_module_type", getModuleType());
            intent.putExtra("deep_clean_content_type", getContentType());
            // Passes the return action on so the next screen can navigate back the same way.
            intent.putExtra("deep_clean_content_from", mFromAction);
            intent.setPackage(getPackageName());
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_UPDATE_BRAIN_CONTENT: {
                List<CardItem> cardItems = BrainDataManager.getInstance(this).getCards("5");
                if (cardItems == null || cardItems.size() == 0) {
                    LogUtils2.logVerbose(TAG, "Brain Content does not change");
                } else {
                    // Only sets the flag; the new views are laid out by showBrainContent on the
                    // next onResume, not here.
                    mBrainContentChang = true;
                    LogUtils2.logVerbose(TAG, "Brain Content changes");
                    // Old views are dropped before the refill, so the list never mixes old and new
                    // cards.
                    mBrainContent.clear();
                    for (CardItem item : cardItems) {
                        View view = AdManager.getInstance(this).getAdView(item, null);
                        if (view != null) {
                            mBrainContent.add(view);
                        }
                    }
                }
            }
            break;
        }
    }

    @Override
    public void doReceive(Context context, Intent intent) {
        String queryId = intent.getStringExtra("brain_query_id");
        // Only query "5", the same id used with getCards, triggers a reload; the work is handed to
        // mHandler instead of being done in the receiver.
        if (queryId.equals("5")) {
            mHandler.sendEmptyMessage(MSG_UPDATE_BRAIN_CONTENT);
        }
    }

    @Override
    public String getFromAction() {
        return mFromAction;
    }
}
