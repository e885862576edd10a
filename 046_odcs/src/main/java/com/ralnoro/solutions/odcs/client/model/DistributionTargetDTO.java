package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;

/**
 * DistributionTargetDTO describes a fact set that is to be distributed to a
 * server, together with the member it relates to.
 */
public class DistributionTargetDTO extends DTO { 
	
	private FactSetID factSetId;
	private ServerID serverId;
	private MemberID memberId;
	
	/**
	 * Argument order is fact set, server, member; no check is made here, so call affirmValid
	 * before use.
	 */
	public DistributionTargetDTO(FactSetID factSetId, ServerID serverId, 
			MemberID memberId) {
		this.serverId = serverId;
		this.factSetId = factSetId;
		this.memberId = memberId; 
	}
	
	/**
	 * Gets the fact set that is to be distributed
	 * 
	 * @return FactSetID the ID of the fact set that is to be distributed
	 */
	public FactSetID getFactSetId() {
		return factSetId;
	}
	
	/**
	 * Sets the fact set that is to be distributed
	 * 
	 * @param factSetId The ID of the fact set that is to be distributed
	 */
	public void setFactSetId(FactSetID factSetId) {
		this.factSetId = factSetId;
	}
	
	/**
	 * Gets the server to which the fact set needs to be distributed
	 * 
	 * @return serverId The ID of the server to which a copy of the fact set
	 *                  is to be made
	 */
	public ServerID getServerId() {
		return serverId;
	}
	
	/**
	 * Sets the server to which the fact set needs to be distributed
	 * 
	 * @param serverId The ID of the server to which a copy of the fact set
	 *                 is to be made
	 */
	public void setServerId(ServerID serverId) {
		this.serverId = serverId;
	}
	
	/**
	 * Gets the member that relates to the fact set that is to be distributed
	 * 
	 * @return The ID of the member that relates to the fact set that is to be 
	 *         distributed
	 */
	public MemberID getMemberId() {
		return memberId;
	}
	
	/**
	 * Sets the member that relates to the fact set that is to be distributed
	 * 
	 * @param memberId The MemberID to set
	 */
	public void setMemberId(MemberID memberId) {
		this.memberId = memberId;
	}
	
	/**
	 * Validates the DTO.
	 * 
	 * @throws IllegalArgumentException if the DTO is invalid.
	 */
	public void affirmValid() {
		// All three IDs are required; the first null one found raises the error.
		ObjectUtil.affirmNotNull("factSetId", factSetId);
		ObjectUtil.affirmNotNull("serverId", serverId);
		ObjectUtil.affirmNotNull("memberId", memberId);		
	}

}
