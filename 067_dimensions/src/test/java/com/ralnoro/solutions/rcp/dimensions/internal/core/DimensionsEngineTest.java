/*
 * Runs the dimensions core after LocalServers.signOn, and all three tests change the shared
 * current metadata. The first test builds PRODUCTS through FinancialEditingRules and links two
 * members under a hierarchy. It reads them back through separate metadata and checks that a second
 * ALL_PRODUCTS fails. The second test defines a COLOR property, sets it on a STORES member through
 * MemberPropertyCollection, and reads it back through a fresh collection. The third adds a German
 * data locale and checks that a locale with an unknown country is refused. Counts are taken before
 * each change, so data left by other tests does not skew the checks.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.MutableDimensionInterface;
import com.ralnoro.solutions.odcs.client.olap.OLAPEntity;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.core.datalocales.DataLocalesCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberProperty;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberPropertyCollection;
import com.ralnoro.solutions.rcp.client.LocalServers;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.util.Arrays;
import java.util.Locale;

import org.eclipse.core.runtime.IStatus;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The dimensions core against the ODCS engine run in this JVM as the client's start runs it (its tables
 * on H2 in memory): a dimension made through the editing rules, then given a hierarchy and members; a
 * member's custom property value set; a data locale added. Each with a case the engine or the core refuses.
 */
public class DimensionsEngineTest {

	@BeforeClass
	public static void signOn() throws Exception {
		// assertTrue stops the class at once if signing on fails, instead of each test failing
		// later in a less clear place.
		assertTrue(LocalServers.signOn());
		new DimensionsCoreActivator();
	}

	@Test
	public void aDimensionIsCreatedWithAHierarchyAndTwoMembersAndReadBackAndAMemberCodeIsUsedOnce() throws Exception {
		MetadataInterface metadata = DimensionsCore.getCurrentMetadata();
		// The count is taken first so the later check is relative: with three dimensions here, the
		// read-back must show four.
		int dimensions = metadata.getDimensions(null).length;
		MutableDimensionInterface products = (MutableDimensionInterface) new FinancialEditingRules().createDimension(DimensionType.getAnalysis(metadata),
				new OLAPEntity("PRODUCTS", "Products", "Product lines", new LocaleID(1)));
		HierarchyInterface lines = products.createHierarchy("PRODUCT_LINES", "Product lines", "");
		MemberInterface all = products.createMember("ALL_PRODUCTS", "All products", "");
		MemberInterface bikes = products.createMember("BIKES", "Bikes", "");
		// addTopMember puts ALL_PRODUCTS at position 0 of the hierarchy's top level and returns
		// what addChild attaches BIKES under, also at position 0. The read-back below expects
		// exactly that shape.
		OLAPUtilities.addChild(FinancialEditingRules.addTopMember(lines, 0, all), 0, bikes);

		// read back from the engine in metadata of its own
		MetadataInterface read = OLAPUtilities.createMetadata(WIPUtilities.getSecurityContext(), DimensionsCore.getDefaultLocator());
		assertEquals(dimensions + 1, read.getDimensions(null).length);
		DimensionInterface readProducts = OLAPUtilities.getDimension(read, "PRODUCTS");
		assertEquals("PRODUCT_LINES", readProducts.getHierarchies()[0].getName());
		MemberInterface top = readProducts.getHierarchies()[0].getTopMembers()[0];
		assertEquals("ALL_PRODUCTS", top.getName());
		assertEquals("BIKES", top.getChildren()[0].getName());
		// Either a checked OLAPException or any runtime exception counts as the refusal; the catch
		// takes both, so the test does not fix which one the engine throws.
		try {
			products.createMember("ALL_PRODUCTS", "All products again", "");
			fail("a member code is used once in a dimension");
		} catch (OLAPException | RuntimeException expected) {
		}
		// After the refused duplicate the dimension still has exactly two active member codes, so
		// the failed call added nothing.
		assertEquals(2, InternalDimensionUtils.getActiveMemberCodes(products).size());
	}

	@Test
	public void aCustomPropertyValueIsSetOnAMemberAndAnEmptyValueIsRefused() throws Exception {
		MetadataInterface metadata = DimensionsCore.getCurrentMetadata();
		// The property is defined on the metadata before the member exists, which is why it is
		// already offered for a member that has no values yet.
		PropertyUtilities.createProperty(metadata, "COLOR", "Color", "", String.class);
		MutableDimensionInterface stores = (MutableDimensionInterface) new FinancialEditingRules().createDimension(
				DimensionType.getAnalysis(metadata), new OLAPEntity("STORES", "Stores", "", new LocaleID(1)));
		MemberInterface paris = stores.createMember("PARIS", "Paris", "");

		MemberPropertyCollection properties = new MemberPropertyCollection();
		properties.setMember(paris);
		// The member has no property values set, yet COLOR is offered among the available
		// properties.
		assertTrue(properties.isEmpty());
		PropertyInterface color = properties.getAvailableProperties().iterator().next();
		assertEquals("COLOR", color.getName());

		MemberProperty value = properties.addProperty(color, "Blue");
		// An empty string validates with ERROR severity, while the collection is already dirty
		// from addProperty.
		assertEquals(IStatus.ERROR, value.validate("").getSeverity());
		assertTrue(properties.isDirty());
		// save writes the dirty collection; the new collection below shows that the value is seen
		// outside this one.
		properties.save();

		MemberPropertyCollection reread = new MemberPropertyCollection();
		reread.setMember(paris);
		assertEquals("Blue", reread.getMemberProperties().iterator().next().getPropertyValue());
		// Once the member has a COLOR value, COLOR is no longer offered as available.
		assertFalse(reread.getAvailableProperties().contains(color));
	}

	@Test
	public void aDataLocaleIsAddedAndALocaleWithoutISOCodesIsRefused() {
		DataLocalesCore core = DataLocalesCore.getInstance();
		int locales = core.getDataLocales().length;

		// createDataLocale returns the stored locale, which the checks below find in
		// getDataLocales by equals.
		DataLocale german = core.createDataLocale(new DataLocale(Locale.GERMANY));

		assertEquals(Locale.GERMANY, german.getLocale());
		assertEquals(locales + 1, core.getDataLocales().length);
		assertTrue(Arrays.asList(core.getDataLocales()).contains(german));
		try {
			// QQ has no three-letter ISO country code, so the call must throw
			// IllegalArgumentException.
			core.createDataLocale(new DataLocale(new Locale("xx", "QQ")));
			fail("a locale with no three-letter country code");
		} catch (IllegalArgumentException expected) {
		}
		// The count is the same as after the German locale was added, so a refused locale is not
		// half-added.
		assertEquals(locales + 1, core.getDataLocales().length);
	}
}
