/*
 * Shows a dialog for editing an attachment entity's name, URL or file path, report-include flag
 * and begin and end dates. The constructor copies the entity's attributes into "old" snapshot
 * fields and matching working fields, and the widgets built by getURLPropertiesPanel keep the
 * working fields in step through document, item and action listeners. When OK is pressed, onClose
 * validates with isContentsValid and sets the "_changed" flag by comparing working fields with the
 * snapshot. It then writes the attributes back and, unless a delayed save was requested, saves the
 * entity at once through a URL ESBO.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.DateFormatFactory;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.util.DateSelector;
import com.ralnoro.solutions.itms.slm.app.visuals.util.LimitedStyledDocument;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.URLESBO;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.DateFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class URLPropertiesPane extends Dialog {
    /**
     * Name length cap, enforced by the name field's LimitedStyledDocument and also used as that
     * field's column count.
     */
    static final int MAX_CHARACTERS_FOR_NAME = 40;

    /**
     * URL length cap, enforced by the URL area's LimitedStyledDocument.
     */
    static final int MAX_CHARACTERS_FOR_URL = 400;

    /**
     * Height and width of both calendar buttons, combined into one Dimension in
     * getURLPropertiesPanel.
     */
    protected static final int DATE_HEIGHT = 25; // pixels

    protected static final int DATE_WIDTH = 25; // pixels

    private App _app = null;

    /**
     * Read in the constructor and written back in onClose; it is the only entity this dialog
     * changes.
     */
    private Entity _en = null; // modify this entity

    private SLMIconMap _iMap = null;

    /**
     * When true, onClose only sets the attributes and does not call forceSave, so the caller is
     * expected to persist the entity.
     */
    private boolean _delayedSave = false;

    /**
     * Refers to the dialog itself, so the inner browseListener, where "this" is the listener, can
     * use the dialog as the file chooser's parent.
     */
    private URLPropertiesPane _dialog = null;

    private JScrollPane _scrollpane = null;

    private JRadioButton _openEnded = null;

    private JRadioButton _endBy = null;

    private JTextField _nameField = null;

    private JTextArea _URLField = null;

    private JCheckBox _includeCb = null;

    private MyJFormattedTextField _startDateField = null;

    private MyJFormattedTextField _endDateField = null;

    /**
     * Snapshot of the entity at construction; contentsChanged compares the working fields against
     * these to set "_changed".
     */
    private String _oldName = null;

    private String _oldURL = null;

    private String _oldReportInclude = null;

    private Date _oldStartDate = null;

    private Date _oldEndDate = null;

    /**
     * Working copies, kept current by the widget listeners and written to the entity in onClose.
     */
    private String _name = null;

    private String _URL = null;

    private String _reportInclude = null;

    private Date _startDate = null;

    private Date _endDate = null;

    public URLPropertiesPane(App myApp, Frame parentFrame, Entity myEntity,
            boolean delayedSave) {
        super(parentFrame, "title", true, 11, 4);

        _dialog = this;
        _app = myApp;
        _en = myEntity;
        _delayedSave = delayedSave;

        setTitle(RB.getString("Attachment.title.txt"));
        setHelpTopic("attachment_props");
        setCloseOnESC(true);

        // Assumes the app view's icon map is an SLMIconMap; the cast fails with ClassCastException
        // otherwise.
        _iMap = (SLMIconMap) _app.getAppView().getIconMap();

        // Text attributes are trimmed once and used for both snapshot and working copy, so an
        // untouched field compares equal in contentsChanged.
        _oldName = _en.getAttribute("NAME").toString().trim();
        _oldURL = _en.getAttribute("URL").toString().trim();
        _oldReportInclude = _en.getAttribute("REPORTINCLUDE").toString().trim();
        // Dates are cast directly; a null end date later makes the open-ended radio button the
        // initial choice.
        _oldStartDate = (Date) _en.getAttribute("BEGINDATE");
        _oldEndDate = (Date) _en.getAttribute("ENDDATE");

        // Working copies start equal to the snapshot, so contentsChanged is false until the user
        // edits something.
        _name = _oldName;
        _URL = _oldURL;
        _reportInclude = _oldReportInclude;
        _startDate = _oldStartDate;
        _endDate = _oldEndDate;

        JPanel contents = new JPanel();
        contents.setLayout(new BoxLayout(contents, BoxLayout.Y_AXIS));

        // getURLPropertiesPanel reads the working fields to fill the widgets, so they must be
        // assigned before this call.
        contents.add(getURLPropertiesPanel());

        getContentPane().add(contents);
    }

    public App getApp() {
        return _app;
    }

    public Entity getSelectedObject() {
        return _en;
    }

    public String getName() {
        return _name;
    }

    public String getURL() {
        return _URL;
    }

    public String getReportInclude() {
        return _reportInclude;
    }

    public Date getStartDate() {
        return _startDate;
    }

    public Date getEndDate() {
        return _endDate;
    }

    public String getTabTitle(String resourceKey) {
        return RB.getString(resourceKey);
    }

    /**
     * Builds four sections (name, URL with browse button, report checkbox, start and end dates)
     * and wires each widget to its working field.
     */
    private JPanel getURLPropertiesPanel() {
        JPanel URLPropertiesPanel = new JPanel();
        URLPropertiesPanel.setLayout(new BoxLayout(URLPropertiesPanel,
                BoxLayout.Y_AXIS));

        /* name */
        JPanel namePanel = new JPanel();
        namePanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        namePanel.setLayout(new AutoSizingGridLayout(2, 1, 5, 5));
        namePanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        String nametxt = RB.getString("Attachment.name.label.txt");
        LimitedStyledDocument lsdname = new LimitedStyledDocument(
                MAX_CHARACTERS_FOR_NAME);
        // The limited document is passed as the model, so the 40-character cap holds for typed and
        // pasted text alike.
        _nameField = new JTextField(lsdname, _name, MAX_CHARACTERS_FOR_NAME);
        JLabel nameL = Mnemonics.createLabelFor(_nameField, nametxt);
        // Every insert or removal refreshes _name, so getName and onClose always see the live text
        // without needing a commit step.
        _nameField.getDocument().addDocumentListener(new DocumentListener() {
            public void changedUpdate(DocumentEvent de) {
                _name = _nameField.getText();
            }

            public void insertUpdate(DocumentEvent de) {
                _name = _nameField.getText();
            }

            public void removeUpdate(DocumentEvent de) {
                _name = _nameField.getText();
            }
        });

        namePanel.add(nameL);
        namePanel.add(_nameField);

        /* URL */
        JPanel URLPanel = new JPanel();
        // Two-by-two grid filled in order: label, empty filler, scroll pane, browse button; the
        // filler keeps the button level with the text area.
        URLPanel.setLayout(new AutoSizingGridLayout(2, 2, 5, 5));
        URLPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        URLPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        String URLlbl = RB.getString("Attachment.URL.label.txt");
        LimitedStyledDocument lsdURL = new LimitedStyledDocument(
                MAX_CHARACTERS_FOR_URL);
        // Four rows by sixty columns; wrapping at character boundaries (word wrap off) lets a long
        // URL with no spaces still wrap.
        _URLField = new JTextArea(lsdURL, _URL, 4, 60);
        _URLField.setLineWrap(true);
        _URLField.setWrapStyleWord(false);
        JLabel urlL = Mnemonics.createLabelFor(_URLField, URLlbl);
        urlL.setAlignmentX(Component.LEFT_ALIGNMENT);
        // Reuses the name field's font so both inputs look alike.
        _URLField.setFont(_nameField.getFont());
        _URLField.getDocument().addDocumentListener(new DocumentListener() {
            public void changedUpdate(DocumentEvent de) {
                _URL = _URLField.getText();
            }

            public void insertUpdate(DocumentEvent de) {
                _URL = _URLField.getText();
            }

            public void removeUpdate(DocumentEvent de) {
                _URL = _URLField.getText();
            }
        });

        _scrollpane = new JScrollPane(_URLField);
        _scrollpane.setAlignmentX(Component.LEFT_ALIGNMENT);
        _scrollpane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);


        String item = RB.getString("Attachment.browseButton.label.txt");
        JButton browse = Mnemonics.createMnemonicButtonLabel(new JButton(),
                item);
        browse.setToolTipText(RB.getStringResource("Tooltip.Attachment.browseButton.txt"));
        // browseListener puts a file path in _URLField with setText, which fires the document
        // listener below and so also updates _URL.
        browse.addActionListener(new browseListener());

        URLPanel.add(urlL);
        JPanel dummy = new JPanel();
        URLPanel.add(dummy);
        URLPanel.add(_scrollpane);
        URLPanel.add(browse);

        /* check box */
        JPanel cbPanel = new JPanel();
        cbPanel.setLayout(new AutoSizingGridLayout(1, 2, 5, 5));
        cbPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        cbPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        _includeCb = new JCheckBox();

        // Only an exact "Y" checks the box; "N" or any other stored value leaves it unchecked.
        if (_reportInclude.equals("Y"))
            _includeCb.setSelected(true);
        else
            _includeCb.setSelected(false);

        String cbtext = RB.getString("Attachment.includeCheckBox.label.txt");
        JLabel includeCbL = Mnemonics.createLabelFor(_includeCb, cbtext);

        // Toggling always stores "Y" or "N", whatever value the entity held before.
        _includeCb.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED)
                    _reportInclude = "Y";
                else
                    _reportInclude = "N";
            }
        });

        cbPanel.add(_includeCb);
        cbPanel.add(includeCbL);

        /* attachment dates */
        JPanel datePanel = new JPanel();
        datePanel.setLayout(new AutoSizingGridLayout(1, 3, 30, 5));
        datePanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        Border outsideBorder = BorderFactory.createTitledBorder(BorderFactory
                .createEtchedBorder(), RB
                .getString("Attachment.datePanel.label.txt"));
        Border insideBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);
        datePanel.setBorder(new CompoundBorder(outsideBorder, insideBorder));

        ImageIcon dateIcon = (ImageIcon) _iMap
                .getIcon("DateSelector.button.icon.image");
        Dimension dimButton = new Dimension(DATE_WIDTH, DATE_HEIGHT);

        /* start date */
        JPanel startDatePanel = new JPanel();
        startDatePanel.setLayout(new AutoSizingGridLayout(3, 1, 5, 5));

        JPanel startDateFieldAndButton = new JPanel();
        startDateFieldAndButton.setLayout(new AutoSizingGridLayout(1, 2, 5, 5));

        // One shared format parses both date fields; the example label below formats with a fresh
        // instance from the same factory.
        DateFormat dateFormat = DateFormatFactory.getDateFormat();
        _startDateField = new MyJFormattedTextField(this, dateFormat);
        _startDateField.setColumns(10);
        // A null start date leaves the field empty.
        _startDateField.setValue(_startDate);
        // Reads the field's committed value, not its raw text, so text still being typed leaves
        // _startDate at the last committed date.
        _startDateField.getDocument().addDocumentListener(
                new DocumentListener() {
                    public void changedUpdate(DocumentEvent de) {
                        _startDate = (Date) _startDateField.getValue();
                    }

                    public void insertUpdate(DocumentEvent de) {
                        _startDate = (Date) _startDateField.getValue();
                    }

                    public void removeUpdate(DocumentEvent de) {
                        _startDate = (Date) _startDateField.getValue();
                    }
                });

        JLabel startDateLabel = Mnemonics.createLabelFor(_startDateField, RB
                .getString("Attachment.annotate.start.txt"));
        startDateFieldAndButton.add(_startDateField);

        final JButton calendarButtonStartDate = new JButton(dateIcon);
        calendarButtonStartDate.setPreferredSize(dimButton);
        calendarButtonStartDate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Passes the button and the current start date, which may be null, to the
                // selector.
                DateSelector dc = new DateSelector(_app,
                        calendarButtonStartDate, _startDate);
                // Cancelling the selector may return null, in which case _startDate and the field
                // keep their old values.
                Date picked = dc.showDialog();

                if (picked != null) {
                    _startDate = picked;
                    // Updating the field keeps its text in step with the date chosen in the
                    // selector.
                    _startDateField.setValue(_startDate);
                }
            }
        });

        startDateFieldAndButton.add(calendarButtonStartDate);

        // Today's date, in the same format, replaces the {0} placeholder of the resource pattern
        // to show an example entry.
        String dateString = DateFormatFactory.getDateFormat().format(
                new Date());
        String[] args = {dateString};
        JLabel egLabel = new JLabel(MessageFormat.format(RB
                .getString("Attachment.annotate.start.example.txt"), args));

        // Color.decode throws NumberFormatException for a malformed color string; the label then
        // keeps its default color.
        try {
            egLabel.setForeground(Color.decode(RB
                    .getString("Attachment.annotate.example.color.txt")));
        } catch (NumberFormatException nfe) {
        }

        startDatePanel.add(startDateLabel);
        startDatePanel.add(startDateFieldAndButton);
        startDatePanel.add(egLabel);

        /* end date */
        JPanel endDatePanel = new JPanel();
        endDatePanel.setLayout(new AutoSizingGridLayout(3, 1, 5, 5));

        String openEnded = RB.getString("Attachment.annotate.end.radio1.txt");
        String endBy = RB.getString("Attachment.annotate.end.radio2.txt");
        _openEnded = Mnemonics.createMnemonicRadioButtonLabel(
                new JRadioButton(), openEnded);
        _endBy = Mnemonics.createMnemonicRadioButtonLabel(new JRadioButton(),
                endBy);

        // The group makes the two radio buttons mutually exclusive, so selecting one deselects the
        // other.
        ButtonGroup bGroup = new ButtonGroup();
        bGroup.add(_openEnded);
        bGroup.add(_endBy);

        // No item listener is attached yet, so this selection fires nothing; the block further
        // down sets the real initial state.
        _openEnded.setSelected(true);

        // The end-date label's mnemonic moves focus to the open-ended button.
        JLabel endDateLabel = Mnemonics.createLabelFor(_openEnded, RB
                .getString("Attachment.annotate.end.txt"));

        endDatePanel.add(endDateLabel);
        endDatePanel.add(_openEnded);

        JPanel endDateRadioAndField = new JPanel();
        endDateRadioAndField.setLayout(new AutoSizingGridLayout(1, 3, 5, 5));

        endDateRadioAndField.add(_endBy);
        _endDateField = new MyJFormattedTextField(this, dateFormat);
        _endDateField.setColumns(10);
        _endDateField.setValue(_endDate);
        _endDateField.getDocument().addDocumentListener(
                new DocumentListener() {
                    public void changedUpdate(DocumentEvent de) {
                        _endDate = (Date) _endDateField.getValue();
                    }

                    public void insertUpdate(DocumentEvent de) {
                        _endDate = (Date) _endDateField.getValue();
                    }

                    public void removeUpdate(DocumentEvent de) {
                        _endDate = (Date) _endDateField.getValue();
                    }
                });

        endDateRadioAndField.add(_endDateField);

        final JButton calendarButtonEndDate = new JButton(dateIcon);
        calendarButtonEndDate.setPreferredSize(dimButton);
        calendarButtonEndDate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                DateSelector dc = new DateSelector(_app, calendarButtonEndDate,
                        _endDate);
                Date picked = dc.showDialog();

                if (picked != null) {
                    _endDate = picked;
                    _endDateField.setValue(_endDate);
                }
            }
        });

        // Selecting open-ended clears _endDate and disables the end controls; selecting end-by
        // deselects open-ended, reaches the else branch and restores _endDate from the field's
        // committed value, so a date entered earlier returns.
        _openEnded.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    _endDate = null;
                    _endDateField.setEnabled(false);
                    calendarButtonEndDate.setEnabled(false);
                } else {
                    _endDate = (Date) _endDateField.getValue();
                    _endDateField.setEnabled(true);
                    calendarButtonEndDate.setEnabled(true);
                }
            }
        });

        // Open-ended is already selected from above, so selecting it again fires no event and the
        // controls are disabled directly; in the else branch, selecting end-by does fire the
        // listener, which re-reads the same date set into the field.
        if (_endDate == null) {
            _openEnded.setSelected(true);
            _endDateField.setEnabled(false);
            calendarButtonEndDate.setEnabled(false);
        } else {
            _endDateField.setEnabled(true);
            calendarButtonEndDate.setEnabled(true);
            _endBy.setSelected(true);
        }

        endDateRadioAndField.add(calendarButtonEndDate);

        endDatePanel.add(endDateRadioAndField);

        datePanel.add(startDatePanel);
        datePanel.add(endDatePanel);

        /* final assemble */
        URLPropertiesPanel.add(namePanel);
        URLPropertiesPanel.add(URLPanel);
        URLPropertiesPanel.add(cbPanel);
        URLPropertiesPanel.add(datePanel);
        // Twenty pixels of vertical space before the separator at the bottom of the panel.
        URLPropertiesPanel.add(Box.createRigidArea(new Dimension(0, 20)));
        URLPropertiesPanel.add(new JSeparator());

        return URLPropertiesPanel;
    }

    // Clears the value when the field's text has been emptied, so an
    // emptied field does not keep its previous date.
    static class MyJFormattedTextField extends JFormattedTextField {
        private final URLPropertiesPane owner;

        /**
         * The owner argument is kept in a final field; the format becomes the field's formatter.
         */
        public MyJFormattedTextField(URLPropertiesPane owner, Format format) {
            super(format);
            this.owner = owner;
        }

        protected void processFocusEvent(FocusEvent e) {
            // The text is read before the superclass handles focus, because on focus loss the
            // default commit-or-revert behaviour can restore the old date's text when the field is
            // empty. Example: the field shows a date, the user deletes it and tabs away; the
            // revert brings the date back, but the captured empty text triggers setValue(null),
            // and the document listener then stores null.
            String text = getText();

            super.processFocusEvent(e);

            if ((text == null || text.length() == 0) && getValue() != null) {
                setValue(null);
            }
        }
    }

    /*
     * Validation methods
     */
    /** ensure user has entered a URL and that the dates are valid */
    public boolean isContentsValid() {
        // _URL cannot be null here because it comes from toString or getText; a blank or
        // whitespace-only URL is rejected.
        if (_URL.trim().length() == 0) {
            MessageDialog.showInfoDialog(_app, this, RB
                    .getString("Attachment.noURL.Message.txt"), RB
                    .getString("Attachment.noURL.Title.txt"));
            return false;
        }
        // Uses the checkbox state rather than _reportInclude; a report entry needs a start date.
        if (_includeCb.isSelected() == true && _startDate == null) {
            MessageDialog.showInfoDialog(_app, null, RB
                    .getString("Attachment.StartDateRequired.Message.txt"), RB
                    .getString("Attachment.StartDateRequired.Title.txt"));
            return false;
        }
        // Date checks run only for end-by; open-ended skips them. A missing start date with an end
        // date reuses the begin-before-end message.
        if (_endBy.isSelected() == true) {
            if (_endDate == null) {
                MessageDialog.showInfoDialog(_app, null, RB
                        .getString("Attachment.EndDateRequired.Message.txt"),
                        RB.getString("Attachment.EndDateRequired.Title.txt"));
                return false;
            }
            if (_startDate == null) {
                MessageDialog.showInfoDialog(_app, null, RB
                        .getString("Attachment.BeginDatePrecedesEndDate.Message.txt"),
                        RB
                                .getString("Attachment.BeginDatePrecedesEndDate.Title.txt"));
                return false;
            }
            // Dates are compared by day through setCalendar. Example: start 10 March 15:00 and end
            // 10 March 09:00 both become 10 March midnight, after() is false, and validation
            // passes.
            GregorianCalendar startCalendar = setCalendar(_startDate);
            GregorianCalendar endCalendar = setCalendar(_endDate);
            if (startCalendar.after(endCalendar)) {
                MessageDialog.showInfoDialog(_app, null, RB
                        .getString("Attachment.BeginDatePrecedesEndDate.Message.txt"),
                        RB
                                .getString("Attachment.BeginDatePrecedesEndDate.Title.txt"));
                return false;
            }
        }

        return true;
    }

    /**
     * Clears every time-of-day field; when the calendar next computes its time, those fields take
     * default values, giving midnight of the same date. Clearing the zone and DST offsets makes it
     * use the default time zone's offsets.
     */
    private GregorianCalendar setCalendar(Date d) {
        GregorianCalendar cal = new GregorianCalendar();

        cal.setTime(d);
        cal.clear(Calendar.HOUR);
        cal.clear(Calendar.HOUR_OF_DAY);
        cal.clear(Calendar.MINUTE);
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MILLISECOND);
        cal.clear(Calendar.AM_PM);

        cal.clear(Calendar.ZONE_OFFSET);
        cal.clear(Calendar.DST_OFFSET);

        return cal;
    }

    /**
     * True if any working value differs from its snapshot. onClose has already nulled _endDate for
     * open-ended, so switching from end-by to open-ended counts as a change.
     */
    private boolean contentsChanged() {
        if (equalsText(_oldName, _name) && equalsText(_oldURL, _URL)
                && equalsText(_oldReportInclude, _reportInclude)
                && equalsDate(_oldStartDate, _startDate)
                && equalsDate(_oldEndDate, _endDate)) return false;
        return true;
    }

    /**
     * Null-safe equality: two nulls are equal, null and non-null are not. Comparison is exact, so
     * "abc" and "abc " differ.
     */
    private boolean equalsText(String text1, String text2) {
        if (text1 == null) {
            if (text2 == null) return true;
            return false;
        }
        return text1.equals(text2);
    }

    /**
     * Date.equals compares exact millisecond instants, so unlike the validation here a change of
     * time within one day counts as a change.
     */
    private boolean equalsDate(Date date1, Date date2) {
        if (date1 == null) {
            if (date2 == null) return true;
            return false;
        }
        return date1.equals(date2);
    }

    /**
     * User has clicked the OK button so the URL field must contain a URL and
     * the to and from dates must be valid.
     */
    public void onClose() {
        // Failed validation returns without calling super.onClose, so the dialog stays open for
        // the user to correct the input.
        if (!wasCancelled()) { // OK
            if (!isContentsValid()) return;

            try {
                // Drops any date left in the disabled end field when open-ended is chosen.
                if (_openEnded.isSelected()) _endDate = null;

                // The flag is computed from the snapshot fields, not from the entity, so writing
                // the attributes afterwards does not affect it.
                if (contentsChanged())
                    _en.setAttribute("_changed", "Y");
                else
                    _en.setAttribute("_changed", "N");
                _en.setAttribute("NAME", _name);
                _en.setAttribute("URL", _URL);
                _en.setAttribute("REPORTINCLUDE", _reportInclude);
                _en.setAttribute("BEGINDATE", _startDate);
                _en.setAttribute("ENDDATE", _endDate);
            } catch (AttributeSetException e) {
                LogHandler.log(LogHandler.ERROR, "", e);
            }

            // Saves at once through the ESBO created for "URL" on the app's connection. On failure
            // the error is logged and shown, and the method returns with the dialog open; the
            // entity keeps the attributes already set.
            if (!_delayedSave) {
                try {
                    URLESBO esbo = (URLESBO) ITMSESBO.factory("URL", _app
                            .getEnvironment().getConnection());
                    esbo.forceSave(_en);
                } catch (SLMMidTierException e) {
                    LogHandler.log(LogHandler.ERROR, "", e);
                    MessageDialog.showInfoDialog(_app, this, e.toString(), getTitle());
                    return;
                }
            }
        }
        // Reached after a cancel, or after OK once the save succeeded or was delayed.
        super.onClose();
    }

    /**
     * Shows the help topic set in the constructor, with this dialog as parent.
     */
    public void onHelp() {
        String ht = getHelpTopic();
        Util.displayHelp(_app, this, ht);
    }

    /**
     * Fills the URL area with the canonical path of the chosen file; a cancelled chooser leaves it
     * unchanged, and any exception, such as an IOException from getCanonicalPath, is logged with
     * the field unchanged.
     */
    class browseListener implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            try {
                JFileChooser fc = new JFileChooser();
                int returnVal = fc.showOpenDialog(_dialog);

                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    File file = fc.getSelectedFile();
                    _URLField.setText(file.getCanonicalPath());
                }
            } catch (Exception e) {
                LogHandler.log(LogHandler.ERROR, "", e);
            }
        }
    }
}
