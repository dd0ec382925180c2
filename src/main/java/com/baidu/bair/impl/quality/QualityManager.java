/*
 * Runs the quality reporting pipeline as a process-wide singleton. retain schedules init on the
 * first call, and init wires the parts together in order. Records handed to RecordDispatcher pass
 * through QueueListener into the pending queue, and EventLoopThread moves them into the on-disk
 * QualityCache. DispatchTask then repeatedly drains that cache into TaskSpecs, which TaskScheduler
 * runs as ScheduledTasks that build and send reports. Of the package-private fields these helpers
 * share, all but lock and scheduler stay null until init has run. Outside run mode 3, init also
 * registers quality items with a QualityReporter and starts the alive check.
 */
package com.baidu.bair.impl.quality;

import com.baidu.bair.ext.AppInfo2;
import com.baidu.bair.ext.common.util.app.AppIdentity;
import com.baidu.bair.ext.svc.BairFacade;
import com.baidu.bair.ext.svc.record.JsonRecord;
import com.baidu.bair.ext.svc.record.Reporter;
import com.baidu.bair.impl.svc.cache.BpcManager;
import com.baidu.bair.impl.svc.core.ServiceFramework;
import com.baidu.bair.impl.svc.cloudcontrol.CloudControlRouter;
import com.baidu.bair.impl.svc.update.UpdateManager;
import com.baidu.bair.impl.svc.knrlspace.httpnetwork.connection.NetworkConfig;
import com.baidu.bair.impl.svc.quality.QualityCache;
import com.baidu.bair.impl.svc.quality.Record;
import com.baidu.bair.impl.svc.quality.RecordDispatcher;
import com.baidu.bair.impl.svc.quality.RecordSink;
import com.baidu.bair.impl.svc.userknrl.report2.ReportListener;
import com.baidu.bair.impl.svc.userknrl.report2.ReportSender;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 质量组件管理类 <br>
 */

public class QualityManager {
    /**
     * 初始化计数器
     */
    private int initCount = 0;

    /**
     * Supplies the flush period, the send flags for each record id and the filter given to the
     * scheduler; it is also the listener registered for quality id 11.
     */
    ReportPolicy versionTracker;
    private EventLoopThread eventLoop;
    private RecordSink dataListener;
    private String cacheDir;
    /**
     * Set by DispatchTask while it drains the cache, so an overlapping run returns without doing
     * work.
     */
    AtomicBoolean flushing;
    private Runnable flushTask;
    private ScheduledFuture<?> aliveTask;
    /**
     * Written by QueueListener on the caller's thread and emptied by EventLoopThread, which is why
     * a concurrent queue is used.
     */
    ConcurrentLinkedQueue<Record> pending;
    QualityCache store;
    ReportSender transport;
    private ReportListener responseHandler;
    private QualityReporter qualityReporter;
    /**
     * Monitor used only for the wait and notify hand-off between QueueListener and
     * EventLoopThread.
     */
    Object lock = new Object();
    /**
     * Created with the instance, unlike the other parts, so retain and reportConfig can queue work
     * before init has run.
     */
    TaskScheduler scheduler = new TaskScheduler();

    QualityManager() {
    }

    /**
     * registerName must come before addItem, because addItem rejects an id that has no name. Once
     * a name exists, an id that was never stored reads as 0, so both items are accepted unless
     * their id is already taken.
     */
    private void initReports() {
        qualityReporter.registerName(4, "bairapp_httpnetwork_fileversion");
        QualityEntry entry = new QualityEntry(4, NetworkConfig.getInstance());
        qualityReporter.addItem(entry);

        qualityReporter.registerName(11, "bairapp_datareport_fileversion");
        entry = new QualityEntry(11, versionTracker);
        qualityReporter.addItem(entry);
    }

    /**
     * DispatchTask first runs after 500 ms and then getPeriod milliseconds after each run
     * finishes; the returned future is kept in the aliveTask field. versionTracker and flushTask
     * must be set first, which init does.
     */
    private void scheduleFlush() {
        long delay = versionTracker.getPeriod();
        aliveTask = scheduler.scheduleRepeating(flushTask, 500, delay, TimeUnit.MILLISECONDS);
        TaskSpec spec = new TaskSpec();
        spec.supplier = new NullParamSupplier(this);
        spec.initialDelay = 500;
        // A kind 1 task with no extra fields, sent once 500 ms from now because its period stays
        // -1.
        spec.kind = 1;
        scheduler.schedule(spec);
    }

    /**
     * Sent through the process reporter rather than the scheduler's reporter, with flags 4094;
     * AliveReportTask calls this at most once a day.
     */
    final void reportAlive() {
        Reporter reporter = BairFacade.getInstance().getProcessInfo().getReporter(BpcManager.getInstance().getConfig());
        JsonRecord record = new JsonRecord(100);
        record.put("alive", 6);
        reporter.report(record, 4094);
    }

    private void scheduleAliveCheck() {
        Runnable aliveTask = new AliveReportTask(this);
        // Both numbers are in seconds: the first check comes 500 seconds after init, and later
        // checks come 1800 seconds (30 minutes) after the previous one ends. The local aliveTask
        // is separate from the field of the same name.
        long delay = 1800;
        scheduler.scheduleRepeating(aliveTask, 500, delay, TimeUnit.SECONDS);
    }

    /**
     * Produces one line such as "external mode:<build info>
     * :disableLog:logType-<type>:logLevel-<level>:disableSelfProtected", read from the facade
     * config when init starts.
     */
    private void logInitState() {
        StringBuilder builder = new StringBuilder();
        if (BairFacade.getInstance().getConfig().isInternalMode()) {
            builder.append("internal mode:");
        } else {
            builder.append("external mode:");
        }
        builder.append(BairFacade.getInstance().getConfig().getBuildInfo()).append(" :");
        if (BairFacade.getInstance().getConfig().isLogEnabled()) {
            builder.append("enableLog:");
        } else {
            builder.append("disableLog:");
        }
        builder.append("logType-").append(BairFacade.getInstance().getConfig().getLogType()).append(":");
        builder.append("logLevel-").append(BairFacade.getInstance().getConfig().getLogLevel()).append(":");
        if (BairFacade.getInstance().getConfig().isSelfProtected()) {
            builder.append("enableSelfProtected");
        } else {
            builder.append("disableSelfProtected");
        }
        BairFacade.getInstance().getTracker().info("Bair_Init", builder.toString());
    }

    final void init() {
        logInitState();
        // The quality cache lives in this directory, in a file named after the app identity.
        cacheDir = ServiceFramework.getInstance().getDataDir() + "/QualityCache/";

        File fileDir = new File(cacheDir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        flushing = new AtomicBoolean(false);
        eventLoop = new EventLoopThread(this);
        transport = new ReportSender(new ParamCallback(this));
        responseHandler = new ReportForwarder(this);
        flushTask = new DispatchTask(this);
        pending = new ConcurrentLinkedQueue<Record>();
        dataListener = new QueueListener(this);
        versionTracker = new ReportPolicy();
        scheduler.setHandler(versionTracker.createSwitchProvider());
        scheduleFlush();
        // From this point, records reach QueueListener; any accepted before eventLoop starts wait
        // in pending until the thread drains them.
        RecordDispatcher.getInstance().setSink(dataListener);
        store = new QualityCache(cacheDir + AppIdentity.getIdentity(BairFacade.getInstance().getContext()));
        eventLoop.start();

        // Run mode 3 gets the record pipeline but neither the quality item check nor the alive
        // report.
        if (ServiceFramework.getInstance().getRunMode() != 3) {
            qualityReporter = new QualityReporter();
            initReports();
            qualityReporter.flush();
            scheduleAliveCheck();
        }

        // Both routes hand their ReportInfo to ReportForwarder, which relies on transport,
        // assigned above.
        CloudControlRouter.getInstance().setHandler(responseHandler);
        UpdateManager.getInstance().setDispatcher(responseHandler);
        // Called on every init, but ReinstallReporter returns early once its marker exists.
        ReinstallReporter.reportReinstall(BairFacade.getInstance().getContext());
    }

    /**
     * 上报 App 配置信息
     *
     * @param info 应用软件的配置信息
     */
    public void reportConfig(AppInfo2 info) {
        TaskSpec spec = new TaskSpec();//新建任务
        // A null info schedules nothing. Otherwise a kind 2 report is sent once, 500 ms later,
        // with the fields InfoParamSupplier reads from info at that time.
        if (info != null) {
            spec.supplier = new InfoParamSupplier(this, info);    //存放数据的供应者
            spec.initialDelay = 500;
            spec.kind = 2;
            scheduler.schedule(spec);   //放入任务队列，准备发送数据
        }
    }

    /**
     * 获取质量组件单例
     */
    public static QualityManager getInstance() {
        // QualityManagerHolder is initialized by the JVM on first use, so the single instance is
        // created once, under the class initialization lock.
        return QualityManagerHolder.instance;
    }

    /**
     * 首次调用时安排初始化，返回调用计数
     */
    public synchronized int retain() {
        // Synchronized, so only the first of any number of concurrent callers queues InitTask. The
        // count is never lowered here, so later calls return 2, 3 and so on without initializing
        // again.
        if (initCount == 0) {
            scheduler.scheduleOnce(new InitTask(this), 0, TimeUnit.MILLISECONDS);
        }
        initCount++;
        return initCount;
    }
}
