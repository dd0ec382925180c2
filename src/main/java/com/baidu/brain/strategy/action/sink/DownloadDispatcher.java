/*
 * Drives download cards. After the base statistics step, each ActionResult code maps to a card
 * view call on the CardItem stored under extra KEY_DOWNLOAD_INFO. Code 6 adds a card and code 3
 * removes it, each also sending statistics, while 1 updates, 4 shows and 5 hides. The view
 * generator is created in start3 after the dispatcher thread is launched.
 */
package com.baidu.brain.strategy.action.sink;

import com.baidu.bairInject.Hack;
import com.baidu.brain.common.CommonConfig;
import com.baidu.brain.common.StatReporter;
import com.baidu.brain.strategy.action.ActionResult;
import com.baidu.brain.strategy.action.handler.AbstractActionHandler;
import com.baidu.brain.viewgenerator.CardItem;
import com.baidu.brain.viewgenerator.CardViewGenerator;
import com.baidu.brain.viewgenerator.CardViewGeneratorFactory;

import java.util.List;

public class DownloadDispatcher extends StrategyDispatcher {

    /**
     * Null until start3 assigns it.
     */
    CardViewGenerator viewController;

    public DownloadDispatcher() {
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void start3(List<AbstractActionHandler> handlers) {
        super.start3(handlers);
        this.viewController = CardViewGeneratorFactory.createGenerator(CommonConfig.instance
                .getContext());
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // Any exception, such as a non-ActionResult event failing the cast or a null
        // viewController, is caught and dropped, so nothing propagates out of onEvent.
        try {
            ActionResult result = (ActionResult) event;
            CardItem item = (CardItem) result.getExtra("KEY_DOWNLOAD_INFO");
            switch (result.getCode()) {
                case 1:
                    this.viewController.updateCard(item);
                    break;
                case 3:
                    this.viewController.removeCard(item);
                    reportComplete(result, item);
                    break;
                case 4:
                    this.viewController.showCard(item);
                    break;
                case 5:
                    this.viewController.hideCard(item);
                    break;
                case 6:
                    this.viewController.addCard(item);
                    reportStart(result, item);
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    private void reportStart(ActionResult result, CardItem item) {
        // Chained reportInt calls send app id, key id and key version under 923 with keys 923021
        // to 923023.
        StatReporter.getInstance()
                .reportInt(923, 923021, new Integer(CommonConfig.instance.getAppId()))
                .reportInt(923, 923022, new Integer(result.getKey().getId()))
                .reportInt(923, 923023, new Integer(result.getKey().getVersion()));
    }

    private void reportComplete(ActionResult result, CardItem item) {
        // Same three values under keys 923024 to 923026, then the extra of item.data as a string;
        // if item is null, the three ints are still sent before item.data throws, and the catch in
        // onEvent absorbs it.
        StatReporter.getInstance()
                .reportInt(923, 923024, new Integer(CommonConfig.instance.getAppId()))
                .reportInt(923, 923025, new Integer(result.getKey().getId()))
                .reportInt(923, 923026, new Integer(result.getKey().getVersion()))
                .reportString(923, 923027, item.data.getExtra());
    }
}
