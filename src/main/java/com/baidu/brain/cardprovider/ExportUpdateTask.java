/*
 * Periodic task that refreshes cards: when exports are known it asks the controller to request
 * updates for them; when none are known it repeats the full card request to the content updater.
 */
package com.baidu.brain.cardprovider;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardupdate.CardContentUpdater;

import java.util.TimerTask;

public class ExportUpdateTask extends TimerTask{

    final CardProviderController controller;

    public ExportUpdateTask(CardProviderController controller) {
        this.controller = controller;
        // touches the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        if (controller.exportIds != null && controller.exportIds.size() > 0) {
            controller.notifyUpdated();
        } else {
            CardContentUpdater.getInstance(controller.context).requestCards();
        }
    }
}
