package com.ralnoro.solutions.spm.core.persistence.visitors;

import com.ralnoro.solutions.spm.core.persistence.domain.CulturedLabel;
import com.ralnoro.solutions.spm.core.persistence.domain.Diagram;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Interval;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Range;
import com.ralnoro.solutions.spm.core.persistence.operations.DiagramOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementTypeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.RangeOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperationLite;
import com.ralnoro.solutions.spm.core.persistence.operations.TemplateOperation;
import com.ralnoro.solutions.spm.core.security.EnumSecurityAction;
import com.ralnoro.solutions.spm.core.security.SecurityMgr;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Generates project-oriented XML. This class includes the bulk of the logic for building
 * a project XML definition.
 */
public class XmlGeneratorForProject extends XmlProjectGenerationVisitor
{
    /**
     * Built once from the constructor's key and reused for the top-level lookup and for every
     * nested scorecard lookup.
     */
    private ScorecardOperationLite _sol = null;
    
    public XmlGeneratorForProject (String sciEntityKey)
    {
        super(sciEntityKey);
        _sol = new ScorecardOperationLite (sciEntityKey);
    }

    /**
     * Writes the project wrapper in a fixed order: project info, template, scorecards, element
     * types, diagrams, ranges, then the default culture. The catch below rethrows any failure as an
     * unchecked exception, so a partial document is not returned as if it were complete.
     */
    @Override
    public void visit(Project project)
    {
        String projectId = project.getId();

        openTagWithTimeStamp(TAG_PROJECT_WRAPPER);

        // Generate project info
        openTag("project");
        generateCommonProjectInfo(project);
        
        closeTag("project");

        try
        {
            String templateId = project.getTemplateId();

            // Add the template
            TemplateOperation to = new TemplateOperation(getSessionKey());
            Template template = to.getTemplateForId(templateId);
            // The template is visited by this same generator, so its XML comes from whatever
            // Template visit this class inherits.
            template.accept(this);

            // Add all associated scorecards
            openTag("scorecards");
            // Only the immediate scorecards are fetched here. Deeper levels come from
            // visit(Scorecard), which recurses into each child.
            List scorecards = _sol.getImmediateScorecardsForProjectId(projectId, false);
            
            Iterator i = scorecards.iterator();
            while (i.hasNext())
            {
                Scorecard scorecard = (Scorecard)i.next();
                scorecard.accept(this);
            }

            closeTag("scorecards");
            
            // Add all element types in scope
            ElementTypeOperation eto = new ElementTypeOperation(getSessionKey());
            List elementTypes = eto.getProjectElementTypesForTemplateId(templateId);

            openTag("types");
            Iterator typeIterator = elementTypes.iterator();
            while (typeIterator.hasNext())
            {
                ElementType et = (ElementType)typeIterator.next();
                // The project id is passed as the container id, so only elements of this type held
                // by the project are written.
                et.accept(this, projectId);
            }

            closeTag("types");

            // create the diagrams
            DiagramOperation dop = new DiagramOperation(getSessionKey());
            List diagrams = dop.getAllDiagramsForProjectId(projectId);

            openTag("diagrams");
            Iterator diagramIterator = diagrams.iterator();
            while (diagramIterator.hasNext())
            {
                Diagram diagram = (Diagram)diagramIterator.next();
                // Save only the top layer diagrams
                if (diagram.getScorecardId() == null)
                {
                    diagram.accept(this);
                }
            }

            closeTag("diagrams");
            
            // create the ranges.
            RangeOperation rop = new RangeOperation(getSessionKey());
            List ranges = rop.getRangesForProjectId(projectId);
            openTag("ranges");
            Iterator rangeIterator = ranges.iterator();
            while (rangeIterator.hasNext())
            {
                Range range = (Range)rangeIterator.next();
                range.accept(this);
            }
            
            closeTag("ranges");
            
            // The default culture comes from the template, not from the project.
            simpleTag ("culture", template.getDefaultCultureId());
        } 
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
        
        closeTag(TAG_PROJECT_WRAPPER);
    }    
    
    @Override
    public void visit(Scorecard scorecard)
    {
        // The permission string is built from two checks in order. "R" is added when READ passes,
        // and "U" only when UPDATE also passes, because a failed check throws and skips the rest.
        // The value is therefore "", "R" or "RU", never "U" alone.
        StringBuffer sb = new StringBuffer(2);
        try
        {
            SecurityMgr.authorize(getSessionKey(), EnumSecurityAction.READ, scorecard.getId(), "SPMScorecard");
            sb.append("R");
            SecurityMgr.authorize(getSessionKey(), EnumSecurityAction.UPDATE, scorecard.getId(), "SPMScorecard");
            sb.append("U");
        }
        catch (Exception e)
        {
            // ignore, that's what we are looking for
        }
        openTag("scorecard", "id=" + quoted(scorecard.getId()) + " permissions=" + quoted(sb.toString()));

        try
        {
            // Generate all child scorecards
            List scorecards = _sol.getAllImmediateChildScorecardsForScorecardId(scorecard.getId());
            Iterator i = scorecards.iterator();
            while (i.hasNext())
            {
                Scorecard child = (Scorecard)i.next();
                child.accept(this);
            }

        }
        catch (Exception e)
        {
            // nothing to do at the moment
        }

        // The label is written after the nested scorecards, so it follows them inside the
        // scorecard tag. If listing the children fails, the label and the closing tag are still
        // written.
        CulturedLabel cl = scorecard.getCulturedLabel();

        cl.accept(this);

        closeTag("scorecard");                
    }
    
    /**
     * Generates the element type and its elements
     * in the container with the specified id.
     * @param et
     * @param projectId
     */
    @Override
    public void visit(ElementType et, String projectId)
    {
        openTag("type", "id=" + quoted(et.getId()));
        
        CulturedLabel label = et.getCulturedLabel();
        label.accept(this);

        try
        {
            // Generate everyone of this type in this project:
            ElementOperation eo = new ElementOperation(getSessionKey());
            // The container id narrows the list to this project. The one-argument overload below
            // lists every element of the type.
            List elements = eo.getElementsOfTypeIdInContainerId(et.getId(), projectId);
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
     * Generates the element type and all its elements,
     * not qualified by a container.
     * @param et
     */
    @Override
    public void visit(ElementType et)
    {
        openTag("type", "id=" + quoted(et.getId()));
        
        CulturedLabel label = et.getCulturedLabel();
        label.accept(this);

        try
        {
            // Generate everyone of this type in the environment:
            ElementOperation eo = new ElementOperation(getSessionKey());
            // There is no container filter here: every element of this type is written.
            List elements = eo.getElementsOfTypeId(et.getId());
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
     * Generates the range and intervals 
     * @param range
     */
    public void visit(Range range)
    {
        openTag("range", "id=" + quoted(range.getId()));
        
        CulturedLabel label = range.getCulturedLabel();
        label.accept(this);
        
        // Intervals are written in the iteration order of the collection the range returns.
        Collection intervals = range.getIntervals();
        
        Iterator it = intervals.iterator();
        
        while(it.hasNext())
        {
            Interval interval = (Interval) it.next();
            interval.accept(this);          
        }
        
        closeTag("range");
    }
    
    
    
    /**
     * Generates the interval
     * @param interval
     */
    public void visit(Interval interval)
    {
        openTag("interval", "id=" + quoted(interval.getId()));
        
        CulturedLabel label = interval.getCulturedLabel();
        label.accept(this);
        
        simpleTag("type", interval.getType());              
        // Doubles go through Double.toString, so 5 is written as "5.0" and 10000000 as "1.0E7".
        simpleTag("bound", Double.toString(interval.getBound()));
        simpleTag("fg", interval.getFgColor());
        simpleTag("bg", interval.getBgColor());
        simpleTag("imagepath", interval.getImagePath());
        simpleTag("value", Double.toString(interval.getValue()));
        closeTag("interval");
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


    // empty implementations so that derived classes don't have to define.
    // --------------------------------------------------------------------

    /**
     * Generates a set of tags that do not exist in the base xml 
     * definition. Nothing is generated here.
     */
    @Override
    protected void generateAdditional(Project project)
    {
    }

    @Override
    protected String getServiceName()
    {
        return null;
    }
}
