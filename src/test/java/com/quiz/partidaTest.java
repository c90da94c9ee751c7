/*
 * Runs the juego activity under Robolectric in the Spanish locale and plays it by clicking views.
 * It covers the menu with its ads and music, the own-app promotion link, starting a game, right
 * and wrong answers, lives, level and interstitials, and the lifecycle. Each test gets a freshly
 * set-up activity, with the sounds registered first. Results are checked through the views, public
 * fields such as respuestaCorrecta, nivel and vidas, the MediaPlayers created and the EasyTracker
 * log.
 */
package com.quiz;

import static com.quiz.splashScreenTest.imagen;
import static com.quiz.splashScreenTest.registros;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravezo.musicaTest;
import com.google.android.gms.ads.AdView;
import com.learninggamesabc.quiz.animales.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * La partida en juego: menú, publicidad propia, preguntas, respuestas, vidas, nivel y ciclo de vida.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class partidaTest {
	private ActivityController<juego> controlador;
	private juego j;
	/**
	 * Every MediaPlayer created, in creation order, as filled by the listener set in setUp. Index
	 * 0 is the first one, which plays on the menu.
	 */
	private final List<MediaPlayer> reproductores = new ArrayList<MediaPlayer>();

	@Before
	public void setUp() {
		// Both steps come before setup(), because the menu music is already expected to be playing
		// once setup() returns.
		musicaTest.conSonidos(RuntimeEnvironment.getApplication());
		ShadowMediaPlayer.setCreateListener((player, shadow) -> reproductores.add(player));
		controlador = Robolectric.buildActivity(juego.class).setup();
		j = controlador.get();
	}

	private void pulsar(int id) {
		assertTrue(j.findViewById(id).performClick());
	}

	private void tocarRespuesta() {
		// An answer is touched by clicking the parent of imagenRespuesta, not the image itself.
		assertTrue(((View) j.findViewById(R.id.imagenRespuesta).getParent()).performClick());
	}

	private void responder(boolean bien) {
		// A wrong button is chosen by rotation, 1→2, 2→3, 3→1, so it never equals the correct one.
		int n = bien ? j.respuestaCorrecta : j.respuestaCorrecta % 3 + 1;
		// Buttons are numbered from 1, hence n - 1.
		pulsar(new int[] { R.id.txtBoton1, R.id.txtBoton2, R.id.txtBoton3 }[n - 1]);
	}

	private String texto(int id) {
		return ((TextView) j.findViewById(id)).getText().toString();
	}

	@Test
	public void menu() {
		assertNotNull(((ImageView) j.findViewById(R.id.imagenInicioMenu)).getDrawable());
		assertEquals(j.getResources().getColor(com.example.quizlibreria.R.color.PeppaVerde), ((ColorDrawable) j.layoutPubli.getBackground()).getColor());
		// Seven items, as in publicidadTest once the running app is left out.
		assertEquals(7, ((LinearLayout) j.findViewById(R.id.layoutPubliPropiaItems)).getChildCount());
		assertTrue(j.layoutPubli.getChildAt(0) instanceof AdView);
		// The ad strip must have been laid out with a positive height smaller than that of the
		// whole layout.
		assertTrue(j.layout.getHeight() > j.layoutPubli.getHeight() && j.layoutPubli.getHeight() > 0);
		assertTrue(reproductores.get(0).isPlaying());
		assertTrue(registros().contains("screenName=/Menu"));
	}

	@Test
	public void publiPropiaAbreElMarket() {
		((LinearLayout) j.findViewById(R.id.layoutPubliPropiaItems)).getChildAt(0).performClick();
		Intent market = shadowOf(j).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.learninggamesabc.mates.pig", market.getDataString());
		assertTrue(registros().contains("category=PubliPropia, action=Click, label=com.learninggamesabc.mates.pig"));
	}

	@Test
	public void jugarMuestraUnaPregunta() {
		pulsar(R.id.botonJugar);
		assertTrue(texto(R.id.txtPregunta).startsWith("¿"));
		assertEquals(j.pregunta.getPregunta(), texto(R.id.txtPregunta));
		// Answer 1 must be on the button whose 1-based number is respuestaCorrecta.
		assertEquals(j.pregunta.getRespuesta1(), texto(new int[] { R.id.txtBoton1, R.id.txtBoton2, R.id.txtBoton3 }[j.respuestaCorrecta - 1]));
		assertEquals("Nivel  0", texto(R.id.txtNivel));
		assertEquals(View.VISIBLE, j.findViewById(R.id.imgVida3).getVisibility());
		assertNotNull(((ImageView) j.findViewById(R.id.imagenPregunta)).getDrawable());
		assertTrue(registros().contains("screenName=/Pregunta") && registros().contains("label=Jugar_1vez"));
		responder(true);
		tocarRespuesta();
		// The closing brace of the logged map makes the label exactly Jugar, which sets it apart
		// from Jugar_1vez.
		assertTrue(registros().contains("label=Jugar}"));
	}

	@Test
	public void respuestaCorrectaSubeNivelYCada9AciertosIntersticial() {
		pulsar(R.id.botonJugar);
		// Each correct answer raises nivel by one. The "Nivel: 9" interstitial must not appear
		// before the ninth answer.
		for (int i = 1; i <= 9; i++) {
			assertFalse(registros().contains("label=Nivel: 9"));
			responder(true);
			assertEquals(i, j.nivel.intValue());
			tocarRespuesta();
		}
		assertTrue(registros().contains("screenName=/RespuestaOK"));
		assertTrue(registros().contains("action=Mostrar_OK, label=Nivel: 9"));
		// The split length minus one counts occurrences, so Mostrar_OK must appear exactly once.
		assertEquals(1, registros().split("action=Mostrar_OK").length - 1);
	}

	@Test
	public void respuestaIncorrectaQuitaVidasYAlFinalVuelveAlMenu() {
		pulsar(R.id.botonJugar);
		// One correct answer comes first, so that the game-over reset can be seen taking nivel
		// back to 0.
		responder(true);
		tocarRespuesta();
		// Lives go from 3 to 2 to 1, with icon 2 hidden at one life. The third wrong answer shows
		// the game-over image and resets vidas to 3 and nivel to 0 at once.
		responder(false);
		assertEquals(2, j.vidas.intValue());
		assertEquals(R.drawable.res_resp_incorrecta_es, imagen((ImageView) j.findViewById(R.id.imagenRespuesta)));
		tocarRespuesta();
		responder(false);
		tocarRespuesta();
		assertEquals(View.INVISIBLE, j.findViewById(R.id.imgVida2).getVisibility());
		responder(false);
		assertEquals(R.drawable.res_resp_finjuego_es, imagen((ImageView) j.findViewById(R.id.imagenRespuesta)));
		assertEquals(3, j.vidas.intValue());
		assertEquals(0, j.nivel.intValue());
		assertTrue(registros().contains("screenName=/RespuestaKOFinJuego") && registros().contains("action=Mostrar_OK, label=FinJuego"));
		tocarRespuesta();
		// Touching the game-over image brings the menu layout back.
		assertNotNull(j.findViewById(R.id.imagenInicioMenu));
	}

	@Test
	public void tocarLaRespuestaMuestraLaSiguientePregunta() {
		pulsar(R.id.botonJugar);
		responder(true);
		assertEquals(R.drawable.res_resp_correcta_es, imagen((ImageView) j.findViewById(R.id.imagenRespuesta)));
		tocarRespuesta();
		// The answer image is gone once the next question is shown.
		assertNull(j.findViewById(R.id.imagenRespuesta));
		assertEquals("Nivel  1", texto(R.id.txtNivel));
	}

	@Test
	public void cicloDeVida() {
		assertTrue(registros().contains("activityStart juego"));
		// Back must not finish the activity.
		j.onBackPressed();
		assertFalse(j.isFinishing());
		// Pausing must stop the menu music. After destroy, that player is STOPPED rather than
		// released to END.
		controlador.pause();
		assertFalse(reproductores.get(0).isPlaying());
		controlador.stop();
		assertTrue(registros().contains("activityStop juego"));
		controlador.destroy();
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(reproductores.get(0)).getState());
	}
}
