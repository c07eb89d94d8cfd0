package es.dravivio.KidsPhotoCall;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Mirrors a bitmap; flipping twice in the same direction gives the original back.
 */
public class VoltearImagen {

	public enum Direction { HORIZONTAL, VERTICAL }

	public static Bitmap flip(Bitmap src, Direction type) {
		Matrix matrix = new Matrix();
		if (type == Direction.HORIZONTAL) {
			matrix.preScale(-1.0f, 1.0f);
		} else {
			matrix.preScale(1.0f, -1.0f);
		}
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
	}
}
