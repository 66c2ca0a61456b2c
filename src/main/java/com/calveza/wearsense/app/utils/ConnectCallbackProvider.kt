package com.calveza.wearsense.app.utils

/**
 * 创建 DeviceConnectHelper.connectCallback 所持有的连接回调。
 */
internal val connectCallbackProvider: () -> ConnectCallback = { ConnectCallback() }
