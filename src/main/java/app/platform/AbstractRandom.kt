/*
 * Bridges kotlin Random onto impl: every draw funnels into nextBits, which keeps the top bits of
 * one nextInt.
 */
package app.platform

import kotlin.random.Random

/** A kotlin Random that draws its bits from a java.util.Random, impl. */
abstract class AbstractRandom : Random() {
    abstract val impl: java.util.Random

    // The top bitCount bits of a random int; 0 bits give 0.
    override fun nextBits(bitCount: Int): Int = (impl.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
}
