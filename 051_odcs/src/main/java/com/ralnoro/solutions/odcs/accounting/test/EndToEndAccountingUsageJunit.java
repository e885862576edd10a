/*
 * Sketches top-level accounting query solving. generateExcelLikeQuery builds one vector of member
 * indices per dimension. solveQuery turns the time segments into axis rollups using
 * ContiguousSegmentRollups, then calls, in order, grid allocation, the fact loop, the balance and
 * flow rollups, and time-frequency reshaping. flattenQuerySegments and turnMetadataIntoQueryCube
 * derive four period-to-date segments for each of 24 months over a 120-period time axis.
 * loopOverFacts enumerates every key combination recursively.
 */
package com.ralnoro.solutions.odcs.accounting.test;

import com.ralnoro.solutions.odcs.accounting.AxisRollups;
import com.ralnoro.solutions.odcs.accounting.ContiguousSegmentRollups;
import com.ralnoro.solutions.odcs.util.test.TimeSpaceTracker;

import junit.framework.TestCase;
import junit.textui.TestRunner;

public class EndToEndAccountingUsageJunit extends TestCase {

	public static void main(String[] args) {
		TestRunner.run(EndToEndAccountingUsageJunit.class);
	}

	protected void setUp() throws Exception {
		super.setUp();
	}

	protected void tearDown() throws Exception {
		super.tearDown();
	}

	public EndToEndAccountingUsageJunit(String arg0) {
		super(arg0);
	}

	/*
	 * This is a psuedo-demonstration of top level accounting logic
	 * in particular, axis rollups are computed for configured dimensions
	 * within a query so that segment joins and facts can be easily mapped
	 * back to query-result coordinates for balance reporting rollup
	 * and flow rollups
	 */
	public void testEndToEnd(){
		TimeSpaceTracker tt = new TimeSpaceTracker();
		
		tt.start();
		int[][] query = generateExcelLikeQuery();
		tt.println("generateExcelLikeQuery ");

		tt.start();
		solveQuery(query);
		tt.println("solveQuery ");
		
		
	}
	
	/**
	 * The axis rollups are built first because they are passed into grid allocation and into the
	 * two rollup steps that follow the fact loop.
	 */
	void solveQuery(int[][] query){
		// generate rollup logic for T axis 
		AxisRollups tAxisRollups = singleTFAxis(flattenTimeHierarchy(),flattenQuerySegments(query));
		// requires as well, time edges that are to be ignored
		AxisRollups balAccounts = balanceAccounts(query); // axis rollups for balance accounts axis, 
		AxisRollups flowAccounts = flowAccounts(query); // axis rollups for flow accounts axis, etc
		
		allocateIndirectionGrid(
				query, 
				tAxisRollups,
				balAccounts,
				flowAccounts,
				getOtherIndirectionRollups(query)// in unforseen circumstances
				);
		
		//main dataloop for centralized allocation per tuple
		loopOverFacts();
		
		rollupBalance(balAccounts);

		rollupFlow(flowAccounts);
		
		reshapeTimeFrequency();
	}
	
	void allocateIndirectionGrid(
			int[][] query, 
			AxisRollups tAxisRollups,
			AxisRollups balAccounts,
			AxisRollups flowAccounts,
			AxisRollups[] otherAccounts
			){
		
	}
	AxisRollups[] getOtherIndirectionRollups(int[][] query){
		return null;
	}
	
	void reshapeTimeFrequency(){
	}
	
	void rollupBalance(AxisRollups balAccounts){
	}
	void rollupFlow(AxisRollups flowAccounts){
	}
	
	AxisRollups balanceAccounts(int[][] query){
		return null;
	}
	AxisRollups flowAccounts(int[][] query){
		return null;
	}



	int[][] generateExcelLikeQuery(){
		// next we populate each of the dimensions

		int[] accounts = ivec(1000);
		// Each dimension is an identity vector of member indices 0..n-1.
		int[] currencies = ivec(1);
		int[] timeElements = ivec(24);
		for (int i = 0; i < timeElements.length; i++) {
			// Shifts the 24 time elements to periods 96..119.
			timeElements[i]+=96;
		}
		int[] timeFrequencies = ivec(1);
		//FIXME: check for these values in metadata
		int[] scenarios = ivec(4);
		int[] versions = ivec(1);
		int[] sources = ivec(1);
		
		return new int[][] { 
				accounts,
				currencies,
				timeElements,
				timeFrequencies, 
				scenarios,
				versions,
				sources 
		};
		
	}
	
	// query segmentations are converted into a flat iteration over the base dimension
	int[] flattenTimeHierarchy(){
		// Start and end of the flattened time axis: 12*10 = 120 base periods.
		return new int[]{0,12*10};
	}
	int[][] flattenQuerySegments(int query[][]){
		int cursor = 0;
		// Four segments for each of 24 periods, so cursor fills exactly 96 slots.
		int[][] rollups = new int[24*4][];
		int pa = 96;
		for (int i = 0; i < 24; i++) {
			int whole = pa+i+1;
			rollups[cursor++]=new int[]{pa+i,whole};// PA - beginning period to end of period
			rollups[cursor++]=new int[]{0,whole};// LTD - beginning of time to end of period
			// Example, i=0 gives whole=97. PA is {96,97}; YTD starts at 96 because 97 is not above
			// 108; QTD gives 97-(96%3)-1 = 96. For i=14, whole=111: YTD starts at 108, and QTD
			// gives 111-(110%3)-1 = 108.
			rollups[cursor++]=new int[]{whole>120-12?120-12:96,whole};//YTD - beginning of year to end of period
			rollups[cursor++]=new int[]{whole-(whole-1)%3-1,whole};//QTD - beginning of quarter to end of period
		}
		return rollups;
	}
	/**
	 * Sets the axis range from tf, adds each segment as a start/end pair, and calls reduce only
	 * after all segments are in, before reading the rollups.
	 */
	AxisRollups singleTFAxis(int[] tf, int[][] segments){
		ContiguousSegmentRollups rollups = new ContiguousSegmentRollups();
		rollups.setTimeSegment(tf[0], tf[1]);
		for (int i = 0; i < segments.length; i++) {
			rollups.addSegment(segments[i][0], segments[i][1]);
		}
		rollups.reduce();
		return rollups.getAxisRollups();
	}
	
	/**
	 * Returns 0..size-1; a size of 0 gives an empty array.
	 */
	int[] ivec(int size){
		int[] vec = new int[size];
		for (int i = 0; i < vec.length; i++) {
			vec[i]=i;
		}
		return vec;
	}
	
	// this method is not used in the end-to-end test. 
	// it just demonstrates row by row allocation into the 
	// row major cube stored as a metadata based generator migh like
	void turnMetadataIntoQueryCube(int[][] query){
		ContiguousSegmentRollups rollups = new ContiguousSegmentRollups();
		rollups.setTimeSegment(0,12*10);
		
		String[] months = new String[]{
				"JAN09",
				"FEB09",
				"MAR09",
				"APR09",
				"MAY09",
				"JUN09",
				"JUL09",
				"AUG09",
				"SEP09",
				"OCT09",
				"NOV09",
				"DEC09",
				"JAN10",
				"FEB10",
				"MAR10",
				"APR10",
				"MAY10",
				"JUN10",
				"JUL10",
				"AUG10",
				"SEP10",
				"OCT10",
				"NOV10",
				"DEC10"
		};
		
		// Builds the same PA, LTD, YTD and QTD segments as flattenQuerySegments, each tagged with
		// its month label.
		int pa = 96;
		for (int i = 0; i < months.length; i++) {
			int whole = pa+i+1;
			rollups.addSegment(pa+i, whole, months[i]+" PA");
			rollups.addSegment(0, whole, months[i]+" LTD");
			rollups.addSegment(whole>120-12?120-12:96, whole, months[i]+" YTD");
			rollups.addSegment(whole-(whole-1)%3-1, whole, months[i]+" QTD");
		}

		// reduce simplifies the natural roll-up relationship in the edges of the segmentation tree
		rollups.reduce();
		AxisRollups rollupz = rollups.getAxisRollups();
		int len = rollupz.axisLength;
		int[][] dir = rollupz.rollups;
		
	}

	void loopOverFacts(){
		// Element counts per key position. Only positions 0, 2 and 4 exceed 1, so 1000*120*100 =
		// 12,000,000 combinations reach processFact.
		int[] eles = new int[]{1000,1,120,1,100,1,1,1,1,1};
		recurse(new short[eles.length],eles,0);
	}
	/**
	 * Depth-first enumeration with the last position varying fastest. The single unfinished array
	 * is overwritten in place, so processFact sees each combination only during its own call.
	 */
	void recurse(short[] unfinished,int[] eles, int pos){
		for (int i = 0; i < eles[pos]; i++) {
			unfinished[pos] = (short)i;
			if (pos<eles.length-1){
				recurse(unfinished, eles, pos+1);
			} else 
				processFact(unfinished);
		}
	}
	void processFact(short[] ele){
		for (int i = 0; i < ele.length; i++) {
		}	
	}
	
	
}
