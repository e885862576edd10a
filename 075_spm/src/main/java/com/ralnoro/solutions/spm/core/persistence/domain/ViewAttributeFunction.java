/*
 * Links a view to a column and a function code. The copy method duplicates it through the
 * inherited deepClone and then re-sets all three fields.
 */
package com.ralnoro.solutions.spm.core.persistence.domain;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

public class ViewAttributeFunction extends PersistentObject  
{
	private String _viewId;
	private String _columnId;
	private String _functionCode;
	
	public ViewAttributeFunction()
	{
	
	}
	
	public String getColumnId()
	{
		return _columnId;
	}
	public void setColumnId(String s)
	{
		_columnId = s;
	}
	
	
	public String getFunctionCode()
	{
		return _functionCode;
	}
	public void setFunctionCode(String s)
	{
		_functionCode = s;
	}
	
	
	public String getViewId()
	{
		return _viewId;
	}
	public void setViewId(String s)
	{
		_viewId = s;
	}

	
	
	public ViewAttributeFunction copy() throws Exception
	{

		ViewAttributeFunction vaf = (ViewAttributeFunction)super.deepClone();

		// Unlike Variable.copy, the ids are kept rather than cleared. The copy therefore still
		// points at the same view and column as this object.
		vaf.setViewId(getViewId());
		vaf.setColumnId(getColumnId());
		vaf.setFunctionCode(getFunctionCode());			

		return vaf;
	}
	


}
