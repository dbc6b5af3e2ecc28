// Stand-in for the host app's anchor-info event.
package com.yy.mobile.liveapi.social.events

class AnchorInfoUpdate_EventArgs(val uid: Long)
