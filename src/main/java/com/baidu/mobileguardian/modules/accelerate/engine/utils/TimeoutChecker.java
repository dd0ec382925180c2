/*
 * Timeout task the controller posts for each target: if the run is still going and the same
 * package is still at the queue head, it counts a timeout and settles that package through
 * handleTarget.
 */
package com.baidu.mobileguardian.modules.accelerate.engine.utils;

class TimeoutChecker implements Runnable {

    final AccelerateController owner;

    TimeoutChecker(AccelerateController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.pendingPackages.size() > 0 && AccelerateController.running) {
            // A different head means the target was already settled, so an outdated timeout does
            // nothing.
            if (owner.pendingTarget.equals(owner.pendingPackages.get(0))) {
                owner.timeoutCount++;
                owner.handleTarget(owner.pendingPackages.get(0));
            }
        }
    }

}
