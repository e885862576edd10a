/*
 * Exercises the data locales view's parts without a workbench. The content provider lists locales
 * through DataLocalesCore from FinanceStore.LOCALES, and the label provider gets its columns from
 * DimensionsColumns through a proxy controller. The refresh handler makes an existing provider see
 * locales put into the store behind the core's back. The static store is shared by all tests and
 * keeps the locales they add, so counts are compared with the store's size or with a before value,
 * never with a fixed number.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.datalocales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnViewerLabelProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IColumnViewerController;
import com.ralnoro.solutions.rcp.dimensions.FinanceStore;
import com.ralnoro.solutions.rcp.dimensions.core.datalocales.DataLocalesCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.datalocales.DataLocalesContentProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.datalocales.RefreshDataLocalesHandler;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.views.DimensionsColumns;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionImageProvider;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.eclipse.core.commands.ExecutionEvent;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The data locales view's content, columns and labels, its refresh command and the status line item
 * of the current data locale, over the finance services in memory (no display: the view's table is
 * left out).
 */
public class DataLocalesViewTest {

	@BeforeClass
	public static void signOn() throws Exception {
		// Only the core activator is created; nothing in this class needs the UI activator or a
		// display.
		FinanceStore.start("Dimension Modeler");
		new DimensionsCoreActivator();
	}

	/** The columns of the view, read as the view's table reads them. */
	private static ColumnViewerLabelProvider labels() {
		// Filled in the view's own column order, so index 0 is the language column and index 1 the
		// country column, as the assertions read them.
		final ColumnProvider columns = new ColumnProvider();
		DimensionsColumns.getDataLocalesViewColumns(columns);
		// A new label provider and column set are built on every call, so no column state carries
		// over between tests.
		ColumnViewerLabelProvider labels = new DLV_LabelProvider(new DimensionImageProvider());
		// the view's controller, of which the labels ask only the columns
		labels.setController((IColumnViewerController) Proxy.newProxyInstance(IColumnViewerController.class.getClassLoader(),
				new Class[] { IColumnViewerController.class }, (proxy, method, args) -> columns));
		return labels;
	}

	@Test
	public void theViewListsTheDataLocalesWithTheDefaultMarked() {
		// Added through the core, so both the store and what the provider reads include it. The
		// returned object is then found in the shown list with List.contains, that is, by equals.
		DataLocale french = DataLocalesCore.getInstance().createDataLocale(new DataLocale(Locale.CANADA_FRENCH));

		// The provider is given a null input and still lists every locale, so it reads the locales
		// itself rather than from its input.
		List<Object> shown = Arrays.asList(new DataLocalesContentProvider().getElements(null));

		assertEquals(FinanceStore.LOCALES.size(), shown.size());
		assertTrue(shown.contains(french));
		// The first row is taken to be the US locale, the store's default. Its first column uses
		// the default format text, while the French row shows only its bare language name.
		DataLocale english = (DataLocale) shown.get(0);
		ColumnViewerLabelProvider labels = labels();
		assertEquals(Resources.Column_DataLocales_DefaultCurrent_fmt_txt(Locale.US.getDisplayLanguage()), labels.getColumnText(english, 0));
		assertEquals(Locale.US.getDisplayCountry(), labels.getColumnText(english, 1));
		assertEquals(Locale.CANADA_FRENCH.getDisplayLanguage(), labels.getColumnText(french, 0));
		assertEquals(Locale.CANADA_FRENCH.getDisplayCountry(), labels.getColumnText(french, 1));
	}

	@Test
	public void refreshShowsALocaleAddedElsewhere() throws Exception {
		// The provider is made and its count read before the locale goes into the store. Because
		// the locale is put straight into LOCALES and bypasses the core, the next count is still
		// the old one.
		DataLocalesContentProvider content = new DataLocalesContentProvider();
		int before = content.getElements(null).length;
		FinanceStore.LOCALES.add(new DataLocale(new LocaleID(90), Locale.JAPAN, false));
		assertEquals(before, content.getElements(null).length);

		// Running the handler with an empty event is what lets the same provider instance count
		// the new locale, one more than before.
		new RefreshDataLocalesHandler().execute(new ExecutionEvent());

		assertEquals(before + 1, content.getElements(null).length);
		content.dispose();
	}

	@Test
	public void theStatusLineShowsTheCurrentDataLocale() {
		// A fresh item reads the current data locale on its own. The expected text is the US
		// locale's full display name, the same locale the first test treats as the default.
		assertEquals(Locale.US.getDisplayName(), new CurrentDataLocaleStatusLineContributionItem().getText());
	}
}
