/*
 * Feeds a Gallery 31 fixed drawables, shown as 80 dp square ImageViews on a background resource
 * that the constructor reads once from the PicGallery styleable. getView builds a fresh view for
 * each position, and getDrawableIMG maps a chosen position back to its drawable id using the same
 * array order.
 */
package es.dravivio.KidsPhotoCall;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ImageAdapter_gafas extends BaseAdapter {
	int mGalleryItemBackground;
	private Context mContext;
    
    private Integer[] mImageIds = {
  	  	R.drawable. s_gafas1, R.drawable. s_gafas2, R.drawable. s_gafas3, R.drawable. s_gafas4,
  	  	R.drawable. s_gafas5, R.drawable. s_gafas6, R.drawable. s_gafas7, R.drawable. s_gafas8,
  	  	R.drawable. s_gafas9, R.drawable. s_gafas10, R.drawable. s_gafas11, R.drawable. s_gafas12,
  	  	R.drawable. s_gafas13, R.drawable. s_gafas14, R.drawable. s_gafas15, R.drawable. s_gafas16,
  	  	R.drawable. s_gafas17, R.drawable. s_gafas18, R.drawable. s_gafas19, R.drawable. s_gafas20,
  	  	R.drawable. s_gafas21, R.drawable. s_gafas22, R.drawable. s_gafas23, R.drawable. s_gafas24,
  	  	R.drawable. s_gafas25, R.drawable. s_gafas26, R.drawable. s_gafas27, R.drawable. s_gafas28,
  	  	R.drawable. s_gafas29, R.drawable. s_gafas30, R.drawable. s_gafas31
		};
    
    /**
     * Index follows the array order; values outside 0 to 30 throw ArrayIndexOutOfBoundsException.
     */
    public Integer getDrawableIMG (int i) { return mImageIds[i]; }
    
   public ImageAdapter_gafas(Context c) {
      mContext = c;
      // Background drawable for the gallery items, from the PicGallery styleable.
      TypedArray a = mContext.obtainStyledAttributes(R.styleable.PicGallery);
      // If the theme leaves the first PicGallery attribute unset, the default 0 is kept and
      // setBackgroundResource(0) then gives items no background; recycle must come after this
      // read.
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
   
   /**
    * Multiplies by the screen density, e.g. 80 dp at density 2.625 gives 210.0; callers cast to
    * int, which truncates, so 80 dp at density 1.33 gives 106, not 106.4.
    */
   public static float pxFromDp(final Context context, final float dp) {
       return dp * context.getResources().getDisplayMetrics().density;
   }

   public View getView(int position, View convertView, ViewGroup parent) {

		    	int puntosAnchoMaximo = (int) pxFromDp(mContext, 80); 
		    	int puntosAltoMaximo =(int) pxFromDp(mContext, 80);
		    	
		        ImageView img = new ImageView(mContext);
		        // The tag holds the resource id as a decimal string, so the drawable can be read
		        // back from the view alone; FIT_CENTER below keeps the picture's aspect ratio
		        // inside the square.
		        img.setTag(""+mImageIds[position]); 
		        img.setImageResource(mImageIds[position]);
		    	// Set the layout parameters for the ImageView
		        img.setLayoutParams(new Gallery.LayoutParams(puntosAnchoMaximo,puntosAltoMaximo));
		      // Set the ImageView scale type
		        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
		      
		      // So set the gallery image background when this image is in view.
		      img.setBackgroundResource(mGalleryItemBackground);
        return img;
    }
}
