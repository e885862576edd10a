/*
 * A job flow instance is exposed as a REST view built on JobFlowInstanceInfoBase. It can be filled
 * from the server-side JobFlowInstance model or seeded from a JobFlowDefinitionInfo. On top of the
 * base fields it carries the status as an int ordinal, visibility, flags, a set of NodeData
 * results and an AuditInfo for publishing. The raw Date fields are hidden from Jackson, and ISO
 * 8601 strings are exposed through separate getters instead.
 */
package com.ralnoro.solutions.risk.irm.server.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ralnoro.solutions.risk.irm.server.model.AuditInfo;
import com.ralnoro.solutions.risk.irm.server.model.ConfigDataDefinition;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.utils.DateTimeUtils;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.io.FilenameUtils;

public class JobFlowInstanceInfo extends JobFlowInstanceInfoBase {

    /**
     * UNKNOWN is stored by ordinal, the same way copyFrom stores status. A new instance is private
     * and auto-run, and every other flag is off.
     */
    public JobFlowInstanceInfo() {
        _status = JobFlowStatus.UNKNOWN.ordinal();
        _results = null;
        _startup = false;
        _inputDataModified = false;
        _visibility = JobFlowInstance.Visibility.PRIVATE;
        _debug = false;
        _autoRun = true;
        _defaultInstance = false;
        _alwaysExecute = false;
    }

    /**
     * The no-arg defaults are not applied here. Fields that copyFrom does not set, such as the
     * category name and the configurable inputs, stay null.
     */
    public JobFlowInstanceInfo(JobFlowInstance rhs) {
        copyFrom(rhs);
    }

    /**
     * This override assigns the base fields itself instead of calling the base copyFrom.
     */
    @Override
    public void copyFrom(JobFlowInstance rhs) {
        _name = rhs.getName();
        _jobFlowDefinitionId = rhs.getJobFlowDefinitionId();
        _jobFlowDefinitionFile = rhs.getJobFlowDefinitionFile();
        _entityKey = rhs.getEntityKey();
        _entityId = rhs.getEntityId();
        _entityRoleKey = rhs.getEntityRoleKey();
        _entityRoleId = rhs.getEntityRoleId();
        // A null status on the source throws NullPointerException. The stored int is the enum
        // ordinal.
        _status = rhs.getStatus().ordinal();
        _baseDate = rhs.getBaseDate();
        _description = rhs.getDescription();
        _categoryId = rhs.getCategoryId();
        _categoryKey = rhs.getCategoryKey();
        _configSetId = rhs.getConfigSetId();
        _startup = rhs.isStartup();
        // Results are merged into the existing set rather than replacing it. Copying from two
        // instances with results {r1} and {r2} leaves {r1, r2}.
        addResults(rhs.getResults());
        setId(rhs.getId());
        setKey(rhs.getKey());
        _inputDataModified = rhs.isInputDataModified();
        _federatedAreaId = rhs.getFederatedAreaId();
        _createdBy = rhs.getCreatedBy();
        _createdById = rhs.getCreatedById();
        _visibility = rhs.getVisibility();
        _lastRunDate = rhs.getLastRunDate();
        _debug = rhs.isDebug();
        _autoRun = rhs.isAutoRun();
        _defaultInstance = rhs.isDefaultInstance();
        _actions = rhs.getActions();
        _alwaysExecute = rhs.isAlwaysExecute();
        // Publish info is reset first, then rebuilt as a new AuditInfo. This way a source without
        // publish info clears the old value, and the copy never shares its AuditInfo with the
        // source.
        _publishedInfo = null;
        if (rhs.getPublishInfo() != null) {
            _publishedInfo = new AuditInfo(rhs.getPublishInfo());
        }
        // The definition name is the file's base name with no folder or extension, so
        // "flows/risk.bpmn" gives "risk". If the file is null, the previous name is kept.
        if (_jobFlowDefinitionFile != null) {
            _jobFlowDefinitionName = FilenameUtils.getBaseName(_jobFlowDefinitionFile);
        }
    }

    /**
     * None of the base class's copyFrom overloads takes a definition, so the super call resolves
     * to an inherited overload that accepts this type. The definition's id and name then become
     * this instance's definition id and definition name.
     */
    public void copyFrom(JobFlowDefinitionInfo rhs) {
        super.copyFrom(rhs);
        _jobFlowDefinitionId = rhs.getId();
        _jobFlowDefinitionName = rhs.getName();
        _categoryKey = rhs.getCategoryKey();
        _createdBy = rhs.getCreatedBy();
    }

    /**
     * A null collection is ignored. The HashSet drops entries that NodeData's equals considers
     * duplicates, and the set is created only on the first non-null call.
     */
    public void addResults(Collection<? extends NodeData> results) {
        if (results == null) {
            return;
        }

        if (_results == null) {
            _results = new HashSet<>();
        }
        _results.addAll(results);
    }

    public String getJobFlowDefinitionId() {
        return _jobFlowDefinitionId;
    }

    public void setJobFlowDefinitionId(String value) {
        _jobFlowDefinitionId = value;
    }

    public String getJobFlowDefinitionName() {
        return _jobFlowDefinitionName;
    }

    public void setJobFlowDefinitionName(String value) {
        _jobFlowDefinitionName = value;
    }

    /**
     * A null visibility makes both isPublic and isPrivate false.
     */
    public boolean isPublic() {
        return (_visibility == JobFlowInstance.Visibility.PUBLIC);
    }

    public boolean isPrivate() {
        return (_visibility == JobFlowInstance.Visibility.PRIVATE);
    }

    public long getCategoryKey() {
        return _categoryKey;
    }

    public void setCategoryKey(long value) {
        _categoryKey = value;
    }

    @JsonIgnore
    public String getCategoryName() {
        return _categoryName;
    }

    public void setCategoryName(String value) {
        _categoryName = value;
    }

    public long getEntityKey() {
        return _entityKey;
    }

    public void setEntityKey(long value) {
        _entityKey = value;
    }

    public String getEntityRoleId() {
        return _entityRoleId;
    }

    public void setEntityRoleId(String value) {
        _entityRoleId = value;
    }

    public int getStatus() {
        return _status;
    }

    public void setStatus(int value) {
        _status = value;
    }

    @Override
    public String getDescription() {
        return _description;
    }

    @Override
    public void setDescription(String value) {
        _description = value;
    }

    public String getActions() {
        return _actions;
    }

    public void setActions(String value) {
        _actions = value;
    }

    /**
     * The ISO 8601 string comes from the raw date, which Jackson does not serialize directly.
     */
    public String getlastRunTimestamp() {
        return DateTimeUtils.toStringISO8601(_lastRunDate);
    }

    @JsonIgnore
    public Date getLastRunDate() {
        return _lastRunDate;
    }

    public void setLastRunDate(Date value) {
        _lastRunDate = value;
    }

    public JobFlowInstance.Visibility getVisibility() {
        return _visibility;
    }

    public void setVisibility(JobFlowInstance.Visibility value) {
        _visibility = value;
    }

    public boolean isStartup() {
        return _startup;
    }

    public void setStartup(boolean value) {
        _startup = value;
    }

    public void setAlwaysExecute(boolean value) {
        _alwaysExecute = value;
    }

    public boolean isAlwaysExecute() {
        return _alwaysExecute;
    }

    public boolean isInputDataModified() {
        return _inputDataModified;
    }

    public void setInputDataModified(boolean value) {
        _inputDataModified = value;
    }

    public String getCreatedBy() {
        return _createdBy;
    }

    public void setCreatedBy(String value) {
        _createdBy = value;
    }

    public String getCreatedById() {
        return _createdById;
    }

    public void setCreatedById(String value) {
        _createdById = value;
    }

    public boolean isDebug() {
        return _debug;
    }

    public void setDebug(boolean value) {
        _debug = value;
    }

    public boolean isAutoRun() {
        return _autoRun;
    }

    public void setAutoRun(boolean autorun) {
        _autoRun = autorun;
    }

    @JsonIgnore
    public boolean isDefaultInstance() {
        return _defaultInstance;
    }

    public void setDefaultInstance(boolean value) {
        _defaultInstance = value;
    }

    public List<ConfigDataDefinition> getConfigurableInputs() {
        return _configurableInputs;
    }

    public void setConfigurableInputs(List<ConfigDataDefinition> value) {
        _configurableInputs = value;
    }

    public AuditInfo getPublishInfo() {
        return _publishedInfo;
    }

    /**
     * Null clears the field. Otherwise the argument is copied into a new AuditInfo or into the
     * existing one, so the caller's object is never stored.
     */
    public void setPublishInfo(AuditInfo info) {
        if (info == null) {
            _publishedInfo = null;
        } else if (_publishedInfo == null) {
            _publishedInfo = new AuditInfo(info);
        } else {
            _publishedInfo.copyFrom(info);
        }
    }

    /**
     * Both publish getters return null until publish info exists.
     */
    public String getPublishComments() {
        if (_publishedInfo == null) {
            return null;
        }
        return _publishedInfo.getNotes();
    }

    public String getPublishTimestamp() {
        if (_publishedInfo == null) {
            return null;
        }
        return DateTimeUtils.toStringISO8601(_publishedInfo.getCreateDate());
    }

    /**
     * When publish info already exists, it is updated in place, and its create date is reset to
     * now. Publishing again therefore moves the timestamp to the latest publish.
     */
    public void setPublishInfo(String userId, String comments) {
        if (_publishedInfo == null) {
            _publishedInfo = new AuditInfo(userId, comments);
        } else {
            _publishedInfo.setCreateDate(new Date());
            _publishedInfo.setCreatedBy(userId);
            _publishedInfo.setNotes(comments);
        }
    }

    /**
     * This returns the live set, or null if no non-null result was ever added.
     */
    public Set<NodeData> getResults() {
        return _results;
    }

    public void addResult(NodeData result) {
        if (result == null) {
            return;
        }
        if (_results == null) {
            _results = new HashSet<>();
        }

        _results.add(result);
    }

    private String _jobFlowDefinitionId;
    private String _jobFlowDefinitionName;

    private long _entityKey;
    private String _entityRoleId;
    private String _categoryName;
    private long _categoryKey;
    /**
     * This holds a JobFlowStatus ordinal, not the enum itself.
     */
    private int _status;
    private boolean _startup;
    private String _description;
    private boolean _inputDataModified;

    private String _createdBy;
    private String _createdById;

    private Set<NodeData> _results;

    private JobFlowInstance.Visibility _visibility;
    private AuditInfo _publishedInfo;

    private Date _lastRunDate;

    private boolean _debug;
    private boolean _autoRun;
    private String _actions;

    private boolean _defaultInstance;

    private boolean _alwaysExecute;

    private List<ConfigDataDefinition> _configurableInputs;
}
