/*
 * Adapts the controller to the ListParser hook of CardListUpdater: each parse call runs the
 * controller's card parsing in init mode and returns the export keys it found.
 */
package com.baidu.brain.cardprovider;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardupdate.ListParser;

import java.util.ArrayList;
import java.util.List;

class CardIdParser implements ListParser {
    final CardProviderController controller;
    CardIdParser(CardProviderController controller) {
        this.controller = controller;
        // touches the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }
    @Override
    public List<String> parse(String cardIds) {
        List<String> exportKeys = new ArrayList<>();
        // isInit is true here, so parseCards never touches the rank-zero list and null is allowed;
        // if parsing fails the returned list is empty.
        controller.parseCards(cardIds, exportKeys, true, null);
        return exportKeys;
    }
}
