/*
 * Base for form actions that adds attachment lookup. getAttachments asks the attachment manager
 * from the injected WebHelper for a form set's attachments, passing the form type's object type
 * name and the current security context, and logs before and after at debug level. setWebHelper
 * must have run, as Spring injection does, before getAttachments, because the helper is used
 * without a null check.
 */
package com.ralnoro.solutions.finance.webapp.actions;

import com.ralnoro.solutions.finance.commons.ui.enums.FormType;
import com.ralnoro.solutions.finance.commons.ui.strutsactions.FormAction;
import com.ralnoro.solutions.finance.models.BaseEntityID;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.webapp.util.WebHelper;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import java.rmi.RemoteException;
import java.util.Collection;

import org.springframework.ejb.access.EjbAccessException;

/**
 * Abstract class to contain any common action that <em>could be</em> shared with all
 * Form Actions
 */
public abstract class AbstractFmFormAction extends FormAction
{
    // Log statements
    private static final String GETTING_ATTACHMENTS_LOG_FMT = "getting attachments from midtier for %s FormSetID=%d";
    private static final String GOT_ATTACHMENTS_LOG_FMT = "got attachments of size %d from midtier for %s FormSetID=%d";

    protected WebHelper webHelper;

    protected Collection getAttachments(BaseEntityID formSetId, FormType formType)
            throws FinanceServerException
    {
        // The debug check skips String.format entirely when debug logging is off;
        // formSetId.intValue() supplies the %d.
        if (logger.isDebugEnabled())
        {
            logger.debug(String.format(GETTING_ATTACHMENTS_LOG_FMT, formType.name(), formSetId
                    .intValue()));
        }
        
        Collection attachments = null;
        // Only RemoteException is converted here; any other exception from this call leaves the
        // method unchanged.
        try
        {
            attachments = webHelper.getAttachmentManager().getAttachments(formSetId,
                    formType.getFormSetObjectTypeName(), SecurityContextHolder.getSecurityContext());
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
            // Rethrow the remote failure as a Spring EjbAccessException.
            throw new EjbAccessException("EJBFIXUP!", e);
        }

        if (logger.isDebugEnabled())
        {
            logger.debug(String.format(GOT_ATTACHMENTS_LOG_FMT, attachments.size(), formType
                    .name(), formSetId.intValue()));
        }
        
        return attachments;
    }

    /**
     * Setter for Spring injection.
     * 
     * @param webHelper
     *        A WebHelper object.
     */
    public void setWebHelper(WebHelper webHelper)
    {
        this.webHelper = webHelper;
    }
}
