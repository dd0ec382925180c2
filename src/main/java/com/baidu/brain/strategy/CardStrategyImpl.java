/*
 * Implements the strategy by tying a cache loader, a filter chain and a view generator together.
 * register stores a ResultCallback per template id and starts an asynchronous load; onCardsLoaded
 * filters the returned cards and hands them to that callback once, then forgets it. View creation
 * and filling attach a per-card listener to the shared CardViewCallback, building the generator
 * lazily if init has not run.
 */
package com.baidu.brain.strategy;

import android.content.Context;
import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cachecontroller.CacheCallback;
import com.baidu.brain.cachecontroller.CacheController;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.common.CommonConfig;
import com.baidu.brain.common.StatReporter;
import com.baidu.brain.common.TaggedLogger;
import com.baidu.brain.strategy.action.ActionRouter;
import com.baidu.brain.strategy.filter.FilterChain;
import com.baidu.brain.viewgenerator.CardViewGenerator;
import com.baidu.brain.viewgenerator.CardViewGeneratorFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardStrategyImpl extends CardStrategy implements CacheCallback{
    private static final TaggedLogger logger = new TaggedLogger("Strategy");
    private FilterChain filter;

    /**
     * 等待数据回调的列表
     */
    private Map<String, ResultCallback> pendingCallbacks;

    private Context context;

    private CardViewGenerator viewGenerator;

    private CardViewCallback viewCallback;

    public CardStrategyImpl(Context context) {
        filter = new FilterChain();
        this.context = context;
        pendingCallbacks = new HashMap<>();
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void init() {
        ActionRouter.INSTANCE.dispatchDefault();
        filter.setContext(context);
        initViewGenerator();
        StatReporter.getInstance().reportString(923, 923001, CommonConfig.instance.getAppId());
    }

    @Override
    public void register(String templatedId, ResultCallback callback) {
        // Registering the same id twice keeps only the newer callback; it is removed on the first
        // load result, so a later result for that id is logged and dropped.
        pendingCallbacks.put(templatedId, callback);
        // Passes this object as the CacheCallback, so results come back through onCardsLoaded.
        CacheController.getInstance(context).loadCardsAsync(templatedId, this);
    }

    @Override
    public View createCardView(Context context, String templateId, AbstractCard card, CardActionListener listener) {
        if(card == null) return null;

        // Covers callers that skip init; without it viewCallback and viewGenerator would be null
        // here.
        if (viewCallback == null) {
            initViewGenerator();
        }
        if (listener != null) {
            // Removing first replaces any earlier listener for this card id, since addListener
            // ignores ids already present.
            viewCallback.removeListener(card.getId());
            viewCallback.addListener(card.getId(), listener);
        }
        String column = "";
        // Uses the Context from the constructor rather than the parameter, with an empty column
        // string.
        return viewGenerator.createCardView(this.context, templateId, card, column);
    }

    @Override
    public boolean fillCardView(Context context, View view, String templateId, AbstractCard card, CardActionListener listener) {
        if(view == null || card == null) return false;
        if (viewCallback == null) {
            initViewGenerator();
        }
        if (listener != null) {
            viewCallback.removeListener(card.getId());
            viewCallback.addListener(card.getId(), listener);
        }
        // Rebinds click handling on an existing view; true is returned whenever view and card are
        // non-null.
        viewGenerator.handleCardClick(view, card, templateId);
        return true;
    }


    /**
     * 数据加载完毕的回调
     * @param result 卡片模板
     * @param cards 卡片列表
     */
    @Override
    public void onCardsLoaded(com.baidu.brain.cardprovider.model.CardStrategy result, List<AbstractCard> cards) {

        if (result == null) {
            logger.logError("exportData Error");
            return;
        }
        // Results for templates never registered, or already delivered, stop here.
        if(!pendingCallbacks.containsKey(result.getId())){
            // not required pid
            logger.logError("not required pid comes.");
            return ;
        }
        if (cards != null) {
            logger.logDebug("before filter, has "+cards.size()+" card(s).");
            // Filtering works on the same list object that is later passed to the callback.
            filter.filter(result, cards);
            logger.logDebug("after filter, has "+cards.size()+" card(s).");
        }

        ResultCallback cb = pendingCallbacks.get(result.getId());
        // Removing before calling back gives each registration one result.
        pendingCallbacks.remove(result.getId());
        if(cb == null){
            logger.logError("wtf");
            return;
        }
        cb.onResult(result, cards);
    }


    private void initViewGenerator() {
        logger.logInfo("initViewGenerator");
        this.viewCallback = new CardViewCallback();
        this.viewGenerator = CardViewGeneratorFactory.createGenerator(context);
        this.viewGenerator.registerListener(this.viewCallback);
    }
}
