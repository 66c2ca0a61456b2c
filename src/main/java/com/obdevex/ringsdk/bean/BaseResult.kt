/*
 * Wraps a response payload with a status code and message. success is true only when code is 200,
 * so with the -1 default a newly built result is never successful.
 */
package com.obdevex.ringsdk.bean

data class BaseResult<T>(
    var data: T,
    var code: Int = -1,
    var message: String = ""
){
    val success:Boolean get() = code == 200
    override fun hashCode(): Int {
        // A null payload hashes as 0.
        var result = data?.hashCode() ?: 0
        result = 31 * result + code
        result = 31 * result + message.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseResult<*>) return false

        if (data != other.data) return false
        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }
}
