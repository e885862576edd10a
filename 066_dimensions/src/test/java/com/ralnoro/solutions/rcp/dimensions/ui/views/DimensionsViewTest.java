/*
 * Opens the real dimensions view on a shell over an engine running in this JVM, after creating
 * three dimensions in it. The tests then read the view's table and drive its search control. The
 * shell and view are static and built once, so both tests see the same view, and the search test
 * leaves its text and type option changed. The dimensions are made through FinancialEditingRules
 * before the view is built, so they are part of its first content.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPEntity;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.ui.search.SearchControl;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.FinancialEditingRules;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.client.LocalServers;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MetadataInterface;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IViewSite;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The dimensions view over the ODCS engine run in this JVM (as the views example runs it): the
 * dimensions made in the engine are listed, and its search row finds them by code and dimension type.
 * The view needs a display (xvfb-run), else this is skipped.
 */
public class DimensionsViewTest {

	/**
	 * Stays null when the display check skips the class, which is why close tests it before
	 * disposing.
	 */
	private static Shell shell;
	private static DimensionsView view;

	@BeforeClass
	public static void openTheView() throws Exception {
		// A failed sign-on fails the class instead of skipping it; only a missing display is a
		// skip.
		assertTrue(LocalServers.signOn());
		new DimensionsCoreActivator();
		new DimensionsUIActivator();
		MetadataInterface metadata = DimensionsCore.getCurrentMetadata();
		FinancialEditingRules rules = new FinancialEditingRules();
		// Two analysis dimensions and one currency dimension give the type option something to
		// exclude. All three use locale 1 and an empty description, and they are created even when
		// the display check then skips the class.
		rules.createDimension(DimensionType.getAnalysis(metadata), new OLAPEntity("PRODUCTS", "Products", "", new LocaleID(1)));
		rules.createDimension(DimensionType.getAnalysis(metadata), new OLAPEntity("REGIONS", "Regions", "", new LocaleID(1)));
		rules.createDimension(DimensionType.getCurrency(metadata), new OLAPEntity("REGIONAL_CURRENCIES", "Regional currencies", "", new LocaleID(1)));
		assumeTrue("no display", System.getenv("DISPLAY") != null);
		// FillLayout lets the view's top control take the whole shell.
		shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
		view = new DimensionsView();
		// Every IViewSite call answers null, so init and createPartControl run with no workbench
		// behind the site.
		view.init((IViewSite) Proxy.newProxyInstance(IViewSite.class.getClassLoader(), new Class[] { IViewSite.class },
				(proxy, method, args) -> null));
		view.createPartControl(shell);
	}

	@AfterClass
	public static void close() {
		if (shell != null)
			shell.dispose();
	}

	/**
	 * Turns found dimensions into their codes in their original order, so a result compares as a
	 * plain string such as "[PRODUCTS, REGIONS]".
	 */
	private static List<String> codes(Object[] dimensions) throws Exception {
		List<String> codes = new ArrayList<String>();
		for (Object dimension : dimensions)
			codes.add(((DimensionInterface) dimension).getName());
		return codes;
	}

	@Test
	public void theViewListsTheEnginesDimensions() throws Exception {
		List<String> rows = new ArrayList<String>();
		// Column 0 holds the code. The row list is used as the failure message, so a missing code
		// shows what was actually listed.
		for (TableItem item : ((Table) view.getViewer().getControl()).getItems())
			rows.add(item.getText(0));
		assertTrue(rows.toString(), rows.contains("PRODUCTS"));
		assertTrue(rows.toString(), rows.contains("REGIONS"));
		assertTrue(rows.toString(), rows.contains("REGIONAL_CURRENCIES"));
	}

	@Test
	public void theSearchFindsByCodeAndDimensionType() throws Exception {
		SearchControl search = view.getSearchControl();
		// Lower-case "product" still finds PRODUCTS, so the text match ignores case and need not
		// be whole. The found dimension is selected in the viewer, which is where the result is
		// read.
		search.getTextControl().setText("product");
		search.find();
		assertEquals("[PRODUCTS]", codes(((IStructuredSelection) view.getViewer().getSelection()).toArray()).toString());

		// an empty text and all types: nothing to look for
		search.getTextControl().setText("");
		assertFalse(search.getFindButton().isEnabled());
		// the dimension type option narrows what the text finds
		int analysis = search.getOptionControl(0).indexOf(OLAPUtilities.getName(DimensionType.getAnalysis(DimensionsCore.getCurrentMetadata())));
		// Option 0 is the dimension type choice, and the analysis entry is found by the type's
		// display name from OLAPUtilities.
		search.getOptionControl(0).select(analysis);
		// SWT's select fires no Selection event, so the event is sent by hand to let the search
		// control react and enable its find button.
		search.getOptionControl(0).notifyListeners(SWT.Selection, new Event());
		assertTrue("a type is picked", search.getFindButton().isEnabled());
		// With empty text and the analysis type, every analysis dimension is found, and
		// REGIONAL_CURRENCIES, a currency dimension, is left out.
		assertEquals("[PRODUCTS, REGIONS]", codes(search.find().toArray()).toString());
		search.getTextControl().setText("region");
		// "region" matches both REGIONS and REGIONAL_CURRENCIES by code, but the analysis type
		// still selected leaves only REGIONS.
		assertEquals("[REGIONS]", codes(search.find().toArray()).toString());
	}
}
