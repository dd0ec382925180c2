/*
 * Stand-in (test scope): cloud virus scan (cloudscan_server), URL check (url_check_server), Wi-Fi portal probe (portal_probe_url), feedback (ufosdk.url).
 */
package standin;

import android.content.Context;

final class ScanServices {
    private ScanServices() {
    }

    static void register(StandInServer server) {
    }

    static void pointAt(StandInServer server, Context context) {
    }
}
