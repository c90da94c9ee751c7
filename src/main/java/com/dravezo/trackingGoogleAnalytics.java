/*
 * Wraps the Google Analytics v3 EasyTracker so that game and ad code can send screen views and
 * events using fixed category, action, label and screen constants. Every method does nothing when
 * GAActivada was false at construction. Otherwise the method builds one hit with MapBuilder and
 * sends it. start and stop bind tracking to the activity lifecycle and need the context to be an
 * Activity. The ad and promo classes report through loadAdmobInter, displayAdmobInter and
 * clickBotonPubliPropia.
 */
package com.dravezo;

import android.app.Activity;
import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

/**
 * Implementar el tracking de Google Analytics
 */
public class trackingGoogleAnalytics {
	
	
	Tracker tracker;	
	/**
	 * Stays null when tracking is disabled. Every method checks GAActivada before using it, which
	 * keeps that null from being dereferenced.
	 */
	private EasyTracker easyTracker = null;

	private Context context;
	private boolean GAActivada = true;

	//Categorias	
	public static final String categoriaJuego = "Juego";
	public static final String categoriaPubliAdmobInter = "PubliAdmobInter";
	public static final String categoriaPubliPropia = "PubliPropia";

	//Botones
	public static final String btnJugar = "Jugar";
	public static final String btnJugarPrimeraVez = "Jugar_1vez";
	public static final String btnRespuesta1 = "Respuesta1";
	public static final String btnRespuesta2 = "Respuesta2";
	public static final String btnRespuesta3 = "Respuesta3";
	
	//Eventos
	public static final String eventoMostrarOK = "Mostrar_OK";
	public static final String eventoMostrarKO = "Mostrar_KO";
	public static final String eventoCargar = "Cargar";
	public static final String eventoClick = "Click";

	// pantallas - footers
	public static final String pantallaInicio= "/Inicio";
	public static final String pantallaMenu = "/Menu";
	public static final String pantallaPregunta = "/Pregunta";
	public static final String pantallaRespuestaOK= "/RespuestaOK";
	public static final String pantallaRespuestaKO= "/RespuestaKO";
	public static final String pantallaRespuestaKOFinJuego= "/RespuestaKOFinJuego";
	
	/**
	 * @param context
	 * @param GAActivada
	 */
	public trackingGoogleAnalytics(Context context, boolean GAActivada) {
		this.context = context;
		this.GAActivada = GAActivada;

		// Nothing changes GAActivada after this, so the choice made here holds for the object's
		// whole lifetime.
		if(GAActivada) easyTracker = EasyTracker.getInstance(context);
	}

	public void start(){

		// The cast requires the constructor's context to be an Activity; any other Context throws
		// ClassCastException.
		if(GAActivada) easyTracker.activityStart((Activity)context);
	}	

	public void stop(){
		
		if(GAActivada) easyTracker.activityStop((Activity)context); 
	
	}	
	
	public void pantallaMenu(){
		
		if(GAActivada){
			
			// Sends an app-view hit named by the screen path; the other screen methods do the same
			// with their own path constants.
			easyTracker.send(MapBuilder.createAppView()
					.set(Fields.SCREEN_NAME, pantallaMenu).build());
		}
	}
	
	public void pantallaPregunta(){
		
		if(GAActivada){
			
			easyTracker.send(MapBuilder.createAppView()
					.set(Fields.SCREEN_NAME, pantallaPregunta).build());
		}
	}
	
	public void pantallaRespuestaOK(){
		
		if(GAActivada){
			
			easyTracker.send(MapBuilder.createAppView()
					.set(Fields.SCREEN_NAME, pantallaRespuestaOK).build());
		}
	}
	
	public void pantallaRespuestaKO(){
		
		if(GAActivada){
			
			easyTracker.send(MapBuilder.createAppView()
					.set(Fields.SCREEN_NAME, pantallaRespuestaKO).build());
		}
	}

	public void pantallaRespuestaKOFinJuego(){
		
		if(GAActivada){
			
			easyTracker.send(MapBuilder.createAppView()
					.set(Fields.SCREEN_NAME, pantallaRespuestaKOFinJuego).build());
		}
	}

	public void clickJugar(boolean primeraPartida){

		if(GAActivada){
			
			// Events have category Juego, action Click, a null value, and a label that tells a
			// first game apart from later ones.
			if(primeraPartida) easyTracker.send(MapBuilder.createEvent(categoriaJuego, eventoClick, btnJugarPrimeraVez, null).build());
			else{
				easyTracker.send(MapBuilder.createEvent(categoriaJuego, eventoClick, btnJugar, null).build());
			}
			
		}
	}

	public void clickBotonRespuesta(int numRespuesta){

		if(GAActivada){
			
			// Answers 1 to 3 map to their button labels; any other number, e.g. 0 or 4, is sent
			// with the label NPI.
			switch(numRespuesta){
			
			case 1: easyTracker.send(MapBuilder.createEvent(categoriaJuego, eventoClick, btnRespuesta1, null).build());
					break;
			case 2: easyTracker.send(MapBuilder.createEvent(categoriaJuego, eventoClick, btnRespuesta2, null).build());
					break;
			case 3: easyTracker.send(MapBuilder.createEvent(categoriaJuego, eventoClick, btnRespuesta3, null).build());
					break;
			default: easyTracker.send(MapBuilder.createEvent(categoriaJuego, eventoClick, "NPI", null).build());
					break;
							
			}
		}
	}
	
	public void clickBotonPubliPropia(String paquete){
		
		// The label is the promoted app's package name, so clicks can be counted per app.
		if(GAActivada) easyTracker.send(MapBuilder.createEvent(categoriaPubliPropia, eventoClick, paquete, null).build());
					
	}	
	
	/**
	 * mensaje carries the interstitial load stage from the ad code, such as the request, the load
	 * result or an error text.
	 */
	public void loadAdmobInter(String mensaje){
		
		if(GAActivada) easyTracker.send(MapBuilder.createEvent(categoriaPubliAdmobInter, eventoCargar, mensaje, null).build());
					
	}

	/**
	 * The action is Mostrar_OK or Mostrar_KO depending on estadoMostrar. The label is SplashScreen
	 * for -1, FinJuego for 0, otherwise "Nivel: n", e.g. 3 gives "Nivel: 3". nivel is unboxed for
	 * these comparisons, so null throws.
	 */
	public void displayAdmobInter(boolean estadoMostrar, Integer nivel){
		
		if(GAActivada){
		
			if(estadoMostrar){

				if(nivel == -1) easyTracker.send(MapBuilder.createEvent(categoriaPubliAdmobInter, eventoMostrarOK, "SplashScreen", null).build());
				else{
					if (nivel == 0) easyTracker.send(MapBuilder.createEvent(categoriaPubliAdmobInter, eventoMostrarOK, "FinJuego", null).build());
					else easyTracker.send(MapBuilder.createEvent(categoriaPubliAdmobInter, eventoMostrarOK, "Nivel: "+nivel.toString(), null).build());
				}
			
			}else{
				if(nivel == -1) easyTracker.send(MapBuilder.createEvent(categoriaPubliAdmobInter, eventoMostrarKO, "SplashScreen", null).build());	
				else{
					if (nivel == 0) easyTracker.send(MapBuilder.createEvent(categoriaPubliAdmobInter, eventoMostrarKO, "FinJuego", null).build());
					else easyTracker.send(MapBuilder.createEvent(categoriaPubliAdmobInter, eventoMostrarKO, "Nivel: "+nivel.toString(), null).build());
				}
			}
		}
	}	
}
