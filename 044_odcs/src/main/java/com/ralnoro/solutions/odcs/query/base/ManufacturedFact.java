/*
 * A fact built in memory rather than loaded from storage. The first, second and last int arguments
 * passed to StaticFact are all MANUFACTURED_ID, and an arbitrary user object travels with the
 * members and measure.
 */
package com.ralnoro.solutions.odcs.query.base;

import com.ralnoro.solutions.odcs.data.beans.StaticFact;

public class ManufacturedFact extends StaticFact {

  static public int MANUFACTURED_ID = Integer.MAX_VALUE;

  Object userData = null;

  public ManufacturedFact() {
    super(MANUFACTURED_ID, MANUFACTURED_ID, new int[0], 0.0d, 0, 0, MANUFACTURED_ID);
  }

  public ManufacturedFact(int [] members, double measure, Object userData) {
    super(MANUFACTURED_ID, MANUFACTURED_ID, members, measure, 0, 0, MANUFACTURED_ID);

    this.userData = userData;
  }

  public void setFields(int [] members, double measure, Object userData) {
    super.setMembers(members);
    super.setMeasure(measure);
    this.userData = userData;
  }

  /**
   * The body is empty, so any key passed here is ignored.
   */
  public void setFactRecordKey(int factRecordKey){}

  public Object getUserData() { return userData; }

}
