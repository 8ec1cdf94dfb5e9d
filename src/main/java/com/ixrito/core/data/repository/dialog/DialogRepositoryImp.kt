/*
 * Wraps DialogDAO for DialogItem rows. Inserts and deletes go straight to the DAO, while reads
 * share one observable stream.
 */
package com.ixrito.core.data.repository.dialog

import com.ixrito.core.data.db.dialog.DialogDAO
import com.ixrito.core.data.db.dialog.model.DialogItem

internal class DialogRepositoryImp(
   private val dialogDAO: DialogDAO
) : DialogRepository {

   /**
    * Obtained once at construction, so every observeDialogs call returns this same object instead
    * of asking the DAO again.
    */
   private val dialogFlow = dialogDAO.observeDialogs()

   override fun observeDialogs() = dialogFlow

   override suspend fun insertDialogs(dialogs: Array<out DialogItem>) {
      dialogDAO.insertDialogs(dialogs)
   }

   override suspend fun deleteDialogs(dialogs: Array<out DialogItem>) {
      dialogDAO.deleteDialogs(dialogs)
   }
}
