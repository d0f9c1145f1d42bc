// Stand-in for react-native-bootsplash, whose Android code builds only against React Native's
// Android library and AppCompat, neither served here (see README): the boot theme's window
// background is the splash, shown before the activity's content.
package com.zoontek.rnbootsplash;

import android.app.Activity;

public class RNBootSplash {
  public static void init(Activity activity, int themeResId) {
    activity.setTheme(themeResId);
  }
}
