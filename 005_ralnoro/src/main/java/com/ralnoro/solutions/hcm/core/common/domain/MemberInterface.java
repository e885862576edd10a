package com.ralnoro.solutions.hcm.core.common.domain;

/**
 * The Interface MemberInterface.
 */
public interface MemberInterface {

	/**
	 * Get Member name to be displayed in UI.
	 * @return the Member name
	 */
	public String getMemberName();

	/**
	 * Get Member code. 
	 * 
	 * @return the Member code
	 */
	public String getMemberCode();

	/**
	 * Get Member Desc.
	 * 
	 * @return the Member Description
	 */
	public String getMemberDesc();
	
	/**
	 *  Set member name.
	 *  
	 * @param memberName
	 */
	public void setMemberName(String memberName);
	
	
	/**
	 * Set member code.
	 * 
	 * @param memberCode
	 */
	public void setMemberCode(String memberCode);
	
	
	/**
	 * Set member description.
	 * 
	 * @param memberDesc
	 */
	public void setMemberDesc(String memberDesc);
	


}
