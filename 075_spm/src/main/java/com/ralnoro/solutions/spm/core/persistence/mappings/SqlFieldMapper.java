/*
 * Sets the contract every column mapper fulfils: setValue binds an object to a statement
 * parameter, and getValue reads a column of the current row.
 */
package com.ralnoro.solutions.spm.core.persistence.mappings;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public abstract class SqlFieldMapper {
    public abstract void setValue(PreparedStatement ps, int index,
      Object anObject)
      throws SQLException;

    public abstract Object getValue(ResultSet rs, int index)
      throws SQLException;
}
