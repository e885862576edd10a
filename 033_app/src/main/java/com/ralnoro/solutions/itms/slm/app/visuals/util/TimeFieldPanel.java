/*
 * Edits the time of day of one date attribute on an entity. The constructor normalizes the
 * starting date, keeps it as the baseline in _oldDate, and builds a caption plus a TimeSpinner.
 * The spinner's IntervalSpinnerDateModel steps minutes by five, and its text field rounds minutes
 * up to a multiple of five when it loses focus. contentsChanged compares the hour and minute of
 * the spinner value with the baseline, save moves the baseline to the current value, and
 * saveAttributes writes the spinner date into the entity. isTimeEqual compares two panels by hour
 * and minute only.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.util;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.DateFormatFactory;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.swing.visuals.util.LayoutConstants;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;
import javax.swing.border.EmptyBorder;

/**
 * Time edit panel.
 */
public class TimeFieldPanel extends JPanel {

  /** Panel label */
  private String _label = null;

  /** Updated date entry */
  private Date _date = null;

  /** Date entry on entrance */
  private Date _oldDate = null;

  /** Attribute being edited */
  private String _attribute = null;

  /** Primary entity */
  private Entity _entity = null;

  /** Date entry component */
  private TimeSpinner _spinner = null;

  /** Parent App */
  private App _app = null;

  /** Flag to track has date changed */
  private boolean _changed = false;

  /**
   * Save any attribute changes.
   */
  public void saveAttributes()
  {
      try {
          // An AttributeSetException is logged and swallowed, so the caller is not told that the
          // write failed.
          _entity.setAttribute(_attribute, _spinner.getValue());
      } catch (AttributeSetException ase) {
          LogHandler.log(LogHandler.ERROR,
                          "", ase);
      }

  }

   public void save() {

    // After this, contentsChanged reports false until the spinner's hour or minute differs from
    // the value stored here.
    _oldDate = getValue();
    _changed = false;
  }

  /**
   * Return true if the specified panel has the same time as the
   * current panel.
   *
   * @param tfp TimeFieldPanel to compare time against this panel.
   */
  public boolean isTimeEqual( final TimeFieldPanel tfp ) {

    Calendar parameterTimeCalendar = Calendar.getInstance();
    Calendar thisTimeCalendar = Calendar.getInstance();

    parameterTimeCalendar.setTime( tfp.getValue() );
    thisTimeCalendar.setTime( getValue() );


    // If both don't have times
    if(    parameterTimeCalendar.get(Calendar.HOUR_OF_DAY) == 0
        && parameterTimeCalendar.get(Calendar.MINUTE) == 0
        && thisTimeCalendar.get(Calendar.HOUR_OF_DAY) == 0
        && thisTimeCalendar.get(Calendar.MINUTE) == 0 )
        return false;

    // The day is ignored: 14:30 on one date equals 14:30 on any other. Two midnight values were
    // already rejected above.
    if (    parameterTimeCalendar.get(Calendar.HOUR_OF_DAY) == thisTimeCalendar.get(Calendar.HOUR_OF_DAY)
         && parameterTimeCalendar.get(Calendar.MINUTE) == thisTimeCalendar.get(Calendar.MINUTE))
        return true;

    return false;

  }

  /**
   * Get the date entry value.
   */
  public Date getValue() {
    return _spinner.getValue();
  }

  /**
   * Build a reasonable date with a midnight time for the time panel.
   */
  public void defaultTimeValue() {
    // HOUR is the 12-hour field, so together with AM_PM set to 0 this gives midnight of the
    // current day in the default time zone.
    Calendar dateCalendar = Calendar.getInstance();

    dateCalendar.set(Calendar.HOUR,0);
    dateCalendar.set(Calendar.MINUTE,0);
    dateCalendar.set(Calendar.SECOND,0);
    dateCalendar.set(Calendar.MILLISECOND,0);
    dateCalendar.set(Calendar.AM_PM,0);


    _date = dateCalendar.getTime();

    // The constructor calls this before the spinner exists. In that case only _date is set, and
    // the spinner is later created with it.
    if (_spinner != null) {
      _spinner.setValue(_date);
    }
  }


  /**
   * Create the panel for user interaction
   * @param app App parent
   * @param entity Primary entity
   * @param attribute Attribute to edit
   * @param label Panel label
   * @param date Initial date value, can be null
   * @param useExampleLabel ignored; the 'e.g' example is never shown
   */
  public TimeFieldPanel( App app,
                           Entity entity,
                           String attribute,
                           String label,
                           Date date,
                           boolean useExampleLabel) {

    JLabel egLabel = null;

    _app         = app;
    _entity      = entity;
    _attribute   = attribute;
    _label       = label;

    if ( date == null ) {
      defaultTimeValue();
    }
    else
      _date = date;

    Calendar dateCalendar = Calendar.getInstance();

    dateCalendar.setTime(_date);
    // DAY_OF_MONTH, MONTH and YEAR get fixed values, some below their field minimums, which the
    // default lenient calendar normalizes when getTime runs. Only the hour and minute of the input
    // carry over, and seconds and milliseconds are zeroed.
    dateCalendar.set(Calendar.DAY_OF_MONTH,0);
    dateCalendar.set(Calendar.MONTH,0);
    dateCalendar.set(Calendar.YEAR,0);

    dateCalendar.set(Calendar.SECOND,0);
    dateCalendar.set(Calendar.MILLISECOND,0);
    dateCalendar.set(Calendar.HOUR_OF_DAY,dateCalendar.get(Calendar.HOUR_OF_DAY));


    _date = dateCalendar.getTime();
    // The baseline equals the starting value, so contentsChanged returns false until the user
    // edits the time.
    _oldDate = _date;

      setLayout( new AutoSizingGridLayout( 3,
                                           1,
                                           5,
                                           5 ));
      // The spinner steps minutes by five. Its model rejects a null date, which the default value
      // above rules out.
      _spinner = new TimeSpinner (this, _date, 5);

      add( Mnemonics.createLabelFor(_spinner, _label ));
      add( _spinner );

      //Setup an example section
      String timeString = DateFormatFactory.getTimeFormat().format(new Date());
      Object[] args = new String[] {timeString};

      useExampleLabel = false;
      if (useExampleLabel){
          egLabel= new JLabel(MessageFormat.format(RB.getString("DatePanel.Time.EG.txt"),args));
          try {
              egLabel.setForeground(Color.decode(RB.getString("DatePanel.EG.Color.txt")));
          } catch (java.lang.NumberFormatException nfe) {}

          add(egLabel);

      }

      return;

  }


  /**
   * Verify date field is valid.
   */
  public boolean isContentsValid() {

    Calendar dateCalendar = Calendar.getInstance();

    dateCalendar.setTime(getValue());
    while ((dateCalendar.get(Calendar.MINUTE) % 5) !=0 ) {
      dateCalendar.set(Calendar.MINUTE, (dateCalendar.get(Calendar.MINUTE) + 1) );
    }
    return true;
  }

  /**
   * Check if the date entry has been changed by user.
   *
   * @return Return true if the date value has changed, else false.
   */
  public boolean contentsChanged() {

    int newHour;
    int oldHour;
    int newMinute;
    int oldMinute;
    Calendar newDateCalendar;
    Calendar oldDateCalendar;

    // Text that was typed but not yet committed goes into the model first. A parse failure is
    // ignored, leaving the last valid value in place.
    _spinner.commitEdit();

    Date newDate = getValue();

    // With no baseline, any non-null value counts as a change.
    if ( _oldDate == null ) {
        if (newDate != null)
            _changed = true;
        else
            _changed = false;
        return _changed;
    }
    newDateCalendar = Calendar.getInstance();
    oldDateCalendar = Calendar.getInstance();


    newDateCalendar.setTime(newDate);
    oldDateCalendar.setTime(_oldDate);


    newHour = newDateCalendar.get(Calendar.HOUR_OF_DAY);
    oldHour = oldDateCalendar.get(Calendar.HOUR_OF_DAY);
    newMinute = newDateCalendar.get(Calendar.MINUTE);
    oldMinute = oldDateCalendar.get(Calendar.MINUTE);

    // Only hour and minute count: a baseline of 09:00 against 09:00 on another day gives false,
    // and against 09:05 gives true. The result is also kept in _changed.
    if (oldHour == newHour && oldMinute == newMinute )
      _changed = false;
    else
      _changed = true;

    return _changed;
  }

  /**
   * Panel around a JSpinner with a date editor in the application time pattern. The cast requires
   * DateFormatFactory.getTimeFormat to return a SimpleDateFormat.
   */
  static class TimeSpinner extends JPanel implements LayoutConstants {
    protected JSpinner dateSpinner;
    protected JSpinner.DateEditor dateEditor;
    protected SpinnerDateModel dateEditorModel;
    protected final int interval;

    private final TimeFieldPanel panel;

    public TimeSpinner( TimeFieldPanel panel, Date date, int inInterval) {
      this.panel = panel;
      this.interval = 5;
      // createGUI creates dateEditor, so it must run before the text field is fetched below.
      createGUI(date);
      JTextField textField = dateEditor.getTextField();
      // Round the minutes up to the next multiple of 5 when the field loses focus
      textField.addFocusListener(
          new FocusListener() {
              public void focusLost(FocusEvent fe) {
                  // Typed text is committed first so the rounding works on what the user entered.
                  // For example, 10:07 becomes 10:10, and 10:58 counts up to minute 60, which the
                  // lenient calendar turns into 11:00, ending the loop.
                  commitEdit();
                  Calendar dateCalendar = Calendar.getInstance();
                  dateCalendar.setTime(getValue());
                  while ((dateCalendar.get(Calendar.MINUTE) % 5) != 0) {
                      dateCalendar.set(Calendar.MINUTE, (dateCalendar.get(Calendar.MINUTE) + 1));
                  }
                  setValue(dateCalendar.getTime());
              }

              public void focusGained(FocusEvent fe) {
              }

          }
      );
  }

    protected void commitEdit() {
        try {
            // A ParseException from unparseable text is ignored, so the model keeps its last valid
            // date.
            dateEditor.commitEdit();
        }
        catch (ParseException pe) {
        }
    }

    protected void createGUI( Date date) {

      this.setLayout(new BoxLayout(this,BoxLayout.X_AXIS));

      dateEditorModel = new IntervalSpinnerDateModel(this, 5);
      dateSpinner     = new JSpinner(dateEditorModel);
      dateSpinner.getPreferredSize();

      dateSpinner.setPreferredSize(new Dimension(75, 20));

      dateEditor = new JSpinner.DateEditor(dateSpinner,
                                           ((SimpleDateFormat)DateFormatFactory.
                                            getTimeFormat()).toPattern());

      // SpinnerDateModel throws IllegalArgumentException for a null date, so callers must pass a
      // value.
      setValue(date);
      dateEditor.getTextField().setBorder(new EmptyBorder(0,5,0,5));
      dateSpinner.setEditor(dateEditor);

      add(dateSpinner);


    }

    public void setValue(Date date) {
      dateEditorModel.setValue(date);
    }

    public Date getValue() {
      return (Date)dateEditorModel.getValue();
    }

    /**
     * Changes stepping only when the model's calendar field is MINUTE. Other fields use the
     * standard SpinnerDateModel steps.
     */
    static class IntervalSpinnerDateModel
        extends SpinnerDateModel {
      int interval;
      private final TimeSpinner timeSpinner;

      public IntervalSpinnerDateModel(TimeSpinner timeSpinner, int interval) {
        this.timeSpinner = timeSpinner;
        this.interval = 5;
        this.interval = interval;



      }

      public Object getNextValue() {
        if (getCalendarField() == Calendar.MINUTE) {
          Calendar dateCalendar = Calendar.getInstance();
          dateCalendar.setTime(getDate());
          // A minute off the grid is rounded up to the next multiple, and a minute on the grid
          // advances a full interval. With interval 5, 10:07 gives 10:10, 10:10 gives 10:15, and
          // 10:55 gives 11:00 once minute 60 is normalized.
          if ( (dateCalendar.get(Calendar.MINUTE) % interval) != 0 ) {
           while ((dateCalendar.get(Calendar.MINUTE) % interval) != 0 ) {
             dateCalendar.set(Calendar.MINUTE, (dateCalendar.get(Calendar.MINUTE) + 1) );
           }
          }
          else {
        dateCalendar.set(Calendar.MINUTE, (dateCalendar.get(Calendar.MINUTE) + interval));
          }
          return dateCalendar.getTime();
        }

        return super.getNextValue();
      }

      public Object getPreviousValue() {
        if (getCalendarField() == Calendar.MINUTE) {
          Calendar dateCalendar = Calendar.getInstance();
          dateCalendar.setTime(getDate());
          // Mirrors getNextValue: 10:07 gives 10:05, 10:05 gives 10:00, and 10:00 gives 09:55
          // after minute -5 is normalized into the previous hour.
          if ( (dateCalendar.get(Calendar.MINUTE) % interval) != 0 ) {
            while ((dateCalendar.get(Calendar.MINUTE) % interval) != 0 ) {
                dateCalendar.set(Calendar.MINUTE, (dateCalendar.get(Calendar.MINUTE) - 1) );
            }
          }
          else {
          dateCalendar.set(Calendar.MINUTE,
                          (dateCalendar.get(Calendar.MINUTE) - interval));
          }

          return dateCalendar.getTime();
        }

        return super.getPreviousValue();
      }

    }


  }

}
