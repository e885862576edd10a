/*
 * Shows a record's effective and expiration moments as two side-by-side groups, each with a date
 * field and a time field, and keeps one combined Date per group. Every edit in a field fires a
 * document listener that merges that field's part (date or time) with the other part of the held
 * Date for the same attribute key. saveAttributes later copies the held values into the entity,
 * filling in a default time where the time field is empty. isContentsValid checks that effective
 * comes strictly before expiration, and contentsChanged reports whether any field was edited since
 * construction or the last saveAttributes call.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.DateFormatFactory;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.text.DateFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class DatePanel extends JPanel
{
    private App _app = null;
    private Entity _en = null;
    /**
     * Held combined values for the two attribute keys, loaded from the entity when the groups are
     * built and rewritten by the listeners; null when the entity had no value and no usable field
     * edit has been made.
     */
    private Date _effect = null;
    private Date _expire = null;
    private JFormattedTextField _effectiveTime = null;
    private JFormattedTextField _expirationTime = null;
    private JFormattedTextField _effectiveDate = null;
    private JFormattedTextField _expirationDate = null;

    /**
     * Set by every document event on any of the four fields, even ones whose text fails to parse,
     * and cleared only by saveAttributes.
     */
    private boolean _changed = false;

    public DatePanel(App app, Entity en)
    {
        super(false);

        _app = app;
        _en = en;

        _changed = false;

        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        String effLabel = RB.getString("EffectiveDate.label.txt");
        String expLabel = RB.getString("ExpirationDate.label.txt");

        // The effective group, a fixed 10-pixel horizontal gap and the expiration group are laid
        // out left to right by the X_AXIS BoxLayout.
        add(createEffectiveDatePanel(_en, effLabel, "EFFECTIVEDATE"));
        add(Box.createRigidArea(new Dimension(10, 0)));
        add(createExpirationDatePanel(_en, expLabel, "EXPIRATIONDATE"));
    }

    /**
     * Field used for all four inputs so that emptying its text and leaving it also drops its
     * value.
     */
    static class MyJFormattedTextField extends JFormattedTextField
    {
        private final DatePanel datePanel;

        public MyJFormattedTextField(DatePanel datePanel, Format format)
        {
            super(format);
            this.datePanel = datePanel;
        }

        @Override
        protected void processFocusEvent(FocusEvent e)
        {
            //
            // If the field's text was empty when the focus event arrived but the
            // field still holds a value, the value is cleared so that the empty
            // field is treated as having no date.
            //
            String text = this.getText();
            // The text is read before super runs because the superclass's focus-lost handling can
            // put the old value's text back into an emptied field.
            super.processFocusEvent(e);
            if ( (text == null || text.length() == 0) && this.getValue() != null)
            {
                this.setValue(null);            
            }
        }    
    }
    
    /**
     * Builds the effective group; components are added as label, label, field, field, example,
     * example, so the two labels, the two inputs and the two format hints line up in matching grid
     * positions.
     */
    private JPanel createEffectiveDatePanel(Entity ent, String label,
            String attributeKey)
    {
        JPanel ePanel = new JPanel(false);

        ePanel.setLayout(new AutoSizingGridLayout(3, 4, 5, 5));
        String timeL = RB.getString("DatePanel.Time1.txt");

        DateFormat dateFormat = DateFormatFactory.getDateFormat();
        _effectiveDate = new MyJFormattedTextField(this, dateFormat);
        _effectiveDate.setColumns(10);
        JLabel eLabel = Mnemonics.createLabelFor(_effectiveDate, label);
        // The one entity Date seeds both fields, the date field showing its date part and the time
        // field its time part; only the held value matching attributeKey is loaded.
        Object valObj = ent.getAttribute(attributeKey);
        if (attributeKey.equals("EFFECTIVEDATE"))
        {
            _effect = (Date) valObj;
        }
        else if (attributeKey.equals("EXPIRATIONDATE"))
        {
            _expire = (Date) valObj;
        }

        _effectiveDate.setValue(valObj);

        DateFormat timeFormat = DateFormatFactory.getTimeFormat();
        _effectiveTime = new MyJFormattedTextField(this, timeFormat);
        _effectiveTime.setColumns(10);
        _effectiveTime.setValue(valObj);
        JLabel timeLabel = Mnemonics.createLabelFor(_effectiveTime, timeL);

        // The hints format the current date and time with the same formats the fields parse, so
        // the user sees an example in the expected shape.
        String egPattern = RB.getString("DatePanel.EG.txt");
        DateFormat dfDate = DateFormatFactory.getDateFormat();
        String dateAsString = dfDate.format(new Date());
        Object[] args = new String[] {dateAsString};
        JLabel egDateLabel = new JLabel(MessageFormat.format(egPattern, args));

        DateFormat dfTime = DateFormatFactory.getTimeFormat();
        String timeAsString = dfTime.format(new Date());
        args = new String[] {timeAsString};
        JLabel egTimeLabel = new JLabel(MessageFormat.format(egPattern, args));

        final String myAttrKey = attributeKey;
        // Listeners are attached only after the initial setValue calls, so loading the entity's
        // value does not mark the panel as changed.
        _effectiveDate.getDocument().addDocumentListener(
                new DocumentListener()
                {
                    public void changedUpdate(DocumentEvent de)
                    {
                        reflectDateChange(myAttrKey, _effectiveDate);
                    }

                    public void insertUpdate(DocumentEvent de)
                    {
                        reflectDateChange(myAttrKey, _effectiveDate);
                    }

                    public void removeUpdate(DocumentEvent de)
                    {
                        reflectDateChange(myAttrKey, _effectiveDate);
                    }
                });

        _effectiveTime.getDocument().addDocumentListener(
                new DocumentListener()
                {
                    public void changedUpdate(DocumentEvent de)
                    {
                        reflectTimeChange(myAttrKey, _effectiveTime);
                    }

                    public void insertUpdate(DocumentEvent de)
                    {
                        reflectTimeChange(myAttrKey, _effectiveTime);
                    }

                    public void removeUpdate(DocumentEvent de)
                    {
                        reflectTimeChange(myAttrKey, _effectiveTime);
                    }
                });

        ePanel.add(eLabel);
        ePanel.add(timeLabel);
        ePanel.add(_effectiveDate);
        ePanel.add(_effectiveTime);
        ePanel.add(egDateLabel);
        ePanel.add(egTimeLabel);

        return ePanel;
    }

    /**
     * Builds the expiration group the same way as the effective group, with its own time label and
     * fields, routing edits to the held value for attributeKey.
     */
    private JPanel createExpirationDatePanel(Entity ent, String label,
            String attributeKey)
    {
        JPanel ePanel = new JPanel(false);

        ePanel.setLayout(new AutoSizingGridLayout(3, 4, 5, 5));
        String timeL = RB.getString("DatePanel.Time2.txt");

        DateFormat dateFormat = DateFormatFactory.getDateFormat();
        _expirationDate = new MyJFormattedTextField(this, dateFormat);
        JLabel eLabel = Mnemonics.createLabelFor(_expirationDate, label);
        _expirationDate.setColumns(10);
        Object valObj = ent.getAttribute(attributeKey);
        if (attributeKey.equals("EFFECTIVEDATE"))
        {
            _effect = (Date) valObj;
        }
        else if (attributeKey.equals("EXPIRATIONDATE"))
        {
            _expire = (Date) valObj;
        }

        _expirationDate.setValue(valObj);

        DateFormat timeFormat = DateFormatFactory.getTimeFormat();
        _expirationTime = new MyJFormattedTextField(this, timeFormat);
        _expirationTime.setColumns(10);
        _expirationTime.setValue(valObj);
        JLabel timeLabel = Mnemonics.createLabelFor(_expirationTime, timeL);

        String egPattern = RB.getString("DatePanel.EG.txt");
        DateFormat dfDate = DateFormatFactory.getDateFormat();
        String dateAsString = dfDate.format(new Date());
        Object[] args = new String[] {dateAsString};
        JLabel egDateLabel = new JLabel(MessageFormat.format(egPattern, args));

        DateFormat dfTime = DateFormatFactory.getTimeFormat();
        String timeAsString = dfTime.format(new Date());
        args = new String[] {timeAsString};
        JLabel egTimeLabel = new JLabel(MessageFormat.format(egPattern, args));

        final String myAttrKey = attributeKey;
        _expirationDate.getDocument().addDocumentListener(
                new DocumentListener()
                {
                    public void changedUpdate(DocumentEvent de)
                    {
                        reflectDateChange(myAttrKey, _expirationDate);
                    }

                    public void insertUpdate(DocumentEvent de)
                    {
                        reflectDateChange(myAttrKey, _expirationDate);
                    }

                    public void removeUpdate(DocumentEvent de)
                    {
                        reflectDateChange(myAttrKey, _expirationDate);
                    }
                });

        _expirationTime.getDocument().addDocumentListener(
                new DocumentListener()
                {
                    public void changedUpdate(DocumentEvent de)
                    {
                        reflectTimeChange(myAttrKey, _expirationTime);
                    }

                    public void insertUpdate(DocumentEvent de)
                    {
                        reflectTimeChange(myAttrKey, _expirationTime);
                    }

                    public void removeUpdate(DocumentEvent de)
                    {
                        reflectTimeChange(myAttrKey, _expirationTime);
                    }
                });

        ePanel.add(eLabel);
        ePanel.add(timeLabel);
        ePanel.add(_expirationDate);
        ePanel.add(_expirationTime);
        ePanel.add(egDateLabel);
        ePanel.add(egTimeLabel);

        return ePanel;
    }

    /**
     * Replaces the month, day and year of the held value for attributeKey with those of the date
     * field, keeping the held time of day.
     */
    private final void reflectDateChange(String attributeKey, JFormattedTextField date)
    {
        _changed = true;

        // Combine the date part of the field with the time part already held
        Date dateFromEntity = (Date) getAttributeValue(attributeKey);

        Date dateDate = (Date) date.getValue();

        // An empty or unparseable field yields a null value; the held date is then left as it was,
        // though the panel is already marked changed.
        if (null == dateDate)
        {
            return;
        }

        Calendar preSaveCalendar = Calendar.getInstance();

        if (dateFromEntity != null)
        {
            preSaveCalendar.setTime(dateFromEntity);
        }

        Calendar dateCalendar = Calendar.getInstance();

        dateCalendar.setTime(dateDate);

        // The calendar starts at the current moment, so every field not set below keeps the
        // clock's value.
        Calendar calendarToSet = Calendar.getInstance();
        calendarToSet.set(Calendar.MONTH, dateCalendar.get(Calendar.MONTH));
        calendarToSet.set(Calendar.DAY_OF_MONTH,
                dateCalendar.get(Calendar.DAY_OF_MONTH));
        calendarToSet.set(Calendar.YEAR, dateCalendar.get(Calendar.YEAR));

        // Copies the 12-hour clock fields with AM_PM; for example, a held 3:45:10 PM stays 3:45:10
        // PM on the newly typed day. Without a held value the time comes from the clock.
        if (dateFromEntity != null)
        {

            calendarToSet.set(Calendar.HOUR, preSaveCalendar
                    .get(Calendar.HOUR));
            calendarToSet.set(Calendar.MINUTE, preSaveCalendar
                    .get(Calendar.MINUTE));
            calendarToSet.set(Calendar.SECOND, preSaveCalendar
                    .get(Calendar.SECOND));
            calendarToSet.set(Calendar.AM_PM, preSaveCalendar
                    .get(Calendar.AM_PM));
        }

        setAttributeValue(attributeKey, calendarToSet.getTime());

    }

    /**
     * Replaces the hour and minute of the held value for attributeKey with those of the time
     * field, keeping the held day, and fixes the seconds by key.
     */
    private final void reflectTimeChange(String attributeKey, JFormattedTextField time)
    {
        _changed = true;

        // Combine the time part of the field with the date part already held
        Date dateFromEntity = (Date) getAttributeValue(attributeKey);

        Date timeDate = (Date) time.getValue();

        if (timeDate == null)
        {
            return;
        }

        Calendar preSaveCalendar = Calendar.getInstance();

        if (dateFromEntity != null)
        {
            preSaveCalendar.setTime(dateFromEntity);
        }

        Calendar timeCalendar = Calendar.getInstance();

        timeCalendar.setTime(timeDate);

        Calendar calendarToSet = Calendar.getInstance();

        // Without a held value the day is today's, taken from the calendar's starting moment.
        if (dateFromEntity != null)
        {
            calendarToSet.set(Calendar.MONTH, preSaveCalendar
                    .get(Calendar.MONTH));
            calendarToSet.set(Calendar.DAY_OF_MONTH,
                    preSaveCalendar.get(Calendar.DAY_OF_MONTH));
            calendarToSet.set(Calendar.YEAR, preSaveCalendar.get(Calendar.YEAR));
        }

        calendarToSet.set(Calendar.HOUR, timeCalendar.get(Calendar.HOUR));
        calendarToSet.set(Calendar.MINUTE, timeCalendar.get(Calendar.MINUTE));
        
        // Typed times carry no seconds: an effective time starts at the beginning of its minute
        // and any other key ends at its last second, so 5:30 PM becomes 5:30:00 PM for effective
        // and 5:30:59 PM for expiration.
        if ("EFFECTIVEDATE".equals(attributeKey))
        {
            calendarToSet.set(Calendar.SECOND, 0);
        }
        else
        {
            calendarToSet.set(Calendar.SECOND, 59);
        }
        
        // HOUR is the 12-hour field, so it is combined with AM_PM to give the hour of day; HOUR 5
        // with PM resolves to 17:00.
        calendarToSet.set(Calendar.AM_PM, timeCalendar.get(Calendar.AM_PM));

        setAttributeValue(attributeKey, calendarToSet.getTime());

    }

    /**
     * Maps an attribute key to its held value; any key other than the two known ones gives null.
     */
    private Object getAttributeValue(String attrKey)
    {
        Object attrVal = null;
        if (attrKey.equals("EFFECTIVEDATE"))
        {
            attrVal = _effect;
        }
        else if (attrKey.equals("EXPIRATIONDATE"))
        {
            attrVal = _expire;
        }
        return attrVal;
    }

    /**
     * Stores into the held value for the key; any other key is ignored.
     */
    private void setAttributeValue(String attrKey, Object attrVal)
    {
        if (attrKey.equals("EFFECTIVEDATE"))
        {
            _effect = (Date) attrVal;
        }
        else if (attrKey.equals("EXPIRATIONDATE"))
        {
            _expire = (Date) attrVal;
        }
    }

    /**
     * Writes both held values to the entity, using each date field's current value only to decide
     * between the held Date and null.
     */
    public void saveAttributes()
    {
        try
        {
            // A date field emptied by the focus handling has a null value, so the entity gets null
            // even though the held Date is still set.
            if (_effectiveDate.getValue() != null)
            {
                if (_effectiveTime.getValue() == null) // set time to 00:00:00 when there is no time specified
                {
                    Calendar preSaveCalendar = Calendar.getInstance();
                    preSaveCalendar.setTime(_effect);
                    preSaveCalendar.set(Calendar.HOUR, 0);
                    preSaveCalendar.set(Calendar.MINUTE, 0);
                    preSaveCalendar.set(Calendar.SECOND, 0);
                    preSaveCalendar.set(Calendar.AM_PM, Calendar.AM);
                    _effect = preSaveCalendar.getTime();
                }
                _en.setAttribute("EFFECTIVEDATE", _effect);
            }
            else
            {
                _en.setAttribute("EFFECTIVEDATE", null);
            }
            if (_expirationDate.getValue() != null)
            {
                if (_expirationTime.getValue() == null) // set time to 23:59:59 when there is no time specified
                {
                    Calendar preSaveCalendar = Calendar.getInstance();
                    preSaveCalendar.setTime(_expire);
                    // HOUR 11 with PM resolves to hour of day 23, giving 23:59:59.
                    preSaveCalendar.set(Calendar.HOUR, 11);
                    preSaveCalendar.set(Calendar.MINUTE, 59);
                    preSaveCalendar.set(Calendar.SECOND, 59);
                    preSaveCalendar.set(Calendar.AM_PM, Calendar.PM);
                    _expire = preSaveCalendar.getTime();
                }
                _en.setAttribute("EXPIRATIONDATE", _expire);
            }
            else
            {
                _en.setAttribute("EXPIRATIONDATE", null);
            }
        }
        catch (AttributeSetException ae)
        {
            // A rejected attribute is logged and the remaining writes after it in this try block
            // are skipped.
            LogHandler.log(LogHandler.ERROR, "", ae);
        }
        // Cleared whether or not the entity accepted the values.
        _changed = false;
    }

    public void save()
    {}

    /**
     * Compares the held values, which can still differ from what saveAttributes will store when a
     * time field is empty; on failure the user is shown a message dialog as a side effect.
     */
    public boolean isContentsValid()
    {
        if (_effect != null && _expire != null)
        {
            boolean isValid = false;
    
            // Equal moments count as invalid as well, so effective must be strictly earlier than
            // expiration.
            if (_effect.compareTo(_expire) >= 0)
            {
                isValid = false;
                String msgTitle = RB.getString("MessageDialog.EffectiveExpirationDate.title.txt");
                String msg = RB.getString("MessageDialog.EffectiveExpirationDate.message.txt");
                MessageDialog.showInfoDialog(_app, null, msg, msgTitle);
            }
            else
            {
                isValid = true;
            }
    
            return isValid;   
        }
        else
        {
            // When either bound is missing there is nothing to compare and the contents are
            // accepted.
            return true;
        }
    }

    public boolean contentsChanged()
    {
        return _changed;
    }

}
