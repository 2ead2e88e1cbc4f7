package app.async

import fb.d1_2
import fb.f0_2

/**
 * Declares no members of its own; it only combines d1_2 and f0_2.
 */
abstract class DispatcherBase : d1_2(), f0_2
