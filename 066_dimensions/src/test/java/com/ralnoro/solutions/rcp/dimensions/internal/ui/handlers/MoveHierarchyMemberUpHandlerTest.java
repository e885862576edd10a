/*
 * Builds a REGIONS analysis dimension with a BY_REGION hierarchy that holds NORTH at position 0
 * and SOUTH at position 1, and checks through the move property tester that only SOUTH may move
 * up. It then executes the handler with SOUTH selected. The evaluation context supplies the
 * selection, an unopened shell and a site whose services are dynamic proxies, while a repeating
 * timer records and disposes any dialog the command opens. The result is checked by reading a
 * fresh metadata from the engine, so the order asserted is the stored one rather than that of the
 * objects in this JVM.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.MutableDimensionInterface;
import com.ralnoro.solutions.odcs.client.olap.OLAPEntity;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.client.LocalServers;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.core.FinancialEditingRules;
import com.ralnoro.solutions.rcp.dimensions.internal.core.propertytesters.CanMoveHierarchyMemberPropertyTester;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchSite;
import org.eclipse.ui.services.IEvaluationService;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Move Hierarchy Member Up command against the ODCS engine as the client's start runs it (a JVM of its own:
 * execution dimensions-engine): the second top member of a hierarchy moved above the first, read back from the
 * engine; the first member cannot move up, so the command is disabled on it. Needs a display (xvfb-run), else
 * skipped.
 */
public class MoveHierarchyMemberUpHandlerTest {

	/**
	 * Set in signOn once a display is known to exist; the timer below runs on it.
	 */
	private static Display display;

	@BeforeClass
	public static void signOn() throws Exception {
		// A failed sign-on fails the class instead of skipping it; the display check comes only
		// afterwards.
		assertTrue(LocalServers.signOn());
		new DimensionsCoreActivator();
		new DimensionsUIActivator();
		assumeTrue("no display", System.getenv("DISPLAY") != null);
		display = Display.getDefault();
	}

	@Test
	public void theSecondMemberMovesAboveTheFirstWhichCannotMoveUp() throws Exception {
		MetadataInterface metadata = DimensionsCore.getCurrentMetadata();
		MutableDimensionInterface regions = (MutableDimensionInterface) new FinancialEditingRules().createDimension(
				DimensionType.getAnalysis(metadata), new OLAPEntity("REGIONS", "Regions", "", new LocaleID(1)));
		HierarchyInterface byRegion = regions.createHierarchy("BY_REGION", "By region", "");
		// The index is the position among the hierarchy's top members, so NORTH is first and SOUTH
		// second.
		MemberInterface north = FinancialEditingRules.addTopMember(byRegion, 0, regions.createMember("NORTH", "North", ""));
		MemberInterface south = FinancialEditingRules.addTopMember(byRegion, 1, regions.createMember("SOUTH", "South", ""));
		CanMoveHierarchyMemberPropertyTester canMove = new CanMoveHierarchyMemberPropertyTester();
		// No arguments and the expected value up; the top member at position 0 has nothing above
		// it.
		assertFalse(canMove.test(north, CanMoveHierarchyMemberPropertyTester.CAN_MOVE_HIERARCHY_MEMBER_KEY, null, "up"));
		assertTrue(canMove.test(south, CanMoveHierarchyMemberPropertyTester.CAN_MOVE_HIERARCHY_MEMBER_KEY, null, "up"));

		// the command's context as the workbench hands it: the selection, the shell, the site and its services
		EvaluationContext context = new EvaluationContext(null, new Object());
		context.addVariable("selection", new StructuredSelection(south));
		context.addVariable("activeShell", new Shell(display));
		// Every method of this proxy returns null, which is all the handler gets from the
		// evaluation service.
		IEvaluationService evaluation = (IEvaluationService) Proxy.newProxyInstance(IEvaluationService.class.getClassLoader(),
				new Class[] { IEvaluationService.class }, (proxy, method, args) -> null);
		// The site answers any getService call with the evaluation proxy, whatever class is asked
		// for, and null for every other method.
		context.addVariable("activeSite", Proxy.newProxyInstance(IWorkbenchSite.class.getClassLoader(), new Class[] { IWorkbenchSite.class },
				(proxy, method, args) -> "getService".equals(method.getName()) ? evaluation : null));
		List<String> dialogs = new ArrayList<String>();
		// Any visible shell is taken as a dialog of the command: its title is recorded and it is
		// disposed; the unopened active shell is never visible and so never counted.
		Runnable closeDialogs = new Runnable() {
			public void run() {
				for (Shell shell : display.getShells()) {
					if (shell.isVisible()) {
						dialogs.add(shell.getText());
						shell.dispose();
					}
				}
				display.timerExec(300, this);
			}
		};
		// First run 300 ms after scheduling, then every 300 ms until it is cancelled in finally.
		display.timerExec(300, closeDialogs);
		try {
			new MoveHierarchyMemberUpHandler().execute(new ExecutionEvent(null, Collections.emptyMap(), null, context));
		} finally {
			display.timerExec(-1, closeDialogs);
		}

		// An empty list means the move went through without any confirmation, warning or error
		// dialog.
		assertEquals(Collections.emptyList(), dialogs);
		// A new metadata from the engine, under the signed-on security context and the default
		// locator.
		MetadataInterface read = OLAPUtilities.createMetadata(WIPUtilities.getSecurityContext(), DimensionsCore.getDefaultLocator());
		// The dimension's first hierarchy, the only one created above.
		MemberInterface[] top = OLAPUtilities.getDimension(read, "REGIONS").getHierarchies()[0].getTopMembers();
		assertEquals("SOUTH", top[0].getName());
		assertEquals("NORTH", top[1].getName());
	}
}
