package es.dravivio.KidsPhotoCall;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Effects applied to the whole image.
 */
public class EffectUtils {

	/**
	 * Returns a new bitmap, the image framed by borderSize white pixels on each side.
	 */
	public static Bitmap addWhiteBorder(Bitmap bmp, int borderSize) {
		Bitmap conBorde = Bitmap.createBitmap(bmp.getWidth() + borderSize * 2,
				bmp.getHeight() + borderSize * 2, bmp.getConfig());
		Canvas canvas = new Canvas(conBorde);
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(bmp, borderSize, borderSize, null);
		return conBorde;
	}
}
