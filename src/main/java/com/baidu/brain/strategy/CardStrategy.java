/*
 * Defines the card-strategy entry point: one lazily created shared instance plus abstract
 * operations to initialise, register a template for asynchronous card data, build a card view and
 * fill an existing view. The shared object is always a CardStrategyImpl built from the Context of
 * the first call.
 */
package com.baidu.brain.strategy;

import android.content.Context;
import android.view.View;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.model.AbstractCard;

/**
 * 卡片策略的入口，通过 getInstance 获取单例
 */
public abstract class CardStrategy {
    private static CardStrategyImpl instance = null;

    public CardStrategy() {
        Class<Hack> hack = Hack.class;
    }

    /**
     * Contexts passed after the instance exists are ignored.
     */
    public static CardStrategy getInstance(Context context){
        if(instance == null){
            synchronized (CardStrategy.class){
                if(instance == null){
                    instance = new CardStrategyImpl(context);
                }
            }
        }
        return instance;
    }

    /**
     * 初始化接口
     */
    public abstract void init();

    /**
     * 注册
     */
    public abstract void register(String templateId, ResultCallback callback);

    /**
     * 生成CardView
     */
    public abstract View createCardView(Context context, String templateId, AbstractCard cardStrategy, CardActionListener listener);

    /**
     * 根据模板为View赋值
     */
    public abstract boolean fillCardView(Context context, View target, String templateId, AbstractCard cardStrategy, CardActionListener listener);
}
