/*
 * Builds one objective tab for a measurable node. A status panel sits on top, then a measure
 * panel, a range panel and a target panel stacked vertically. The association type string set in
 * the constructor drives every later branch, so exactly one of the two measure panels (composite
 * or plain) is created and the other stays null. Validation, change detection, attribute saving
 * and saving are each passed on to the contained panels. The synch actions those panels report are
 * gathered into one list that callers read through getSynchActions.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.util;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.ARTRangePanel;
import com.ralnoro.solutions.itms.slm.app.visuals.CompositeMeasurePanel;
import com.ralnoro.solutions.itms.slm.app.visuals.MeasurePanel;
import com.ralnoro.solutions.itms.slm.app.visuals.ProcessStatusPanel;
import com.ralnoro.solutions.itms.slm.app.visuals.TargetPanel;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ObjectiveESBO;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Implementing the synch-action source type lets a host hand this pane to a registration method
 * that reads getSynchActions.
 */
public class AbstractObjective extends AbstractPanel implements
        com.ralnoro.solutions.itms.slm.app.visuals.util.SourceOfSynchActions
{

    private App _app = null;
    private Entity _measurableNode = null;
    private Entity _range = null;
    private Connection _conn = null;
    private String _assocType = null;
    private Entity _objective = null;
    private ITMSESBO _esbo = null;
    private ObjectiveESBO _objEsbo = null;

    private ProcessStatusPanel _statusPanel = null;
    private TargetPanel _targetPanel = null;
    private ARTRangePanel _rangePanel = null;
    private MeasurePanel _measurePanel = null;
    private CompositeMeasurePanel _compositeMeasurePanel = null;
    private List _objList = null;
    /**
     * Accumulates action names over every saveAttributes call; nothing in this class clears it, so
     * the list keeps growing until the object is dropped.
     */
    private List _synchActions = new ArrayList();

    /**
     * 
     * @param app
     * @param measurableNode
     * @param objective
     * @param assocType
     */
    public AbstractObjective(App app, Entity measurableNode, Entity objective,
            String assocType)
    {
        // Requires a non-null app and assocType; assocType is later compared with equals without a
        // null check.
        _app = app;
        _measurableNode = measurableNode;
        _objective = objective;
        _assocType = assocType;

        _conn = _app.getEnvironment().getConnection();

        try
        {
            // If the factory throws, the error is only logged and _objEsbo stays null;
            // construction carries on and that null reaches the range panel built in createGUI.
            _objEsbo = (ObjectiveESBO) ITMSESBO.factory(
                    "OBJECTIVE", app.getEnvironment()
                            .getConnection());
        }
        catch (SLMMidTierException e)
        {
            LogHandler.log(LogHandler.ERROR, "", e);
        }

        // The GUI is built last because every panel builder reads the fields assigned above.
        createGUI();
    }

    /**
     * When the OK button is clicked on the SecondaryWindow housing this
     * AbstractObjective pane, its onApply method is called.
     */
    public void onApply()
    {}

    /**
     * Returns the App used by this AbstractObjective
     * 
     * @return The App for this AbstractObjective
     */
    public App getApp()
    {
        return _app;
    }

    public Entity getObjective()
    {
        return _objective;
    }

    /**
     * Returns the Entity for this AbstractObjective
     * 
     * @return Entity associated with this AbstractObjective
     */
    public Entity getEntity()
    {
        return _measurableNode;
    }

    /**
     * Create the panel for AsbtractObjective Called by the constructor to build
     * the gui that will display AbstractObjective.
     */
    public void createGUI()
    {
        JComponent container = getPanel();

        // Build the layout for the 4 panels.
        container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));

        // The status panel goes straight into the container before the three wrapper panels added
        // at the end, so it forms the top row.
        addStatusPanel(container);
        JPanel bPanel = new JPanel(false);

        bPanel.setLayout(new BoxLayout(bPanel, BoxLayout.Y_AXIS));
        bPanel.setAlignmentX(JPanel.RIGHT_ALIGNMENT);

        // Only "COMPOBJECTIVE" gets the composite measure panel; every other type, including an
        // unknown one, gets the plain measure panel.
        if (_assocType.equals("COMPOBJECTIVE"))
        {
            addCompositeMeasurePanel(bPanel);
        }
        else
        {
            addMeasurePanel(bPanel);
        }

        JPanel cPanel = new JPanel(false);

        cPanel.setLayout(new BoxLayout(cPanel, BoxLayout.Y_AXIS));
        cPanel.setAlignmentX(JPanel.RIGHT_ALIGNMENT);
        addRangePanel(cPanel);

        JPanel dPanel = new JPanel(false);

        dPanel.setLayout(new BoxLayout(dPanel, BoxLayout.Y_AXIS));
        dPanel.setAlignmentX(JPanel.RIGHT_ALIGNMENT);
        addTargetPanel(dPanel);

        // Layout & Add the panels to the this container.
        container.add(bPanel);
        // Five-pixel vertical gaps separate the wrapper panels; the zero width keeps the spacers
        // from widening the layout.
        container.add(Box.createRigidArea(new Dimension(0, 5)));
        container.add(cPanel);
        container.add(Box.createRigidArea(new Dimension(0, 5)));
        container.add(dPanel);
    }

    private void addStatusPanel(JComponent container)
    {
        _statusPanel = new ProcessStatusPanel(_app, _measurableNode, _objective);

        _statusPanel.setAlignmentX(JPanel.RIGHT_ALIGNMENT);

        container.add(_statusPanel);
    }

    private void addTargetPanel(JComponent container)
    {
        _targetPanel = new TargetPanel(_app, _measurableNode, _objective,
                _assocType);

        container.add(_targetPanel);
    }

    private void addRangePanel(JComponent container)
    {
        _rangePanel = new ARTRangePanel(_app, _measurableNode, _objective,
                _assocType, _objEsbo);

        container.add(_rangePanel);
    }

    private void addCompositeMeasurePanel(JComponent container)
    {
        _compositeMeasurePanel = new CompositeMeasurePanel(_app,
                _measurableNode, _objective, _assocType);

        container.add(_compositeMeasurePanel);
    }

    private void addMeasurePanel(JComponent container)
    {
        _measurePanel = new MeasurePanel(_app, _measurableNode, _objective,
                _assocType);

        container.add(_measurePanel);
    }

    /**
     * Returns a the list of objectives represented on this panel.
     * 
     * @return List of objectives.
     */
    public List getObjectiveList()
    {
        // A new one-element list is built on each call and replaces _objList, so a list returned
        // earlier is not changed by later calls.
        _objList = new ArrayList();
        _objList.add(_objective);
        return _objList;
    }

    /**
     * Returns whether the target panel and, for non-composite objectives, the
     * measure panel hold valid contents.
     */

    public boolean isContentsValid()
    {
        boolean isValid = false;

        // Composite objectives have no plain measure panel, so only the target panel is checked;
        // using _measurePanel here would reach a null field.
        if (_assocType.equals("COMPOBJECTIVE"))
        {
            isValid = _targetPanel.isContentsValid();
        }
        else
        {
            isValid = _targetPanel.isContentsValid()
                    && _measurePanel.isContentsValid();
        }
        return isValid;
    }

    /**
     * Saves all of the attribute values in the fields in this pane the user has
     * made, and collects the synch actions of the contained panels.
     */
    public void saveAttributes()
    {
        // The status change is tested before the status panel's own saveAttributes call further
        // down. Example: for "THRUOBJECTIVE" with a changed status, "CHANGED_THROUGHPUT_INDICATOR"
        // is added; a type not listed adds nothing.
        if (this._statusPanel.contentsChanged())
        {
            if (_assocType.equals("AVAILOBJECTIVE"))
                _synchActions.add("CHANGED_AVAILABILITY_INDICATOR");
            else if (_assocType.equals("RESPTIMEOBJECTIVE"))
                _synchActions.add("CHANGED_RESPONSETIME_INDICATOR");
            else if (_assocType.equals("THRUOBJECTIVE"))
                _synchActions.add("CHANGED_THROUGHPUT_INDICATOR");
            else if (_assocType.equals("COMPOBJECTIVE"))
                _synchActions.add("CHANGED_COMPOSITE_INDICATOR");
        }

        // Each panel saves its attributes first and is then asked for its actions. The list order
        // is: status indicator, target, measure, range. The status panel supplies no action list
        // of its own.
        _targetPanel.saveAttributes();
        _synchActions.addAll(_targetPanel.getSynchActions());
        if (_assocType.equals("COMPOBJECTIVE"))
        {
            _compositeMeasurePanel.saveAttributes();
            _synchActions.addAll(_compositeMeasurePanel.getSynchActions());
        }
        else
        {
            _measurePanel.saveAttributes();
            _synchActions.addAll(_measurePanel.getSynchActions());
        }
        _statusPanel.saveAttributes();
        _rangePanel.saveAttributes();
        _synchActions.addAll(_rangePanel.getSynchActions());
    }

    /**
     * Determines whether the contents of any of the fields in this pane have
     * changed, combining the values of the panels within it.
     */
    public boolean contentsChanged()
    {
        boolean changed = false;

        // The || chain stops at the first panel that reports a change, so the panels after it are
        // not asked.
        if (_assocType.equals("COMPOBJECTIVE"))
        {
            changed = _targetPanel.contentsChanged()
                    || _compositeMeasurePanel.contentsChanged()
                    || _statusPanel.contentsChanged()
                    || _rangePanel.contentsChanged();
        }
        else
        {
            changed = _targetPanel.contentsChanged()
                    || _measurePanel.contentsChanged()
                    || _statusPanel.contentsChanged()
                    || _rangePanel.contentsChanged();
        }

        return changed;
    }

    public List getSynchActions()
    {
        return _synchActions;
    }

    public void save()
    {
        // Follows the same panel order as saveAttributes: target, the measure panel matching the
        // type, status, then range.
        this._targetPanel.save();

        if (_assocType.equals("COMPOBJECTIVE"))
        {
            this._compositeMeasurePanel.save();
        }
        else
        {
            this._measurePanel.save();
        }

        this._statusPanel.save();
        this._rangePanel.save();
    }
}
