/*
 * These fields are shared by job flow instance views: name, definition file, category, entity,
 * role key, configuration set, base date, and current and source federated areas. Both copyFrom
 * overloads assign the name and the same nine fields, one from another base object and one from
 * the server-side JobFlowInstance. The fields are protected, so subclasses read and write them
 * directly. The federated area starts at "0".
 */
package com.ralnoro.solutions.risk.irm.server.rest.model;

import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;

public class JobFlowInstanceInfoBase extends NamedEntity {
    public JobFlowInstanceInfoBase() {
    }

    /**
     * Only the NamedEntity copy runs here, so the fields declared in this class keep their
     * defaults unless copyFrom is called afterwards.
     */
    public JobFlowInstanceInfoBase(JobFlowInstanceInfoBase rhs) {
        super(rhs);
    }

    /**
     * Every value is assigned outright, so nulls in the source replace values here, including the
     * "0" federated area default.
     */
    public void copyFrom(JobFlowInstanceInfoBase rhs) {
        _name = rhs.getName();
        _jobFlowDefinitionFile = rhs.getJobFlowDefinitionFile();
        _entityId = rhs.getEntityId();
        _entityRoleKey = rhs.getEntityRoleKey();
        _categoryId = rhs.getCategoryId();
        _configSetId = rhs.getConfigSetId();
        _description = rhs.getDescription();
        _baseDate = rhs.getBaseDate();
        _federatedAreaId = rhs.getFederatedAreaId();
        _sourceFederatedAreaId = rhs.getSourceFederatedAreaId();
    }

    /**
     * JobFlowInstanceInfo overrides this overload with its own copy.
     */
    public void copyFrom(JobFlowInstance rhs) {
        _name = rhs.getName();
        _jobFlowDefinitionFile = rhs.getJobFlowDefinitionFile();
        _entityId = rhs.getEntityId();
        _entityRoleKey = rhs.getEntityRoleKey();
        _categoryId = rhs.getCategoryId();
        _configSetId = rhs.getConfigSetId();
        _description = rhs.getDescription();
        _baseDate = rhs.getBaseDate();
        _federatedAreaId = rhs.getFederatedAreaId();
        _sourceFederatedAreaId = rhs.getSourceFederatedAreaId();
    }

    public String getDescription() {
        return _description;
    }

    public void setDescription(String value) {
        _description = value;
    }

    public String getJobFlowDefinitionFile() {
        return _jobFlowDefinitionFile;
    }

    public void setJobFlowDefinitionFile(String value) {
        _jobFlowDefinitionFile = value;
    }

    public String getCategoryId() {
        return _categoryId;
    }

    public void setCategoryId(String value) {
        _categoryId = value;
    }

    public String getEntityId() {
        return _entityId;
    }

    public void setEntityId(String value) {
        _entityId = value;
    }

    public long getEntityRoleKey() {
        return _entityRoleKey;
    }

    public void setEntityRoleKey(long value) {
        _entityRoleKey = value;
    }

    public String getBaseDate() {
        return _baseDate;
    }

    public void setBaseDate(String value) {
        _baseDate = value;
    }

    public String getConfigSetId() {
        return _configSetId;
    }

    public void setConfigSetId(String value) {
        _configSetId = value;
    }

    public String getFederatedAreaId() {
        return _federatedAreaId;
    }

    public void setFederatedAreaId(String value) {
        _federatedAreaId = value;
    }

    public String getSourceFederatedAreaId() {
        return _sourceFederatedAreaId;
    }

    public void setSourceFederatedAreaId(String value) {
        _sourceFederatedAreaId = value;
    }

    protected String _description;
    protected String _jobFlowDefinitionFile;
    protected String _categoryId;
    /**
     * This default holds only until a copy or setter assigns a value.
     */
    protected String _federatedAreaId = "0";
    protected String _sourceFederatedAreaId;
    protected String _entityId;
    protected long _entityRoleKey;
    protected String _configSetId;
    /**
     * The base date is kept as a string, exactly as the source provides it.
     */
    protected String _baseDate;
}
