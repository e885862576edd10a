/*
 * Allows undoing a checkout only on a checked-out form, and only when the thread's PA flag is set
 * or the signed-in user is the one recorded as the checkout user.
 */
package com.ralnoro.solutions.finance.webapp.util.operations;

import com.ralnoro.solutions.finance.models.planning.dto.FormIDO;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.webapp.util.AbstractActionListHelper;
import com.ralnoro.solutions.finance.webapp.util.FormUtils;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

public class UndoCheckout extends AbstractFormOperation {
	public UndoCheckout() {
		super("TableRowUndoCheckOut");
	}

	@Override
	public boolean isAllowedOn(IFormIDO formIDO) {
		// The && short-circuits, so the user checks run only for checked-out forms, and the PA
		// flag is tried before the security context.
		return FormUtils.isCheckedOut(formIDO) && (isPA() || isCOUser(formIDO));
	}

	private boolean isPA() {
		return AbstractActionListHelper.PaThreadLocal.get().booleanValue();
	}

	private boolean isCOUser(IFormIDO formIDO) {
		SecurityContext securityContext = SecurityContextHolder
				.getSecurityContext();
		IFormIDO unwrapped = FormUtils.unwrap(formIDO);

		// If IFormIDO is wrapped in some other dashboard specific DTO, use
		// instanceof on whatever is used but mind the cast below
		if (unwrapped instanceof FormIDO && null != securityContext) {	
			return null != securityContext.getId() && securityContext.getId().equals(((FormIDO) unwrapped).getCheckoutUser());
		} else {
			return false;
		}
	}
}
