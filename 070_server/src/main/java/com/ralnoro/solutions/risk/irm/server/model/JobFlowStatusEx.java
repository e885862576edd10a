/*
 * Keeps a job flow's overall status together with two live maps of execution states stored as enum
 * ordinals, one keyed by task key and one keyed by sub-flow key. Callers fill the maps from task
 * lists and sub-flow trees with the append methods, and empty them with the clear methods, which
 * report how many entries were dropped. The maps are concurrent, so entries can be added and read
 * from different threads. The map getters hand out the maps themselves, not copies.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ralnoro.solutions.risk.irm.mid.api.core.Entity;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JobFlowStatusEx extends Entity
{
	private JobFlowStatus _jobFlowStatus;
	/**
	 * Values are ExecutionStatus ordinals; a later entry with the same task key overwrites the
	 * earlier one.
	 */
	private Map<Long, Integer>	_tasksStatus	= new ConcurrentHashMap<Long, Integer>();
	/**
	 * Nested sub-flows are flattened into this one map, keyed only by the sub-flow key.
	 */
	private Map<Long, Integer>	_subFlowsStatus	= new ConcurrentHashMap<Long, Integer>();

	public JobFlowStatusEx()
	{
		_jobFlowStatus = JobFlowStatus.UNKNOWN;
	}
	
	public JobFlowStatusEx(JobFlowStatus status)
	{
		_jobFlowStatus = status;
	}
	
	/**
	 * Appends specified list of @JobFlowTasks with their @ExecutionStatus to the current collection of tasks status
	 * @param tasks a list of @JobFlowTasks with their @ExecutionStatus
	 * @return number of tasks processed.
	 */
	public int appendTasksStatus(List<JobFlowTask> tasks)
	{
		// The count includes duplicates, so it can exceed the number of new map entries.
		int n = 0;
		if (tasks == null)
		{
			return 0;
		}
		for (JobFlowTask task : tasks)
		{
			task.getExecutionStatus();
			_tasksStatus.put(task.getKey(), task.getExecutionStatus().ordinal());
			n++;
		}
		return n;
	}

	public int clearTasksStatus()
	{
		int n = _tasksStatus.size();
		_tasksStatus.clear();
		return n;
	}

	public int appendSubFlowsStatus(List<SubFlowInstance> subFlows)
	{
		int n = 0;
		if (subFlows == null)
		{
			return 0;
		}
		for (SubFlowInstance sf : subFlows)
		{
			JobFlowInstance fi = sf.getInstance();
			if (fi == null)
			{
				// Sub-flows without an instance are skipped, and so are their children.
				continue;
			}
			_subFlowsStatus.put(sf.getKey(), fi.getStatus().ordinal());
			List<SubFlowInstance> sfs = fi.getSubFlowInstances();
			
			if ((sfs != null) && (sfs.size() > 0))
			{
				n += appendSubFlowsStatus(sfs);
			}
			n++;
		}
		return n;
	}

	public int clearSubFlowStatus()
	{
		int n = _subFlowsStatus.size();
		_subFlowsStatus.clear();
		return n;
	}

	/**
	 * Exposes the status as an ordinal, matching the integer values in both maps.
	 */
	public int getJobFlowStatus()
	{
		return _jobFlowStatus.ordinal();
	}

	public void setJobFlowStatus(JobFlowStatus value)
	{
		_jobFlowStatus = value;
	}

	public Map<Long, Integer> getTasksStatus()
	{
		return _tasksStatus;
	}

	public Map<Long, Integer> getSubFlowsStatus()
	{
		return _subFlowsStatus;
	}

	@JsonIgnore
	public int getTasksStatus(long taskKey)
	{
		// A missing key gives 0, which is also the ordinal of the first ExecutionStatus constant.
		if (!_tasksStatus.containsKey(taskKey))
		{
			return 0;
		}
		return _tasksStatus.get(taskKey).intValue();
	}
}
