/*
 * Checks installation by asking PackageManager for the package and turning NameNotFoundException
 * into false; any other exception propagates.
 */
package com.pelrizo.app.utils

import android.content.Context
import android.content.pm.PackageManager

object ApkInstallChecker {
    fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (_: PackageManager.NameNotFoundException) {
        false
    }
}
