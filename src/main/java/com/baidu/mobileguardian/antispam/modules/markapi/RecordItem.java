/*
 * Serializable record of a phone-number entry, with public fields for name, content, label, status
 * flags, counts and timing; the getters expose only name, number and time.
 */
package com.baidu.mobileguardian.antispam.modules.markapi;

import com.baidu.bairInject.Hack;

import java.io.Serializable;

public class RecordItem implements Serializable {
	
	public String number;
	public String name;
	public String content;
	public String tag;
	public long date;
	public String remark;
    public String label;
    public int status;
    public int mode;
    public String extra;
    public boolean marked;
    public boolean hidden;
    public int level;
    public int count;
    public long time;
    public boolean checked;
    public boolean selected;
    public int type;

    /** 标记详情页用：是否已知号码 */
    public boolean isKnownNumber;
    /** 通话时长（秒） */
    public long duration;
    
    /**
     * Sets defaults of mode 2 and level 1, with flags false and text fields null; label copies
     * name, which is still null at this point, so label also starts null.
     */
    public RecordItem() {
    	checked = false;
        selected = false;
        remark = null;
        label = name;
        marked = false;
        hidden = false;
        tag = null;
        status = 0;
        mode = 2;
        extra = null;
        level= 1;
        // keeps a reference to the injected Hack class
        Class<Hack> hack = Hack.class;
    }
    
	public String getName() {
		return name;
		
	}
	public String getNumber() {
		return number;
	}
	/**
	 * Returns time, which is a separate field from date.
	 */
	public long getTime() {
		return time; 
	}

}
