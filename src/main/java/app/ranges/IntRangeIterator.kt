/*
 * Walks from start toward last by step, returns last itself as the final value, and then reports
 * no more elements.
 */
package app.ranges

import java.util.NoSuchElementException

import kotlin.collections.IntIterator

public class IntRangeIterator(start: Int, last: Int, step: Int) : IntIterator() {
    val last: Int
    val step: Int
    var pending: Boolean
    var next: Int

    init {
        this.step = step
        this.last = last
        this.pending =
            if (step > 0) start <= last else start >= last
        // An empty range parks next at last with pending false, so the first nextInt call throws
        // at once.
        this.next = if (pending) start else last
    }

    override fun hasNext(): Boolean = pending

    override fun nextInt(): Int {
        val value = next
        // Reaching last clears pending, so start 1, last 3, step 1 yields 1, 2, 3 and then stops.
        if (value == last) {
            if (!pending) throw NoSuchElementException()
            pending = false
        } else {
            next += step
        }
        return value
    }
}
