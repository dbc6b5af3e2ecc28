// Stand-in for the host app's PK core type; the host hands in the instance.
package com.yy.mobile.liveapi.pk

interface IPkCore {
    val isInPKing: Boolean
}
