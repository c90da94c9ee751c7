package com.brirolio;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravezo.utilsComun;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Shared helper for the number minigames. It builds questions and answer lists for the series,
 * addition, subtraction and counting exercises, paints them from asset images, and loads
 * language-specific resource images with an English fallback. The question and answer methods
 * append to the list they are given and never clear it, while the set methods read from index 0.
 * Callers therefore pass an empty list.
 */
public class libMates {			
	
	/**
	 * Log tag used for every error logged by this class.
	 */
	private String TAG = "libMates";
	
	//Variables
	public Integer MAX_NUMEROS = 9;
	/**
	 * MIN_NUMEROS and MAX_NUMEROS bound the counting exercise. Its count is drawn modulo
	 * MAX_NUMEROS, and its answer options are corrected against both.
	 */
	public Integer MIN_NUMEROS = 0;
	public Integer NUM_RESPUESTAS = 3;
	
	/**
	 * idioma_EN is the language getImagenRes falls back to when no resource exists for the
	 * requested one.
	 */
	public String idioma_EN = "en", idioma_ES = "es", idioma_IT = "it", idioma_FR = "fr", idioma_DE = "de";//En función del idioma que tenga el dispositivo se escogerán las imágenes que tengan ese idioma.
	/**
	 * These are drawable resource name prefixes, completed with a language code: res_portada_ plus
	 * es gives res_portada_es.
	 */
	public String IMAGEN_PORTADA = "res_portada_";
	public String IMAGEN_MENU = "res_menu_";
	public String IMAGEN_RESPUESTA_CORRECTA = "res_resp_correcta_";
	public String IMAGEN_RESPUESTA_INCORRECTA = "res_resp_incorrecta_";
	public String IMAGEN_RESPUESTA_FINJUEGO = "res_resp_finjuego_";
	
	/**
	 * SIMBOLO_VACIA is appended to tipoImagenNumero to name the blank tile. These names are asset
	 * file names, and getImagenAssets adds .png to them.
	 */
	public String SIMBOLO_VACIA = "Vacia";
	public String SIMBOLO_IGUAL = "simboloIgual";
	public String SIMBOLO_MAS = "simboloMas";
	public String SIMBOLO_MENOS = "simboloMenos";
	/**
	 * Prefix of the digit assets: numero plus the value, for example numero7.
	 */
	public String NUMEROS = "numero";
		
	public Context context;
	
	//FUNCIONES UTILIZADAS POR TODOS LOS MINIJUEGOS
	private utilsComun utils = null;
	
	/* Costructor
	 * */
	public libMates(Context c) {
		this.context = c;		
		// utils is created once here and provides the device language for getIdiomaDispositivo.
		this.utils = new utilsComun(this.context);	
		
	}
		
	/***
	 * getIdiomaDispositivo
	 * Objeto que proporciona información del dispositivo.
	 * @return Codigo del idioma del dispositivo.
	 */
	public String getIdiomaDispositivo(){
		return this.utils.getIdiomaDispositivo();
	}
	
	
	//********************************************************************************************************************************************************************************************************************************************************************************
	//********************************************************************************************************************************************************************************************************************************************************************************
	//																										INICIO SERIE NUMEROS
	//********************************************************************************************************************************************************************************************************************************************************************************
	//********************************************************************************************************************************************************************************************************************************************************************************
			
	/* SeriePregunta: Metodo que rellena el array con los números correctos que se mostraran como pregunta del NUMERO 1 al ultimo.
	 * */
	public Integer seriePregunta(ArrayList<Integer> array, Integer maximo)
    {
        int Maximo = maximo;
        // For Maximo up to 100 the draw is 0 to Maximo-1; above 100 it never passes 99. With the
        // two clamps below, the first term lands in 1..Maximo-5, so the last term, first+4, is at
        // most Maximo-1. Example: maximo 10 gives a start of 1..5, and start 3 yields the list [3,
        // 4, 6, 7] and returns 5. Maximo must be above 5, or the upper clamp pushes the start to
        // zero or below.
        int Numero = (int) (Math.random()*100 % Maximo);

        // Si el numero es menor a 1 sera el 1.
        if (Numero < 1)
        {
            Numero = 1;
        }

        if (Numero >= (Maximo-5))
        {
            Numero = Maximo - 5;
        }
        
        // Primer numero:
        array.add(Numero);
        Numero++;
        
        // Segundo Numero:
        array.add(Numero);
        Numero++;
        
        // Tercer Numero:        
        int respuestaCorrecta = Numero; // Respuesta correcta del ejercicio.
        Numero++;        
        array.add(Numero);
        Numero++;
        
        // Quinto Numero:
        array.add(Numero);
        Numero++;

        return respuestaCorrecta;
    }
	
	
	/* serieRespuestas: Metodo que rellena el array de respuestas para el ejercicio de seguir la Serie.
	 * */
	public void serieRespuestas(ArrayList<Integer> array, Integer respuestaCorrecta, Integer maximo)
    {
        // Maps a draw in [0,10) onto 0, 1 or 2, which picks the slot of the correct answer. The
        // spread is uneven: 0 covers [0,1), [3,4), [6,7) and [9,10), so the correct answer comes
        // first about 40% of the time and each other order about 30%.
        int randomNum = (int) (Math.random()*10 % 3); // Para desordenar el array por la posición correcta.
        int mas1 = respuestaCorrecta + 1;
        // If answer+1 passes maximo it becomes answer-1. For example, answer 10 with maximo 10
        // gives 9.
        if (mas1 > maximo)
        {          
            mas1 = mas1 - 2;
        }

        int menos1 = respuestaCorrecta - 1;
        if (menos1 > maximo)
        {            
            menos1 = menos1 + 2;
        }
        
        // Each case appends the same three values; only the position of the correct one changes.
        switch (randomNum)
        {
	        case (0):
	        	array.add(respuestaCorrecta);
	            array.add(mas1);
	            array.add(menos1);
	            break;
	        case (1):
	        	array.add(mas1);
	        	array.add(respuestaCorrecta);
	            array.add(menos1);	            
	            break;
	        default:
	        	array.add(mas1);
	        	array.add(menos1);
	        	array.add(respuestaCorrecta);
	            break;
        }
    }
	
	//Este metodo asignará la imagen correspondiente a los ImageView
	public void setNumerosPreguntaSerie(ArrayList<Integer> array, String tipoImagenNumero, ImageView img1, ImageView img2, ImageView img3, ImageView img4, ImageView img5) {
		
		//Primera Imagen de la serie:
		Drawable[] layers = new Drawable[2];
		// Expects the four-entry list from seriePregunta. img3 is the gap and takes no entry, so
		// img4 and img5 read indexes 2 and 3. Each shown number is two layers, blank tile first
		// and digit second. LayerDrawable draws the first layer at the bottom, so swapping them
		// would hide the digit.
		layers[0] = getImagenAssets(tipoImagenNumero+SIMBOLO_VACIA); //Layer1: (Vacia de fondo)			
		layers[1] = getImagenAssets(NUMEROS+array.get(0)); //Layer2: Numero Correspondiente
		
		LayerDrawable layerDrawable = new LayerDrawable(layers);
		img1.setImageDrawable(layerDrawable);
		
		//Segunda Imagen de la serie:
		layers = new Drawable[2];
		layers[0] = getImagenAssets(tipoImagenNumero+SIMBOLO_VACIA); //Layer1: (Vacia de fondo)			
		layers[1] = getImagenAssets(NUMEROS+array.get(1)); //Layer2: Numero Correspondiente
		
		layerDrawable = new LayerDrawable(layers);
		img2.setImageDrawable(layerDrawable);
		
		//Como el tercer simbolo es el que tiene que adivinar el NIÑO/A se pondrá el dibujo de la vacia sola		
		img3.setImageDrawable(getImagenAssets(tipoImagenNumero+SIMBOLO_VACIA));//Layer1: (Vacia de fondo)
		
		//Cuarta Imagen de la serie:
		layers = new Drawable[2];
		layers[0] = getImagenAssets(tipoImagenNumero+SIMBOLO_VACIA); //Layer1: (Vacia de fondo)			
		// Index 2, not 3, because the gap in img3 has no list entry.
		layers[1] = getImagenAssets(NUMEROS+array.get(2)); //Layer2: Numero Correspondiente
		
		layerDrawable = new LayerDrawable(layers);
		img4.setImageDrawable(layerDrawable);
		
		//Quinta Imagen de la serie:
		layers = new Drawable[2];
		layers[0] = getImagenAssets(tipoImagenNumero+SIMBOLO_VACIA); //Layer1: (Vacia de fondo)			
		layers[1] = getImagenAssets(NUMEROS+array.get(3)); //Layer2: Numero Correspondiente
		
		layerDrawable = new LayerDrawable(layers);
		img5.setImageDrawable(layerDrawable);
	}
	
	
	//Este metodo asignará la imagen correspondiente a los ImageView segun el array
	public void setNumerosRespuestasSerie(ArrayList<Integer> array, String tipoImagenNumero, ImageView img1, ImageView img2, ImageView img3) {
		
		//Primera Imagen de la serie:
		Drawable[] layers = new Drawable[2];
		// Expects the three values from serieRespuestas, in their shuffled order, one per answer
		// image.
		layers[0] = getImagenAssets(tipoImagenNumero+SIMBOLO_VACIA); //Layer1: (Vacia de fondo)			
		layers[1] = getImagenAssets(NUMEROS+array.get(0)); //Layer2: Numero Correspondiente
		
		LayerDrawable layerDrawable = new LayerDrawable(layers);
		img1.setImageDrawable(layerDrawable);
		
		//Segunda Imagen de la serie:
		layers = new Drawable[2];
		layers[0] = getImagenAssets(tipoImagenNumero+SIMBOLO_VACIA); //Layer1: (Vacia de fondo)			
		layers[1] = getImagenAssets(NUMEROS+array.get(1)); //Layer2: Numero Correspondiente
		
		layerDrawable = new LayerDrawable(layers);
		img2.setImageDrawable(layerDrawable);
		
		//TercerSimbolo:
		layers = new Drawable[2];
		layers[0] = getImagenAssets(tipoImagenNumero+SIMBOLO_VACIA); //Layer1: (Vacia de fondo)			
		layers[1] = getImagenAssets(NUMEROS+array.get(2)); //Layer2: Numero Correspondiente
		
		layerDrawable = new LayerDrawable(layers);
		img3.setImageDrawable(layerDrawable);
		
	}
	
	
	//********************************************************************************************************************************************************************************************************************************************************************************
	//********************************************************************************************************************************************************************************************************************************************************************************
	//																										FIN SERIE NUMEROS
	//********************************************************************************************************************************************************************************************************************************************************************************
	//********************************************************************************************************************************************************************************************************************************************************************************
	
	
	//********************************************************************************************************************************************************************************************************************************************************************************
	//********************************************************************************************************************************************************************************************************************************************************************************
	//																										INICIO SUMAR NUMEROS
	//********************************************************************************************************************************************************************************************************************************************************************************
	//********************************************************************************************************************************************************************************************************************************************************************************
	
	/* sumarPregunta: Metodo que rellena el array con los números para la suma que sera la pregunta del ejercicio.
	 * */
	public Integer sumarPregunta(ArrayList<Integer> array, Integer maximo)
    {
        int Maximo = maximo;
        // The total is kept in 2..Maximo-1 so that both addends can be at least 1.
        int Resultado = (int) (Math.random()*100 % Maximo);

        // Si el numero es menor a 2 sera el 2.
        if (Resultado < 2)
        {
            Resultado = 2;
        }

        if (Resultado >= (Maximo))
        {
            Resultado = Maximo - 1;
        }
        
        // The first addend is half the total plus one, forced down to 1 when that gives 2 or less.
        // The second addend is the rest, so both are at least 1 and they sum to the total.
        // Examples: total 2 gives 1 + 1, total 3 gives 1 + 2, total 4 gives 3 + 1, total 9 gives 5
        // + 4.
        int PrimerSumando = (Resultado/2)+1;
        if (PrimerSumando <= 2){
        	PrimerSumando = 1;
        }
        if (PrimerSumando > (Maximo-1)){
        	PrimerSumando = Maximo - 1;
        }
        
        int SegundoSumando = Resultado-PrimerSumando;
        
        // This always equals Resultado: the answer is the total itself.
        int respuestaCorrecta = PrimerSumando + SegundoSumando;
        
        array.add(PrimerSumando);	//Primer Sumando numerico que se mostrará de la suma.
        array.add(SegundoSumando);	//Segundo Sumando numerico que se mostrará de la suma.

        return respuestaCorrecta;     
    }
	
	
	/* sumarRespuestas: Metodo que rellena el array de respuestas para el ejercicio de sumar.
	 * */
	public void sumarRespuestas(ArrayList<Integer> array, Integer respuestaCorrecta, Integer maximo)
    {
        // This is the same uneven 0/1/2 draw as in serieRespuestas, with the correct answer first
        // about 40% of the time.
        int randomNum = (int) (Math.random()*10 % 3); // Para desordenar el array por la posición correcta.
        int mas1 = respuestaCorrecta + 1;
        if (mas1 > maximo)
        {            
            mas1 = mas1 - 2;
        }

        int menos1 = respuestaCorrecta - 1;
        if (menos1 > maximo)
        {            
            menos1 = menos1 + 2;
        }
        
        switch (randomNum)
        {
	        //Se mostrará la respuesta Correcta, la respuesta sumada un numero y la respuesta restada un numero.
	        case (0)://Respuesta Correcta,Respuesta + 1, Respuesta - 1
	        	array.add(respuestaCorrecta);
	            array.add(mas1);
	            array.add(menos1);
	            break;
	        case (1)://Respuesta + 1, Respuesta, Respuesta - 1
	        	array.add(mas1);
	        	array.add(respuestaCorrecta);
	            array.add(menos1);	            
	            break;
	        default://Respuesta + 1, Respuesta - 1, Respuesta Correcta
	        	array.add(mas1);
	        	array.add(menos1);
	        	array.add(respuestaCorrecta);
	            break;
        }
    }
	
	//Este metodo asignará la imagen correspondiente a los ImageView segun el array para la suma.
	public void setNumerosPreguntaSuma(ArrayList<Integer> array, String tipoImagenNumero, ImageView img1, ImageView img2, ImageView img3, ImageView img4, ImageView img5) {
		
		//Primer Sumando de la suma:
		Drawable[] layers = new Drawable[2];
		// Expects the two addends from sumarPregunta. img2 and img4 get the plus and equals signs
		// as single images with no blank tile behind them.
		layers[0] = getImagenAssets(tipoImagenNumero+SIMBOLO_VACIA); //Layer1: (Vacia de fondo)			
		layers[1] = getImagenAssets(NUMEROS+array.get(0)); //Layer2: Numero Correspondiente
		
		LayerDrawable layerDrawable = new LayerDrawable(layers);
		img1.setImageDrawable(layerDrawable);
		
		//Simbolo + de la suma:		
		img2.setImageDrawable(getImagenAssets(SIMBOLO_MAS)); 
		
		//Segundo Sumando de la suma:
		layers = new Drawable[2];
		layers[0] = getImagenAssets(tipoImagenNumero+SIMBOLO_VACIA); //Layer1: (Vacia de fondo)			
		layers[1] = getImagenAssets(NUMEROS+array.get(1)); //Layer2: Numero Correspondiente
		
		layerDrawable = new LayerDrawable(layers);
		img3.setImageDrawable(layerDrawable);
		
		//Signo igual en la suma:
		img4.setImageDrawable(getImagenAssets(SIMBOLO_IGUAL));
		
		//Como el ultimo simbolo es el que tiene que adivinar el NIÑO/A se pondrá el dibujo de la vacia sola		
		img5.setImageDrawable(getImagenAssets(tipoImagenNumero+SIMBOLO_VACIA));//Layer1: (Vacia de fondo)
		
	}
	
	
	//Este metodo asignará la imagen correspondiente a los ImageView segun el array para la suma.
	public void setNumerosRespuestasSuma(ArrayList<Integer> array, String tipoImagenNumero, ImageView img1, ImageView img2, ImageView img3) {
		
		//Primera Imagen para la respuesta:
		Drawable[] layers = new Drawable[2];
		layers[0] = getImagenAssets(tipoImagenNumero+SIMBOLO_VACIA); //Layer1: (Vacia de fondo)			
		layers[1] = getImagenAssets(NUMEROS+array.get(0)); //Layer2: Numero Correspondiente
		
		LayerDrawable layerDrawable = new LayerDrawable(layers);
		img1.setImageDrawable(layerDrawable);
		
		//Segunda Imagen para la respuesta:
		layers = new Drawable[2];
		layers[0] = getImagenAssets(tipoImagenNumero+SIMBOLO_VACIA); //Layer1: (Vacia de fondo)			
		layers[1] = getImagenAssets(NUMEROS+array.get(1)); //Layer2: Numero Correspondiente
		
		layerDrawable = new LayerDrawable(layers);
		img2.setImageDrawable(layerDrawable);
		
		//Tercera Imagen para la respuesta:
		layers = new Drawable[2];
		layers[0] = getImagenAssets(tipoImagenNumero+SIMBOLO_VACIA); //Layer1: (Vacia de fondo)			
		layers[1] = getImagenAssets(NUMEROS+array.get(2)); //Layer2: Numero Correspondiente
		
		layerDrawable = new LayerDrawable(layers);
		img3.setImageDrawable(layerDrawable);
		
	}
	
	
	//********************************************************************************************************************************************************************************************************************************************************************************
	//********************************************************************************************************************************************************************************************************************************************************************************
	//																										FIN SUMAR NUMEROS
	//********************************************************************************************************************************************************************************************************************************************************************************
	//********************************************************************************************************************************************************************************************************************************************************************************
	
	
	//********************************************************************************************************************************************************************************************************************************************************************************
	//********************************************************************************************************************************************************************************************************************************************************************************
	//																										INICIO RESTAR NUMEROS
	//********************************************************************************************************************************************************************************************************************************************************************************
	//********************************************************************************************************************************************************************************************************************************************************************************
	
	
	/* restarPregunta: Metodo que rellena el array con los números para la resta que sera la pregunta del ejercicio.
	 * */
	public Integer restarPregunta(ArrayList<Integer> array, Integer maximo)
    {
        int Maximo = maximo;
        // The first number of the subtraction is drawn in 0..Maximo-1 and then raised to at least
        // 2.
        int PrimerNumero = (int) (Math.random()*100 % Maximo);

        // Si el numero es menor a 2 sera el 2.
        if (PrimerNumero < 2)
        {
            PrimerNumero = 2;
        }

        if (PrimerNumero > (Maximo))
        {
            PrimerNumero = Maximo;
        }
        
        // The answer is half the first number plus one, forced down to 1 when that gives 2 or
        // less. The second number shown is the first minus the answer. Examples: first 8 gives
        // answer 5 and the question 8 - 3; first 3 gives answer 1 and 3 - 2; first 2 gives answer
        // 1 and 2 - 1.
        int Resultado = (PrimerNumero/2)+1;
        if (Resultado <= 2){
        	Resultado = 1;
        }
        if (Resultado > (Maximo-1)){
        	Resultado = Maximo - 1;
        }              
        
        // This reduces to Resultado, the value the player must pick.
        int respuestaCorrecta = PrimerNumero - (PrimerNumero - Resultado);
        
        array.add(PrimerNumero);	//Primer Numero de la resta.
        array.add(PrimerNumero - Resultado);	//Segundo Numero de la resta.

        return respuestaCorrecta;     
    }
	
	
	/* restarRespuestas: Metodo que rellena el array de respuestas para el ejercicio de restar.
	 * */
	public void restarRespuestas(ArrayList<Integer> array, Integer respuestaCorrecta, Integer maximo)
    {
        int randomNum = (int) (Math.random()*10 % 3); // Para desordenar el array por la posición correcta.
        int mas1 = respuestaCorrecta + 1;
        if (mas1 > maximo)
        {            
            // When the answer equals maximo, the upper option would pass it, and subtracting 2
            // makes it answer-1 instead.
            mas1 = mas1 - 2;
        }

        int menos1 = respuestaCorrecta - 1;
        // An answer of 1 would give 0 as the lower option. Adding 3 turns it into 3, so no option
        // shown is below 1 and none repeats the upper option 2.
        if (menos1 < 1)
        {            
            menos1 = menos1 + 3;
        }
        
        switch (randomNum)
        {
	        //Se mostrará la respuesta Correcta, la respuesta sumada un numero y la respuesta restada un numero.
	        case (0)://Respuesta Correcta,Respuesta + 1, Respuesta - 1
	        	array.add(respuestaCorrecta);
	            array.add(mas1);
	            array.add(menos1);
	            break;
	        case (1)://Respuesta + 1, Respuesta, Respuesta - 1
	        	array.add(mas1);
	        	array.add(respuestaCorrecta);
	            array.add(menos1);
	            break;
	        default://Respuesta + 1, Respuesta - 1, Respuesta Correcta
	        	array.add(mas1);
	        	array.add(menos1);
	        	array.add(respuestaCorrecta);
	            break;
        }
    }
	
	//Este metodo asignará la imagen correspondiente a los ImageView segun el array para la resta.
	public void setNumerosPreguntaResta(ArrayList<Integer> array, String tipoImagenNumero, ImageView img1, ImageView img2, ImageView img3, ImageView img4, ImageView img5) {
		
		//Primer numero de la resta:
		Drawable[] layers = new Drawable[2];
		// Expects the first and second numbers from restarPregunta at indexes 0 and 1. The hidden
		// answer goes in img5.
		layers[0] = getImagenAssets(tipoImagenNumero+SIMBOLO_VACIA); //Layer1: (Vacia de fondo)			
		layers[1] = getImagenAssets(NUMEROS+array.get(0)); //Layer2: Numero Correspondiente
		
		LayerDrawable layerDrawable = new LayerDrawable(layers);
		img1.setImageDrawable(layerDrawable);
		
		//Simbolo - de la resta:		
		img2.setImageDrawable(getImagenAssets(SIMBOLO_MENOS)); 
		
		//Segundo numero de la resta:
		layers = new Drawable[2];
		layers[0] = getImagenAssets(tipoImagenNumero+SIMBOLO_VACIA); //Layer1: (Vacia de fondo)			
		layers[1] = getImagenAssets(NUMEROS+array.get(1)); //Layer2: Numero Correspondiente
		
		layerDrawable = new LayerDrawable(layers);
		img3.setImageDrawable(layerDrawable);
		
		//Signo igual en la resta:
		img4.setImageDrawable(getImagenAssets(SIMBOLO_IGUAL));
		
		//Como el ultimo simbolo es el que tiene que adivinar el NIÑO/A se pondrá el dibujo de la vacia sola		
		img5.setImageDrawable(getImagenAssets(tipoImagenNumero+SIMBOLO_VACIA));//Layer1: (Vacia de fondo)
		
	}
	
	
	//Este metodo asignará la imagen correspondiente a los ImageView segun el array para la resta.
	public void setNumerosRespuestasResta(ArrayList<Integer> array, String tipoImagenNumero, ImageView img1, ImageView img2, ImageView img3) {
		
		//Primera Imagen para la respuesta:
		Drawable[] layers = new Drawable[2];
		layers[0] = getImagenAssets(tipoImagenNumero+SIMBOLO_VACIA); //Layer1: (Vacia de fondo)			
		layers[1] = getImagenAssets(NUMEROS+array.get(0)); //Layer2: Numero Correspondiente
		
		LayerDrawable layerDrawable = new LayerDrawable(layers);
		img1.setImageDrawable(layerDrawable);
		
		//Segunda Imagen para la respuesta:
		layers = new Drawable[2];
		layers[0] = getImagenAssets(tipoImagenNumero+SIMBOLO_VACIA); //Layer1: (Vacia de fondo)			
		layers[1] = getImagenAssets(NUMEROS+array.get(1)); //Layer2: Numero Correspondiente
		
		layerDrawable = new LayerDrawable(layers);
		img2.setImageDrawable(layerDrawable);
		
		//Tercera Imagen para la respuesta:
		layers = new Drawable[2];
		layers[0] = getImagenAssets(tipoImagenNumero+SIMBOLO_VACIA); //Layer1: (Vacia de fondo)			
		layers[1] = getImagenAssets(NUMEROS+array.get(2)); //Layer2: Numero Correspondiente
		
		layerDrawable = new LayerDrawable(layers);
		img3.setImageDrawable(layerDrawable);
		
	}
	
	
	//********************************************************************************************************************************************************************************************************************************************************************************
	//********************************************************************************************************************************************************************************************************************************************************************************
	//																										FIN RESTAR NUMEROS
	//********************************************************************************************************************************************************************************************************************************************************************************
	//********************************************************************************************************************************************************************************************************************************************************************************
	
	
	//********************************************************************************************************************************************************************************************************************************************************************************
	//********************************************************************************************************************************************************************************************************************************************************************************
	//																										INICIO CONTAR LOS BLOQUES
	//********************************************************************************************************************************************************************************************************************************************************************************
	//********************************************************************************************************************************************************************************************************************************************************************************
	
	
	/* contarPregunta: Metodo que rellena el array con el número de bloques a contar que sera la pregunta del ejercicio.
	 * */
	public Integer contarPregunta(ArrayList<Integer> array)
    {
        // Draws a value in [2,12) and reduces it modulo MAX_NUMEROS. With 9 the count is 0..8:
        // 2..8 stay as they are, and 9, 10 and 11 wrap to 0, 1 and 2. A count of 0 draws no blocks
        // in setNumerosPreguntaContar.
        int NumeroBloques = (int) ((Math.random()*10+2) % MAX_NUMEROS);

        int respuestaCorrecta = NumeroBloques;
        
        array.add(NumeroBloques);	//Primer Numero que se contarán los bloques.

        return respuestaCorrecta;     
    }
	
	
	/* contarRespuestas: Metodo que rellena el array de respuestas para el ejercicio de contar.
	 * */
	public void contarRespuestas(ArrayList<Integer> array, Integer respuestaCorrecta)
    {
        int randomNum = (int) (Math.random()*10 % 3); // Para desordenar el array por la posición correcta.
        int mas1 = respuestaCorrecta + 1;
        if (mas1 > MAX_NUMEROS)
        {            
            // An answer equal to MAX_NUMEROS would give 10 as the upper option, and this turns it
            // into 8.
            mas1 = mas1 - 2;
        }

        int menos1 = respuestaCorrecta - 1;
        // MIN_NUMEROS is 0, so only an answer of 0 is corrected here: its lower option -1 becomes
        // 2, since the upper option is already 1.
        if (menos1 < MIN_NUMEROS)
        {            
            menos1 = menos1 + 3;
        }
        
        switch (randomNum)
        {
	        //Se mostrará la respuesta Correcta, la respuesta sumada un numero y la respuesta restada un numero.
	        case (0)://Respuesta Correcta,Respuesta + 1, Respuesta - 1
	        	array.add(respuestaCorrecta);
	            array.add(mas1);
	            array.add(menos1);
	            break;
	        case (1)://Respuesta + 1, Respuesta, Respuesta - 1
	        	array.add(mas1);
	        	array.add(respuestaCorrecta);
	            array.add(menos1);
	            break;
	        default://Respuesta + 1, Respuesta - 1, Respuesta Correcta
	        	array.add(mas1);
	        	array.add(menos1);
	        	array.add(respuestaCorrecta);
	            break;
        }
    }
	
	//Este metodo asignará la imagen correspondiente a los ImageView segun el array para contar.
	public void setNumerosPreguntaContar(ArrayList<Integer> array, String tipoImagenNumero, LinearLayout layoutContar, ImageView img2, ImageView img3) {
		
		//Crearemos tantas imagenes de numeros como marque el primer elemento de la variable array:	
		for(int x = 0; x < array.get(0).intValue(); x++){
			LinearLayout lp = new LinearLayout(context);
			ImageView ip = new ImageView(context);
			ip.setImageDrawable(getImagenAssets(NUMEROS+array.get(0)));
			lp.addView(ip);
			layoutContar.addView(lp);
		}//Final del FOR.
		
		//Signo igual:		
		img2.setImageDrawable(getImagenAssets(SIMBOLO_IGUAL)); 	
		
		
		//Como el segundo simbolo es el que tiene que adivinar el NIÑO/A se pondrá el dibujo de la vacia sola		
		img3.setImageDrawable(getImagenAssets(tipoImagenNumero+SIMBOLO_VACIA));//Layer1: (Vacia de fondo)
			
	}
	
	
	//Este metodo asignará la imagen correspondiente a los ImageView segun el array para contar.
	public void setNumerosRespuestasContar(ArrayList<Integer> array, String tipoImagenNumero, ImageView img1, ImageView img2, ImageView img3) {
		
		//Primera Imagen para la respuesta:
		Drawable[] layers = new Drawable[2];
		// Expects the three values from contarRespuestas, one per answer image, in their shuffled
		// order.
		layers[0] = getImagenAssets(tipoImagenNumero+SIMBOLO_VACIA); //Layer1: (Vacia de fondo)			
		layers[1] = getImagenAssets(NUMEROS+array.get(0)); //Layer2: Numero Correspondiente
		
		LayerDrawable layerDrawable = new LayerDrawable(layers);
		img1.setImageDrawable(layerDrawable);
		
		//Segunda Imagen para la respuesta:
		layers = new Drawable[2];
		layers[0] = getImagenAssets(tipoImagenNumero+SIMBOLO_VACIA); //Layer1: (Vacia de fondo)			
		layers[1] = getImagenAssets(NUMEROS+array.get(1)); //Layer2: Numero Correspondiente
		
		layerDrawable = new LayerDrawable(layers);
		img2.setImageDrawable(layerDrawable);
		
		//Tercera Imagen para la respuesta:
		layers = new Drawable[2];
		layers[0] = getImagenAssets(tipoImagenNumero+SIMBOLO_VACIA); //Layer1: (Vacia de fondo)			
		layers[1] = getImagenAssets(NUMEROS+array.get(2)); //Layer2: Numero Correspondiente
		
		layerDrawable = new LayerDrawable(layers);
		img3.setImageDrawable(layerDrawable);
		
	}
	
	
	//********************************************************************************************************************************************************************************************************************************************************************************
	//********************************************************************************************************************************************************************************************************************************************************************************
	//																										FIN CONTAR LOS BLOQUES
	//********************************************************************************************************************************************************************************************************************************************************************************
	//********************************************************************************************************************************************************************************************************************************************************************************
	
		
	/***
	 * SetNivel.
	 * Muestra en el TextView el nivel del juego que entra por parámetro.
	 * @param nivel Valor del nivel actual de la partida.
	 * @param txtNivel TextView del layout donde se mostrará el nivel de la partida.
	 * @param texto Se mostrará este texto concatenado antes del número que está en el parametro nivel.
	 */
	public void setNivel(Integer nivel, TextView txtNivel, String texto) {	
		// Two spaces separate the text from the number: texto "Nivel" and nivel 3 show "Nivel  3".
		// A null nivel throws on toString.
		txtNivel.setText(texto+"  "+nivel.toString());		
	}
	
	
	
	
	
	//********************************************************************************************************************************************************************************************************************************************************************************
	//********************************************************************************************************************************************************************************************************************************************************************************
	//																										INICIO VIDAS
	//********************************************************************************************************************************************************************************************************************************************************************************
	//********************************************************************************************************************************************************************************************************************************************************************************
	
	
	/***
	 * setVidas.
	 * Muestra u oculta las imagenes de las vidas según el numero de vidas que entre por parámetro.
	 * @param vidas Numero de vidas: se harán visibles tantas imagenes vida1,2,3 como vidas haya.
	 */
	public void setVidas(Integer vidas, ImageView vida1, ImageView vida2, ImageView vida3){
		
		// Switching on an Integer unboxes it, so a null count throws NullPointerException. Counts
		// outside 1..3, 0 included, fall to default and leave every image as it was rather than
		// hiding them.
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

		default:						
			break;
		}
	}
	
	
	//********************************************************************************************************************************************************************************************************************************************************************************
	//********************************************************************************************************************************************************************************************************************************************************************************
	//																										FIN VIDAS
	//********************************************************************************************************************************************************************************************************************************************************************************
	//********************************************************************************************************************************************************************************************************************************************************************************
	
	
	//********************************************************************************************************************************************************************************************************************************************************************************
	//********************************************************************************************************************************************************************************************************************************************************************************
	//																										INICIO FUNCIONES IMAGENES
	//********************************************************************************************************************************************************************************************************************************************************************************
	//********************************************************************************************************************************************************************************************************************************************************************************
	
	/**
	 * getImagenAssets.
	 * Obtiene una imagen de la carpeta ASSETS y lo devuelve en forma de objeto Drawable.
	 * @param nombreImagen Nombre del fichero que viene en la carpeta ASSETS.
	 * @return El objeto Drawable con la imagen cargada.
	 */
	public Drawable getImagenAssets(String nombreImagen){
		// Stays null when the asset cannot be opened. The exception is logged and not rethrown, so
		// every caller must accept a null Drawable. Example: NUMEROS+7 opens numero7.png.
		Drawable d = null;
		try {
			//Dentro de ASSETS la extension es .png
			InputStream ims = context.getAssets().open(nombreImagen+".png");
			d = Drawable.createFromStream(ims, null);
			ims.close();
		} catch (Exception ex) {
			Log.e(TAG, "[getImagen] Error al obtener la imagen Assets: "+ nombreImagen+". Error: "+ex.getMessage());			
		}		
		return d;
	}
	
	
	/**
	 * setImagenPortada.
	 * Gestionar la imagen de la paginal principal dependiendo del idioma que tenga el dispositivo.
	 * @param imagenView El ImageView de la página principal donde gestionaremos la imagen.
	 */
	public void setImagenPortada(ImageView imagenView)
	{	
		try 
		{
			// Uses the device language. If getImagenRes finds nothing in that language or in
			// English it returns null, and setImageDrawable(null) leaves the view with no image.
			imagenView.setImageDrawable(getImagenRes(IMAGEN_PORTADA, getIdiomaDispositivo()));
		} 
		catch (Exception ex) 
		{		
			Log.e(TAG, "[setImagenPortada] Error: "+ ex.getMessage());
		}
	}
	
	
	
	/**
	 * setImagenMenu.
	 * Añade al ImageView entrado por argumento la imagen correspondiente del menú de selección de los niveles de los minijuegos.
	 * @param imagenView
	 * @param idioma
	 */
	public void setImagenMenu(ImageView imagenView, String idioma)
	{	
		try 
		{
			// Unlike setImagenPortada, the caller supplies the language here, and the same English
			// fallback applies.
			imagenView.setImageDrawable(getImagenRes(IMAGEN_MENU, idioma));
		} 
		catch (Exception ex) 
		{		
			Log.e(TAG, "[setImagenMenu] Error: "+ ex.getMessage());
		}
	}
	
	
	/**
	 * setImagenRespuestaCorrecta.
	 * Añade al ImageView la imagen de respuesta correcta en el idioma indicado.
	 * @param imagenView El ImageView donde se mostrará la imagen.
	 * @param idioma Codigo del idioma de la imagen.
	 */
	public void setImagenRespuestaCorrecta(ImageView imagenView, String idioma)
	{	
		try 
		{
			imagenView.setImageDrawable(getImagenRes(IMAGEN_RESPUESTA_CORRECTA, idioma));
		} 
		catch (Exception ex) 
		{		
			Log.e(TAG, "[setImagenRespuestaCorrecta] Error: "+ ex.getMessage());
		}
	}
	
	
	/**
	 * setImagenRespuestaIncorrecta.
	 * Añade al ImageView la imagen de respuesta incorrecta en el idioma indicado.
	 * @param imagenView El ImageView donde se mostrará la imagen.
	 * @param idioma Codigo del idioma de la imagen.
	 */
	public void setImagenRespuestaIncorrecta(ImageView imagenView, String idioma)
	{	
		try 
		{
			imagenView.setImageDrawable(getImagenRes(IMAGEN_RESPUESTA_INCORRECTA, idioma));
		} 
		catch (Exception ex) 
		{		
			Log.e(TAG, "[setImagenRespuestaIncorrecta] Error: "+ ex.getMessage());
		}
	}
	
	
	/**
	 * setImagenRespuestaFinJuego.
	 * Añade al ImageView la imagen de fin de juego en el idioma indicado.
	 * @param imagenView El ImageView donde se mostrará la imagen.
	 * @param idioma Codigo del idioma de la imagen.
	 */
	public void setImagenRespuestaFinJuego(ImageView imagenView, String idioma)
	{	
		try 
		{
			imagenView.setImageDrawable(getImagenRes(IMAGEN_RESPUESTA_FINJUEGO, idioma));
		} 
		catch (Exception ex) 
		{		
			Log.e(TAG, "[setImagenRespuestaFinJuego] Error: "+ ex.getMessage());
		}
	}
	
	
	

	/**
	 * getResource.
	 * Comprueba que exita la imagen con el nombre que entra por parametro, tendrá que contener el mismo código de idioma para que la encuentre.
	 * @param nombreImagen Imagen con el nombre que se quiere buscar
	 * @param idioma Codigo de idioma que tiene que tener la imagen como finalización para después encontrarla.
	 * @return Devolverá el identificador de la imagen (0 si no la encuentra)
	 */
	public int getResource(String nombreImagen, String idioma){
		 
		int resID=0;
		// A null language returns 0 with no lookup. getIdentifier itself returns 0 for an unknown
		// name, so 0 means not found either way.
		if (idioma !=null){
			try {
				resID = context.getResources().getIdentifier(nombreImagen+idioma,"drawable", context.getPackageName());		
			}catch(Exception ex){
				Log.e(TAG, "[getResource] No se ha encontrado la imagen: " + nombreImagen+idioma+ ". Error:" + ex.getMessage());
				resID = 0;
			}				 
		}
						
		return resID;
	}
	
	/**
	 * getImagenRes.
	 * Comprueba que exista la imagen con ese nombre y que sea la del idioma correspondiente al dispositivo, 
	 * si no existiera, la intentará buscar en el idioma inglés y si no la encuentra, devolverá un NULL.
	 * @param nombreImagen Nombre de la imagen sin tener en cuenta el idioma
	 * @param idioma del dispositivo
	 * @return Objeto Drawable con la imagen. NULL si no la encuentra en ningún idioma.
	 */
	public Drawable getImagenRes(String nombreImagen, String idioma)
	{
		Drawable d=null;
		int resID=0;
		if (idioma !=null){
			resID = this.getResource(nombreImagen, idioma);			
		}
		
		// Runs when the language was null or its resource name does not exist. Example:
		// IMAGEN_PORTADA with "es" tries res_portada_es, then res_portada_en.
		if (resID == 0){
			resID = this.getResource(nombreImagen, idioma_EN);			
		}							
		
		try {
			// If neither name exists resID is still 0. getDrawable(0) then throws
			// Resources.NotFoundException, which is caught here, so the method returns null
			// instead of throwing.
			d = context.getResources().getDrawable(resID);				
		} catch (Exception ex) {
			Log.e(TAG, "[getImagenRes] No se ha encontrado la imagen: " + nombreImagen+idioma+ ". Error:" + ex.getMessage());								
		}
		
		return d;
	}
	
	//********************************************************************************************************************************************************************************************************************************************************************************
	//********************************************************************************************************************************************************************************************************************************************************************************
	//																										FIN FUNCIONES IMAGENES
	//********************************************************************************************************************************************************************************************************************************************************************************
	//********************************************************************************************************************************************************************************************************************************************************************************
	
	
}
