/*
 * Activity that only inflates the activity_youtube layout on creation, with no state or other
 * behaviour.
 */
package com.dorvivia.radio;

import android.app.Activity;
import android.os.Bundle;

import au.com.Valtetec.R;

public class Youtube extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_youtube);
  }
}
