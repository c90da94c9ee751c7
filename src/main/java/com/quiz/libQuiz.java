package com.quiz;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravezo.utilsComun;
import com.quiz.bbdd.bbddManager;
import com.quiz.bbdd.preguntasTable;
import com.quiz.obj.preguntaOBJ;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Queue;

/**
 * Created with new and a Context. Every resource and asset lookup goes through context, not
 * through this object.
 */
public class libQuiz extends Activity  {
    
	public Context context;
	private String TAG = "libQuiz";
	/**
	 * Stays at 10 until cargarPreguntasDesdeBBDD sets it to half the number of loaded questions.
	 */
	public int NUM_MAX_NOREPETICIONES = 10;	//Número máximas de preguntas que no se pueden repetir
	
	//Constantes para los idiomas
	public String idioma_ES = "es";
	public String idioma_IT = "it";
	public String idioma_EN = "en";
	public String idioma_FR = "fr";
	public String idioma_DE = "de";
	
	//Identificadores de las imágenes
	public String IMAGEN_PORTADA = "res_portada_";					//Imagen de la portada
	public String IMAGEN_RESPUESTA_CORRECTA = "res_resp_correcta_";	//Imagen de la respuesta correcta
	public String IMAGEN_RESPUESTA_INCORRECTA = "res_resp_incorrecta_";//Imagen de la respuesta incorrecta
	public String IMAGEN_RESPUESTA_FINJUEGO = "res_resp_finjuego_";//Imagen de la respuesta incorrecta final
	
	private utilsComun utils;

	/***********************************************
	 * Inicializa la clase
	 ***********************************************/
	public libQuiz(Context c){
		context = c;
		utils = new utilsComun(context); 
	}
	
	public String getIdiomaDispositivo(){
		return utils.getIdiomaDispositivo();
	}
	
	/*******************************************************
	 * Métodos para generar las preguntas de forma aleatoria
	 *******************************************************/
	
	/*
	 * Carga todas las preguntas desde la BBDD
	 */
	public ArrayList<preguntaOBJ> cargarPreguntasDesdeBBDD(Context c, ArrayList<preguntaOBJ> preguntas, String idioma){
		// A non-empty list is returned unchanged and the repetition limit is left untouched.
		if (preguntas.size() == 0){
			try{
				//Obtiene las preguntas de la base de datos
				bbddManager bbdd = new bbddManager(c);
				preguntasTable preguntasTabla = new preguntasTable(c);
				bbdd.crearDataBase();
				bbdd.abrirBaseDatos();
	        	// On IOException the list passed in, still empty, is returned.
	        	preguntas = preguntasTabla.GetTodos(idioma);
			}
			catch (IOException e) {
				Log.e(TAG, "[cargarPreguntasDesdeBBDD] Error al obtener las preguntas: " + e.getMessage());
			}
			
		    //Establece el número máximo de preguntas que no se pueden repetir
            try{
			    // Integer division, so 7 questions give 3 and 0 questions give 0. If GetTodos
			    // returned null, size() throws and the limit keeps its previous value.
			    this.NUM_MAX_NOREPETICIONES = preguntas.size() / 2;
            }catch (Exception e) {
				Log.e(TAG, "[cargarPreguntasDesdeBBDD] Error 0 preguntas encontradas: " + e.getMessage());
			}
            
		}
		return preguntas;
	}
	
	/******************************
	 * Métodos 
	 *******************************/
	public void setNivel(Integer nivel, TextView txtNivel, String texto){
    	try{
        	txtNivel.setText(texto + "  " + nivel.toString());
    	} catch (Exception e) {
			Log.e(TAG, "[setNivel] Error: " + e.getMessage());
		}
    }
	
	public void setVidas(Integer vidas, ImageView vida1, ImageView vida2, ImageView vida3){
    	try{
			// Values other than 1 to 3 leave the three icons as they were. juego never passes 0,
			// because it resets lives to 3 first.
			switch (vidas) {
				case 1:
					vida1.setVisibility(View.VISIBLE);
					vida2.setVisibility(View.INVISIBLE);
					vida3.setVisibility(View.INVISIBLE);
					break;
				case 2:
					vida1.setVisibility(View.VISIBLE);
					vida2.setVisibility(View.VISIBLE);
					vida3.setVisibility(View.INVISIBLE);
					break;
				case 3:
					vida1.setVisibility(View.VISIBLE);
					vida2.setVisibility(View.VISIBLE);
					vida3.setVisibility(View.VISIBLE);
					break;
			}
    	} catch (Exception e) {
			Log.e(TAG, "[setVidas] Error: " + e.getMessage());
		}
	}

	//Cambia el texto de la pregunta
	public void setTextoPregunta(preguntaOBJ pregunta, TextView txtPregunta){
    	try{
        	txtPregunta.setText(pregunta.getPregunta());    	
    	} catch (Exception e) {
			Log.e(TAG, "[setTextoPregunta] Error: " + e.getMessage());
		}
	}
	
	//Cambia el texto de las respuestas
	public int setTextoRespuestas_3Dif(preguntaOBJ pregunta, TextView txtBoton1, TextView txtBoton2, TextView txtBoton3){
		// Answer 1 of the question is always the correct one. Each case returns the button number
		// that shows getRespuesta1, and any new case must keep that rule.
		int respuestaCorrecta = 0;
    	try{
	    	// Gives 0 to 9, and 0 falls into the default case. Button 1 is correct 20% of the time
	    	// (cases 2 and 3), button 2 30% and button 3 50%.
	    	int randomOrdenRespuesta = (int)(Math.random() * 10);//Obtengo el orden que van las respuestas: 321, 312, 231, 213, 132...
	    	switch (randomOrdenRespuesta) {
				case 1:
					respuestaCorrecta = 3;
					txtBoton1.setText(pregunta.getRespuesta3());
					txtBoton2.setText(pregunta.getRespuesta2());
					txtBoton3.setText(pregunta.getRespuesta1());
					break;
				case 2:
					respuestaCorrecta = 1;
					txtBoton1.setText(pregunta.getRespuesta1());
					txtBoton2.setText(pregunta.getRespuesta3());
					txtBoton3.setText(pregunta.getRespuesta4());
					break;
				case 3:
					respuestaCorrecta = 1;
					txtBoton1.setText(pregunta.getRespuesta1());
					txtBoton2.setText(pregunta.getRespuesta3());
					txtBoton3.setText(pregunta.getRespuesta2());
					break;
				case 4:
					respuestaCorrecta = 2;
					txtBoton1.setText(pregunta.getRespuesta2());
					txtBoton2.setText(pregunta.getRespuesta1());
					txtBoton3.setText(pregunta.getRespuesta4());
					break;
				case 5:
					respuestaCorrecta = 2;
					txtBoton1.setText(pregunta.getRespuesta2());
					txtBoton2.setText(pregunta.getRespuesta1());
					txtBoton3.setText(pregunta.getRespuesta4());
					break;
				case 6:
					respuestaCorrecta = 2;
					txtBoton1.setText(pregunta.getRespuesta4());
					txtBoton2.setText(pregunta.getRespuesta1());
					txtBoton3.setText(pregunta.getRespuesta3());
					break;
				case 7:
					respuestaCorrecta = 3;
					txtBoton1.setText(pregunta.getRespuesta2());
					txtBoton2.setText(pregunta.getRespuesta3());
					txtBoton3.setText(pregunta.getRespuesta1());
					break;
				case 8:
					respuestaCorrecta = 3;
					txtBoton1.setText(pregunta.getRespuesta3());
					txtBoton2.setText(pregunta.getRespuesta4());
					txtBoton3.setText(pregunta.getRespuesta1());
					break;
				case 9:
					respuestaCorrecta = 3;
					txtBoton1.setText(pregunta.getRespuesta4());
					txtBoton2.setText(pregunta.getRespuesta2());
					txtBoton3.setText(pregunta.getRespuesta1());
					break;
				default:
					respuestaCorrecta = 3;
					txtBoton1.setText(pregunta.getRespuesta3());
					txtBoton2.setText(pregunta.getRespuesta2());
					txtBoton3.setText(pregunta.getRespuesta1());
					break;
	    	}
    	} catch (Exception e) {
			Log.e(TAG, "[setTextoRespuestas_3Dif] Error: " + e.getMessage());
		}
    	return respuestaCorrecta;
	}

	/*
	 * Comprueba si el número de pregunta ha salido hace poco (X número de preguntas)
	 */
	public boolean haSalidoHacePoco(int numeroPregunta, Queue<Integer> preguntasSalidas){
		// Has a side effect: an index that was not seen recently is added to the queue. The queue
		// always stays below the limit, so with a limit of 10 it holds at most 9 indexes.
		boolean respuesta = false;
		try{
			//Comprueba si ha salido hace poco
			if (preguntasSalidas.contains(numeroPregunta)) {
				respuesta = true;
			}
			else{
				//Si no ha salido lo añade y si el tamaño es mayor que la constante la elimina
				preguntasSalidas.add(numeroPregunta);
				// With a limit of 0 or 1, meaning fewer than 4 questions, the index is removed
				// straight away and nothing is ever excluded. Because the queue holds fewer than
				// half the indexes, a free index always exists and the loop in
				// getPreguntaAleatoria ends.
				if (preguntasSalidas.size() >= NUM_MAX_NOREPETICIONES){
					preguntasSalidas.poll();
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "[haSalidoHacePoco] Error: " + e.getMessage());
		}
		return respuesta;
	}

	/*******************************************************
	 * Genera la pregunta
	 * - Obtiene un número aleatorio para coger una pregunta de la lista de preguntas
	 * - Excluye las preguntas que han salido hace poco (NUM_MAX_NOREPETICIONES)
	 *******************************************************/
	public preguntaOBJ getPreguntaAleatoria(ArrayList<preguntaOBJ> preguntas, Queue<Integer> preguntasSalidas){
		// Returns null when the list is empty, because the modulo by 0 throws and the outer catch
		// logs it.
		preguntaOBJ pregunta = null;
		try{
	        //Obtiene un número random y se queda con el resultado de su división (%) para obtener un número entre 0 y nº preguntas-1
	        int numeroPregunta;
	        do{
	        	// Every index from 0 to size-1 has the same chance, whatever the number of questions;
	        	// the modulo only matters for an empty list, where it throws.
	        	numeroPregunta = ((int)(Math.random() * preguntas.size())) % preguntas.size();
	        }
        	while (haSalidoHacePoco(numeroPregunta, preguntasSalidas));
	
        	//Obtiene la pregunta
			try{
				pregunta = preguntas.get(numeroPregunta);
			}
			catch (Exception e) {
				pregunta = preguntas.get(0);
				Log.e(TAG, "[getPreguntaAleatoria] Error al obtener la pregunta: " + numeroPregunta + ". Error: " + e.getMessage());
			}   
    	} catch (Exception e) {
			Log.e(TAG, "[getPreguntaAleatoria] Error: " + e.getMessage());
		}
    	return pregunta;
    	
    }
    
	//Cambia el contenido de la imagen, pero primero debo cargar la imagen
	public void setImagenInicio(ImageView imagenInicio){
    	try{
			// Reads the asset inicio.png.
			imagenInicio.setImageDrawable(getImagenAssets("inicio"));
    	} catch (Exception e) {
			Log.e(TAG, "[setImagenInicio] Error: " + e.getMessage());
		}
	}
	
	//Cambia el contenido de la imagen, pero primero debo cargar la imagen
	public void setImagenPregunta(preguntaOBJ pregunta, ImageView imagenPregunta){
    	try{
			// The image name stored in the question is opened as an asset with .png appended.
			imagenPregunta.setImageDrawable(getImagenAssets(pregunta.getImagen()));
    	} catch (Exception e) {
			Log.e(TAG, "[setImagenPregunta] Error: " + e.getMessage());
		}
	}
	
	//Obtiene la imagen
	public InputStream getAssets(String nombreImagen){
		InputStream ims = null;
		try {
			//Añade el .png al nombre de la imagen y lo carga
			ims = context.getAssets().open(nombreImagen + ".png");
			
		} catch (Exception e) {
          Log.e(TAG, "[getAssets] No se ha encontrado la imagen: " + nombreImagen + ". Error:" + e.getMessage());
		}
	    // Returns null when the asset cannot be opened.
	    return ims;
	}
	
	//Obtiene la imagen (con el formato de openAssets)
	public Drawable getImagenAssets(String nombreImagen){
		Drawable d = null;
		try{
			InputStream ims = getAssets(nombreImagen);
			d = Drawable.createFromStream(ims, null);
			if (ims != null) ims.close();
		} catch (Exception e) {
			Log.e(TAG, "[getImagen] Error al obtener la imagen Assets: " + nombreImagen + ". Error: " + e.getMessage());
		}
		return d;
    }
	
	/*******************************************************
	 * Métodos de localización de dibujos.png
	 *******************************************************/
	//Cambia el contenido de la imagen de la portada
	public void setImagenPortada(ImageView imagenView){
    	try{
			// Uses the device language, not the language juego passes to the other image setters.
			imagenView.setImageDrawable(getImagenRes(IMAGEN_PORTADA, getIdiomaDispositivo()));
    	} catch (Exception e) {
			Log.e(TAG, "[setImagenPortada] Error: " + e.getMessage());
		}
	}
	
	//Cambia el contenido de la imagen de la respuesta
	public void setImagenRespuestaCorrecta(ImageView imagenView, String idioma){
    	try{
			imagenView.setImageDrawable(getImagenRes(IMAGEN_RESPUESTA_CORRECTA, idioma));
    	} catch (Exception e) {
			Log.e(TAG, "[setImagenRespuestaCorrecta] Error: " + e.getMessage());
		}
	}
	
	//Cambia el contenido de la imagen de la respuesta
	public void setImagenRespuestaIncorrecta(ImageView imagenView, String idioma){
    	try{
			imagenView.setImageDrawable(getImagenRes(IMAGEN_RESPUESTA_INCORRECTA, idioma));
    	} catch (Exception e) {
			Log.e(TAG, "[setImagenRespuestaIncorrecta] Error: " + e.getMessage());
		}
	}
	
	//Cambia el contenido de la imagen de la respuesta del Fin del juego
	public void setImagenRespuestaFinJuego(ImageView imagenView, String idioma){
    	try{
			imagenView.setImageDrawable(getImagenRes(IMAGEN_RESPUESTA_FINJUEGO, idioma));
    	} catch (Exception e) {
			Log.e(TAG, "[setImagenRespuestaFinJuego] Error: " + e.getMessage());
		}
	}

	/*
	 * Obtiene el identificado del resource
	 */
	public int getResource(String nombreImagen, String idioma){
		// The resource name is the prefix plus the language code, for example res_portada_ plus
		// es. getIdentifier returns 0 when no such drawable exists, and a null language also gives
		// 0.
		int resID = 0;
		//Localiza el recurso (imagen)
		if (idioma != null){
			try{
				resID = context.getResources().getIdentifier(nombreImagen + idioma, "drawable", context.getPackageName());
			} catch (Exception e) {
				Log.e(TAG, "[getResource] No se ha encontrado la imagen: " + nombreImagen + idioma + ". Error:" + e.getMessage());
				resID = 0;
			}
		}
		return resID;
	}
	
	//Obtiene la imagen en el idioma correspondiente, pero si no existe la pone en inglés
	public Drawable getImagenRes(String nombreImagen, String idioma){
		Drawable d = null;
		int resID = 0;
		
		//Localiza el recurso (imagen)
		if (idioma != null){
			resID = getResource(nombreImagen, idioma);
		}
		
		// Falls back to the English name, for example res_resp_correcta_en.
		if (resID == 0){
			resID = getResource(nombreImagen, idioma_EN);
		}

		//Obtiene el drawable
		try{
			// If the English image is missing too, resID is 0, getDrawable throws, and null is
			// returned.
			d = context.getResources().getDrawable(resID);
		} catch (Exception e) {
			// The log shows the requested name, not the English fallback.
			Log.e(TAG, "[getImagenRes] No se ha encontrado la imagen: " + nombreImagen + idioma + ". Error:" + e.getMessage());
		}
		return d;
    }
}
