/*
 * Abstract SqlTableOperation that passes the entity key and table name up and makes subclasses
 * supply their key fields.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import java.util.List;

public abstract class CompoundKeyedOperations extends SqlTableOperation {

	public CompoundKeyedOperations(String entityKey, String tableName) {
		super(entityKey, tableName);
	}

	protected abstract List getKeyFields();
}
