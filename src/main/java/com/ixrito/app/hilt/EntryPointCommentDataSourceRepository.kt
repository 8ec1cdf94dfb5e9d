/*
 * Lets code that Hilt does not inject pull a CommentDataSourceRepository from the singleton
 * component's bindings.
 */
package com.ixrito.app.hilt

import com.ixrito.core.data.repository.source.comment.CommentDataSourceRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface EntryPointCommentDataSourceRepository {
    fun get(): CommentDataSourceRepository
}
