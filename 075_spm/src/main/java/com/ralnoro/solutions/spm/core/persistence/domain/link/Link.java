package com.ralnoro.solutions.spm.core.persistence.domain.link;

import com.ralnoro.solutions.spm.core.persistence.domain.LabeledEntity;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;

import java.util.ArrayList;
import java.util.List;

/**
 * An SPM project link.
 * 
 */
public class Link extends LabeledEntity
{

    /**
     * Constructor
     */
    public Link()
    {
    }

    /**
     * Constructor
     */
    public Link(String name)
    {
        // Runs the no-argument constructor first, so the empty parameter list already exists
        // before the name is set.
        this();
        setName(name);
    }
    
    /**
     * Gets the type of link.
     * 
     * @return Integer representing the link type.
     */
    public Integer getLinkType()
    {
        return _linkType;
    }

    /**
     * Sets the type of link.
     * 
     * @param linkType Integer representing the link type.
     */
    public void setLinkType(Integer linkType)
    {
        _linkType = linkType;
    }

    /**
     * True if the target of the link is the current page.
     * 
     * @return True if the link opens in the current page.
     */
    public boolean isLinkTargetCurrentPage()
    {
        return _linkTargetCurrentPage;
    }

    /**
     * Sets whether the link opens in the current page.
     * 
     * @param linkTargetCurrentPage True if the link should open in the current page.
     */
    public void setLinkTargetCurrentPage(boolean linkTargetCurrentPage)
    {
        _linkTargetCurrentPage = linkTargetCurrentPage;
    }

    /**
     * Gets the database id of the owning project.
     *
     * @return String representing the owning project's id.
     */
    public String getProjectId()
    {
        return _projectId;
    }

    /**
     * Sets the id of the project that owns this link.
     *
     * @param projectId String representing the owning project id.
     */
    public void setProjectId(String projectId)
    {
        _projectId = projectId;
    }

    /**
     * Gets the url for this link.
     * @return String representing the url for this link.
     */
    public String getLinkPathUrl()
    {
        return _linkPathUrl;
    }

    /**
     * Sets the link url.
     * @param linkPathUrl String representing the link url.
     */
    public void setLinkPathUrl(String linkPathUrl)
    {
        _linkPathUrl = linkPathUrl;
    }

    /**
     * Gets any advanced parameters set for this link.
     * @return String representing the advanced parameters set for this link.
     */
    public String getLinkAdvancedParms()
    {
        return _linkAdvancedParms;
    }

    /**
     * Sets the advanced parameters for this link.
     *
     * @param linkAdvancedParms String representing the advanced parameters for this link.
     */
    public void setLinkAdvancedParms(String linkAdvancedParms)
    {
        _linkAdvancedParms = linkAdvancedParms;
    }

    /**
     * Add a {@see LinkParameter} to this link.
     *
     * @param param A LinkPrameter to add to this link.
     */
    public void addParameter(LinkParameter param)
    {
        // Duplicates are kept, since the list does not check whether the parameter is already
        // present.
        _linkParams.add(param);
    }

    /**
     * Gets the list of link parameters.
     *
     * @return List holding LinkParameter objects.
     */
    public List getParameters()
    {
        // Returns the live list, so changes made by the caller show up in this link's parameters.
        return _linkParams;
    }

    /**
     * Replaces the current parameters with the given list
     *
     * @param linkParams A List holding LinkParameters.
     */
    public void setParameters(List linkParams)
    {
        // Keeps the given list itself as the parameter list; later calls to addParameter or
        // removeParameter change that list.
        _linkParams = linkParams;
    }

    /**
     * Removes the LinkParameter corresponding to the given name.
     * NOTE: Function not implemented.
     *
     * @param name Name of the LinkParameter to remove.
     */
    public void removeParameter(String name)
    {

    }

    /**
     * Removes the given LinkParameter
     *
     * @param param LinkParameter to remove.
     */
    public void removeParameter(LinkParameter param)
    {
        // Removes only the first match found by equals; a parameter added twice leaves one entry
        // behind.
        _linkParams.remove(param);
    }

    /**
     * Gets a copy of the given Link.
     *
     * @param project The Project to associate this link with.
     * @return The copy of this Link and all its parameters.
     * @throws Exception If there is a problem copying this link.
     */
    public Link copy(Project project) throws Exception
    {
        // deepClone produces the copy; the setters after it then re-set the name, type, target
        // flag and URL from this link.
        Link target = (Link) super.deepClone();
        target.setName(getName());
        target.setLinkType(getLinkType());
        target.setLinkTargetCurrentPage(isLinkTargetCurrentPage());
        target.setLinkPathUrl(getLinkPathUrl());
        // Only the owning project id changes, so the copy belongs to the given project rather than
        // this link's project.
        target.setProjectId(project.getId());
        return target;
    }

    /**
     * The list of link parameters. Each parameter is a LinkParameter
     * object.
     */
    private List _linkParams = new ArrayList();
    /**
     * the type of this link.
     */
    private Integer _linkType;
    /**
     * True if the target of the link is the current frame in the browser
     */
    private boolean _linkTargetCurrentPage;
    /**
     * The URL to use to create the link.
     */
    private String _linkPathUrl;
    /**
     * optional advanced parameters. May be null
     */
    private String _linkAdvancedParms;
    
    /**
     * Database ID of the owning project.
     */
    private String _projectId;
}
