/*
 * Carries a handler's outcome for one action back over the bus: the action key, the step, a status
 * code, a message and optional named extras. The shown handlers post 1 on success, 2 for user deal
 * and 3 on failure, and download progress uses codes 4 to 7.
 */
package com.baidu.brain.strategy.action;

import com.baidu.bairInject.Hack;

import java.util.HashMap;
import java.util.Map;

public final class ActionResult {

    private ActionVersion key; // 唯一标识
    private String entrance; // 当前的处理点
    private String message; // 处理状态描述
    private int code; // 处理状态
    private Map<String, Object> extras; // 额外数据

    public int getCode() {
        return code;
    }

    public Object getExtra(String key) {
        // Extras are created lazily, so before any putExtra every lookup returns null.
        return extras == null ? null : extras.get(key);
    }

    public ActionResult putExtra(String key, Object value) {
        if (extras == null) {
            extras = new HashMap<String, Object>();
        }
        extras.put(key, value);
        // Returns this so a caller can chain several extras on one result.
        return this;
    }

    public ActionVersion getKey() {
        return key;
    }
    
    public ActionResult(ActionVersion key, String entrance, int resultCode, String msg) {
        this.code = resultCode;
        this.entrance = entrance;
        this.message = msg;
        this.key = key;
        Class<Hack> hack = Hack.class;
    }

}
