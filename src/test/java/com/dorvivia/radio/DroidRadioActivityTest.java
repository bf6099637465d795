/*
 * Checks the tabbed host activity as Host.launch starts it. The tests cover its four labelled
 * tabs, the Radio activity started in the first tab, the warning shown when offline, and how a tab
 * click starts that tab's activity. assertActiveTab is shared by two tests and reads each tab's
 * highlight from the drawable resource that its background was created from.
 */
package com.dorvivia.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import au.com.Valtetec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DroidRadioActivityTest {

  /**
   * Walks every tab: only index active may have a background built from tab_active, and all others
   * must come from tab_normal. The message names the failing tab's index.
   */
  static void assertActiveTab(TabHost tabhost, int active) {
    TabWidget tabs = tabhost.getTabWidget();
    for (int i = 0; i < tabs.getChildCount(); i++) {
      assertEquals("tab " + i, i == active ? R.drawable.tab_active : R.drawable.tab_normal,
          shadowOf(tabs.getChildAt(i).getBackground()).getCreatedFromResId());
    }
  }

  @Test
  public void launchBuildsFourTabsAndStartsRadio() throws Exception {
    DroidRadioActivity activity = Host.launch();
    TabHost tabhost = activity.getTabHost();
    TabWidget tabs = tabhost.getTabWidget();
    // Labels are compared in tab order, so reordering the tabs breaks this test even when the set
    // of labels is unchanged.
    String[] labels = {"Radio", "Audio", "Video", "About Us"};
    assertEquals(4, tabs.getChildCount());
    for (int i = 0; i < labels.length; i++) {
      assertEquals(labels[i], ((TextView) tabs.getChildAt(i).findViewById(android.R.id.title)).getText());
    }
    assertEquals(0, tabhost.getCurrentTab());
    assertActiveTab(tabhost, 0);
    // Tab content runs as a child activity, so the first tab's activity is found through the local
    // activity manager rather than the view tree.
    assertTrue(activity.getLocalActivityManager().getCurrentActivity() instanceof Radio);
    assertTrue(tabhost.getCurrentView().findViewById(R.id.btnPlay).isShown());
  }

  @Test
  public void offlineLaunchWarnsAndStillBuildsTabs() throws Exception {
    ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // Clearing the active network makes the connectivity check see null and report offline. It is
    // done before launch so that creation already sees it.
    shadowOf(cm).setActiveNetworkInfo(null);
    DroidRadioActivity activity = Host.launch();
    assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    // The warning does not stop setup, and all four tabs are still built.
    assertEquals(4, activity.getTabHost().getTabWidget().getChildCount());
  }

  @Test
  public void tabSwitchStartsTheTabsActivityAndMovesTheHighlight() throws Exception {
    DroidRadioActivity activity = Host.launch();
    TabHost tabhost = activity.getTabHost();
    // Clicking the third tab's indicator switches tabs as a user tap would, and the activity it
    // starts is Twitter.
    tabhost.getTabWidget().getChildAt(2).performClick();
    assertEquals(2, tabhost.getCurrentTab());
    Activity twitter = activity.getLocalActivityManager().getCurrentActivity();
    assertTrue(twitter instanceof Twitter);
    // The Twitter layout's root is the first child of the content frame and must show the twitter
    // string.
    TextView screen = (TextView) ((ViewGroup) twitter.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals(activity.getString(R.string.twitter), screen.getText());
    assertTrue(screen.isShown());
    assertActiveTab(tabhost, 2);
  }
}
