/*
 * Passes strings straight through setString and getString; a non-String object fails the cast, and
 * SQL NULL reads back as null.
 */
package com.ralnoro.solutions.spm.core.persistence.mappings;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class StringMapper extends SqlFieldMapper {
    public void setValue(PreparedStatement ps, int index, Object anObject)
      throws SQLException {
        ps.setString(index, (String) anObject);
    }

    public Object getValue(ResultSet rs, int index) throws SQLException {
        return rs.getString(index);
    }
}
