/*
 * Connects RxBus to the presenter for three event types: channel join success, PK start and PK
 * stop. bindEvent stores the target and registers the three subscriptions, which are kept in
 * mSniperDisposableList. projectEventConsume checks each event's type and calls the matching
 * presenter handler.
 */
package com.yy.mobile.ui.vacancy.presenter

import com.duowan.mobile.entlive.events.IPKClient_onPKStart_EventArgs
import com.duowan.mobile.entlive.events.IPKClient_onPKStop_EventArgs
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onJoinChannelSuccess_EventArgs

class `ExtensibleVacancyPresenter$$EventBinder` : EventProxy<ExtensibleVacancyPresenter>() {

    public override fun projectEventConsume(event: Any) {
        // Events are acted on only while the invoke flag is set.
        if (invoke.get()) {
            if (event is IChannelLinkClient_onJoinChannelSuccess_EventArgs)
                target.onJoinChannelSuccess(
                    event
                )
            if (event is IPKClient_onPKStart_EventArgs) {
                target.onPkEventChange(event)
            }
            if (event is IPKClient_onPKStop_EventArgs) {
                target.onPkEventChange(event)
            }
        }
    }

    override fun bindEvent(target: ExtensibleVacancyPresenter) {
        // compareAndSet lets only the first bind register subscriptions, so repeated binds add no
        // duplicate listeners.
        if (invoke.compareAndSet(false, true)) {
            this.target = target
            // The three registrations all share mProjectConsumer.
            mSniperDisposableList.add(
                RxBus.getDefault().register(
                    IChannelLinkClient_onJoinChannelSuccess_EventArgs::class.java, true
                ).subscribe(this.mProjectConsumer)
            )

            mSniperDisposableList.add(
                RxBus.getDefault().register(
                    IPKClient_onPKStart_EventArgs::class.java, true
                ).subscribe(this.mProjectConsumer)
            )
            mSniperDisposableList.add(
                RxBus.getDefault().register(
                    IPKClient_onPKStop_EventArgs::class.java, true
                ).subscribe(this.mProjectConsumer)
            )
        }
    }
}
