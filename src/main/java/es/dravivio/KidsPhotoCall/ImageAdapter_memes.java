/*
 * Feeds a Gallery 32 fixed meme drawables, each drawn as a 100 dp square ImageView scaled to fit
 * without distortion, on a background resource read once from the PicGallery styleable. getView
 * and getDrawableIMG both index mImageIds by position, so position 0 is s_meme_1 and position 31
 * is s_meme_32.
 */
package es.dravivio.KidsPhotoCall;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ImageAdapter_memes extends BaseAdapter {
	int mGalleryItemBackground;
	private Context mContext;
    
    private Integer[] mImageIds = {
  	  	R.drawable. s_meme_1, R.drawable. s_meme_2, R.drawable. s_meme_3, R.drawable. s_meme_4,
  	  	R.drawable. s_meme_5, R.drawable. s_meme_6, R.drawable. s_meme_7, R.drawable. s_meme_8,
  	  	R.drawable. s_meme_9, R.drawable. s_meme_10, R.drawable. s_meme_11, R.drawable. s_meme_12,
  	  	R.drawable. s_meme_13, R.drawable. s_meme_14, R.drawable. s_meme_15, R.drawable. s_meme_16,
  	  	R.drawable. s_meme_17, R.drawable. s_meme_18, R.drawable. s_meme_19, R.drawable. s_meme_20,
  	  	R.drawable. s_meme_21, R.drawable. s_meme_22, R.drawable. s_meme_23, R.drawable. s_meme_24,
  	  	R.drawable. s_meme_25, R.drawable. s_meme_26, R.drawable. s_meme_27, R.drawable. s_meme_28,
  	  	R.drawable. s_meme_29, R.drawable. s_meme_30, R.drawable. s_meme_31, R.drawable. s_meme_32  	  	
		};
    
    /**
     * An i below 0 or above 31 throws ArrayIndexOutOfBoundsException.
     */
    public Integer getDrawableIMG (int i) { return mImageIds[i]; }
    
   public ImageAdapter_memes(Context c) {
      mContext = c;
      // Background drawable for the gallery items, from the PicGallery styleable.
      TypedArray a = mContext.obtainStyledAttributes(R.styleable.PicGallery);
      // Index 0 is the first PicGallery attribute; when it is unset this yields 0 and items draw
      // no background.
      mGalleryItemBackground = a.getResourceId(0, 0);
      // recycle hands the TypedArray back for reuse, so it has to come after the read.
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
   
   /**
    * This is dp times density: at density 2.0, 100 dp is 200.0 px.
    */
   public static float pxFromDp(final Context context, final float dp) {
       return dp * context.getResources().getDisplayMetrics().density;
   }

   public View getView(int position, View convertView, ViewGroup parent) {

		    	int puntosAnchoMaximo = (int) pxFromDp(mContext, 100); 
		    	int puntosAltoMaximo =(int) pxFromDp(mContext, 100);
		    	
		        ImageView i = new ImageView(mContext);
		        // Storing the id as a string tag lets the chosen drawable be read from the view
		        // itself.
		        i.setTag(""+mImageIds[position]); 
		        i.setImageResource(mImageIds[position]);
		    	// Set the layout parameters for the ImageView
		        i.setLayoutParams(new Gallery.LayoutParams(puntosAnchoMaximo,puntosAltoMaximo));
		      // Set the ImageView scale type
		        i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		      
		      // So set the gallery image background when this image is in view.
		      i.setBackgroundResource(mGalleryItemBackground);
        return i;
    }
}
