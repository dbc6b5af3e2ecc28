// Stand-in for the host app's component presenter factory type.
package com.duowan.mobile.basemedia.api.template

interface DLPresenterFactory
