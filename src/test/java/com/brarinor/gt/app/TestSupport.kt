package com.brarinor.gt.app

import com.facebook.react.ReactApplication
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Plays the JS side of a call: records how the promise was settled. */
class RecordingPromise : Promise {
    var resolved: Any? = null
    var rejectedCode: String? = null

    override fun resolve(value: Any?) {
        resolved = value
    }

    override fun reject(code: String, message: String?) {
        rejectedCode = code
    }
}

/** Starts the app as Android does: MainApplication from the manifest, then MainActivity, resumed. */
fun startApp(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

val MainActivity.reactContext: ReactApplicationContext
    get() = (application as ReactApplication).reactHost.currentReactContext
