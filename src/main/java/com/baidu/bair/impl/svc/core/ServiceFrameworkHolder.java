/*
 * Holds the single ServiceFramework, created when this class first initializes.
 */
package com.baidu.bair.impl.svc.core;

class ServiceFrameworkHolder {
	final static ServiceFramework INSTANCE = new ServiceFramework();
}
