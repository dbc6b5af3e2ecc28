/*
 * Checks flavor selection under Robolectric. The first test sets each of five flavors on Spdt in
 * turn and compares the simple class names Spdt.of returns for seven expect types against one
 * expected string per flavor. The second reads the dialog colour, the send-message toasts and
 * flag, the replay seek bar drawable and the plug-in intercept answer for OPPO and for the base
 * flavor. Both tests change the global flavor, so each sets it before its lookups.
 */
package com.teldafen.mobile.spdt

import com.teldafen.mobile.spdt.annotation.ANCHOROPPO
import com.teldafen.mobile.spdt.annotation.MEIPAI
import com.teldafen.mobile.spdt.annotation.OPPO
import com.teldafen.mobile.spdt.annotation.SpdtFlavor
import com.teldafen.mobile.spdt.annotation.VIVO
import com.yy.live.helper.SpdtDialogStyle
import com.yy.mobile.plugin.pluginunionlive.R
import com.yy.mobile.ui.anchorInfoCard.UserInfoViewFactory
import com.yy.mobile.ui.chatemotion.SpdtSendMessage
import com.yy.mobile.ui.meidabasicvideoview.compat.loading.AudienceLoadingEffect
import com.yy.mobile.ui.mobilelive.SpdtReplayFragmentStyle
import com.yy.mobile.ui.plugincenter.presenter.SpdtPluginIntercept
import com.yy.mobile.ui.publicchat.model.SpdtChatNotice
import com.yy.mobile.ui.widget.SpdtEnterChannelCheck
import com.yy.mobile.ui.ylink.SpdtAndroidBug5497
import com.yymobile.liveapi.plugincenter.SinglePluginInfo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpdtFlavorTest {

    /**
     * Order matters: the names are joined with spaces in this order and must line up word for word
     * with each expected string.
     */
    private val expectTypes = listOf(SpdtSendMessage::class.java, SpdtChatNotice::class.java, AudienceLoadingEffect::class.java,
        SpdtAndroidBug5497::class.java, UserInfoViewFactory::class.java, SpdtEnterChannelCheck::class.java, SpdtDialogStyle::class.java)

    @Test
    fun eachFlavourGetsTheActualItsFactoriesName() {
        // The plain SpdtFlavor gets the unannotated actuals, such as YYEffect, NeedAndroidBug5497
        // and DefaultFactory.
        val expected = mapOf(
            OPPO() to "OppoSendMessage DefaultChatNotice SnapshotEffect NoNeedAndroidBug5497 DefaultFactory DefaultEnterChannelCheck OppoDialogStyle",
            VIVO() to "DefaultSendMessage VivoChatNotice NoEffect NoNeedAndroidBug5497 VivoFactory DefaultEnterChannelCheck DefaultDialogStyle",
            ANCHOROPPO() to "DefaultSendMessage DefaultChatNotice YYEffect NeedAndroidBug5497 AnchorVivoFactory DefaultEnterChannelCheck DefaultDialogStyle",
            MEIPAI() to "DefaultSendMessage DefaultChatNotice SnapshotEffect NeedAndroidBug5497 DefaultFactory PublishingDisAllowEnterChannel DefaultDialogStyle",
            SpdtFlavor() to "DefaultSendMessage DefaultChatNotice YYEffect NeedAndroidBug5497 DefaultFactory DefaultEnterChannelCheck DefaultDialogStyle")
        expected.forEach { (flavor, actuals) ->
            Spdt.setFlavor(flavor)
            // The flavor's simple name is the assertion message, so a failure names the flavor
            // whose line differs.
            assertEquals(flavor.javaClass.simpleName, actuals, expectTypes.joinToString(" ") { Spdt.of(it).javaClass.simpleName })
        }
    }

    @Test
    fun flavourStylesAndAnswers() {
        Spdt.setFlavor(OPPO())
        // toInt keeps the ARGB bits: 0xFFEA3447 is a Long literal above Int range and becomes a
        // negative Int.
        assertEquals(0xFFEA3447.toInt(), Spdt.of(SpdtDialogStyle::class.java).getOkButtonColor())
        val oppoMessage = Spdt.of(SpdtSendMessage::class.java)
        // A set equal to one string proves that OPPO returns that same message for all five cases.
        assertEquals(setOf("不允许发送链接"), setOf(oppoMessage.getForbidMemberTicketOrUrlToast(), oppoMessage.getForbidGuestTicketOrUrlToast(),
            oppoMessage.getForbidTicketOrUrlToast(), oppoMessage.getForbidTicketToast(), oppoMessage.getForbidUrlToast()))
        // OPPO does not show the ticket or url locally, unlike the base flavor below.
        assertFalse(oppoMessage.showTicketOrUrlLocal())

        Spdt.setFlavor(SpdtFlavor())
        assertEquals(0xFFFAC200.toInt(), Spdt.of(SpdtDialogStyle::class.java).getOkButtonColor())
        val message = Spdt.of(SpdtSendMessage::class.java)
        // A list here, since the base flavor has a distinct toast per case, matched in this order.
        assertEquals(listOf("本频道禁止游客及会员发送url和飞机票", "本频道禁止游客发送url和飞机票", "本频道禁止发送url和飞机票", "本频道禁止发送飞机票", "本频道禁止发送url"),
            listOf(message.getForbidMemberTicketOrUrlToast(), message.getForbidGuestTicketOrUrlToast(), message.getForbidTicketOrUrlToast(),
                message.getForbidTicketToast(), message.getForbidUrlToast()))
        assertTrue(message.showTicketOrUrlLocal())
        assertEquals(R.drawable.mn_video_progress_op, Spdt.of(SpdtReplayFragmentStyle::class.java).getSeekBarBackground())
        // A default SinglePluginInfo is not intercepted under the base flavor.
        assertFalse(Spdt.of(SpdtPluginIntercept::class.java).pluginYiqiBoIntercept(SinglePluginInfo()))
    }
}
