/*
 * Publishes the Application as a static Context for ConfigManager and ServiceLocator. Reading it
 * before onCreate throws, since it is lateinit.
 */
package com.pelrizo.a

import android.app.Application
import android.content.Context

class CustomApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    companion object {
        lateinit var context: Context
    }
}
