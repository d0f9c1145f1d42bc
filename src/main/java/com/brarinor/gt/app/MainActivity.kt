/*
 * Hosts the React Native UI in one activity that renders the JS component registered as
 * "BrariNorApp", installing the boot splash theme first and creating its delegate with Fabric
 * enabled or disabled by the new-architecture entry point flag.
 */
package com.brarinor.gt.app

import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.zoontek.rnbootsplash.RNBootSplash

class MainActivity : ReactActivity() {

  override fun getMainComponentName(): String = "BrariNorApp"

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate so the boot splash theme is applied before React Native builds
    // the activity's content.
    RNBootSplash.init(this, R.style.BootTheme)

    super.onCreate(savedInstanceState)
  }

  override fun createReactActivityDelegate(): ReactActivityDelegate =
    DefaultReactActivityDelegate(this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled)
}
