// Stand-in for React Native's SoLoader.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
  // No native libraries to load here.
  public static void init(Context context, boolean nativeExopackage) {}
}
