/*
 * Holds one shared SoundPool with up to ten streams, loads two raw sounds into it and plays them
 * by sound ID.
 */
package app.ui;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.lanrorex.habity.R;

public class SoundPlayer {
    //SoundPool maxStreams=10

    public static SoundPool soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
    public static Context context;


    public static SoundPlayer instance = null;

    /**
     * Every call loads both sounds again, even when the instance already exists, and so adds new
     * sound IDs.
     */
    public static SoundPlayer init(Context con) {
        if (instance == null) {
            instance = new SoundPlayer();
        }

        context = con;

        soundPool.load(context, R.raw.shilianchang, 1);
        soundPool.load(context, R.raw.lotterdraw, 2);

        return instance;
    }

    /**
     * index must be a sound ID from SoundPool.load; plays once at full volume and normal rate, and
     * is silent until loading finishes.
     */
    public static void playSound(int index) {
        soundPool.play(index, 1, 1, 0, 0, 1);
    }

}
