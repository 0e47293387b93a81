package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for xUtils 2's WhereBuilder: one "column op ?" condition whose value is kept as a bound
 * argument, never written into the SQL text. A null value with "=" or "!=" becomes IS NULL / IS NOT NULL.
 */
public class WhereBuilder {

    final StringBuilder sql = new StringBuilder();
    final List<Object> args = new ArrayList<Object>();

    private WhereBuilder() {
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        WhereBuilder builder = new WhereBuilder();
        builder.sql.append('"').append(columnName).append('"');
        if (value == null && "=".equals(op)) {
            builder.sql.append(" IS NULL");
        } else if (value == null && ("!=".equals(op) || "<>".equals(op))) {
            builder.sql.append(" IS NOT NULL");
        } else {
            // IN and BETWEEN get a single "?" here; xUtils expands their values.
            builder.sql.append(' ').append(op).append(" ?");
            builder.args.add(value);
        }
        return builder;
    }

    /** Adds "AND column op ?" with the value bound. */
    public WhereBuilder and(String columnName, String op, Object value) {
        WhereBuilder next = b(columnName, op, value);
        sql.append(" AND ").append(next.sql);
        args.addAll(next.args);
        return this;
    }

    /** The condition with "?" placeholders. */
    public String getSql() {
        return sql.toString();
    }

    /** The values bound to the placeholders, in order. */
    public List<Object> getArgs() {
        return args;
    }
}
