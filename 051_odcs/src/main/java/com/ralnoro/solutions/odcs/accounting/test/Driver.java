/*
 * A benchmark harness that times scans and aggregations over ten million synthetic facts.
 * createData allocates one value per fact plus ten parallel short key columns, one column per
 * dimension. xtest then fills the relevant flags and runs its steps in a fixed order, timing each
 * with a TimeSpaceTracker. The steps are: a raw key scan, aggregation into a flat row-major array,
 * aggregation into nested arrays, and a rollup that reads those nested arrays. The steps share
 * state through fields, so createData must run before any scan, and
 * populateCurrencyTimeSubCubeNative must run before rollupNativeBalance.
 */
package com.ralnoro.solutions.odcs.accounting.test;

import com.ralnoro.solutions.odcs.util.RowMajor;
import com.ralnoro.solutions.odcs.util.test.TimeSpaceTracker;

import java.text.DecimalFormat;

import junit.framework.TestCase;
import junit.textui.TestRunner;

public class Driver extends TestCase {

	// 10M input tuples 10 dimensions
	// 1k accounts 100 currencies 100 time elements 100 frequencies

	final int FACTS = 10000000;
	/**
	 * ACCOUNTS also sizes the relevant flag array, which is indexed by key values from every
	 * dimension, so each stored key must stay below 1000.
	 */
	final int ACCOUNTS = 1000;
	final int DIMENSIONS = 10;
	final int TIME_ELEMENTS = 100;
	final int CURRENCIES = 100;
	final int TIME_FREQUENCIES = 100;

	/**
	 * Formats printed counts with grouping separators; grouping is switched on in setUp and again
	 * in xtest.
	 */
	DecimalFormat df = new DecimalFormat();

	public static void main(String[] args) {
		TestRunner.run(Driver.class);
	}

	protected void setUp() throws Exception {
		super.setUp();
		df.setGroupingUsed(true);
	}

	protected void tearDown() throws Exception {
		super.tearDown();
	}

	public Driver(String arg0) {
		super(arg0);
	}

	/**
	 * Starts a tracker and immediately checks that its elapsed time is under 1000.
	 */
	public void testSimple(){
		TimeSpaceTracker tt = new TimeSpaceTracker();
		tt.start();
		
		assertTrue(tt.time()<1000);
	}
	
	void xtest(){
		// Marks every possible key as relevant, so the filters in the populate methods accept
		// every fact.
		for (int i = 0; i < relevant.length; i++) {
			relevant[i]=true;
		}
		TimeSpaceTracker tt = new TimeSpaceTracker();

		df.setGroupingUsed(true);
		
		System.out.println("Balance accounts");

		System.out.println("Allocate storage");
		tt.start();
		createData();
		tt.println("Storage allocation ");
		
		System.out.println("Compute sample N*D execution time");
		tt.start();
		iterateFacts();
		tt.println("iterate "+pint(FACTS)+" facts with "+pint(DIMENSIONS)+" dimensions");
		System.out.println("count="+pint(count));

		System.out.println("Compute A*C*Te subcube generation");
		tt.start();
		populateCurrencyTimeSubCube();
		tt.println("Elapsed space/time ");
		System.out.println("Account="+pint(ACCOUNTS)+" Currency="+pint(CURRENCIES)+" Time Elements="+pint(TIME_ELEMENTS)+" ");
		System.out.println("Elements in subcube="+pint(rowMajor.size()));

		System.out.println("Compute A*C*Te subcube generation with native vecs");
		tt.start();
		populateCurrencyTimeSubCubeNative();
		tt.println("Elapsed space/time ");

		
		System.out.println("rollup native balance, A*Tf*C*Te");
		tt.start();
		rollupNativeBalance();
		tt.println("Elapsed space/time ");
		System.out.println("a="+pint(ACCOUNTS)+" f="+pint(TIME_FREQUENCIES)+" c="+pint(CURRENCIES)+" e="+pint(TIME_ELEMENTS)+" computations="+pint(computations));
	}
	
	String pint(int x){
		return df.format(x);
	}
	
	/**
	 * For each account, currency and time element, sums the frequency cells whose flag is set.
	 * computations grows once per inner iteration, whether or not the cell was added.
	 */
	void rollupNativeBalance(){
		grid = new double[ACCOUNTS][];
		for (int i = 0; i < grid.length; i++) {
			grid[i]=new double[CURRENCIES];
		}
		
		for (int a = 0; a < ACCOUNTS; a++) {
			for(int c=0;c<CURRENCIES;c++){
				for(int t=0;t<TIME_ELEMENTS;t++){
					double sum = 0;
					for(int f=0;f<TIME_FREQUENCIES;f++){
						if (relevant[f])
							sum +=nativeCube[a][t][f];
						computations++;
					}
					convert(sum,t,0);
				}
			}
		}
	}
	
	double convert(double v, int t, int c){
		return 1;
	}
	
	RowMajor rowMajor;
	double[] subCubeStorage;
	void populateCurrencyTimeSubCube(){
		int account = 3;
		int currency = 5;
		int time = 7;
		
		// The three coordinates of a fact are flattened by RowMajor into one index, so all cells
		// live in a single array sized by rowMajor.size().
		rowMajor = new RowMajor(new int[]{ACCOUNTS,TIME_ELEMENTS,TIME_FREQUENCIES});
		
		subCubeStorage = new double[rowMajor.size()];
		
		// One coordinate array is reused for every fact instead of allocating one per tuple.
		int[] normalizerVec = new int[3];
		
		for (int i = 0; i < FACTS; i++) {
			
			double v = factVals[i];

			boolean relevant = true;
			// The scan stops at the first dimension whose key is not flagged. count adds 1 plus
			// each key it examines, so it reflects how many key reads occurred.
			for (int j = 0; relevant && j < DIMENSIONS; j++) {
				short f =factKeys[j][i]; 
				count +=1+f;
				relevant = this.relevant[f];
			}
			if (relevant) {
				// Dimensions 3, 5 and 7 hold the account, currency and time keys.
				short a = factKeys[account][i]; 
				short c = factKeys[currency][i]; 
				short t = factKeys[time][i]; 
				normalizerVec[0]=a;
				normalizerVec[1]=c;
				normalizerVec[2]=t;
				int subCubeIdx = rowMajor.normalize(normalizerVec);
				subCubeStorage[subCubeIdx]+=v;
				
			}
		}
	}
	
	double[][][] nativeCube;
	void populateCurrencyTimeSubCubeNative(){
		int account = 3;
		int currency = 5;
		int time = 7;
		
		// Allocates ACCOUNTS x CURRENCIES x TIME_ELEMENTS, that is 1000 x 100 x 100 = 10,000,000
		// doubles.
		nativeCube = new  double[ACCOUNTS][][];
		for (int i = 0; i < nativeCube.length; i++) {
			nativeCube[i] = new double[CURRENCIES][];
			for (int j = 0; j < nativeCube[i].length; j++) {
				nativeCube[i][j] = new double[TIME_ELEMENTS]; 
			}
		}
		
		for (int i = 0; i < FACTS; i++) {
			
			double v = factVals[i];

			boolean relevant = true;
			for (int j = 0; relevant && j < DIMENSIONS; j++) {
				short f =factKeys[j][i]; 
				count +=1+f;
				relevant = this.relevant[f];
			}
			if (relevant) {
				short a = factKeys[account][i]; 
				short c = factKeys[currency][i]; 
				short t = factKeys[time][i]; 
				// Indexes the nested arrays directly rather than through a computed flat index.
				nativeCube[a][c][t]+=v;
			}
		}
	}
	
	int count=0;
	double[][] grid;
	boolean[] relevant = new boolean[ACCOUNTS];
	int computations=0;
	
	/**
	 * Stores keys column by column: factKeys[d][i] is fact i's key in dimension d. Values and keys
	 * keep their array defaults.
	 */
	void createData(){
		factVals = new double[FACTS];
		factKeys = new short[DIMENSIONS][];
		for (int i = 0; i < factKeys.length; i++) {
			factKeys[i]=new short[FACTS];
		}
	}
	/**
	 * Reads every key of every fact with no early exit, giving the baseline cost of N*D key reads.
	 */
	void iterateFacts(){
		for (int i = 0; i < FACTS; i++) {
			
			double v = factVals[i];

			for (int j = 0; j < DIMENSIONS; j++) {
				short f =factKeys[j][i]; 
				count =count+1+f;
				boolean r= relevant[f];
			}
		}
	}
	short[][] factKeys;
	double[] factVals;
}
