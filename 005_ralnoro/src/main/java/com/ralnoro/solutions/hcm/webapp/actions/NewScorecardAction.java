/*
 * Redirects the user to a new scorecard in another application. The link back to this
 * application's HCMInit.do entry point is passed with a localized label. The configured project id
 * is then appended to the URL, the redirect is sent, and the "spm" forward is returned.
 */
package com.ralnoro.solutions.hcm.webapp.actions;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMCrossApplicationUtility;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.util.ArrayList;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class NewScorecardAction extends HCMBaseAction {

      private WebappServicesFacadeInterface ServicesDelegate;
      /**
       * This field is static and shared by all instances, so the last call to
       * setConfigurationService on any instance wins.
       */
      private static ConfigurationServiceInterface configService;

      public void setServicesDelegate(
                      WebappServicesFacadeInterface servicesFacadeInterface) {
              this.ServicesDelegate = servicesFacadeInterface;
      }


      public void setConfigurationService(ConfigurationServiceInterface c) {
          configService = c;
      }              
      
@Override
public ActionForward executeSpecific(ActionMapping mapping, ActionForm form,
    HttpServletRequest request, HttpServletResponse response) throws Exception {
  
 
  SessionContextInterface sci = ServicesDelegate.getSessionContext(request);  
  Locale locale = HcmWebUtil.getHCMLocale(request);
  
  ArrayList<String> labels = new ArrayList<String>();
  // One back label pairs with the single back URL added to links below.
  labels.add(RB.get("HCM.application.dialog.title.txt",locale));

  HCMCrossApplicationUtility hcmLink = new HCMCrossApplicationUtility();
  hcmLink.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASHCM"));
  hcmLink.setEntryPoint("HCMInit.do");

  // The URL without context is used as the return target inside the scorecard application.
  String hcmUrl = hcmLink.getApplicationURLWithoutContext(sci,configService,request);   
  ArrayList<String> links = new ArrayList<String>();
  links.add(hcmUrl);
  
  HCMCrossApplicationUtility hca = new HCMCrossApplicationUtility();     
  hca.setSoftwareComponent(ConfigurationUtility.getPropertyValue("SASSPM"));
  hca.setBackLabels(labels);      
  hca.setBackUrls(links);   
  
  // The target URL is built with context and carries the back labels and URLs set above.
  String scorecardUrl = hca.getApplicationURLWithContext(sci,configService,request);   
  
  String projectId = ConfigurationUtility.getPropertyValue("SPMPRJID");

  // The project id is appended with a leading &, in the same way HCMInitAction appends returnurl;
  // a missing property is concatenated as it is returned.
  scorecardUrl += "&Spm_Id=" + projectId;
    

  // The redirect is sent before the forward is returned.
  response.sendRedirect(scorecardUrl);
  
  return mapping.findForward("spm");
  
}

@Override
public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) {
  // Uses the same request type id as the other actions.
  return new RequestTypeDTO( "ALLOW_UNSECURED_OLS_ACTION_ID"); 
}
}
