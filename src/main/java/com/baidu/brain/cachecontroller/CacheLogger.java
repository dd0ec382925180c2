package com.baidu.brain.cachecontroller;

import com.baidu.bair.ext.svc.BairFacade;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * <p>
 * 缓存控制器类日志打印信息。
 */
public class CacheLogger {
	/**
	 * 打印info类型日志
	 * @param tag 类型
	 * @param msg 信息
	 */
	public static void info(String tag, String msg){
		// Every level logs under the "brainCache" channel. The caller's tag only appears inside
		// the message text.
		BairFacade.getInstance().getTracker().info("brainCache", formatMessage(tag, msg));
	}

	/**
	 * 打印warn类型日志
	 * @param tag 类型
	 * @param msg 信息
	 */
	public static void warn(String tag, String msg){
		BairFacade.getInstance().getTracker().warn("brainCache", formatMessage(tag, msg));
	}
	
	/**
	 * 打印error类型日志
	 * @param tag 类型
	 * @param msg 信息
	 */
	public static void error(String tag, String msg){
		BairFacade.getInstance().getTracker().error("brainCache", formatMessage(tag, msg));
	}
	
	/**
	 * 打印异常日志
	 * @param tag 类型
	 * @param msg 信息
	 * @param throwable 异常堆栈信息
	 */
	public static void errorWithException(String tag, String msg, Throwable throwable){
		// The trace is added before formatting, so the output is "[tag] msg Exception: <trace>".
		msg += " Exception: "+stackTraceToString(throwable);
		BairFacade.getInstance().getTracker().error("brainCache", formatMessage(tag, msg));
	}
	
	private static String formatMessage(String tag, String message){
		// Example: tag "ImageLoader" and message "x" give "[ImageLoader] x".
		return "["+tag+"] "+message;
	}
	
	private static String stackTraceToString(Throwable t){
		// 1024 is only the initial capacity. The writer grows to fit longer traces.
		StringWriter sw = new StringWriter(1024);
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        pw.close();
        return sw.toString();
	}
}
