package com.ralnoro.solutions.odcs.util;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentReaderHashMap;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePRateDTO;
import com.ralnoro.solutions.odcs.metadata.ChildParentHelper;
import com.ralnoro.solutions.odcs.metadata.DimensionHelper;
import com.ralnoro.solutions.odcs.metadata.ExchangeRateHelper;
import com.ralnoro.solutions.odcs.metadata.FactsHelper;
import com.ralnoro.solutions.odcs.metadata.MemberHelper;
import com.ralnoro.solutions.odcs.metadata.MemberPropertyValueHelper;
import com.ralnoro.solutions.odcs.metadata.VCubesHelper;
import com.ralnoro.solutions.util.CollectionUtil;

import java.sql.SQLException;
import java.util.Iterator;

/**
 * While an ODCS Engine is active, this class is
 * responsible for maintaining reference to relevant cache entries so that they are
 * persistent.
 */
public class CachePinner {
	static final ODCSLogger logger = new ODCSLogger(CachePinner.class);

	/**
	 * Set and cleared only under the class lock in start() and stop(); add() reads it without the
	 * lock to decide whether to ping at once.
	 */
	static Thread thread;

	// map of pinned vcube ids to their entries
	static final ConcurrentReaderHashMap entries = new ConcurrentReaderHashMap();

	static boolean pinAllVCubes = false;

	/**
	 * One pinned vcube; lastPing is set only after a ping runs to the end without interruption or
	 * a load failure.
	 */
	private static class Entry
	{
		VCubeID vcubeId;
		long lastPing;
	}

	/**
	 * Tells the CachePinner whether all VCubes should be pinned
	 * even if they were not added to the pin list
	 * @param pinAllVCubes true or false
	 */
	public static void setPinAllVCubes(boolean pinAllVCubes)
	{
			CachePinner.pinAllVCubes = pinAllVCubes;
	}

	/**
	 * Adds a new entry to the "pin list".
	 * @param vcubeId the vcube to pin
	 */
	public static void add(VCubeID vcubeId)
	{
		// A vcube already in the map is left as is, so adding it twice does not ping it twice.
		if(entries.get(vcubeId) == null)
		{
			Entry e = new Entry();
			e.vcubeId = vcubeId;
			if(thread != null)
			{
				// Once the pinner runs, a new entry is loaded on the caller's thread before it
				// joins the map, so the caller pays the load time.
				ping(e);
			}
			entries.put(vcubeId, e);
		}
	}

	/**
	 * Removes an entry from the "pin list".
	 * @param id the vcube to unpin
	 */
	public static void remove(VCubeID id)
	{
		entries.remove(id);
	}

	/**
	 * Start the cache-pinner.  This will start a new thread that will
	 * check entries in the entries collection at an interval of ODCSConfig.ODCS_CACHE_TIMEOUT_SECONDS / 2.
	 * The ping() method will run against each entry to be sure it stays in the cache.
	 */
	public static synchronized void start()
	{
		if(thread != null)
		{
			throw new IllegalStateException("already started");
		}
		thread = new Thread("ODCSCachePinner") {
			@Override
			public void run() {
				// With a 600 second timeout this gives 600000 ms, and the thread wakes about every
				// 300000 ms less the time the sweep took.
				long timeoutMillis = ODCSConfig.ODCS_CACHE_TIMEOUT_SECONDS * 1000,
					halfTimeout = timeoutMillis / 2;
				boolean firsttime = true;
				while(!Thread.interrupted())
				{
					long pingTime = sweep(timeoutMillis);
					if(firsttime)
					{
						firsttime = false;
						logger.info("first pin sweep complete");
					}
					long sleepTime = halfTimeout - pingTime;
					// A sweep that took half the timeout or longer starts the next one at once,
					// without sleeping.
					if(sleepTime <= 0)
					{
						continue;
					}
					try
					{
						Thread.sleep(sleepTime);
					}
					catch(InterruptedException e)
					{
						// An interrupt during sleep clears the flag, so the loop must leave here
						// rather than rely on the while test.
						break;
					}
				}
			}};
		// A daemon thread does not keep the JVM alive if stop() is never called.
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * Goes through the entries collection and runs ping on each entry
	 * If thru iterating the entries the sweep comes within 10 seconds of ODCS_CACHE_TIMEOUT_SECONDS
	 * the method will restart
	 *
	 *@param timeoutMillis - milliseconds the ODCS_CACHE_TIMEOUT_SECONDS is set to
	 *@return - amount of time taken to run method
	 */
	static long sweep(long timeoutMillis)
	{
		// Ten seconds of margin, so a long sweep starts over before the earliest entries can
		// expire; a timeout under 10 seconds makes this negative and restarts after every entry.
		long timeOutThreshold = timeoutMillis - 10000;
		long start = System.currentTimeMillis();
		long end = 0;
		//always add all vcube ids if the flag is set
		if(pinAllVCubes)
		{
			// With the flag set the map is rebuilt from the database on every sweep, so ids added
			// by hand that are not vcubes are dropped.
			entries.clear();
			try {
				for(Iterator iter = VCubesHelper.getVCubeIds(null).iterator(); iter.hasNext();)
				{
					add(new VCubeID(((Integer)iter.next()).intValue()));
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		if(entries.size() <= 0)
		{
			return 0;
		}
		//log the vcubes pinned in debug mode
		if( logger.isDebugEnabled() )
		{
			logger.debug("starting pin sweep for vcubeIds: " + CollectionUtil.toString(entries.keySet(), ","));
		}
		//go through the entries to be sure the cache pin runs against them
		for(Iterator iter = entries.values().iterator(); iter.hasNext();)
		{
			Entry entry = (Entry)iter.next();
			ping(entry);
			end = System.currentTimeMillis();
			// Starting over from the first entry means a very slow map may never reach its last
			// entries; end - start then covers only the final pass.
			if(end - start > timeOutThreshold) {
				iter = entries.values().iterator();
				start = end;
				logger.debug("restarting pin sweep because the cache expiration period is nearing");
			}
		}
		logger.debug("pin sweep complete");
		// With no restart this is the whole sweep time; the run loop subtracts it from the half
		// timeout.
		return end - start;
	}

	/**
	 * stops the cache pinner thread
	 *
	 */
	public static synchronized void stop()
	{
		if(thread == null)
		{
			return;
		}
		thread.interrupt();
		try
		{
			// Waits at most one second; the thread is forgotten even if it is still inside a slow
			// load.
			thread.join(1000);
		}
		catch(InterruptedException e)
		{
			//empty
		}
		thread = null;
	}

	/**
	 * Loads/touches the values in the caches
	 *
	 * @param entry a VCube entry
	 */
	private static void ping(Entry entry)
	{
		Thread t = Thread.currentThread();
		// Each step checks the interrupt flag so stop() does not wait for a whole vcube to load.
		if(t.isInterrupted())
		{
			return;
		}
		VCubeDTO vcube = null;
		logger.debug("touching/loading cache entries for vcubeId " + entry.vcubeId);
		try
		{
			vcube = VCubesHelper.getVCubeDTO(entry.vcubeId, null);
		}
		catch(Exception e)
		{
			// A vcube that cannot be loaded, for example one that was deleted, is skipped without
			// updating lastPing.
			return;
		}

		VCubeHierarchyDTO[] hiers = vcube.getHierarchies();
		int i;

		// Hierarchies, dimension members, member properties, facts, rates and exchange rates are
		// touched in this order; each touch swallows its own errors so one bad id does not stop
		// the rest.
		for(i = 0; i < hiers.length; ++i)
		{
			if(t.isInterrupted()) return;

			touchHier(hiers[i].getHierarchyID());
		}


		for(i = 0; i < hiers.length; ++i)
		{
			if(t.isInterrupted()) return;

			touchDimMbrs(hiers[i].getDimensionID());
		}

		for(i = 0; i < hiers.length; ++i)
		{
			if(t.isInterrupted()) return;
			touchDimMPVs(hiers[i].getDimensionID());
		}

		FactSetID[] factSets = vcube.getFactSetIDs();

		for(i = 0; i < factSets.length; ++i)
		{
			if(t.isInterrupted()) return;
			touchFacts(factSets[i]);
		}

		if(t.isInterrupted()) return;
		// The POC fact set may be null; touchFacts returns at once in that case.
		touchFacts(vcube.getPOCFactSet());

		VCubePRateDTO[] prates = vcube.getPRates();

		for(i = 0; i < prates.length; ++i)
		{
			VCubePRateDTO prate = prates[i];

			PRateSetID[] prSets = prate.getRateSets();

			for(int j = 0; j < prSets.length; ++j)
			{
				if(t.isInterrupted()) return;
				touchPRates(prSets[j]);
			}
		}

		VCubeExchangeRateDTO[] exchanges = vcube.getExchangeRates();

		for(i = 0; i < exchanges.length; ++i)
		{
			VCubeExchangeRateDTO exchange = exchanges[i];

			ExchangeRateSetID[] erSets = exchange.getExchangeRateSets();

			for(int j = 0; j < erSets.length; ++j)
			{
				if(t.isInterrupted()) return;
				touchExchangeRates(erSets[j]);
			}
		}

		entry.lastPing = System.currentTimeMillis();
	}

	/**
	 * Touches ExchangeRateHelper.getExchangeRates(int, ...)
	 * 
	 * @param id - exchangeRateSetID
	 */
	private static void touchExchangeRates(ExchangeRateSetID id)
	{
		if(id == null)
		{
			return;
		}
		try
		{
			ExchangeRateHelper.getExchangeRates(id.intValue(), null);
		}
		catch(Exception e)
		{
			//empty
		}
	}

	/**
	 * Touches FactsHelper.getFacts(int)
	 * 
	 * @param id - factsetid
	 */
	private static void touchFacts(FactSetID id)
	{
		if(id == null)
		{
			return;
		}
		try
		{
			FactsHelper.getFacts(id.intValue());
		}
		catch(Exception e)
		{
			//empty
		}
	}

	/**
	 * Touches ChildParentHelper.getRelationships(int, ...)
	 * 
	 * @param id - hierarchyID
	 */
	private static void touchHier(HierarchyID id)
	{
		if(id == null)
		{
			return;
		}
		try
		{
			ChildParentHelper.getRelationships(id.intValue(), null);
		}
		catch(Exception e)
		{
			//empty
		}
	}

	/**
	 * Touches MemberHelper.getMembers(DimensionID, ...)
	 * 
	 * @param id - dimension id
	 */
	private static void touchDimMbrs(DimensionID id)
	{
		if(id == null)
		{
			return;
		}
		try
		{
			MemberHelper.getMembers(id, null);
		}
		catch(Exception e)
		{
			//empty
		}
	}

	/**
	 * Touches MemberPropertyValueHelper.getMap(Integer, ...)
	 * 
	 * @param id - dimension id
	 */
	private static void touchDimMPVs(DimensionID id)
	{
		if(id == null)
		{
			return;
		}
		try
		{
			// Member property values are keyed by the internal dimension id, so it is looked up
			// first.
			Integer iDimId = DimensionHelper.getInternalId(id, null);
			MemberPropertyValueHelper.getMap(iDimId, null);
		}
		catch(Exception e)
		{
			//empty
		}
	}

	/**
	 * Touches FactsHelper.getPRates(PRateSetID)
	 * 
	 * @param id - pRateSetID
	 */
	private static void touchPRates(PRateSetID id)
	{
		if(id == null)
		{
			return;
		}
		try
		{
			FactsHelper.getPRates(id);
		}
		catch(Exception e)
		{
			//empty
		}
	}
}
