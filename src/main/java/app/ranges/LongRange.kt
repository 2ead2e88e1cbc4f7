/*
 * Adds inclusive membership, value equality and hashing to the step-1 Long progression. All empty
 * ranges compare equal.
 */
package app.ranges

public class LongRange(start: Long, endInclusive: Long) : LongProgression(start, endInclusive) {
    /**
     * Both ends are inclusive; on an empty range no value passes both tests.
     */
    operator fun contains(value: Long): Boolean =
        start <= value && value <= endInclusive

    override fun equals(other: Any?): Boolean =
        other is LongRange &&
                (start > endInclusive && other.start > other.endInclusive ||
                        start == other.start && endInclusive == other.endInclusive)

    /**
     * Empty ranges hash to -1. Otherwise each bound is folded into 32 bits by xoring its high half
     * with its low half, so 2..5 gives 31*2+5 = 67.
     */
    override fun hashCode(): Int =
        if (start > endInclusive) -1 else (31 * (start xor (start ushr 32)) + (endInclusive xor (endInclusive ushr 32))).toInt()

    override fun toString(): String = "$start..$endInclusive"

    companion object {
        // An empty range is created once when the class loads; the instance is not kept.
        init {
            LongRange(1L, 0L)
        }
    }
}
