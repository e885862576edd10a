/*
 * Wraps the failure of one task within a CalculateTaskImpl operation, keeping that operation and
 * the failing task number for callers. The two constructors differ only in the resource text they
 * pass up as the message.
 */
package com.ralnoro.solutions.profitability.common.core.exceptions;

import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.operation.CalculateTaskImpl;

public class OperationExecutionException extends ProfitabilityManagementException {
	private int failedTaskNum;
	private CalculateTaskImpl op;
	private static final long serialVersionUID = -7466689558400123802L;
	public OperationExecutionException(CodeExecutionException e,CalculateTaskImpl operation,int taskNumber) {
		super(Resources.getString("OperationExecutionException.Operation.FailedCodeExecution.txt"),e);
		op = operation;		
		failedTaskNum = taskNumber;
	}
	
	/**
	 * Overload resolution picks the constructor above for a CodeExecutionException static type;
	 * this one handles any other Exception, including one held in an Exception-typed variable.
	 */
	public OperationExecutionException(Exception e,CalculateTaskImpl operation,int taskNumber) {
		super(Resources.getString("OperationExecutionException.OperationFailed.Unexpected.txt"),e);
		op = operation;
		failedTaskNum = taskNumber;
	}
	
	
	public int getFailedTaskNumber() {
		return failedTaskNum;
	}
	
	public CalculateTaskImpl getOperation() {
		return op;
	}
}
