package com.baidu.bair.impl.svc.userknrl.report;

/**
 * 数据上报常量
 */
public class Consts {
	/**
	 * 上报报文头 (UsageReport) 使用的服务标识，与 BPC 上报后端的类型 2 相同
	 */
	public static final String HEADER_FIELDS = "2";
}
