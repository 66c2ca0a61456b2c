package com.obdevex.aizo.bean

import com.obdevex.aizo.commend.callback.OnBleRequrestCallback
import java.util.ArrayList
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Fragments go in a read-only list and a send queue. read peeks, and only poll removes, so a
 * fragment stays at the head until it is confirmed sent.
 */
class SendPackage(bytes: List<ByteArray>, val sn: Int) {
    var requrestCallback: OnBleRequrestCallback? = null
    /**
     * 요청 스택
     */
    private val mQueue: Queue<ByteArray>
    /**
     * 분할 요청을 저장하는 데 사용됨
     */
    val byteList: MutableList<ByteArray>

    init {
        this.byteList = ArrayList()
        byteList.clear()
        byteList.addAll(bytes)
        mQueue = ConcurrentLinkedQueue<ByteArray>()
        mQueue.clear()
        mQueue.addAll(byteList)
    }

    /**
     * 각 분할의 발송이 완료되고 콜백됩니다
     *
     * @param isSuccess 요청 전송에 성공했는지 여부
     */
    fun callBack(isSuccess: Boolean) {
        // Without a callback, results are dropped silently.
        if (requrestCallback != null) {
            requrestCallback!!.sendPackage(isSuccess)
        }
    }

    /**
     * 에러
     */
    fun error(state: Int, error: Throwable?, uuid: String) {
        requrestCallback?.onError(state, error, uuid)
    }

    /**
     * 현재 no.1을 방출합니다
     * * 보낸 후 헤드 요소가 제거됩니다
     */
    fun poll() {
        mQueue.poll()
    }

    /**
     * 현재 no.1을 얻습니다
     */
    fun read(): ByteArray? {
        return mQueue.peek()
    }
}
