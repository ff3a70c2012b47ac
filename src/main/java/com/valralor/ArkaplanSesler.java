/*
 * Background service that plays one looping track chosen by the oynatSOUND extra of each start
 * request, replacing any track already playing, and frees the player on destroy.
 */
package com.valralor;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;

import app.listeners.GameUtils;

public class ArkaplanSesler extends Service {
	public MediaPlayer player;

	@Override
	public final IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public final void onDestroy() {
		try {
	
			// releasePlayer stops the player before releasing it, since release frees it and must come last.
			releasePlayer();
	
		} catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
		}
	
		super.onDestroy();
	}
	
	/**
	 * Nulling player after release makes a second call, e.g. onDestroy after a switch case, do
	 * nothing.
	 */
	private void releasePlayer() {
		if (player != null) {
			if (player.isPlaying()) {
				player.stop();
			}
			player.release();
			player = null;
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		try {
			
			Bundle bnd = intent.getExtras();
			String oSound = (String) bnd.get("oynatSOUND");
	
	
			// Only "111", "222" and "333" replace the player; other codes leave playback as is. A
			// null intent or missing extra throws here and is logged.
			switch (oSound) {
			case "111":
				releasePlayer();
				player = MediaPlayer.create(this, R.raw.ses_kaynak1);
				player.setLooping(true);
				player.setVolume(70, 70);
				player.start();
				break;
			case "222":
				releasePlayer();
				player = MediaPlayer.create(this, R.raw.ses_kaynak2);
				player.setLooping(true);
				player.setVolume(70, 70);
				player.start();
				break;
			case "333":
				releasePlayer();
				player = MediaPlayer.create(this, R.raw.ses_kaynak3);
				player.setLooping(true);
				player.setVolume(70, 70);
				player.start();
				break;

			default:
				break;
			}
	
		} catch (Exception ex) {
			GameUtils.logError(ex.getMessage());
		}
	
		// START_STICKY lets the system recreate the service after a kill, possibly with a null
		// intent.
		return START_STICKY;
	}

}
