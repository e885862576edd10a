package com.ralnoro.solutions.spm.core.notification;

import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.svcs.mail.client.Mail;
import com.ralnoro.svcs.mail.client.MailAddress;
import com.ralnoro.svcs.mail.client.MailServiceInterface;
import com.ralnoro.svcs.userinfo.client.UserContactInfo;
import com.ralnoro.svcs.userinfo.client.UserInfoServiceInterface;

import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Helper class to send email notification.
 */
public class EmailNotificationHelper {
    
  /**
   * One logger shared by every static method of this class.
   */
  private static Logger logger = Logger.getLogger(EmailNotificationHelper.class);
  
    /**
     * Static and set by the setter below, so every caller shares the last injected service; a call
     * made before it is set fails on a null reference.
     */
    private static UserInfoServiceInterface userInfoService;
    
    private static MailServiceInterface mailService;
    
    /**
     * Only read by the instance method getSPMUrl, yet set through a static setter, so every
     * instance sees the same generator.
     */
    private static UrlGeneratorInterface urlGenerator;
    
    /**
     * Mail Service Setter
     * 
     * @param msi
     */
    public static void setMailService(MailServiceInterface msi) {
        mailService = msi;
    }
    
    /**
     * UserInfo Service Setter
     * 
     * @param userInfoServiceInterface
     */
    public static void setUserInfoServiceInterface(UserInfoServiceInterface userInfoServiceInterface) {
        userInfoService = userInfoServiceInterface;
    }
    
  /**
   * Utility method to send an email to a single user, at every email address on file for that user.
   * 
   * @param userId The userid of the recipient
   * @param emailSubject The subject line of the email
   * @param emailBody The body of the email
   */
  public static void sendEmail(String userId, String emailSubject, String emailBody) {
    // The returned contact info is used without a null check, unlike in the attachment overload.
    UserContactInfo user = userInfoService.getContactInfo(userId);
    List addresses = user.getEmailAddresses();
    // A null list counts as zero addresses, so the test below and the array size agree.
    int addrNum = (addresses == null) ? 0 : addresses.size();
    if ((null != addresses) &&  (addrNum != 0 ) ) {
        
          // Settings are read by this fixed name on each send, so the sender address follows any
          // change made to that settings group.
          Properties settings = CoreHelper.getConfigurationService().getSettings("Strategy Mgmt 5.4");
          
          Mail email = new Mail();
          
          // create from address
          MailAddress fromAddress = new MailAddress();
          fromAddress.setAddress(settings.getProperty("Email.DefaultFrom"));
          email.setFromAddress(fromAddress);
         
          email.setSubject(emailSubject);
          
          // create to addresses
          MailAddress toAddresses[] = new MailAddress[addrNum];
          // One MailAddress per stored address, in list order; each element is cast to String, so
          // a non-String entry throws ClassCastException.
          for (int i = 0; i < addrNum; i++) {
            MailAddress toAddress = new MailAddress();
            toAddress.setAddress((String)addresses.get(i));
            toAddresses[i] = toAddress;
          }
          
          email.setToAddresses(toAddresses);
          email.setTextMessage(emailBody);
          
          if (logger.isDebugEnabled()) {
              logger.debug(new StringBuffer("Sending to email notification to recipient '")
                  .append(userId).toString());
          }
          
          // Send the e-mail message
          mailService.send(email);
    } else {
      // A user with no addresses is logged and skipped rather than thrown, so callers get no
      // signal of the failure.
      logger.error("Unable to send email notification to '" + userId + "': No email address specified for this user.");
    }
  }
  
  /**
   * Utility method to send an email with an attachment to a single user, at every email address on file for that
   * user.
   * 
   * @param userId - The userid of the recipient
   * @param emailSubject - The subject line of the email
   * @param emailBody - The body of the email
   * @param attachFile - the name of the file to attach
   * @param attachBody - the contents of the attachment  
   */
  public static void sendEmail(String userId, String emailSubject, String emailBody, String attachFile, String attachBody) {
    UserContactInfo user = userInfoService.getContactInfo(userId);
    // A null user ends the call with nothing sent and nothing logged.
    if(user!=null)
    {
      List addresses = user.getEmailAddresses();
      
      if (addresses == null || addresses.size() == 0) {
        logger.error("Unable to send email notification to '" + userId + "': No email address specified for this user.");
        return;
    }
    
    // At least one here, since empty and null lists returned above.
    int addrNum = addresses.size();
    
    Properties settings = CoreHelper.getConfigurationService().getSettings("Strategy Mgmt 5.4");
    
    // create from address
    MailAddress fromAddress = new MailAddress();
    fromAddress.setAddress(settings.getProperty("Email.DefaultFrom"));

    // create to addresses
    MailAddress toAddresses[] = new MailAddress[addrNum];
    for (int i = 0; i < addrNum; i++) {
      MailAddress toAddress = new MailAddress();
      toAddress.setAddress((String)addresses.get(i));
      toAddresses[i] = toAddress;
    }

    // attachment to bytes
    byte[] attachment = attachBody.getBytes();

    Mail email = new Mail();
    email.setFromAddress(fromAddress);
    
    email.setToAddresses(toAddresses);
    email.setSubject(emailSubject);
    email.setTextMessage(emailBody);
    email.addAttachment(attachFile, attachment);

    // Send the e-mail message
    mailService.send(email);
    }
  }
    
    /**
     * Utility method to return a list of the email addresses on file for the given
     * userid.
     * 
     * @param userid
     * @return List addresses
     */
    public static List getEmailAddresses(String userid) {
       
        // A null user from the service throws here; no empty list is returned in its place.
        UserContactInfo user = userInfoService.getContactInfo(userid);
        return user.getEmailAddresses();
    }
    
    public static String getDisplayName(String userid) {
        UserContactInfo user = userInfoService.getContactInfo(userid);
        return user.getName();
    }
    
    /**
     * Passes the service result through unchanged, including null.
     */
    public static Locale getPreferredLocale(String userId) {
      Locale userLocale = userInfoService.getPreferredLocale(userId);
      return userLocale;
    }

    /**
     * Utility method to create a link to the current application, based on the application root configured for this
     * app in the config service.
     * 
     * @return String A link back to the current app.
     */
    public String getSPMUrl() {
        // The root URL is looked up under the same settings name used for the sender address.
        return urlGenerator.getRootUrl("Strategy Mgmt 5.4");
    }
    
    /**
     * @param urlGenerator
     */
    public static void setUrlGenerator(UrlGeneratorInterface urlGenerator) {
        EmailNotificationHelper.urlGenerator = urlGenerator;        
    }
}
