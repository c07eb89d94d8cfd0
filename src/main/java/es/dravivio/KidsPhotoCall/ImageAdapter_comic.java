/*
 * Feeds a Gallery with 24 drawables. Each item is a new 80 dp square ImageView that fits its image
 * without distortion. The view also carries its resource id as a string tag, so code holding only
 * the view can tell which drawable it shows. Positions serve as both item and id.
 */
package es.dravivio.KidsPhotoCall;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ImageAdapter_comic extends BaseAdapter {

  private Context mContext;
  private Integer[] mImageIds = {R.drawable.s_boc1,R.drawable.s_boc2,R.drawable.s_boc3,R.drawable.s_boc4,R.drawable.s_boc5,
		  									R.drawable.s_boc6,R.drawable.s_boc7, R.drawable.s_boc8, R.drawable.s_boc9, 
		  									R.drawable.s_boc10, R.drawable.s_boc11, R.drawable.s_boc12, R.drawable.s_boc13, 
		  									R.drawable.s_boc14, R.drawable.s_boc15, R.drawable.s_boc16, R.drawable.s_boc17, 
		  									R.drawable.s_boc18, R.drawable.s_boc19, R.drawable.s_boc20, R.drawable.s_boc21,
		  									R.drawable.s_boc22, R.drawable.s_boc23, R.drawable.s_boc24};
  
  /**
   * Position must be in 0..23; any other value throws ArrayIndexOutOfBoundsException.
   */
  public Integer getDrawableIMG(int position){
	  return mImageIds[position];
  }
  
  public int getCount() {
	  return  mImageIds.length;
	  
  }

  /**
   * Returns the position, not the drawable; getDrawableIMG gives the resource id.
   */
  public Object getItem(int position) {
    return position;
  }

  public long getItemId(int position) {
    return position;
  }
  
  
	/**
	 * Metodo estatico para convertir dp a pixeles segun la densidad del movil
	 * 
	 * @param contexto del programa
	 * @param dp la cantidad de dp
	 * @return el tamaño en pixels para las densidades
	 */
	public static float pxFromDp(final Context contexto, final float dp) {
	    // Multiplies by the screen density factor, so 80 dp at density 1.5 gives 120 px.
	    return dp * contexto.getResources().getDisplayMetrics().density;
	}

  public View getView(int position, View convertView, ViewGroup parent) {
	  
	//Ponemos un tamaño fijo
	int tamanno_width = (int) pxFromDp(mContext, 80);
	// The int cast truncates, so 80 dp at density 1.33 gives 106 px rather than 106.4.
	int tamanno_height = (int) pxFromDp(mContext, 80);
	  
	
    // convertView is ignored, so every call builds a new view.
    ImageView imageView = new ImageView(mContext);
    //Guardamos el id del recurso en el TAG del View
    imageView.setTag(mImageIds[position]+"");
    
    imageView.setImageResource(mImageIds[position]);
    imageView.setLayoutParams(new Gallery.LayoutParams(tamanno_width, tamanno_height));
    // FIT_CENTER scales the image to fit inside the square while keeping its proportions, unlike
    // the stretched frames of the main adapter.
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    imageView.setBackgroundResource(mGalleryItemBackground);
    return imageView;
  }
  
  int mGalleryItemBackground;
  
  public ImageAdapter_comic (Context c) {
	  mContext = c;

	  // The background comes from the first PicGallery attribute, or 0 when unset; the TypedArray
	  // is recycled right after this single read.
	  TypedArray attr = mContext.obtainStyledAttributes(R.styleable.PicGallery);
	  mGalleryItemBackground = attr.getResourceId(0, 0);
	  attr.recycle();

	}
  
  
}
