/*
 * Shows and edits the recurrence settings of one entity: a weekly day-of-week panel or a monthly
 * day-selection panel on top, and begin and end time fields below. The constructor reads the
 * entity's recurrence pattern to pick which upper panel to build, and handleEvent swaps that panel
 * when a global recurrence-pattern event arrives for the same entity. Listeners on every editable
 * control set a shared change flag, which contentsChanged combines with the time panels' own
 * change checks. The owner is expected to call isContentsValid, then saveAttributes to copy the
 * current state's controls into the entity, then save, which clears the flag.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.EventHandler;
import com.ralnoro.solutions.itms.slm.app.util.ListenerInterface;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.util.TimeFieldPanel;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Serves as its own listener for pattern events and for the controls that need no enabling side
 * effects (weekday boxes, last-day radio, week-in-month combo), all of which only mark the panel
 * as changed.
 */
public class RecurrenceDetailsPanel extends JPanel implements ListenerInterface, ItemListener
{
	private String _borderLabel					= null;

	private Entity _entity 						= null;

	private App _app							= null;

	private JPanel _dailyPanel					= null;

	private JPanel _weeklyPanel					= null;	

	private JPanel _monthlyPanel				= null;

	private JRadioButton _specificDay			= null;

	private JRadioButton _lastDayOfMonth		= null;

	private JRadioButton _relativeMonthly		= null;

	private JSpinner _specificDayField			= null;

	private JComboBox _weekInMonth				= null;

	private JComboBox _dayOfWeekMonthly			= null;

	// Weekly Days
	private JCheckBox _sunday 					= null;

	private JCheckBox _monday 					= null;

	private JCheckBox _tuesday					= null;

	private JCheckBox _wednesday 				= null;

	private JCheckBox _thursday					= null;

	private JCheckBox _friday					= null;

	private JCheckBox _saturday					= null;	 
	
	private JTextField _beginTimeField					= null;
	
	private JTextField _endTimeField					= null;
	
	/**
	 * Initial times read from the entity in the constructor and handed to the two time field
	 * panels.
	 */
	private Date _beginTime 					= null;
	
	private Date _endTime 						= null;

	// Flow management - defaults to none filter NO recurrence
	private int NONE 							= 0;

	private int DAILY 							= 1;

	private int WEEKLY 							= 2;

	private int MONTHLY 						= 3;
	
	private int NOFILTER 						= 4;
	
	/**
	 * Current mode; decides which upper panel is shown, which attributes saveAttributes writes,
	 * and whether validation runs. NOFILTER is only reached through handleEvent, never from the
	 * entity's stored pattern.
	 */
	private int state							= NONE;
	
	// Reusable time fields
	private TimeFieldPanel _beginTimeFieldPanel = null;
	private TimeFieldPanel _endTimeFieldPanel = null;
	
	/**
	 * Set by control listeners and cleared only by save(); listeners are attached after the
	 * controls are given their entity values, so initial setup does not set it.
	 */
	private boolean _notifiedChange 			= false;
	
	/**
	 * Shown only while in DAILY mode, when no upper panel explains what the times are for.
	 */
	private JLabel _enterTimesLabel 			= null;

	/**
	 * Entity attributes are read before createGUI because the time field panels it builds take the
	 * begin and end times as arguments.
	 */
	public RecurrenceDetailsPanel(App app, Entity entity, String borderLabel)
	{
		super();
		
		_borderLabel = borderLabel;
		_entity = entity;
		_app = app;
		
		_beginTime = (Date)_entity.getAttribute("BEGINTIME");
		_endTime = (Date)_entity.getAttribute("ENDTIME");

		createGUI();
		
		// Add listener for each type event
		EventHandler.addListener("RecurrencePattern.NonRecurring.Selected", this);
		// Registration is global by event name, so handleEvent must filter out events meant for
		// other entities' panels.
		EventHandler.addListener("RecurrencePattern.Daily.Selected", this);	
		EventHandler.addListener("RecurrencePattern.Monthly.Selected", this);
		EventHandler.addListener("RecurrencePattern.Weekly.Selected", this);
		EventHandler.addListener("RecurrencePattern.NoFilter.Selected", this);
	}

	/**
	 * Builds a fresh weekly panel each call, replacing the previous checkbox fields, and
	 * initialises each box from the entity's "Y"/"N" day attribute, so rebuilding it discards
	 * unsaved clicks on a removed panel.
	 */
	private JPanel getWeeklyPanel()
	{
		_weeklyPanel = new JPanel();
		_weeklyPanel.setLayout(new AutoSizingGridLayout(2, 1, 5, 5));

		JLabel dayOfTheWeekLabel = new JLabel(
				RB.getString("RecurrenceDetailsPanel.DayOfTheWeek.txt"));

		JPanel days = new JPanel();
		days.setLayout(new AutoSizingGridLayout(4, 2, 5, 5));

		_sunday = Mnemonics.createMnemonicCheckboxLabel(new JCheckBox(), RB
				.getString("Common.Day.SUNDAY.txt"));

		_monday = Mnemonics.createMnemonicCheckboxLabel(new JCheckBox(), RB
				.getString("Common.Day.MONDAY.txt"));

		_tuesday = Mnemonics.createMnemonicCheckboxLabel(new JCheckBox(), RB
				.getString("Common.Day.TUESDAY.txt"));

		_wednesday = Mnemonics.createMnemonicCheckboxLabel(new JCheckBox(), RB
				.getString("Common.Day.WEDNESDAY.txt"));

		_thursday = Mnemonics.createMnemonicCheckboxLabel(new JCheckBox(), RB
				.getString("Common.Day.THURSDAY.txt"));

		_friday = Mnemonics.createMnemonicCheckboxLabel(new JCheckBox(), RB
				.getString("Common.Day.FRIDAY.txt"));

		_saturday = Mnemonics.createMnemonicCheckboxLabel(new JCheckBox(), RB
				.getString("Common.Day.SATURDAY.txt"));

		// Initialize the check boxes from the entity values
		 if (_entity.getAttribute("SUNDAY").equals("Y"))
		 _sunday.setSelected(true);

		if (_entity.getAttribute("MONDAY").equals("Y"))
		_monday.setSelected(true);

		if (_entity.getAttribute("TUESDAY").equals("Y"))
		_tuesday.setSelected(true);

		if (_entity.getAttribute("WEDNESDAY").equals("Y"))
		_wednesday.setSelected(true);

		if (_entity.getAttribute("THURSDAY").equals("Y"))
		_thursday.setSelected(true);

		if (_entity.getAttribute("FRIDAY").equals("Y"))
		_friday.setSelected(true);

		if (_entity.getAttribute("SATURDAY").equals("Y"))
		_saturday.setSelected(true);

		// Grid fills row by row: Monday-Thursday end up in the left column,
		// Friday-Sunday in the right column
		days.add(_monday);
		days.add(_friday);
		days.add(_tuesday);
		days.add(_saturday);
		days.add(_wednesday);
		days.add(_sunday);
		days.add(_thursday);

		_weeklyPanel.add(dayOfTheWeekLabel);
		_weeklyPanel.add(days);
		
		// Add Listeners
		_sunday.addItemListener(this);
		_monday.addItemListener(this);
		_tuesday.addItemListener(this);
		_wednesday.addItemListener(this);
		_thursday.addItemListener(this);
		_friday.addItemListener(this);
		_saturday.addItemListener(this);

		return _weeklyPanel;
	}

	/**
	 * Builds a fresh monthly panel with three mutually exclusive options: a specific day number,
	 * the last day of the month, or a relative day such as the second Tuesday.
	 */
	private JPanel getMonthlyPanel()
	{
		_monthlyPanel = new JPanel();
		_monthlyPanel.setLayout(new AutoSizingGridLayout(5, 1, 5, 5));

		JLabel selectStatement = new JLabel(RB
				.getString("RecurrenceDetailsPanel.SelectStatement.txt"));

		_monthlyPanel.add(selectStatement);

		String day = RB.getString("RecurrenceDetailsPanel.Day.txt");

		String lastDayOfMonth = RB.getString("RecurrenceDetailsPanel.LastDayOfTheMonth.txt");

		String the = RB.getString("RecurrenceDetailsPanel.The.txt");

		_specificDay = Mnemonics.createMnemonicRadioButtonLabel(new JRadioButton(), day);

		_lastDayOfMonth = Mnemonics.createMnemonicRadioButtonLabel(new JRadioButton(), lastDayOfMonth);

		_relativeMonthly = Mnemonics.createMnemonicRadioButtonLabel(new JRadioButton(), the);

		ButtonGroup bGroup = new ButtonGroup();

		bGroup.add(_specificDay);

		bGroup.add(_lastDayOfMonth);

		bGroup.add(_relativeMonthly);

		JPanel dayPanel = new JPanel();

		dayPanel.setLayout(new AutoSizingGridLayout(1, 2, 5, 5));
		
		dayPanel.add(_specificDay);

		Integer specificDayDefault = null;

		// DAYOFMONTH is stored as a Double; 15.0 becomes 15 for the spinner, while a missing value
		// or an out-of-range one such as 0 or 40 falls back to 1.
		Double specificDay = (Double)_entity.getAttribute("DAYOFMONTH");

		if (specificDay != null) {
			specificDayDefault = new Integer(specificDay.intValue());
		}
		else
			specificDayDefault = new Integer(1);
		
		// Force to defaults if only garbage
		if (specificDayDefault.intValue() < 1 || specificDayDefault.intValue() > 31) specificDayDefault = new Integer(1);

		// Spinner limited to the valid days of the month
		_specificDayField = new JSpinner(new SpinnerNumberModel(specificDayDefault, new Integer(1), new Integer(31), new Integer(1)));
		_specificDayField.setPreferredSize(new Dimension(60,20));
		dayPanel.add(_specificDayField);
		
		JPanel relativeMonthlyPanel = new JPanel();
		relativeMonthlyPanel.setLayout(new AutoSizingGridLayout(1, 3, 5, 5)); // left to right positions for combo boxes

		_weekInMonth = new JComboBox(new Object[] {
				RB.getString("RecurrenceDetailsPanel.First.txt"),
				RB.getString("RecurrenceDetailsPanel.Second.txt"),
				RB.getString("RecurrenceDetailsPanel.Third.txt"),
				RB.getString("RecurrenceDetailsPanel.Fourth.txt"),
				RB.getString("RecurrenceDetailsPanel.Fifth.txt") });

		// WEEKINMONTH is stored 1-based; a stored 3.0 selects index 2, the third entry.
		Double weekInMonth = (Double)_entity.getAttribute("WEEKINMONTH");

		_weekInMonth.setSelectedIndex(weekInMonth.intValue() - 1);

		_dayOfWeekMonthly = new JComboBox(new Object[] {
				RB.getString("RecurrenceDetailsPanel.Sunday.txt"),
				RB.getString("RecurrenceDetailsPanel.Monday.txt"),
				RB.getString("RecurrenceDetailsPanel.Tuesday.txt"),
				RB.getString("RecurrenceDetailsPanel.Wednesday.txt"),
				RB.getString("RecurrenceDetailsPanel.Thursday.txt"),
				RB.getString("RecurrenceDetailsPanel.Friday.txt"),
				RB.getString("RecurrenceDetailsPanel.Saturday.txt") });

		// Preselect the entity's day of week
		selectDayOfWeek(_dayOfWeekMonthly);
		
		// Attached after preselection so the initial selection does not set the change flag.
		_dayOfWeekMonthly.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				_notifiedChange = true;
			}
		});
		
		relativeMonthlyPanel.add(_relativeMonthly);
		
		relativeMonthlyPanel.add(_weekInMonth);
		
		relativeMonthlyPanel.add(_dayOfWeekMonthly);
		
		_monthlyPanel.add(dayPanel);
		
		_monthlyPanel.add(_lastDayOfMonth);
		
		_monthlyPanel.add(relativeMonthlyPanel);
		
		// Init state according to the entity values
		if (_entity.getAttribute("RECURRENCEPATTERN").equals("MONTHLY-RELATIVE"))
		{
			_relativeMonthly.setSelected(true);
			
			_weekInMonth.setEnabled(true);
			_dayOfWeekMonthly.setEnabled(true);
			_specificDayField.setEnabled(false);			
		}
		else if (_entity.getAttribute("LASTDAYOFMONTH").equals("Y"))
		{
			_lastDayOfMonth.setSelected(true);
			_specificDayField.setEnabled(false);
			_weekInMonth.setEnabled(false);
			_dayOfWeekMonthly.setEnabled(false);
		}
		else // else defaults to specificDay
		{
			_specificDay.setSelected(true);
			_specificDayField.setEnabled(true);
			_weekInMonth.setEnabled(false);
			_dayOfWeekMonthly.setEnabled(false);
		}
			
		// Each radio button enables only its own input fields; because the ButtonGroup deselects
		// the previous choice, the DESELECTED event of the old button disables its fields while
		// the newly selected one enables its own.
		_specificDay.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {			
				_notifiedChange = true;
			
				if (e.getStateChange() == ItemEvent.DESELECTED)
				{
					_specificDayField.setEnabled(false);	
				}
				else				
					_specificDayField.setEnabled(true);				
			}
		});
		
		_relativeMonthly.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				_notifiedChange = true;
				
				if (e.getStateChange() == ItemEvent.DESELECTED)
				{
					_weekInMonth.setEnabled(false);
					
					_dayOfWeekMonthly.setEnabled(false);
				}
				else
				{
					_weekInMonth.setEnabled(true);
					
					_dayOfWeekMonthly.setEnabled(true);
				}
			}
		});
		
		// The last-day option has no fields of its own, so the shared listener that only marks a
		// change is enough.
		_lastDayOfMonth.addItemListener(this);
		
		_specificDayField.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent e)
			{
				_notifiedChange = true;
			}
		});
		
		_weekInMonth.addItemListener(this);
		
		return _monthlyPanel;
	}
	
	/**
	 * The upper pattern panel, if any, is always added first and the time panel last, which is why
	 * handleEvent can remove and insert the pattern panel at index 0 without touching the time
	 * fields.
	 */
	public void createGUI()
	{
		setLayout(new AutoSizingGridLayout(2, 1, 5, 5));

		Border outsideBorder = BorderFactory.createTitledBorder(BorderFactory
				.createEtchedBorder(), _borderLabel);

		Border insideBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);

		setBorder(new CompoundBorder(outsideBorder, insideBorder));
		
		// DAILY and any unrecognised pattern get no upper panel; unrecognised patterns are treated
		// as NONE.
		String pattern = (String)_entity.getAttribute("RECURRENCEPATTERN");
		
		if (pattern.equals("WEEKLY"))
		{
			state = WEEKLY;
		
			add(getWeeklyPanel());
		}
		else if (pattern.equals("MONTHLY-RELATIVE") || pattern.equals("MONTHLY-ABSOLUTE"))
		{
			state = MONTHLY;
			
			add(getMonthlyPanel());
		}
		else if (pattern.equals("DAILY"))
			state = DAILY;
		else state = NONE;
		
		JPanel timePanel = new JPanel();
		
		timePanel.setLayout(new AutoSizingGridLayout(2, 1, 5, 5));
		
		// Single row, 2 column panel filled with time fields
		JPanel timeFieldsPanel = new JPanel();
		
		timeFieldsPanel.setLayout(new AutoSizingGridLayout(1, 2, 5, 5));
		
		// Resource keys include the entity's TYPE attribute, so the same panel shows type-specific
		// labels and messages.
		_beginTimeFieldPanel = 
			new TimeFieldPanel(_app, _entity, "BEGINTIME", 
				RB.getString("RecurrenceDetailsPanel." + _entity.getAttribute("TYPE") + ".StartTime.txt"), _beginTime, true);
		
		timeFieldsPanel.add(_beginTimeFieldPanel);

		_endTimeFieldPanel = 
			new TimeFieldPanel(_app, _entity, "ENDTIME", 
				RB.getString("RecurrenceDetailsPanel." + _entity.getAttribute("TYPE") + ".EndTime.txt"), _endTime, true);
		
		timeFieldsPanel.add(_endTimeFieldPanel);
		
		_enterTimesLabel = 
			new JLabel(RB.getString("RecurrenceDetailsPanel." + _entity.getAttribute("TYPE") + ".SelectTimeStatement.txt"));	
		
		timePanel.add(_enterTimesLabel);
		
		// By default make this go away when the panel is constructed as its used for all
		// fields - Monthly, Weekly, etc - and only needed for Daily 
		if (state != DAILY)
			_enterTimesLabel.setVisible(false);
		
		timePanel.add(timeFieldsPanel);
		
		add(timePanel);
	}
	
	/**
	 * The checks are independent ifs on exact uppercase names; a value that matches none leaves
	 * the combo box on its default first entry, SUNDAY.
	 */
	private void selectDayOfWeek(JComboBox dayOfWeekComboBox)
	{
		String dayOfWeek = (String)_entity.getAttribute("DAYOFWEEK");
		
		if (dayOfWeek.equals("SUNDAY"))
			dayOfWeekComboBox.setSelectedIndex(0);
		if (dayOfWeek.equals("MONDAY"))
			dayOfWeekComboBox.setSelectedIndex(1);
		if (dayOfWeek.equals("TUESDAY"))
			dayOfWeekComboBox.setSelectedIndex(2);
		if (dayOfWeek.equals("WEDNESDAY"))
			dayOfWeekComboBox.setSelectedIndex(3);
		if (dayOfWeek.equals("THURSDAY"))
			dayOfWeekComboBox.setSelectedIndex(4);
		if (dayOfWeek.equals("FRIDAY"))
			dayOfWeekComboBox.setSelectedIndex(5);
		if (dayOfWeek.equals("SATURDAY"))
			dayOfWeekComboBox.setSelectedIndex(6);
	}
	
	/**
	 * Inverse of selectDayOfWeek: index 0 maps to SUNDAY through index 5 to FRIDAY, and any other
	 * index falls through to SATURDAY.
	 */
	private String getDayOfWeek(JComboBox dayOfWeekComboBox)
	{
		if (dayOfWeekComboBox.getSelectedIndex() == 0)
			return "SUNDAY";
		else if (dayOfWeekComboBox.getSelectedIndex() == 1)
			return "MONDAY";
		else if (dayOfWeekComboBox.getSelectedIndex() == 2)
			return "TUESDAY";
		else if (dayOfWeekComboBox.getSelectedIndex() == 3)
			return "WEDNESDAY";
		else if (dayOfWeekComboBox.getSelectedIndex() == 4)
			return "THURSDAY";
		else if (dayOfWeekComboBox.getSelectedIndex() == 5)
			return "FRIDAY";
		else
			return "SATURDAY";
	}
	
	/**
	 * NONE and NOFILTER skip all time checks; otherwise equal begin and end times are rejected
	 * with a dialog before each time field's own validation runs, so that dialog takes precedence
	 * over field-level errors.
	 */
	public boolean isContentsValid()
	{	
		// Filter no value - always valid - just blindly return
		if (state == NOFILTER)
			return true;

		// no value valid
		if (state == NONE)
			return true;
		
		if (_beginTimeFieldPanel.isTimeEqual(_endTimeFieldPanel))
		{
			MessageDialog.showInfoDialog(_app, Util.getParentFrame(this), 
					RB.getString("RecurrenceDetailsPanel." + _entity.getAttribute("TYPE") + ".TimesCannotBeEqual.Message.txt"), RB.getString("RecurrenceDetailsPanel.TimesCannotBeEqual.Title.txt"));
			
			return false;
		}
		
		if (!_beginTimeFieldPanel.isContentsValid())
			return false;
		
		if (!_endTimeFieldPanel.isContentsValid())
			return false;
	
		return true;
	}

	/**
	 * Both time panels are queried into locals before combining, so neither check is skipped by
	 * short-circuit evaluation.
	 */
	public boolean contentsChanged()
	{
		boolean beginChanged = _beginTimeFieldPanel.contentsChanged();
		boolean endChanged = _endTimeFieldPanel.contentsChanged();
		
		boolean changed = beginChanged || endChanged || _notifiedChange;
		
		return changed;
	}
	
	/**
	 * Shared by the weekday boxes, the last-day radio button and the week-in-month combo box.
	 */
	public void itemStateChanged(ItemEvent e)
	{
		_notifiedChange = true;
	}
	
	/**
	 * Writes only the attributes belonging to the current mode; in NONE or NOFILTER nothing is
	 * written, not even the times. An AttributeSetException is logged and the remaining
	 * setAttribute calls of that branch are skipped.
	 */
	public void saveAttributes()
	{
		try
		{
			// Capture from GUI into the entity
			if (state == MONTHLY) // MONTHLY
			{	
				_beginTimeFieldPanel.saveAttributes();
				_endTimeFieldPanel.saveAttributes();
					
				// Radio buttons
				if (_specificDay.isSelected())
				{
					_entity.setAttribute("RECURRENCEPATTERN", "MONTHLY-ABSOLUTE");
					
					// The spinner holds an Integer but the entity stores Doubles, so 15 is saved
					// as 15.0.
					_entity.setAttribute("DAYOFMONTH", new Double(((Integer) _specificDayField.getValue()).doubleValue()));
					_entity.setAttribute("LASTDAYOFMONTH", "N");
				}
				else if (_lastDayOfMonth.isSelected())
				{
					// DAYOFMONTH is left as it was, so switching back to a specific day later
					// restores the earlier number.
					_entity.setAttribute("RECURRENCEPATTERN", "MONTHLY-ABSOLUTE");
					
					_entity.setAttribute("LASTDAYOFMONTH", "Y");
				}
				else if (_relativeMonthly.isSelected())
				{	
					_entity.setAttribute("RECURRENCEPATTERN", "MONTHLY-RELATIVE");

					// Converts the 0-based combo index back to the stored 1-based value; index 1
					// is saved as 2.0.
					Integer i = new Integer(_weekInMonth.getSelectedIndex() + 1);
					
					_entity.setAttribute("WEEKINMONTH", new Double(i.doubleValue()));
					
					_entity.setAttribute("DAYOFWEEK", getDayOfWeek(_dayOfWeekMonthly));
				}
			}
			else if (state ==  WEEKLY)
			{
				// Every weekday attribute is written as "Y" or "N", so days cleared in the GUI are
				// also cleared in the entity.
				_beginTimeFieldPanel.saveAttributes();
				_endTimeFieldPanel.saveAttributes();
				
				if (_sunday.isSelected())
				{
					_entity.setAttribute("SUNDAY", "Y");
				}
				else _entity.setAttribute("SUNDAY", "N");
				
				if (_monday.isSelected())
				{
					_entity.setAttribute("MONDAY", "Y");
				}
				else _entity.setAttribute("MONDAY", "N");
				
				if (_tuesday.isSelected())
				{
					_entity.setAttribute("TUESDAY", "Y");
				}
				else _entity.setAttribute("TUESDAY", "N");		
								
				if (_wednesday.isSelected())
				{
					_entity.setAttribute("WEDNESDAY", "Y");
				}
				else _entity.setAttribute("WEDNESDAY", "N");			
				
				if (_thursday.isSelected())
				{
					_entity.setAttribute("THURSDAY", "Y");
				}
				else _entity.setAttribute("THURSDAY", "N");				
				
				if (_friday.isSelected())
				{
					_entity.setAttribute("FRIDAY", "Y");
				}
				else _entity.setAttribute("FRIDAY", "N");	
				
				if (_saturday.isSelected())
				{
					_entity.setAttribute("SATURDAY", "Y");
				}
				else _entity.setAttribute("SATURDAY", "N");
			}
			else if (state ==  DAILY)
			{
				_beginTimeFieldPanel.saveAttributes();
				_endTimeFieldPanel.saveAttributes();
			}
		}
		catch (AttributeSetException ase)
		{
			LogHandler.log(LogHandler.ERROR, "", ase);
		}
	}
	
	/**
	 * Delegates to both time field panels and then resets the local change flag.
	 */
	public void save()
	{
		_beginTimeFieldPanel.save();
		_endTimeFieldPanel.save();
		
		_notifiedChange = false;
	}
	
	/**
	 * eventData[0] is compared by reference to this panel's entity, so only events raised for that
	 * exact object are handled.
	 */
	public void handleEvent(String eventName, Object[] eventData)
	{
		if (eventData[0] != _entity)
		{
			return;
		}

		// Remove weekly or monthly
		if (state == WEEKLY)
		{
			remove(0);
		}
		
		if (state == MONTHLY)
		{
			remove(0);
		}
	
		// Handled by its own if rather than the chain below; none of the later branches match this
		// event name, so NOFILTER is kept.
		if (eventName.equals("RecurrencePattern.NoFilter.Selected"))
		{
			// Only hide the label
			_enterTimesLabel.setVisible(false);
			
			state = NOFILTER;
		}
		
		if (eventName.equals("RecurrencePattern.NonRecurring.Selected"))
		{	
			// Only hide the label
			_enterTimesLabel.setVisible(false);
			
			state = NONE;
		}		
		else if (eventName.equals("RecurrencePattern.Daily.Selected"))
		{
			// Visible label
			_enterTimesLabel.setVisible(true);
			
			state = DAILY;
		}
		else if (eventName.equals("RecurrencePattern.Monthly.Selected"))
		{
			// A new monthly panel is built from the entity, so unsaved edits made on an earlier
			// monthly panel are not carried over.
			add(getMonthlyPanel(), 0);
			
			_enterTimesLabel.setVisible(false);
			
			state = MONTHLY;
		}
		else if (eventName.equals("RecurrencePattern.Weekly.Selected"))
		{
			add(getWeeklyPanel(), 0);
			
			_enterTimesLabel.setVisible(false);
			
			state = WEEKLY;
		}
		
		// The component tree changed after the panel became visible, so layout has to be redone
		// and the panel redrawn.
		revalidate();
		
		repaint();
	}
}
