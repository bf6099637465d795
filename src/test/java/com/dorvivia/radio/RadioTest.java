/*
 * Drives the Radio tab's play button, progress bar and back-key exit against Robolectric's fake
 * media player. launch starts the app fresh for each test, and after that each test moves time
 * forward explicitly. The paused executor holds the stream-preparing background work until runAll,
 * and seconds advances the main looper's clock so timed updates fire. The player is read from
 * Radio's static field, so states such as PAUSED or END are checked on the same object that Radio
 * drives.
 */
package com.dorvivia.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import au.com.Valtetec.R;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RadioTest {
  /**
   * Registered media info and errors are keyed to this source, so it has to be the one Radio
   * plays.
   */
  private static final DataSource STREAM =
      DataSource.toDataSource("http://stream.example:8382/listen.mp3");
  /** Runs MediaPlayerTask's background work on its own thread when the test says so. */
  private final PausedExecutorService background = new PausedExecutorService();
  private DroidRadioActivity app;
  private Radio radio;

  @Before
  public void launch() throws Exception {
    // The stream's stand-in: the URL that Radio plays is a known source of an hour's audio.
    ShadowMediaPlayer.addMediaInfo(STREAM, new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    // This has to run before launch so that every AsyncTask the app starts lands in the paused
    // executor.
    ShadowPausedAsyncTask.overrideExecutor(background);
    app = Host.launch();
    // After launch the first tab is current, so the current child activity is the Radio instance.
    radio = (Radio) app.getLocalActivityManager().getCurrentActivity();
  }

  private MediaPlayer player() {
    return ReflectionHelpers.getStaticField(Radio.class, "mp");
  }

  private int icon() {
    // Reports the button's icon as the resource id that its drawable was created from, for example
    // ic_av_stop while playing.
    return shadowOf(radio.btnPlay.getDrawable()).getCreatedFromResId();
  }

  private void seconds(int n) {
    // Advances the main looper's clock by n seconds and runs every task that falls due in that
    // span.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
  }

  private void play() {
    radio.btnPlay.performClick();
    // Runs the queued preparation and then the main-thread callbacks it posted; without the idle,
    // the UI would still show loading.
    background.runAll();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void back() {
    long now = SystemClock.uptimeMillis();
    // Only the key-down event is sent, with equal down and event times.
    app.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
  }

  @Test
  public void tapPlaysThenPauses() {
    radio.btnPlay.performClick();
    assertEquals(R.drawable.ic_av_stop, icon());
    assertTrue(radio.lytLoading.isShown());
    // A second tap while the stream is still preparing must not reach the unprepared player.
    assertFalse(radio.btnPlay.isEnabled());

    background.runAll();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.GONE, radio.lytLoading.getVisibility());
    assertTrue(radio.btnPlay.isEnabled());
    assertTrue(player().isPlaying());
    // Two seconds of playback give progress 2, one step per second.
    seconds(2);
    assertEquals(2, radio.seekbar.getProgress());

    radio.btnPlay.performClick();
    assertEquals(R.drawable.ic_av_play, icon());
    assertEquals(State.PAUSED, shadowOf(player()).getState());
    // Three more seconds while paused leave progress at 2, so the ticking stops on pause.
    seconds(3);
    assertEquals(2, radio.seekbar.getProgress());
  }

  @Test
  public void unreachableStreamShowsPlayAgain() {
    // Makes this source fail with an IOException, so the background preparation ends in error.
    ShadowMediaPlayer.addException(STREAM, new IOException("unreachable"));
    play();
    // After the failure the UI is back at rest: loading hidden, play icon shown and the button
    // usable.
    assertEquals(View.GONE, radio.lytLoading.getVisibility());
    assertEquals(R.drawable.ic_av_play, icon());
    assertFalse(player().isPlaying());
    assertTrue(radio.btnPlay.isEnabled());
  }

  @Test
  public void offlineTapOnlyWarns() {
    ConnectivityManager cm = (ConnectivityManager) radio.getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(cm).setActiveNetworkInfo(null);
    radio.btnPlay.performClick();
    assertEquals(radio.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    assertEquals(R.drawable.ic_av_play, icon());
    // Offline, the tap queues no background work and the player never gets a source, so it stays
    // IDLE.
    assertFalse(background.hasQueuedTasks());
    assertEquals(State.IDLE, shadowOf(player()).getState());
  }

  @Test
  public void progressFallsBackBy25After60() {
    play();
    seconds(59);
    // Sampled once per second from second 59, the bar shows 59 and then 60. At second 61 it drops
    // by 25 to 35 and counts on from there.
    int[] expected = {59, 60, 35, 36};
    for (int value : expected) {
      assertEquals(value, radio.seekbar.getProgress());
      seconds(1);
    }
  }

  @Test
  public void bufferingSetsSecondaryProgress() {
    play();
    MediaPlayer.OnBufferingUpdateListener listener =
        ReflectionHelpers.getField(player(), "mOnBufferingUpdateListener");
    listener.onBufferingUpdate(player(), 40);
    assertEquals(40, radio.seekbar.getSecondaryProgress());
  }

  @Test
  public void doubleBackWithinTwoSecondsExits() {
    play();
    seconds(5);
    // The first press, at second 5, only warns.
    back();
    assertEquals("Press again to exit.", ShadowToast.getTextOfLatestToast());
    seconds(3);
    // This second press comes 3 seconds later, outside the two-second window, so the activity
    // keeps running.
    back();
    assertFalse(radio.isFinishing());

    seconds(1);
    // This press comes 1 second after the previous one, within two seconds. The app stops the
    // player, resets the icon and finishes.
    back();
    assertEquals("Program Exiting", ShadowToast.getTextOfLatestToast());
    assertEquals(State.STOPPED, shadowOf(player()).getState());
    assertEquals(R.drawable.ic_av_play, icon());
    assertTrue(radio.isFinishing());

    // The finishing host destroys its tabs; as on a device, a released player refuses isPlaying.
    shadowOf(player()).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
    // Destroying the tabs releases the player, and two seconds later its state is END.
    app.getLocalActivityManager().dispatchDestroy(true);
    seconds(2);
    assertEquals(State.END, shadowOf(player()).getState());
  }
}
