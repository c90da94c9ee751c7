/*
 * Builds a column of promotional images for other apps, each opening that app's store page when
 * tapped. An order array of indices picks entries from two parallel arrays, package names and
 * drawable names, and the current app's own package is left out. If the given order is unusable,
 * the code falls back to a fixed default order, and failing that to plain array order.
 * setPubliPropia rebuilds the target layout from the resulting lists, sizing each image from
 * dimension resources. Each click is reported to the analytics helper before the market link
 * opens.
 */
package com.dravezo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Clase publicidad Propia
 */
public class publiPropia extends Activity{
	
	//atributos
	private String TAG = "publiPropia";
	
	public Context context = null;
	public trackingGoogleAnalytics ga = null;
	
	//idiomas disponibles
	public String idioma_ES = "es";
	public String idioma_IT = "it";
	public String idioma_EN = "en";
	public String idioma_FR = "fr";
	public String idioma_DE = "de";

	//Apps Publicitarias Precargadas por defecto
	public String ENLACE_MARKET = "market://details?id=";
	
	/**
	 * Parallel to apps_imagen: the same index gives an app's package and its drawable name.
	 */
	public String[] apps_paquete = 
								{"com.learninggamesabc.quiz.pennypig", 
								"com.learninggamesabc.quiz.animales", 
								"com.learninggamesabc.quiz.peces",
								"com.learninggamesabc.quiz.pulpoBob",
								"com.learninggamesabc.matematicasdivertidas",
								"com.learninggamesabc.mates.pig",
								"com.learninggamesabc.maths.restasdivertidas",
								"com.learninggamesabc.maths.sumasdivertidas"};	

	public String[] apps_imagen = 
								{"app_quiz_penny", 
								"app_quiz_animales",
								"app_quiz_peces",
								"app_quiz_pulpobob",								
								"app_mates_divertidas",
								"app_mates_penny",
								"app_mates_restasdivertidas",
								"app_mates_sumasdivertidas"								
								};
	
	/**
	 * Indices into the two app arrays; each of the eight indices 0..7 appears exactly once.
	 */
	public static final int[] apps_orden_default = {5,7,1,6,3,4,2,0};

	//establecer que publiPropia pondremos, y en que orden
	public int[] apps_orden = null;	//con el número del paquete según array apps_imagen
	/**
	 * Filled only by the ordering methods and kept aligned, so list position i in apps_img and
	 * apps_pak refers to the same app.
	 */
	public ArrayList<String> apps_img= new ArrayList<String>();
	public ArrayList<String> apps_pak = new ArrayList<String>();
	
	//configuración de la publicidad propia
	private Integer altoPubliPropia;
	private Integer anchoPubliPropia;

	
	/**
	 * altoPubliPropia and anchoPubliPropia are dimension resource ids, resolved through
	 * getDimension when the images are laid out.
	 */
	public publiPropia(Context context, trackingGoogleAnalytics ga, Integer altoPubliPropia, 
						Integer anchoPubliPropia, int[] apps_orden){
		
		this.context = context;
		this.ga = ga;
		this.altoPubliPropia = altoPubliPropia;
		this.anchoPubliPropia = anchoPubliPropia;
		this.apps_orden=apps_orden;
	}
	
	public void ordenarPubliPropia(){
		
		apps_img.clear();
		apps_pak.clear();
		
		try{
			// The order must have at least as many entries as there are apps. A shorter array,
			// e.g. {0,1} against 8 apps, a null array or an out-of-range index all land in the
			// catch and switch to the default order.
			if(apps_orden.length<apps_paquete.length) throw new Exception();
		
			for(int i=0; i<apps_orden.length; i++){
				String img = apps_imagen[(apps_orden[i])];
				String pak = apps_paquete[(apps_orden[i])];
	
					// Drops the running app's own package, so if it is one of the eight, 7 entries
					// remain.
					if(img!=null && !pak.equals(context.getPackageName())){
						
						apps_img.add(img);
						apps_pak.add(pak);
						
					}
			}
		}catch(Exception ex){
			Log.e(TAG,"[setPubliPropia] Error al ordenar las apps, pasa a orden default: "+ex.getMessage());
			ordenarPubliPropiaDefault();
		}
	}
	
	public void ordenarPubliPropiaDefault(){
		
		apps_img.clear();
		apps_pak.clear();
		
		try{
			// With the shown arrays both lengths are 8, so this check passes.
			if(apps_orden_default.length<apps_paquete.length) throw new Exception();

			for(int i=0; i<apps_orden_default.length; i++){
				String img = apps_imagen[(apps_orden_default[i])];
				String pak = apps_paquete[(apps_orden_default[i])];
	
					if(img!=null && !pak.equals(context.getPackageName())){
						
						apps_img.add(img);
						apps_pak.add(pak);
						
					}
			}
		}catch(Exception ex){
			Log.e(TAG,"[setPubliPropia] Error al ordenar las apps, pasa a orden original: "+ex.getMessage());
			
			// The lists are cleared again to drop any entries added before the failure. This last
			// fallback lists every app in array order and does not exclude the own package.
			apps_img.clear();
			apps_pak.clear();
			
			for(int i=0;i<apps_imagen.length;i++){
				
				apps_img.add(apps_imagen[i]);
				apps_pak.add(apps_paquete[i]);
			}
		}
	}
	
	public void setPubliPropia(LinearLayout linearLayoutPubliPropiaItems, String idioma){
		
		try{
			
			//cargamos la publicidad en el orden que se ha establecido
			ordenarPubliPropia();

			//borramos las imagenes del linearlayout de publipropia (poder llamar a la rutina varias veces)
			linearLayoutPubliPropiaItems.removeAllViews();
			
			//parámetros del contenedor de cada imagen, sin márgenes
			LinearLayout.LayoutParams params1 = 
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params1.setMargins(0, 0, 0, 0); //left, top, right, bottom
			
			for(int i=0;i<apps_img.size();i++){

				final LinearLayout lp = new LinearLayout(context);
				final ImageView ip = new ImageView(context);

				ip.setImageDrawable(getImagenRes(apps_img.get(i)));
				ip.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				
				// The container's id is its list index, and the click listener uses it to look up
				// the package, so ids run from 0 to size-1.
				lp.setId(i);
				lp.addView(ip);
				lp.setLayoutParams(params1);
				// getLayoutParams is non-null here only because the addView above gave the
				// ImageView default LinearLayout params.
				ip.getLayoutParams().height=(int)context.getResources().getDimension(altoPubliPropia);
				ip.getLayoutParams().width=(int)context.getResources().getDimension(anchoPubliPropia);
				
				linearLayoutPubliPropiaItems.addView(lp);

				lp.setOnClickListener(new View.OnClickListener(){
					
					@Override
					public void onClick(View v) {

						ga.clickBotonPubliPropia(apps_pak.get(v.getId()));
						   Intent intent =
				                new Intent(Intent.ACTION_VIEW, Uri.parse(ENLACE_MARKET + apps_pak.get(v.getId())));
						   context.startActivity(intent);

					}});
			}

			
		}catch(Exception ex){
			Log.e(TAG, "[setPubliPropia] Error: "+ex.getMessage());
		}
	}
	
	/**
	 * Returns 0 when no drawable has that name in this package, because getIdentifier returns 0 in
	 * that case; the catch only handles other errors.
	 */
	public int getResource(String nombreImagen) 
	{
		int resID=0;
		
		try{
			
			resID = context.getResources().getIdentifier(nombreImagen, 
					"drawable", context.getPackageName());
			
		}catch (Exception ex){				
			Log.e(TAG, "[getResource] No se ha encontrado la imagen: "
					+nombreImagen+". Error:"+ex.getMessage()); 
		}
		
		return resID;
	}

	/**
	 * With an id of 0, getDrawable throws; the error is logged and null is returned, so the tile
	 * shows no image.
	 */
	public Drawable getImagenRes(String nombreImagen){
		
		Drawable d = null;

		int resID = getResource(nombreImagen);

		try{
			d = context.getResources().getDrawable(resID);
		}catch (Exception ex){				
			Log.e(TAG, "[getImagenRes] No se ha encontrado la imagen: "
					+nombreImagen+". Error:"+ex.getMessage()); 
		}
		
		return d;
	}

}
