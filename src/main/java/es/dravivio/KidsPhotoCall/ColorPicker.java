/*
 * Shows a dialog with a colour ring drawn by a sweep gradient and a filled disc in its middle.
 * Dragging on the ring turns the finger's angle into a colour by blending neighbouring gradient
 * stops, and paints the disc with it. Pressing and releasing inside the disc hands that colour to
 * the listener, whose wrapper in onCreate then dismisses the dialog. Sizes live in static fields
 * that the constructor rescales for the screen before onCreate builds the view, so every picker
 * shares them.
 */
package es.dravivio.KidsPhotoCall;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public class ColorPicker extends Dialog {

	public interface OnColorChangedListener {
		void colorChanged(int color);
	}

	/**
	 * Half the view's side: the view is measured as a square twice this size, and the ring is
	 * centred on it.
	 */
	private static int CENTER_X = 100;
	private static int CENTER_Y = 100;
	private static int CENTER_RADIUS = 32;
	private static int BANDA = 32;

	private static class ColorPickerView extends View {
		private final static float PI = 3.1415925f;

		private Paint mPaint;					// colores barreduar
		private Paint mCenterPaint;				// colorcenter
		private final int[] mColors;			// array colores

		private OnColorChangedListener mListener;
		private boolean mTrackingCenter;
		private boolean mHighlightCenter;

		ColorPickerView(Context c, OnColorChangedListener l, int color) {
			super(c);
			mListener = l;
			// With null positions the gradient spreads these stops evenly around the circle,
			// starting at the positive x axis, which is the same origin the touch angle is
			// measured from.
			mColors = new int[] { 
					0xFFFF0000,	0xFFFF00FF,	0xFF0000FF,	0xFF00FFFF,	0xFF00FF00,
					0xFFFFFF00,	0xFFFF0000,	0xFFFFFFFF, 0xFF000000, 0xFF000000, 
					0xFFFF0000
			};										//10* 36 = 360º
			// Centred at 0,0 because onDraw moves the canvas origin to the view centre before
			// drawing.
			Shader s = new SweepGradient(0, 0, mColors, null);

			mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			mPaint.setShader(s);
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setStrokeWidth(BANDA);

			mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			mCenterPaint.setColor(color);
			mCenterPaint.setStrokeWidth(5);
		}

		@Override 
		protected void onDraw(Canvas canvas) {
			// Pulls the radius in by half the stroke so the band's outer edge touches the view
			// edge; CENTER_X 100 and a band of 32 give a path radius of 84.
			float r = CENTER_X - mPaint.getStrokeWidth()*0.5f;//radio donde dibujar
			canvas.translate(CENTER_X, CENTER_X);			//ponemos el origen de coordenadas en el centro
			canvas.drawOval(new RectF(-r, -r, r, r), mPaint);
			canvas.drawCircle(0, 0, CENTER_RADIUS, mCenterPaint);

			if (mTrackingCenter) {
				// setAlpha changes the paint's colour, so the colour is saved here and restored
				// below, which keeps the chosen colour intact.
				int c = mCenterPaint.getColor();
				mCenterPaint.setStyle(Paint.Style.STROKE);

				if (mHighlightCenter) {
					mCenterPaint.setAlpha(0xFF);
				} else {
					mCenterPaint.setAlpha(0x80);
				}
				// Draws a halo just outside the disc, opaque while the finger is still inside and
				// half transparent once it has slid out.
				canvas.drawCircle(0, 0, CENTER_RADIUS + mCenterPaint.getStrokeWidth(), mCenterPaint);

				mCenterPaint.setStyle(Paint.Style.FILL);
				mCenterPaint.setColor(c);
			}
		}

		@Override 
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			setMeasuredDimension(CENTER_X*2, CENTER_Y*2);
		}

		/**
		 * Linear blend rounded to the nearest integer; s 0, d 255 and p 0.5 give 128.
		 */
		private int ave(int s, int d, float p) {
			return s + java.lang.Math.round(p * (d - s));
		}// promedios

		private int interpColor(int colors[], float unit) {
			if (unit <= 0) {
				return colors[0];
			}
			if (unit >= 1) {
				return colors[colors.length - 1];
			}

			// Maps unit onto the stop list: with 11 stops, unit 0.25 gives p 2.5, so i is 2 and
			// the result is the halfway blend of the third and fourth stops. The end checks above
			// keep i+1 in range.
			float p = unit * (colors.length - 1);
			int i = (int)p;
			p -= i;

			// nuevo color como combinación de los adyacentes
			int c0 = colors[i];
			int c1 = colors[i+1];
			int a = ave(Color.alpha(c0), Color.alpha(c1), p);
			int r = ave(Color.red(c0), Color.red(c1), p);
			int g = ave(Color.green(c0), Color.green(c1), p);
			int b = ave(Color.blue(c0), Color.blue(c1), p);
			return Color.argb(a, r, g, b);
		}

		@Override 
		public boolean onTouchEvent(MotionEvent event) {

			float x = event.getX() - CENTER_X;
			float y = event.getY() - CENTER_Y;
			boolean inCenter=false ;
			if (Math.sqrt(x*x + y*y) <= CENTER_RADIUS)
				inCenter = true;//dentro circulo
			else
				inCenter = false;//fuera circulo


			switch (event.getAction()) {
			// A press outside the disc has no break and falls into ACTION_MOVE, so the first touch
			// on the ring already picks a colour.
			case MotionEvent.ACTION_DOWN:
				mTrackingCenter = inCenter;
				if (inCenter) {//solo si tocas el circulo
					mHighlightCenter = true;
					invalidate();
					break;
				}
			case MotionEvent.ACTION_MOVE:
				if (mTrackingCenter) {//si es circulo 
					if (mHighlightCenter != inCenter) {
						mHighlightCenter = inCenter;
						invalidate();
					}
				} else {//si es barreduar
					float angle = (float)Math.atan2(y, x);//angulo cartesiano en radianes
					// angulos <0 convertidos a angulos positivos
					float unit = angle/(2*PI);
					if (unit < 0) {
						unit += 1;
					}
					mCenterPaint.setColor(interpColor(mColors, unit));
					invalidate();
				}
				break;
			case MotionEvent.ACTION_UP:
				// The colour is reported only when the touch both began and ended inside the disc.
				if (mTrackingCenter) {
					if (inCenter) {
						mListener.colorChanged(mCenterPaint.getColor());
					}
					mTrackingCenter = false;
					invalidate();
				}
				break;
			}
			return true;
		}
	}

	private OnColorChangedListener mListener;
	private int mInitialColor;

	public ColorPicker(Context context, OnColorChangedListener listener,
			int initialColor, int maxtamano) {
		super(context);
		
		
		//escalamos las proporciones respecto a una pantalla de 320
		CENTER_X=100;
		// Scales against a 320 pixel reference: with maxtamano 640 and CENTER_Y at 100, CENTER_X
		// becomes 200, the ratio is 2, and the disc radius and band both become 64.
		CENTER_X = CENTER_X*maxtamano/320;
		final float proporcion = ((float)CENTER_X)/CENTER_Y;
		CENTER_Y = CENTER_X;
		CENTER_RADIUS = (int)(CENTER_RADIUS*proporcion);
		BANDA = (int)(BANDA*proporcion);
		
		mListener = listener;
		
		mInitialColor = initialColor;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Wraps the caller's listener so that choosing a colour also closes the dialog.
		OnColorChangedListener l = new OnColorChangedListener() {
			@Override
			public void colorChanged(int color) {
				mListener.colorChanged(color);
				dismiss();
			}
		};

		
		
		setContentView(new ColorPickerView(getContext(), l, mInitialColor));
		setTitle("Color");
	}
		
}
