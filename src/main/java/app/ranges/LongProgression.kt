/*
 * A Long progression with a fixed step of 1. Its end is passed through check when the object is
 * built, and iteration is handed to LongRangeIterator.
 */
package app.ranges

public open class LongProgression(start: Long, endInclusive: Long) : Iterable<Long> {
    val start: Long
    val endInclusive: Long
    val step: Long

    init {
        this.start = start
        this.endInclusive = check(start, endInclusive)
        this.step = 1L
    }

    // Aligns the last element to the step of 1 when the progression is not empty.
    private fun check(a: Long, b: Long): Long {
        // Empty and single-element inputs keep b as given.
        if (a >= b) return b
        val endMod = b % 1L
        val startMod = a % 1L
        // Every Long mod 1 is 0, so diff is always 0 and b comes back unchanged; check(3, 7) gives
        // 7.
        val diff = ((if (endMod < 0L) endMod + 1L else endMod) -
                (if (startMod < 0L) startMod + 1L else startMod)) % 1L
        return b - (if (diff < 0L) diff + 1L else diff)
    }

    override fun iterator(): Iterator<Long> = LongRangeIterator(start, endInclusive, step)
}
