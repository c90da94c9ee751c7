/*
 * Plays three kinds of sound, a background track, a success sound and a failure sound, each on its
 * own MediaPlayer built from the resource id given to the constructor. Starting the background
 * releases any previous background player and creates a new one at half volume. The success and
 * failure sounds first stop the background, then replace their own player and play at full volume.
 * pause and stop act on all three players. Every player call sits in its own try/catch that
 * discards exceptions, so calls on players not yet created do nothing.
 */
package com.dravezo;

import android.content.Context;
import android.media.MediaPlayer;

public class musica {

	//atributos
	MediaPlayer mediaPlayerFondo;
	MediaPlayer mediaPlayerOK;
	MediaPlayer mediaPlayerKO;
	
	Integer sonido_fondo=null;
	Integer sonido_ok=null;
	Integer sonido_ko=null;
	
	Context context;
	
	public musica(Context context, Integer s_fondo, Integer s_ok,
					Integer s_ko){
		
		this.context = context;
		this.sonido_fondo=s_fondo;
		this.sonido_ok = s_ok;
		this.sonido_ko = s_ko;
		
	}
	
	public void startMusicaInicio(){
		
		// On the first call the background player is still null; the exception is swallowed so the
		// creation below still runs.
		try{
			mediaPlayerFondo.stop();
			mediaPlayerFondo.release();
		}catch(Exception e){}
		
		try{
			mediaPlayerFondo = MediaPlayer.create(context, sonido_fondo);
			mediaPlayerFondo.setVolume(0.5f, 0.5f);
			mediaPlayerFondo.start();
		} catch (Exception e) {}
	}
	
	public void startMusicaFondo(){
	
		try{
			mediaPlayerFondo.stop();
			mediaPlayerFondo.release();
		}catch(Exception e){}

		try{
			mediaPlayerFondo = MediaPlayer.create(context, sonido_fondo);
			mediaPlayerFondo.setVolume(0.5f, 0.5f);
			mediaPlayerFondo.start();
		}catch(Exception e){}

	}
	
	public void startSonidoOK(){
		
		try{
			// The background player is only stopped here, not released; the next background start
			// releases it and creates a new one.
			mediaPlayerFondo.stop();
		}catch(Exception e){}

		try{
			mediaPlayerOK.release();
		}catch(Exception e){}

		try{			
			mediaPlayerOK = MediaPlayer.create(context, sonido_ok);
			mediaPlayerOK.setVolume(1.0f, 1.0f);
			mediaPlayerOK.start();			
		}catch(Exception e){}
	}

	public void startSonidoKO(){
		
		try{
			mediaPlayerFondo.stop();
		}catch(Exception e){}

		try{
			mediaPlayerKO.release();
		}catch(Exception e){}

		try{			
			mediaPlayerKO = MediaPlayer.create(context, sonido_ko);
			mediaPlayerKO.setVolume(1.0f, 1.0f);
			mediaPlayerKO.start();
		}catch(Exception e){}
	}
	
	/**
	 * Each player is paused in its own try, so a null or failing player does not keep the others
	 * from pausing.
	 */
	public void pause(){
		
		try{
			mediaPlayerFondo.pause();
		}catch(Exception e){}
		
		try{
			mediaPlayerOK.pause();
		}catch(Exception e){}
		
		try{
			mediaPlayerKO.pause();
		}catch(Exception e){}
	}

	
	public void stop(){
		
		try{
			mediaPlayerFondo.stop();
		}catch(Exception e){}
		
		try{
			mediaPlayerOK.stop();
		}catch(Exception e){}
		
		try{
			mediaPlayerKO.stop();
		}catch(Exception e){}
	}

	
}
