package com.ralnoro.solutions.hcm.webservices.fminteg.dao;

import java.util.Collection;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * This class provides an interface definition to be used to get various information related to 
 * UsedPlanMeasures.
 */
public final class UsedPlanMeasureDAO extends HibernateDaoSupport {
  
  /**
   * Create a new UsedPlanMeasure
   * 
   * @param usedPlanMeasure UsedPlanMeasure to create
   * @return Unique ID of created UsedPlanMeasure
   */
  public int create(UsedPlanMeasure usedPlanMeasure) {
    // The cast assumes the mapped identifier is an Integer; save returns the generated key.
    return (Integer)getHibernateTemplate().save(usedPlanMeasure);
  }
  
  /**
   * Create a collection of UsedPlanMeasures
   * 
   * @param usedPlanMeasures Collection of UsedPlanMeasures to create.
   */
  public void create(Collection<UsedPlanMeasure> usedPlanMeasures) {
    // Entities with an existing identifier are updated rather than inserted, so this is not
    // insert-only.
    getHibernateTemplate().saveOrUpdateAll(usedPlanMeasures);
  }
  
  /**
   * Delete the UsedPlanMeasure
   * 
   * @param usedPlanMeasure UsedPlanMeasure to delete.
   */
  public void delete(UsedPlanMeasure usedPlanMeasure) {
    getHibernateTemplate().delete(usedPlanMeasure);
  }
  
  /**
   * Delete a collection of UsedPlanMeasures
   * 
   * @param usedPlanMeasures Collection of UsedPlanMeasures to delete.
   */
  public void delete(Collection<UsedPlanMeasure> usedPlanMeasures) {
    getHibernateTemplate().deleteAll(usedPlanMeasures);
  }
  
  /**
   * Delete a UsedPlanMeasure with the given ID
   * 
   * @param id ID of UsedPlanMeasure to delete.
   */
  public void deleteById(int id) {
    // get returns null rather than a proxy for a missing id, so absent rows are skipped.
    UsedPlanMeasure pm = getHibernateTemplate().get(UsedPlanMeasure.class, id);
    if (pm != null)
      getHibernateTemplate().delete(pm);
  }

  
  /**
   * Get a list of UsedPlanMeasures with the given plan ID
   * 
   * @param planId ID of the plan
   */
  public List<UsedPlanMeasure> getByPlanId(int planId) {
    DetachedCriteria criteria = DetachedCriteria.forClass(UsedPlanMeasure.class)
        .add(Restrictions.eq("planId", planId));
    return getHibernateTemplate().findByCriteria(criteria);
  }

  /**
   * Delete the used measures associated with a plan.
   * @param planId ID of the plan
   */
  public void deleteByPlanId(int planId) {
    // Loads all matching rows first and deletes them one by one; an empty list deletes nothing.
    delete(getByPlanId(planId));
  }

  /**
   * Retrieve all UsedPlanMeasures for the HCM app.
   */
  public List<UsedPlanMeasure> getAllHCM() {
    // Measures whose fmMeasure flag is false are treated as HCM measures.
    DetachedCriteria criteria = DetachedCriteria.forClass(UsedPlanMeasure.class)
        .add(Restrictions.eq("fmMeasure", false));
    return getHibernateTemplate().findByCriteria(criteria);
  }

  
  /**
   * Get a single UsedPlanMeasure by ID
   * 
   * @param id Unique ID of UsedPlanMeasure to return
   * @return The identified UsedPlanMeasure
   */
  public UsedPlanMeasure getById(int id) {
    // Unlike get, load may return an uninitialised proxy and fails only when it is first used if
    // the row does not exist.
    return getHibernateTemplate().load(UsedPlanMeasure.class, id);
  }
  
  
  /**
   * Get a single UsedPlanMeasure by name.
   * @param name Name of UsedPlanMeasure to return
   * @return The identified UsedPlanMeasure
   */
  public UsedPlanMeasure getByName(String name) {
    DetachedCriteria criteria = DetachedCriteria.forClass(UsedPlanMeasure.class)
        .add(Restrictions.eq("measureName", name));
    List<UsedPlanMeasure> list =  getHibernateTemplate().findByCriteria(criteria);
    // Names are not enforced unique here; when several match, the first returned is used, and no
    // match gives null.
    return list.size() >= 1 ? list.get(0) : null;
  }
  

  /**
   * Update the UsedPlanMeasure in the database.
   * @param usedPlanMeasure The UsedPlanMeasure to update.
   */
  public void update(UsedPlanMeasure usedPlanMeasure) {
    getHibernateTemplate().update(usedPlanMeasure);
  }
  
}
