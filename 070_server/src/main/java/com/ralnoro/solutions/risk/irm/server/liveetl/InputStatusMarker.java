package com.ralnoro.solutions.risk.irm.server.liveetl;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowService;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.FlushMode;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

/**
 * The InputStatusMarker is used to perform the following two tasks:
 * 1. Mark out of date jobflow instances for the files whose last modified time stamp changed, during system start up
 * 2. Mark out of date jobflow instances for the files that are marked as upload during live ETL
 */
public class InputStatusMarker
{
	/**
	 * The logger
	 */
	private static final Logger logger = LogManager.getLogger(InputStatusMarker.class);
	
	/**
	 * The Hibernate session factory
	 */
	private SessionFactory sessionFactory;
	
	/**
	 * The constructor that sets the Hibernate session factory
	 */
	public InputStatusMarker(SessionFactory sessionFactory)
	{
		this.sessionFactory = sessionFactory;
	}
	
	/**
	 * Marks out of date job flow instance during system start up and return the JobFlow keys and inputs keys
	 * @return a map of job flow instance keys to their related input keys
	 */
	public Map<Long, Set<String>> updateOutOfDateInputStatusDuringStartUp()
	{
		logger.debug("InputStatusMarker - start up: Starting to mark out of date job flow instance.");
		
		PathTupleIndex pathTupleIndex = getPathTupleIndex();
		// The set of job flow instance keys need to be marked out of date
		Map<Long, Set<String>> mapOfOutOfDateInstKeyToInputKeySet = pathTupleIndex.markOutOfDateByLastModifiedTimeStamp();
		logger.debug("InputStatusMarker - start up: Found #(" + mapOfOutOfDateInstKeyToInputKeySet.size() + ") out of date job flow instance");
		
		// Update the status of job flow instances to "OUT_OF_DATE"
		updateJobFlowStatusToOutOfDate(mapOfOutOfDateInstKeyToInputKeySet.keySet());	
		logger.debug("InputStatusMarker - start up: Finished marking out of date job flow instance.");
		
		// Update the map of path to a new time stamp in input_pool table
		logger.debug("InputStatusMarker - start up: Update time stamp in input_pool table.");
		// This runs only at start up. Live ETL marks instances but leaves input_pool time stamps
		// untouched, so any later start-up comparison still uses the stored values.
		updateInputPoolTimeStamp(pathTupleIndex.getMapOfPathToUpToDateTimeStamp());
		
		return mapOfOutOfDateInstKeyToInputKeySet;
	}
	
	/**
	 * Marks out of date job flow instance during live ETL and return the job flow instance keys that should be marked out of date
	 * @return a map of job flow instance keys related to the given set of file paths to their related input keys
	 */
	public Map<Long, Set<String>> updateOutOfDateInputStatusDuringLiveEtl(Set<String> setOfUploadFilePath)
	{
		logger.debug("InputStatusMarker - live ETL: Starting to mark out of date job flow instance.");
		PathTupleIndex pathTupleIndex = getPathTupleIndex();
		
		// Get the list of instance keys that need to mark as out of date
		Map<Long, Set<String>> mapOfOutOfDateInstKeyToInputKeySet = pathTupleIndex.markOutOfDateBySetOfFilePath(setOfUploadFilePath);
		logger.debug("InputStatusMarker - live ETL: Found #(" + mapOfOutOfDateInstKeyToInputKeySet.size() + ") out of date job flow instance");
		updateJobFlowStatusToOutOfDate(mapOfOutOfDateInstKeyToInputKeySet.keySet());
		logger.debug("InputStatusMarker - live ETL: Finished marking out of date job flow instance.");
		
		return mapOfOutOfDateInstKeyToInputKeySet;
	}
	
	/**
	 * Update the time stamp of uploaded files in input_pool table
	 * @param Map of path to the time stamp to be updated
	 */
	private void updateInputPoolTimeStamp(Map<String,Long> mapOfPathToUpToDateTimeStamp)
	{
		// When nothing changed, this returns without opening a transaction on the current session.
		if (0 == mapOfPathToUpToDateTimeStamp.keySet().size())
		{
			logger.debug("InputStatusMarker - start up: updated #(0) time stamp in input_pool.");
			return;
		}
		
		Session session = sessionFactory.getCurrentSession();
	    // With COMMIT flush mode the session defers its flushes until commit, so all path updates
	    // land together when the transaction commits.
	    session.setFlushMode(FlushMode.COMMIT);
	    try
	    {
		    session.beginTransaction();
		    
		    for (String path : mapOfPathToUpToDateTimeStamp.keySet())
		    {
		    	session.createSQLQuery("update input_pool set time_stamp=:time_stamp where path=:path")
		    			.setLong("time_stamp", mapOfPathToUpToDateTimeStamp.get(path))
		    			.setString("path", path)
		    			.executeUpdate();	
		    }
		    
		    session.getTransaction().commit();
		    logger.debug("InputStatusMarker - start up: updated #(" + mapOfPathToUpToDateTimeStamp.keySet().size() + ") time stamp in input_pool.");
	    } 
	    catch (HibernateException e)
	    {
	    	logger.error(e.getMessage(), e);
	    	// A failure is logged and rolled back rather than thrown. Instances have already been
	    	// marked OUT_OF_DATE at this point, while their stored time stamps stay old.
	    	session.getTransaction().rollback();
	    } 
		
	}

	
	/**
	 * Get the path -> <job flow instance key, time stamp> index
	 * @return PathTupleIndex
	 */
	private PathTupleIndex getPathTupleIndex()
	{
		logger.trace("InputStatusMarker - Entering getSetOmega");
		PathTupleIndex index = new PathTupleIndex();
		
		FileVersionService fileVersionService = ComputationServerEngine.getInstance().getFileVersionService();
		
		StringBuffer sqlBuff = new StringBuffer();
		sqlBuff.append("select ii.instance_key as instance_key, ip.path as path , ip.time_stamp as time_stamp, ip.input_name as input_name ");
		sqlBuff.append("from instance_input as ii , input_pool as ip, jobflow_instance as ji ");
		sqlBuff.append("where ii.input_key = ip.input_key and ii.instance_key = ji.instance_key and ip.path is not null and (");
		// Status codes are compared by enum ordinal. Reordering or inserting constants in
		// JobFlowStatus changes which stored rows this query selects.
		sqlBuff.append("    ji.status_cd = " + JobFlowStatus.COMPLETED_ERROR.ordinal());
		sqlBuff.append(" or ji.status_cd = " + JobFlowStatus.COMPLETED_SUCCESS.ordinal());
		sqlBuff.append(" or ji.status_cd = " + JobFlowStatus.CANCELLED.ordinal());
		sqlBuff.append(" or ji.status_cd = " + JobFlowStatus.CANCELING.ordinal());
		sqlBuff.append(" or ji.status_cd = " + JobFlowStatus.RUNNING.ordinal());
		// OUT_OF_DATE instances are included, so they can be marked again. Instances in any status
		// not listed here are never indexed.
		sqlBuff.append(" or ji.status_cd = " + JobFlowStatus.OUT_OF_DATE.ordinal());
		sqlBuff.append(")");
		

		Session session = sessionFactory.getCurrentSession();
	    	    
	    try
	    {
		    session.beginTransaction();
		    
	    	Query query = session.createSQLQuery(sqlBuff.toString());
	    	
		    // The native query returns numeric columns as BigInteger, which the casts below depend
		    // on. A null time_stamp would fail at the cast.
		    List result = query.list();
		    for (Object row : result)
		    {
		    	Object[] objects = (Object[])row;
	    		String path = IOUtils.normalizePath((String)objects[1]);
	    		// Persistent data files are considered not changed
		    	if (!fileVersionService.isInPersistentDataArea(path, true))
		    	{
		    		// Rows whose path lies in the persistent data area never enter the index, so
		    		// their instances are never marked out of date, either at start up or during
		    		// live ETL.
		    		index.addItem(((BigInteger)objects[0]).longValue(), path, ((BigInteger)objects[2]).longValue(), (String)objects[3]);
		    	}
		    }
	    	    	
		    session.getTransaction().commit();
	    } 
	    catch (HibernateException e)
	    {
	    	logger.error(e.getMessage(), e);
	    	// On a query failure the partly filled index is still returned, and callers then mark
	    	// from only the rows that were read.
	    	session.getTransaction().rollback();
	    } 
	    
		logger.trace("InputStatusMarker - Finished getSetOmega");
		return index;		
	}
	
	/**
	 * Update the status of jobflow instances in the give set of job flow instance keys to OUT_OF_DATE
	 * @param a set of job flow instance keys
	 * @return always 0
	 */
	private long updateJobFlowStatusToOutOfDate(Set<Long> outOfDateKeySet)
	{
		logger.trace("InputStatusMarker - Entering updateJobFlowStatusToOutOfDate");
		
		JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
		// The empty list and false are passed straight through, and an empty key set is passed on
		// without a check here.
		jobFlowService.updateJobFlowInstancesStatus(outOfDateKeySet, JobFlowStatus.OUT_OF_DATE, new ArrayList<>(), false);
		
		logger.trace("InputStatusMarker - Finished updateJobFlowStatusToOutOfDate");
		return 0;
	}

	/**
	 * This class maintains both 
	 * 1. Index from path to set of < instance key, time stamp, input name > tuples and
	 * 2. Index from path to up-to-date time stamp so later it can be used to update the corresponding time stamps in input_pool table
	 */
	private class PathTupleIndex
	{
		/**
		 * The field of path to set of InputTuple
		 */
		private Map<String, Set<InputTuple>> mapOfPathToTupleSet;
		
		/**
		 * The field of path to up-to-data time stamp
		 */
		private Map<String, Long> mapOfPathToUpToDateTimeStamp;
		
		/**
		 * Default constructor
		 */
		public PathTupleIndex()
		{
			mapOfPathToTupleSet = new HashMap<String, Set<InputTuple>>();
			mapOfPathToUpToDateTimeStamp = new HashMap<String, Long>();
		}
		
		/**
		 * Getter
		 */
		public Map<String, Long> getMapOfPathToUpToDateTimeStamp()
		{
			return mapOfPathToUpToDateTimeStamp;
		}
		
		/**
		 * Add a item to the index
		 * @param a given key
		 * @param a given value (path)
		 * @param a given time stamp
		 * @param a given input name
		 */
		public void addItem(long instanceKey, String path, long timeStamp, String inputName)
		{
			Set<InputTuple> setOfTuple = null;
			
			// A path seen for the first time gets a new set, and the put below stores it. Later
			// rows for the same path add to that stored set.
			if (!mapOfPathToTupleSet.containsKey(path))
			{
				setOfTuple = new HashSet<InputTuple>(); 
			}
			else
			{
				setOfTuple = mapOfPathToTupleSet.get(path);
			}
			
			// InputTuple does not override equals or hashCode, so the set compares by identity and
			// keeps every row. The same instance, time stamp and input name read twice yields two
			// tuples for that path.
			setOfTuple.add(new InputTuple(instanceKey, timeStamp, inputName));
			mapOfPathToTupleSet.put(path,  setOfTuple);
		}
		
		/**
		 * Go through all items in the index and mark a job flow instance out of date if
		 * the last modified time stamp of a file is different from the time stamp (in input_pool) related to the job flow instance
		 * @return a map of job flow instance keys to their related input keys
		 */
		public Map<Long, Set<String>> markOutOfDateByLastModifiedTimeStamp()
		{
			Map<Long, Set<String>> mapOfOutOfDateInstKeyToInputNameSet = new HashMap<Long, Set<String>>();
			
			for (String path : mapOfPathToTupleSet.keySet())
			{
				// File here is the project's io File, and exists and lastModified decide whether
				// this path is compared at all.
				File file = new File(path);
				if (!file.exists())
				{
					continue;
				}
				long lastModifiedTimeStamp = file.lastModified();
				
				Set<InputTuple> setOfTuple = mapOfPathToTupleSet.get(path);
				for (InputTuple tuple : setOfTuple)
				{
					logger.trace("InputStatusMarker - compare last modified time stamp (" + lastModifiedTimeStamp + ") file (" + path + ") with time stamp (" + tuple.timeStamp + ") and input_key (" + tuple.inputName + ")");
					// Any difference counts, including a file time older than the stored one. A
					// file that no longer exists was skipped above, so a deleted input never marks
					// its instances out of date.
					if (tuple.timeStamp != lastModifiedTimeStamp)
					{
						logger.debug("InputStatusMarker - found difference: last modified time stamp (" + lastModifiedTimeStamp + ") file (" + path + ") with time stamp (" + tuple.timeStamp + ") and input_key (" + tuple.inputName + ")");
						// Update the time stamp of related path
						mapOfPathToUpToDateTimeStamp.put(path, lastModifiedTimeStamp);
						
						Set<String> inputNameSet = null;
						if (!mapOfOutOfDateInstKeyToInputNameSet.containsKey(tuple.instanceKey))
						{
							inputNameSet = new HashSet<String>();
						}
						else
						{
							inputNameSet = mapOfOutOfDateInstKeyToInputNameSet.get(tuple.instanceKey);
						}
						
						inputNameSet.add(tuple.inputName);
						// The key is the instance key and the values are input names taken from
						// input_pool.input_name, even though the public methods describe them as
						// input keys.
						mapOfOutOfDateInstKeyToInputNameSet.put(tuple.instanceKey, inputNameSet);
					}
				}
			}
			
			return mapOfOutOfDateInstKeyToInputNameSet;
		}
		
		/**
		 * Go through the index to find the instance keys that need to be marked as out of data
		 * @param setOfOutOfDateFilePath a set of out of date file paths
		 * @return a map of job flow instance keys to their related input keys
		 */
		public Map<Long, Set<String>> markOutOfDateBySetOfFilePath(Set<String> setOfOutOfDateFilePath)
		{
			Map<Long, Set<String>> mapOfOutOfDateInstKeyToInputNameSet = new HashMap<Long, Set<String>>();
			
			for (String outOfDateFilePath : setOfOutOfDateFilePath)
			{
				// Lookup is by exact string. The index keys were passed through
				// IOUtils.normalizePath, so upload paths that are not in the same form match
				// nothing and mark no instance.
				if (mapOfPathToTupleSet.containsKey(outOfDateFilePath))
				{
					for (InputTuple tuple : mapOfPathToTupleSet.get(outOfDateFilePath))
					{
						Set<String> inputNameSet = null;
						if (!mapOfOutOfDateInstKeyToInputNameSet.containsKey(tuple.instanceKey))
						{
							inputNameSet = new HashSet<String>();
						}
						else
						{
							inputNameSet = mapOfOutOfDateInstKeyToInputNameSet.get(tuple.instanceKey);
						}
						
						inputNameSet.add(tuple.inputName);
						mapOfOutOfDateInstKeyToInputNameSet.put(tuple.instanceKey, inputNameSet);
					}
				}
			}
			
			return mapOfOutOfDateInstKeyToInputNameSet;
		}
	}
	
	/**
	 * Small helper class that defines a tuple data structure
	 */
	private class InputTuple
	{
		/**
		 * The field of instance key
		 */
		public long instanceKey;
		
		/**
		 * The field of time stamp
		 */
		public long timeStamp;
		
		/**
		 * The field of input name
		 */
		public String inputName;
		
		public InputTuple(long instanceKey, long timeStamp, String inputName)
		{
			this.instanceKey = instanceKey;
			this.timeStamp = timeStamp;
			this.inputName =inputName;
		}
	}
}
