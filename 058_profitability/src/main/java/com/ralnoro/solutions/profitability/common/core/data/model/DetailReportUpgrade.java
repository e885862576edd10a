package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;

/**
 * The detail Report Upgrade class is used to hold the upgrade status of a detail report.
 */
public class DetailReportUpgrade implements
	IDatabaseIdentity, Comparable, INamedProperties
{
	// column names for database insert/update/retrieval
	public static final String		Column_isUpgraded      = "isUpgraded";
	
	
	/**
	 * Default constructor for the DetailReportUpgrade instance.
	 */
	public DetailReportUpgrade()
	{
		// Initialise the identifier to prevent null access
		id = new Integer(0);
	}
	
	/**
	 * Constructor for the DetailReportUpgrade instance.
	 * 
	 * @param detailReport The DetailReport the instance is being created for.
	 */
	public DetailReportUpgrade(DetailReport detailReport)
	{
		// Unlike the default constructor, this one leaves id null until setId is called.
		this.detailReport = detailReport;
	}

	/** This method is used to compare two DetailReportUpgrade instance.  
	 * 
	 * @param o The object to compare this one with.
	 * @return Always returns 0 as no sorting required by the class.
	 */
	public int compareTo(Object o)
	{
		// Every instance compares equal, so a TreeSet of upgrades holds at most one element.
		// DetailReport only tests that set's size for zero.
		return 0;
	}
	
	/** This method is used to retrieve a column property value, given the column
	 * name for insert/update/retrieve purposes from the database tables.
	 * 
	 * @param object The object to extract the property value from.
	 * @param name The name of the column to extract the value for
	 * 
	 * @return String The value of the property to return.
	 */
	public String getProperty(Object object, String name)
	{
		DetailReportUpgrade upgrade = (DetailReportUpgrade)object;
		
		// This compares content, so any string equal to Column_isUpgraded matches.
		if (Column_isUpgraded.equals(name)) 
		{
			Integer isUpgraded = new Integer(upgrade.getIsUpgraded());
			
			return isUpgraded.toString();
		}
		else
			return "";
	}
	
	/**
	 * Returns the identifier for the instance.
	 * 
	 * @return Integer The identifier for the instance.
	 */
	public Integer getId()
	{
		return this.id;
	}
	
	/** 
	 * Returns a indication of the upgrade status of the instance.
	 * 
	 * @return Returns an indication of the upgrade status.
	 */
	public int getIsUpgraded()
	{
		return this.isUpgraded;
	}
	
	/**
	 * Sets a indication of the upgrade status of the instance.
	 * 
	 * @param isUpgraded The upgrade indication of the instance.
	 */
	public void setIsUpgraded(int isUpgraded)
	{
		this.isUpgraded = isUpgraded;
	}
	
	/**
	 * Returns the reference to the detail report the instance represents. 
	 * 
	 * @returns The DetailReport the instance represents.
	 */
	public DetailReport getDetailReport()
	{
		return detailReport;
	}
	
	/** 
	 * Sets the reference to the detail report the instance represents.
	 * 
	 * @param detailReport The DetailReport the instance represents.
	 */
	protected void setDetailReport(DetailReport detailReport)
	{
		this.detailReport = detailReport;
	}
	
	/**
	 * Sets the identifier for the detail report upgrade.
	 * 
	 * @param id The internal identifier for the detail report upgrade, used in this table
	 * as a primary key.
	 */
	protected void setId(Integer id)
	{
		this.id = id;
	}


	/** Data members for the instance. */
	private Integer 		 id = null;			   // Identifier for the instance
	/**
	 * Written out as a decimal string by getProperty; 0 is the default.
	 */
	private int isUpgraded = 0;		// Indication of upgrade.
	private DetailReport     detailReport = null;  // Detail report of this upgrade

}
