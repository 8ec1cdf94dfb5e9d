/*
 * Pairs a paging LiveData with its ItemMediator, and compares, hashes and prints by both fields as
 * a data class would. Two instances are equal only when both fields are equal by their own equals.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.LiveData
import com.ixrito.common.pagingHelper.ItemMediator

class DetailContent(
    val pagingData: LiveData<*>,
    val mediator: ItemMediator
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailContent) return false

        if (pagingData != other.pagingData) return false
        if (mediator != other.mediator) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pagingData.hashCode()
        // The usual multiply-by-31 combination, so equal instances always hash the same.
        result = 31 * result + mediator.hashCode()
        return result
    }

    override fun toString(): String {
        return "DetailContent(pagingData=$pagingData, mediator=$mediator)"
    }
}
