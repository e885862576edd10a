/*
 * Lets the workbench label FiscalCalendarDTO objects by name. getAdapter returns a new workbench
 * adapter only for IWorkbenchAdapter requests on a FiscalCalendarDTO, and returns null for
 * anything else.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.calendars;

import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.model.IWorkbenchAdapter;
import org.eclipse.ui.model.WorkbenchAdapter;

/**
 * Adapter factory for Calendar Templates.
 */
public class CalendarTemplateAdapterFactory implements IAdapterFactory {

    public Object getAdapter(Object adaptableObject, Class adapterType) {
        if(adapterType.equals(IWorkbenchAdapter.class) && adaptableObject instanceof FiscalCalendarDTO) {
            return(new CalendarTemplateWorkbenchAdapter());
        }
        return(null);
    }
    
    /**
     * Lists IWorkbenchAdapter, the one type that getAdapter can return.
     */
    public Class[] getAdapterList() {
        return(new Class[] {IWorkbenchAdapter.class});
    }
    
    class CalendarTemplateWorkbenchAdapter extends WorkbenchAdapter implements IWorkbenchAdapter  {
        /* (non-Javadoc)
         * @see org.eclipse.ui.model.IWorkbenchAdapter#getLabel(java.lang.Object)
         */
        public String getLabel(Object object) {
            // Checks the type again because getLabel receives a plain Object. Anything that is not
            // a calendar gets a null label.
            if (object instanceof FiscalCalendarDTO) {
                return (((FiscalCalendarDTO)object).getName());
            } else {
                return(null);
            }
        }
    }
}
