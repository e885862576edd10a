/*
 * Reads every XRATE row from the SASSDM JNDI data source, cuts the rows into consecutive runs that
 * share an XRATE_SET_RK, and has validateCollection build a QuickRateSet, QuickRateGroup and
 * QuickRate over each run. There are no assertions: the test fails only if the query or a
 * construction throws. One rates collection passes between the two methods, and validateCollection
 * empties it after each set.
 */
package com.ralnoro.solutions.odcs.rates.test;

import com.ralnoro.solutions.j2ee.naming.JNDISupport;
import com.ralnoro.solutions.odcs.data.Rate;
import com.ralnoro.solutions.odcs.rates.QuickRate;
import com.ralnoro.solutions.odcs.rates.QuickRateGroup;
import com.ralnoro.solutions.odcs.rates.QuickRateSet;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

import javax.sql.DataSource;

import junit.framework.TestCase;
import junit.textui.TestRunner;

/**
 * Tests QuickRate across all the rates in the SASSDM data source. Requires a database connection.
 */
public class TestAllRates extends TestCase {
	
	public static void main(String args[]) {
		TestRunner.run(testAllRatesClass == null ? (testAllRatesClass = loadClass("com.ralnoro.solutions.odcs.rates.test.TestAllRates")) : testAllRatesClass);
	}

	public TestAllRates(String arg0) {
		super(arg0);
	}

	/**
	 * @see junit.framework.TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		super.setUp();
	}

	/**
	 * @see junit.framework.TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		super.tearDown();
	}
	
	public void testAllRates() throws Exception{
		
		Connection connection = ((DataSource)(new JNDISupport().lookup("SASSDM"))).getConnection();
		
		// Grouping relies on ORDER BY XRATE_SET_RK so that each set id arrives as one contiguous
		// run; otherwise a set would be validated in several pieces.
		PreparedStatement ps = connection.prepareStatement(
				"SELECT " +
				  "XRATE_SET_RK," +
				  "XRATE_TYPE_MBR_RK," +
				  "FROM_CURRENCY_MBR_RK," +
				  "TO_CURRENCY_MBR_RK," +
				  "TIME_MBR_RK," +
				  "RATE " +
				"FROM XRATE " +
				"ORDER BY XRATE_SET_RK");
				
		ResultSet rs = ps.executeQuery();
		
		int oxrid = -1, xrid;
		int type, from, to, time;
		double rate;
		Collection rates=new ArrayList();
		while(rs.next()){
			xrid = rs.getInt(1);
			type = rs.getInt(2);
			from = rs.getInt(3);
			to   = rs.getInt(4);
			time = rs.getInt(5);
			rate = rs.getDouble(6);
			
			// validate the previous rate set before collecting rows of the next one
			if(xrid != oxrid && oxrid != -1){
				validateCollection(oxrid,rates);
			}
			
			rates.add(new Rate(new int[]{type,from,to,time}, rate));
			
			oxrid = xrid;
		}
		// Flushes the last set, for which the loop never sees a boundary; on an empty result oxrid
		// stays -1 and the empty collection returns early.
		validateCollection(oxrid,rates);

		rs.close();
		
		connection.close();
		
	}

	private void validateCollection(int setId, Collection rates) {

		if(rates.size() == 0) return;
		
		// Takes the member id at index 3 of the first row; rows were added as type, from, to,
		// time.
		int timeid = ((Rate)(rates.iterator().next())).getMbrIds()[3];
		
		// One id for each position of the four-member Rate arrays; the group is given the very
		// same array object.
		int[] rateSetId = new int[]{1,2,3,4};
		int[] quickRateGroupId = rateSetId;
		
		QuickRateSet qs = new QuickRateSet(rateSetId,rates);
		QuickRateSet[] qsets = new QuickRateSet[]{qs};
		
		QuickRateGroup qg = new QuickRateGroup(quickRateGroupId,qsets);
		
		QuickRate qr = new QuickRate(qg,1,2,timeid);
		
		// Clearing lets testAllRates reuse the collection for the next set; without it each later
		// set would also contain every earlier row.
		rates.clear();
		int[] cardinality = qr.cardinality();
		
	}

	static Class testAllRatesClass;

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
