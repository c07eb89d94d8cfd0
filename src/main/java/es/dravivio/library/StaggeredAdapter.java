/*
 * Lists items of a staggered gallery where each string is either a numeric drawable resource id or
 * a file name inside the shared folder path. getView shows the item in a recycled row's
 * ScaleImageView, getElementoDrawable returns the same image as a Drawable, and both use isInteger
 * to choose between resource and file.
 */
package es.dravivio.library;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import es.dravivio.KidsPhotoCall.CosasComunes;
import es.dravivio.KidsPhotoCall.R;

public class StaggeredAdapter extends ArrayAdapter<String> {
    private Context mContext;
	/**
	 * Fixed table of 38 frame drawables, separate from the adapter's items; getDrawableIMG indexes
	 * it directly, so positions outside 0 to 37 throw ArrayIndexOutOfBoundsException.
	 */
	private Integer [] mImageIds = {
		R.drawable.frm0, R.drawable.frm1, R.drawable.frm2, R.drawable.frm3,
		R.drawable.frm4, R.drawable.frm5, R.drawable.frm6, R.drawable.frm7,
		R.drawable.frm8, R.drawable.frm9, R.drawable.frm10, R.drawable.frm11,
		R.drawable.frm12, R.drawable.frm13, R.drawable.frm14, R.drawable.frm15,
		R.drawable.frm16, R.drawable.frm17, R.drawable.frm18, R.drawable.frm19,
		R.drawable.frm20, R.drawable.frm21, R.drawable.frm22, R.drawable.frm23,
		R.drawable.frm24, R.drawable.frm25, R.drawable.frm26, R.drawable.frm27,
		R.drawable.frm28, R.drawable.frm29, R.drawable.frm30, R.drawable.frm31,
		R.drawable.frm32, R.drawable.frm33, R.drawable.frm34, R.drawable.frm35,
		R.drawable.frm36, R.drawable.frm37
	};

	/**
	 * Filled once in the constructor; item names are appended to it with no separator added, so
	 * the path must already end with one.
	 */
	private String rutaCarpeta = "";

	static class ViewHolder {
		ScaleImageView imageView;
	}

    public StaggeredAdapter(Context context, int resourceId,
			String[] objects) {
		super(context, resourceId, objects);
		mContext = context;

		rutaCarpeta = CosasComunes.rutaCarpeta();
	}
    
    public Integer getDrawableIMG(int position){
    	return mImageIds[position];
    }

	public Drawable getElementoDrawable(int position) {
        Drawable dibujo = null;
		String nombre = getItem(position);
        // Un nombre numérico es un id de recurso; si no, es un fichero de la carpeta
        if (isInteger(nombre)){
        	dibujo = ContextCompat.getDrawable(mContext, Integer.parseInt(getItem(position)));
        }else{
			try {
	        	// BitmapFactory.decodeFile returns null rather than throwing when the file cannot
	        	// be decoded, so that case reaches the drawable as a null bitmap.
	        	dibujo = new BitmapDrawable(mContext.getResources(), BitmapFactory.decodeFile(rutaCarpeta + getItem(position)));
	        }catch (Exception e) {
	        	Log.e("ERROR 2", e.getMessage().toString());
	        }
        }
        
		return dibujo;
	}
    
	/**
	 * True only when Integer.parseInt accepts the whole string: "2131230890" gives true,
	 * "foto.jpg" or null give false, and digits beyond int range also give false.
	 */
	public static boolean isInteger(String str) {
	    boolean isInteger = false;
		try {
	        Integer.parseInt(str);
	        isInteger = true;
	    } catch (NumberFormatException | NullPointerException nfe) {  isInteger = false; }
	    return isInteger;
	}
    
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.row_staggered_galeria, null);

			holder = new ViewHolder();
			holder.imageView = convertView
					.findViewById(R.id.imageView_gallery);
			convertView.setTag(holder);
		}
		holder = (ViewHolder) convertView.getTag();
        String cosa = getItem(position);
        if (isInteger(cosa)) {
			holder.imageView.setImageResource(Integer.parseInt(getItem(position)));
        } else {
            try {
				holder.imageView.setImageBitmap(BitmapFactory.decodeFile(rutaCarpeta + getItem(position)));
            }catch (Exception e) {
                Log.e("ERROR 2", e.getMessage().toString());
            }
        }
        return convertView;
	}
}
