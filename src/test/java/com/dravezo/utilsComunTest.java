/*
 * Checks the language that utilsComun picks from the default Locale, and its image lookups from
 * assets and from drawable resources with an English fallback.
 */
package com.dravezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.learninggamesabc.quiz.animales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class utilsComunTest {
	private final utilsComun utils = new utilsComun(RuntimeEnvironment.getApplication());

	@Test
	public void idiomaImagenesDeAssetsYDeRecursos() {
		// The arrays are paired by index: pt is the one listed language mapped to en, and en maps
		// to itself.
		String[] idiomas = { "es", "it", "fr", "de", "pt", "en" };
		String[] esperados = { "es", "it", "fr", "de", "en", "en" };
		for (int i = 0; i < idiomas.length; i++) {
			// The result follows the JVM-wide default locale set here.
			Locale.setDefault(new Locale(idiomas[i]));
			assertEquals(esperados[i], utils.getIdiomaDispositivo());
		}
		assertNotNull(utils.getImagenAssets("inicio"));
		assertNull(utils.getImagenAssets("no_existe"));
		// The resource name is the prefix plus the language. de falls back to the _en image, and
		// an unknown prefix gives null.
		assertEquals(R.drawable.res_resp_finjuego_it, shadowOf(utils.getImagenRes("res_resp_finjuego_", "it")).getCreatedFromResId());
		assertEquals(R.drawable.res_resp_finjuego_en, shadowOf(utils.getImagenRes("res_resp_finjuego_", "de")).getCreatedFromResId());
		assertNull(utils.getImagenRes("no_existe_", "es"));
	}
}
