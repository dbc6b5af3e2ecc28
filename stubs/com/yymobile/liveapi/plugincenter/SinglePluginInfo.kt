// Stand-in for the host app's plug-in description.
package com.yymobile.liveapi.plugincenter

class SinglePluginInfo
