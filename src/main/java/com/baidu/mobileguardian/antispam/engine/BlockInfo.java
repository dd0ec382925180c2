/*
 * Mutable holder for one number's block state, enabled and typed CODE_UNKNOWN by default.
 */
package com.baidu.mobileguardian.antispam.engine;

public class BlockInfo {
	public String number;
	public boolean enabled = true;
	public int type = AntispamFilter.CODE_UNKNOWN;
	
}
