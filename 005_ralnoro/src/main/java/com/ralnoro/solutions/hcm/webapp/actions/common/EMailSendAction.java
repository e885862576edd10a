/*
 * Sends an e-mail composed on a page and then returns the user to that page. When the command
 * parameter is "OK", it reads the SMTP host and content type from the core e-mail configuration,
 * builds a MIME message from the request's To, CC, BCC, subject and body parameters, takes the
 * sender from the EmailInterface chosen by returnTo, and sends it, recording a localized success
 * or error message. Whatever the command, returnTo then picks the Struts forward. getAction
 * supplies the permission key required for the request, also chosen by returnTo.
 */
package com.ralnoro.solutions.hcm.webapp.actions.common;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.framework.webapp.util.Messages;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.common.domain.EMailConfigurationDTO;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.email.EmailFactory;
import com.ralnoro.solutions.hcm.webapp.email.EmailInterface;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HCMWebConstants;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 
 * This action sends the Email.
 *
 */
public class EMailSendAction extends HCMBaseAction {
    
    /**
     * LoggerInterface instance.
     */
    private LoggerInterface logger = HcmCoreUtil.getLogger(EMailSendAction.class);
    /** 
     * Execute method of the action class 
     * @param   mapping  The ActionMapping used to select this instance
     *          form FormBean for the action  
     *          request HTTP Request we are processing
     *          response HTTP Response we are populating
     * @return   The ActionForward for the page given by returnTo
     * @exception  HCMCoreException if the email configuration cannot be read
     */
    @Override
    public ActionForward executeSpecific(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws HCMCoreException {
    	
        // The configuration is read on every call, even when the command is not "OK" and nothing
        // is sent.
        EMailConfigurationDTO emailConfiguration = HcmCoreUtil.getEMailConfiguration();
        
        
    	// returnTo drives three choices: where messages are shown, which EmailInterface supplies
    	// the sender, and which forward is returned.
    	String returnTo=request.getParameter("returnTo");
        String command=request.getParameter("command");
        
        // Only the exact command "OK" sends mail; any other or absent command just forwards back.
        if("OK".equals(command)){    
        	 // MESSAGE_LOC is "search" only for empSearch; every other returnTo, including
        	 // generalsearch and a missing one, gets "table".
        	 if("profieListing".equals(returnTo)){
                 request.setAttribute("MESSAGE_LOC", "table");
             }else if("empSearch".equals(returnTo)){
                 request.setAttribute("MESSAGE_LOC", "search");
             }
             else{
            	 request.setAttribute("MESSAGE_LOC", "table");
             }
            String toList = request.getParameter(HCMWebConstants.EmailTemplateConstannts.To.toString());
            String ccList = request.getParameter(HCMWebConstants.EmailTemplateConstannts.CC.toString());
            String bccList = request.getParameter(HCMWebConstants.EmailTemplateConstannts.BCC.toString());
            String subject = request.getParameter(HCMWebConstants.EmailTemplateConstannts.Subject.toString());
            String body = request.getParameter(HCMWebConstants.EmailTemplateConstannts.Body.toString());
            StringBuilder mailContent = new StringBuilder();
            mailContent.append(body);
            
            String[] toArr = toList.trim().split(";");
            String[] ccArr = ccList.trim().split(";");
            String[] bccArr = bccList.trim().split(";");
                
            Messages messages = VisualsHelper.getMessages(request);
            Locale locale = HcmWebUtil.getHCMLocale(request);
            try{                
                Properties props = new Properties();
                
                
                // The JavaMail Session uses mail.host as the default host for its transports; no
                // authenticator is given, so no SMTP login is configured here.
                props.put("mail.host", emailConfiguration.getSmtp_host());
                
                Session mailConnection = Session.getInstance(props, null);
                 
                Message msg = new MimeMessage(mailConnection);
                
                // The sender depends on the originating page. The two-argument InternetAddress
                // uses the same string as both address and display name.
                EmailInterface emailInterface = EmailFactory.getEmailInterface(returnTo);
                String sender_email_address = emailInterface.getFromEmailAddress(request);
                
                Address senderAddress=new InternetAddress(sender_email_address,sender_email_address);
                
    
                //Mail content
                msg.setContent(mailContent.toString(), emailConfiguration.getEmail_Template_Type());
                
                // The sender must be set before Transport.send, which uses the From address for
                // the message envelope.
                msg.setFrom(senderAddress);
                
              
            
                if (toArr != null) {
                    Address[] address = new Address[toArr.length];
                    int i = 0;
                    for (String emailID : toArr) {
                        if(!HcmCoreUtil.isEmpty(emailID)){
                            address[i++] = new InternetAddress(emailID);
                        }
                    }
                    if(i>0){
                        msg.setRecipients(Message.RecipientType.TO, Arrays.copyOf(address, i));
                    }
                }
                // CC entries are compacted the same way as TO entries.
                if (ccArr != null) {
                    Address[] address = new Address[ccArr.length];
                    int i = 0;
                    for (String emailID : ccArr) {
                        if(!HcmCoreUtil.isEmpty(emailID)){
                            address[i++] = new InternetAddress(emailID);
                        }
                    }
                    if(i>0){
                        msg.setRecipients(Message.RecipientType.CC, Arrays.copyOf(address, i));
                    }
                }
                // BCC entries are compacted the same way as TO entries.
                if (bccArr != null) {
                    Address[] address = new Address[bccArr.length];
                    int i = 0;
                    for (String emailID : bccArr) {
                        if(!HcmCoreUtil.isEmpty(emailID)){
                            address[i++] = new InternetAddress(emailID);
                        }
                    }
                    if(i>0){
                        msg.setRecipients(Message.RecipientType.BCC, Arrays.copyOf(address, i));
                    }
                }
                
                msg.setSubject(subject);
                
                // Transport.send opens a connection to the configured host and delivers to all TO,
                // CC and BCC recipients.
                Transport.send(msg);
                
                
                messages.addInfo(RB.getString("HCM.Email.Success.txt", locale));
                // Under the Servlet API, setting an attribute to null removes it, so MESSAGE_STOP
                // is cleared on success and on failure alike.
                request.setAttribute("MESSAGE_STOP", null);
                logger.debug("mail sent successfully");
                
            }catch(Exception ex){
                // Any failure in the try block lands here and leaves the user with only a generic
                // localized error, while the details go to the log. This covers a malformed
                // address rejected by the InternetAddress constructor, an encoding error in the
                // sender name, and a send failure.
                logger.error("error in sending mail",ex);                
                messages.addError(RB.getString("HCM.Email.Error.txt", locale));
                request.setAttribute("MESSAGE_STOP", null);
                
            }
            
        }
        // profieListing and any unrecognised or missing returnTo go to "table" with the
        // profile-browse left panel set. empSearch goes to "search" and generalsearch goes to
        // "dummy"; neither of these sets LEFT_CONTENT_AREA.
        if("profieListing".equals(returnTo)){
            request.setAttribute("LEFT_CONTENT_AREA","/HCMProfileBrowseLeft.jsp");
            return StrutsHelper.forward(mapping, "table");
        }else if("empSearch".equals(returnTo)){
            return StrutsHelper.forward(mapping, "search");
        }
        else if("generalsearch".equals(returnTo)){
            return StrutsHelper.forward(mapping, "dummy");
        }
        else{
            request.setAttribute("LEFT_CONTENT_AREA","/HCMProfileBrowseLeft.jsp");
            return StrutsHelper.forward(mapping, "table");
        }            
        
    }

    /** 
     * getAction method of the action class 
     * @param   mapping  The ActionMapping used to select this instance
     *          form FormBean for the action  
     *          request HTTP Request we are processing
     *          response HTTP Response we are populating
     * @return  The object containing the action
     */
    @Override
    public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
        // Exactly one permission key is returned: generalsearch gets the general-search e-mail-all
        // key, and every other returnTo, including a missing one, gets "EEPEMailAll".
        List <String> actionList = new ArrayList<String>();
        // Sending needs the e-mail all permission of the page the mail is written on, as EMailAllEmployeeAction asks it.
        if("generalsearch".equals(request.getParameter("returnTo"))){
            actionList.add(HCMObjectSecurityKey.GeneralSearchConstants.GENERAL_SEARCH_EMAIL_ALL.toString());
        }else{
            actionList.add("EEPEMailAll");
        }
        return new RequestTypeDTO(actionList);
    }

}
