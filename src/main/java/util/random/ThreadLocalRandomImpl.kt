/*
 * Each thread lazily gets its own java.util.Random, so no generator instance is shared across
 * threads.
 */
package util.random

import java.util.Random

class ThreadLocalRandomImpl : RandomBase() {
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
    override fun getImplementation(): Random = implStorage.get()
}
