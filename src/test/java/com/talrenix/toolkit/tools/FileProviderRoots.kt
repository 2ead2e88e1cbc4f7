package com.talrenix.toolkit.tools

import androidx.core.content.FileProvider

/**
 * FileProvider keeps each authority's roots in a static cache, but Robolectric gives every test a
 * new data folder: forget the roots of an earlier test.
 */
fun forgetFileProviderRoots() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
}
