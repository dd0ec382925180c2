/*
 * Reporter filter that passes only the command ids added to it; with none added, every id counts
 * as filtered.
 */
package com.baidu.sw.adsdk.adbasic.report;

import com.baidu.bair.ext.svc.record.ReportFilter;

import java.util.HashSet;

public class CmdIdFilter implements ReportFilter {
        HashSet ids = new HashSet();

        public void addId(int id)
        {
        	ids.add(id);
        }
        /***
         * @return true filtered ,false not filtered
         */
        @Override
        public boolean isFiltered(int id)
        {
            return !ids.contains(id);
        }
    }
