/*
 * Takes a message id and a label and discards both.
 */
package com.baidu.mobileguardian.antispam.modules.view;

public class NoOpReporter {

	public void report(int msgId, String label) {
	}
	
}
