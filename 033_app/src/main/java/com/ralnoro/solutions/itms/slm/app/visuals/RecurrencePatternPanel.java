/*
 * Builds a group of radio buttons for an entity's recurrence pattern and selects the one matching
 * its RECURRENCEPATTERN attribute; the title and one label depend on the entity's TYPE attribute.
 * Listeners are attached only after that first selection, so only later changes mark the panel
 * changed and fire a named event carrying the entity. saveAttributes writes the selected button
 * back as a pattern code, contentsChanged reports whether any change happened, and save clears
 * that flag again. The constructor stores the entity before building the GUI because every label
 * lookup reads it.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.EventHandler;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

/**
 * Shows the recurrence pattern
 * 
 * 
 */
public class RecurrencePatternPanel extends JPanel {

    // Instance Variables --------------------------
    // Label for the border
    private String          _borderLabel         = null;

    // Radio button for no recurrence filter.
    private JRadioButton    _noFilter            = null;

    // Radio button for daily recurrence
    private JRadioButton    _daily               = null;

    // Radio button for non recurring
    private JRadioButton    _nonRecurring        = null;

    // Radio button for weekly recurrence
    private JRadioButton    _weekly              = null;

    // Radio button for monthly recurrence
    private JRadioButton    _monthly             = null;

    // Entity being examined
    private Entity          _entity              = null;

    // App
    private App             _app                 = null;

    // notify value has changed
    private boolean         _notifyChange        = false;

    /**
     * Constructor
     * 
     * @param app              App
     * @param entity           Entity
     * @param borderLabel      Label for the border
     */
    public RecurrencePatternPanel(App app, Entity entity, String borderLabel) {

        super();

        _borderLabel = borderLabel;
        _entity = entity;
        _app = app;

        createGUI();

    }

    /* 
	 * 
	 * Builds the GUI
     */
    public void createGUI() {

        setLayout(new AutoSizingGridLayout(5, 1, 5, 5));

        // border
        Border outsideBorder = BorderFactory.createTitledBorder(BorderFactory
                .createEtchedBorder(), RB.getString("RecurrencePatternPanel."
                + _entity.getAttribute("TYPE") + ".Title.txt"));
        // The empty inner border pads the buttons by 10 pixels inside the titled frame.
        Border insideBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);
        setBorder(new CompoundBorder(outsideBorder, insideBorder));

        // label strings
        String noFilter = RB.getString("RecurrencePatternPanel.NoFilter.label.txt");
        // The title key and the non-recurring label key embed the entity's TYPE, e.g. TYPE OUTAGE
        // gives RecurrencePatternPanel.OUTAGE.NONRECURRING.label.txt, so each TYPE in use needs
        // its own entries; the other labels are shared.
        String nonRecurring = RB
                .getString("RecurrencePatternPanel."
                        + _entity.getAttribute("TYPE") + ".NONRECURRING.label.txt");
        String daily = RB.getString("RecurrencePatternPanel.DAILY.label.txt");
        String weekly = RB.getString("RecurrencePatternPanel.WEEKLY.label.txt");
        String monthly = RB.getString("RecurrencePatternPanel.MONTHLY.label.txt");

        // No filter button
        _noFilter = Mnemonics.createMnemonicRadioButtonLabel(new JRadioButton(),
                noFilter);

        // non recurring button
        _nonRecurring = Mnemonics.createMnemonicRadioButtonLabel(
                new JRadioButton(), nonRecurring);

        // daily button
        _daily = Mnemonics.createMnemonicRadioButtonLabel(new JRadioButton(),
                daily);

        // weekly button
        _weekly = Mnemonics.createMnemonicRadioButtonLabel(new JRadioButton(),
                weekly);

        // monthly button
        _monthly = Mnemonics.createMnemonicRadioButtonLabel(new JRadioButton(),
                monthly);

        // button group for radio buttons
        ButtonGroup bGroup = new ButtonGroup();
        // The group keeps at most one button selected, so selecting one deselects the previous
        // one, and both changes reach the item listeners.
        bGroup.add(_noFilter);
        bGroup.add(_nonRecurring);
        bGroup.add(_daily);
        bGroup.add(_weekly);
        bGroup.add(_monthly);

        // add buttons to panel
        if (!_entity.getAttribute("TYPE").equals("OUTAGE")) {
            // TYPE must be non-null or the equals call above throws. OUTAGE entities get no
            // no-filter button on screen, yet it stays in the group and a stored NOFILTER pattern
            // still selects it.
            add(_noFilter);
        }
        add(_nonRecurring);
        add(_daily);
        add(_weekly);
        add(_monthly);

        // current button setting
        String recurrencePattern = (String) _entity
                .getAttribute("RECURRENCEPATTERN");
        // Both monthly codes select the single monthly button; a null or unknown pattern leaves
        // every button unselected. This runs before the listeners are added, so it neither sets
        // the changed flag nor fires events.
        if ("NOFILTER".equals(recurrencePattern)) {
            _noFilter.setSelected(true);
        } else if ("NONE".equals(recurrencePattern)) {
            _nonRecurring.setSelected(true);
        } else if ("DAILY".equals(recurrencePattern)) {
            _daily.setSelected(true);
        } else if ("WEEKLY".equals(recurrencePattern)) {
            _weekly.setSelected(true);
        } else if ("MONTHLY-ABSOLUTE".equals(recurrencePattern)
                || "MONTHLY-RELATIVE".equals(recurrencePattern)) {
            _monthly.setSelected(true);
        }

        // listeners for events
        _noFilter.addItemListener(new RadioButtonChangedListener());
        _nonRecurring.addItemListener(new RadioButtonChangedListener());
        _daily.addItemListener(new RadioButtonChangedListener());
        _weekly.addItemListener(new RadioButtonChangedListener());
        _monthly.addItemListener(new RadioButtonChangedListener());

    }

    /** 
	 *	Save attributes....called by App when saving entities
	 */
    public void saveAttributes() {
        // Writes the code for the selected button, e.g. the daily button writes DAILY. A failed
        // set is logged and not rethrown, so callers get no sign that it failed.
        try {
            if (_noFilter.isSelected()) {
                _entity.setAttribute("RECURRENCEPATTERN", "NOFILTER");
            } else if (_nonRecurring.isSelected()) {
                _entity.setAttribute("RECURRENCEPATTERN", "NONE");
            } else if (_daily.isSelected()) {
                _entity.setAttribute("RECURRENCEPATTERN", "DAILY");
            } else if (_weekly.isSelected()) {
                _entity.setAttribute("RECURRENCEPATTERN", "WEEKLY");
            }

        } catch (AttributeSetException ase) {
            LogHandler.log(LogHandler.ERROR, "", ase);
        }
    }

	/**
	 * return true if contents has changed
	 */
    public boolean contentsChanged() {

        // True once any button changed state since construction or the last save, deselections
        // included.
        return _notifyChange;
    }

    /**
     * Only clears the changed flag; the entity itself is written by saveAttributes.
     */
    public void save() {
        // reset flag
        _notifyChange = false;
    }

    // Inner classes
    /**
     * radio button selections listener
     */
    class RadioButtonChangedListener implements ItemListener {

        public void itemStateChanged(ItemEvent e) {
            // Set before the deselect check, so a deselection alone also counts as a change.
            _notifyChange = true;

            // if one has been de-selected, don't do anything
            if (e.getStateChange() == ItemEvent.DESELECTED) {
                // One click gives a deselect for the old button and a select for the new one;
                // returning here means each click fires a single event.
                return;
            }

            // The event name follows the selected button, e.g. the weekly button fires
            // RecurrencePattern.Weekly.Selected with the entity as its only argument.
            if (e.getItem() == _noFilter) {
                EventHandler.fireEvent("RecurrencePattern.NoFilter.Selected",
                        new Object[] { _entity });
            } else if (e.getItem() == _nonRecurring) {
                EventHandler.fireEvent("RecurrencePattern.NonRecurring.Selected",
                        new Object[] { _entity });
            } else if (e.getItem() == _daily) {
                EventHandler.fireEvent("RecurrencePattern.Daily.Selected",
                        new Object[] { _entity });
            } else if (e.getItem() == _monthly) {
                EventHandler.fireEvent("RecurrencePattern.Monthly.Selected",
                        new Object[] { _entity });
            } else if (e.getItem() == _weekly) {
                EventHandler.fireEvent("RecurrencePattern.Weekly.Selected",
                        new Object[] { _entity });
            }
        }

    } //end of inner class
}
