package com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.MutableDimensionInterface;
import com.ralnoro.solutions.odcs.client.olap.OLAPEntity;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.FinanceStore;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.core.FinancialEditingRules;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.PropertyInterface;

import org.eclipse.core.runtime.IStatus;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A member's custom property edited through the member property collection, with the finance
 * services in memory.
 */
public class MemberPropertyCollectionTest {

	@BeforeClass
	public static void signOn() throws Exception {
		FinanceStore.start("Dimension Modeler");
		new DimensionsCoreActivator();
	}

	@Test
	public void aCustomPropertyValueIsSetOnAMemberAndAnEmptyValueIsRefused() throws Exception {
		MetadataInterface metadata = DimensionsCore.getCurrentMetadata();
		MutableDimensionInterface stores = (MutableDimensionInterface) new FinancialEditingRules().createDimension(
				DimensionType.getAnalysis(metadata), new OLAPEntity("STORES", "Stores", "", FinanceStore.EN));
		MemberInterface paris = stores.createMember("PARIS", "Paris", "");

		MemberPropertyCollection properties = new MemberPropertyCollection();
		properties.setMember(paris);
		assertTrue(properties.isEmpty());
		PropertyInterface color = properties.getAvailableProperties().iterator().next();
		assertEquals("COLOR", color.getName());

		MemberProperty value = properties.addProperty(color, "Blue");
		assertEquals(IStatus.ERROR, value.validate("").getSeverity());
		assertTrue(properties.isDirty());
		properties.save();

		assertEquals("Blue", FinanceStore.VALUES.get(OLAPUtilities.getId(paris)).values().iterator().next());
		MemberPropertyCollection reread = new MemberPropertyCollection();
		reread.setMember(paris);
		assertEquals("Blue", reread.getMemberProperties().iterator().next().getPropertyValue());
		assertFalse(reread.getAvailableProperties().contains(color));
	}
}
