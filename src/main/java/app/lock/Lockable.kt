/*
 * Declares a lock and unlock pair; this interface fixes no order between the two calls.
 */
package app.lock

/** Something that can be locked and unlocked. */
interface Lockable {
    fun lock()

    fun unlock()
}
