package com.ixrito.core.data.repository.source.merger

/**
 * Container to save the configuration of a flow merger
 */
data class StreamPlacement<T>(
    /**
     * Elements list
     */
    val elements: List<T> = emptyList(),
    /**
     * Choice be random or fixed
     */
    val random: Boolean = true,
    /**
     * group to insert others
     */
    val groupAmount: Int = 1,
    /**
     * The init amount of elements
     */
    val startGroupAmount: Int = 1,
    /**
     * starting point (number of post)
     */
    val startPos: Int = 1,
    /**
     * interval period
     */
    val stepSize: Int = 10
)
