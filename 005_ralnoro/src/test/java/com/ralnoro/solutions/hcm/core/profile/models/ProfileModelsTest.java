/*
 * Covers a category's data source row, read through the test database, and the styles that
 * unstyled attributes inherit from their category.
 */
package com.ralnoro.solutions.hcm.core.profile.models;

import static org.junit.Assert.assertEquals;

import com.ralnoro.solutions.hcm.core.HcmTestDatabase;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;

import java.sql.ResultSet;
import java.util.Collections;

import org.junit.Test;

/** The category of an employee profile: its data source's row and the styles of its attributes. */
public class ProfileModelsTest {

	/**
	 * Builds the character EMPLOYEE_ID key attribute. A null value is used where the id is passed
	 * to getAttributes instead.
	 */
	private static AttributeModel employee(String id) {
		return new AttributeModel("EMPLOYEE_ID", "Employee", AttributeModel.CHARACTER, id);
	}

	@Test
	public void theRowOfACategorysDataSourceIsReadable() throws Exception {
		// Only this test uses the database, so it starts and stops it itself; the finally block
		// closes the result set's connection before stopping.
		HcmTestDatabase.start();
		ProfileCategoryModel category = new ProfileCategoryModel("Contact", "Contact", new ProfileAttributeModel[0], "EMPLOYEE", "0");
		ResultSet rs = category.getDataSourceResultSet(employee("2"), HcmTestDatabase.analyst());
		try {
			// No next() is called, so the result set comes back already on employee 2's row, Bob.
			assertEquals("Bob", rs.getString("EMPLOYEE_NAME"));
		} finally {
			rs.getStatement().getConnection().close();
			HcmTestDatabase.stop();
		}
	}

	@Test
	public void unstyledAttributesTakeTheStylesOfTheirCategoryWhichKeepsThem() throws Exception {
		ProfileAttributeModel email = new ProfileAttributeModel("EMAIL_ADDRESS", "E-mail", AttributeModel.CHARACTER);
		ProfileCategoryModel category = new ProfileCategoryModel("Contact", "Contact", new ProfileAttributeModel[] { email }, "EMPLOYEE", "0");
		category.setDataStyle("contactData");
		category.setLabelStyle("contactLabel");
		ProfileViewerModel profile = new ProfileViewerModel(employee(null), new ProfileCategoryModel[] { category },
				new ProfileAttributeModel[0], "EMPLOYEE");
		ProfileAttributeModel[] attributes = profile.getAttributes("2", "Contact", null, Collections.singletonMap("JOB_TITLE", "Clerk"));
		// email had no styles of its own, so it shows the styles of Contact; the category's own
		// data style is unchanged.
		assertEquals("contactData", attributes[0].getDataStyle());
		assertEquals("contactLabel", attributes[0].getLabelStyle());
		assertEquals("contactData", profile.getDataStyle("Contact"));
	}
}
