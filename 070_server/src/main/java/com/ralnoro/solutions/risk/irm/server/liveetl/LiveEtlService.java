/*
 * Runs live ETL, which moves new files from each input area into its federated area and marks the
 * affected job flow instances out of date. doLiveEtl raises a shared in-progress flag and hands
 * each input-area root to doLiveEtlForOneIA. For each root, that method cancels and locks every
 * affected instance, updates its pooling status and marks it OUT_OF_DATE. It then copies the
 * files, notifies subscribers and refreshes input timestamps under a second lock. It writes a
 * status file and a logged summary for each input area. When every area finishes, observers get
 * the changed area ids and uploaded file paths. The in-progress flag lives in a cache region, and
 * a trigger monitor started by start() calls back into this singleton.
 */
package com.ralnoro.solutions.risk.irm.server.liveetl;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileService;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowService;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.jobflowexec.JobFlowExecutor;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.pooling.DataObjectPoolingService;
import com.ralnoro.solutions.risk.irm.server.pooling.ExecutionCacheLockService;
import com.ralnoro.solutions.risk.irm.server.pooling.FileAccess;
import com.ralnoro.solutions.risk.irm.server.utils.FederatedContentHelper;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmWebdavServlet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentMap;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Singleton Observable: after a run that completes, each observer receives an Object[] of {Set of
 * federated area ids, Set of file paths}.
 */
public class LiveEtlService extends Observable implements Startup {
	private static final Logger logger = LogManager.getLogger(LiveEtlService.class);
	/**
	 * Static, so it is shared by all instances; start() sets it to true even when it was already
	 * true.
	 */
	private static boolean started = false;
	
	/**
	 * Overwritten on every getLiveEtlHandlerMap call, so it only holds the region returned by the
	 * latest lookup.
	 */
	private ConcurrentMap<String, Object> liveEtlHandlerMap;
	public final static String CURRENT_LIVEETL_HANDLER_KEY = "current_etl_handler";
	public final static String LIVEETL_INPROGRESS_KEY = "liveetl_inprogress";
	public final static String LAST_LIVEETC_HANDLING_TIMESTAMP_KEY = "last_liveetc_handling_timestamp";
	/**
	 * Directory name appended to each federated area root to form its input area root, and
	 * replaced again by getFaRootFromIaRoot.
	 */
	public final static String LIVEETL_INPUT_AREA_NAME = "input_area";
	
	private FederatedContentHelper faHelper;
	private InputStatusMarker inputStatusMarker = null;
	private LiveEtlTriggerMonitor liveEtlMonitor = null;
	
	/**
	 * Delegates to the monitor, which only start() creates; before start() the field is null and
	 * this call fails.
	 */
	public long getTrigerCheckInterval() {
		return liveEtlMonitor.getTriggerCheckInterval();
	}
	
	public void setTrigerCheckInterval(long newInterval) {
		liveEtlMonitor.setTriggerCheckInterval(newInterval);
	}
	
	/**
	 * An absent key reads as false, so a region that has never been written reports no run in
	 * progress.
	 */
	public boolean isLiveETLInProgress() {
		Boolean liveEtlInProgress = (Boolean) getLiveEtlHandlerMap().get(LIVEETL_INPROGRESS_KEY);	
		return liveEtlInProgress == null? false : liveEtlInProgress.booleanValue();
	}
	
	public void setLiveETLInProgress(boolean inProgress) {
		// Kept in the cache region rather than in a field, so anything reading that region sees
		// the flag.
		getLiveEtlHandlerMap().put(LIVEETL_INPROGRESS_KEY, new Boolean(inProgress));
	}
	
	/**
	 * Created lazily on first use from the pooling service's session factory, and reused
	 * afterwards.
	 */
	public InputStatusMarker getInputStatusMarker() {
		if(inputStatusMarker == null) {
			inputStatusMarker = new InputStatusMarker(
					ComputationServerEngine.getInstance().getDataObjectPoolingService().getDataAccessService().getSessionFactory());
		}
		return inputStatusMarker;
	}
	
	public ConcurrentMap<String, Object> getLiveEtlHandlerMap() {
		
		// Looked up again on every call; a null region is logged as fatal and thrown as a
		// RuntimeException, so the flag accessors fail the same way.
		this.liveEtlHandlerMap = ExecutionCacheLockService.getIrmCacheSubRegion("liveetl_handlermap_region");
       
		if(liveEtlHandlerMap == null) {
			String msg = "Failed to access gemfire cache for liveetl_handlermap_region";
        	logger.fatal(msg);
        	throw new RuntimeException(msg);
		}
		return liveEtlHandlerMap;
	}
	
	/**
	 * Private so that instances only come from getInstance().
	 */
	private LiveEtlService(){}
	
	/**
	 * Created and init()-ed once on first use; later calls return the same helper.
	 */
	public FederatedContentHelper getFederatedAreaHelper()
	{
		if(faHelper == null)
		{
			faHelper = new FederatedContentHelper();
			faHelper.init();
		}
		return faHelper;
	}
	
	/**
	 * Derives one input area root per federated area root: "/data/fa1" gives "/data/fa1" +
	 * separator + "input_area", in the helper's order.
	 */
	public List<String> getListOfIARootPaths() {
		
		FederatedContentHelper faHelper = getFederatedAreaHelper();
		
		List<String> faRootPathList = faHelper.getAllFederatedAreaRootPaths();
		
		List<String> iaRootPathList = new ArrayList<String>();
		for(String faRootPath : faRootPathList) {
			String iaRootPath = faRootPath + FileAccess.separator + LIVEETL_INPUT_AREA_NAME;
			iaRootPathList.add(iaRootPath);
		}
		return iaRootPathList;
	}
	
	private static LiveEtlService _theService = null;
	/**
	 * Lazily creates the single instance on first call.
	 */
	public static LiveEtlService getInstance() {
		if(_theService == null) {
			_theService = new LiveEtlService();
		}
		return _theService;
	}

	/**
	 * Only the first call does the setup. It fetches the region, so a missing cache fails here
	 * before the monitor starts, then starts the trigger monitor.
	 */
	public void start() {
		synchronized (this){
			if (!started){
				logger.info("Starting " + LiveEtlService.class + "...");

				getLiveEtlHandlerMap();
				
				startLiveEtlTriggerMonitor();
				
				logger.info("Done starting " + LiveEtlService.class + ".");
			}
			started = true;
		}
	}

	/**
	 * Clears the started flag and logs, so a later start() runs setup again and creates a new
	 * monitor.
	 */
	public void stop() {
		synchronized (this){
			if (started){
				started = false;
				logger.info("Stoping " + LiveEtlService.class + "...");

				logger.info("Done stoping " + LiveEtlService.class + ".");
			}
		}
	}
	
	public boolean isStarted() {
		return started;
	}
	
	private void startLiveEtlTriggerMonitor()
	{
		liveEtlMonitor = new LiveEtlTriggerMonitor();
		logger.info("Starting LiveEtlTriggerMonitor ...");
		liveEtlMonitor.start();
	}
	
	/**
	 * Processes input areas in list order, collecting uploaded file paths and the federated area
	 * id of each. Any exception escaping the loop skips the remaining areas and the observer
	 * notification, but the finally block always clears the in-progress flag.
	 */
	public void doLiveEtl(List<String> iaRootsToLoad) {
		logger.info("LiveETL started. Input Areas: " + iaRootsToLoad);
		
		try {
			setLiveETLInProgress(true);
		
			FileService fSrv = ComputationServerEngine.getInstance().getFileVersionService();
			
			Set<String> changedFaIdSet = new HashSet<String>();
			Set<String> filesUploaded = new HashSet<String>();
			for(String iaRootPath : iaRootsToLoad) {
				filesUploaded.addAll(doLiveEtlForOneIA(iaRootPath));
				
				// A lookup that returns null makes getId() throw, which lands in the catch below.
				FederatedArea fa = fSrv.findFederatedArea(iaRootPath);
				changedFaIdSet.add(fa.getId());
			} 
			
			// Observable.notifyObservers does nothing unless the changed flag is set first.
			setChanged();
			notifyObservers(new Object[] {changedFaIdSet, filesUploaded});
			
		} catch(Throwable t) {
			logger.error("LiveETL failed with the following exception: \n", t); 
		}
		finally
		{
			setLiveETLInProgress(false);
		}
		
		logger.info("LiveETL finished. Input Areas: " + iaRootsToLoad);
	}
	
	/**
	 * Does LiveETL for one Input Area
	 * @param iaRootToLoad
	 * @return file names in Federated Areas associated with the input area.
	 */
	private Set<String> doLiveEtlForOneIA(String iaRootToLoad) {
		
		// Collects the human-readable summary that ends up in the status file and, via the finally
		// block, in the log.
		StringBuffer msgSB = new StringBuffer(
				ServerLocaleHelper.getFormattedMessage("irm.server.info.liveETLSummaryTitle.fmt.txt", iaRootToLoad)).append('\n');
		Set<String> fileSetInFAs = new HashSet<String>();
		
		try {
		try {
			String msg;

			// Clears any status and log files from an earlier run before this one proceeds.
			FileUtils.removeLiveEtlStatusAndLogFiles(iaRootToLoad);	    
			msgSB.append("  ").append(ServerLocaleHelper.getMessage("irm.server.info.liveETLRemoveStatusFile.txt")).append('\n');
			
			//Determine the file set to be uploaded form Input Area to Federated Area
			int fileCnt = FileUtils.getFilePathSetInFA(iaRootToLoad, fileSetInFAs);
			// With zero files, the flow update and copy steps are skipped, but subscriber
			// notification and the empty timestamp loop below still run.
			if(fileCnt == 0) {
				msg = ServerLocaleHelper.getMessage("irm.server.info.liveETLNoFileToCopy.txt");
				logger.info(msg);
				msgSB.append("  ").append(msg).append('\n');
			} else {
				logger.info("LiveETL will upload " + Integer.toString(fileCnt) 
						+ " files from Input Area to Federated Area. The uploaded files: " + fileSetInFAs);
				
				msgSB.append("  ").append(ServerLocaleHelper.getMessage("irm.server.info.liveETLFilesToLoad.txt")).append('\n');
				for(String file : fileSetInFAs) {
					msgSB.append("    ").append(file).append('\n');
				}
			}

			JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
			Set<String> uploadedFileSet = null;      
			// Starts empty so that the timestamp loop after notification does nothing when no
			// files were found.
			Map<Long, Set<String>> outOfDateFlowMap = new HashMap<Long, Set<String>>();
			DataObjectPoolingService poolingSrv = ComputationServerEngine.getInstance().getDataObjectPoolingService();
			
			if(fileCnt > 0) {
			
				// Find out which inputs of Flow Instances are out-of-date, given
				// uploaded file
				uploadedFileSet = new HashSet<String>(fileSetInFAs);
				// Maps each job flow instance key to the names of its inputs made out of date by
				// the uploaded files.
				outOfDateFlowMap = getInputStatusMarker().updateOutOfDateInputStatusDuringLiveEtl(uploadedFileSet);
				msgSB.append("  ").append(ServerLocaleHelper.getMessage("irm.server.info.liveETLFlowOutOfDate.txt")).append('\n')
					.append("    Keys: ").append(outOfDateFlowMap.keySet()).append('\n');

				JobFlowExecutor jobFlowExecutor = jobFlowService.getJobFlowExecutor();
				List<String> flowNames = new ArrayList<String>();
				List<String> taskNames = new ArrayList<String>();
				JobFlowInstance flowInst;

				
				// For each instance: read it, cancel it, lock it, read it again, update pooling,
				// mark it OUT_OF_DATE, then unlock. Missing instances are skipped at either read.
				for (Long instKey : outOfDateFlowMap.keySet()) {
					flowInst = null;
					try {
						flowInst = jobFlowService.getJobFlowInstance(instKey);
					} catch (Exception e) {
						logger.warn(String.format("Caught exception when get job flow instance by key %d. "
									+ "It could be deleted during the LiveETL process.", instKey), e);
					}
					if (flowInst == null) {
						logger.info(String.format("LiveETL skipped processing instance %d " 
									+ " because no instance was found by this key. "
									+ "It could be deleted during the LiveETL process.", instKey));
						continue; // Process the next instance
					}
					//Stop the instance if it is running
					jobFlowExecutor.cancel(flowInst);
					
					logger.debug(String.format("LiveETL locking instance %d before updating pooling infomation ...", instKey));
					// Held until the finally below; the continue inside the try still runs that
					// finally, so a skipped instance is unlocked too.
					jobFlowService.lockJobFlowInstance(instKey);
					flowInst = null;
					try {
						try {
							// Read again after locking, because the instance may have been deleted
							// while waiting for the lock.
							flowInst = jobFlowService.getJobFlowInstance(instKey);
						} catch (Exception e) {
							logger.warn(String.format("Caught exception when get job flow instance by key %d. "
									+ "It could be deleted during the LiveETL process.", instKey), e);
						}
						if (flowInst == null) {
							logger.info(String.format("LiveETL skipped updating the TaskOutputOutOfDateStatus of instance %d " 
									+ " because no instance was found by this key. "
									+ "It could be deleted during the LiveETL process.", instKey));
							continue; // Process the next instance
						}
						
						Set<String> inputNameSet = outOfDateFlowMap.get(instKey);		        		        
						long timeStart = System.currentTimeMillis();
						// Fills flowNames and taskNames, which are reused across iterations and
						// cleared after the summary is written.
						poolingSrv.updateTaskOutputOutOfDateStatus(instKey, inputNameSet, flowNames, taskNames);
						
						// Takes the first flow name, so the pooling call is expected to add at
						// least one. An empty list throws, and the outer catch reports the area as
						// failed.
						msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.liveETLUpdatedPooling.fmt.txt", 
								new String[]{flowNames.get(0), String.valueOf(System.currentTimeMillis()-timeStart)});
						if(logger.isInfoEnabled()) {
							logger.info(msg);
						}
						msgSB.append(msg).append('\n');
						
						// here, write the names of out-of-date inputs
						String[] lines = inputNameSet.toString().split("(?<=\\G.{120})");
						msgSB.append("      ").append(ServerLocaleHelper.getMessage("irm.server.info.liveETLUpdatePoolingInputName.txt"))
								.append(" ").append(lines[0]).append('\n');
						for (int i = 1; i < lines.length; ++i) {
							msgSB.append("        ").append(lines[i]).append('\n');
						}

						// here, write the names of tasks whose outputs are
						// affected
						lines = taskNames.toString().split("(?<=\\G.{120})");
						msgSB.append("      ").append(ServerLocaleHelper.getMessage("irm.server.info.liveETLUpdatePoolingTaskName.txt"))
								.append(" ").append(lines[0]).append('\n');
						for (int i = 1; i < lines.length; ++i) {
							msgSB.append("        ").append(lines[i]).append('\n');
						}

						flowNames.clear(); // Clear those lists for next use
						taskNames.clear();
						
						// Only this one instance key is set to OUT_OF_DATE, while it is still
						// locked.
						jobFlowService.updateJobFlowInstancesStatus(
								new HashSet<Long>(Arrays.asList(instKey)), JobFlowStatus.OUT_OF_DATE,
								new ArrayList<>(), false);
					} finally {
						logger.debug(String.format("LiveETL unlocking instance %d after updating pooling infomation ...", instKey));
						jobFlowService.unlockJobFlowInstance(instKey);
					}
				} // for loop over outOfDateFlowMap
				
				// Now copy the files from the source input area to this flow's
				// federated area.
				msg = ServerLocaleHelper.getMessage("irm.server.info.liveETLCopyData.txt");
				logger.info(msg);
				msgSB.append("  ").append(msg).append('\n');
				List<String> iaRootsToLoadList = new ArrayList<String>();
				iaRootsToLoadList.add(iaRootToLoad);
				// The copy runs only after all affected instances were cancelled and marked. Index
				// 0 is the result for the single root passed, and false becomes a RuntimeException
				// that marks the area as failed.
				boolean[] iaRootsResults = FileUtils.copyDataFromIAsToFAs(iaRootsToLoadList);
				if (!iaRootsResults[0]) {
					msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.liveETLCopyDataError.fmt.txt", iaRootToLoad);
					throw new RuntimeException(msg);
				}
			} //fileCnt > 0
			
			
			msg = ServerLocaleHelper.getMessage("irm.server.info.liveETLUpdateBasedateConfigSet.txt");
			logger.debug(msg);
			msgSB.append("  ").append(msg).append('\n');
			try{
				// Subscribers receive the landing area root derived from the input area root; any
				// failure here is rethrown so that the area is reported as failed.
				ComputationServerEngine.getInstance().getPublisher().notifySubscribers("LANDING_AREA_UPDATED", null, getFaRootFromIaRoot(iaRootToLoad));
				if(IrmWebdavServlet.getInstance() != null) {
					IrmWebdavServlet.getInstance().getLibNamePathSet(true);
				}
			}catch(Exception e)
			{
				msg = ServerLocaleHelper.getMessage("irm.server.error.liveETLUpdateBasedateConfigSetError.txt");
				msgSB.append("  ").append(msg).append('\n');
				logger.error(msg, e);
				throw new RuntimeException(e);
			}
			
			// Second pass over the same keys, after the copy and notification; each instance is
			// locked again and checked for deletion before its input timestamps are updated.
			for (Long instKey : outOfDateFlowMap.keySet()) {
				logger.debug(String.format("LiveETL locking instance %d before updating its inputs' timestamps ...", instKey));
				jobFlowService.lockJobFlowInstance(instKey);
				try{
					JobFlowInstance flowInst = null;
					flowInst = null;
					try {
						flowInst = jobFlowService.getJobFlowInstance(instKey);
					} catch (Exception e) {
						logger.warn(String.format("Caught exception when get job flow instance by key %d. "
								+ "It could be deleted during the LiveETL process.", instKey), e);
					}
					if (flowInst == null) {
						logger.info(String.format("LiveETL skipped updating the inputs' timestamps of instance %d " 
								+ " because no instance was found by this key. "
								+ "It could be deleted during the LiveETL process.", instKey));
						continue; // Process the next instance
					}
					Set<String> inputNameSet = outOfDateFlowMap.get(instKey);
			
					/** Update input objects time stamps *** */
					poolingSrv.updateInputTimestamps(instKey,inputNameSet);
					if(logger.isInfoEnabled()) {
						logger.info("Finished updating the inputs' time stamps after Live ETL. Job flow instance key: " + instKey);
					}
				}finally{
					logger.debug(String.format("LiveETL unlocking instance %d after updating its inputs' timestamps ....", instKey));
					jobFlowService.unlockJobFlowInstance(instKey);
				}
			}
			
			
				
			msg = ServerLocaleHelper.getFormattedMessage("irm.server.info.liveETLSuccess.fmt.txt", iaRootToLoad);
			logger.info(msg);
			msgSB.append("  ").append(msg).append('\n');
			
			try {
				// On the success path, a failure to write the status file is only logged and does
				// not turn the run into a failure.
				writeLiveETLStatusFile(iaRootToLoad, true, msgSB);
			} catch (Exception e) {
				msg = "Caught exception during writing LiveETL status file.";
				logger.error(msg, e);
			}
		} catch (Throwable t) {
			// Failure path: the full stack trace is added to the summary and written to the status
			// file with success set to false.
			String exceptionTrace = ExceptionUtils.getStackTrace(t);

			String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.liveETLFail.fmt.txt", iaRootToLoad);
			logger.error(msg + "\n" + exceptionTrace);
			msgSB.append("  ").append(msg).append(" ").append(exceptionTrace).append('\n');
			writeLiveETLStatusFile(iaRootToLoad, false, msgSB);
		} //catch (Throwable t)
		} catch (Throwable e) {
			// Failures while reporting a failure are not propagated; the summary is still logged below
		}
		finally {
			logger.info("\n" + msgSB.toString());
		}
		
		// Returned whatever the outcome, so doLiveEtl also reports files from an area whose load
		// failed.
		return fileSetInFAs;
	}
	
	/**
	 * Splits the summary on newlines into the status file's lines; StringTokenizer skips empty
	 * tokens, so blank lines are dropped.
	 */
	private void writeLiveETLStatusFile(String iaRootPath, boolean success, StringBuffer msgSB) {
		List<String> msgLines = new ArrayList<String>();
		StringTokenizer st = new StringTokenizer(msgSB.toString(), "\n");
		while(st.hasMoreElements()) {
			msgLines.add((String)st.nextElement());
		}
		FileUtils.writeLiveETLStatusFile(iaRootPath, success, msgLines);
	}
	
	/**
	 * Maps "/data/fa1/input_area" to "/data/fa1/landing_area" by text replacement.
	 */
	private String getFaRootFromIaRoot(String iaRoot) {
		return iaRoot.replace(LIVEETL_INPUT_AREA_NAME, "landing_area");
	}
	
	/**
	 * Only delegates to Observable's notifyObservers.
	 */
	@Override
	public void notifyObservers(Object arg) {
		super.notifyObservers(arg);
	}
}
