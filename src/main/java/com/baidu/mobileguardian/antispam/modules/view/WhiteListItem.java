/*
 * Plain record for one white-list entry: its display name, number and type code.
 */
package com.baidu.mobileguardian.antispam.modules.view;

import com.baidu.bairInject.Hack;

public class WhiteListItem
{
    public String name;

    public String number;
    
    public int type;

    public WhiteListItem()
    {
        Class<Hack> hack = Hack.class;
    }
}
