package com.ralnoro.solutions.itms.slm.app.visuals.range;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.util.LimitedStyledDocument;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.RangeESBO;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.Frame;
import java.awt.LayoutManager;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
* Dialog for editing the properties of a range.
**/
public class RangePropertiesPane extends Dialog {
    private App _app = null;

    /**
    * The HPA RangeESBO.
    **/
    private Entity _obj = null;
    /**
    * If false, the object is saved when the dialog closes.
    **/
    private boolean _delayedSave = false;

    /**
    * True if the dialog is for a new range, false if it's for an existing one.
    **/
    private boolean _isNew = false;

    /**
    * The text field for editing the lower limit of the range.
    **/
    private JTextField _lower = null;

    /**
    * The check box for selecting inclusivity in the lower limit of the range.
    **/
    private JCheckBox _lowerInclusive = null;

    /**
    * The HPA operator for the lower limit, including inclusivity.
    **/
    private String _lowOp = null;

    /**
    * The text field for editing the upper limit of the range.
    **/
    private JTextField _upper = null;

    /**
    * The check box for selecting inclusivity in the upper limit of the range.
    **/
    private JCheckBox _upperInclusive = null;

    /**
    * The HPA operator for the upper limit, including inclusivity.
    **/
    private String _upperOp = null;

    /**
    * The read-only text field for previewing the range as a string.
    **/
    private JTextField _preview = null;

    /**
    * This displays the user-selected color.
    **/
    private JTextField _color = null;
    /**
    * This is the combo box of available colors.
    **/
    private ColorComboBox _colorCb = null;
    /**
    * This is the hex value for the color we will save in the entity.
    **/
    private String _hex = null;

    private RangePropertiesPane _dialog = null;
    /**
    * The text field for editing the descriptor.
    **/
    private JTextField _descriptor = null;

    /**
    * The text field for editing the score.
    **/
    private JTextField _score = null;

    /**
    * Characters that are allowed in the numeric text fields.
    **/
    static final String ACCEPTABLE_CHARS = "0123456789-+.";

    /**
    * Constructs the common part of the range pane.
    * @param myApp The HPA App.
    * @param myObj The object being edited.
    **/
    public RangePropertiesPane(App myApp, Entity myObj) {
        this(myApp, myObj, false, false);
    }
    /**
    * Constructs the common part of the range pane.
    * @param myApp The HPA App.
    * @param myObj The object being edited.
    * @param isNew Specifies whether the object is new.
    * @param delayedSave If false, the object is saved immediately when the
    * dialog is closed.
    **/
    public RangePropertiesPane(App myApp, Entity myObj, boolean isNew, boolean delayedSave) {
        super((Frame)(myApp.getAppHost().getAWTHost()),
                     "title", true, 11, 4);
        // The nested focus policy reaches the dialog buttons through this reference.
        _dialog = this;
        _isNew = isNew;
        _app = myApp;
        _obj = myObj;
        _delayedSave = delayedSave;
        setHelpTopic("range_dialog");
        if (_isNew) {
            setTitle(RB.getString("RangePropertiesPane.newRange.title.txt"));
        } else {
            setTitle(RB.getString("RangePropertiesPane.existingRange.title.txt"));
        }
        setCloseOnESC(true);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        
        int width = 0;
        // First check for preset range type
        boolean specialType = false;
        String lowValue = (String) _obj.getAttribute("LOW");
        String highValue = (String) _obj.getAttribute("HIGH");
        // The bitwise | evaluates all three comparisons, so every one runs; a LOW attribute of
        // "LOW", "HIGH" or "MISSING" in any case marks a preset range, and a null LOW would throw
        // here.
        specialType = (lowValue.compareToIgnoreCase("LOW") == 0)
                | (lowValue.compareToIgnoreCase("HIGH") == 0)
                | (lowValue.compareToIgnoreCase("MISSING") == 0);
        JPanel contents = new JPanel();
        contents.setLayout(new BoxLayout(contents, BoxLayout.Y_AXIS));
        // Preset ranges get no limit fields, so _lower, _upper and the inclusive check boxes stay
        // null; the focus policy, isContentsValid and onClose all rely on those nulls.
        if (specialType) {
            contents.add(getSpecialRangeLimitsPanel());;
        } else {
            contents.add(getRangeLimitsPanel());
        }
        contents.add(Box.createRigidArea(new Dimension (0, 10)));
        contents.add(getRangeSettingsPanel());
        getContentPane().add(contents);
        setLocation(300, 300);
        // The focus policy reads the buttons and fields built above, so it must be installed after
        // the content panels exist.
        setFocusTraversalPolicy(new RangePanelFocusTraversalPolicy(this));
    }

    /**
    * Returns the HPA App we are called from.
    **/
    public App getApp() { return _app; }

    /**
    * The RangeESBO that the form describes.
    **/
    public Entity getSelectedObject() {
        return _obj;
    }

    /**
    * Returns a String getting the tab title from resource bundle.
    **/
    public String getTabTitle(String key) {
        return RB.getString(key);
    }

    /**
    * Builds the juice panel used to set special ranges. These are the
    * hidden ranges for outliers and missing poll data.  The user can
    * only change the color, descriptor and score.
    **/
    private JPanel getSpecialRangeLimitsPanel() {
        JPanel p = new JPanel();
        p.setLayout(new AutoSizingGridLayout(0, 1, 5, 5));
        String intro = RB.getString("RangePropertiesPane.presetRange.txt");

        // Multi-line text used as label
        JTextArea introP = new JTextArea(intro, 4, 45);
        introP.setLineWrap(true);
        introP.setWrapStyleWord(true);
        introP.setEditable(false);
        JLabel dummy = new JLabel();
        introP.setFont(dummy.getFont());
        introP.setBackground(dummy.getBackground());

        p.add(introP);
        p.add(getSpecialRangeNote());
        Border outsideBorder = BorderFactory.createEtchedBorder();
        Border insideBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);
        p.setBorder(new CompoundBorder(outsideBorder, insideBorder));
        return p;
    }
    
    /**
    * Builds the panel containing the read-only range limits associated
    * with preset ranges.
    **/
    private JPanel getSpecialRangeNote() {
        JPanel p = new JPanel();
        LayoutManager lm = new AutoSizingGridLayout(0, 1, 5, 5);
        p.setLayout(lm);
        
        String label = RB.getString("RangePropertiesPane.specialRangeLabel.txt");
        p.add(new JLabel(label));
        // The resource key is built from the LOW value, e.g. "MISSING" gives "Range.MISSING.txt";
        // the value keeps its stored case.
        String key = new StringBuffer()
                .append("Range.").append(_obj.getAttribute("LOW"))
                .append(".txt")
                .toString();
        String display = RB.getString(key);
        JTextField special = new JTextField(display, 20);
        special.setEditable(false);
        p.add(special);
        return p;
    }
    
    /**
    * Builds the panel containing the juice used to set range limits.
    **/
    private JPanel getRangeLimitsPanel() {
        JPanel p = new JPanel();
        LayoutManager lm2 = new AutoSizingGridLayout(2, 1, 5, 5);
        p.setLayout(lm2);
        String intro = RB.getString("RangePropertiesPane.rangeLimits.txt");
        p.add(new JLabel(intro));

        JPanel p2 = new JPanel();
        p2.setLayout(new AutoSizingGridLayout(2, 1, 5, 5));
        JPanel limitPairPanel = getLimitPair();
        p2.add(limitPairPanel);
        p2.add(getPreviewPanel());
        p.add(p2);

        Border outsideBorder = BorderFactory.createEtchedBorder();
        Border insideBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);
        p.setBorder(new CompoundBorder(outsideBorder, insideBorder));
        return p;
    }

    /**
    * Constructs a panel with lower limit, separator, and upper limit.
    **/
    private JPanel getLimitPair() {
        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.X_AXIS));
        p.add(getLowerLimit());
        p.add(Box.createRigidArea(new Dimension(10, 0)));
        p.add(getSeparator());
        p.add(Box.createRigidArea(new Dimension(10, 0)));
        p.add(getUpperLimit());
        return p;
    }

    /**
    * Creates a panel containing the separator between lower and upper limits.
    **/
    private Box getSeparator() {
        Box p = new Box(BoxLayout.Y_AXIS);
        JLabel separator = new JLabel(RB.getString("RangePropertiesPane.LimitsSeparator.txt"));
        p.add(separator);
        p.add(Box.createRigidArea(new Dimension(0, 10)));
        return p;
    }

    private static final class RangePanelFocusTraversalPolicy extends FocusTraversalPolicy {
        private JButton _okButton;
        private JButton _cancelButton;
        private JButton _helpButton;
        
        private final RangePropertiesPane pane;
        
        private RangePanelFocusTraversalPolicy(RangePropertiesPane pane) {
            this.pane = pane;
            // Button ids 1, 2 and 8 are taken as OK, Cancel and Help; the focus cycle ends on
            // Help.
            _okButton = this.pane._dialog.getButton(1);
            _cancelButton = this.pane._dialog.getButton(2);
            _helpButton = this.pane._dialog.getButton(8);
        }
        
        /**
         * New ranges cycle through the limit fields first; existing ranges start at the color
         * combo box, since their limit fields may not exist. Any component not listed falls back
         * to the first field of the cycle.
         */
        public Component getComponentAfter(Container focusCycleRoot, Component aComponent) {
            if (pane._isNew) {
                if (aComponent.equals(pane._lower)) {
                    return pane._upper;
                } else if (aComponent.equals(pane._upper)) {
                    return pane._lowerInclusive;
                } else if (aComponent.equals(pane._lowerInclusive)) {
                    return pane._upperInclusive;
                } else if (aComponent.equals(pane._upperInclusive)) {
                    return pane._colorCb;
                } else if (aComponent.equals(pane._colorCb)) {
                    return pane._descriptor;
                } else if (aComponent.equals(pane._descriptor)) {
                    return pane._score;
                } else if (aComponent.equals(pane._score)) {
                    return _okButton;
                } else if (aComponent.equals(_okButton)) {
                    return _cancelButton;
                } else if (aComponent.equals(_cancelButton)) {
                    return _helpButton;
                } else if (aComponent.equals(_helpButton)) {
                    return pane._lower;
                } else {
                    return pane._lower;
                }
            } else {
                // This branch also covers preset ranges, whose limit fields are null.
                if (aComponent.equals(pane._colorCb)) {
                    return pane._descriptor;
                } else if (aComponent.equals(pane._descriptor)) {
                    return pane._score;
                } else if (aComponent.equals(pane._score)) {
                    return _okButton;
                } else if (aComponent.equals(_okButton)) {
                    return _cancelButton;
                } else if (aComponent.equals(_cancelButton)) {
                    return _helpButton;
                } else if (aComponent.equals(_helpButton)) {
                    return pane._colorCb;
                } else {
                    return pane._colorCb;
                }
            }
        }

        /**
         * Mirrors getComponentAfter so Shift+Tab walks the same cycle in reverse.
         */
        public Component getComponentBefore(Container focusCycleRoot, Component aComponent) {
            if (pane._isNew) {
                if (aComponent.equals(_helpButton)) {
                    return _cancelButton;
                } else if (aComponent.equals(_cancelButton)) {
                    return _okButton;
                } else if (aComponent.equals(_okButton)) {
                    return pane._score;
                } else if (aComponent.equals(pane._score)) {
                    return pane._descriptor;
                } else if (aComponent.equals(pane._descriptor)) {
                    return pane._colorCb;
                } else if (aComponent.equals(pane._colorCb)) {
                    return pane._upperInclusive;
                } else if (aComponent.equals(pane._upperInclusive)) {
                    return pane._lowerInclusive;
                } else if (aComponent.equals(pane._lowerInclusive)) {
                    return pane._upper;
                } else if (aComponent.equals(pane._upper)) {
                    return pane._lower;
                } else if (aComponent.equals(pane._lower)) {
                    return _helpButton;
                } else {
                    return pane._lower;
                }
            } else {
                if (aComponent.equals(_helpButton)) {
                    return _cancelButton;
                } else if (aComponent.equals(_cancelButton)) {
                    return _okButton;
                } else if (aComponent.equals(_okButton)) {
                    return pane._score;
                } else if (aComponent.equals(pane._score)) {
                    return pane._descriptor;
                } else if (aComponent.equals(pane._descriptor)) {
                    return pane._colorCb;
                } else if (aComponent.equals(pane._colorCb)) {
                    // Wraps back to Help, the last component, from the first one of an existing
                    // range's cycle.
                    return _helpButton;
                } else {
                    return pane._colorCb;
                }
            }
        }

        /**
         * Same starting component as getFirstComponent, so the dialog opens on the first field of
         * the cycle.
         */
        public Component getDefaultComponent(Container focusCycleRoot) {
            if (pane._isNew) {
                return pane._lower;
            } else {
                return pane._colorCb;
            }
        }

        public Component getFirstComponent(Container focusCycleRoot) {
            if (pane._isNew) {
                return pane._lower;
            } else {
                return pane._colorCb;
            }
        }

        public Component getLastComponent(Container focusCycleRoot) {
            return _helpButton;
        }
    }

    /**
    * Creates a panel containing the lower limit.
    **/
    private JPanel getLowerLimit() {
        JPanel p = new JPanel();
        LayoutManager lm2 = new AutoSizingGridLayout(0, 1, 5, 5);
        p.setLayout(lm2);
        String lowerLimit = RB.getString("RangePropertiesPane.lowerLimit.txt");
        String current = null;
        current = (String) getSelectedObject().getAttribute("LOW");
        int valLength = 18;

        LimitedStyledDocument lsd = new LimitedStyledDocument(
                valLength, ACCEPTABLE_CHARS, true);

        // Limits allow at most 18 characters taken from ACCEPTABLE_CHARS.
        _lower = new JTextField(lsd, current, valLength);
        _lower.setHorizontalAlignment(JTextField.RIGHT);

        // Refresh the preview whenever the lower and upper limit values change.
        _lower.getDocument().addDocumentListener(new DocumentListener () {
            public void changedUpdate(DocumentEvent event) {
                refreshPreview();
            }

            public void insertUpdate(DocumentEvent event) {
                refreshPreview();
            }

            public void removeUpdate(DocumentEvent event) {
                refreshPreview();
            }
        });

        JLabel lowerlabel = Mnemonics.createLabelFor(_lower, lowerLimit);
        p.add(lowerlabel);
        p.add(_lower);
        String item = RB.getString("RangePropertiesPane.inclusive1.txt");

        _lowOp = (String) getSelectedObject().getAttribute("LOWOPERATOR");
        // An empty or absent operator defaults to exclusive, "GT"; the check box below then starts
        // unchecked.
        if (_lowOp == null || _lowOp.length() == 0) {
            setLowInclusive(false);
        }
        // The operator must be set before the check box is created, because its initial state is
        // read from _lowOp.
        _lowerInclusive = Mnemonics.createMnemonicCheckboxLabel(new JCheckBox(), item);
        _lowerInclusive.setSelected(isLowInclusive());
        _lowerInclusive.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent event) {
                setLowInclusive(_lowerInclusive.isSelected());
                refreshPreview();
            }
        });
        p.add(_lowerInclusive);
        return p;
    }

    /**
    * Creates a panel containing the juice used to set the upper limit.
    **/
    private JPanel getUpperLimit() {
        JPanel p = new JPanel();
        LayoutManager lm2 = new AutoSizingGridLayout(0, 1, 5, 5);
        p.setLayout(lm2);
        String upperLimit = RB.getString("RangePropertiesPane.upperLimit.txt");
        String current = null;
        current = (String) getSelectedObject().getAttribute("HIGH");
        int valLength = 18;
        LimitedStyledDocument lsd = new LimitedStyledDocument(
                valLength, ACCEPTABLE_CHARS, true);
        _upper = new JTextField(lsd, current, valLength);
        _upper.setHorizontalAlignment(JTextField.RIGHT);

        // Refresh the preview whenever the lower and upper limit values change.
        _upper.getDocument().addDocumentListener(new DocumentListener () {
            public void changedUpdate(DocumentEvent event) {
                refreshPreview();
            }

            public void insertUpdate(DocumentEvent event) {
                refreshPreview();
            }

            public void removeUpdate(DocumentEvent event) {
                refreshPreview();
            }
        });

        JLabel upperLabel = Mnemonics.createLabelFor(_upper, upperLimit);
        p.add(upperLabel);
        p.add(_upper);
        String item = RB.getString("RangePropertiesPane.inclusive2.txt");

        // Same defaulting as the lower limit, giving "LT" when the attribute is empty.
        _upperOp = (String) getSelectedObject().getAttribute("HIGHOPERATOR");
        if (_upperOp == null || _upperOp.length() == 0) {
            setHighInclusive(false);
        }
        _upperInclusive = Mnemonics.createMnemonicCheckboxLabel(new JCheckBox(), item);
        _upperInclusive.setSelected(isHighInclusive());
        _upperInclusive.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent event) {
                setHighInclusive(_upperInclusive.isSelected());
                refreshPreview();
            }
        });
        p.add(_upperInclusive);
        return p;
    }

    /**
    * Creates a preview of the range.
    **/
    private JPanel getPreviewPanel() {
        JPanel p = new JPanel();
        LayoutManager lm2 = new AutoSizingGridLayout(0, 1, 5, 5);
        p.setLayout(lm2);
        String preview = RB.getString("RangePropertiesPane.preview.txt");
        p.add(new JLabel(preview));
        _preview = new JTextField(35);
        _preview.setEditable(false);
        // Runs while _upper already exists, because getLimitPair builds both limits before the
        // preview panel.
        refreshPreview();
        p.add(_preview);
        return p;
    }

    /**
    * Creates a panel for setting the color, descriptor and score of a range.
    **/
    private JPanel getRangeSettingsPanel() {
        JPanel p = new JPanel();
        // Create a grid of 3 rows and 1 column;
        LayoutManager lm2 = new AutoSizingGridLayout(3, 1, 5, 5);
        p.setLayout(lm2);
        String results = RB.getString("RangePropertiesPane.results.txt");
        p.add(new JLabel(results));

        Box subP = new Box(BoxLayout.X_AXIS);

        subP.add(getColorPanel());
        subP.add(Box.createRigidArea(new Dimension (10, 0)));
        subP.add(getDescriptorPanel());
        subP.add(Box.createRigidArea(new Dimension (10, 0)));
        subP.add(getScorePanel());

        p.add(subP);

        String footnote = RB.getString("RangePropertiesPane.footnote.txt");
        p.add(new JLabel(footnote));

        Border outsideBorder = BorderFactory.createEtchedBorder();
        Border insideBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);
        p.setBorder(new CompoundBorder(outsideBorder, insideBorder));
        return p;
    }

    /**
    * Returns color panel.
    **/
    private JPanel getColorPanel() {
        JPanel p = new JPanel();
        LayoutManager lm2 = new AutoSizingGridLayout(0, 1, 5, 5);
        p.setLayout(lm2);
        String color = RB.getString("RangePropertiesPane.color.txt");
        // Create a custom combobox to allow
        // users to select predefined colors
        _colorCb = new ColorComboBox(_app);
        JLabel colorL = Mnemonics.createLabelFor(_colorCb, color);
        p.add(colorL);

        String hexColor = (String) _obj.getAttribute("COLOR");
        String selectedColor = ColorComboBox.convertToText(hexColor);
        // The stored hex color is converted to its display name to find the matching combo box
        // entry.
        int selectedIdx = _colorCb.getSelectedColorIndex(selectedColor);
        _colorCb.setSelectedIndex(selectedIdx);

        p.add(_colorCb);
        return p;
    }

    /**
     * Returns a panel for setting the descriptor.
     **/
    private JPanel getDescriptorPanel() {
        JPanel p = new JPanel();
        LayoutManager lm2 = new AutoSizingGridLayout(0, 1, 5, 5);
        p.setLayout(lm2);
        String desc = RB.getString("RangePropertiesPane.descriptor.txt");
        String current = (String) _obj.getAttribute("LABEL");
        int valLength = 40;

        // A limit of 40 characters; the string "'" and false are passed to LimitedStyledDocument,
        // unlike the numeric fields, which pass ACCEPTABLE_CHARS and true.
        LimitedStyledDocument lsd = new LimitedStyledDocument(
                valLength, "\'", false);

        // Twenty columns are shown, though up to 40 characters are accepted.
        _descriptor = new JTextField(lsd, current, 20);
        JLabel descL = Mnemonics.createLabelFor(_descriptor, desc);
        p.add(descL);
        p.add(_descriptor);
        return p;
    }

    /**
     * Returns a panel for setting the score.
     **/
    private JPanel getScorePanel() {
        JPanel p = new JPanel();
        LayoutManager lm2 = new AutoSizingGridLayout(0, 1, 5, 5);
        p.setLayout(lm2);
        String desc = RB.getString("RangePropertiesPane.score.txt");
        String current = (String) _obj.getAttribute("SCORE");
        int valLength = 8;

        LimitedStyledDocument lsd = new LimitedStyledDocument(
                valLength, ACCEPTABLE_CHARS, true);

        _score = new JTextField(lsd, current, 10);
        // A stored score of "." stands for no score and is shown as an empty field; onClose writes
        // "." back when the field is empty. A null SCORE would throw here.
        if (current.equals(".")) {
            _score.setText("");
        }
        _score.setHorizontalAlignment(JTextField.RIGHT);
        JLabel scoreL = Mnemonics.createLabelFor(_score, desc);
        p.add(scoreL);
        p.add(_score);
        return p;
    }

    /**
    * Checks the inclusivity field of the lower limit.
    **/
    private boolean isLowInclusive() {
        // Defaults to inclusive when the operator is null or shorter than two characters; only the
        // second character is tested, so "GE" is inclusive and "GT" is not.
        boolean value = true;
        try {
            value = _lowOp.charAt(1) == 'E';
        } catch (IndexOutOfBoundsException oobe) {
        } catch (NullPointerException npe) {
        } catch (Exception e) {
            LogHandler.log(LogHandler.ERROR, "",e);
        }
        return value;
    }

    /**
    * Checks the inclusivity field of the upper limit.
    **/
    private boolean isHighInclusive() {
        // Unlike the lower limit, this defaults to exclusive when the operator is null or too
        // short.
        boolean value = false;
        try {
            value = _upperOp.charAt(1) == 'E';
        } catch (IndexOutOfBoundsException oobe) {
        } catch (NullPointerException npe) {
        } catch (Exception e) {
            LogHandler.log(LogHandler.ERROR, "",e);
        }
        return value;
    }

    /**
    * Sets the inclusivity flag of the lower limit.
    **/
    private void setLowInclusive(boolean inclusive) {
        // Always yields a two-character operator, "GE" or "GT", which isLowInclusive and
        // refreshPreview depend on.
        _lowOp = "G";      // greater
        if (inclusive) {
            _lowOp += "E";  // equal
        } else {
            _lowOp += "T";  // than
        }
    }

    /**
    * Sets the inclusivity flag of the upper limit.
    **/
    private void setHighInclusive(boolean inclusive) {
        // Always yields "LE" or "LT".
        _upperOp = "L";     // less
        if (inclusive) {
            _upperOp += "E";  // equal
        } else {
            _upperOp += "T";  // than
        }
    }

    /**
    * Refresh the preview of the range whenever a field changes.
    **/
    protected void refreshPreview() {
    String current = "";
    String lowValue = _lower.getText();
        String highValue = _upper.getText();
        String lowOp = _lowOp;
        String highOp = _upperOp;
        // The preview stays empty only when both limits are empty; otherwise the operators are
        // mapped to symbols, e.g. low 10 with "GE" and high 20 with "LT" give " <= " and " < ".
        if (lowValue.length() > 0 || highValue.length() > 0) {
            if (lowOp.equals("GT")) {
                lowOp = " < ";
            } else {
                lowOp = " <= ";
            }
            if (highOp.equals("LT")) {
                highOp = " < ";
            } else {
                highOp = " <= ";
            }
            String pattern = RB.getString("RangePropertiesPane.previewFormat.txt");
            // The format pattern receives, in order, the low value, low symbol, high symbol and
            // high value.
            Object[] args = new String[4];
            args[0] = lowValue;
            args[1] = lowOp;
            args[2] = highOp;
            args[3] = highValue;
            current = MessageFormat.format(pattern, args);
        }
        _preview.setText(current);
        _preview.revalidate();
    }

    /**
    * Returns true if the score is a dot, empty or a number and, when present,
    * the range limits are numbers with the lower not above the upper.
    **/
    public boolean isContentsValid() {
        boolean isValid = true;
        try {
            // An empty score or a lone "." fails parsing but is accepted as no score; any other
            // unparsable text stops validation with a message.
            Double.parseDouble(_score.getText());
        } catch (NumberFormatException nfe) {
            String val = _score.getText();
            // Allow a single dot or an empty string.
            if (val.equals(".")) {
                isValid = true;
            } else if (val.length() == 0) {
                isValid = true;
            } else {
                String msgTitle = RB.getString("MessageDialog.common.ReEnterValue.txt");
                String msg = RB.getString("MessageDialog.InvalidScore.message.txt");
                MessageDialog.showInfoDialog(_app, null, msg, msgTitle);
                isValid = false;
                return isValid;
            }
        }

        // Limit fields exist only for ordinary ranges; preset ranges skip the limit checks.
        if (_lower != null && _upper != null) {
            try {
                // Both limits are required; an empty field stops validation before any parsing.
                if (_lower.getText().length() == 0 || _upper.getText().length() == 0) {
                    String msgTitle = RB.getString("MessageDialog.MissingRanges.title.txt");
                    String msg = RB.getString("MessageDialog.MissingRanges.message.txt");
                    MessageDialog.showInfoDialog(_app, null, msg, msgTitle);
                    isValid = false;
                    return isValid;
                }
                // Check that the low limit is less than or equal to the high limit of the range
                if (Double.parseDouble(_lower.getText()) > Double.parseDouble(_upper.getText())) {
                    String msgTitle = RB.getString("MessageDialog.MixedRanges.title.txt");
                    String msg = RB.getString("MessageDialog.MixedRanges.message.txt");
                    MessageDialog.showInfoDialog(_app, null, msg, msgTitle);
                    isValid = false;
                    return isValid;
                }
                isValid = true;
            } catch (NumberFormatException ne) {
                // A limit is not a number
                String msgTitle = RB.getString("MessageDialog.InvalidRangeLimit.title.txt");
                String msg = RB.getString("MessageDialog.InvalidRangeLimit.message.txt");
                MessageDialog.showInfoDialog(_app, null, msg, msgTitle);
                isValid = false;
                return isValid;
            }
        } else {
            // Leave the range limits alone
            isValid = true;
        }
        return isValid;
    }

    /**
     * Updates the object state from the info on the form.
     **/
    public void onClose() {
        // Synchronize the hidden attributes with the form contents and
        // save if applicable.
        if (!wasCancelled()) {
            // Invalid contents leave the dialog open, since super.onClose is not reached.
            if (!isContentsValid()) {
                return;
            }
            // Only entities whose TYPE is "RANGE" are written back; for other types the dialog
            // just closes.
            if (_obj.getAttribute("TYPE").equals("RANGE")) {
                try {
                    if (_lower != null) {
                        _obj.setAttribute("LOW", _lower.getText());
                    }
                    if (_upper != null) {
                        _obj.setAttribute("HIGH", _upper.getText());
                    }
                    if (_colorCb != null) {
                        String selectedItem = _colorCb.getSelectedItem().toString();
                        String hex = ColorComboBox.convertToHex(selectedItem);
                        _obj.setAttribute("COLOR", hex);
                    }
                    if (_descriptor != null) {
                        _obj.setAttribute("LABEL", _descriptor.getText());
                    }
                    if (_score != null) {
                        // An empty score is stored as "." to mark a missing score.
                        if (_score.getText().length() == 0) {
                            _obj.setAttribute("SCORE", ".");
                        } else {
                            _obj.setAttribute("SCORE", _score.getText());
                        }
                    }
                    if (_upperOp != null) {
                        _obj.setAttribute("HIGHOPERATOR", _upperOp);
                    }
                    if (_lowOp != null) {
                        _obj.setAttribute("LOWOPERATOR", _lowOp);
                    }
                } catch (AttributeSetException e) {
                    LogHandler.log(LogHandler.ERROR, "",e);
                }

                // With delayed save the caller is responsible for saving the entity; otherwise it
                // is saved right away through a RangeESBO on the app's connection.
                if (!_delayedSave) {
                    try {
                        RangeESBO esbo = (RangeESBO)ITMSESBO.factory(
                                "RANGE", _app.getEnvironment().getConnection());
                        esbo.forceSave(_obj);
                    } catch (SLMMidTierException e) {
                        LogHandler.log(LogHandler.ERROR, "",e);
                        MessageDialog.showInfoDialog(_app, null, String.valueOf(e.getMessage()), getTitle());
                        return;
                    }
                }
            }
        }
        super.onClose();
    }

    public void onHelp() {
        String ht = getHelpTopic();
        Util.displayHelp(_app, this, ht);
    }
}
