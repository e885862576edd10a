/*
 * Filter model object identified by the fixed type code "H"; it adds itself to a Project and
 * reaches the XML generation visitor through double dispatch.
 */
package com.ralnoro.solutions.spm.core.persistence.domain.filters;

import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;

public class HierarchyFilter extends AttributeFilter {

	
  public HierarchyFilter() {
    // Without an argument, false is forwarded as the superclass flag.
    this(false);
  }
  
  public HierarchyFilter(boolean filler) {
    super(filler);
  }

  public String getFilterTypeCode() {
    return "H";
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
