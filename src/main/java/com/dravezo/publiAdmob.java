/*
 * Requests and shows Google AdMob banner and interstitial ads, each gated by a global flag plus
 * its own flag set through setConfig. Before loading, callers supply the banner unit id, size and
 * target layout through setConfigBanner, and the interstitial unit id through setConfigInter. The
 * interstitial flow reports every stage to the analytics helper: the request is sent, then the
 * listener reports load success or an error code. displayPubliAdmobInter shows a loaded
 * interstitial and immediately requests the next one. Failures inside the load and display paths
 * are logged, not thrown.
 */
package com.dravezo;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Clase publicidad Admob: Puede mostrar dos tipos de publicidad: banner e interstitial
 */

public class publiAdmob {

	//atributos
	private boolean config_publiActivada=true;
	/**
	 * Like the global flag, the banner and interstitial flags start as true, so ads are requested
	 * unless setConfig turns them off.
	 */
	private boolean config_publiBannerActivada=true;
	private String codigoBanner=null;
	private AdSize tamBanner=null;
	private AdView adView;
	LinearLayout layoutBanner=null;

	private boolean config_publiInterActivada=true;
	private String codigoInter=null;
	private InterstitialAd interstitial;
	
	private trackingGoogleAnalytics ga;
	private Context context;
	
    /**
     * Device ids added as test devices to both ad requests built below, together with the
     * emulator.
     */
    public static final String GalaxyTab2_ID = "8C0D87284CE3883B1594A1FEE0B2C0E3";
    public static final String GalaxyS3Mini_ID = "CC03B2E125721492021F413041AF08F9";

    
	/**
	 * Shares an existing analytics helper, so events from ads and from the game go through the
	 * same tracker.
	 */
	public publiAdmob(Context context, trackingGoogleAnalytics ga) {
		this.context = context;
		this.ga = ga;
	}
	
	/**
	 * Builds its own analytics helper; GAActivada decides whether any ad events are actually sent.
	 */
	public publiAdmob(Context context, boolean GAActivada) {
		this.context = context;
		this.ga = new trackingGoogleAnalytics(context, GAActivada);
	}
	
	/**
	 * configuración general de la publicidad: activar o desactivar
	 */
	public void setConfig(boolean config_publiActivada, boolean config_publiBannerActivada, boolean config_publiInterActivada){
		
		this.config_publiActivada = config_publiActivada;
		this.config_publiBannerActivada = config_publiBannerActivada;
		this.config_publiInterActivada = config_publiInterActivada;
	}
	
	/**
	 * Configuración del banner
	 */

	public void setConfigBanner(String codigoBanner, AdSize tamBanner, LinearLayout layoutBanner){
		
		this.codigoBanner = codigoBanner;
		this.tamBanner = tamBanner;
		this.layoutBanner = layoutBanner;
	}
	
	/**
	 *Configuración del interstitial
	 */
	public void setConfigInter(String codigoInter){
		
		this.codigoInter = codigoInter;
	}
	
	/**
	 * función para cargar la publicidad=config + creación publi + carga en el layout
	 */
	
	public void loadPubliAdmobBanner(){
		
		// Needs setConfigBanner to have run first: with a null layout the addView call throws, and
		// the error is only logged.
		if(config_publiActivada && config_publiBannerActivada){
			
			try{
				adView = new AdView(context);
				adView.setAdUnitId(codigoBanner);
				adView.setAdSize(tamBanner);
				layoutBanner.addView(adView);

				// Each request is marked as child-directed and carries the same set of test
				// devices.
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true)
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				        .addTestDevice(GalaxyTab2_ID)
						.addTestDevice(GalaxyS3Mini_ID)
				        .build();

				adView.loadAd(adRequest);
				Log.d("","[AdmobBanner] publi creada correctamente");

	        }catch(Exception ex){
	    		Log.e("","[AdmobBanner]"+ex.getMessage());
	        }
			
		}else{
			Log.d("","[adMobBanner] - La publicidad está desactivada.");
		}

	}
	
	public void loadPubliAdmobInter(){
		
		if(config_publiActivada && config_publiInterActivada){
			
			try{
				
				interstitial = new InterstitialAd(context);
				interstitial.setAdUnitId(codigoInter);
				
				// The request event below only records that a load was asked for; this listener
				// reports the asynchronous outcome, e.g. "ERRORCODE:3" for error code 3.
				interstitial.setAdListener(new AdListener(){
					
				    @Override
				    public void onAdLoaded() {
				      // Code to be executed when an ad finishes loading. 	
				    	ga.loadAdmobInter("LOAD OK");
				    }
	
				    @Override
				    public void onAdFailedToLoad(int errorCode) {
				      // Code to be executed when an ad request fails. 
				    	ga.loadAdmobInter("ERRORCODE:"+String.valueOf(errorCode));
				    }	
	
				});
				
				AdRequest adRequestInter = new AdRequest.Builder().tagForChildDirectedTreatment(true)
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.addTestDevice(GalaxyTab2_ID)
						.addTestDevice(GalaxyS3Mini_ID)
						.build();
				interstitial.loadAd(adRequestInter);
				ga.loadAdmobInter("PETICION OK");
	        }catch(Exception ex){
	    		Log.e("","[AdmobInterstitial]"+ex.getMessage());
	    		ga.loadAdmobInter("ERROR:"+ex.getMessage());
	        }

			
		}else{
			Log.d("","[adMobInter] - La publicidad está desactivada.");
			ga.loadAdmobInter("La publicidad está desactivada.");
		}
	}
	
	/**
	 * nivel is passed through to analytics, where -1 is labelled as splash screen, 0 as end of
	 * game and any other value as a level number.
	 */
	public void displayPubliAdmobInter(Integer nivel){

		if(config_publiActivada && config_publiInterActivada){
			
			try{
				
				// If loadPubliAdmobInter never created the interstitial, this throws
				// NullPointerException, which is caught and logged.
				if (interstitial.isLoaded()){
					
					ga.displayAdmobInter(true,nivel);
					interstitial.show();
					// A shown interstitial cannot be shown again, so a fresh one is requested
					// right away for the next display.
					loadPubliAdmobInter();
				}else ga.displayAdmobInter(false,nivel);
				
	        }catch(Exception ex){
	    		Log.e("","[AdmobInterstitial]"+ex.getMessage());
	        }
		}
	}
	
	/**
	 * This check has neither the config flags nor a try/catch, so it throws NullPointerException
	 * if no interstitial was ever created, for example when ads are disabled.
	 */
	public boolean isLoadedPubliAdmobInter(){

		return interstitial.isLoaded();
		
	}
	
}
