/*
 * Abstract base for task definitions: a named entity with input and output TaskData sets, a
 * federated area id, a URL, a description and a visibility. Subclasses rely on copyFrom to
 * deep-copy the data sets, so each copy owns its TaskData objects while keeping their keys.
 * Description and visibility are left out of JSON output.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;

import java.util.HashSet;
import java.util.Set;

public abstract class JobFlowTaskDefinition extends NamedEntity
{
	public enum Visibility
	{
		UNKNOWN, PRIVATE, PUBLIC
	}

	private Set<TaskData>		_inputData;
	private Set<TaskData>		_outputData;

	/**
	 * Defaults to the string "0" in both constructors, since it is a field initializer.
	 */
	private String				_fedratedAreaId	= "0";
	private String				_url;
	private String				_description;
	private Visibility			_visibility;

	public JobFlowTaskDefinition()
	{
		super();
		// Only the no-argument constructor sets PUBLIC; the NamedEntity constructor leaves
		// visibility null.
		_visibility = Visibility.PUBLIC;
		_inputData = new HashSet<TaskData>();
		_outputData = new HashSet<TaskData>();
	}

	public JobFlowTaskDefinition(NamedEntity rhs)
	{
		super(rhs);
		_inputData = new HashSet<TaskData>();
		_outputData = new HashSet<TaskData>();
	}

	public void addInputData(TaskData table)
	{
		if (table != null)
		{
			_inputData.add(table);
		}
	}

	public void addOutputData(TaskData table)
	{
		if (table != null)
		{
			_outputData.add(table);
		}
	}
	public Set<TaskData> getOutputData()
	{
		return _outputData;
	}
	public Set<TaskData> getInputData()
	{
		return _inputData;
	}
	public String getFederatedAreaId()
	{
		return _fedratedAreaId;
	}

	public void setFederatedAreaId(String value)
	{
		_fedratedAreaId = value;
	}

	public String getUrl()
	{
		return _url;
	}

	public void setUrl(String value)
	{
		_url = value;
	}
	@JsonIgnore
	public Visibility getVisibility()
	{
		return _visibility;
	}

	public void setVisibility(Visibility value)
	{
		_visibility = value;
	}
	@JsonIgnore
	public String getDescription()
	{
		return _description;
	}

	public void setDescription(String value)
	{
		_description = value;
	}
	/**
	 * Replaces rather than merges: both sets are cleared first, then refilled from rhs.
	 */
	public void copyFrom(JobFlowTaskDefinition rhs)
	{
		super.copyFrom(rhs);
		_fedratedAreaId = rhs._fedratedAreaId;
		_visibility = rhs.getVisibility();
		_url = rhs._url;
		_description = rhs._description;
		_inputData.clear();
		_outputData.clear();
		if (rhs._inputData != null)
		{
			for (TaskData data : rhs._inputData)
			{
				// Each descriptor is cloned and then given the source key again, so the copy is a
				// separate object that still matches the original by key.
				TaskData idata = data.clone();
				idata.setKey(data.getKey());
				addInputData(idata);
			}
		}
		if (rhs._outputData != null)
		{
			for (TaskData data : rhs._outputData)
			{
				TaskData odata = data.clone();
				odata.setKey(data.getKey());
				addOutputData(odata);
			}
		}
	}
}
