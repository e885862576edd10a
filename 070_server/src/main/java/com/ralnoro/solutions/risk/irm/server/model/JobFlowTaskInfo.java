/*
 * JPA entity for the jobflow_task table that snapshots a JobFlowTask for storage and REST output.
 * Mapping annotations sit on the getters, so the overridden key, id, name and process-key
 * accessors exist to attach column names to base-class properties. Its state can come from another
 * instance or from a live JobFlowTask through the matching copyFrom overload. The task type is
 * derived from the task's runtime class. Log file details are transient, so they are never
 * persisted.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ralnoro.solutions.risk.irm.server.bpmn.model.ExecutionStatus;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowTaskInfoBase;
import com.ralnoro.solutions.risk.irm.server.task.JavaTask;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.MvaTask;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "jobflow_task")
public class JobFlowTaskInfo extends JobFlowTaskInfoBase
{

	public enum TaskType
	{
		/**
		 * Stored by ordinal in task_type_cd, so reordering or inserting constants changes how
		 * existing rows are read.
		 */
		UNKNOWN, Java, MVA
	}
	private TaskType _type;
	private String _logFile;
	private String _logFileUrl;
	private int _order;
	private ExecutionStatus _status;
	private String _federatedAreaId;

	/**
	 * JPA needs a no-argument constructor. Both process keys start at -1 until they are set.
	 */
	public JobFlowTaskInfo()
	{
		_processKey = -1;
		_rootProcessKey = -1;
		_type = TaskType.UNKNOWN;
		_order = 0;
		_status = ExecutionStatus.UNKNOWN;
		_alwaysExecute = false;
	}

	public JobFlowTaskInfo(JobFlowTaskInfo rhs)
	{
		super(rhs);
		copyFrom(rhs);

	}

	public JobFlowTaskInfo(JobFlowTask rhs)
	{
		super(rhs);
		copyFrom(rhs);
		// The key is set explicitly after copying, so the stored row uses the live task's key.
		setKey(rhs.getKey());
	}

	@Override
	@Column(name = "task_key")
	@Id
	public long getKey()
	{
		return super.getKey();
	}

	@Override
	public void setKey(long key)
	{
		super.setKey(key);
	}

	@Override
	@Column(name = "task_id")
	public String getId()
	{
		return super.getId();
	}

	@Override
	public void setId(String id)
	{
		super.setId(id);
	}

	@Override
	@Column(name = "task_name")
	public String getName()
	{
		return super.getName();
	}

	@Override
	public void setName(String name)
	{
		super.setName(name);
	}

	@Override
	@Column(name = "process_key")
	public long getProcessKey()
	{
		return super.getProcessKey();
	}

	@Override
	public void setProcessKey(long processKey)
	{
		super.setProcessKey(processKey);
	}

	@Override
	@Column(name = "root_process_key")
	public long getRootProcessKey()
	{
		// Reads the base-class field directly instead of going through super.
		return _rootProcessKey;
	}

	@Override
	public void setRootProcessKey(long value)
	{
		_rootProcessKey = value;
	}

	public void copyFrom(JobFlowTaskInfo rhs)
	{
		super.copyFrom(rhs);
		_type = rhs._type;
		_order = rhs._order;
		_status = rhs._status;
		_federatedAreaId = rhs._federatedAreaId;
		_logFile = rhs._logFile;
		_logFileUrl = rhs._logFileUrl;
	}

	@Override
	public void copyFrom(JobFlowTask rhs)
	{
		super.copyFrom(rhs);
		// Classification follows the runtime class: JavaTask gives Java, MvaTask gives MVA, and
		// any other subclass gives UNKNOWN.
		if (rhs instanceof JavaTask)
		{
			_type = TaskType.Java;
		} else if (rhs instanceof MvaTask)
		{
			_type = TaskType.MVA;
		} else
		{
			_type = TaskType.UNKNOWN;
		}
		_order = rhs.getOrder();
		_status = rhs.getExecutionStatus();
		_federatedAreaId = rhs.getFederatedAreaId();
		_logFile = rhs.getLogFile();
		_logFileUrl = rhs.getLogFileUrl();
	}

	@Column(name = "task_type_cd")
	@Enumerated(EnumType.ORDINAL)
	public TaskType getType()
	{
		return _type;
	}

	public void setType(TaskType value)
	{
		_type = value;
	}
	public void setLogFileUrl(String value)
	{
		_logFileUrl = value;
	}
	/**
	 * Transient, so it is rebuilt from a live task rather than loaded from the table.
	 */
	@Transient
	public String getLogFileUrl()
	{
		return _logFileUrl;
	}
	public void setLogFile(String logFilePath)
	{
		_logFile = logFilePath;
	}
	@JsonIgnore
	@Transient
	public String getLogFile()
	{
		return _logFile;
	}
	/**
	 * Persisted as flow_order but left out of JSON output.
	 */
	@JsonIgnore
	@Column(name = "flow_order")
	public int getOrder()
	{
		return _order;
	}
	public void setOrder(int value)
	{
		_order = value;
	}
	/**
	 * Stored by ordinal, so the declaration order of ExecutionStatus fixes the values in
	 * status_cd.
	 */
	@Column(name = "status_cd")
	@Enumerated(EnumType.ORDINAL)
	public ExecutionStatus getExecutionStatus()
	{
		return _status;
	}
	public void setExecutionStatus(ExecutionStatus value)
	{
		_status = value;
	}
	@Column(name = "federated_area_id")
	public String getFederatedAreaId()
	{
		return _federatedAreaId;
	}
	public void setFederatedAreaId(String value)
	{
		_federatedAreaId = value;
	}

	@Override
	@Column(name = "always_execute_flg")
	public boolean isAlwaysExecute()
	{
		return _alwaysExecute;
	}
	@Override
	public void setAlwaysExecute(boolean alwaysExecute)
	{
		_alwaysExecute = alwaysExecute;
	}
}
