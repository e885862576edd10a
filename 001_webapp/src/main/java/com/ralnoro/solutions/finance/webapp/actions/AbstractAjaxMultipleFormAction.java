/*
 * Gives subclasses one final method that turns the comma-separated affectedFormIdAndTypes request
 * parameter into form objects. Each entry is matched against AbstractActionListHelper's
 * id-and-type pattern, and its two groups go to FormActionHelper.findForm along with the request.
 */
package com.ralnoro.solutions.finance.webapp.actions;

import com.ralnoro.solutions.finance.commons.ui.Exceptions.MissingRequiredRequestParameter;
import com.ralnoro.solutions.finance.commons.ui.strutsactions.AbstractAjaxAction;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.webapp.util.AbstractActionListHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import javax.servlet.http.HttpServletRequest;

public abstract class AbstractAjaxMultipleFormAction extends AbstractAjaxAction
{
    /**
     * Gets the IFormIDOs for all of the forms specified by the affectedFormIdAndTypes
     * request parameter.
     * 
     * @throws MissingRequiredRequestParameter
     *             If a required request parameter is missing.
     */
    public final List<IFormIDO> getAffectedForms(HttpServletRequest request)
            throws MissingRequiredRequestParameter
    {
        // Only a missing parameter throws; an empty value is not rejected and splits into a single
        // empty entry, handled like any other.
        String affectedFormIdAndTypes = request.getParameter("affectedFormIdAndTypes");
        if (null == affectedFormIdAndTypes)
            throw new MissingRequiredRequestParameter("affectedFormIdAndTypes");

        // split drops trailing empty strings, so "a,b," gives two entries, while an inner empty
        // entry, as in "a,,b", is kept and passed to the matcher.
        String[] formIdAndTypes = affectedFormIdAndTypes.split(",");
        List<IFormIDO> formIDOList = new ArrayList<IFormIDO>(formIdAndTypes.length);

        for (int i = 0; i < formIdAndTypes.length; ++i)
        {
            Matcher matcher = AbstractActionListHelper.FORMID_AND_FORMTYPE_PATTERN
                    .matcher(formIdAndTypes[i]);
            // Entries that don't match, or for which findForm returns null, are skipped without
            // error. The list can therefore be shorter than the entry count, and it keeps the
            // parameter's order.
            if (matcher.matches())
            {
                IFormIDO formIDO = FormActionHelper.findForm(matcher.group(1), matcher.group(2),
                        request);
                if (null != formIDO)
                    formIDOList.add(formIDO);
            }
        }

        return formIDOList;
    }
}
