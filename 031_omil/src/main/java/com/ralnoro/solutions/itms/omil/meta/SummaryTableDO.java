package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.PhysicalTable;

/**
 * SummaryTableDO is a class that represents an Intelligence Customer Profiler Table. 
 * A Table resides in an Intelligence Customer Profiler Library.  A Table represents a SAS Data
 * Set when deployed to to a SAS Server and is made of a set of
 * columns (including OLAP dimension and measure columns).
 */
public class SummaryTableDO
	extends AggregateTableDO
{
	public static final String SUMMARYTABLEROLE = "SummaryTable";


	/**
	 * SummaryTableDO constructor comment.
	 */
	public SummaryTableDO() 
	{
		super();
		// The base no-arg constructor creates the role. It is re-tagged here as a summary table;
		// the constructors that wrap existing objects keep the stored role.
		if(role != null)
		{
			role.setObjectRole(SUMMARYTABLEROLE);
		}
	}
	
	/**
	 * SummaryTableDO constructor comment.
	 */
	public SummaryTableDO(PhysicalTable persisted) 
	{
		super(persisted);
	}

	/**
	 * SummaryTableDO constructor comment.
	 */
	public SummaryTableDO(CMetadata obj) 
	{
		super(obj);
	}
			
}
