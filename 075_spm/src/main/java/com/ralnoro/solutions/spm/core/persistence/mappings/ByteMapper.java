/*
 * Binds a Byte to a statement parameter with setByte and reads a column back as a new Byte; SQL
 * NULL reads as 0, because getByte returns 0 for it.
 */
package com.ralnoro.solutions.spm.core.persistence.mappings;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ByteMapper extends SqlFieldMapper {
    public void setValue(PreparedStatement ps, int index, Object anObject)
      throws SQLException {
        ps.setByte(index, ((Byte) anObject).byteValue());
    }

    public Object getValue(ResultSet rs, int index) throws SQLException {
        return new Byte(rs.getByte(index));
    }
}
