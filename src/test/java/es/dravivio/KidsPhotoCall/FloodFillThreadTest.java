/*
 * Runs FloodFillThread on a bitmap with a wall, a gap and a closed box. It then checks that the
 * callback comes only on the main thread after the dialog is gone, and which pixels were filled.
 */
package es.dravivio.KidsPhotoCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloodFillThreadTest {

	@Test
	public void rellenaLaZonaUnidaDentroDeLaToleranciaYLuegoAvisa() throws Exception {
		// 30x30 blanco; un muro negro en y=15 con hueco a la derecha, y una caja negra cerrada
		Bitmap b = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.WHITE);
		// The wall covers x 0 to 24, which leaves x 25 to 29 open.
		for (int x = 0; x < 25; x++) b.setPixel(x, 15, Color.BLACK);
		for (int i = 5; i <= 9; i++) {
			b.setPixel(i, 20, Color.BLACK); b.setPixel(i, 24, Color.BLACK);
			b.setPixel(5, 20 + i - 5, Color.BLACK); b.setPixel(9, 20 + i - 5, Color.BLACK);
		}
		// Each channel here is at most 10 from white, while (4, 4) is 25 off on red, so the
		// tolerance the fill uses must be at least 10 and under 25.
		b.setPixel(3, 3, Color.rgb(250, 245, 255));   // cerca del blanco: se rellena
		b.setPixel(4, 4, Color.rgb(230, 255, 255));   // lejos: se queda

		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		final ProgressDialog dialogo = ProgressDialog.show(a, "", "");
		final boolean[] avisado = new boolean[1];
		FloodFillThread hilo = new FloodFillThread(dialogo, () -> {
			assertFalse(dialogo.isShowing());
			assertEquals(Looper.getMainLooper(), Looper.myLooper());
			avisado[0] = true;
		}, b, new Point(2, 2), Color.WHITE, Color.RED);
		hilo.start();
		hilo.join();
		// After join the fill is over, but the callback has only been posted; it runs once the
		// main looper idles.
		assertFalse(avisado[0]);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(avisado[0]);

		assertEquals(Color.RED, b.getPixel(0, 0));
		assertEquals(Color.RED, b.getPixel(3, 3));
		assertEquals(Color.rgb(230, 255, 255), b.getPixel(4, 4));
		assertEquals(Color.BLACK, b.getPixel(10, 15));
		// x 27 is past the wall's end, in the gap.
		assertEquals(Color.RED, b.getPixel(27, 15));
		assertEquals(Color.RED, b.getPixel(0, 29));    // bajo el muro, pasando por el hueco
		assertEquals(Color.WHITE, b.getPixel(7, 22));  // dentro de la caja cerrada
		assertEquals(Color.BLACK, b.getPixel(5, 20));
	}
}
