/*
 * Tests the splashScreen activity: the cover image chosen by locale, the timed switch to juego
 * with an interstitial logged, and that finishing early opens nothing. It also holds the static
 * helpers registros and imagen, which the other test classes import.
 */
package com.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.learninggamesabc.quiz.animales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * Arranque: la portada en el idioma, el intersticial y, a los 6 s, el menú de juego.
 */
@RunWith(RobolectricTestRunner.class)
public class splashScreenTest {

	/**
	 * Joins the message of each log entry under the EasyTracker tag, one per line. Robolectric
	 * clears ShadowLog between tests, so each test sees only its own entries.
	 */
	public static String registros() {
		StringBuilder s = new StringBuilder();
		for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("EasyTracker")) s.append(i.msg).append('\n');
		return s.toString();
	}

	/**
	 * Returns the resource id that the view's drawable was loaded from, for comparison with
	 * R.drawable values.
	 */
	public static int imagen(ImageView v) {
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	@Test
	@Config(qualifiers = "it")
	public void muestraPortadaYAbreElMenuALos6Segundos() {
		splashScreen splash = Robolectric.buildActivity(splashScreen.class).setup().get();
		assertEquals(R.drawable.res_portada_it, imagen((ImageView) splash.findViewById(R.id.imgLogo)));

		// The main looper is advanced by hand. At 5.9 s nothing has started, and after 0.2 s more,
		// 6.1 s in all, juego must have been launched and the splash must be finishing.
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		looper.idleFor(Duration.ofMillis(5900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		looper.idleFor(Duration.ofMillis(200));
		Intent abierto = shadowOf(splash).getNextStartedActivity();
		assertEquals(juego.class.getName(), abierto.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertTrue(registros().contains("action=Mostrar_OK, label=SplashScreen"));

		// The captured intent is passed to a new juego to show that the menu opens from it.
		juego j = Robolectric.buildActivity(juego.class, abierto).setup().get();
		assertNotNull(((ImageView) j.findViewById(R.id.imagenInicioMenu)).getDrawable());
	}

	@Test
	public void siSeSaleAntesDeTiempoNoAbreElJuego() {
		ActivityController<splashScreen> splash = Robolectric.buildActivity(splashScreen.class).setup();
		// Finishing and destroying before 6 s must drop the pending launch: after 6.1 s of idling,
		// no activity starts and no SplashScreen interstitial is logged.
		splash.get().finish();
		splash.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6100));
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
		assertFalse(registros().contains("label=SplashScreen"));
	}

	@Test
	@Config(qualifiers = "pt")
	public void portadaEnInglesSiNoHayIdioma() {
		splashScreen splash = Robolectric.buildActivity(splashScreen.class).setup().get();
		// Portuguese gets the English cover, just as getIdiomaDispositivo maps pt to en in
		// utilsComunTest.
		assertEquals(R.drawable.res_portada_en, imagen((ImageView) splash.findViewById(R.id.imgLogo)));
	}
}
