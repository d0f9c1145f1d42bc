// Stand-in for React Native's Android runtime (see README).
package com.facebook.react.uimanager;

public interface ReactShadowNode<T extends ReactShadowNode<?>> {}
