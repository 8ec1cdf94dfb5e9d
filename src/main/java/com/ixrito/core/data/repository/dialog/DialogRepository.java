/*
 * Declares storage for dialog items: suspending batch insert and delete that take arrays, plus a
 * Flow that emits the list of dialog items to observers.
 */
package com.ixrito.core.data.repository.dialog;

import com.ixrito.core.data.db.dialog.model.DialogItem;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface DialogRepository {
    Object deleteDialogs(DialogItem[] dialogItems, Continuation<? super Unit> continuation);

    Flow<List<DialogItem>> observeDialogs();

    Object insertDialogs(DialogItem[] dialogItems, Continuation<? super Unit> continuation);
}
