/*
 * Holds the options for copying a container hierarchy: which parts to include (elements, values,
 * attributes, formulas, ranges, thresholds, links, scorecards), whether to keep hierarchy basis
 * and links, and target ids for parent, project and language. The flags can be loaded from a
 * project, scorecard or base copy event message, or from a string property map. They can also be
 * written back out to such a map, with "1" and "0" standing for true and false. Each instance
 * creates its own MappingUtilBean, reachable through getMappingBean.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.listeners.BaseCopyEventMessage;
import com.ralnoro.solutions.spm.core.listeners.ProjectCopyEventMessage;
import com.ralnoro.solutions.spm.core.listeners.ScorecardCopyEventMessage;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.Serializable;
import java.util.HashMap;

public class CopyContainerParameter implements Serializable
{
    /**
     * Only this exact string is read as true by convertToBoolean; anything else, null included,
     * becomes false.
     */
    private static final String CP_TRUE = "1";
    private static final String CP_FALSE = "0";

    /**
     * The typed updateCopyParms overloads set the project and scorecard flags as a pair, so after
     * those calls at most one is true; setProjectCopy and setScorecardCopy on their own do not
     * clear the other.
     */
    private boolean _projectCopy = false;     // flag to control whether this is a project copy or not
    private boolean _scorecardCopy = false;   // flag to control whether this is a scorecard copy or not

    /**
     * Elements and values start included, unlike the other include flags, which the constructor
     * sets false; _includeValues is neither written to nor read from the listener property map.
     */
    private boolean _includeElements = true;
    private boolean _includeValues = true;

    /**
     * Set to true in the constructor, so hierarchy basis is kept unless a caller turns it off.
     */
    private boolean _maintainHierarchyBasis;
    private boolean _maintainElementLinks = false;
    private boolean _maintainElementAttributeLinks = false;

    /**
     * Null after construction; neither updateCopyParms(HashMap) nor the message overloads set the
     * parent id, so only setNewParentId does.
     */
    private String _newParentId;        // if set then this is the new parent to attach to
    private String _newProjectId;       // if set then this is the new project id to attach to

    /**
     * Carried in the listener map under "OldProjectId" and read back from it; the event message
     * overloads leave it untouched.
     */
    private String _oldProjectId;       // this is the id of the project being copied.

    private boolean _includeScorecards;
    private boolean _includeAttributes;
    private boolean _includeMetricAttributeValues;
    private boolean _includeFormulas;
    private boolean _includeRanges;
    private boolean _includeThresholds;
    private boolean _includeLinks;

    /**
     * The constructor fills this with a new instance; setMappingBean replaces it wholesale.
     */
    private MappingUtilBean _mappingBean;

    private boolean _createLink;

    private String _languageId;

    /**
     * currentProjectId, currentScorecardId and destinationName are kept only through their
     * accessors and are not part of the listener property map.
     */
    private String currentProjectId;

    private String currentScorecardId;

    private String destinationName;
    private String userId;

    /**
     * Produces a copy setup with elements, values and hierarchy basis on and every other include
     * or maintain flag off, with all ids, the language and the user unset.
     */
    public CopyContainerParameter()
    {
        _maintainHierarchyBasis = true;

        // Initialize the control parms
        _newParentId = null;
        _newProjectId = null;
        _oldProjectId = null;
        _includeScorecards = false;
        _includeAttributes = false;
        _includeMetricAttributeValues = false;
        _includeFormulas = false;
        _includeRanges = false;
        _includeThresholds = false;
        _includeLinks = false;

        _createLink = false;
        _languageId = null;

        // Initialize the transform map
        _mappingBean = new MappingUtilBean();

        destinationName = null;
        userId = null;
    }

    public boolean isIncludeElements()
    {
        return _includeElements;
    }

    public void setIncludeElements(boolean includeElements)
    {
        _includeElements = includeElements;
    }

    public boolean isIncludeValues()
    {
        return _includeValues;
    }

    public void setIncludeValues(boolean includeValues)
    {
        _includeValues = includeValues;
    }

    public boolean isMaintainElementLinks()
    {
        return _maintainElementLinks;
    }

    public void setMaintainElementLinks(boolean maintainElementLinks)
    {
        _maintainElementLinks = maintainElementLinks;
    }

    public boolean isMaintainHierarchyBasis()
    {
        return _maintainHierarchyBasis;
    }

    public void setMaintainHierarchyBasis(boolean maintainHierarchyBasis)
    {
        _maintainHierarchyBasis = maintainHierarchyBasis;
    }

    public String getNewParentId()
    {
        return _newParentId;
    }

    public void setNewParentId(String newParentId)
    {
        _newParentId = newParentId;
    }

    public String getNewProjectId()
    {
        return _newProjectId;
    }

    public void setNewProjectId(String newProjectId)
    {
        _newProjectId = newProjectId;
    }

    public boolean isIncludeLinks()
    {
        return _includeLinks;
    }

    public void setIncludeLinks(boolean links)
    {
        this._includeLinks = links;
    }

    public boolean isIncludeAttributes()
    {
        return _includeAttributes;
    }

    public void setIncludeAttributes(boolean attributes)
    {
        this._includeAttributes = attributes;
    }

    public boolean isIncludeFormulas()
    {
        return _includeFormulas;
    }

    public void setIncludeFormulas(boolean formulas)
    {
        this._includeFormulas = formulas;
    }

    public boolean isIncludeMetricAttributeValues()
    {
        return _includeMetricAttributeValues;
    }

    public void setIncludeMetricAttributeValues(boolean metricAttributeValues)
    {
        this._includeMetricAttributeValues = metricAttributeValues;
    }

    public boolean isIncludeRanges()
    {
        return _includeRanges;
    }

    public void setIncludeRanges(boolean ranges)
    {
        this._includeRanges = ranges;
    }

    public boolean isIncludeThresholds()
    {
        return _includeThresholds;
    }

    public void setIncludeThresholds(boolean thresholds)
    {
        this._includeThresholds = thresholds;
    }

    public boolean isIncludeScorecards()
    {
        return _includeScorecards;
    }

    public void setIncludeScorecards(boolean scorecards)
    {
        this._includeScorecards = scorecards;
    }

    public MappingUtilBean getMappingBean()
    {
        return _mappingBean;
    }

    public void setMappingBean(MappingUtilBean bean)
    {
        _mappingBean = bean;
    }

    public boolean isProjectCopy()
    {
        return _projectCopy;
    }

    public void setProjectCopy(boolean copy)
    {
        _projectCopy = copy;
    }

    public boolean isMaintainElementAttributeLinks()
    {
        return _maintainElementAttributeLinks;
    }

    public void setMaintainElementAttributeLinks(boolean elementAttributeLinks)
    {
        _maintainElementAttributeLinks = elementAttributeLinks;
    }

    public boolean isCreateLink()
    {
        return _createLink;
    }

    public void setCreateLink(boolean link)
    {
        _createLink = link;
    }

    public String getCurrentProjectId()
    {
        return currentProjectId;
    }

    public void setCurrentProjectId(String currentProjectId)
    {
        this.currentProjectId = currentProjectId;
    }

    public String getCurrentScorecardId()
    {
        return currentScorecardId;
    }

    public void setCurrentScorecardId(String currentScorecardId)
    {
        this.currentScorecardId = currentScorecardId;
    }

    public boolean isScorecardCopy()
    {
        return _scorecardCopy;
    }

    public void setScorecardCopy(boolean copy)
    {
        _scorecardCopy = copy;
    }

    public String getLanguageId()
    {
        return _languageId;
    }

    public void setLanguageId(String id)
    {
        this._languageId = id;
    }

    public String getDestinationName()
    {
        return destinationName;
    }

    public void setDestinationName(String destinationName)
    {
        this.destinationName = destinationName;
    }

    public String getOldProjectId()
    {
        return _oldProjectId;
    }

    public void setOldProjectId(String projectId)
    {
        _oldProjectId = projectId;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    /**
     * Builds a new map on each call, so callers may change the result without affecting later
     * calls.
     */
    public HashMap getListenerProperties()
    {
        HashMap props = new HashMap();
        updateListenerProperties(props);
        return props;
    }

    /**
     * Writes all sixteen keys every time, overwriting any existing values for them; keys not
     * listed here are left as they are.
     */
    public void updateListenerProperties(HashMap props)
    {
        if (isIncludeMetricAttributeValues())
            props.put("IncludeMetricValues", CP_TRUE);
        else
            props.put("IncludeMetricValues", CP_FALSE);

        if (isIncludeFormulas())
            props.put("IncludeFormulas", CP_TRUE);
        else
            props.put("IncludeFormulas", CP_FALSE);

        if (isIncludeRanges())
            props.put("IncludeRanges", CP_TRUE);
        else
            props.put("IncludeRanges", CP_FALSE);

        if (isIncludeThresholds())
            props.put("IncludeThresholds", CP_TRUE);
        else
            props.put("IncludeThresholds", CP_FALSE);

        if (isIncludeLinks())
            props.put("IncludeLinks", CP_TRUE);
        else
            props.put("IncludeLinks", CP_FALSE);

        if (isIncludeScorecards())
            props.put("IncludeScorecards", CP_TRUE);
        else
            props.put("IncludeScorecards", CP_FALSE);

        if (isIncludeElements())
            props.put("IncludeElements", CP_TRUE);
        else
            props.put("IncludeElements", CP_FALSE);

        if (isIncludeAttributes())
            props.put("IncludeAttributes", CP_TRUE);
        else
            props.put("IncludeAttributes", CP_FALSE);

        // Key names differ from field names here: the maintain-element-links flag goes out as
        // "IncludeElementLinks", and the next two as "IncludeAttributeLinks" and
        // "IncludeHierarchyBasis"; updateCopyParms(HashMap) reads the same names.
        if (isMaintainElementLinks())
            props.put("IncludeElementLinks", CP_TRUE);
        else
            props.put("IncludeElementLinks", CP_FALSE);

        if (isMaintainElementAttributeLinks())
            props.put("IncludeAttributeLinks", CP_TRUE);
        else
            props.put("IncludeAttributeLinks", CP_FALSE);

        if (isMaintainHierarchyBasis())
            props.put("IncludeHierarchyBasis", CP_TRUE);
        else
            props.put("IncludeHierarchyBasis", CP_FALSE);

        if (isProjectCopy())
            props.put("IsProjectCopy", CP_TRUE);
        else
            props.put("IsProjectCopy", CP_FALSE);

        if (isScorecardCopy())
            props.put("IsScorecardCopy", CP_TRUE);
        else
            props.put("IsScorecardCopy", CP_FALSE);

        // When Utility.isBlank reports the id blank, the key is still put, with a null value, so
        // any earlier value under that key is replaced.
        if (!Utility.isBlank(getNewProjectId()))
            props.put("NewProjectId", getNewProjectId());
        else
            props.put("NewProjectId", null);

        if (!Utility.isBlank(getOldProjectId()))
            props.put("OldProjectId", getOldProjectId());
        else
            props.put("OldProjectId", null);

        // The language key is lowercase "languageid", unlike the capitalized keys above.
        if (!Utility.isBlank(getLanguageId()))
            props.put("languageid", getLanguageId());
        else
            props.put("languageid", null);
    }

    /**
     * Marks a project copy and clears the scorecard flag before taking the shared fields from the
     * message.
     */
    public void updateCopyParms(ProjectCopyEventMessage message)
    {
        setProjectCopy(true);
        setScorecardCopy(false);
        // The cast makes the call resolve to the BaseCopyEventMessage overload; passing the
        // message uncast would select this same method and recurse.
        updateCopyParms((BaseCopyEventMessage)message);
    }

    public void updateCopyParms(ScorecardCopyEventMessage message)
    {
        setScorecardCopy(true);
        setProjectCopy(false);
        updateCopyParms((BaseCopyEventMessage)message);
    }

    /**
     * Takes include, maintain, language and user values from the message but leaves the project
     * and scorecard flags, the parent id and the project ids as they were.
     */
    public void updateCopyParms(BaseCopyEventMessage message)
    {
        setIncludeMetricAttributeValues(message.getIncludeMetricAttributeValues());
        setIncludeFormulas(message.getIncludeFormulas());
        setIncludeRanges(message.getIncludeRanges());
        setIncludeThresholds(message.getIncludeThresholds());
        setIncludeLinks(message.getIncludeLinks());
        setIncludeScorecards(message.getIncludeScorecards());
        setIncludeElements(message.getIncludeElements());
        setIncludeAttributes(message.getIncludeAttributes());
        setMaintainElementLinks(message.getMaintainElementLinks());
        setMaintainElementAttributeLinks(message.getMaintainElementAttributeLinks());
        setMaintainHierarchyBasis(message.getMaintainHierarchyBasis());
        setLanguageId(message.getLanguageId());
        setUserId(message.getUserId());

    }

    /**
     * Every flag is overwritten, because a missing or non-"1" entry yields false. For example an
     * empty map turns off elements and hierarchy basis, which the constructor had on, and sets
     * both project ids, the language and the user to null.
     */
    public void updateCopyParms(HashMap props)
    {
        setIncludeMetricAttributeValues(convertToBoolean((String)props.get("IncludeMetricValues")));
        setIncludeFormulas(convertToBoolean((String)props.get("IncludeFormulas")));
        setIncludeRanges(convertToBoolean((String)props.get("IncludeRanges")));
        setIncludeThresholds(convertToBoolean((String)props.get("IncludeThresholds")));
        setIncludeLinks(convertToBoolean((String)props.get("IncludeLinks")));
        setIncludeScorecards(convertToBoolean((String)props.get("IncludeScorecards")));
        setIncludeElements(convertToBoolean((String)props.get("IncludeElements")));
        setIncludeAttributes(convertToBoolean((String)props.get("IncludeAttributes")));
        setMaintainElementLinks(convertToBoolean((String)props.get("IncludeElementLinks")));
        setMaintainElementAttributeLinks(convertToBoolean((String)props.get("IncludeAttributeLinks")));
        setMaintainHierarchyBasis(convertToBoolean((String)props.get("IncludeHierarchyBasis")));
        setProjectCopy(convertToBoolean((String)props.get("IsProjectCopy")));
        setScorecardCopy(convertToBoolean((String)props.get("IsScorecardCopy")));
        setNewProjectId((String)props.get("NewProjectId"));
        setOldProjectId((String)props.get("OldProjectId"));
        setLanguageId((String)props.get("languageid"));
        // The user id comes from the lowercase "userid" key, which updateListenerProperties does
        // not write, so a map produced by getListenerProperties leaves userId null here.
        setUserId((String)props.get("userid"));
    }

    /**
     * Strict match against "1": "1" gives true, while "0", "true", "" and null all give false.
     */
    private boolean convertToBoolean(String input)
    {
        if (input == null)
            return false;
        if (input.equals(CP_TRUE))
            return true;
        else
            return false;

    }

}
