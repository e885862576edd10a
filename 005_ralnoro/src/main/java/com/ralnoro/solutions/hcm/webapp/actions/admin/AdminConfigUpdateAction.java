/*
 * Saves administrator edits to configuration properties. The property list held in the session
 * under PROPERTY_LIST decides which request parameters are read, and each one present becomes a
 * new PropertyBean with that id and the posted value. The collected beans go to
 * ConfigurationUtility.updateProperties in a single call. A PermissionDeniedException there
 * produces a read-only notice instead of the success notice. Either way the action forwards to
 * adminconfig.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.PermissionDeniedException;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.PropertyBean;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AdminConfigUpdateAction extends HCMBaseAction
{

    private static LoggerInterface logger = HcmCoreUtil.getLogger(AdminConfigUpdateAction.class.getName());

    public static final String RIGHT_CONTENT = "rightContent";
    public static final String SELECT_NODE_ID = "configNodeId";

    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
    {
        // The request is checked against two security keys, the default admin key and the
        // config-update key; how they are combined is left to RequestTypeDTO and the base action.
        List<String> secureActionIds = new ArrayList<String>();
        secureActionIds.add(HCMObjectSecurityKey.AdminSecurityConstants.DEFAULT_ADMIN_SECURITY.toString());
        secureActionIds.add(HCMObjectSecurityKey.AdminSecurityConstants.CONFIG_UPDATE_PROPERTIES.toString());
        return new RequestTypeDTO(secureActionIds);
    }

    @Override
    public ActionForward executeSpecific(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response) throws HCMCoreException
    {
        Locale locale = HcmWebUtil.getHCMLocale(request);

        // Set when at least one listed property has a matching request parameter; it gates the
        // success message below and is cleared if the update is refused.
        boolean updated = false;
        List<PropertyBean> updateList = new ArrayList<PropertyBean>();
        PropertyBean bean = null;
        PropertyBean newBean = null;
        // Only ids in this session list are read, so parameters that name no listed property are
        // ignored. If the list is absent, updateList stays empty but is still passed to
        // updateProperties.
        List<PropertyBean> list = (List<PropertyBean>) request.getSession().getAttribute("PROPERTY_LIST");
        if (list != null)
        {
            for (int i = 0; i < list.size(); i++)
            {
                bean = list.get(i);
                String value = request.getParameter(bean.getId());
                // A present but empty parameter still counts, so a field submitted blank is saved
                // as an empty value, while a field not sent at all keeps its value.
                if (value != null)
                {
                    // A fresh bean carries only the id and the new value, so the beans in the
                    // session list are not modified here.
                    newBean = new PropertyBean();
                    newBean.setId(bean.getId());
                    newBean.setValue(value);
                    updateList.add(newBean);
                    updated = true;
                }
            }
        }

        try
        {
            ConfigurationUtility.updateProperties(updateList);
        }
        catch (PermissionDeniedException e)
        {
            logger.error(e.getMessage(), e);
            request.setAttribute("MESSAGE_LOC", "AdminConfig");
            Messages messages = VisualsHelper.getMessages(request);
            String msg = RB.getString("Admin.config.file.readonly.txt", locale);
            messages.addInfo(msg);
            // Clearing the flag keeps the success message from being added next to the read-only
            // notice.
            updated = false;
        }

        if (updated)
        {
            // MESSAGE_LOC is set to the same AdminConfig value as on the refusal path.
            request.setAttribute("MESSAGE_LOC", "AdminConfig");
            Messages message = VisualsHelper.getMessages(request);
            String msg = RB.getString("admin.config.save.message.txt", HcmWebUtil.getHCMLocale(request));
            message.addInfo(msg);
        }
        return StrutsHelper.forward(mapping, "adminconfig");
    }
}
