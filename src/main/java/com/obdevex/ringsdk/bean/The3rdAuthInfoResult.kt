/*
 * Holds third-party service connection settings under snake_case names, mostly as nullable values,
 * and writes itself to an Android Parcel by hand. A Parcel stores no field names, so CREATOR must
 * read values back in exactly the order writeToParcel writes them. Nullable numbers travel as a
 * presence flag, followed by the value only when it is present.
 */
package com.obdevex.ringsdk.bean

import android.os.Parcel
import android.os.Parcelable

data class The3rdAuthInfoResult(
    var id: Long? = 0L,
    var function: String? = "",
    var supplier_id: String? = "",
    var service_url: String? = "",
    var service_port: String? = "",
    var auth_key: String? = "",
    var auth_key_secret: String? = "",
    var expire_time: String? = "",
    var update_time: String? = "",
    var remote_service_url: String = "",
    var application_id: String = "",
    var model_no: String? = "",
    var model_id: String? = "",
    var model_name: String? = "",
    var data_bits: Int? = 0,
    var data_offset: Int? = 0,
) : Parcelable {

    /**
     * The platform finds this object by the CREATOR name when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<The3rdAuthInfoResult> {
        override fun createFromParcel(parcel: Parcel): The3rdAuthInfoResult {
            // Arguments follow the write order. For id, a flag of 0 gives null and reads no long,
            // while id = 7 was written as 1 then 7. The two !! reads throw NullPointerException if
            // the Parcel holds a null string there.
            val result =  The3rdAuthInfoResult(
                parcel.readInt().let { if (it == 0) null else  parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else  parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else  parcel.readInt() },
                )

            return result
        }

        /**
         * Returns an array of the requested size whose slots are all null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<The3rdAuthInfoResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "The3rdAuthInfoResult(id=$id, supplier_id=$supplier_id, service_url=$service_url" +
                ", service_port=$service_port, auth_key=$auth_key, auth_key_secret=$auth_key_secret" +
                ", expire_time=$expire_time, update_time=$update_time, remote_service_url=" +
                "$remote_service_url, application_id=$application_id, model_no=$model_no, model_id=" +
                "$model_id, model_name=$model_name, data_bits=$data_bits, data_offset=$data_offset" +
                ")"
    }

    // 描述对象内容的方法，一般返回 0 表示没有特殊对象
    override fun describeContents() = 0

    // 将对象内容写入 Parcel 对象
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        //保存Long类型，注意要是为null的情况
        parcel.writeInt(if (id != null) 1 else 0)
        // The long is written only when id is non-null, which is why the flag above tells the
        // reader whether to expect it.
        id?.let {
            //保存非空的类型
            parcel.writeLong(it)
        }
        parcel.writeString(function)
        parcel.writeString(supplier_id)
        parcel.writeString(service_url)
        parcel.writeString(service_port)
        parcel.writeString(auth_key)
        parcel.writeString(auth_key_secret)
        parcel.writeString(expire_time)
        parcel.writeString(update_time)
        // These two properties are non-nullable, so they always write a real string, which matches
        // the !! reads in createFromParcel.
        parcel.writeString(remote_service_url)
        parcel.writeString(application_id)
        parcel.writeString(model_no)
        parcel.writeString(model_id)
        parcel.writeString(model_name)

        // A null data_bits writes only the 0 flag, so the next value in the Parcel is
        // data_offset's flag.
        parcel.writeInt(if (data_bits != null) 1 else 0)
        data_bits?.let {
            //保存非空的类型
            parcel.writeInt(it)
        }

        parcel.writeInt(if (data_offset != null) 1 else 0)
        data_offset?.let {
            //保存非空的类型
            parcel.writeInt(it)
        }
    }

}
