/*
 * Decides, when the user leaves a channel, whether to show a leave-channel tip instead of leaving
 * at once. onInit subscribes to bus events that keep three fields current: the join time, the
 * top-mic uid, and whether that uid is subscribed to. Each change of top-mic user, each join and
 * each login re-runs an asynchronous subscription query. onLeaveChannel reads these fields through
 * canShowLeaveChannelTip and either shows LeaveChannelTipComponent or leaves the channel and
 * finishes the activity. onUnInit disposes every subscription.
 */
package com.yy.mobile.ui.leavechannel

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager

import com.yy.mobile.RxBus
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.channel.core.AbsChannelControllerCore
import com.yy.mobile.liveapi.social.events.AnchorInfoUpdate_EventArgs
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs
import com.yy.mobile.plugin.main.events.IChannelLinkClient_updateCurrentChannelMicQueue_EventArgs
import com.yy.mobile.plugin.main.events.ISubscribeClient_onSubscribeResult_EventArgs
import com.yy.mobile.plugin.main.events.ISubscribeClient_onUnSubscribeResult_EventArgs
import com.yy.mobile.ui.basicfunction.uicore.IBasicFunctionCore
import com.yy.mobile.ui.utils.ActivityCheckerUtils
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreFactory
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.channel.ChannelInfo
import com.yymobile.core.channel.ChannelState
import com.yymobile.core.channelofficialInfo.IChannelOfficialInfoCore
import com.yymobile.core.subscribe.ISubscribeCore

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class LeaveChannelHelper {

    companion object {
        private const val TAG = "LeaveChannelHelper"
        /**
         * This is five minutes in milliseconds: 5 * 60 * 1000 = 300000. The user must stay longer
         * than this before the tip can appear.
         */
        private const val SHOW_CLOSE_TIME = 5 * 60 * 1000
    }

    /**
     * Holds every bus subscription made in onInit, so onUnInit can release them together.
     */
    private val broadcastDisposable = CompositeDisposable()
    /**
     * Only one query is kept. checkHasSubscribeAnchor disposes the previous query before starting
     * another. A successful subscribe or unsubscribe result also disposes it, so an older query
     * cannot overwrite the newer state.
     */
    private var querySubscribeDisposable: Disposable? = null //用于查询频道组头麦关注状态

    /**
     * A value of 0 means no join has been recorded yet or the channel is official.
     * canShowLeaveChannelTip treats 0 as too short a stay.
     */
    private var joinChannelTimestamp: Long = 0 //上次进去频道的时间戳
    private var hasSubscibeAnchor: Boolean = false //上麦头主持人是否被关注主持人
    /**
     * A value of 0 or less means there is no top-mic user. In that case the query is skipped and
     * the tip is blocked.
     */
    private var lastTopMicUid: Long = 0

    fun onInit() {
        // Seeds the uid before any event arrives, falling back to 0 when the channel link core is
        // null.
        lastTopMicUid = ICoreManagerBase.getChannelLinkCore()?.currentTopMicId ?: 0
        //注册进去频道时间
        registJoinChannelEvent()
        registSubscribeResultEvent()
        registUnSubscibeResultEvent()
        registLoginSucceedEvent()

        //注册头麦位变化更新事件
        registerMicUpdateEvent()
        registerAnchorInfoEvent()

        //已在频道中时需要在此检测一次
        if (ICoreManagerBase.getChannelLinkCore()?.channelState == ChannelState.In_Channel) {
            onJoinChannelSuccess(ICoreManagerBase.getChannelLinkCore()?.currentChannelInfo)
        }
    }

    private fun registJoinChannelEvent() {
        broadcastDisposable.add(RxBus.getDefault().register(IChannelLinkClient_onJoinChannelSuccess_EventArgs::class.java)
                .subscribe(Consumer {
                    onJoinChannelSuccess(it.info)
                }, Consumer<Throwable> {
                    MLog.info(TAG, "registJoinChannelEvent error: $it")
                }))
    }


    private fun registSubscribeResultEvent() {
        val event: Disposable = RxBus.getDefault().register(ISubscribeClient_onSubscribeResult_EventArgs::class.java)
                .subscribe(Consumer {
                    val anchorUid = it.anchorUid
                    // Results for any uid other than the current top-mic user are ignored.
                    if (anchorUid != getAnchorId()) {
                        return@Consumer
                    }
                    if (it.success) {
                        // A direct result is newer than any query in flight, so the query is
                        // cancelled before the flag is set. A failed result changes nothing.
                        RxUtils.dispose(querySubscribeDisposable)
                        MLog.info(TAG, "subscribe Success")
                        hasSubscibeAnchor = true
                    }
                }, Consumer<Throwable> {
                    MLog.info(TAG, "registSubscribeResultEvent error: $it")
                })
        broadcastDisposable.add(event)
    }

    private fun registUnSubscibeResultEvent() {
        val event: Disposable = RxBus.getDefault().register(ISubscribeClient_onUnSubscribeResult_EventArgs::class.java)
                .subscribe(Consumer {
                    val anchorUid = it.anchorUid
                    if (anchorUid != getAnchorId()) {
                        return@Consumer
                    }
                    if (it.success) {
                        // Same as the subscribe case, but clears the flag.
                        RxUtils.dispose(querySubscribeDisposable)
                        MLog.info(TAG, "unSubscribe Success")
                        hasSubscibeAnchor = false
                    }

                }, RxUtils.errorConsumer(TAG))
        broadcastDisposable.add(event)
    }

    private fun registLoginSucceedEvent() {
        val event: Disposable = RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs::class.java)
                .subscribe(Consumer {
                    MLog.info(TAG, "onLoginSuccess checkHasSubscribe")
                    // Runs the subscription query again after each successful login.
                    checkHasSubscribeAnchor()
                }, RxUtils.errorConsumer(TAG))
        broadcastDisposable.add(event)
    }

    private fun registerMicUpdateEvent() {
        val subscribe: Disposable = RxBus.getDefault().register(IChannelLinkClient_updateCurrentChannelMicQueue_EventArgs::class.java)
                .subscribe(Consumer {
                    // The new uid may be 0. In that case checkHasSubscribeAnchor clears the flag
                    // instead of querying.
                    lastTopMicUid = it.newTopUid
                    MLog.info(TAG, "onMicUpdate: $lastTopMicUid checkHasSubscribe")
                    checkHasSubscribeAnchor()
                }, RxUtils.errorConsumer(TAG))
        broadcastDisposable.add(subscribe)
    }

    private fun registerAnchorInfoEvent() {
        val subscribe: Disposable = RxBus.getDefault().register(AnchorInfoUpdate_EventArgs::class.java)
                .subscribe(Consumer {
                    // Anchor info updates overwrite the same uid as mic-queue updates, so
                    // whichever event arrives last wins.
                    lastTopMicUid = it.uid
                    MLog.info(TAG, "onSocialAnchorInfo: $lastTopMicUid checkHasSubscribe")
                    checkHasSubscribeAnchor()
                })
        broadcastDisposable.add(subscribe)
    }


    private fun onJoinChannelSuccess(channelInfo: ChannelInfo?) {
        // A null channel info leaves all state unchanged.
        channelInfo?.let {
            MLog.info(TAG, "onJoinChannelSuccess:${it.topSid}")
            lastTopMicUid = ICoreManagerBase.getChannelLinkCore()?.currentTopMicId ?: 0

            //是否是官方频道
            joinChannelTimestamp = if (isOfficialChannel(channelInfo)) {
                0L
            } else {
                System.currentTimeMillis()
            }
            checkHasSubscribeAnchor()
        }
    }

    /**
     * Returns true when the channel info or the official-info core is null, so an unknown channel
     * counts as official and suppresses the tip.
     */
    private fun isOfficialChannel(channelInfo: ChannelInfo?): Boolean {
        channelInfo?.let {
            return (CoreFactory.getCore(IChannelOfficialInfoCore::class.java) as IChannelOfficialInfoCore?)?.isOfficialProgram(it.topSid)
                    ?: true
        }
        return true
    }

    private fun getAnchorId(): Long {
        return lastTopMicUid
    }

    private fun checkHasSubscribeAnchor() {
        // With no top-mic user, the flag is cleared and no query is made.
        if (lastTopMicUid <= 0) {
            hasSubscibeAnchor = false
            return
        }

        RxUtils.dispose(querySubscribeDisposable)
        // Prefers the channel controller core's query and falls back to ISubscribeCore only when
        // that core is null. If both are null, the field becomes null and the flag keeps its
        // previous value.
        querySubscribeDisposable = when (val core = ICoreManagerBase.getCore(AbsChannelControllerCore::class.java) as AbsChannelControllerCore?) {
            null -> (CoreFactory.getCore(ISubscribeCore::class.java) as ISubscribeCore?)?.querySubscribeObservable(lastTopMicUid)
            else -> core.querySubscribeObservable(lastTopMicUid)
        }?.subscribe(Consumer {
            MLog.info(TAG, "checkHasSubscribeAnchor $it")
            // The emitted Boolean becomes the flag directly.
            hasSubscibeAnchor = it
        }, Consumer<Throwable> {
            // Errors are only logged, and the flag keeps its previous value.
            MLog.info(TAG, "checkHasSubscribeAnchor error: $it")
        })
    }

    fun onLeaveChannel(fragmentActivity: FragmentActivity?) {
        // For an invalid activity nothing happens, and the channel is not left.
        if (!ActivityCheckerUtils.isActivityValid(fragmentActivity)) {
            return
        }

        // If the tip is shown, the channel is not left here. Otherwise the brightness cache is set
        // to -1, then the channel is left and the activity finished.
        if (canShowLeaveChannelTip()) {
            showLeaveChannelTip(fragmentActivity!!)
        } else {
            (ICoreManagerBase.getCore(IBasicFunctionCore::class.java) as IBasicFunctionCore?)?.setLiveRoomBrightnessCache(-1)
            ICoreManagerBase.getChannelLinkCore()?.leaveChannel()
            fragmentActivity?.finish()
        }
    }

    /**
     * 是否显示提示
     */
    private fun canShowLeaveChannelTip(): Boolean {
        // The guards run in order and the first failing one returns false. After login, a zero
        // timestamp or a stay of 300000 ms or less blocks the tip.
        if (!LoginUtil.isLogined()) {
            MLog.info(TAG, "user is not logged in")
            return false
        }

        //停留时间
        if (joinChannelTimestamp <= 0 || System.currentTimeMillis() - joinChannelTimestamp <= SHOW_CLOSE_TIME) {
            MLog.info(TAG, "joinchannel time not enough")
            return false
        }

        // Reads the current channel again rather than the one from the join event, so null channel
        // info also blocks the tip.
        if (isOfficialChannel(ICoreManagerBase.getChannelLinkCore()?.currentChannelInfo)) {
            MLog.info(TAG, "current channel is not official channel")
            return false
        }

        //头麦主持人未被关注时才提示
        MLog.info(TAG, "lastTopMicUid:$lastTopMicUid,hasSubscibeAnchor:$hasSubscibeAnchor")
        // While a query is running, the flag still holds its previous value, which starts as
        // false.
        return lastTopMicUid > 0 && !hasSubscibeAnchor
    }

    private fun showLeaveChannelTip(fragmentActivity: FragmentActivity) {
        // A non-null channel controller core can intercept this through
        // isInterceptShowLeaveChannelTip. In that case no dialog is shown and the channel is not
        // left here.
        val channelcore: AbsChannelControllerCore? = ICoreManagerBase.getCore(AbsChannelControllerCore::class.java) as AbsChannelControllerCore?
        if (channelcore != null && channelcore.isInterceptShowLeaveChannelTip(lastTopMicUid, fragmentActivity)) {
            return
        }

        val component = LeaveChannelTipComponent()
        val args = Bundle()
        // Passes the current top-mic uid to the dialog under the key anchor_uid.
        args.putLong("anchor_uid", getAnchorId())
        component.arguments = args

        val fm: FragmentManager? = fragmentActivity.supportFragmentManager
        fm?.let {
            // Uses TAG as the fragment tag.
            component.show(it, TAG)
        }
    }

    fun onUnInit() {
        // Releases the bus subscriptions and any running query. The stored uid, flag and timestamp
        // are not reset.
        RxUtils.dispose(broadcastDisposable)
        RxUtils.dispose(querySubscribeDisposable)
    }

}
