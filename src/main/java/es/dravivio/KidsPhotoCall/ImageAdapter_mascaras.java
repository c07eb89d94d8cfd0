/*
 * Feeds a Gallery 21 fixed mask drawables as 100 dp square ImageViews that keep their proportions,
 * each on the background resource read once from the PicGallery styleable. A position indexes
 * mImageIds in both getView and getDrawableIMG, so the listed order, not the number in each name,
 * decides what the user sees first.
 */
package es.dravivio.KidsPhotoCall;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ImageAdapter_mascaras extends BaseAdapter {
	int mGalleryItemBackground;
	private Context mContext;
    
    /**
     * Position 0 is s_mascaras9, and s_mascaras1 is at position 4.
     */
    private Integer[] mImageIds = {
  	  	R.drawable. s_mascaras9, R.drawable. s_mascaras10, R.drawable. s_mascaras11, R.drawable. s_mascaras12, R.drawable. s_mascaras1,
  	  	R.drawable. s_mascaras2, R.drawable. s_mascaras3, R.drawable. s_mascaras4, R.drawable. s_mascaras5,
  	  	R.drawable. s_mascaras6, R.drawable. s_mascaras8, R.drawable. s_mascaras13, R.drawable. s_mascaras14,
  	  	R.drawable. s_mascaras15, R.drawable. s_mascaras16, R.drawable. s_mascaras17, R.drawable. s_mascaras19,
  	  	R.drawable. s_mascaras20, R.drawable. s_mascaras21, R.drawable. s_mascaras22, R.drawable. s_mascaras23
		};
    
    /**
     * Valid i runs from 0 to 20; any other value throws ArrayIndexOutOfBoundsException.
     */
    public Integer getDrawableIMG (int i) { return mImageIds[i]; }
    
   public ImageAdapter_mascaras(Context c) {
      mContext = c;
      // Background drawable for the gallery items, from the PicGallery styleable.
      TypedArray a = mContext.obtainStyledAttributes(R.styleable.PicGallery);
      // If the attribute is unset, the default 0 is kept and items get no background.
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

		    	// For example, 100 dp at density 3.0 gives 300 px per side.
		    	int puntosAnchoMaximo = (int) pxFromDp(mContext, 100); 
		    	int puntosAltoMaximo =(int) pxFromDp(mContext, 100);
		    	
		        ImageView i = new ImageView(mContext);
		        // The tag is the resource id in decimal, readable back from the view.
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
