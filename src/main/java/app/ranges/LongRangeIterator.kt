/*
 * Walks from start toward end by step, returns end itself as the final value, and then reports no
 * more elements.
 */
package app.ranges

import java.util.NoSuchElementException

import kotlin.collections.LongIterator

public class LongRangeIterator(start: Long, end: Long, step: Long) : LongIterator() {
    val end: Long
    val step: Long
    var pending: Boolean
    var next: Long

    init {
        this.step = step
        this.end = end
        this.pending =
            if (step > 0) start <= end else start >= end
        // An empty range parks next at end with pending false, so the first nextLong call throws.
        this.next = if (pending) start else end
    }

    override fun hasNext(): Boolean = pending

    override fun nextLong(): Long {
        val value = next
        // Hitting end clears pending, so start 5, end 3, step -1 yields 5, 4, 3 and then stops.
        if (value == end) {
            if (!pending) throw NoSuchElementException()
            pending = false
        } else {
            next += step
        }
        return value
    }
}
