/*
 * Checked exception with a fixed message, thrown by the client's binder getters when service is
 * still null.
 */
package com.baidu.mobileguardian.base.processshost;

import com.baidu.bairInject.Hack;

public class ServiceUnavailableException extends Exception {

	public ServiceUnavailableException() {
		super("Service not available");
		Class<Hack> hackClass = Hack.class;
	}

}
