/*
 * A Random2 backed by the java.util.Random that getImplementation returns, fetched again on every
 * draw. nextBits passes one nextInt and bitCount through takeUpperBits.
 */
package util.random

abstract class RandomBase : Random2() {
    abstract fun getImplementation(): java.util.Random

    override fun nextBits(bitCount: Int): Int = takeUpperBits(getImplementation().nextInt(), bitCount)

    override fun nextDouble2(): Double = getImplementation().nextDouble()

    override fun nextInt2(): Int = getImplementation().nextInt()

    override fun nextLong2(): Long = getImplementation().nextLong()

    override fun nextIntUntil(until: Int): Int = getImplementation().nextInt(until)
}
