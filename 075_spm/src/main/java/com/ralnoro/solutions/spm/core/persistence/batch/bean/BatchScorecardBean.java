/*
 * Describes one scorecard request from batch input. It holds the name, description, code, an
 * optional member id and the matching Scorecard object, plus root-level and wildcard flags, on top
 * of the inherited security fields. clone builds a new bean that carries over a selected set of
 * these values.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;

/**
 * Implements JavaBean associated with creating, modifying, and GETting Scorecards.
 *
 */
public class BatchScorecardBean extends BatchPermissionsBaseBean {
	private String scorecardName;
	private String description = null;
	private String code;
	private Scorecard scorecard;
	private boolean isRootLevelScorecard;
	private boolean wildcard;
	private Integer memberId;
	
	public BatchScorecardBean(){
		scorecardName = null;
		scorecard = null;
		// New beans count as root level until setRootLevelScorecard(false) is called.
		isRootLevelScorecard = true;
		wildcard = false;
		memberId = null;
		code = null;
		
	}
	/**
	 * super.clone() runs first, so any CloneNotSupportedException it throws propagates. The copy
	 * is a new bean filled through setters with the id, name, container, owner, order, security
	 * identity and type, permissions, member id, description and code. The fields scorecard,
	 * isRootLevelScorecard, wildcard, securityOperation and permissionsModified are not copied and
	 * keep their defaults of null, true, false, -1 and false.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException{
		BatchScorecardBean newBean;
		super.clone();
		newBean = new BatchScorecardBean();
		
		newBean.setId(this.id);
		newBean.setScorecardName(this.scorecardName);
		newBean.setContainerId(this.containerId);
		newBean.setOwner(this.owner);
		newBean.setOrder(this.order);
		newBean.setSecurityIdentity(this.securityIdentity);
		newBean.setSecurityIDType(this.securityIDType);
		newBean.setPermissions(this.permissions);
		newBean.setMemberId(this.memberId);
		newBean.setDescription(this.description);
		newBean.setCode(this.code);
		
		
		return newBean;
	}
	/**
	 * Returns the refNumber field inherited from the base class.
	 */
	@Override
	public int getRefNumber(){
		return refNumber;
	}
	
	public String getScorecardName() {
		return scorecardName;
	}
	public void setScorecardName(String scorecardName) {
		this.scorecardName = scorecardName;
	}
	public Scorecard getScorecard() {
		return scorecard;
	}
	public void setScorecard(Scorecard scorecard) {
		this.scorecard = scorecard;
	}
	public boolean isRootLevelScorecard() {
		return isRootLevelScorecard;
	}
	public void setRootLevelScorecard(boolean isRootLevelScorecard) {
		this.isRootLevelScorecard = isRootLevelScorecard;
	}
	public boolean isWildcard() {
		return wildcard;
	}
	public void setWildcard(boolean wildcard) {
		this.wildcard = wildcard;
	}

	public Integer getMemberId() {
		return memberId;
	}
	public void setMemberId(Integer memberId) {
		this.memberId = memberId;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	
}
