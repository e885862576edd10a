package com.ralnoro.solutions.odcs.ejb;

import static org.junit.Assert.assertArrayEquals;

import com.ralnoro.solutions.odcs.client.ExcelServiceDelegate;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;
import com.ralnoro.solutions.odcs.util.ServiceHomeBinder;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The engine's Excel service (ExcelServiceBean) behind the client's ExcelServiceDelegate, on the
 * engine that MetadataServicesTest starts.
 */
public class ExcelServiceTest {
	@BeforeClass
	public static void startEngine() throws Exception {
		MetadataServicesTest.startEngine();
		ServiceHomeBinder.bindAll(MetadataServicesTest.SERVICES, new String[] { "ExcelService" });
	}

	@Test
	public void anMDXQueryOfTheSheetIsAnsweredWithItsCells() throws Exception {
		MetadataServicesTest.cubeWithOneFact("SHEET", 7.5, new Selector[7]);

		// the fact on NORTH, and rolled up to ALL
		QueryResult result = new ExcelServiceDelegate().executeQuery("SELECT CrossJoin({[SHEET].[NORTH], [SHEET].[ALL]}, {[TIME].[ALL]}) ON COLUMNS,"
				+ " {[ACCOUNT].[ALL]} ON ROWS FROM [SHEET_CUBE] WHERE ([CURRENCY].[NONE], [INTORG].[EXT], [SOURCE].[BaseForm], [ANALYSIS].[ALL])",
				new ExcelQueryOptions(), MetadataServicesTest.ADMIN);
		assertArrayEquals(new double[] { 7.5, 7.5 }, result.getValues(), 0.0);
	}

	@Test
	public void propertyCodesAreAnsweredWithTheirIds() {
		// an unknown code is answered 0, the formula pseudo-property -1
		assertArrayEquals(new int[] { 2, 0, -1 }, new ExcelServiceDelegate().getPropertyIds(
				new String[] { "AccountBehavior", "NoSuchProperty", "Formula" }, MetadataServicesTest.ADMIN));
	}
}
