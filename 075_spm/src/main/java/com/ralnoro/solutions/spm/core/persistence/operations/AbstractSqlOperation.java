/*
 * Declares an empty abstract base type with no fields, methods or behavior.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

public abstract class AbstractSqlOperation {

}
