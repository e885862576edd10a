/*
 * Typesafe enum with a private constructor, so the only instances are QUERY and UPDATE, compared
 * by reference.
 */
package com.ralnoro.solutions.spm.core.data;

public final class EnumSqlOperationType {
   private EnumSqlOperationType()
   {}
   public static final EnumSqlOperationType QUERY = new EnumSqlOperationType();
   public static final EnumSqlOperationType UPDATE = new EnumSqlOperationType();
}
