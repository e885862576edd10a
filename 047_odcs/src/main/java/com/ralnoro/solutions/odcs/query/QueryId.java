/*
 * Builds query ids from the transaction log id without its first character, followed by a dot and
 * a transaction-local counter.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.j2ee.transaction.TransactionLocal;
import com.ralnoro.solutions.j2ee.transaction.TransactionLog;
import com.ralnoro.solutions.util.MutableInteger;

public final class QueryId {
    private static final TransactionLocal ID = new TransactionLocal(QueryId.class.getName(), false, true) {
	    protected Object initialValue() {
		return new MutableInteger(0);
	    }
	    // Each read adds one before returning, so successive getNext calls in one transaction get
	    // rising numbers.
	    public Object get() {
		MutableInteger val = (MutableInteger) super.get();
		val.setValue(val.intValue() + 1);
		return val;
	    }
	};

    public static String getNext() {
	MutableInteger id = (MutableInteger) ID.get();
	return TransactionLog.getId().substring(1) + '.' + id.intValue();
    }
}
