/*
 * Callback interface for filtering outcomes, each event carrying the BlockInfo of the number
 * concerned.
 */
package com.baidu.mobileguardian.antispam.engine;

/*被拦截事件监听接口*/
public interface BlockListener {
    void onBlocked(BlockInfo info);
    void onAllowed(BlockInfo info);

    void onPrefixMatched(BlockInfo info);
    void onContactMatched(BlockInfo info);
    void onLabelled(BlockInfo info);
}
