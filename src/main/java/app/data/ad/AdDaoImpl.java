/*
 * Saves ads to the Room table xad and reads them back. insertAd runs the insertion adapter inside
 * a write transaction on Room's coroutine executor, and a row that conflicts with an existing one
 * replaces it. observeAds returns a Flow that runs the select again each time the xad table is
 * invalidated, and it maps every cursor row into an XAd. The two trigger converters turn the enum
 * into its name for storage and back again, and both map null to null.
 */
package app.data.ad;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import com.ixrito.app.net.data.container.XAd;
import com.ixrito.app.net.data.container.XAdTrigger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

public final class AdDaoImpl implements AdDao {
  /**
   * The same database serves both the insertion adapter and every query and transaction in this
   * class.
   */
  public final RoomDatabase __db;

  /**
   * Built once per DAO, so its compiled INSERT statement can be reused by each insertAd call.
   */
  public final EntityInsertionAdapter<XAd> __insertionAdapterOfAd;

  public AdDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAd = new EntityInsertionAdapter<XAd>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets bind positions 1 to 10 in bind below, so any change to it
        // needs a matching change there.
        return "INSERT OR REPLACE INTO `xad` (`packagename`,`header`,`body`,`dismissible`,`positive`,`icon`,`link`,`trigger`,`impressions`,`clicked`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, XAd value) {
        // Each nullable string goes in as SQL NULL or as text at its 1-based position. The same
        // pattern repeats for header, body, positive, icon and link.
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
        if (value.getHeader() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHeader());
        }
        if (value.getBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBody());
        }
        // Booleans are stored as the integer 1 or 0. observeAds reads any nonzero value back as
        // true.
        final int _tmp = value.getDismissible() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getPositive() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPositive());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIcon());
        }
        if (value.getLink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLink());
        }
        if (value.getTrigger() == null) {
          stmt.bindNull(8);
        } else {
          // The trigger is stored as its constant name, for example STREAM becomes "STREAM", so
          // stringToEnum can parse it back.
          stmt.bindString(8, AdDaoImpl.this.__XAdTrigger_enumToString(value.getTrigger()));
        }
        stmt.bindLong(9, value.getImpressions());
        final int _tmp_1 = value.getClicked() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
      }
    };
  }

  @Override
  public Object insertAd(final XAd ad, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert commits only if setTransactionSuccessful is reached. If insert throws,
        // endTransaction in the finally block rolls it back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAd.insert(ad);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Flow<List<XAd>> observeAds() {
    // The columns are aliased in the same order as the XAd constructor arguments, so the loop
    // below can read them by positions 0 to 9.
    final String _sql = "SELECT `xad`.`packagename` AS `packagename`, `xad`.`header` AS `header`, `xad`.`body` AS `body`, `xad`.`dismissible` AS `dismissible`, `xad`.`positive` AS `positive`, `xad`.`icon` AS `icon`, `xad`.`link` AS `link`, `xad`.`trigger` AS `trigger`, `xad`.`impressions` AS `impressions`, `xad`.`clicked` AS `clicked` FROM  xad";
    // The statement has zero arguments and is acquired once. It is reused by every rerun of the
    // flow and released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // With inTransaction false, the flow watches the table "xad". Each write to it, such as
    // insertAd, triggers call again and emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"xad"}, new Callable<List<XAd>>() {
      @Override
      public List<XAd> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the row count. An empty table gives an empty list, not null.
          final List<XAd> _result = new ArrayList<XAd>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final XAd _item;
            final String _tmpPackageName;
            if (_cursor.isNull(0)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(0);
            }
            final String _tmpHeader;
            if (_cursor.isNull(1)) {
              _tmpHeader = null;
            } else {
              _tmpHeader = _cursor.getString(1);
            }
            final String _tmpBody;
            if (_cursor.isNull(2)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(2);
            }
            final boolean _tmpDismissible;
            final int _tmp;
            _tmp = _cursor.getInt(3);
            // For example, a stored 2 reads as true and 0 reads as false.
            _tmpDismissible = _tmp != 0;
            final String _tmpPositive;
            if (_cursor.isNull(4)) {
              _tmpPositive = null;
            } else {
              _tmpPositive = _cursor.getString(4);
            }
            final String _tmpIcon;
            if (_cursor.isNull(5)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(5);
            }
            final String _tmpLink;
            if (_cursor.isNull(6)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(6);
            }
            final XAdTrigger _tmpTrigger;
            // The stored text is parsed by the converter. Text other than the three names throws
            // IllegalArgumentException and fails this emission.
            _tmpTrigger = __XAdTrigger_stringToEnum(_cursor.getString(7));
            final int _tmpImpressions;
            _tmpImpressions = _cursor.getInt(8);
            final boolean _tmpClicked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(9);
            _tmpClicked = _tmp_1 != 0;
            _item = new XAd(_tmpPackageName,_tmpHeader,_tmpBody,_tmpDismissible,_tmpPositive,_tmpIcon,_tmpLink,_tmpTrigger,_tmpImpressions,_tmpClicked);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a row fails to convert.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Hands the shared statement back to Room's pool once the callable is garbage collected.
        _statement.release();
      }
    });
  }

  /**
   * Each listed constant maps to its exact name. The default branch throws for any constant not
   * covered, for example one added to XAdTrigger without a case here.
   */
  public final String __XAdTrigger_enumToString(final XAdTrigger _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case MAIN: return "MAIN";
      case VOTE: return "VOTE";
      case STREAM: return "STREAM";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * The inverse of enumToString. Matching is case-sensitive, so "main" throws instead of giving
   * MAIN.
   */
  public final XAdTrigger __XAdTrigger_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case "MAIN": return XAdTrigger.MAIN;
      case "VOTE": return XAdTrigger.VOTE;
      case "STREAM": return XAdTrigger.STREAM;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // This DAO needs no type converter classes.
  public static List<Class<?>> getConverterClasses() {
    return Collections.emptyList();
  }
}
