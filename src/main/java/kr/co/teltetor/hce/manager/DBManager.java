package kr.co.teltetor.hce.manager;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import kr.co.teltetor.hce.db.DBProcessData;
import kr.co.teltetor.hce.db.DBSQLiteOpenHelper;
import kr.co.teltetor.hce.db.vo.BaseTableVo;
import kr.co.teltetor.hce.util.log.Logger;

/**
 * DB 처리를 위한 매니저 클래스
 */
public class DBManager extends BaseManager {
	
	/** LOG TAG */
	private static final String TAG = "DBManager";
	
	/** 
	 * 관련 SQLiteOpenHelper 객체 
	 */
	private DBSQLiteOpenHelper dbsqLiteOpenHelper;
	
	/** 사용할 DB Name */
	private String DBName = "korailplus.db";

    /**
	 * DB 매니저 생성자 
	 * 
	 * @param context - 호출하는 클래스의 컨텍스트
	 * @param factory
	 * @param version
	 */
	public DBManager(Context context, SQLiteDatabase.CursorFactory factory, int version) {
		super(context);
		
		// DB 초기화
		initDB(factory, version);
	}

    /**
     * DB 초기화 메서드
     *
     * @param factory
     *
     * @param version
     */
    public void initDB(SQLiteDatabase.CursorFactory factory, int version) {
        // Every instance uses the same fixed DB name; factory and version are passed straight to
        // the helper.
        dbsqLiteOpenHelper = DBSQLiteOpenHelper.getInstance(context, DBName, factory, version);
    }

    /**
     * 테이블 작성 메서드-1
     *
     * @param sql
     *
     * @return
     */
    public boolean createTable(String sql) {
        return dbsqLiteOpenHelper.createTable(sql);
    }

    /**
     * 테이블 작성 메서드-2
     *
     * @param sqlArr
     *
     * @return
     */
    public boolean createTable(String[] sqlArr) {
        return dbsqLiteOpenHelper.createTable(sqlArr);
    }

    /**
     * SQL select 쿼리 모두 수행하는 메서드
     *
     * @param sql select SQL 구문
     *
     * @return 조회 결과를 Cursor 타입으로 리턴
     */
    public Cursor execSelectQuery(String sql) {
		dbsqLiteOpenHelper.init();

        return dbsqLiteOpenHelper.execSelectQuery(sql);
    }

    /**
     * SQL select 쿼리 리턴받는 메서드
     *
     * @param resId
     *
     * @param VoObject
     *
     * @param params
     */
    public DBProcessData execSelectQuery(int resId, Object VoObject, String... params) {
        // Never returns null. When an exception is caught or no rows match, the result list is
        // simply not set.
        DBProcessData dbData = new DBProcessData();
        String sql = null;
        Cursor cursor = null;

        sql = (context.getResources()).getString(resId);

        try {
            if (params != null && params.length >= 1) {
                // Params fill the format slots of the resource string in order.
                sql = String.format(sql, (Object[]) params);
            } else {
                // The string is formatted even with no params, so a literal % in the SQL must be
                // written %%, e.g. LIKE 'a%%'.
                sql = String.format(sql);
            }

            cursor = dbsqLiteOpenHelper.execSelectQuery(sql);

            if (cursor.getCount() > 0) {
                // Rows are copied into VOs here because the cursor is closed in finally before the
                // caller sees anything.
                dbData.setResultDataList(convertToArrayList(VoObject, cursor));
            }

            return dbData;
        } catch (NumberFormatException nfe) {
            Logger.exception(nfe);
        } catch (SQLException e) {
            Logger.exception(e);
        } catch (Exception e) {
            Logger.exception(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return dbData;
    }

    /**
     * DB 닫는 메서드
     */
    public void closeDB() {
        dbsqLiteOpenHelper.close();
    }

    /**
	 * insert / update / create 쿼리 여러문장 수행하는 메서드
	 *  
	 * @param resId - insert / update / create 자원 아이디
	 *  
	 */
	public void execQueryArray(int resId) {
		// 자원아이디를 통해 가져온 SQL 문장
		String[] sqls = (context.getResources()).getStringArray(resId);	
		
		// Each statement gets its own transaction, so a failing statement is logged and skipped
		// while the others still commit.
		for(String sql : sqls) {
			try {
				dbsqLiteOpenHelper.init();
				dbsqLiteOpenHelper.beginTransaction();
				dbsqLiteOpenHelper.execQuery(sql);
				dbsqLiteOpenHelper.setSuccessful();
				
			} catch (SQLException e) {
				Logger.exception(e);
			} catch (Exception e) {
				Logger.exception(e);
			} finally {
				dbsqLiteOpenHelper.endTransaction();
			}
		}
	}
	
	/**
	 * insert / update / create 쿼리 수행하는 메서드
	 * 
	 * @param resId - insert / update / create 자원 아이디
	 * 
	 * @param params varargs. 파라미터가 추가되는 경우 순서별로 각각 치환됨
	 * 
	 */
	public void execQuery(int resId, String... params) {
		String sql = null;
		
		sql = (context.getResources()).getString(resId);
		
		dbsqLiteOpenHelper.init();
		// beginTransaction sits outside the try, so a failure there is not caught. A later failure
		// is logged and setSuccessful is skipped.
		dbsqLiteOpenHelper.beginTransaction();

		try {
			if (params == null || params.length == 0) {
				sql = String.format(sql);
			} else {
				sql = String.format(sql, (Object[]) params);
			}
			dbsqLiteOpenHelper.execQuery(sql);
			dbsqLiteOpenHelper.setSuccessful();
		} catch (NumberFormatException nfe) {
			Logger.exception(nfe);
		} catch (SQLException e) {
			Logger.exception(e);
		} catch (Exception e) {
			Logger.exception(e);
		} finally {
			dbsqLiteOpenHelper.endTransaction();
		}
	}

	/**
	 *
	 * select 쿼리를 통해 리턴된 Cursor 객체를
	 * 해당 Object 객체의 List 객체로 변환하는 메서드
	 *
	 * @param clzData
	 * @param cRet
	 *            커서객체 (select 쿼리 이후 리턴받은 커서 객체)
	 * @return Object 객체 리스트 객체 (결과 행이 없으면 null)
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 *
	 */
	public ArrayList<BaseTableVo> convertToArrayList(Object clzData, Cursor cRet) throws IllegalAccessException,
			InstantiationException {
		// Returns null, not an empty list, when clzData is not a BaseTableVo, when the cursor and
		// VO column counts differ, or when there are no rows.
		ArrayList<BaseTableVo> voList = null;
		boolean flag;

		if (!(clzData instanceof BaseTableVo))
			return null;

		BaseTableVo voData = (BaseTableVo) clzData;

		voList = new ArrayList<BaseTableVo>();

        int employeeColumnCount = cRet.getColumnCount();
        int voColumnCount = voData.getColumnList().length;

        // 실행하여 리턴받은 Cursor 객체와 VO 데이터의 컬럼 수 비교
        if (employeeColumnCount != voColumnCount) {
            return null;
        }

        flag = cRet.moveToFirst();
        if (!flag) {
            return null;
        }

        do {
            String[] dataArr = new String[voColumnCount];
            // Each row gets a new instance of clzData's class, which needs an accessible no-arg
            // constructor; clzData itself is never added.
            voData = (BaseTableVo) clzData.getClass().newInstance();

            for (int i = 0; i < voColumnCount; i++) {
                // Columns are read by name in the VO's column order. A name missing from the
                // cursor gives index -1.
                dataArr[i] = cRet.getString(cRet.getColumnIndex(voData.getColumnList()[i]));
            }

            voData.setData(dataArr);

            // Table VO 객체 리스트에 삽입
            voList.add(voData);
        } while (cRet.moveToNext());

        return voList;
    }
}
