/*
 * Stand-in for the crash-guard library that CommonModuleInit switches off at start (the library
 * behind this obfuscated name is not known). While disabled, uncaught exceptions reach the
 * platform's default handler, as with the library switched off.
 */
package x4;

/**
 * Only stores the flag; it catches no exceptions.
 */
public final class CrashGuard {
    private static boolean enabled;

    private CrashGuard() {
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }
}
