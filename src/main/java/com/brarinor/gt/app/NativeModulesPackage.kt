/*
 * Registers the app's own native modules with React Native: it supplies no view managers, and
 * creates the two branding modules, each bound to the given React context.
 */
package com.brarinor.gt.app

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

class NativeModulesPackage : ReactPackage {

    override fun createViewManagers(
        reactContext: ReactApplicationContext
    ): MutableList<ViewManager<View, ReactShadowNode<*>>> {
        return mutableListOf()
    }

    override fun createNativeModules(
        reactContext: ReactApplicationContext
    ): MutableList<NativeModule> {
        // A new instance of each module is created on every call, each holding the supplied
        // context.
        return mutableListOf(
            RNVisaSensoryBranding(reactContext),
            RNMastercardSonicBranding(reactContext)
        )
    }
}
