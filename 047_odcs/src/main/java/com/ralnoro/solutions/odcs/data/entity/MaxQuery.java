/*
 * Reads the largest value of one column, optionally filtered by column equality conditions, and
 * returns it as an int from max().
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.data.EntityFactory;

import java.sql.SQLException;

/**
 * Simple select max(column) from table query.
 */
public class MaxQuery
    extends DBQuery {

    private int max = 0;
    private String table;
    private String column;
    
    public MaxQuery(
        EntityFactory entityFactory,
        String table, String column, int[] cols, Object vals) {
        super(entityFactory,cols,null,vals);
        this.table = table;
        this.column = column;
    }

    protected void genSQL(StringBuilder sb) {
        sb.append("SELECT MAX(");
        sb.append(column);
        sb.append(") FROM ");
        sb.append(table);
        // With no filter columns, the query covers the whole table.
        if (queryColIdxs!=null&&queryColIdxs.length>0) {
            sb.append(" WHERE ");
            SQLUtil.appendParams(sb, columns, queryColIdxs, queryParams);
        }
    }

    protected void resolve() throws SQLException {
        rs.next();
        // getInt returns 0 when the aggregate is SQL NULL, as on a table with no matching rows, so
        // max() then reports 0.
        max = rs.getInt(1);
        stats.setRowCount(1);
    }

    public int max() {
        // Runs the query on each call before reading the stored result.
        execute();
        return max;
    }
    
}
