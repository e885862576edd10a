/*
 * Lets the user pick one of three formula types (reporting, driver or modeling) with radio
 * buttons, each followed by a label showing that type's info text as HTML, and reports each new
 * choice as a "formulaType" property change. Each button carries its own type and info text as
 * client properties set in createRadioButtonWithInfo, so getInfo and getFormulaType(JRadioButton)
 * read them back from whichever button they are given. getFormulaType and setFormulaType map
 * between the selected button and a type value, and reporting starts selected.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class FormulaTypePane extends DefaultPanel {
    /**
     * Property name of the change event fired when a button becomes selected; the new value is
     * that button's formula type.
     */
    public static final String FORMULA_TYPE_PROPERTY = "formulaType";

    private JRadioButton _reportingBtn;
    private JRadioButton _modelingBtn;
    private JRadioButton _driverBtn;

    /**
     * Creates a new FormulaTypePane object.
     */
    public FormulaTypePane() {
        setLayout(new AutoSizingGridLayout(0, 1, 0, 0, true, false, true));

        String radioLabel = Resources.getPaneFormulaTypeReportingRadioLabel();
        String radioInfo = Resources.getPaneFormulaTypeReportingInfoTxt();

        _reportingBtn = createRadioButtonWithInfo(radioLabel, radioInfo,
                Formula.TYPE_REPORTING);
        _reportingBtn.setName("reporting");
        // Reporting is the default, and it is selected before the item listener is attached below,
        // so this initial choice fires no property change.
        _reportingBtn.setSelected(true);

        radioLabel = Resources.getPaneFormulaTypeDriverRadioLabel();
        radioInfo = Resources.getPaneFormulaTypeDriverInfoTxt();
        _driverBtn = createRadioButtonWithInfo(radioLabel, radioInfo,
                Formula.TYPE_DRIVER);
        _driverBtn.setName("driver");

        radioLabel = Resources.getPaneFormulaTypeModelingRadioLabel();
        radioInfo = Resources.getPaneFormulaTypeModelingInfoTxt();
        _modelingBtn = createRadioButtonWithInfo(radioLabel, radioInfo,
                Formula.TYPE_MODELING);
        _modelingBtn.setName("modeling");

        Util.createButtonGroup(_modelingBtn, _reportingBtn, _driverBtn);

        JLabel label;
        add(_reportingBtn);
        label = new JLabel(FormulaUtils.toHTML(getInfo(_reportingBtn)));
        label.setBorder(new RadioButtonBorder(_reportingBtn));
        add(label);

        add(Box.createVerticalStrut(8));

        add(_driverBtn);
        label = new JLabel(FormulaUtils.toHTML(getInfo(_driverBtn)));
        label.setBorder(new RadioButtonBorder(_driverBtn));
        add(label);

        add(Box.createVerticalStrut(8));

        add(_modelingBtn);
        label = new JLabel(FormulaUtils.toHTML(getInfo(_modelingBtn)));
        label.setBorder(new RadioButtonBorder(_modelingBtn));
        add(label);

        add(Box.createVerticalStrut(16));

        label = new SimpleHelpHyperlink(Resources
                .getPaneFormulaTypeMoreInformationActionLongLabel(),
                "wizmemformulatype");
        label.setBorder(new RadioButtonBorder(_modelingBtn));
        label.setName("moreInfoLink");

        JPanel lblPanel = new JPanel();
        lblPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        lblPanel.add(label);

        add(lblPanel);

        ItemListener listener = new ItemListener() {
            public void itemStateChanged(ItemEvent event) {
                // Only the SELECTED half of a selection switch is handled and the deselection of
                // the previous button is ignored, so one click yields one property change.
                if (ItemEvent.SELECTED == event.getStateChange()) {
                    JRadioButton source = (JRadioButton) event.getSource();

                    // An old value of -1 is passed instead of the previous type; property change
                    // support drops events whose old and new values are equal, so the event fires
                    // for any type other than -1.
                    firePropertyChange(FORMULA_TYPE_PROPERTY, -1,
                            getFormulaType(source));
                }
            }
        };

        _reportingBtn.addItemListener(listener);
        _modelingBtn.addItemListener(listener);
        _driverBtn.addItemListener(listener);

        setName("formulaTypePane"); //$NON-NLS-1$
    }

    /**
     * Text and mnemonic come from radioLabel through Util.configureMnemonicForButton; the info
     * text and the boxed type are stored as client properties for getInfo and
     * getFormulaType(JRadioButton) to read back.
     */
    private JRadioButton createRadioButtonWithInfo(final String radioLabel,
            final String info, int type) {
        JRadioButton radioButton = new JRadioButton();
        Util.configureMnemonicForButton(radioButton, radioLabel);
        radioButton.putClientProperty("fm.info", info);
        radioButton.putClientProperty("fm.formulaType", new Integer(type));

        return radioButton;
    }

    String getInfo(JRadioButton button) {
        return (String) button.getClientProperty("fm.info");
    }

    /**
     * Unboxes the type stored by createRadioButtonWithInfo; a button without that property would
     * make this throw a NullPointerException, so only this pane's three buttons should be passed.
     */
    int getFormulaType(JRadioButton button) {
        Integer type = (Integer) button.getClientProperty("fm.formulaType");

        return type.intValue();
    }

    /**
     * Checks modeling, then driver, and returns reporting when neither is selected, so it never
     * returns null.
     */
    JRadioButton getSelectedButton() {
        if (_modelingBtn.isSelected())
            return _modelingBtn;

        if (_driverBtn.isSelected())
            return _driverBtn;

        return _reportingBtn;
    }

    public int getFormulaType() {
        JRadioButton selectedButton = getSelectedButton();
        int type = getFormulaType(selectedButton);

        return type;
    }

    /**
     * Any value other than the modeling or driver type, including unknown values, selects
     * reporting; selecting a different button this way also passes through the item listener and
     * fires the property change.
     */
    public void setFormulaType(int type) {
        if (Formula.TYPE_MODELING == type)
            _modelingBtn.setSelected(true);
        else if (Formula.TYPE_DRIVER == type)
            _driverBtn.setSelected(true);
        else
            _reportingBtn.setSelected(true);
    }

    String getSelectedLabel() {
        JRadioButton selectedButton = getSelectedButton();
        String label = selectedButton.getText();

        return label;
    }
}
