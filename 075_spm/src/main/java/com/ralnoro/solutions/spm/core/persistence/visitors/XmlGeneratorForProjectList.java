/*
 * Writes a list of projects as XML inside one timestamped wrapper tag, either from the projects
 * that ProjectOperationLite finds for a template or from a list the caller supplies. Both paths
 * write each project through the overridden generateCommonProjectInfo, which wraps the base
 * class's project info in a project tag and adds the default culture. Any exception in either loop
 * is swallowed, so the wrapper still closes but holds only the projects written before the
 * failure.
 */
package com.ralnoro.solutions.spm.core.persistence.visitors;

import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;

import java.util.Iterator;
import java.util.List;

/**
 * Generates an XML representation for a list of projects.
 */
public class XmlGeneratorForProjectList extends XmlProjectGenerationVisitor
{
    public XmlGeneratorForProjectList(String sciEntityKey)
    {
        super(sciEntityKey);
    }

    @Override
    public void visit(Template template)
    {
        openTagWithTimeStamp(TAG_PROJECT_LIST_WRAPPER);

        try
        {
            ProjectOperationLite pol = new ProjectOperationLite(getSessionKey());
            // If this lookup throws, nothing is written between the wrapper tags.
            List projects = pol.getProjectsForTemplate(template);

            Iterator iter = projects.iterator();
            while (iter.hasNext())
            {
                Project project = (Project)iter.next();
                generateCommonProjectInfo(project);
            }
        } 
        catch (Exception e) 
        {
        }

        closeTag(TAG_PROJECT_LIST_WRAPPER);
    }

    /**
     * Each item must be a Project; any other item makes the cast throw, and the empty catch ends
     * the list at that point.
     */
    public void visit(List projects)
    {
        openTagWithTimeStamp(TAG_PROJECT_LIST_WRAPPER);

        try
        {
            Iterator iter = projects.iterator();
            while (iter.hasNext())
            {
                Project project = (Project)iter.next();
                generateCommonProjectInfo(project);
            }
        } 
        catch (Exception e) 
        {
        }

        closeTag(TAG_PROJECT_LIST_WRAPPER);
    }

    // -----------------------------------------------
    // No additional tags required for the project list based on inheritance.
    // -----------------------------------------------
    @Override
    protected void generateAdditional(Project project)
    {
    }

    /**
     * Exports a bit more than our parent.
     */
    @Override
    protected void generateCommonProjectInfo(final Project project) 
    {
        // Because the id goes on the opening tag and the default culture follows the base output,
        // this override sets the bounds of each project element.
        openTag("project", "id=" + quoted(project.getId()));
        super.generateCommonProjectInfo(project);
        simpleTag("defaultcultureid", project.getDefaultCulture());
        closeTag("project");
    }

    @Override
    protected String getServiceName() 
    {
        return null;
    }
}
