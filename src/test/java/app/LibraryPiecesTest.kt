/*
 * Pins the behaviour of several small helper types under Robolectric: a closed long range and a
 * stepped int iterator, including their empty and overflow edges, list building from sequences, a
 * Counter's parcel round trip, the session settings file path, and a coroutine exception handler
 * that is its own context element. The local assertThrows accepts only NoSuchElementException and
 * fails on any other outcome.
 */
package app

import android.os.Parcel
import org.robolectric.RuntimeEnvironment
import app.async.PreHandlerExceptionHandler
import app.datastore.ContextCallback
import app.datastore.PreferencesFileProvider
import app.datastore.SessionSettingsStore
import app.perf.Counter
import app.ranges.IntRangeIterator
import app.ranges.LongRange
import app.util.ListUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {
    @Test
    fun longRangeRules() {
        val range = LongRange(3, 7)
        assertTrue(5L in range && 3L in range && 7L in range)
        assertFalse(8L in range || 2L in range)
        assertEquals("3..7", range.toString())
        assertEquals(listOf(3L, 4L, 5L, 6L, 7L), range.toList())
        // Any two empty ranges compare equal whatever their bounds, here 9..1 and 5..4, and the
        // next line pins their shared hash as -1.
        assertEquals(LongRange(9, 1), LongRange(5, 4))
        assertEquals(-1, LongRange(9, 1).hashCode())
        assertNotEquals(LongRange(1, 2), LongRange(1, 3))
        // Iterating up to Long.MAX_VALUE must stop after it rather than wrap to Long.MIN_VALUE and
        // run on.
        assertEquals(listOf(Long.MAX_VALUE - 1, Long.MAX_VALUE), LongRange(Long.MAX_VALUE - 1, Long.MAX_VALUE).toList())
        val empty = LongRange(2, 1).iterator()
        assertFalse(empty.hasNext())
        assertThrows { empty.next() }
    }

    @Test
    fun intRangeIteratorRules() {
        assertEquals(listOf(Int.MAX_VALUE - 1, Int.MAX_VALUE), IntRangeIterator(Int.MAX_VALUE - 1, Int.MAX_VALUE, 1).asSequence().toList())
        // A negative step counts down: 5, 3, 1, and the next step to -1 passes the end of 1, so
        // iteration stops.
        assertEquals(listOf(5, 3, 1), IntRangeIterator(5, 1, -2).asSequence().toList())
        assertEquals(listOf(Int.MIN_VALUE + 1, Int.MIN_VALUE), IntRangeIterator(Int.MIN_VALUE + 1, Int.MIN_VALUE, -1).asSequence().toList())
        // With a negative step and the first value below the last there are no elements, so
        // hasNext is false and nextInt must throw NoSuchElementException.
        val empty = IntRangeIterator(1, 5, -1)
        assertFalse(empty.hasNext())
        assertThrows { empty.nextInt() }
    }

    @Test
    fun listUtilsToList() {
        assertEquals(emptyList<Any>(), ListUtils.toList(emptySequence<Any>()))
        assertEquals(listOf("a"), ListUtils.toList(sequenceOf("a")))
        assertEquals(listOf(1, 2, 3), ListUtils.toList(sequenceOf(1, 2, 3)))
    }

    @Test
    fun counterParcelRoundTrip() {
        val counter = Counter("frames")
        counter.count.set(42)
        val parcel = Parcel.obtain()
        counter.writeToParcel(parcel, 0)
        // Rewind before reading, or createFromParcel would start at the end of the written data.
        parcel.setDataPosition(0)
        val read = Counter.CREATOR.createFromParcel(parcel)
        assertEquals("frames", read.name)
        assertEquals(42L, read.count.get())
    }

    @Test
    fun preferencesFileAndMigrations() {
        val context = RuntimeEnvironment.getApplication()
        val store = SessionSettingsStore(ContextCallback, MainScope())
        assertEquals(File(context.filesDir, "datastore/firebase_session_settings.preferences_pb"), PreferencesFileProvider(context, store).invoke())
        assertTrue(ContextCallback(context).isEmpty())
    }

    @Test
    fun preHandlerIsTheExceptionHandlerElement() {
        val handler = PreHandlerExceptionHandler()
        assertSame(handler, handler[CoroutineExceptionHandler])
        // The call must return without throwing; the message text is only a label.
        handler.handleException(handler, IllegalStateException("ignored above API 27"))
    }

    private fun assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (e: NoSuchElementException) {
            return
        }
        throw AssertionError("expected NoSuchElementException")
    }
}
