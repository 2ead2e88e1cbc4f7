// AbortFlowException is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.os.SystemClock

import com.google.android.gms.internal.play_billing.zzdn

import d5.j62
import d5.k_2
import d5.m82
import d5.u4_2

import j5.m0_2

import java.security.Provider
import java.util.TreeMap

import javax.crypto.Cipher

import k5.f7_2
import k5.sa_2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

import l9.z

import q5.u1_2

import r9.l_2

import x9.c_2

/**
 * Groups interface overrides with standalone helpers for sorted-array search, UTF-8 decoding, byte
 * escaping and taking a flow's first value. None of these keep state between calls.
 */
object CoreServices : m82, j62, m0_2, z, u1_2, l_2 {
    var shared: CoreServices? = null
    val emptyInts = IntArray(0)
    val emptyLongs = LongArray(0)
    val emptyObjects = arrayOfNulls<Any>(0)

    override fun a_8(): Any {
        return sa_2.t.a().f().toInt()
    }

    override fun b_5(): Any {
        return j5.c_2()
    }

    override fun c(s: String, provider: Provider?): Any {
        // A non-null provider makes Cipher.getInstance use that provider for transformation s.
        // Otherwise the platform picks the first provider that supports it.
        return provider?.let { Cipher.getInstance(s, it) } ?: Cipher.getInstance(s)
    }

    override fun d(): Long {
        return k_2.u(SystemClock.elapsedRealtime(), eb.c_2.MILLISECONDS)
    }

    override fun e(): Long {
        // Wall-clock milliseconds since the epoch times 1000, giving microseconds. Unlike the
        // elapsedRealtime reading in d, this moves when the system clock is changed.
        return System.currentTimeMillis() * 1000
    }

    override fun f(): Any {
        return TreeMap<Any, Any>()
    }

    /**
     * Searches the first size entries of array, which must be sorted ascending. Returns the index
     * of key, or if it is absent low.inv(), which equals -(insertion point) - 1. For [1, 3, 5] and
     * key 4 the loop ends with low 2 and returns -3. With duplicates, any matching index may come
     * back.
     */
    fun binarySearchInt(size: Int, key: Int, array: IntArray): Int {
        var high = size - 1
        var low = 0
        while (low <= high) {
            // ushr keeps the midpoint correct even when low + high overflows Int.
            val mid = (low + high) ushr 1
            val value = array[mid]
            if (value < key) {
                low = mid + 1
            } else {
                if (value <= key) {
                    return mid
                }
                high = mid - 1
            }
        }
        return low.inv()
    }

    fun binarySearchLong(array: LongArray, size: Int, key: Long): Int {
        var high = size - 1
        var low = 0
        while (low <= high) {
            val mid = (low + high) ushr 1
            val value = array[mid]
            if (value < key) {
                low = mid + 1
            } else {
                if (value <= key) {
                    return mid
                }
                high = mid - 1
            }
        }
        return low.inv()
    }

    /**
     * Checks the three following bytes, then builds the code point from the lead's low 3 bits and
     * 6 bits of each follower. It is stored as two chars at index and index + 1, which must both
     * fit in chars. Malformed input throws the exception from zzdn.a().
     */
    fun decodeUtf8FourBytes(first: Byte, second: Byte, third: Byte, fourth: Byte, chars: CharArray, index: Int) {
        // The shifted sum rejects lead/second pairs outside U+10000..U+10FFFF. For lead 0xF0 and
        // second 0x8F, -113 + 112 = -1, and shr 30 gives -1, an overlong form. For lead 0xF4 and
        // second 0x90, 0x40000000 shr 30 gives 1, past U+10FFFF.
        if (isMalformedContinuation(second) || (((second + 112) + (first.toInt() shl 28)) shr 30 != 0) || isMalformedContinuation(third) || isMalformedContinuation(fourth)) {
            throw zzdn.a()
        }
        val codePoint = ((third.toInt() and 63) shl 6) or ((first.toInt() and 7) shl 18) or ((second.toInt() and 63) shl 12) or (fourth.toInt() and 63)
        cArrSet(chars, index, codePoint)
    }

    /**
     * Splits a supplementary code point into a UTF-16 surrogate pair. For example, U+1F600 gives
     * 0x7D + 55232 = 0xD83D and 0x200 + 56320 = 0xDE00.
     */
    private fun cArrSet(chars: CharArray, index: Int, codePoint: Int) {
        chars[index] = ((codePoint ushr 10) + 55232).toChar()
        chars[index + 1] = ((codePoint and 1023) + 56320).toChar()
    }

    fun decodeUtf8ThreeBytes(first: Byte, second: Byte, third: Byte, chars: CharArray, index: Int) {
        var valid = true
        // Lead 0xE0 (-32) needs a second byte of at least 0xA0 (-96) to rule out overlong forms.
        // Lead 0xED (-19) then rejects a second byte from 0xA0 up, which would encode the
        // surrogate range U+D800..U+DFFF.
        if (isMalformedContinuation(second) || (first.toInt() == -32 && second < -96)) {
            valid = false
        }
        if (valid) {
            if (first.toInt() == -19 && second >= -96) {
                valid = false
            }
            if (valid && !isMalformedContinuation(third)) {
                chars[index] = (((first.toInt() and 15) shl 12) or ((second.toInt() and 63) shl 6) or (third.toInt() and 63)).toChar()
                return
            }
        }
        throw zzdn.a()
    }

    /**
     * Leads 0xC0 and 0xC1 (below -62) could only encode overlong ASCII and are rejected. For
     * example, 0xC3 0xA9 gives (3 shl 6) or 41 = 233, U+00E9.
     */
    fun decodeUtf8TwoBytes(first: Byte, second: Byte, chars: CharArray, index: Int) {
        if (first >= -62) {
            if (!isMalformedContinuation(second)) {
                chars[index] = ((first.toInt() and 31) shl 6 or (second.toInt() and 63)).toChar()
                return
            }
        }
        throw zzdn.a()
    }

    /**
     * Quote, apostrophe and backslash get a backslash, and bytes 7 to 13 get their letter escapes.
     * Any other byte outside 32..126 becomes three octal digits. Bytes arrive signed, so 0xFF is
     * -1, and the shifts yield 3, 7, 7 for \377.
     */
    fun escapeByteArray(bytes: f7_2): String {
        val sb = StringBuilder(bytes.i())
        for (i in 0 until bytes.i()) {
            val g = bytes.g(i).toInt()
            if (g != 34) {
                if (g != 39) {
                    if (g != 92) {
                        when (g) {
                            7 -> sb.append("\\a")
                            8 -> sb.append("\\b")
                            9 -> sb.append("\\t")
                            10 -> sb.append("\\n")
                            11 -> sb.append("\\v")
                            12 -> sb.append("\\f")
                            13 -> sb.append("\\r")
                            else -> if (g < 32 || g > 126) {
                                sb.append('\\')
                                sb.append((((g ushr 6) and 3) + 48).toChar())
                                sb.append((((g ushr 3) and 7) + 48).toChar())
                                sb.append(((g and 7) + 48).toChar())
                            } else {
                                sb.append(g.toChar())
                            }
                        }
                    } else {
                        sb.append("\\\\")
                    }
                } else {
                    sb.append("\\'")
                }
            } else {
                sb.append("\\\"")
            }
        }
        return sb.toString()
    }

    /**
     * Same escaping rules as escapeByteArray, applied to the other byte container type.
     */
    fun escapeByteString(bytes: c_2): String {
        val sb = StringBuilder(bytes.size())
        for (i in 0 until bytes.size()) {
            val g = bytes.g(i).toInt()
            if (g != 34) {
                if (g != 39) {
                    if (g != 92) {
                        when (g) {
                            7 -> sb.append("\\a")
                            8 -> sb.append("\\b")
                            9 -> sb.append("\\t")
                            10 -> sb.append("\\n")
                            11 -> sb.append("\\v")
                            12 -> sb.append("\\f")
                            13 -> sb.append("\\r")
                            else -> if (g < 32 || g > 126) {
                                sb.append('\\')
                                sb.append((((g ushr 6) and 3) + 48).toChar())
                                sb.append((((g ushr 3) and 7) + 48).toChar())
                                sb.append(((g and 7) + 48).toChar())
                            } else {
                                sb.append(g.toChar())
                            }
                        }
                    } else {
                        sb.append("\\\\")
                    }
                } else {
                    sb.append("\\'")
                }
            } else {
                sb.append("\\\"")
            }
        }
        return sb.toString()
    }

    /**
     * True for any byte outside the continuation range 0x80..0xBF, whose signed values are
     * -128..-65.
     */
    fun isMalformedContinuation(b: Byte): Boolean {
        return b > -65
    }

    fun isOneByte(b: Byte): Boolean {
        return b >= 0
    }

    /**
     * Collects flow only up to its first emission. emit records the value and throws an
     * AbortFlowException owned by this collector, which stops upstream. u4_2.D is a marker
     * compared by identity, so a first value of null is still returned, and an empty flow throws
     * NoSuchElementException.
     */
    suspend fun awaitFirst(flow: Flow<*>): Any? {
        var emitted: Any? = u4_2.D

        val collector = object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                emitted = value
                throw AbortFlowException(this)
            }
        }
        try {
            flow.collect(collector)
        } catch (e: AbortFlowException) {
            // An abort owned by a different collector belongs to another collection and is
            // rethrown.
            if (e.owner !== collector) {
                throw e
            }
        }
        if (emitted === u4_2.D) {
            throw NoSuchElementException("Expected at least one element")
        }
        return emitted
    }
}
