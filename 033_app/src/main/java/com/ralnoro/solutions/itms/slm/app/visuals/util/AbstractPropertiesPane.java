/*
 * Shows a tabbed properties dialog for a measurable node and writes the user's edits back through
 * the node's business object. The constructor resolves the node's four objective entities
 * (availability, response time, throughput, composite), then builds only the tabs its TYPE allows:
 * COMPONENT, AGREEMENT or SERVICE, or CONTRACT. Tabs are created lazily by getters that cache each
 * pane in a field. The same type branches later decide which panes are validated, saved and asked
 * for synch actions. On a close that was not cancelled, the node is saved first, then attributes
 * are saved and synch actions registered, then objectives and panes are saved and associations
 * rewritten, and finally a window-closed event is fired.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.util;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.PanelInterfaceTabbedPane;
import com.ralnoro.solutions.itms.slm.InterweavedUpdateException;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.EventHandler;
import com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.CompositePane;
import com.ralnoro.solutions.itms.slm.app.visuals.DataPane;
import com.ralnoro.solutions.itms.slm.app.visuals.GeneralPaneSvcCompSLA;
import com.ralnoro.solutions.itms.slm.app.visuals.HistoryPane;
import com.ralnoro.solutions.itms.slm.app.visuals.SchedulePane;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.MeasurableNodeESBO;
import com.ralnoro.solutions.itms.slm.esbo.ObjectiveESBO;

import java.text.MessageFormat;
import java.util.List;

import javax.swing.JComponent;

/**
 * AbstractPropertiesPane This class provides a properties setting pane contains
 * different number tabbed panes.
 * 
 */

public class AbstractPropertiesPane extends PanelInterfaceTabbedPane
{
    private App _app = null;
    private Entity _measurableNode = null;
    private String _measurableNodeType = null;
    /**
     * Reassigned by the constructor, by onClose and inside the registerSynchActions loop; save
     * uses whichever instance was assigned last.
     */
    private ITMSESBO _esbo = null;

    /**
     * Pane fields stay null until their getter runs, and which getters run depends on the node
     * type branch in createGUI.
     */
    private GeneralPaneSvcCompSLA _general = null;
    private AbstractObjective _avail = null;
    private Entity _availObjective = null;
    private AbstractObjective _response = null;
    private Entity _responseObjective = null;
    private AbstractObjective _thruput = null;
    private Entity _thruObjective = null;
    private CompositePane _composite = null;
    private Entity _compObjective = null;
    private DataPane _data = null;
    private HistoryPane _history = null;
    private SchedulePane _schedule = null;
    private com.ralnoro.solutions.itms.slm.app.visuals.NotesPane _notes = null;
    private String _title = null;

    /**
     * Constructor taking a reference to the App, the measurable node and the
     * title pattern for this pane.
     */
    public AbstractPropertiesPane(App app, Entity node, String title)
    {
        // The node must be non-null and carry a TYPE attribute, since toString is called on that
        // value.
        _app = app;
        _measurableNode = node;
        _measurableNodeType = node.getAttribute("TYPE").toString();
        _title = title;
        try
        {
            _esbo = ITMSESBO.factory(_measurableNodeType, _app
                    .getEnvironment().getConnection());
            // The same step repeats for each of the four association keys. If the business object
            // returns an empty list, the list already stored in the node's attribute is used;
            // otherwise the fetched list is cached on the node. Only the first entity is kept, so
            // the chosen list must hold at least one entry or get(0) throws.
            List objList = _esbo.getAssociation(_measurableNode,
                    "AVAILOBJECTIVE");
            if (objList.size() == 0)
                objList = (List) _measurableNode.getAttribute("AVAILOBJECTIVE");
            else
                _measurableNode.setAttribute("AVAILOBJECTIVE", objList);
            _availObjective = (Entity) objList.get(0);
            objList = _esbo.getAssociation(_measurableNode,
                    "RESPTIMEOBJECTIVE");
            if (objList.size() == 0)
                objList = (List) _measurableNode
                        .getAttribute("RESPTIMEOBJECTIVE");
            else
                _measurableNode.setAttribute("RESPTIMEOBJECTIVE", objList);
            _responseObjective = (Entity) objList.get(0);
            objList = _esbo.getAssociation(_measurableNode,
                    "THRUOBJECTIVE");
            if (objList.size() == 0)
                objList = (List) _measurableNode.getAttribute("THRUOBJECTIVE");
            else
                _measurableNode.setAttribute("THRUOBJECTIVE", objList);
            _thruObjective = (Entity) objList.get(0);
            objList = _esbo.getAssociation(_measurableNode,
                    "COMPOBJECTIVE");
            if (objList.size() == 0)
                objList = (List) _measurableNode.getAttribute("COMPOBJECTIVE");
            else
                _measurableNode.setAttribute("COMPOBJECTIVE", objList);
            _compObjective = (Entity) objList.get(0);
        }
        catch (SLMMidTierException e)
        {
            // After a mid-tier or attribute error, any objective not yet resolved stays null, and
            // the GUI is still built with those nulls.
            ExceptionHandler.handle(_app, e);
        }
        catch (AttributeSetException ase)
        {
            ExceptionHandler.handle(_app, ase);
        }
        createGUI();
        this.getPanel().putClientProperty(Dialog.VALIDATION_STYLE_KEY,
                Dialog.VALIDATE_ON_CLOSE);
    }

    /**
     * Get a reference to the App for this pane.
     */
    public App getApp()
    {
        return _app;
    }

    /**
     * Get the presently selected Entity within this pane.
     */
    public Entity getSelectedObject()
    {
        // Always returns the node passed to the constructor.
        return _measurableNode;
    }

    /**
     * Create the GUI for this pane. Called by the constructor to build the
     * tabs matching the type of the measurable node.
     */
    public void createGUI()
    {

        // Example: the title "Properties of {0}" with NAME "Web" gives "Properties of Web". A
        // blank or all-space name is first replaced by the localized untitled text. NAME must be
        // non-null because toString is called on it.
        Object[] args = new String[1];
        args[0] = _measurableNode.getAttribute("NAME");
        if (args[0].toString().trim().length() == 0)
            args[0] = RB.getString("Common.Untitled.txt");
        String dialogTitle = MessageFormat.format(_title, args);
        setDialogTitle(dialogTitle);

        // COMPONENT gets nine tabs, including Data. AGREEMENT and SERVICE get the same set minus
        // Data. CONTRACT gets only the four objective tabs, and any other type gets no tabs at
        // all.
        if (_measurableNodeType.equals("COMPONENT"))
        {
            super.addPanel(-1, (GeneralPaneSvcCompSLA) getGeneralPane());
            super.addPanel(-1, getSchedulePane());
            super.addPanel(-1, (AbstractObjective) getAvailabilityPane());
            super.addPanel(-1, (AbstractObjective) getResponseTimePane());
            super.addPanel(-1, (AbstractObjective) getThroughputPane());
            super.addPanel(-1, (CompositePane) getCompositePane());
            super.addPanel(-1, (DataPane) getDataPane());

            super.addPanel(-1, (HistoryPane) getHistoryPane());
            super.addPanel(-1, (com.ralnoro.solutions.itms.slm.app.visuals.NotesPane) getNotesPane());
        }

        if (_measurableNodeType.equals("AGREEMENT")
                || _measurableNodeType.equals("SERVICE"))
        {
            super.addPanel(-1, (GeneralPaneSvcCompSLA) getGeneralPane());
            super.addPanel(-1, getSchedulePane());
            super.addPanel(-1, (AbstractObjective) getAvailabilityPane());
            super.addPanel(-1, (AbstractObjective) getResponseTimePane());
            super.addPanel(-1, (AbstractObjective) getThroughputPane());
            super.addPanel(-1, (CompositePane) getCompositePane());

            super.addPanel(-1, (HistoryPane) getHistoryPane());
            super.addPanel(-1, (com.ralnoro.solutions.itms.slm.app.visuals.NotesPane) getNotesPane());
        }

        if (_measurableNodeType.equals("CONTRACT"))
        {
            super.addPanel(-1, (AbstractObjective) getAvailabilityPane());
            super.addPanel(-1, (AbstractObjective) getResponseTimePane());
            super.addPanel(-1, (AbstractObjective) getThroughputPane());
            super.addPanel(-1, (CompositePane) getCompositePane());
        }

    }

    /**
     * Validates the contents of all panes shown for the node type.
     */
    public void onApply()
    {
        // For an unmatched type isValid stays false. Each branch checks only the panes its
        // createGUI branch created, since the others are null, and the && chain stops at the first
        // invalid pane.
        boolean isValid = false;
        if (_measurableNodeType.equals("COMPONENT"))
        {
            isValid = _general.isContentsValid() && _schedule.isContentsValid()
                    && _avail.isContentsValid() && _response.isContentsValid()
                    && _thruput.isContentsValid()
                    && _composite.isContentsValid() && _data.isContentsValid()
                    && _history.isContentsValid() && _notes.isContentsValid();
        }
        if (_measurableNodeType.equals("AGREEMENT")
                || _measurableNodeType.equals("SERVICE"))
        {
            isValid = _general.isContentsValid() && _schedule.isContentsValid()
                    && _avail.isContentsValid() && _response.isContentsValid()
                    && _thruput.isContentsValid()
                    && _composite.isContentsValid() && _history.isContentsValid()
                    && _notes.isContentsValid();
        }
        if (_measurableNodeType.equals("CONTRACT"))
        {
            isValid = _avail.isContentsValid() && _response.isContentsValid()
                    && _thruput.isContentsValid()
                    && _composite.isContentsValid();
        }

        setContentsValid(isValid);
    }

    /**
     * Called when the dialog is closed.
     */
    public void onClose()
    {
        if (!wasCancelled())
        {
            Connection conn = _app.getEnvironment().getConnection();
            // Save the node before its attributes and objectives.
            try
            {
                _esbo = ITMSESBO.factory((String) _measurableNode
                        .getAttribute("TYPE"), conn);

                try
                {
                    _esbo.save(_measurableNode);
                }
                catch (InterweavedUpdateException iue)
                {
                    // A positive answer from the prompt returns at once. Nothing else is saved, no
                    // close event fires, and the history pane is not closed. Zero or less
                    // continues with the steps below.
                    int i = ExceptionHandler
                            .promptForForceSave(_app, this, _measurableNode);
                    if (i > 0)
                    {
                        return;
                    }
                }

            }
            catch (SLMMidTierException sm)
            {
                // A mid-tier failure is reported and the close still goes on to save attributes
                // and contents.
                ExceptionHandler.handle(sm);
            }



            // saveAttributes runs first, so synch actions are registered before the objectives and
            // panes are saved.
            saveAttributes();
            save();

            // The Boolean tells listeners whether the dialog was applied (true) or cancelled
            // (false).
            EventHandler.fireEvent("SecondaryWindow.Closed", new Object[] {
                    _measurableNode, new Boolean(true) });
        }
        else
        {

            EventHandler.fireEvent("SecondaryWindow.Closed", new Object[] {
                    _measurableNode, new Boolean(false) });
        }

        // Contracts have no history pane.
        if (_history != null)
        {
            _history.close();
        }
    }

    public void registerSynchActions(SourceOfSynchActions s, Entity objective)
    {
        // Only nodes whose ISINCATALOG value is exactly "N" register actions; a null or any other
        // value registers nothing.
        if (("N".equals((String) _measurableNode.getAttribute("ISINCATALOG"))))
        {
            List actions = s.getSynchActions();
            for (int i = 0; i < actions.size(); i++)
            {
                // Null entries are skipped. Each remaining action is sent on its own call, with a
                // fresh business object built for it and stored in _esbo. A failure on one action
                // is reported and the loop goes on to the next.
                String tmp = (String) actions.get(i);
                if (tmp != null)
                {
                    try
                    {
                        _esbo = ITMSESBO.factory((String) _measurableNode
                                .getAttribute("TYPE"), _app.getEnvironment()
                                .getConnection());
                        ((MeasurableNodeESBO) _esbo).registerSynchAction(
                                this._measurableNode, tmp);
                    }
                    catch (SLMMidTierException smte)
                    {
                        ExceptionHandler.handle(smte);
                    }
                }
            }
        }
    }

    /**
     * Used for sources with no objective, such as the data pane.
     */
    public void registerSynchActions(SourceOfSynchActions s)
    {
        registerSynchActions(s, null);
    }

    /**
     * Save all the attributes contained within this pane.
     */
    public void saveAttributes()
    {
        // Make sure to call save on each contained AbstractObjective.
        if (_measurableNodeType.equals("COMPONENT"))
        {
            // In every branch, each pane saves its attributes before registerSynchActions reads
            // its action list, so each save and register pair must stay in this order.
            _general.saveAttributes();
            _avail.saveAttributes();
            registerSynchActions(_avail, _avail.getObjective());

            _response.saveAttributes();
            registerSynchActions(_response, _response.getObjective());

            _thruput.saveAttributes();
            registerSynchActions(_thruput, _thruput.getObjective());

            _composite.saveAttributes();
            registerSynchActions(_composite, _composite.getObjective());

            _data.saveAttributes();
            registerSynchActions(_data);

            _schedule.saveAttributes();
            // Schedule, history and notes panes save their attributes but register no synch
            // actions.
            _history.saveAttributes();
            (_notes).saveAttributes();
        }

        if (_measurableNodeType.equals("AGREEMENT")
                || _measurableNodeType.equals("SERVICE"))
        {
            _general.saveAttributes();
            _avail.saveAttributes();
            registerSynchActions(_avail, _avail.getObjective());

            _response.saveAttributes();
            registerSynchActions(_response, _response.getObjective());

            _thruput.saveAttributes();
            registerSynchActions(_thruput, _thruput.getObjective());

            _composite.saveAttributes();
            registerSynchActions(_composite, _composite.getObjective());

            _schedule.saveAttributes();
            _history.saveAttributes();
            _notes.saveAttributes();
        }

        if (_measurableNodeType.equals("CONTRACT"))
        {
            _avail.saveAttributes();
            registerSynchActions(_avail, _avail.getObjective());

            _response.saveAttributes();
            registerSynchActions(_response, _response.getObjective());

            _thruput.saveAttributes();
            registerSynchActions(_thruput, _thruput.getObjective());

            _composite.saveAttributes();
            registerSynchActions(_composite, _composite.getObjective());
        }

    }

    /**
     * Save all the contents within this pane.
     */
    public void save()
    {
        try
        {
            // All four objective entities are force-saved before any pane. If the factory or a
            // save throws, the rest of this block is skipped and the error is logged, but the
            // panes are still saved.
            ObjectiveESBO objEsbo = (ObjectiveESBO) ITMSESBO.factory(
                    "OBJECTIVE", _app.getEnvironment()
                            .getConnection());
            objEsbo.forceSave(_availObjective);
            objEsbo.forceSave(_responseObjective);
            objEsbo.forceSave(_thruObjective);
            objEsbo.forceSave(_compObjective);
        }
        catch (SLMMidTierException e)
        {
            LogHandler.log(LogHandler.ERROR, "", e);
        }

        // The pane saves follow the same type branches as createGUI, so only panes that were
        // created are touched.
        if (_measurableNodeType.equals("COMPONENT"))
        {
            _general.save();
            _avail.save();

            _response.save();

            _thruput.save();

            _composite.save();

            _data.save();


            _schedule.save();
            _history.save();
            _notes.save();
        }

        if (_measurableNodeType.equals("AGREEMENT")
                || _measurableNodeType.equals("SERVICE"))
        {
            _general.save();
            _avail.save();

            _response.save();

            _thruput.save();

            _composite.save();

            _schedule.save();
            _history.save();
            _notes.save();
        }

        if (_measurableNodeType.equals("CONTRACT"))
        {
            _avail.save();

            _response.save();

            _thruput.save();

            _composite.save();
        }

        try
        {
            // Each association is rewritten with the objective list its pane returns; for the
            // objective panes this is a one-element list. The calls go through the _esbo instance
            // assigned last.
            this._esbo.setAssociation(_measurableNode,
                    "AVAILOBJECTIVE", _avail.getObjectiveList());
            this._esbo.setAssociation(_measurableNode,
                    "THRUOBJECTIVE", _thruput
                            .getObjectiveList());
            this._esbo.setAssociation(_measurableNode,
                    "RESPTIMEOBJECTIVE", _response
                            .getObjectiveList());
            this._esbo.setAssociation(_measurableNode,
                    "COMPOBJECTIVE", _composite
                            .getObjectiveList());
        }
        catch (SLMMidTierException e)
        {
            LogHandler.log(LogHandler.ERROR, "", e);
        }
    }
    

    /**
     * Get the localized string for a tab title
     */
    public String getTabTitle(String key)
    {
        return RB.getString(key);
    }

    /**
     * Method to get the General pane
     */
    public JComponent getGeneralPane()
    {
        if (_general == null)
        {
            // Each getter builds its pane once and returns the cached instance afterwards, so
            // createGUI and the later type branches share one object per tab.
            _general = new GeneralPaneSvcCompSLA(_app, _measurableNode);
            _general.setTabTitle(getTabTitle("General.tab.txt"));
        }
        return _general;
    }

    /**
     * Method to get the Availability pane
     */
    public JComponent getAvailabilityPane()
    {
        if (_avail == null)
        {
            // The association key passed here chooses the pane's measure panel and the indicator
            // action it reports when its status changes.
            _avail = new AbstractObjective(_app, _measurableNode,
                    _availObjective, "AVAILOBJECTIVE");
            _avail.setTabTitle(getTabTitle("Availability.tab.txt"));
        }
        return _avail;
    }

    /**
     * Method to get the Response Time pane
     */
    public JComponent getResponseTimePane()
    {

        if (_response == null)
        {
            _response = new AbstractObjective(_app, _measurableNode,
                    _responseObjective, "RESPTIMEOBJECTIVE");
            _response.setTabTitle(getTabTitle("ResponseTime.tab.txt"));
        }
        return _response;
    }

    /**
     * Method to get the Throughput pane
     */
    public JComponent getThroughputPane()
    {

        if (_thruput == null)
        {
            _thruput = new AbstractObjective(_app, _measurableNode,
                    _thruObjective, "THRUOBJECTIVE");
            _thruput.setTabTitle(getTabTitle("Throughput.tab.txt"));
        }
        return _thruput;
    }

    /**
     * Method to get the Composite pane
     */
    public JComponent getCompositePane()
    {
        if (_composite == null)
        {
            _composite = new CompositePane(_app, _measurableNode,
                    _compObjective, "COMPOBJECTIVE");
            _composite.setTabTitle(getTabTitle("Composite.tab.txt"));
        }
        return _composite;
    }

    /**
     * Method to get the Data pane
     */
    public JComponent getDataPane()
    {
        if (_data == null)
        {
            // The data pane receives the availability, throughput and response-time objectives in
            // that order; the composite objective is not passed to it.
            Entity[] dataObjectives = new Entity[] { _availObjective,
                    _thruObjective, _responseObjective };
            _data = new DataPane(_app, _measurableNode, dataObjectives);
            _data.setTabTitle(getTabTitle("Data.tab.txt"));
        }

        return _data;
    }

    /**
     * Method to get the Schedule pane
     */
    public SchedulePane getSchedulePane()
    {
        if (_schedule == null)
        {
            _schedule = new SchedulePane(getApp(), getSelectedObject());
            _schedule.setTabTitle(getTabTitle("DataFilter.tab.txt"));
        }

        return _schedule;
    }

    /**
     * Method to get the History pane
     */
    public JComponent getHistoryPane()
    {
        if (_history == null)
        {
            _history = new HistoryPane(_app, _measurableNode);
            _history.setTabTitle(getTabTitle("History.tab.txt"));
        }

        return _history;
    }

    /**
     * Method to get the Notes pane
     */
    public JComponent getNotesPane()
    {
        if (_notes == null)
        {
            _notes = new com.ralnoro.solutions.itms.slm.app.visuals.NotesPane(_app, this._measurableNode);
            _notes.setTabTitle(getTabTitle("Notes.tab.txt"));
        }

        return _notes;
    }
}
