/*
 * Declares the UserInfoViewFactory expect type and its three actuals: VivoFactory for VIVO,
 * AnchorVivoFactory for ANCHORVIVO and ANCHOROPPO, and DefaultFactory with no flavor, which the
 * test gives OPPO, MEIPAI and the base flavor.
 */
package com.yy.mobile.ui.anchorInfoCard

import com.teldafen.mobile.spdt.annotation.ANCHOROPPO
import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.teldafen.mobile.spdt.annotation.SpdtExpect
import com.teldafen.mobile.spdt.annotation.VIVO

@SpdtExpect
interface UserInfoViewFactory {

    @SpdtActual(VIVO::class)
    class VivoFactory : UserInfoViewFactory

    @SpdtActual(ANCHORVIVO::class, ANCHOROPPO::class)
    class AnchorVivoFactory : UserInfoViewFactory

    @SpdtActual
    class DefaultFactory : UserInfoViewFactory
}
