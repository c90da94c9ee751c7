package com.quiz;

import com.google.android.gms.ads.AdSize;

/**
 * Every flag and ad unit here is read as a constant by juego and splashScreen, so changing one
 * needs a rebuild.
 */
public class AppConfig {
	/**
	 * Passed as the first flag to publiAdmob.setConfig in both activities.
	 */
	public static final boolean publicidadActivada = true;
	
	// Configuración de Google Analytics
	public static final boolean GAActivada = true;
	
	// Configuración Admob: Banner Inferior
	public static final boolean publicidadAdmobBannerActivada = true;
	public static final String codigoAdmobBanner = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID";
	public static final AdSize tamBanner = AdSize.SMART_BANNER;
	
	// Configuración Admob: Intersticial
	public static final boolean publicidadAdmobInterstitialActivada = true;
	public static final String codigoAdmobInter = "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID";
	public static final boolean AdInterSplashScreen = true;			//Mostrar anuncio intersticial al salir de la pantalla de carga 
	public static final boolean AdInterFinJuego = true;				//Mostrar anuncio intersticial al finalizar el juego (perder todas las vidas)
	/**
	 * Used as nivel % AdInterNivel in juego. With 9, the interstitial is requested after the 9th,
	 * 18th and 27th correct answer. A value of 0 would make that modulo throw.
	 */
	public static final int AdInterNivel = 9;						//Mostrar anuncio intersticial cada X aciertos
	
	// Configuración de las publicidades propias
	public static final int[] publi_propia_orden = new int[]{5, 7, 1, 6, 3, 4, 2, 0};//Orden de las publicidades
}
