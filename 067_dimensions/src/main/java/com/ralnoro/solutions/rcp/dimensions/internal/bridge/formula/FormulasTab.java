/*
 * Builds the Formulas tab for one member: a list of formula targets and, for account members only,
 * a read-only formula type field with an Edit button. The chosen type is kept in _formulaType and
 * pushed both to that field and to the targets pane, so new entries get that type. The constructor
 * builds the GUI before setting the default reporting type, so both receivers exist when the type
 * is first applied. init() then loads the targets and takes the type from the first target. When
 * the account type changes, the tab is enabled or disabled in its enclosing tabbed pane.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * FormulasTab.java
 */
public class FormulasTab extends DefaultPanel implements PropertyChangeListener {
    /** Tab id */
    public static final String TAB_ID = FormulasTab.class.getName();

    /** Member */
    private MemberInterface _member;
    /** Formula targets pane */
    FormulaTargetsPane _formulaTargetsPane;
    /** Formula type */
    JTextField _formulaTypeField;
    /** Formula type of the entries that will be added
     */
    int _formulaType;
    /** Edit button */
    private JButton _editButton;
    /** Initialized */
    boolean _initialized;
	/**
	 * Constructor
     * @param member member
     * @param readOnly if true pane is read only
	 */
	public FormulasTab(MemberInterface member, boolean readOnly) {
        // Runs before createGUI so that isReadOnly() already returns the caller's value while the
        // edit button and targets pane are built.
        super(readOnly);
		// Checked before createGUI because building the GUI reads the member to find its dimension
		// type and to create the targets pane.
		if (member == null) {
			throw new IllegalArgumentException("Member must be non-null.");
		}
		_member = member;
		createGUI();
        // The reporting type is only a default; init() replaces it with the type of the first
        // loaded target.
        setFormulaType(Formula.TYPE_REPORTING);
	}
	/**
	 * Returns the member
     * @return the member
	 */
	public final MemberInterface getMember() {
		return _member;
	}
    /**
     * @see com.ralnoro.solutions.app.visuals.DefaultPanel#setReadOnly(boolean)
     */
    public void setReadOnly(boolean newValue) {
        super.setReadOnly(newValue);
        // propagate state to targets table
        _formulaTargetsPane.setReadOnly(newValue);
        // the edit button only exists for account members
        if (_editButton != null) {
            _editButton.setEnabled(!isReadOnly());
        }
    }
    /**
     * Creates the gui
     */
	private void createGUI() {
		setDialogTitle(Resources.getPaneFormulasWindowTitle());
        setTabTitle(Resources.getPaneFormulasTabTitle());
        setHelpID("tabformula");

		setLayout(new BorderLayout(8, 8));

        // Create formula type top panel
        DimensionType dimType = OLAPUtilities.getDimensionType(getMember());
        // For a null or non-account dimension type nothing is built here, so _formulaTypeField and
        // _editButton stay null, and setReadOnly, setFormulaType and init skip them.
        if (dimType != null && dimType.isAccount()) {
            JPanel panel = new JPanel();
            AutoSizingGridLayout asgl = new AutoSizingGridLayout(0, 2, 3, 3, true, false, true);
            asgl.setRemainderColumn(1);
            panel.setLayout(asgl);
            // Label
            JLabel label = new JLabel();
            Util.configureMnemonicForLabel(label, Resources.getPaneFormulaTypeControlLabel());
            panel.add(label);
            // glue
            panel.add(Box.createGlue());
            // Read only text field
            _formulaTypeField = new JTextField();
            _formulaTypeField.setEditable(false);
            // Links the label to the field, so the label's mnemonic moves focus to the formula
            // type field.
            label.setLabelFor(_formulaTypeField);
            panel.add(_formulaTypeField);
            // Edit button
            _editButton = new JButton();
            // Sets only the starting state; setReadOnly keeps it in step later.
            _editButton.setEnabled(!isReadOnly());
            Util.configureMnemonicForButton(_editButton, Resources.getPaneFormulaTypeEditActionLabel());
            panel.add(_editButton);
            _editButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    // Create wizard sequence
                    FormulaTypePage page = new FormulaTypePage(SinglePageWizard.NULL_WIZARD, _formulaTargetsPane);
                    // Seeds the page with the current type so the dialog opens on what the tab
                    // already shows.
                    page.setFormulaType(getFormulaType());
                    // Add page to deck and render
                    SinglePageWizard spWizard = new SinglePageWizard(Util.getParentFrame(FormulasTab.this), page.getPageInfo(), page);
                    spWizard.setHelpTopic("winformulatype");
                    // Show wizard
                    if (Util.showDialog(FormulasTab.this, spWizard)) {
                        // Set formula type on UI
                        if (getFormulaType() != page.getFormulaType()) {
                            setFormulaType(page.getFormulaType());
                        }
                    }

                }
            });
            add(panel, BorderLayout.NORTH);
        }
        // Create formula targets pane
        try {
            _formulaTargetsPane = new FormulaTargetsPane(getMember(), isReadOnly());
        } catch (OLAPException ex) {
            // The error is reported but the pane stays null, so the tab shows no targets, is never
            // dirty and has no formulas.
            FinanceApp.getInstance().handleError(ex);
        }

        JPanel panel = new JPanel();
        // One column with any number of rows; the panel is added even when the targets pane could
        // not be built, so the center area is always filled.
        panel.setLayout(new GridLayout(0, 1, 8, 8));

        if (_formulaTargetsPane != null) {
            panel.add(_formulaTargetsPane);
        }
        add(panel, BorderLayout.CENTER);
	}
    /**
     * @return formulaType
     */
    int getFormulaType() {
        return _formulaType;
    }
    /**
     * Sets the formula type field contents based on the value of the specified
     * formula type.
     * @param formulaType formula type
     */
    void setFormulaType(int formulaType) {
        // The field's text is a three-way mapping: any value that is neither reporting nor driver
        // shows the modeling text; e.g. TYPE_DRIVER shows the driver text and is passed on to the
        // targets pane.
        _formulaType = formulaType;
        if (_formulaTypeField != null) {
            if (Formula.TYPE_REPORTING == _formulaType) {
                _formulaTypeField.setText(Resources.getPaneFormulaTypeReportingTxt());
            } else if (Formula.TYPE_DRIVER == _formulaType) {
                _formulaTypeField.setText(Resources.getPaneFormulaTypeDriverTxt());
            } else /* Formula.TYPE_MODELING == _formulaType */ {
                _formulaTypeField.setText(Resources.getPaneFormulaTypeModelingTxt());
            }
        }
        if (_formulaTargetsPane != null) {
            _formulaTargetsPane.setFormulaType(formulaType);
        }
    }

    public boolean isDirty() {
        // False when the targets pane failed to build, since there is nothing that could have
        // changed.
        return _formulaTargetsPane != null && _formulaTargetsPane.isDirty();
    }
    
    /**
     * Without a targets pane this returns early and _initialized stays false.
     */
    public void init() throws OLAPException {
        if (_formulaTargetsPane == null) {
            return;
        }
        _formulaTargetsPane.init();
        if (_formulaTypeField != null) {
            // The type is read back only for account members (where the field exists); with no
            // targets, e.g. a new member, the reporting default stays.
            List targets = _formulaTargetsPane.getFormulaTargets();
            if (targets != null && !targets.isEmpty()) {
                // The list elements are expected to be Formula objects; only the first target
                // decides the type shown.
                Formula target = (Formula)targets.get(0);
                setFormulaType(target.getFormulaType());
            }
        }
        _initialized = true;
    }
    public void onCommit() throws OLAPException {
        _formulaTargetsPane.onCommit();
    }

    /**
     * @param acctType account type or null
     * @return FormulaTargetDTO[]
     */
    public FormulaTargetDTO[] getFormulaTargetsToCommit(AccountType acctType) {
        // Returns null rather than an array when nothing changed, so a caller can tell "nothing to
        // commit" from a result.
        if (!_formulaTargetsPane.isDirty()) {
            return null;
        }
        return _formulaTargetsPane.getFormulaTargetsToCommit(acctType);
    }

    /**
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent event) {
        if ("accountType".equals(event.getPropertyName())) {
            AccountType acctType = (AccountType)event.getNewValue();
            // The tab is disabled for CTA and retained-earnings accounts and enabled for every
            // other type, including a null new value.
            boolean enable = (AccountType.CTA != acctType && AccountType.RETAINED_EARNINGS != acctType);
            // The tab is found by its title in the nearest enclosing tabbed pane; if there is no
            // such pane or the title is not found, nothing changes.
            JTabbedPane tabber = (JTabbedPane)SwingUtilities.getAncestorOfClass(JTabbedPane.class, this);
            if (tabber != null) {
                int index = tabber.indexOfTab(getTabTitle());
                if (index != -1) {
                    tabber.setEnabledAt(index, enable);
                }
            }
        }
    }
    
    public boolean hasFormulas() {
        // With no targets pane the member is reported as having no formulas.
        List targets = (_formulaTargetsPane != null) ? _formulaTargetsPane.getFormulaTargets() : null;
        return (targets != null && !targets.isEmpty());
    }
}
