/*
 * Covers libQuiz and the question database. bbddManager copies the database into the app's
 * databases folder, and preguntasTable reads rows for a language, with English as the fallback.
 * Questions are then loaded through cargarPreguntasDesdeBBDD, which also sets
 * NUM_MAX_NOREPETICIONES. getPreguntaAleatoria and haSalidoHacePoco both take a caller-owned
 * LinkedList of recently used indexes whose length that field bounds. The last tests cover the
 * shuffling of answers onto three buttons and the image lookups.
 */
package com.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.learninggamesabc.quiz.animales.R;
import com.quiz.bbdd.bbddManager;
import com.quiz.bbdd.preguntasTable;
import com.quiz.obj.preguntaOBJ;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Reglas de libQuiz y de la base de datos de preguntas.
 */
@RunWith(RobolectricTestRunner.class)
public class libQuizTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final libQuiz utils = new libQuiz(context);

	@Test
	public void bbddSeCopiaDeAssetsYSeLeeEnElIdiomaOEnIngles() throws Exception {
		bbddManager bbdd = new bbddManager(context);
		bbdd.crearDataBase();
		// The copy must land at /data/data/<package>/databases/bbdd and must not be empty.
		assertTrue(new File("/data/data/" + context.getPackageName() + "/databases/bbdd").length() > 0);
		preguntasTable tabla = new preguntasTable(context);
		ArrayList<preguntaOBJ> italiano = tabla.GetTodos("it");
		// Italian has 44 questions. German reads back exactly the English texts, in the same
		// order, which is how the English fallback shows here.
		assertEquals(44, italiano.size());
		assertTrue(italiano.get(0).getPregunta().startsWith("Quale"));
		ArrayList<preguntaOBJ> ingles = tabla.GetTodos("en"), aleman = tabla.GetTodos("de");
		assertEquals(44, aleman.size());
		for (int i = 0; i < 44; i++) assertEquals(ingles.get(i).getPregunta(), aleman.get(i).getPregunta());
	}

	@Test
	public void crearDataBaseNoPisaUnaBaseQueYaExiste() throws Exception {
		bbddManager bbdd = new bbddManager(context);
		// The path is taken before the database is created, and the finally block deletes this
		// file so that later tests get a fresh copy.
		File fichero = new File(bbdd.getPathBBDD());
		bbdd.crearDataBase();
		try {
			SQLiteDatabase db = SQLiteDatabase.openDatabase(fichero.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
			// The Italian rows are deleted and crearDataBase is called again, and they must still
			// be gone, so an existing file is kept rather than copied again from assets.
			db.delete("PREGUNTAS", "PRE_IDIOMA=?", new String[] { "it" });
			db.close();
			bbdd.crearDataBase();
			db = SQLiteDatabase.openDatabase(fichero.getPath(), null, SQLiteDatabase.OPEN_READONLY);
			assertEquals(0, DatabaseUtils.queryNumEntries(db, "PREGUNTAS", "PRE_IDIOMA=?", new String[] { "it" }));
			db.close();
		} finally {
			SQLiteDatabase.deleteDatabase(fichero);
		}
	}

	@Test
	public void cargarPreguntasFijaLaVentanaYNoRecargaUnaListaLlena() {
		ArrayList<preguntaOBJ> preguntas = utils.cargarPreguntasDesdeBBDD(context, new ArrayList<preguntaOBJ>(), "es");
		// After a load into an empty list, the window is 22.
		assertEquals(22, utils.NUM_MAX_NOREPETICIONES);
		// A list that already has an entry comes back as it is, with size 1, and the window keeps
		// 22 rather than being recomputed from one item.
		ArrayList<preguntaOBJ> una = new ArrayList<preguntaOBJ>(preguntas.subList(0, 1));
		assertEquals(1, utils.cargarPreguntasDesdeBBDD(context, una, "es").size());
		assertEquals(22, utils.NUM_MAX_NOREPETICIONES);
	}

	@Test
	public void noSeRepitenPreguntasRecientes() {
		ArrayList<preguntaOBJ> preguntas = utils.cargarPreguntasDesdeBBDD(context, new ArrayList<preguntaOBJ>(), "en");
		LinkedList<Integer> salidas = new LinkedList<Integer>();
		List<preguntaOBJ> vistas = new ArrayList<preguntaOBJ>();
		for (int i = 0; i < 300; i++) {
			preguntaOBJ p = utils.getPreguntaAleatoria(preguntas, salidas);
			// With a window W, each pick must differ from the previous W-1 picks. For example,
			// with W=22 a question cannot return within the next 21 draws.
			int desde = Math.max(0, vistas.size() - (utils.NUM_MAX_NOREPETICIONES - 1));
			assertFalse(vistas.subList(desde, vistas.size()).contains(p));
			vistas.add(p);
		}
		// An empty list gives null instead of throwing.
		assertNull(utils.getPreguntaAleatoria(new ArrayList<preguntaOBJ>(), salidas));
	}

	@Test
	public void conMasDeCienPreguntasSalenTambienLasDeDetras() {
		ArrayList<preguntaOBJ> preguntas = new ArrayList<preguntaOBJ>();
		for (int i = 0; i < 250; i++) preguntas.add(new preguntaOBJ());
		// There are 250 blank questions and a window of 125. After 100 picks, some index of 100 or
		// more must have come out, so picks reach past the first hundred.
		utils.NUM_MAX_NOREPETICIONES = 125;
		LinkedList<Integer> salidas = new LinkedList<Integer>();
		for (int i = 0; i < 100; i++) utils.getPreguntaAleatoria(preguntas, salidas);
		assertTrue(Collections.max(salidas) >= 100);
	}

	@Test
	public void ventanaDeHaSalidoHacePoco() {
		// Trace with a window of 4: 0, 1 and 2 are new and are recorded, and 0 again counts as
		// recent. Adding 3 keeps the list at three entries, window minus one, by dropping the
		// oldest, 0. That is why 0 is free again at the end.
		utils.NUM_MAX_NOREPETICIONES = 4;
		LinkedList<Integer> salidas = new LinkedList<Integer>();
		assertFalse(utils.haSalidoHacePoco(0, salidas));
		assertFalse(utils.haSalidoHacePoco(1, salidas));
		assertFalse(utils.haSalidoHacePoco(2, salidas));
		assertTrue(utils.haSalidoHacePoco(0, salidas));
		assertFalse(utils.haSalidoHacePoco(3, salidas));
		assertEquals(3, salidas.size());
		assertFalse(utils.haSalidoHacePoco(0, salidas));
	}

	@Test
	public void lasRespuestasBarajadasGuardanLaCorrecta() {
		preguntaOBJ p = new preguntaOBJ();
		p.setRespuesta1("bien");
		p.setRespuesta2("mal2");
		p.setRespuesta3("mal3");
		p.setRespuesta4("mal4");
		TextView[] botones = { new TextView(context), new TextView(context), new TextView(context) };
		// Indexed by the returned button number, 1 to 3, so index 0 stays false. Over 300
		// shuffles, each button must hold the correct answer at least once.
		boolean[] posiciones = new boolean[4];
		for (int i = 0; i < 300; i++) {
			int correcta = utils.setTextoRespuestas_3Dif(p, botones[0], botones[1], botones[2]);
			posiciones[correcta] = true;
			for (int b = 0; b < 3; b++) {
				// "bien" must be on exactly the returned button, and the three texts must differ
				// from one another.
				assertEquals(b + 1 == correcta, "bien".equals(botones[b].getText().toString()));
				assertNotEquals(botones[b].getText(), botones[(b + 1) % 3].getText());
			}
		}
		assertTrue(posiciones[1] && posiciones[2] && posiciones[3]);
	}

	@Test
	public void imagenesEnElIdiomaOEnIngles() {
		assertEquals(R.drawable.res_resp_correcta_it, shadowOf(utils.getImagenRes(utils.IMAGEN_RESPUESTA_CORRECTA, "it")).getCreatedFromResId());
		// An unlisted language such as fr and a null language both fall back to the _en image.
		assertEquals(R.drawable.res_resp_correcta_en, shadowOf(utils.getImagenRes(utils.IMAGEN_RESPUESTA_CORRECTA, "fr")).getCreatedFromResId());
		assertEquals(R.drawable.res_resp_correcta_en, shadowOf(utils.getImagenRes(utils.IMAGEN_RESPUESTA_CORRECTA, null)).getCreatedFromResId());
		assertNull(utils.getImagenRes("no_existe_", "es"));
		assertNull(utils.getImagenAssets("no_existe"));
	}
}
