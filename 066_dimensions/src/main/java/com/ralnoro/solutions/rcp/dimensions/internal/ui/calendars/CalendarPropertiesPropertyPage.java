package com.ralnoro.solutions.rcp.dimensions.internal.ui.calendars;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.CompositeControlPropertyPage;
import com.ralnoro.solutions.rcp.dimensions.internal.core.calendars.CalendarProperties;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Composite;

/**
 * "Skeleton" property page class for editing the properties of a calendar.
 *
 * Specific properties pages should subclass this to respond when the control
 * is created with their specific data.
 */
public class CalendarPropertiesPropertyPage
    extends CompositeControlPropertyPage
{
    // Attributes
    private CalendarProperties _properties;

    /**
     * Creates an instance of CalendarPropertiesPropertyPage.
     */
    public CalendarPropertiesPropertyPage() {
        super();
        // Edits commit only through OK, so the Default and Apply buttons are removed.
        noDefaultAndApplyButton();
    }

    /*
     * @see com.ralnoro.solutions.rcp.commons.ui.dialogs.CompositeControlPropertyPage#initialize()
     */
    protected void initialize() {
        FiscalCalendarDTO calendar = getCalendar();
        // Without a calendar no properties are fetched, so performOk later commits nothing and
        // reports success.
        if (calendar == null) {
            DimensionsUIActivator.logWarning(
                this, "Element cannot be adapted to an FiscalCalendarDTO: " + getElement());
        } else {
            // Properties are fetched per calendar under this page's name; the release calls below
            // must pair with this.
            _properties =
                CalendarProperties.getCalendarProperties(calendar, getUniquePageName());
            initializeFromProperties(_properties);
        }
    }

    /*
     * @see com.ralnoro.solutions.rcp.commons.ui.dialogs.AbstractPropertyPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
        super.createControl(parent);
        // Releases the shared calendar properties when the page's control goes away, covering
        // closes that skip performCancel.
        getControl().addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                CalendarProperties.releaseCalendarProperties(getCalendar());
            }
        });
    }

    /**
     * Returns the calendar.
     *
     * @return An instance of FiscalCalendarDTO, or null if none could be found.
     */
    protected FiscalCalendarDTO getCalendar() {
        return CoreUtilities.adapt(FiscalCalendarDTO.class, getElement());
    }

    /**
     * Returns the underlying properties that this property page edits.
     *
     * @return An instance of CalendarProperties, or null if there currently
     *         aren't any properties.
     */
    protected CalendarProperties getCalendarProperties() {
        return (_properties);
    }

    /**
     * A "virtual method" called by the framework class to tell a subclass
     * to initialize itself to the state described by the given properties.
     *
     * @param properties The properties being actively edited.
     */
    protected void initializeFromProperties(CalendarProperties properties) {
        // default implementation does nothing
    }

    /**
     * A "virtual method" called by the framework class to tell the subclass
     * to commit the currently edited state of the given properties.
     *
     * @param properties The properties being actively edited.
     */
    protected boolean onCommit(CalendarProperties properties) {
        // default implementation does nothing
        return (true);
    }

    /*
     * @see com.ralnoro.solutions.rcp.commons.ui.dialogs.AbstractPropertyPage#performOk()
     */
    public final boolean performOk() {
        // Nothing was loaded, so there is nothing to commit.
        if (_properties == null) {
            return(true);
        }
        if (!onCommit(_properties)) {
            return(false);
        }
        // Marks this page as ready before the commit; on failure all consumer marks are reset so a
        // later attempt starts over.
        _properties.setConsumerCommitState(getUniquePageName(), Boolean.TRUE);
        try {
            _properties.commit();
            return (true);
        } catch (SASSolutionsException e) {
            handleException(e);
            _properties.resetConsumerCommitState();
            return (false);
        }
    }

    /*
     * @see com.ralnoro.solutions.rcp.commons.ui.dialogs.AbstractPropertyPage#performCancel()
     */
    public final boolean performCancel() {
        // Releasing here as well as on dispose means both paths call release for the same
        // calendar.
        CalendarProperties.releaseCalendarProperties(getCalendar());
        return super.performCancel();
    }

    /**
     * Called whenever an exception occurs while committing the properties.
     * Most specific subclasses should override this method to give feedback
     * to the user about the error that occurred.
     */
    protected void handleException(SASSolutionsException e) {
        SolutionsCommonsUIUtils.handleUnknownException(this, e);
    }
}
