/*
 * Decides which configured components fill three vacancy positions, numbered 1 to 3, and switches
 * the vacancy layout while a PK is running. After the channel is joined, it requests the config
 * list and queries whether the user subscribes to the current top-mic anchor. Each result goes
 * into its own BehaviorSubject. The pipeline built in readConfigToShowExtensibleComponent zips the
 * two subjects, filters the configs by show target, groups them by position, and pushes each
 * position's list to the UI. cacheConfig holds what each position last received, so unchanged
 * lists are not pushed again.
 */
package com.yy.mobile.ui.vacancy.presenter

import android.util.SparseArray

import com.duowan.mobile.entlive.events.IPKClient_onPKStart_EventArgs
import com.duowan.mobile.entlive.events.IPKClient_onPKStop_EventArgs
import com.teldafen.mobile.spdt.Spdt
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.liveapi.pk.IPkCore
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs
import com.yy.mobile.ui.vacancy.SpdtExtensibleConfig
import com.yy.mobile.ui.vacancy.model.ExtensibleConfig
import com.yy.mobile.ui.vacancy.model.ExtensibleShowTimeConfig
import com.yy.mobile.ui.vacancy.ui.ExtensibleVacancyUi
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreFactory
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.basechannel.IChannelLinkCore
import com.yymobile.core.channel.ChannelState

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

class ExtensibleVacancyPresenter(private val ui: ExtensibleVacancyUi, private val isAudience: Boolean) : IExtensibleVacancyPresenter, EventCompat {
    companion object {
        private const val TAG = "ExtensibleVacancyPresenter"
    }

    /**
     * Holds every Rx subscription made here; onDestroy clears it, which disposes them all.
     */
    private val disposable = CompositeDisposable()
    /**
     * Keyed by position 1 to 3, holding the sorted list last sent to the UI for that position.
     */
    private val cacheConfig = SparseArray<List<ExtensibleConfig>>()
    /**
     * Zip pairs the n-th emission of this subject with the n-th emission of subscribeObservable,
     * so a new result is shown only once both sides have emitted again.
     */
    private val configObservable =
        BehaviorSubject.create<List<ExtensibleConfig>>()
    private val subscribeObservable =
        BehaviorSubject.create<Boolean>()

    /**
     * Created on first bind and reused on later binds.
     */
    private var mExtensibleVacancyPresenterSniperEventBinder: EventBinder<ExtensibleVacancyPresenter>? =
        null

    override fun onEventBind() {
        if (mExtensibleVacancyPresenterSniperEventBinder == null) {
            mExtensibleVacancyPresenterSniperEventBinder =
                `ExtensibleVacancyPresenter$$EventBinder`()
        }
        mExtensibleVacancyPresenterSniperEventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        if (mExtensibleVacancyPresenterSniperEventBinder != null) {
            mExtensibleVacancyPresenterSniperEventBinder?.unBindEvent()
        }
    }

    /**
     * The bus is bound and the zip pipeline subscribed before the join path runs, so both are in
     * place before any result arrives.
     */
    override fun onCreate() {
        onEventBind()
        readConfigToShowExtensibleComponent()
        adjustVacancyLayoutIfNeeded()
        val channelLinkCore: IChannelLinkCore = ICoreManagerBase.getChannelLinkCore()
        // When the channel was entered before this presenter existed, the join event has already
        // passed, so the join path runs directly.
        if (channelLinkCore.channelState == ChannelState.In_Channel) {
            onJoinChannelSuccess()
        }
    }

    override fun onDestroy() {
        onEventUnBind()
        disposable.clear()
        cacheConfig.clear()
    }

    @BusEvent
    fun onJoinChannelSuccess(busEventArgs: IChannelLinkClient_onJoinChannelSuccess_EventArgs) {
        onJoinChannelSuccess()
    }

    private fun onJoinChannelSuccess() {
        MLog.info(TAG, "onJoinChannelSuccess")
        // Requests the config list, whose results reach configObservable on the main thread.
        disposable.add(Spdt.of(SpdtExtensibleConfig::class.java)
            .requestConfig()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<List<ExtensibleConfig>> {
                configObservable.onNext(it)
            }, RequestConfigErrorConsumer))
        ICoreManagerBase.getChannelLinkCore().let {
            // SubscribeAnchorObservable emits false without querying when this id is 0 or
            // negative.
            val anchorUid = it.currentTopMicId
            disposable.add(Observable.create(SubscribeAnchorObservable(anchorUid)).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                MLog.info(TAG, "subscribeObservable: anchorId = $anchorUid, status = $it")
                subscribeObservable.onNext(it)
            }, PrintStackTraceConsumer))
        }
    }

    private fun readConfigToShowExtensibleComponent() {
        // Keeps only the configs that canShow accepts for the current subscribe status, logging
        // each decision.
        val filterShowTarget = BiFunction { configList: List<ExtensibleConfig>, isSubscribe: Boolean ->
            configList.filter { config ->
                canShow(config.showTarget, isSubscribe).also {
                    MLog.info(TAG, "showTarget = ${config.showTarget}, isSubscribe = $isSubscribe, canShow = $it")
                }
            }
        }
        // ConfigPositionMapper turns the filtered list into position-to-configs pairs for the
        // subscriber below.
        val d = Observable.zip(configObservable, subscribeObservable, filterShowTarget).map(ConfigPositionMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { mapPosToConfigList ->
                    val emptyPosition = mutableSetOf(1, 2, 3)
                    mapPosToConfigList.forEach { (pos, configList) ->
                        if (!emptyPosition.remove(pos)) {
                            MLog.error(TAG, "Not a valid position: $pos")
                        } else {
                            val oldConfig = cacheConfig.get(pos)
                            // Sorted before both the cache comparison and the UI call, so the
                            // cache holds exactly what the UI was given.
                            val newConfig = configList.sortedWith(DescendingConfigComparator())
                            // An equal cached list means the UI already shows it, so the position
                            // is left alone.
                            if (oldConfig != null && oldConfig == newConfig) {
                                return@forEach
                            }
                            MLog.info(TAG, "extensibleConfig($pos): $newConfig")
                            // The display interval comes from the first config of the sorted list,
                            // or the default when the list is empty.
                            ui.fillVacancy(pos, newConfig, getInterval(pos, newConfig.getOrNull(0)?.timeConfig))
                            cacheConfig.put(pos, newConfig)
                        }
                    }
                    // positions without any config are cleared
                    emptyPosition.forEach { pos ->
                        MLog.info(TAG, "extensibleConfig($pos): []")
                        // Empty positions are refilled on every emission, because the cache is not
                        // checked on this path.
                        ui.fillVacancy(pos, listOf(), 0L)
                        cacheConfig.put(pos, listOf())
                    }
                }, RxUtils.errorConsumer(TAG))
        disposable.add(d)
    }

    // 3: everyone, 2: not audience, 4: audience only, 1: subscribers only
    private fun canShow(showTarget: Int, isSubscribe: Boolean): Boolean {
        // Examples: target 1 with isSubscribe false gives false; target 2 shows only when
        // isAudience is false; any value other than 1 to 4 gives false.
        return showTarget == 3
                || showTarget == 2 && !isAudience
                || showTarget == 4 && isAudience
                || showTarget == 1 && isSubscribe
    }

    /**
     * Returns milliseconds. Position 1 uses leftTopShowTime, 2 uses rightTopShowTime, and any
     * other position uses rightBottomShowTime.
     */
    private fun getInterval(pos: Int, timeConfig: ExtensibleShowTimeConfig?): Long {
        var second = when (pos) {
            1 -> timeConfig?.leftTopShowTime ?: -1
            2 -> timeConfig?.rightTopShowTime ?: -1
            else -> timeConfig?.rightBottomShowTime ?: -1
        }
        // A missing time config or a value of 0 or less falls back to 10 seconds. For example,
        // rightTopShowTime 5 gives 5000 and null gives 10000.
        if (second <= 0) {
            second = 10 // default value
        }
        return second * 1000L
    }

    // 仅供pk情况下调整布局,不处理其他情况
    private fun adjustVacancyLayoutIfNeeded() {
        // PK state is read once here; later changes arrive through the PK start and stop events
        // below.
        val isInPk = (CoreFactory.getCore(IPkCore::class.java) as IPkCore).isInPKing
        MLog.info(TAG, "adjustVacancyLayoutIfNeeded: isInPk:$isInPk")
        if (isInPk) {
            ui.changeVacancyLayoutToLianMai()
        } else {
            ui.changeVacancyLayoutToNormal()
        }
    }

    @Suppress("unused")
    @BusEvent(mainThread = true)
    fun onPkEventChange(event: IPKClient_onPKStart_EventArgs) {
       // IPKClient_onPKStart的事件，已经保证了是在主线程中触发的
        MLog.info(TAG, "onPKStart")
        // Same layout switch as adjustVacancyLayoutIfNeeded takes when a PK is already running at
        // creation.
        ui.changeVacancyLayoutToLianMai()
    }
    @Suppress("unused")
    @BusEvent(mainThread = true)
    fun onPkEventChange(event: IPKClient_onPKStop_EventArgs) {
       // IPKStop的事件，已经保证了是在主线程中触发的
        MLog.info(TAG, "onPKStop")
        ui.changeVacancyLayoutToNormal()
    }
}
