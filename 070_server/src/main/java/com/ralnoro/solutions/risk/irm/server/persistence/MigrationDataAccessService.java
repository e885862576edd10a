/*
 * Runs native SQL against the jobflow, node data and data-object override tables. Each method
 * takes the session bound to the current context, begins a transaction, runs one query or update,
 * and commits. On failure it rolls back, logs, and rethrows the error wrapped in a new exception.
 * getSessionFactory prefers the Spring-injected factory and falls back to the one the base class
 * builds in start. So without injection, start must have run first.
 */
package com.ralnoro.solutions.risk.irm.server.persistence;

import java.util.Date;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.type.IntegerType;
import org.hibernate.type.LongType;
import org.hibernate.type.StringType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MigrationDataAccessService extends DataAccessService {
    private static Logger Logger = LogManager.getLogger(MigrationDataAccessService.class);

    @Autowired
    private SessionFactory sessionFactory;
    
    /**
     * A null injected factory means the base start() factory is used, which is itself null until
     * start has run.
     */
    @Override
    public SessionFactory getSessionFactory() {
        if (sessionFactory == null) {
            return super.getSessionFactory();
        } else {
            return sessionFactory;
        }
    }
    
    /**
     * Logger is a non-final static field so that this call can replace it with a fresh lookup from
     * LogManager.
     */
    public static void resetLogger() {
        Logger = LogManager.getLogger(MigrationDataAccessService.class);
    }
    
    /**
     * Counts jobflow_instance rows whose federated_area_id is null or empty. count(*) counts every
     * matching row, so both null and empty-string IDs add to the total.
     */
    public Integer getNullFaIdCount() {
        Integer faCount = 0;
        Session session = getSessionFactory().getCurrentSession();
        String sql = "select count(*) as fa_null_count from jobflow_instance j where j.federated_area_id is null or length(j.federated_area_id) = 0";
        Logger.debug("SQL: "+sql);
        try {
            session.beginTransaction();
            
            Object obj = session.createSQLQuery(sql)
                    .addScalar("fa_null_count", IntegerType.INSTANCE).uniqueResult();
            // A null result leaves the count at its starting value of 0.
            if(obj!=null)
            faCount = (Integer)obj;
            
            session.getTransaction().commit();
        } catch(Exception e) {
            session.getTransaction().rollback();
            Logger.error("Error fetching count of null FA ID rows from JOBFLOW_INSTANCE "+e.getMessage());
            // The original exception becomes the cause, so callers see a RuntimeException whatever
            // the failure was.
            throw new RuntimeException(e);
        }
        return faCount;
    }
    
    public List<Long> loadInstanceKeys(){
        
        List<Long> instancekeys = null;
        Session session = getSessionFactory().getCurrentSession();
        // Only top-level instances (root_process_key = 0) that have at least one node_data row are
        // returned, because of the inner join. distinct removes repeats from instances with
        // several rows.
        String sql = "select distinct nd.process_key from node_data nd, jobflow_instance ji where nd.process_key=ji.instance_key and ji.root_process_key=0";
        Logger.debug("SQL: "+sql);
        try {
            session.beginTransaction();
            
            // The raw list from Hibernate is assigned unchecked; LongType makes each element a
            // Long.
            instancekeys  = session.createSQLQuery(sql)
                      .addScalar("process_key", LongType.INSTANCE).list();
            
            
            session.getTransaction().commit();
        } catch(Exception e) {
            session.getTransaction().rollback();
            Logger.error("Error fetching instance keys from NODE_DATA "+e.getMessage());
            throw new RuntimeException(e);
        } 
        
        return instancekeys;
    }
    
    public void deleteInstanceKey(Long InstanceKey){

        Session session = getSessionFactory().getCurrentSession();
        try {
            session.beginTransaction();
            
            // The one named parameter is used twice: for key 42 this deletes node_data of instance
            // 42 and of every instance whose root_process_key is 42.
            String sql = "delete from node_data where process_key in (select instance_key from jobflow_instance where (root_process_key = :InstanceKey) or (instance_key = :InstanceKey ))";
            Logger.debug("SQL: "+sql);
            
            Query query = session.createSQLQuery(sql).setLong("InstanceKey", InstanceKey);
            query.executeUpdate();
            
            session.getTransaction().commit();
        } catch(Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Counts only rows whose version equals currVer exactly; a null result leaves 0.
     */
    public Integer getOvrdVerCount(Integer currVer) {
    	Integer verCount = 0;
    	Session session = getSessionFactory().getCurrentSession();
    	String sql = "select count(data_obj_ovrd_key) as ovrd_ver_count from data_obj_ovrd where data_obj_ovrd_ver = :currVer";
    	Logger.debug("SQL: "+sql);
    	try {
    		session.beginTransaction();
    		
    		Object obj = session.createSQLQuery(sql)
    				.addScalar("ovrd_ver_count", IntegerType.INSTANCE)
    				.setInteger("currVer", currVer)
    				.uniqueResult();
    		if(obj!=null)
    		verCount = (Integer)obj;

    		session.getTransaction().commit();
    	} catch(HibernateException e) {
    		session.getTransaction().rollback();
    		Logger.error("Error fetching count of rows with data_obj_ovrd_ver=" + currVer + " from DATA_OBJ_OVRD.");
    		Logger.error(e.getMessage(), e); 
    		throw new HibernateException(e);
    	}
    	return verCount;
    }	
    
    @SuppressWarnings("unchecked")
	public List<Object> loadOvrdInfo(Integer currVer) {
    	List<Object> ovrdResult = null;
    	Session session = getSessionFactory().getCurrentSession();
    	// The CASE gives the top-level instance: an instance with root 0 reports its own key
    	// (instance 7 gives 7), and a child with root 7 also gives 7. The inner joins drop
    	// overrides with no data_obj or data_obj_ref row. MAX keeps the highest ref key per
    	// override row.
    	String sql = "select doo.data_obj_ovrd_key, "
				+ "doo.ovrd_path, "
				+ "doo.data_obj_key, "
				+ "(CASE ji.root_process_key WHEN 0 THEN ji.instance_key ELSE ji.root_process_key END) as root_process_key, "
				+ "MAX(dor.data_obj_ref_key) as data_obj_ref_key "
				+ "from data_obj_ovrd doo, jobflow_instance ji, data_obj doj, data_obj_ref dor "
				+ "where doo.instance_key = ji.instance_key "
				+ "and doo.data_obj_key = doj.data_obj_key "
				+ "and doo.data_obj_key = dor.data_obj_key "
				+ "and doo.data_obj_ovrd_ver = :currVer "
				+ "and ovrd_path is not null " 
				+ "group by doo.data_obj_ovrd_key, doo.ovrd_path, doo.data_obj_key, ji.root_process_key, ji.instance_key";
    	Logger.debug("SQL: "+sql);
    	try {
    		session.beginTransaction();

    		Query query = session.createSQLQuery(sql)
    	    		.addScalar("data_obj_ovrd_key", LongType.INSTANCE)
    	    		.addScalar("ovrd_path", StringType.INSTANCE)
    	    		.addScalar("data_obj_key", LongType.INSTANCE)
    	    		.addScalar("root_process_key", LongType.INSTANCE)
    	    		.addScalar("data_obj_ref_key", LongType.INSTANCE)
    	    		.setInteger("currVer", currVer);
    	    ovrdResult = query.list();

    		session.getTransaction().commit();
    	} catch(HibernateException e) {
    		session.getTransaction().rollback();
    		Logger.error("Error fetching instance keys and paths from DATA_OBJ_OVRD ");
    		Logger.error(e.getMessage(), e); 
    		throw new HibernateException(e);
    	}
    	return ovrdResult;
    }	
    
    /**
     * Sets modified_dttm on the single data_obj_ovrd row with the given key; setTimestamp keeps
     * the time of day as well as the date.
     */
    public void updateOvrdTimestamp(Long ovrdKey, Date ovrdTimestamp) {
    	Session session = getSessionFactory().getCurrentSession();
    	String sql  =  "update data_obj_ovrd set modified_dttm = :modTimestamp where data_obj_ovrd_key = :ovrdKey";
    	Logger.debug("SQL: "+sql);
    	try {
    		session.beginTransaction();
    		
    		Query query = session.createSQLQuery(sql)
    				.setTimestamp("modTimestamp", ovrdTimestamp)
    				.setLong("ovrdKey", ovrdKey);

    		query.executeUpdate();

    		session.getTransaction().commit();
    	} catch(HibernateException e) {
    		session.getTransaction().rollback();
    		Logger.error("Error making updates to DATA_OBJ_OVRD.MODIFIED_DTTM for DATA_OBJ_OVRD_KEY = " + ovrdKey);
    		Logger.error(e.getMessage(), e); 
    		throw new HibernateException(e);
    	}
    }
    
    /**
     * Updates every data_obj_ovrd_ver row that matches both the root process key and the source
     * path, which may be zero rows.
     */
    public void updateOvrdVerTimestamp(Long rootProcessKey,String sourcePath, Date ovrdTimestamp) {
    	Session session = getSessionFactory().getCurrentSession();
    	String sql  =  "update data_obj_ovrd_ver set modified_dttm = :modTimestamp where root_process_key = :rootProcessKey and source_path = :sourcePath";
    	Logger.debug("SQL: "+sql);
    	try {
    		session.beginTransaction();
    		
    		Query query = session.createSQLQuery(sql)
    				.setTimestamp("modTimestamp", ovrdTimestamp)
    				.setLong("rootProcessKey", rootProcessKey)
    				.setString("sourcePath", sourcePath)
    				;
    				

    		query.executeUpdate();

    		session.getTransaction().commit();
    	} catch(HibernateException e) {
    		session.getTransaction().rollback();
    		Logger.error("Error making updates to DATA_OBJ_OVRD_VER.MODIFIED_DTTM for ROOT_PROCESS_KEY = " + rootProcessKey);
    		Logger.error(e.getMessage(), e); 
    		throw new HibernateException(e);
    	}
    }

}
