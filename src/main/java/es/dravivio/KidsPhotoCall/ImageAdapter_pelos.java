/*
 * Feeds a Gallery 13 fixed hair drawables, s_pelo17 to s_pelo29 in that order, as 100 dp square
 * ImageViews that keep their proportions. Each view sits over the background resource that the
 * constructor reads once from the PicGallery styleable, and getView and getDrawableIMG share the
 * same position-to-id mapping.
 */
package es.dravivio.KidsPhotoCall;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ImageAdapter_pelos extends BaseAdapter {
	int mGalleryItemBackground;
	private Context mContext;
    
    /**
     * Java allows the trailing comma and it adds no element, so the length stays 13.
     */
    private Integer[] mImageIds = {
  	  	R.drawable. s_pelo17, R.drawable. s_pelo18, R.drawable. s_pelo19, R.drawable. s_pelo20,
  	  	R.drawable. s_pelo21, R.drawable. s_pelo22, R.drawable. s_pelo23, R.drawable. s_pelo24,
  	  	R.drawable. s_pelo25, R.drawable. s_pelo26, R.drawable. s_pelo27, R.drawable. s_pelo28,
  	  	R.drawable. s_pelo29,
		};
    
    public Integer getDrawableIMG (int i) { return mImageIds[i]; }
    
   public ImageAdapter_pelos(Context c) {
      mContext = c;
      // Background drawable for the gallery items, from the PicGallery styleable.
      TypedArray a = mContext.obtainStyledAttributes(R.styleable.PicGallery);
      // With the attribute unset, the default 0 is kept and items get no background.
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

		    	// The int cast truncates, e.g. 100 dp at density 1.33 gives 133.
		    	int puntosAnchoMaximo = (int) pxFromDp(mContext, 100); 
		    	int puntosAltoMaximo =(int) pxFromDp(mContext, 100);
		    	
		        ImageView i = new ImageView(mContext);
		        // The id is kept as a decimal string tag so the view can report its drawable.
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
