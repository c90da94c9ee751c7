package com.quiz;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravezo.musica;
import com.dravezo.publiAdmob;
import com.dravezo.publiPropia;
import com.dravezo.trackingGoogleAnalytics;
import com.learninggamesabc.quiz.animales.R;
import com.quiz.obj.preguntaOBJ;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

/**
 * A single activity that swaps the menu, question and answer screens inside layout. Game state
 * lives only in vidas, nivel and mostrarMenu.
 */
public class juego extends Activity  {
	public LayoutInflater inflater;
	public ViewGroup layout;							//ViewGroup principal del juego
	public LinearLayout layoutPubli;					//ViewGroup para la publicidad propia y admob
	private String TAG = "juego";
	public String idioma = "es";						//Idioma de los nombres y las imágenes
	
	private trackingGoogleAnalytics GA;
	public libQuiz utils;								//Librería con métodos genéricos
	public preguntaOBJ pregunta = new preguntaOBJ();	//Objeto con los datos de la pregunta actual
	public int respuestaCorrecta;						//Número de la respuesta correcta (1, 2 o 3) de la pregunta actual
	public ArrayList<preguntaOBJ> preguntas = new ArrayList<preguntaOBJ>();		//ArrayList con todas las preguntas
	/**
	 * Holds indexes into preguntas, not question objects. It is filled and trimmed only by
	 * libQuiz.haSalidoHacePoco.
	 */
	public Queue<Integer> preguntasSalidas = new LinkedList<Integer>();			//Cola con las últimas X preguntas que han salido	
	
	public publiPropia publiPropia;
	private publiAdmob publiAdmob;						//Para mostrar los anuncios Admob

	private musica musica;								//Para la música del juego
	/****** Variables de control del juego ******/
	public Integer vidas = 3;							//Número de vidas
	/**
	 * Starts at 0, goes up by one per correct answer and goes back to 0 when the last life is
	 * lost. It drives the interstitial interval.
	 */
	public Integer nivel = 0;							//Nivel (en realidad se refiere a los aciertos que lleva)
	/**
	 * Read only by onClickVolverPregunta. It is true only after all lives are lost and turns false
	 * once the menu is rebuilt.
	 */
	public boolean mostrarMenu = true;					//Mostrar el menú o la pregunta
	public boolean primeraPartida = true;				//Saber si es la primera partida, para la métrica de Google GA
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// The whole setup shares one try, so any exception skips every later step and is only
    	// logged.
    	try{
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.juego);
	        layout = (ViewGroup) findViewById(R.id.layoutPantalla);
	        inflater = LayoutInflater.from(this);
	        layoutPubli = (LinearLayout) findViewById(R.id.layoutPubli);
	        musica = new musica(juego.this.getApplicationContext(), R.raw.sonido_fondo, R.raw.sonido_acierto, R.raw.sonido_error);
	        
	        GA = new trackingGoogleAnalytics(this, AppConfig.GAActivada);			//Para la métrica de Google GA
	        utils = new libQuiz(this);

	        publiPropia = new publiPropia(this, GA, com.example.quizlibreria.R.dimen.altoPubliPropia, com.example.quizlibreria.R.dimen.anchoPubliPropia, AppConfig.publi_propia_orden);
	
	        // Questions are loaded only when the list is still empty. This call also sets
	        // NUM_MAX_NOREPETICIONES to half the question count.
	        idioma = utils.getIdiomaDispositivo();
	        /**** Carga la BBDD si está vacía ****/
	        preguntas = utils.cargarPreguntasDesdeBBDD(this, preguntas, idioma);

			//Para Admob
			publiAdmob = new publiAdmob(this, GA);
			publiAdmob.setConfig(AppConfig.publicidadActivada, AppConfig.publicidadAdmobBannerActivada, AppConfig.publicidadAdmobInterstitialActivada);		//Configuración inicial
			publiAdmob.setConfigInter(AppConfig.codigoAdmobInter);
			// Loaded here so an interstitial may be ready by the first interval or game over.
			publiAdmob.loadPubliAdmobInter();

			montarPantallaInicio();
	        
			publiAdmob.setConfigBanner(AppConfig.codigoAdmobBanner, AppConfig.tamBanner, (LinearLayout)findViewById(R.id.layoutPubli));
			publiAdmob.loadPubliAdmobBanner();	//Para que se muestre el anuncio del banner
	
    	} catch (Exception e) {
			Log.e(TAG, "[onCreate]" + e.getMessage());
		}
    }
	
	/******************************
	 * Métodos generales del juego
	 * - montarPantallaInicio
	 * - montarPantallaPregunta
	 * - montarPantallaRespuesta
	 *******************************/
	
	/*
	 * Pantalla principal 
	 * - Para cargar la imagen de inicio y la música
	 */
	public void montarPantallaInicio(){
		try{
			layout.removeAllViewsInLayout();
			RelativeLayout fila = (RelativeLayout) inflater.inflate(R.layout.inicio, null, false);
			layout.addView(fila);
			
    		layoutPubli.setBackgroundColor(Color.parseColor(getString(com.example.quizlibreria.R.color.PeppaVerde)));

			utils.setImagenInicio((ImageView)findViewById(R.id.imagenInicioMenu));

			mostrarMenu = false;

			musica.startMusicaInicio();
			
			GA.pantallaMenu();
			
			publiPropia.setPubliPropia((LinearLayout)findViewById(R.id.layoutPubliPropiaItems), idioma);
		} catch (Exception e) {
			Log.e(TAG, "[montarPantallaInicio]" + e.getMessage());
		}
	}
	
	/*
	 * Muestra la pregunta
	 * - Genera la pregunta, carga la imagen de la pregunta y las respuestas (cargadas desde la BBDD)
	 * - Muestra el nivel y las vidas
	 * - Muestra la música
	 */
	public void montarPantallaPregunta(){
		try{
			// Each screen replaces the whole content of layout. The findViewById calls below only
			// find views after the new screen has been added.
			layout.removeAllViewsInLayout();
			RelativeLayout fila = (RelativeLayout) inflater.inflate(R.layout.preguntas, null, false);
			layout.addView(fila);
			
    		// The question picked below is null when the list is empty. The helpers that follow
    		// then log their error and leave their views unchanged.
    		layoutPubli.setBackgroundColor(Color.parseColor(getString(com.example.quizlibreria.R.color.PeppaVerde)));

    		//Genera la pregunta
        	pregunta = utils.getPreguntaAleatoria(preguntas, preguntasSalidas);
        	//Asigna las respuestas y devuelve cuál es la correcta
        	respuestaCorrecta = utils.setTextoRespuestas_3Dif(pregunta, (TextView) findViewById(R.id.txtBoton1), (TextView) findViewById(R.id.txtBoton2), (TextView) findViewById(R.id.txtBoton3));				
        	// respuestaCorrecta is the button number, from 1 to 3, that montarPantallaRespuesta
        	// compares against.
        	utils.setNivel(nivel, (TextView) findViewById(R.id.txtNivel), getString(com.example.quizlibreria.R.string.nivel));
        	utils.setVidas(vidas, (ImageView) findViewById(R.id.imgVida1), (ImageView) findViewById(R.id.imgVida2), (ImageView) findViewById(R.id.imgVida3));
        	utils.setImagenPregunta(pregunta, (ImageView) findViewById(R.id.imagenPregunta));
        	
        	utils.setTextoPregunta(pregunta, (TextView) findViewById(R.id.txtPregunta));
			
			musica.startMusicaFondo();

			GA.pantallaPregunta();
			// True only for the first question shown since this activity was created. It is sent
			// on every question, not only the first of each game.
			GA.clickJugar(primeraPartida);
			primeraPartida = false;	//La primera partida ya se ha jugado
			
    	} catch (Exception e) {
			Log.e(TAG, "[montarPantallaPregunta]" + e.getMessage());
		}
    }
	
	/*
	 * Muestra la respuesta
	 * - Muestra la imagen correspondiente dependiendo si es una buena o mala respuesta (y si ha perdido todas las vidas)
	 * - Muestra la música según la respuesta
	 * - Muestra el AdMob intersticial cada X aciertos
	 */
	public void montarPantallaRespuesta(int numRespuesta){
		try{
			layout.removeAllViewsInLayout();
			RelativeLayout fila = (RelativeLayout) inflater.inflate(R.layout.respuesta, null, false);
			layout.addView(fila);
			
    		layoutPubli.setBackgroundColor(Color.parseColor(getString(com.example.quizlibreria.R.color.PeppaVerde)));

    		if (numRespuesta == respuestaCorrecta) { 	//Si la respuesta es correcta
            	utils.setImagenRespuestaCorrecta((ImageView)findViewById(R.id.imagenRespuesta), idioma);
        		// Incremented before the modulo check, so a level of 0 never triggers an
        		// interstitial here.
        		nivel++;
        		musica.startSonidoOK();
				GA.pantallaRespuestaOK();
				
				//Admob intersticial
				if (nivel % AppConfig.AdInterNivel == 0) {
					publiAdmob.displayPubliAdmobInter(nivel);
				}
			}
 			else{									//Si la respuesta es incorrecta
	    		// Disminuye las vidas
	    		vidas--;
	    		// Lives and level are reset right away, so the next question screen shows 3 lives
	    		// and level 0.
	    		if (vidas == 0){					//Si ha perdido todas las vidas
	    			vidas = 3;						//Restaura las vidas
	    			nivel = 0;						//Restaura el nivel
	    			mostrarMenu = true;				//Próxima pulsación en la pantalla de respuesta se vuelve al menú
                	utils.setImagenRespuestaFinJuego((ImageView)findViewById(R.id.imagenRespuesta), idioma);
					musica.startSonidoKO();
	    			GA.pantallaRespuestaKOFinJuego();

	    			// Receives nivel already reset to 0.
	    			publiAdmob.displayPubliAdmobInter(nivel);
	    		}
	    		else{	//Si no ha perdido todas las vidas
	            	utils.setImagenRespuestaIncorrecta((ImageView)findViewById(R.id.imagenRespuesta), idioma);
	    			musica.startSonidoKO();
					GA.pantallaRespuestaKO();
				}
			}
    		
    		//Métrica de Google GA de la respuesta pulsada
    		GA.clickBotonRespuesta(numRespuesta);
		} catch (Exception e) {
			Log.e(TAG, "[montarPantallaRespuesta]" + e.getMessage());
		}
    }
    
    /******************************
	 * Control de las transiciones/estados por la que pasa el juego
	 *******************************/
    @Override
    public void onStart() {
    	super.onStart();
    	GA.start();
    }
    
    @Override
    public void onStop() {
    	super.onStop();
    	GA.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing in this class resumes music on onResume. It starts again only when a screen
        // calls a startMusica or startSonido method.
        musica.pause();
    }
    
    @Override
    protected void onDestroy(){
    	super.onDestroy();
        musica.stop();
    }
    
    @Override
    public void onBackPressed(){
    	// Sends the task to the background instead of finishing, so nivel, vidas and the current
    	// screen are kept.
    	moveTaskToBack(true);
    }
    
    /******************************
	 * Métodos para los eventos onclick de los botones (de los resources xml asignados a cada pantalla)
	 *******************************/
    public void onClickBotonJugar(View v){
		montarPantallaPregunta();
	}
    
    /**
     * These numbers must use the same 1 to 3 numbering as the value returned by
     * setTextoRespuestas_3Dif.
     */
    public void onClickBoton1(View v){
		montarPantallaRespuesta(1);
	}
    
    public void onClickBoton2(View v){
    	montarPantallaRespuesta(2);
	}
    
    public void onClickBoton3(View v){
    	montarPantallaRespuesta(3);
	}
    
    public void onClickVolverPregunta(View v){
    	// True only after the last life is lost, so the answer screen then goes back to the menu
    	// instead of a new question.
    	if (mostrarMenu) {
    		//Muestra el menú
    		montarPantallaInicio();
		}
    	else{	//Muestra la pregunta
    		montarPantallaPregunta();
		}
	}
}
