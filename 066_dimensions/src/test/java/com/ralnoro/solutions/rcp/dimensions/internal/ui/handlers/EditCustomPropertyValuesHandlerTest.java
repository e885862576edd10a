/*
 * Drives the member custom property values command end to end: members are created in a fresh
 * analysis dimension, a COLOR value may be saved beforehand, and the handler is executed with a
 * selection and a shell in its evaluation context. Because execute blocks while its modal dialogs
 * run their own event loop, run schedules a repeating display timer. That timer hands each newly
 * visible dialog to the test's callback, which finds the value table, types into its last cell
 * through typeValue and presses OK. After execute returns, the stored values are read back through
 * colorOf, and closeDialogs disposes every shell so the next test starts with none.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assume.assumeTrue;

import com.ralnoro.solutions.lock.client.LockManagerWebDelegate;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.MutableDimensionInterface;
import com.ralnoro.solutions.odcs.client.olap.OLAPEntity;
import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockUtils;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.dimensions.FinanceStore;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.core.FinancialEditingRules;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberPropertyCollection;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.PropertyInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A member's custom property edited through the properties command of the members: the member custom
 * property values dialog, its value cell typed in and OK pressed, with the finance services and the
 * lock manager in memory. The dialog needs a display (run the tests under xvfb-run), else these are
 * skipped.
 */
public class EditCustomPropertyValuesHandlerTest {

	/**
	 * Shared by all tests and set only once the display check in signOn passes; the timers, shells
	 * and dialogs all run on it.
	 */
	private static Display display;

	/**
	 * The COLOR property of the current metadata, looked up once; setColor writes it and colorOf
	 * reads it back, so every test works on this one property.
	 */
	private static PropertyInterface color;

	/**
	 * The services and both activators start before the display check, so a run without DISPLAY
	 * still starts them but then skips every test, with display and color left unset.
	 */
	@BeforeClass
	public static void signOn() throws Exception {
		FinanceStore.start("Dimension Modeler");
		FinanceStore.startLockManager();
		new DimensionsCoreActivator();
		new DimensionsUIActivator();
		assumeTrue("no display", System.getenv("DISPLAY") != null);
		display = Display.getDefault();
		color = PropertyUtilities.getProperty(DimensionsCore.getCurrentMetadata(), "COLOR");
	}

	/**
	 * Disposes every shell after each test, including the unopened parent shell that run creates,
	 * so a dialog left open cannot be picked up by the next test's watch.
	 */
	@After
	public void closeDialogs() {
		for (Shell shell : display.getShells())
			shell.dispose();
	}

	/**
	 * Creates a new analysis dimension whose code and label come from the argument, then one
	 * member per code, using the code as both name and label; each test passes its own dimension
	 * code.
	 */
	private static MemberInterface[] members(String dimension, String... codes) throws Exception {
		MutableDimensionInterface dim = (MutableDimensionInterface) new FinancialEditingRules().createDimension(
				DimensionType.getAnalysis(DimensionsCore.getCurrentMetadata()), new OLAPEntity(dimension, dimension, "", new LocaleID(1)));
		MemberInterface[] members = new MemberInterface[codes.length];
		for (int i = 0; i < codes.length; i++)
			members[i] = dim.createMember(codes[i], codes[i], "");
		return members;
	}

	/**
	 * Saves one COLOR value on the member through a property collection bound to it, so the value
	 * is stored before the command reads it.
	 */
	private static void setColor(MemberInterface member, String value) throws Exception {
		MemberPropertyCollection values = new MemberPropertyCollection();
		values.setMember(member);
		values.addProperty(color, value);
		values.save();
	}

	/**
	 * Reads the member's stored custom property values and picks COLOR out of them, which is how
	 * each test checks what OK wrote.
	 */
	private static Object colorOf(MemberInterface member) throws Exception {
		return PropertyUtilities.getCustomPropertyValues(member).get(color);
	}

	/** The titles of the dialogs the command opened, in turn, each handed to what the test does in it. */
	private static List<String> run(MemberInterface[] members, Consumer<Shell> inDialog) throws Exception {
		// Holds each dialog title once; a shell whose title is already listed is not handed to the
		// callback again, so a dialog is acted on only on the first tick that sees it.
		List<String> titles = new ArrayList<String>();
		// Runs on the UI thread from the modal loop of whatever dialog execute opens, and
		// reschedules itself every 300 ms until cancelled.
		Runnable watch = new Runnable() {
			public void run() {
				for (Shell shell : display.getShells()) {
					// The parent shell made below is never opened, so the visibility check keeps
					// it out of the list.
					if (shell.isVisible() && !titles.contains(shell.getText())) {
						titles.add(shell.getText());
						inDialog.accept(shell);
					}
				}
				display.timerExec(300, this);
			}
		};
		// The first check comes 500 ms after scheduling, giving the command's dialog time to open.
		display.timerExec(500, watch);
		// The handler reads its selection and active shell from this context, as the workbench
		// would pass them.
		EvaluationContext context = new EvaluationContext(null, new Object());
		context.addVariable("selection", new StructuredSelection(members));
		context.addVariable("activeShell", new Shell(display));
		try {
			// Blocks until the command's last dialog has closed.
			new EditCustomPropertyValuesHandler().execute(new ExecutionEvent(null, Collections.emptyMap(), null, context));
		} finally {
			// A negative delay cancels the pending timer, and doing it in finally stops the watch
			// even when execute throws.
			display.timerExec(-1, watch);
		}
		return titles;
	}

	/**
	 * Depth-first: a match is listed before its own descendants and children keep their order, so
	 * get(0) is the first match in that walk.
	 */
	private static <T extends Control> List<T> find(Composite parent, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Control child : parent.getChildren()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Composite)
				found.addAll(find((Composite) child, type));
		}
		return found;
	}

	/**
	 * Fires Selection with a blank event on every button whose text equals the label exactly, not
	 * just on the first one.
	 */
	private static void press(Shell shell, String label) {
		for (Button button : find(shell, Button.class)) {
			if (label.equals(button.getText()))
				button.notifyListeners(SWT.Selection, new Event());
		}
	}

	/** Clicks the row's value cell (the last column), types the value in its editor and leaves it with Enter. */
	private static void typeValue(Table table, int row, String value) {
		// Selecting the row first makes it the current one before the click.
		table.setSelection(row);
		// The last column's cell bounds within the table; the click goes to its centre, so a cell
		// at x 200 with width 100 is clicked at x 250.
		Rectangle cell = table.getItem(row).getBounds(table.getColumnCount() - 1);
		Event click = new Event();
		click.button = 1;
		click.count = 1;
		click.x = cell.x + cell.width / 2;
		click.y = cell.y + cell.height / 2;
		// A single left-button press; the test expects it to place a CCombo editor inside the
		// table, and get(0) below throws if none appeared.
		table.notifyListeners(SWT.MouseDown, click);
		CCombo editor = find(table, CCombo.class).get(0);
		editor.setText(value);
		// DefaultSelection is the event that Enter raises, which ends the edit with the typed
		// text.
		editor.notifyListeners(SWT.DefaultSelection, new Event());
	}

	@Test
	public void aValueTypedForSeveralMembersIsWrittenToEachOnOK() throws Exception {
		// Two members, of which only NICE has a COLOR value; LYON has none before the edit.
		MemberInterface[] stores = members("STORES", "NICE", "LYON");
		setColor(stores[0], "Red");

		List<String> titles = run(stores, shell -> {
			Table table = find(shell, Table.class).get(0);
			// one row: the custom property that a member has
			assertEquals(1, table.getItemCount());
			typeValue(table, 0, "Blue");
			press(shell, IDialogConstants.OK_LABEL);
		});

		// Exactly one dialog opened, the properties dialog, so no warning or error was shown.
		assertEquals(Collections.singletonList(Resources.Member_CustomProperties_Dialog_window_title()), titles);
		assertEquals("Blue", colorOf(stores[0]));
		// LYON, which had no value, takes the typed one as well.
		assertEquals("Blue", colorOf(stores[1]));
	}

	@Test
	public void aMemberThatAnotherUserLocksIsLeftOutOfTheEdit() throws Exception {
		MemberInterface[] outlets = members("OUTLETS", "BREST", "LILLE");
		setColor(outlets[0], "Green");
		setColor(outlets[1], "Green");
		// The key the application uses to lock BREST; a second session takes it for 60 seconds,
		// and the test requires writeLock to answer null when it succeeds.
		String key = ApplicationLockUtils.getLockKey(outlets[0]);
		LockManagerWebDelegate otherClient = new LockManagerWebDelegate(new SecurityContext("other-session"), 60000);
		assertNull(otherClient.writeLock(key, "edit", 60000));
		List<String> titles;
		try {
			// The first dialog is the lock warning, which has no table; the second is the
			// properties dialog for the members left.
			titles = run(outlets, shell -> {
				List<Table> tables = find(shell, Table.class);
				if (tables.isEmpty()) {
					// the lock warning
					shell.close();
					return;
				}
				typeValue(tables.get(0), 0, "Black");
				press(shell, IDialogConstants.OK_LABEL);
			});
		} finally {
			// Released in finally so the lock never outlives the test, whatever the callback or
			// the command does.
			otherClient.unlock(key);
		}
		// A warning followed by the properties dialog; the titles are printed if the count
		// differs.
		assertEquals(titles.toString(), 2, titles.size());
		assertEquals(Resources.Member_CustomProperties_Dialog_window_title(), titles.get(1));
		// BREST keeps Green because it was left out, while LILLE, the only member edited, takes
		// Black.
		assertEquals("Green", colorOf(outlets[0]));
		assertEquals("Black", colorOf(outlets[1]));
	}

	@Test
	public void aMemberThatAnotherUserLocksIsShownReadOnly() throws Exception {
		// A single member locked by the other session, with every dialog closed untouched.
		MemberInterface[] kiosks = members("KIOSKS", "ROUEN");
		String key = ApplicationLockUtils.getLockKey(kiosks[0]);
		LockManagerWebDelegate otherClient = new LockManagerWebDelegate(new SecurityContext("other-session"), 60000);
		assertNull(otherClient.writeLock(key, "edit", 60000));
		List<String> titles;
		try {
			titles = run(kiosks, Shell::close);
		} finally {
			otherClient.unlock(key);
		}
		assertEquals(titles.toString(), 2, titles.size());
		// The second dialog is the properties dialog, its title wrapped in the read-only format.
		assertEquals(CommonResources.ReadOnly_window_title_fmt(Resources.Member_CustomProperties_Dialog_window_title()), titles.get(1));
	}
}
