package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.entities.GUID;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

public class Variable extends PersistentObject  
{

	private String	_id;
	private String _projectId;
	private String _periodId;
	private double _value;
	

	
	
	public Variable()  
	{

	}

	public String getId()
	{
		return _id;
	}
	public void setId(String s)
	{
		_id = s;
	}
	
	
	public String getPeriodId()
	{
		return _periodId;
	}
	public void setPeriodId(String s)
	{
		_periodId = s;
	}
	
	
	public String getProjectId()
	{
		return _projectId;
	}
	public void setProjectId(String s)
	{
		_projectId = s;
	}

	
	public double getValue()
	{
		return _value;
	}
	public void setValue(double d)
	{
		_value = d;
	}
	
	
	
	public Variable copy(Project newProject) throws Exception
	{

		Variable variable = (Variable)super.deepClone();
		
		//because the super.deepClone() created a new object which is a copy
		//of this object we need to set the id as null so that it won't have
		//the primary key of this object which is used to retrieve it from the 
		//database.
		variable.setId(null);
		// newProject must not be null. The copy moves to that project's id.
		variable.setProjectId(newProject.getId());
		return variable;
	}
	
	
	/**
	 * An id is assigned only once. An existing id, including one that was read back, is kept.
	 */
	public void setBirthId()
	{
		if(null == getId())
		{
			setId(GUID.newGUID());
		}
	}	

}
