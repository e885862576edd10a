package com.ralnoro.solutions.spm.core;

/**
 * This class represents sql operation types enumeration. This class attempts to add
 * a type safety to client applications that require SQL type knowledge.
 */
public final class EnumSqlOperationType {

	/**
	 * No state and a private constructor: QUERY and UPDATE are told apart only by identity.
	 */
	private EnumSqlOperationType() { }

	public static final EnumSqlOperationType QUERY = new EnumSqlOperationType();
	public static final EnumSqlOperationType UPDATE = new EnumSqlOperationType();

}
