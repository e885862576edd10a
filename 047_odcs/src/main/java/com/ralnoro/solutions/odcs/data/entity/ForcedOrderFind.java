/*
 * Runs a lookup whose rows come back in the order of a caller-given sequence of sort values, then
 * walks the rows and that sequence together. With two or more sort values, the SQL adds a CASE on
 * the sort column that maps each value to its position and orders by it. With one or none, it
 * falls back to the parent's SQL, and the simple flag stops bind from binding the sort values.
 * Subclasses decide what a match is, get onNew for each sequence position and get onMatch for each
 * row along with its position.
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.data.EntityFactory;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

public abstract class ForcedOrderFind<E,S> extends DBQuery {

    protected int sortCol;
    protected Collection<? extends S> sortVals;
    /**
     * Set by genSQL, so genSQL must run before bind reads it.
     */
    protected boolean simple = false;

    public ForcedOrderFind(
        EntityFactory entityFactory,
        int[] cols, Object vals,
        int sortCol,
        Collection<? extends S> sortVals) {
        super(entityFactory, cols, new int[]{sortCol}, vals);
        this.sortCol = sortCol;
        this.sortVals = sortVals;        
    }

    protected void genSQL(StringBuilder sb) {
        int sortLen = ObjectUtil.size(sortVals);
        if (sortLen<=1) {
            simple = true;
            super.genSQL(sb);
        } else {
            sb.append("SELECT ").append(columns[0]);
            for (int i=1; i<columns.length; i++)
                sb.append(',').append(columns[i]);
            // sortCol is 1-based. The CASE placeholders come before the WHERE placeholders, which
            // is why bind binds sortVals first.
            appendCase(sb, sortCol-1, sortLen);
            String table = entityFactory.getTable();
            sb.append(" AS X FROM ").append(table);
            sb.append(" WHERE ");
            SQLUtil.appendParams(sb, columns, queryColIdxs, queryParams);        
            sb.append(" ORDER BY X");
        }        
    }

    protected void appendCase(StringBuilder sb,int col, int len) {
        sb.append(",CASE ").append(columns[col])
            .append(" WHEN ? THEN 0");
        for(int i=1; i<len; i++) {
            sb.append(" WHEN ? THEN ").append(i);
        }
        sb.append(" END");
    }

    protected abstract boolean isMatch(E tuple, S sortVal);
    protected abstract void onNew(int i);
    protected abstract void onMatch(E tuple, int i);
    
    protected void resolve() throws SQLException {
        int i = -1;
        int count = 0;        
        S cur = null;
        Iterator<? extends S> itr = sortVals.iterator();
        // Skips leading null sort values but still reports each of their positions through onNew.
        while (cur==null && itr.hasNext()) {
            cur = itr.next();
            ++i;
            onNew(i);
        }
        while (rs.next()) {
            E e = (E)getEntity();
            ++count;
            // Advances through the sequence until the current row matches, calling onNew for each
            // position passed, and skips null values after each step the same way.
            while (!isMatch(e,cur)) {
                cur = itr.next();
                ++i;
                onNew(i);
                while (cur==null&&itr.hasNext()) {
                    cur = itr.next();
                    ++i;
                    onNew(i);
                }
            }
            onMatch(e,i);
        }
        // Positions left after the last row are still reported, so onNew sees every position of
        // sortVals.
        while (itr.hasNext()) {
            cur = itr.next();
            ++i;
            onNew(i);
        }        
        stats.setRowCount(count);        
    }
    
    protected void bind() throws SQLException {
        if (!simple)
            bindValue(sortVals);
        bindValue(queryParams);
    }
    
}
