package com.ralnoro.solutions.spm.core.persistence.visitors;

import com.ralnoro.solutions.spm.core.persistence.domain.CulturedLabel;
import com.ralnoro.solutions.spm.core.persistence.domain.Diagram;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementTypeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.TemplateOperation;

import java.util.Iterator;
import java.util.List;

/**
 * Generates XML for a scorecard, together with its template,
 * project, element types and diagrams.
 */
public class XmlGeneratorForScorecard extends XmlGeneratorBase
{
    protected static String TAG_SCORECARD_WRAPPER = "SpmScorecard";
    
    public XmlGeneratorForScorecard (String sciEntityKey) 
    {
        super(sciEntityKey);
    }
    
    /**
     * Output order is: template, owning project, the scorecard itself, element types in scorecard
     * scope, the scorecard's diagrams, then the template's default culture. The scorecard is
     * written through the base class visit, because calling this override would open a second
     * wrapper. Every lookup depends on scorecard.getProjectId(). If a lookup throws, the failure
     * is passed to the caller as an unchecked exception.
     */
    @Override
    public void visit(Scorecard scorecard)
    {
        openTagWithTimeStamp(TAG_SCORECARD_WRAPPER);
        
        try
        {
            // get the project
            ProjectOperationLite pol = new ProjectOperationLite(getSessionKey());
            Project project = pol.getProjectForId(scorecard.getProjectId());
            
            String templateId = project.getTemplateId();
            
            // Get the template for the projects
            TemplateOperation to = new TemplateOperation(getSessionKey());
            Template template = to.getTemplateForId(templateId);
            template.accept(this);

            // add the project
            project.accept(this);
            
            // add the scorecard
            super.visit(scorecard);
            
            // add the elementtypes
            ElementTypeOperation eto = new ElementTypeOperation(getSessionKey());
            List elementTypes = eto.getScorecardElementTypesForTemplateId(templateId);
            
            openTag("types");
            Iterator typeIterator = elementTypes.iterator();
            while (typeIterator.hasNext())
            {
                ElementType et = (ElementType)typeIterator.next();            
                // Called with the scorecard id as the container, so only elements held by this
                // scorecard are written.
                this.visit(et, scorecard.getId());
            }
            
            closeTag("types");
            
            
            // create the diagrams
            DiagramOperation dop = new DiagramOperation(getSessionKey());
            // Only diagrams attached to this scorecard are written. The project export does the
            // opposite and keeps only diagrams with no scorecard.
            List diagrams = dop.getDiagramsForScorecardId(scorecard.getId());
            
            openTag("diagrams");
            Iterator diagramIterator = diagrams.iterator();
            while (diagramIterator.hasNext())
            {
                Diagram diagram = (Diagram)diagramIterator.next();
                diagram.accept(this);
            }
            
            closeTag("diagrams");
            
            simpleTag ("culture", template.getDefaultCultureId());
        }
        catch (Exception e)
        {
            throw new RuntimeException("Failed to generate XML for scorecard " + scorecard.getId(), e);
        }
        
        closeTag(TAG_SCORECARD_WRAPPER);
    }
    
    /**
     * Generates the element type and its elements
     * in the scorecard with the specified id.
     * @param et
     * @param scId
     */
    @Override
    public void visit(ElementType et, String scId)
    {
        openTag("type", "id=" + quoted(et.getId()));
        
        CulturedLabel label = et.getCulturedLabel();
        label.accept(this);

        try
        {
            // Generate everyone of this type in this scorecard:
            ElementOperation eo = new ElementOperation(getSessionKey());
            List elements = eo.getElementsOfTypeIdInContainerId(et.getId(), scId);
            Iterator i = elements.iterator();
            while (i.hasNext())
            {
                Element element = (Element)i.next();
                element.accept(this);
            }

        }
        catch (Exception e)
        {
            // nothing to do here at the moment
        }

        closeTag("type");
    }    
    
    /**
     * Generates the element
     * @param element
     */
    @Override
    public void visit(Element element)
    {
        openTag("element", "id=" + quoted(element.getId()));
        
        CulturedLabel label = element.getCulturedLabel();
        label.accept(this);

        closeTag("element");
    }
    
    /**
     * Generates the Diagram and its label
     * @param diagram
     */
    @Override
    public void visit(Diagram diagram)
    {
        openTag("diagram", "id=" + quoted(diagram.getId()));       
        CulturedLabel label = diagram.getCulturedLabel();
        label.accept(this);
        closeTag("diagram");
    }
}
