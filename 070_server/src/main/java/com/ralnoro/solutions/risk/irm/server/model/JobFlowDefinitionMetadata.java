/*
 * Named entity holding a job flow's metadata as plain strings: config sets, entity role, category,
 * flow name and federated area id. The name, id and string form are not stored but built from
 * these fields on each call.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;

public class JobFlowDefinitionMetadata extends NamedEntity {

    private String _configSets;
    private String _entityRole;
    private String _category;
    private String _jobFlow;
    private String _fedratedAreaId;

    public JobFlowDefinitionMetadata() {
        super();
        // resetKey runs in the constructor, so clone's new instance has gone through it before
        // copyFrom fills the fields.
        this.resetKey();
    }

    public void copyFrom(JobFlowDefinitionMetadata rhs) {
        super.copyFrom(rhs);
        _configSets = rhs.getConfigSets();
        _entityRole = rhs.getEntityRole();
        _category = rhs.getCategory();
        _jobFlow = rhs.getJobFlow();
        _fedratedAreaId = rhs.getFedratedAreaId();
    }

    @Override
    public JobFlowDefinitionMetadata clone() {
        JobFlowDefinitionMetadata clone = new JobFlowDefinitionMetadata();
        clone.copyFrom(this);
        return clone;
    }

    @Override
    public String getName() { return _category + '/' + _jobFlow; }

    @Override
    public String getId() { return _fedratedAreaId + "::" + _category + "::" + _jobFlow; }
    
    @Override
    public String toString() {
        // Formats as area/category/flow, then ":" and the role, then ":" and the config sets.
        return _fedratedAreaId + '/' + _category + '/' + _jobFlow + ":" + _entityRole + ":" + _configSets;
    }

    public String getConfigSets() { return _configSets; }
    public void setConfigSets(String value) { _configSets = value; }

    public String getEntityRole() { return _entityRole; }
    public void setEntityRole(String value) { _entityRole = value; }

    public String getCategory() { return _category; }
    public void setCategory(String value) { _category = value; }

    public String getJobFlow() { return _jobFlow; }
    public void setJobFlow(String value) { _jobFlow = value; }

    public String getFedratedAreaId() { return _fedratedAreaId; }
    public void setFedratedAreaId(String value) { _fedratedAreaId = value; }

}
