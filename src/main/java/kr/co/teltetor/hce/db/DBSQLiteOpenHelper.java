/*
 * Wraps one writable SQLite handle that is opened when the helper is built. Its steps report
 * failure as false or null rather than throwing. getInstance keeps a single shared helper. Table
 * creation runs as begin, execute, mark successful, end. Both schema callbacks are empty, so
 * tables come only from createTable.
 */
package kr.co.teltetor.hce.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kr.co.teltetor.hce.util.log.Logger;

public class DBSQLiteOpenHelper extends SQLiteOpenHelper {

    private static DBSQLiteOpenHelper dbSQLiteOpenHelper = null;

    private static final String TAG = DBSQLiteOpenHelper.class.getSimpleName();

    private static final String DB_CREATE = "CREATE TABLE IF NOT EXISTS";

    private SQLiteDatabase database = null;

    /**
     * Only the first call's arguments build the shared helper; later calls ignore their name,
     * factory and version.
     */
    public static DBSQLiteOpenHelper getInstance(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        if (dbSQLiteOpenHelper == null) {
            dbSQLiteOpenHelper = new DBSQLiteOpenHelper(context, name, factory, version);
        }

        return dbSQLiteOpenHelper;
    }

    /**
     * Public, so callers can also build separate helpers next to the shared one.
     */
    public DBSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        init();
    }

    public DBSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
        init();
    }

    /**
     * Closes any handle still open from an earlier init, then reopens. If opening fails, database
     * stays null. Later calls then hit a NullPointerException, which their catch (Exception) turns
     * into false or null.
     */
    public void init() {
        if ((this.database != null) && (this.database.isOpen())) {
            this.database.close();
            this.database = null;
        }

        try {
            this.database = getWritableDatabase();
        } catch (SQLException e) {
            Logger.exception(e);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }


    /**
     * Intentionally empty: a new database starts with no tables.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {

    }

    /**
     * Empty, so a version bump leaves the existing schema as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

    }

    /**
     * The argument is run as a full SQL statement. The order is begin, execute, mark successful,
     * end.
     */
    public boolean createTable(String sql) {
        boolean result = true;
        try {
            if (!beginTransaction()) {
                result = false;
                return result;
            }
            // Ending without marking successful makes SQLite roll the statement back.
            if (!execQuery(sql)) {
                result = false;
                endTransaction();
                return result;
            }
            if (!setSuccessful()) {
                result = false;
                return result;
            }
            if (!endTransaction()) {
                result = false;
                return result;
            }

        } catch (SQLException e) {
            result = false;
            Logger.exception(e);
        } catch (Exception e) {
            result = false;
            Logger.exception(e);
        }
        return result;
    }

    /**
     * Runs all statements in one transaction. The first failure ends it unmarked, which rolls back
     * every earlier statement in the array. An empty array commits nothing and returns true.
     */
    public boolean createTable(String[] sqls) {
        boolean result = true;
        try {
            if (!beginTransaction())
                return false;
            for(String sql : sqls) {
                if (!execQuery(sql)) {
                    endTransaction();
                    return false;
                }
            }
            if (!setSuccessful())
                return false;
            if (!endTransaction())
                return false;

        } catch (SQLException e) {
            result = false;
            Logger.exception(e);
        } catch (Exception e) {
            result = false;
            Logger.exception(e);
        }

        return result;
    }


    /**
     * Marks the open transaction so that endTransaction commits it instead of rolling back.
     */
    public boolean setSuccessful() {
        boolean result = true;
        try {
            this.database.setTransactionSuccessful();
        } catch (SQLException e) {
            result = false;
            Logger.exception(e);
        } catch (Exception e) {
            result = false;
            Logger.exception(e);
        }
        return result;
    }

    public boolean beginTransaction() {
        boolean result = true;
        try {
            this.database.beginTransaction();
        } catch (SQLException e) {
            result = false;
            Logger.exception(e);
        } catch (Exception e) {
            result = false;
            Logger.exception(e);
        }
        return result;
    }

    public boolean execQuery(String query) {
        boolean result = true;
        try {
            this.database.execSQL(query);
        } catch (SQLException e) {
            result = false;
            Logger.exception(e);
        } catch (Exception e) {
            result = false;
            Logger.exception(e);
        }

        return result;
    }


    /**
     * The caller owns the returned cursor and must close it. An empty result still returns the
     * cursor, with count 0, and a query error returns null.
     */
    public Cursor execSelectQuery(String query) {
        Cursor localCursor = null;
        try {
            localCursor = this.database.rawQuery(query, null);
            // Positions on the first row so callers can read columns without moving the cursor.
            localCursor.moveToFirst();
            int cursorCnt = localCursor.getCount();
            if (cursorCnt < 1) {
                Logger.d(TAG, "> exeSelectQuery -> " + cursorCnt);
                return localCursor;
            }
        } catch (SQLException e) {
            localCursor = null;
            Logger.exception(e);
        } catch (Exception e) {
            localCursor = null;
            Logger.exception(e);
        }
        return localCursor;
    }


    @Override
    public synchronized void close() {
        // super.close shuts the handle the helper opened. The stored reference is then closed
        // again, with any error only logged.
        super.close();
        try {
            this.database.close();
        } catch (SQLException e) {
            Logger.exception(e);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Commits if setSuccessful ran since beginTransaction; otherwise it rolls back.
     */
    public boolean endTransaction() {
        boolean result = true;
        try {
            this.database.endTransaction();
        } catch (SQLException e) {
            result = false;
            Logger.exception(e);
        } catch (Exception e) {
            result = false;
            Logger.exception(e);
        }
        return result;
    }
}
