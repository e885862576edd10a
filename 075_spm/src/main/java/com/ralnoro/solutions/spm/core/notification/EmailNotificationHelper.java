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
 * <p>Title: EmailNotificationHelper.java</p>
 * <p>Description: This class contains helper methods
 * to email notifications to the users.</p>
 *
 */
public class EmailNotificationHelper {

	/**
	 * Services are held in static fields and must be set before any send; a missing service fails
	 * with NullPointerException.
	 */
	private static Logger logger = Logger.getLogger(EmailNotificationHelper.class);
	private static UserInfoServiceInterface userInfoService;
	private static MailServiceInterface mailService;
    private static UrlGeneratorInterface urlGenerator;

	public static void setMailService(MailServiceInterface mailServiceInterface) {
		mailService = mailServiceInterface;
	}

	public static void setUserInfoServiceInterface(UserInfoServiceInterface userInfoServiceInterface) {
		userInfoService = userInfoServiceInterface;
	}
	


	/**
	 * Send the specified notification to the users. If the user has no
	 * email address, no email will be sent. 
	 * @param userId
	 * @param emailSubject
	 * @param emailBody
	 */
	public static void sendEmail(String userId, String emailSubject, String emailBody) {
		// A null contact info returns quietly, as the attachment overload does.
		UserContactInfo user = userInfoService.getContactInfo(userId);
		if( null == user ){
		    // user may be invalid or have been  deleted from the system.
		    return;
		}
		List addresses = user.getEmailAddresses();
		int addrNum = null != addresses ? addresses.size() : 0;
		if (null != addresses && addrNum != 0){
		    // The sender address comes from the configuration property Email.DefaultFrom; it is
		    // read only when there is at least one address.
		    Properties settings = CoreHelper.getConfigurationService().getSettings("Strategy Mgmt 5.3") ;  
		    Mail email = new Mail();
		    MailAddress fromAddress = new MailAddress();
		    
		    // get the "From" email address (must be valid)
		    fromAddress.setAddress(settings.getProperty("Email.DefaultFrom"));
			email.setFromAddress(fromAddress);

			email.setSubject(emailSubject);

			MailAddress[] toAddresses = new MailAddress[addrNum];
			
			// One MailAddress per stored address, in list order; every entry must be a String.
			for (int i = 0; i < addrNum; i++) {
				MailAddress toAddress = new MailAddress();
				toAddress.setAddress((String)addresses.get(i));
				toAddresses[i] = toAddress;
			}
				
			email.setToAddresses(toAddresses);
			email.setTextMessage(emailBody);
			if (logger.isDebugEnabled()) {
				logger.debug("Sending to email notification to recipient '" + userId);
			}
			mailService.send(email);
		} else {
			logger.error(
				"Unable to send email notification to '"
					+ userId
					+ "': No email address specified for this user.");
		}
				
	}
	/**
	 * Sends a single message with one attachment to all of the user's addresses. An unknown user
	 * returns silently, and a user without addresses is logged.
	 */
	public static void sendEmail(String userId, String emailSubject, String emailBody, String attachFile, String attachBody) {
		UserContactInfo user = userInfoService.getContactInfo(userId);
		if( null == user ){
		    // user may be invalid or have been  deleted from the system.
		    return;
		}
		List addresses = user.getEmailAddresses();
		if (null == addresses || addresses.size() == 0){
		    logger.error("Unable to send email notification to '"+ userId+ "': No email address specified for this user.");
			return;
		}
		int addrNum = addresses.size();
		
        Properties settings = CoreHelper.getConfigurationService().getSettings("Strategy Mgmt 5.3") ;  
	    
	    // get the "From" email address (must be valid)
	    MailAddress fromAddress = new MailAddress();
	    fromAddress.setAddress(settings.getProperty("Email.DefaultFrom"));
			
		MailAddress[] toAddresses = new MailAddress[addrNum];
			
		for (int i = 0; i < addrNum; i++) {
			MailAddress toAddress = new MailAddress();
			toAddress.setAddress((String)addresses.get(i));
			toAddresses[i] = toAddress;
		}
			
		// Uses the platform default charset; a null attachBody throws NullPointerException.
		byte[] attachment = attachBody.getBytes();
		Mail email = new Mail();

		email.setFromAddress(fromAddress);
		email.setToAddresses(toAddresses);
		email.setSubject(emailSubject);
		email.setTextMessage(emailBody);	
		email.addAttachment(attachFile, attachment);

		mailService.send(email);
	}


	/**
	 * Gets the email addresses of the given user.
	 * @param userid
	 * @return list of email addresses
	 */
	public static List getEmailAddresses(String userid){
		// Throws NullPointerException for an unknown user, because null contact info is not
		// checked.
		UserContactInfo user = userInfoService.getContactInfo(userid);
		return user.getEmailAddresses();
	}

	public static String getDisplayName(String userid){
		UserContactInfo user = userInfoService.getContactInfo(userid);
		return user.getName();	
	}

	public static Locale getPreferredLocale(String userId) {
		return userInfoService.getPreferredLocale(userId);
	}

   /**
     * Gets the root URL of the application.
     * @return the root URL
     */
    public String getSPMUrl() {
                        
        // Generate the URL to SPM from the root of the server
        String result = urlGenerator.getRootUrl("Strategy Mgmt 5.3");        
        return result;
    }
    
    /**
     * Set the url generator 
     * @param urlGenerator
     */
    public static void setUrlGenerator(UrlGeneratorInterface urlGenerator) {        
        EmailNotificationHelper.urlGenerator = urlGenerator;
    }
}
