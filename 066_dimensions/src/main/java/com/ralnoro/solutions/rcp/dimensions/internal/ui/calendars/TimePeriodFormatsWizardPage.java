/*
 * Lets the user pick a display format for each of six calendar levels (year, half-year, quarter,
 * month, week and day) and keeps the choice as one comma-separated string of format keys in that
 * order. A string given through setMemberFormats before createControl seeds the combos. After
 * that, every selection change reruns validatePage, which rebuilds the string from the selected
 * formats' keys once all six combos have a selection. The year-end page calls setYearPattern so
 * that the week combo is enabled only for a monthly fiscal-year pattern.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.calendars;

import com.ralnoro.framework.commons.time.FiscalYearPattern;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.wizards.AbstractStatusWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.DayFormat;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.HalfYearFormat;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MonthFormat;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.QuarterYearFormat;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.WeekFormat;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.YearFormat;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.calendars.i18n.Resources;

import java.util.StringTokenizer;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The page registers itself as the selection listener on all six combos, so a change in any of
 * them triggers revalidation.
 */
public class TimePeriodFormatsWizardPage extends AbstractStatusWizardPage implements ISelectionChangedListener
{
    private static final String PAGE_ID = "timeperiodformatspage";
    private static final String HELP_ID = "wizcalformats";

    private ComboViewer _years;
    private ComboViewer _halfYears;
    private ComboViewer _quarters;
    private ComboViewer _months;
    private ComboViewer _weeks;
    private ComboViewer _days;

    /**
     * Comma-separated format keys, year first and day last. Before the page is built it holds the
     * preset from setMemberFormats; afterwards it holds the last string built from a complete
     * selection, and it is not cleared when a selection goes empty.
     */
    private String _memberFormatsValue;

    public TimePeriodFormatsWizardPage()
    {
        super(PAGE_ID);
        setTitle(Resources.PeriodFormatsPage_header_title());
        setDescription(Resources.PeriodFormatsPage_description_txt());
        setDisplayRequired(true);
    }

    @Override
    public void createControl(Composite parent)
    {
        Composite composite = new Composite(parent, SWT.NONE);
        setControl(composite);

        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.verticalSpacing = 6;
        gridLayout.horizontalSpacing = 3;
        gridLayout.marginHeight = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginBottom = 8;
        gridLayout.marginTop = 8;
        gridLayout.marginRight = 8;
        gridLayout.marginLeft = 8;

        composite.setLayout(gridLayout);
        
        YearFormat yInit = null;
        HalfYearFormat hyInit = null;
        QuarterYearFormat qyInit = null;
        MonthFormat mInit = null;
        WeekFormat wInit = null;
        DayFormat dInit = null;
        
        // Only a preset string is parsed; with none, every combo falls back to its first format.
        if (_memberFormatsValue != null)
        {
            // Tokens are read by position, so the string needs at least six, and fewer makes
            // nextToken throw NoSuchElementException. StringTokenizer skips empty tokens, so
            // "a,,b,c,d,e,f" still yields six tokens, with "b" taken as the half-year key; any
            // tokens beyond six are ignored.
            StringTokenizer st = new StringTokenizer(_memberFormatsValue, ","); //$NON-NLS-1$
            yInit = YearFormat.getFormat(st.nextToken());
            hyInit = HalfYearFormat.getFormat(st.nextToken());
            qyInit = QuarterYearFormat.getFormat(st.nextToken());
            mInit = MonthFormat.getFormat(st.nextToken());
            wInit = WeekFormat.getFormat(st.nextToken());
            dInit = DayFormat.getFormat(st.nextToken());           
        }
        
        // Combos are created in the same year-to-day order that toMemberFormatsString writes keys,
        // each label in the left grid column and its combo in the right.
        _years = createComboViewer(composite, Resources.PeriodFormatsPage_Years_control_label(), YearFormat.FORMATS, yInit);
        _halfYears = createComboViewer(composite, Resources.PeriodFormatsPage_HalfYears_control_label(), HalfYearFormat.FORMATS, hyInit);
        _quarters = createComboViewer(composite, Resources.PeriodFormatsPage_QuarterYears_control_label(), QuarterYearFormat.FORMATS, qyInit);
        _months = createComboViewer(composite, Resources.PeriodFormatsPage_Months_control_label(), MonthFormat.FORMATS, mInit);
        _weeks = createComboViewer(composite, Resources.PeriodFormatsPage_Weeks_control_label(), WeekFormat.FORMATS, wInit);
        _days = createComboViewer(composite, Resources.PeriodFormatsPage_Days_control_label(), DayFormat.FORMATS, dInit);
        
        // This runs once all six combo fields are assigned, and it is what first copies the seeded
        // or default selections back into _memberFormatsValue.
        setPageComplete(validatePage());

        SolutionsCommonsUIUtils.setHelpContext(getControl(), HELP_ID, true);
    }
    
    /**
     * A null initial selection, as when no preset string was given, falls back to items[0], so
     * items must not be empty.
     */
    private ComboViewer createComboViewer(Composite parent, String textLabel, Object[] items, Object initialSelection)
    {
        Label label = new Label(parent, SWT.NONE);
        label.setText(textLabel);

        ComboViewer viewer = new ComboViewer(parent, SWT.READ_ONLY | SWT.FLAT);
        viewer.setLabelProvider(new AbstractEnumLabelProvider());
        viewer.add(items);
        
        if (initialSelection == null)
        {
            initialSelection = items[0];
        }
        // The listener is attached only after the initial selection is set, so seeding does not
        // call validatePage while later combo fields are still null.
        viewer.setSelection(new StructuredSelection(initialSelection));
        viewer.addSelectionChangedListener(this);
        
        GridData gData = new GridData();
        gData.horizontalAlignment = GridData.FILL;
        viewer.getCombo().setLayoutData(gData);
        return viewer;
    }
    
    /**
     * All six combos must have a selection; only then is the stored string rebuilt, otherwise the
     * previous value is kept and false is returned.
     */
    private boolean validatePage()
    {
        boolean rc = hasSelection(_years) && 
                     hasSelection(_halfYears) &&
                     hasSelection(_quarters) &&
                     hasSelection(_months) &&
                     hasSelection(_weeks) &&
                     hasSelection(_days);
        
        if (rc)
        {
            _memberFormatsValue = toMemberFormatsString();
        }
        
        return rc;
    }
    
    private boolean hasSelection(ComboViewer viewer)
    {
        ISelection selection = viewer.getSelection();
        return selection != null && !selection.isEmpty();
    }
    
    //
    // ISelectionChangedListener
    //
    
    @Override
    public void selectionChanged(SelectionChangedEvent event)
    {
        setPageComplete(validatePage());
    }
    
    /**
     * Returns the first selected element, or null when the selection is empty; the cast relies on
     * the viewer supplying a structured selection.
     */
    private Object getSelection(Viewer viewer)
    {
        Object value = null;
        
        IStructuredSelection selection = (IStructuredSelection)viewer.getSelection();
        if (selection != null && !selection.isEmpty())
        {
            value = selection.getFirstElement();
        }
        
        return value;
    }

    /**
     * Each getter returns null when its combo has nothing selected, and all of them read the
     * widgets, so createControl must have run first.
     */
    public YearFormat getYearFormat()
    {
        return (YearFormat)getSelection(_years);
    }

    public HalfYearFormat getHalfYearFormat()
    {
        return (HalfYearFormat)getSelection(_halfYears);
    }
    
    public QuarterYearFormat getQuarterYearFormat()
    {
        return (QuarterYearFormat)getSelection(_quarters);
    }

    public MonthFormat getMonthFormat()
    {
        return (MonthFormat)getSelection(_months);
    }

    public WeekFormat getWeekFormat()
    {
        return (WeekFormat)getSelection(_weeks);
    }

    public DayFormat getDayFormat()
    {
        return (DayFormat)getSelection(_days);
    }

    /**
     * Joins the six keys in the same order createControl parses them. A week key is included even
     * while the week combo is disabled, because disabling does not clear its selection. It is
     * called only after validatePage has checked every combo, so no getter here returns null.
     */
    private String toMemberFormatsString()
    {
        return getYearFormat().getKey() + "," + //$NON-NLS-1$
               getHalfYearFormat().getKey() + "," + //$NON-NLS-1$
               getQuarterYearFormat().getKey() + "," + //$NON-NLS-1$
               getMonthFormat().getKey() + "," + //$NON-NLS-1$
               getWeekFormat().getKey() + "," + //$NON-NLS-1$
               getDayFormat().getKey();
    }
    
    public String getMemberFormats()
    {
        return _memberFormatsValue;
    }

    /**
     * Affects the combos only if called before createControl; afterwards it just replaces the
     * stored string until the next selection change rebuilds it.
     */
    public void setMemberFormats(String newValue)
    {
        _memberFormatsValue = newValue;
    }
    
    /**
     * The week combo is enabled only for FiscalYearPattern.MONTHLY and disabled for any other
     * value, null included. It reaches into _weeks, so createControl must have run first.
     */
    void setYearPattern(FiscalYearPattern yearPattern)
    {
        _weeks.getControl().setEnabled(FiscalYearPattern.MONTHLY == yearPattern);
    }
    
    public void performHelp()
    {
        SolutionsCommonsUIUtils.showHelp(HELP_ID, true);
    }
    
}
