package es.dravivio.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView que ocupa el ancho que se le da y toma el alto que guarda las proporciones de su
 * imagen.
 */
public class ScaleImageView extends ImageView {

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable imagen = getDrawable();
		if (imagen == null || imagen.getIntrinsicWidth() <= 0 || imagen.getIntrinsicHeight() <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int ancho = MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(ancho, ancho * imagen.getIntrinsicHeight() / imagen.getIntrinsicWidth());
	}
}
