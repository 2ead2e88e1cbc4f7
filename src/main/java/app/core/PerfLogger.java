/*
 * Writes performance messages to Android's log under one fixed tag at info, debug, warn or error
 * level, but only after enabled is set to true; until then every call does nothing. One instance
 * is created lazily through getInstance, and its constructor fetches the process-wide CoreServices
 * object, creating it on first use under a lock.
 */
package app.core;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {

    /** The single shared instance of {@link PerfLogger}. */
    public static volatile PerfLogger instance = null;
    public final CoreServices printer;
    /**
     * Starts false, so nothing is logged until a caller sets it.
     */
    public boolean enabled = false;

    public PerfLogger() {
        CoreServices services;
        // Locking on the class keeps two threads from each creating their own CoreServices.
        synchronized (CoreServices.class) {
            if (CoreServices.shared == null) {
                CoreServices.shared = new CoreServices();
            }
            services = CoreServices.shared;
        }
        printer = services;
    }

    /**
     * Returns the single instance of a {@link PerfLogger}.
     */
    public static PerfLogger getInstance() {
        // The volatile field lets this unlocked check skip the lock once the instance exists. The
        // second check inside the lock stops two threads that both saw null from building two
        // loggers.
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public final void infoFormat(String format, Object... args) {
        if (enabled) {
            // Formats with Locale.ENGLISH so output does not change with the device locale, e.g.
            // "%.2f" of 1.5 gives "1.50", not "1,50".
            String str = String.format(Locale.ENGLISH, format, args);
            Log.i("FirebasePerformance", str);
        }
    }

    public final void debug(String command) {
        if (enabled) {
            Log.d("FirebasePerformance", command);
        }
    }

    public final void debugFormat(String format, Object... args) {
        if (enabled) {
            String str = String.format(Locale.ENGLISH, format, args);
            Log.d("FirebasePerformance", str);
        }
    }

    public final void warn(String command) {
        if (enabled) {
            Log.w("FirebasePerformance", command);
        }
    }

    public final void warnFormat(String format, Object... args) {
        if (enabled) {
            String str = String.format(Locale.ENGLISH, format, args);
            Log.w("FirebasePerformance", str);
        }
    }

    public final void errorFormat(String format, Object... args) {
        if (enabled) {
            String str = String.format(Locale.ENGLISH, format, args);
            Log.e("FirebasePerformance", str);
        }
    }
}
