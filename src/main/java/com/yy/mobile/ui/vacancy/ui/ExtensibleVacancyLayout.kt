/*
 * Draws the vacancy layer as a FrameLayout holding three hidden 60 dp ImageViews, kept by position
 * in a SparseArray. Attaching to the window starts the presenter; detaching stops it and removes
 * every posted rotation. The presenter calls fillVacancy per position, which loads each config's
 * image with Glide in turn and reposts itself every intervalMs while the list has more than one
 * entry. The two padding calls shift the whole layer down or back.
 */
package com.yy.mobile.ui.vacancy.ui

import android.content.Context
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.yy.mobile.ui.vacancy.model.ExtensibleConfig
import com.yy.mobile.ui.vacancy.presenter.ExtensibleVacancyPresenter

/**
 * The live room's vacancy layer: one image per position (1 left top, 2 right top, 3 right bottom),
 * each turning through its configs.
 */
class ExtensibleVacancyLayout(context: Context, isAudience: Boolean) : FrameLayout(context), ExtensibleVacancyUi {

    private val presenter = ExtensibleVacancyPresenter(this, isAudience)
    private val vacancies = SparseArray<ImageView>()
    /**
     * The current rotation Runnable per position, kept so fillVacancy and onDetachedFromWindow can
     * remove it from the view's message queue.
     */
    private val rotations = SparseArray<Runnable>()
    private val density = resources.displayMetrics.density

    init {
        addVacancy(1, Gravity.START or Gravity.TOP)
        addVacancy(2, Gravity.END or Gravity.TOP)
        addVacancy(3, Gravity.END or Gravity.BOTTOM)
    }

    private fun addVacancy(pos: Int, gravity: Int) {
        // 60 dp in pixels, e.g. 150 at density 2.5.
        val size = (60 * density).toInt()
        val imageView = ImageView(context)
        imageView.visibility = View.GONE
        addView(imageView, LayoutParams(size, size, gravity))
        vacancies.put(pos, imageView)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.onCreate()
    }

    override fun onDetachedFromWindow() {
        presenter.onDestroy()
        // Without this a posted rotation would keep loading images into a detached view.
        for (i in 0 until rotations.size()) {
            removeCallbacks(rotations.valueAt(i))
        }
        super.onDetachedFromWindow()
    }

    override fun fillVacancy(pos: Int, configs: List<ExtensibleConfig>, intervalMs: Long) {
        val imageView = vacancies.get(pos)
        // Cancels the rotation from any earlier call for this position so two never alternate on
        // one view.
        removeCallbacks(rotations.get(pos))
        if (configs.isEmpty()) {
            // Clearing the Glide target stops any pending load from filling the hidden view later.
            Glide.with(this).clear(imageView)
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE
        var index = 0
        val rotation = object : Runnable {
            override fun run() {
                Glide.with(this@ExtensibleVacancyLayout).load(configs[index].imageUrl).into(imageView)
                // Wraps around: with three configs the index runs 0, 1, 2, 0.
                index = (index + 1) % configs.size
                // A single config is loaded once and never reposted.
                if (configs.size > 1) {
                    postDelayed(this, intervalMs)
                }
            }
        }
        rotations.put(pos, rotation)
        // The first image is loaded at once; later ones follow after intervalMs each.
        rotation.run()
    }

    // 连麦/PK时整层下移,让出顶部的PK条
    override fun changeVacancyLayoutToLianMai() {
        // 100 dp of top padding, e.g. 300 px at density 3, moves all three positions down
        // together.
        setPadding(0, (100 * density).toInt(), 0, 0)
    }

    override fun changeVacancyLayoutToNormal() {
        setPadding(0, 0, 0, 0)
    }
}
