/*
 * Fact set entity that adds a storage type and fact counts to RateSet; FactSetFactory fills its
 * package-private fields from database rows.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

public final class FactSet extends RateSet
{

	static final int TYPE_READ_WRITE = 0;
	static final int TYPE_READ_OPTIMIZED = 2;

	int type;
	int factCount;
	int uniqueFactCount;

	FactSet() {

	}

	public int getUniqueFactCount() {
		return uniqueFactCount;
	}

	public int getFactCount() {
		return factCount;
	}

	public int getType() {
		return type;
	}

	protected void affirmEqualsForUpdate(FactSet that)
	{
		super.affirmEqualsForUpdate(that);
		if (this.type != that.type) {
			throw new ODCSRuntimeException("can't change type");
		}
	}

	/**
	 * Throws when the type or the superclass fields fail the update check, and otherwise returns
	 * false, so FactSetFactory.update skips the write.
	 */
	public boolean hasChanged(FactSet that) {
		affirmEqualsForUpdate(that);
        return false;
	}

}
