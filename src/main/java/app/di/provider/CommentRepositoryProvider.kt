/*
 * Declares a single get() returning a CommentDataSourceRepository.
 */
package app.di.provider

import com.ixrito.app.net.source.CommentDataSourceRepository

interface CommentRepositoryProvider {
    fun get(): CommentDataSourceRepository
}
