package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.dim.api.ifs.objs.RiskDimEnvironmentSummary;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Environment;
import com.ralnoro.solutions.risk.rmx.config.FolderDescriptor;
import com.ralnoro.solutions.risk.rmx.config.ResultDescriptor;

import java.util.List;
import java.util.Map;

/**
 * A work area opened in read-only or writable mode. Listeners are told with the string event types
 * below, which the matching PlaypenEvent carries.
 */
public interface Playpen {
	String CLOSING_EVENT = "CLOSING";
	String CLOSED_EVENT = "CLOSED";
	String OPENED_EVENT = "OPENED";

	boolean isOpen();

	void close(RiskSession session) throws Exception;

	/**
	 * Add a listener to the Playpen. This listener will be notified of a
	 * CLOSING_EVENT or a CLOSED_EVENT when the Playpen is closing
	 * or closed respectively.
	 * 
	 * @param listener
	 *            the listener.
	 */
	void addPlaypenListener(EventListener<Playpen> listener);

	/**
	 * Remove the given listener from the Playpen's list of listeners.
	 * 
	 * @param listener
	 *            the listener to be removed.
	 */
	void removePlaypenListener(EventListener<Playpen> listener);

	DataMartType getDataMartType();

	UserEntityContext getEntityContext();

	String getApplication();

	/**
	 * The session that currently holds the lock.
	 */
	RiskSession getLockHolder() throws Exception;

	List<FolderDescriptor> getResults(RiskSession session) throws Exception;

	String getLastSavedConfigurationId(RiskSession session) throws Exception;

	String getName();

	Map<String, Object> getAttributes() throws Exception;

	boolean isReEnrichmentRequired(RiskSession session) throws Exception;

	void setAttributes(Map<String, Object> attributes);

	Map<String, Object> open(RiskSession session, boolean readOnly)
			throws Exception;

	/**
	 * Prepare for reading the status, analysis, report results and output
	 * datasets for an analysis
	 * 
	 */
	Map<String, Object> prepareForReading(RiskSession session,
			ResultDescriptor result) throws Exception;

	List<Map<String, Object>> getMappingTables(RiskSession session)
			throws Exception;

	void purgeAllMappingChanges(RiskSession session) throws Exception;

	boolean hasDirtyMappingTables(RiskSession session) throws Exception;

	/**
	 * True when a configuration snapshot has not been saved yet.
	 */
	boolean isConfigurationSnapshotSavePending(RiskSession session)
			throws Exception;

	List<Map<String, Object>> getConfigurationTables(RiskSession session)
			throws Exception;

	String saveConfiguration(RiskSession session, String label)
			throws Exception;

	Map<String, String> getJobOptions(RiskSession session) throws Exception;

	void setJobOptions(RiskSession session, Map<String, String> options)
			throws Exception;

	List<Map<String, Object>> getResultStatus(RiskSession session)
			throws Exception;

	String getEnvironmentName();

	Environment getEnvironment(RiskSession session) throws Exception;

	RiskDimEnvironmentSummary getEnvironmentSummary(RiskSession session)
			throws Exception;

	void resetEnvironment(RiskSession session) throws Exception;

	boolean isEnvironmentWriteOpen();
}
