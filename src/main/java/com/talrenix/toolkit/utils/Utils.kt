/*
 * Declares Utils, an empty class that holds no state or behavior.
 */
package com.talrenix.toolkit.utils

class Utils {
}
