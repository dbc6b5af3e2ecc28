// Stand-ins for the host app's PK start and stop events.
package com.duowan.mobile.entlive.events

class IPKClient_onPKStart_EventArgs

class IPKClient_onPKStop_EventArgs
