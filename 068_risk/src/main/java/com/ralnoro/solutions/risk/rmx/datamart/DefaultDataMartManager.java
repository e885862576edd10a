/*
 * Runs named stored-code requests that create, list, fetch, delete, enrich and update data marts,
 * guarding shared-mart and private-mart changes in different ways. Shared-mart create, delete and
 * update first check the manage capability and then lock the active entity. Delete and update also
 * suspend the job executor and cancel jobs matched by the shared-mart filter, then resume the
 * executor and unlock in nested finally blocks. Private-mart delete, re-enrich and update instead
 * refuse with rmx.jobs.in.queue when any job matches the current-playpen filter.
 */
package com.ralnoro.solutions.risk.rmx.datamart;

import com.ralnoro.risk.common.CapabilityEnforcer;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.exec.RiskJob;
import com.ralnoro.risk.common.exec.RiskJobExecutor;
import com.ralnoro.risk.common.mva.SasCodeExecutor;
import com.ralnoro.risk.common.util.Filter;
import com.ralnoro.solutions.risk.rmx.DataMartType;
import com.ralnoro.solutions.risk.rmx.EntityContext;
import com.ralnoro.solutions.risk.rmx.Playpen;
import com.ralnoro.solutions.risk.rmx.RmxException;
import com.ralnoro.solutions.risk.rmx.SessionStateManager;
import com.ralnoro.solutions.risk.rmx.SessionUtil;
import com.ralnoro.solutions.risk.rmx.TaskUtil;
import com.ralnoro.solutions.risk.rmx.UserEntityContext;
import com.ralnoro.solutions.risk.rmx.exec.RmxStoredProcessJob;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DefaultDataMartManager implements DataMartManager {

	/**
	 * Used only by getDataMart, to fall back to the session's current playpen.
	 */
	private SessionStateManager	   _sessionStateManager;
	private SasCodeExecutor        _sasCodeExecutor;
	/**
	 * Separate executor used only to list the shared data mart; every other request goes through
	 * _sasCodeExecutor.
	 */
	private SasCodeExecutor        _retrieverSasCodeExecutor;
	private CapabilityEnforcer     _capabilityEnforcer;
	/**
	 * Suspended and resumed around shared-mart changes, and queried for matching jobs before
	 * private-mart changes.
	 */
	private RiskJobExecutor        _jobExecutor;

	/** The data mart creator. SWS name: data_mart/create */
	protected static final String DATA_MART_CREATOR = "data_mart/create";
	/** The data mart retriever. SWS name: data_mart/list */
	protected static final String DATA_MART_RETRIEVER = "data_mart/list";
	/** The data mart for playpen retriever. SWS name: data_mart/get */
	protected static final String DATA_MART_FOR_PLAYPEN_RETRIEVER = "data_mart/get"; 
	/** The data mart deleter. SWS name:data_mart/delete */
	protected static final String DATA_MART_DELETER = "data_mart/delete";
	/** The data mart enricher. SWS name:data_mart/enrich */
	protected static final String DATA_MART_ENRICHER = "data_mart/enrich";
	/** The data mart updater. SWS name:data_mart/update */
	protected static final String DATA_MART_UPDATER = "data_mart/update";

	private Logger log = Logger.getLogger(DefaultDataMartManager.class);
	
	/**
	 * Builds the filter of jobs tied to the shared data mart of the session's active entity; that
	 * entity is captured when the filter is built, not on each accept call.
	 */
	private Filter<RiskJob> createSharedDataMartJobFilter(final RiskSession session) {
		
		// this is our entity of concern
		UserEntityContext context = SessionUtil.getActiveEntity(session);
		
		final EntityContext entityOfConcern = context.getContext();
		
		return new Filter<RiskJob>() {
			
			@Override
			public boolean accept(final RiskJob job) {
				if (job instanceof RmxStoredProcessJob) {
					RmxStoredProcessJob stpJob = (RmxStoredProcessJob)job;
					String playpenName = stpJob.getPlaypen();
										
					try {
						// get the playpen
						Playpen playpen = context.getPlaypen(session,playpenName);
						if (playpen==null) {
							// no playpen
							return false;
						}
						// Playpens whose data mart is not shared never match, so their jobs
						// survive the cancel.
						if (playpen.getDataMartType()!=DataMartType.SHARED) {
							return false;
						}
						
						// get the entity
						UserEntityContext entityContext = playpen.getEntityContext();
						if (entityContext == null) {
							return false;
						}
						
						EntityContext entity = entityContext.getContext();
						if (entity == null) {
							return false;
						}
						
						// A job matches only when its playpen's entity equals the captured one, so
						// a shared-mart job in another entity's playpen is left alone.
						if (entity.equals(entityOfConcern)) {
							return true;
						}
						else {
							return false;
						}
					}
					catch (Exception e) {
						log.error(e,e);
						// on an error, take the job for safety
						return true;
					}
				}
				return false;
			}
		};
	}
	
	public Map<String,Object> createSharedDataMart(final com.ralnoro.risk.common.RiskSession session) throws Exception {
		// The capability check comes before the lock, so a caller whose check throws never takes
		// the lock.
		enforce(session, MANAGE_SHARED_DATA_MART_CAPABILITY);
		
		UserEntityContext userEntityContext = SessionUtil.getActiveEntity(session);
		EntityContext entityContext = userEntityContext.getContext();
		try {
			// lock
			entityContext.lock(session);
			
			// The entity lock is held for the whole creation and released in finally, whether
			// creation returns or throws.
			return doSedmCreate(session);
		}
		finally {
			entityContext.unlock(session);
		}		
	}
	
	private void enforce(final com.ralnoro.risk.common.RiskSession session, String capabilityId) throws Exception {
		_capabilityEnforcer.enforce(session, capabilityId);
	}
	
	/**
	 * Deletes the shared data mart if it exists
	 */
	public void deleteSharedDataMart(final com.ralnoro.risk.common.RiskSession session) throws Exception {
		enforce(session, MANAGE_SHARED_DATA_MART_CAPABILITY);

		UserEntityContext userEntityContext = SessionUtil.getActiveEntity(session);
		EntityContext entityContext = userEntityContext.getContext();
		try {
			// The order is lock, suspend, cancel, delete, then resume and unlock in reverse; the
			// inner finally resumes the executor even when cancelling or deleting throws.
			entityContext.lock(session);
			
			// pause the executor
			_jobExecutor.suspend(session);
			try {
				// cancel running jobs related to DM
				_jobExecutor.cancelJobs(createSharedDataMartJobFilter(session),true);
				// S selects the shared data mart; the private path passes P.
				deleteDataMart(session, "S");
			}
			finally {
				_jobExecutor.resume(session);
			}
		}
		finally {
			entityContext.unlock(session);
		}
	}

	/**
	 * Builds the filter of stored-process jobs whose playpen name resolves, through the active
	 * entity, to the session's current playpen; both are captured when the filter is built.
	 */
	private Filter<RiskJob> getPrivateDataMartJobCriteria(
			final RiskSession session) throws Exception {
		final Playpen currentPlaypen = SessionUtil.getPlaypenContext(session);
		final UserEntityContext uec = SessionUtil.getActiveEntity(session);
		return new Filter<RiskJob>() {

			@Override
			public boolean accept(RiskJob o) {
				if (!(o instanceof RmxStoredProcessJob)) {
					return false;
				}
				RmxStoredProcessJob job = (RmxStoredProcessJob) o;
				String playpenName = job.getPlaypen();
				
				if (playpenName!=null) {
					boolean accept = false;
					try {
						// The comparison is by reference, so a match needs getPlaypen to return
						// the very object held as the current playpen; with no current playpen,
						// nothing matches unless the lookup throws.
						accept = currentPlaypen != null
								&& currentPlaypen == uec.getPlaypen(session,
										playpenName);
					} catch (Exception e) {
						log.error(e, e);
						//on an error, we will just take the job for safety
						accept = true;
					}
					return accept;
				}
				return false;
			}

		};
	}
	
	/**
	 * Deletes the private data mart if it exists
	 */
	public void deletePrivateDataMart(final RiskSession session) throws Exception {
		// A matching job blocks the delete before any request is sent.
		if (TaskUtil.hasJobsWithCriteria(session, _jobExecutor, getPrivateDataMartJobCriteria(session))) {
			throw new RmxException("rmx.jobs.in.queue");
		}

		deleteDataMart(session, "P");
	}

	/**
	 * Issues a request to delete the data mart of the given type
	 */
	private void deleteDataMart(com.ralnoro.risk.common.RiskSession session, String type) throws Exception {
		Map<String,Object> args = new HashMap<String, Object>();
		args.put("TYPE", type);
		_sasCodeExecutor.execute(session, DATA_MART_DELETER, args);
	}	
	
	public List<Map<String,Object>> getSharedDataMart(final com.ralnoro.risk.common.RiskSession session) throws Exception {
		// No arguments are passed, and the executor's table result is returned unchanged.
		return _retrieverSasCodeExecutor.executeWithTableResult(session, DATA_MART_RETRIEVER, null);
	}
	
	public void reEnrichPrivateDataMart(final com.ralnoro.risk.common.RiskSession session) throws Exception {
		if (TaskUtil.hasJobsWithCriteria(session, _jobExecutor, getPrivateDataMartJobCriteria(session))) {
			throw new RmxException("rmx.jobs.in.queue");
		}
		reEnrichDataMart(session);
	}	

	public void setSessionStateManager(SessionStateManager manager) {
		this._sessionStateManager = manager;
	}

	public void setSasCodeExecutor(SasCodeExecutor executor) {
		this._sasCodeExecutor = executor;
	}
	
	public void setRetrieverSasCodeExecutor(SasCodeExecutor executor) {
		this._retrieverSasCodeExecutor = executor;
	}
	
	public void setCapabilityEnforcer(CapabilityEnforcer enforcer) {
		this._capabilityEnforcer = enforcer;
	}
	
	public void setJobExecutor(RiskJobExecutor jobExecutor) {
		this._jobExecutor=jobExecutor;
	}
	
    /**
     * Re-enriches the data mart
     * @param session Session to re-enrich for
     */
    private void reEnrichDataMart(com.ralnoro.risk.common.RiskSession session) throws Exception {
        _sasCodeExecutor.execute(session, DATA_MART_ENRICHER, null);
    }

    /**
	 * Updates the private data mart; fails if related jobs are queued.
	 */
	@Override
	public Map<String, Object> updatePrivateDataMart(RiskSession session)
			throws Exception {
		if (TaskUtil.hasJobsWithCriteria(session, _jobExecutor, getPrivateDataMartJobCriteria(session))) {
			throw new RmxException("rmx.jobs.in.queue");
		}

		// Unlike shared-mart creation, the result map is returned without a type entry being
		// added.
		return _sasCodeExecutor.executeWithMapResult(session, DATA_MART_UPDATER, null);
	}

	/**
	 * Creates the {@link DataMartType#SHARED shared} data mart
	 * @return map of data as specified in {@link #createSharedDataMart(com.ralnoro.risk.common.RiskSession)}
	 * @throws Exception if an error occurs
	 */
	private Map<String,Object> doSedmCreate(com.ralnoro.risk.common.RiskSession session) throws Exception {
		try {
			// Any failure here, including one thrown while tagging the result, is logged and
			// replaced by an RmxException with key rmx.datamart.creation.failed; the original
			// exception reaches only the log.
			Map<String,Object> m = _sasCodeExecutor.executeWithMapResult(session, DATA_MART_CREATOR, null);
			// Tags the result as the shared mart, as the interface promises for both create and
			// update.
			m.put("type", "S");
			return m;
		}
		catch (Exception e) {
			log.error(e,e);
			throw new RmxException("rmx.datamart.creation.failed");
		}
	}

	@Override
	public Map<String, Object> updateSharedDataMart(RiskSession session)
			throws Exception {
		enforce(session, MANAGE_SHARED_DATA_MART_CAPABILITY);
		
		UserEntityContext userEntityContext = SessionUtil.getActiveEntity(session);
		EntityContext entityContext = userEntityContext.getContext();
		try {
			entityContext.lock(session);
			try {
				// This follows the same order as delete, except that the mart is recreated while
				// the executor is still suspended and the entity still locked; if deletion throws,
				// no creation is attempted.
				_jobExecutor.suspend(session);
				
				// cancel any running jobs related to the shared data mart
				_jobExecutor.cancelJobs(createSharedDataMartJobFilter(session),false);
				
				deleteDataMart(session, "S");
				return doSedmCreate(session);
			}
			finally {
				_jobExecutor.resume(session);
			}
		}
		finally {
			entityContext.unlock(session);
		}		
	}

	@Override
	public Map<String, Object> getDataMart(RiskSession session, Playpen playpen)
			throws Exception {
		// A null playpen falls back to the session's current one; if that is also null, an
		// IllegalStateException is raised before any request.
		if (playpen == null) {
			playpen = _sessionStateManager.getPlaypenContext(session);
		}
		if(playpen == null){
			throw new IllegalStateException("No active playpen");
		}
		
		Map<String,Object> args = new HashMap<String, Object>();
		// The request identifies the playpen by name only.
		args.put("PLAYPEN", playpen.getName());
		return _sasCodeExecutor.executeWithMapResult(session,
				DATA_MART_FOR_PLAYPEN_RETRIEVER, args);
	}
	

}
