package com.ralnoro.solutions.hcm.webservices.fminteg.dao;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * DAO implementation for supplemental tables.
 */
public final class SupplementalTableDAO extends HibernateDaoSupport {

	public SupplementalTableDAO() {

	}

	/**
	 * Save a new supplemental table and return its ID.
	 * @param supplementalTable SupplementalTable object containing values for table definition
	 * @return int Generated ID of the table
	 * @throws org.springframework.dao.DataAccessException Issues in creation process
	 */
	public int create(SupplementalTable supplementalTable) throws DataAccessException
	{
		// The cast assumes an Integer identifier for this mapping.
		return (Integer) getHibernateTemplate().save(supplementalTable);
	}
	
	public void delete(SupplementalTable supplementalTable) throws DataAccessException
	{
		getHibernateTemplate().delete(supplementalTable);
	}

	@SuppressWarnings("unchecked")
	public List<SupplementalTable> getAll()
	{
		return getHibernateTemplate().loadAll(SupplementalTable.class);
	}

	public SupplementalTable getById(int id) {		
		// get returns null rather than a proxy for a missing ID.
		return getHibernateTemplate().get(SupplementalTable.class, id);
	}

	@SuppressWarnings("unchecked")
	public List<SupplementalTable> getByPlanId(int planId) {
		DetachedCriteria criteria = 
			DetachedCriteria.forClass(
					SupplementalTable.class)
			.add(Restrictions.eq("planId", planId));
		return getHibernateTemplate().findByCriteria(criteria);
	}

	/**
	 * The parameter is a plan ID; each table is deleted one by one, and an empty result deletes
	 * nothing.
	 */
	public void deleteByPlanId(int id) {
		List<SupplementalTable> tables = getByPlanId(id);

		for (SupplementalTable table : tables) {
			delete(table);
		}
	}


	public void update(SupplementalTable supplementalTable) {
		getHibernateTemplate().update(supplementalTable);
	}
}
