/*
 * Writes a detail document for one element inside a wrapper whose attributes carry the element's
 * id, owner, period type and type. It reuses the inherited element visitor to write the template,
 * project, optional scorecard and the element itself, with columns drawn from the inherited
 * fields.
 */
package com.ralnoro.solutions.spm.core.persistence.visitors;

import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;

public class XmlGeneratorForElementDetail
   extends XmlGeneratorForElement
{
  protected static String TAG_DETAIL_WRAPPER = "SpmDetail";

  @SuppressWarnings("unused")
private XmlGeneratorForElementDetail()
  {
  }

  public XmlGeneratorForElementDetail(String sciEntityKey)
  {
    super(sciEntityKey);
  }

  public void visit(Project project, Scorecard sc, Element element)
  {
    StringBuffer idString = new StringBuffer();
    idString.append("id=");
    idString.append(quoted( element.getId() ) );
    String ownerId = element.getOwnerId();
    idString.append(" ownerid=");
    // A null owner still produces the attribute, written as an empty quoted value, so the wrapper
    // always has the same four attributes.
    if (ownerId!=null)
      idString.append(quoted( element.getOwnerId() ) );
    else
      idString.append("\""+"\"");
    idString.append(" periodtype=");
    idString.append(quoted( element.getPeriodType() ) );
    idString.append(" type=");
    idString.append(quoted( element.getElementTypeId() ) );
    openTagWithTimeStamp(TAG_DETAIL_WRAPPER, idString.toString() );
    try
    {
      Template template = _tol.getTemplateForId(project.getTemplateId());
      template.accept(this);

      project.accept(this);

      if (sc!=null)
        sc.accept(this);

      element.accept(this);

      simpleTag("culture", project.getDefaultCulture());
    }
    catch (Exception e) { throw new RuntimeException("Unable to generate element detail document", e); }
    closeTag(TAG_DETAIL_WRAPPER);
  }
}
