// Stand-in for React Native's Android runtime (see README): the app has no view managers.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View, C extends ReactShadowNode<?>> {}
