/*
 * Room data access interface for dialog rows: continuation-based insert and delete of DialogItem
 * arrays, plus a Flow that observes the whole table.
 */
package com.ixrito.core.data.db.dialog;

import androidx.room.Dao;

import com.ixrito.core.data.db.dialog.model.DialogItem;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface DialogDAO {
   Object deleteDialogs(DialogItem[] dialogs, Continuation<? super Unit> completion);

   Object insertDialogs(DialogItem[] dialogs, Continuation<? super Unit> completion);

   Flow<List<DialogItem>> observeDialogs();
}
