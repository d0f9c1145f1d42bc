// Stand-in for React Native's Android runtime (see README). It runs no JS: starting it builds the
// ReactApplicationContext and registers the native modules of the host's packages under their names.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

public class ReactHost {
  private final Context context;
  private final ReactNativeHost reactNativeHost;
  private ReactApplicationContext reactContext;

  public ReactHost(Context context, ReactNativeHost reactNativeHost) {
    this.context = context;
    this.reactNativeHost = reactNativeHost;
  }

  public ReactApplicationContext getCurrentReactContext() {
    return reactContext;
  }

  public void start() {
    if (reactContext != null) {
      return;
    }
    reactContext = new ReactApplicationContext(context);
    for (ReactPackage reactPackage : reactNativeHost.getPackages()) {
      for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
        reactContext.addNativeModule(module);
      }
    }
  }

  public void onHostResume(Activity activity) {
    reactContext.onHostResume(activity);
  }

  public void onHostDestroy(Activity activity) {
    reactContext.onHostDestroy(activity);
  }
}
