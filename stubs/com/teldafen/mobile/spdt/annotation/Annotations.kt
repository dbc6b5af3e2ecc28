// Stand-in for the Spdt runtime's annotations and flavours: the host picks one flavour, and the
// generated factories match its exact class.
package com.teldafen.mobile.spdt.annotation

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
annotation class SpdtIndex(val clsName: String)

annotation class SpdtExpect

annotation class SpdtActual(vararg val values: KClass<out SpdtFlavor>)

/** The plain base flavour, in force until the host sets another. */
open class SpdtFlavor

class OPPO : SpdtFlavor()
class VIVO : SpdtFlavor()
class ANCHOROPPO : SpdtFlavor()
class ANCHORVIVO : SpdtFlavor()
class MEIPAI : SpdtFlavor()
class XIAOMI : SpdtFlavor()
class LAOTIE : SpdtFlavor()
