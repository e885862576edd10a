/*
 * Drives the SLM desktop application headlessly through its own commands, actions and panels, and
 * checks what they save or show. signOn runs once before all tests and stores the signed-on app
 * and its environment in static fields. Every test shares that one session and repository, which
 * is why the test that signs on a second time restores the ESBO factory state in its finally
 * block. Helpers create services and components through their New... commands and save them with
 * the ESBO factory of their type. Others read the services back from the catalog tree root, or
 * find the command an action ran from the stack of the exception it throws without a window.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.SignedOn;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.Configuration;
import com.ralnoro.solutions.itms.slm.app.util.EntityVector;
import com.ralnoro.solutions.itms.slm.app.util.AssociationKeys;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.app.visuals.JTreeTable;
import com.ralnoro.solutions.itms.slm.app.visuals.ARTRangePanel;
import com.ralnoro.solutions.itms.slm.app.visuals.CatalogTree;
import com.ralnoro.solutions.itms.slm.app.visuals.CompositeMeasurePanel;
import com.ralnoro.solutions.itms.slm.app.visuals.ContactTable;
import com.ralnoro.solutions.itms.slm.app.visuals.ContactsPane;
import com.ralnoro.solutions.itms.slm.app.visuals.ContactsTableModel;
import com.ralnoro.solutions.itms.slm.app.visuals.ComponentPropertiesPane;
import com.ralnoro.solutions.itms.slm.app.visuals.ContractPropertiesPane;
import com.ralnoro.solutions.itms.slm.app.visuals.EnvironmentPropertiesPane;
import com.ralnoro.solutions.itms.slm.app.visuals.HierarchyPane;
import com.ralnoro.solutions.itms.slm.app.visuals.MeasurePanel;
import com.ralnoro.solutions.itms.slm.app.visuals.NamePanel;
import com.ralnoro.solutions.itms.slm.app.visuals.TargetPanel;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.ContractTable;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.ContractTree;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.ParticipantTablePanel;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractObjective;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTreeActionProvider;
import com.ralnoro.solutions.itms.slm.app.visuals.util.TimeFieldPanel;
import com.ralnoro.solutions.itms.slm.app.visuals.util.PropertyTable;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.ValidateResultsPanel;
import com.ralnoro.solutions.itms.slm.app.visuals.outage.GeneralPane;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ObjectiveESBO;
import com.ralnoro.solutions.itms.slm.esbo.ServiceCatalogTreeRootESBO;
import com.ralnoro.swing.util.Action;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The application's jobs through its own classes, headless: the window's content, the sign-on to
 * an environment and the commands' non-visual parts.
 */
public class AppJobsTest {
    /**
     * Shared by every test; set once in signOn.
     */
    private static App app;
    /**
     * The environment the app signed on to, whose connection all the ESBO factories use.
     */
    private static Environment env;

    @BeforeClass
    public static void signOn() throws Exception {
        // Set before any Swing component is made, so the AWT toolkit starts headless and panels
        // can be built and painted without a display.
        System.setProperty("java.awt.headless", "true");
        // The host is a plain panel, not a frame, so a command that opens a window fails with a
        // RuntimeException; commandOf and several tests rely on this.
        app = SignedOn.app(new JPanel());
        env = app.getEnvironment();
    }

    private static Entity newService(String name) throws Exception {
        return newNode(new NewServiceCommand(), "NewService", "SERVICE", name);
    }

    /**
     * Does what a New... command does, in order: the command gets its app and action, makes the
     * entity, and the entity is named and saved through its type's factory. Only then are its
     * parent set and its associations saved.
     */
    private static Entity newNode(NewMeasurableNodeCommand cmd, String action, String type, String name)
            throws Exception {
        cmd.setApp(app);
        cmd.setAction(app.getActionMap().getAction(action));
        Entity node = cmd.makeEntity();
        node.setAttribute("NAME", name);
        ITMSESBO.factory(type, env.getConnection()).save(node);
        cmd.setParent();
        cmd.saveAssociations();
        return node;
    }

    /** A new entity of the type with the name, saved. */
    private static Entity saved(String type, String name) throws Exception {
        // Unlike newNode, this uses no command, so the entity gets no parent and no associations.
        ITMSESBO esbo = ITMSESBO.factory(type, env.getConnection());
        Entity entity = esbo.newInstance();
        entity.setAttribute("NAME", name);
        esbo.save(entity);
        return entity;
    }

    private static List catalogServices() throws Exception {
        ServiceCatalogTreeRootESBO root = (ServiceCatalogTreeRootESBO) ITMSESBO.factory("SERVICECATALOGTREEROOT",
                env.getConnection());
        // The catalog's services are the SERVICECHILDREN association of the root entity that
        // root.get() returns.
        return root.getAssociation(root.get(), ServiceCatalogTreeRootESBO.SERVICECHILDREN);
    }

    @Test
    public void signOnConnectsToTheEnvironment() {
        assertTrue(env.getConnection().isConnected());
        assertEquals("slmuser", env.getSLMServerSessionESBO().getUsername());
    }

    @Test
    public void signingOnAgainEndsTheSessionBefore() throws Exception {
        // A second environment on its own temporary directory, signed on from the same app.
        Environment again = new Environment(new Configuration(), "Again");
        again.setAttribute(Environment.ENV_PATH_KEY, Files.createTempDirectory("slmenv").toFile().getPath());
        again.setApp(app);
        try {
            again.connect("slmuser", "secret");
            // The first connection is kept so the test can check that the second connect closes
            // it.
            Connection first = again.getConnection();
            again.connect("slmuser", "secret");
            assertFalse(first.isConnected());
            assertTrue(again.getConnection().isConnected());
        } finally {
            again.disconnect();
            // the other tests go on with the session of the environment they signed on to
            ITMSESBO.resetForNewEnvironment();
            // After the reset, the catalog root factory is created again on the shared
            // environment's connection.
            ITMSESBO.factory("SERVICECATALOGTREEROOT", env.getConnection());
        }
    }

    @Test
    public void contactsOfOneNameAreAllKeptWhenSortedByName() throws Exception {
        Vector contacts = new Vector();
        // Two contacts share a name, to check that sorting keeps duplicates.
        String[] names = {"Kim Lee", "Ann Bell", "Kim Lee"};
        for (int i = 0; i < names.length; i++) {
            Entity contact = new Entity();
            contact.setAttribute("NAME", names[i]);
            contacts.add(contact);
        }
        Vector sorted = EntityVector.SortbyName(contacts);
        assertEquals(3, sorted.size());
        assertEquals("Ann Bell", ((Entity) sorted.get(0)).getAttribute("NAME"));
        // assertSame shows the sorted vector holds the same objects and keeps the two Kim Lee
        // entries in their input order: the first input at index 1, the third at index 2.
        assertSame(contacts.get(0), sorted.get(1));
        assertSame(contacts.get(2), sorted.get(2));
    }

    @Test
    public void mainWindowShowsTheCatalogTree() throws Exception {
        AppView view = (AppView) app.getAppView();
        JPanel desktop = view.getDesktop();
        CatalogTree tree = (CatalogTree) view.getTreespace(AppView.CATALOGTREE);
        assertEquals("Services", tree.getServicesFixedNode().getUserObject().toString());
        assertEquals("Catalog", view.getBanner().getComponent(0) instanceof javax.swing.JLabel
                ? ((javax.swing.JLabel) view.getBanner().getComponent(0)).getText() : null);

        // The desktop is sized and laid out before painting; without the layout its children would
        // paint at zero size.
        desktop.setSize(1000, 700);
        layout(desktop);
        BufferedImage image = new BufferedImage(1000, 700, BufferedImage.TYPE_INT_RGB);
        desktop.paint(image.getGraphics());
        // The screenshot goes under target/, and mkdirs creates that directory when it is missing.
        File shot = new File("target/slm-main-window.png");
        shot.getParentFile().mkdirs();
        ImageIO.write(image, "png", shot);
    }

    /**
     * Lays out a parent before its children, since the parent's layout sets the sizes the children
     * then lay out in.
     */
    private static void layout(Component c) {
        c.doLayout();
        if (c instanceof Container) {
            Component[] children = ((Container) c).getComponents();
            for (int i = 0; i < children.length; i++) {
                layout(children[i]);
            }
        }
    }

    @Test
    public void anActionRunsItsCommand() {
        AppView view = (AppView) app.getAppView();
        // The result goes unused; the call only builds the view's desktop before the action
        // changes the workspace.
        view.getDesktop();
        Action viewPeople = app.getActionMap().getAction("ViewPeople");
        viewPeople.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "ViewPeople"));

        // Running ViewPeople sets the action's "state" value to TRUE and puts the people tree
        // first in the workspace.
        assertEquals(Boolean.TRUE, viewPeople.getValue("state"));
        assertSame(view.getTreespace(AppView.PEOPLETREE).getComponent(), view.getWorkspace().getComponent(0));
        // ViewCatalog accepts a null event, and it puts the catalog back for the tests that
        // follow.
        app.getActionMap().getAction("ViewCatalog").actionPerformed(null);
        assertSame(view.getTreespace(AppView.CATALOGTREE).getComponent(), view.getWorkspace().getComponent(0));
    }

    @Test
    public void aCommandMadeByHandTakesItsAppFromTheAction() {
        AppView view = (AppView) app.getAppView();
        view.getDesktop();
        // as the properties command shows the contracts again after opening a contract window
        new ViewContractCommand().execute(app.getActionMap().getAction("Properties"));
        assertSame(view.getTreespace(AppView.CONTRACTTREE).getComponent(), view.getWorkspace().getComponent(0));
        // Puts the catalog back in the workspace for later tests.
        app.getActionMap().getAction("ViewCatalog").actionPerformed(null);
    }

    @Test
    public void newServiceCommandAddsTheServiceToTheCatalog() throws Exception {
        Entity service = newService("Mail");
        // After saving, the service's ID attribute must no longer be the string "-1.0".
        assertTrue(!"-1.0".equals(service.getAttribute("ID")));
        boolean found = false;
        List services = catalogServices();
        for (int i = 0; i < services.size(); i++) {
            // |= keeps found true once any service row has the name.
            found |= "Mail".equals(((Entity) services.get(i)).getAttribute("NAME"));
        }
        assertTrue(found);
    }

    @Test
    public void renamePanelSavesTheNewName() throws Exception {
        final Entity service = newService("Web");
        final ITMSESBO esbo = ITMSESBO.factory("SERVICE", env.getConnection());
        // Overrides the selected object and the ESBO, so renaming needs no selection in a tree.
        RenameCommand cmd = new RenameCommand() {
            public Entity getSelectedObject() {
                return service;
            }

            public ITMSESBO getEsbo() {
                return esbo;
            }
        };
        cmd.setApp(app);
        cmd.setAction(app.getActionMap().getAction("RenameAction"));
        RenameCommand.RenamePanel panel = new RenameCommand.RenamePanel(cmd, cmd);
        // The title is built from the entity's type and its current name.
        assertEquals("Rename Service Web", panel.getDialogTitle());
        ((JTextField) SignedOn.find(panel, JTextField.class)).setText("Web portal");
        // onApply saves the new name; the catalog is then read back from the repository to check
        // it.
        panel.onApply();

        List services = catalogServices();
        boolean renamed = false;
        for (int i = 0; i < services.size(); i++) {
            renamed |= "Web portal".equals(((Entity) services.get(i)).getAttribute("NAME"));
        }
        assertTrue(renamed);
    }

    @Test
    public void aNameIsUnchangedUntilItsFieldIsEdited() throws Exception {
        NamePanel name = new NamePanel(app, newService("Kite Mail"));
        // A new panel reports no change until its text field is set.
        assertFalse(name.contentsChanged());
        ((JTextField) SignedOn.find(name, JTextField.class)).setText("Kite Mail 2");
        assertTrue(name.contentsChanged());
    }

    /** A new service's objective pane of the given type. */
    private static AbstractObjective objectivePane(String name, String type) throws Exception {
        Entity service = newService(name);
        // Uses the first objective in the service's list under the given type; a service made by
        // newService is expected to have one.
        return new AbstractObjective(app, service, (Entity) ((List) service.getAttribute(type)).get(0), type);
    }

    /** The combo boxes of the pane's first panel of the given type. */
    private static List combos(Container pane, Class panel) {
        // Finds the first panel of the class in depth order, then its combo boxes in depth order.
        return SignedOn.all((Container) SignedOn.find(pane, panel), JComboBox.class);
    }

    @Test
    public void anotherInputMetricRebuildsTheCalculationMethods() throws Exception {
        List measure = combos(objectivePane("Ibis Web", "AVAILOBJECTIVE"), MeasurePanel.class);
        ((JComboBox) measure.get(0)).setSelectedIndex(1);
        assertNotNull(((JComboBox) measure.get(1)).getSelectedItem());
    }

    @Test
    public void anotherCalculationMethodRebuildsTheTargetStatistics() throws Exception {
        AbstractObjective pane = objectivePane("Crane Web", "RESPTIMEOBJECTIVE");
        JComboBox methods = (JComboBox) combos(pane, MeasurePanel.class).get(1);
        // The last calculation method is picked, and the target panel's first combo box must still
        // have a selection after that.
        methods.setSelectedIndex(methods.getItemCount() - 1);
        assertNotNull(((JComboBox) combos(pane, TargetPanel.class).get(0)).getSelectedItem());
    }

    @Test
    public void validationWritesTheLogThatItsPanelShows() throws Exception {
        Entity contract = saved("CONTRACT", "Gold");

        RunJobCommand cmd = new RunJobCommand();
        cmd.setApp(app);
        cmd.setAction(app.getActionMap().getAction("ValidateContract"));
        // The command reads its selected object from the action's "_selectedObject" value.
        cmd.getAction().putValue("_selectedObject", contract);
        cmd.execute(null);
        // After execute, the command must be ready for its business step, and validating the
        // contract for ETL must succeed.
        assertTrue(cmd.prepareForBusinessCommand());
        assertTrue(cmd.getEsbo().validateForETL(cmd.getSelectedObject()));

        String log = new ValidateResultsPanel(cmd).getLogText();
        // The panel's log must name the validation step and the contract.
        assertTrue(log, log.contains("validateForETL of contract Gold"));
    }

    @Test
    public void anOutageOpenedAndLeftAsItIsHasNoChanges() throws Exception {
        Entity service = newService("Plover Mail");
        Entity outage = ITMSESBO.factory("OUTAGE", env.getConnection()).newInstance();
        outage.setAttribute("NAME", "Night works");
        // The outage is owned by the service but never saved.
        outage.setAttribute(AssociationKeys.OWNINGNODE, service);

        GeneralPane general = new GeneralPane(app, outage, new DefaultMutableTreeNode(service));
        // A pane only opened, with nothing edited, reports no changes.
        assertFalse(general.contentsChanged());
    }

    @Test
    public void aComponentsWeightCellIsEditedAgain() throws Exception {
        Entity component = newNode(new NewComponentCommand(), "NewComponent", "COMPONENT", "Gannet Link");
        Container data = (Container) new ComponentPropertiesPane(app, component, "{0}").getDataPane();
        PropertyTable sources = (PropertyTable) SignedOn.find(data, PropertyTable.class);
        // the response time objective's weight row, clicked a second time
        assertTrue(sources.editCellAt(8, 2));
        // A second edit of the same cell must start again, not be refused.
        assertTrue(sources.editCellAt(8, 2));
    }

    /**
     * Runs the action of a key as the panel's button does, with a new object of the given type as
     * its selection and a contact's parent type: the class whose execute the action ran, or null if
     * it ran no command. The host is no frame, so a command stops before its window; an object of
     * no type stops a launch before it starts a browser.
     */
    private static String commandOf(String key, String selectedType) throws Exception {
        Action action = app.getActionMap().getAction(key);
        // An empty type gives a plain Entity with no type.
        action.putValue("_selectedObject", selectedType.length() == 0 ? new Entity()
                : ITMSESBO.factory(selectedType, env.getConnection()).newInstance());
        action.putValue("_contactParentType", "Provider");
        try {
            action.actionPerformed(new ActionEvent(app, ActionEvent.ACTION_PERFORMED, key));
        } catch (RuntimeException noWindowHere) {
            // Looks for the CommandAction frame; the frame above it is the method it called, the
            // command's execute. For example, a frame "...commands.PropertiesCommand" directly
            // above "...ActionMap$CommandAction" gives "PropertiesCommand".
            StackTraceElement[] frames = noWindowHere.getStackTrace();
            for (int i = 1; i < frames.length; i++) {
                if (frames[i].getClassName().equals("com.ralnoro.solutions.util.ActionMap$CommandAction")) {
                    return frames[i - 1].getClassName().replace("com.ralnoro.solutions.itms.slm.app.commands.", "");
                }
            }
        }
        // Reached when the action throws no RuntimeException, or when no CommandAction frame is on
        // its stack.
        return null;
    }

    /**
     * The timeout fails the test instead of letting a command that waits forever hang the build.
     */
    @Test(timeout = 60000)
    public void eachButtonOfTheEditorsRunsItsCommand() throws Exception {
        // Each row holds the action key, the type of the selected object, and the simple name of
        // the command it must run.
        String[][] keys = {
            {"RangePanel.addButton", "RANGE", "NewRangeCommand"},
            {"RangePanel.editButton", "RANGE", "PropertiesCommand"},
            {"RangePanel.removeButton", "RANGE", "DelayedDeleteCommand"},
            {"OutagesPanel.addButton", "OUTAGE", "NewOutageCommand"},
            {"OutagesPanel.propertiesButton", "OUTAGE", "PropertiesCommand"},
            {"OutagesPanel.removeButton", "OUTAGE", "DelayedDeleteOutageCommand"},
            {"OutageExceptionPane.addButton", "OUTAGEEXCEPTION", "NewOutageExceptionCommand"},
            {"OutageExceptionPane.propertiesButton", "OUTAGEEXCEPTION", "PropertiesCommand"},
            {"OutageExceptionPane.removeButton", "OUTAGEEXCEPTION", "DelayedDeleteCommand"},
            {"URLPanel.addButton", "URL", "NewURLCommand"},
            {"URLPanel.propertiesButton", "URL", "PropertiesCommand"},
            {"URLPanel.removeButton", "URL", "DelayedDeleteCommand"},
            {"URLPanel.launchButton", "", "LaunchURLCommand"},
            {"URLOutagesPanel.addButton", "URL", "NewURLCommand"},
            {"URLOutagesPanel.propertiesButton", "URL", "PropertiesCommand"},
            {"URLOutagesPanel.removeButton", "URL", "DelayedDeleteCommand"},
            {"URLOutagesPanel.launchButton", "", "LaunchURLCommand"},
            {"ReportURLPanel.openAddressButton", "", "LaunchURLCommand"},
            {"ContactsPanel.propertiesButton", "CONTACT", "PropertiesCommand"},
            {"ViewMiniCatalogFromCustomer", "CONTRACT", "ViewMiniCatalogCommand"},
            {"ViewMiniCatalogFromProvider", "CONTRACT", "ViewMiniCatalogCommand"},
            {"ParticipantPanel.customer.editButton", "CUSTOMER", "PropertiesCommand"},
            {"ParticipantPanel.provider.editButton", "PROVIDER", "PropertiesCommand"},
            // a contract opens in its window: the properties command, not the one that shows the workspace
            {"OpenContract", "CONTRACT", "PropertiesCommand"},
            {"NewContractWindow", "CONTRACT", "PropertiesCommand"},
            {"DoubleClick.CONTRACT", "CONTRACT", "PropertiesCommand"},
        };
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i][0], keys[i][2], commandOf(keys[i][0], keys[i][1]));
        }
        // the New... buttons make a customer, a provider and a contact before their window
        String[][] created = {
            {"ParticipantPanel.customer.newButton", "CUSTOMER"},
            {"ParticipantPanel.provider.newButton", "PROVIDER"},
            {"ContactsPanel.addButton", "CONTACT"},
        };
        for (int i = 0; i < created.length; i++) {
            // Each of these must run PropertiesCommand with a contract selected, and must leave
            // the entity it made, with the expected TYPE, in the action's "_createdObject" value.
            assertEquals(created[i][0], "PropertiesCommand", commandOf(created[i][0], "CONTRACT"));
            Entity made = (Entity) app.getActionMap().getAction(created[i][0]).getValue("_createdObject");
            assertNotNull(created[i][0], made);
            assertEquals(created[i][1], made.getAttribute("TYPE"));
        }
    }

    @Test(timeout = 60000)
    public void contractReopenedFromItsRowShowsItsHierarchyWithTheObjectivesOfEachType() throws Exception {
        Entity service = newService("Heron Mail");
        Entity component = newNode(new NewComponentCommand(), "NewComponent", "COMPONENT", "Egret Router");
        // a new contract's window: the mini catalog adds the service under it and the component under
        // the service, then Save
        NewContractCommand newContract = new NewContractCommand();
        // The contract is made and given its parent through the New command, but not saved before
        // its window is built.
        newContract.setApp(app);
        newContract.setAction(app.getActionMap().getAction("NewContract"));
        Entity contract = newContract.makeEntity();
        contract.setAttribute("NAME", "Tern Pact");
        newContract.setParent();
        ContractPropertiesPane sheet = new ContractPropertiesPane(app, contract, null, newContract);
        HierarchyPane editor = (HierarchyPane) sheet.getHierarchyPane();
        JTreeTable rows = (JTreeTable) SignedOn.find(editor, JTreeTable.class);
        // Row 0 is the contract itself, the node the first catalog pick goes under.
        rows.getTree().setSelectionRow(0);
        // the tab's Catalog... button hands its pane to the mini catalog's shared action on a click
        Action catalog = app.getActionMap().getAction("ViewMiniCatalog");
        // Cleared first, so the assertSame below shows that the click stored the pane.
        catalog.putValue("_component", null);
        for (Object button : SignedOn.all(editor, JButton.class)) {
            try {
                if (((JButton) button).getAction() == catalog) {
                    // its label reads in full
                    assertEquals("Catalog...", ((JButton) button).getText());
                    assertTrue(((JButton) button).getPreferredSize().width
                            >= new JButton("Catalog...").getPreferredSize().width);
                    ((JButton) button).doClick();
                }
            } catch (RuntimeException noWindowHere) {
            }
        }
        assertSame(editor, catalog.getValue("_component"));
        // The service is added under the selected row 0. Row 1, now the service, is then selected
        // so the component goes under it.
        editor.refreshFromMiniCatalog(new DefaultMutableTreeNode(service));
        rows.getTree().setSelectionRow(1);
        editor.refreshFromMiniCatalog(new DefaultMutableTreeNode(component));
        // saved three times, it is listed once
        sheet.save();
        sheet.save();
        sheet.save();

        // its row in the contracts table, after the contracts tree's own node was chosen
        AppView view = (AppView) app.getAppView();
        ContractTree tree = (ContractTree) view.getTreespace(AppView.CONTRACTTREE);
        ((AbstractTreeActionProvider) tree.getActionProvider()).getToolBarActions();
        ContractTable table = tree.getContractTable();
        // Refreshing with the contracts node's user object fills the table; the test expects a
        // single row.
        table.refreshTable(tree.getContractsFixedNode().getUserObject());
        assertEquals(1, table.getRowCount());
        table.setRowSelectionInterval(0, 0);
        table.getActionProvider().getPopupMenuActions();
        PropertiesCommand properties = new PropertiesCommand();
        properties.setApp(app);
        properties.setAction(app.getActionMap().getAction("Properties"));
        // The command takes the contract from the selected row of the table.
        Entity reopened = properties.getEntity();
        assertEquals("Tern Pact", reopened.getAttribute("NAME"));

        HierarchyPane pane = (HierarchyPane) new ContractPropertiesPane(app, reopened, properties.getTreeNode(),
                properties).getHierarchyPane();
        JTreeTable shown = (JTreeTable) SignedOn.find(pane, JTreeTable.class);
        // Expanding the contract and then the service shows three rows: contract, service and
        // component.
        shown.getTree().expandRow(0);
        shown.getTree().expandRow(1);
        assertEquals(3, shown.getRowCount());
        for (int row = 0; row < 3; row++) {
            // Every cell is read, so any failure rendering a value fails the test.
            for (int column = 1; column < shown.getColumnCount(); column++) {
                shown.getValueAt(row, column);
            }
        }
        assertEquals("Tern Pact", name(shown, 0));
        assertEquals("Egret Router", name(shown, 2));
        assertEquals(RB.getString("Hierarchy.Objective.A.txt"), shown.getValueAt(0, 1));
        ((JComboBox) SignedOn.find(pane, JComboBox.class)).setSelectedIndex(1);
        // Choosing the second entry of the pane's first combo box switches column 1 from the label
        // under the ".A." key to the label under the ".R." key.
        assertEquals(RB.getString("Hierarchy.Objective.R.txt"), shown.getValueAt(0, 1));
    }

    @Test
    public void aContactAddedThenOpenedIsListedOnce() throws Exception {
        Entity customer = saved("CUSTOMER", "Plover Foods");
        ContactsPane pane = new ContactsPane(app, customer, "Customer");
        ContactTable table = (ContactTable) SignedOn.find(pane, ContactTable.class);
        Action add = app.getActionMap().getAction("ContactsPanel.addButton");
        for (Object button : SignedOn.all(table, JButton.class)) {
            // Only the button bound to the add action is clicked; its failure without a window is
            // caught.
            try {
                if (((JButton) button).getAction() == add) {
                    ((JButton) button).doClick();
                }
            } catch (RuntimeException noWindowHere) {
            }
        }
        // the contact's window closes with OK, then its row is double-clicked and that window closes
        table.refresh();
        table.updateActions();
        table.getActionProvider().getDoubleClickAction();
        table.refresh();
        // The contact made by the add button is listed once, even after the double-click and the
        // extra refreshes.
        assertEquals(1, pane.getContactList().size());
    }

    @Test
    public void aContactsNameEditedInTheTableIsSaved() throws Exception {
        Entity contact = new Entity();
        contact.setAttribute("NAME", "Kim Lee");
        ContactsTableModel model = new ContactsTableModel(app, new Vector(Arrays.asList(contact)), new Vector(),
                new Vector());
        // Column 2 edits the name; saveAttributes writes it into the entity and marks its STATUS
        // "changed".
        model.setValueAt("Kim Bell", 0, 2);
        model.saveAttributes();
        assertEquals("Kim Bell", contact.getAttribute("NAME"));
        assertEquals("changed", contact.getAttribute("STATUS"));
    }

    @Test
    public void anEnvironmentsPaneOpenedForANewOneListsItsProperties() {
        EnvironmentPropertiesPane pane = new EnvironmentPropertiesPane(app);
        // A new environment's pane lists 21 properties.
        assertEquals(21, pane.table.getRowCount());
    }

    @Test
    public void aParticipantsRowSelectedIsClearedWithTheParticipant() throws Exception {
        Entity customer = saved("CUSTOMER", "Heron Freight");
        ParticipantTablePanel panel = new ParticipantTablePanel(app, customer);
        // Row 8 is selected; removing the table's participant must clear the selection to -1.
        panel.getTable().setRowSelectionInterval(8, 8);
        panel.removeTable();
        assertEquals(-1, panel.getTable().getSelectedRow());
    }

    @Test
    public void aRangeSetPickedForAnObjectiveWithoutOneIsRemoved() throws Exception {
        Entity service = newService("Kite Mail");
        Entity objective = (Entity) ((List) service.getAttribute(AssociationKeys.AVAILABILITY)).get(0);
        ARTRangePanel panel = new ARTRangePanel(app, service, objective, "AVAILOBJECTIVE",
                (ObjectiveESBO) ITMSESBO.factory("OBJECTIVE", env.getConnection()));
        NewRangesetCommand newRangeSet = new NewRangesetCommand();
        newRangeSet.setApp(app);
        newRangeSet.setAction(app.getActionMap().getAction("NewRangeset"));
        Entity rangeSet = newRangeSet.makeEntity();
        rangeSet.setAttribute("NAME", "Kite scores");
        // The range set is saved before the panel picks it up as if it came from the mini catalog.
        ITMSESBO.factory("RANGESET", env.getConnection()).save(rangeSet);
        panel.refreshFromMiniCatalog(new DefaultMutableTreeNode(rangeSet));
        assertEquals(1, panel.getRangeSetList().size());
        for (Object button : SignedOn.all(panel, JButton.class)) {
            // The remove button is found by its tooltip text.
            if (RB.getString("Tooltip.ARTRangePanel.removeButton.txt").equals(((JButton) button).getToolTipText())) {
                ((JButton) button).doClick();
            }
        }
        assertEquals(0, panel.getRangeSetList().size());
    }

    @Test
    public void aCompositeFlagSetBackIsSynchronisedAgain() throws Exception {
        Entity service = newService("Wren Files");
        Entity objective = (Entity) ((List) service.getAttribute(AssociationKeys.COMPOSITE)).get(0);
        // Every composite flag starts as "N". The first check box is ticked and saved, then
        // unticked and saved, and each change must add one synchronisation action, 2 in all.
        objective.setAttribute("ROLLUPMETHOD", "MEAN");
        objective.setAttribute("AVAILCOMPFLAG", "N");
        objective.setAttribute("RESPCOMPFLAG", "N");
        objective.setAttribute("THRUCOMPFLAG", "N");
        CompositeMeasurePanel panel = new CompositeMeasurePanel(app, service, objective, "COMPOBJECTIVE");
        JCheckBox availability = (JCheckBox) SignedOn.find(panel, JCheckBox.class);
        availability.doClick();
        panel.saveAttributes();
        panel.save();
        availability.doClick();
        panel.saveAttributes();
        panel.save();
        assertEquals(2, panel.getSynchActions().size());
    }

    private static Object name(JTreeTable table, int row) {
        // The entity at a row is the user object of the tree node at the end of that row's path.
        return ((Entity) ((DefaultMutableTreeNode) table.getTree().getPathForRow(row).getLastPathComponent())
                .getUserObject()).getAttribute("NAME");
    }

    /** An outage recurrence's start time in the afternoon is shown as it is, not twelve hours earlier. */
    @Test
    public void anAfternoonStartTimeKeepsItsHour() {
        Calendar start = new GregorianCalendar(2020, Calendar.MARCH, 4, 15, 30);
        TimeFieldPanel panel = new TimeFieldPanel(app, new Entity(), "BEGINTIME", "Start", start.getTime(), false);
        Calendar shown = Calendar.getInstance();
        shown.setTime(panel.getValue());
        // HOUR_OF_DAY counts 0 to 23, so the 15:30 start must read 15, not 3.
        assertEquals(15, shown.get(Calendar.HOUR_OF_DAY));
    }
}
