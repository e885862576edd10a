/*
 * Drives the Duplicate Dimension Members dialog against a running ODCS engine. It creates a
 * dimension with two members, opens the dialog on both, and types codes into the copy column of
 * its table. It then checks that a code in use is refused, that the finishing button turns on only
 * when every row has a code, and that clicking it stores both copies. The helpers find the table
 * inside the panel and commit or cancel each cell edit.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.MutableDimensionInterface;
import com.ralnoro.solutions.odcs.client.olap.OLAPEntity;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.client.LocalServers;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.core.FinancialEditingRules;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.swing.visuals.PanelInterface;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Duplicate Dimension Members dialog against the ODCS engine as the client's start runs it (a JVM of its own:
 * execution dimensions-engine): a row per selected member showing its source member, a code typed in each copy's
 * cell, a code in use refused, and Finish, enabled once each copy has a new code, creating the copies. Needs a
 * display (xvfb-run), else skipped.
 */
public class ShowDuplicateMembersDialogCommandTest {

	@BeforeClass
	public static void signOn() throws Exception {
		// signOn must succeed, or no test in the class can reach the engine.
		assertTrue(LocalServers.signOn());
		new DimensionsCoreActivator();
	}

	/**
	 * Searches depth first and returns the first JTable found, or null when the component holds
	 * none.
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

	private static boolean typeCode(JTable table, int row, String code) {
		// Column 1 holds the copy's code; column 0 shows the source member.
		assertTrue(table.editCellAt(row, 1));
		((JTextComponent) table.getEditorComponent()).setText(code);
		// stopCellEditing returns false when the editor refuses the value.
		boolean kept = table.getCellEditor().stopCellEditing();
		if (!kept) {
			// Cancelling a refused edit takes the table out of editing, so the next editCellAt can
			// start.
			table.getCellEditor().cancelCellEditing();
		}
		return kept;
	}

	@Test
	public void theCopiesOfTheSelectedMembersAreCreatedWithTheCodesTypedForThem() throws Exception {
		// Without a display the test is skipped instead of failing.
		assumeFalse("no display", GraphicsEnvironment.isHeadless());
		MetadataInterface metadata = DimensionsCore.getCurrentMetadata();
		// The dimension is created as an analysis type, and its two members are the sources to
		// copy.
		MutableDimensionInterface hulls = (MutableDimensionInterface) new FinancialEditingRules().createDimension(
				DimensionType.getAnalysis(metadata), new OLAPEntity("HULLS", "Hulls", "", new LocaleID(1)));
		MemberInterface panamax = hulls.createMember("PANAMAX", "Panamax", "");
		MemberInterface suezmax = hulls.createMember("SUEZMAX", "Suezmax", "");

		ShowDuplicateMembersDialogCommand command = new ShowDuplicateMembersDialogCommand();
		// The two members selected are the context the dialog copies.
		command.setContext(new MetadataEntityInterface[] { panamax, suezmax });
		PanelInterface panel = command.getPanelInterface();
		// The dialog is built with no owner frame.
		Dialog dialog = command.onCreateDialog((Frame) null, panel);
		command.preparePanelDialog(dialog);
		JButton finish = dialog.getButton(512);
		JTable table = table(panel.getPanel());
		// One row per selected member, in the order they were selected.
		assertEquals(2, table.getRowCount());
		assertEquals("PANAMAX", MetadataEntityToCodeTransform.getInstance().transform(table.getValueAt(0, 0)));
		assertEquals("SUEZMAX", MetadataEntityToCodeTransform.getInstance().transform(table.getValueAt(1, 0)));
		assertFalse(finish.isEnabled());

		// SUEZMAX is already a member code, so the edit is refused.
		assertFalse(typeCode(table, 0, "SUEZMAX"));
		assertTrue(typeCode(table, 0, "PANAMAX2"));
		// The button stays off while row 1 still has no code.
		assertFalse(finish.isEnabled());
		assertTrue(typeCode(table, 1, "SUEZMAX2"));
		assertTrue(finish.isEnabled());
		finish.doClick();

		assertEquals(2, command.getCopies().length);
		// Metadata is read again from the server, so the check sees what was stored rather than
		// the copy held by the client.
		MetadataInterface read = OLAPUtilities.createMetadata(WIPUtilities.getSecurityContext(), DimensionsCore.getDefaultLocator());
		String[] codes = OLAPUtilities.getActiveMemberCodes(OLAPUtilities.getDimension(read, "HULLS"));
		// Sorted so the check does not depend on the order the engine returns.
		Arrays.sort(codes);
		assertEquals(Arrays.asList("PANAMAX", "PANAMAX2", "SUEZMAX", "SUEZMAX2"), Arrays.asList(codes));
	}
}
