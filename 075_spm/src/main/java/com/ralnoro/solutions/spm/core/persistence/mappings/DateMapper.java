/*
 * Converts between java.util.Date and JDBC dates: setValue rebuilds the value as a java.sql.Date
 * from its millisecond time, and getValue returns the column's java.sql.Date, or null for SQL
 * NULL.
 */
package com.ralnoro.solutions.spm.core.persistence.mappings;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DateMapper extends SqlFieldMapper {
    @Override
	public void setValue(PreparedStatement ps, int index, Object anObject)
      throws SQLException {
        ps.setDate(index, new Date(((java.util.Date) anObject).getTime()));
    }

    @Override
	public Object getValue(ResultSet rs, int index) throws SQLException {
        return rs.getDate(index);
    }
}
