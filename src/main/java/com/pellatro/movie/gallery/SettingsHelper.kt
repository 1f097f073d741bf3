/*
 * Groups a stateless settings shortcut on an object, so callers need no instance.
 */
package com.pellatro.movie.gallery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object SettingsHelper {
    /**
     * Opens this app's page of the system settings, where the user can allow notifications.
     */
    fun openSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // package:<name> is the form that tells the details screen which app to show.
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }
}
