package es.dravivio.KidsPhotoCall;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Cosas comunes a las pantallas: la carpeta de la app, la imagen que se edita y su guardado.
 */
public class CosasComunes {

	private static final String CARPETA = "KidsPhotoCall";
	private static final String IMAGEN = "imagen.png";
	// guardarDisco escribe aquí y guardarDiscoi lo pone en lugar de IMAGEN
	static final String IMAGEN_GUARDADA = "imagen_guardada.png";

	/**
	 * Carpeta de la app en el almacenamiento externo, terminada en separador; se crea si falta.
	 */
	public static String rutaCarpeta() {
		File carpeta = new File(Environment.getExternalStorageDirectory(), CARPETA);
		carpeta.mkdirs();
		return carpeta.getPath() + File.separator;
	}

	/**
	 * Fichero de la imagen que se está editando.
	 */
	public static Uri urlImagen() {
		return Uri.fromFile(new File(rutaCarpeta() + IMAGEN));
	}

	/**
	 * Escribe el bitmap como PNG junto a la imagen actual en segundo plano y avisa en el hilo
	 * de la interfaz con onTaskComplete(true) solo si se escribió entero.
	 */
	public static void guardarDisco(final Bitmap bitmap, final guardarDiscoAsyncTask_imagenGuardada callback) {
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				File destino = new File(rutaCarpeta() + IMAGEN_GUARDADA);
				boolean ok = false;
				try (FileOutputStream out = new FileOutputStream(destino)) {
					ok = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				} catch (IOException e) {
					ok = false;
					Log.e("ERROR", e.toString());
				}
				// Un fichero a medias no se deja
				if (!ok) destino.delete();
				return ok;
			}

			@Override
			protected void onPostExecute(Boolean ok) {
				callback.onTaskComplete(ok);
			}
		}.execute();
	}

	/**
	 * Pone lo que guardarDisco escribió en lugar de la imagen actual; si no escribió nada, la
	 * imagen actual queda como estaba.
	 */
	public static void guardarDiscoi() {
		File guardada = new File(rutaCarpeta() + IMAGEN_GUARDADA);
		if (guardada.isFile() && !guardada.renameTo(new File(urlImagen().getPath()))) {
			Log.e("ERROR", "No se pudo guardar " + guardada);
		}
	}
}
