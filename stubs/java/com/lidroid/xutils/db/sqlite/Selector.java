// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project: a chainable SELECT.
package com.lidroid.xutils.db.sqlite;

public class Selector {

    private final Class<?> entityType;
    private WhereBuilder where;
    private String orderBy;
    private boolean desc;
    private int limit = -1;
    private int offset = -1;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(WhereBuilder where) {
        this.where = where;
        return this;
    }

    public Selector orderBy(String columnName, boolean desc) {
        this.orderBy = columnName;
        this.desc = desc;
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Selector offset(int offset) {
        this.offset = offset;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public WhereBuilder getWhere() {
        return where;
    }

    /** SELECT text for the given table, with ? placeholders for the where arguments. */
    public String toSql(String tableName) {
        StringBuilder sql = new StringBuilder("SELECT * FROM `").append(tableName).append('`');
        if (where != null && where.getSql().length() > 0) {
            sql.append(" WHERE ").append(where.getSql());
        }
        if (orderBy != null) {
            sql.append(" ORDER BY `").append(orderBy).append('`').append(desc ? " DESC" : " ASC");
        }
        if (limit >= 0 || offset >= 0) {
            sql.append(" LIMIT ").append(limit >= 0 ? limit : -1);
            if (offset >= 0) {
                sql.append(" OFFSET ").append(offset);
            }
        }
        return sql.toString();
    }
}
