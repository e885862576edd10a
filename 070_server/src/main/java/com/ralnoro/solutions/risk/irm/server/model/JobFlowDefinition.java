/*
 * Process subtype describing a job flow definition with its entity role key, category key, file
 * name, federated area id and a set of configuration set ids. The constructor defaults the role to
 * the ordinal of SOLO, and the area id starts as "0". copyFrom and setConfigurationSetIds share
 * one rule for the id set: null stays null, otherwise values are copied into a set this object
 * owns, so later changes to the source are not seen here. clone copies everything, then calls
 * resetKey.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class JobFlowDefinition extends com.ralnoro.solutions.risk.irm.server.bpmn.model.Process {

    private Set<String> _configurationSetIds; 
    private long _entityRoleKey;
    private long _categoryKey;
    private String _fileName;
    private String _fedratedAreaId = "0";

    public JobFlowDefinition() {
    	super();
    	// Stored as the enum ordinal, a long, rather than as the enum itself.
    	_entityRoleKey = BusinessEntityRole.RoleType.SOLO.ordinal();
    }

    public void copyFrom(JobFlowDefinition rhs) {
        super.copyFrom(rhs);
        _entityRoleKey = rhs.getEntityRoleKey();
        _categoryKey = rhs.getCategoryKey();
        _fileName = rhs.getFileName();
        _fedratedAreaId = rhs.getFedratedAreaId();
        
        if (rhs.getConfigurationSetIds() == null) {
        	_configurationSetIds = null;
        }
        else if (_configurationSetIds == null)
        	_configurationSetIds = new HashSet<String>(rhs.getConfigurationSetIds());
        else {
        	_configurationSetIds.clear();
        	_configurationSetIds.addAll(rhs.getConfigurationSetIds());
        }
    }

    @Override
    public JobFlowDefinition clone() {
        JobFlowDefinition clone = new JobFlowDefinition();
        clone.copyFrom(this);
        clone.resetKey();
        return clone;
    }


	public long getEntityRoleKey() { return _entityRoleKey; }
	public void setEntityRoleKey(long value) { _entityRoleKey = value; }

    public long getCategoryKey() { return _categoryKey; }
	public void setCategoryKey(long value) { _categoryKey = value; }

	public String getFileName() { return _fileName; }
	public void setFileName(String value) { _fileName = value; }

	public String getFedratedAreaId() { return _fedratedAreaId; }
	public void setFedratedAreaId(String value) { _fedratedAreaId = value; }

	public Set<String> getConfigurationSetIds() {
		return _configurationSetIds;
	}
	/**
	 * Accepts any Collection; duplicates collapse because the values land in a HashSet.
	 */
	public void setConfigurationSetIds(Collection<String> value) {
		if (value == null) { 
			_configurationSetIds = null;
		}
		else if (_configurationSetIds == null) 
			_configurationSetIds = new HashSet<String>(value);
		else {
			_configurationSetIds.clear();
			_configurationSetIds.addAll(value);
		}
	}
}
