package es.dravivio.KidsPhotoCall;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
