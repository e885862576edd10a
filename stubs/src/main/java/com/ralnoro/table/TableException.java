// Stand-in for the platform table exception.
package com.ralnoro.table;

public class TableException extends Exception {
    public TableException(String message) {
        super(message);
    }
}
