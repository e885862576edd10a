/*
 * Records stored-process job history when jobs and analysis tasks finish, and lets callers list or
 * delete that history. statusChanged routes a finished job to recordJob and a finished analysis
 * task to updateResults. Both convert timings with SASDateTimeFormat, escape text for macro
 * arguments and pass a named argument map to a recorder program through the inherited execute.
 * Deletion uses the same execute path, while listEntries reads three _RMXJOBH tables over JDBC and
 * nests them into job maps. Job recording, deletion and listing for one user are serialized by
 * locking on the object that getUser() returns.
 */
package com.ralnoro.solutions.risk.rmx.exec;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.data.DataUtil;
import com.ralnoro.risk.common.data.JdbcConnectionFactory;
import com.ralnoro.risk.common.exec.ExecutionStatus;
import com.ralnoro.risk.common.exec.ExecutionStatusListener;
import com.ralnoro.risk.common.exec.StoredProcessJobTask;
import com.ralnoro.risk.common.meta.TaskDescriptor;
import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.risk.common.mva.SubmitUtils;
import com.ralnoro.solutions.risk.iom.ConfigurationBasedWorkspaceSessionFactory;
import com.ralnoro.text.SASDateTimeFormat;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.util.StringUtils;

public class DefaultStoredProcessJobHistory extends MvaBridge implements
		StoredProcessJobHistory, ExecutionStatusListener {

	/**
	 * Names of the programs passed to execute; the deleter serves both removeEntries and
	 * removeAllEntries.
	 */
	private static final String JOB_HISTORY_DELETER = "jobHistoryDeleter";
	private static final String JOB_LEVEL_STATUS_RECORDER = "jobLevelStatusRecorder";
	private static final String RESULT_STATUS_RECORDER = "resultStatusRecorder";

	private Logger log = Logger.getLogger(DefaultStoredProcessJobHistory.class);

	/**
	 * Set through its setter. listEntries uses this factory and the JDBC factory below to open a
	 * workspace and a connection on it, so both must be set before listEntries runs.
	 */
	private ConfigurationBasedWorkspaceSessionFactory _workspaceSessionFactory;
	private JdbcConnectionFactory<IWorkspace> _jdbcConnectionFactory;

	/**
	 * Returns without doing anything unless the status is finished. Sources of any other type are
	 * ignored. Any exception from recording is logged and not thrown, so a failed write never
	 * reaches the object that fired the event.
	 */
	public void statusChanged(Object source, ExecutionStatus status) {

		if (log.isDebugEnabled())
			log.debug("statusChanged event received, status = " + status);

		if (!ExecutionStatus.isFinished(status))
			return;

		try {

			if (source instanceof RmxStoredProcessJob) {

				RmxStoredProcessJob job = (RmxStoredProcessJob) source;
				recordJob(job, job.getExecutionContext(), status);

			} else if (source instanceof AnalysisTask) {

				log.debug("source is analysis task");
				AnalysisTask task = (AnalysisTask) source;

				log.debug("calling updateResults...");
				updateResults(task, task.getJob().getExecutionContext(), status);
				log.debug("back from updateResults()");

			}

		} catch (Exception e) {
			log.error(e, e);
		}

	}

	/**
	 * Writes one result row for a finished analysis task. The entity, user and playpen come from
	 * the parent job's RSK_PLAYPEN, SYSTEM_ID and RSK_USER parameters, not from the job's own
	 * getters.
	 */
	private void updateResults(AnalysisTask task, RiskSession executionContext,
			ExecutionStatus status) throws Exception {

		log.debug("Updating results...");

		RmxStoredProcessJob job = (RmxStoredProcessJob) task.getJob();
		String jobId = job.getId();

		// A descriptor without a name gives an empty TASK_CODE rather than a null argument.
		String taskCode = task.getDescriptor().getName();
		if (taskCode == null)
			taskCode = "";

		String configurationVersionId = job.getConfigurationVersionId();

		long startMillis = task.getStartTime();
		long endMillis = task.getEndTime();
		
		double startValue = 0;
		double endValue = 0;
		
		// A time of zero or less counts as unset and is sent as the SAS missing value '.'. Start
		// and end are checked separately, so a task that never started sends STARTED='.' while
		// ENDED can still carry its end time.
		if (startMillis > 0) {
			startValue = SASDateTimeFormat.javaDateToSASDateTime(task
				.getStartTime());
		}
		if (endMillis > 0) {
			endValue = SASDateTimeFormat.javaDateToSASDateTime(task
					.getEndTime());
		}

		String statusCode = getStatusCode(status);
		
		Map<String, Object> args = new HashMap<String, Object>();

		Map<String, String> jobParms = job.getJobParameters();
		String playpen = jobParms.get("RSK_PLAYPEN");
		String entity = jobParms.get("SYSTEM_ID");
		String user = jobParms.get("RSK_USER");

		args.put("ENTITY", SubmitUtils.escapeForMacroArgument(entity));
		args.put("USER", SubmitUtils.escapeForMacroArgument(user));
		args.put("PLAYPEN", SubmitUtils.escapeForMacroArgument(playpen));
		args.put("JOB_ID", SubmitUtils.escapeForMacroArgument(jobId));
		args.put("TASK_CODE", SubmitUtils.escapeForMacroArgument(taskCode));
		args.put("STARTED", (startValue > 0.0 ? startValue : "."));
		args.put("ENDED", (endValue > 0.0 ? endValue : "."));
		args.put("STATUS", SubmitUtils.escapeForMacroArgument(statusCode));

		// Null and empty both end as an empty string before escaping.
		if (configurationVersionId == null
				|| configurationVersionId.length() == 0)
			configurationVersionId = "";
		args.put("CONFIG_VERSION_ID", SubmitUtils
				.escapeForMacroArgument(configurationVersionId));
		
		// only allow one call to the recorder at a time per playpen
		
		synchronized (playpen) {
			log.debug("Calling resultStatusRecorder..");
			execute(executionContext, RESULT_STATUS_RECORDER, args);
		}
		
		log.debug("Results updated");
	}

	/**
	 * Writes the job row and one nested map per task in a single recorder call. Unlike
	 * updateResults, the end time here is converted only when the start time is positive, and USER
	 * is passed unescaped.
	 */
	private void recordJob(RmxStoredProcessJob job,
			RiskSession executionContext, ExecutionStatus status)
			throws Exception {

		if (log.isDebugEnabled()) {
			log.debug("Recording job history for job " + job
					+ " with status " + status);
		}
		
		// ensure that, for a given user, only one job is recorded at a time

		synchronized (executionContext.getUser()) {
			
			
			
		
			if (log.isDebugEnabled()) {
				log.debug("inside recordJob synchronized block for job "
						+ job + " with status " + status);
			}
		
			String id = job.getId();
			String name = job.getName();
	
			long startMillis = job.getStartTime();
			
			double startValue = 0;
			double endValue = 0;
			
			// For example, a job whose start time is 0 sends '.' for both STARTED and ENDED, even
			// when it has an end time.
			if (startMillis > 0) {
				startValue = SASDateTimeFormat.javaDateToSASDateTime(startMillis);
				endValue = SASDateTimeFormat.javaDateToSASDateTime(job
					.getEndTime());
			}
		
			String statusCode = getStatusCode(status);
		
			String configurationId = job.getConfigurationVersionId();
			String playpenName = job.getPlaypen();
			String application = job.getApplication();
			String entityName = job.getEntity();
		
			Map<String, Object> args = new HashMap<String, Object>();
			args.put("ID", SubmitUtils.escapeForMacroArgument(id));
			args.put("NAME", SubmitUtils.escapeForMacroArgument(name));
			args.put("ENTITY", SubmitUtils.escapeForMacroArgument(entityName));
			args.put("PLAYPEN", SubmitUtils.escapeForMacroArgument(playpenName));
			args.put("STARTED", (startMillis > 0 ? startValue : "."));
			args.put("ENDED", (startMillis > 0 ? endValue : "."));
			args.put("STATUS", SubmitUtils.escapeForMacroArgument(statusCode));
			args.put("USER", job.getUser());
		
			if (configurationId == null || configurationId.length() < 1)
				configurationId = "";
		
			args.put("CONFIG_VERSION_ID", SubmitUtils.escapeForMacroArgument(configurationId));
			args.put("APPLICATION", SubmitUtils.escapeForMacroArgument(application));

			// Each task becomes a map with the lower-case keys name, id, code, started, ended,
			// status and prompt_values. All of these maps are sent together under TASKS.
			List<Map<String, Object>> listOfTaskArgs = new ArrayList<Map<String, Object>>();

			List<StoredProcessJobTask> tasks = job.getTasks();
			for (StoredProcessJobTask task : tasks) {

				Map<String, Object> taskArgs = new HashMap<String, Object>();

				TaskDescriptor descriptor = task.getDescriptor();
				String taskName = descriptor.getLabel();
				String taskId = task.getId();
				String taskCode = descriptor.getName();

				// startMillis, startValue and endValue are reused from the job. When a task never
				// started, its stale values are not sent, because the ternaries below test the
				// task's own startMillis and send '.' instead.
				startMillis = task.getStartTime();
				if (startMillis > 0) {
					startValue = SASDateTimeFormat
							.javaDateToSASDateTime(startMillis);
					endValue = SASDateTimeFormat.javaDateToSASDateTime(task
							.getEndTime());
				}

				if (taskCode == null)
					taskCode = "";

				// Each task reports its own status, not the job-level status that triggered the
				// event.
				statusCode = getStatusCode(task.getStatus());

				taskArgs.put("name", taskName);
				taskArgs.put("id", taskId);
				taskArgs.put("code", taskCode);
				taskArgs.put("started", (startMillis > 0 ? startValue : "."));
				taskArgs.put("ended", (startMillis > 0 ? endValue : "."));
				taskArgs.put("status", statusCode);
				taskArgs.put("prompt_values", task.getParameters());

				listOfTaskArgs.add(taskArgs);
			}

			args.put("TASKS", listOfTaskArgs);

			if (log.isDebugEnabled()) {
				log.debug("calling jobLevelRecorder for job " + job
						+ " with status " + status);
			}
			execute(executionContext, JOB_LEVEL_STATUS_RECORDER, args);
		}
		log.debug("Finished recording job history.");
	}

	/**
	 * Quotes each id as a single-quoted literal, doubling any embedded quotes, and joins them with
	 * commas. For example, ids j1 and o'k become 'j1','o''k', and a null id becomes 'null'. An
	 * empty list sends an empty JOB_IDS string.
	 */
	public void removeEntries(RiskSession session, List<String> jobIds)
			throws Exception {
		
		synchronized(session.getUser()) {
		
			List<String> quotedJobIds = new ArrayList<String>();
			for (String jobId : jobIds) {
				quotedJobIds.add("'" + String.valueOf(jobId).replace("'", "''") + "'");
			}
	
			String commaSeparated = StringUtils.collectionToCommaDelimitedString(quotedJobIds);
	
			Map<String, Object> args = new HashMap<String, Object>();
			args.put("JOB_IDS", commaSeparated);
			execute(session, JOB_HISTORY_DELETER, args);
		}
	}

	/**
	 * Passes no argument map, unlike removeEntries, so the deleter runs without any JOB_IDS value.
	 */
	public void removeAllEntries(RiskSession session) throws Exception {
		synchronized(session.getUser()) {
			execute(session, JOB_HISTORY_DELETER, null);
		}
	}

	/**
	 * Returns the job rows, each with a tasks list of its task maps. Each task carries a
	 * promptValues map built from the ARGS rows whose task_id matches it. All three reads finish
	 * before the connection closes, and the nesting is then done in memory.
	 */
	public List<Map<String, Object>> listEntries(RiskSession session)
			throws Exception {
		
		synchronized(session.getUser()) {
			IWorkspace workspace = _workspaceSessionFactory
			.getWorkspaceSession(session);

			Connection c = _jdbcConnectionFactory.connect(workspace, null);

			List<Map<String, Object>> jobs = null;
			List<Map<String, Object>> tasks = null;
			List<Map<String, Object>> args = null;

			try {
				jobs = DataUtil.readResults(c,
						"SELECT * FROM _RMXJOBH.JOBS", null);
				tasks = DataUtil.readResults(c,
						"SELECT * FROM _RMXJOBH.TASKS", null);
				args = DataUtil.readResults(c,
						"SELECT task_id, name, value FROM _RMXJOBH.ARGS",
						null);
			} finally {
				// The connection and workspace are closed whether or not the reads succeed.
				DataUtil.close(c);
				workspace.Close();
			}
		
			// The id indexes let tasks and args be attached in one pass over each list. A later
			// job with the same id replaces the earlier one only in the index, not in the returned
			// list.
			Map<String, Map<String, Object>> jobsById = new HashMap<String, Map<String, Object>>();
			Map<String, Map<String, Object>> tasksById = new HashMap<String, Map<String, Object>>();
		
			for (Map<String, Object> jobMap : jobs) {
				String jobId = (String) jobMap.get("id");
				jobsById.put(jobId, jobMap);
			
				jobMap.put("tasks", new ArrayList<Map<String, Object>>());
			}
		
			for (Map<String, Object> taskMap : tasks) {
				String jobId = (String) taskMap.get("job_id");
				String taskId = (String) taskMap.get("id");
			
				Map<String, Object> jobMap = jobsById
						.get(jobId);
				// The id column is removed from the task map that callers receive, but it stays as
				// the key in tasksById for matching args.
				taskMap.remove("id");
			
				List<Map<String, Object>> tasksForJob = (List<Map<String, Object>>) jobMap
						.get("tasks");
			
				taskMap.put("promptValues", new HashMap<String, String>());
				tasksForJob.add(taskMap);
			
				tasksById.put(taskId, taskMap);
			}
		
			for (Map<String, Object> argsMap : args) {
				String taskId = (String) argsMap.get("task_id");
				Map<String, Object> taskMap = tasksById.get(taskId);
				// Args whose task_id matches no task are dropped.
				if (taskMap == null)
					continue;
			
				Map<String, Object> promptsMap = (Map<String, Object>) taskMap
						.get("promptValues");
				// If the same task has a name more than once, the last value read is kept.
				promptsMap.put((String) argsMap.get("name"), argsMap.get("value"));
			}
			return jobs;
		}
	}

	public void setWorkspaceSessionFactory(
			ConfigurationBasedWorkspaceSessionFactory factory) {
		_workspaceSessionFactory = factory;
	}

	/**
	 * The enum constant's name is stored as the status code.
	 */
	private String getStatusCode(ExecutionStatus status) {
		return status.name();
	}

	public void setJdbcConnectionFactory(
			JdbcConnectionFactory<IWorkspace> factory) {
		_jdbcConnectionFactory = factory;
	}

}
