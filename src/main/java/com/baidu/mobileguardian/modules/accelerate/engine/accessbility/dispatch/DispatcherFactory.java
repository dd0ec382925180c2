/*
 * Builds an EventDispatcher for a numeric type code. Each code picks a component name from
 * SystemComponentHelper and a fixed list of EventStrategy objects, then wraps them in a new
 * EventRouter. The router later acts only on events whose package matches that component, and
 * addTasks groups its strategies by their target package. Every call builds a fresh router, and
 * nothing is cached between calls.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.accessbility.dispatch;

import android.content.ComponentName;
import android.content.Context;

import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.OperationStateListener;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.SystemComponentHelper;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.strategy.ApiLevelStrategy;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.strategy.ComponentStrategy;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.strategy.EventStrategy;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.strategy.PackageClassStrategy;
import com.baidu.mobileguardian.modules.accelerate.engine.accessbility.strategy.ScrollStrategy;

import java.util.ArrayList;
import java.util.List;

public final class DispatcherFactory {
    /**
     * Types 0, 1 and 2 select the three builders. Any other value falls through the switch and
     * returns null, which AccessibilityMonitor.startDispatcher reports as false.
     */
    public static EventDispatcher create(Context context, int type, OperationStateListener listener) {
        EventDispatcher dispatcher = null;
        switch (type) {
            case 0:
                dispatcher = createDefaultRouter(context, listener);
                break;
            case 1:
                dispatcher = createKillRouter(context, listener);
                break;
            case 2:
                dispatcher = createScanRouter(context, listener);
                break;
        }
        return dispatcher;
    }

    /**
     * Both strategies go in through one addTasks call, so each lands in the queue for its own
     * target package in the order listed. If both name the same package, ComponentStrategy is
     * tried first.
     */
    private static EventDispatcher createDefaultRouter(Context context, OperationStateListener listener) {
        // This component's package is what PackageQueue.deliver compares against each event's
        // package name, so it decides which events any strategy can see.
        ComponentName serviceName = SystemComponentHelper.getSettingsComponent(context);
        EventDispatcher dispatcher = new EventRouter(context, listener, serviceName);
        List<EventStrategy> strategies = new ArrayList<>();
        strategies.add(new ComponentStrategy(context));
        strategies.add(new ApiLevelStrategy(context));
        dispatcher.addTasks(strategies);
        return dispatcher;
    }

    /**
     * Built the same way as the type 0 router, but with the component from getUninstallComponent
     * and a single PackageClassStrategy.
     */
    private static EventDispatcher createKillRouter(Context context, OperationStateListener listener) {
        ComponentName serviceName = SystemComponentHelper.getUninstallComponent(context);
        EventDispatcher dispatcher = new EventRouter(context, listener, serviceName);
        List<EventStrategy> strategies = new ArrayList<>();
        strategies.add(new PackageClassStrategy(context));
        dispatcher.addTasks(strategies);
        return dispatcher;
    }

    /**
     * Built the same way again, with the component from getInstallComponent and a single
     * ScrollStrategy.
     */
    private static EventDispatcher createScanRouter(Context context, OperationStateListener listener) {
        ComponentName serviceName = SystemComponentHelper.getInstallComponent(context);
        EventDispatcher dispatcher = new EventRouter(context, listener, serviceName);
        List<EventStrategy> strategies = new ArrayList<>();
        strategies.add(new ScrollStrategy(context));
        dispatcher.addTasks(strategies);
        return dispatcher;
    }
}
