/*
 * Runs a tolerance-based flood fill of a bitmap on its own thread. When the fill ends, it signals
 * a Handler, which closes the progress dialog and runs the callback on the thread that built this
 * object.
 */
package es.dravivio.KidsPhotoCall;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

public class FloodFillThread extends Thread {
	Bitmap mBitmap;

	Point mPoint;

	int mTargetColor;

	int mNewColor;

	ProgressDialog mProgressDialog;

	Runnable mCallback;

	
	Boolean _procesando;

	public FloodFillThread(ProgressDialog pd, Runnable callback, Bitmap bitmap, Point pt,
			int targetColor, int newColor) {
		mBitmap = bitmap;
		mPoint = pt;
		mTargetColor = targetColor;
		mNewColor = newColor;
		mProgressDialog = pd;
		
		mCallback = callback;
	}

	/**
	 * Read inside run(), so set it before start().
	 */
	int _tolerancia = 10;
	
	public void setTolerancia( int tolerancia ) {
		_tolerancia = tolerancia;
	} 
	
	@Override
	public void run() {
		QueueLinearFloodFiller filler = new QueueLinearFloodFiller(mBitmap,
				mTargetColor, mNewColor);
		filler.setTolerance(_tolerancia);
		filler.floodFill(mPoint.x, mPoint.y);
		// Only an empty signal is sent from the worker; the Handler does the dialog and callback
		// work, because Android views must be touched from the thread that owns them.
		handler.sendEmptyMessage(0);

	}

	/**
	 * Created while this object is constructed, so it binds to the constructing thread's Looper,
	 * which must exist.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mProgressDialog.dismiss();
			mCallback.run();
		}
	};
	
	
	/**
	 * Función auxiliar que guarda una copia del Bitmap en temporal1.png
	 * 
	 */
	private void haceCopiaBitmap() {
		// Store image to default external storage directory
		FileOutputStream out = null;

		// Writes to the external storage root, overwriting any earlier copy; failures are only
		// logged.
		String filename = Environment.getExternalStorageDirectory().toString() + "/"
				+ "temporal1.png";

		try {
			out = new FileOutputStream(filename);

			mBitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
			// PNG is a lossless format, the quality factor is ignored

		} catch (Exception e) {
			Log.e("ERROR", e.getMessage().toString());
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				Log.e("ERROR", e.getMessage().toString());
			}
		}
	}
}
