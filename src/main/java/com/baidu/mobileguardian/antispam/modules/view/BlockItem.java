/*
 * Serializable block list entry holding a number or prefix, a type, an optional label, a flag that
 * starts at 1, and a note.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import java.io.Serializable;

public class BlockItem implements Serializable{
	
	
	public String label;//标签名称
	public String number;//电话号码或者前缀
	public int type;//黑名单类型;
	public int flag = 1;
	public String note;
	
	@Override
	public boolean equals(Object object) {
		if (object instanceof BlockItem) {
			BlockItem target = (BlockItem) object;
			// A match needs the same type and equal or both-null numbers. The labels must be both
			// null or both non-null, and either both or neither must be the "" literal by
			// reference. Note and flag are not compared.
			if (target.type == this.type && (target.number == null ? this.number == null : target.number.equals(this.number)) && ((target.label != null && this.label != null) || (target.label == null && this.label == null)) && ((target.label != "" && this.label != "") || (target.label == "" && this.label == ""))) {
				if (target.label == null || target.label == "" || this.label == null || this.label == "") {
					return true;
				}else if (target.label.equals(this.label)) {
					return true;
				}
			}
			return false;
		} else {
			return super.equals(object);
		}
	}

}
