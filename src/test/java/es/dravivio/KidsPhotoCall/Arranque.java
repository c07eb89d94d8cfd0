package es.dravivio.KidsPhotoCall;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Arranque de la app en su anfitrión, Robolectric (no es una prueba; lo lanza el README):
 * copia -Dimagen donde las pantallas anteriores dejan la foto elegida, abre la actividad
 * lanzadora como lo haría Android (-Dposicion pide la disposición apaisada), escribe lo que
 * muestra la pantalla en el PNG -Dsalida y dice el tamaño de la imagen mostrada.
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

	@Test
	public void arrancar() throws Exception {
		Files.copy(new File(System.getProperty("imagen")).toPath(),
				new File(CosasComunes.urlImagen().getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		if (System.getProperty("posicion") != null) {
			// Android gira la pantalla cuando la actividad pide apaisado
			RuntimeEnvironment.setQualifiers("+land");
			intent.putExtra("posicion", System.getProperty("posicion"));
		}
		Imagen_PonerCutFlip pantalla = Robolectric.buildActivity(Imagen_PonerCutFlip.class, intent)
				.setup().visible().get();
		View raiz = pantalla.getWindow().getDecorView();
		Bitmap captura = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
		raiz.draw(new Canvas(captura));
		try (FileOutputStream out = new FileOutputStream(System.getProperty("salida"))) {
			captura.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Bitmap mostrada = ((BitmapDrawable) ((ImageView) pantalla.findViewById(R.id.toggle_image))
				.getDrawable()).getBitmap();
		System.out.println("Imagen mostrada: " + mostrada.getWidth() + "x" + mostrada.getHeight()
				+ " en una pantalla de " + raiz.getWidth() + "x" + raiz.getHeight());
	}
}
