package com.ralnoro.solutions.profitability.common.core.exceptions;

import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;

/**
 * Class thrown if a JDBC connection can not be formed to a selected 
 * database implementation.  
 *
 */
public class JdbcConnectionException extends ProfitabilityManagementException {

	private static final long serialVersionUID = 4406071124136600504L;


	/**
	 * Wraps the failure as the cause only, so getMessage falls back to the cause's text because no
	 * own message is set.
	 */
	public JdbcConnectionException(Throwable root) {
		super(root);
	}   
	
}
