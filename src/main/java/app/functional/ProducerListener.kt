/*
 * Joins Producer and Invocable into one type and adds no members of its own.
 */
package app.functional

import base.Invocable

interface ProducerListener<R> : Producer<R>, Invocable<R>
