/*
 * Checked exception for a name clash that carries only a message.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

public class DuplicateNameException extends Exception {
    public DuplicateNameException (String msg) {
        super(msg);
    }
}
