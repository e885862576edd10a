/*
 * Renders the hierarchy and vcube report pages against the in-process OLAP engine and checks the
 * HTML text. Before any test, the class starts the engine and then binds the report beans over
 * MetadataServicesTest.SERVICES. Each test sends one request parameter through format, which sets
 * the caller on the thread, renders into a string, and always clears the caller afterwards. The
 * tests rely on the dimension, vcube and hierarchy that OLAPEngineMetadataTest has defined, and
 * read their ids from its static fields.
 */
package com.ralnoro.solutions.odcs.client.format;

import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.olap.OLAPEngineMetadataTest;
import com.ralnoro.solutions.odcs.ejb.MetadataServicesTest;
import com.ralnoro.solutions.odcs.util.ServiceHomeBinder;
import com.ralnoro.solutions.services.locator.SolutionsSecurityContextLocator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The hierarchy and vcube reports, read through the MetaData, VCube and Fact beans that the
 * in-process engine binds, over the vcube and hierarchy that OLAPEngineMetadataTest defines
 * through the client.
 */
public class FormatterEngineTest {

	/**
	 * The engine has to be running before the report beans are bound, because their services are
	 * taken from it.
	 */
	@BeforeClass
	public static void bindReportBeans() throws Exception {
		OLAPEngineMetadataTest.startEngine();
		ServiceHomeBinder.bindReportBeans(MetadataServicesTest.SERVICES);
	}

	/**
	 * Builds the same parameter map a request would carry, "uri" plus the one named parameter, and
	 * returns the whole page the formatter writes.
	 */
	private static String format(FormatterInterface formatter, String param, String value) throws Exception {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("uri", "report.jsp");
		params.put(param, value);
		StringWriter html = new StringWriter();
		// the formatters pass no SecurityDTO: the beans answer the caller of the thread, here the engine's super user
		SolutionsSecurityContextLocator.setSecurityContext(new SecurityContext("odcsadmin", "t1"));
		try {
			formatter.formatAsHTML(new PrintWriter(html, true), params);
		} finally {
			// Reset in finally so that a formatter that throws does not leave the super user set
			// on this thread for later tests.
			SolutionsSecurityContextLocator.setSecurityContext(null);
		}
		return html.toString();
	}

	@Test
	public void aHierarchyOfTheEngineIsWrittenAsAnIndentedListing() throws Exception {
		int dim = OLAPEngineMetadataTest.dim.getID().getId();
		int tree = OLAPEngineMetadataTest.vcube.getHierarchies()[0].getHierarchyID().getId();
		// The hierarchy parameter is "dimension,hierarchy,code". The page must echo it back as the
		// selected option.
		String hierarchy = dim + "," + tree + ",TERRITORIES_H";

		String page = format(new HierarchyFormatter(), "hierarchy", hierarchy);

		assertTrue(page, page.contains("<option value=\"" + hierarchy + "\" selected>"));
		// Three members: the ALL root and its children NORTH and SOUTH.
		assertTrue(page, page.contains("Dimension " + dim + ", Hierarchy " + tree + ", 3 Members"));
		// the formatters ask with no locator, so the engine gives codes without names
		assertTrue(page, Pattern.compile("\\d+ ALL\n(&nbsp;){4}\\d+ NORTH\n(&nbsp;){4}\\d+ SOUTH\n").matcher(page).find());
	}

	@Test
	public void aVCubeOfTheEngineIsWrittenWithItsHierarchiesAndFactSets() throws Exception {
		VCubeDTO cube = OLAPEngineMetadataTest.vcube;

		String page = format(new VCubeFormatter(), "vcube", String.valueOf(cube.getID().getId()));

		// The expected text is built from the ID objects, so it matches whatever string form they
		// print.
		assertTrue(page, page.contains("<td>" + cube.getID() + "</td><td>TERRITORY_CUBE</td>"));
		assertTrue(page, page.contains("hierarchy=" + OLAPEngineMetadataTest.dim.getID() + "," + cube.getHierarchies()[0].getHierarchyID() + ","));
		// The fact set row must hold TERRITORY_SALES, then any text in the middle cell, then 0 in
		// the third.
		assertTrue(page, Pattern.compile("<td>TERRITORY_SALES</td><td>[^<]*</td><td>0</td>").matcher(page).find());
	}
}
