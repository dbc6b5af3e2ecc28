/*
 * Its Factory object is the DLPresenterFactory that OppoAudienceContainerConfig hands out.
 */
package com.yy.mobile.ui.basicchanneltemplate.presenter

import com.duowan.mobile.basemedia.api.template.DLPresenterFactory

/**
 * 指定组件替换实现
 */
class OppoComponentPresenter {

    object Factory : DLPresenterFactory
}
