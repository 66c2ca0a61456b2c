/*
 * Groups small stateless helpers that build strings, log them through the platform Log or ZLogger,
 * read characters at computed positions, set Calendar fields and build reflection or SDK builder
 * objects. Several take a caller's StringBuilder and append to it, so that builder is changed in
 * place, and its full contents, not only the new part, reach the log or the return value.
 */
package app.util

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.util.Log
import com.blankj.utilcode.util.RomUtils
import com.obdevex.ringsdk.base.LocalSave
import com.realsil.sdk.core.logger.ZLogger
import kotlin.jvm.internal.MutablePropertyReference0Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty0
import java.util.Calendar

object StringHelpers {

    fun logVerbose(sb: StringBuilder, value: Int) {
        sb.append(value)
        ZLogger.v(sb.toString())
    }

    @JvmStatic
    fun logWithValue(sb: StringBuilder, value: Int, tag: String) {
        sb.append(value)
        // System log d
        Log.d(tag, sb.toString())
    }

    fun isRomName(name: String): Boolean {
        // Compares with ==, so the match is exact and case-sensitive against the name RomUtils
        // reports.
        return name == RomUtils.getRomInfo().name
    }

    @JvmStatic
    fun logDebugConcat(prefix: String, value: String, tag: String) {
        Log.d(tag, prefix + value)
    }

    fun charAtOffset(index: Int, offset: Int, magic: Int, sequence: CharSequence): Char {
        // The position is the sum of all three ints, so 2 + 3 + 1 reads index 6; a sum outside the
        // sequence throws an index exception.
        return sequence[index + offset + magic]
    }

    fun charAtOffsetG(index: Int, offset: Int, magic: Int, sequence: String): Char {
        return sequence[index + offset + magic]
    }

    // Adds a char to the list and sums two ints.
    fun addCharAndSum(ch: Char, list: ArrayList<String>, first: Int, second: Int): Int {
        list.add(ch.toString())
        // The sum does not depend on the list, and Int addition wraps on overflow, so
        // Int.MAX_VALUE + 1 returns Int.MIN_VALUE.
        return first + second
    }

    fun hashFloatMix(value: Float, offset: Int, magic: Int): Int {
        // Works on the raw IEEE bits of value, then adds and multiplies with wrapping Int
        // arithmetic; 0.0f has bits 0, so offset 3 and magic 5 give 15.
        return (java.lang.Float.floatToIntBits(value) + offset) * magic
    }

    fun buildWithRecord(prefix: String, record: Any?, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(record).append(suffix)
    }

    fun concatThree(a: String, b: String, c: String): StringBuilder {
        return StringBuilder(a).append(b).append(c)
    }

    @JvmStatic
    fun calendarWithFields(key1: Int, value1: Int, key2: Int, value2: Int): Calendar {
        // Starts from the current time, and if key1 equals key2 the second value wins.
        return Calendar.getInstance().apply {
            set(key1, value1)
            set(key2, value2)
        }
    }

    @JvmStatic
    fun setCalendarFieldsMillis(cal: Calendar, key1: Int, value1: Int, key2: Int, value2: Int): Long {
        // The caller's Calendar is changed in place, and reading timeInMillis makes it recompute
        // from the new fields.
        cal.set(key1, value1)
        cal.set(key2, value2)
        return cal.timeInMillis
    }

    fun iteratorOf(
        iterable: Sequence<*>,
        iterablePayload: String,
        iteratorSource: (Any?) -> Any?,
        iteratorPayload: String
    ): Iterator<*> {
        return iterable.iterator()
    }

    fun iterableIterator(
        iterable: Iterable<*>,
        iterablePayload: String,
        iteratorSource: (Any?) -> Any?,
        iteratorPayload: String
    ): Iterator<*> {
        return iterable.iterator()
    }

    fun invokeOnChar(
        charSequence: CharSequence,
        index: Int,
        suspendAction: (Any?) -> Any?
    ): Any? {
        return suspendAction.invoke(charSequence[index])
    }

    fun appendLengthMod(str: String, modulo: Int, sb: StringBuilder) {
        // A modulo of 0 throws ArithmeticException; "hello" with modulo 3 appends 2.
        sb.append(str.length % modulo)
    }

    fun configureBinIndicator(
        builder: com.realsil.sdk.dfu.image.BinIndicator.Builder,
        ota: Boolean,
        commonImage: Boolean,
        bankSupported: Boolean
    ): com.realsil.sdk.dfu.image.BinIndicator.Builder {
        // Each setter's result feeds the next call, and the method returns whatever the last call
        // returns.
        return builder.otaSupported(ota).commonImage(commonImage).bankSupported(bankSupported)
    }

    fun castError(iterator: Iterator<*>): ClassCastException {
        // Advances the iterator by one element, which throws NoSuchElementException if none is
        // left. The new exception is returned, not thrown.
        iterator.next()
        return ClassCastException()
    }

    fun fragmentLabel(fragment: Fragment, prefix: String, suffix: String): String {
        return prefix + fragment + suffix
    }

    fun appendExceptionLabel(recyclerView: RecyclerView, sb: StringBuilder): String {
        // RecyclerView's own label for its exceptions
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.adapter + ", layout:" + recyclerView.layoutManager + ", context:" + recyclerView.context)
        return sb.toString()
    }

    fun classLabel(clazz: Class<*>, prefix: String): String {
        return prefix + clazz
    }

    fun concatIntString(prefix: String, number: Int, suffix: String): String {
        return prefix + number + suffix
    }

    fun appendStringInt(prefix: String, number: Int, sb: StringBuilder): String {
        sb.append(prefix)
        sb.append(number)
        return sb.toString()
    }

    fun concatLong(prefix: String, value: Long): String {
        return prefix + value
    }

    fun concatObject(prefix: String, obj: Any?): String {
        return prefix + obj
    }

    fun appendIntChar(sb: StringBuilder, number: Int, suffix: Char): String {
        sb.append(number)
        sb.append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun buildFiveParts(a: Int, b: String, c: Int, d: String, e: String): StringBuilder {
        // The parts go in the order b, a, d, c, e, so (1, "x", 2, "y", "z") builds "x1y2z".
        return StringBuilder(b).append(a).append(d).append(c).append(e)
    }

    fun mutablePropertyRef(
        receiver: LocalSave,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ): KMutableProperty0<*> {
        // Wraps a property reference bound to receiver in Reflection.mutableProperty0, which
        // returns it as a KMutableProperty0.
        return Reflection.mutableProperty0(
            MutablePropertyReference0Impl(receiver, owner, name, signature, flags)
        )
    }

    @JvmStatic
    fun logDebugInt(prefix: String, number: Int, tag: String) {
        Log.d(tag, prefix + number)
    }

    @JvmStatic
    fun logErrorConcat(prefix: String, value: String, tag: String) {
        Log.e(tag, prefix + value)
    }
}
