/*
 * Runnable that carries one reportAsync request onto a background thread and sends it as a tagged
 * event using delivery mode 2.
 */
package com.baidu.mobileguardian.common.report;

class ReportTask implements Runnable {

    final ReportManager manager;
    final int eventId;
    final int eventValue;

    ReportTask(ReportManager manager, int eventId, int eventValue) {
        this.manager = manager;
        this.eventId = eventId;
        this.eventValue = eventValue;
    }

    @Override
    public void run() {
        manager.sendEvent(2, eventId, eventValue);
    }

}
