/*
 * Stores, loads and deletes PlanMeasure rows through Spring's HibernateTemplate, and adds lookups
 * by generated id and by measure name.
 */
package com.ralnoro.solutions.hcm.webservices.fminteg.dao;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public final class PlanMeasureDAO extends HibernateDaoSupport {
	
	public int create(PlanMeasure planMeasure)
	{
		// Returns the identifier that Hibernate generated on save.
		return (Integer) this.getHibernateTemplate().save(planMeasure);
	}

	public void delete(PlanMeasure planMeasure) 
	{
		this.getHibernateTemplate().delete(planMeasure);
	}
	
	public void deleteById(int id)
	{
		// Does nothing when no row has this id.
		PlanMeasure pm = getById(id);
		if (pm != null) {
			this.getHibernateTemplate().delete(pm);
		}
	}
	
	@SuppressWarnings("unchecked")
	public List<PlanMeasure> getAll()
	{
		return this.getHibernateTemplate().loadAll(PlanMeasure.class);
	}
	
	public PlanMeasure getById(int id)
	{
 		return this.getHibernateTemplate().get(PlanMeasure.class, id);
	}
	
	public PlanMeasure getByName(String name)
	{
		// Nothing here keeps names unique. Returns the first match, or null when none matches.
		DetachedCriteria criteria = DetachedCriteria.forClass(PlanMeasure.class)
				.add(Restrictions.eq("measureName", name));

		@SuppressWarnings("unchecked")
		List<PlanMeasure> planMeasures = (List<PlanMeasure>)getHibernateTemplate().findByCriteria(criteria);
		if (planMeasures.size() >= 1) {
			return planMeasures.get(0);
		} else {
			return null;
		}
	}
	
	public void update(PlanMeasure planMeasure)
	{
		this.getHibernateTemplate().update(planMeasure);
	}
	
}
