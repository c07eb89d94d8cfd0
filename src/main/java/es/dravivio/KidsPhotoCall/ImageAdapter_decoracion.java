package es.dravivio.KidsPhotoCall;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Gallery adapter over the s_adorn drawables, each shown in a fixed 100 dp square.
 */
public class ImageAdapter_decoracion extends BaseAdapter {

  private Context mContext;
  private Integer[] mImageIds ={R.drawable.s_adorn_1,R.drawable.s_adorn_2,R.drawable.s_adorn_3,R.drawable.s_adorn_4,R.drawable.s_adorn_5,
		  							R.drawable.s_adorn_6,R.drawable.s_adorn_7, R.drawable.s_adorn_8, R.drawable.s_adorn_9, R.drawable.s_adorn_10,		  							
		  							R.drawable.s_adorn_11, R.drawable.s_adorn_12, R.drawable.s_adorn_13, R.drawable.s_adorn_14, R.drawable.s_adorn_15,
		  							R.drawable.s_adorn_16, R.drawable.s_adorn_17, R.drawable.s_adorn_18, R.drawable.s_adorn_19};
  
  /**
   * Returns the drawable resource id. Valid positions run from 0 to 18, and any other position
   * throws.
   */
  public Integer getDrawableIMG(int position){
	  return mImageIds[position];
  }
  
  public int getCount() {
	  return  mImageIds.length;
	  
  }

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
	    // Scales by screen density, so 100 dp at density 1.5 is 150 px. The callers' int cast
	    // drops any fraction.
	    return dp * contexto.getResources().getDisplayMetrics().density;
	}

  public View getView(int position, View convertView, ViewGroup parent) {
	  
	//Ponemos un tamaño fijo
	int tamanno_width = (int) pxFromDp(mContext, 100);
	int tamanno_height = (int) pxFromDp(mContext, 100);
	  
	
    ImageView imageView = new ImageView(mContext);
    //Guardamos el id del recurso en el TAG del View
    imageView.setTag(mImageIds[position]+"");
    
    // The tag above holds the resource id as a String, so readers must parse it back to an int.
    imageView.setImageResource(mImageIds[position]);
    imageView.setLayoutParams(new Gallery.LayoutParams(tamanno_width, tamanno_height));
    // FIT_CENTER keeps the image's aspect ratio inside the square.
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    imageView.setBackgroundResource(mGalleryItemBackground);
    return imageView;
  }
  
  int mGalleryItemBackground;
  
  public ImageAdapter_decoracion (Context c) {
	  mContext = c;

	  // Takes the background from the PicGallery styleable, or 0 if it is unset. recycle releases
	  // the array.
	  TypedArray attr = mContext.obtainStyledAttributes(R.styleable.PicGallery);
	  mGalleryItemBackground = attr.getResourceId(0, 0);
	  attr.recycle();

	}
  
  
}
