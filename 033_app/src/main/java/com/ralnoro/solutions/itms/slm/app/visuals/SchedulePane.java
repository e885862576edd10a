package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.EventHandler;
import com.ralnoro.solutions.itms.slm.app.util.ListenerInterface;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.MeasurableNodeESBO;
import com.ralnoro.visuals.AutoSizingGridLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A panel showing the schedule information for an entity.
 * <P>
 *
 */
public class SchedulePane extends AbstractPanel implements ListenerInterface
{
    /** The top-level app */
    private App _app = null;
    /**
     * Assigned from the environment, but lookups here fetch the connection again rather than using
     * this field.
     */
    private Connection _conn = null;
    
    /** The entity being edited */
    private Entity _entity = null;
    
    /** ESBO for the type of the edited entity */
    private ITMSESBO _esbo = null;
    
    /** Panel displaying the recurrence patterns */
    private RecurrencePatternPanel _recurrencePatternPanel = null;
    /** Shows the recurrence span */
    private RecurrenceSpanPanel _recurrenceSpanPanel = null;
    /** Displays editable recurrence details */
    private RecurrenceDetailsPanel _recurrenceDetailsPanel = null;


    /**
     * Constructs an instance of the SchedulePane class
     */
    public SchedulePane(App a_app, Entity a_entity)
    {
        // Get a reference to the top-level app
        _app = a_app;
        _entity = a_entity;
        _conn = _app.getEnvironment().getConnection();
        
        try {
            // If the factory fails, _esbo stays null. saveAttributes then skips the
            // synchronization step, because instanceof is false for null.
            _esbo = ITMSESBO.factory((String)_entity.getAttribute("TYPE"), _app.getEnvironment().getConnection());
        } catch (SLMMidTierException e) {
            LogHandler.log(LogHandler.ERROR, "", e);
        }

        // Create the GUI
        createGUI();
        
        // These names must match the events that the pattern panel raises. handleEvent ignores
        // events for other entities.
        EventHandler.addListener("RecurrencePattern.NoFilter.Selected", this);
        EventHandler.addListener("RecurrencePattern.NonRecurring.Selected", this);
        EventHandler.addListener("RecurrencePattern.Daily.Selected", this);
        EventHandler.addListener("RecurrencePattern.Monthly.Selected", this);
        EventHandler.addListener("RecurrencePattern.Weekly.Selected", this);
    }

    public void handleEvent(String name, Object[] data) {
        
        // data must be non-empty. The check is by identity, so only events carrying this exact
        // entity instance are handled.
        if (data[0] != _entity) {
            return;
        }
        
        // "No filter" and non-recurring patterns hide the details panel. Daily, weekly and monthly
        // patterns show it.
        if ("RecurrencePattern.NoFilter.Selected".equals(name)) {
            _recurrenceDetailsPanel.setVisible(false);
        } else if ("RecurrencePattern.NonRecurring.Selected".equals(name)) {
            _recurrenceDetailsPanel.setVisible(false);
        } else if ("RecurrencePattern.Daily.Selected".equals(name)) {
            _recurrenceDetailsPanel.setVisible(true);
        } else if ("RecurrencePattern.Monthly.Selected".equals(name)) {
            _recurrenceDetailsPanel.setVisible(true);
        } else if ("RecurrencePattern.Weekly.Selected".equals(name)) {
            _recurrenceDetailsPanel.setVisible(true);
        }
    }
    
    public void onApply() {}
    

    public App getApp()
    {
        return _app;
    }

    public Entity getEntity()
    {
        return _entity;
    }

    /*
     * Lays out panels for a schedule.
     */
    public void createGUI()
    {
        // The outer grid has two rows: the description label on top, and the pattern panel beside
        // the span and details stack below it.
        JComponent container = getPanel();
        container.setLayout(new AutoSizingGridLayout(/* _rowsCount = */2,
                                                     /* _colsCount = */1,
                                                     5,
                                                     5));
        
        // Create a label that describes this pane
        container.add(new JLabel(RB.getString("Schedule." + _entity.getAttribute("TYPE") + ".SelectPattern.Statement.txt")));
        
        // The second half holds the pattern panel beside the span and details panels
        JPanel aPanel = new JPanel();
        aPanel.setLayout(new AutoSizingGridLayout(/* _rowsCount = */1,
                                                     /* _colsCount = */2,
                                                     5,
                                                     5));
        
        // Add the recurrence pattern panel
        addRecurrencePatternPanel(aPanel);
        
        JPanel bPanel = new JPanel();
        bPanel.setLayout(new AutoSizingGridLayout(/* _rowsCount = */2,
                                                     /* _colsCount = */1,
                                                     5,
                                                     5));
        
        // Add the recurrence span panel
        addRecurrenceSpanPanel(bPanel);
        
        // Add the recurrence details sub-panel
        addRecurrenceDetailsPanel(bPanel);

        aPanel.add(bPanel);
        // Sets the initial visibility to match the stored pattern, mirroring handleEvent. A null
        // RECURRENCEPATTERN would throw here.
        if (_entity.getAttribute("RECURRENCEPATTERN").equals("NONE") || 
            _entity.getAttribute("RECURRENCEPATTERN").equals("NOFILTER")) {
            _recurrenceDetailsPanel.setVisible(false);
        }
		container.add(aPanel);

    }

    private void addRecurrencePatternPanel(JComponent container) 
    {
        _recurrencePatternPanel = new RecurrencePatternPanel(_app,
                                                             _entity,
                                                             RB.getString("RecurrencePatternPanel." + _entity.getAttribute("TYPE") + ".Title.txt"));
        container.add(_recurrencePatternPanel);
    }

    private void addRecurrenceSpanPanel(JComponent container)
    {
        _recurrenceSpanPanel = new RecurrenceSpanPanel(_app, 
                                                       _entity,
                                                       RB.getString("RecurrenceSpanPanel." + _entity.getAttribute("TYPE") + ".Title.txt"));
        container.add(_recurrenceSpanPanel);
    }
    
    private void addRecurrenceDetailsPanel(JComponent container)
    {
        _recurrenceDetailsPanel = new RecurrenceDetailsPanel(_app,
                                                             _entity,
                                                             RB.getString("RecurrenceDetailsPanel." + _entity.getAttribute("TYPE") + ".Title.txt"));
        container.add(_recurrenceDetailsPanel);
    }

    /**
     *
     * @see com.ralnoro.solutions.app.visuals.AbstractPanel#contentsChanged()
     */
    public boolean contentsChanged()
    {
        // All three are evaluated before combining. This avoids short-circuiting, so each panel's
        // contentsChanged call always runs.
        boolean patternChanged = _recurrencePatternPanel.contentsChanged();
        boolean spanChanged = _recurrenceSpanPanel.contentsChanged();
        boolean detailChanged = _recurrenceDetailsPanel.contentsChanged();
        
        boolean changed = patternChanged || spanChanged || detailChanged;
        
        return changed;
    }
    
    public boolean isContentsValid()
    {
    	// Only the span and details panels are validated. The pattern panel is not consulted.
    	return (_recurrenceSpanPanel.isContentsValid() && _recurrenceDetailsPanel.isContentsValid());
    }
    
    public void saveAttributes()
    {
        if (_esbo instanceof MeasurableNodeESBO) { 
            // Only register synchronization actions when the option entity is
            // - attached to a contract (ISINCATALOG = N)
            // and
            // - not being created (ID != -1) ; when the entity is first created through the GUI
            //   it is not yet part of a contract as it will be attached later on.
            boolean isInContract = false, isNew = false;
            isInContract = !_entity.getAttribute("ISINCATALOG").equals("Y");
            // A new entity's ID is expected to print as "-1.0" (a double), so an integer-formatted
            // "-1" would not count as new.
            isNew = _entity.getAttribute("ID").toString().equals("-1.0");
            
            if (isInContract && !isNew) {
                // Must run before the panels' saveAttributes below, while the change checks still
                // compare against the stored values.
                if (contentsChanged()) {
                    // If any of the attributes ARE modified, we need to register a synchronization action.
                    try {
                        ((MeasurableNodeESBO)_esbo).registerSynchAction(_entity, "CHANGED_DATE_RANGE");
                    } catch (SLMMidTierException e) {
                        LogHandler.log(LogHandler.ERROR, "", e);
                    }
                }
            }
        }
        
        // The order is pattern, span, then details, for both saveAttributes and save.
        _recurrencePatternPanel.saveAttributes();
        _recurrenceSpanPanel.saveAttributes();
        _recurrenceDetailsPanel.saveAttributes();
    }
    
    public void save()
    {
        _recurrencePatternPanel.save();
        _recurrenceSpanPanel.save();
        _recurrenceDetailsPanel.save();
    }
}
