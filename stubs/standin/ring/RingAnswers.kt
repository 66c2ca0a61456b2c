// Stand-in for the ring's firmware: the per-command part. The ring (RingStandIn) hands it every
// app→ring payload it does not answer itself.
package standin.ring

/**
 * Answers one app→ring payload (un-framed; it starts with the 2-byte command). Each returned
 * payload goes back as one frame, so each must fit one notification (at most 236 bytes).
 */
fun interface RingAnswers {
    fun answer(payload: ByteArray): List<ByteArray>
}
