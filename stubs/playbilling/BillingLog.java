// Stand-in for the billing library's internal logger: writes to android.util.Log.
package playbilling;

import android.util.Log;

public final class BillingLog {
    public static void logVerbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        Log.w(tag, msg);
    }
}
