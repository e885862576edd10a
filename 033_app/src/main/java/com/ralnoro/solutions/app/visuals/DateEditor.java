/*
 * Edits one date in a formatted text field, with an optional button that opens a spinner dialog.
 * Every change of the field's value, whether typed or set, reaches the change listeners through
 * fireStateChanged. The button path ends in setDate, so it reports through the same route.
 */
package com.ralnoro.solutions.app.visuals;

import com.ralnoro.solutions.app.i18n.RB;
import com.ralnoro.swing.visuals.util.IconMap;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;
import javax.swing.text.DateFormatter;

/**
 * A date typed in the given format, or picked in a pop-up from the button beside the field. The
 * change listeners are told of each new date.
 */
public class DateEditor extends JPanel {
    private final JFormattedTextField _field;
    private final JButton _button;
    private final boolean _nullAllowed;
    private final EventListenerList _listeners = new EventListenerList();

    /**
     * @param iconMap gives the pop-up button's icon
     * @param format the date's format in the field
     * @param popup whether the pop-up button is shown
     * @param nullAllowed whether the field may be left empty
     */
    public DateEditor(IconMap iconMap, DateFormat format, boolean popup, boolean nullAllowed) {
        super(new BorderLayout(2, 0));
        _nullAllowed = nullAllowed;
        DateFormatter formatter = new DateFormatter(format);
        // Committing on each valid edit updates the value while the user types, so listeners hear
        // of every date that parses, not only on focus loss or Enter.
        formatter.setCommitsOnValidEdit(true);
        _field = new JFormattedTextField(formatter);
        _field.setColumns(10);
        // Only the value property is watched; Swing sends no event when the new value equals the
        // old, so setting the same date again notifies no one.
        _field.addPropertyChangeListener("value", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                fireStateChanged();
            }
        });
        add(_field, BorderLayout.CENTER);
        _button = new JButton(iconMap.getIcon(RB.getString("DateSelectorPopUpPane.button.icon.image")));
        // Without the icon the button shows three dots, so it is never blank.
        if (_button.getIcon() == null) {
            _button.setText("...");
        }
        _button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                pickDate();
            }
        });
        // A hidden button keeps its place in the panel but takes no space, since BorderLayout
        // skips invisible components.
        _button.setVisible(popup);
        add(_button, BorderLayout.EAST);
    }

    private void pickDate() {
        Date date = getDate();
        // The spinner starts at the field's date, or at now when the field is empty, has no bounds
        // and steps by day.
        SpinnerDateModel model = new SpinnerDateModel(date != null ? date : new Date(), null, null,
                java.util.Calendar.DAY_OF_MONTH);
        JSpinner spinner = new JSpinner(model);
        // Only OK takes the date; cancelling or closing the dialog leaves the field as it was. The
        // spinner's date is never null, so setDate always applies it.
        if (JOptionPane.showConfirmDialog(this, spinner, null, JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
            setDate(model.getDate());
        }
    }

    public Date getDate() {
        // The value is a Date, as the DateFormatter gives, or null until a date is entered or set.
        return (Date) _field.getValue();
    }

    /** A null date empties the field where that is allowed, else it is ignored. */
    public void setDate(Date date) {
        if (date != null || _nullAllowed) {
            _field.setValue(date);
        }
    }

    public void addChangeListener(ChangeListener listener) {
        _listeners.add(ChangeListener.class, listener);
    }

    protected void fireStateChanged() {
        ChangeEvent event = new ChangeEvent(this);
        ChangeListener[] listeners = _listeners.getListeners(ChangeListener.class);
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].stateChanged(event);
        }
    }

    public void setEnabled(boolean enabled) {
        // Disabling the panel does not disable its children, so the field and the button are set
        // here too.
        super.setEnabled(enabled);
        _field.setEnabled(enabled);
        _button.setEnabled(enabled);
    }
}
