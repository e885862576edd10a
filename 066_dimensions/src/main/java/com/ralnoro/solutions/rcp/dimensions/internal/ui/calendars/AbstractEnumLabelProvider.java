/*
 * Gives AbstractEnum values their own label text in JFace viewers.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.calendars;

import com.ralnoro.framework.commons.AbstractEnum;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Label provider for {@link AbstractEnum}s.
 */
public class AbstractEnumLabelProvider extends LabelProvider  {

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
     */
    public String getText(Object element) {
        // Any other element, including null, falls back to the default LabelProvider text.
        if ((element != null) && (element instanceof AbstractEnum)) {
            return (((AbstractEnum)element).getLabel());
        } else {
            return(super.getText(element));
        }
    }
}
