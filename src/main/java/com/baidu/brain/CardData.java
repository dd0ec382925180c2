/*
 * Flattens an AbstractCard into display fields: its id, its schedule counts, and one text value
 * for each known group name. The constructor walks the card's groups. For each name it recognises,
 * extractValue picks one variant item using the current access key and reads that item's "p"
 * attribute into the matching field.
 */
package com.baidu.brain;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.cardprovider.model.CardDataGroup;
import com.baidu.brain.cardprovider.model.CardItem;
import com.baidu.brain.cardprovider.model.CardSchedule;
import com.baidu.brain.common.Credentials;
import com.baidu.brain.common.TaggedLogger;

import java.util.Map;

public class CardData {
    private static final TaggedLogger LOG = new TaggedLogger("CardData");
    protected String id;
    protected String title;
    protected String image;
    protected String icon;
    protected String rate;
    protected String description;
    protected String description2;
    protected String actionText;
    /**
     * width holds the schedule's show count and height its click count; both stay 0 when the card
     * has no schedule.
     */
    protected int width;
    protected int height;

    protected CardData(AbstractCard card) {
        this.id = card.getId();
        CardSchedule schedule = card.getSchedule();
        if (schedule != null) {
            this.width = schedule.getShowCount();
            this.height = schedule.getClickCount();
        }
        // Groups with unknown names are ignored; if two groups share a name, the one iterated
        // later overwrites the field.
        for (CardDataGroup group : card.getGroups().values()) {
            switch (group.getName()) {
                case "title":
                    title = extractValue(group.getItems(), group.getName());
                    break;
                case "icon":
                    icon = extractValue(group.getItems(), group.getName());
                    break;
                case "actiontext":
                    actionText = extractValue(group.getItems(), group.getName());
                    break;
                case "rate":
                    rate = extractValue(group.getItems(), group.getName());
                    break;
                case "img":
                    image = extractValue(group.getItems(), group.getName());
                    break;
                case "des":
                    description = extractValue(group.getItems(), group.getName());
                    break;
                case "des2":
                    description2 = extractValue(group.getItems(), group.getName());
                    break;
                default:
                    break;
            }
        }
        Class<Hack> hack = Hack.class;
    }

    public String getId() {
        return id;
    }

    /**
     * Picks a variant in this order: the access-key (channel) entry, then "all", then the first
     * entry the map iterates. Every known name reads attribute "p". Returns null for a null or
     * empty map or an unknown name.
     */
    private String extractValue(Map<String, CardItem> items, String name) {
        String value = null;
        if (items == null) {
            return value;
        }
        // Example: with access key "c1" and items keyed "all" and "x", the "all" item is used;
        // with only "x" present, that item is used.
        CardItem prop = items.get(Credentials.instance.getAccessKey());
        if (prop == null) {
            prop = items.get("all");
        }
        if (prop == null) {
            for (CardItem i : items.values()) {
                prop = i;
                break;
            }
        }
        if (prop != null) {
            Map<String, String> attr = prop.getAttributes();
            switch (name) {
                case "img":
                case "icon":
                    value = attr.get("p");
                    break;
                case "actiontext":
                case "title":
                case "rate":
                case "des":
                case "des2":
                    value = attr.get("p");
                    break;
                default:
                    break;
            }


        }
        return value;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return image;
    }

    /**
     * Returns the show count held in width, so it is 0 when the card had no schedule.
     */
    public int getLevel() {
        return width;
    }
}
