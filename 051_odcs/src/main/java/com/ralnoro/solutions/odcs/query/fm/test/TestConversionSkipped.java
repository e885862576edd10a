/*
 * Runs financial-measure queries against virtual cubes to check that each completes, that its
 * cells are non-zero, or that concurrent runs return the same value. Most scenarios turn an int
 * table into selectors with getSelector and query through the fixture's query delegate. The
 * concurrency scenario looks up real IDs through the dimension, hierarchy and member delegates. It
 * then stores the query inputs in shared fields with setInstanceVariables, takes a baseline from
 * runQuery, and starts QueryRunner threads that repeat the query and compare each result with that
 * baseline. JUnit only picks up testNothing, because the other scenarios are prefixed "dont".
 */
package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.solutions.odcs.client.FMQueryDelegate;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;

import java.util.Date;

import junit.framework.Assert;
import junit.framework.TestSuite;

public class TestConversionSkipped extends MetadataFixture {
	
	/**
	 * With 4 threads of 10000 iterations, the concurrent scenario issues 40000 threaded queries on
	 * top of the baseline and the 3 sequential checks.
	 */
	static final int NUMTHREADS=4;
	static final int NUMITERATIONS=10000;
	
	/**
	 * Query inputs shared by runQuery and every QueryRunner; they are written once in the test
	 * thread before any thread starts, so Thread.start makes them visible to the runners.
	 */
	VCubeID _qvcubeID;
	Selector[] _qselector;
	QueryOptions _qqueryOptions;
	FMQueryDelegate _qfmqueryDelegate;
	/**
	 * Baseline from the first runQuery call; every later result must equal it exactly.
	 */
	double _qfirstTime;
	/**
	 * Set by a QueryRunner thread whose result differs from _qfirstTime; checked after all threads join.
	 */
	volatile String _qthreadFailure;
	
	public static void main(String[] args) {
		TestSuite suite = new TestSuite();
		// Only testNothing is added, so running main executes none of the dontTest scenarios.
		suite.addTest(new TestConversionSkipped("testNothing"));
		junit.textui.TestRunner.run(suite);
	}

	public TestConversionSkipped(String arg0) {
		super(arg0);
	}

	protected void setUp() throws Exception {
		super.setUp();
	}
	
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	/**
	 * Keeps the class runnable as a JUnit test case, since a class without test methods would fail
	 * suite creation.
	 */
	public void testNothing() {}
	
	public void dontTestFCGsecurityIllegalArgument() {
		VCubeID vcubeID = new VCubeID(18);
		// Each row is {dimension id, hierarchy id, member ids...}; for example {35, 68, 2306,
		// 2337, -2337, ...} selects members 2306 and 2337 plus 2337 again flagged as a virtual
		// child.
		final int[][] dimhierMbrIDs = new int[][] {
				   {12, 99, 869},
				   {36, 98, 525, 526, 2297, 528, 2308, 529},
				   {39, 70, 645},
				   {35, 68, 2306, 2337, -2337, 2338, 2339, 3590, 2304, 2307},
				   {38, 70, 672},
				   {1, 1, 7},
				   {37, 69, 860}
				};

		Selector[] selector = getSelector(dimhierMbrIDs);

		QueryOptions queryOptions = new QueryOptions();
		queryOptions.setStatsIncluded(true);
		FMQueryDelegate fmqueryDelegate = fmQueryDlgt;
		// The solution is discarded, so this scenario passes as long as the query does not throw.
		fmqueryDelegate.query(vcubeID, selector, queryOptions).getSolution();
	}
	
	public void dontTestFCGbuildFormulaOOB() {
		VCubeID vcubeID = new VCubeID(18);
		final int[][] dimhierMbrIDs = new int[][] {
				   {12, 99, 869},
				   {38, 70, 665, -665, 666, 667},
				   {35, 68, 2210, 2298, 2300, 2302, 4030},
				   {36, 98, 526}, 
				   {1, 1, 7},
				   {41, 75, 794},
				   {42, 76, 816},
				   {37, 69, 853},
				   {40, 74, 2055},
				   {39, 70, 650}
				   };

		Selector[] selector = getSelector(dimhierMbrIDs);

		QueryOptions queryOptions = new QueryOptions();
		queryOptions.setStatsIncluded(true);
		FMQueryDelegate fmqueryDelegate = fmQueryDlgt;
		fmqueryDelegate.query(vcubeID, selector, queryOptions).getSolution();
	}

	public void dontTestFCGLongQuery() {
		VCubeID vcubeID = new VCubeID(18);
		final int[][] dimhierMbrIDs = new int[][] {
				{12, 99, 869},
				{38, 70, 665, -665, 666, 667},
				{35, 68, 2301, -2301, 4015, -4015, 2298, 4014, 2300, 2306, 2337, -2337, 2338, 2339, 3590, 3977, 4020, 3996},
				{36, 98, 526}, 
				{1, 1, 7}};	
		Selector[] selector = getSelector(dimhierMbrIDs);
		QueryOptions queryOptions = new QueryOptions();
		queryOptions.setStatsIncluded(true);
		FMQueryDelegate fmqueryDelegate = fmQueryDlgt;
		fmqueryDelegate.query(vcubeID, selector, queryOptions).getSolution();
	}
	
	public void dontTestFCGDependencyGraph() {
		VCubeID vcubeID = new VCubeID(18);
		final int[][] dimhierMbrIDs = new int[][] {
				{12, 99, 869},
				{1, 1, 20},
				{141, 270, 4084, 4085, 4086, 4087, 4088, 4089, 4090, 4091, 4092, 4093, 4094, 4095, 4096, 4097, 4098, 4099, 4100, 4101, 4102},
				{35, 68, 4051},
				{36, 98, 527}
				};
		Selector[] selector = getSelector(dimhierMbrIDs);
		QueryOptions queryOptions = new QueryOptions();
		queryOptions.setStatsIncluded(true);
		FMQueryDelegate fmqueryDelegate = fmQueryDlgt;
		fmqueryDelegate.query(vcubeID, selector, queryOptions).getSolution();
	}

	public void dontTestCDAXrate() {
		VCubeID vcubeID = new VCubeID(95);
		final int[][] dimhierMbrIDs = new int[][] {
				   {354, 433, 2962},
				   {18, 11, 1114, 1112},
				   {107, 261, 1110},
				   {112, 146, 1129}
				};

		Selector[] selector = getSelector(dimhierMbrIDs);

		QueryOptions queryOptions = new QueryOptions();
		queryOptions.setStatsIncluded(true);
		FMQueryDelegate fmqueryDelegate = fmQueryDlgt;
		// Every cell in the solution is printed and must be non-zero; an empty vector passes
		// without any assertion.
		MDVector vec = fmqueryDelegate.query(vcubeID, selector, queryOptions).getSolution();
		for (int cnt = 0; cnt<vec.size(); cnt++) {
			double d = vec.get(cnt);
			System.out.println("d="+d);
			assertTrue(d!=0);
		}
	}

	public void dontTestConcurrentCurrency() {
		int vcubeid = 1;
		int[][] dimhiermemberids = {
			{18, 11, 1112},
			{12, 5, 1161},
			{5, 9, 1032},
			{6, 10, 1110},
			{10, 4, 1123},
			{353, 432, 2948}
		};
		System.out.println("test reached");
		// Linear search over all cubes; if several share the id the last one wins, and none found
		// aborts the scenario.
		VCubeDTO[] vcubeDTOs = vcubeDlgt.getVCubes();
		VCubeDTO vcubeDTO = null;
		for (int cnt=0; cnt<vcubeDTOs.length; cnt++) {
			if (vcubeDTOs[cnt].getID().getId() == vcubeid) vcubeDTO = vcubeDTOs[cnt];
		}
		if (vcubeDTO==null) throw new RuntimeException("cant find vcube "+vcubeid);
		
		Selector[] selector = new Selector[dimhiermemberids.length];
		for (int cnt=0; cnt < selector.length; cnt++) {
			int dimid = dimhiermemberids[cnt][0];
			int hierid = dimhiermemberids[cnt][1];
			int memberid = dimhiermemberids[cnt][2];
			
			DimensionID dimensionID = null;
			// Dimensions are fetched again for every selector row; each lookup keeps the last
			// match and throws when nothing matches.
			DimensionDTO[] dimensionDTOs = dimDlgt.getDimensions();
			for (int cnt2=0; cnt2<dimensionDTOs.length; cnt2++) {
			    if (dimensionDTOs[cnt2].getID().getId()==dimid) {
					dimensionID = dimensionDTOs[cnt2].getID();
			    }
			}
			if (dimensionID==null) throw new RuntimeException("cant find dimid "+dimid);
			
			HierarchyID hierarchyID = null;
			HierarchyDTO[] hierarchyDTOs = hierDelegate.getHierarchies(dimensionID);
			for (int cnt2=0; cnt2<hierarchyDTOs.length; cnt2++) {
				if (hierarchyDTOs[cnt2].getID().getId()==hierid) {
					hierarchyID = hierarchyDTOs[cnt2].getID();
				}
			}
			if (hierarchyID==null) throw new RuntimeException("couldnt find hierarchy "+hierid+" in dim "+dimid);
			
			MemberID memberID = null;
			MemberDTO[] memberDTOs = mbrDlgt.getMembers(dimensionID, hierarchyID);
			for (int cnt2=0; cnt2<memberDTOs.length; cnt2++) {
				if (memberDTOs[cnt2].getID().getId()==memberid) {
					memberID = memberDTOs[cnt2].getID();
				}
			}
			if (memberID==null) throw new RuntimeException("cant find member "+memberid+" for dimension "+dimid + " for hierarchy "+hierid);
			
			// Each selector gets exactly one member, taken from column 2 of the row.
			selector[cnt] = new Selector(dimensionID,
										 hierarchyID,
										 new MemberID[] {memberID});
		}
		QueryOptions queryOptions = new QueryOptions();
		queryOptions.setStatsIncluded(true);
		// The fields must be set before runQuery, which reads them; calling runQuery first would
		// dereference a null delegate.
		this.setInstanceVariables(fmQueryDlgt, vcubeDTO.getID(), selector, queryOptions);
		this._qfirstTime = this.runQuery();
		
		//Test the query sequence once before multithreading
		for (int i=0; i<3; i++) {
			// Exact double equality: sequential repeats must return the same first cell before any
			// concurrency is tried.
			Assert.assertTrue(this.runQuery() == this._qfirstTime);
		}
		
		//start numthreads threads, each running numiterations of the query and checking
		//to see if the result is the same
		Thread[] threads = new Thread[NUMTHREADS];
		// All threads are built before any starts, so the loops below only start and join.
		for (int i=0; i<threads.length; i++) {
			threads[i] = new Thread(new QueryRunner(i));
		}
		for (int i=0; i<threads.length; i++) {
			threads[i].start();
		}
		for (int i=0; i<threads.length; i++) {
			try {
				// An interrupt is swallowed, so the test can return before a thread finishes. A
				// result mismatch inside a QueryRunner is recorded and fails the test after the
				// joins.
				threads[i].join();
			} catch (InterruptedException ex) {
			}
		}
		if (_qthreadFailure != null) Assert.fail(_qthreadFailure);
	}
	
	public void dontTestAmy2() {
		VCubeID vcubeID = new VCubeID(90);
		final int[][] dimhierMbrIDs = new int[][] {
				{18, 11, 1112},
				{40, 33, 1128, 1131, 1134, 1167, 1164},
				{34, 245, 2771, -2771, 2772, 2773, 2774, -2774, 2775, 2776},
				{39, 52, 1111},
				{10, 4, 1123}};
		Selector[] selector = getSelector(dimhierMbrIDs);
		QueryOptions queryOptions = new QueryOptions();
		queryOptions.setStatsIncluded(true);
		FMQueryDelegate fmqueryDelegate = fmQueryDlgt;
		fmqueryDelegate.query(vcubeID, selector, queryOptions).getSolution();
	}

	//
	//Support Methods
	//
	Selector[] getSelector(final int[][] dimhierMbrIDs) {
		// Every row needs at least two entries; a row of exactly two yields a selector with no
		// members, and the member ids are everything from index 2 onward, e.g. {1, 1, 7} gives
		// member 7 only.
		Selector[] selector = new Selector[dimhierMbrIDs.length];
		for (int cnt = 0; cnt < selector.length; cnt++) {
			int dimid = dimhierMbrIDs[cnt][0];
			int hierid = dimhierMbrIDs[cnt][1];
			int[] mbrids = new int[dimhierMbrIDs[cnt].length - 2];
			// Copies the tail of the row, keeping member order, so the selector lists members in
			// table order.
			System.arraycopy(dimhierMbrIDs[cnt], 2, mbrids, 0, mbrids.length);
	
			DimensionID dimensionID = new DimensionID(dimid);
			HierarchyID hierarchyID = new HierarchyID(hierid);
			MemberID[] memberIDs = new MemberID[mbrids.length];
			for (int cnt2 = 0; cnt2 < mbrids.length; cnt2++) {
				int mbrid = mbrids[cnt2];
				// a negative id marks a virtual child
				memberIDs[cnt2] = new MemberID(Math.abs(mbrid));
				// The flag comes from the sign before Math.abs drops it, so -665 becomes member
				// 665 with the virtual-child flag set.
				memberIDs[cnt2].setIsVirtualChild(mbrid < 0);
			}
			selector[cnt] =
				new Selector(dimensionID, hierarchyID, memberIDs);
		}
		return selector;
	}
	
	/**
	 * Repeats the shared query NUMITERATIONS times on its own thread, sharing the query fields and
	 * baseline with the test thread and the other runners.
	 */
	class QueryRunner implements Runnable {
		int threadNum;
		QueryRunner(int threadNum) {
			this.threadNum = threadNum;
		}
		public void run() {
			java.util.Date start = new java.util.Date();
			String startStr=""+start;
			for (int i=0; i<NUMITERATIONS; i++) {
				// Logs progress at iterations 0, 100, ..., 9900, i.e. 100 lines per thread.
				if (i % 100 == 0) {
					Date cur = new Date();
					System.out.println("Thread "+threadNum+ " iteration "+i+"/"+NUMITERATIONS+" start="+startStr+"/cur="+cur);
				}
				double val = runQuery();
				if (val != _qfirstTime) {
					// The message is recorded before throwing because an exception in a thread
					// does not reach the test thread; the test reads this field after joining.
					_qthreadFailure = "Thread "+threadNum+" current="+val+" firsttime="+_qfirstTime;
					// Ends only this runner; the other threads keep going and the test still joins
					// them all.
					throw new RuntimeException("current="+val+" firsttime="+_qfirstTime);
				}
			}
		}
	}
	
	/**
	 * Must run before runQuery or any QueryRunner; it stores references, so later changes to the
	 * selector array are seen by the queries.
	 */
	void setInstanceVariables(FMQueryDelegate fmqueryDelegate, VCubeID vcubeID, Selector[] selector, QueryOptions queryOptions) {
		_qfmqueryDelegate = fmqueryDelegate;
		_qvcubeID = vcubeID;
		_qselector = selector;
		_qqueryOptions = queryOptions;
	}
	
	double runQuery() {
		// Only the first cell of the solution is compared, so differences in other cells go
		// unnoticed.
		return _qfmqueryDelegate.query(_qvcubeID, _qselector, _qqueryOptions).getSolution().get(0);
	}
}
