/*
 * Checks two parts of the OPPO audience room under Robolectric: the video top margin setter, and
 * OppoAudienceContainerConfig's init, video bundle, presenter factory and uninit.
 */
package com.yy.mobile.ui.basicchanneltemplate

import android.os.Bundle

import com.duowan.mobile.basemedia.watchlive.template.generate.TrunkContainerConfig
import com.yy.datacenter.LiveRoomDataCenter
import com.yy.mobile.ui.basicchanneltemplate.container.config.OppoAudienceContainerConfig
import com.yy.mobile.ui.basicchanneltemplate.presenter.OppoComponentPresenter
import com.yy.mobile.ui.meidabasicvideoview.compat.mixlayout.layoutparser.VideoLayoutConstants
import com.yymobile.host.HostCores

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveRoomLayoutTest {

    @Test
    fun videoMarginTopKeepsNegativeValuesOut() {
        // Setting 200 first gives a known value, so a -1 that left it alone is told apart from one
        // that changed it.
        VideoLayoutConstants.setVideoMarginTopDp(200)
        VideoLayoutConstants.setVideoMarginTopDp(-1)
        assertEquals(200, VideoLayoutConstants.DEFAULT_VIDEO_TOP)
        // Zero is accepted, so only values below zero are kept out.
        VideoLayoutConstants.setVideoMarginTopDp(0)
        assertEquals(0, VideoLayoutConstants.DEFAULT_VIDEO_TOP)
    }

    @Test
    fun containerConfigMarksTheTemplateAndCompletesTheVideoBundle() {
        // Registered before onInit so the reward core it notifies is the one whose count of 1 is
        // read.
        val cores = HostCores().register()
        val trunk = TrunkContainerConfig(Bundle().apply { putString("channel_screenshot_url", "http://127.0.0.1/shot.jpg") })
        val config = OppoAudienceContainerConfig(trunk)

        config.onInit(trunk.arguments)
        assertEquals("entertainment", LiveRoomDataCenter.currentTemplateId)
        assertEquals(1, cores.reward.templateInitCount)
        val bundle = config.initAudienceVideoViewFragment()
        // The screenshot URL passes through from the trunk arguments, while the controller path is
        // added by the config.
        assertEquals("http://127.0.0.1/shot.jpg", bundle.getString("channel_screenshot_url"))
        assertEquals("/MeipaiSecondVideo/UserInfo/Meipai", bundle.getString("channel_second_video_controller"))
        // assertSame requires the very Factory object, not an equal one.
        assertSame(OppoComponentPresenter.Factory, config.getDLContainerPresenter())
        config.onUnInit()
        assertEquals("", LiveRoomDataCenter.currentTemplateId)
    }
}
