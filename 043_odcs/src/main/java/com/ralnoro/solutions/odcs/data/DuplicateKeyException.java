package com.ralnoro.solutions.odcs.data;

import java.sql.SQLException;

/**
 * Thrown when an insert hits an existing primary key; the message is the table name and the key
 * joined by a space, for example "DIMS 42".
 */
public class DuplicateKeyException extends SQLException {
    
    String table;
    
    Object primaryKey;
    
    public DuplicateKeyException(String table,Object primaryKey) {
        super(table+" "+primaryKey);
        this.table=table;
        this.primaryKey=primaryKey;
    }

    /**
     * The name of the table containing the key
     * @return
     */
    public String getTableName() {
        return table;
    }

    /**
     * The primary key
     * @return
     */
    public Object getPrimaryKey() {
        return primaryKey;
    }
}
