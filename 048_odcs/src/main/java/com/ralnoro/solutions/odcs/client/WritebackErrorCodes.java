package com.ralnoro.solutions.odcs.client;

/**
 * Constants that describe the "error_cd" used in a Writeback request or Update Data request.
 */
public class WritebackErrorCodes {

	/**
	 * The cell value has been written or canceled.
	 */
	public static final int OK = 0;

	/**
	 * The cell value was rejected during validation. It may have an invalid format.
	 */
	public static final int ERROR_INVALID_VALUE = 1;

	/**
	 * The cell value triggered a lock access or other issue writing to ODCS.
	 */
	public static final int ERROR_ODCS = 2;

	/**
	 * The cell value triggered a NaN condition. Eg: division by zero like 10/0
	 */
	public static final int ERROR_NAN = 3;

	/**
	 * The cell value was rejected because the exchange rate to the local currency is not defined.
	 */
	public static final int ERROR_EXCHANGE_RATE = 4;
	
	/**
	 * The cell value triggered an unknown or other unanticipated error condition.
	 */
	public static final int ERROR_UNKNOWN = 5;

	/**
	 * The cell value was rejected because the web token supplied was not valid.
	 */
	public static final int ERROR_INVALID_TOKEN = 6;

	/**
	 * The cell value was rejected because the currency isn't supported by a function.
	 */
	public static final int ERROR_FUNC_CURRENCY = 7;
	
	/**
	 * The number of cell values in a writeback request exceeds the allowed limit.
	 */
	public static final int ERROR_QUERY_SIZE_EXCEEDED = 8;
	
	/**
	 * The writeback request has resulted in a protected crossing.
	 */
	public static final int ERROR_PROTECTED_CROSSING = 9;
	
	/**
	 * The cell value was rejected during insufficient funds check. 
	 */
	public static final int ERROR_INSUFFICIENT_FUND = 101;
	
	/**
	 * The maximum error code number.
	 */
	public static final int LAST_ERROR_CODE = 101;
}
