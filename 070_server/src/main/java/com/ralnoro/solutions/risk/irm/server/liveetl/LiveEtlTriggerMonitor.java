/*
 * Runs a background loop that, once per check interval, agrees across cluster members on which
 * host is the single active LiveETL handler, using entries in a shared cache region guarded by
 * that region's distributed lock. A host that finds no handler writes its host name and a
 * timestamp, then starts a worker thread. The worker collects normalized federated-area root
 * paths, asks FileUtils for new trigger files and passes the affected input-area roots to
 * LiveEtlService, then clears the handler entry. While this host is the handler, each pass
 * refreshes the timestamp; other hosts clear a handler whose timestamp is older than three
 * intervals.
 */
package com.ralnoro.solutions.risk.irm.server.liveetl;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.io.IOUtils;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.pooling.ExecutionCacheLockService;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import org.apache.geode.cache.Region;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LiveEtlTriggerMonitor extends Thread {

	private static final Logger logger = LogManager.getLogger(LiveEtlTriggerMonitor.class);
	private static final String PROPERTY_LIVEETL_CHECK_INTERVAL = "com.ralnoro.solutions.risk.irm.server.liveetl.check.interval";
	
	/**
	 * Default pause between passes in milliseconds (30 000); the constructor may replace it from a
	 * system property, and it also sets the staleness limit.
	 */
	private long interval = 30 * 1000;      // 30 seconds
	
	/**
	 * Age in milliseconds after which another host's handler entry counts as dead. It is three
	 * check intervals, so one late pass does not cause a reset, and it is computed once in the
	 * constructor, so a later setTriggerCheckInterval call does not change it.
	 */
	private long timeoutHandlerHeartbeat;
	private String hostName;
	
	long getTriggerCheckInterval() {
		return this.interval;
	}
	
	void setTriggerCheckInterval(long newInterval) {
		this.interval = newInterval;
	}
	
	
	/**
	 * Shared cluster region holding the current_etl_handler and last_liveetc_handling_timestamp
	 * entries that every member reads and writes.
	 */
	Region liveEtlCacheRegion;
	
	
	public LiveEtlTriggerMonitor() {
		
		String intervalStr;
        try {
            intervalStr = System.getProperty(PROPERTY_LIVEETL_CHECK_INTERVAL);
            // A value Long.valueOf cannot parse, such as "30s", throws NumberFormatException; the
            // catch logs it and the 30 000 default stays.
            if (intervalStr != null) {
                interval = Long.valueOf(intervalStr);
            }
        } catch (Exception e) {
        	logger.error("Failed to load LiveETL trigger checking interval property. Default interval of " + interval + " is used." , e);
        }
		
        // Example: with the default 30 000 ms interval, a handler counts as down after 90 000 ms
        // without a timestamp update.
        timeoutHandlerHeartbeat = interval * 3;
        
        
        try {
			// Failing to resolve the host name aborts construction, because that name is the
			// identity this member writes into the shared handler entry.
			InetAddress addr = InetAddress.getLocalHost();	
			hostName= addr.getHostName();	
		} catch (UnknownHostException ex) {
			String msg = "Failed to resolve the server hostname.";			
			logger.error(msg, ex);
			throw new RuntimeException(msg, ex);			
		}
        
        setName("IRM LiveETL Trigger Monitor");
        liveEtlCacheRegion = ExecutionCacheLockService.getIrmCacheSubRegion("liveetl_handlermap_region");	
	}
	
	
	@Override
	public void run() { 	
		
		// Loops forever. Each pass runs the stale-handler check, then the claim attempt, then the
		// heartbeat. The finally block sleeps one interval even after an exception, so a failing
		// pass is retried later instead of ending the thread.
		while (true) {
			
			try {				
				// Check to see if any LiveETL operation in progress
				Long lastUpdate;
				String currentHandler = (String) liveEtlCacheRegion.get("current_etl_handler");
				
				// Only another host's entry can look stale from here; this host's own entry is
				// kept fresh by the heartbeat at the end of the pass.
				if (currentHandler != null && !hostName.equals(currentHandler)) {
							// there is a current handler and it is not me -> check if it died
					lastUpdate = (Long) liveEtlCacheRegion.get("last_liveetc_handling_timestamp");
					// Example: a timestamp written at t=1 000 000 and a current time of t=1 095
					// 000 give 95 000 ms, above the default 90 000 limit, so a reset is attempted.
					long elapsedMillis = System.currentTimeMillis() - lastUpdate;
					
					if(elapsedMillis > timeoutHandlerHeartbeat) {
							// need to reset the handler
						logger.info("The current LiveETL handler, " + currentHandler + ", appeared to be down without hearbeat for " + elapsedMillis + " millis seconds. " + hostName + " is resetting the handler.");
						// The distributed lock serializes resets across members. The handler is
						// compared again under the lock, so if another member already reset it or
						// a new handler took over, this member does not remove the newer entry.
						Lock lock = liveEtlCacheRegion.getRegionDistributedLock();
						lock.lock();
						try {
							if(currentHandler.equals(LiveEtlService.getInstance().getLiveEtlHandlerMap().get("current_etl_handler"))) {
								// handler is still the same -> no one else reset it yet
								liveEtlCacheRegion.remove("current_etl_handler");
								logger.info("The current LiveETL handler, " + currentHandler + ", appeared to be down without hearbeat for " + elapsedMillis + " millis seconds. " + hostName + " reset the handler.");			
							} else {
								logger.info(hostName + " found that the down LiveETL handler, " + currentHandler + ", must be reset by someone else.");
							}
						} catch(Exception e) {
							logger.error("Caugh exception when " + hostName + " was trying to reset the non-responsive LiveETL handler, " + currentHandler, e);
						} finally {
							lock.unlock();
						}
					}
				}
								
				// currentHandler still holds the value read at the top of the pass, so a handler
				// reset just above is only claimed on the next pass.
				if(currentHandler == null) {
					// no handler -> competing to grab it
					Lock lock = liveEtlCacheRegion.getRegionDistributedLock();
					lock.lock();
					try {
						// Read again under the lock because another member may have claimed the
						// handler between the unlocked read and acquiring the lock; only a member
						// that still sees null writes its name.
						currentHandler = (String) LiveEtlService.getInstance().getLiveEtlHandlerMap().get("current_etl_handler");
						if(currentHandler == null) {
						// I grabbed the handler -> need to do live etl
							liveEtlCacheRegion.put("current_etl_handler", hostName);
							// Writing the timestamp together with the name keeps other members
							// from judging the fresh entry as stale.
							liveEtlCacheRegion.put("last_liveetc_handling_timestamp", System.currentTimeMillis());
							// Setting currentHandler here lets the heartbeat at the end of this
							// same pass run.
							currentHandler = hostName;
							logger.trace(hostName + " added itself as the active LiveETL Monitoring handler.");
							
							// The check runs on its own thread, so this loop keeps sleeping and
							// refreshing the heartbeat during a possibly long LiveETL run. The
							// region lock is released right after start, not held for the run.
							new Thread() {
								@Override
								public void run() {
									try {
										FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();								
										
										Collection<FederatedArea> fas = fileService.getFederatedAreasEx();
										
										Set<String> faRootsToCheck = new HashSet<String>();
										for (FederatedArea curFA : fas) {
											if(curFA == null) {
												continue;
											}
											
											// Normalized paths go into a set, so areas that share
											// a root are checked once.
											String rootPath = IOUtils.normalizePath(curFA.getRootPath());
											logger.debug("Adding FA root path '" + rootPath + "' to the list of paths to check.");
											faRootsToCheck.add(rootPath);
										}
										
										List<String> iaRootsToLoad = new ArrayList<String>();
										// checkLiveEtlTrigger fills iaRootsToLoad and returns
										// whether anything new was found; doLiveEtl is called only
										// in that case.
										boolean isNewTriggerFound = FileUtils.checkLiveEtlTrigger(faRootsToCheck, iaRootsToLoad);
										
										if(isNewTriggerFound) {
											logger.info("LiveEtlTriggerMonitor detected new trigger files in the following Input Areas: " + iaRootsToLoad);
											LiveEtlService.getInstance().doLiveEtl(iaRootsToLoad);
										}
										
										
									} catch (Exception e) {
										logger.error("Caught exception during LiveETL ", e);
									} finally { 
										// The entry is cleared only if it still names this host;
										// if another member reset it as stale in the meantime,
										// removing it would drop that member's claim.
										String handler = (String) liveEtlCacheRegion.get("current_etl_handler");
										if(hostName.equals(handler)) {
											// I am handling it -> need to unset it
											liveEtlCacheRegion.remove("current_etl_handler");
											logger.trace(hostName + " finished LiveETL trigger checking and processing; unset the LiveETL active handler.");
										} else {
											logger.error(hostName + " finished LiveETL trigger checking and processing. However; the currect registered handler is " + handler + ".");
											// LiveETL is done -> you are not the handler -> shouldn't do anything.
										}
									}
									
								}
							}.start();
						}
					} catch(Exception e) {
						logger.error("Caught exception during checking LiveETL handlers.", e);
					} finally {
						lock.unlock();
					}
					
				} 

				// Heartbeat. It runs on every pass while this host holds the handler, including
				// passes where the worker started earlier is still running.
				if(hostName.equals(currentHandler)) {
					// I am handling LiveETL -> update timestamp in the cache
					liveEtlCacheRegion.put("last_liveetc_handling_timestamp", System.currentTimeMillis());
				}
				
				
			} catch (Exception ex) {
				logger.error("Caught exception in checking LiveETL trigger.", ex);
			} finally {
				try {
					Thread.sleep(interval);
				} catch (InterruptedException e) {
					logger.error("Caught InterruptedException when take a break before checking LiveETLTrigger again.", e);
				}
			}
		}

	}

}
