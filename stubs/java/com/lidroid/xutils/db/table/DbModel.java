// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project: one raw result row.
package com.lidroid.xutils.db.table;

import java.util.LinkedHashMap;
import java.util.Map;

/** Column name → value as text (null for SQL NULL), in the order of the query's columns. */
public class DbModel {

    private final Map<String, String> dataMap = new LinkedHashMap<String, String>();

    public void add(String columnName, String value) {
        dataMap.put(columnName, value);
    }

    public Map<String, String> getDataMap() {
        return dataMap;
    }
}
