/*
 * Counts the dimension types the view would show. The content provider lists the types of the
 * current metadata, and the table's two filters are applied by hand in the same way: visibility
 * first, then every type but the to-currency one.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.rcp.dimensions.FinanceStore;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.views.DimensionTypesContentProvider;
import com.ralnoro.solutions.rcp.dimensions.ui.filters.DimensionTypesFilter;
import com.ralnoro.solutions.rcp.dimensions.ui.filters.VisibleMetadataEntityFilter;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The dimension types view's content and the filters of its table control, over the finance services
 * in memory (no display; the control's columns need the running workbench's plug-in).
 */
public class DimensionTypesViewTest {

	@BeforeClass
	public static void signOn() throws Exception {
		FinanceStore.start("Dimension Modeler");
		new DimensionsCoreActivator();
	}

	@Test
	public void theViewListsTheVisibleDimensionTypesButToCurrency() {
		// The store's metadata yields 11 dimension types in all, hidden ones included.
		Object[] types = new DimensionTypesContentProvider().getElements(DimensionsCore.getCurrentMetadata());
		DimensionType toCurrency = DimensionCoreUtils.getToCurrencyDimensionType();
		// With false, the filter rejects the listed types rather than keeping only them, as the
		// final assertion on toCurrency shows.
		DimensionTypesFilter notToCurrency = new DimensionTypesFilter(Collections.singletonList(toCurrency), false);
		VisibleMetadataEntityFilter visible = new VisibleMetadataEntityFilter();

		assertEquals(11, types.length);
		int shown = 0;
		// Every type either passes both filters or must be the to-currency type, so 11 types with
		// one left out gives 10 shown. The last check shows it is the type filter, not visibility,
		// that hides to-currency.
		for (Object type : types) {
			if (visible.select(type) && notToCurrency.select(type)) {
				shown++;
			} else {
				assertEquals(toCurrency, type);
			}
		}
		assertEquals(10, shown);
		assertFalse(notToCurrency.select(toCurrency));
		assertTrue(visible.select(toCurrency));
	}
}
