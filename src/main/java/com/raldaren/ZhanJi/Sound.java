/*
 * Plays background music through a MediaPlayer and three short effects through a SoundPool keyed
 * by BAO_ZHA_1, BAO_ZHA_2 and ZI_DAN. Effects use one volume fixed at construction and are skipped
 * while the music plays. Pause stops the music and sets stopped; UnPause prepares and restarts it
 * only when that flag is set.
 */
package com.raldaren.ZhanJi;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;
import java.util.HashMap;

public class Sound {

	MediaPlayer player;
	SoundPool soundpool;
	HashMap<Integer, Integer> _soundPoolMap ;	
	static final int BAO_ZHA_1 = 2; 
	static final int BAO_ZHA_2 = 3;
	/**
	 * BGM is never put in the pool map; the music goes only through player.
	 */
	static final int BGM = 1;
	static final int ZI_DAN = 4;
	GameView _gv;
    AudioManager  mgr;
    float volume ;
    boolean stopped = false;
	
	public Sound(GameView gv)
	{
		_gv = gv;
		player = MediaPlayer.create(_gv._parent, R.raw.bgm);
				
		
		// At most 10 pool streams play at once.
		soundpool = new SoundPool(10, AudioManager.STREAM_MUSIC,100);
		_soundPoolMap=new HashMap<Integer, Integer>();
		_soundPoolMap.put(BAO_ZHA_1, soundpool.load(_gv._parent, R.raw.baozha1,1));
		_soundPoolMap.put(BAO_ZHA_2, soundpool.load(_gv._parent, R.raw.baozha2,1));
		_soundPoolMap.put(ZI_DAN, soundpool.load(_gv._parent, R.raw.zd,1));
		mgr=(AudioManager) _gv._parent.getSystemService(Context.AUDIO_SERVICE);
		// Volume is the music stream's current level over its maximum, e.g. 6 of 15 gives 0.4,
		// read once here, so later volume changes are not picked up.
		float streamVolumeCurrent=mgr.getStreamVolume(AudioManager.STREAM_MUSIC);    
        float streamVolumeMax=mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);    
        volume=streamVolumeCurrent/streamVolumeMax;  
	}
	
	private void playSound(int sound, int loop) {
		// While the music plays, every effect call is dropped.
		if(!player.isPlaying())
		{
			// Loop 0 plays the effect once; rate 1f is normal speed.
			soundpool.play(_soundPoolMap.get(sound), volume, volume, 1, loop, 1f);
		}
	} 
	public void PlayZiDan()
	{
		playSound(ZI_DAN, 0);
	}
	public void PlayBGM()
	{
		player.start();
	}
	public void PlayBaoZha1()
	{
		playSound(BAO_ZHA_1, 0);
	}
	
	public void PlayBaoZha2()
	{
		playSound(BAO_ZHA_2, 0);
	}
	
	public void Pause()
	{
		if(player.isPlaying())
		{
			// stop, not pause, is used, so UnPause prepares the player again before it starts.
			player.stop();
			stopped = true;
		}
	}
	public void UnPause()
	{
		if(stopped)
		{
			stopped = false;
			try
			{
				// A stopped player must be prepared before start; stopped is already cleared, so a
				// failed prepare is not retried by a later UnPause.
				player.prepare();
			}
			catch (IOException e)
			{
				e.printStackTrace();
				return;
			}
			player.start();
		}
	}
}
