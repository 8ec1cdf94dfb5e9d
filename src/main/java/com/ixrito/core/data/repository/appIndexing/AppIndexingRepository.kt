/*
 * An interface with no members; it only names a repository type.
 */
package com.ixrito.core.data.repository.appIndexing

interface AppIndexingRepository
