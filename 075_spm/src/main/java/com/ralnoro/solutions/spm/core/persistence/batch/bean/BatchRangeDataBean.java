/*
 * Pairs a batch range's data list with a string id, which is the range's GUID when the range is
 * GUID-based and otherwise its reference number.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import java.util.ArrayList;

public class BatchRangeDataBean
{
	private String id;
	private ArrayList data;

	public BatchRangeDataBean (BatchRangeBean rBean, ArrayList d)
	{
		if(rBean.isGuidBased())
		{
			id = rBean.getId();
		}
		else
		{
			// A reference number of 42 gives the id "42".
			id = Integer.toString(rBean.getRefNumber());
		}
		data = d;
	}

	public ArrayList getData()
	{
		return data;
	}

	public void setData(ArrayList data)
	{
		this.data = data;
	}

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}
}
