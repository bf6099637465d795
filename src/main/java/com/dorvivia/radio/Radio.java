/*
 * Plays a network audio stream with one toggle button and a seek bar that moves only while audio
 * plays. A click with a network starts a MediaPlayerTask, which shows the loading layout and
 * prepares the shared player off the UI thread. When the task ends, it starts playback and the
 * seek-bar ticks; the next click pauses. The Handler reposts r every second while playing, and
 * onDestroy stops that loop and releases the player. Pressing back twice within PERIOD stops
 * playback and finishes.
 */
package com.dorvivia.radio;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import au.com.Valtetec.R;

import java.io.IOException;

public class Radio extends Activity {
  /**
   * This is the window in milliseconds within which a second back press exits.
   */
  private static final int PERIOD = 2000;
  SeekBar seekbar;
  ImageButton btnPlay;
  LinearLayout lytLoading;
  /**
   * This is a cosmetic seek-bar value, not a stream position: it rises by one each second up to
   * 60, then drops by 25 and climbs again, as in 60, 35, 36.
   */
  int progress = 0;
  /**
   * Static, so every Radio instance shares it; each onCreate assigns a new player and onDestroy
   * releases it.
   */
  private static MediaPlayer mp;
  private final Handler handler = new Handler();
  private long lastPressedTime;
  private final Runnable r = new Runnable() {
    @Override
    public void run() {
      updateSeekProgress();
    }
  };

  /**
   * A value of 1 means the next click starts playback, and 0 means it pauses.
   */
  int PLAY = 1;

  /**
   * Set once prepare succeeds; until then onPostExecute does not start the player.
   */
  boolean prepared;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_radio);

    seekbar = findViewById(R.id.seekbar);
    btnPlay = findViewById(R.id.btnPlay);

    lytLoading = findViewById(R.id.lytLoading);
    // The bar only displays activity, so the user cannot drag it.
    seekbar.setEnabled(false);
    mp = new MediaPlayer();

    // The button grows from its centre to 1.5 times its size over 500 ms, once on creation.
    ScaleAnimation animation = new ScaleAnimation(1f, 1.5f, 1f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    animation.setDuration(500);
    btnPlay.startAnimation(animation);
    btnPlay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // When offline, isConnect shows its own toast and the click changes nothing.
        if (isConnect()) {

          if (PLAY == 1) {
            btnPlay.setImageResource(R.drawable.ic_av_stop);
            PLAY = 0;
            // The icon switches to stop before the task finishes; if preparing fails,
            // onPostExecute switches it back.
            new MediaPlayerTask().execute();
          } else {
            btnPlay.setImageResource(R.drawable.ic_av_play);
            PLAY = 1;
            mp.pause();
          }
        }

      }
    });

    mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
      @Override
      public boolean onInfo(MediaPlayer mp, int what, int extra) {
        Log.d("INFO", "info" + what);
        // Returning false leaves the info unhandled; it is only logged.
        return false;
      }
    });

    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
      }
    });


  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removing a pending tick keeps r from querying the player after it is released below.
    handler.removeCallbacks(r);
    mp.release();
    prepared = false;
  }

  private void initializeMediaPlayer() {
    // prepare blocks until the stream is ready, which is why this runs from doInBackground. Errors
    // are only printed; a paused player is still prepared, so its failing repeat calls are harmless.
    try {
      mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mp.setDataSource("http://stream.example:8382/listen.mp3");
      mp.prepare();
      prepared = true;
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } catch (IllegalStateException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }

    mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
      @Override
      public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // The buffering percentage from 0 to 100 goes to the secondary track, behind the cosmetic
        // progress.
        seekbar.setSecondaryProgress(percent);
      }
    });

  }

  /**
   * Returns true only when Utils reports a network; otherwise it shows a toast and returns false.
   */
  boolean isConnect() {

    if (!Utils.isNetworkAvailable(this)) {
      Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
    } else
      return true;

    return false;
  }


  private void updateSeekProgress() {
    // Once playback pauses, nothing is reposted, so the loop ends by itself; onPostExecute
    // restarts it.
    if (mp.isPlaying()) {
      seekbar.setProgress(progress);

      if (progress < 60)
        progress++;
      else
        progress -= 25;
      handler.postDelayed(r, 1000);
    }
  }

  // * double press to exit activity *

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      switch (event.getAction()) {
        case KeyEvent.ACTION_DOWN:
          // For ACTION_DOWN, the event time equals the down time, so values compare directly:
          // presses at 10000 and 11500 ms give 1500 < 2000, which exits. With lastPressedTime
          // starting at 0, a first press lands in the else branch.
          if (event.getDownTime() - lastPressedTime < PERIOD) {
            mp.stop();
            btnPlay.setImageResource(R.drawable.ic_av_play);
            Toast.makeText(this, "Program Exiting", Toast.LENGTH_SHORT).show();

            finish();
          } else {
            Toast.makeText(getApplicationContext(), "Press again to exit.", Toast.LENGTH_SHORT).show();
            lastPressedTime = event.getEventTime();
          }
          // Both branches consume the back press, so the default back handling never runs for it.
          return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  public class MediaPlayerTask extends AsyncTask<Void, Void, Void> {

    /**
     * The constructor runs on the clicking UI thread, so the loading layout is shown there, and the
     * button is disabled until onPostExecute.
     */
    MediaPlayerTask() {
      if (!lytLoading.isShown())
        lytLoading.setVisibility(View.VISIBLE);
      btnPlay.setEnabled(false);
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
      initializeMediaPlayer();

      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);
      //hide the loading layout
      lytLoading.setVisibility(View.GONE);
      btnPlay.setEnabled(true);
      // If preparing failed, the button and PLAY are reset so the next click tries again.
      if (prepared) {
        mp.start();
        // Starts the ticking loop, which then reposts itself every second.
        updateSeekProgress();
      } else {
        btnPlay.setImageResource(R.drawable.ic_av_play);
        PLAY = 1;
      }
    }
  }

}
