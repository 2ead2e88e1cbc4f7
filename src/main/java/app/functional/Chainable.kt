/*
 * Pairs a value source with a two-argument function that can also hand out a chain of the same
 * types.
 */
package app.functional

import functions.BinaryFunction

interface Chainable<D, E, V> : ValueSource<V>, BinaryFunction<D, E, V> {

    fun chain(): Chain<D, E, V>

    interface Chain<D, E, V> : ProducerListener<Any?>, BinaryFunction<D, E, V>
}
