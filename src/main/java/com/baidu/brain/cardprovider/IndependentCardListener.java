/*
 * Content-updater callback that feeds export lists and card contents into the controller. When a
 * fetch fails with errno 1 it falls back to the cached exports and starts the periodic task. A
 * type 1 result replaces the export ids, caches the raw list and reloads metadata. A type 2 result
 * goes through parseCards, and the rank-zero keys it collects are passed on to the list updater's
 * listeners.
 */
package com.baidu.brain.cardprovider;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardupdate.CardListUpdater;
import com.baidu.brain.cardupdate.ContentListener;
import com.baidu.brain.cardprovider.cache.CardDataCache;
import com.baidu.brain.cardprovider.cache.CardJsonParser;

import java.util.ArrayList;
import java.util.List;

class IndependentCardListener implements ContentListener {
    final CardProviderController controller;

    IndependentCardListener(CardProviderController controller) {
        this.controller = controller;
        // touches the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onError(int errno, int errcode, String errmsg) {
        // Only errno 1 triggers the fallback; any other error is ignored here.
        if (errno == 1) {
            controller.loadExports();
            controller.scheduleUpdate();
        }
    }

    @Override
    public void onSuccess(int type, String json) {
        CardLog.logInfo("IndependentProvider cardupdate:" +json);
        CardLog.logObject(json);

        switch (type) {
            // export list
            case 1: {
                List<String> parsed = CardJsonParser.parseAppExports(json);
                if (parsed != null) {
                    controller.exportIds = parsed;
                    CardDataCache.getInstance().saveAppExportList(json);
                    controller.loadExportMetas(parsed);
                    // If the timer already runs, an update is requested right away; otherwise
                    // scheduling it starts the first run after the delay passed by scheduleUpdate.
                    if (controller.timerScheduled.get()) {
                        controller.notifyUpdated();
                    } else {
                        controller.scheduleUpdate();
                    }
                } else {
                    // Even an unparsable export list starts the periodic task, so a later run can
                    // retry.
                    controller.scheduleUpdate();
                }
            }
            break;
            // card contents
            case 2: {
                List<String> exportKeys = new ArrayList<>();
                List<String> rankZeroKeys = new ArrayList<>();

                // isInit false makes parseCards collect rank-zero keys; listeners are notified
                // only when parsing did not fail, which includes codes 2 and 3 with an empty list.
                if (controller.parseCards(json, exportKeys, false, rankZeroKeys)) {
                    CardListUpdater.getInstance(controller.context).notifyListeners(rankZeroKeys);
                }
            }
            break;

            default:
                break;

        }
    }

}
