package app.async

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Declares no members of its own; it only combines MainCoroutineDispatcher and Delay.
 */
abstract class DispatcherBase : MainCoroutineDispatcher(), Delay
