package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;

/**
 * Configuration options included with the Writeback request.
 */
public class WritebackOptions implements Serializable {
	private static final long serialVersionUID = 1L;
	private boolean useRTOLAP;
	private boolean rollupWriteMbrsUsed;
	/**
	 * Create an instance with the default options: RTO Olap not used, rollup write members used.
	 */
	public WritebackOptions() {
		this(false,true);
	}
	/**
	 * Create an instance with the specified useRTOLAP option.
	 * @param useRTOLAP whether the RTO Olap server should be used for calculation
	 */
	public WritebackOptions(boolean useRTOLAP) {
		// Leaves rollupWriteMbrsUsed false, unlike the no-argument constructor, which sets it
		// true.
		this.useRTOLAP = useRTOLAP;
	}
	/**
	 * Both options are set explicitly; the no-argument constructor delegates here with false and
	 * true.
	 */
	public WritebackOptions(boolean useRTOLAP,boolean rollupWriteMbrsUsed){
		this.useRTOLAP = useRTOLAP;
		setRollupWriteMembersUsed(rollupWriteMbrsUsed);
	}
	/**
	 * Specifies whether the RTO Olap server should be used for calculation.
	 * @return true if the RTO Olap server should be used
	 */
	public boolean getUseRTOLAP(){
		return this.useRTOLAP;
	}
	
	/**
	 * Set an option indicating whether the RTO Olap server should be used for calculation.
	 * @param useRTOLAP whether the RTO Olap server should be used
	 * @return this instance
	 */
	public WritebackOptions setUseRTOLAP(boolean useRTOLAP){
		this.useRTOLAP = useRTOLAP;
		return this;
	}
	/**
	 * Set whether rollup write members are used.
	 * @param rollupWriteMbrsUsed whether rollup write members are used
	 */
	public void setRollupWriteMembersUsed(boolean rollupWriteMbrsUsed) {
		this.rollupWriteMbrsUsed = rollupWriteMbrsUsed;
		
	}
	
	/**
	 * Not chainable, unlike setUseRTOLAP, since its setter returns void.
	 */
	public boolean getRollupWriteMembersUsed() {
		return this.rollupWriteMbrsUsed;
	}
}
