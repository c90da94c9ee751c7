package com.quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.dravezo.publiAdmob;
import com.learninggamesabc.quiz.animales.R;

/*
 * Pantalla de inicio, muestra el logo y con un handler para esperar un tiempo y luego llama al juego
 */
public class splashScreen extends Activity {

    /**
     * 6000 ms, so the logo stays for 6 seconds before the game opens.
     */
    private static int SPLASH_TIME_OUT = 6000;
    private publiAdmob publiAdmob;					//Para mostrar los bloques Admob
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // Carga las imágenes del logo
        libQuiz utils = new libQuiz(this);
        utils.setImagenPortada((ImageView)findViewById(R.id.imgLogo));

		//Para Admob
        publiAdmob = new publiAdmob(this, true);
		publiAdmob.setConfig(AppConfig.publicidadActivada, AppConfig.publicidadAdmobBannerActivada, AppConfig.publicidadAdmobInterstitialActivada);		//Configuración inicial
		publiAdmob.setConfigInter(AppConfig.codigoAdmobInter);
		// Loaded at start so the interstitial has the whole splash time to become ready.
		publiAdmob.loadPubliAdmobInter();

        //Para mostrar la pantalla de carga SPLASH_TIME_OUT milisegundos y cerrarla  
        handler.postDelayed(new Runnable() {
        	public void run() {
                //Se cierra la pantalla de carga y se abre la de jugar
                Intent i = new Intent(splashScreen.this, juego.class);
                // The game activity is started and this one finished before the interstitial is
                // shown.
                startActivity(i);
                //Se cierra esta pantalla
                finish();
                
                //Muestra el AdMob intersticial
                if (AppConfig.AdInterSplashScreen) {
                    // -1 is a value that nivel never takes in juego, where it is always 0 or more.
                    publiAdmob.displayPubliAdmobInter(-1);
				}
            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Si se sale antes de tiempo, no se abre el juego ni se muestra el intersticial
        handler.removeCallbacksAndMessages(null);
    }
}
