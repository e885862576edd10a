/*
 * Holds a scorecard's name and path and an optional code as plain strings.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

/**
 * A simple bean that contains general scorecard information.
 *
 */
public class BatchScorecardValueBean {

  /**
   * All three values are stored as given, with no checks for null or empty text.
   */
  private String scorecardName;

  private String scorecardPath;

  private String scorecardCode;

  /**
   * Leaves the code null; callers that need one use the three-argument constructor or
   * setScorecardCode.
   */
  public BatchScorecardValueBean(String scorecardName, String scorecardPath) {
    this.scorecardName = scorecardName;
    this.scorecardPath = scorecardPath;
    this.scorecardCode = null;
  }

  public BatchScorecardValueBean(String scorecardName, String scorecardPath, String scorecardCode) {
    this.scorecardName = scorecardName;
    this.scorecardPath = scorecardPath;
    this.scorecardCode = scorecardCode;
  }

  public String getScorecardName() {
    return scorecardName;
  }

  public void setScorecardName(String scorecardName) {
    this.scorecardName = scorecardName;
  }

  public String getScorecardPath() {
    return scorecardPath;
  }

  public void setScorecardPath(String scorecardPath) {
    this.scorecardPath = scorecardPath;
  }

  /**
   * Null when the two-argument constructor was used and no code has been set since.
   */
  public String getScorecardCode() {
    return scorecardCode;
  }

  public void setScorecardCode(String scorecardCode) {
    this.scorecardCode = scorecardCode;
  }
}
