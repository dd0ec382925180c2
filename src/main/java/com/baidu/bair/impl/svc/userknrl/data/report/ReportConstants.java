package com.baidu.bair.impl.svc.userknrl.data.report;

import com.baidu.bair.impl.svc.userknrl.report.Consts;

/**
 * 数据上报常量
 */
public class ReportConstants {
	/**
	 * 上报报文头使用的服务标识
	 */
	public static final String defaults = Consts.HEADER_FIELDS;
}
