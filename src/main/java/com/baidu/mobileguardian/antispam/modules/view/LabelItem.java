/*
 * Holds one user-defined label's text and type for the label list, with a reference back to its
 * managing screen.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import com.baidu.bairInject.Hack;

public class LabelItem {
	final AntispamUseDefineLabelManage labelManage;

    String label;
    int type;
    
    public LabelItem(AntispamUseDefineLabelManage labelManage) {
        super();
    	this.labelManage = labelManage;
        Class<Hack> hack = Hack.class;
    }
}// End of LabelItem
