package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.solutions.odcs.client.FMQueryDelegate;
import com.ralnoro.solutions.odcs.client.FMWritebackDelegate;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.query.test.QueryResultsChecker;
import com.ralnoro.solutions.odcs.query.test.SimpleQueryFixture;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import junit.framework.Test;

/**
 * Test multithreaded writeback calls, specifically with financial measures.
 */
public class TestFMWritebackThreaded extends SimpleQueryFixture {

	static final int NUMITERATIONS = 100;

	/**
	 * A shared stop flag. The first thread that fails sets it to false, and each other thread
	 * checks it after its next writeback. It is not volatile, so other threads may see the change
	 * late.
	 */
	static boolean runThreads = true;

	/** The file name used to load metadata */
	protected static String fileName = TestFMWritebackThreaded.class.getName()
	.replace('.', '/')
	+ "_setup.xml";

	/** Set of values that have been written by all threads */
	Set writtenValues;



	/**
	 * Constructor for TestFMWritebackThreaded.
	 */
	public TestFMWritebackThreaded(String arg0) {
		super(arg0);
	}

	public static Test suite() {
		return BaseFixture.getSuiteWrapper(TestFMWritebackThreaded.class, fileName);
	}

	public static void main(String[] args) {
		junit.textui.TestRunner.run(TestFMWritebackThreaded.suite());
	}



	/** Reset the set of written values for each test */
	protected void setUp() throws Exception {
		super.setUp();
		// A fresh set for each test keeps values from an earlier test from being treated as
		// duplicates.
		writtenValues = new HashSet();
	}


	/**
	 * Runs concurrent writebacks against a set of org members, some of
	 * them negated.
	 * 
	 * @throws Exception
	 */
	public void testWithDistinctMembers() throws Exception {
		MemberDTO[] members = new MemberDTO[] { 
				orgParent, orgLChild, orgRChild,
				orgLLChild, orgLMChild, orgLRChild,
				orgRLChild, orgRRChild, 
				otherOrgParent, otherOrgLChildNA, otherOrgLLChild, otherOrgRChild };

		boolean[] negationFlag = new boolean[] { 
				false, false, false, 
				true, true, true, 
				true,
				true,
				false, false, true, true,
		};

		runThreadedWritebackTest(members, negationFlag, false);

	}

	private void runThreadedWritebackTest(MemberDTO[] members, boolean[] negationFlag,
			boolean includesDuplicates) throws Exception {
		// Each member needs exactly one negation flag, because both arrays are indexed by the same
		// thread number.
		assertEquals(members.length, negationFlag.length);

		// Build some initial facts for USD and YEN
		FactDTO[] dtos = new FactDTO[] { 
				new FactDTO(new MemberID[] { id(orgParent), id(orgRRChild), id(actuals), id(flowLLChild),
						id(Jan2001), id(usd), id(adjTypeBase) }, 2.0),
				new FactDTO(new MemberID[] { id(orgLChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(Jan2001), id(usd), id(adjTypeBase) }, 4.0),
				new FactDTO(new MemberID[] { id(orgRChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(Jan2001), id(usd), id(adjTypeBase) }, 6.0),
				new FactDTO(new MemberID[] { id(orgLLChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(Jan2001), id(usd), id(adjTypeBase) }, 8.0),
				new FactDTO(new MemberID[] { id(orgLRChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(Jan2001), id(yen), id(adjTypeBase) }, 2.0),
				new FactDTO(new MemberID[] { id(orgRRChild), id(orgRRChild), id(actuals), id(flowLLChild),
						id(Jan2001), id(yen), id(adjTypeBase) }, 4.0),
		};

		// These seed facts are created once, before any thread is built, since each
		// WritebackThread constructor queries the current value and writes back against it.
		factDlgt.createFacts(factSet.getID(), dtos, createOptions);

		// Execute the multi-threaded test.
		Thread[] threads = new Thread[members.length];
		WritebackThread[] wbThreads = new WritebackThread[members.length];
		for (int cnt = 0; cnt < threads.length; cnt++) {
			// The org member is negated when its flag is set.
			Selector[] selectors = new Selector[8];
			// The second argument is the inverse of the negation flag, so members flagged true are
			// passed with it false.
			MemberID memberID = new MemberID(members[cnt].getID().intValue(), !negationFlag[cnt]);
			selectors[0] = new Selector(dOrg.getID(), hOrg.getID(), new MemberID[] {memberID});
			selectors[1] = new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[] { actuals.getID() });
			selectors[2] = new Selector(dAccount.getID(), hAccount.getID(), new MemberID[] { flowLLChild.getID() });
			selectors[3] = new Selector(dTime.getID(), hTime.getID(), new MemberID[] { Jan2001.getID() });
			selectors[4] = new Selector(dCurrency.getID(), hCurrency.getID(), new MemberID[] { yen.getID() });
			selectors[5] = new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[] { adjTypeBase.getID() });
			// The trader dimension is queried through the org hierarchy handle, fixed to
			// orgRRChild, which matches the second key in the seeded facts.
			selectors[6] = new Selector(dTrader.getID(), hOrg.getID(), new MemberID[] { orgRRChild.getID() });
			selectors[7] = new Selector(dFrequency.getID(), hFrequency.getID(), new MemberID[] { ptd.getID() });

			wbThreads[cnt] = new WritebackThread(cnt, 
					selectors, 
					members[cnt],
					usd, vcube.getID(), 
					factSet.getID(),
					includesDuplicates, securityDTO);
			threads[cnt] = new Thread(wbThreads[cnt]);
		}

		// Start all of the threads
		runThreads = true;
		for (int cnt = 0; cnt < threads.length; cnt++) {
			threads[cnt].start();
		}

		// Wait for all of the threads to complete.
		for (int cnt = 0; cnt < threads.length; cnt++) {
			try {
				// An interrupt is ignored, so failures are collected even if a join was cut short.
				threads[cnt].join();
			} catch (InterruptedException e) {}
		}

		// Collect all threading failures and fail the test case.
		List failures = new ArrayList();
		for (int cnt = 0; cnt < wbThreads.length; cnt++) {
			failures.addAll(wbThreads[cnt].getFailures());
		}
		if (failures.size() > 0) {
			StringBuffer b = new StringBuffer();
			b.append("Test failed with " + failures.size() + " errors:");
			for (int cnt = 0; cnt < failures.size(); cnt++) {
				Exception e = (Exception) failures.get(cnt);
				b.append("\n" + cnt + ": " + e.getMessage());
				// For remote exceptions toString is added as well, since it can carry nested
				// detail that getMessage alone does not show.
				if (e instanceof RemoteException) {
					b.append("\n" + e.toString());
				}
			}

			throw new RuntimeException(b.toString());
		}
	}

	void addToWrittenValues(double value) {
		synchronized (writtenValues) {
			// Values are rounded to whole numbers, so 10500.4 and 10500.0 count as the same
			// written value.
			writtenValues.add(new Long(Math.round(value)));
		}
	}

	boolean isValueAlreadyWritten(double value) {
		synchronized (writtenValues) {
			boolean contained = writtenValues.contains(new Long(Math.round(value)));
			return contained;
		}

	}
	

	/**
	 * Inner class to simulate repeated writebacks to a specific member.  This
	 * class can operate on either positive or negative members.
	 */
	class WritebackThread implements Runnable {
		

		/** The number of this thread */
		private int threadNum;
		
		/** 
		 * The selectors that are passed into the thread.  These can be
		 * positive or negative members, as needed.  
		 */
		private Selector[] selectors;
		
		private QueryOptions queryOpt;
		private FMQueryDelegate fmQuery;
		private FMWritebackDelegate fmWriteback;
		private WritebackDTO writebackDTO;
		private MemberDTO orgMember;
		private MemberDTO currencyMember;
		private VCubeID vCubeId;
		private int iteration = 0;
		private List failures = new ArrayList();
		private DecimalFormat df = new DecimalFormat();
		private boolean includesDuplicates;
		
		private double oldValue;
		private double newValue;
		
		/**
		 * Constructor; performs and verifies an initial writeback.
		 * 
		 * @param threadNum The number of this thread
		 * @param selectors
		 * @param orgMember
		 * @param currencyMember
		 * @param vCubeID
		 * @param factSetID
		 * @param includesDuplicates
		 * @param dto
		 */
		WritebackThread(int threadNum, 
				Selector[] selectors,
				MemberDTO orgMember,
				MemberDTO currencyMember, 
				VCubeID vCubeID, 
				FactSetID factSetID,
				boolean includesDuplicates, SecurityDTO dto) {
			this.threadNum = threadNum;
			this.selectors = selectors;
			this.orgMember = orgMember;
			this.currencyMember = currencyMember;
			this.fmQuery = new FMQueryDelegate(dto);
			this.fmWriteback = new FMWritebackDelegate(dto);
			this.vCubeId = vCubeID;
			this.includesDuplicates = includesDuplicates;

			queryOpt = new QueryOptions();
			queryOpt.setStatsIncluded(true);
			
			// Run an initial query to see what data values exist now.
			MDVector v = fmQuery.query(vCubeID, selectors, queryOpt).getSolution();
			
			// Copy over the dimension and member ids from the selectors
			int[] dimensions = new int[selectors.length - 1];
			// The last selector (frequency) is left out, so the writeback key covers only the
			// first seven dimensions.
			int[] members = new int[selectors.length - 1];
			for (int cnt = 0; cnt < selectors.length - 1; cnt++) {
				dimensions[cnt] = selectors[cnt].getDimensionID().intValue();
				members[cnt] = selectors[cnt].getMemberIDs()[0].intValue();
			}
			oldValue = v.get(0);
			// Every thread starts from a distinct base, for example thread 2 starts at 20500. With
			// at most 100 steps of +20 each, one thread stays at least 8000 below the next
			// thread's base, so starting values do not collide.
			newValue = 10000*threadNum + 500;
			addToWrittenValues(newValue);
			
			this.writebackDTO = new WritebackDTO(
								dimensions, 
								members, 
								members,
								vCubeID.intValue(), 
								newValue, 
								oldValue, 
								factSetID.intValue(), 
								threadNum+1000);
			
			// Write the new value in the given currency
			fmWriteback.executeWriteback(writebackDTO, currencyMember.getID().intValue());
			
			// Run a query again to see what changed
			v = fmQuery.query(vCubeID, selectors, queryOpt).getSolution();

			// Print the results	
			debug("Old=" + df.format(oldValue) + ", New="
					+ df.format(newValue) + ", Query=" + df.format(v.get(0)));
			// The writeback must show up right away; this runs in the constructor, on the test
			// thread, before any threads start.
			assertEquals(writebackDTO.getNewValue(), v.get(0), 1.0e-6);
			oldValue = newValue;

		}
		
		/**
		 * Thread execution entry-point.   
		 */
		public void run() {

			for (int cnt=1; cnt <= NUMITERATIONS; cnt++) {
				this.iteration = cnt;

				try {
					runWriteback();
					if (!runThreads) {
						return;
					}
				} catch (Exception e) {
					failures.add(e);
					String message;
					// Messages are cut to 50 characters for the debug line, while the full
					// exception is kept in failures.
					if (e.getMessage() != null && e.getMessage().length() > 50) {
						message = e.getMessage().substring(0, 50);
					} else {
						message = e.getMessage();
					}
					debug("Failed with exception: " + message);
					// Setting the flag makes the other threads stop after their current writeback
					// instead of running all their iterations.
					runThreads = false;
					return;
				}

			}
		}

		void runWriteback() {
			// Go write now by incrementing or decrementing
			// the old value by a fixed amount chosen at random.
			if (Math.random() < .5) {
				// Increment
				newValue = oldValue + 20.0;
			} else {
				// Decrement
				newValue = oldValue - 15.0;
			}
			addToWrittenValues(newValue);
			writebackDTO.setOldValue(oldValue);
			writebackDTO.setNewValue(newValue);
			fmWriteback.executeWriteback(writebackDTO, currencyMember.getID().intValue());

			// Query the selectors again to see what changed
			MDVector v = fmQuery.query(vCubeId, selectors, queryOpt).getSolution();

			// Build up a query results checker and check the new value to
			// make sure it changed correctly.
			QueryResultsChecker checker = new QueryResultsChecker(
					"TestWritebackThreaded", v, 1.0e-6);

			// Print the results
			debug("Old=" + df.format(oldValue) + ", New="
					+ df.format(newValue) + ", Query=" + df.format(v.get(0)));

			checker.checkValue(new int[] { 0 }, writebackDTO.getNewValue());

			// The next value might be modified by something else writing
			// to this key, so just assign this value to the new value.
			oldValue = newValue;

			if (checker.errorCount() > 0) {
				// If gotten here, there was an error--but maybe that's ok
				// given that there were duplicate samples.
				//
				// Take whatever value is in the query and assign it to the
				// old value so one more check can be made using the next
				// fact write.
				oldValue = v.get(0);

				// A mismatch is tolerated only when duplicates are expected and this rounded value
				// has already been written by some thread.
				if (!includesDuplicates || !isValueAlreadyWritten(newValue)) {
					// If not using duplicates, then just throw an
					// error so this test fails without running the rest of
					// the iterations.
					throw new RuntimeException("Check failed.  New=" + 
						df.format(this.newValue)+
						", query=" 
							+ df.format(v.get(0)));
				}
			}
		}

		void debug(String message) {
			// The member code must be at least 11 characters long, or substring throws and the
			// debug call fails.
			String orgName = orgMember.getCode().substring(2, 11);
			System.out.println("[" + threadNum + "] " 
					+ iteration 
					+ " " + orgName + ": "+ message);
		}
		
		/**
		 * Return a list of failures collected by this thread.  
		 */
		List getFailures() {
			// Returns the live list. It should be read only after the thread has been joined.
			return failures;
		}


	}

}
