/*
 * Declares the full set of visit overloads that an XML-producing visitor must handle, one per
 * persistence domain type, on top of the line-based XML writer it extends. Concrete subclasses
 * implement these overloads and write their output through the inherited tag helpers. Java picks
 * an overload by the argument's compile-time type, so an object held only as a Visitable reaches
 * the generic visit and not its type-specific one.
 */
package com.ralnoro.solutions.spm.core.persistence.visitors;

import com.ralnoro.solutions.spm.core.persistence.domain.Attribute;
import com.ralnoro.solutions.spm.core.persistence.domain.ColumnDefinition;
import com.ralnoro.solutions.spm.core.persistence.domain.Corr;
import com.ralnoro.solutions.spm.core.persistence.domain.Culture;
import com.ralnoro.solutions.spm.core.persistence.domain.CulturedLabel;
import com.ralnoro.solutions.spm.core.persistence.domain.Diagram;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramGroupEntry;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramLink;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramNode;
import com.ralnoro.solutions.spm.core.persistence.domain.DiagramStyle;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementType;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.Shape;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.AttributeFilter;
import com.ralnoro.solutions.spm.core.persistence.domain.filters.PersistentSelection;

/**
 * Visitor that generates XML for the persistence domain objects.
 * 
 */

public abstract class XmlGenerationVisitor extends XmlGenerator implements
        Visitor
{

    /**
     * Redeclared as abstract here, so a concrete subclass must supply its own fallback for objects
     * passed as plain Visitable.
     */
    public abstract void visit(Visitable v);

    public abstract void visit(Element element);

    public abstract void visit(ElementColumn ec);

	public abstract void visit(ColumnDefinition colDef);
	
	/**
	 * ElementType has a second overload that also takes a project id, so callers can use the form
	 * that carries project context.
	 */
	public abstract void visit(ElementType et, String projectId);

    public abstract void visit(ElementType et);

    public abstract void visit(Attribute attr);
    
    public abstract void visit(Project project);

    public abstract void visit(Template template);

    public abstract void visit(Scorecard scorecard);
    
    public abstract void visit(Diagram diag);
    
    public abstract void visit(DiagramNode node);
    
    public abstract void visit(DiagramLink link);
    
    public abstract void visit(DiagramGroupEntry group);
    
    public abstract void visit(Shape shape);
       
    public abstract void visit(DiagramElementType det);
    
    public abstract void visit(DiagramStyle det);
    
    public abstract void visit(Corr det);
    
    public abstract void visit(AttributeFilter etf);
    
    public abstract void visit(PersistentSelection ps);
    
    public abstract void visit(CulturedLabel cl);
    
    public abstract void visit(Culture c);


}
