package com.quiz.tests;

import android.test.ActivityInstrumentationTestCase2;
import android.util.Log;

import com.quiz.juego;
import com.quiz.obj.preguntaOBJ;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * juego.java<br>
 * Test de la clase "juego.java"
 *
 */
public class juegoTest extends ActivityInstrumentationTestCase2<juego>{
	private juego juegoTest;
	private String TAG = "TesterABC";
	public List<String> messages = new ArrayList<String>();
	
	public String[] idiomas = {"es", "en", "it"};
	/**
	 * 44 per language times 3 languages gives the expected total of 132.
	 */
	public int NUMEROPREGUNTASPORIDIOMA = 44;
	public int NUMEROPREGUNTASTOTALES = NUMEROPREGUNTASPORIDIOMA * idiomas.length;

	public juegoTest() {
		super(juego.class);
	}

	/* 
	 * (non-Javadoc)
	 * @see android.test.ActivityInstrumentationTestCase2#setUp()
	 */
	@Override
	protected void setUp() throws Exception {
		super.setUp();
		// Every test method therefore runs only after all of these checks have already passed once
		// in setUp.
		this.juegoTest = this.getActivity();

		// TEST
		testBBDD();
		testImagenesResDependeIdioma();
		testImagenesResMultiidioma();
		testImagenInicioAssets();
		testImagenesAssets();
		testImagenesPubliPropia();
	}
	

	/**
	 * Antes de continuar con el testeo, nos aseguramos de que la app se encuentra inicializada.
	 */
	public void testPreconditions(){
        assertNotNull("juegoTest is null", juegoTest);
    }
	
	
	/**
	 * Testeamos toda la BBDD de todos los idiomas compartidos.
	 * 
	 * NOTA: realmente debemos testear lo mismo, los mismos datos, que en la BBDD externa existe.
	 */
	public void testBBDD(){
		int numtotalespreguntas = 0;
		for(int i = 0; i < idiomas.length; i++){
			String idioma = idiomas[i];

			// Cleared and reloaded so counts from one language do not add to the next.
			juegoTest.preguntas.clear();
			juegoTest.preguntas = juegoTest.utils.cargarPreguntasDesdeBBDD(juegoTest, juegoTest.preguntas, idioma);
		    assertNotNull("Preguntas null para idioma " + idioma, juegoTest.preguntas);
		    // Because GetTodos falls back to English, a language with no rows of its own still
		    // returns 44 rows. This count cannot tell the two cases apart.
		    assertEquals(NUMEROPREGUNTASPORIDIOMA, juegoTest.preguntas.size());
		    
		    numtotalespreguntas = numtotalespreguntas + juegoTest.preguntas.size();
		}
	    assertEquals(NUMEROPREGUNTASTOTALES, numtotalespreguntas);

	    Log.d(TAG, "[testBBDD] OK ");
	}

	/**
	 * Las siguientes imagenes se guardarán en la carpeta "res".
	 * <ul>
	 * <li>{@link com.quiz.libQuiz#IMAGEN_PORTADA}</li>
	 * <li>{@link com.quiz.libQuiz#IMAGEN_RESPUESTA_FINJUEGO}</li>
	 * <li>{@link com.quiz.libQuiz#IMAGEN_RESPUESTA_CORRECTA}</li>
	 * <li>{@link com.quiz.libQuiz#IMAGEN_RESPUESTA_INCORRECTA}</li>
	 * </ul>
	 */
	public void testImagenesResDependeIdioma(){
		for(int i = 0; i < idiomas.length; i++){
			String idioma = idiomas[i];
			
			// Each of the four per-language images must resolve, for every language, both as a
			// resource id and as a loaded image.
			int resID = juegoTest.utils.getResource(juegoTest.utils.IMAGEN_PORTADA, idioma);
	        assertNotSame(0,resID);
	        
	        resID = juegoTest.utils.getResource(juegoTest.utils.IMAGEN_RESPUESTA_CORRECTA, idioma);
	        assertNotSame(0,resID);
	        
	        resID = juegoTest.utils.getResource(juegoTest.utils.IMAGEN_RESPUESTA_INCORRECTA, idioma);
	        assertNotSame(0,resID);
	
			resID = juegoTest.utils.getResource(juegoTest.utils.IMAGEN_RESPUESTA_FINJUEGO, idioma);
	        assertNotSame(0,resID);
	        
	        assertNotNull("Imagen null: " + juegoTest.utils.IMAGEN_PORTADA + idioma,juegoTest.utils.getImagenRes(juegoTest.utils.IMAGEN_PORTADA, idioma));
			assertNotNull("Imagen null: " + juegoTest.utils.IMAGEN_RESPUESTA_CORRECTA + idioma,juegoTest.utils.getImagenRes(juegoTest.utils.IMAGEN_RESPUESTA_CORRECTA, idioma));
			assertNotNull("Imagen null: " + juegoTest.utils.IMAGEN_RESPUESTA_INCORRECTA + idioma,juegoTest.utils.getImagenRes(juegoTest.utils.IMAGEN_RESPUESTA_INCORRECTA,idioma));
			assertNotNull("Imagen null: " + juegoTest.utils.IMAGEN_RESPUESTA_FINJUEGO + idioma,juegoTest.utils.getImagenRes(juegoTest.utils.IMAGEN_RESPUESTA_FINJUEGO,idioma));
		}
	    Log.d(TAG, "[testImagenesResDependeIdioma] OK ");
	}
	
	/**
	 * Las siguientes imagenes se guardarán en la carpeta "res".
	 * <ul>
	 * <li>img_fondo_preguntas</li>
	 * <li>img_vida</li>
	 * </ul>
	 */
	public void testImagenesResMultiidioma(){
		// These images are looked up with an empty language argument, unlike the per-language ones
		// above.
		int resID = juegoTest.utils.getResource("img_fondo_preguntas", "");
		assertNotSame(0,resID);
		resID = juegoTest.utils.getResource("img_vida", "");
		assertNotSame(0,resID);		
	}	
	
	/**
	 * Las siguientes imagenes se guardarán en la carpeta "Assets".
	 * <ul>
	 * <li>inicio</li>
	 * </ul>
	 */
	public void testImagenInicioAssets() throws Exception {
		InputStream ims = juegoTest.utils.getAssets("inicio");
		assertNotNull("Imagen inicio nula", ims);
		ims.close();
		assertNotNull("Drawable inicio nula", juegoTest.utils.getImagenAssets("inicio"));
	}
	

	/**
	 * El resto de imagenes se deberán almacenar en la carpeta "assets".
	 * <ul>
	 * <li>pregunta.getImagen()</li>
	 * </ul>
	 */
	public void testImagenesAssets() throws Exception {
		for(int i = 0; i < idiomas.length; i++){
			String idioma = idiomas[i];

			juegoTest.preguntas.clear();
			juegoTest.preguntas = juegoTest.utils.cargarPreguntasDesdeBBDD(juegoTest, juegoTest.preguntas, idioma);
			
		    for(int j = 0; j < juegoTest.preguntas.size();j++){
	    		preguntaOBJ p = juegoTest.preguntas.get(j);
				
				// Every question's image name, in every language, must exist as an asset and
				// decode into a drawable.
				InputStream ims = juegoTest.utils.getAssets(p.getImagen());
				assertNotNull("Imagen Assets nula: " +  p.getImagen(), ims);
				ims.close();
				assertNotNull("Drawable Assets nula: " +  p.getImagen(), juegoTest.utils.getImagenAssets(p.getImagen()));
	    	} 
		}
	}
	

	/**
	 * Comprubamos que todas las imagenes que se puedan mostrar estén.
	 * 
	 * NOTA: realmente si mostramos las aplicaciones seleccionadas.
	 */
	public void testImagenesPubliPropia(){
		
		// The three parallel arrays must have the same length, since one entry's image, package
		// and order share an index.
		assertEquals(juegoTest.publiPropia.apps_imagen.length, juegoTest.publiPropia.apps_paquete.length);
	    assertEquals(juegoTest.publiPropia.apps_imagen.length, juegoTest.publiPropia.apps_orden.length);

	    juegoTest.publiPropia.ordenarPubliPropia();
	        
	    // After ordering, the image list and package list must still pair up one to one.
	    assertEquals(juegoTest.publiPropia.apps_img.size(), juegoTest.publiPropia.apps_pak.size());    
	}
}
