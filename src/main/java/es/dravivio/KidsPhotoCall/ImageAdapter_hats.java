/*
 * Feeds a Gallery 21 fixed hat drawables as 100 dp square ImageViews, each on the background
 * resource that the constructor reads once from the PicGallery styleable. Positions index straight
 * into mImageIds, so getView and getDrawableIMG agree on which drawable a position means.
 */
package es.dravivio.KidsPhotoCall;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ImageAdapter_hats extends BaseAdapter {
	int mGalleryItemBackground;
	private Context mContext;
    
    /**
     * Array order is gallery order, and getCount returns its length, 21.
     */
    private Integer[] mImageIds = {
  	  	R.drawable. s_hat1, R.drawable. s_hat2, R.drawable. s_hat3, R.drawable. s_hat4,
  	  	R.drawable. s_hat5, R.drawable. s_hat6, R.drawable. s_hat7, R.drawable. s_hat8,
  	  	R.drawable. s_hat9, R.drawable. s_hat10, R.drawable. s_hat11, R.drawable. s_hat12,
  	  	R.drawable. s_hat13, R.drawable. s_hat14, R.drawable. s_hat15, R.drawable. s_hat16,
  	  	R.drawable. s_hat17, R.drawable. s_hat19, R.drawable. s_hat20, R.drawable. s_hat21,
  	  	R.drawable. s_hat22
		};
    
    public Integer getDrawableIMG (int i) { return mImageIds[i]; }
    
   public ImageAdapter_hats(Context c) {
      mContext = c;
      // Background drawable for the gallery items, from the PicGallery styleable.
      TypedArray a = mContext.obtainStyledAttributes(R.styleable.PicGallery);
      // The default 0 is kept when the first PicGallery attribute is unset, which leaves items
      // with no background; the array is recycled right after and must not be read again.
      mGalleryItemBackground = a.getResourceId(0, 0);
      a.recycle();
   }

   public int getCount() {
      return mImageIds.length;
   }

   public Object getItem(int position) {
      return position;
   }

   public long getItemId(int position) {
      return position;
   }
   
   public static float pxFromDp(final Context context, final float dp) {
       return dp * context.getResources().getDisplayMetrics().density;
   }

   public View getView(int position, View convertView, ViewGroup parent) {

		    	// 100 dp at density 1.5 is 150 px; the int cast drops any fraction.
		    	int puntosAnchoMaximo = (int) pxFromDp(mContext, 100); 
		    	int puntosAltoMaximo =(int) pxFromDp(mContext, 100);
		    	
		        ImageView i = new ImageView(mContext);
		        // Tagging the view with the id string lets code that holds the view find its
		        // drawable; FIT_XY below stretches each picture to fill the whole square, so its
		        // proportions may change.
		        i.setTag(""+mImageIds[position]); 
		        i.setImageResource(mImageIds[position]);
		    	// Set the layout parameters for the ImageView
		        i.setLayoutParams(new Gallery.LayoutParams(puntosAnchoMaximo,puntosAltoMaximo));
		      // Set the ImageView scale type
		        i.setScaleType(ImageView.ScaleType.FIT_XY);
		      
		      // So set the gallery image background when this image is in view.
		      i.setBackgroundResource(mGalleryItemBackground);
        return i;
    }
}
