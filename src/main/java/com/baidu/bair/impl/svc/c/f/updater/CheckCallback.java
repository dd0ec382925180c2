/*
 * Receives the RPC outcome of an update check sent by VersionUpdater.doCheck and turns it into
 * listener callbacks. onResult sends each code to the success, error or cancel handler. The
 * success and error handlers first settle the check state under updater.checkLock, and they notify
 * the listener only if the check was not cancelled meanwhile. Parsing a successful reply also
 * writes the tid into the updater's updateRequest and into ConfigManager under checkTag, so the
 * next encoded request carries it. Every result flushes StatsCounter, and each outcome adds its
 * own count.
 */
package com.baidu.bair.impl.svc.c.f.updater;

import com.baidu.bair.ext.common.util.Base64Util;
import com.baidu.bair.ext.svc.update.job.VerUpdateInfo;
import com.baidu.bair.ext.svc.rpc.RpcCallback;
import com.baidu.bair.impl.svc.config.ConfigManager;
import com.baidu.bairInject.Hack;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

class CheckCallback implements RpcCallback {

    /**
     * The owning updater; its check flags are read and written here under its checkLock.
     */
    final VersionUpdater updater;

    private CheckCallback(VersionUpdater owner) {
        updater = owner;
        // references the injected Hack class
        Class<Hack> hack = Hack.class;
    }

    CheckCallback(VersionUpdater owner,CheckTask task) {
        this(owner);
        // references the injected Hack class
        Class<Hack> hack = Hack.class;
    }
    
    /**
     * Never throws: every failure, including a missing field after success was set, yields a
     * VerUpdateInfo with success false. A result succeeds only when e is 0, s is not 0 and every
     * field read below is present.
     */
    private VerUpdateInfo parseCheckResponse(String rstStr) {
        VerUpdateInfo result = new VerUpdateInfo();
        try {
            JSONObject rspJobj = new JSONObject(rstStr);
            if (rspJobj == null) {
                // 失败
                VersionLogger.info("rpc listener parser,response json object is null,info:" + rstStr);
                result.setSuccess(false);
                
                return result;
            }

            JSONObject rapk = rspJobj.getJSONObject("r");
            if (rapk == null) {
                // 失败
                VersionLogger.info("rpc listener parser,apk json object is null,info:" + rstStr);
                result.setSuccess(false);

                return result;
            }

            if (rapk.getInt("e") != 0) {
                VersionLogger.info("rpc listener parser,e!=0");
                result.setSuccess(false);

                return result;
            }

            if (rapk.getInt("s") == 0) {
                // 失败
                VersionLogger.info("rpc listener parser,s==0,do not need update");
                result.setSuccess(false);

                return result;
            }

            int tid = rapk.getInt("tid");
            VersionLogger.info("rpc listener parser,tid:" + tid);

            // Stored in the shared report that DownloadCallback later stamps and dispatches to
            // UpdateManager.
            updater.updateRequest.channel = Integer.toString(tid);
            updater.updateRequest.osVersion = Long.toString(System.currentTimeMillis());

            // 保存TID
            ConfigManager.getInstance().putInt(updater.checkTag, tid);

            String u = null;
            try {
                u = URLDecoder.decode(rapk.getString("u"), "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
                VersionLogger.error("rpc listener parser,url decode exception," + e1.getMessage());

                result.setSuccess(false);
                return result;
            }

            result.setSuccess(true);

            // The "d" field is Base64-decoded into a String using the platform default charset.
            String b_tag = new String(Base64Util.decode(rapk.getString("d").getBytes()));

            result.setInfo(rapk.getString("h"), rapk.getLong("t"), rapk.getInt("sz"), rapk.getInt("it"),
                           rapk.getString("v"), b_tag, u, 1);

            return result;
        } catch (JSONException e) {
            VersionLogger.error("rpc listener parser,exception,"+e.getMessage());
            result.setSuccess(false);
            e.printStackTrace();

            return result;
        }
    }

    /**
     * Returns true when the outcome should reach the listener, and false when the user cancelled,
     * in which case onStop is sent instead. In loop mode it reposts checkTask after loopIntervalMs
     * and leaves checkRunning true, so doCheck goes ahead on the next round; with 60000 the next
     * check runs a minute later.
     */
    private boolean finishCheckState() {
        boolean doneTheTask = false;
        VersionLogger.info("check state change wait for lock");
        synchronized (updater.checkLock) {
            VersionLogger.info("check state change enter");
            updater.checkResult = null;

            if (updater.checkCancelled) {
                // 直接取消.
                updater.checkCancelled = false;
                updater.checkRunning = false;

                VersionLogger.info("check task cancel by user");

                updater.listener.onStop();
            } else {
                if(updater.isLoopEnabled()){
                    // recheck
                    VersionLogger.info("put check loop task ,start after "+ updater.loopIntervalMs);
                    updater.handler.postDelayed(updater.checkTask, updater.loopIntervalMs);
                }
                else{
                    VersionLogger.info("not loop task -->not working ");
                    updater.checkRunning = false;
                }
                doneTheTask = true;
            }
        }
        return doneTheTask;
    }

    /**
     * RPC 操作成功.
     * 
     * @param rstString 评估结果
     */
    private void handleSuccess(byte[] rstString) {
        VersionLogger.info("rpc listener success");
        
        // State is settled before parsing, so a looping check is already rescheduled even if
        // parsing fails.
        boolean doneTheTask = finishCheckState();
        
        if (rstString == null) {
            // 回调给用户
            VersionLogger.error("rpc listener success,result is null");
            if (doneTheTask) {
                updater.listener.onError(90003, "RpcResponseNull");
            }

            // A null reply is counted under the same id as RPC errors.
            StatsCounter.count("1200");
        } else {
            String rstStr = new String(rstString);
            VersionLogger.info("rpc listener success,result is " + rstStr);

            // 回调给用户
            if (doneTheTask) {
                updater.listener.onInfoReceived(parseCheckResponse(rstStr));
            }
            
            StatsCounter.count("1100");
        }
    }

    /**
     * 当 RPC 操作失败时, 转换错误码和消息到 Bair 错误信息.
     * 
     * @param errorCode
     */
    private void handleError(int errorCode) {
        VersionLogger.info("rpc listener fail");
        StatsCounter.count("1200");

        boolean doneTheTask = finishCheckState();
        
        String code = "RpcDefaultError";

        // Maps the RPC code to a name; for example, 1 gives "RpcNetTimeout". Codes not listed keep
        // "RpcDefaultError".
        switch (errorCode) {
        case 6:
            code = "RpcOtherError";
            break;
        case 3:
            code = "RpcNetInterrupt";
            break;
        case 1:
            code = "RpcNetTimeout";
            break;
        case 2:
            code = "RpcResponseError";
            break;
        }

        VersionLogger.info("rpc listener error:"+code);
        
        if (doneTheTask) {
            updater.listener.onError(90003, code);
        }
    }

    /**
     * 当 RPC 操作被取消时, 需要调整 VersionUpdater 的状态, 并且将这个操作上报.
     */
    private void handleCancel() {
        VersionLogger.info("rpc listener cancel");

        StatsCounter.count("1300");

        // 取消, 不用判断.
        synchronized (updater.checkLock) {
            updater.checkCancelled = false;
            updater.checkRunning = false;
            updater.checkResult = null;
        }
        VersionLogger.info("rpc listener cancel");

        updater.listener.onStop();
    }

    @Override
    public void onResult(String url, int code, byte[] response) {
        // Flushed before the outcome is counted, so this outcome's counts go out with the next
        // flush.
        StatsCounter.flush();

        switch (code) {
        case 0:
            handleSuccess(response);
            break;
        case 1:
        case 2:
        case 3:
        case 6:
            handleError(code);
            break;
        case 4:
            handleCancel();
            break;
        // Any other code is ignored and leaves checkRunning as it was.
        default:
            break;
        }
    }
}
