/*
 * Holds the single UpdateManager returned by UpdateManager.getInstance, which is created when this
 * holder class is first loaded.
 */
package com.baidu.bair.impl.svc.update;

class UpdateManagerHolder {
	static final UpdateManager instance = new UpdateManager();
}
