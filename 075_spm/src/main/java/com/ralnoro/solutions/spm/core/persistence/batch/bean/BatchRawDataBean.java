package com.ralnoro.solutions.spm.core.persistence.batch.bean;

/**
 * A container for raw data.
 *
 */
public class BatchRawDataBean extends BatchBaseBean {
	private String[] tok;
	private int lineNumber;
	
	/**
	 * Constructor. Create a new BatchRawBean whose members are empty.
	 */
	public BatchRawDataBean(){
		
	}

	/**Instantiate a BatchRawDataBean.
	 * 
	 * @param tok
	 * @param curLineNumber
	 */
	public BatchRawDataBean(String[] tok, int curLineNumber){
		// The token array is kept as given and not copied, so later changes by the caller show up
		// here.
		this.tok = tok;
		this.lineNumber = curLineNumber;
	}
	
	public String[] getTok() {
		return tok;
	}

	public void setTok(String[] tok) {
		this.tok = tok;
	}

	@Override
	public int getLineNumber() {
		return lineNumber;
	}

	@Override
	public void setLineNumber(int lineNumber) {
		this.lineNumber = lineNumber;
	}
}
