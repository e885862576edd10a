// Stand-in for the risk platform's JDBC helpers: rows as maps, quiet closing.
package com.ralnoro.risk.common.data;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataUtil {
    /** Runs the query; each row becomes a map of lower-case column name to value, strings trimmed. */
    public static List<Map<String, Object>> readResults(Connection c, String query, Map<String, Object> args) throws Exception {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        Statement st = c.createStatement();
        try {
            ResultSet rs = st.executeQuery(query);
            ResultSetMetaData md = rs.getMetaData();
            while (rs.next()) {
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    Object v = rs.getObject(i);
                    row.put(md.getColumnLabel(i).toLowerCase(), v instanceof String ? ((String) v).trim() : v);
                }
                rows.add(row);
            }
            rs.close();
        } finally {
            close(st);
        }
        return rows;
    }

    /** The date's day at the time's time of day; null if either is null. */
    public static java.util.Date getMergedDateTime(java.sql.Date date, java.sql.Time time) {
        if (date == null || time == null) {
            return null;
        }
        return java.sql.Timestamp.valueOf(date.toLocalDate().atTime(time.toLocalTime()));
    }

    public static void close(Connection c) {
        try {
            if (c != null) c.close();
        } catch (Exception e) {
            // closing is best effort
        }
    }

    public static void close(Statement s) {
        try {
            if (s != null) s.close();
        } catch (Exception e) {
            // closing is best effort
        }
    }

    public static void close(ResultSet r) {
        try {
            if (r != null) r.close();
        } catch (Exception e) {
            // closing is best effort
        }
    }
}
