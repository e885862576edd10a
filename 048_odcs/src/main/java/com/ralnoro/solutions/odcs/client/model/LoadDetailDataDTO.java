/*
 * Carries the request values for loading detail data: the target member, the vcube, the fact set
 * and a trim group number. Public setters make it mutable. affirmValid is the check that the three
 * object references were filled in.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;

public class LoadDetailDataDTO extends DTO {

	private static final long serialVersionUID = 1L;
	
	private MemberID targetMemberId;
	private VCubeID vcubeId;
	private FactSetID factSetId;
	/**
	 * This is a primitive, so it is 0 unless set, and affirmValid does not check it.
	 */
	private int trimGroupId;

	public LoadDetailDataDTO() {
		super();
	}

	public LoadDetailDataDTO(MemberID targetMemberId, VCubeID vCubeId, FactSetID factSetId, int trimGroupId) {
		super();
		this.targetMemberId = targetMemberId;
		this.vcubeId = vCubeId;
		this.factSetId = factSetId;
		this.trimGroupId = trimGroupId;
	}
	
	public MemberID getTargetMemberId() {
		return targetMemberId;
	}

	public void setTargetMemberId(MemberID targetMemberId) {
		this.targetMemberId = targetMemberId;
	}

	public VCubeID getVCubeId() {
		return vcubeId;
	}

	public void setVCubeId(VCubeID vcubeId) {
		this.vcubeId = vcubeId;
	}

	public FactSetID getFactSetId() {
		return factSetId;
	}

	public void setFactSetId(FactSetID loadFactSetId) {
		factSetId = loadFactSetId;
	}

	public int getTrimGroupId() {
		return trimGroupId;
	}

	public void setTrimGroupId(int id) {
		trimGroupId = id;
	}

	@Override
	public void affirmValid() {
		// All three reference fields must be non-null. Each is checked by name, so a failure
		// reports which field is missing.
		ObjectUtil.affirmNotNull("targetMemberId", targetMemberId);
		ObjectUtil.affirmNotNull("vcubeId", vcubeId);
		ObjectUtil.affirmNotNull("factSetId", factSetId);
	}

}
