/*
 * Stores, loads and deletes Plan rows through Spring's HibernateTemplate, and adds a lookup by FM
 * model code and formset name.
 */
package com.ralnoro.solutions.hcm.webservices.fminteg.dao;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.dao.DataAccessException;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public final class PlanDAO extends HibernateDaoSupport {
	
	public int create(Plan plan) throws DataAccessException {
		// The planId is checked before saving because plans use the FM formset id as their
		// identifier instead of a generated one.
		if (plan.getPlanId() <= 0) {
			throw new IllegalArgumentException("planId must be specified as FM formsetId");
		}
		return (Integer) this.getHibernateTemplate().save(plan);
	}

	public void delete(Plan plan) throws DataAccessException {
		this.getHibernateTemplate().delete(plan);
	}

	@SuppressWarnings("unchecked")
	public List<Plan> getAll() {
		return this.getHibernateTemplate().loadAll(Plan.class);
	}
	
	/**
	 * Both values must match exactly. Returns the first matching plan, or null when none matches.
	 */
	public Plan getByModelAndFormSet(String modelCode, String formSetName)
	{
		DetachedCriteria criteria = DetachedCriteria.forClass(Plan.class)
				.add(Restrictions.eq("fmModelCode", modelCode))
				.add(Restrictions.eq("fmFormSetName", formSetName));

		@SuppressWarnings("unchecked")
		List<Plan> plans = (List<Plan>)getHibernateTemplate().findByCriteria(criteria);
		if (plans.size() >= 1) {
			return plans.get(0);
		} else {
			return null;
		}
	}
	
	public Plan getById(int id) {
		// Returns null when no row has this id.
		return this.getHibernateTemplate().get(Plan.class, id);
	}

	public void update(Plan plan) {
		this.getHibernateTemplate().update(plan);
	}

}
