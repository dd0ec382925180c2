/*
 * Singleton that registers card providers, wires the list and content updaters, keeps export ids
 * and their strategy metadata in memory, and routes card requests to providers. init runs
 * syncExports on CardExecutor, which either asks CardContentUpdater for fresh cards or falls back
 * to the cached export list and starts the periodic ExportUpdateTask. Fresh data comes back
 * through IndependentCardListener and CardIdParser, which call parseCards and loadExportMetas to
 * fill exportMetas. exportIds and exportMetas are shared with those helpers, and this class
 * touches them under lock.
 */
package com.baidu.brain.cardprovider;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.bairInject.Hack;
import com.baidu.brain.cardupdate.CardContentUpdater;
import com.baidu.brain.cardupdate.CardItem;
import com.baidu.brain.cardupdate.CardListUpdater;
import com.baidu.brain.cardupdate.ListParser;
import com.baidu.brain.cardupdate.TaskScheduler;
import com.baidu.brain.cardprovider.cache.CardDataCache;
import com.baidu.brain.cardprovider.cache.CardJsonParser;
import com.baidu.brain.cardprovider.independent.IndependentCardProvider;
import com.baidu.brain.cardprovider.mobula.MobulaCardProvider;
import com.baidu.brain.cardprovider.model.AbstractCard;
import com.baidu.brain.cardprovider.model.CardParam;
import com.baidu.brain.cardprovider.model.CardStrategy;
import com.baidu.brain.cardprovider.impl.DefaultCardProvider;
import com.baidu.brain.common.CommonConfig;
import com.baidu.brain.common.StatReporter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class CardProviderController {
    /**
     * Set in init before any provider registers, because registerProvider passes it to each
     * provider's init.
     */
    private CommonConfig config;
    private IndependentCardListener independentListener;

    private ListParser cardListener;
    /**
     * Package-visible so IndependentCardListener can check whether the periodic task already runs;
     * the shown code sets it once and never resets it.
     */
    AtomicBoolean timerScheduled = new AtomicBoolean(false);

    /**
     * Ordered export ids; replaced as a whole by loadExports and IndependentCardListener, cleared
     * on soft disable, and read by ExportUpdateTask and notifyUpdated.
     */
    List<String> exportIds;
    /**
     * Held weakly, so the controller does not keep the callback alive; if the caller drops its own
     * reference, onExportsUpdated is skipped.
     */
    private WeakReference<CardUpdateCallback> listener;

    private static volatile CardProviderController instance;

    Context context;

    private AtomicBoolean initialized = new AtomicBoolean(false);
    
    private CardProviderController(Context context) {
        // Only the application context is kept, so the process-wide singleton does not pin a
        // shorter-lived context such as an activity.
        this.context = context.getApplicationContext();
        // touches the injected Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Double-checked locking on the volatile field; the context is only used by the first call,
     * and later calls ignore their argument.
     */
    public static CardProviderController getInstance(Context context) {
        if (instance == null) {
            synchronized (CardProviderController.class) {
                if (instance == null) {
                    instance = new CardProviderController(context);
                }
            }
        }
        return instance;
    }

    /**
     * Only the first call does any work; later calls ignore both arguments and still return true.
     * config must be stored before registerProvider runs, and the updater hooks must be installed
     * before the InitRunnable is queued.
     */
    public boolean init(CommonConfig config, CardUpdateCallback listener) {
        if (!initialized.get()) {
            this.config = config;
            this.listener = new WeakReference<CardUpdateCallback>(listener);

            // The mobula provider is only registered when the token is non-empty; without it,
            // getCards finds no provider for "mb" params and skips them.
            if (!TextUtils.isEmpty(this.config.getToken())) {
                registerProvider("mobula", new MobulaCardProvider());
            }

            registerProvider("independent", new DefaultCardProvider());
            registerProvider("notify", new IndependentCardProvider());

            CardDataCache.getInstance().setContext(context);
            CardListUpdater.getInstance(context).setConfig(this.config);

            cardListener = new CardIdParser(this);
            CardListUpdater.getInstance(context).setParser(cardListener);

            CardContentUpdater.getInstance(context).setConfig(this.config);

            independentListener = new IndependentCardListener(this);
            CardContentUpdater.getInstance(context).addListener(independentListener);

            // The first sync runs on CardExecutor after all providers and updater hooks are wired.
            CardExecutor.getInstance().execute(new InitRunnable(this));

            initialized.set(true);
        }
        return true;
    }

    /**
     * If the content updater accepts the request, this returns true at once and the data arrives
     * later through the registered listener. Otherwise it falls back to the cache and starts the
     * periodic task, and the result is that of loadExports.
     */
    final boolean syncExports() {
        boolean result = true;
        if (!CardContentUpdater.getInstance(context).requestCards()) {
            result &= loadExports();
            scheduleUpdate();
        }
        return result;
    }

    /**
     * Rebuilds exportIds and metadata from the cached export list. It returns false only when
     * nothing is cached or the list fails to parse; because loadExportMetas always returns true,
     * any parsed list counts as success.
     */
    final boolean loadExports() {
        boolean result = false;
        String exportlist = CardDataCache.getInstance().getAppExportList();
        if (exportlist == null) {
            CardLog.logError("card provider controller initAppExports failed");
        } else {
            List<String> parsed = CardJsonParser.parseAppExports(exportlist);
            if (parsed!= null) {
                result = loadExportMetas(parsed);
                if (result) {
                    synchronized (lock) {
                        exportIds = parsed;
                        if (listener != null && listener.get() != null) {
                            // The callback fires only when it is still reachable and exportMetas
                            // holds at least one entry, so a cache whose every export fails to
                            // parse, with no earlier metadata, reports nothing.
                            if (exportMetas != null
                                    && exportMetas.size() > 0) {
                                listener.get().onExportsUpdated(parsed);
                            }
                        }
                    }
                }

            }
        }
        return result;
    }

    /**
     * For each id, reads its cached export JSON and parses it into a CardStrategy; missing or
     * unparsable entries are logged and skipped. Entries for ids not in the list are never
     * removed, and the method always returns true.
     */
    boolean loadExportMetas(List<String> parsedIds) {
        int size = parsedIds.size();
        for (int i = 0; i < size; i++) {
            String id = parsedIds.get(i);
            String exportjson = CardDataCache.getInstance().getExport(id);
            if (exportjson == null) {
                CardLog.logError("cardprovidercontroller initAppExports:get export data failed... exportid:"
                        + id);
            } else {
                    CardStrategy metaData = CardJsonParser.parseExportMetaData(exportjson);
                    if (metaData == null) {
                        CardLog.logError("cardprovidercontroller initAppExports:convert json failed... jsondata:" + exportjson);
                    } else {
                        synchronized (lock) {
                            exportMetas.put(id, metaData);
                        }
                    }
               }
        }
        return true;
    }


    /**
     * Guards exportMetas and exportIds.
     */
    private Object lock = new Object();
    /**
     * Passed to every provider's init as its sdkVersionName argument.
     */
    private String sourceTag = "";
    private Map<String, CardStrategy> exportMetas = new HashMap<>();

    private Map<String, CardProvider> providers = new HashMap<>();

    /**
     * Returns null when the export id has no metadata entry, and an empty list when the entry is
     * null or has no params; otherwise one card per param whose provider returns a non-null card.
     */
    public List<AbstractCard> getCards(String exportId) {
        CardLog.logInfo("get card time: getCardMetaData enter...");
        CardStrategy exportMetaData;
        synchronized (lock) {
            if (!exportMetas.containsKey(exportId)) {
                String errstr = "mExportMetaData not contain exportId = " + exportId +
                        " exportmetadata size:" + exportMetas.size();
                CardLog.logError(errstr);
                StatReporter.getInstance().reportString(924,
                        924007, errstr);
                return null;
            }

            exportMetaData = exportMetas.get(exportId);
        }


        List<AbstractCard> list = null;
        if (exportMetaData == null) {
            String errstr = "exportMetaData == null exportId = " + exportId +
                    " exportmetadata size:" + exportMetas.size();
            CardLog.logError(errstr);

            StatReporter.getInstance().reportString(924,
                    924007, errstr);

        } else {
            list = new ArrayList<AbstractCard>();
            Map<String, CardParam> strategyMap = exportMetaData.getParams();
            if (strategyMap != null) {
                for (Map.Entry<String, CardParam> entry : strategyMap.entrySet()) {
                    CardParam param = entry.getValue();
                    if (param == null) {
                        continue;
                    }
                    CardProvider provider = null;

                    // Routing: key "b" with value "mb" goes to mobula, "wu" to webunion, and any
                    // other value to independent; any other key goes to independent. init
                    // registers no provider under "webunion", so such params hit the null-provider
                    // branch below.
                    if (param.getKey().equals("b")) {
                        if (param.getValue().equals("mb")) {
                            provider = providers.get("mobula");
                        } else if (param.getValue().equals("wu")) {
                            provider = providers.get("webunion");
                        } else {
                            provider = providers.get("independent");
                        }
                    } else {
                        provider = providers.get("independent");
                    }

                    // A missing provider skips only this param, so the remaining params still
                    // produce cards.
                    if (provider == null) {
                        CardLog.logError("provider is null : main type:" + param.getKey() + "sub type:" + param.getValue());
                        continue;
                    }

                    CardLog.logInfo("get card time: provider begin...");
                    // The provider gets the map key of the param entry, not the param itself.
                    AbstractCard card = provider.getCards(entry.getKey());
                    CardLog.logInfo("get card time: provider end...");
                    if (card != null) {
                        list.add(card);
                    } else {
                        CardLog.logError("card provider controller cardMetaData is null");
                    }

                }

            }
        }


        return list;
    }

    /**
     * Only the first call schedules anything; later calls do nothing. It passes 0 and 1,800,000 ms
     * (30 minutes) to TaskScheduler alongside a new ExportUpdateTask.
     */
    final void scheduleUpdate() {
        if (!timerScheduled.get()) {
            timerScheduled.set(true);
            TaskScheduler.getInstance().schedule(new ExportUpdateTask(this),
                    0, 1000 * 60 * 30);
        }

    }

    /**
     * Returns null, after logging, when the export has no metadata.
     */
    public CardStrategy getExportMeta(String export) {
        Object data;
        synchronized (lock) {
            data = exportMetas.get(export);
        }

        if (data == null) {
            CardLog.logError("mExportMetaData is not contains exportId = " + export);
            return null;
        }
        return (CardStrategy) data;
    }


    /**
     * Splits the known exports by rank and asks each updater to refresh its share. Exports without
     * metadata keep the default rank 1 and type "0", so they go to the content updater.
     */
    final void notifyUpdated() {
        List<CardItem> listItems = new LinkedList<>();
        List<CardItem> contentItems = new LinkedList<>();

        synchronized (lock) {
            if (exportIds != null) {
                int size = exportIds.size();
                for (int i = 0; i < size; i++) {
                    int rank = 1;
                    String type = "0";

                    String export = exportIds.get(i);

                    synchronized (lock) {
                        if (exportMetas.containsKey(export)) {
                            type = exportMetas.get(export).getName();
                            rank = exportMetas.get(export).getRank();
                        }
                    }

                    // Rank 0 goes to the list updater; every other rank, including the default 1,
                    // goes to the content updater.
                    if (rank == 0) {
                        listItems.add(new CardItem(exportIds.get(i), type, 0, -1));
                    } else {
                        contentItems.add(new CardItem(exportIds.get(i), type, 0, -1));
                    }
                }

            } else {
                CardLog.logError("CardUpdateListener onUpdated mExports == null");
            }
        }

        // The updater requests are made after the lock is released, so the updaters run without
        // holding lock.
        if (listItems.size() > 0)
            CardListUpdater.getInstance(context).requestCards(listItems);

        if (contentItems.size() > 0)
            CardContentUpdater.getInstance(context).requestCardsFor(contentItems);

    }

    /**
     * Initializes the provider before storing it, so getCards never sees a provider whose init has
     * not run.
     */
    private void registerProvider(String type, CardProvider provider) {
        synchronized (providers) {
            provider.init(context, config, sourceTag);
            providers.put(type, provider);
        }
    }

    /**
     * Parses a card list JSON into strategies and applies it by result code. On success each
     * export key is added to exportKeys, its strategy text is saved to the cache and stored in
     * exportMetas. The return is false only for code 0; codes 2 and 3 and any unknown code return
     * true.
     */
    final boolean parseCards(String cards, List<String> exportKeys,
                                        boolean isInit, List<String> rankZeroKeys) {
        CardLog.logInfo("parse cards time: parseCardJsonString begin...");
        Map<String, CardStrategy> parsed = new HashMap<>();
        int struct = CardJsonParser.parseCardList(cards, parsed);
        boolean result = true;
        switch (struct) {
            // parse failed
            case 0:
                CardLog.logError("CardUpdateListener onUpdated false");
                result = false;
                break;
            // parsed
            case 1:
                CardLog.logInfo("parse cards time: begin");
                for (Map.Entry<String, CardStrategy> entry : parsed.entrySet()) {
                    exportKeys.add(entry.getKey());

                    CardLog.logInfo("parse cards time: parseCardJsonString cacheparse begin insert into key:" + entry.getKey());
                    CardDataCache.getInstance().saveExport(entry.getKey(), entry.getValue().toString());
                    CardLog.logInfo("parse cards time: parseCardJsonString cacheparse end insert into key:" + entry.getKey());
                    // Rank-zero keys are collected only when isInit is false, so callers passing
                    // isInit true may pass null for rankZeroKeys.
                    if (!isInit)
                    if (entry.getValue().getRank() == 0) {
                        rankZeroKeys.add(entry.getKey());
                    }

                    synchronized (lock) {
                        CardLog.logInfo("parseCardJsonString mExportMetaData put key:" + entry.getKey() + " value:" + entry.getValue());
                        exportMetas.put(entry.getKey(), entry.getValue());
                    }

                }
                CardLog.logInfo("parse cards time: parseCardJsonString end");
                break;
            // Code 2 leaves the cache and memory untouched and keeps the true result.
            case 2:
                break;

            // soft disable: drop the cached export list and metadata
            case 3:
                CardLog.logInfo("parseCardJsonString CARDS_PARSE_SOFT_DISABLE:");
                // Overwrites the cached export list with an empty string, then clears the
                // in-memory ids and metadata.
                CardDataCache.getInstance().saveAppExportList("");

                synchronized (lock) {
                    exportIds.clear();
                    exportMetas.clear();
                }

            default:
                break;
        }
        return result;
    }


}
