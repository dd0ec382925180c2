package com.baidu.bair.ext.svc;

/**
 * 服务信息，包含服务名和真正的服务接入点
 */
public class ServiceInfo {
	/** 名称 */
	public String name;
	/** 真正的操作接入点 */
	public ServiceHandle info;

	/**
	 * 构造函数
	 * 
	 * @param n
	 *            name
	 * @param i
	 *            info
	 */
	public ServiceInfo(String n, ServiceHandle i) {
		// Stores both values as given, without null checks.
		name = n;
		info = i;
	}
}
