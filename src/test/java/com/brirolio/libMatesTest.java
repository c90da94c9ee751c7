/*
 * Drives each libMates exercise type (series, addition, subtraction, counting) a hundred times
 * with random values, and checks the generated question, the three offered answers and that the
 * image views end up painted. Every test runs in the same order: a *Pregunta call fills the
 * question list and returns the correct value, a *Respuestas call builds three options around it,
 * and the setNumeros* calls paint both lists onto the shared ImageViews. A last test covers the
 * level label, the life icons and the language fallback of the menu and wrong-answer images.
 */
package com.brirolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.learninggamesabc.quiz.animales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Ejercicios de serie, suma, resta y contar: pregunta, respuestas dentro de los límites y pintado.
 */
@RunWith(RobolectricTestRunner.class)
public class libMatesTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final libMates mates = new libMates(context);
	/**
	 * The same five views are reused on every loop pass, so each pass paints over the previous
	 * drawables. The series, addition and subtraction question painters take all five views, and
	 * the answer painters take the first three.
	 */
	private final ImageView[] img = { new ImageView(context), new ImageView(context), new ImageView(context), new ImageView(context), new ImageView(context) };

	/**
	 * Passes only if each view shows a drawable and, when that drawable is a LayerDrawable, its
	 * layers 0 and 1 are both non-null.
	 */
	private void pintadoCompleto(ImageView... vistas) {
		for (ImageView v : vistas) {
			Drawable d = v.getDrawable();
			assertNotNull(d);
			if (d instanceof LayerDrawable) for (int i = 0; i < 2; i++) assertNotNull(((LayerDrawable) d).getDrawable(i));
		}
	}

	/**
	 * Requires exactly three options, the correct one among them, and every option within
	 * MIN_NUMEROS to MAX_NUMEROS inclusive.
	 */
	private void respuestasValidas(ArrayList<Integer> respuestas, int correcta) {
		assertEquals(3, respuestas.size());
		assertTrue(respuestas.contains(correcta));
		for (int r : respuestas) assertTrue(r >= mates.MIN_NUMEROS && r <= mates.MAX_NUMEROS);
	}

	@Test
	public void serie() {
		// The values are random, so a hundred passes are run to reach more edge values than a
		// single pass would.
		for (int i = 0; i < 100; i++) {
			ArrayList<Integer> pregunta = new ArrayList<Integer>(), respuestas = new ArrayList<Integer>();
			int correcta = mates.seriePregunta(pregunta, mates.MAX_NUMEROS);
			int a = pregunta.get(0);
			// These checks fix the series shape: the first value a is at least 1, the answer is
			// a+2 and index 3 holds a+4. For example, a=5 gives an answer of 7 and 9 at index 3,
			// and 9 must not exceed MAX_NUMEROS.
			assertTrue(a >= 1 && pregunta.get(3) <= mates.MAX_NUMEROS);
			assertEquals(a + 2, correcta);
			assertEquals(a + 4, pregunta.get(3).intValue());
			mates.serieRespuestas(respuestas, correcta, mates.MAX_NUMEROS);
			respuestasValidas(respuestas, correcta);
			mates.setNumerosPreguntaSerie(pregunta, "bloque", img[0], img[1], img[2], img[3], img[4]);
			mates.setNumerosRespuestasSerie(respuestas, "bloque", img[0], img[1], img[2]);
			pintadoCompleto(img);
		}
	}

	@Test
	public void suma() {
		for (int i = 0; i < 100; i++) {
			ArrayList<Integer> pregunta = new ArrayList<Integer>(), respuestas = new ArrayList<Integer>();
			int correcta = mates.sumarPregunta(pregunta, mates.MAX_NUMEROS);
			// Both addends are at least 1 and the answer is their sum, so 3 and 4 must give 7.
			assertTrue(pregunta.get(0) >= 1 && pregunta.get(1) >= 1);
			assertEquals(pregunta.get(0) + pregunta.get(1), correcta);
			mates.sumarRespuestas(respuestas, correcta, mates.MAX_NUMEROS);
			respuestasValidas(respuestas, correcta);
			mates.setNumerosPreguntaSuma(pregunta, "bloque", img[0], img[1], img[2], img[3], img[4]);
			mates.setNumerosRespuestasSuma(respuestas, "bloque", img[0], img[1], img[2]);
			pintadoCompleto(img);
		}
	}

	@Test
	public void resta() {
		for (int i = 0; i < 100; i++) {
			ArrayList<Integer> pregunta = new ArrayList<Integer>(), respuestas = new ArrayList<Integer>();
			int correcta = mates.restarPregunta(pregunta, mates.MAX_NUMEROS);
			// The subtrahend may be 0, but the difference must be at least 1, so a pair such as 5
			// and 5 must never be generated.
			assertTrue(correcta >= 1 && pregunta.get(1) >= 0);
			assertEquals(pregunta.get(0) - pregunta.get(1), correcta);
			mates.restarRespuestas(respuestas, correcta, mates.MAX_NUMEROS);
			respuestasValidas(respuestas, correcta);
			// On top of the shared range check, every offered subtraction answer must be at least
			// 1.
			for (int r : respuestas) assertTrue(r >= 1);
			mates.setNumerosPreguntaResta(pregunta, "bloque", img[0], img[1], img[2], img[3], img[4]);
			mates.setNumerosRespuestasResta(respuestas, "bloque", img[0], img[1], img[2]);
			pintadoCompleto(img);
		}
	}

	@Test
	public void contar() {
		for (int i = 0; i < 100; i++) {
			ArrayList<Integer> pregunta = new ArrayList<Integer>(), respuestas = new ArrayList<Integer>();
			int correcta = mates.contarPregunta(pregunta);
			// The count may be 0 and stays strictly below MAX_NUMEROS.
			assertTrue(correcta >= 0 && correcta < mates.MAX_NUMEROS);
			mates.contarRespuestas(respuestas, correcta);
			respuestasValidas(respuestas, correcta);
			LinearLayout bloques = new LinearLayout(context);
			// The counted items are added to a fresh LinearLayout, whose child count must equal
			// the answer. img[3] and img[4] get nothing in this test, which is why only the three
			// answer views are checked below.
			mates.setNumerosPreguntaContar(pregunta, "bloque", bloques, img[1], img[2]);
			assertEquals(correcta, bloques.getChildCount());
			mates.setNumerosRespuestasContar(respuestas, "bloque", img[0], img[1], img[2]);
			pintadoCompleto(img[0], img[1], img[2]);
		}
	}

	@Test
	public void nivelVidasEImagenesEnIngles() {
		TextView nivel = new TextView(context);
		// The expected text is the given prefix, two spaces and then the level.
		mates.setNivel(3, nivel, "Nivel");
		assertEquals("Nivel  3", nivel.getText().toString());
		// With one life, img[1] is hidden. With zero lives, img[0] must still be visible.
		mates.setVidas(1, img[0], img[1], img[2]);
		assertEquals(View.INVISIBLE, img[1].getVisibility());
		mates.setVidas(0, img[0], img[1], img[2]);
		assertEquals(View.VISIBLE, img[0].getVisibility());
		// Spanish gets the English menu image, while Italian gets its own wrong-answer image.
		mates.setImagenMenu(img[3], "es");
		assertEquals(R.drawable.res_menu_en, shadowOf(img[3].getDrawable()).getCreatedFromResId());
		mates.setImagenRespuestaIncorrecta(img[4], "it");
		assertEquals(R.drawable.res_resp_incorrecta_it, shadowOf(img[4].getDrawable()).getCreatedFromResId());
	}
}
