/*
 * Base for random sources. Subclasses supply raw bits, ints, longs, doubles and bounded ints, and
 * nextIntRange builds a uniform value in [from, until) from them. The companion Default delegates
 * every call to a platform-chosen instance and serializes as a marker object that resolves back to
 * Default.
 */
package util.random

import java.io.Serializable
import util.throwable.PlatformRandom

abstract class Random2 {
    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextDouble2(): Double

    abstract fun nextInt2(): Int

    abstract fun nextLong2(): Long

    abstract fun nextIntUntil(until: Int): Int

    open fun nextIntRange(
        from: Int,
        until: Int,
    ): Int {
        checkRangeBounds(from, until)
        // This subtraction overflows when the span exceeds Int.MAX_VALUE. For example,
        // from=-2000000000 and until=2000000000 give n=-294967296, and a span of exactly 2^31
        // gives Int.MIN_VALUE.
        val n = until - from
        var r: Int
        if (n > 0 || n == Int.MIN_VALUE) {
            // A power-of-two range can use plain bits; otherwise reject values that would bias the modulo
            if (n and -n == n) {
                val bits = log2OfPowerOfTwo(n)
                r = nextBits(bits)
            } else {
                do {
                    val bits = nextInt2().ushr(1)
                    r = bits % n
                } while (bits - r + (n - 1) < 0)
            }
        } else {
            // The range does not fit in an Int: draw until a value falls inside it
            while (true) {
                r = nextInt2()
                if (r in from until until) return r
            }
        }
        return from + r
    }

    companion object Default : Random2(), Serializable {
        private val defaultImpl: Random2 = PlatformRandom.platformDefault()

        override fun nextBits(bitCount: Int): Int = defaultImpl.nextBits(bitCount)

        override fun nextDouble2(): Double = defaultImpl.nextDouble2()

        override fun nextInt2(): Int = defaultImpl.nextInt2()

        override fun nextIntUntil(until: Int): Int = defaultImpl.nextIntUntil(until)

        override fun nextIntRange(
            from: Int,
            until: Int,
        ): Int = defaultImpl.nextIntRange(from, until)

        override fun nextLong2(): Long = defaultImpl.nextLong2()

        private fun writeReplace(): Any = Serialized

        private object Serialized : Serializable {
            private const val serialVersionUID: Long = 0L

            private fun readResolve(): Any = Random2
        }
    }
}
