/*
 * Builds the pane over two data locales, English and Dutch, with one localization, for English
 * only. It finds the pane's JTable by walking the Swing component tree. It then checks the table's
 * shape, its sorting and which cells can be edited. A name committed through the cell editor must
 * come back from getUpdatedLocalizations after onApply. The class setup has to run first, because
 * the pane is created while the in-memory store and the core activator are up.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.app.visuals.util.JTableController;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.rcp.dimensions.FinanceStore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.swing.models.SortableTableModelAdapter;

import java.awt.Component;
import java.awt.Container;
import java.util.Locale;

import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The localizations table of the property pages: one row per data locale with its name and
 * description, and a name typed for a locale with no localization handed on as a new one.
 */
public class CodeLocalizationsTablePaneTest {

    /**
     * Runs once before the test, starting the store and constructing the core activator that the
     * pane relies on.
     */
    @BeforeClass
    public static void signOn() throws Exception {
        FinanceStore.start("Dimension Modeler");
        new DimensionsCoreActivator();
    }

    /**
     * Depth-first search that returns the component itself when it is a JTable, otherwise the
     * first table found among its children in their order, or null when the tree holds none.
     */
    private static JTable table(Component component) {
        if (component instanceof JTable) {
            return (JTable) component;
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                JTable table = table(child);
                if (table != null) {
                    return table;
                }
            }
        }
        return null;
    }

    /**
     * A row per data locale; a name typed into the cell of a locale goes through the table's
     * editor, as a user types it, with the rows sorted on the locale (the new locale, Dutch, shown
     * first), and is handed on as a new localization.
     */
    @Test
    public void showsARowPerDataLocaleAndTakesANameTypedInItsCell() {
        LocaleID dutchId = new LocaleID(2);
        CodeLocalizationsTablePane pane = new CodeLocalizationsTablePane(new DataLocale[] {
                new DataLocale(new LocaleID(1), Locale.ENGLISH, true), new DataLocale(dutchId, new Locale("nl"), false)});
        pane.setLocalizations(new Localization[] {new Localization(new LocaleID(1), "Hulls", "All hulls")});
        JTable table = table(pane);
        assertEquals(3, table.getColumnCount());
        assertEquals(2, table.getRowCount());
        // Unsorted, row 0 is the English locale, the only one with a localization, and column 2
        // holds its description.
        assertEquals("All hulls", table.getValueAt(0, 2));
        // Sorting ascending on the locale column moves Dutch to row 0 with no name yet, and
        // English to row 1.
        JTableController.getController(table).getSortAdapter().sortColumn(table.getColumnName(0), SortableTableModelAdapter.ASCENDING);
        assertEquals(null, table.getValueAt(0, 1));
        assertEquals("Hulls", table.getValueAt(1, 1));

        // The locale column is read-only, while the name and description columns can be edited.
        assertFalse(table.isCellEditable(0, 0));
        assertTrue(table.isCellEditable(0, 1));
        assertTrue(table.isCellEditable(0, 2));
        // editCellAt opens the editor as a click would, and stopCellEditing returns true once the
        // typed text is accepted into the model.
        assertTrue(table.editCellAt(0, 1));
        ((JTextComponent) table.getEditorComponent()).setText("Rompen");
        assertTrue(table.getCellEditor().stopCellEditing());

        assertEquals("Rompen", table.getValueAt(0, 1));
        assertEquals("Hulls", table.getValueAt(1, 1));
        // onApply gathers the changes. Only the Dutch row gained a name, so there is exactly one
        // update, carrying the very LocaleID instance passed in.
        pane.onApply();
        assertEquals(1, pane.getUpdatedLocalizations().length);
        assertSame(dutchId, pane.getUpdatedLocalizations()[0].getLocaleId());
        assertEquals("Rompen", pane.getUpdatedLocalizations()[0].getName());
    }
}
