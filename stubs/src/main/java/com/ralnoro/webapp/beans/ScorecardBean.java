// Stand-in for the platform's scorecard of the performance-management (scorecard) web service: its identifiers and name.
package com.ralnoro.webapp.beans;

import java.io.Serializable;

public class ScorecardBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String guid;
	private String scorecardName;

	public String getGuid() { return guid; }
	public void setGuid(String guid) { this.guid = guid; }
	public String getScorecardName() { return scorecardName; }
	public void setScorecardName(String scorecardName) { this.scorecardName = scorecardName; }
}
