package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.collections.BitSetIndexSet;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.query.fm.account.AccountConstants;
import com.ralnoro.solutions.odcs.query.fm.account.FMAccount;
import com.ralnoro.solutions.odcs.query.fm.account.RTASharedInformation;
import com.ralnoro.solutions.odcs.query.fm.account.RadixTimespanAggregator;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;

import java.util.Arrays;

/**
 * Packages some of the state used in RTA derivation.<br>
 * <br>
 * This class contains the objects for the following tasks:
 * <ol>
 * <li><b>Key Generation:</b> Accounts are mapped to keys based on their
 * currency behavior, so that accounts sharing a key share the same RTA, slots
 * and times.</li>
 * <li><b>Slot Collection:</b> For each key, one slot per time frequency.</li>
 * <li><b>Time Collection:</b> For each key, a set of time member indexes.</li>
 * <li><b>RTAs:</b> For each key, one RTA for the target currency.</li>
 * </ol>
 */
final class RTABuildHelper {

	private final int[][] slots;
	private final RadixTimespanAggregator rtas[];
	private final BitSetIndexSet times[];
	private final int[] keys;
	private int maxBucketSz = 0;

	private static int buildKeys(final int[] keys, final IndexSet accts,
			final Query query) {
		// Create the keys (so we don't need to compare accounts);
		// a single account only needs a single key

		if (accts.size() == 1)
			return 1;

		final QueryCube qcube = query.getQueryCube();
		final int xtypesCnt = qcube.getHierarchyTrees()[qcube
				.getXRateTypeIdx()].size();

		final int[] perXtypeKeys = new int[xtypesCnt];
		Arrays.fill(perXtypeKeys, -1);

		int perPeriodKey = -1;
		int key = 0;
		final AccountHierarchy acctHier = query.getFMInfo()
				.getAccountHierarchy();
		final IndexIterator itr = accts.iterator();

		int x = itr.next();
		// The iterator returns a negative value when it is done, and i counts positions in accts,
		// so keys lines up with iteration order, not with account index.
		for (int i = 0; x >= 0; x = itr.next(), ++i) {
			final FMAccount acct = acctHier.getFMAccount(x);
			final int costb = acct.getCurrencyBehavior();

			switch (costb) {
			// Behavior 0 gives each account a key of its own. Behavior 1 makes all such accounts
			// share one key. Behavior 2 shares a key per exchange-rate type. Keys are handed out
			// densely from 0 in the order first seen.
			case AccountConstants.NO_CONVERSION:
				// each account gets its own key
				assert acct.getAccountBehavior() == AccountConstants.HYBRID;
				keys[i] = key++;
				break;
			case AccountConstants.CONVERT_EACH_PERIOD:
				if (perPeriodKey < 0) // all these accounts share one key
					perPeriodKey = key++;
				keys[i] = perPeriodKey;
				break;
			case AccountConstants.CONVERT_FINAL_PERIOD:
				// one key per exchange rate type
				assert acct.getAccountBehavior() == AccountConstants.BALANCE;
				final int xtype = acct.getXRateTypeIdx();
				if (perXtypeKeys[xtype] < 0)
					perXtypeKeys[xtype] = key++;
				keys[i] = perXtypeKeys[xtype];
				break;
			default:
				// Any other currency behavior is rejected, not given a key.
				throw new UnsupportedOperationException();
			}
		}

		// The key count sizes the per-key arrays. For example, 5 accounts as [0, 1, 1, 2 with rate
		// type 3, 2 with rate type 3] give the keys [0, 1, 1, 2, 2] and a count of 3.
		return key;
	}

	RTABuildHelper(final IndexSet accts, final int timeFreqCnt,
			final int tgtCrnc, final Query query) {
		keys = new int[accts.size()];
		final int size = buildKeys(keys, accts, query);
		slots = new int[size][];
		rtas = new RadixTimespanAggregator[size];
		times = new BitSetIndexSet[size];
		final RTASharedInformation rtaInit = query.getRTAInit();
		final QueryCube qcube = query.getQueryCube();
		final int maxTimeIdx = qcube.getHierarchyTrees()[qcube.getTimeIdx()]
				.getMaxIndex();
		for (int i = size - 1; i >= 0; --i) {
			slots[i] = new int[timeFreqCnt];
			rtas[i] = new RadixTimespanAggregator(rtaInit, tgtCrnc);
			times[i] = (BitSetIndexSet) IndexSetFactory.getInstance(maxTimeIdx);
		}
	}

	RadixTimespanAggregator getRTA(final int key) {
		return rtas[key];
	}

	int getKey(final int idx) {
		return keys[idx];
	}

	int[] getSlots(final int key) {
		return slots[key];
	}

	BitSetIndexSet getTime(final int key) {
		return times[key];
	}

	int getKeyCount() {
		// This returns the number of accounts (the length of keys). size() gives the number of
		// distinct keys.
		return keys.length;
	}

	int size() {
		return rtas.length;
	}

	int getMaxBucketSize() {
		return maxBucketSz;
	}

	void setMaxBucketSize(final int maxBucketSz) {
		// The stored value only ever grows, so it holds the largest bucket size reported so far.
		if (maxBucketSz > this.maxBucketSz)
			this.maxBucketSz = maxBucketSz;
	}
}
