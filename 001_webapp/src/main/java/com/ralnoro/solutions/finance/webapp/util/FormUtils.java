/*
 * Static helpers over form objects. They choose an image template name from a form's workflow
 * direction and form type, decide whether a form is checked out, and filter a form's actions
 * through AllowedActionPredicate. They also strip one decorator layer from a form; isCheckedOut
 * relies on this so a decorated form is judged by the object it wraps.
 */
package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.solutions.finance.commons.ui.IFormIDODecorator;
import com.ralnoro.solutions.finance.commons.ui.enums.FormStatus;
import com.ralnoro.solutions.finance.commons.ui.enums.FormType;
import com.ralnoro.solutions.finance.commons.ui.enums.WorkflowDirection;
import com.ralnoro.solutions.finance.models.planning.dto.FormIDO;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.models.workflow.dto.ActionDTO;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class FormUtils {

    public static final String ERROR_ATTEMPTING_TO_GET_FORM_TYPE_IMAGE_FOR = "Error attempting to get form type image for ";
    public static final String ERROR_IS = ".  Error is: ";
    public static final String IFORM_IDO = " iFormIDO: ";
    public static final Logger LOGGER = Logger.getLogger(FormUtils.class);

	public static String getThemeImageName(IFormIDO iFormIDO) {
        WorkflowDirection workflowDirection = null;

        // set the workflow direction
        try {
            // A form whose direction cannot be resolved is only logged, leaving the direction null
            // so the method returns null below.
            workflowDirection = WorkflowDirection.workflowDirectionOf(iFormIDO);
        } catch (IllegalArgumentException e) {
            if (LOGGER.isEnabledFor(Level.ERROR)) {
                LOGGER.error(ERROR_ATTEMPTING_TO_GET_FORM_TYPE_IMAGE_FOR + IFORM_IDO + iFormIDO + ERROR_IS + e);
            }
        }

        String formTypeImageTemplateName = null;

        if (null == workflowDirection) {
            return formTypeImageTemplateName;
        }

        switch (workflowDirection) {

        case BOTTOMUP: {
            // Form types other than Finance and OperationalPlanning leave the name null, e.g. a
            // BOTTOMUP form of another type returns null.
            switch (FormType.typeOf(iFormIDO)) {
            case Finance:
                formTypeImageTemplateName = "bottom_up_form";
                break;
            case OperationalPlanning:
                formTypeImageTemplateName = "bottom_up_form_business_planning";
                break;
            default:
                break;
            }
            break;
        }

        case TOPDOWN: {
            switch (FormType.typeOf(iFormIDO)) {
            case Finance:
                formTypeImageTemplateName = "top_down_form";
                break;
            case OperationalPlanning:
                formTypeImageTemplateName = "top_down_form_business_planning";
                break;
            default:
                break;
            }
            break;
        }

        // Directions other than BOTTOMUP and TOPDOWN also yield null, so callers must handle a
        // null template name.
        default:
            break;
        }

        return formTypeImageTemplateName;
	
	}
	
	public static boolean isCheckedOut(IFormIDO form) {
        
        // Unwrapping first lets a decorator around a FormIDO use the numeric checkout state rather
        // than the state string.
        IFormIDO unwrappedForm = unwrap(form);

        if(unwrappedForm instanceof FormIDO) {
		    FormIDO formIDO = (FormIDO) unwrappedForm;
		    // A null checkout state counts as not checked out; only the value 1 counts as checked
		    // out.
		    return (null != formIDO.getCheckOutState() && formIDO.getCheckOutState()
		            .intValue() == 1);
		} else {
            // Other implementations are compared by state text ignoring case against the
            // CHECKEDOUT status.
            return FormStatus.CHECKEDOUT.status().equalsIgnoreCase(unwrappedForm.getState());
        }
	}

	public static List<ActionDTO> getAllowedActions(IFormIDO form) {

		// The cast relies on the collection returned by select being a List; the form's own action
		// collection is left unchanged.
		return (List<ActionDTO>) CollectionUtils.select(form.getActions(), new AllowedActionPredicate(form));
	}

    /**
     * Returns null for null, the wrapped component for a decorator, and the argument itself
     * otherwise.
     */
    public static IFormIDO unwrap(IFormIDO toUnwrap) {
        
        if(null == toUnwrap) {
            return null;
        }
        
        if(toUnwrap instanceof IFormIDODecorator) {
            // Only one layer is removed; a decorator wrapping another decorator returns the inner
            // decorator.
            return ((IFormIDODecorator)toUnwrap).getComponent();
        }
        
        return toUnwrap;
        
    }
	
}
