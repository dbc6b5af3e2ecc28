/*
 * Runs the plug-in as a host would inside one Robolectric test and prints what each step yields
 * instead of asserting. It picks a flavor from the flavor system property, registers the host
 * cores and builds one activity that later steps reuse. It then prints the actual for ten expect
 * types and their answers, and exercises the video top margin, the OPPO audience container config,
 * the loading effect, the vacancy layer fed by a local config server and the leave-channel tip.
 * Steps share global state such as Spdt's flavor, the cores, RxBus and login, so their order
 * matters.
 */
package com.yy.mobile.plugin.pluginunionlive

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.duowan.mobile.basemedia.watchlive.template.generate.TrunkContainerConfig
import com.duowan.mobile.entlive.events.IPKClient_onPKStart_EventArgs
import com.duowan.mobile.entlive.events.IPKClient_onPKStop_EventArgs
import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.annotation.SpdtFlavor
import com.yy.datacenter.LiveRoomDataCenter
import com.yy.live.helper.SpdtDialogStyle
import com.yy.mobile.RxBus
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs
import com.yy.mobile.plugin.main.events.ISubscribeClient_onSubscribeResult_EventArgs
import com.yy.mobile.ui.anchorInfoCard.UserInfoViewFactory
import com.yy.mobile.ui.basicchanneltemplate.container.config.OppoAudienceContainerConfig
import com.yy.mobile.ui.chatemotion.SpdtSendMessage
import com.yy.mobile.ui.leavechannel.LeaveChannelHelper
import com.yy.mobile.ui.meidabasicvideoview.compat.loading.AudienceLoadingEffect
import com.yy.mobile.ui.meidabasicvideoview.compat.mixlayout.layoutparser.VideoLayoutConstants
import com.yy.mobile.ui.mobilelive.SpdtReplayFragmentStyle
import com.yy.mobile.ui.plugincenter.presenter.SpdtPluginIntercept
import com.yy.mobile.ui.publicchat.model.SpdtChatNotice
import com.yy.mobile.ui.vacancy.DefaultExtensibleConfig
import com.yy.mobile.ui.vacancy.SpdtExtensibleConfig
import com.yy.mobile.ui.vacancy.ui.ExtensibleVacancyLayout
import com.yy.mobile.ui.widget.SpdtEnterChannelCheck
import com.yy.mobile.ui.ylink.SpdtAndroidBug5497
import com.yymobile.core.channel.ChannelInfo
import com.yymobile.core.channel.ChannelState
import com.yymobile.host.ConfigServer
import com.yymobile.host.HostCores
import com.yymobile.liveapi.plugincenter.SinglePluginInfo

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

import java.io.File
import java.time.Duration

/**
 * The host's part, run under Robolectric: mvn -B test -Dtest=PluginHostExample [-Dflavor=OPPO] [-Dconfig=vacancy.json]
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.yy.mobile.ui.leavechannel"])
class PluginHostExample {

    /**
     * Vacancy config used when no config property is given: three entries for position 1, two for
     * position 3 and none for 2; only one has a timeConfig, which sets leftTopShowTime alone, so
     * optInt reads the other two times as 0.
     */
    private val builtInConfig = """[
        {"position": 1, "showTarget": 3, "weight": 5, "imageUrl": "left-top-everyone.png"},
        {"position": 1, "showTarget": 4, "weight": 9, "imageUrl": "left-top-audience.png", "timeConfig": {"leftTopShowTime": 5}},
        {"position": 1, "showTarget": 2, "weight": 7, "imageUrl": "left-top-anchor.png"},
        {"position": 3, "showTarget": 1, "weight": 8, "imageUrl": "right-bottom-subscriber.png"},
        {"position": 3, "showTarget": 3, "weight": 2, "imageUrl": "right-bottom-everyone.png"}
    ]"""

    @Test
    fun run() {
        // orEmpty turns an unset property into an empty string, which selects the base flavor.
        val flavor = System.getProperty("flavor").orEmpty()
        // Otherwise the name is taken as a class in the annotation package, e.g. -Dflavor=OPPO
        // loads com.teldafen.mobile.spdt.annotation.OPPO; an unknown name throws
        // ClassNotFoundException and fails the run.
        Spdt.setFlavor(if (flavor.isEmpty()) SpdtFlavor() else Class.forName("com.teldafen.mobile.spdt.annotation.$flavor").getDeclaredConstructor().newInstance() as SpdtFlavor)
        println("flavour: ${Spdt.currentFlavor().javaClass.simpleName}")
        // The registered cores are kept so later steps can set channel state and read what the
        // plug-in did to them.
        val cores = HostCores().register()
        // setup drives the activity through create, start and resume, so views and dialogs can
        // attach to it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // 1. the actual each expect type gets
        listOf(SpdtDialogStyle::class.java, SpdtSendMessage::class.java, SpdtChatNotice::class.java, AudienceLoadingEffect::class.java,
            SpdtAndroidBug5497::class.java, UserInfoViewFactory::class.java, SpdtReplayFragmentStyle::class.java, SpdtEnterChannelCheck::class.java,
            SpdtPluginIntercept::class.java, SpdtExtensibleConfig::class.java).forEach {
            // Prints the full class name of the actual chosen for the current flavor.
            println("Spdt.of(${it.simpleName}): ${Spdt.of(it).javaClass.name}")
        }
        println("dialog ok colour: ${hex(Spdt.of(SpdtDialogStyle::class.java).getOkButtonColor())}")
        val sendMessage = Spdt.of(SpdtSendMessage::class.java)
        println("toast member ticket or url: ${sendMessage.getForbidMemberTicketOrUrlToast()}")
        println("toast guest ticket or url: ${sendMessage.getForbidGuestTicketOrUrlToast()}")
        println("toast ticket or url: ${sendMessage.getForbidTicketOrUrlToast()}")
        println("toast ticket: ${sendMessage.getForbidTicketToast()}")
        println("toast url: ${sendMessage.getForbidUrlToast()}")
        println("showTicketOrUrlLocal: ${sendMessage.showTicketOrUrlLocal()}")
        // getResourceEntryName turns the returned drawable id into its resource name.
        println("replay seek bar: ${activity.resources.getResourceEntryName(Spdt.of(SpdtReplayFragmentStyle::class.java).getSeekBarBackground())}")
        println("plug-in intercepted: ${Spdt.of(SpdtPluginIntercept::class.java).pluginYiqiBoIntercept(SinglePluginInfo())}")

        // 2. video top margin
        println("DEFAULT_VIDEO_TOP: ${VideoLayoutConstants.DEFAULT_VIDEO_TOP}")
        // As LiveRoomLayoutTest checks, a negative value leaves DEFAULT_VIDEO_TOP unchanged, so
        // this print matches the one before.
        VideoLayoutConstants.setVideoMarginTopDp(-1)
        println("after setVideoMarginTopDp(-1): ${VideoLayoutConstants.DEFAULT_VIDEO_TOP}")
        // A non-negative value replaces it, so 200 is printed next.
        VideoLayoutConstants.setVideoMarginTopDp(200)
        println("after setVideoMarginTopDp(200): ${VideoLayoutConstants.DEFAULT_VIDEO_TOP}")

        // 3. container config
        val trunk = TrunkContainerConfig(Bundle().apply { putString("channel_screenshot_url", "http://127.0.0.1/screenshot.jpg") })
        val containerConfig = OppoAudienceContainerConfig(trunk)
        // onInit sets the template id and counts one template init on the reward core, as
        // LiveRoomLayoutTest asserts.
        containerConfig.onInit(trunk.arguments)
        println("onInit: template id '${LiveRoomDataCenter.currentTemplateId}', reward core told ${cores.reward.templateInitCount} time(s)")
        val bundle = containerConfig.initAudienceVideoViewFragment()
        // Keys are sorted so the output order is stable; the bundle carries the trunk's screenshot
        // URL plus the second video controller path.
        bundle.keySet().sorted().forEach { println("video fragment bundle $it: ${bundle.getString(it)}") }
        println("component presenter: ${containerConfig.getDLContainerPresenter().javaClass.name}")
        // onUnInit resets the template id to an empty string.
        containerConfig.onUnInit()
        println("onUnInit: template id '${LiveRoomDataCenter.currentTemplateId}'")

        // 4. loading effect
        val effect = Spdt.of(AudienceLoadingEffect::class.java)
        val loadingRoot = FrameLayout(activity)
        val loadingImage = ImageView(activity)
        loadingRoot.addView(loadingImage, FrameLayout.LayoutParams(100, 100))
        activity.setContentView(loadingRoot)
        effect.startLoading(loadingRoot, loadingImage, solidPng(Color.BLUE).path, null)
        // Waits until the effect has acted: an image appears, possibly loaded off the main thread,
        // or the view is hidden as NoEffect does; idleUntil gives up after ten seconds.
        idleUntil { loadingImage.drawable != null || loadingImage.visibility != View.VISIBLE }
        println("startLoading(snapshot): ${describe(loadingRoot, loadingImage)}")
        // For YYEffect a given drawable is set at once, so no wait follows.
        effect.startLoading(loadingRoot, loadingImage, null, ColorDrawable(Color.GREEN))
        println("startLoading(drawable): ${describe(loadingRoot, loadingImage)}")
        effect.stopLoading(loadingRoot, loadingImage, null)
        println("stopLoading: ${describe(loadingRoot, loadingImage)}")

        // 5. vacancy components
        val json = System.getProperty("config")?.let { File(it).readText() } ?: builtInConfig
        // use closes the server when the block ends, even if a step throws.
        ConfigServer(json).use { server ->
            DefaultExtensibleConfig.CONFIG_URL = server.url
            // The second argument is passed to the presenter as isAudience.
            val layout = ExtensibleVacancyLayout(activity, true)
            activity.setContentView(layout)
            // Announces joining channel 1001 on the bus; the wait that follows covers the io fetch
            // and the Glide loads.
            RxBus.getDefault().post(IChannelLinkClient_onJoinChannelSuccess_EventArgs(ChannelInfo(1001)))
            // Children 0 to 2 are positions 1 to 3, in the order the layout's init added them.
            idleUntil { (0..2).any { layout.getChildAt(it).visibility == View.VISIBLE } }
            (0..2).forEach { println("vacancy position ${it + 1}: ${if (layout.getChildAt(it).visibility == View.VISIBLE) "shown" else "hidden"}") }
            RxBus.getDefault().post(IPKClient_onPKStart_EventArgs())
            // The layout's two padding calls set the top padding to 100 dp in pixels or back to 0,
            // which these prints show.
            println("PK start: layer top padding ${layout.paddingTop}")
            RxBus.getDefault().post(IPKClient_onPKStop_EventArgs())
            println("PK stop: layer top padding ${layout.paddingTop}")
        }

        // 6. leave channel
        cores.channelLink.channelState = ChannelState.In_Channel
        cores.channelLink.currentChannelInfo = ChannelInfo(1001)
        // Same room as LeaveChannelHelperTest.stayInRoom: channel 1001 with anchor 2002 on the top
        // mic.
        cores.channelLink.currentTopMicId = 2002
        val helper = LeaveChannelHelper()
        helper.onInit()
        // Here login comes after onInit and is announced on the bus, whereas the helper test logs
        // in before onInit.
        LoginUtil.logined = true
        RxBus.getDefault().post(IAuthClient_onLoginSucceed_EventArgs())
        // Advances the main looper's clock six minutes, past the five that LeaveChannelHelperTest
        // shows still leave at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        helper.onLeaveChannel(activity)
        shadowOf(Looper.getMainLooper()).idle()
        println("leave after 6 minutes, anchor not followed: tip dialog shown ${ShadowDialog.getLatestDialog()?.isShowing == true}, room finishing ${activity.isFinishing}")
        // A follow result for the top mic anchor 2002 makes the next leave skip the tip, as the
        // helper test checks.
        RxBus.getDefault().post(ISubscribeClient_onSubscribeResult_EventArgs(2002, true))
        helper.onLeaveChannel(activity)
        println("leave after following the anchor: room finishing ${activity.isFinishing}, channel ${cores.channelLink.channelState}, brightness cache ${cores.basicFunction.brightnessCache}")
        // Pairs with onInit, as the helper test's tearDown does.
        helper.onUnInit()
    }

    /**
     * Summarises the loading view: the image's visibility and the top-left colour of the image and
     * of the root background, or nothing where colorOf finds no colour.
     */
    private fun describe(root: View, image: ImageView): String {
        val visibility = if (image.visibility == View.VISIBLE) "visible" else "hidden"
        return "image view $visibility showing ${hex(colorOf(image.drawable))}, root background ${hex(colorOf(root.background))}"
    }

    /**
     * Formats eight hex digits, alpha first: Color.BLUE prints #FF0000FF, and null prints nothing.
     */
    private fun hex(color: Int?) = color?.let { "#%08X".format(it) } ?: "nothing"
}
