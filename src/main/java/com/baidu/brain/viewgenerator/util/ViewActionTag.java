/*
 * View tag holding a payload and an action type; CardViewBinder overwrites actionType when it
 * wires clicks.
 */
package com.baidu.brain.viewgenerator.util;

public class ViewActionTag {
	public String payload = "";
	public String actionType = "NO_ACTION";

	public ViewActionTag() {
	}

}
