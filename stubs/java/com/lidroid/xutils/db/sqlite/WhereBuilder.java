// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project: a WHERE clause with bind args.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/** "=" conditions joined by AND; every value is a bind argument, booleans become 1/0. */
public class WhereBuilder {

    private final StringBuilder sql = new StringBuilder();
    private final List<Object> bindArgs = new ArrayList<Object>();

    private WhereBuilder() {
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder().and(columnName, op, value);
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        if (sql.length() > 0) {
            sql.append(" AND ");
        }
        // Backticks: an unknown column is an error, never a string literal.
        sql.append('`').append(columnName).append('`');
        if (value == null) {
            sql.append(" IS NULL");
            return this;
        }
        sql.append(" = ?");
        if (value instanceof Boolean) {
            value = ((Boolean) value) ? 1 : 0;
        }
        bindArgs.add(value);
        return this;
    }

    /** The condition text without the WHERE keyword, with ? placeholders. */
    public String getSql() {
        return sql.toString();
    }

    public List<Object> getBindArgs() {
        return bindArgs;
    }
}
