/*
 * Builds a mailto: link for the employees of the current list and writes it to the response as
 * JSON under "mailtoemailstring". Recipients come from an EmailInterface chosen by returnTo, but
 * only when the model's email table has an EMPLOYEE_ID column. Otherwise an error is logged and
 * the link is built with no recipients. The subject and body come from the email template and are
 * percent-encoded. getAction maps the same returnTo values to a permission key.
 */
package com.ralnoro.solutions.hcm.webapp.actions.common;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.common.domain.EMailTemplateDTO;
import com.ralnoro.solutions.hcm.core.common.json.util.JSONException;
import com.ralnoro.solutions.hcm.core.common.json.util.JSONObject;
import com.ralnoro.solutions.hcm.core.common.models.CommonModel;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;
import com.ralnoro.solutions.hcm.webapp.email.EmailFactory;
import com.ralnoro.solutions.hcm.webapp.email.EmailInterface;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * This action builds a mailto string addressed to all the employees of the current list
 * and writes it to the response as JSON.
 *
 */
public class EMailAllEmployeeAction  extends HCMBaseAction {
    /** Logger instance. */
    private static LoggerInterface logger = HcmCoreUtil.getLogger(EMailAllEmployeeAction.class.getName());

    /**
     * The execute method of the action class.
     * @param mapping  The ActionMapping used to select this instance.
     * @param form     The FormAction for the request
     * @param request  The HTTP Request
     * @param response The HTTP Response
     *
     * @return null, the result is written to the response
     */
    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws HCMCoreException, JSONException, IOException {
       
        

          
            CommonModel commonModel = HcmWebUtil.getModel(request);
            AttributeModel emailTable = commonModel.getEmailTable();
            // Stays an empty string when the model has no email table, and that empty name is then
            // passed to the column check.
            String emailTableName ="";
            if(emailTable!=null)
                emailTableName = emailTable.getName().trim();
            
            String to = "";
            // When the column is missing or restricted, the problem is only logged; to stays ""
            // and a mailto link with no recipients is still returned.
            if(!HcmWebUtil.isColumnExists(emailTableName,"EMPLOYEE_ID",request)){
                Map<String,TableMetaBean> tableMap = DataDictionaryService.getTablesMetaData();
                // The data dictionary is keyed by upper-case table name; its description, when
                // present, replaces the raw table name in the log text.
                TableMetaBean tablemetadata = tableMap.get(emailTableName.toUpperCase());
                String tableDesc = emailTableName;
                if(tablemetadata!=null && tablemetadata.getDescription()!=null){
                    tableDesc = tablemetadata.getDescription();
                }
                String errorMessage = "Column EMPLOYEE_ID is restricted or not found in table " + tableDesc;
                // Any "<br>&nbsp;" sequence in the message becomes a space for the log line.
                logger.error(errorMessage.replaceAll("<br>&nbsp;", " "));
            }else{
                    String returnTo=request.getParameter("returnTo");
                    if(logger.isDebugEnabled()){
                        logger.debug("returnTo="+returnTo);
                    }
                    EmailInterface emailInterface = EmailFactory.getEmailInterface(returnTo);
                    StringBuilder toBuilder=new StringBuilder();
                    List<String> emailList = emailInterface.getEmailList(request);
                    if(emailList!=null && !emailList.isEmpty()){
                        // Every address is followed by ";", including the last; for example [a@x,
                        // b@y] gives "a@x;b@y;". A null or empty list leaves to as "".
                        for(String email:emailList){
                            toBuilder.append(email).append(";");
                        }
                    }
                    
                    if(logger.isDebugEnabled()){
                        logger.debug("emailList="+emailList);
                    }
                    
                    to = toBuilder.toString();
                    
                    
                    
        
                    
          }
            
            
        EMailTemplateDTO emailTemplate=HcmWebUtil.getEMailTemplateDTO(request, false);
        
        String subject=emailTemplate.getSubject();   
        String body=emailTemplate.getBody();
        String footer=emailTemplate.getFooter();
        String disclaimer=emailTemplate.getDisclaimer();
        
                        
        // The parts are joined directly, with no separator between body, footer and disclaimer.
        body=body+footer+disclaimer;
        

        // URLEncoder uses form encoding, where a space becomes "+". Swapping that for "%20" makes
        // spaces show in mail clients, for example "Hi all" becomes "Hi%20all". A literal "+" is
        // already encoded as "%2B", so the replace does not touch it.
        body=URLEncoder.encode(body, "UTF-8").replace("+", "%20");
        
        
        // The recipient part is inserted without encoding, while the subject gets the same "+" to
        // "%20" treatment as the body.
        String email =   "mailto:" + to + "?subject=" + URLEncoder.encode(subject, "UTF-8").replace("+", "%20") + "&body=" + body;
        
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mailtoemailstring", email);
        
        // The JSON is written directly to the response writer; returning null below stops any
        // forward.
        response.getWriter().print(jsonObject.toString());
        
        
        if(logger.isDebugEnabled()){
            logger.debug("Done with EMailAllEmployeeAction");
        }        
           
        return null; 
    }


    
    /**
     * getAction method of the action class.
     * @param mapping  The ActionMapping used to select this instance.
     * @param form     The FormAction for the request
     * @param request  The HTTP Request
     * @param response The HTTP Response
     *
     * @return RequestTypeDTO
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
        List <String> actionList = new ArrayList<String>();
        String returnTo=request.getParameter("returnTo");
        // Only "generalsearch" maps to the general-search email-all key. "profieListing",
        // "empSearch" and any other value, including a missing parameter, all require
        // "EEPEMailAll".
        if("profieListing".equals(returnTo)){
            actionList.add("EEPEMailAll");
        }else if("empSearch".equals(returnTo)){
            actionList.add("EEPEMailAll");
        }
        else if("generalsearch".equals(returnTo)){
            actionList.add(HCMObjectSecurityKey.GeneralSearchConstants.GENERAL_SEARCH_EMAIL_ALL.toString());
        }else{
            actionList.add("EEPEMailAll");
        }
        return new RequestTypeDTO(actionList);
    }
}
