/*
 * Exercises the banner and interstitial flow of publiAdmob and the ordering of the own-app
 * promotions by publiPropia, checking results through the layout and the EasyTracker log returned
 * by splashScreenTest.registros(). The ad calls run in the order setConfig, setConfigBanner, then
 * load and display. With the first setConfig argument false, no view is added and a disabled
 * message is logged instead.
 */
package com.dravezo;

import static com.quiz.splashScreenTest.registros;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * publiAdmob (banner e intersticial) y publiPropia (orden de las apps propias).
 */
@RunWith(RobolectricTestRunner.class)
public class publicidadTest {
	/**
	 * The activity is built without setup(), so none of its lifecycle methods run, and it only
	 * serves as a Context.
	 */
	private final Activity actividad = Robolectric.buildActivity(Activity.class).get();
	private final LinearLayout layout = new LinearLayout(actividad);

	@Test
	public void bannerEIntersticial() {
		publiAdmob publi = new publiAdmob(actividad, true);
		publi.setConfig(true, true, true);
		publi.setConfigBanner("banner", AdSize.SMART_BANNER, layout);
		publi.loadPubliAdmobBanner();
		// The banner must arrive as the first child of the layout given to setConfigBanner.
		assertTrue(layout.getChildAt(0) instanceof AdView);
		publi.loadPubliAdmobInter();
		assertTrue(publi.isLoadedPubliAdmobInter());
		// After being displayed at level 9, the interstitial must still report as loaded, and the
		// log must carry the level in its label.
		publi.displayPubliAdmobInter(9);
		assertTrue(publi.isLoadedPubliAdmobInter());
		String r = registros();
		assertTrue(r.contains("action=Cargar, label=PETICION OK") && r.contains("action=Cargar, label=LOAD OK"));
		assertTrue(r.contains("action=Mostrar_OK, label=Nivel: 9"));
	}

	@Test
	public void publicidadDesactivada() {
		publiAdmob publi = new publiAdmob(actividad, true);
		publi.setConfig(false, true, true);
		publi.setConfigBanner("banner", AdSize.SMART_BANNER, layout);
		publi.loadPubliAdmobBanner();
		publi.loadPubliAdmobInter();
		publi.displayPubliAdmobInter(9);
		assertEquals(0, layout.getChildCount());
		assertTrue(registros().contains("label=La publicidad está desactivada."));
		// Besides the disabled message, neither Mostrar_OK nor Mostrar_KO may be logged.
		assertFalse(registros().contains("Mostrar"));
	}

	private publiPropia propia(int[] orden) {
		// Tracking is off for these instances, and the lists are read only after
		// ordenarPubliPropia has run.
		publiPropia p = new publiPropia(actividad, new trackingGoogleAnalytics(actividad, false), 0, 0, orden);
		p.ordenarPubliPropia();
		return p;
	}

	@Test
	public void ordenDeLasAppsPropiasSinLaPropia() {
		// With the identity order, eight entries minus the running app's own package leave seven,
		// and index 1 pairs app_quiz_peces with its package.
		publiPropia p = propia(new int[] { 0, 1, 2, 3, 4, 5, 6, 7 });
		assertEquals(7, p.apps_pak.size());
		assertFalse(p.apps_pak.contains(actividad.getPackageName()));
		assertEquals("app_quiz_peces", p.apps_img.get(1));
		assertEquals("com.learninggamesabc.quiz.peces", p.apps_pak.get(1));
		String[] defecto = { "app_mates_penny", "app_mates_sumasdivertidas", "app_mates_restasdivertidas", "app_quiz_pulpobob", "app_mates_divertidas", "app_quiz_peces", "app_quiz_penny" };
		// A null order, one that is too short and one containing 8 (outside 0 to 7) must all give
		// the same default list. That list is not the identity order: the identity order puts
		// app_quiz_peces at index 1, the default at index 5.
		for (int[] malo : new int[][] { null, { 0, 1, 2 }, { 0, 1, 2, 3, 4, 5, 6, 8 } })
			assertEquals(Arrays.asList(defecto), propia(malo).apps_img);
	}
}
