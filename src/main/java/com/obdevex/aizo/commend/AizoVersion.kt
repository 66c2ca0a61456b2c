package com.obdevex.aizo.commend

/**
 * 版本号：主版本、次版本
 */
data class AizoVersion(val versionMax: Int, val versionMin: Int)
