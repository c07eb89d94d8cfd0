package es.dravivio.KidsPhotoCall;

/**
 * Callback of CosasComunes.guardarDisco: it runs on the UI thread once the background save is
 * over, with true only when the bitmap was written whole.
 */
public interface guardarDiscoAsyncTask_imagenGuardada {
	void onTaskComplete(Boolean isImgCompleat);
}
