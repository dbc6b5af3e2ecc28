/*
 * Builds the tip dialog shown on leaving a room. Its positive button calls leaveChannel, which
 * sets the brightness cache to -1, leaves the channel through the channel link core and finishes
 * the activity. Its negative button only dismisses the dialog.
 */
package com.yy.mobile.ui.leavechannel

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment

import com.teldafen.mobile.spdt.Spdt
import com.yy.live.helper.SpdtDialogStyle
import com.yy.mobile.ui.basicfunction.uicore.IBasicFunctionCore
import com.yymobile.core.ICoreManagerBase

/**
 * Asks before leaving a room whose top-mic anchor the user has not followed yet.
 */
class LeaveChannelTipComponent : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(activity)
            .setMessage("你还没有关注当前主播，确定要离开频道吗？")
            .setPositiveButton("离开") { _, _ -> leaveChannel() }
            .setNegativeButton("留下", null)
            .create()
        dialog.setOnShowListener {
            // AlertDialog creates its buttons only when shown, so the positive button colour is
            // taken from the flavor's SpdtDialogStyle in the show listener.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Spdt.of(SpdtDialogStyle::class.java).getOkButtonColor())
        }
        return dialog
    }

    private fun leaveChannel() {
        (ICoreManagerBase.getCore(IBasicFunctionCore::class.java) as IBasicFunctionCore?)?.setLiveRoomBrightnessCache(-1)
        ICoreManagerBase.getChannelLinkCore().leaveChannel()
        // activity is null once the fragment is detached, and then nothing is finished.
        activity?.finish()
    }
}
