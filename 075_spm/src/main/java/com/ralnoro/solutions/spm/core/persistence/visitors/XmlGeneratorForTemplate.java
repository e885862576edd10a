/*
 * Writes a template's full definition as XML inside one timestamped wrapper: a template block with
 * its id, culture and security fields and its cultures, then the template's label, column
 * definitions, element types with their attributes, diagram styles, and the default culture id
 * again. Each section's items come from an operation object built with the session key, and each
 * item writes itself by calling accept with this visitor, which reaches the visit overloads here
 * for cultures, element types and attributes. A failure in the main visit becomes an unchecked
 * exception naming the template id, while a failure loading one element type's attributes is
 * dropped.
 */
package com.ralnoro.solutions.spm.core.persistence.visitors;

import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.Culture;
import com.ralnoro.solutions.spm.core.persistence.domain.CulturedLabel;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramStyle;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.operations.AttributeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ColumnDefinitionOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.CultureOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramStyleOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementTypeOperation;

import java.util.Iterator;
import java.util.List;

/**
 * Generates the XML for the templates
 */
public class XmlGeneratorForTemplate extends XmlGeneratorBase 
{
    protected static String TAG_TEMPLATE_WRAPPER = "SpmTemplate";

    /**
     * Private, so callers outside this class must supply the session key that every operation
     * object below is built with.
     */
    private XmlGeneratorForTemplate()
    {
    }

    public XmlGeneratorForTemplate(String sciEntityKey)
    {
        super(sciEntityKey);
    }
    
    @Override
    public void visit(Template template)
    {
        // Read before the try so the catch message can name the template.
        String templateId = template.getId();

        openTagWithTimeStamp(TAG_TEMPLATE_WRAPPER);
        
        try
        {
            openTag("template");

            simpleTag ("id", templateId);
            simpleTag ("defaultcultureid", template.getDefaultCultureId());
            simpleTag ("SecurityOwnerId", template.getSecurityOwnerId());
            simpleTag ("SecurityUseType", template.getSecurityUseType());

            //
            // Add cultures
            //
            CultureOperation co= new CultureOperation(getSessionKey());
            // Unlike the other lookups below, this one takes the whole template rather than its
            // id.
            List cultures = co.getCulturesForTemplateId(template);

            Iterator i = cultures.iterator();
            while (i.hasNext())
            {
                Culture culture = (Culture)i.next();
                culture.accept(this);
            }
            
            // The template element closes before the label, so cultures are its children while the
            // label and later sections sit beside it under the wrapper.
            closeTag("template");
            
            CulturedLabel label = template.getCulturedLabel();
            label.accept(this);

            //
            // Generate list of column definitions
            //
            
            openTag("columns");
            ColumnDefinitionOperation cdo = new ColumnDefinitionOperation(getSessionKey());
            List colDefs = cdo.getColumnDefsForTemplateId(templateId);
            Iterator colDefIterator = colDefs.iterator();
            while (colDefIterator.hasNext())
            {
                ColumnDefinition colDef = (ColumnDefinition)colDefIterator.next();
                colDef.accept(this);
            }
            closeTag("columns");
            
            //
            // Generate element types
            //
            
            openTag("types");
            ElementTypeOperation eto = new ElementTypeOperation(getSessionKey());
            // Each type is written by visit(ElementType) below, which also writes that type's
            // attributes.
            List elementTypes = eto.getElementTypesForTemplate(templateId);
            Iterator typeIterator = elementTypes.iterator();
            while (typeIterator.hasNext())
            {
                ElementType et = (ElementType)typeIterator.next();            
                et.accept(this);
            }            
            closeTag("types");
            
            //
            // Generate styles
            //
            
            openTag("styles");
            DiagramStyleOperation dso = new DiagramStyleOperation(getSessionKey());
            List styles = dso.getDiagramStylesForTemplateId(templateId);
            Iterator styleIterator = styles.iterator();
            while (styleIterator.hasNext())
            {
                DiagramStyle style = (DiagramStyle)styleIterator.next();
                style.accept(this);
            }
            
            closeTag("styles"); 
            
            // Repeats the value already written as defaultcultureid, this time as the last child
            // of the wrapper.
            simpleTag ("culture", template.getDefaultCultureId());
        } 
        catch (Exception e)
        {
            // When this throws, the closing wrapper tag below is never written.
            throw new RuntimeException("Template XML generation failed for template " + templateId, e);
        }
       
        closeTag(TAG_TEMPLATE_WRAPPER); // template
    }

    @Override
    public void visit(Culture culture)
    {
        // The culture's id goes on the opening tag, while its template id and locale become child
        // tags.
        openTag("culture", "id=" + quoted(culture.getId()));
        
        simpleTag ("templateid", culture.getTemplateId());
        simpleTag ("LABELLOCALE", culture.getLocale());

        CulturedLabel label = culture.getCulturedLabel();
        label.accept(this);

        closeTag("culture");
    }

    @Override
    public void visit(ElementType et)
    {
        // Writes the id as an attribute, then the label, five display fields and the attributes
        // block.
        openTag("type", "id=" + quoted(et.getId()));
        
        CulturedLabel label = et.getCulturedLabel();
        label.accept(this);
        
        simpleTag ("scope", et.getScope());
        simpleTag ("shape", et.getShape());
        simpleTag ("FgColor", et.getFgColor());
        simpleTag ("BgColor", et.getBgColor());
        simpleTag ("imagepath", et.getImagePath());
        
        try
        {
            // Get the list of attributes
            AttributeOperation ao = new AttributeOperation(getSessionKey());
            // If this lookup throws, the catch drops the exception and the type tag is still
            // closed.
            List attrs = ao.getAttributesForElementType(et);
            Iterator i = attrs.iterator();
            if (!i.hasNext())
            {
                // An element type without attributes gets a single attributes tag written through
                // simpleTag with a null value, rather than an open and close pair.
                simpleTag ("attributes", null);
            }
            else
            {
                openTag("attributes");
                while (i.hasNext())
                {
                    Attribute attr = (Attribute)i.next();
                    attr.accept(this);
                }
                closeTag("attributes");
            }
        }
        catch (Exception e)
        {
            // nothing to do at the moment
        }

        closeTag("type"); // element type
    }

    @Override
    public void visit(Attribute attr)
    {
        // Written once for each attribute the element type loop above finds.
        openTag("attribute", "id=" + quoted(attr.getId()));
        
        CulturedLabel label = attr.getCulturedLabel();
        label.accept(this);

        simpleTag("elementtypeid", attr.getElementTypeId());
        simpleTag("typeelementtypeid", attr.getTypeElementTypeId());
        simpleTag("bindingattributeid", attr.getBindingAttributeId());
        simpleTag("ismultiple", attr.getIsMultiple());
        simpleTag("expanddetail", attr.isExpandDetail());
        
        closeTag("attribute");
    }
}
