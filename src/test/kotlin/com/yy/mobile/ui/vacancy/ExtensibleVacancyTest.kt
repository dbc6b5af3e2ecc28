/*
 * Drives ExtensibleVacancyLayout end to end. Each test serves a JSON array of configs from a local
 * ConfigServer, points DefaultExtensibleConfig.CONFIG_URL at it, posts a channel-join event on
 * RxBus, and then reads which solid colour each of the layout's first three children shows. The
 * configs differ in position, showTarget and weight, so the colours reveal which configs a viewer
 * gets, in what order and how often they turn. PK events on the bus move the layer by its top
 * padding.
 */
package com.yy.mobile.ui.vacancy

import android.graphics.Color
import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.ImageView

import com.duowan.mobile.entlive.events.IPKClient_onPKStart_EventArgs
import com.duowan.mobile.entlive.events.IPKClient_onPKStop_EventArgs
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs
import com.yy.mobile.plugin.pluginunionlive.colorOf
import com.yy.mobile.plugin.pluginunionlive.idleUntil
import com.yy.mobile.plugin.pluginunionlive.solidPng
import com.yy.mobile.ui.vacancy.ui.ExtensibleVacancyLayout
import com.yymobile.core.channel.ChannelInfo
import com.yymobile.host.ConfigServer
import com.yymobile.host.HostCores

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExtensibleVacancyTest {

    /**
     * Registered afresh for every test instance, so any state a test sets here is what the layout
     * reads through CoreFactory.
     */
    private val cores = HostCores().register()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val servers = mutableListOf<ConfigServer>()

    /**
     * Builds one config entry. Its image is a solid PNG of the given colour, so the shown colour
     * identifies the config. timeConfig is spliced in as raw JSON and defaults to the literal
     * null.
     */
    private fun config(position: Int, showTarget: Int, weight: Int, color: Int, timeConfig: String = "null") =
        """{"position": $position, "showTarget": $showTarget, "weight": $weight, "imageUrl": "${solidPng(color).path}", "timeConfig": $timeConfig}"""

    /** Serves the configs, opens the vacancy layer in the room and joins the channel. */
    private fun room(isAudience: Boolean, vararg configs: String): ExtensibleVacancyLayout {
        val layout = ExtensibleVacancyLayout(activity.get(), isAudience)
        // Attached before the join is posted, because the bus does not keep events for observers
        // that come later.
        activity.get().setContentView(layout)
        join(*configs)
        return layout
    }

    private fun join(vararg configs: String) {
        // Each join starts a new server, which tearDown closes. The configs become one JSON array.
        DefaultExtensibleConfig.CONFIG_URL = ConfigServer(configs.joinToString(",", "[", "]")).also { servers.add(it) }.url
        RxBus.getDefault().post(IChannelLinkClient_onJoinChannelSuccess_EventArgs(ChannelInfo(1001)))
    }

    private fun shown(layout: ExtensibleVacancyLayout, position: Int): Int? {
        // Position n is child n-1. An invisible child counts as showing nothing.
        val image = layout.getChildAt(position - 1)
        return if (image.visibility == View.VISIBLE) colorOf((image as ImageView).drawable) else null
    }

    private fun assertShows(layout: ExtensibleVacancyLayout, position: Int, color: Int) {
        idleUntil { shown(layout, position) == color }
        assertEquals(color, shown(layout, position))
    }

    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @After
    fun tearDown() {
        activity.destroy()
        servers.forEach { it.close() }
        // Undoes the io scheduler override so it cannot reach other tests.
        RxJavaPlugins.reset()
    }

    @Test
    fun audienceSeesTheirConfigsByWeightTurningEveryTenSecondsAndPkMovesTheLayer() {
        val layout = room(true,
            config(1, 3, 5, Color.RED), config(1, 4, 9, Color.GREEN), config(1, 2, 7, Color.BLUE),
            config(3, 1, 8, Color.YELLOW), config(3, 3, 2, Color.CYAN))
        // Among the audience's configs (showTarget 3 and 4), the higher weight comes first: green
        // at 9. Blue and yellow are left out, and position 2 has no config.
        assertShows(layout, 1, Color.GREEN)
        assertShows(layout, 3, Color.CYAN)
        assertNull(shown(layout, 2))
        // each drawn image costs a frame on Robolectric's clock, so the ten seconds are checked to the second
        advance(9_000)
        assertEquals(Color.GREEN, shown(layout, 1))
        advance(1_000)
        assertShows(layout, 1, Color.RED)
        advance(10_000)
        // After red the turn goes back to green, while position 3, which holds only cyan, stays on
        // it.
        assertShows(layout, 1, Color.GREEN)
        assertShows(layout, 3, Color.CYAN)

        RxBus.getDefault().post(IPKClient_onPKStart_EventArgs())
        assertTrue(layout.paddingTop > 0)
        RxBus.getDefault().post(IPKClient_onPKStop_EventArgs())
        assertEquals(0, layout.paddingTop)
    }

    @Test
    fun anchorSideFollowingTheTopMicSeesSubscriberAndAnchorConfigsAtTheConfiguredTime() {
        cores.channelLink.currentTopMicId = 2002
        cores.subscribe.followedUids.add(2002)
        val time = """{"rightBottomShowTime": 3}"""
        val layout = room(false, config(3, 1, 4, Color.RED, time), config(3, 2, 3, Color.GREEN, time),
            config(3, 3, 2, Color.BLUE, time), config(3, 4, 1, Color.YELLOW, time))
        // showTargets 1 to 3 turn by descending weight every rightBottomShowTime seconds, then
        // wrap round to red. Yellow, with showTarget 4, never shows.
        for (color in listOf(Color.RED, Color.GREEN, Color.BLUE, Color.RED)) {
            assertShows(layout, 3, color)
            advance(3_000)
        }
    }

    @Test
    fun anUnchangedListIsNotDrawnAgain() {
        val first = config(1, 3, 2, Color.RED)
        val second = config(1, 3, 1, Color.GREEN)
        val layout = room(true, first, second)
        assertShows(layout, 1, Color.RED)
        advance(10_000)
        assertShows(layout, 1, Color.GREEN)
        // The same two configs come in another order, plus one for position 2. Position 2 fills
        // in, while position 1 keeps green instead of restarting at red.
        join(second, first, config(2, 3, 1, Color.BLUE))
        assertShows(layout, 2, Color.BLUE)
        assertEquals(Color.GREEN, shown(layout, 1))
    }

    @Test
    fun aFailedConfigRequestLeavesThePositionsEmpty() {
        // Runs the request on the calling thread, so the parse failure has already happened when
        // the looper is idled.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val layout = room(true, "not json")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(null, null, null), (1..3).map { shown(layout, it) })
    }
}
