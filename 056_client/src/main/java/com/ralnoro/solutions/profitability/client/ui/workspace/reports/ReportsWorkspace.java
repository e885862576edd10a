package com.ralnoro.solutions.profitability.client.ui.workspace.reports;

import com.ralnoro.solutions.profitability.client.GenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspace;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceArea;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/** The main workspace for the Reports tab.
 */
public class ReportsWorkspace extends Composite implements IWorkspace {

    /** Create an instance of the workspace.
     * @param parent the parent window.
     * @param workspaceManager the manager for this workspace.
     */
    public ReportsWorkspace(Composite parent, IWorkspaceManager workspaceManager) {
        // The style bits are 0, so the composite gets no special SWT style flags; the tab folder
        // fills it entirely.
        super(parent, 0);
        try {
            // A failure while building the tabs is logged here and then rethrown, so the caller
            // still sees the original exception.
            initialize(workspaceManager);
        }
        catch(RuntimeException e) {
            log.error("ReportsWorkspace.ReportsWorkspace() - runtime exception " + e.getMessage());
            throw e;
        }
    }

    /** Retrieve the manager for this workspace.
     * @return workspace manager.
     */
    public IWorkspaceManager getWorkspaceManager() { return workspaceManager; }

    /** Get the title for the workspace. Usually used in a window's titlebar.
     * @return the title for the workspace. */
    public String getTitle() { return title; }

    /** Get the title for the workspace menu title. Usually used in cascading menus.
     * @return the title for the workspace menu. */
    public String getMenuTitle() { return menuTitle; }

    /** Get the path to the large viewImage for the workspace.
     * @return the path to the large image for the workspace. */
    public String getLargeImage() { return largeImage; }

    /** Get the path to the small viewImage for the workspace.
     * @return the path to the small image for the workspace. */
    public String getSmallImage() { return smallImage; }

    /** Retrieve the current viewer which is active for this workspace. */
    public IWorkspaceArea getCurrentArea() { return currentArea; }

    /** Set the current viewer which is active for this workspace.
     * <p><b>Note:</b> this method also notifies area change listeners of the change.</p>
     */
    public void setCurrentArea(IWorkspaceArea area) {
        // The area is stored before listeners run, so a listener calling getCurrentArea sees the
        // new area.
        currentArea = area;
        notifyAreaChangeListeners(new GenericEvent(this));
    }

    /** Add a workspace viewer change listener. These are notified whenever the current workspace
     * viewer for this workspace changes.
     * @param listener the listener to add.
     */
    public void addWorkspaceAreaChangeListener(IGenericListener listener) {
        // Listeners are kept in a list, so adding the same one twice means it is notified twice
        // per change.
        areaChangeListeners.add(listener);
    }

    /** Remove a workspace viewer change listener.
     * @param listener the listener to remove.
     */
    public void removeWorkspaceAreaChangeListener(IGenericListener listener) {
        // Removes only the first matching entry; a listener added twice stays registered once.
        areaChangeListeners.remove(listener);
    }

    private void initialize(IWorkspaceManager workspaceManager) {
        this.workspaceManager = workspaceManager;
        title = Resources.getString("ReportsWorkspace.Title.txt");
        menuTitle = Resources.getString("ReportsWorkspace.MenuTitle.txt");
        largeImage = Resources.getString("ReportsWorkspace.Large.image");
        smallImage = Resources.getString("ReportsWorkspace.Small.image");

        // FillLayout makes the single tab folder take the whole workspace.
        setLayout(new FillLayout());

        TabFolder tabFolder = new TabFolder(this, 0);

        // The first tab added becomes the current area, so ReportLayoutArea is current until the
        // user switches tabs.
        addWorkspaceTab(tabFolder, new ReportLayoutArea(tabFolder, this));
        addWorkspaceTab(tabFolder, new SummaryReportsArea(tabFolder, this));

        // Handle changing from one worksheet area to another
        tabFolder.addSelectionListener(new SelectionListener(){
                // Default selection (such as pressing Enter on a tab) is handled exactly like a
                // normal selection.
                public void widgetDefaultSelected(SelectionEvent event) { widgetSelected(event); }
                public void widgetSelected(SelectionEvent event) {
                    // Get newly selected tab area
                    TabFolder control = (TabFolder) event.widget;
                    // Assumes each tab's control is the area itself; the cast fails if getPage
                    // returns some other control.
                    TabItem selected = control.getItem(control.getSelectionIndex());
                    setCurrentArea((IWorkspaceArea) selected.getControl());
                    // Focus is moved only after listeners have been told about the change.
                    getCurrentArea().setShowFocus();
                }});
    }

    private void addWorkspaceTab(TabFolder tabFolder, IWorkspaceArea workspaceArea) {
        // Areas are kept in insertion order, which matches the tab order.
        workspaceAreas.add(workspaceArea);
        // Setting the first area directly skips listener notification, because no one can have
        // registered during construction.
        if(currentArea == null) {
            currentArea = workspaceArea;
        }
        TabItem tab = new TabItem(tabFolder, 0);
        tab.setText(workspaceArea.getTitle());
        // The tab shows the area's page; the selection listener later casts this control back to
        // IWorkspaceArea.
        tab.setControl(workspaceArea.getPage());
    }

    /** Raise an event to notify all the current registered workspace viewer change listeners
     * that the workspace view selection has changed.
     * @param event the event to raise.
     */
    public void notifyAreaChangeListeners(IGenericEvent event) {
        // Listeners are called in registration order on the caller's thread; one that throws stops
        // the rest from being notified.
        Iterator iter = areaChangeListeners.iterator();
        while(iter.hasNext()) {
            IGenericListener listener = (IGenericListener) iter.next();
            listener.handleEvent(event);
        }
    }

    private IWorkspaceManager workspaceManager;
    private String       title;
    private String       menuTitle;
    private String       largeImage;
    private String       smallImage;
    private Collection   workspaceAreas = new ArrayList();
    private IWorkspaceArea currentArea;
    private List         areaChangeListeners = new ArrayList();

    private static final Log log = LogFactory.getLog(ReportsWorkspace.class);
}
