// Stand-in for React Native's Android runtime, which no registry here serves (see README): the
// application side that hands its hosts to React Native.
package com.facebook.react;

public interface ReactApplication {
  ReactNativeHost getReactNativeHost();

  ReactHost getReactHost();
}
