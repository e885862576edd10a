/*
 * Stores TaskInfo entities in the task_info table. It can load them all into a map keyed by
 * federated-area ID, delete them all, or save or delete one entity after checking its fields.
 * start and stop wrap the base versions and set and clear _initialized, which the base start
 * leaves unchanged. Like the other service, it uses the injected SessionFactory when present and
 * the base one otherwise.
 */
package com.ralnoro.solutions.risk.irm.server.persistence;

import com.ralnoro.solutions.risk.irm.server.shell.model.TaskInfo;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.FlushMode;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ShellDataAccessService extends DataAccessService {
	private static Logger logger = LogManager.getLogger(ShellDataAccessService.class);

	@Autowired
	private SessionFactory sessionFactory;
	
	public ShellDataAccessService() {
		logger.debug("Creating an instance of ShellDataAccessService...");
	}
	
	@Override
	public SessionFactory getSessionFactory() {
		if(sessionFactory == null) {
			return super.getSessionFactory();
		} else {
			return sessionFactory;
		}
	}
	
	public void start() {
		synchronized(this) {
			if(!_initialized) {
				logger.info("Initializing external ShellDataAccessService...");
				try {
					// The flag is set only if the base start returns normally. Errors are logged,
					// not rethrown, so a later start call tries again.
					super.start();
					_initialized = true;
				} catch(Exception e) {
					logger.error(e.getMessage(), e);
				}
			}
		}
	}
	
	public void stop() {
	    synchronized(this) {
	    	if(_initialized) {
	    		super.stop();
	    		_initialized = false;
	    		logger.info("Stopped external ShellDataAccessService...");
	    	}
	    }
	}
	
	public ConcurrentHashMap<String,TaskInfo> loadTaskInfo()
	{
		ConcurrentHashMap<String,TaskInfo> taskInfoCache = new ConcurrentHashMap<>();
		Session session = getSessionFactory().getCurrentSession();
		// {t.*} is expanded by Hibernate into the columns of the entity registered under alias "t"
		// by addEntity.
		String sql = "select {t.*} from task_info t";
		List<TaskInfo> list = null;
		try {
			session.beginTransaction();
			list = session.createSQLQuery(sql).addEntity("t",TaskInfo.class).list();
			session.getTransaction().commit();
		}catch(Exception e) {
			logger.error(e.getMessage(), e);
			session.getTransaction().rollback();
			throw new RuntimeException(e);
		}
		// If two rows share a federated-area ID, the later one in the list replaces the earlier. A
		// null ID makes ConcurrentHashMap.put throw NullPointerException.
		for(TaskInfo t:list)
		taskInfoCache.put(t.getFaId(), t);
		
		return taskInfoCache;
		
	}
	
	public void deleteTaskInfo() {
		Session session = getSessionFactory().getCurrentSession();
		// COMMIT flush mode holds pending changes until commit. The setting stays on the session
		// for later work in the same session.
		session.setFlushMode(FlushMode.COMMIT);
		try {
			session.beginTransaction();
			
			session.createSQLQuery("delete from task_info").executeUpdate();
			session.getTransaction().commit();
		} catch(Exception e) {
			logger.error(e.getMessage(), e);
			session.getTransaction().rollback();
			throw new RuntimeException(e);
		}
		logger.warn("Deleted all task info from the database.");
	}
	
	public <T> void saveOrUpdate(T object) {
		// Checked before the transaction opens, so an invalid TaskInfo never reaches the session.
		validate(object);
		Session session = getSessionFactory().getCurrentSession();
		try {
			session.beginTransaction();
			session.saveOrUpdate(object);
			session.getTransaction().commit();
		} catch(Exception e) {
			logger.error(e.getMessage(), e);
			session.getTransaction().rollback();
			throw new RuntimeException(e);
		}
		logger.debug("Saved " + object + " to the database.");
	}

	public <T> void delete(T object) {
		validate(object);
		Session session = getSessionFactory().getCurrentSession();
		session.setFlushMode(FlushMode.COMMIT);
		try {
			session.getTransaction().begin();
			session.delete(object);
			session.getTransaction().commit();
		} catch(Exception e) {
			logger.error(e.getMessage(), e);
			session.getTransaction().rollback();
			throw new RuntimeException(e);
		}
		logger.debug("Deleted " + object + " from the database.");
	}
	
	/**
	 * TaskInfo instances are sent to the field checks below.
	 */
	protected <T> void validate(T object) {
		if(object instanceof TaskInfo) {
			validate((TaskInfo)object);
		} else {
			new IllegalArgumentException("Unknown validation object: " + object);
		}
	}
	
	/**
	 * Checks run in the order federated-area ID, task JSON, timestamp. Only a lastModified of
	 * exactly -1 is rejected, so 0 or other negative values pass.
	 */
	protected void validate(TaskInfo taskInfo) {
		if(StringUtils.isEmpty(taskInfo.getFaId())) {
			throw new RuntimeException("Invalid object: " + taskInfo + " with invalid federated area ID");
		} else if(StringUtils.isEmpty(taskInfo.getTaskJson())) {
			throw new RuntimeException("Invalid object: " + taskInfo + " with invalid task json");
		} else if(taskInfo.getLastModified() == -1) {
			throw new RuntimeException("Invalid object: " + taskInfo + " with invalid last modified time stamp");
		}
	}
	
	/**
	 * Replaces the static logger with a fresh lookup from LogManager.
	 */
	public static void resetLogger() {
		logger = LogManager.getLogger(ShellDataAccessService.class);
	}
}
