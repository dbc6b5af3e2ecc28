// Stand-in for the host app's activity check.
package com.yy.mobile.ui.utils

import android.app.Activity

object ActivityCheckerUtils {
    fun isActivityValid(activity: Activity?) = activity != null && !activity.isFinishing && !activity.isDestroyed
}
