// Stand-in for the ring's firmware: the per-command part. The ring (RingStandIn) hands it every
// app→ring payload it does not answer itself.
package standin.ring

import java.util.UUID

/**
 * Answers one app→ring payload (un-framed; it starts with the 2-byte command). [channel] is the
 * characteristic it was written to. Each returned payload goes back as one frame, so each must fit
 * one notification (at most 236 bytes).
 */
fun interface RingAnswers {
    fun answer(payload: ByteArray, channel: UUID): List<ByteArray>
}
