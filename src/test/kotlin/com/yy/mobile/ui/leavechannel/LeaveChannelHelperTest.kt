/*
 * Tests when leaving a room shows the LeaveChannelTipComponent dialog. Each test puts the user in
 * channel 1001 with anchor 2002 on the top mic, lets main looper time pass and calls
 * onLeaveChannel; leaveShowsTip then checks that a shown tip and a left room exclude each other. A
 * logged-in user who stays six minutes without following the anchor gets the tip; not logged in, a
 * five-minute stay, an official channel or a followed anchor each leave at once.
 */
package com.yy.mobile.ui.leavechannel

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.support.v4.app.FragmentActivity

import com.yy.mobile.RxBus
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.main.events.ISubscribeClient_onSubscribeResult_EventArgs
import com.yymobile.core.channel.ChannelInfo
import com.yymobile.core.channel.ChannelState
import com.yymobile.host.HostCores

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.yy.mobile.ui.leavechannel"])
class LeaveChannelHelperTest {

    /**
     * JUnit makes a new instance per test method, so these are rebuilt for each test.
     */
    private val cores = HostCores().register()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val helper = LeaveChannelHelper()

    /** Joins channel 1001 with anchor 2002 on the top mic, logged in or not, then stays for the given time. */
    private fun stayInRoom(stay: Duration = Duration.ofMinutes(6), loggedIn: Boolean = true) {
        // Login is set before onInit so the helper sees it from the start.
        LoginUtil.logined = loggedIn
        cores.channelLink.channelState = ChannelState.In_Channel
        cores.channelLink.currentChannelInfo = ChannelInfo(1001)
        cores.channelLink.currentTopMicId = 2002
        helper.onInit()
        // idleFor advances the looper's clock, so timers posted up to that delay run without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(stay)
    }

    /** Whether leaving showed the tip; otherwise the room must have been left. */
    private fun leaveShowsTip(): Boolean {
        helper.onLeaveChannel(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val tip = ShadowDialog.getLatestDialog()?.isShowing == true
        // A tip keeps the activity open and the channel In_Channel; no tip means finished and
        // No_Channel.
        assertEquals(!tip, activity.isFinishing)
        assertEquals(if (tip) ChannelState.In_Channel else ChannelState.No_Channel, cores.channelLink.channelState)
        return tip
    }

    @After
    fun tearDown() {
        // Resets the helper and the static login flag so neither leaks into the next test.
        helper.onUnInit()
        LoginUtil.logined = false
    }

    @Test
    fun tipShowsForAnUnfollowedAnchorAndItsLeaveButtonLeaves() {
        stayInRoom()
        assertTrue(leaveShowsTip())

        val tip = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button runs leaveChannel, whose brightness cache of -1 shows it ran.
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-1, cores.basicFunction.brightnessCache)
        assertEquals(ChannelState.No_Channel, cores.channelLink.channelState)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tipStaysTheRoomButtonKeepsTheUserIn() {
        stayInRoom()
        assertTrue(leaveShowsTip())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ChannelState.In_Channel, cores.channelLink.channelState)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun notLoggedInLeavesAtOnce() {
        stayInRoom(loggedIn = false)
        assertFalse(leaveShowsTip())
    }

    @Test
    fun fiveMinutesOrLessLeavesAtOnce() {
        // A five-minute stay is too short for the tip; the six minutes in the other tests is long
        // enough.
        stayInRoom(Duration.ofMinutes(5))
        assertFalse(leaveShowsTip())
    }

    @Test
    fun officialChannelLeavesAtOnce() {
        // Marks 1001 as an official top channel before joining.
        cores.officialInfo.officialTopSids.add(1001)
        stayInRoom()
        assertFalse(leaveShowsTip())
    }

    @Test
    fun followedAnchorLeavesAtOnce() {
        cores.subscribe.followedUids.add(2002)
        stayInRoom()
        assertFalse(leaveShowsTip())
    }

    @Test
    fun subscribeResultCountsOnlyForTheTopMicAnchor() {
        stayInRoom()
        // A follow result for another uid leaves the tip in place.
        RxBus.getDefault().post(ISubscribeClient_onSubscribeResult_EventArgs(3003, true))
        assertTrue(leaveShowsTip())
        // Dismissed so the next check sees whether a new tip shows, not this one.
        ShadowDialog.getLatestDialog().dismiss()
        // Only a follow of top mic anchor 2002 lets the next leave skip the tip.
        RxBus.getDefault().post(ISubscribeClient_onSubscribeResult_EventArgs(2002, true))
        assertFalse(leaveShowsTip())
    }
}
