// Stand-in for React Native's Android runtime (see README): starts the application's ReactHost and
// makes the root view of the main component the activity's content.
package com.facebook.react;

import android.widget.FrameLayout;

public class ReactActivityDelegate {
  private final ReactActivity activity;
  private final String mainComponentName;

  public ReactActivityDelegate(ReactActivity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  private ReactHost getReactHost() {
    return ((ReactApplication) activity.getApplication()).getReactHost();
  }

  void onCreate() {
    getReactHost().start();
    // The root view that React would render the main component into.
    FrameLayout rootView = new FrameLayout(activity);
    rootView.setTag(mainComponentName);
    activity.setContentView(rootView);
  }

  void onResume() {
    getReactHost().onHostResume(activity);
  }

  void onDestroy() {
    getReactHost().onHostDestroy(activity);
  }
}
