/*
 * Checks what trackingGoogleAnalytics sends through EasyTracker, read back with registros(). It
 * covers screen views, button-click labels, interstitial labels chosen by level, and that a
 * tracker built with false sends nothing.
 */
package com.dravezo;

import static com.quiz.splashScreenTest.registros;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class trackingGoogleAnalyticsTest {
	private final Activity actividad = Robolectric.buildActivity(Activity.class).get();

	@Test
	public void pantallasYEventos() {
		trackingGoogleAnalytics ga = new trackingGoogleAnalytics(actividad, true);
		ga.start();
		ga.pantallaRespuestaKO();
		// Button 2 gives the label Respuesta2, while an unexpected number such as 7 gives NPI
		// rather than Respuesta7.
		ga.clickBotonRespuesta(2);
		ga.clickBotonRespuesta(7);
		String r = registros();
		assertTrue(r.contains("activityStart Activity"));
		assertTrue(r.contains("hitType=appview, screenName=/RespuestaKO"));
		assertTrue(r.contains("category=Juego, action=Click, label=Respuesta2"));
		assertTrue(r.contains("category=Juego, action=Click, label=NPI"));
	}

	@Test
	public void etiquetasDelIntersticialSegunNivel() {
		trackingGoogleAnalytics ga = new trackingGoogleAnalytics(actividad, true);
		// The level chooses the label: -1 gives SplashScreen, 0 gives FinJuego, and 4 and 18 give
		// "Nivel: 4" and "Nivel: 18". The boolean chooses between Mostrar_OK and Mostrar_KO.
		ga.displayAdmobInter(true, -1);
		ga.displayAdmobInter(false, 0);
		ga.displayAdmobInter(true, 4);
		ga.displayAdmobInter(false, 18);
		String r = registros();
		assertTrue(r.contains("action=Mostrar_OK, label=SplashScreen"));
		assertTrue(r.contains("action=Mostrar_KO, label=FinJuego"));
		assertTrue(r.contains("action=Mostrar_OK, label=Nivel: 4"));
		assertTrue(r.contains("action=Mostrar_KO, label=Nivel: 18"));
	}

	@Test
	public void desactivadoNoEnviaNada() {
		trackingGoogleAnalytics ga = new trackingGoogleAnalytics(actividad, false);
		ga.start();
		ga.pantallaMenu();
		ga.displayAdmobInter(true, 4);
		ga.stop();
		// The empty log shows that even start and stop write nothing when the flag is false.
		assertEquals("", registros());
	}
}
