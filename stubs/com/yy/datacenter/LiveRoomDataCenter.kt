// Stand-in for the host app's live-room state store: keeps the current template id.
package com.yy.datacenter

import com.yy.datacenter.action.LiveRoomDataState_CurrentTemplateIdAction

object LiveRoomDataCenter {
    @Volatile
    var currentTemplateId = ""
        private set

    fun dispatch(action: LiveRoomDataState_CurrentTemplateIdAction) {
        currentTemplateId = action.templateId
    }
}
