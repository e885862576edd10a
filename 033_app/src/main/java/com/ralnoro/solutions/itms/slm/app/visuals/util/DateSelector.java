/*
 * Presents a modal calendar dialog where the user picks a day, and showDialog returns it as a
 * Date. Each constructor calls initialize, which loads localized month and day names, builds a 7x7
 * grid of day labels and a column of week-number labels, sets the starting month and selection,
 * and then builds the dialog. In the dialog, the month arrows, the month box and the year spinner
 * each change _currentCalendar and call update to redraw the grid. Key, focus and mouse listeners
 * on the day cells move the selection held in _selectedCalendar. A click or Enter sets
 * _returnSelected and hides the dialog, which lets showDialog return.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.util;

import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.DateFormatFactory;
import com.ralnoro.solutions.itms.slm.app.visuals.SLMIconMap;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;

/**
 * Shows a calendar type dialog to select a date.
 */
public class DateSelector extends javax.swing.JComponent {

	/**
	 * Default dialog size in pixels, applied in createDialog before the dialog is centered so the
	 * centering uses these bounds; callers may change it later with setDialogSize.
	 */
	protected static final int DIALOG_HEIGHT = 225;
	protected static final int DIALOG_WIDTH = 225;

	protected static final int TOPPANEL_HEIGHT = 30;
	protected static final int TOPPANEL_WIDTH = 225;

	protected static final int ARROW_HEIGHT = 20;
	protected static final int ARROW_WIDTH = 20;
	protected static final int MONTHBOX_HEIGHT = 21;
	protected static final int MONTHBOX_WIDTH = 80;
	protected static final int YEARSPINNER_HEIGHT = 21;
	protected static final int YEARSPINNER_WIDTH = 60;

	protected static final int MIDPANEL_HEIGHT = 110;
	protected static final int MIDPANEL_WIDTH = 225;

	protected static final int MIN_WEEKPANEL_HEIGHT = 110;
	protected static final int MIN_WEEKPANEL_WIDTH = 30;
	/**
	 * Maximum week panel size; the large height lets the week column stretch with the calendar
	 * grid when the dialog is resized, while its width stays between 30 and 60.
	 */
	protected static final int MAX_WEEKPANEL_HEIGHT = 1000;
	protected static final int MAX_WEEKPANEL_WIDTH = 60;

	protected static final int CALENDARPANEL_HEIGHT = 110;
	protected static final int CALENDARPANEL_WIDTH = 175;

	protected static final int BOTPANEL_HEIGHT = 25;
	protected static final int BOTPANEL_WIDTH = 225;

	/**
	 * Display options read while the dialog is built; their setters also update the components
	 * already built, so they can be changed after construction.
	 */
	protected boolean _showTodayText = true;
	protected boolean _showWeekPanel = true;
	protected boolean _selectTodayInitial = true;

	/**
	 * _currentCalendar holds the month being displayed; update moves its day to the first and then
	 * to the last of the month, so its day of month is not kept. _selectedCalendar holds the
	 * picked day, or is null when nothing is selected.
	 */
	protected GregorianCalendar _currentCalendar = null;
	protected GregorianCalendar _selectedCalendar = null;
	/**
	 * Scratch calendar shared by update, getDay and setSelectedDay; each of them overwrites it, so
	 * its value is only valid until the next such call.
	 */
	private GregorianCalendar _tempCalendar = null;

	/**
	 * Row 0 holds the weekday headings and rows 1 to 6 hold day cells; column 0 is the first day
	 * counted by Calendar.DAY_OF_WEEK, whose value 1 is Sunday.
	 */
	protected JLabel[][] _days;
	protected JLabel[] _weeks;
	protected JDialog _dialog = null;
	protected JComboBox _monthBox = null;
	protected JSpinner _yearSpinner = null;

	private JPanel _borderPanel = null;
	private JPanel _weekPanel = null;
	private JPanel _calendarPanel = null;

	private String[] _monthNames;
	private String[] _dayNames;

	private JButton _todayButton = null;

	private SLMIconMap _iMap = null;
	private App _app = null;

	/**
	 * Set only by a mouse click on a numbered day or by Enter, so closing the window any other way
	 * makes showDialog return the original date.
	 */
	private boolean _returnSelected = false;

	/**
	 * Date passed to the constructor, returned unchanged, possibly null, when the dialog closes
	 * without a selection.
	 */
	private Date _origDate = null;

	/**
	 * Constructor
	 */
	public DateSelector(App app) {
		super();
		// All four constructors funnel into initialize; a null component centers the dialog on
		// screen and a null date starts on the current month.
		initialize(app, null, null);
	}

	/**
	 * Constructor
	 */
	public DateSelector(App app, Date d) {
		super();
		initialize(app, null, d);
	}

	/**
	 * Constructor
	 */
	public DateSelector(App app, Component comp) {
		super();
		initialize(app, comp, null);
	}

	/**
	 * Constructor
	 */
	public DateSelector(App app, Component comp, Date d) {
		super();
		initialize(app, comp, d);
	}

	/**
	 * Call only after construction, because the three panels are created by setLayoutMidPanel.
	 */
	public void setCalendarBackgroundColor(Color c) {
		_borderPanel.setBackground(c);
		_weekPanel.setBackground(c);
		_calendarPanel.setBackground(c);
	}

	public void setDialogSize(Dimension d) {
		_dialog.setSize(d);
	}

	/**
	 * The dialog is modal, so setVisible(true) blocks until a listener hides it; _returnSelected
	 * is reset first so a choice made in an earlier call does not carry into this one.
	 */
	public Date showDialog() throws HeadlessException {
		_returnSelected = false;
		_dialog.setVisible(true);
		_dialog.dispose();

		// If dialog closes without selection just return the original date.
		Date returnDate;
		// The time-of-day fields are cleared before reading the selection, so the returned Date
		// falls at the start of the picked day rather than at the time the calendar was filled.
		if (_returnSelected && _selectedCalendar != null) {
			clearCalendarTime(_selectedCalendar);
			returnDate = _selectedCalendar.getTime();
		} else {
			returnDate = _origDate;
		}
		return returnDate;
	}

	public boolean isTodayStringShowing() {
		return _showTodayText;
	}

	public void setTodayStringShowing(boolean show) {
		_showTodayText = show;
		_todayButton.setVisible(_showTodayText);
	}

	public boolean isWeekPanelShowing() {
		return _showWeekPanel;
	}

	public void setWeekPanelShowing(boolean show) {
		_showWeekPanel = show;
		_weekPanel.setVisible(_showWeekPanel);
	}

	public boolean isTodayInitiallySelected() {
		return _selectTodayInitial;
	}

	/**
	 * When enabled, selects today and borders its cell; when disabled, removes the border from the
	 * selected cell and drops the selection, which focusGained recreates the next time a day cell
	 * gains focus. During initialize this runs before the grid holds any day numbers, but getDay
	 * needs only the date, so the right cell still gets its border.
	 */
	public void setTodayInitiallySelected(boolean show) {
		_selectTodayInitial = show;
		if (_selectTodayInitial) {
			if (_selectedCalendar == null) {
				_selectedCalendar = new GregorianCalendar(Locale.getDefault());
			}
			_selectedCalendar.setTime(new Date());
			JLabel selectDay = getDay(_selectedCalendar);
			showSelectedDay(selectDay, true);
		} else {
			if (_selectedCalendar != null) {
				JLabel selectDay = getDay(_selectedCalendar);
				showSelectedDay(selectDay, false);
				// Null the selectedCalendar, will be reset in focusListener.
				_selectedCalendar = null;
			}
		}
	}

	/**
	 * Order matters: the label arrays and _tempCalendar must exist before
	 * setTodayInitiallySelected, which uses both, and createDialog comes last because its layout
	 * code calls update, which reads both calendars.
	 */
	protected void initialize(App app, Component comp, Date d) {

		_app = app;
		_iMap = (SLMIconMap) _app.getAppView().getIconMap();

		_monthNames = new String[12];
		_monthNames[0] = new String(RB.getString("DateSelector.monthName1.txt"));
		_monthNames[1] = new String(RB.getString("DateSelector.monthName2.txt"));
		_monthNames[2] = new String(RB.getString("DateSelector.monthName3.txt"));
		_monthNames[3] = new String(RB.getString("DateSelector.monthName4.txt"));
		_monthNames[4] = new String(RB.getString("DateSelector.monthName5.txt"));
		_monthNames[5] = new String(RB.getString("DateSelector.monthName6.txt"));
		_monthNames[6] = new String(RB.getString("DateSelector.monthName7.txt"));
		_monthNames[7] = new String(RB.getString("DateSelector.monthName8.txt"));
		_monthNames[8] = new String(RB.getString("DateSelector.monthName9.txt"));
		_monthNames[9] = new String(RB.getString("DateSelector.monthName10.txt"));
		_monthNames[10] = new String(RB.getString("DateSelector.monthName11.txt"));
		_monthNames[11] = new String(RB.getString("DateSelector.monthName12.txt"));

		_dayNames = new String[7];
		_dayNames[0] = new String(RB.getString("DateSelector.dayName1.txt"));
		_dayNames[1] = new String(RB.getString("DateSelector.dayName2.txt"));
		_dayNames[2] = new String(RB.getString("DateSelector.dayName3.txt"));
		_dayNames[3] = new String(RB.getString("DateSelector.dayName4.txt"));
		_dayNames[4] = new String(RB.getString("DateSelector.dayName5.txt"));
		_dayNames[5] = new String(RB.getString("DateSelector.dayName6.txt"));
		_dayNames[6] = new String(RB.getString("DateSelector.dayName7.txt"));

		// Every label starts as a single space; the mouse listener treats that text as an empty
		// cell, and update fills only the cells that hold a day.
		_days = new JLabel[7][7];
		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 7; j++) {
				_days[i][j] = new JLabel(" ", JLabel.CENTER);
				// Only include actual day cells.
				if (i != 0) {
					// Header cells in row 0 get no listeners, so they never react to keys, focus
					// or clicks.
					_days[i][j].addMouseListener(new DateSelectorMouseListener());
					_days[i][j].addKeyListener(new DateSelectorKeyListener());
					_days[i][j].addFocusListener(new DateSelectorFocusListener());
				}
			}
		}

		// The week heading is row 0 so week labels share the indexing of the
		// day rows.
		_weeks = new JLabel[7];
		for (int i = 0; i < 7; i++) {
			_weeks[i] = new JLabel(" ", JLabel.CENTER);
			if (i > 0) {
				_weeks[i].setForeground(Color.GRAY);
			}
		}

		// Get and initialize the current month calendar.
		_tempCalendar = new GregorianCalendar(Locale.getDefault());

		// With a given date, both the displayed month and the selection start on it; otherwise the
		// current month is shown and today is selected if _selectTodayInitial is true.
		_origDate = d;
		if (_origDate != null) {
			_currentCalendar = new GregorianCalendar(Locale.getDefault());
			_currentCalendar.setTime(_origDate);

			_selectedCalendar = new GregorianCalendar(Locale.getDefault());
			_selectedCalendar.setTime(_origDate);
		} else {
			_currentCalendar = new GregorianCalendar(Locale.getDefault());
			_currentCalendar.setTime(new Date());

			// Initialize today and today selected.
			this.setTodayInitiallySelected(_selectTodayInitial);
		}

		// Create the dialog.
		createDialog(comp);
	}

	// Update all fields on new month calendar selected.
	protected void update() {

		// Clear the old calendar days.
		clearAllDays();

		// Find out what day the first of our month is.
		_currentCalendar.set(Calendar.DATE, 1);
		// Offset of the first of the month from column 0: a month starting on Wednesday has
		// DAY_OF_WEEK 4 and so offset 3.
		int dayOffset = _currentCalendar.get(Calendar.DAY_OF_WEEK) - 1;
		int lastDayOfMonth = _currentCalendar
				.getActualMaximum(Calendar.DAY_OF_MONTH);

		// Loop through the days and set them.
		int ivalue;
		int jvalue;
		for (int i = 0; i < lastDayOfMonth; i++) {
			// Day i+1 goes to grid position i+offset, split into row and column and shifted down
			// one row past the headings. With offset 3, day 1 lands at row 1 column 3 and day 31
			// at position 33, row 5 column 5; the worst case, offset 6 with 31 days, reaches
			// position 36, row 6 column 1, so six day rows always suffice.
			ivalue = ((i + dayOffset) / 7) + 1;
			jvalue = ((i + dayOffset) % 7);
			_days[ivalue][jvalue].setText(String.valueOf(i + 1));
			_days[ivalue][jvalue].setFocusable(true);
		}

		// Clear the old week of year labels.
		clearAllWeeks();

		// Read while the date is still the first, so this is the week of the year that holds day
		// 1; the last week adds the last day's week of the month minus one, and rows 1 to 6 show
		// consecutive numbers up to it, blank beyond.
		int startingWeek = _currentCalendar.get(Calendar.WEEK_OF_YEAR);

		// Find the last week of the month.
		_currentCalendar.set(Calendar.DATE, lastDayOfMonth);
		int endingWeek = startingWeek
				+ (_currentCalendar.get(Calendar.WEEK_OF_MONTH) - 1);

		// Loop through the weeks and set them.
		for (int i = 1; i < 7; i++) {
			if ((startingWeek + i - 1) <= endingWeek) {
				_weeks[i].setText(String.valueOf(startingWeek + i - 1));
			} else {
				_weeks[i].setText(" ");
			}
		}

		// Set the month and year combobox and spinner.
		_monthBox.setSelectedIndex(_currentCalendar.get(Calendar.MONTH));
		// The month box and spinner are brought in line with _currentCalendar here because
		// getCalendar and setSelectedCalendar build dates from their values.
		_yearSpinner.setValue(_currentCalendar.getTime());

		// Find out if the selected calendar day is within this month.
		if (_selectedCalendar != null) {
			// getDay places the selected date in the layout of its own month, so when another
			// month is shown the else branch clears the border of the same cell that was bordered
			// before.
			JLabel selectDay = getDay(_selectedCalendar);

			// Determine if the _selectedCalendar is within the _currentCalendar
			// month.
			if ((_selectedCalendar.get(Calendar.MONTH) == _currentCalendar
					.get(Calendar.MONTH))
					&& (_selectedCalendar.get(Calendar.YEAR) == _currentCalendar
							.get(Calendar.YEAR))) {
				showSelectedDay(selectDay, true);
			} else {
				showSelectedDay(selectDay, false);
			}
		}

		// Find out if "today" is within this month.
		_tempCalendar.setTime(new Date());
		// getDay moves _tempCalendar to day 1 but keeps its month and year, so the comparison
		// below is still valid; as with the selection, un-bolding hits the right cell because
		// today's position depends only on today's month.
		JLabel today = getDay(_tempCalendar);

		// Determine if the _tempCalendar is within the _currentCalendar month.
		if ((_tempCalendar.get(Calendar.MONTH) == _currentCalendar
				.get(Calendar.MONTH))
				&& (_tempCalendar.get(Calendar.YEAR) == _currentCalendar
						.get(Calendar.YEAR))) {
			showToday(true, today);
		} else {
			showToday(false, today);
		}
	}

	protected void showSelectedDay(JLabel selectDay, boolean show) {
		if (show) {
			selectDay.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		} else {
			selectDay.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		}
	}

	protected void showToday(boolean show, JLabel today) {
		Font f = today.getFont();
		if (show) {
			Font bf = f.deriveFont(Font.BOLD);
			today.setFont(bf);
		} else {
			Font pf = f.deriveFont(Font.PLAIN);
			today.setFont(pf);
		}
	}

	/**
	 * Maps a date to its cell with the same formula as update, using the layout of the date's own
	 * month; for example, the 15th of a month starting on Wednesday (offset 3) is position 17, row
	 * 3 column 3. It overwrites _tempCalendar.
	 */
	protected JLabel getDay(Calendar cal) {
		// Find out which day cell to work on.
		_tempCalendar.setTime(cal.getTime());
		int day = _tempCalendar.get(Calendar.DATE);
		_tempCalendar.set(Calendar.DATE, 1);
		int dayOffset = _tempCalendar.get(Calendar.DAY_OF_WEEK) - 1;

		JLabel jlabelDay = _days[((day + dayOffset - 1) / 7) + 1][(day
				+ dayOffset - 1) % 7];
		return jlabelDay;
	}

	// Moves the selection by chg days within the displayed month.
	protected void setSelectedDay(int chg) {

		// If _selectedCalendar is null not much we can do.
		if (_selectedCalendar == null) {
			return;
		}

		// Work on a different calendar then _currentCalendar.
		_tempCalendar.setTime(_currentCalendar.getTime());

		// Set day 1 so we can find our offset.
		_tempCalendar.set(Calendar.DATE, 1);

		// Offset and length of the displayed month, not of _selectedCalendar's month, so the move
		// assumes the selection lies in the month shown.
		int dayOffset = _tempCalendar.get(Calendar.DAY_OF_WEEK) - 1;
		int monthMax = _tempCalendar.getActualMaximum(Calendar.DATE);

		// Get the current selected day.
		int curriday = _selectedCalendar.get(Calendar.DATE);

		// Stay on the current day if the change leaves the month.
		int newiday = curriday + chg;
		// A move that would leave the month is ignored: from day 3, Up (-7) gives -4, so the
		// selection stays on day 3; from day 28 of a 30-day month, Down gives 35 and also stays.
		if ((newiday < 1) || (newiday > monthMax)) {
			newiday = curriday;
		}

		// Unselect old day.
		JLabel currSelectDay = getDay(_selectedCalendar);
		showSelectedDay(currSelectDay, false);

		// Set new selected calendar day.
		setSelectedCalendar(newiday);

		// Select and focus new day.
		JLabel newSelectDay = _days[((newiday + dayOffset - 1) / 7) + 1][(newiday
				+ dayOffset - 1) % 7];
		showSelectedDay(newSelectDay, true);
		// Requesting focus fires focusGained on the new cell, which borders it and sets
		// _selectedCalendar again, while focusLost clears the border of the cell that had focus.
		newSelectDay.requestFocus();
	}

	/**
	 * Builds a date from the spinner's year, the month box's index and the day number in the
	 * label's text; the label must hold a number, or parseInt throws.
	 */
	protected Calendar getCalendar(JLabel day) {
		Calendar cal = new GregorianCalendar(Locale.getDefault());
		Date d = (Date) _yearSpinner.getValue();
		cal.setTime(d);
		cal.set(Calendar.MONTH, _monthBox.getSelectedIndex() + 0);
		int dayint = Integer.parseInt(day.getText());
		cal.set(Calendar.DATE, dayint);

		return cal;
	}

	/**
	 * Month and day are set after setTime and resolved together on the next read, so a spinner
	 * date on the 31st does not roll over when a shorter month is chosen.
	 */
	protected void setSelectedCalendar(int day) {
		if (_selectedCalendar == null) {
			_selectedCalendar = new GregorianCalendar(Locale.getDefault());
		}
		Date d = (Date) _yearSpinner.getValue();
		_selectedCalendar.setTime(d);
		_selectedCalendar.set(Calendar.MONTH, _monthBox.getSelectedIndex() + 0);
		_selectedCalendar.set(Calendar.DATE, day);
	}

	/**
	 * Fills the heading row; _dayNames[0] goes to column 0, which update uses for Sunday, so the
	 * day name resources must start with that day.
	 */
	protected void setCalendarHeadings() {
		Font f = _days[0][0].getFont();
		Font bf = f.deriveFont(Font.BOLD);

		_weeks[0].setText(RB.getString("DateSelector.weekHeading.txt"));
		_weeks[0].setFont(bf);
		for (int i = 0; i < 7; i++) {
			_days[0][i].setText(_dayNames[i]);
			_days[0][i].setFont(bf);
		}
	}

	/**
	 * Blank cells are made unfocusable so focus traversal and focusGained, which parses the text
	 * as a number, never reach an empty cell.
	 */
	protected void clearAllDays() {
		for (int i = 1; i < 7; i++) {
			for (int j = 0; j < 7; j++) {
				_days[i][j].setText(" ");
				_days[i][j].setFocusable(false);
			}
		}
	}

	protected void clearAllWeeks() {
		for (int i = 1; i < 7; i++) {
			_weeks[i].setText(" ");
		}
	}

	/**
	 * Cleared fields fall back to zero on the next read, so getTime yields the start of the day in
	 * the calendar's time zone.
	 */
	private void clearCalendarTime(GregorianCalendar cal) {
		cal.clear(GregorianCalendar.HOUR);
		cal.clear(GregorianCalendar.HOUR_OF_DAY);
		cal.clear(GregorianCalendar.MINUTE);
		cal.clear(GregorianCalendar.SECOND);
		cal.clear(GregorianCalendar.MILLISECOND);
		cal.clear(GregorianCalendar.AM_PM);
		cal.clear(GregorianCalendar.ZONE_OFFSET);
		cal.clear(GregorianCalendar.DST_OFFSET);
	}

	/**
	 * Create the dialog.
	 */
	private JDialog createDialog(Component comp) throws HeadlessException {

		// Get a parent frame.
		Frame parent = null;
		// The dialog's owner is the component itself when it is a Frame, otherwise its nearest
		// enclosing Frame.
		if (comp instanceof Frame) {
			parent = (Frame) comp;
		} else {
			parent = (Frame) SwingUtilities.getAncestorOfClass(
					java.awt.Frame.class, comp);
		}

		// Create dialog.
		_dialog = new JDialog(parent,
				RB.getString("DateSelector.title.txt"), true);
		// Size is set before positioning because centerDialog reads the dialog's current bounds.
		setDialogSize(new Dimension(DIALOG_WIDTH, DIALOG_HEIGHT));
		_dialog.setResizable(true);

		// Center on screen if no component was passed in.
		if (comp == null) {
			centerDialog(_dialog);
		} else {
			_dialog.setLocationRelativeTo(comp);
		}

		_dialog.addMouseListener(new DateSelectorMouseListener());
		_dialog.addWindowListener(new DateSelectorWindowListener());

		// Set the dialogs layout.
		setDialogLayout(_dialog);

		return _dialog;
	}

	/**
	 * The top panel is laid out before the middle panel because setLayoutMidPanel calls update,
	 * which uses _monthBox and _yearSpinner created in the top panel; the bottom panel creates
	 * _todayButton, which setTodayStringShowing needs.
	 */
	private void setDialogLayout(JDialog dialog) {
		Container cp = dialog.getContentPane();
		JPanel bigPanel = new JPanel();
		bigPanel.setLayout(new BoxLayout(bigPanel, BoxLayout.Y_AXIS));
		bigPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		cp.add(bigPanel);

		JPanel topPanel = new JPanel();
		Dimension dim1 = new Dimension(TOPPANEL_WIDTH, TOPPANEL_HEIGHT);
		topPanel.setPreferredSize(dim1);
		topPanel.setMinimumSize(dim1);
		bigPanel.add(topPanel);

		JPanel midPanel = new JPanel();
		Dimension dim2 = new Dimension(MIDPANEL_WIDTH, MIDPANEL_HEIGHT);
		midPanel.setPreferredSize(dim2);
		midPanel.setMinimumSize(dim2);
		midPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		bigPanel.add(midPanel);

		JPanel botPanel = new JPanel();
		Dimension dim3 = new Dimension(BOTPANEL_WIDTH, BOTPANEL_HEIGHT);
		botPanel.setPreferredSize(dim3);
		botPanel.setMinimumSize(dim3);
		bigPanel.add(botPanel);

		// Lay out the contents of each panel.
		setLayoutTopPanel(topPanel);
		setLayoutMidPanel(midPanel);
		setLayoutBotPanel(botPanel);
	}

	private void setLayoutTopPanel(JPanel topPanel) {
		topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
		topPanel.add(Box.createHorizontalGlue());

		// LeftArrow Button
		Dimension dim1 = new Dimension(ARROW_WIDTH, ARROW_HEIGHT);
		ImageIcon leftIcon = (ImageIcon) _iMap
				.getIcon("DateSelector.leftArrow.icon.image");
		JButton monthPrev = new JButton(leftIcon);
		monthPrev.setPreferredSize(dim1);
		monthPrev.setMinimumSize(dim1);
		monthPrev.setMaximumSize(dim1);
		monthPrev.setToolTipText(RB
				.getString("DateSelector.monthPrev.button.tooltip.txt"));
		monthPrev.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Adding a month clamps the day when needed, and update then resets it to the
				// first, so stepping back from March 31 shows February.
				_currentCalendar.add(Calendar.MONTH, -1);
				update();
			}
		});
		topPanel.add(monthPrev);
		topPanel.add(Box.createRigidArea(new Dimension(8, 0)));

		// Month JComboBox.
		_monthBox = new JComboBox<>((Object[]) _monthNames);
		_monthBox.setPreferredSize(new Dimension(MONTHBOX_WIDTH, MONTHBOX_HEIGHT));
		_monthBox.setMinimumSize(new Dimension(MONTHBOX_WIDTH, MONTHBOX_HEIGHT));
		_monthBox.setMaximumSize(new Dimension(MONTHBOX_WIDTH, MONTHBOX_HEIGHT));
		_monthBox.setSelectedIndex(_currentCalendar.get(Calendar.MONTH));
		_monthBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// The day is moved to the first before the month changes, because update leaves it
				// on the month's last day and, for example, a 31 kept while choosing February
				// would roll into March.
				_currentCalendar.set(Calendar.DATE, 1);
				_currentCalendar.set(Calendar.MONTH,
						_monthBox.getSelectedIndex() + 0);
				update();
			}
		});
		topPanel.add(_monthBox);
		topPanel.add(Box.createRigidArea(new Dimension(5, 0)));

		// Year date spinner.
		SpinnerDateModel spinnerModel = new SpinnerDateModel(_currentCalendar
				.getTime(), null, null, Calendar.YEAR);
		// The spinner holds a whole Date stepped by year and shown with the "yyyy" pattern, so
		// only its year is used.
		_yearSpinner = new JSpinner(spinnerModel);
		_yearSpinner.setPreferredSize(new Dimension(YEARSPINNER_WIDTH, YEARSPINNER_HEIGHT));
		_yearSpinner.setMinimumSize(new Dimension(YEARSPINNER_WIDTH, YEARSPINNER_HEIGHT));
		_yearSpinner.setMaximumSize(new Dimension(YEARSPINNER_WIDTH, YEARSPINNER_HEIGHT));
		JSpinner.DateEditor de = new JSpinner.DateEditor(_yearSpinner, "yyyy");
		_yearSpinner.setEditor(de);
		_yearSpinner.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent e) {
				Date d = (Date) _yearSpinner.getValue();
				// Only the year is copied from the spinner value, read through a clone so the same
				// calendar settings apply; month and day of _currentCalendar are kept.
				Calendar tempCalendar = (Calendar) _currentCalendar.clone();
				tempCalendar.setTime(d);
				_currentCalendar.set(Calendar.YEAR, tempCalendar
						.get(Calendar.YEAR));
				update();
			}
		});
		topPanel.add(_yearSpinner);
		topPanel.add(Box.createRigidArea(new Dimension(8, 0)));

		// RightArrow Button
		ImageIcon rightIcon = (ImageIcon) _iMap
				.getIcon("DateSelector.rightArrow.icon.image");
		JButton monthNext = new JButton(rightIcon);
		monthNext.setPreferredSize(dim1);
		monthNext.setMinimumSize(dim1);
		monthNext.setMaximumSize(dim1);
		monthNext.setToolTipText(RB
				.getString("DateSelector.monthNext.button.tooltip.txt"));
		monthNext.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				_currentCalendar.add(Calendar.MONTH, 1);
				update();
			}
		});
		topPanel.add(monthNext);

		topPanel.add(Box.createHorizontalGlue());
	}

	private void setLayoutMidPanel(JPanel midPanel) {
		midPanel.setLayout(new BoxLayout(midPanel, BoxLayout.X_AXIS));

		_borderPanel = new JPanel();
		_borderPanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		_borderPanel.setLayout(new BoxLayout(_borderPanel, BoxLayout.X_AXIS));
		midPanel.add(_borderPanel);

		// Seven rows so row 0 carries the heading and rows 1 to 6 line up with the day rows.
		_weekPanel = new JPanel();
		_weekPanel.setLayout(new GridLayout(7, 1));
		Dimension dim1 = new Dimension(MIN_WEEKPANEL_WIDTH, MIN_WEEKPANEL_HEIGHT);
		Dimension dim2 = new Dimension(MAX_WEEKPANEL_WIDTH, MAX_WEEKPANEL_HEIGHT);
		_weekPanel.setPreferredSize(dim1);
		_weekPanel.setMinimumSize(dim1);
		_weekPanel.setMaximumSize(dim2);
		_weekPanel.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 2,
				Color.LIGHT_GRAY));
		_borderPanel.add(_weekPanel);

		// Set show week panel data
		setWeekPanelShowing(_showWeekPanel);

		_calendarPanel = new JPanel();
		_calendarPanel.setLayout(new GridLayout(7, 7));
		Dimension dim3 = new Dimension(CALENDARPANEL_WIDTH, CALENDARPANEL_HEIGHT);
		_calendarPanel.setPreferredSize(dim3);
		_calendarPanel.setMinimumSize(dim3);
		_borderPanel.add(_calendarPanel);

		// Set days headings.
		setCalendarHeadings();

		// Background color.
		setCalendarBackgroundColor(Color.WHITE);

		// Update for first time.
		update();

		// Add days to panels in proper order. We can only add them in certin
		// order. Then just load the data from the update method.
		for (int i = 0; i < 7; i++) {
			// GridLayout fills cells in the order they are added, row by row, so this nested order
			// puts _days[i][j] at row i column j, matching the index formula; update has already
			// written the texts.
			_weekPanel.add(_weeks[i]);
		}
		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 7; j++) {
				_calendarPanel.add(_days[i][j]);
			}
		}
	}

	private void setLayoutBotPanel(JPanel botPanel) {
		botPanel.setLayout(new BoxLayout(botPanel, BoxLayout.X_AXIS));

		Date d = new Date();
		// Today's date is captured once here; the label text and the today button use the same
		// Date, which is not refreshed while this dialog exists.
		String ds = DateFormatFactory.getDateFormat(1).format(d);
		String todayText = new StringBuffer().append(
				RB.getString("DateSelector.today.txt")).append(" ").append(ds)
				.toString();
		_todayButton = new JButton(todayText);
		_todayButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		_todayButton.addActionListener(new todayButtonActionListener(d));
		botPanel.add(_todayButton);

		// Set show today string data
		setTodayStringShowing(_showTodayText);
	}

	private void centerDialog(JDialog dialog) {
		Dimension dimscr = dialog.getToolkit().getScreenSize();
		// Centers from the screen and dialog sizes; for example, a 1920x1080 screen and a 225x225
		// dialog give location 847, 427.
		Rectangle abounds = dialog.getBounds();
		dialog.setLocation((dimscr.width - abounds.width) / 2,
				(dimscr.height - abounds.height) / 2);
	}

	class DateSelectorWindowListener implements java.awt.event.WindowListener {
		public void windowActivated(java.awt.event.WindowEvent e) {
		}

		public void windowDeactivated(java.awt.event.WindowEvent e) {
		}

		public void windowClosed(java.awt.event.WindowEvent e) {
		}

		public void windowClosing(java.awt.event.WindowEvent e) {
		}

		public void windowOpened(java.awt.event.WindowEvent e) {
			// Focus on selected date, if selected date null, focus order will
			// take care of it.
			if (_selectedCalendar != null) {
				// Focusing the selected cell lets the arrow keys and Enter work at once, because
				// the key listener sits on the day labels.
				JLabel selectDay = getDay(_selectedCalendar);
				selectDay.requestFocus();
			}
		}

		public void windowIconified(java.awt.event.WindowEvent e) {
		}

		public void windowDeiconified(java.awt.event.WindowEvent e) {
		}
	}

	class DateSelectorKeyListener implements java.awt.event.KeyListener {
		public void keyPressed(java.awt.event.KeyEvent e) {

			// Prevents a NullPointerException if no selected date.
			if (_selectedCalendar != null) {
				// Arrow keys move by one day or one week (seven cells), clamped to the displayed
				// month by setSelectedDay; Enter accepts the current selection.
				switch (e.getKeyCode()) {
				case KeyEvent.VK_LEFT:
					setSelectedDay(-1);
					break;
				case KeyEvent.VK_RIGHT:
					setSelectedDay(1);
					break;
				case KeyEvent.VK_UP:
					setSelectedDay(-7);
					break;
				case KeyEvent.VK_DOWN:
					setSelectedDay(7);
					break;
				case KeyEvent.VK_ENTER:
					_returnSelected = true;
					_dialog.setVisible(false);
					break;
				}
			}
		}

		public void keyReleased(java.awt.event.KeyEvent e) {
		}

		public void keyTyped(java.awt.event.KeyEvent e) {
		}
	}

	class DateSelectorFocusListener implements java.awt.event.FocusListener {
		/**
		 * Focus makes a cell the selection: its border is drawn and _selectedCalendar is rebuilt
		 * from the spinner, the month box and the cell's day number. Only numbered cells are
		 * focusable, so the text parses.
		 */
		public void focusGained(java.awt.event.FocusEvent e) {
			Object obj = e.getSource();
			if (obj instanceof JLabel) {
				JLabel day = (JLabel) obj;
				showSelectedDay(day, true);

				// Set the selected calendar to this day.
				int dayint = Integer.parseInt(day.getText());
				setSelectedCalendar(dayint);
			}
		}

		public void focusLost(java.awt.event.FocusEvent e) {
			Object obj = e.getSource();
			if (obj instanceof JLabel) {
				JLabel day = (JLabel) obj;
				showSelectedDay(day, false);
			}
		}
	}

	class DateSelectorMouseListener implements java.awt.event.MouseListener {
		public void mousePressed(java.awt.event.MouseEvent e) {
		}

		public void mouseReleased(java.awt.event.MouseEvent e) {
		}

		public void mouseEntered(java.awt.event.MouseEvent e) {
		}

		public void mouseExited(java.awt.event.MouseEvent e) {
		}

		/**
		 * A click on a numbered cell selects it and hides the dialog, which ends the modal
		 * showDialog call; blank cells and the dialog itself, which shares this listener, do
		 * nothing.
		 */
		public void mouseClicked(java.awt.event.MouseEvent e) {
			Object obj = e.getSource();
			if (obj instanceof JLabel) {
				JLabel day = (JLabel) obj;
				if (!day.getText().equals(" ")) {
					int dayint = Integer.parseInt(day.getText());
					setSelectedCalendar(dayint);

					// and we are outta here
					_returnSelected = true;
					_dialog.setVisible(false);
				}
			}
		}
	}

	// Today button action listener.
	class todayButtonActionListener implements java.awt.event.ActionListener {
		/**
		 * Today's date as captured when the bottom panel was built.
		 */
		private Date _d = null;

		public todayButtonActionListener(Date d) {
			_d = d;
		}

		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Set the current month and update.
			_currentCalendar.setTime(_d);
			// A selection is created if none exists, so the today button works even when nothing
			// was selected.
			if (_selectedCalendar == null) {
				_selectedCalendar = new GregorianCalendar(Locale.getDefault());
			}
			_selectedCalendar.setTime(_d);

			// Update all fields again.
			update();
			// A zero move draws the border on today's cell and focuses it, with _selectedCalendar
			// rebuilt from the controls that update has just synced.
			setSelectedDay(0);
		}
	}
}
