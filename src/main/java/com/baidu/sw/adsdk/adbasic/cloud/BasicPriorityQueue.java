package com.baidu.sw.adsdk.adbasic.cloud;

import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.cloudcontrol.CloudControlResponse;
import com.baidu.bair.ext.svc.cloudcontrol.ConfigCallback;
import com.baidu.bair.ext.svc.cloudcontrol.ConfigEntry;
import com.baidu.bair.ext.svc.cloudcontrol.ConfigItem;
import com.baidu.bair.ext.svc.cloudcontrol.ConfigListener;
import com.baidu.sw.adsdk.adbasic.AdBasicConfig;
import com.baidu.sw.adsdk.adbasic.log.LogHelper;
import com.baidu.sw.adsdk.adbasic.storage.CloudCtrlManager;
import com.baidu.sw.adsdk.adbasic.storage.CmdVersion;
import com.baidu.sw.adsdk.adcoreservice.ADCoreService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Module files waiting to be fetched, highest priority first. CloudQueryTask drains it. It is
 * filled by bair's cloud control: the stored commands (CloudCtrlManager, the default command when
 * none is stored) are checked with their versions, and each item of a new version is one module
 * (UpdateConfig JSON); the core service is then asked to fetch them.
 */
public class BasicPriorityQueue implements ConfigCallback {
    private static final int QUERY_DELAY = 5 * 1000;
    private static final int QUERY_INTERVAL = 6 * 60 * 60 * 1000;

    private static BasicPriorityQueue instance;
    private final PriorityQueue<UpdateConfig> queue = new PriorityQueue<UpdateConfig>(11,
            new UpdateConfigOrder());

    public static synchronized BasicPriorityQueue getInstance() {
        if (instance == null) {
            instance = new BasicPriorityQueue();
        }
        return instance;
    }

    public synchronized void add(UpdateConfig config) {
        if (config != null) {
            queue.add(config);
        }
    }

    /**
     * The next module to fetch, or null when none is waiting.
     */
    public synchronized UpdateConfig poll() {
        return queue.poll();
    }

    /**
     * Starts the periodic cloud check of the stored commands.
     */
    public boolean startQuery() {
        List<CmdVersion> cmdList = CloudCtrlManager.loadCmdList();
        List<ConfigEntry> entries = new ArrayList<ConfigEntry>();
        if (cmdList != null) {
            for (CmdVersion cmd : cmdList) {
                if (cmd != null) {
                    entries.add(new ConfigEntry(cmd.cmdId, cmd.versionId, null));
                }
            }
        }
        if (entries.isEmpty()) {
            CmdVersion cmd = new CmdVersion();
            entries.add(new ConfigEntry(cmd.cmdId, cmd.versionId, null));
        }
        ConfigListener controller = getController();
        return controller != null
                && Boolean.TRUE.equals(controller.checkCloudControl(entries, QUERY_DELAY, QUERY_INTERVAL, 4094, this));
    }

    public void stopQuery() {
        ConfigListener controller = getController();
        if (controller != null) {
            controller.cancelCheck(this);
        }
    }

    private ConfigListener getController() {
        if (BairFacade.getInstance().getLauncher() == null) {
            return null;
        }
        return BairFacade.getInstance().getLauncher().getCloudController(AdBasicConfig.getConfig());
    }

    @Override
    public Boolean onCloudControlResult(List<CloudControlResponse> responses) {
        boolean added = false;
        for (CloudControlResponse response : responses) {
            if (response.status != 1 || response.items == null) {
                continue;
            }
            for (ConfigItem item : response.items.values()) {
                try {
                    add(UpdateConfig.fromJson(new JSONObject(item.value)));
                    added = true;
                } catch (JSONException e) {
                    LogHelper.logWarn("BasicPriorityQueue", "bad module item: " + item.key);
                }
            }
            CloudCtrlManager.saveCmdVersion(new CmdVersion(response.type, response.version));
        }
        if (added) {
            ADCoreService.postMessage(2, 0, 0, 0);
        }
        return true;
    }

    static class UpdateConfigOrder implements java.util.Comparator<UpdateConfig> {
        @Override
        public int compare(UpdateConfig a, UpdateConfig b) {
            return b.getPriority() - a.getPriority();
        }
    }
}
