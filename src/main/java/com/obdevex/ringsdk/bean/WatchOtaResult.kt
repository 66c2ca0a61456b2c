/*
 * Models an OTA check response as nested data classes, where an outer result carrying code and
 * message wraps an OtaData that counts new packs and lists OtaPack entries. Every property has a
 * default, so instances can be built with no arguments.
 */
package com.obdevex.ringsdk.bean

/**
 * ota检测实体
 */
data class WatchOtaResult(
    var code: Int? = null,
    var data: OtaData? = null,
    var message: String? = null
) {
    data class OtaData(
        var newotapacknum: Int = 0,
        var otapacks: List<OtaPack>? = null
    ) {
        /**
         * Only type, updatemode and updatetype are non-null, defaulting to 0, 0 and 1; all other
         * fields are nullable.
         */
        data class OtaPack(
            var desc_cn: String? = null,
            var desc_en: String? = null,
            var downloadtimes: Int? = null,
            var downloadurl: String? = null,
            var modelname: String? = null,
            var packid: String? = null,
            var packname: String? = null,
            var popupreminder: String? = null,
            var publishtime: String? = null,
            var size: String? = null,
            var state: String? = null,
            var submittime: String? = null,
            var sysplatform: String? = null,
            var type: Int = 0,
            var updatedtimes: Int? = null,
            var updatemode: Int = 0,
            var updatetype: Int = 1,
            var version: String? = null
        )
    }
}
