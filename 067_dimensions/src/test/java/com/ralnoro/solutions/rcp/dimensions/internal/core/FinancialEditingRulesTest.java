package com.ralnoro.solutions.rcp.dimensions.internal.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.MutableDimensionInterface;
import com.ralnoro.solutions.odcs.client.olap.OLAPEntity;
import com.ralnoro.solutions.rcp.dimensions.FinanceStore;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A dimension made through the editing rules, then given a hierarchy and members, with the finance
 * services in memory.
 */
public class FinancialEditingRulesTest {

	@BeforeClass
	public static void signOn() throws Exception {
		FinanceStore.start("Dimension Modeler");
		new DimensionsCoreActivator();
	}

	@Test
	public void aDimensionIsCreatedWithAHierarchyAndMembersAndAMemberCodeIsUsedOnce() throws Exception {
		MetadataInterface metadata = DimensionsCore.getCurrentMetadata();
		MutableDimensionInterface products = (MutableDimensionInterface) new FinancialEditingRules().createDimension(DimensionType.getAnalysis(metadata),
				new OLAPEntity("PRODUCTS", "Products", "Product lines", FinanceStore.EN));
		HierarchyInterface lines = products.createHierarchy("PRODUCT_LINES", "Product lines", "");
		MemberInterface all = products.createMember("ALL_PRODUCTS", "All products", "");
		FinancialEditingRules.addTopMember(lines, 0, all);

		assertEquals(2, metadata.getDimensions(null).length);
		assertEquals("PRODUCT_LINES", products.getHierarchies()[0].getName());
		assertEquals("ALL_PRODUCTS", lines.getTopMembers()[0].getName());
		assertTrue(InternalDimensionUtils.getActiveMemberCodes(products).contains("ALL_PRODUCTS"));
		try {
			products.createMember("ALL_PRODUCTS", "All products again", "");
			fail("a member code is used once in a dimension");
		} catch (OLAPException | RuntimeException expected) {
		}
		assertEquals(1, InternalDimensionUtils.getActiveMemberCodes(products).size());
	}
}
