/*
 * Builds a four-tab screen where each tab hosts its own activity, and warns with a toast when no
 * network is available. onCreate adds the tabs, paints every tab indicator with the normal
 * background, then marks the first one as active. onTabChanged repeats that repaint on each
 * switch, so only the current tab shows the active background.
 */
package com.dorvivia.radio;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;
import android.widget.Toast;

import au.com.Valtetec.R;

public class DroidRadioActivity extends TabActivity
implements TabHost.OnTabChangeListener {
    TabHost tabhost;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_droidradio);
        tabhost = getTabHost();
        // The warning only shows a toast; the tabs are still built offline, and Radio checks the
        // network again before playing.
        if (!Utils.isNetworkAvailable(this)) {
             Toast.makeText(this,getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
          }
       tabhost.setOnTabChangedListener(this);
        TabHost.TabSpec ts = tabhost.newTabSpec("tabRadio");
        ts.setIndicator("Radio", getResources().getDrawable(R.drawable.ic_tab_radio));
        ts.setContent(new Intent().setClass(this, Radio.class));
        tabhost.addTab(ts);

        ts = tabhost.newTabSpec("tabFacebook");
        ts.setIndicator("Audio", getResources().getDrawable(R.drawable.ic_tab_facebook));
        ts.setContent(new Intent().setClass(this, Facebook.class));
        tabhost.addTab(ts);

        ts = tabhost.newTabSpec("tabTwitter");
        ts.setIndicator("Video", getResources().getDrawable(R.drawable.ic_tab_twitter));
        ts.setContent(new Intent().setClass(this, Twitter.class));
        tabhost.addTab(ts);

        ts = tabhost.newTabSpec("tabYoutube");
        ts.setIndicator("About Us", getResources().getDrawable(R.drawable.ic_tab_youtube));
        ts.setContent(new Intent().setClass(this, Youtube.class));
        tabhost.addTab(ts);

      // This runs after all four tabs exist, so every indicator view gets the normal background.
      for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
        tabhost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_normal));
      }
        tabhost.setCurrentTab(0);
        // This comes after the loop, which would otherwise reset the first tab to the normal
        // background.
        tabhost.getTabWidget().getChildAt(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_active));

    }


  @Override
  public void onTabChanged(String tabId) {
    for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
      tabhost.getTabWidget().getChildAt(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_normal));
    }
    // getCurrentTab already holds the new index when this callback runs, so that tab's indicator
    // gets the active background.
    tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_active));
  }


}
