/*
 * Declares one no-argument call whose result is typed Any? rather than R.
 */
package app.functional

interface Producer<R> {
    fun call(): Any?
}
