/*
 * Deletes a row-level security filter described field by field in the request, after checking that
 * its table still appears in the broker's table list. If the table is not listed, an error naming
 * it is added and nothing is deleted. Otherwise a FilterDTO is built from the request fields and
 * handed to AdminSecurityBroker.deleteRLSFilter. Either way the response goes to the forward named
 * by the session attribute DeleteToScreen, or to tableViewAction when that is unset.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminSecurityBroker;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dataaccess.model.FilterDTO;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AdminDeleteFilterAction extends HCMBaseAction
{
    @Override
    public ActionForward executeSpecific(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) throws HCMCoreException
    {
        Locale locale = HcmWebUtil.getHCMLocale(request);
        // Identity type defaults to U and is replaced only by the first letter of a non-empty
        // Scope parameter.
        String identityType = "U";
        String name = request.getParameter("user");
        String table = request.getParameter("Table");
        List<TableMetaBean> list = AdminSecurityBroker.getTablesList();
        boolean found = false;
        for (TableMetaBean tableMetaBean : list)
        {
            // Names are trimmed and compared without case, so a listed 'EMPLOYEE ' matches
            // Table=employee. A null Table matches nothing and leads to the table-already-deleted
            // error.
            if (tableMetaBean.getName().trim().equalsIgnoreCase(table))
            {
                found = true;
                break;
            }
        }

        if (!found)
        {
            Messages message = VisualsHelper.getMessages(request);
            message.addError(RB.formatString("Admin.Security.Filter.FilterDeleted.Message.Failure.TableAlreadyDelete.txt", locale, table));

        }
        else
        {
            String column = request.getParameter("column");
            String operator = request.getParameter("operator");
            String value = request.getParameter("value");
            String scope = request.getParameter("Scope");
            String filtertype = request.getParameter("filtertype");
            if (scope != null && !"".equals(scope))
                identityType = scope.substring(0, 1).toUpperCase();
            FilterDTO filterDTO = new FilterDTO();

            filterDTO.setColumnName(column);
            filterDTO.setName(name);
            // Data type is always C here; the request supplies no data type.
            filterDTO.setDataType("C");
            filterDTO.setFilterType(filtertype);
            filterDTO.setOperator(operator);
            filterDTO.setValue(value);
            filterDTO.setTableName(table);
            filterDTO.setIdentityType(identityType);

            int result = AdminSecurityBroker.deleteRLSFilter(filterDTO);
            // A positive count adds the success message; zero or less adds nothing, not even an
            // error.
            if (result > 0)
            {
                Messages message = VisualsHelper.getMessages(request);
                message.addInfo(RB.getString("Admin.Security.Filter.FilterDeleted.Message.txt", locale));
            }
        }
        // The calling screen stores its return forward in the session; without it the table view
        // is used.
        String toAction = (String) request.getSession().getAttribute("DeleteToScreen");
        if (toAction == null)
            toAction = "tableViewAction";
        return StrutsHelper.forward(mapping, toAction);
    }

    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    {
        return new RequestTypeDTO(HCMObjectSecurityKey.AdminSecurityConstants.RLS_DELETE_FILTER.toString());
    }
}
