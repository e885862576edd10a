/*
 * Collects the fiscal year end: a month combo that defaults to December, and a combo of FYPattern
 * entries, each giving a fiscal-year pattern and possibly a day. Values preset through the setters
 * before createControl choose the initial selections. From then on, each selection change runs
 * getPageStatus, which reports an error for any empty combo and copies the selections into the
 * month, pattern and day fields that the getters return. When the day combo changes, the chosen
 * pattern is pushed to a linked TimePeriodFormatsWizardPage so its week combo follows it.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.calendars;

import com.ralnoro.framework.commons.time.Day;
import com.ralnoro.framework.commons.time.FiscalYearPattern;
import com.ralnoro.framework.commons.time.Month;
import com.ralnoro.solutions.rcp.commons.core.StatusInfo;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.wizards.AbstractStatusWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.core.calendars.FYPattern;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.calendars.i18n.Resources;

import org.eclipse.core.runtime.IStatus;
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

public class YearEndWizardPage extends AbstractStatusWizardPage implements ISelectionChangedListener
{
    private static final String PAGE_ID = "yearendpage";
    private static final String HELP_ID = "wizcalyearend";

    private ComboViewer _month;
    
    private ComboViewer _day;
    
    /**
     * These fields mirror the combos once the page is built; before that they hold presets from
     * the setters. Each is set to null when its combo has no selection.
     */
    private Month _monthValue;
    private FiscalYearPattern _yearPatternValue;
    private Day _dayValue;
    
    /**
     * This link is optional; while it is null, day changes are not forwarded.
     */
    private TimePeriodFormatsWizardPage _formatsPage;
    
    public YearEndWizardPage()
    {
        super(PAGE_ID);
        setTitle(Resources.YearEndPage_header_title());
        setDescription(Resources.YearEndPage_description_txt());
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
        
        // A preset month wins; otherwise December is selected.
        _month = createComboViewer(composite, Resources.YearEndPage_Month_control_label(), Month.MONTHS, _monthValue!= null? _monthValue : Month.DECEMBER);

        // Picks the first FYPattern whose fiscal-year pattern equals the preset and whose day is
        // null or equal to the preset day. An entry with a null day therefore matches any preset
        // day, and the order of FYPattern.ALL decides between several matches. If none matches,
        // the day combo starts with no selection, which getPageStatus reports as an error.
        FYPattern initValue = null;        
        int cnt = FYPattern.ALL.length;
        for (int i = 0; i < cnt; i++)
        {
            if (FYPattern.ALL[i].getFiscalYearPattern() == _yearPatternValue)
            {
                // Matches
                if (FYPattern.ALL[i].getDay() == null || FYPattern.ALL[i].getDay() == _dayValue)
                {
                    initValue = FYPattern.ALL[i];
                    break;
                }
                
            }
        }
        
        _day = createComboViewer(composite, Resources.YearEndPage_Day_control_label(), FYPattern.ALL, initValue);
        
        // This runs after both combos exist because getPageStatus reads both, and it also writes
        // the initial selections into the value fields.
        updateStatus(getPageStatus());

        SolutionsCommonsUIUtils.setHelpContext(getControl(), HELP_ID, true);
    }

    public void setFormatsPage(TimePeriodFormatsWizardPage formatsPage)
    {
        _formatsPage = formatsPage;
    }
    
    /**
     * Builds one status per combo, month at index 0 and day at index 1, and marks an error where a
     * combo is empty. As a side effect it refreshes the value fields from the combos; for example,
     * a selected entry whose day is null sets the pattern field from that entry and sets _dayValue
     * to null.
     */
    private IStatus[] getPageStatus()
    {
        IStatus[] status = new IStatus[]
        {
            new StatusInfo(DimensionsUIActivator.getDefault().getPluginID()),
            new StatusInfo(DimensionsUIActivator.getDefault().getPluginID())
        };
        
        ISelection selection = _month.getSelection();
        if (selection == null || selection.isEmpty())
        {
            StatusInfo si = (StatusInfo)status[0];
            si.setError(Resources.YearEndPage_Month_NoSelection_Error_txt());
            _monthValue = null;
        }
        else
        {
            _monthValue = (Month)getSelection(_month);
        }
        
        selection = _day.getSelection();
        if (selection == null || selection.isEmpty())
        {
            StatusInfo si = (StatusInfo)status[1];
            si.setError(Resources.YearEndPage_Day_NoSelection_Error_txt());
            _yearPatternValue = null;
            _dayValue = null;
        }
        else
        {
            FYPattern pattern = (FYPattern)getSelection(_day);
            _yearPatternValue = pattern.getFiscalYearPattern();
            _dayValue = pattern.getDay();
        }
        
        return status;
    }
    
    /**
     * Unlike the formats page's version, a null initial selection leaves the combo empty instead
     * of taking the first item. The listener is added after seeding, so getPageStatus is not
     * triggered before _day is assigned.
     */
    private ComboViewer createComboViewer(Composite parent, String textLabel, Object[] items, Object initialSelection)
    {
        Label label = new Label(parent, SWT.NONE);
        label.setText(textLabel);

        ComboViewer viewer = new ComboViewer(parent, SWT.READ_ONLY | SWT.FLAT);
        viewer.setLabelProvider(new AbstractEnumLabelProvider());
        viewer.add(items);
        
        if (initialSelection != null)
        {
            viewer.setSelection(new StructuredSelection(initialSelection));
        }
        viewer.addSelectionChangedListener(this);
        
        GridData gData = new GridData();
        gData.horizontalAlignment = GridData.FILL;
        viewer.getCombo().setLayoutData(gData);
        return viewer;
    }
    
    
    //
    // ISelectionChangedListener
    //
    
    @Override
    public void selectionChanged(SelectionChangedEvent event)
    {
        updateStatus(getPageStatus());
        
        // The event source is the viewer that fired, so only the day combo forwards. getPageStatus
        // has already refreshed the pattern field, so the formats page receives the new value, or
        // null if the day combo is now empty.
        if (event.getSource() == _day && _formatsPage != null)
        {
            _formatsPage.setYearPattern(getFiscalYearPattern());
        }
    }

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
    
    //
    // Getters/Setters
    //

    public boolean getMonthly()
    {
        // Returns false whenever no pattern is set, including when the day combo is empty.
        return FiscalYearPattern.MONTHLY == _yearPatternValue;
    }
    
    public Month getMonth()
    {
        return _monthValue;
    }

    public void setMonth(Month newValue)
    {
        _monthValue = newValue;
    }

    public FiscalYearPattern getFiscalYearPattern()
    {
        return _yearPatternValue;
    }
 
    /**
     * Like the other setters, this changes only the field. The combos reflect it only if it is set
     * before createControl, and the next selection change overwrites it.
     */
    public void setYearPattern(FiscalYearPattern patternValue)
    {
        _yearPatternValue = patternValue;
    }

    public Day getDay()
    {
        return _dayValue;
    }
    
    public void setDay(Day value)
    {
        _dayValue = value;
    }
    
    public void performHelp()
    {
        SolutionsCommonsUIUtils.showHelp(HELP_ID, true);
    }

}
