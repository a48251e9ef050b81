/*
 * Loads two sound clips into one static SoundPool that holds up to ten streams, and plays them by
 * sound ID.
 */
package com.lanrorex.habity.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.lanrorex.habity.R;

public class SoundPlayUtils {

    public static SoundPool mSoundPlayer = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
    public static Context mContext;

    public static SoundPlayUtils soundPlayUtils;

    public static SoundPlayUtils init(Context context){
        if(soundPlayUtils == null){
            soundPlayUtils = new SoundPlayUtils();
        }
        mContext = context;
        // Each call loads both clips into the shared pool again, even when the singleton already
        // exists.
        mSoundPlayer.load(mContext, R.raw.shilianchang,1);
        mSoundPlayer.load(mContext, R.raw.lotterdraw,2);
        return soundPlayUtils;
    }

    public static void play(int soundIndex){
        // soundIndex is used as the pool's sound ID. The clip plays at full left and right volume,
        // priority 0, with no loop and at normal rate.
        mSoundPlayer.play(soundIndex,1,1,0,0,1);
    }


}
