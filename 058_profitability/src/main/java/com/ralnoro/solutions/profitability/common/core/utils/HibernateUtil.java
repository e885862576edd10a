/*
 * Keeps one process-wide Hibernate Dialect in a static field; getDialect returns null until
 * setDialect is called.
 */
package com.ralnoro.solutions.profitability.common.core.utils;

import org.hibernate.dialect.Dialect;

public final class HibernateUtil {
	
	private static Dialect dialect;
	
	public static Dialect getDialect() {
		return dialect;
	}
	
	public static void setDialect(Dialect d) {
		HibernateUtil.dialect = d;
	}

}
