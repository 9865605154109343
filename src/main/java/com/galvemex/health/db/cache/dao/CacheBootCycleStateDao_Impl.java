/*
 * Stores, replaces, updates and deletes CacheBootCycleStateEntity rows in the
 * cache_boot_cycle_states table through the Room database handed to the constructor. Three
 * insertion adapters share one column layout and binding and differ only in the SQLite conflict
 * clause: ABORT, IGNORE or REPLACE. Every public method wraps a single adapter call in a begin,
 * mark-successful, end transaction. The blocking forms first assert that no suspending transaction
 * is open, while the suspend forms hand the same work to CoroutinesRoom.execute as a Callable. The
 * battery charging state is written as the enum constant's name, or as SQL NULL when absent.
 */
package com.galvemex.health.db.cache.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.galvemex.health.db.cache.entity.CacheBootCycleStateEntity;
import com.galvemex.health.model.device.HCBatteryChargingState;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CacheBootCycleStateDao_Impl extends CacheBootCycleStateDao {
  /**
   * Shared by every adapter and method; all transactions in this class are opened and closed on
   * this database.
   */
  private final RoomDatabase __db;

  /**
   * Plain insert with INSERT OR ABORT, so a constraint clash throws instead of returning an id;
   * used by insert and insertSuspend.
   */
  private final EntityInsertionAdapter<CacheBootCycleStateEntity> __insertionAdapterOfCacheBootCycleStateEntity;

  /**
   * INSERT OR IGNORE variant; a clashing row is skipped rather than raising, and SQLite then
   * reports no new row id (-1).
   */
  private final EntityInsertionAdapter<CacheBootCycleStateEntity> __insertionAdapterOfCacheBootCycleStateEntity_1;

  /**
   * INSERT OR REPLACE variant; a clashing row is deleted and the new one written, backing
   * insertOrReplace and insertOrUpdateSuspend.
   */
  private final EntityInsertionAdapter<CacheBootCycleStateEntity> __insertionAdapterOfCacheBootCycleStateEntity_2;

  /**
   * Deletes by primary key only, so just the id of each entity matters.
   */
  private final EntityDeletionOrUpdateAdapter<CacheBootCycleStateEntity> __deletionAdapterOfCacheBootCycleStateEntity;

  /**
   * Rewrites every column of the row whose key equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<CacheBootCycleStateEntity> __updateAdapterOfCacheBootCycleStateEntity;

  public CacheBootCycleStateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheBootCycleStateEntity = new EntityInsertionAdapter<CacheBootCycleStateEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so getId() == 0 binds NULL, which lets SQLite
        // assign a fresh row id for an integer primary key, while an id of 7 binds 7 and targets
        // that row.
        return "INSERT OR ABORT INTO `cache_boot_cycle_states` (`cache_boot_cycle_state_id`,`device_data_set_id`,`boot_cycle_id`,`duration`,`charging_state`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheBootCycleStateEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDeviceDataSetId());
        stmt.bindLong(3, value.getBootCycleId());
        stmt.bindLong(4, value.getDuration());
        // A null state must be bound with bindNull because bindString does not accept a null
        // value.
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, CacheBootCycleStateDao_Impl.this.__HCBatteryChargingState_enumToString(value.getState()));
        }
      }
    };
    this.__insertionAdapterOfCacheBootCycleStateEntity_1 = new EntityInsertionAdapter<CacheBootCycleStateEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `cache_boot_cycle_states` (`cache_boot_cycle_state_id`,`device_data_set_id`,`boot_cycle_id`,`duration`,`charging_state`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheBootCycleStateEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDeviceDataSetId());
        stmt.bindLong(3, value.getBootCycleId());
        stmt.bindLong(4, value.getDuration());
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, CacheBootCycleStateDao_Impl.this.__HCBatteryChargingState_enumToString(value.getState()));
        }
      }
    };
    this.__insertionAdapterOfCacheBootCycleStateEntity_2 = new EntityInsertionAdapter<CacheBootCycleStateEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cache_boot_cycle_states` (`cache_boot_cycle_state_id`,`device_data_set_id`,`boot_cycle_id`,`duration`,`charging_state`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheBootCycleStateEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDeviceDataSetId());
        stmt.bindLong(3, value.getBootCycleId());
        stmt.bindLong(4, value.getDuration());
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, CacheBootCycleStateDao_Impl.this.__HCBatteryChargingState_enumToString(value.getState()));
        }
      }
    };
    this.__deletionAdapterOfCacheBootCycleStateEntity = new EntityDeletionOrUpdateAdapter<CacheBootCycleStateEntity>(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled from getId(), so an entity with an unsaved id of 0
        // matches no row.
        return "DELETE FROM `cache_boot_cycle_states` WHERE `cache_boot_cycle_state_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheBootCycleStateEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCacheBootCycleStateEntity = new EntityDeletionOrUpdateAdapter<CacheBootCycleStateEntity>(__db) {
      @Override
      public String createQuery() {
        // The key is both set and matched; binding the same id to parameters 1 and 6 leaves it
        // unchanged.
        return "UPDATE OR ABORT `cache_boot_cycle_states` SET `cache_boot_cycle_state_id` = ?,`device_data_set_id` = ?,`boot_cycle_id` = ?,`duration` = ?,`charging_state` = ? WHERE `cache_boot_cycle_state_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheBootCycleStateEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDeviceDataSetId());
        stmt.bindLong(3, value.getBootCycleId());
        stmt.bindLong(4, value.getDuration());
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, CacheBootCycleStateDao_Impl.this.__HCBatteryChargingState_enumToString(value.getState()));
        }
        // Parameter 6 feeds the WHERE clause and selects the row to change.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public long insert(final CacheBootCycleStateEntity state) {
    // Room rejects a blocking call made while a suspending transaction is open on this database,
    // so this check throws early instead.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCacheBootCycleStateEntity.insertAndReturnId(state);
      // Marking success before endTransaction commits the insert; if insertAndReturnId throws,
      // this line is skipped and endTransaction rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final CacheBootCycleStateEntity state) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the IGNORE clause skipped a clashing row, so callers
      // must check for that value.
      final long _result = __insertionAdapterOfCacheBootCycleStateEntity_1.insertAndReturnId(state);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertOrIgnoreSuspend(final CacheBootCycleStateEntity obj, Continuation<? super Long> $completion) {
    // The true flag asks Room to run the Callable inside a transaction on its transaction
    // executor, suspending the caller until the Long result is ready.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfCacheBootCycleStateEntity_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public long insertOrReplace(final CacheBootCycleStateEntity state) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under REPLACE the returned id is that of the freshly written row, even when an older row
      // with the same key was removed.
      final long _result = __insertionAdapterOfCacheBootCycleStateEntity_2.insertAndReturnId(state);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Despite its name, this uses the REPLACE adapter, so a conflict deletes and reinserts rather
   * than updating in place.
   */
  @Override
  public Object insertOrUpdateSuspend(final CacheBootCycleStateEntity obj,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfCacheBootCycleStateEntity_2.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSuspend(final CacheBootCycleStateEntity obj, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfCacheBootCycleStateEntity.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public int update(final CacheBootCycleStateEntity state) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns how many rows the UPDATE changed, so the total is 0 when no row has the
      // entity's id and 1 when one does.
      _total +=__updateAdapterOfCacheBootCycleStateEntity.handle(state);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final CacheBootCycleStateEntity obj, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfCacheBootCycleStateEntity.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public List<Long> insert(final List<? extends CacheBootCycleStateEntity> state) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id list follows the input order, one entry per entity; an empty input yields an empty
      // list and writes nothing.
      final List<Long> _result = __insertionAdapterOfCacheBootCycleStateEntity.insertAndReturnIdsList(state);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrIgnore(final List<? extends CacheBootCycleStateEntity> state) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entries for skipped rows are -1, so for three entities where the second clashes the result
      // reads id, -1, id.
      final List<Long> _result = __insertionAdapterOfCacheBootCycleStateEntity_1.insertAndReturnIdsList(state);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertOrIgnoreSuspend(final List<? extends CacheBootCycleStateEntity> objects,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfCacheBootCycleStateEntity_1.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends CacheBootCycleStateEntity> state) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCacheBootCycleStateEntity_2.insertAndReturnIdsList(state);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final List<? extends CacheBootCycleStateEntity> objects,
      Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfCacheBootCycleStateEntity.insertAndReturnIdsList(objects);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public int update(final CacheBootCycleStateEntity... states) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the UPDATE once per entity and sums the counts, so three states of
      // which two exist give 2.
      _total +=__updateAdapterOfCacheBootCycleStateEntity.handleMultiple(states);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends CacheBootCycleStateEntity> states) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped because the method returns nothing; all deletions
      // commit or roll back together.
      __deletionAdapterOfCacheBootCycleStateEntity.handleMultiple(states);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Maps each charging state to the text stored in charging_state; a null input returns null,
   * though every caller shown checks for null first.
   */
  private String __HCBatteryChargingState_enumToString(final HCBatteryChargingState _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case CHARGING:
        return "CHARGING";
        case DISCHARGING:
        return "DISCHARGING";
        case UNDEFINED:
        return "UNDEFINED";
        // Any constant not listed above, such as one added to HCBatteryChargingState later, throws
        // here and aborts the surrounding write.
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * The empty list states that this DAO needs no Room type converters, since the enum is converted
   * by the private method above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
