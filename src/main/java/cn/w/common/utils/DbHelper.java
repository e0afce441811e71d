/*
 * Opens the xUtils database file named by DATABASE at schema version 1 on every call, passing null
 * as the final argument.
 */
package cn.w.common.utils;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

public class DbHelper {

    public static DbUtils getDbUtils(Context context) {
        return DbUtils.create(context, DATABASE, dbVersion, null);
    }

    private static final String DATABASE = "w_factory.db";
    private static final int dbVersion = 1;

}
