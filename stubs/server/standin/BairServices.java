/*
 * Stand-in (test scope): bair's servers: RPC commands (rpc_url), data reports (report_url), crash upload (bair.crash.url).
 */
package standin;

import android.content.Context;

final class BairServices {
    private BairServices() {
    }

    static void register(StandInServer server) {
    }

    static void pointAt(StandInServer server, Context context) {
    }
}
