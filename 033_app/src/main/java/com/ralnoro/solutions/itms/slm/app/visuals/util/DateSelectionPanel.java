package com.ralnoro.solutions.itms.slm.app.visuals.util;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.DateFormatFactory;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.SLMIconMap;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.text.DateFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.util.Date;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Shows a label, a date field with a calendar button, and an optional example line. Tracks the
 * entered date against the last saved one.
 */
public class DateSelectionPanel extends JPanel {

	/* Give a date selection panel with example text. */
	private App _app = null;
	private Entity _en = null;
	private String _labelText = null;
	private String _exText = null;
	private Date _date = null;
	private Date _oldDate = null;
	private String _attr = null;
	private InternalFormattedTextField _dateField = null;
	private boolean _changed = false;

	private static final int MAX_CHARACTERS_FOR_DATE = 40;
	/**
	 * Both values are 23, so the calendar button is square.
	 */
	private static final int DATE_HEIGHT = 23;
	private static final int DATE_WIDTH = 23;

  /**
   *  Defaults the example text to null.
   * <code>labelText</code> is the text you want to
   * display as the label for the panel. There is no
   * example text displayed.
   * @param app - The App that is hosting this panel.
   * @param en - the Entity This panel works with.
   * @param attribute - The Entity's attribute that this panel works with.
   * @param labelText - The text for the panel's label.
   */
	public DateSelectionPanel(App app, Entity en, String attribute, String labelText) {
		this(app, en, attribute, labelText, null);
	}

  /**
   * <code>labelText</code> is the text you want to
   * display as the label for the panel. <code>exampleText</code>
   * is the text you want to
   * display as the example text.
   * @param app - The App that is hosting this panel.
   * @param en - the Entity This panel works with.
   * @param attribute - The Entity's attribute that this panel works with.
   * @param labelText - The text for the panel's label.
   * @param exampleText - The text that will be shown when
   * showing data in the panel.
   */
	public DateSelectionPanel(App app, Entity en, String attribute, String labelText, String exampleText) {
		super();
		_app = app;
		_en = en;
		_labelText = labelText;
		_exText = exampleText;
		_attr = attribute;
		createGUI();
	}

	private void createGUI() {
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

    // This must run first. getLabel creates _dateField and loads the entity's date, and
    // getCalendarPanel then adds that field.
    JLabel dateLabel = getLabel(_labelText);
    dateLabel.setAlignmentX(JLabel.LEFT_ALIGNMENT);
    add(dateLabel);

    this.add(Box.createRigidArea(new Dimension(0,5)));

    JPanel calendarPanel = getCalendarPanel();
    calendarPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
    add(calendarPanel);

    if (_exText != null) {
    	this.add(Box.createRigidArea(new Dimension(0,5)));

    	JLabel expLabel = getExampleLabel(_exText);
    	expLabel.setAlignmentX(JLabel.LEFT_ALIGNMENT);
    	add(expLabel);
   	}
	}


	private JLabel getLabel(String text) {
		// Building the label also builds the date field, because the mnemonic label needs its
		// target.
		JLabel startLabel = Mnemonics.createLabelFor(this.getDateField(),text);
		return startLabel;
	}


private JPanel getCalendarPanel() {
		JPanel calPanel = new JPanel(false);
		calPanel.setLayout(new AutoSizingGridLayout(1, 2, 5, 5));

    SLMIconMap iMap = (SLMIconMap)_app.getAppView().getIconMap();
    ImageIcon dateIcon = (ImageIcon)iMap.getIcon("DateSelector.button.icon.image");

    final JButton calendarButton = new JButton(dateIcon);
    calendarButton.setPreferredSize(new Dimension(DATE_HEIGHT,DATE_WIDTH));
    calendarButton.addActionListener(new ActionListener() {
    	public void actionPerformed(ActionEvent e) {
    		// The dialog opens on the current date. The field is only updated when a date comes
    		// back.
    		DateSelector dc = new DateSelector(_app, calendarButton, _date);
    		Date selected = dc.showDialog();
    		if (selected != null) {
    			_date = selected;
    			_dateField.setValue(_date);
    		}
    	}
    });

    calPanel.add(_dateField);
    calPanel.add(calendarButton);

    return calPanel;
	}

	private InternalFormattedTextField getDateField() {
		DateFormat dateFmt = DateFormatFactory.getDateFormat();
		_dateField = new InternalFormattedTextField(this, dateFmt);
		// The attribute must hold a Date or null. The loaded value also becomes the saved baseline
		// for contentsChanged.
		_date = (Date)_en.getAttribute(_attr);
		_oldDate = _date;

		_dateField.setColumns(10);
		_dateField.setValue(_date);

		// _date follows the field's committed value, not the raw text. Text typed but not yet
		// committed leaves _date unchanged.
		_dateField.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent de) {
				_date = (Date)_dateField.getValue();
			}
			public void insertUpdate(DocumentEvent de) {
				_date = (Date)_dateField.getValue();
			}
			public void removeUpdate(DocumentEvent de) {
				_date = (Date)_dateField.getValue();
			}
		});

		return _dateField;
	}

	private JLabel getExampleLabel(String text) {
		// The example uses today's date, formatted the same way as the field, as argument {0} of
		// the resource text.
		String dateString = DateFormatFactory.getDateFormat().format(new Date());
		String[] args = {dateString};	//Used with MessageFormat
		JLabel example = new JLabel(MessageFormat.format(RB.getString("Contract.StartDate.example.txt"),args));


		// We do a try here because if the property is malformed, we don't want to
		// crash the entire application.  It will just not be the color that
		// the properties file wanted it to be.
		try {
			// Accepts values such as "#808080" or "0x808080". A malformed value keeps the default
			// color.
			example.setForeground(Color.decode(RB.getString("Contract.StartDate.example.color.txt")));
		}
		catch (NumberFormatException nfe) {
		}

		return example;
	}

	/**
	 * This only stores the text. The label built at construction keeps its text.
	 */
	public void setLabelText(String text) {
		_labelText = text;
	}

	public void setExampleText(String text) {
		_exText = text;
	}

	public String getLabelText() {
		return _labelText;
	}

	public String getExampleText() {
		return _exText;
	}

	public Date getDate() {
		return _date;
	}

	/**
	 * Writes the current date, which may be null, to the named attribute. A failure is logged and
	 * not rethrown. The changed state stays as it is until save() is called.
	 */
	public void saveAttributes(String attribute) {
		try {
			_en.setAttribute(attribute, _date);
		} catch (AttributeSetException e) {
			LogHandler.log(LogHandler.ERROR, "", e);
		}
	}

/**
 * Marks the current date as saved, clearing the changed state.
 */
  public void save() {
    // The current date becomes the new baseline.
    _oldDate = this.getDate();
    _changed = false;
  }

/**
 * Compares currently entered values with those that are saved.
 * Any difference sets <code>_changed</code> to true
 * @return boolean
 */
  public boolean contentsChanged() {

    // Null-safe comparison: both null means unchanged, only one null means changed, otherwise
    // equals decides.
    if (_date == null) {
      if (_oldDate != null) _changed = true;
      else _changed = false;
    }
    else {
      if (_oldDate == null) _changed = true;
      else if (_date.equals(_oldDate)) _changed = false;
      else _changed = true;
    }
    return _changed;
  }

  /**
   * Text field for converting strings to dates. If the erroneous string is
   * removed a <code>null</code> value is set on the value.
   */
  static class InternalFormattedTextField extends JFormattedTextField {

    /**
     * Constructor
     */
    public InternalFormattedTextField(final DateSelectionPanel owner, Format format) {
      super(format);
    }

    /**
     * Processes the focus event and clears the value if the
     * text has been emptied.
     */
    protected void processFocusEvent(FocusEvent e) {
      // The text is read before super handles the event, because losing focus commits or reverts
      // the text. Without this, an emptied field would revert to the old date instead of becoming
      // null.
      String text = getText();
      super.processFocusEvent(e);
      if (text == null || text.length() == 0)
        if (this.getValue() != null) setValue(null);
    }
  }

}
