/*
 * Persists the data object pool (inputs, outputs, graph paths, data paths and the instance_input
 * and instance_task_output link tables) through Hibernate, mostly with native SQL, and rebuilds
 * the in-memory pool maps from those tables. The load methods fill caller-supplied maps, bump
 * reference counts in InputPool and OutputPool, and raise the pool folder high water mark held by
 * the engine's pooling service, so folders created later get numbers above any stored one. Three
 * kinds of session are used: a per-thread session from getCurrentSession for save, delete and
 * saveFaIdOnJavaTaskToDB; the factory's contextual session for most native SQL; and freshly opened
 * sessions while loading outputs. Each write runs in one transaction, which is rolled back on any
 * exception and rethrown as a RuntimeException, so callers see all of a method's changes or none.
 * The remove-unreferenced methods run as bulk maintenance deletes in a single transaction per
 * method.
 */
package com.ralnoro.solutions.risk.irm.server.persistence;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.pooling.DataPath;
import com.ralnoro.solutions.risk.irm.server.pooling.FileAccess;
import com.ralnoro.solutions.risk.irm.server.pooling.GraphPath;
import com.ralnoro.solutions.risk.irm.server.pooling.GraphPathHash;
import com.ralnoro.solutions.risk.irm.server.pooling.Input;
import com.ralnoro.solutions.risk.irm.server.pooling.InputPool;
import com.ralnoro.solutions.risk.irm.server.pooling.Output;
import com.ralnoro.solutions.risk.irm.server.pooling.OutputPool;
import com.ralnoro.solutions.risk.irm.server.task.JavaTask;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.Lock;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.geode.cache.Region;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.FlushMode;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.criterion.Projections;
import org.hibernate.query.NativeQuery;
import org.hibernate.query.Query;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * One class of data objects can be stored into the database.
 */
@Service
public class PoolingDataAccessService extends DataAccessService  {

	private static final Logger logger = LogManager.getLogger(PoolingDataAccessService.class);
	/**
	 * Name of the system property that loadOutputs reads to choose how many output_pool rows each
	 * page loads; it is ignored when empty and replaced by 1000 when it parses to zero or less.
	 */
	private static final String PROPERTY_OUTPUT_POOL_PAGE_SIZE = "com.ralnoro.solutions.risk.irm.server.pooling.output.page.size";

	/**
	 * One Hibernate session per thread, opened lazily by getCurrentSession and reused by every
	 * later call on that thread; it is separate from the factory's contextual session used by most
	 * methods below, so entities are not shared between the two.
	 */
	ThreadLocal<Session> _currentSession = new ThreadLocal<>();
	
	/**
	 * Opens the thread's session on first use, then clears it on every call, so each caller starts
	 * with an empty first-level cache and any entities loaded by an earlier call on this thread
	 * become detached.
	 */
	public Session getCurrentSession() {
		if ( _currentSession.get() == null) {
			_currentSession.set(getSessionFactory().openSession());
		}
		_currentSession.get().clear();
		return _currentSession.get();
	}
	
	/**
	 * Releases the JDBC connection of the thread's session but keeps the session itself in the
	 * ThreadLocal for reuse; if the thread has none, one is opened first by getCurrentSession. Any
	 * failure, including an Error, is only logged so callers never see an exception from here.
	 */
	public void disconnectCurrentSession()  {
		try {
			Session s = getCurrentSession();
			if ( s.isConnected() )  {
				s.disconnect();
			}
		}
		catch (Throwable t)  {
			logger.warn("Caught throwable when disconnecting hibernate session.", t);
		}
	}
	
	@Autowired
	private SessionFactory sessionFactory;
	@Override
	public SessionFactory getSessionFactory() {
		// The injected factory wins; the superclass factory is used only when injection has not
		// happened, for example when the object was built outside Spring.
		if ( sessionFactory == null )  {
			return super.getSessionFactory();
		}
		return sessionFactory;
	}
	
	/**
	 * Create a single PoolingDataAccessService object for the AplicationContext.
	 */
	public PoolingDataAccessService() {
		logger.debug("Creating an instance of PoolingDataAccessService...");
	}

	/**
	 * Save the object to the database. Either a new entry is added to
	 * the database or an existing object is updated.
	 * 
	 * @param object Object to be stored in the database. 
	 */
	public <T> void save(T object) {
		// Validation only logs failures (see validate(T)), so an invalid object is still saved.
		validate(object);

		// Runs on the thread-local session, which getCurrentSession has just cleared, so
		// saveOrUpdate attaches the given instance rather than clashing with a stale copy of the
		// same row.
		Session session = getCurrentSession();
		try {
			session.beginTransaction();
			session.saveOrUpdate(object);
			session.getTransaction().commit();
		}
		catch ( Exception e ) {
			logger.error(e.getMessage(), e);
			session.getTransaction().rollback();
			throw new RuntimeException(e);
		}
		logger.debug("Saved " + object + " to the database.");
	}
	
	/**
	 * Replace the task outputs stored for the flow instance. Outputs without a key
	 * are saved to the database first.
	 * 
	 * @param outputsForInstance Map of task key to output to be stored in the database. 
	 */
	public void saveOutputsForFlowInstance(Long instanceKey, ConcurrentMap<Long, Output> outputsForInstance) {
		// Uses the factory's contextual session; FlushMode.COMMIT delays flushing entity changes
		// until commit.
		Session session = getSessionFactory().getCurrentSession();
		session.setFlushMode(FlushMode.COMMIT);
		try {			
			// The delete and all inserts share one transaction, so the instance's old links are
			// only gone once the new ones are committed; a failure leaves the previous rows in
			// place.
			session.beginTransaction();
			
			// delete existing records
			session.createSQLQuery("delete from instance_task_output where instance_key=:instanceKey")
					   .setLong("instanceKey", instanceKey).executeUpdate();
			
			// save new ones

			for ( Long taskKey : outputsForInstance.keySet() ) {
				// A null value in the map makes output.getKey() throw, which rolls back the whole
				// replacement.
				Output output = outputsForInstance.get(taskKey);
				// An output that has never been stored is saved first so that it carries a key for
				// the link row; outputs that already have a key are not updated here (saveOutputs
				// does that).
				if ( null == output.getKey() ) {
					session.saveOrUpdate(output);
				}
				// The insert lists no columns, so values go in table column order: instance key,
				// task key, output key.
				String sql = "insert into instance_task_output values (:instanceKey,:taskKey,:outputKey)";
				session.createSQLQuery(sql).
					setLong("instanceKey", instanceKey).
					setLong("taskKey", taskKey.longValue()).
					setLong("outputKey", output.getKey().longValue()).executeUpdate();
			}
			session.getTransaction().commit();
		}
		catch ( Exception e ) {
			logger.error(e.getMessage(), e);
			session.getTransaction().rollback();
			throw new RuntimeException(e);
		}
		logger.debug("Saved outputs for instance " + instanceKey + " to the database.");
	}	
	
	/**
	 * Update the availability, out-of-date flag and data names of the
	 * given outputs in the database.
	 * 
	 * @param outputSet Set of outputs to be stored in the database. 
	 */
	public void saveOutputs( Set<Output> outputSet ) {
		// Updates only three columns of existing output_pool rows; outputs without a key make
		// setLong fail on the null key and roll the whole batch back.
		Session session = getSessionFactory().getCurrentSession();
		session.setFlushMode(FlushMode.COMMIT);
		try {	
			
			session.beginTransaction();
			
			//updating existing records
			String sql = "update output_pool set output_available=:output_available, out_of_date=:out_of_date, output_datanames=:output_names where output_key=:output_key";
			// One native query is built once and re-bound for each output; every executeUpdate
			// runs with the values just bound. An empty set commits without updating anything.
			NativeQuery sq = session.createSQLQuery(sql);
			for ( Output output : outputSet ) {
				sq.setBoolean("output_available", output.isOutputAvailable())
						.setBoolean("out_of_date", output.isOutOfDate())
						.setString("output_names", output.getSortedDataNames())
						.setLong("output_key", output.getKey())
						.executeUpdate();
			}
			session.getTransaction().commit();
		}
		catch ( Exception e ) {
			logger.error(e.getMessage(), e);
			session.getTransaction().rollback();
			throw new RuntimeException(e);
		}
		logger.debug("Saved outputs to Database: " + outputSet);
	}	
	
	/**
	 * Replace the minimum inputs stored for the flow instance. Inputs without a key
	 * are saved to the database first.
	 * 
	 * @param minimumInputForFlowInstance Map of inputs to be stored in the database. 
	 */
	public void saveInputsForFlowInstance(Long instanceKey, Map<String, Input> minimumInputForFlowInstance) {
		// Same delete-then-insert pattern as saveOutputsForFlowInstance, in a single transaction;
		// the map keys are not used, only the inputs.
		Session session = getSessionFactory().getCurrentSession();
		session.setFlushMode(FlushMode.COMMIT);
		try {	
			
			session.beginTransaction();
			
			// delete existing records
			String sql = "delete from instance_input where instance_key=:instanceKey";
			// Removes every existing link of this instance before writing the new set, so inputs
			// no longer in the map lose their link to the instance.
			session.createSQLQuery(sql).setLong("instanceKey", instanceKey).executeUpdate();
			
			// save new ones
			for ( Input input : minimumInputForFlowInstance.values() ) {
				// Unsaved inputs are stored first so that input.getKey() is set for the link row.
				if ( null == input.getKey() ) {
					session.saveOrUpdate(input);
				}
				// Column order of instance_input is assumed to be instance key, then input key.
				sql = "insert into instance_input values (:instanceKey,:inputKey)";
				session.createSQLQuery(sql)
						.setLong("instanceKey", instanceKey)
						.setLong("inputKey", input.getKey())
						.executeUpdate();
			}
			session.getTransaction().commit();
		}
		catch ( Exception e ) {
			logger.error(e.getMessage(), e);
			session.getTransaction().rollback();
			throw new RuntimeException(e);
		}
		logger.debug("Saved minimum inputs for instance " + instanceKey + " to the database.");
	}
	
	/**
	 * Ensure that the type of the object is supported and that fields are not
	 * null or empty if they should be populated. Validation failures are logged.
	 * 
	 * @param object Object to be validated of supported type.
	 */
	protected <T> void validate(T object) {
		// Dispatches on the runtime type to the overloads below; a null or unsupported object
		// reaches the IllegalArgumentException. All exceptions are caught and logged, so this
		// method never throws and never stops the caller.
		try {
			if ( object instanceof Input ) {
				validate( (Input) object );
			}
			else if ( object instanceof Output ) {
				validate( (Output) object );
			}
			else if ( object instanceof GraphPath ) {
				validate( (GraphPath) object );
			}
			else if ( object instanceof DataPath ) {
				validate( (DataPath) object );
			}
			else {
				throw new IllegalArgumentException();
			}
		}
		catch (Exception e) {
			logger.error( String.format("Caught exception in validating %s.", object), e);
		}
	}

	protected void validate(Input input) {
		// Trace of the branches: name "A" with checksum null or "0" passes without the empty-name
		// or path checks; name null always throws; name "" with checksum "abc" throws the empty
		// error; name "A", checksum "abc" and path null throws the path error.
		if ( null == input.getName() || 
				null == input.getChecksum() || 
				"0".equals(input.getChecksum()) ) {
			if ( null == input.getName() ) {
				throw new RuntimeException("Invalid object: " + input + " (fields should not be null)");
			}
		}
		else if ( input.getName().isEmpty() ) {
			throw new RuntimeException("Invalid object: " + input + " (fields should not be empty)");
		}
		else if ( null == input.getPath() ) {
			throw new RuntimeException("Invalid object: " + input + " (path should be set)");
		}
	}

	protected void validate(Output output) {
		// An output needs both a graph path and a task definition id; in addition, claiming the
		// output is available requires a pooled folder to hold it.
		if ( null == output.getGraphPath() ||
				null == output.getTaskdefid() ) {
			throw new RuntimeException("Invalid object: " + output + " (fields should not be empty)");
		}
		else if ( (null == output.getPooledFolder()) && (output.isOutputAvailable()) ) {
			throw new RuntimeException(
					"Invalid object: " + output + 
					" (pooled folder and output available flag are inconsistent).)");
		}
	}

	protected void validate(GraphPath graphPath) {
		// Delegates the emptiness rules to GraphPath.isInvalid.
		if ( graphPath.isInvalid() ) {
			throw new RuntimeException("Invalid object: " + graphPath + " (fields should not be empty)");
		}
	}
	
	protected void validate(DataPath dataPath) {
		// A data path must carry a non-empty path string; null and "" are both rejected.
		if ( null == dataPath.getPath() || dataPath.getPath().length() == 0) {
			throw new RuntimeException("Invalid DataPath object: " + dataPath + " (path should not be null or empty)");
		}
	}
	
	/**
	 * Delete the object from the database. 
	 */
	public <T> void delete(T object) {
	    // Unlike save, this uses a two-argument validate from the superclass with
	    // JobFlowInstance.class.
	    validate(object, JobFlowInstance.class);

	    // Runs on the thread-local session, cleared by getCurrentSession, so the object is deleted
	    // as given rather than merged with a cached copy.
	    Session session = getCurrentSession();
		try {
			session.getTransaction().begin();
			session.delete(object);
			session.getTransaction().commit();
		}
		catch ( Exception e ) {
			logger.error(e.getMessage(), e);
			session.getTransaction().rollback();
			throw new RuntimeException(e);
		}
		logger.debug("Deleted " + object + " from the database.");
	}

	/**
	 * Delete all pooled inputs stored in the database.
	 */
	public void deleteInputs() {
		// Empties input_pool and both tables that reference inputs in one transaction, so no link
		// row is left pointing at a deleted input.
		Session session = getSessionFactory().getCurrentSession();
		session.setFlushMode(FlushMode.COMMIT);
		try {
			session.beginTransaction();
			Query query = session.createSQLQuery("delete from input_pool");
			query.executeUpdate();
			query = session.createSQLQuery("delete from instance_input");
			query.executeUpdate();
			query = session.createSQLQuery("delete from graph_path_input");
			query.executeUpdate();
			session.getTransaction().commit();
		}
		catch ( Exception e ) {
			logger.error(e.getMessage(), e);
			session.getTransaction().rollback();
			throw new RuntimeException(e);
		}
		logger.warn("Deleted all inputs from the database.");
	}

	/**
	 * Delete all pooled outputs stored in the database.
	 */
	public void deleteOutputs() {
		// Empties output_pool together with its link table in one transaction; graph_path rows are
		// left in place (deleteGraphPaths clears them).
		Session session = getSessionFactory().getCurrentSession();
		session.setFlushMode(FlushMode.COMMIT);
		try {
			session.beginTransaction();
			session.createSQLQuery("delete from output_pool").executeUpdate();
			session.createSQLQuery("delete from instance_task_output").executeUpdate();
			session.getTransaction().commit();
		}
		catch ( Exception e ) {
			logger.error(e.getMessage(), e);
			session.getTransaction().rollback();
			throw new RuntimeException(e);
		}
		logger.warn("Deleted all outptus from the database.");
	}

	/**
	 * Delete all graph paths stored in the database.
	 */
	public void deleteGraphPaths() {
		// Clears graph_path and graph_path_input together in one transaction.
		Session session = getSessionFactory().getCurrentSession();
		session.setFlushMode(FlushMode.COMMIT);
		try {	
			session.beginTransaction();
			Query query = session.createSQLQuery("delete from graph_path");
			query.executeUpdate();
			query = session.createSQLQuery("delete from graph_path_input");
			query.executeUpdate();
			session.getTransaction().commit();
		}
		catch ( Exception e ) {
			logger.error(e.getMessage(), e);
			session.getTransaction().rollback();
			throw new RuntimeException(e);
		}
		logger.warn("Deleted all outptus from the database.");
	}

	/**
	 * Delete all data paths stored in the database.
	 */
	public void deleteDataPaths() {
		// Clears the whole data_path table; any in-memory path map such as the one filled by
		// loadDataPathesMap is not touched.
		Session session = getSessionFactory().getCurrentSession();
		session.setFlushMode(FlushMode.COMMIT);
		try {	
			session.beginTransaction();
			Query query = session.createSQLQuery("delete from data_path");
			query.executeUpdate();
			session.getTransaction().commit();
		}
		catch ( Exception e ) {
			logger.error(e.getMessage(), e);
			session.getTransaction().rollback();
			throw new RuntimeException(e);
		}
		logger.warn("Deleted all outptus from the database.");
	}

	@Override
	public void start() {
		// Synchronizing on this makes concurrent start calls initialize the superclass only once;
		// if super.start throws, the error is logged, _initialized stays false and a later call
		// tries again.
		synchronized (this) {
			if ( ! _initialized ) {
				logger.info("Initializing external PoolingDataAccessService...");				
				try {
					super.start();
					_initialized = true;
				}
				catch ( Exception e ) {
					logger.error(e.getMessage(), e);
				}
			}			
		}		
	}

	@Override
	public void stop() {
		// Stops only after a successful start, so repeated stop calls are harmless.
		synchronized (this) {
			if ( _initialized ) {
				super.stop();
				_initialized = false;
				logger.info("Stopped external PoolingDataAccessService...");	
			}			
		}
	}

	/**
	 * Reload the map of Input from the storage to the map provided.
	 * 
	 * @param mapOfInputs Map of inputs to be reloaded; the map should to be empty. Key of the map
	 * is the input name in upper case; value is the set of pooled inputs of the same name stored in
	 * the database.
	 * 
	 * @param mapOfJobFlowInstanceKeyToMinimumInputs Minimum inputs for all the instances.
	 * Key of the map is instance key; value is a map of input name in upper case to input. 
	 */
	public void loadInputs( Map<String, Set<Input>> mapOfInputs, 
			Map<Long, Map<String, Input>> mapOfJobFlowInstanceKeyToMinimumInputs) {
		logger.debug("Loading pooled inputs from DB...");
		// Loads every input_pool row as an Input entity through the {i.*} alias mapping.
		String sql = "select {i.*} from input_pool i ";
		List<Input> results = null;
		Session session = getSessionFactory().getCurrentSession();
		session.setFlushMode(FlushMode.COMMIT);
		// Index from input key to Input, used below to resolve the keys read from instance_input.
		HashMap<Long,Input> keyToInputMap = new HashMap<Long,Input>();		
		try {
			session.beginTransaction();
			results = session.createSQLQuery(sql).addEntity("i", Input.class).list();

			for ( Input input : results ) {
				keyToInputMap.put(input.getKey(), input);

				// Groups by upper-cased name, so "Rates" and "RATES" land in one set; the
				// LinkedHashSet keeps the order in which the query returned the rows.
				Set<Input> inputSet = mapOfInputs.get(input.getName().toUpperCase());
				if ( null == inputSet ) {
					mapOfInputs.put(input.getName().toUpperCase(), inputSet = new LinkedHashSet<Input>(Arrays.asList(input)));
				}
				else {
					inputSet.add(input);
				}
			}
			sql = "select instance_key, input_key from instance_input";
			Input input;
			
			// careful when multiple engines bring up on the same server simultaneously
			// need to keep water mark always growing
			long pooledFolderHighWaterMark = ComputationServerEngine.getInstance().getDataObjectPoolingService().getPoolFolderHighWaterMark();
			// Native query rows arrive as Object[] of instance_key and input_key; the casts below
			// expect BigInteger and any other column type makes them fail, rolling back.
			Iterator listIterator = session.createSQLQuery(sql).list().iterator();
			
			while (listIterator.hasNext()) {
				
				Object[] tuple = (Object[])listIterator.next();
				Long instanceKey = ((BigInteger)tuple[0]).longValue();
				
				// The instance's map is created before the input is resolved, so an instance whose
				// only link is dangling still ends up with an empty map.
				Map<String,Input> inputsForInstance = mapOfJobFlowInstanceKeyToMinimumInputs.get(instanceKey);
				if ( null == inputsForInstance ) {
					mapOfJobFlowInstanceKeyToMinimumInputs.put(instanceKey, inputsForInstance = new HashMap<String, Input>());
				}

				Long inputKey = ((BigInteger)tuple[1]).longValue();
				input = keyToInputMap.get(inputKey);
				if(input == null) {
					logger.error("Unexpected null Input is referenced by flow instance (instance_key:" + instanceKey  
							+ ", input_key: " + inputKey 
							+ ") for Data Object Pooling. This is likely caused by inconsistency between table INPUT_POOL and INSTANCE_INPUT.");
					continue;
				}
				
				// Within one instance, a later input with the same upper-cased name replaces an
				// earlier one.
				inputsForInstance.put(input.getName().toUpperCase(), input);
				
				// Each link row adds one reference, so an input shared by three instances ends
				// with a count of three from this load.
				InputPool.getInstance().incrementAndGetInputRefCount(input);
				
				String pooledFolderPath = input.getPooledFolder();
				if ( null != pooledFolderPath && !pooledFolderPath.isEmpty() ) {
					// Example: a pooled folder ending in "_1500" yields 1500, which replaces a
					// current mark of 1200.
					long mark = getWaterMarkFromPoolPath(pooledFolderPath);
					if ( mark > pooledFolderHighWaterMark ) {
						pooledFolderHighWaterMark = mark;
					}
				}
			}
			// make sure next id is larger than any existing pool
			ComputationServerEngine.getInstance().getDataObjectPoolingService().setPoolFolderHighWaterMarkIfGreater(pooledFolderHighWaterMark);
			
			session.getTransaction().commit();
		}
		catch ( Exception e ) {
			logger.error(e.getMessage(), e);
			session.getTransaction().rollback();
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Takes the last path segment without extension, drops one leading underscore and parses the
	 * rest as a long: "/data/pool/_1500" gives 1500 and "/x/_7.sas7bdat" gives 7. Null, empty or
	 * non-numeric names give 0 with a warning, which never raises the mark.
	 */
	private long getWaterMarkFromPoolPath(String pooledFolderPath) {
		if ( null != pooledFolderPath && pooledFolderPath.length() > 0 ) {
			try {
				String baseName = FilenameUtils.getBaseName(pooledFolderPath);
				if ( baseName.startsWith("_") ) {
					baseName = baseName.substring(1);
				}
				long mark = Long.valueOf(baseName);
				return mark;
			}
			catch (Exception e) {
				logger.warn( "Caught exception in converting pooled folder name to long integer for path "
						+ pooledFolderPath + "; returned water mark 0 for null or empty pooled folder.");
			}
		}
		else {
			logger.warn( "returned water mark 0 for null or empty pooled folder.");
		}
		return 0;
	}
	
	/**
	 * Loads one page of output_pool through the shared selectQuery of loadOutputs, then reads in
	 * its own new session only the instance_task_output rows for that page's keys; all three maps
	 * accumulate across pages.
	 */
	private void loadOutputsPage( Query selectQuery, int page, int pageSize, 
			Map<Long, Output> mapOfOutputs,
			ConcurrentMap<String,Output> mapOfGraphPathToOutput,
			ConcurrentMap<Long, ConcurrentMap<Long, Output>> mapOfJobFlowInstanceKeyToOutputs) {
		
		long startTime = System.currentTimeMillis();
		long t = 0;
		long t2 = 0;

		// Keys of the outputs on this page, used to restrict the link query to this page.
		Set<Long> processed_output_keys = new HashSet<Long>();
				
		Session session = getSessionFactory().openSession();
		try {
			session.beginTransaction();
			List<Output> gpToBeClearedList = new ArrayList<Output>();
			
			// Pages are numbered from 1: with pageSize 1000, page 3 reads rows 2000 to 2999 of the
			// ordered query.
			selectQuery.setFirstResult( (page-1) * pageSize );
			selectQuery.setMaxResults( pageSize );

			List<Output> outputs = selectQuery.list();
			for (Output output : outputs ) {
				
				// t and t2 only collect timing when debug logging is on; they feed the debug
				// messages and nothing else.
				if(logger.isDebugEnabled()) t2 = System.currentTimeMillis(); 
				GraphPath graphPath =  output.getGraphPath();
				String graphPathString = null;
				if(graphPath != null) graphPathString = graphPath.getGraphPathString();
	
				if(graphPathString != null){
				// The output is indexed by the hash of its graph path string rather than the
				// string itself; the hash is also stored on the output for the clearing step at
				// the end.
				GraphPathHash graphPathHash = new GraphPathHash(graphPathString);
				output.setGraphPathHash(graphPathHash);
				mapOfGraphPathToOutput.put(graphPathHash.toString(), output);
				gpToBeClearedList.add(output); //The GP instance in Output Pool will be later destroyed. 
			} else {
					logger.trace("**GraphPathString is null for Output: " + output );
				}
				
				// Copies the graph path key onto the output itself.
				output.setGraphPathKey(output.getGraphPath().getKey());
				processed_output_keys.add(output.getKey());
				mapOfOutputs.put(output.getKey(), output);
				if(logger.isDebugEnabled() ) t += System.currentTimeMillis()-t2;
			}				

			if(logger.isDebugEnabled() )
					logger.debug("Done loading of page " + page + " of output_pool" + 
					" in " + (System.currentTimeMillis() - startTime) + "ms, Gemfire access took " + t + "ms."	);
	
			
			long t1 = System.currentTimeMillis();
			
			logger.debug("processed_output_keys: " + processed_output_keys.toString());
			if ( ! processed_output_keys.isEmpty() )  {
				// The IN list holds only keys from this page, so every link row returned refers to
				// an output that is already in mapOfOutputs.
				String sql = "select instance_key, task_key, output_key from instance_task_output i where i.output_key in (:pooledPageOutputKeys)";
				
				Iterator listIterator = session.createSQLQuery(sql).setParameterList("pooledPageOutputKeys", processed_output_keys ).list().iterator();
				logger.debug("SQLQuery to fetch all observation from instance_task_output where output_key in "+ processed_output_keys+ " : " + sql);
				// make sure ID is increamental for later publishing data to shared pool
				long pooledFolderHighWaterMark = ComputationServerEngine.getInstance().getDataObjectPoolingService().getPoolFolderHighWaterMark();
				Output output;
				if(logger.isDebugEnabled()) t=0;
				while (listIterator.hasNext()) {
					
					Object[] tuple = (Object[])listIterator.next();
					// Row layout is instance_key, task_key, output_key, all read as BigInteger.
					Long instanceKey = ((BigInteger)tuple[0]).longValue();
					
					if(logger.isDebugEnabled()) t2 = System.currentTimeMillis();
					ConcurrentMap<Long, Output> outputsForInstance = mapOfJobFlowInstanceKeyToOutputs.get(instanceKey);
					if ( null == outputsForInstance ) {
						mapOfJobFlowInstanceKeyToOutputs.put(instanceKey, outputsForInstance = new ConcurrentHashMap<Long, Output>());
					}
					
					Long taskKey = ((BigInteger)tuple[1]).longValue();
					Long outputKey = ((BigInteger)tuple[2]).longValue();

					output = mapOfOutputs.get(outputKey);
					// Maps task key to output within the instance; a second link row for the same
					// instance and task overwrites the first.
					outputsForInstance.put(taskKey, output);
					
					// One reference is counted per link row, so an output used by several
					// instances or tasks gets a count for each.
					OutputPool.getInstance().incrementAndGetOutputRefCount(outputKey);
					
					if(logger.isDebugEnabled() ) t += System.currentTimeMillis()-t2;
					String pooledFolderPath = output.getPooledFolder();
					// A null or unparsable pooled folder gives 0 and leaves the mark unchanged.
					long mark = getWaterMarkFromPoolPath(pooledFolderPath);
					if ( mark > pooledFolderHighWaterMark ) {
						pooledFolderHighWaterMark = mark;
					}
				}
				if(logger.isDebugEnabled() )
						logger.debug("Done loading instance_task_output for processed output keys "+ processed_output_keys + 
						" in " + (System.currentTimeMillis() - t1) + "ms, Gemfire access took " + t + "ms."	);
				
				// make sure next id is larger than any existing pool
				ComputationServerEngine.getInstance().getDataObjectPoolingService().setPoolFolderHighWaterMarkIfGreater(pooledFolderHighWaterMark);
			}

			// Both commit and close happen only on success; the catch block below does the same
			// cleanup on failure.
			session.getTransaction().commit();
			session.close();
			
			// Runs after the page is fully indexed, because until then the graph path string was
			// needed to compute the hash that now keys mapOfGraphPathToOutput.
			for(Output output : gpToBeClearedList) {
				/**
				 * Reduce memory footprint by clearing the GraphPath instances, which are now orphans.
				 */
				if(output.getGraphPathHash() != null)
					output.getGraphPath().setGraphPathString(null); // clear
			}
			
			logger.debug("Done loading pooled outputs of page " + page + "from DB in " + (System.currentTimeMillis() - startTime) + "ms.");
			
		} catch ( Exception e ) {
			logger.error(e.getMessage(), e);
			try {
				// Rollback and close are attempted together and any failure there is ignored, so
				// the original exception is the one rethrown.
				session.getTransaction().rollback();
				session.close();
			}
			catch(Exception e1) {
				//ignore
			}
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Reload the maps of Output objects from the storage to the map provided.
	 * 
	 * @param mapOfGraphPathToOutput Map of Output objects to be reloaded; the map should to be empty. Key of the map
	 * is the graph path. 
	 *  
	 * @param mapOfJobFlowInstanceKeyToOutputs Pooled outputs for all the instances.
	 * Key of the map is instance key; value is map. 
	 */
	public void loadOutputs( ConcurrentMap<String,Output> mapOfGraphPathToOutput, 
									ConcurrentMap<Long, ConcurrentMap<Long, Output>> mapOfJobFlowInstanceKeyToOutputs) {
		// Loads output_pool page by page through loadOutputsPage, then logs link rows that point
		// at missing outputs; mapOfOutputs is shared by all pages so later pages can still resolve
		// outputs by key.
		long startTime = System.currentTimeMillis(); 

		logger.info("Loading pooled outputs from DB...");
		
		// This session owns the row count, the paged select query and the consistency check; each
		// page opens a second session of its own.
		Session session = getSessionFactory().openSession();
		Map<Long,Output> mapOfOutputs = new HashMap<Long, Output>();

		/** Paging mechanism:
		 * First find out the size of output_pool, using Hibernate createCriteria instance.
		 * Load the output_pool table in chunks of size 1000(using configurable page size)
		 */
		
		int pageSize = 1000;
		// A non-numeric value makes Integer.parseInt throw NumberFormatException, which is not
		// caught here.
		String value = System.getProperty(PROPERTY_OUTPUT_POOL_PAGE_SIZE);
		if ( !StringUtils.isEmpty(value)) {
			pageSize = Integer.parseInt(value);
			if(pageSize <= 0) {
				logger.warn("Page size can not be set to <= 0, So default page size 1000 will be used");
				pageSize = 1000;
			}
		}
		logger.debug("Output SQLQuery Page size: " + pageSize);

		// Counts rows through a Criteria row-count projection on the Output entity.
		long count = ((Number) session.createCriteria(Output.class).setProjection(Projections.rowCount()).uniqueResult()).longValue();
		logger.debug("Total row count of output_pool table: " + count);

		// count/pageSize is integer division, so Math.ceil receives an already whole number: 2500
		// rows with pageSize 1000 give 2, and 2000 rows also give 2.
		int lastPageNumber = (int) Math.ceil(count/pageSize);

		// Ordering by output_key gives every page a stable position, so offset paging neither
		// skips nor repeats rows.
		String sql2 = "select {o.*} from output_pool o order by o.output_key asc";

		// The same query object is reused for every page; loadOutputsPage only changes its
		// first-result and max-results values.
		Query selectQuery = session.createSQLQuery(sql2).addEntity("o", Output.class );
		
		int page = 1;

		// Runs lastPageNumber + 1 pages, which covers the remainder lost by the division: 2500
		// rows run pages 1 to 3, 2000 rows also run 3 pages with the last one empty, and 0 rows
		// run one empty page.
		while( page <= ( lastPageNumber + 1 ) ) {
			
			loadOutputsPage(selectQuery, page, pageSize, mapOfOutputs, mapOfGraphPathToOutput, mapOfJobFlowInstanceKeyToOutputs);
			
			page++;
		}
		
		/**
		 * This check is used to check whether any of the output key in table instance_task_output is not present in output_pool. 
		 */
		
		long t1 = System.currentTimeMillis();
		// Finds link rows whose output_key has no output_pool row; these are only reported,
		// nothing is deleted here.
		String sql = "select i.task_key, i.output_key from instance_task_output i where not exists " + 
				"(select o.output_key from output_pool o where i.output_key = o.output_key)";
		
		logger.trace("CS0035874:SQL Query execution start: " + sql);
		List<Object> notInPoolList = session.createSQLQuery(sql).list();
			
		if(!notInPoolList.isEmpty()) {
			
			Iterator listIterator = notInPoolList.iterator();
			
			while (listIterator.hasNext()) {
				
				Object[] tuple = (Object[])listIterator.next();
				
				// Columns arrive as task_key then output_key, both as BigInteger.
				Long taskKey = ((BigInteger)tuple[0]).longValue();				
				Long outputKey = ((BigInteger)tuple[1]).longValue();

				logger.error("CS0035874:Unexpected null output is referenced by flow instance task (task key:" 
						+ taskKey  + ", output_key: " + outputKey 
						+ ") for Data Object Pooling. This is likely caused by inconsistency between table OUTPUT_POOL and INSTANCE_TASK_OUTPUT.");

			}			
		}
		else {
			logger.trace("CS0035874:No Unexpected null output is referenced by flow instance task.");
		}		
		logger.trace("CS0035874:Total time taken by SQL Query execution start: " + (System.currentTimeMillis() - t1) + "ms.");
		
		session.close();
		
		logger.info("Done loading pooled outputs from DB in " + (System.currentTimeMillis() - startTime) + "ms.");
	}
	
	/**
	 * Removes all output and input links of the instance in one transaction; the pooled inputs and
	 * outputs themselves stay in their pool tables.
	 */
	public void deleteTaskInputOutputReferenceForFlowInstance(JobFlowInstance instance) {
		Session session = getSessionFactory().getCurrentSession();
		try {
			session.beginTransaction();
			session.createSQLQuery("delete from instance_task_output where instance_key = :value")
				.setBigInteger("value", BigInteger.valueOf(instance.getKey())).executeUpdate();
			session.createSQLQuery("delete from instance_input where instance_key = :value")
			.setBigInteger("value", BigInteger.valueOf(instance.getKey())).executeUpdate();
			session.getTransaction().commit();
		}
		catch ( Exception e ) {
			logger.error(e.getMessage(), e);
			session.getTransaction().rollback();
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Removes only the output links of the instance, leaving its input links in instance_input.
	 */
	public void deleteTaskOutputReferenceForFlowInstance(JobFlowInstance instance) {
		Session session = getSessionFactory().getCurrentSession();
		try {
			session.beginTransaction();
			session.createSQLQuery("delete from instance_task_output where instance_key = :value")
				.setBigInteger("value", BigInteger.valueOf(instance.getKey())).executeUpdate();
			session.getTransaction().commit();
		}
		catch ( Exception e ) {
			logger.error(e.getMessage(), e);
			session.getTransaction().rollback();
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Deletes the given inputs and their instance links in one transaction, using a literal IN
	 * list built from the keys.
	 */
	public void deleteInputs( Set<Input> inputsToDelete ) {
		Session session = getSessionFactory().getCurrentSession();
		try {
			session.beginTransaction();
			
			//build an in list
			StringBuffer sb = new StringBuffer("(");
			// Example: keys 5 and 12 build "(5,12," and the trim gives "(5,12)". An empty set
			// leaves "(" and produces the text "()".
			for ( Input input : inputsToDelete ) {
				sb.append(input.getKey()).append(",");
			}
			// Only trims when at least one key was appended; "(" alone has length 1 and is left as
			// it is.
			if ( sb.length() > 2 ) {
				sb.setLength(sb.length()-1);
			}
			sb.append(")");
			int cnt;
			logger.debug("Deleting Input objects from DB ... " + sb.toString());
			cnt = session.createSQLQuery("delete from input_pool where input_key in " + sb.toString()).executeUpdate();
			logger.debug("Deleted " + cnt + " rows from input_pool table.");
			logger.debug("Deleting instance_input objects from DB ... " + sb.toString());
			// Reuses the same key list, so every instance link to the deleted inputs goes in the
			// same transaction.
			cnt = session.createSQLQuery("delete from instance_input where input_key in " + sb.toString()).executeUpdate();
			logger.debug("Deleted " + cnt + " rows from instance_input table.");

			session.getTransaction().commit();
		}
		catch ( Exception e ) {
			logger.error(e.getMessage(), e);
			session.getTransaction().rollback();
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Deletes the given outputs and the graph path row of each in one transaction;
	 * instance_task_output rows that point at them are not touched here.
	 */
	public void deleteOutputs( Set<Output> outputsToDelete ) {
		Session session = getSessionFactory().getCurrentSession();

		try {
			session.beginTransaction();
			
			//build an in list
			StringBuffer sb = new StringBuffer("(");
			// Second list collecting each output's graph path key, built in the same loop so both
			// lists cover the same outputs.
			StringBuffer sb2 = new StringBuffer("(");
			Output output;
			for ( Iterator<Output> outputIt = outputsToDelete.iterator(); outputIt.hasNext(); ) {
				output = outputIt.next();
				sb.append(output.getKey()).append(",");
				// Every output must have a graph path here, otherwise getGraphPath().getKey()
				// fails and the whole delete is rolled back.
				sb2.append(output.getGraphPath().getKey()).append(",");
			}
			if ( sb.length() > 2 ) {
				sb.setLength(sb.length()-1);
			}
			if ( sb2.length() > 2 ) {
				sb2.setLength(sb2.length()-1);
			}
			sb.append(")");
			sb2.append(")");
			
			int cnt;
			logger.debug("Deleting Output objects from DB ... " + sb.toString());
			cnt = session.createSQLQuery("delete from output_pool where output_key in " + sb.toString()).executeUpdate();
			logger.debug("Deleted " + cnt + " rows from output_pool table.");
			logger.debug("Deleting grapth_path from DB ... " + sb2.toString());
			cnt = session.createSQLQuery("delete from graph_path where graph_path_key in " + sb2.toString()).executeUpdate();
			logger.debug("Deleted " + cnt + " rows from graph_path table.");

			session.getTransaction().commit();
		}
		catch ( Exception e ) {
			logger.error(e.getMessage(), e);
			session.getTransaction().rollback();
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Reload the map of DataPath from the storage to the map provided.
	 * 
	 * @param map of DataPathes to be reloaded; the map should to be empty. Key of the map
	 * is the path; value is the key of the data path entry. 
	 */
	public void loadDataPathesMap(ConcurrentMap<String, Long> map) {
		// Adds each stored path with its key to the map; existing entries are never replaced, and
		// when two rows share a path the first one returned wins.
		logger.info("Loading data_path from DB...");
			
		String sql = "select {dp.*} from data_path dp ";
		List<DataPath> results = null;
		Session session = getSessionFactory().getCurrentSession();
		session.setFlushMode(FlushMode.COMMIT);
		
		try {
			session.beginTransaction();
			results = session.createSQLQuery(sql).addEntity("dp", DataPath.class).list();

			for ( DataPath dataPath : results ) {
				
				Long dpKey = map.get(dataPath.getPath());
				if ( null == dpKey ) {
					map.put(dataPath.getPath(), dataPath.getKey());
				} else {
					logger.debug("Loading data_path from DB found that the path " + dataPath.getPath() + " was already in the global cache.");
				}
			}
			session.getTransaction().commit();
			logger.info("Done loading data_path from DB...");
		}
		catch ( Exception e ) {
			logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Reload the map of DataPathes to map from DB.
	 */
	public void reLoadDataPathesMap(Region<String, Long> map) {
        // The Geode region is itself a ConcurrentMap, so it can be filled by loadDataPathesMap;
        // its distributed lock keeps other members from reloading it at the same time.
        Lock lock = map.getRegionDistributedLock();
        
        // try to lock it
        lock.lock();
        
        // Clearing and reloading happen under the lock, and the finally block releases it even
        // when the load throws.
        try {
        	// clear it up
        	map.clear();
        	
        	// load data information
    		loadDataPathesMap(map);
		}
        finally
        {
        	// unlock
        	lock.unlock();
        }
	}
	
	/**
	 * When pooled folders are removed, clean up corresponding data
	 * from related tables in the database, such as system_option_map.
	 * 
	 * @param removedPoolFolders List of pooled folders removed.
	 */
	public void cleanupDBOnRemovedPoolFolders(List<String> removedPoolFolders) {
		Session session = getSessionFactory().getCurrentSession();
		session.setFlushMode(FlushMode.COMMIT);
		try {
			Transaction transaction = session.beginTransaction();
			
			// Suffix of the single file path stored per pool folder; with "/" as
			// FileAccess.separator, folder "/p/_42" gives "/p/_42/_1.sas7bdat".
			String sufix = new StringBuilder().append(FileAccess.separator).append("_1").append('.').append("sas7bdat").toString();
			// A set, so a folder listed twice is bound only once.
			Set<String> paths = new HashSet<String>();
			for ( String folder : removedPoolFolders ) {
				paths.add(folder + sufix);
			}
			// Only rows whose path matches one of these file paths exactly are removed.
			String sql = "delete from system_option_map where path in (:paths)";
			NativeQuery query = session.createSQLQuery(sql);
			query.setParameterList("paths", paths);
			query.executeUpdate();
			
			transaction.commit();
		}
		catch ( Exception e ) {
			logger.error(e.getMessage(), e);
			session.getTransaction().rollback();
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Database clean code for Live DB; removes unreferenced rows of the
	 * input and output pool tables.
	 */
	public void removeUnreferencedInputOutput() {
		Session session = getSessionFactory().getCurrentSession();
		session.setFlushMode(FlushMode.COMMIT);
		
		try {
			// All the deletes below share one transaction, so if one of them fails every earlier
			// delete is rolled back too.
			Transaction transaction = session.beginTransaction();
			
			/*
			 * remove from instance_input where instance is not valid anymore
			 */
			String sql = "delete from instance_input where instance_key in " +
					"(select instance_input.instance_key from instance_input " +
					"	left join jobflow_instance on  instance_input.instance_key = jobflow_instance.instance_key " +
					"	where jobflow_instance.instance_key is null " +
					")";
			// Step 1 drops input links whose instance no longer exists in jobflow_instance; this
			// must run before step 2 so the inputs they held become unreferenced in the same pass.
			NativeQuery query = session.createSQLQuery(sql);
			int removed = query.executeUpdate();
			logger.info("Removed " + removed + " rows of unreferenced rows from instance_input table.");
			
			/*
			 * remove from input_pool where input is not referenced in instance_input
			 */
			
			sql = "delete from input_pool where input_key in " + 
						  "(select input_pool.input_key from input_pool " +
						  "	left join instance_input on input_pool.input_key = instance_input.input_key " +
						  "	where instance_input.input_key is null " +
						  ")";
			// Step 2 drops inputs with no remaining instance link.
			query = session.createSQLQuery(sql);
			removed = query.executeUpdate();
			logger.info("Removed " + removed + " rows of unreferenced rows from input_pool table.");

			
			/*
			 * remove from instance_input where input is not in input_pool
			 */
			
			sql = "delete from instance_input where input_key in " +
						  "(select instance_input.input_key from input_pool " +
						  "	right join instance_input on  input_pool.input_key = instance_input.input_key " +
						  "	where input_pool.input_key is null " +
						  ")";
			// Step 3 drops input links whose input key is missing from input_pool, using a right
			// join from input_pool.
			query = session.createSQLQuery(sql);
			removed = query.executeUpdate();
			logger.info("Removed " + removed + " rows of unreferenced rows from instance_input table.");

		   /*
		    * remove unreferenced outputs
		    */
           sql = "delete from instance_task_output where instance_key in (" + 
			    	"select tmp2.instance_key from " +
			    	"	(select instance_key from jobflow_instance where process_key = -1) tmp " + 
			    	"	right join " + 
			    	"	(select distinct instance_key from instance_task_output) tmp2 on tmp.instance_key = tmp2.instance_key " + 
			    	"	where tmp.instance_key is null and tmp2.instance_key is not null " + 
			    ")";
			// Keeps only link rows of instances that exist in jobflow_instance with process_key
			// -1; rows of any other instance, or of one that no longer exists, are deleted.
			query = session.createSQLQuery(sql);
			removed = query.executeUpdate();
			logger.info("Removed " + removed + " rows of unreferenced rows from instance_task_ouput table.");
			
			// Outputs left without any link after the previous delete are removed, which is why
			// that delete runs first.
			sql = "delete from output_pool where output_key in " +
				    	"(select output_pool.output_key from output_pool " +
					    "	left join instance_task_output on  output_pool.output_key = instance_task_output.output_key " +
					    "	where instance_task_output.output_key is null " +
					    ")";
			query = session.createSQLQuery(sql);
			removed = query.executeUpdate();
			logger.info("Removed " + removed + " rows of unreferenced rows from ouput_pool table.");
			
			// Removes link rows whose output key has no output_pool row.
			sql = "delete from instance_task_output where output_key in " +
				    	"(select instance_task_output.output_key from output_pool " +
					    "	right join instance_task_output on  output_pool.output_key = instance_task_output.output_key " +
					    "	where output_pool.output_key is null " +
					    ")";
			query = session.createSQLQuery(sql);
			removed = query.executeUpdate();
			logger.info("Removed " + removed + " rows of unreferenced rows from instance_task_ouput table.");

			/*
			 * Removed unreferenced grapth_path
			 */
			sql = "delete from graph_path where graph_path_key in " + 
					    "(select graph_path.graph_path_key from output_pool " +
					    " right join graph_path on  output_pool.graph_path_key = graph_path.graph_path_key " +
					    " where output_pool.graph_path_key is null " +
					    ")";
			// Runs after the output deletes so graph paths of just-removed outputs are also
			// dropped.
			query = session.createSQLQuery(sql);
			removed = query.executeUpdate();
			logger.info("Removed " + removed + " rows of unreferenced rows from graph_path table.");
	
			transaction.commit();
		}
		catch ( Exception e ) {
			logger.error("Caught exception when removing unreferenced input/output from DB.", e);
			session.getTransaction().rollback();
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Remove system_option_map records that do not have related input pool.
	 */
	public void removeUnreferencedSystemOption() {
		Session session = getSessionFactory().getCurrentSession();
		session.setFlushMode(FlushMode.COMMIT);
		
		try {
			Transaction transaction = session.beginTransaction();
			/**
			 * Concat input_pool.pooled_folder with /, validate this concated string with system_option_map.path
			 */
			
			String sql = "delete from system_option_map where obj_key not in "
			               + " (select distinct system_option_map.obj_key from system_option_map, input_pool  "
	                       +  " where pooled_folder is not null and system_option_map.path like concat(pooled_folder, '/%'))";

			// Keeps a row only if its path starts with some input's pooled_folder followed by '/':
			// with pooled_folder "/p/_7", "/p/_7/_1.sas7bdat" stays. When no input has a pooled
			// folder the subquery is empty and every row is deleted.
			NativeQuery query = session.createSQLQuery(sql);
			int removed = query.executeUpdate();
			transaction.commit();
			logger.info("Removed " + removed + " rows of unreferenced system_option_map from DB.");
		}
		catch ( Exception e ) {
			logger.error("Caught exception when removing unreferenced system_option_map from DB.", e);
			session.getTransaction().rollback();
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Remove data_path records that are not referenced by the input or output pools.
	 */
	public void removeUnreferencedDatapath() {
		Session session = getSessionFactory().getCurrentSession();
		session.setFlushMode(FlushMode.COMMIT);
		
		try {
			Transaction transaction = session.beginTransaction();
			/**
			 * Kept are paths under a pool folder of an output or an input,
			 * and paths used directly by an input.
			 */
			String sql = "delete from data_path where data_path.data_path in " + 
							 " (select data_path.data_path from data_path " + 
							 "   left join " + 
							 "  (select data_path.data_path from " + 
							 "      (select data_path, substr(data_path, 1, length(data_path) - position('/' in reverse(data_path))) as folder from data_path where position('/pool/' in data_path)>0) as data_path, " + 
							 "      output_pool " + 
							 "      where output_pool.pooled_folder = data_path.folder " + 
							 "   union " + 
						     "    select data_path from data_path, input_pool " + 
				             "	 where data_path.data_path = input_pool.path " + 
	                         "    union " + 
	                         "    select data_path.data_path from " + 
	                         "      (select data_path, substr(data_path, 1, length(data_path) - position('/' in reverse(data_path))) as folder from data_path where position('/pool/' in data_path)>0) as data_path, " + 
	                         "       input_pool " + 
	                         "       where input_pool.pooled_folder = data_path.folder " + 
							 "  ) ref " + 
						     "  on data_path.data_path = ref.data_path where ref.data_path is null)";

			// The folder of a path is everything before its last '/': "/a/pool/_7/_1.sas7bdat" has
			// length 22 and its last '/' is 12th from the end, giving "/a/pool/_7". Only paths
			// containing "/pool/" are checked against pooled folders, so other paths survive only
			// when an input's path equals them exactly.
			NativeQuery query = session.createSQLQuery(sql);
			int removed = query.executeUpdate();
			transaction.commit();
			logger.info("Removed " + removed + " rows of unreferenced data_path from DB.");
		}
		catch ( Exception e ) {
			logger.error("Caught exception when removing unreferenced data_path from DB.", e);
			session.getTransaction().rollback();
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Removes duplicates through a HashSet, so the output order is not the list order; each item
	 * becomes quote + item + suffix + quote. Example: ["a","b","a"] with quote ' and suffix ".x"
	 * gives "'a.x','b.x'" in either order; an empty list gives "".
	 */
	public static String toCommaSeparatedString( List<String> stringList, char quote, String sufix) {
		Set<String> set = new HashSet<String>();
		set.addAll(stringList);
		char separator = ',';
		StringBuffer sb = new StringBuffer();
		for ( String s : set ) {
			sb.append(quote).append(s).append(sufix).append(quote).append(separator);
		}
		if ( sb.length() > 0 )  {
			sb.setLength(sb.length() - 1);
		}
		return sb.toString();
	}
	
	/**
	 * Live ETL uses. Save updated time stamps for the dataset.
	 * 
	 * @param changedInputKeyList
	 * @param changedInputTimestampList
	 */
	public void saveInputTimeStampTaskOutOfDateStatus( ArrayList<Long> changedInputKeyList, ArrayList<Long> changedInputTimestampList ) {
		Session session = getSessionFactory().getCurrentSession();
		session.setFlushMode(FlushMode.COMMIT);
		
		logger.debug("Saving time stamps of uploaded input in Live ETL.");
		Transaction transaction = null;
		try {		
			transaction = session.beginTransaction();
			
			//updating existing records
			String sql = "update input_pool set time_stamp=:newtimestamp where input_key=:input_key";
			// One update query re-bound for each pair of list entries; the two lists are matched
			// by index.
			NativeQuery query = session.createSQLQuery(sql);
			
			// The timestamp list must be at least as long as the key list; a shorter one throws
			// IndexOutOfBoundsException and rolls back every update made so far.
			for ( int i=0; i<changedInputKeyList.size(); i++ ) {
				query.setLong("input_key", changedInputKeyList.get(i).longValue())
						.setLong("newtimestamp", changedInputTimestampList.get(i).longValue())
						.executeUpdate();
			}
			
			//all committed together
			transaction.commit();
		} catch ( Exception e ) {
			logger.error("Caught exception when saving time stamps of uploaded inputs in Live ETL.", e);
			if(transaction != null)
				transaction.rollback();
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Raise the pool folder high water mark to cover the paths in system_option_map.
	 */
	public void updatePoolHighwatermarkBySystemOptionMap() {
		Session session = getSessionFactory().getCurrentSession();
		
		try {
			session.beginTransaction();			
			
			// Paths from system_option_map are scanned with getWaterMarkFromPoolPath, which reads
			// only the last path segment; a path ending in a file such as "_1.sas7bdat" therefore
			// yields that file's number.
			String sql = "select path from system_option_map";
			Iterator listIterator = session.createSQLQuery(sql).list().iterator();

			long pooledFolderHighWaterMark = ComputationServerEngine.getInstance().getDataObjectPoolingService().getPoolFolderHighWaterMark();
			while ( listIterator.hasNext() ) {
				String pooledFolderPath = (String)listIterator.next();
				long mark = getWaterMarkFromPoolPath(pooledFolderPath);
				if ( mark > pooledFolderHighWaterMark ) {
					pooledFolderHighWaterMark = mark;
				}
			}
			
			// The mark is handed to the pooling service only after a successful commit, and only
			// raises the stored value if greater.
			session.getTransaction().commit();
			ComputationServerEngine.getInstance().getDataObjectPoolingService().setPoolFolderHighWaterMarkIfGreater(pooledFolderHighWaterMark);
		}
		catch ( Exception e ) {
			logger.error(e.getMessage(), e);
			session.getTransaction().rollback();
			throw new RuntimeException(e);
		}		
	}
	
	/**
	 * Save the federated area id of the java task to the database.
	 */
	public void saveFaIdOnJavaTaskToDB( JavaTask theTask,  String newId) {
		logger.debug("Saving federated id '" + newId + "' to task ID='" + theTask.getId() +"' ('"+ theTask.getName() +"').");
		// Uses the thread-local session, which getCurrentSession clears before returning it.
		Session session = getCurrentSession();
		Transaction transaction = null;
		try {		
			transaction = session.beginTransaction();			
			//updating existing records
			String sql = "UPDATE JOBFLOW_TASK SET FEDERATED_AREA_ID=:fa_id WHERE TASK_KEY=:task_key AND PROCESS_KEY=:process_key";
			// The task row is matched on both task key and process key, so the same task key under
			// another process is not changed.
			NativeQuery query = session.createSQLQuery(sql);
			logger.debug("PSQL: " + sql);
			query.setString("fa_id", newId)
				.setLong("task_key", theTask.getKey())
				.setLong("process_key", theTask.getProcessKey())
				.executeUpdate();
			transaction.commit();
		} catch ( Exception e ) {
			logger.error("Caught exception when federated id for java task.", e);
			if(transaction != null)
				transaction.rollback();
			throw new RuntimeException(e);
		}
	}
		
	/**
	 * Return task object from given instance and task key, use getAllTasks that works for both live instance and recovered instance;
	 */
	public static JobFlowTask getTaskByKey(long instanceKey, long taskKey) {
		// Searches every task of the instance, not just the active ones; null entries are skipped
		// and the scan does not stop at a match, so if keys repeated the last match would win. Any
		// exception, including one from looking up the instance, is logged and null is returned.
		JobFlowTask task = null; 
		try {
			JobFlowInstance inst = ComputationServerEngine.getInstance().getJobFlowService().getJobFlowInstance(instanceKey);
			List<JobFlowTask> list = inst.getAllTasks();
			for(JobFlowTask item : list) {
				if(item != null) {
					if(item.getKey() == taskKey) {
						task = item;
					}
				}
			}
			if(task == null) {
				logger.error("Cannot find task " + taskKey + " in " + inst);
			}
		} catch ( Exception e ) {
			logger.error("Caught exception when search task, instance key: " + instanceKey + ", task key: " + taskKey, e);
		}
		return task;
	}
	
}
