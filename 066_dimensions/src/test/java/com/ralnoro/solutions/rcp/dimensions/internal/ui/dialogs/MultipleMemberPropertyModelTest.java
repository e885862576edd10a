/*
 * Signs on to the local servers. Each test then creates its own string property and a dimension
 * with two members, so no values are shared between tests. A MultipleMemberPropertyModel row is
 * built over the members and one property, and edited through setPropertyValue or deleteProperty.
 * Changes reach the server only through saveChangesOnServer. A model built afterwards reads the
 * stored values back, and getCommonPropertyValue returns the value only when every member holds
 * it.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.MutableDimensionInterface;
import com.ralnoro.solutions.odcs.client.olap.OLAPEntity;
import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.FinancialEditingRules;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberPropertyCollection;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.client.LocalServers;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.PropertyInterface;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rows of the member custom property values dialog against the ODCS engine run in this JVM (as
 * DimensionsEngineTest runs it): a value written to several members at once as the dialog's OK does,
 * and a removed row deleting the value on each member.
 */
public class MultipleMemberPropertyModelTest {

	/**
	 * Set once after sign-on and shared by every helper.
	 */
	private static MetadataInterface metadata;

	@BeforeClass
	public static void signOn() throws Exception {
		assertTrue(LocalServers.signOn());
		new DimensionsCoreActivator();
		new DimensionsUIActivator();
		metadata = DimensionsCore.getCurrentMetadata();
	}

	/**
	 * Creates an analysis dimension and one member for each code, using the code as both code and
	 * name.
	 */
	private static MemberInterface[] members(String dimension, String... codes) throws Exception {
		MutableDimensionInterface dim = (MutableDimensionInterface) new FinancialEditingRules().createDimension(
				DimensionType.getAnalysis(metadata), new OLAPEntity(dimension, dimension, "", new LocaleID(1)));
		MemberInterface[] members = new MemberInterface[codes.length];
		for (int i = 0; i < codes.length; i++)
			members[i] = dim.createMember(codes[i], codes[i], "");
		return members;
	}

	/**
	 * Creates the string property and then looks it up by code, so the test works with the
	 * server's instance.
	 */
	private static PropertyInterface property(String code) throws Exception {
		PropertyUtilities.createProperty(metadata, code, code, "", String.class);
		return PropertyUtilities.getProperty(metadata, code);
	}

	/**
	 * Reads the member's custom property values from the server, giving null when the property has
	 * no value there.
	 */
	private static Object valueOn(MemberInterface member, PropertyInterface property) throws Exception {
		return PropertyUtilities.getCustomPropertyValues(member).get(property);
	}

	@Test
	public void aValueIsSetOnEveryMemberAndShownAsTheirCommonValue() throws Exception {
		PropertyInterface region = property("REGION");
		MemberInterface[] stores = members("SHOPS", "NICE", "LYON");
		// Saves South on NICE alone through MemberPropertyCollection, so the two members start out
		// with different values.
		MemberPropertyCollection nice = new MemberPropertyCollection();
		nice.setMember(stores[0]);
		nice.addProperty(region, "South");
		nice.save();

		MultipleMemberPropertyModel row = new MultipleMemberPropertyModel(stores, region);
		// The common value is null here because NICE holds South and LYON holds nothing.
		assertNull(row.getCommonPropertyValue());
		row.setPropertyValue("East");
		// Overwrites South on NICE and sets East on LYON, so both now hold East.
		row.saveChangesOnServer();

		assertEquals("East", valueOn(stores[0], region));
		assertEquals("East", valueOn(stores[1], region));
		assertEquals("East", new MultipleMemberPropertyModel(stores, region).getCommonPropertyValue());
	}

	@Test
	public void aRemovedRowDeletesTheValueOnEveryMember() throws Exception {
		PropertyInterface size = property("SIZE");
		MemberInterface[] outlets = members("OUTLETS", "BREST", "LILLE");
		MultipleMemberPropertyModel row = new MultipleMemberPropertyModel(outlets, size);
		row.setPropertyValue("Large");
		// Stores Large on both members, so a new row built over them reports Large as their common
		// value.
		row.saveChangesOnServer();

		MultipleMemberPropertyModel removed = new MultipleMemberPropertyModel(outlets, size);
		assertEquals("Large", removed.getCommonPropertyValue());
		// deleteProperty only marks the value for removal, and saveChangesOnServer then deletes it
		// from each member.
		removed.deleteProperty();
		removed.saveChangesOnServer();

		assertNull(valueOn(outlets[0], size));
		assertNull(valueOn(outlets[1], size));
		// With no value on either member, the common value is null.
		assertNull(new MultipleMemberPropertyModel(outlets, size).getCommonPropertyValue());
	}
}
