/*
 * Checks the color picker dialog through touch events on its view. Touching the ring previews a
 * color in the center, and only a press that starts and ends in the center hands the shown color
 * to the listener and closes the dialog. Sizes follow maxtamano, so touch points are built for a
 * given size.
 */
package es.dravivio.KidsPhotoCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerTest {

	/**
	 * Every color handed to the listener, in order; JUnit makes a new instance for each test
	 * method, so each test starts with an empty list.
	 */
	private final ArrayList<Integer> elegidos = new ArrayList<Integer>();

	private View abrir(int maxtamano) {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		new ColorPicker(a, elegidos::add, Color.BLACK, maxtamano).show();
		// Runs the posted work so the dialog is shown before its content is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog d = ShadowDialog.getLatestDialog();
		// The picker view is the first child the dialog puts in its content frame.
		return ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static void tocar(View v, int accion, double x, double y) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, accion, (float) x, (float) y, 0));
	}

	@Test
	public void elAnilloPrevisualizaYSoloElCentroTocadoYSoltadoEligeYCierra() {
		View v = abrir(320);
		// Azul puro a 72 grados, en medio de la banda (radio 84)
		double x = 100 + 84 * Math.cos(Math.toRadians(72)), y = 100 + 84 * Math.sin(Math.toRadians(72));
		tocar(v, MotionEvent.ACTION_DOWN, x, y);
		tocar(v, MotionEvent.ACTION_UP, x, y);
		Bitmap dibujo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(dibujo));
		// With 320 the view draws on a 200x200 canvas, so its center is (100, 100) and that pixel
		// shows the previewed color.
		assertEquals(Color.BLUE, dibujo.getPixel(100, 100));

		tocar(v, MotionEvent.ACTION_DOWN, 100, 100);
		tocar(v, MotionEvent.ACTION_UP, 100, 180);
		assertTrue(elegidos.isEmpty());
		// The release at (100, 180) is 80 from the center, outside it, so nothing is picked and
		// the dialog stays open.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		tocar(v, MotionEvent.ACTION_DOWN, 100, 100);
		tocar(v, MotionEvent.ACTION_MOVE, 100, 180);
		// Leaving the center in the middle of a press does not cancel it: the release at (110,
		// 110) is back inside, so the pick goes through.
		tocar(v, MotionEvent.ACTION_UP, 110, 110);
		assertEquals(Color.BLUE, (int) elegidos.get(0));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void losTamanosEscalanConMaxtamanoEntre320() {
		View v = abrir(480);
		// 480 / 320 = 1.5, so the 200 side becomes 300 and the center moves to (150, 150).
		assertEquals(300, v.getMeasuredWidth());
		// Radio del centro 48: un toque a 45 del centro lo elige
		tocar(v, MotionEvent.ACTION_DOWN, 150, 195);
		tocar(v, MotionEvent.ACTION_UP, 150, 195);
		// Nothing on the ring was touched, so the pick is the initial color.
		assertEquals(Color.BLACK, (int) elegidos.get(0));
	}
}
