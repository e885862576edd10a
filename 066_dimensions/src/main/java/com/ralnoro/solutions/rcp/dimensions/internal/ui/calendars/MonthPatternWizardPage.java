package com.ralnoro.solutions.rcp.dimensions.internal.ui.calendars;

import com.ralnoro.framework.commons.time.FiscalMonthPattern;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.calendars.i18n.Resources;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Wizard page that edits the fiscal month pattern for a calendar.  This page
 * makes use of the {@link FiscalMonthPattern} to determine the actual
 * pattern properties.
 */
public class MonthPatternWizardPage
    extends WizardPage
    implements SelectionListener
{
    // Constants
    private static final String PAGE_ID = "monthpatternpage"; //$NON-NLS-1$
    private static final String HELP_ID = "wizcalpattern"; //$NON-NLS-1$

    // Attributes
    private Map<FiscalMonthPattern, Button> _buttons;
    private FiscalMonthPattern _monthPatternValue;

    /**
     * Creates an instance of MonthPatternWizardPage.
     */
    public MonthPatternWizardPage() {
        super(PAGE_ID, Resources.MonthPatternPage_header_title(), null);
        setDescription(Resources.MonthPatternPage_description_txt());
        // Stays incomplete until createControl builds the buttons and validates.
        setPageComplete(false);
    }

    /*
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        setControl(composite);

        // Create the layout
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 1;
        gridLayout.verticalSpacing = 6;
        gridLayout.horizontalSpacing = 3;
        gridLayout.marginHeight = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginBottom = 8;
        gridLayout.marginTop = 8;
        gridLayout.marginRight = 8;
        gridLayout.marginLeft = 8;
        composite.setLayout(gridLayout);

        // Create the list
        _buttons = new HashMap<FiscalMonthPattern, Button>(FiscalMonthPattern.PATTERNS.length);
        int cnt = FiscalMonthPattern.PATTERNS.length;
        for (int i = 0; i < cnt; i++) {
            Button button = new Button(composite, SWT.RADIO);
            button.setText(FiscalMonthPattern.PATTERNS[i].getLabel());
            button.setData("fmp", FiscalMonthPattern.PATTERNS[i]); // associate the pattern
            button.addSelectionListener(this);
            _buttons.put(FiscalMonthPattern.PATTERNS[i], button);
        }

        // Fill the default
        FiscalMonthPattern initSelection =
            (_monthPatternValue != null) ? _monthPatternValue : FiscalMonthPattern.WEEKS_445;
        Button button = _buttons.get(initSelection);
        // A preset pattern that is not in PATTERNS selects nothing and leaves the value null.
        if (button != null) {
            button.setSelection(true);
        }

        // Establish the page completion status
        setPageComplete(validatePage());
        SolutionsCommonsUIUtils.setHelpContext(getControl(), HELP_ID, true);
    }

    /**
     * Rebuilds the selected value from the buttons; always returns true, so the page counts as
     * complete even with nothing selected.
     */
    private boolean validatePage() {
        // Figure out the selected pattern
        _monthPatternValue = null;
        for (Map.Entry<FiscalMonthPattern, Button> entry : _buttons.entrySet()) {
            Button button = entry.getValue();
            if (button.getSelection()) {
                _monthPatternValue = entry.getKey();
                // Radio buttons in one composite allow a single selection, so the first hit is the
                // only one.
                break;
            }
        }
        return(true);
    }

    /*
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetDefaultSelected(SelectionEvent event) {
        // ignore
    }
    /*
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetSelected(SelectionEvent event) {
        setPageComplete(validatePage());
    }

    /**
     * Returns the selected fiscal month pattern on the page.
     *
     * @return An instance of FiscalMonthPattern, or null if none was selected.
     */
    public FiscalMonthPattern getMonthPattern() {
        return (_monthPatternValue);
    }

    /**
     * Sets the selected fiscal month pattern on the page.
     *
     * @param newValue an instance of FiscalMonthPattern.
     */
    public void setMonthPattern(FiscalMonthPattern newValue) {
        // Has effect on the buttons only if called before createControl; afterwards the next
        // selection overwrites it.
        _monthPatternValue = newValue;
    }

    /*
     * @see org.eclipse.jface.wizard.WizardPage#performHelp()
     */
    public void performHelp() {
        SolutionsCommonsUIUtils.showHelp(HELP_ID, true);
    }
}
