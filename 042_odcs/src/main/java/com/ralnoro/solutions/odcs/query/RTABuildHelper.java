package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.collections.BitSetIndexSet;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.query.fm.account.FMAccount;
import com.ralnoro.solutions.odcs.query.fm.account.HybridAccount;
import com.ralnoro.solutions.odcs.query.fm.account.RTASharedInformation;
import com.ralnoro.solutions.odcs.query.fm.account.RadixTimespanAggregator;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;

import java.util.Arrays;

/**
 * Holds, per key, the time slots, radix timespan aggregator and
 * time index set for a consolidation set of accounts.
 */
final class RTABuildHelper {
	
	private final short[][] slots;
	private final RadixTimespanAggregator[] rtas;
	private final BitSetIndexSet[] times;
	private final short[] keys;
	private int maxBucketSz = 0;
	
	// populates argument keys[] and returns the number of 
	// keys for the consolidation set in argument accts
	private static int buildKeys(short[] keys, IndexSet accts, 
								 Query query) {
		
		// when there's only one account in the set, the key 
		// for that account is 0
		if (accts.size() == 1) return 1;
		
		QueryCube qcube = query.getQueryCube();
		
		int xtypesCnt = qcube.getHierarchyTrees()[qcube.getXRateTypeIdx()].size();
		short[] perXtypeKeys = new short[xtypesCnt];
		Arrays.fill(perXtypeKeys, (short) -1);
		
		short perPeriodKey = -1;
		short key = 0;

		AccountHierarchy acctHier = query.getFMInfo().getAccountHierarchy();
		IndexIterator itr = accts.iterator();
		
		// The iterator returns a negative value when done; i counts positions, so keys[] follows
		// iteration order, not account index.
		for (int x = itr.next(), i = 0; x >= 0; x = itr.next(), i++) {
			FMAccount acct = acctHier.getFMAccount(x);
			
			switch (acct.getCurrencyBehavior()) {
				case 0:
					// per-member currency behavior: each account gets its own key
					assert (acct.getAccountBehavior() == 2);
					
					HybridAccount reAcct = (HybridAccount) acct;
					// The return value is not used.
					reAcct.getRFMFreqMemberIdx();
					
					// Hands out key numbers densely from 0 in order of first use. For example,
					// per-member, per-period, per-period, then rate type 3 gives keys 0, 1, 1, 2
					// and a count of 3.
					keys[i] = key++;
					break;
				case 1:
					// per-period currency behavior: all such accounts share one key
					if (perPeriodKey < 0) {
						perPeriodKey = key++;
					}
					keys[i] = perPeriodKey;
					break;
				case 2:
					// per-exchange-rate-type behavior: one key per rate type
					assert (acct.getAccountBehavior() == 0);
					
					int xtype = acct.getXRateTypeIdx();
					// -1 marks a rate type with no key yet; xtype must be below the number of
					// members in the rate-type hierarchy.
					if (perXtypeKeys[xtype] < 0) {
						perXtypeKeys[xtype] = key++;
					}
					keys[i] = perXtypeKeys[xtype];
					break;
				default:
					throw new UnsupportedOperationException();
			}
		}
		
		return key;
	}
	
	RTABuildHelper(IndexSet accts, int timeFreqCnt, short tgtCrnc, 
			   Query query) {
		
		keys = new short[accts.size()];
		int size = buildKeys(keys, accts, query);
		slots = new short[size][];
		rtas = new RadixTimespanAggregator[size];
		times = new BitSetIndexSet[size];
		
		RTASharedInformation rtaInit = query.getRTAInit();
		QueryCube qcube = query.getQueryCube();
		int maxTimeIdx = qcube.getHierarchyTrees()[qcube.getTimeIdx()].getMaxIndex();
		
		// Each distinct key gets its own slots, aggregator and time index set sized to the largest
		// time index.
		for (int i = (times.length -1); i >= 0; i--) {
			slots[i] = new short[timeFreqCnt];
			rtas[i] = new RadixTimespanAggregator(rtaInit, tgtCrnc);
			times[i] = (BitSetIndexSet) 
				IndexSetFactory.getInstance(maxTimeIdx);
		}
	}
	
	RadixTimespanAggregator getRTA(int key) {
		return rtas[key];
	}
	
	int getKey(int idx) {
		return keys[idx];
	}
	
	short[] getSlots(int key) {
		return slots[key];
	}
	
	BitSetIndexSet getTime (int key) {
		return times[key];
	}
	
	/**
	 * Returns the number of accounts, not the number of distinct keys; size() gives the number of
	 * distinct keys.
	 */
	int getKeyCount() { return keys.length; }
	
	int size() { return rtas.length; }
	
	int getMaxBucketSize() { return maxBucketSz; }
	
	/**
	 * Only ever raises the value, so it keeps the largest bucket size seen.
	 */
	void setMaxBucketSize(int size) { 
		if ( size > maxBucketSz) {
			maxBucketSz = size;
		}
	}
	
}
