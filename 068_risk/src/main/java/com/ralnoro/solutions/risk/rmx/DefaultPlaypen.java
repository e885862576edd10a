/*
 * DefaultPlaypen is a named workspace that at most one RiskSession holds at a time. open takes
 * that lock, or takes it from another session when forced, records it in the SessionStateManager
 * and listens for the session's destruction. Most later operations first call verifyLock, then
 * send a named request through the inherited execute helpers and shape the rows that come back. A
 * writable Environment is built lazily and cached until reset or close. Shared data marts register
 * this playpen with the entity context on open and remove it on close. For ALM applications, saved
 * changes to time grids, portfolio filters or drivers trigger a mini export.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.analytics.riskhp.mid.HpRiskConnectionManager;
import com.ralnoro.risk.common.NotificationLevel;
import com.ralnoro.risk.common.RiskException;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.RiskSessionListener;
import com.ralnoro.risk.common.meta.MetaDescriptor;
import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.risk.common.mva.SubmitUtils;
import com.ralnoro.risk.dim.api.ifs.objs.RiskDimEnvironmentSummary;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Environment;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.RiskObjectChangeEvent;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Session;
import com.ralnoro.risk.dim.api.ifs.types.RiskDimObjectType;
import com.ralnoro.solutions.risk.rmx.config.FileDescriptor;
import com.ralnoro.solutions.risk.rmx.config.FolderDescriptor;
import com.ralnoro.solutions.risk.rmx.config.ResultDescriptor;
import com.ralnoro.solutions.risk.rmx.config.TableDescriptor;
import com.ralnoro.solutions.risk.rmx.flex.risk.RiskEnvironmentFactory;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * As a RiskSessionListener it closes itself when its holder session is about to be destroyed at
 * application level. As a PropertyChangeListener it watches the environment session for saved
 * object changes.
 */
public class DefaultPlaypen extends MvaBridge  implements Playpen, RiskSessionListener, PropertyChangeListener {

	/**
	 * Argument names put into the args maps that are passed to the named requests.
	 */
	private static final String VALUES_ARG = "VALUES";
	/**
	 * CONFIG_DESCRIPTION, REPORT_JOB, LOAD_TO_RRR and ANALYSIS_JOB are job option names that
	 * getJobOptions leaves out and setJobOptions strips before writing.
	 */
	private static final String CONFIG_DESCRIPTION = "CONFIG_DESCRIPTION";
	private static final String REPORT_JOB = "REPORT_JOB";
    private static final String LOAD_TO_RRR = "LOAD_TO_RRR";
    private static final String ANALYSIS_JOB = "ANALYSIS_JOB";
	/**
	 * Column keys read from the rows that the requests return.
	 */
	private static final String CONFIG_VALUE_KEY = "config_value";
	private static final String CONFIG_NAME_KEY = "config_name";
	private static final String DESC_ARG = "DESC";
	private static final String VALUE_COL = "value";
	private static final String FILE_TYPE = "FILE";
    private static final String TABLE_TYPE = "TABLE";
	private static final String LABEL_KEY = "label";
	private static final String SLASH = "/";
	private static final String TYPE_KEY = "type";
	private static final String NAME_KEY = "name";
	private static final String CODE_KEY = "code";
	private static final String ANALYSIS_NAME_KEY = "analysisName";
	private static final String LAST_SAVED_CONFIG_VERSION_ID = "last_saved_config_version_id";
	private static final String MODIFIED = "modified";
	private static final String COMPONENT_ARG = "COMPONENT";
    private static final String MEMNAME_ARG = "MEMNAME";
	private static final String PATH_ARG = "PATH";
	
	private static final String FORCE_ARG = "FORCE";
    private static final String PLAYPEN_ARG = "PLAYPEN";
	/**
	 * Names of the requests sent through execute; the protected ones are visible to subclasses.
	 */
	protected static final String PLAYPEN_OPENER = "playpen/open";
	private static final String PATH = "path";
	private static final String SUFFIX = "SUFFIX";
	private static final String PLAYPEN = "playpen";
	private static final String APPLICATION = "application";
	private static final String USER_ENTITY_CONTEXT = "UserEntityContext";
	
	protected static final String PLAYPEN_METADATA_RETRIEVER = "playpen/get";
	private static final String JOB_OPTIONS_WRITER = "jobOptionsWriter";
	private static final String DATA_MART_ENRICHMENT_STATUS_CHECKER = "data_mart/getReEnrichmentStatus";
	
	private static final String JOB_PREFS_RETRIEVER = "jobPrefsRetriever";
	private static final String CONFIGURATION_PERSISTER = "configurationPersister";

	private static final String CONFIGURATION_SNAPSHOT_STATE_RETRIEVER = "configurationSnapshotStateRetriever";
	private static final String MAPPING_CHANGES_DELETER = "mappingChangesDeleter";
	private static final String CONFIGURATION_TABLE_RETRIEVER = "configurationTableRetriever";
	private static final String MAPPING_TABLE_RETRIEVER = "mappingTableRetriever";
	private static final String RESULT_LIBRARY_ALLOCATOR = "resultLibraryAllocator";
	private static final String RESULT_LIST_RETRIEVER = "resultListRetriever";
	private static final String RESULT_STATUS_RETRIEVER = "resultStatusRetriever";

	protected static final String PLAYPEN_CLOSER = "playpen/close";

	/**
	 * Taken from the "name" attribute, and the basis of equals and hashCode.
	 */
	private String _name;
	private SessionStateManager _sessionStateManager;
	/**
	 * The lock holder, where null means the playpen is closed. It is written only inside the
	 * synchronized open and close, and it is volatile so the unsynchronized isOpen sees the latest
	 * value.
	 */
	private volatile RiskSession _session;
	private Map<String, Object> _attributes;
	private UserEntityContext _entityContext;
	private List<EventListener<Playpen>> _listeners = new ArrayList<EventListener<Playpen>>();
	private PlaypenTaskRetriever _playpenTaskRetriever;
	private Logger log = Logger.getLogger(DefaultPlaypen.class);
	private RiskEnvironmentFactory _riskEnvironmentFactory;
	/**
	 * Cached writable environment, guarded by both this object's monitor and _envLookupLock.
	 */
	private Environment _writableEnvironment;
	private Object _envLookupLock = new Object();
	/**
	 * Session of the cached environment. It is reused when the environment is rebuilt and
	 * disconnected on close.
	 */
	private Session _rdSession;

	private HpRiskConnectionManager _hpRiskConnectionManager;

	private static final String MINI_EXPORT_TO_HP = "hp/miniExport";

	@Override
	public synchronized RiskSession getLockHolder() {
		return _session;
	}

	/**
	 * Must run before getName, getDataMartType or getApplication are used. The caller's map object
	 * itself is stored, and the context entry is removed from it, so the caller's map loses that
	 * entry too.
	 */
	public void setAttributes(Map<String, Object> attributes){
		_name = (String) attributes.get(NAME_KEY);
		_attributes = attributes;
		if(_attributes.containsKey(USER_ENTITY_CONTEXT)){
			_entityContext = (UserEntityContext) _attributes.get(USER_ENTITY_CONTEXT);
			_attributes.remove(USER_ENTITY_CONTEXT);
		}
	}

	@Override
	public DataMartType getDataMartType() {
		String type = (String) _attributes.get(TYPE_KEY);
		// Only "S", in any case, gives SHARED; any other value, null included, gives PRIVATE.
		return "S".equalsIgnoreCase(type) ? DataMartType.SHARED : DataMartType.PRIVATE;
	}

	@Override
	public String getApplication() {
		return (String) _attributes.get(APPLICATION);
	}

	@Override
	public String getName() {
		return _name;
	}
	
	public String toString(){
		return _name + ": " + _attributes;
	}
	
	/**
	 * Matches equals: playpens with the same name share a hash.
	 */
	public int hashCode(){
		if(_name != null){
			return _name.hashCode();
		}
		return super.hashCode();
	}
	
	/**
	 * Any Playpen with the same name counts as equal, whatever its class. A playpen with no name
	 * equals only itself.
	 */
	public boolean equals(Object o){
	    if (!(o instanceof Playpen)) {
			return false;
		}
	    if(_name == null){
	    	return this == o;
	    }
		return _name.equals(((Playpen)o).getName());
	}

	/**
	 * Throws if no session holds the lock. A null session skips the ownership check, so null only
	 * asserts that the playpen is open. The lock error carries the attributes as extended data.
	 */
	private synchronized void verifyLock(RiskSession session) throws Exception {
		if(_session == null){
			throw new IllegalStateException("rmx.no.playpen.open");
		}
		if(session != null && !_session.equals(session)){
			RmxException e = new RmxException("rmx.playpen.locked.by.other.session");
			e.addExtendedDataItem(PLAYPEN, getAttributes());
			throw e;
		}
	}

	/**
	 * Listeners see CLOSING before any teardown. If the close request throws, the finally block
	 * still releases the lock, but the exception propagates and CLOSED is not fired.
	 */
	public synchronized void close(RiskSession session) throws Exception {
		verifyLock(session);
		fireEvent(new PlaypenEvent(this, "CLOSING"));
		// The cached environment is dropped, so a later getEnvironment builds a new one.
		_writableEnvironment = null;
		if(_rdSession != null){
			// The listener is detached first so this playpen stops getting property changes.
			// Disconnect failures are logged rather than thrown.
			_rdSession.removePropertyChangeListener(this);
			try {
				_rdSession.disconnect();
			} catch (Throwable t) {
				log.error(t, t);
			} finally {
				_rdSession = null;
			}
		}
		if (_session != null) {
			try {
				// The close request runs on the holder's session. Shared-user removal and
				// connection cleanup use the session passed in.
				execute(_session, PLAYPEN_CLOSER, null);
			} finally {
				_sessionStateManager.setPlaypenContext(_session, null);
				if(getDataMartType() == DataMartType.SHARED){
					UserEntityContext uec = SessionUtil.getActiveEntity(session);
					EntityContext context = uec.getContext();
					context.removeDataMartUser(this);
				}
				// Connection cleanup failures are only logged, so the listener removal and lock
				// release below still happen.
				try {
					_hpRiskConnectionManager.destroyAllConnections(session);
				} catch (Throwable t) {
					log.error(t, t);
				}
				_session.removeSessionListener(this);
				_session = null;
			}
		}
		fireEvent(new PlaypenEvent(this, "CLOSED"));
	}

	/**
	 * Builds the folder tree, with one FolderDescriptor per full path held in folders, and creates
	 * missing ancestors recursively. For "/A/b/c" it creates c, then "/A/b" named b, then "/A"
	 * named A; the slash-free remainder is empty, so A goes into rootsFolders. A later "/A/b/d"
	 * reuses b. A path with no slash makes substring(0, -1) throw.
	 */
	protected static FolderDescriptor getFolderForPath(Map<String, FolderDescriptor> folders, List<FolderDescriptor> rootsFolders, String path){
		FolderDescriptor folder =  folders.get(path);
		if(folder == null){
			folder = new FolderDescriptor(path.substring(path.lastIndexOf(SLASH) + 1), path);
			folders.put(path, folder);
			String smallerPath = path.substring(0, path.lastIndexOf(SLASH));
			if(smallerPath.length() > 0){
				FolderDescriptor parentFolder = getFolderForPath(folders, rootsFolders, smallerPath);
				parentFolder.addChild(folder);
			} else {
				rootsFolders.add(folder);
			}
		}
		return folder;
	}
	
	/**
	 * Every call sends a new random four-character SUFFIX argument.
	 */
	public synchronized List<Map<String, Object>> getResultStatus(RiskSession session) throws Exception {
		verifyLock(session);
		Map<String, Object> args = new HashMap<String, Object>();
		args.put(SUFFIX, SubmitUtils.randomString(4));
		return executeWithTableResult(session, RESULT_STATUS_RETRIEVER, args);
	}
	
	@Override
	public synchronized List<FolderDescriptor> getResults(RiskSession session) throws Exception {
		verifyLock(session);
		List<Map<String, Object>> resultData = executeWithTableResult(_session, RESULT_LIST_RETRIEVER, null);
		List<FolderDescriptor> results = new ArrayList<FolderDescriptor>(resultData.size());
		
		List<MetaDescriptor> descriptors = _playpenTaskRetriever.getAnalysisTasks(session, this); 
		Map<String, FolderDescriptor> folders = new HashMap<String, FolderDescriptor>();
		for(Map<String, Object> map : resultData){
			String resultPath = (String) map.get(PATH);
			// Rows with no path, or a path not starting with a slash, are skipped. This also keeps
			// getFolderForPath from getting a path without a slash.
			if(resultPath == null || !resultPath.startsWith(SLASH)){
				continue;
			}
			//remove path leading / (so toplevel folders don't start with blank)
			String codeString = resultPath.substring(1);
			String codeArr[] = codeString.split(SLASH);
			// The code is the upper-cased first path segment, so "/var/run1" gives "VAR". It is
			// matched against the analysis task names below.
			String code = codeArr[0].toUpperCase();
			FolderDescriptor folderDescriptor = getFolderForPath(folders, 
					results, 
					resultPath);
			folderDescriptor.setAttribute(CODE_KEY, code);
			String type = (String) map.get(TYPE_KEY);
			String name = (String) map.get(NAME_KEY);
			String label = (String) map.get(LABEL_KEY);
			ResultDescriptor descriptor = null;
			if(TABLE_TYPE.equals(type)){
				descriptor = new TableDescriptor(name, resultPath, map);
			} else if(FILE_TYPE.equals(type)){
				descriptor = new FileDescriptor(name, resultPath, map);
			}
			if(descriptor != null){
				descriptor.setAttribute(CODE_KEY, code);
				folderDescriptor.addChild(descriptor);
				descriptor.setLabel(label);
				MetaDescriptor taskDescriptor = TaskUtil.findTaskByName(descriptors, code);
				if(taskDescriptor != null){
					String stpName = taskDescriptor.getName();
					descriptor.setAttribute(ANALYSIS_NAME_KEY, stpName);
					folderDescriptor.setAttribute(ANALYSIS_NAME_KEY, stpName);
					// A root folder is labelled with the task's name. A deeper folder keeps its
					// own name as its label.
					if(results.contains(folderDescriptor)){
						folderDescriptor.setLabel(stpName);
					} else{
						folderDescriptor.setLabel(folderDescriptor.getName());
					}
				}
			}
		}
		return results;
	}

	@Override
	public boolean isOpen() {
		return _session != null;
	}
	
	@Override
	public synchronized Map<String, Object> open(RiskSession session, boolean force) throws Exception {
		if(session == _session){
			throw new IllegalStateException("playpen already open");
		}
		boolean isOpen = isOpen();
		if(isOpen && !force){
			RmxException rmxException = new RmxException("rmx.playpen.locked.by.other.session");
			rmxException.addExtendedDataItem(PLAYPEN, getAttributes());
			throw rmxException;
		}
		Playpen currentPlaypen = _sessionStateManager.getPlaypenContext(session);
		// The session's context points here while the lock belongs elsewhere, so the state is
		// inconsistent.
		if(currentPlaypen == this){
			throw new IllegalStateException("Current playpen is the same, but this was not open");
		}
		if(currentPlaypen != null){
			try {
				currentPlaypen.close(session);//Close the currently opened playpen for the session.
			} catch (Exception e) { 
				//the playpen is now owned by another session, so log the message and ignore the error.
				log.debug("playpen could not be closed because it is now owned by another session");
			}
		}
		EntityContext entity = null;
		// A shared mart registers its user before the request. If a RiskException escapes the
		// block below, that registration is undone.
		if(getDataMartType() == DataMartType.SHARED){
			UserEntityContext context = SessionUtil.getActiveEntity(session);
			entity = context.getContext();
			entity.addDataMartUser(this);
		}
		Map<String, Object> args = new HashMap<String, Object>(1);
		args.put(PLAYPEN_ARG, SubmitUtils.escapeForMacroArgument(_name));
		args.put(FORCE_ARG, force ? "Y" : "N");
		try {
		    List<Map<String, Object>> data = null;
		    try {
		        data = executeWithTableResult(session, PLAYPEN_OPENER, args);
		    } catch (Exception e) {
		        throw new RmxException("rmx.playpen.open.failed", e);
		    }
		    // An empty result counts as a failed open.
		    if(data == null || data.size() < 1){
		        throw new RmxException("rmx.playpen.open.failed");
		    }
		    Map<String, Object> result = data.get(0);
		    // The previous holder's listener is removed, so its destruction no longer closes this
		    // playpen.
		    if(_session != null){
		        // A forced open takes the lock from the previous holder, so its state is cleared.
		        if(_sessionStateManager.getPlaypenContext(_session) == this){
		            _sessionStateManager.setPlaypenContext(_session, null);
		        }
		        _session.removeSessionListener(this);
		    }
		    // The lock moves only after the request succeeds, so a failed open leaves the previous
		    // holder in place.
		    _sessionStateManager.setPlaypenContext(session, this);
		    _session = session;
		    session.addSessionListener(this);
		    fireEvent(new PlaypenEvent(this, "OPENED"));
		    return result;
		} catch (RiskException e){
		    if(entity != null){
		        entity.removeDataMartUser(this);
		    }
		    Map<String,Object> extendedData = new HashMap<String, Object>();
		    extendedData.put(PLAYPEN, getName());
		    e.setExtendedData(extendedData);
		    throw e;
		}
	}
	
	public void setSessionStateManager(SessionStateManager manager){
		_sessionStateManager = manager;
	}
	
	/**
	 * Returns the stored map itself.
	 */
	public Map<String,Object> getAttributes() throws Exception {
		return _attributes;
	}

	@Override
	public void sessionDestroyed(RiskSession session) {
	}

	@Override
	public void sessionWillBeDestroyed(RiskSession session, NotificationLevel level) {
		if(level == NotificationLevel.APPLICATION && _session == session){
			try {
				close(session);
			} catch (Exception e) {
				log.error(e, e);
			}
		}
	}
	
	/**
	 * Sends the table's path and member name and returns the first row. No rows means allocation
	 * failed.
	 */
	public Map<String, Object> prepareTableForReading(RiskSession session, com.ralnoro.solutions.risk.rmx.config.TableDescriptor result) throws Exception {
		verifyLock(session);
		Map<String, Object> args = new HashMap<String, Object>();
		args.put(PATH_ARG, result.getPath());
		args.put(MEMNAME_ARG, result.getName());
		List<Map<String,Object>> list = executeWithTableResult(session, RESULT_LIBRARY_ALLOCATOR, args);
		if(list.size() < 1){
			throw new RmxException("rmx.result.library.allocation.failed");
		}
		return list.get(0);
	}
	
	/**
	 * Only tables need preparing; any other descriptor gives null.
	 */
	public Map<String, Object> prepareForReading(RiskSession session, ResultDescriptor result) throws Exception {
		if(result instanceof TableDescriptor){
			return prepareTableForReading(session, (TableDescriptor) result);
		}
		return null;
	}

	/**
	 * Adding the same listener twice has no effect.
	 */
	public synchronized void addPlaypenListener(EventListener<Playpen> listener) {
		if(!_listeners.contains(listener)){
			_listeners.add(listener);
		}
	}
	
	public synchronized void removePlaypenListener(EventListener<Playpen> listener) {
		if(_listeners.contains(listener)){
			_listeners.remove(listener);
		}
	}

	/**
	 * Dispatch works on a copy, so listeners may add or remove listeners during an event. Logging
	 * failures are swallowed, but a listener's exception is not caught: it skips the remaining
	 * listeners and reaches the caller.
	 */
	protected void fireEvent(Event<Playpen> event){
		List<EventListener<Playpen>> listeners = new ArrayList<EventListener<Playpen>>(_listeners);
		Logger log = Logger.getLogger(getClass());
		for(EventListener<Playpen> listener : listeners){
		    try { 
		        log.debug("Starting event " + event.getClass()); 
		        log.debug(event); 
		    } catch (Exception ignored) {}

		    listener.eventOccured(event);

            try { 
                log.debug("Ending event " + event.getClass()); 
                log.debug(event); 
            } catch (Exception ignored) {}
		}
	}

	public UserEntityContext getEntityContext() {
		return _entityContext;
	}

	@Override
	public List<Map<String, Object>> getMappingTables(RiskSession session)throws Exception {
		verifyLock(session);
		return executeWithTableResult(session, MAPPING_TABLE_RETRIEVER, null);
	}

	@Override
	public List<Map<String, Object>> getConfigurationTables(RiskSession session) throws Exception {
		Map<String, Object> args = new HashMap<String, Object>();
		// The application attribute must be set; its upper-cased value is sent as COMPONENT. No
		// lock check is made here.
		args.put(COMPONENT_ARG, getApplication().toUpperCase());
		return executeWithTableResult(session, CONFIGURATION_TABLE_RETRIEVER, args);
	}

	@Override
	public void purgeAllMappingChanges(RiskSession session) throws Exception {
		verifyLock(session);
		execute(session, MAPPING_CHANGES_DELETER, null);
	}

	/**
	 * Dirty as soon as any row's modified count is above zero. Null counts are ignored; for 0,
	 * null, 2 it returns true at the third row.
	 */
	@Override
	public boolean hasDirtyMappingTables(RiskSession session) throws Exception {
		List<Map<String, Object>> mappingTables = getMappingTables(session);
		for(Map<String, Object> table : mappingTables){
			Number isDirty = (Number) table.get(MODIFIED);
			if(isDirty != null && isDirty.intValue() > 0){
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isConfigurationSnapshotSavePending(RiskSession session) throws Exception {
		verifyLock(session);
		// Only the string "1" means a save is pending; any other value, null included, gives
		// false.
		String value = (String) executeWithSingleResult(session, CONFIGURATION_SNAPSHOT_STATE_RETRIEVER, null, VALUE_COL);
		boolean savePending = "1".equals(value);
		if(log.isDebugEnabled()){
			log.debug("snapshot save pending =" + savePending);
		}
		return savePending;
	}
	
	public String saveConfiguration(RiskSession session, String description) throws Exception {
		verifyLock(session);
		Map<String, Object> args = new HashMap<String, Object>();
		// The description is escaped before being sent as DESC. The save fails unless exactly one
		// row returns, and that row's value column is the result.
		args.put(DESC_ARG, SubmitUtils.escapeForMacroArgument(description));
		List<Map<String, Object>> queryResult = executeWithTableResult(session, CONFIGURATION_PERSISTER, args);
		if(queryResult.size() != 1){
			throw new RmxException("rmx.config.save.failed");
		}
		Map<String, Object> map = queryResult.get(0);
		String value = (String) map.get(VALUE_COL);
		return value;
	}
	
	@Override
	public Map<String, String> getJobOptions(RiskSession session) throws Exception {
		verifyLock(session);
		List<Map<String, Object>> queryResult = executeWithTableResult(session, JOB_PREFS_RETRIEVER, null);
		Map<String, String> options = new HashMap<String, String>(queryResult.size()); 
		for(Map<String, Object> resultMap: queryResult){
			String name = (String) resultMap.get(CONFIG_NAME_KEY);
			String value = (String) resultMap.get(CONFIG_VALUE_KEY);
			// Reserved job names are left out; a repeated name keeps the last value.
			if(	
				!ANALYSIS_JOB.equals(name) && 
				!LOAD_TO_RRR.equals(name) && 
				!REPORT_JOB.equals(name) &&
				!CONFIG_DESCRIPTION.equals(name)	
			){
				options.put(name, value);
			}
		}
		return options;
	}
	
	public boolean isReEnrichmentRequired(RiskSession session) throws Exception {
		verifyLock(session);
		String result = (String) executeWithSingleResult(session, DATA_MART_ENRICHMENT_STATUS_CHECKER, null, VALUE_COL);
		return "1".equals(result);
	}
	
	@Override
	public void setJobOptions(RiskSession session, Map<String, String> options) throws Exception {
		verifyLock(session);
		Map<String, Object> args = new HashMap<String, Object>();
		// Works on a copy, so the caller's map is not changed and the reserved names are never
		// written.
		Map<String, String> myOptions = new HashMap<String, String>();
		myOptions.putAll(options);
		myOptions.remove(ANALYSIS_JOB);
		myOptions.remove(REPORT_JOB);
		myOptions.remove(LOAD_TO_RRR);
		myOptions.remove(CONFIG_DESCRIPTION);
		args.put(VALUES_ARG, myOptions);
		execute(session, JOB_OPTIONS_WRITER, args);
	}

	public void setTaskRetriever(PlaypenTaskRetriever retriever){
		_playpenTaskRetriever = retriever;
	}

	/**
	 * No lock check; reads the last_saved_config_version_id column of the metadata row.
	 */
	public String getLastSavedConfigurationId(RiskSession session) throws Exception {
		String value = (String) executeWithSingleResult(session, PLAYPEN_METADATA_RETRIEVER, null, LAST_SAVED_CONFIG_VERSION_ID);
		return value;
	}

	@Override
	public String getEnvironmentName() {
		return _riskEnvironmentFactory.getEnvironmentName(this);
	}

	@Override
	public boolean isEnvironmentWriteOpen() {
		return _writableEnvironment != null;
	}

	@Override
	public synchronized void resetEnvironment(RiskSession session) throws Exception {
		verifyLock(session);
		synchronized(_envLookupLock){
			if(_writableEnvironment != null){
				try {
					_writableEnvironment.close();
				} catch (Exception ignored){
				} 			
				_writableEnvironment = null;
			}
		}
	}

	@Override
	public synchronized Environment getEnvironment(RiskSession session) throws Exception {
		verifyLock(session);
		synchronized(_envLookupLock){
			if(_writableEnvironment == null){
				if(_rdSession == null){
					_rdSession = _riskEnvironmentFactory.getSession(session);
				}
				_writableEnvironment = _riskEnvironmentFactory.newRiskEnvironment(_rdSession, this);
				_rdSession = _writableEnvironment.getSession();
				// Only the ALM application, in any case, listens for environment changes.
				if("ALM".equalsIgnoreCase(getApplication())){
				    _rdSession.addPropertyChangeListener(this);
				}
			} 
		}
		return _writableEnvironment;
	}
	
	@Override
	public synchronized RiskDimEnvironmentSummary getEnvironmentSummary(RiskSession session) throws Exception {
		verifyLock(session);
		if(_writableEnvironment != null){
			return _writableEnvironment.getEnvironmentSummary();
		}
		//get summary actually opens the writable environment, then gets the summary.
		return getEnvironment(session).getEnvironmentSummary();
	}
	
	public void setRiskEnvironmentFactory(RiskEnvironmentFactory factory){
		_riskEnvironmentFactory = factory;
	}

    public void setHpRiskConnectionManager(HpRiskConnectionManager manager) {
        _hpRiskConnectionManager = manager;
    }

    /**
     * Does nothing when closed, and always exports through the holder's session.
     */
    private void doMiniExportToHpRisk() throws Exception {
        if(isOpen()){
            execute(_session, MINI_EXPORT_TO_HP, null);
        }
    }
    
	@Override
	public void propertyChange(PropertyChangeEvent pce) {
		log.debug("Environment changed. " + pce);
		if(!(pce instanceof RiskObjectChangeEvent)){
			return;
		}
		RiskObjectChangeEvent roce = (RiskObjectChangeEvent) pce;
		if(!roce.wasEnvSavedOnChange()){
			return;
		}
		RiskDimObjectType ot = roce.getObjectType();
		if(ot == null){
			return;
		}
		if(RiskDimObjectType.RISKD_TIME_GRID.equals(ot) ||
			RiskDimObjectType.RISKD_PORTFOLIO_FILTER.equals(ot) ||
			RiskDimObjectType.RISKD_DRIVER.equals(ot)
		){
			long timeStarted = System.currentTimeMillis();
			try {
				log.debug("\n\nRisk Environment changed for object type " + ot.getDescription(_session.getLocale()) + " " + roce.getObjectName() + " invoking mini export ");
				doMiniExportToHpRisk();
				log.debug("Risk Environment changed for object type " + ot.getDescription(_session.getLocale()) + " " + roce.getObjectName() + " completed invoking mini export ");
			} catch (Exception e) {
				log.debug("Mini export failed for object type " + ot.getDescription(_session.getLocale()) + " " + roce.getObjectName() + " invoking mini export ");
				log.error(e, e);
			} finally {
				log.debug("Mini export took=" + (System.currentTimeMillis() - timeStarted) + " ms\n\n");
			}
		}
	}

}
