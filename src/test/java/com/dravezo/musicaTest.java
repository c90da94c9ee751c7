/*
 * Checks the musica sound helper against Robolectric's ShadowMediaPlayer. It covers background
 * music, the correct and wrong sounds, pausing and stopping, that each new sound releases the
 * player it replaces, and that the helper stays silent when no media is registered. The players
 * are read straight from the instance's mediaPlayerFondo, mediaPlayerOK and mediaPlayerKO fields.
 */
package com.dravezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;

import com.learninggamesabc.quiz.animales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class musicaTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final musica m = new musica(context, R.raw.sonido_fondo, R.raw.sonido_acierto, R.raw.sonido_error);

	/** Da a ShadowMediaPlayer los tres sonidos, sin los que MediaPlayer.create devuelve null. */
	public static void conSonidos(Context context) {
		for (int raw : new int[] { R.raw.sonido_fondo, R.raw.sonido_acierto, R.raw.sonido_error })
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + raw), new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	@Test
	public void fondoAciertoYError() {
		conSonidos(context);
		m.startMusicaInicio();
		assertTrue(m.mediaPlayerFondo.isPlaying());
		// Starting the correct-answer sound must leave the background player STOPPED, not merely
		// paused.
		m.startSonidoOK();
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(m.mediaPlayerFondo).getState());
		assertTrue(m.mediaPlayerOK.isPlaying());
		m.startMusicaFondo();
		m.startSonidoKO();
		assertTrue(m.mediaPlayerKO.isPlaying());
		m.pause();
		// After pause(), neither effect sound is playing.
		assertFalse(m.mediaPlayerOK.isPlaying() || m.mediaPlayerKO.isPlaying());
		m.stop();
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(m.mediaPlayerKO).getState());
	}

	@Test
	public void cadaSonidoNuevoLiberaElAnterior() {
		conSonidos(context);
		m.startMusicaInicio();
		// References are kept before each replacement so that the loop below can require each
		// replaced player to be in END, the state a MediaPlayer enters after release().
		MediaPlayer fondo = m.mediaPlayerFondo;
		m.startMusicaFondo();
		m.startSonidoOK();
		MediaPlayer ok = m.mediaPlayerOK;
		m.startSonidoOK();
		m.startSonidoKO();
		MediaPlayer ko = m.mediaPlayerKO;
		m.startSonidoKO();
		for (MediaPlayer anterior : new MediaPlayer[] { fondo, ok, ko })
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(anterior).getState());
	}

	@Test
	public void sinSonidosSeQuedaEnSilencio() {
		// No media is registered here, so every call must cope with players that were never
		// created, and the background field stays null.
		m.startMusicaInicio();
		m.startSonidoOK();
		m.pause();
		m.stop();
		assertNull(m.mediaPlayerFondo);
	}
}
