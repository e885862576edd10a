package com.ralnoro.solutions.hcm.webservices.fminteg.dao;

import com.ralnoro.solutions.hcm.webservices.fminteg.client.HCMFMWebServiceException;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Data Access Object for managing SAS Codes.
 */
public final class SASCodeDAO extends HibernateDaoSupport
{
	/**
	 * Default Constructor.
	 */
	public SASCodeDAO()
	{
	}

	/**
	 * Add a new SAS Code.
	 * 
	 * @param sasCode new SAS Code.
	 */
	public int create(SASCode sasCode)
	{
		// The cast assumes the mapped identifier is an Integer; any other identifier type raises
		// ClassCastException.
		return (Integer) getHibernateTemplate().save(sasCode);
	}
	
	/**
	 * Delete a SAS Code.
	 * 
	 * @param sasCode SAS Code to delete.
	 */
	public void delete(SASCode sasCode)
	{
		getHibernateTemplate().delete(sasCode);
	}
	
	/**
	 * Delete a SAS Code by ID.
	 * 
	 * @param id ID of SAS Code to delete.
	 */
	public void deleteById(int id)
	{
		// Hibernate load may return a proxy rather than null for a missing row, so the null check
		// may not guard against a missing ID.
		SASCode sasCode = getById(id);
		
		if(sasCode!=null)
			getHibernateTemplate().delete(sasCode);
	}

	/**
	 * Get all SAS Codes.
	 */
	@SuppressWarnings("unchecked")
	public List<SASCode> getAll()
	{
		return getHibernateTemplate().loadAll(SASCode.class);
	}

	/**
	 * Get the SAS Code by ID.
	 * 
	 * @param id ID of SAS Code.
	 */
	public SASCode getById(int id)
	{
		return getHibernateTemplate().load(SASCode.class,id);
	}

	/**
	 * Get the most recent SASCode
	 * 
	 * @return SASCode, or null if there is none
	 */
	public SASCode getMostRecent()
	{
		// Returns the first element of loadAll; nothing here sorts by time, so "most recent"
		// depends on the order the database returns.
		SASCode code = null;
		
		try
		{
			List<SASCode> allCode = getAll();
			
			code = allCode!=null && !allCode.isEmpty()?allCode.get(0):null;
		}
		catch(Exception e)
		{
			// Any failure, including data access errors, is rethrown wrapped as the web service
			// exception.
			throw new HCMFMWebServiceException(e);
		}
		return code;
	}

	/**
	 * Update the SAS Code.
	 * 
	 * @param sasCode SAS Code to update.
	 */
	public void update(SASCode sasCode)
	{
		getHibernateTemplate().update(sasCode);
	}
}
