/*
 * Builds an XML document listing the elements of one element type within a project or scorecard,
 * together with their column values, by walking domain objects that call back into this visitor.
 * The three-argument visit writes the template, type, project and optional scorecard. It then
 * loads the type's attributes and the values of every element in bulk, storing both in fields.
 * Each element's output reads those fields: one column per attribute, holding the element's
 * matching values, plus delete and update flags taken from authorization checks. Calling
 * visit(Element, typeId) with a type id replaces the attribute list instead.
 */
package com.ralnoro.solutions.spm.core.persistence.visitors;

import com.ralnoro.solutions.spm.core.persistence.domain.AbstractElementAttribute;
import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.Culture;
import com.ralnoro.solutions.spm.core.persistence.domain.CulturedLabel;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeDate;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeKey;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeLinkEmail;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementAttributeText;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.operations.AttributeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.CultureOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementTypeOperation;
import com.ralnoro.solutions.spm.core.security.EnumSecurityAction;
import com.ralnoro.solutions.spm.core.security.ExceptionSecurity;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class XmlGeneratorForElement extends XmlGeneratorBase
{
  protected static String TAG_ELEMENT_WRAPPER = "ElementDocument";

  /**
   * The attribute list that defines the columns for every element written afterwards. It is set by
   * the three-argument visit or by an element visit given a type id, and it stays in place for
   * later calls. While it is still null, elements are written with an empty columns tag.
   */
  private List _attributes = null;
  /**
   * Map from element id to that element's list of attribute values, loaded in one call for all
   * elements in the three-argument visit. When it is null, each element visit loads a map for that
   * single element instead.
   */
  private Map _elementAttrMap = null;

  protected ElementOperation _eop;
  protected CultureOperation _cop;
  protected AttributeOperation _aop;
  protected ElementTypeOperation _etop;

  public XmlGeneratorForElement()
  {
  }

  /**
   * Each operation object is built from the session key set up by the superclass. The no-argument
   * constructor leaves all four operation fields null, so only instances created here can run the
   * visit methods that use them.
   */
  public XmlGeneratorForElement(String sciEntityKey)
  {
    super(sciEntityKey);
    _eop = new ElementOperation(getSessionKey());
    _cop = new CultureOperation(getSessionKey());
    _aop = new AttributeOperation(getSessionKey());
    _etop = new ElementTypeOperation(getSessionKey());
  }

  /**
   * Any exception inside the body is passed to the caller as an unchecked exception, so a partial
   * document is not returned as if it were complete.
   */
  public void visit(Project project, Scorecard sc, ElementType type)
  {
    String typeId = type.getId();
    String typeIdString = "type=" + quoted(typeId);
    // The wrapper is opened before the try block and closed after it. If anything inside fails, a
    // RuntimeException is thrown and the closing tag is never written.
    openTagWithTimeStamp(TAG_ELEMENT_WRAPPER, typeIdString );
    try
    {
      // Output order is fixed: template, types, project, optional scorecard, columns, elements,
      // then culture.
      Template template = _tol.getTemplateForId(project.getTemplateId());
      template.accept(this);

      openTag("types");
      type.accept(this);
      closeTag("types");

      project.accept(this);

      String containerId;
      // The scorecard, when given, is both written out and used as the container to search. For
      // example, with sc present, elements are looked up by the scorecard's id; with sc null, they
      // are looked up by the project's id.
      if (sc!=null) {
        sc.accept(this);
        containerId = sc.getId();
      } else {
        containerId = project.getId();
      }

      // Build up the column section
      _attributes = _aop.getAttributesForElementType(type);
      // The list is also kept in _attributes, so element visits made later with no type id reuse
      // these columns. An empty list produces a self-closing columns tag.
      if (_attributes.size()>0)
      {
       openTag("columns");
        Iterator i = _attributes.iterator();
        while (i.hasNext())
        {
          Attribute attr = (Attribute) i.next();
          attr.accept(this);
        }
       closeTag("columns");
      }
      else
      {
        simpleTag("columns", null);
      }

      // Now the element information
      List elements = _eop.getElementsOfTypeIdInContainerId(type.getId(), containerId);
      if (elements.size()>0)
      {
       openTag("elements");
       // Values for all listed elements are loaded once before the loop, so the element visits
       // read from this map instead of querying once per element.
       _elementAttrMap = _aop.getAttributesForElements(elements);
       Iterator ii = elements.iterator();
       while (ii.hasNext())
       {
         Element e = (Element) ii.next();

         // The element's columns come from the _attributes and _elementAttrMap fields set above,
         // which visit(Element, String) reads when it has no type id.
         e.accept(this);
       }
       closeTag("elements");
      }
      else
      {
        simpleTag("elements", null);
      }

      simpleTag("culture", project.getDefaultCulture());
    }
  	catch (Exception e)
  	{
  	  throw new RuntimeException(e);
  	}
    closeTag(TAG_ELEMENT_WRAPPER);
  }

  @Override
  public void visit(Element element)
  {
    // A null type id tells the element visit to keep the attribute list already stored in
    // _attributes.
    visit(element, null);
  }

  public void visit( Element element, String typeId )
  {
    String elementId = element.getId();
    String elementIdString = "id=" + quoted(elementId);
    // Inside the element tag come the label, then the delete and update flags, then the columns.
    openTag( "element", elementIdString );
    CulturedLabel cl = element.getCulturedLabel();
    cl.accept(this);

    try
    {
      // Each flag is "true" when authorize returns normally for that action on this element id,
      // and "false" when it throws ExceptionSecurity.
      SecurityContext secDTO = SecurityMgr.getSecurityDTO(getSessionKey());
      SecurityMgr.authorize(secDTO, EnumSecurityAction.DELETE, elementId, "SPMElement");
      simpleTag("delete", "true");
    }
    catch (ExceptionSecurity ex)
    {
      simpleTag("delete", "false");
    }

    try
    {
      SecurityContext secDTO = SecurityMgr.getSecurityDTO(getSessionKey());
      SecurityMgr.authorize(secDTO, EnumSecurityAction.UPDATE, elementId, "SPMElement");
      simpleTag("update", "true");
    }
    catch (ExceptionSecurity ex)
    {
      simpleTag("update", "false");
    }

    try
    {
      // Build up the column section
      if (typeId!=null)
      {
        // With a type id, the type is written inside this element and the shared attribute list is
        // replaced. The new list stays in use for later element visits that pass no type id.
        ElementType type = _etop.getElementTypeForId(typeId);
        type.accept(this);
        // The attribute list is loaded for the given type id on each call.
        _attributes = _aop.getAttributesForElementType(typeId);
      }

      // The list is null only when neither the project visit nor an element visit with a type id
      // has run on this instance.
      if (_attributes!=null)
      {
       // A local copy is used so that a map built below for this single element never replaces the
       // shared bulk map.
       Map elementAttrMap = _elementAttrMap;
       openTag("columns");
        Iterator i = _attributes.iterator();
        while (i.hasNext())
        {
          Attribute attr = (Attribute) i.next();
          boolean isDateType = false;
          boolean isTextType = false;
          boolean isLinkEmailType = false;
          boolean isKeyType = false;
          // Exactly one flag ends up true. Any attribute that is not a date, text or link/email
          // type is treated as a key column.
          if (attr.isDateType())
            isDateType = true;
          else if (attr.isTextType())
            isTextType = true;
          else if (attr.isLinkEmailType())
            isLinkEmailType = true;
          else
            isKeyType = true;

          // Builds the column attributes as id=<quoted attribute id> type=<quoted type element
          // type id>.
          StringBuffer sb = new StringBuffer();
          sb.append("id=");
          sb.append(quoted( attr.getId()) );
          sb.append(" type=");
          sb.append(quoted( attr.getTypeElementTypeId()) );
          openTag("column", sb.toString() );
          openTag("values");

          // When no bulk map exists yet, a map is built for just this element and used only for
          // this element's columns.
          if (elementAttrMap==null)
          {
            List elements = new ArrayList();
            elements.add(element);
            elementAttrMap = _aop.getAttributesForElements(elements);
          }

          // This stays null only if the attribute operation returns null, in which case the column
          // gets an empty value.
          if (elementAttrMap != null)
          {
            List attrs = (List) elementAttrMap.get(elementId);
            // A missing entry for this element is treated like an element with no values.
            if (attrs!=null && attrs.size()>0)
            {
              boolean addedValue = false;
              Iterator ii = attrs.iterator();
              while (ii.hasNext())
              {
                AbstractElementAttribute elementAttr = (AbstractElementAttribute) ii.next();
                // Values are matched to the column by attribute id. A match is written only when
                // its own kind agrees with the column's kind, and several matching values produce
                // several value tags.
                if (elementAttr.getAttributeId().equals( attr.getId() ) )
                {
                  if (elementAttr.isDateType())
                  {
                    if (isDateType)
                    {
                      openTag("value");
                      // Date values carry an empty culture attribute, while text values carry
                      // their own culture id.
                      simpleTag("DISPLAYLABEL", "culture=\"\"", ((ElementAttributeDate) elementAttr).getValueDateStr() );
                      closeTag("value");
                      addedValue = true;
                    }
                  }
                  else if (elementAttr.isLinkEmailType())
                  {
                    if (isLinkEmailType)
                    {
                      openTag("value");
                      simpleTag("DISPLAYLABEL", "culture=\"\"", translateXMLChars(((ElementAttributeLinkEmail) elementAttr).getValue() ) );
                      closeTag("value");
                      addedValue = true;
                    }
                  }
                  else if (elementAttr.isTextType())
                  {
                    if (isTextType)
                    {
                      ElementAttributeText eat = (ElementAttributeText) elementAttr;
                      openTag("value");

                      String cultureIdString = "culture=" + quoted(eat.getCultureId());
                      // Text and link/email values are passed through XML character translation;
                      // date values are written as returned.
                      simpleTag("DISPLAYLABEL", cultureIdString, translateXMLChars(eat.getValue() ) );
                      closeTag("value");
                      addedValue = true;
                    }

                  }
                  else if (isKeyType)
                  {
                    String instanceId = ((ElementAttributeKey) elementAttr).getInstanceId();
                    // A key value with a null or empty instance id writes nothing, so the column
                    // may fall through to the empty value below.
                    if (instanceId!=null && instanceId.length()>0)
                    {
                      String instanceIdString = "instanceid=" + quoted(instanceId);
                      openTag("value", instanceIdString);
                      // The key's instance id is looked up as a culture. If none is found, the
                      // value tag holds only its instanceid attribute.
                      Culture clKey = _cop.getCultureForId(instanceId);
                      if (clKey!=null)
                         clKey.accept(this);
                      closeTag("value");
                      addedValue = true;
                    }
                  }
                }
              }
              // Ensures every column has at least one value tag. For example, if both matching
              // values are text but the column is a date column, neither is written and one empty
              // value is added here.
              if (!addedValue)
              {
                simpleTag("value", null);
              }
            }
            else
            {
              simpleTag("value", null);
            }
          }
          else
          {
            simpleTag("value", null);
          }
          closeTag("values");
          closeTag("column");
        }
        closeTag("columns");
      }
      else
      {
        simpleTag("columns", null);
      }
    }
    catch ( Exception e)
    {
      // Checked exceptions from the lookups are wrapped unchecked, and the element tag is left
      // unclosed.
      throw new RuntimeException(e);
    }
    closeTag( "element");
  }
}
