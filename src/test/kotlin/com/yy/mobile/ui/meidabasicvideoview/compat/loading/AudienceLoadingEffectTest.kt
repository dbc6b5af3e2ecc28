/*
 * Checks the three loading effects on a 100×100 image inside a frame root under Robolectric.
 * SnapshotEffect loads the snapshot path asynchronously, lets a given drawable win, and paints the
 * root with the loading background when the path is null or empty. YYEffect puts the drawable, or
 * else the loading background, in the image itself, and NoEffect hides the image whatever it is
 * given.
 */
package com.yy.mobile.ui.meidabasicvideoview.compat.loading

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.yy.mobile.plugin.pluginunionlive.colorOf
import com.yy.mobile.plugin.pluginunionlive.idleUntil
import com.yy.mobile.plugin.pluginunionlive.solidPng

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AudienceLoadingEffectTest {

    /**
     * The colour that SnapshotEffect (on the root) and YYEffect (in the image) are expected to
     * show when there is nothing else to show.
     */
    private val loadingBackground = 0xFF333366.toInt()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val root = FrameLayout(activity)
    private val image = ImageView(activity)

    /**
     * The image is attached to a shown activity before any test runs, so the effects work on a
     * live view tree.
     */
    init {
        root.addView(image, FrameLayout.LayoutParams(100, 100))
        activity.setContentView(root)
    }

    @Test
    fun snapshotEffectShowsTheDrawableOrTheBlurredSnapshotOrTheBackground() {
        val effect = SnapshotEffect()
        val snapshot = solidPng(Color.BLUE).path
        effect.startLoading(root, image, snapshot, null)
        idleUntil { colorOf(image.drawable) == Color.BLUE }
        assertEquals(Color.BLUE, colorOf(image.drawable))
        assertNull(root.background)

        // the snapshot is in Glide's memory cache now, so loading it again would show at once
        val drawable = ColorDrawable(Color.GREEN)
        effect.startLoading(root, image, snapshot, drawable)
        // One idle pass lets any queued load finish, so the check below would catch a snapshot
        // that replaced the drawable.
        idleUntil { true }
        assertSame(drawable, image.drawable)

        // Null and the empty string both count as no snapshot. The root background is cleared each
        // round, so each case must set it on its own.
        for (empty in listOf("", null)) {
            root.background = null
            effect.startLoading(root, image, empty, null)
            assertEquals(loadingBackground, colorOf(root.background))
        }
        // Stopping hides the image but leaves the loading background on the root.
        effect.stopLoading(root, image, snapshot)
        assertEquals(View.GONE, image.visibility)
        assertEquals(loadingBackground, colorOf(root.background))
    }

    @Test
    fun yyEffectShowsTheDrawableElseTheLoadingBackground() {
        val effect = YYEffect()
        effect.startLoading(root, image, null, null)
        assertEquals(View.VISIBLE, image.visibility)
        assertEquals(loadingBackground, colorOf(image.drawable))
        effect.startLoading(root, image, null, ColorDrawable(Color.GREEN))
        assertEquals(Color.GREEN, colorOf(image.drawable))
        effect.stopLoading(root, image, null)
        assertEquals(View.GONE, image.visibility)
    }

    @Test
    fun noEffectKeepsTheLoadingImageHidden() {
        // Made visible first, so GONE afterwards shows that NoEffect hid it despite the snapshot
        // and drawable it was given.
        image.visibility = View.VISIBLE
        NoEffect().startLoading(root, image, solidPng(Color.BLUE).path, ColorDrawable(Color.GREEN))
        assertEquals(View.GONE, image.visibility)
        assertNull(image.drawable)
    }
}
