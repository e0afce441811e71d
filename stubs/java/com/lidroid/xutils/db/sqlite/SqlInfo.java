// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project: raw SQL plus bind args.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class SqlInfo {

    private String sql;
    private final List<Object> bindArgs = new ArrayList<Object>();

    public SqlInfo() {
    }

    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    public void addBindArg(Object arg) {
        bindArgs.add(arg);
    }

    public List<Object> getBindArgs() {
        return bindArgs;
    }
}
