/*
 * Defines an attribute filter with type code "M" that adds itself to a project and hands itself to
 * the XML generation visitor.
 */
package com.ralnoro.solutions.spm.core.persistence.domain.filters;

import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.visitors.XmlGenerationVisitor;

public class MetricAttributeFilter extends AttributeFilter
{
    public MetricAttributeFilter(final boolean newIsRoot)
    {
        super(newIsRoot);
    }

    public MetricAttributeFilter()
    {
        // Defaults to a non-root filter.
        this(false);
    }

    public String getFilterTypeCode()
    {
        return "M";
    }

    public void addToProject(final Project theProject)
    {
        theProject.addFilter(this);
    }

    public void accept(final XmlGenerationVisitor theVisitor)
    {
        // Passing this selects the visitor's visit overload for this filter type.
        theVisitor.visit(this);
    }

}
