/*
 * Builds query ids from the current transaction id and a counter kept per transaction, which
 * advances by one on every read.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.j2ee.transaction.TransactionLocal;
import com.ralnoro.solutions.j2ee.transaction.TransactionLog;
import com.ralnoro.solutions.util.MutableInteger;

/**
 * Provides sequential ids during a transaction, prefixed with the
 * transaction id.
 */
public final class QueryId {

	private static final TransactionLocal ID = new TransactionLocal(QueryId.class.getName(), false, true) {
		protected Object initialValue() {
			return new MutableInteger(0);
		}
		// Each call increments the counter before returning it, so a counter starting from
		// initialValue's 0 yields 1 on the first getNext.
		public Object get() {
			MutableInteger i = (MutableInteger)super.get();
			i.setValue(i.intValue() + 1);
			return i;
		}
	};


	public static String getNext() {
		MutableInteger i = (MutableInteger)ID.get();
		// The transaction id loses its first character, then gets '.' and the counter appended.
		return new StringBuffer().append(TransactionLog.getId().substring(1))
			.append('.').append(i.intValue()).toString();
	}

} // class QueryId
