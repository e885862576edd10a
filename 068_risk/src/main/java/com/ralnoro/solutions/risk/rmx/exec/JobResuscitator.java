/*
 * Stores running stored-process jobs through named programs and restores them from that store at
 * startup. registerJob writes a job, its tasks and its parameters, then subscribes this object to
 * their status events, which record start times, end times and the final task status. run() polls
 * the lock program until it returns a value, then rebuilds each stored job and hands it to the
 * executor. It then sets _ready so that callers of waitForReady can proceed. Every program call
 * runs under _securedUserSession, which must be set before use.
 */
package com.ralnoro.solutions.risk.rmx.exec;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.config.ConfigurationResolver;
import com.ralnoro.risk.common.exec.ExecutionStatus;
import com.ralnoro.risk.common.exec.ExecutionStatusListener;
import com.ralnoro.risk.common.exec.RiskJob;
import com.ralnoro.risk.common.exec.RiskJobExecutor;
import com.ralnoro.risk.common.exec.StoredProcessJobTask;
import com.ralnoro.risk.common.meta.TaskDescriptor;
import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.services.information.metadata.PathUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class JobResuscitator extends MvaBridge implements JobRegistry,
		ExecutionStatusListener, Runnable {

	private final static String RISK_JOB_RECOVERY_KEY = "risk.job.recovery";

	private final static String JOBS_RETRIEVER = "jobs/retriever";
	private final static String JOB_TASKS_RETRIEVER = "jobs/tasks_retriever";
	private final static String JOB_ARGS_RETRIEVER = "jobs/args_retriever";
	private final static String JOB_REGISTER = "jobs/register";
	private final static String JOB_DEREGISTER = "jobs/deregister";
	private final static String TASK_START_UPDATER = "jobs/task_start_updater";
	private final static String TASK_END_UPDATER = "jobs/task_end_updater";
	private final static String LOCK_OBTAINER = "jobs/lock_obtainer";
	private final static String JOB_UPDATER = "jobs/job_updater";

	/**
	 * Every program call here runs under this session, whichever user owns the job; it is set
	 * through setSecuredRiskSession.
	 */
	private RiskSession _securedUserSession;
	private Logger log = Logger.getLogger(JobResuscitator.class);
	private RiskJobExecutor _riskJobExecutor;
	private RmxStoredProcessJobFactory _jobFactory;
	private ConfigurationResolver _configurationResolver;
	/**
	 * While false, registerJob and deregisterJob do nothing and waitForReady returns true at once.
	 */
	private boolean _enabled = false;
	/**
	 * Set only by obtainLock and never cleared, so a later call skips the polling loop.
	 */
	private boolean _lockObtained;
	/**
	 * Guarded by this object's monitor. run() sets it and notifies after recovery, and init() also
	 * sets it.
	 */
	private boolean _ready;

	public void init() {
		log.debug("initializing...");
		_ready = true;
	}

	/**
	 * Holds the monitor for the whole recovery, so registration, deregistration and the update
	 * methods wait until every stored job has been handed on. A job that fails to restore is
	 * logged and skipped. If the retriever itself fails, the failure is logged and no job is
	 * recovered.
	 */
	private synchronized void recoverJobs() {

		try {

			Map<String, Object> args = new HashMap<String, Object>();

			List<Map<String, Object>> jobs = executeWithTableResult(
					_securedUserSession, JOBS_RETRIEVER, args);

			int size = jobs.size();
			if (size > 0) {
				if (log.isDebugEnabled())
					log.debug(size + " jobs found in queue - restarting...");
				for (Map<String, Object> jobData : jobs) {
					try {
						resuscitateJob(jobData);
					} catch (Exception e) {
						log.error(e, e);
					}
				}
			}

		} catch (Exception e) {
			log.error(e, e);
		}
	}

	/**
	 * Listeners are attached to the job and each task before the restart, so the restarted run's
	 * events still update the stored record. The owning user comes from the stored user column.
	 */
	protected void resuscitateJob(Map<String, Object> jobData)
			throws Exception {

		log.debug("restoring job " + jobData);

		RiskJob job = reconstructJob(jobData);

		String userKey = (String) jobData.get("user");
		job.addStatusListener(this);

		List<StoredProcessJobTask> tasks = ((RmxStoredProcessJob) job)
				.getTasks();
		for (StoredProcessJobTask task : tasks) {
			task.addStatusListener(this);
		}

		_riskJobExecutor.restart(userKey, job);

	}

	/**
	 * The same job row map serves as the argument map for both retrievers. Arg rows with an empty
	 * task_id become job parameters, and the others are grouped by task id. For example, rows ('',
	 * RSK_USER, u1) and ('t1', X, 5) give jobParms {RSK_USER=u1} and args {t1={X=5}}.
	 */
	protected RiskJob reconstructJob(Map<String, Object> job) throws Exception {
		List<Map<String, Object>> tasksData = executeWithTableResult(
				_securedUserSession, JOB_TASKS_RETRIEVER, job);
		List<Map<String, Object>> argsData = executeWithTableResult(
				_securedUserSession, JOB_ARGS_RETRIEVER, job);

		Map<String, Map<String, String>> args = new HashMap<String, Map<String, String>>();
		Map<String, String> jobParms = new HashMap<String, String>();

		for (Map<String, Object> argData : argsData) {
			String taskId = (String) argData.get("task_id");
			String name = (String) argData.get("name");
			String value = (String) argData.get("value");

			Map<String, String> theMap = null;
			if (taskId.length() < 1) {
				theMap = jobParms;
			} else {

				if (args.containsKey(taskId)) {
					theMap = args.get(taskId);
				} else {
					theMap = new HashMap<String, String>();
					args.put(taskId, theMap);
				}

			}

			theMap.put(name, value);
		}

		List<PathUrl> stps = new ArrayList<PathUrl>();
		List<Map<String, String>> taskParameters = new ArrayList<Map<String, String>>();

		Map<String, Map<String, Object>> tasksById = new HashMap<String, Map<String, Object>>();

		// stps and taskParameters are filled in task-row order, so index i in each list describes
		// the same task when both are passed to the factory.
		for (Map<String, Object> taskData : tasksData) {

			String taskId = (String) taskData.get("id");
			tasksById.put(taskId, taskData);

			String path = (String) taskData.get("path");
			PathUrl pathUrl = new PathUrl(path);
			stps.add(pathUrl);

			Map<String, String> taskParms = args.get(taskId);
			if (taskParms == null)
				taskParms = new HashMap<String, String>();

			// Stored timings and status are passed to the job as the reserved parameters TASK_ID,
			// _STARTED, _ENDED and _STATUS. Raw doubles are truncated, so 1712.9 becomes '1712',
			// and null or NaN values are left out.
			taskParms.put("TASK_ID", taskId);

			Double started = (Double) taskData.get("started_raw");
			Double ended = (Double) taskData.get("ended_raw");

			if (started != null && !started.isNaN())
				taskParms.put("_STARTED", Long.toString(started.longValue()));
			if (ended != null && !ended.isNaN())
				taskParms.put("_ENDED", Long.toString(ended.longValue()));

			String status = (String) taskData.get("status");
			// Only a status longer than one character is kept, so an empty or one-character status
			// leaves _STATUS unset.
			if (status != null && status.length() > 1)
				taskParms.put("_STATUS", status);

			taskParameters.add(taskParms);
		}

		RmxStoredProcessJob riskJob = _jobFactory
				.createJob(_securedUserSession, stps, taskParameters, jobParms);

		// The job's own start time is restored the same way, by truncating the raw double to a
		// long.
		if (job.containsKey("started_raw")) {
			Double d = (Double) job.get("started_raw");
			if (d != null && !d.isNaN()) {
				Long started = d.longValue();
				riskJob.setStartTime(started);
			}
		}

		return riskJob;
	}

	public void setSecuredRiskSession(RiskSession session) {
		_securedUserSession = session;
	}

	/**
	 * Task listeners are added while the task maps are built, but the job listener is added only
	 * after the register program succeeds. Any exception is logged and not rethrown, so callers
	 * never see a registration failure.
	 */
	public synchronized void registerJob(String userKey, RiskJob theJob)
			throws Exception {

		if (!_enabled)
			return;

		if (log.isDebugEnabled())
			log.debug("registering job " + theJob);

		Map<String, Object> args = new HashMap<String, Object>();

		RmxStoredProcessJob job = (RmxStoredProcessJob) theJob;

		try {

			String id = job.getId();
			String name = job.getName();
			long startMillis = job.getStartTime();
			double startValue = 0;
			String configurationId = job.getConfigurationVersionId();
			String application = job.getApplication();
			String entityName = job.getEntity();
			String playpenName = job.getPlaypen();

			args.put("USER", userKey);
			args.put("ID", id);
			args.put("NAME", name);
			args.put("ENTITY", entityName);
			args.put("PLAYPEN", playpenName);
			args.put("STARTED", (startMillis > 0 ? startValue : "."));

			if (configurationId == null || configurationId.length() < 1)
				configurationId = "";

			args.put("CONFIG_VERSION_ID", configurationId);
			args.put("APPLICATION", application);

			List<Map<String, Object>> listOfTaskArgs = new ArrayList<Map<String, Object>>();

			List<StoredProcessJobTask> tasks = job.getTasks();
			for (StoredProcessJobTask task : tasks) {

				listOfTaskArgs.add(getTaskArgs(task));
				task.addStatusListener(this);
			}

			args.put("TASKS", listOfTaskArgs);
			// Each task map carries its path. On recovery, reconstructJob reads a path for each
			// task to rebuild the stored-process list.
			args.put("JOB_PARMS", job.getJobParameters());
			execute(_securedUserSession, JOB_REGISTER, args);
			job.addStatusListener(this);
		} catch (Exception e) {
			log.error(e, e);
		}
	}

	/**
	 * A null code becomes an empty string. The name, path and parameters are passed on exactly as
	 * the descriptor and the task return them.
	 */
	private Map<String, Object> getTaskArgs(StoredProcessJobTask task)
			throws Exception {
		Map<String, Object> taskArgs = new HashMap<String, Object>();

		TaskDescriptor descriptor = task.getDescriptor();
		String path = descriptor.getPath();
		String taskName = descriptor.getLabel();
		String taskId = task.getId();
		String taskCode = descriptor.getName();

		if (taskCode == null)
			taskCode = "";

		taskArgs.put("name", taskName);
		taskArgs.put("path", path);
		taskArgs.put("id", taskId);
		taskArgs.put("code", taskCode);

		taskArgs.put("parameters", task.getParameters());
		return taskArgs;
	}

	/**
	 * Does nothing while disabled. Failures are logged and not rethrown.
	 */
	public synchronized void deregisterJob(String jobId) throws Exception {
		if (!_enabled)
			return;

		if (log.isDebugEnabled())
			log.debug("deregistering job " + jobId);

		Map<String, Object> args = new HashMap<String, Object>();
		args.put("ID", jobId);

		try {
			execute(_securedUserSession, JOB_DEREGISTER, args);
		} catch (Exception e) {
			log.error(e, e);
		}
	}

	/**
	 * Removes the listener first, so a job's start time is written once and its later events are
	 * no longer received. The finished branch in statusChanged then matters only for a job that
	 * ends without ever reaching RUNNING.
	 */
	private synchronized void updateJobWithStartTime(RiskJob job)
			throws Exception {
		job.removeStatusListener(this);
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("id", job.getId());
		args.put("started", job.getStartTime());
		execute(_securedUserSession, JOB_UPDATER, args);
	}

	/**
	 * Task start and end times go to separate programs, and only the end update also carries the
	 * status text.
	 */
	private synchronized void updateTaskWithStartTime(StoredProcessJobTask task)
			throws Exception {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("id", task.getId());
		args.put("value", task.getStartTime());
		execute(_securedUserSession, TASK_START_UPDATER, args);
	}

	private synchronized void updateTaskWithEndTime(StoredProcessJobTask task)
			throws Exception {
		Map<String, Object> args = new HashMap<String, Object>();
		args.put("id", task.getId());
		args.put("value", task.getEndTime());
		args.put("status", task.getStatus().toString());
		execute(_securedUserSession, TASK_END_UPDATER, args);
	}

	public void setJobExecutor(RiskJobExecutor executor) {
		_riskJobExecutor = executor;
	}

	public void setJobFactory(RmxStoredProcessJobFactory jobFactory) {
		_jobFactory = jobFactory;
	}

	@Override
	public void statusChanged(Object source, ExecutionStatus status) {
		// Tasks keep this listener until they finish, so each task gets one start update and one
		// end update. If the end update fails, the failure is logged and the listener is still
		// removed.
		if (status == ExecutionStatus.RUNNING) {
			// record the start time as soon as the job or task is running
			try {
				if (source instanceof RiskJob) {
					updateJobWithStartTime((RiskJob) source);
				} else if (source instanceof StoredProcessJobTask) {
					updateTaskWithStartTime((StoredProcessJobTask) source);
				}
			} catch (Exception e) {
				log.error(e, e);
			}

		} else if (ExecutionStatus.isFinished(status)) {
			if (source instanceof RiskJob) {
				((RiskJob) source).removeStatusListener(this);
			} else if (source instanceof StoredProcessJobTask) {

				try {
					updateTaskWithEndTime((StoredProcessJobTask) source);
				} catch (Exception e) {
					log.error(e, e);
				}
				
				((StoredProcessJobTask) source).removeStatusListener(this);
			}
		}
	}

	/**
	 * Tries again every 10 seconds, with no limit on attempts, until the lock program returns a
	 * non-blank value. Errors and interrupts are logged and polling continues. wait releases the
	 * monitor between attempts, so the other synchronized methods can run in the meantime.
	 */
	private synchronized void obtainLock() {
		while (!_lockObtained) {
			try {
				String lockId = (String) executeWithSingleResult(_securedUserSession, LOCK_OBTAINER, null, "value");
				if (lockId != null && lockId.trim().length() > 0) {
					_lockObtained = true;
				}
			} catch (Exception e) {
				log.error(e, e);
			}

			if (_lockObtained) {
				break;
			} else {
				try {
					wait(10000);
				} catch (InterruptedException e) {
					log.error(e, e);
				}
			}
		}
	}

	@Override
	public void run() {
		
		// Recovery starts only once the lock is held.
		obtainLock();
		recoverJobs();
		
		synchronized(this) {
			_ready = true;
			notify();
		}
	}

	/**
	 * timeout limits each single wait, not the total. The loop keeps waiting until _ready is true
	 * and returns early only when interrupted, giving back the current _ready.
	 */
	public synchronized boolean waitForReady(int timeout) {
		
		if(!_enabled) {
			return true;
		}
		
		
		while(!_ready) {
			try {
				wait(timeout);
			} catch (InterruptedException e) {
				log.error(e,e);
				return _ready;
			}
		}
		return _ready;
	}

	public void setConfigurationResolver(ConfigurationResolver resolver) {
		_configurationResolver = resolver;
	}

}
