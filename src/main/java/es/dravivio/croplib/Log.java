package es.dravivio.croplib;

/**
 * Error logging for the crop library.
 *
 */
class Log {
    private static final String TAG = "lib-crop";

    /**
     * Every message is logged at Android's error level under one shared tag.
     */
    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable e) {
        android.util.Log.e(TAG, msg, e);
    }

}
