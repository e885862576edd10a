/*
 * Static helpers that append SQL fragments to a StringBuilder: WHERE filters, key lookups, ORDER
 * BY, LIMIT/OFFSET, validity-time conditions and retire updates. Most take the table's column
 * names plus 1-based column indexes and emit one ? per value, so callers must bind values in the
 * order the fragments list them. appendParams looks at the shape of the filter values, a single
 * value, a collection or an array, to choose =?, IN (...) or IS NULL for each column.
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

public class SQLUtil {

    /**
     * Appends a table-qualified column name.
     * @param sb A StringBuilder
     * @param table A String containing the table name
     * @param column A String containing the column name
     * @return the StringBuilder
     */
    public static StringBuilder appendColumn(StringBuilder sb, String table,String column) {
        return sb.append(table).append(".").append(column);
    }
        
    public static StringBuilder appendWhere(StringBuilder sb)  {
        return sb.append(" WHERE ");
    }
    
    public static StringBuilder appendDeleteWhere(StringBuilder sb, String table) {
        return sb.append("DELETE FROM ").append(table).append(" WHERE ");
    }
    
    public static void appendOrderBy(StringBuilder sb, String[] columnNames, int[] orderByColIdxs) {
        if (orderByColIdxs == null || orderByColIdxs.length == 0) 
            return; // not ordering by anything
        
        sb.append(" ORDER BY ");
        
        for (int i=0; i<orderByColIdxs.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            
            // Indexes are 1-based, so index 1 names columnNames[0].
            sb.append(columnNames[orderByColIdxs[i]-1]);
        }
    }
    
    public static void appendLimit(StringBuilder sb, int pageSize, int startIdx) {
        // A pageSize of 0 or less together with startIdx 0 adds no clause at all.
        if (pageSize<=0 && startIdx == 0) { return; } // no limit

        if (pageSize < 0) {
            // A negative size with an offset becomes Integer.MAX_VALUE, because OFFSET is written
            // only after LIMIT: -1 and 20 give LIMIT 2147483647 OFFSET 20.
            pageSize = Integer.MAX_VALUE;
        }
        
        sb.append(" LIMIT ");
        sb.append(pageSize);
        
        if (startIdx != 0) {
            sb.append(" OFFSET ").append(startIdx);
        }
    }
    
    public static void appendUpdateRetireClause(StringBuilder sb,String[] columnNames,int retiredColumn,String tableName) {
        sb.append("UPDATE ").append(tableName);
        sb.append(" SET ").append(columnNames[retiredColumn]);
        // The caller appends the row conditions after the trailing WHERE and binds the retire
        // value first.
        sb.append("=? WHERE ");
    }
    
    public static void appendWhereCreatedRetired(StringBuilder sb, String tableName, String createdColumn,String retiredColumn,boolean prependAdd) {
        
        if (prependAdd) {
            sb.append(" AND ");
        }
        
        if (tableName != null) {
            sb.append(tableName).append(".");
        }
        
        // Emits [ AND ][table.]created<=? AND [table.]retired>?, so a row matches when it was
        // created at or before the bound time and retired after it.
        sb.append(createdColumn).append("<=?");
        
        sb.append(" AND ");
        
        if (tableName != null) {
            sb.append(tableName).append(".");
        }
        
        sb.append(retiredColumn).append(">?");
    }                
    
    public static void appendWhereCreatedRetired(StringBuilder sb, String tableName, String[] columnNames, int createdColumn, int retiredColumn) {
        // These overloads always prepend AND and pass the given positions straight to columnNames
        // as array indexes.
        appendWhereCreatedRetired(sb,tableName,columnNames[createdColumn],columnNames[retiredColumn],true);
    }
    
    public static void appendWhereCreatedRetired(StringBuilder sb, String[] columnNames, int createdColumn, int retiredColumn) {
        appendWhereCreatedRetired(sb,null,columnNames,createdColumn,retiredColumn);
    }

    /**
     * Appends the select clause, using a parameter placeholder in place of
     * the column name for the listed columns.
     * @param sb the string builder
     * @param columnNames an array of column names to select
     * @param columnIdxs the 1-based indexes of the columns to select as parameters
     */
    public static void appendSelectClause(StringBuilder sb, String[] columnNames, int[] columnIdxs) {
        for (int i = 0; i < columnNames.length; i++) {
            if (i!=0) {
                sb.append(","); 
            }
            // columnIdxs holds 1-based positions, hence i+1; names a,b,c with indexes {2} give
            // a,?,c.
            if (ArrayUtil.contains(columnIdxs,i+1)){
                sb.append('?');
            } else {
                sb.append(columnNames[i]);
            }
        }
    }

    public static void appendPrimaryKeyParams(StringBuilder sb,String[] columnNames,int primaryKeyCount, int columnCount) {
        // A single-column key becomes col IN (?,...,?) with one ? per key; columnCount is the
        // number of keys, not columns.
        if (primaryKeyCount == 1) {
            sb.append(columnNames[0]).append(" IN (?");
            while (--columnCount > 0) {
                sb.append(",?");
            }
            sb.append(')');
        } else {
            // Composite keys become (k1=? AND k2=?) OR (k1=? AND k2=?) and so on; two keys of a
            // two-column key give exactly that text.
            sb.append('(');
            while (--columnCount >= 0 ) {
                sb.append(columnNames[0]).append("=?");
                for (int i = 1; i < primaryKeyCount; i++) {
                    sb.append(" AND ").append(columnNames[i]).append("=?");
                }
                sb.append(")");
                if (columnCount>0){
                    sb.append(" OR (");
                }
            }
        }
    }

    public static void appendVersionedPrimaryKeyParams(StringBuilder sb,String[] columns,int primaryKeyCount, int count, int revisionColumn) {
        sb.append('(');
        while (count-- > 0 ) {
            sb.append(columns[0]).append("=?");
            for (int i = 1; i < primaryKeyCount; i++) {
                sb.append(" AND ").append(columns[i]).append("=?");
            }
            // Adds the revision column only when its 0-based index lies outside the key columns,
            // that is, at primaryKeyCount or above.
            if (revisionColumn>=primaryKeyCount) {
                sb.append(" AND ").append(columns[revisionColumn]).append("=?");            
            }
            sb.append(")");
            if (count>0)
                sb.append(" OR (");
        }
    }

    public static void appendParams(StringBuilder sb,String[] columnNames, int[] columnIdxs) {
        // Assumes one value per column and no nulls: each named column gets =?, joined by AND.
        sb.append(columnNames[columnIdxs[0]-1]).append("=?");
        for (int i = 1; i<columnIdxs.length; i++){
            sb.append(" AND ").append(columnNames[columnIdxs[i]-1]).append("=?");
        }        
    }

    public static void appendParams(StringBuilder sb, String[] columnNames,int[] columnIdxs, Object vals) {
        if (vals==null) {
            // A null filter gives 1=1, so callers can still append AND clauses after WHERE.
            sb.append("1=1"); // no where filter
            return;
        }
        if (columnIdxs.length==1) {
            // With one filter column, vals as a whole is that column's value, so a collection
            // becomes an IN list.
            sb.append(columnNames[columnIdxs[0]-1]);
            appendParamsByValue(sb, vals);
        } else if (vals.getClass().isArray()) {
            // to support filters with null values,
            // only normal use case is Object[] filters.
            Class<?> type = vals.getClass().getComponentType();
            // Object arrays are handled element by element, so a null element becomes IS NULL;
            // primitive arrays cannot hold null, so plain =? is used.
            if (Object.class.isAssignableFrom(type)) {
                appendParamsByArray(sb, columnNames, columnIdxs, (Object[])vals);
            } else {
                // assume no nulls (primitive definitely not null)
                appendParams(sb,columnNames,columnIdxs);
            }
        } else if (vals instanceof Collection) {
            appendParamsByIterable(sb, columnNames,columnIdxs, (Collection<?>)vals);
        } else {
            // Any other value type is rejected while the SQL is built.
            throw new ODCSRuntimeException("huh?");
        }
    }

    public static void appendParamsByIterable(StringBuilder sb,String[] columnNames, int[] columnIdxs, Iterable<?> vals) {
        // this expects vals to be in ordered sequence
        // binding should be done in this order
        assert(vals instanceof List || vals instanceof SortedSet);
        Iterator<?> itr = vals.iterator();
        sb.append(columnNames[columnIdxs[0]-1]);
        // Each element is the value for one column and may itself be a collection or null.
        appendParamsByValue(sb, itr.next());
        for (int i = 1; i<columnIdxs.length; i++) {
            sb.append(" AND ").append(columnNames[columnIdxs[i]-1]);
            appendParamsByValue(sb, itr.next());
        }
        // The element count must equal the column count.
        assert(!itr.hasNext());
    }

    public static void appendParamsByArray(StringBuilder sb,
                                           String[] columnNames,
                                           int[] columnIdxs,
                                           Object[] vals) {
        sb.append(columnNames[columnIdxs[0]-1]);
        // vals[i] is paired with columnIdxs[i].
        appendParamsByValue(sb, vals[0]);
        for (int i = 1; i<columnIdxs.length; i++) {
            sb.append(" AND ").append(columnNames[columnIdxs[i]-1]);
            appendParamsByValue(sb, vals[i]);
        }
    }    
    
    public static void appendParamsByValue(StringBuilder sb,Object val) {
        // ObjectUtil.size picks the form: a size of 1 gives =?, more gives IN with that many
        // placeholders, and 0 gives IS NULL with nothing to bind; a three-element collection gives
        // IN (?,?,?).
        int size = ObjectUtil.size(val);
        if (size==1) {
            sb.append("=?");
        } else if (size>1) {
            sb.append(" IN (?");
            int count = size-1;
            while(count-->0) {
                sb.append(",?");
            }
            sb.append(')');
        } else {
            assert(size==0);
            sb.append(" IS NULL");
        }
    }

    
    public static String createMemberIdClause(MemberID[] memberIds) {
        StringBuilder memberIdClause = new StringBuilder(256);
        for (int i = 0; i < memberIds.length; i++) {
            if (i != 0) {
                memberIdClause.append(",");
            }

            // Null or wildcard ids become %, others their int value, comma-joined; ids 3, null and
            // 7 give 3,%,7.
            if (memberIds[i] == null || memberIds[i].isWildcard()) {
                memberIdClause.append("%");
            } else {
                memberIdClause.append(memberIds[i].intValue());
            }
        }
        return memberIdClause.toString();
    }
    
    public static void toString(StringBuilder sb, Object[] array, int start, String delimiter) {
        if (array==null) {
            // A null array appends the text null.
            sb.append(array);
            return;
        }
        // Elements from start onward are joined with the delimiter, with none after the last.
        for (int i=start; i<array.length; i++) {
            sb.append(array[i]);
            if (i<array.length-1)
                sb.append(delimiter);
        }
    }

}
