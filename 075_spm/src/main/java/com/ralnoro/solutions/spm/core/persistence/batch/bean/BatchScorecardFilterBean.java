package com.ralnoro.solutions.spm.core.persistence.batch.bean;

/**
 * A bean that contains the scorecard id to base filtering on, together with
 * the line number it was read from.
 *
 */
public class BatchScorecardFilterBean {

  private int lineNumber;

  private String scorecardId;

  /**
   * Both values are fixed at construction, since this class has no setters.
   */
  public BatchScorecardFilterBean(String scorecardId, int lineNumber) {
    this.lineNumber = lineNumber;
    this.scorecardId = scorecardId;
  }

  public int getLineNumber() {
    return lineNumber;
  }

  public String getScorecardId() {
    return scorecardId;
  }
}
