package util.throwable

/**
 * Returns the last value reached stepping from start toward end. For start 0, end 10, step 3, it
 * gives 10 - 1 = 9 (0, 3, 6, 9).
 */
fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    // For start 10, end 0, step -3, it gives 0 + 1 = 1 (10, 7, 4, 1).
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

fun getProgressionLastElement(start: Long, end: Long, step: Long): Long = when {
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

/**
 * Calculates ([a] - [b]) modulo [c], giving a result in 0 until [c] for a positive [c].
 */
internal fun differenceModulo(a: Int, b: Int, c: Int): Int {
    // Reducing each operand first keeps the subtraction inside (-c, c), so a - b cannot overflow
    // (for example, MAX_VALUE minus -1).
    return positiveMod(positiveMod(a, c) - positiveMod(b, c), c)
}

/**
 * Calculates ([a] - [b]) modulo [c], giving a result in 0 until [c] for a positive [c].
 */
internal fun differenceModulo(a: Long, b: Long, c: Long): Long {
    return positiveMod(positiveMod(a, c) - positiveMod(b, c), c)
}

/** Remainder of [a] divided by [b], shifted by [b] when negative. */
fun positiveMod(a: Int, b: Int): Int {
    // % takes the sign of the dividend: -7 % 3 is -1, shifted to 2. A zero b throws
    // ArithmeticException.
    val mod = a % b
    return if (mod < 0) mod + b else mod
}

/** Remainder of [a] divided by [b], shifted by [b] when negative. */
fun positiveMod(a: Long, b: Long): Long {
    val mod = a % b
    return if (mod < 0L) mod + b else mod
}
