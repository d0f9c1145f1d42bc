// Stand-in for React Native's Android runtime (see README): one ReactHost per app.
package com.facebook.react.defaults;

import android.content.Context;
import com.facebook.react.ReactHost;
import com.facebook.react.ReactNativeHost;

public class DefaultReactHost {
  private static ReactHost reactHost;
  private static ReactNativeHost hostedBy;

  public static ReactHost getDefaultReactHost(Context context, ReactNativeHost reactNativeHost) {
    if (hostedBy != reactNativeHost) {
      reactHost = new ReactHost(context, reactNativeHost);
      hostedBy = reactNativeHost;
    }
    return reactHost;
  }
}
