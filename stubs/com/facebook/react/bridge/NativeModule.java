// Stand-in for React Native's Android runtime (see README).
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();
}
