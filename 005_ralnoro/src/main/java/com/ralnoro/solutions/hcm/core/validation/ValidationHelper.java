/*
 * Answers licensing questions through a shared system validation service: whether the component
 * named by the configured SASHCM property passes the service's check, plus details of the product
 * looked up under a fixed key and of the site. setSystemValidationService must run before any
 * other method, because every other method calls through the static service field. Each getter
 * makes its own service call, logs the value at debug level and returns it.
 */
package com.ralnoro.solutions.hcm.core.validation;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.svcs.validation.client.SASProduct;
import com.ralnoro.svcs.validation.client.SASSite;
import com.ralnoro.svcs.validation.client.SystemValidationServiceInterface;

import java.util.Date;

/**
 * ValidationHelper
 *
 *
 */
public class ValidationHelper {

	private static final String PRODUCT_KEY = "039"; // Hard coded product key for HCM
    /**
     * Static and shared by every caller, so each call to the setter replaces the service for all
     * of them.
     */
    private static SystemValidationServiceInterface svsi;
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(ValidationHelper.class);
    
    /**
     * Until this runs, the field is null and any other method fails with a NullPointerException.
     */
    public static void setSystemValidationService(SystemValidationServiceInterface si){
        svsi = si;
    }
    public static boolean isProductLicensed(){
        
            // The false default is always overwritten by the service's check result, so the method
            // returns whatever check reports for the configured component.
            boolean valid = false;
            // First check to see if this component is licensed
            // Our system validation component
            final String component = ConfigurationUtility.getPropertyValue("SASHCM");
    
            // check to see if we're validated
            valid = svsi.check(component);
            	
    
            return  valid;
    }
    	
    	public static long getDaysToExpiration()
    	{
    		// Every call asks the service again, since nothing in this class caches product or
    		// site details.
    		SASProduct product = svsi.getProductInformation(PRODUCT_KEY);
    		long daysTilExpiration = product.getDaysTilExpiration();
    		logger.debug("getDaysToExpiration() :"+daysTilExpiration );
    		return daysTilExpiration;
    		
    	}
    	
    	public static Date getExpirationDate() 
    	{
    		SASProduct product = svsi.getProductInformation(PRODUCT_KEY);
    		Date expireDate = product.getExpireDate();
    		logger.debug("getExpirationDate() expireDate:"+expireDate );
    		return expireDate;
    		
    	}
    	
    	public static String getProductKey() 
    	{
    		// Returns the name the service reports for the product found under PRODUCT_KEY, not
    		// the key itself.
    		SASProduct product = svsi.getProductInformation(PRODUCT_KEY);
    		logger.debug("getProductKey() Product:"+product );
    		String productName = product.getName();
    		logger.debug("getProductKey() productName:"+productName  );
    		return productName;
    	}
    	
    	public static int getWarningDaysRemaining() 
    	{
    		SASProduct product = svsi.getProductInformation(PRODUCT_KEY);
    		int  warningDaysRemaining= product.getWarning();
    		logger.debug("getWarningDaysRemaining() warningDaysRemaining:"+warningDaysRemaining );
    		return warningDaysRemaining;
    	}
    	
    	public static String getSiteName() 
    	{
    		// Site queries take no key, unlike the product queries above.
    		SASSite  si = svsi.getSiteInformation();
    		String siteName = si.getName();
    		logger.debug("getSiteName() siteName:"+siteName );
    		return siteName;
    		
    	}
    	
    	public static int getGracePeriod() 
    	{
    		SASSite  si = svsi.getSiteInformation();
    		int gracePeriod =si.getGrace();
    		logger.debug("getGracePeriod() gracePeriod:"+gracePeriod );
    		return gracePeriod;
    	}
    	
    	
    	public static int getSiteNumber() 
    	{
    		SASSite  si = svsi.getSiteInformation();
    		int siteNumber =si.getNumber();
    		logger.debug("getSiteNumber() SiteNumber:"+siteNumber );
    		return siteNumber ;
    		
    	}
    	
    	public static String getOperationSystem()
    	{
    		SASSite  si = svsi.getSiteInformation();
    		String operationSystem =si.getOperatingSystem();
    		logger.debug("getOperationSystem() OperationSystem:"+operationSystem );
    		return operationSystem;
    		
    	}
    	
}
