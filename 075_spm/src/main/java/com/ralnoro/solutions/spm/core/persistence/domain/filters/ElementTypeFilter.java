/*
 * Filter model object identified by the fixed type code "E"; it registers itself with a Project
 * and hands itself to an XML generation visitor by double dispatch.
 */
package com.ralnoro.solutions.spm.core.persistence.domain.filters;

import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;

public class ElementTypeFilter extends AttributeFilter {

	
  public ElementTypeFilter() {
    // The no-argument form passes false for the flag before it reaches the superclass.
    this(false);
  }
  
  public ElementTypeFilter(boolean filler) {
    super(filler);
  }

  public String getFilterTypeCode() {
    return "E";
  }

  public void addToProject(Project project) {
    project.addFilter(this);
  }
  /* (non-Javadoc)
   * @see com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationCandidate#accept(com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor)
   */
  public void accept(XmlGenerationVisitor visitor) {
    visitor.visit(this);    
  }

}
