/*
 * Treats a grade as the set of labels stored under one grade id: reading wraps those labels in a
 * Grade, and dumping writes one SQL string for each label.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.domain.Grade;
import com.ralnoro.solutions.spm.core.persistence.domain.Label;

import java.util.Iterator;
import java.util.List;

public class GradeOperation extends LabelOperation {

  public GradeOperation(String sciEntityKey) {
      super(sciEntityKey);
  }

  public Grade getGradeForId(String gradeId) throws Exception {
    List labels = getLabelsForId(gradeId);
    Grade grade = new Grade(labels);
    // With a null id the grade is still built from whatever labels were returned, but no id is set
    // on it.
    if (gradeId != null) {
      grade.setId(gradeId);
    }
    return grade;
  }

  public void collectDumpStrings(Grade grade, List ans, DumpOptions dumpOpts) throws Exception {
    // A null grade, or a grade with a null or empty id, adds nothing to the dump.
    if (grade == null) return;
    String gradeId = grade.getId();
    if (gradeId == null || gradeId.length() == 0) return;
    List labels = grade.getLabels();
    Iterator iter = labels.iterator();
    while(iter.hasNext()) {
      Label l = (Label)iter.next();
      // Each label is stamped with the grade id before its string is built, so every dumped row
      // carries the grade's id.
      l.setId(gradeId);
      ans.add( getSqlStringForDump(l) );
    }
  }

}
