/*
 * Keeps one xUtils DbManager for a database file named time_forest.db under /sdcard/timeforest at
 * schema version 1. getDb creates it lazily from the static config and returns the same instance
 * afterwards. A private helper can extend an existing table, adding a column for each String or
 * int/long/boolean field of an entity class that the table does not yet have.
 */
package com.dalsatro.utils.xutils;

import android.content.Context;
import android.database.Cursor;

import com.dalsatro.core.TFApplication;
import com.dalsatro.utils.AppUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class ZwhDbUtils {

    /**
     * WAL is switched on each time the database is opened; the upgrade listener is empty, so a
     * version bump runs no migration here.
     */
    static DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
            .setDbName("time_forest.db")
            .setDbDir(new File("/sdcard/timeforest"))
            .setDbVersion(1).setDbOpenListener(new DbManager.DbOpenListener() {
                @Override
                public void onDbOpened(DbManager db) {
                    // 开启WAL
                    db.getDatabase().enableWriteAheadLogging();
                }
            }).setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbManager db, int oldVersion,
                        int newVersion) {
                }
            });
    /**
     * Shared manager, null until the first getDb call and reused after that.
     */
    static DbManager db = null;

    public static DbManager getDb(Context context) throws DbException {
        if (AppUtils.isEmpty(context)) {
            context = TFApplication.getInstance();
        }
        // Built only once; later calls return the same instance whatever context they pass.
        if (null == db) {
            db = x.getDb(daoConfig);
        }
        return db;
    }

    /**
     * 更新db
     *
     * @param db
     * @param tabName
     * @param class1
     */
    private static <T> void updateDb(DbManager db, String tabName,
            Class<T> class1) {
        try {
            // Only a table that already exists is changed; otherwise the method does nothing.
            boolean tableIsExist = db.getTable(class1).tableIsExists();
            if (tableIsExist) {
                List<String> columnNames = new ArrayList<>();
                // The query is used only for its cursor's column names; no rows are read.
                Cursor cursor = db.execQuery("select * from " + tabName);
                int columnCount = cursor.getColumnCount();

                for (int i = 0; i < columnCount; i++) {
                    columnNames.add(cursor.getColumnName(i));
                }
                cursor.close();
                Field[] fields = class1.getDeclaredFields();
                for (int i = 0; i < fields.length; i++) {
                    String name = fields[i].getName();
                    // serialVersionUID is a class constant, not a data column, so it gets no
                    // column.
                    if (name.equals("serialVersionUID")) {
                        continue;
                    }

                    // Class.toString gives "class java.lang.String" for String and bare names such
                    // as "int" for primitives; other types, for example Integer or double, get no
                    // column. A missing String field nick on table T runs "alter table T add nick
                    // TEXT ".
                    String type = fields[i].getType().toString();
                    if (!isExist(columnNames, name)) {
                        if (type.equals("class java.lang.String")) {
                            db.execNonQuery("alter table " + tabName
                                    + " add " + name + " TEXT ");
                        } else if (type.equals("int")
                                || type.equals("long")
                                || type.equals("boolean")) {
                            db.execNonQuery("alter table " + tabName
                                    + " add " + name + " INTEGER ");
                        }
                    }
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * 判断字段是否存在
     *
     * @param columnNames
     * @param type
     * @return
     */
    public static boolean isExist(List<String> columnNames, String type) {
        // Exact, case-sensitive linear match; an empty list returns false.
        boolean ret = false;
        for (int i = 0; i < columnNames.size(); i++) {
            if (columnNames.get(i).equals(type)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

}
