/*
 * Feeds a Gallery with 38 frame drawables. Each position gets a fresh ImageView sized to half the
 * screen in each direction and stretched to fill it. Positions double as item and id, and
 * getDrawableIMG maps a position back to its drawable resource.
 */
package es.dravivio.KidsPhotoCall;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {

  private Context mContext;
  private Integer[] mImageIds = {R.drawable.frm0,R.drawable.frm1,R.drawable.frm2,R.drawable.frm3,R.drawable.frm4,R.drawable.frm5,
		  							R.drawable.frm6,R.drawable.frm7, R.drawable.frm8, R.drawable.frm9, R.drawable.frm10, 
		  							R.drawable.frm11, R.drawable.frm12, R.drawable.frm13, R.drawable.frm14, R.drawable.frm15, 
		  							R.drawable.frm16, R.drawable.frm17, R.drawable.frm18, R.drawable.frm19, R.drawable.frm20,
		  							R.drawable.frm21, R.drawable.frm22, R.drawable.frm23, R.drawable.frm24, R.drawable.frm25, 
		  							R.drawable.frm26, R.drawable.frm27, R.drawable.frm28, R.drawable.frm29, R.drawable.frm30,
		  							R.drawable.frm31, R.drawable.frm32, R.drawable.frm33,R.drawable.frm34,R.drawable.frm35,
		  							R.drawable.frm36,R.drawable.frm37};
  
  /**
   * No bounds check: a position outside 0..37 throws ArrayIndexOutOfBoundsException.
   */
  public Integer getDrawableIMG(int position){
	  return mImageIds[position];
  }
  
  public int getCount() {
	  return  mImageIds.length;
	  
  }

  /**
   * Returns the position itself, not the image; use getDrawableIMG for the resource id.
   */
  public Object getItem(int position) {
    return position;
  }

  public long getItemId(int position) {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
	  
	WindowManager wm = (WindowManager)this.mContext.getSystemService(Context.WINDOW_SERVICE);
	Display display = wm.getDefaultDisplay();
	// A 480 by 800 display gives 240 by 400 pixel items.
	int tamanno_width = display.getWidth()/2;
	int tamanno_height = display.getHeight()/2;
	  
    // convertView is ignored, so every call allocates a new view.
    ImageView imageView = new ImageView(mContext);

    imageView.setImageResource(mImageIds[position]);
    imageView.setLayoutParams(new Gallery.LayoutParams(tamanno_width, tamanno_height));
    // FIT_XY stretches the image to the item box without keeping its aspect ratio.
    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    imageView.setBackgroundResource(mGalleryItemBackground);
    return imageView;
  }
  
  
  int mGalleryItemBackground;
  
  public ImageAdapter (Context c) {
	  mContext = c;

	  TypedArray attr = mContext.obtainStyledAttributes(R.styleable.PicGallery);
	  // Takes the first PicGallery attribute as the item background, or 0 if the theme leaves it
	  // unset. recycle hands the array back for reuse, so it must come after the read.
	  mGalleryItemBackground = attr.getResourceId(0, 0);
	  attr.recycle();

	}
  
  
}
