/*
 * Carries the identifiers of one cell (element, container, element type, column and period) plus
 * the time it was last changed. The element, container, type and column setters pass their input
 * through Utility.validateId before storing it, while the period is stored as given and the change
 * time refuses null. internalValidate reports a missing element or column id, and BaseDTO.validate
 * turns those into one exception. toString renders the element, column and period ids as a formula
 * token through DataUtil.
 */
package com.ralnoro.solutions.spm.core.data;

import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DTOCell
extends BaseDTO
{
	//---------------------------------------------------------------------
    // data members
    //---------------------------------------------------------------------
    private String m_ElementId;
    private String m_ContainerId;
    private String m_ElementTypeId;
    private String m_ColumnId;
    private String m_PeriodId;
    /**
     * Non-null from construction on, because clearDataMembers stamps it with the current time and
     * the setter refuses null.
     */
    private Date   m_TimeChanged;

	//---------------------------------------------------------------------
    // construction
    //---------------------------------------------------------------------
	public DTOCell()
	{
		clearDataMembers();
	}

	public DTOCell(String entityKey)
	{
		clearDataMembers();
	}

	//---------------------------------------------------------------------
    // public
    //---------------------------------------------------------------------
	public String getElementId()
	{
		return m_ElementId;
	}
	
	public void setElementId(String elementId)
	{
		Utility.validateId(elementId);
		m_ElementId = elementId;
	}
	
	public String getContainerId()
	{
		return m_ContainerId;
	}
	
	public void setContainerId(String containerId)
	{
		Utility.validateId(containerId);
		m_ContainerId = containerId; 
	}
	
	public String getElementTypeId()
	{
		return m_ElementTypeId;
	}
	
	public void setElementTypeId(String elementTypeId)
	{
		Utility.validateId(elementTypeId);
		m_ElementTypeId = elementTypeId;
	}

	public String getColumnId()
	{
		return m_ColumnId;
	}
	
	public void setColumnId(String columnId)
	{
		Utility.validateId(columnId);
		m_ColumnId = columnId;
	}

	public String getPeriodId()
	{
		return m_PeriodId;
	}
	
	public void setPeriodId(String periodId)
	{
		// No check is applied here, so null or any string is kept.
		m_PeriodId = periodId;
	}
	
	/**
	 * Returns the last time this DTOCell was changed.
	 * @return the last time this DTOCell was changed.
	 */
	public Date getTimeChanged()
	{
		// The assertion runs only when assertions are enabled; by the rules above the field is
		// already non-null.
		assert null != m_TimeChanged;
		
		return m_TimeChanged;
	}
	
	public void setTimeChanged(Date newTimeChanged)
	{
		if (null == newTimeChanged)
		{
			throw new ExceptionCoreBaseUnchecked(ResourceMgr.getResourceString(EnumCoreModule.DATA, "invalidTimeChanged.ex.txt"));
		}
		
		m_TimeChanged = newTimeChanged;
	}
	
	//---------------------------------------------------------------------
    // overrides
    //---------------------------------------------------------------------
	@Override
	public void clear()
	{
		// The base reset runs first, then this class's own, which also restamps the change time to
		// now.
		super.clear();
		clearDataMembers();
	}

	@Override
	public String toString()
	{
		// Null ids are left out; with element E1, column C1 and no period the result is
		// [ELE='E1'][COL='C1'].
		return DataUtil.toFormulaToken(m_ElementId, m_ColumnId, m_PeriodId);
	}
	
	//---------------------------------------------------------------------
    // protected
    //---------------------------------------------------------------------
	 @Override
	protected List internalValidate()
	throws Exception
	{
		// Only element and column ids are required; a cell with null container, type or period id
		// still passes.
		ArrayList errorList = new ArrayList();
			
		// validate the element id.
		if (null == m_ElementId)
		{
			errorList.add(ResourceMgr.getResourceString(EnumCoreModule.SCORECARD, "ElementIdMissing.ex.txt"));
		}
		
		// validate the column id.
		if (null == m_ColumnId)
		{
			errorList.add(ResourceMgr.getResourceString(EnumCoreModule.DATA, "columnIdMissing.ex.txt"));
		}
	
		return errorList;
	}

	//---------------------------------------------------------------------
    // private
    //---------------------------------------------------------------------
	private void clearDataMembers()
	{
		m_ElementId     = null;
		m_ContainerId   = null;
		m_ElementTypeId = null;
		m_ColumnId      = null;
		m_PeriodId      = null;
		// Stamped now so getTimeChanged has a value before setTimeChanged is ever called.
		m_TimeChanged   = new Date();
	}
}
