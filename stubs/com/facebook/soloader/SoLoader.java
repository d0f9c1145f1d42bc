// Stand-in for SoLoader, which comes with React Native's Android runtime (see README): there are no
// native libraries to load on the JVM, so init records that it ran.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
  private static boolean initialized;

  public static void init(Context context, Object externalSoMapping) {
    initialized = true;
  }

  public static boolean isInitialized() {
    return initialized;
  }
}
