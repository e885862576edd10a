/*
 * Modal dialog that edits one outage exception entity's date and reason. It reads EXCEPTIONDATE
 * and REASON when the panel is built, and writes them back in onClose unless the dialog was
 * cancelled. The nested DateFieldPanel owns the date: its formatted field and its calendar button
 * both feed one current date, which is compared with the date the panel started from. The reason
 * text area is tracked the same way, with a document listener keeping a trimmed copy beside the
 * original. On close the date must be present; the entity then gets a _changed flag of Y or N, and
 * both attributes are written.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.DateFormatFactory;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.util.DateSelector;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.text.DateFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class OutageExceptionPropertiesPane extends Dialog {

	App _app = null;

	private Entity _en = null;


	private boolean _delayedSave = false;
	private DateFieldPanel _dateFieldPanel = null;	// gets state of panel
	private JTextArea _reason = null;
	private OutageExceptionPropertiesPane _dialog = null; // labor saving dialog pointer
	private String _oldOutageExceptionName = null;
	private String _oldOutageExceptionLocation = null;
	private String _oldReasonText = null;
	private String _reasonText = null;
	/**
	 * Holds the last result of contentsChanged() and is set only there.
	 */
	private boolean _changed = false;

	/**
	 * Creates new <code>OutageExceptionPropertiesPane</code> instance.
	 */
	public OutageExceptionPropertiesPane(App myApp, Frame parentFrame, Entity myEntity, boolean delayedSave) {
		// The title passed to the superclass is overwritten by the resource-bundle title set just
		// below.
		super(parentFrame, "title", true, 11, 4);

		_dialog = this;

		_app = myApp;
		_en = myEntity;
		_delayedSave = delayedSave;

		// this pane's title
		setTitle(RB.getString("OutageExceptionProperties.Window.title.txt"));

		// pressing ESC automatically cancels a Dialog.
		setCloseOnESC(true);

		// set help topic
		setHelpTopic("outage_exceptions_props");

		setSize(700, 500);

		JPanel contents = new JPanel();
		contents.setLayout(new BoxLayout(contents, BoxLayout.Y_AXIS));
		contents.add(getOutageExceptionPropertiesPanel());

		// get contentpane
		getContentPane().add(contents);
	}

	public App getApp() {
		return _app;
	}

	public Entity getSelectedObject() {
		return _en;
	}

	/**
	 * Returns the raw, untrimmed text, so the REASON attribute keeps leading and trailing
	 * whitespace even though change detection ignores it.
	 */
	public String getReason() {
		return _reason.getText();
	}
	public String getTabTitle(String resourceKey) {
		return RB.getString(resourceKey);
	}

	/**
	 * Builds a three-row grid: the date panel, the reason label and the scrolling reason area. It
	 * must run before any method that uses _dateFieldPanel or _reason, and the constructor makes
	 * sure it does.
	 */
	private JPanel getOutageExceptionPropertiesPanel() {
		JPanel OutageExceptionPropertiesPanel = new JPanel();
		OutageExceptionPropertiesPanel.setLayout(new AutoSizingGridLayout(3, 1, 5, 5));

		// create some borders
		Border insideBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);
		Border outsideBorder = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), RB.getString("OutageExceptionProperties.Title.txt"));
		OutageExceptionPropertiesPanel.setBorder(BorderFactory.createCompoundBorder(outsideBorder, insideBorder));

		// build the date panel
		Date date = (Date)_en.getAttribute("EXCEPTIONDATE");
		// The entity's current date becomes both the shown value and the baseline for change
		// detection.
		_dateFieldPanel = new DateFieldPanel(this, "EXCEPTIONDATE",
				date, RB.getString("OutageExceptionProperties.Date.Label.txt"));
		OutageExceptionPropertiesPanel.add(_dateFieldPanel);

		// build the reason panel
		String	text = RB.getString("OutageExceptionProperties.Reason.Label.txt");
		// The trimmed reason is both the starting text and the baseline used by isReasonChanged.
		_reasonText = _en.getAttribute("REASON").toString().trim();
		_oldReasonText = _reasonText;
		_reason = new JTextArea(_reasonText);
		JLabel reasonLabel = Mnemonics.createLabelFor(_reason, text);


		// reason internals
		_reason.setLineWrap(true);
		_reason.setWrapStyleWord(true);
		_reason.setFont(reasonLabel.getFont());
		_reason.getDocument().addDocumentListener
		(new DocumentListener() {
			public void changedUpdate(DocumentEvent de) { reflectChange();	}
			public void insertUpdate(DocumentEvent de) 	{ reflectChange();	}
			public void removeUpdate(DocumentEvent de)	{ reflectChange();	}
			// Every edit refreshes the trimmed copy, so adding only spaces or newlines at either
			// end leaves it equal to the baseline. For example, changing "late" to "late  " is not
			// a change.
			private void reflectChange() { _reasonText = _reason.getText().trim();	}
		});

		JScrollPane reasonScrollPane = new JScrollPane(_reason);
		reasonScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

		// the preferred size is set on the scroll pane, not on the text area
		reasonScrollPane.setPreferredSize(new Dimension(330, 175));
		reasonScrollPane.setAlignmentX(JScrollPane.LEFT_ALIGNMENT);


		// add to OutageExceptionPropertiesPanel; 3 elements fill the gridlayout
		OutageExceptionPropertiesPanel.add(reasonLabel);
		OutageExceptionPropertiesPanel.add(reasonScrollPane);

		return OutageExceptionPropertiesPanel;
	}

	/**
	 * Only the date is required. When it is empty, an info dialog explains this and false is
	 * returned, which makes onClose stop before saving.
	 */
	public boolean isContentsValid() {
		if (_dateFieldPanel.getValue() == null) {
			MessageDialog.showInfoDialog(_app, null,
										 RB.getString("OutageExceptionProperties.DateRequired.Message.txt")
				  						 , RB.getString("OutageExceptionProperties.DateRequired.Title.txt")
					  					);
			return false;
		}
		return true;
	}

	private boolean contentsChanged() {
		// A reason or a date that differs from its baseline marks the dialog as changed. The
		// reason check runs first and short-circuits the date check.
		_changed =	isReasonChanged() || _dateFieldPanel.contentsChanged();
		return _changed;
	}

	/**
	 * Compares the trimmed text with the trimmed original: both null gives false, exactly one null
	 * gives true, and otherwise string equality decides.
	 */
	private boolean isReasonChanged() {
		if (_oldReasonText == null) {
			if (_reasonText != null)
				return true;
			else
				return false;
		}

		if (_reasonText == null)
			return true;

		if (! _oldReasonText.equals(_reasonText))
			return true;

		return false;
	}

	public void onClose() {
		if (!wasCancelled()) {
			// An invalid form returns before super.onClose(), so nothing is written to the entity
			// and the superclass close handling does not run.
			if (!isContentsValid())
				return;
			
			try {
				// The flag records whether anything differs from the values loaded when the panel
				// was built.
				if (contentsChanged())
					_en.setAttribute("_changed", "Y");
				else
					_en.setAttribute("_changed", "N");	
					
				// Both attributes are written whether or not they changed. If any setAttribute
				// fails, the rest of this block is skipped and the error is logged, but closing
				// still continues.
				_en.setAttribute("REASON", getReason());
				_en.setAttribute("EXCEPTIONDATE", _dateFieldPanel.getValue());
			}
			catch (AttributeSetException e) {
				LogHandler.log(LogHandler.ERROR, "", e);
			}
		}

		super.onClose();
	}

	public void onHelp() {
		String ht = getHelpTopic();
		Util.displayHelp(_app, this, ht);
	}

	/**
	 * Shows a label, a formatted date field, a calendar button and an example label. It keeps the
	 * current date in date and the starting one in _oldDate.
	 */
	static class DateFieldPanel extends JPanel
	{
		Date date;
		private Date _oldDate;
		MyJFormattedTextField dateField;
		private String _attribute;
		private String _dateLabel;
		final OutageExceptionPropertiesPane pane;
		/**
		 * Writes the current date, which may be null, to the entity attribute named at
		 * construction.
		 */
		public void saveAttributes() {
			try
			{
				pane._en.setAttribute(_attribute, date);
			}
			catch (AttributeSetException ase)
			{
				LogHandler.log(LogHandler.ERROR, "", ase);
			}
		}

		/**
		 * Makes the current date the new baseline, so contentsChanged returns false until date
		 * moves again.
		 */
		public void save() { _oldDate = date; }

		public boolean contentsChanged() {
			// For nulls: both null means unchanged, and exactly one null means changed.
			if (date == null) {
				if (_oldDate != null)
					return true;
				else return false;
			}

			if (_oldDate == null)
				return true;

			if (_oldDate != date)
				return true;
			return false;
		}

		public Date	getValue() { return	date; }

		public DateFieldPanel(OutageExceptionPropertiesPane pane, final String attribute, Date inDate, String dateLabel) {
			this.pane = pane;
			date =			 null;
			_oldDate =  	 null;
			dateField = 	 null;
			_attribute =	 null;
			_dateLabel =	 null;

			_attribute = 	 attribute;
			date = 			 inDate;
			_oldDate = 	 	 inDate;
			_dateLabel = 	 dateLabel;
			setLayout(new AutoSizingGridLayout(1, 2, 5, 5));

			JPanel datePanel = new JPanel();
			// Three rows: the field label, the field with its calendar button, and the example
			// text.
			datePanel.setLayout	(new AutoSizingGridLayout	( 3, 1, 5 , 5 ));
			datePanel.add(Mnemonics.createLabelFor(dateField, _dateLabel));

			JPanel recurringBeginDateFieldAndButton = new JPanel();
			recurringBeginDateFieldAndButton.setLayout(new AutoSizingGridLayout(1, 2, 5, 5));
			DateFormat dateFormat = DateFormatFactory.getDateFormat();
			// The field parses and formats with the shared application date format, so typed text
			// must match that format.
			dateField = new MyJFormattedTextField(pane, dateFormat);
			dateField.setColumns(10);
			dateField.setValue(date);

			// Listen for changes in the dateField text
			dateField.getDocument().addDocumentListener
			(
				new DocumentListener()
				{
					// Each listener copies the field's value, not its raw text, into date.
					public void changedUpdate(DocumentEvent de) { date = (Date)dateField.getValue();	}
					public void insertUpdate(DocumentEvent de) { date = (Date)dateField.getValue();	}
					public void removeUpdate(DocumentEvent de) { date = (Date)dateField.getValue();	}
				 }
			);

			Mnemonics.createLabelFor(dateField, dateLabel);

			final JButton calendarButton = new JButton(pane._app.getAppView().getIconMap()
													.getIcon(RB.getString("Common.DateSelector.icon.image")));
			calendarButton.setPreferredSize(new Dimension(25, 25));
			calendarButton.addActionListener
			(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						// The selector is given the button and the current date to start from.
						DateSelector dc = new DateSelector(pane._app, calendarButton, date);
						// A null from the selector leaves date and the field text as they
						// were.
						Date selected = dc.showDialog();

						if (selected != null) {
							date = selected;
							// Setting the field value keeps the shown text in step with the picked
							// date.
							dateField.setValue(selected);
						}
					}
				}
			);
			recurringBeginDateFieldAndButton.add(dateField);
			recurringBeginDateFieldAndButton.add(calendarButton);
			datePanel.add(recurringBeginDateFieldAndButton);

			// Today's date, in the same format as the field, is filled into the first argument of
			// the bundle pattern.
			String dateString = DateFormatFactory.getDateFormat().format(new Date());
			String[] args = {dateString};
			JLabel egLabel = new JLabel(MessageFormat.format(RB.getString("DatePanel.EG.txt"), args));

			try {
				// The colour comes from the bundle. A value that Color.decode cannot parse leaves
				// the label's default colour.
				egLabel.setForeground(Color.decode(RB.getString("DatePanel.EG.Color.txt")));
			}
			catch (NumberFormatException nfe) {	/* just ignore */ }

			datePanel.add(egLabel);

			add(datePanel);
		}
	}


	/**
	 * A formatted field that turns an emptied field into a null value.
	 */
	static class MyJFormattedTextField extends JFormattedTextField {
		private final OutageExceptionPropertiesPane pane;

		public MyJFormattedTextField (OutageExceptionPropertiesPane pane, Format format) {
			super(format);
			this.pane = pane;
		}

		// clear the value when the field loses its text
		protected void processFocusEvent(FocusEvent e) {
			// The text is read before the superclass handles the event, because on focus loss the
			// default commit-or-revert behaviour can restore the old text when an empty string
			// does not parse. Clearing the value afterwards lets isContentsValid see the date as
			// missing.
			String text = getText();
			super.processFocusEvent(e);
			if ((text == null || text.length() == 0)) {
				if (getValue() != null)
					this.setValue(null);
			}
		}
	}

}
