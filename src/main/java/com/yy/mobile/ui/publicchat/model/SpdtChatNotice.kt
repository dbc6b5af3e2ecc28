/*
 * A memberless expect type; Spdt.of picks its actual by flavor.
 */
package com.yy.mobile.ui.publicchat.model

import com.teldafen.mobile.spdt.annotation.SpdtExpect

@SpdtExpect
interface SpdtChatNotice
