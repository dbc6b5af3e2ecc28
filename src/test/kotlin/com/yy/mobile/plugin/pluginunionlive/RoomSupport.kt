package com.yy.mobile.plugin.pluginunionlive

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Looper

import org.robolectric.Shadows.shadowOf

import java.io.File

/** Runs the main looper until the condition holds, letting Rx io and Glide threads finish their work. */
fun idleUntil(condition: () -> Boolean) {
    // A 10 s deadline in nanoseconds; nanoTime is monotonic, unlike wall-clock time.
    val end = System.nanoTime() + 10_000_000_000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        // Returns on timeout without failing; the caller's output shows whatever state was
        // reached.
        if (condition() || System.nanoTime() > end) return
        // The sleep lets background threads finish their work before the main looper is run again.
        Thread.sleep(10)
    }
}

/** A small PNG file of one colour, for snapshots and vacancy images. */
fun solidPng(color: Int): File {
    val file = File.createTempFile("solid", ".png")
    file.deleteOnExit()
    // 4x4 is enough because colorOf reads only pixel (0, 0).
    val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(color)
    // PNG is lossless, so the quality argument is ignored and the colour is read back exactly.
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/** The colour a drawable shows at its top left corner, or null when there is none to show. */
fun colorOf(drawable: Drawable?): Int? = when (drawable) {
    is ColorDrawable -> drawable.color
    is BitmapDrawable -> drawable.bitmap.getPixel(0, 0)
    else -> null
}
