/*
 * Implements AppIndexingRepository around a constructor-supplied StateDAO and declares no members
 * of its own.
 */
package com.ixrito.core.data.repository.appIndexing

import com.ixrito.core.data.db.state.StateDAO

class AppIndexingRepositoryImpl(
   private val stateDAO: StateDAO
) : AppIndexingRepository
