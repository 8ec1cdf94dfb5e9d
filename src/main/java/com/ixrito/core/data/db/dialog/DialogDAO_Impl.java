/*
 * Room implementation of DialogDAO that maps DialogItem to the dialog table's thirteen columns.
 * The constructor builds one insertion adapter and one deletion adapter, and both bind the row id
 * first. insertDialogs and deleteDialogs run those adapters inside a transaction through
 * CoroutinesRoom.execute, while observeDialogs wraps a full-table SELECT in a Flow. DialogType is
 * stored as an integer through ActionTypeConverter and DialogFormat as its constant name through
 * the two private switch helpers, and the read path reverses both.
 */
package com.ixrito.core.data.db.dialog;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrito.app.net.data.rc.DialogFormat;
import com.ixrito.app.net.data.rc.DialogType;
import com.ixrito.core.data.db.converter.ActionTypeConverter;
import com.ixrito.core.data.db.dialog.model.DialogItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DialogDAO_Impl implements DialogDAO {
  // Database that every adapter, query and transaction in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DialogItem> __insertionAdapterOfDialogItem;

  private final EntityDeletionOrUpdateAdapter<DialogItem> __deletionAdapterOfDialogItem;

  public DialogDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a conflict on a key replaces the existing row instead of aborting
    // the batch.
    this.__insertionAdapterOfDialogItem = new EntityInsertionAdapter<DialogItem>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `dialog` (`_id`,`type`,`format`,`smallButtons`,`cancelable`,`title`,`body`,`imageUrl`,`previewImageUrl`,`primaryButton`,`secondaryButton`,`etHint`,`etText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions 1 to 13 follow the column list in createQuery, so adding or
      // reordering a column means changing both together.
      @Override
      protected void bind(SupportSQLiteStatement stmt, DialogItem value) {
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
        // A null type is bound as SQL NULL here, but observeDialogs throws on a NULL type when
        // reading it back.
        final Integer _tmp = ActionTypeConverter.dialogTypeToInteger(value.getType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        stmt.bindString(3, __DialogFormat_stringValue(value.getFormat()));
        // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
        final int _tmp_1 = value.isSmallButtons() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2 = value.isCancelable() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        stmt.bindString(6, value.getTitle());
        stmt.bindString(7, value.getBody());
        stmt.bindString(8, value.getImageUrl());
        stmt.bindString(9, value.getPreviewImageUrl());
        stmt.bindString(10, value.getPrimaryButton());
        stmt.bindString(11, value.getSecondaryButton());
        stmt.bindString(12, value.getEtHint());
        stmt.bindString(13, value.getEtText());
      }
    };
    // Deletion matches on _id only, so the other fields of the passed items play no part.
    this.__deletionAdapterOfDialogItem = new EntityDeletionOrUpdateAdapter<DialogItem>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `dialog` WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DialogItem value) {
        // A null row id binds NULL, and "_id = NULL" is never true in SQL, so such an item deletes
        // nothing.
        if (value.getRowId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRowId());
        }
      }
    };
  }

  @Override
  public Flow<List<DialogItem>> observeDialogs() {
    final String _sql = "SELECT `dialog`.`_id` AS `_id`, `dialog`.`type` AS `type`, `dialog`.`format` AS `format`, `dialog`.`smallButtons` AS `smallButtons`, `dialog`.`cancelable` AS `cancelable`, `dialog`.`title` AS `title`, `dialog`.`body` AS `body`, `dialog`.`imageUrl` AS `imageUrl`, `dialog`.`previewImageUrl` AS `previewImageUrl`, `dialog`.`primaryButton` AS `primaryButton`, `dialog`.`secondaryButton` AS `secondaryButton`, `dialog`.`etHint` AS `etHint`, `dialog`.`etText` AS `etText` from dialog";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the Callable whenever the dialog table is invalidated, so each write through
    // this DAO emits a fresh full list to collectors; false means the query is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"dialog"}, new Callable<List<DialogItem>>() {
      @Override
      public List<DialogItem> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are fixed by the SELECT's column order rather than looked up by name, so they
          // must track the query string.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfType = 1;
          final int _cursorIndexOfFormat = 2;
          final int _cursorIndexOfSmallButtons = 3;
          final int _cursorIndexOfCancelable = 4;
          final int _cursorIndexOfTitle = 5;
          final int _cursorIndexOfBody = 6;
          final int _cursorIndexOfImageUrl = 7;
          final int _cursorIndexOfPreviewImageUrl = 8;
          final int _cursorIndexOfPrimaryButton = 9;
          final int _cursorIndexOfSecondaryButton = 10;
          final int _cursorIndexOfEtHint = 11;
          final int _cursorIndexOfEtText = 12;
          final List<DialogItem> _result = new ArrayList<DialogItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DialogItem _item;
            Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // A NULL _id becomes a null Integer instead of a number.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final java.lang.Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfType);
            }
            final DialogType _tmpType = ActionTypeConverter.integerToDialogType(_tmp);
            // A NULL type column makes the whole emission fail rather than produce an item with no
            // type.
            if (_tmpType == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.ixrito.app.net.data.rc.DialogType', but it was NULL.");
            }
            final DialogFormat _tmpFormat;
            // The stored name must be DIALOG or BOTTOM; any other string throws
            // IllegalArgumentException from the helper.
            _tmpFormat = __DialogFormat_enumValue(_cursor.getString(_cursorIndexOfFormat));
            final boolean _tmpSmallButtons;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSmallButtons);
            _tmpSmallButtons = _tmp_1 != 0;
            final boolean _tmpCancelable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCancelable);
            _tmpCancelable = _tmp_2 != 0;
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpPreviewImageUrl;
            _tmpPreviewImageUrl = _cursor.getString(_cursorIndexOfPreviewImageUrl);
            final String _tmpPrimaryButton;
            _tmpPrimaryButton = _cursor.getString(_cursorIndexOfPrimaryButton);
            final String _tmpSecondaryButton;
            _tmpSecondaryButton = _cursor.getString(_cursorIndexOfSecondaryButton);
            final String _tmpEtHint;
            _tmpEtHint = _cursor.getString(_cursorIndexOfEtHint);
            final String _tmpEtText;
            _tmpEtText = _cursor.getString(_cursorIndexOfEtText);
            _item = new DialogItem(_tmpId,_tmpType,_tmpFormat,_tmpSmallButtons,_tmpCancelable,_tmpTitle,_tmpBody,_tmpImageUrl,_tmpPreviewImageUrl,_tmpPrimaryButton,_tmpSecondaryButton,_tmpEtHint,_tmpEtText);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a row fails to convert.
          _cursor.close();
        }
      }

      // The query object is shared by every rerun of the Flow, so it is released only when this
      // Callable is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteDialogs(final DialogItem[] dialogs,
      final Continuation<? super Unit> $completion) {
    // true runs the Callable inside a transaction; the explicit begin and end make the whole array
    // delete as one unit, committed only if every row succeeds.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDialogItem.handleMultiple(dialogs);
          // Without this mark endTransaction rolls back, so an exception thrown by any row undoes
          // the rows handled before it.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertDialogs(final DialogItem[] dialogs,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // All items are inserted in the one transaction opened above, so a failure leaves none
          // of them stored.
          __insertionAdapterOfDialogItem.insert(dialogs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // This DAO needs no type converter classes.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes the enum constant's name; the switch needs a new case whenever DialogFormat gains a
  // constant, or writing that value throws.
  private String __DialogFormat_stringValue(final DialogFormat _value) {
    switch (_value) {
      case DIALOG:
      return "DIALOG";
      case BOTTOM:
      return "BOTTOM";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of __DialogFormat_stringValue; the strings must match exactly, including case, so for
  // example "bottom" throws.
  private DialogFormat __DialogFormat_enumValue(final String value) {
    switch (value) {
      case "DIALOG":
      return DialogFormat.DIALOG;
      case "BOTTOM":
      return DialogFormat.BOTTOM;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }
}
