package com.obdevex.aizo.commend

/**
 * Invokes action on each item in list order, as a no-argument function.
 */
class SafeForEachAction(
    private val list: List<Any>,
    private val commend: AizoBtCommend,
    private val  action: (Any) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Failures of single items are swallowed so the remaining items still run
        for (i in 0 until list.size) {
            runCatching {
                action(list[i])
            }
        }
    }
}
