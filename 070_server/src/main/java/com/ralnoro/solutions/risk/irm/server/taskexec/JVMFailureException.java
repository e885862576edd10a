package com.ralnoro.solutions.risk.irm.server.taskexec;

public class JVMFailureException extends Exception{

	private String[] _logLines;

	public JVMFailureException(String msg, String[] logLinesIn){
		//initialize with exception message 
		super(msg);
		// Acquire the log (copy of whatever is passed in)
		int count = logLinesIn == null?0:logLinesIn.length;
		// The array is sized to the input, so a null input yields an empty array rather than null.
		_logLines = new String[count];
		for (int i=0;i<count;i++) {
			_logLines[i] = logLinesIn[i];
		}
		
	}
	
	/**
	 * 
	 * @return String[]
	 */
	public String[] getTheErrorLines() {
		// Returns the internal array itself, not a copy.
		return _logLines;
	}
	
}
