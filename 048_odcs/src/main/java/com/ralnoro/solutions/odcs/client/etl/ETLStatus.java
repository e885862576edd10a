/*
 * Five integer status constants, NONE through NOOP, numbered 0 to 4.
 */
package com.ralnoro.solutions.odcs.client.etl;

public final class ETLStatus {
	public static final int NONE =0;
	public static final int CREATED =1;
	public static final int UPDATED =2;
	public static final int DELETED =3;
	public static final int NOOP =4;
}
