// Stand-in for React Native's Android runtime (see README): load() stands for loading the
// new-architecture native libraries, which needs SoLoader initialised first.
package com.facebook.react.defaults

import com.facebook.soloader.SoLoader

object DefaultNewArchitectureEntryPoint {
    var fabricEnabled: Boolean = false
        private set

    fun load() {
        check(SoLoader.isInitialized()) { "SoLoader.init must run before load()" }
        fabricEnabled = true
    }
}
