/*
 * Picks the device language from five supported codes, and loads images either from assets by name
 * or from drawable resources whose names carry a language suffix, falling back to the English
 * variant.
 */
package com.dravezo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.InputStream;
import java.util.Locale;

public class utilsComun {

	private String TAG = "utilsComun";
	
	private Context context = null;
	
	//idiomas disponibles
	public String idioma_EN = "en";
	public String idioma_ES = "es";
	public String idioma_IT = "it";
	public String idioma_FR = "fr";
	public String idioma_DE = "de";

	public utilsComun(Context context) {
		this.context = context;
	}
	
	public String getIdiomaDispositivo(){
		
		String lenguaje = Locale.getDefault().getLanguage();
		
		// Maps the device language to a supported code by substring match and defaults to en, so
		// for example pt becomes en.
		if(lenguaje.contains(idioma_ES)) lenguaje = idioma_ES;
		else{
			if(lenguaje.contains(idioma_IT)) lenguaje = idioma_IT;
			else{
				if(lenguaje.contains(idioma_FR)) lenguaje = idioma_FR;
				else{
					if(lenguaje.contains(idioma_DE)) lenguaje = idioma_DE;
					else lenguaje = idioma_EN;
				}
			}
		}
		
		return lenguaje;
	}
	
	public Drawable getImagenAssets(String nombreImagen){
		
		Drawable d = null;
		
		try{
			
			// The .png extension is appended, so "logo" opens assets/logo.png; on any failure the
			// error is logged and null is returned.
			InputStream ims = context.getAssets().open(nombreImagen+".png");
			d = Drawable.createFromStream(ims, null);
			ims.close();
			
		}catch (Exception ex){		
			
			Log.e(TAG, "[getImagen] Error al obtener la imagen Assets: "
					+nombreImagen+". Error: "+ex.getMessage()); 
		}
		
		return d;
	}	

	public int getResource(String nombreImagen, String idioma) 
	{
		int resID=0;
		
		if(idioma!=null){
			try{
				
				// The resource name is the image name followed by the language code, e.g. "titulo"
				// with "es" looks up "tituloes"; getIdentifier returns 0 if no such drawable
				// exists.
				resID = context.getResources().getIdentifier(nombreImagen+idioma, 
						"drawable", context.getPackageName());
				
			}catch (Exception ex){				

				Log.e(TAG, "[getResource] No se ha encontrado la imagen: "
						+nombreImagen+idioma+". Error:"+ex.getMessage()); 

				
			}
		}
		
		return resID;
	}
	
	
	
	public Drawable getImagenRes(String nombreImagen, String idioma){

		Drawable d = null;
		int resID = 0;
		
		if(idioma!=null){
			
			resID = getResource(nombreImagen,idioma);
		}
			
		// Falls back to the English variant when idioma is null or its variant is missing. If that
		// is missing too, resID stays 0, getDrawable throws, and null is returned after logging.
		if(resID==0)resID = getResource(nombreImagen,idioma_EN);

		try{
			
			d = context.getResources().getDrawable(resID);
			
		}catch (Exception ex){				

			Log.e(TAG, "[getImagenRes] No se ha encontrado la imagen: "
					+nombreImagen+idioma+". Error:"+ex.getMessage()); 

			
		}
		
		return d;
	}

	
}
