/*
 * Starts downloads for actions whose card title is "DOWNLOAD" and reports their progress. execute
 * creates a storage task through BairFacade, with this handler's DownloadCallback as listener. The
 * callback posts DownloadTask events back, and onEvent maps each one to its action by the storage
 * task key. onTaskUpdate then stores the latest task per action and publishes it as an
 * ActionResult. An action whose last status is 5, 6 or 7 counts as in progress and is not started
 * again.
 */
package com.baidu.brain.strategy.action.handler;

import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.config.ReportConfig;
import com.baidu.bair.ext.svc.config.ReportData;
import com.baidu.bairInject.Hack;
import com.baidu.brain.common.Credentials;
import com.baidu.brain.common.FileNameUtil;
import com.baidu.brain.strategy.action.ActionInfo;
import com.baidu.brain.strategy.action.ActionResult;
import com.baidu.brain.strategy.action.ActionVersion;
import com.baidu.brain.strategy.action.host.Bus;
import com.baidu.brain.viewgenerator.CardItem;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class DownloadHandler extends AbstractActionHandler {

    private DownloadCallback downloadListener = new DownloadCallback();
    private ReportConfig downloadManager = new ReportConfig();

    /**
     * Latest task per action, ordered by ActionVersion.compareWith; entries are never removed, so
     * finished tasks stay here.
     */
    private Map<ActionVersion, DownloadTask> tasks = new TreeMap<ActionVersion, DownloadTask>();
    /**
     * Storage task key to action key, filled when a storage task is created; callback tasks find
     * their action here.
     */
    private Map<String, ActionVersion> taskKeys = new HashMap<String, ActionVersion>();

    public DownloadHandler() {
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof DownloadTask) {
            DownloadTask task = (DownloadTask) event;
            // Tasks from DownloadCallback have no key; a report whose key was never recorded
            // leaves it null, and onTaskUpdate drops the task.
            if (task.key == null) {
                task.key = taskKeys.get(task.info.getKey());
            }
            onTaskUpdate(task);
        } else {
            super.onEvent(event);
        }
    }

    @Override
    public void attach(Bus host) {
        super.attach(host);
        // The manager is configured once here and passed to every createTask call.
        downloadManager.setMaxCacheSize(0L);
        downloadManager.setLogEnabled(true);
        downloadManager.setInternalMode(false);
        downloadManager.setLogType(4094);
        downloadManager.setLogLevel(1);

        downloadListener.attach(host, this);
    }

    @Override
    protected boolean matches(ActionInfo info) {
        return info.getType().equals("DOWNLOAD");
    }

    @Override
    protected void execute(ActionInfo info) throws Exception {
        // While a download for this key is in progress, a repeat action does nothing and posts no
        // result.
        if (!isActive(info.getKey())) {
            if (info.getDownloadUrl() == null) {
                // Thrown to the base class, which posts it as a status 3 result.
                throw new Exception("download url missing, please check action data");
            } else {
                // Recording status 7 first marks the action active, so a second action arriving
                // before the service responds is ignored.
                onTaskUpdate(new DownloadTask(info.getKey(), new ReportData(), 7, "task init", this));
                try {
                    String cacheName = FileNameUtil.buildCacheName(info.getKey().toString(), info.getDownloadUrl());
                    // The file goes under the value of Credentials.instance.getSecretKey(), named
                    // from the action key text and the URL.
                    String path = Credentials.instance.getSecretKey() + "/" + cacheName;
                    String taskKey = BairFacade.getInstance().getStorage()
                            .createTask(info.getDownloadUrl(), path, downloadManager, downloadListener);
                    if (taskKey == null) {
                        throw new Exception("task create failed");
                    } else {
                        taskKeys.put(taskKey, info.getKey());
                    }
                } catch (Exception e) {
                    ReportData data = new ReportData();
                    data.setCategory(info.getDownloadUrl());
                    // Overwrites the status 7 entry with 3, so the action is no longer active and
                    // can be retried.
                    onTaskUpdate(new DownloadTask(info.getKey(), data, 3, e.getMessage(), this));
                }
            }
        }
    }

    private boolean isActive(ActionVersion key) {
        boolean result = false;
        if (tasks.containsKey(key)) {
            switch (tasks.get(key).status) {
            // running, started or just initialized
            case 5:
            case 6:
            case 7:
                result = true;
                break;
            default:
                result = false;
                break;
            }
        }
        return result;
    }

    private void onTaskUpdate(DownloadTask task) {
        // The handler check keeps each handler instance to tasks made by its own execute or
        // callback. The key check drops tasks not mapped to an action.
        if (task.handler == this && task.key != null) {
            tasks.put(task.key, task);
            publishTask(task.key);
        }
    }

    private void publishTask(ActionVersion key) {
        DownloadTask task = tasks.get(key);
        // The report data reaches listeners inside a CardItem under KEY_DOWNLOAD_INFO, along with
        // the key's version and its channel, which is the card id.
        CardItem cardInfo = new CardItem(task.key.getVersion(), task.key.getChannel(), task.info);
        
        // The entrance comes from getStepName, not from the action, so a subclass tags its results
        // with its own step.
        ActionResult event = new ActionResult(task.key, getStepName(), task.status,
                task.message == null ? "download status" : task.message);
        event.putExtra("KEY_DOWNLOAD_INFO", cardInfo);
        channel.post(event);
    }

    protected String getStepName() {
        return "ENTRANCE_STEP";
    }
}
