/*
 * Sets up the application-wide React Native runtime from the bundled "index" entry module, with
 * Hermes, the new architecture and the autolinked packages plus the app's own
 * NativeModulesPackage. onCreate loads the native libraries before any React host uses them.
 */
package com.brarinor.gt.app

import android.app.Application
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader

class MainApplication : Application(), ReactApplication {

    private val reactNativeHost: ReactNativeHost =
        object : DefaultReactNativeHost(this) {

            override fun getPackages(): MutableList<ReactPackage> {
                // Autolinked packages come first, then the app's package is appended, so its
                // modules are registered alongside the linked ones.
                val packages = PackageList(this).packages
                packages.add(NativeModulesPackage())
                return packages
            }

            override fun getJSMainModuleName(): String = "index"

            // Developer support is off, so JS is loaded from the packaged bundle rather than a
            // development server.
            override fun getUseDeveloperSupport() = false

            override val isNewArchEnabled: Boolean = true
            override val isHermesEnabled: Boolean = true
        }

    override fun getReactNativeHost(): ReactNativeHost = reactNativeHost

    override fun getReactHost(): ReactHost =
        DefaultReactHost.getDefaultReactHost(applicationContext, reactNativeHost)

    override fun onCreate() {
        super.onCreate()
        // SoLoader must be initialised before the new-architecture entry point loads its native
        // libraries.
        SoLoader.init(this, OpenSourceMergedSoMapping)
        DefaultNewArchitectureEntryPoint.load()
    }
}
