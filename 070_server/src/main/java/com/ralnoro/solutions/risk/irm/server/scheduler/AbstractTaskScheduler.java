package com.ralnoro.solutions.risk.irm.server.scheduler;

import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.taskexec.ScheduledTaskExecutionStatusInterface;
import com.ralnoro.solutions.risk.irm.server.taskexec.TaskSchedulerInterface;
import com.ralnoro.solutions.risk.irm.server.utils.ServerLocaleHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Abstract implementation of both task scheduler interface and 
 * task execution status interface. 
 * 
 * It provides functionalities to maintain available slots in servers under management.
 * 
 *
 */
public abstract class AbstractTaskScheduler implements TaskSchedulerInterface, ScheduledTaskExecutionStatusInterface {
    
	private Logger logger = LogManager.getLogger(AbstractTaskScheduler.class);
    
	/**
	 * If this system property is set and non-blank, only the matching host is scheduled; see
	 * includeServer.
	 */
	public final static String USE_ONLY_HOST_PROP="com.ralnoro.solutions.risk.irm.server.taskexec.roundrobin.useonlyhost";

	/**
	 * One semaphore per server index, whose permits are that server's free cores.
	 * staticComputeSlots keeps the configured core count so removeServer can subtract it from
	 * totalCore.
	 */
	private final ConcurrentHashMap<Integer, Semaphore> availableComputeSlots = 
			new ConcurrentHashMap<Integer, Semaphore>();
 
	private final ConcurrentHashMap<Integer, AtomicInteger> staticComputeSlots = 
	        new ConcurrentHashMap<Integer, AtomicInteger>();
    
	private final AtomicInteger totalCore = new AtomicInteger(0);
	
	private Random randomNumberGenerator;
	
	public AbstractTaskScheduler() {
		// Seeded from the clock. It is used only to pick a random slot in getShuffledOffer.
		randomNumberGenerator = new Random(System.currentTimeMillis());
	}
	
	/**
	 * Checks if scheduler is configured to only use one host for distribution of work
	 * @param hostname the host name
	 * @return true if host should be included
	 */
	protected boolean includeServer(final String hostname){
		boolean out = true;
		String s = System.getProperty(USE_ONLY_HOST_PROP);
		if(s != null && s.trim().length()>0){
			String lowerHostname = hostname.toLowerCase();
			String lowerPropname = s.toLowerCase();
			// A host is kept if it equals the property ignoring case, or if it is a prefix of the
			// property. For example, a host "node1" matches the property "node1.example". The
			// property is re-read on every call.
			if(!s.equalsIgnoreCase(hostname) && !lowerPropname.startsWith(lowerHostname)){
				logger.debug("Excluding host '"+hostname+"' from scheduling algorithm.");
				out=false;
			}
		}
		return out;
	}
	/**
	 * Try to get one compute offer from the specified location
	 * Will not be blocked. Return false if fail
	 *  
	 * @param serverIdxIn
	 * @return
	 */
	protected boolean tryTakeOffer(Integer serverIdxIn) {
		// Returns false for a null index or an unknown server, so callers cannot tell these apart
		// from a server that is busy.
		if (null == serverIdxIn) {
			return false;
		}
		Semaphore sem = availableComputeSlots.get(serverIdxIn);
		
		if (null == sem) {
			//Location not in cache. 
			return false;
		}
		else {
			return sem.tryAcquire();
		}
	}
	
	/**
	 * Take one compute offer from the specified location
	 * Will be blocked if the available compute slot from the specified location is zero
	 * 
	 * @param serverIdxIn
	 * @return true by default if valid cache index provided, else false
	 */
	protected boolean takeOffer(Integer serverIdxIn) {
		if (null == serverIdxIn) {
			return false;
		}
		Semaphore sem = availableComputeSlots.get(serverIdxIn);
		
		if (null == sem) {
			//Location not in cache. 
			return false;
		}
		else {
			// Blocks until a permit is free. If removeServer releases the waiters, this still
			// returns true for a server that has been removed.
			sem.acquireUninterruptibly();
			return true;
		}	
	}
	
	/**
	 * Returns one compute offer to the specified location
	 * @param serverIdxIn
	 * @return true if success. false if failed to return offer to the specified location
	 */
	protected boolean releaseOffer(Integer serverIdxIn) {
		if (null == serverIdxIn) {
			return false;
		}
		Semaphore sem = availableComputeSlots.get(serverIdxIn);
		
		if (null == sem) {
			//Location not in cache. 
			return false;
		}
		else {
			// Adds a permit without any upper bound, so an extra release raises the server's
			// capacity above its core count.
			sem.release();
			return true;
		}
	}
	
	/**
	 * Get a shuffled compute offer. If there is no compute offer available,
	 * return null
	 * 
	 * @return
	 */
	protected Integer getShuffledOffer() {
		// Each server appears once per free permit, so the random pick is weighted by free cores.
		// For example, A with 3 free and B with 1 free gives A a 3-in-4 chance. The counts are
		// only a snapshot, so the chosen slot may already be gone.
		ArrayList<Integer> slots = new ArrayList<Integer>();
	
		Iterator<Map.Entry<Integer, Semaphore>> iterator = availableComputeSlots.entrySet().iterator();
		
		while (iterator.hasNext()) {
			Map.Entry<Integer, Semaphore> entry = iterator.next();
			for (int i = 0; i < entry.getValue().availablePermits(); i++) {
				slots.add(entry.getKey());
			}
		}
		
		if (slots.size() == 0) {
			return null;
		}
		else {
			return slots.get(this.randomNumberGenerator.nextInt(slots.size()));
		}
	}
	
	/**
	 * Get the workspace server with most available compute slot and least queue length
	 * To find least busy server, a two steps approach is taken:
	 *     First, the most powerful server (most available compute slot) will be chosen;
	 *     Second, if all servers are fully occupied, the server with least waiting queue 
	 *             length will be chosen.
	 * @param isAllowedWaiting: if set to false, the function return null if all servers are
	 *                          fully occupied.
	 * @return server index of the least busy server
	 */
	protected Integer getLeastBusyServer(boolean isAllowedWaiting) {
		return getLeastBusyServer(availableComputeSlots, isAllowedWaiting);
	}
	
	/**
	 * A helper function to get the least busy server from a subset of all possible workspace servers.
	 * The function is primarily used to select the least busy server from the preferred servers for a single task.
	 * 
	 * @param mapFromLocationIndexToSemaphore all possible workspace servers in a map from server index to 
	 *        Java concurrent semaphore object representing compute slot of each workspace server.
	 * @param isAllowedWaiting: if set to false, the function return null if all servers are
	 *                          fully occupied.
	 * @return server index of the least busy server
	 */
	protected Integer getLeastBusyServer(Map<Integer, Semaphore> mapFromLocationIndexToSemaphore, boolean isAllowedWaiting) {
	    Integer serverIndex = null;
		// With an empty map, serverIndex stays null and the method returns null even when waiting
		// is allowed.
		int mostComputeSlot = Integer.MIN_VALUE;
		int currentComputeSlot;
		//Step 1 -- Choose server that has most available compute slot.
		for(Map.Entry<Integer, Semaphore> entry: mapFromLocationIndexToSemaphore.entrySet()) {
		    currentComputeSlot = entry.getValue().availablePermits();
		    if(currentComputeSlot > mostComputeSlot) {
                serverIndex = entry.getKey();
                mostComputeSlot = currentComputeSlot;
		    }		    
		}
		
		// Ties keep the first entry found in the map's iteration order.
		if(mostComputeSlot > 0) {  //at least one server has available compute slot. success.
		    return serverIndex;
		}
		
		//No workspace server has available compute slot.
		if(!isAllowedWaiting) {
		    return null;
		}
		
		//Step 2 -- Choose server that has the shortest waiting queue.
		int fewestWaitingQueueLength = Integer.MAX_VALUE;
		int currentSemaphoreWaitingQueueLength;
        for(Map.Entry<Integer, Semaphore> entry: mapFromLocationIndexToSemaphore.entrySet()) {
            currentSemaphoreWaitingQueueLength = entry.getValue().getQueueLength();
            if(currentSemaphoreWaitingQueueLength < fewestWaitingQueueLength) {
                serverIndex = entry.getKey();
                fewestWaitingQueueLength = currentSemaphoreWaitingQueueLength;
            }
        }
		return serverIndex;    
	}
	
	/**
	 * Under non-grid case, there is only one server in the server under management.
	 * The function is used to get the server index of that single server. 
	 * @return
	 */
	protected Integer getOfferInNonGridCase() {
		// In the non-grid case this returns whichever entry comes first, even when more than one
		// server is registered, after logging an error.
		int numWorkSpaceServer = availableComputeSlots.size();
		if (numWorkSpaceServer > 1) {
			logger.error("Multiple workspace servers are registered in the grid. " +
					"Invalid call on getOfferInNonGridCase to retrieve sever location.");
		}
		Iterator<Map.Entry<Integer,Semaphore>> iterator = availableComputeSlots.entrySet().iterator();
		if (iterator.hasNext()) {
			Map.Entry<Integer, Semaphore> entry = iterator.next();
			return entry.getKey();
		}
		else {
			return null;
		}
	}
	
	/**
	 * Return the server index that the chosen work is going to be assigned. A shuffled offer is
	 * randomly chosen first. If all servers are fully occupied, the least busy server will be chosen.
	 * A server is least busy if it has the fewest waiting queue length.
	 * @return
	 */
	protected int takeBestOfferForTask() {
		// Loops until a permit is won. A failed tryTakeOffer means another thread took the sampled
		// slot, so the sample is drawn again. The fallback blocks on the least busy server. If no
		// server is registered, locationIndex is null and unboxing it throws a
		// NullPointerException.
		for (;;) {
			Integer locationIndex = getShuffledOffer();
			if (null == locationIndex) {
				//All servers are fully occupied. Choose the least busy one.
				locationIndex = this.getLeastBusyServer(true);
				takeOffer(locationIndex);
				return locationIndex;
			}
			else if (tryTakeOffer(locationIndex)) {
				//The shuffled server is available and the associated Semaphore is successfully acquired. Succeed.
				return locationIndex;
			}
			//Otherwise the shuffled offer was taken in the meantime; try again.
		}
	}
	/**
	 * Try to retrieve rank value from the JobFlowTask's task properties
	 * @param jobFlowTask
	 * @return
	 */
	protected Integer getJobFlowTaskRank(JobFlowTask jobFlowTask) {
		// The "rank" property must parse as an int. A missing value gives null silently; an
		// invalid value gives null with a warning.
		Object obj = jobFlowTask.getTaskProperty("rank");
		String rankStrg = "";
		Integer rank = null;
		
		if (obj != null) {
			rankStrg = obj.toString();
		try {
			rank = new Integer(Integer.parseInt(rankStrg));
			} catch (NumberFormatException e) {
			    rank = null;  //Rank is not a valid integer.
			    String msg = ServerLocaleHelper.getFormattedMessage("irm.server.warn.invalidRankForSchedule.fmt.txt",
						new Object[] { rankStrg, jobFlowTask.getId(), jobFlowTask.getName() });
			    logger.warn(msg,e);
			}
		}
		return rank;
	}
	
	/**
	 * Return a subset of available computational units from user input collection of location indexes.
	 * 
	 * For location indexes in collectionOfLocationIndex that does not have associated active workspace server,
	 * such locations will not be returned in the output subset.
	 * @param collectionOfLocationIndex
	 * @return
	 */
	protected Map<Integer, Semaphore> getSubsetOfAvailableComputeSlot(Collection<Integer> collectionOfLocationIndex) {
	    Map<Integer, Semaphore> _mapFromServerToSemaphore = new HashMap<Integer, Semaphore>();
	    Semaphore _sem;
	    // Indexes with no registered server are dropped, so the result may be empty.
	    for(Integer _locationIndex: collectionOfLocationIndex) {
            _sem = availableComputeSlots.get(_locationIndex);
            if(_sem != null) {
                _mapFromServerToSemaphore.put(_locationIndex, _sem);
            }
        }
	    return _mapFromServerToSemaphore;
	}
	
	/**
	 * Return the current number of logical servers available in the server under management.
	 * When the returned value is greater than 1, it means the server under management will be
	 * treated as a grid.
	 */
	@Override
	public int getMaximumNumberOfServers() {
		return availableComputeSlots.size();
	}
	
	/*
	 * Return the total number of cores of all the active logical workspace servers.
	 */
	@Override
	 public int getTotalNumberOfCores() {
        return totalCore.get();
    }
	
    @Override 
    public boolean addServer(int serverIdxIn, int nCoresIn, String hostname) throws IllegalArgumentException {
        // Both the index and the core count must be positive. A host excluded by includeServer
        // returns false before any state changes.
        if (serverIdxIn > 0 && nCoresIn > 0) {
        	if(!this.includeServer(hostname)){
        		return false;
        	}
            // putIfAbsent makes a duplicate index a no-op that returns false, so cores are not
            // counted twice.
            if (null == availableComputeSlots.putIfAbsent(serverIdxIn, new Semaphore(nCoresIn))) {
                staticComputeSlots.putIfAbsent(serverIdxIn, new AtomicInteger(nCoresIn));
                this.totalCore.addAndGet(nCoresIn);
                logger.debug("Added server (" + serverIdxIn + ") with (" + nCoresIn + ")cores");
                return true;
            } else {
                return false;
            }
        } else {  // Throws exception if server index or number of cores is not positive.
            String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidLogicalSeverIndexAddOrRemove.fmt.txt", 
        		new Object[]{new Integer(serverIdxIn)});
            IllegalArgumentException ie = new IllegalArgumentException(msg);
            logger.error(msg, ie);
            throw ie;
        }
    }
    
	/**
	 * Remove a logical workspace server from the server under management. Any
	 * threads waiting on the removed server's compute slots are released.
	 */
	@Override 
	public boolean removeServer(int serverIdxIn) throws IllegalArgumentException {
	    if (serverIdxIn <= 0) { //Input server index must be positive.
	        String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.invalidLogicalSeverIndexAddOrRemove.fmt.txt", 
	        		new Object[]{new Integer(serverIdxIn)});
            IllegalArgumentException ie = new IllegalArgumentException(msg);
            logger.error(msg, ie);
            throw ie;
	    }
		
		// Removing the semaphore first means new lookups miss the server before its waiting
		// threads are woken.
		Semaphore sem = availableComputeSlots.remove(Integer.valueOf(serverIdxIn));
		
		if (null == sem) {
			// Server to be removed not in cache.
			return false;
		}
		else {
			AtomicInteger staticCore = staticComputeSlots.remove(Integer.valueOf(serverIdxIn));
			this.totalCore.addAndGet(staticCore.intValue() * -1);			
			int nPendingThread = sem.getQueueLength(); 
			// Releases exactly enough permits to wake the current waiters, who then proceed as if
			// they had been granted the removed server.
			sem.release(nPendingThread);
			logger.debug("Release (" + serverIdxIn + ") with (" + nPendingThread + ") pending threads.");			
			logger.debug("Removed server (" + serverIdxIn + ")");			
			return true;
		}
	}
	
}
