/*
 * Persists and queries NewEmployee records through Spring's HibernateTemplate. Queries filter on
 * the mapped properties planId, parentId and employeeId with exact equality. Errors reach callers
 * as Spring DataAccessException.
 */
package com.ralnoro.solutions.hcm.webservices.fminteg.dao;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public final class NewEmployeeDAO extends HibernateDaoSupport {
	
	public NewEmployeeKey create(NewEmployee employee) throws DataAccessException
	{
		// The generated identifier is cast to NewEmployeeKey, so the entity's identifier must be
		// of that type or the cast throws ClassCastException.
		return (NewEmployeeKey) this.getHibernateTemplate().save(employee);
	}

	public void delete(NewEmployee employee) throws DataAccessException
	{
		this.getHibernateTemplate().delete(employee);
	}
	
	public void deleteByPlanId(int planId) throws DataAccessException 
	{
		// All of the plan's rows are loaded first and then deleted together.
		List<NewEmployee> employees = getByPlanId(planId);
		this.getHibernateTemplate().deleteAll(employees);
	}

	public List<NewEmployee> getAll()
	{
		return this.getHibernateTemplate().loadAll(NewEmployee.class);
	}
	
	@SuppressWarnings("unchecked")
	public List<NewEmployee> getByPlanId(int planId)
	{
		DetachedCriteria criteria = DetachedCriteria.forClass(NewEmployee.class)
				.add(Restrictions.eq("planId", planId));

		return (List<NewEmployee>) getHibernateTemplate().findByCriteria(criteria);
	}
	
	@SuppressWarnings("unchecked")
	public List<NewEmployee> getByPlanIdAndParentId(int planId, String parentId)
	{
		DetachedCriteria criteria = DetachedCriteria.forClass(NewEmployee.class)
			.add(Restrictions.eq("planId", planId))
			.add(Restrictions.eq("parentId", parentId));

		return (List<NewEmployee>) getHibernateTemplate().findByCriteria(criteria);
	}
	
	/**
	 * Returns the first match in the order the query returns rows, or null when nothing matches.
	 */
	@SuppressWarnings("unchecked")
	public NewEmployee getByPlanIdAndEmployeeId(int planId, String employeeId)
	{
		DetachedCriteria criteria = DetachedCriteria.forClass(NewEmployee.class)
				.add(Restrictions.eq("planId", planId))
				.add(Restrictions.eq("employeeId", employeeId));
		
		List<NewEmployee> list = (List<NewEmployee>)getHibernateTemplate().findByCriteria(criteria);
		if (list.size() >= 1) {
			return list.get(0);
		} else {
			return null;
		}
	}

	public void update(NewEmployee employee)
	{
		this.getHibernateTemplate().update(employee);
	}

}
