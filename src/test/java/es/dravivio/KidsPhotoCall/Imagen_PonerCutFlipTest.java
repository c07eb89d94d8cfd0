/*
 * Drives the edit screen Imagen_PonerCutFlip end to end under Robolectric. Each test writes a
 * known image as the current image, opens the screen and presses buttons by their text. It then
 * checks the shown bitmap and how it is scaled, the crop round trip, and what saving leaves on
 * disk and in the result. Crop and save work off the main thread, so those tests advance the main
 * looper and sleep until a condition holds.
 */
package es.dravivio.KidsPhotoCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.soundcloud.android.crop.Crop;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * The shadow makes MediaStore decode the real file, so the screen shows the pixels written below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMediaStoreImagenes.class)
public class Imagen_PonerCutFlipTest {

	private Bitmap original;

	@Before
	public void imagenActual() throws Exception {
		// 200x100: cada cuarto de un color, para ver hacia dónde se voltea
		original = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		// The quarters are red top left, green top right, blue bottom left and yellow bottom
		// right; for example, (150, 80) picks index 1 + 2 = 3, yellow.
		int[] colores = { Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW };
		for (int x = 0; x < 200; x++)
			for (int y = 0; y < 100; y++)
				original.setPixel(x, y, colores[(x < 100 ? 0 : 1) + (y < 50 ? 0 : 2)]);
		// Written where the screen reads the current image, before each test opens it.
		try (FileOutputStream out = new FileOutputStream(CosasComunes.urlImagen().getPath())) {
			original.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * Takes the activity through its whole start-up with the given intent.
	 */
	private static Imagen_PonerCutFlip abrir(Intent intent) {
		return Robolectric.buildActivity(Imagen_PonerCutFlip.class, intent).setup().get();
	}

	private static Bitmap mostrada(Activity a) {
		// The bitmap inside the image view's drawable, which is what every check compares.
		return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.toggle_image)).getDrawable()).getBitmap();
	}

	private static void pulsar(Activity a, String texto) {
		ArrayList<View> botones = new ArrayList<View>();
		a.getWindow().getDecorView().findViewsWithText(botones, texto, View.FIND_VIEWS_WITH_TEXT);
		// performClick returns true only when a click listener ran, so a button without one fails
		// here.
		assertTrue(botones.get(0).performClick());
	}

	/** Corre el hilo principal hasta que se cumple la condición (o pasan 10 s). */
	private static void esperar(BooleanSupplier condicion) throws InterruptedException {
		// Each round moves the main looper clock 100 ms and sleeps 10 ms of real time so
		// background threads can progress.
		for (int i = 0; i < 1000 && !condicion.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
		// Checked once more so that a timeout fails as an assertion.
		assertTrue(condicion.getAsBoolean());
	}

	/** Abre la pantalla de recorte con lo que pidió la de edición y pulsa su botón de hecho. */
	private static CropImageActivity recortarConHecho(Intent pedido) throws InterruptedException {
		final CropImageActivity recorte = Robolectric.buildActivity(CropImageActivity.class, pedido).setup().get();
		// The press is retried each round until it returns true and the crop screen is finishing.
		esperar(() -> recorte.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick()
				&& recorte.isFinishing());
		return recorte;
	}

	private static void assertAjustada(Activity a, Bitmap b) {
		View zona = a.findViewById(R.id.zona);
		// The expected fit scale is the smaller of the two display-to-image ratios; for example,
		// 320 / 200 = 1.6 against 470 / 100 = 4.7 gives 1.6.
		float escala = Math.min((float) a.getWindowManager().getDefaultDisplay().getWidth() / b.getWidth(),
				(float) a.getWindowManager().getDefaultDisplay().getHeight() / b.getHeight());
		float[] valores = new float[9];
		((ImageView) a.findViewById(R.id.toggle_image)).getImageMatrix().getValues(valores);
		assertEquals(escala, valores[Matrix.MSCALE_X], 1e-4);
		assertEquals(escala, valores[Matrix.MSCALE_Y], 1e-4);
		// The same scale on both axes means the proportions are kept, and zona must also be on
		// screen.
		assertTrue(zona.isShown());
	}

	@Test
	public void abreLaImagenActualAjustadaEnVerticalYEnApaisado() {
		Imagen_PonerCutFlip a = abrir(new Intent());
		assertTrue(mostrada(a).sameAs(original));
		assertAjustada(a, original);
		// With no extra, the screen asks for portrait.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
		LinearLayout anuncio = a.findViewById(R.id.ad_view);
		assertTrue(anuncio.getChildAt(0) instanceof AdView);

		// With a posicion extra, here 0, the screen asks for landscape.
		Imagen_PonerCutFlip apaisada = abrir(new Intent().putExtra("posicion", 0));
		assertTrue(mostrada(apaisada).sameAs(original));
		assertAjustada(apaisada, original);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, apaisada.getRequestedOrientation());
		ArrayList<View> botones = new ArrayList<View>();
		apaisada.findViewById(R.id.zona).findViewsWithText(botones, "Guardar", View.FIND_VIEWS_WITH_TEXT);
		// In landscape the buttons sit in a vertical column.
		assertEquals(LinearLayout.VERTICAL, ((LinearLayout) botones.get(0).getParent()).getOrientation());
	}

	@Test
	public void volteaEnHorizontalYEnVertical() {
		Imagen_PonerCutFlip a = abrir(new Intent());
		pulsar(a, "Espejo");
		Bitmap b = mostrada(a);
		// A horizontal mirror brings the green top-right quarter to the left.
		assertEquals(Color.GREEN, b.getPixel(0, 0));
		assertEquals(Color.YELLOW, b.getPixel(0, 99));
		pulsar(a, "Al revés");
		// Flipped upside down as well, the yellow from the bottom right reaches (0, 0).
		assertEquals(Color.YELLOW, mostrada(a).getPixel(0, 0));
		pulsar(a, "Espejo");
		pulsar(a, "Al revés");
		// Each flip done twice cancels out, so the original comes back.
		assertTrue(mostrada(a).sameAs(original));
	}

	@Test
	public void anadeUnBordeBlancoDe5Pixeles() {
		Imagen_PonerCutFlip a = abrir(new Intent());
		pulsar(a, "Borde");
		Bitmap b = mostrada(a);
		// 200 + 2 * 5 = 210 and 100 + 2 * 5 = 110.
		assertEquals(210, b.getWidth());
		assertEquals(110, b.getHeight());
		assertEquals(Color.WHITE, b.getPixel(0, 0));
		// x 4 is the last border column, and (5, 5) holds the image's own (0, 0), which is red.
		assertEquals(Color.WHITE, b.getPixel(4, 50));
		assertEquals(Color.RED, b.getPixel(5, 5));
		assertEquals(Color.WHITE, b.getPixel(209, 109));
		// The image's last pixel (199, 99) lands at (204, 104).
		assertEquals(Color.YELLOW, b.getPixel(204, 104));
	}

	@Test
	public void recortaConLaPantallaDeRecorteYMuestraElResultado() throws Exception {
		Imagen_PonerCutFlip a = abrir(new Intent());
		pulsar(a, "Recortar");
		// The crop screen is started for a result, with the current image as its data.
		ShadowActivity.IntentForResult pedido = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Crop.REQUEST_CROP, pedido.requestCode);
		assertEquals(CropImageActivity.class.getName(), pedido.intent.getComponent().getClassName());
		assertEquals(CosasComunes.urlImagen(), pedido.intent.getData());

		CropImageActivity recorte = recortarConHecho(pedido.intent);
		Intent resultado = shadowOf(recorte).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(recorte).getResultCode());
		Uri salida = Crop.getOutput(resultado);

		// The crop result is handed back to the edit screen, as Android does when the crop screen
		// closes.
		shadowOf(a).receiveResult(pedido.intent, Activity.RESULT_OK, resultado);
		Bitmap recortada = BitmapFactory.decodeFile(salida.getPath());
		// Being narrower than the original shows that the crop really cut something.
		assertTrue(recortada.getWidth() < original.getWidth());
		assertTrue(mostrada(a).sameAs(recortada));
		assertAjustada(a, recortada);
	}

	@Test
	public void unaFotoGrandeSeLeeSubmuestreadaYSuRecorteNoPasaDeLaPantalla() throws Exception {
		// 2000x1000 en una pantalla de 320x470: se lee a la mitad
		try (FileOutputStream out = new FileOutputStream(CosasComunes.urlImagen().getPath())) {
			Bitmap.createScaledBitmap(original, 2000, 1000, false).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Imagen_PonerCutFlip a = abrir(new Intent());
		assertEquals(1000, mostrada(a).getWidth());
		assertEquals(500, mostrada(a).getHeight());
		// The halved bitmap is still fitted to the display.
		assertAjustada(a, mostrada(a));

		pulsar(a, "Recortar");
		Intent pedido = shadowOf(a).getNextStartedActivityForResult().intent;
		shadowOf(a).receiveResult(pedido, Activity.RESULT_OK, shadowOf(recortarConHecho(pedido)).getResultIntent());
		// Whatever area the crop chose, the shown result fits within 320x470.
		assertTrue(mostrada(a).getWidth() <= 320 && mostrada(a).getHeight() <= 470);
	}

	@Test
	public void unErrorDelRecorteSeMuestraEnUnAviso() {
		Imagen_PonerCutFlip a = abrir(new Intent());
		pulsar(a, "Recortar");
		Intent pedido = shadowOf(a).getNextStartedActivityForResult().intent;
		// The error result carries the exception in the error extra, and its message is what the
		// toast must show.
		shadowOf(a).receiveResult(pedido, Crop.RESULT_ERROR,
				new Intent().putExtra("error", new IllegalStateException("no se pudo recortar")));
		assertEquals("no se pudo recortar", ShadowToast.getTextOfLatestToast());
		// A failed crop leaves the shown image as it was.
		assertTrue(mostrada(a).sameAs(original));
	}

	@Test
	public void guardaLoQueSeVeUnaSolaVezYCierraConUrl1() throws Exception {
		final Imagen_PonerCutFlip a = abrir(new Intent());
		pulsar(a, "Espejo");
		// The mirrored bitmap taken before saving; this is what the file must hold at the end.
		Bitmap guardada = mostrada(a);
		pulsar(a, "Guardar");
		// Otra vuelta y otro toque: no empieza otro guardado
		pulsar(a, "Al revés");
		// Pressed again while the first save runs, Guardar must not start a second save of the
		// upside-down image.
		pulsar(a, "Guardar");
		esperar(a::isFinishing);
		// Extra time and a looper run give any second save the chance to finish, so the file check
		// below would catch it.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals("1", shadowOf(a).getResultIntent().getStringExtra("url"));
		// The current image file now holds the mirrored picture, not the later upside-down one.
		assertTrue(BitmapFactory.decodeFile(CosasComunes.urlImagen().getPath()).sameAs(guardada));
		// The mirror really changed the picture, which gives the file check above its meaning.
		assertFalse(guardada.sameAs(original));
	}

	@Test
	public void siNoSePuedeEscribirLaImagenActualSeQuedaComoEstaba() throws Exception {
		// Un directorio donde se escribe lo guardado hace fallar la escritura
		new File(CosasComunes.rutaCarpeta() + CosasComunes.IMAGEN_GUARDADA).mkdir();
		final Imagen_PonerCutFlip a = abrir(new Intent());
		pulsar(a, "Espejo");
		pulsar(a, "Guardar");
		esperar(a::isFinishing);
		// A failed write still closes the screen with url 1.
		assertEquals("1", shadowOf(a).getResultIntent().getStringExtra("url"));
		// guardarDiscoi finds a directory rather than a regular file, moves nothing, and so the
		// current image stays the original.
		assertTrue(BitmapFactory.decodeFile(CosasComunes.urlImagen().getPath()).sameAs(original));
	}
}
