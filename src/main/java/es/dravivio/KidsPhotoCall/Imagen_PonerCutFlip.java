/*
 * Shows the picture stored at CosasComunes.urlImagen(), downsampled and scaled to the screen, and
 * lets the user flip it, add a white border, crop it and save it. BtGlobal is the shared working
 * bitmap: each edit replaces it and redraws myImage. Cropping runs as a separate activity whose
 * result comes back through onActivityResult to handleCrop. Saving hands BtGlobal to
 * CosasComunes.guardarDisco, and onTaskComplete then fades the screen out and finishes with
 * RESULT_OK.
 */
package es.dravivio.KidsPhotoCall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class Imagen_PonerCutFlip extends Activity implements guardarDiscoAsyncTask_imagenGuardada{
	
	ImageView myImage;
	Bitmap imagenSelecionada;
	Matrix matrix;
	
	float scale=0;
	Context ctx;
	
	Bitmap BitmapCapt, BtGlobal;
	/**
	 * tengoBorde lets the border be added once per activity and is not cleared by a crop;
	 * Guardada, once true, stays true, so only the first tap on save does anything.
	 */
	Boolean tengoBorde=false, Guardada=false;
	Bitmap bitmap;
	public File FileImgTemp;

	private AdView adView;
	private String ID_BANNER="YOUR_AD_UNIT_ID";
	
	/**
	 * The result is set before the fade so that finish, called from onAnimationEnd after 1000 ms,
	 * returns RESULT_OK with extra url set to "1"; setFillAfter keeps zona transparent until then.
	 */
	public void volverPantallaInici(){
		Intent returnIntent = new Intent();
		returnIntent.putExtra("url","1");
		setResult(RESULT_OK,returnIntent);
		
		final RelativeLayout zona = findViewById(R.id.zona);			
    	Animation animacion ;
    	
	  	animacion = new AlphaAnimation( 1.f, 0.f );
			animacion.setInterpolator(new AccelerateInterpolator());
	    animacion.setFillAfter(true);
	    animacion.setDuration(1000);
	    animacion.setAnimationListener(new Animation.AnimationListener() {
	        public void onAnimationStart(Animation animation) {}
	        public void onAnimationRepeat(Animation animation) {}
	        public void onAnimationEnd(Animation animation) {
	        	finish(); 
	        }
	    });
    zona.startAnimation(animacion);
	}
	
	public void anadirBordeBlanco(View view){
		if(!tengoBorde){
			BtGlobal=EffectUtils.addWhiteBorder(BtGlobal, 5);
			tengoBorde=true;
			myImage.setImageBitmap(BtGlobal);}	
	}
	
	public void flip(View view){
		BtGlobal=VoltearImagen.flip(BtGlobal, VoltearImagen.Direction.HORIZONTAL);
		myImage.setImageBitmap(BtGlobal);}
	public void flipvert(View view){
		BtGlobal=VoltearImagen.flip(BtGlobal, VoltearImagen.Direction.VERTICAL);
		myImage.setImageBitmap(BtGlobal);}
	/**
	 * Crops the file at CosasComunes.urlImagen() rather than BtGlobal, so the cropped result
	 * replaces any flips and border already applied.
	 */
	public void cut(View view){beginCrop(CosasComunes.urlImagen());}
	public void guardar(View view){
		if(!Guardada){
			Guardada=true;CosasComunes.guardarDisco(BtGlobal,this);}
	}

	public void onTaskComplete(Boolean isImgCompleat) {
		CosasComunes.guardarDiscoi();
		volverPantallaInici();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent result) {
		if (requestCode == Crop.REQUEST_CROP) {handleCrop(resultCode, result);}
	}	
	
	/**
	 * Picks the smaller of the two rounded ratios, so the decoded image stays roughly screen size
	 * or larger in one dimension. Example: a 4000x3000 photo for a 1080x1920 screen gives
	 * heightRatio round(1.56)=2 and widthRatio round(3.70)=4, so 2 and a 2000x1500 bitmap; an
	 * image already within both limits keeps 1.
	 */
	public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {

		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		int heightRatio;
		int widthRatio;
		
		if (height > reqHeight || width > reqWidth) {
		
        heightRatio = Math.round((float) height / reqHeight);
	    widthRatio = Math.round((float) width / reqWidth);
	
		    if (heightRatio < widthRatio) {
		        inSampleSize = heightRatio;
		    } else {
		        inSampleSize = widthRatio;
		    }
		}
		return inSampleSize;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {super.onCreate(savedInstanceState);
        
    	/* Configuro la ventana */
    	getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestFeature must run before setContentView or the framework throws; any value of the
        // posicion extra selects the landscape layout.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    	

        if(getIntent().hasExtra("posicion")){
        setContentView(R.layout.activity_poner_cut_flip_land);
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);}
	    else{
        setContentView(R.layout.activity_poner_cut_flip);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    }
		ctx=this;
	    myImage = findViewById(R.id.toggle_image);
	    BitmapFactory.Options options = new BitmapFactory.Options();
		String url = CosasComunes.urlImagen().getPath();
		// Primero sólo las medidas, para submuestrear la foto al tamaño de la pantalla; 4 bytes por píxel.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(url, options);
		options.inSampleSize = calculateInSampleSize(options, getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight());
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inDither = true;
	    BtGlobal=BitmapFactory.decodeFile(url, options);
	    myImage.setImageBitmap(BtGlobal);
	    escalarAPantalla();
	    cargarPubli();

	} 
	
	/**
	 * Uses one factor for both axes, the smaller ratio, so the whole image fits without
	 * distortion: a 2000x1500 bitmap on a 1080x1920 screen gets min(0.54, 1.28) = 0.54, about
	 * 1080x810. A new Matrix on each call keeps the scales from compounding after a crop.
	 */
	private void escalarAPantalla(){
		 // Se crea un objeto Matrix para realizar la transformación.
	    matrix = new Matrix();
	 // Se produce el escalado en las matrices de la imagen. El parámetro de escalado fija           
	    //el tamaño final de la imagen           
	    Display display = getWindowManager().getDefaultDisplay();

		    int widthC = display.getWidth();
		    int heightC = display.getHeight(); 
		    int width = BtGlobal.getWidth();
		    int height = BtGlobal.getHeight();
		    
		    float scaleWidth = ((float) widthC) / width;
		    float scaleHeight = ((float) heightC) / height;
		      
		    
		    if (scaleWidth <= scaleHeight) {
		    	matrix.postScale(scaleWidth,scaleWidth);
		    }
		    
		    else {
		  	 matrix.postScale(scaleHeight,scaleHeight);}
	    myImage.setImageMatrix(matrix);	
	}
	
	/**
	 * Every crop writes to the same cache file named cropped; start(this) launches the crop screen
	 * with Crop.REQUEST_CROP, which onActivityResult checks.
	 */
	private void beginCrop(Uri source) {
		Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped"));		
		// El recorte sale como mucho del tamaño de la pantalla, como la imagen que se muestra.
		Crop.of(source, outputUri).withMaxSize(getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight()).start(this);
	}

	/**
	 * A cancelled crop matches neither branch and leaves BtGlobal unchanged; a read failure shows
	 * the exception text and also keeps the old bitmap.
	 */
	private void handleCrop(int resultCode, Intent result) {
		if (resultCode == RESULT_OK) {
	        try {
	            BtGlobal = MediaStore.Images.Media.getBitmap(getContentResolver(), Crop.getOutput(result));
		    	myImage.setImageBitmap(BtGlobal);
		    	escalarAPantalla();
	        } catch (FileNotFoundException e) {
	        	Log.e("ERROR",String.valueOf(e.getMessage()));
	        	Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
	            e.printStackTrace();
	        } catch (IOException e) {
	        	Log.e("ERROR",String.valueOf(e.getMessage()));
	        	Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
	    		e.printStackTrace();
			}	 
		} 
		
		else if (resultCode == Crop.RESULT_ERROR) {
			Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
	    }
	}
	
	/**
	 * Each ad call is wrapped so an exception, such as one from a null adView, does not escape;
	 * the ad pauses before super.onPause, resumes after super.onResume and is destroyed before
	 * super.onDestroy.
	 */
	@Override
	public void onPause() {try{adView.pause();}catch(Exception e){} super.onPause();}
	@Override
	public void onResume() {super.onResume(); try{adView.resume();}catch(Exception e){}}	
	@Override
	public void onDestroy() {try{adView.destroy();}catch(Exception e){} super.onDestroy();}
	
	/**
	 * Adds a smart banner to the ad_view container and requests an ad tagged for child-directed
	 * treatment.
	 */
	public void cargarPubli(){
	adView = new AdView(this);
    adView.setAdUnitId(ID_BANNER);
    adView.setAdSize(AdSize.SMART_BANNER);
    LinearLayout layout = findViewById(R.id.ad_view);
    layout.addView(adView);
    AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).addTestDevice("YOUR_TEST_DEVICE_ID").build();
	adView.loadAd(adRequest);
	}	
}
