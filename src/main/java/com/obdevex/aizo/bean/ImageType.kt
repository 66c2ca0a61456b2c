package com.obdevex.aizo.bean

/**
 * 이미지 데이터 유형 목록
 *
 */
object ImageType {
    /**
     * 확실하지 않은 유형입니다
     */
    var TYPE_UNKNOW = 0x00
    /**
     * JPG 유형
     */
    var TYPE_JPG = 0x01
    /**
     * PNG 타입
     */
    var TYPE_PNG = 0x02
    /**
     * GIF 타입
     */
    var TYPE_GIF = 0x03
    /**
     * TIFF 타입
     */
    var TYPE_TIFF = 0x04
    /**
     * BMP 유형
     */
    var TYPE_BMP = 0x05
    /**
     * WEBP 타입
     */
    var TYPE_WEBP = 0x06
    /**
     * ICO 유형
     */
    var TYPE_ICO = 0x07
}
