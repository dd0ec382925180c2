/*
 * Background loop that checks every 500 ms whether the foreground is still this app or Settings,
 * and stops the controller's run as soon as it is not.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.utils;

class ForegroundPollThread extends Thread {

    final AccelerateController owner;

    public boolean running = false;

    public ForegroundPollThread(AccelerateController owner) {
        super();
        this.owner = owner;
        running = true;
    }

    @Override
    public void run() {
        while (running) {
            try {
                if (owner.shouldWait()) {
                    sleep(500L);
                } else {
                    // stop runs cleanup, which clears running on this thread, and break leaves the
                    // loop right away.
                    owner.stop();
                    break;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        super.run();
    }

}
