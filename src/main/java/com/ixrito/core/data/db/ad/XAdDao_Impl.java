/*
 * Room data-access code that stores XAd records in the xad table and reads them back. insert
 * writes one XAd inside a transaction on a coroutine. observeAll returns a Flow that runs the
 * SELECT again whenever Room reports a change to xad, and maps each row back to an XAd. Booleans
 * are stored as 0/1 integers and the trigger enum as its name string. The two private converters
 * must stay in step with each other and with XAdTrigger.
 */
package com.ixrito.core.data.db.ad;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrito.app.net.data.container.XAdTrigger;
import com.ixrito.app.net.data.container.XAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class XAdDao_Impl implements XAdDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<XAd> __insertionAdapterOfXAd;

  public XAdDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built once per DAO, and every insert goes through it.
    this.__insertionAdapterOfXAd = new EntityInsertionAdapter<XAd>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a unique or primary key
        // replaces it instead of failing. The column order here fixes bind indexes 1 to 10 in bind
        // below.
        return "INSERT OR REPLACE INTO `xad` (`packagename`,`header`,`body`,`dismissible`,`positive`,`icon`,`link`,`trigger`,`impressions`,`clicked`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final XAd entity) {
        // Only header is checked for null, so it is the one column that can be written as SQL
        // NULL.
        statement.bindString(1, entity.getPackageName());
        if (entity.getHeader() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHeader());
        }
        statement.bindString(3, entity.getBody());
        // For example, dismissible true is bound as 1 and false as 0; the read side treats any
        // non-zero value as true.
        final int _tmp = entity.getDismissible() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindString(5, entity.getPositive());
        statement.bindString(6, entity.getIcon());
        statement.bindString(7, entity.getLink());
        // The trigger is stored as its constant name, so VOTE is written as the text "VOTE".
        statement.bindString(8, __XAdTrigger_enumToString(entity.getTrigger()));
        statement.bindLong(9, entity.getImpressions());
        final int _tmp_1 = entity.getClicked() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
      }
    };
  }

  @Override
  public Object insert(final XAd xAd, final Continuation continuation) {
    // The second argument, true, asks Room to run the callable within a transaction, and the
    // result is delivered through the coroutine continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the adapter insert throws, setTransactionSuccessful is skipped and endTransaction in
        // the finally block rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfXAd.insert(xAd);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<XAd>> observeAll() {
    final String _sql = "SELECT `xad`.`packagename` AS `packagename`, `xad`.`header` AS `header`, `xad`.`body` AS `body`, `xad`.`dismissible` AS `dismissible`, `xad`.`positive` AS `positive`, `xad`.`icon` AS `icon`, `xad`.`link` AS `link`, `xad`.`trigger` AS `trigger`, `xad`.`impressions` AS `impressions`, `xad`.`clicked` AS `clicked` FROM  xad";
    // The query takes zero bind arguments. One statement serves every re-run of the flow and is
    // released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing "xad" makes Room's invalidation tracker re-run call() and emit a fresh list after
    // each change to that table. false means the read runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"xad"}, new Callable<List<XAd>>() {
      @Override
      public List<XAd> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These indexes are fixed to match the column order of the SELECT above, so reordering
          // its columns would read the wrong fields.
          final int _cursorIndexOfPackagename = 0;
          final int _cursorIndexOfHeader = 1;
          final int _cursorIndexOfBody = 2;
          final int _cursorIndexOfDismissible = 3;
          final int _cursorIndexOfPositive = 4;
          final int _cursorIndexOfIcon = 5;
          final int _cursorIndexOfLink = 6;
          final int _cursorIndexOfTrigger = 7;
          final int _cursorIndexOfImpressions = 8;
          final int _cursorIndexOfClicked = 9;
          // The list is presized to the cursor's row count.
          final List<XAd> _result = new ArrayList<XAd>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final XAd _item;
            final String _tmpPackageName;
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackagename);
            final String _tmpHeader;
            // Header is the only column read with a null check, mirroring the bind side.
            if (_cursor.isNull(_cursorIndexOfHeader)) {
              _tmpHeader = null;
            } else {
              _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
            }
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            final boolean _tmpDismissible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDismissible);
            // For example, a stored 1 gives true and 0 gives false.
            _tmpDismissible = _tmp != 0;
            final String _tmpPositive;
            _tmpPositive = _cursor.getString(_cursorIndexOfPositive);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final XAdTrigger _tmpTrigger;
            // An unrecognised stored string makes the converter throw IllegalArgumentException,
            // which fails this emission of the flow.
            _tmpTrigger = __XAdTrigger_stringToEnum(_cursor.getString(_cursorIndexOfTrigger));
            final int _tmpImpressions;
            _tmpImpressions = _cursor.getInt(_cursorIndexOfImpressions);
            final boolean _tmpClicked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfClicked);
            _tmpClicked = _tmp_1 != 0;
            // The arguments must follow the XAd constructor's parameter order.
            _item = new XAd(_tmpPackageName,_tmpHeader,_tmpBody,_tmpDismissible,_tmpPositive,_tmpIcon,_tmpLink,_tmpTrigger,_tmpImpressions,_tmpClicked);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor on every run, even when mapping a row throws.
          _cursor.close();
        }
      }

      // The shared statement goes back to Room's pool only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The list is empty because the enum and boolean conversions are written inline in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Switching on a null trigger throws NullPointerException before any case is reached.
  private String __XAdTrigger_enumToString(final XAdTrigger _value) {
    switch (_value) {
      case MAIN: return "MAIN";
      case VOTE: return "VOTE";
      case STREAM: return "STREAM";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The match is exact and case-sensitive, so "vote" throws, and a null string throws
  // NullPointerException.
  private XAdTrigger __XAdTrigger_stringToEnum(final String _value) {
    switch (_value) {
      case "MAIN": return XAdTrigger.MAIN;
      case "VOTE": return XAdTrigger.VOTE;
      case "STREAM": return XAdTrigger.STREAM;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
