package com.ralnoro.solutions.rcp.dimensions.internal.ui;

import com.ralnoro.framework.services.locator.PrivilegedUserLocator;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.audit.client.AuditWriter;
import com.ralnoro.solutions.data.client.KeyGenDelegate;
import com.ralnoro.solutions.object.client.ObjectIdentifier;
import com.ralnoro.solutions.object.client.ObjectManager;
import com.ralnoro.solutions.object.client.ejb.ObjectIdentifierServiceHome;
import com.ralnoro.solutions.odcs.client.DimensionTypeDelegate;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.util.ServiceHomeBinder;
import com.ralnoro.solutions.rcp.client.LogonValidator;
import com.ralnoro.solutions.rcp.client.StatusLineContributor;
import com.ralnoro.solutions.rcp.commons.core.IStartupTask;
import com.ralnoro.solutions.rcp.commons.core.IValidator;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPAuthenticationServer;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;
import com.ralnoro.solutions.rcp.commons.ui.AbstractColumnViewerView;
import com.ralnoro.solutions.rcp.commons.ui.application.SASApplication;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.ui.datalocales.DataLocalesView;
import com.ralnoro.solutions.rcp.dimensions.ui.views.DimensionTypesView;
import com.ralnoro.solutions.rcp.dimensions.ui.views.DimensionsView;
import com.ralnoro.solutions.services.locator.SolutionsCommonServiceLocator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import bitronix.tm.TransactionManagerServices;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;

import javax.naming.InitialContext;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IViewSite;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Opens the data locales, dimension types and dimensions views in SWT shells, outside a workbench, over the
 * ODCS engine of this build run in this JVM as the finance web app's jetty profile runs it (its
 * tables on H2 in memory). The engine is given the system dimension types that the dimensions core
 * requires, a Dimension Modeler signs on, and each view's rows are printed; the first shell is the
 * application's window, whose status line shows the current data locale, the server and the user; closing
 * the shells ends the program.
 */
public class ViewsExample {

	private static final String URL = "jdbc:h2:mem:odcs;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM "
			+ "'classpath:com/ralnoro/solutions/formula/persistence/formula.sql'\\;RUNSCRIPT FROM "
			+ "'classpath:com/ralnoro/solutions/odcs/odcs.sql'";

	/** The system dimension types (code, role) that the dimensions core and the engine's dimension manager require. */
	private static final String[][] SYSTEM_TYPES = { { "ACCOUNT", "1" }, { "ANALYSIS", "3" }, { "CURRENCY", "5" },
			{ "INTORG", "7" }, { "TIME", "11" }, { "TRADER", "12" }, { "SOURCE", "14" }, { "RATE_TYPE", "15" },
			{ "TO_CURRENCY", "16" }, { "XRATE_TYPE", "17" } };

	public static void main(String[] args) throws Exception {
		if (!signOn())
			System.exit(1);
		new DimensionsUIActivator();

		Display display = Display.getDefault();
		Shell[] shells = { open(display, new DataLocalesView(), "Data Locales"), open(display, new DimensionTypesView(), "Dimension Types"),
				open(display, new DimensionsView(), "Dimensions") };
		shells[1].setLocation(shells[0].getLocation().x + shells[0].getSize().x + 10, shells[0].getLocation().y);
		shells[2].setLocation(shells[1].getLocation().x + shells[1].getSize().x + 10, shells[0].getLocation().y);
		// the first shell is the application's window: its status line gets the start tasks' items (no help plug-in here)
		new SASApplication(shells[0], null).runStartupTasks(new IStartupTask[] { new StatusLineContributor() }, true);
		shells[0].layout(true, true);
		while (!shells[0].isDisposed() || !shells[1].isDisposed() || !shells[2].isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		System.exit(0);
	}

	/**
	 * Starts the engine, gives it the system dimension types, signs a Dimension Modeler on through the
	 * logon validator and starts the dimensions core; false if the logon is refused.
	 */
	public static boolean signOn() throws Exception {
		startEngine();
		SecurityContext user = new SecurityContext("odcsadmin", "ticket");
		user.setRoles(new ArrayList<String>(Arrays.asList("Dimension Modeler")));
		DimensionTypeDelegate types = new DimensionTypeDelegate(new Locator(new LocaleID[] { new LocaleID(1) }, null), user);
		for (String[] type : SYSTEM_TYPES) {
			if (types.findDimensionType(type[0]) == null)
				types.defineDimensionType(new DimensionTypeDTO(type[0], type[0].charAt(0) + type[0].substring(1).toLowerCase(), "",
						Integer.parseInt(type[1]), new LocaleID(1)), null, null, null, null, null, null, null);
		}
		if (!WIPUtilities.logon(new WIPAuthenticationServer("localhost", user), new IValidator[] { new LogonValidator() }))
			return false;
		new DimensionsCoreActivator();
		return true;
	}

	/** The engine's services, bound under the ODCS client's home names (see 001_webapp's WEB-INF/jetty-env.xml). */
	private static void startEngine() throws Exception {
		System.setProperty("jdbc.url", URL);
		System.setProperty("odcs.sendRemoteDBEvents", "false");
		for (String prefix : new String[] { "", "sas." }) {
			System.setProperty(prefix + "java.naming.factory.initial", "org.osjava.sj.MemoryContextFactory");
			System.setProperty(prefix + "org.osjava.sj.jndi.shared", "true");
			System.setProperty(prefix + "org.osjava.sj.jndi.ignoreClose", "true");
			System.setProperty(prefix + "org.osjava.sj.delimiter", "/");
		}
		TransactionManagerServices.getConfiguration().setJournal("null");
		new InitialContext().rebind("java:/TransactionManager", TransactionManagerServices.getTransactionManager());
		PrivilegedUserLocator.getInstance().saveUser("sas/roleuser", new UserContextInterface() {
			public String getName() {
				return "odcsadmin";
			}
		});
		SolutionsCommonServiceLocator.register(new AuditWriter(), new KeyGenDelegate(), new ObjectManager(), null, null, null);
		ServiceHomeBinder.bindAll(new ClassPathXmlApplicationContext("META-INF/odcs-services-config.xml"),
				new String[] { "Admin", "LocaleFinder", "LocaleManager", "DimensionTypeFinder", "DimensionTypeManager", "DimensionFinder",
						"HierarchyFinder", "MemberFinder", "PropertyFinder", "VCubeFinder", "DimensionManager", "HierarchyManager",
						"MemberManager", "PropertyManager", "FormulaFinder", "FormulaManager" });
		ServiceHomeBinder.bind(ObjectIdentifierServiceHome.class, new ObjectIdentifier());
	}

	/** Opens the view in a shell of its own (its site serves nothing) and prints the rows it lists. */
	private static Shell open(Display display, AbstractColumnViewerView view, String title) throws Exception {
		Shell shell = new Shell(display);
		shell.setText(title);
		shell.setLayout(new GridLayout());
		Composite body = new Composite(shell, SWT.NONE);
		body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		body.setLayout(new FillLayout());
		view.init((IViewSite) Proxy.newProxyInstance(IViewSite.class.getClassLoader(), new Class[] { IViewSite.class },
				(proxy, method, args) -> null));
		view.createPartControl(body);
		shell.setSize(480, 360);
		shell.open();
		Table table = (Table) view.getViewer().getControl();
		for (TableItem item : table.getItems()) {
			StringBuilder row = new StringBuilder(title + ":");
			for (int i = 0; i < table.getColumnCount(); i++)
				row.append(" | ").append(item.getText(i));
			System.out.println(row);
		}
		return shell;
	}
}
