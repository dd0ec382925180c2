/*
 * Names the handler classes and builds handler instances from those names by reflection, keeping
 * the order given. A name whose class cannot be loaded, cast or constructed is skipped silently,
 * so the returned list may be shorter than the arguments.
 */
package com.baidu.brain.strategy.action.handler;

import java.util.ArrayList;
import java.util.List;

public class HandlerRegistry {

    // NOTE : don't forget to add entry here after create a new action handler
    
    public static final String OPEN_PAGE = OpenPageHandler.class.getName();
    public static final String OPEN_PAGE_FALLBACK = OpenPageFallbackHandler.class.getName();
    public static final String OPEN_OR_DOWNLOAD = OpenOrDownloadHandler.class.getName();
    public static final String USER_DEAL = UserDealHandler.class.getName();
    public static final String BROWSE = BrowseHandler.class.getName();
    public static final String DOWNLOAD = DownloadHandler.class.getName();
    public static final String NO_ACTION = NoActionHandler.class.getName();
    
    public static List<AbstractActionHandler> createHandlers(String... entries) {
        List<AbstractActionHandler> result = new ArrayList<AbstractActionHandler>();
        for (int i = 0; i != entries.length; ++i) {
            try {
                // Uses the no-argument constructor, which must be accessible from this package;
                // package-private handlers such as OpenOrDownloadHandler qualify because they live
                // here. A repeated name gives two separate instances.
                AbstractActionHandler tempHandler = (AbstractActionHandler) Class.forName(entries[i]).newInstance();
                if (tempHandler != null) {
                    result.add(tempHandler);
                }
            } catch (Exception e) {
                // ignore creating exception
            }
        }

        return result;
    }
}
