/*
 * Creates a Romansh data locale in the in-memory store and checks that the properties handler
 * rejects an unset context but accepts it once set. It then binds the general page to the locale
 * through an adapter and reads the page's private text fields by reflection. The expected texts
 * come from Locale's own display names, so they follow the JVM's default locale, with the ISO code
 * added in parentheses. createControl is never called, so the edit control must already exist once
 * setElement returns.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.datalocales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.app.visuals.LabeledTextField;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.rcp.commons.ui.controls.SwingComponentControl;
import com.ralnoro.solutions.rcp.dimensions.FinanceStore;
import com.ralnoro.solutions.rcp.dimensions.core.datalocales.DataLocalesCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;

import java.lang.reflect.Field;
import java.util.Locale;

import org.eclipse.core.runtime.IAdaptable;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The properties of a data locale, over the finance services in memory: its properties handler accepts a data locale
 * that exists, and its general page shows its language and country, each with its ISO code (no display needed).
 */
public class DataLocaleGeneralPropertyPageTest {

	@BeforeClass
	public static void signOn() throws Exception {
		FinanceStore.start("Dimension Modeler");
		new DimensionsCoreActivator();
	}

	@Test
	public void theGeneralPageShowsTheLanguageAndCountryOfTheDataLocale() throws Exception {
		Locale romansh = new Locale("rm", "CH");
		final DataLocale swiss = DataLocalesCore.getInstance().createDataLocale(new DataLocale(romansh));
		DataLocalePropertiesHandler handler = new DataLocalePropertiesHandler();
		// Before setContext the handler has nothing to check and reports the context as invalid.
		assertFalse(handler.validateContext());
		handler.setContext(swiss);
		assertTrue(handler.validateContext());

		DataLocaleGeneralPropertyPage page = new DataLocaleGeneralPropertyPage();
		page.setElement(new IAdaptable() {
			public <T> T getAdapter(Class<T> type) {
				return type.isInstance(swiss) ? type.cast(swiss) : null;
			}
		});

		// The Swing edit pane is held by the SWT control in _editControl.
		Object pane = ((SwingComponentControl) field(page, "_editControl")).getComponent();
		assertEquals(romansh.getDisplayLanguage() + " (rm)", ((LabeledTextField) field(pane, "_language")).getText());
		assertEquals(romansh.getDisplayCountry() + " (CH)", ((LabeledTextField) field(pane, "_country")).getText());
		// No error message means the page accepted the data locale.
		assertNull(page.getErrorMessage());
	}

	/**
	 * Reads a private field declared on owner's runtime class only, and throws
	 * NoSuchFieldException when it is not declared there.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
