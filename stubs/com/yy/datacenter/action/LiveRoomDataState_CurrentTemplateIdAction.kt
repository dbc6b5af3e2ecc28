// Stand-in for the host app's template-id action.
package com.yy.datacenter.action

class LiveRoomDataState_CurrentTemplateIdAction(val templateId: String)
