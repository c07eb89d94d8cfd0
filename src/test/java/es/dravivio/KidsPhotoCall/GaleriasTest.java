/*
 * Checks that each image adapter gives views that show the drawable its getDrawableIMG names, with
 * the expected size and tag. It also checks that StaggeredAdapter shows resources or files from
 * the app folder, recycles rows, and gives a null bitmap for a missing file.
 */
package es.dravivio.KidsPhotoCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import es.dravivio.library.ScaleImageView;
import es.dravivio.library.StaggeredAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GaleriasTest {

	/**
	 * One bare activity per test instance, used as the context and for the display size.
	 */
	private final Activity a = Robolectric.buildActivity(Activity.class).setup().get();

	/** El recurso existe con el id que R.java da a su nombre, y la vista lo muestra. */
	private void assertMuestra(int id, Drawable dibujo) throws Exception {
		String nombre = a.getResources().getResourceEntryName(id);
		// Looking the name up in R.drawable by reflection proves the id belongs to a named
		// drawable resource.
		assertEquals(id, R.drawable.class.getField(nombre).getInt(null));
		// Robolectric's shadow records which resource id a drawable was built from.
		assertEquals(id, shadowOf(dibujo).getCreatedFromResId());
	}

	@Test
	public void cadaAdaptadorDaUnaVistaPorDibujoConSuTamanoYEtiqueta() throws Exception {
		// Each row pairs an adapter with its view side in dp. The 0 given for ImageAdapter is
		// never read, because its views are sized from the display instead.
		Object[][] adaptadores = {
			{ ImageAdapter_barba.class, 100 }, { ImageAdapter_caras.class, 100 },
			{ ImageAdapter_cobatas.class, 100 }, { ImageAdapter_comic.class, 80 },
			{ ImageAdapter_decoracion.class, 100 }, { ImageAdapter_gafas.class, 80 },
			{ ImageAdapter_hats.class, 100 }, { ImageAdapter_mascaras.class, 100 },
			{ ImageAdapter_memes.class, 100 }, { ImageAdapter_pelos.class, 100 },
			{ ImageAdapter.class, 0 } };
		float densidad = a.getResources().getDisplayMetrics().density;
		Gallery galeria = new Gallery(a);
		for (Object[] fila : adaptadores) {
			Class<?> clase = (Class<?>) fila[0];
			// Each adapter is built through its one-Context constructor and queried by reflection,
			// so a single loop serves them all.
			BaseAdapter adaptador = (BaseAdapter) clase.getConstructor(android.content.Context.class).newInstance(a);
			for (int i = 0; i < adaptador.getCount(); i++) {
				int id = (Integer) clase.getMethod("getDrawableIMG", int.class).invoke(adaptador, i);
				ImageView v = (ImageView) adaptador.getView(i, null, galeria);
				assertMuestra(id, v.getDrawable());
				if (clase == ImageAdapter.class) {
					// Half the display in each direction, in pixels.
					assertEquals(a.getWindowManager().getDefaultDisplay().getWidth() / 2, v.getLayoutParams().width);
					assertEquals(a.getWindowManager().getDefaultDisplay().getHeight() / 2, v.getLayoutParams().height);
				} else {
					assertEquals("" + id, v.getTag());
					// The size is dp times density, truncated; for example, 100 dp at density 1.5
					// would give 150.
					assertEquals((int) ((Integer) fila[1] * densidad), v.getLayoutParams().width);
					assertEquals((int) ((Integer) fila[1] * densidad), v.getLayoutParams().height);
				}
			}
		}
	}

	@Test
	public void laGaleriaDeLaAppMuestraRecursosYFicherosDeSuCarpeta() throws Exception {
		Bitmap foto = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		foto.eraseColor(Color.MAGENTA);
		// A 40x20 file in the app folder, which the adapter refers to by its bare file name.
		try (FileOutputStream out = new FileOutputStream(CosasComunes.rutaCarpeta() + "foto.png")) {
			foto.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Each item is either a drawable id written as text or a file name in the app folder; the
		// third file does not exist.
		StaggeredAdapter adaptador = new StaggeredAdapter(a, R.layout.row_staggered_galeria,
				new String[] { "" + R.drawable.frm3, "foto.png", "falta.png" });

		View fila = adaptador.getView(0, null, null);
		ScaleImageView imagen = fila.findViewById(R.id.imageView_gallery);
		assertMuestra(R.drawable.frm3, imagen.getDrawable());
		assertMuestra(R.drawable.frm3, adaptador.getElementoDrawable(0));
		assertEquals(R.drawable.frm3, (int) adaptador.getDrawableIMG(3));

		// La misma fila, reciclada, muestra el fichero con sus proporciones
		assertTrue(fila == adaptador.getView(1, fila, null));
		assertTrue(((BitmapDrawable) imagen.getDrawable()).getBitmap().sameAs(foto));
		assertTrue(((BitmapDrawable) adaptador.getElementoDrawable(1)).getBitmap().sameAs(foto));
		// The width is exactly 300 and the height is free, so ScaleImageView gives 300 * 20 / 40 =
		// 150.
		fila.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		assertEquals(300, imagen.getMeasuredWidth());
		assertEquals(150, imagen.getMeasuredHeight());

		adaptador.getView(2, fila, null);
		// A missing file still gives a BitmapDrawable, but with no bitmap inside.
		assertNull(((BitmapDrawable) imagen.getDrawable()).getBitmap());
		assertNull(((BitmapDrawable) adaptador.getElementoDrawable(2)).getBitmap());
	}
}
