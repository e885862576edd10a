/*
 * Signs on to the local servers, creates a dimension with one member, and opens that member's
 * security page several times on one shell. Each opening reads the security stored by the previous
 * page's performOk, so the order of steps matters. The test thread is the SWT thread. onAwt hands
 * Swing work to the AWT thread and waits for it, while waitFor keeps SWT events flowing, so work
 * that moves between the two threads completes. Private fields, a private method and the
 * package-private group type are reached by reflection. The first pass goes through the real Add
 * dialog, and later passes add the group directly.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.ralnoro.solutions.j2ee.jdbc.SolutionsDatabase;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.MutableDimensionInterface;
import com.ralnoro.solutions.odcs.client.olap.OLAPEntity;
import com.ralnoro.solutions.rcp.client.LocalServers;
import com.ralnoro.solutions.rcp.commons.ui.controls.SwingComponentControl;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.AddUserDialog;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.SecurityPane;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.TextSearchPanel;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.core.FinancialEditingRules;
import com.ralnoro.solutions.user.dto.GroupDTO;
import com.ralnoro.storage.olap.MemberInterface;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A member's security property page against the ODCS engine and the solutions database as the client's start runs
 * them (a JVM of its own: execution dimensions-engine): a group found through the page's Add dialog and added with
 * its permissions is kept after OK and listed again on a new page, and removed there it stays removed; one kept
 * without Read, removed and added again on one page, has Read after OK. Needs a display (xvfb-run), else skipped.
 */
public class MemberSecurityPropertyPageTest {

	/**
	 * signOn returns true when the servers are reachable and the session is open. The core
	 * activator needs that session.
	 */
	@BeforeClass
	public static void signOn() throws Exception {
		assertTrue(LocalServers.signOn());
		new DimensionsCoreActivator();
	}

	/**
	 * Takes the declaring class explicitly, so it can read a field declared on a class other than
	 * owner's runtime class, such as a superclass.
	 */
	private static Object field(Object owner, Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	/** The value on the AWT thread. */
	private static <T> T onAwt(final Callable<T> work) throws Exception {
		final AtomicReference<T> value = new AtomicReference<T>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				value.set(work.call());
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		return value.get();
	}

	/** Keeps the SWT thread (this one) going until the condition holds. */
	private static void waitFor(Callable<Boolean> condition) throws Exception {
		// Polls for up to 20 seconds and fails with "timed out" after that. It dispatches SWT
		// events between polls and sleeps 20 ms when none are queued.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			if (!Display.getDefault().readAndDispatch())
				Thread.sleep(20);
		}
	}

	/**
	 * Builds a fresh page on the given shell. The adapter hands out the member for any type it is
	 * an instance of, so the page reads the member's current stored security.
	 */
	private static MemberSecurityPropertyPage open(final MemberInterface member, Shell shell) {
		MemberSecurityPropertyPage page = new MemberSecurityPropertyPage();
		page.setElement(new IAdaptable() {
			public <T> T getAdapter(Class<T> type) {
				return type.isInstance(member) ? type.cast(member) : null;
			}
		});
		page.createControl(shell);
		return page;
	}

	private static SecurityPane pane(MemberSecurityPropertyPage page) throws Exception {
		// The Swing pane sits inside the SWT control that the page keeps in _securityControl.
		return (SecurityPane) ((SwingComponentControl) field(page, MemberSecurityPropertyPage.class, "_securityControl")).getComponent();
	}

	private static JList users(SecurityPane pane) throws Exception {
		return (JList) field(pane, SecurityPane.class, "_usersSelector");
	}

	private static AbstractButton read(SecurityPane pane) throws Exception {
		// Returns the first child of the permissions panel, the box that the test treats as Read.
		return (AbstractButton) ((JPanel) field(pane, SecurityPane.class, "_permsSelector")).getComponent(0);
	}

	/** Adds the group as the Add dialog does, with all permissions. */
	private static void addGroup(SecurityPane pane, String id, String name) throws Exception {
		// Skips the dialog: it builds an SP_Group through its (String, String, int) constructor
		// with the pane's _allPermissions, then calls the private addUsers with a one-element list
		// on the AWT thread.
		Constructor<?> group = Class.forName(SecurityPane.class.getPackage().getName() + ".SP_Group")
				.getDeclaredConstructor(String.class, String.class, int.class);
		group.setAccessible(true);
		Method addUsers = SecurityPane.class.getDeclaredMethod("addUsers", List.class);
		addUsers.setAccessible(true);
		Object added = group.newInstance(id, name, field(pane, SecurityPane.class, "_allPermissions"));
		onAwt(() -> addUsers.invoke(pane, Collections.singletonList(added)));
	}

	@Test
	public void aGroupAddedWithReadPermissionIsKeptAndOneRemovedStaysRemoved() throws Exception {
		// Skips the test when AWT is headless, because the page and the dialog need real windows.
		assumeFalse("no display", GraphicsEnvironment.isHeadless());
		// Inserts the group row straight into the database so the dialog's search can find it.
		SolutionsDatabase.update("INSERT INTO SAS_GROUP (GROUP_CD, GROUP_NM) VALUES (?, ?)", "riggers", "Riggers");
		// A new dimension and member start with no security entries, which the first assertion
		// confirms with a size of 0.
		MutableDimensionInterface masts = (MutableDimensionInterface) new FinancialEditingRules().createDimension(
				DimensionType.getAnalysis(DimensionsCore.getCurrentMetadata()), new OLAPEntity("MASTS", "Masts", "", new LocaleID(1)));
		MemberInterface mizzen = masts.createMember("MIZZEN", "Mizzen", "");
		Shell shell = new Shell(Display.getDefault());

		MemberSecurityPropertyPage page = open(mizzen, shell);
		SecurityPane pane = pane(page);
		assertEquals(0, (int) onAwt(() -> users(pane).getModel().getSize()));
		// Add... shows its (modal) dialog; the group is searched for, selected and added there
		JButton add = (JButton) field(pane, SecurityPane.class, "_addButton");
		// Uses invokeLater rather than onAwt because doClick opens a modal dialog. That call does
		// not return until the dialog closes, so waiting on it here would block the test.
		SwingUtilities.invokeLater(add::doClick);
		final AtomicReference<AddUserDialog> shown = new AtomicReference<AddUserDialog>();
		// Polls every window until a showing AddUserDialog appears, then keeps it for the next
		// steps.
		waitFor(() -> {
			for (Window window : Window.getWindows())
				if (window instanceof AddUserDialog && window.isShowing())
					shown.set((AddUserDialog) window);
			return shown.get() != null;
		});
		AddUserDialog dialog = shown.get();
		TextSearchPanel search = (TextSearchPanel) field(dialog, AddUserDialog.class, "searchPanel");
		// Types "rig" and starts the search on the AWT thread. The results arrive later, so their
		// row count is polled afterwards.
		onAwt(() -> {
			((JTextField) field(search, TextSearchPanel.class, "searchField")).setText("rig");
			search.startSearch();
			return null;
		});
		JTable results = search.getSearchResultsView();
		// The row count is read on the AWT thread, and waitFor pumps SWT events between polls.
		waitFor(() -> onAwt(() -> results.getRowCount() == 1));
		// Selecting the single result makes it the dialog's selected user. The add button then
		// passes it to the pane, and dispose ends the modal loop started by the earlier click.
		onAwt(() -> {
			results.setRowSelectionInterval(0, 0);
			List<?> selected = dialog.getSelectedUsers();
			assertEquals("riggers", ((GroupDTO) selected.get(0)).getGroup());
			((JButton) field(dialog, AddUserDialog.class, "addUserBtn")).doClick();
			dialog.dispose();
			return null;
		});
		// The pane lists the group only after the dialog's work has run, so OK waits until one
		// entry is shown.
		waitFor(() -> onAwt(() -> users(pane).getModel().getSize() == 1));
		assertTrue(page.performOk());

		// A new page reads back what was stored: the group appears first, and its Read box is
		// selected because the group was added with all permissions.
		SecurityPane again = pane(open(mizzen, shell));
		assertTrue(onAwt(() -> users(again).getModel().getElementAt(0).toString().startsWith("Group: Riggers")));
		// the first box of the permissions is Read
		assertTrue(onAwt(() -> ((AbstractButton) ((JPanel) field(again, SecurityPane.class, "_permsSelector")).getComponent(0)).isSelected()));
		MemberSecurityPropertyPage third = open(mizzen, shell);
		SecurityPane removing = pane(third);
		// Selects the only entry and removes it. performOk stores the removal, and the next page
		// shows an empty list.
		onAwt(() -> {
			users(removing).setSelectedIndex(0);
			((JButton) field(removing, SecurityPane.class, "_removeButton")).doClick();
			return null;
		});
		assertTrue(third.performOk());

		SecurityPane last = pane(open(mizzen, shell));
		assertEquals(0, (int) onAwt(() -> users(last).getModel().getSize()));

		// kept without Read, then removed and added again (with Read) on one page: it has Read after OK
		MemberSecurityPropertyPage fourth = open(mizzen, shell);
		// Adds the group with all permissions, then clicks Read to clear it, so it is stored
		// without Read.
		addGroup(pane(fourth), "riggers", "Riggers");
		onAwt(() -> {
			read(pane(fourth)).doClick();
			return null;
		});
		assertTrue(fourth.performOk());
		MemberSecurityPropertyPage fifth = open(mizzen, shell);
		SecurityPane readding = pane(fifth);
		// Confirms that the group was stored without Read.
		assertFalse(onAwt(() -> read(readding).isSelected()));
		// Removes the group and adds it again with all permissions on the same page, before OK.
		// After OK, the next page shows Read selected.
		onAwt(() -> {
			users(readding).setSelectedIndex(0);
			((JButton) field(readding, SecurityPane.class, "_removeButton")).doClick();
			return null;
		});
		addGroup(readding, "riggers", "Riggers");
		assertTrue(fifth.performOk());
		SecurityPane readded = pane(open(mizzen, shell));
		assertTrue(onAwt(() -> read(readded).isSelected()));
		// Disposing the shell also disposes the pages built on it.
		shell.dispose();
	}
}
