/*
 * Lets the tests launch the app's entry activity under Robolectric with the framework's tab code
 * in charge. The empty shadow classes declare no @Implementation methods, so calls on TabHost,
 * TabSpec and TabActivity reach framework code. NoSandbox answers false to the SDK-sandbox check,
 * so activity intents are never routed that way. launch resolves the launcher class from the
 * manifest and builds it through its full start-up.
 */
package com.dorvivia.radio;

import android.app.Application;
import android.app.TabActivity;
import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test host: lets the real TabHost, TabSpec and TabActivity run (Robolectric's own shadows fake
 * them), so the tabs' activities start for real. The shadows are named in robolectric.properties.
 */
public final class Host {

  @Implements(TabHost.class)
  public static class RealTabHost extends ShadowViewGroup {}

  @Implements(TabHost.TabSpec.class)
  public static class RealTabSpec {}

  @Implements(TabActivity.class)
  public static class RealTabActivity extends ShadowActivity {}

  @Implements(SdkSandboxActivityAuthority.class)
  public static class NoSandbox {
    /**
     * Answering false for every intent keeps the activities that the tabs start on the ordinary
     * activity path.
     */
    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
      return false;
    }
  }

  /** Starts the manifest's launcher activity, as the device's launcher does. */
  static DroidRadioActivity launch() throws ClassNotFoundException {
    Application app = RuntimeEnvironment.getApplication();
    // Overwrites the activity thread's private system context with the application's base context,
    // before the launcher lookup and the build below.
    ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mSystemContext",
        app.getBaseContext());
    Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // The class comes by name from the manifest's launch intent, so renaming the entry activity
    // needs no test change. asSubclass throws ClassCastException if that class is not a
    // DroidRadioActivity.
    Class<? extends DroidRadioActivity> type = Class.forName(launcher.getComponent().getClassName())
        .asSubclass(DroidRadioActivity.class);
    // setup drives create, start, resume and visible, so the tabs and the first tab's activity
    // exist when this returns.
    return Robolectric.buildActivity(type, launcher).setup().get();
  }
}
