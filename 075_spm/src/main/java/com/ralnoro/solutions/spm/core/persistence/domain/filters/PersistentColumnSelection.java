/*
 * Column selection persisted under type code "C" that reports itself as not a metric selection;
 * XML output goes through the visitor overload for this class, and its string form is just the
 * class name.
 */
package com.ralnoro.solutions.spm.core.persistence.domain.filters;

import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;
import com.ralnoro.solutions.spm.core.util.ClassUtil;

public class PersistentColumnSelection extends PersistentSelection {

  /* (non-Javadoc)
   * @see com.ralnoro.solutions.spm.core.persistence.domain.filters.PersistentSelection#getTypeCode()
   */
  public String getTypeCode() {
    return "C";        
  }
  
  public PersistentColumnSelection(boolean filler){
    super(filler);
  }
  
  public PersistentColumnSelection(){
    this(false);
  }
  
  /* (non-Javadoc)
   * @see com.ralnoro.solutions.spm.core.persistence.domain.filters.PersistentSelection#isMetricColumnSelection()
   */
  public boolean isMetricColumnSelection() {
    // False is what separates it from the metric variant, which answers true.
    return false;
  }

  public String toString() {
    return ClassUtil.getClassName(this);
  }

  /* (non-Javadoc)
   * @see com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationCandidate#accept(com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor)
   */
  public void accept(XmlGenerationVisitor visitor) {
    // Passing this with its static type picks the visitor's overload for this exact class.
    visitor.visit(this);
  }

}
