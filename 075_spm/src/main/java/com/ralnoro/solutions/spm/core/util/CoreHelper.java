/*
 * Holds shared framework service references in static fields. Startup code fills them through the
 * setters, and any module reads them back through the matching getters; the class never creates a
 * service itself. The profile helpers call the preference resolver, getUserContext calls the
 * remote session service, and the SPM URL helpers call the URL generator, so each of those setters
 * must run before its dependent methods, or those methods throw a NullPointerException. Every
 * field is a plain static with no locking, so one instance is shared by all callers.
 */
package com.ralnoro.solutions.spm.core.util;

import com.ralnoro.framework.commons.resolvers.LocaleResolverInterface;
import com.ralnoro.framework.commons.resolvers.PreferenceResolverInterface;
import com.ralnoro.framework.personalization.ShortDateFormat;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.svcs.alerts.client.AlertsServiceInterface;
import com.ralnoro.svcs.audit.client.AuditRecorderInterface;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;
import com.ralnoro.svcs.directives.client.DirectiveServiceInterface;
import com.ralnoro.svcs.events.client.senders.EventSenderInterface;
import com.ralnoro.svcs.registry.client.ServiceRegistryInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Simple utility class that can be referenced by all modules of the web application. Basically this class has static
 * methods to return values for resources and configuration items.
 */
public class CoreHelper {

    // Framework services
    private static AlertsServiceInterface alertService = null;
    private static AuditRecorderInterface auditRecorder = null;
    private static ConfigurationServiceInterface configurationService = null;
    private static SessionServiceInterface localSessionService = null;
    private static SessionServiceInterface remoteSessionService = null;
    private static UserContextInterface securedUserContext = null;
    private static UserServiceInterface remoteUserService = null;
    private static UserServiceInterface localUserService = null;
    private static LocaleResolverInterface localeResolver = null;
    private static PreferenceResolverInterface preferenceResolver = null;
    private static Properties environmentProperties = null;
    private static UserContextInterface metadataUserContext = null;
    private static UserContextInterface localMetadataUserContext = null;
    private static UserContextInterface omrUserContext = null;
    private static EventSenderInterface eventSender;
    private static InformationServiceInterface informationService = null;
    private static DirectiveServiceInterface directiveInterface = null;
    private static UrlGeneratorInterface urlGenerator = null;
    private static AuthenticationServiceInterface authenticationService = null;
    private static DAVContentServiceInterface contentService;
    private static ServiceRegistryInterface serviceRegistry;

    /**
     * Each setter replaces the one shared reference for every caller, and passing null clears it;
     * after that, any helper that calls through that field fails.
     */
    public static void setAlertService(AlertsServiceInterface alertService) {
        CoreHelper.alertService = alertService; }
    public static AlertsServiceInterface getAlertService() { return alertService; }

    public static void setAuditRecorder(AuditRecorderInterface auditRecorder) {
        CoreHelper.auditRecorder = auditRecorder; }
    public static AuditRecorderInterface getAuditRecorder() {
        return auditRecorder; }

    public static void setConfigurationService(ConfigurationServiceInterface configurationService) {
        CoreHelper.configurationService = configurationService; }
    public static ConfigurationServiceInterface getConfigurationService () { return configurationService; }

    /**
     * The local and remote session services share a type but are separate slots; only the remote
     * one is used inside this class, by getUserContext.
     */
    public static SessionServiceInterface getLocalSessionService() { return localSessionService; }
    public static void setLocalSessionService(SessionServiceInterface localSessionService) {
        CoreHelper.localSessionService = localSessionService; }

    public static SessionServiceInterface getRemoteSessionService() { return remoteSessionService; }
    public static void setRemoteSessionService(SessionServiceInterface remoteSessionService) {
        CoreHelper.remoteSessionService = remoteSessionService; }

    public static UserContextInterface getSecuredUserContext() { return securedUserContext; }
    public static void setSecuredUserContext(UserContextInterface securedUserContext) {
       CoreHelper.securedUserContext = securedUserContext; }
   
    /**
     * The remote and local user services are stored separately, and nothing here picks one over
     * the other, so each caller chooses the slot it needs.
     */
    public static UserServiceInterface getRemoteUserService() {
        return remoteUserService; }
    public static void setLocalUserService(UserServiceInterface localUserService) {
        CoreHelper.localUserService = localUserService; }
    public static UserServiceInterface getLocalUserService() {
        return localUserService;  }
    public static void setRemoteUserService(UserServiceInterface remoteUserService) {
        CoreHelper.remoteUserService = remoteUserService; }

    public static void setLocaleResolver(LocaleResolverInterface localeResolver) {
        CoreHelper.localeResolver = localeResolver; }
    public static LocaleResolverInterface getLocaleResolver() { return localeResolver; }

    public static void setPreferenceResolver(PreferenceResolverInterface preferenceResolver) {
        CoreHelper.preferenceResolver = preferenceResolver; }
    public static PreferenceResolverInterface getPreferenceResolver() { return preferenceResolver; }
    /**
     * The profile helpers call preferenceResolver with no null check, so setPreferenceResolver
     * must have run first.
     */
    public static String getStringValueFromProfile(String key) {
        return preferenceResolver.getStringPreference(key); }
    public static void setStringValueInProfile(String key, String value) {
        preferenceResolver.setPreference(key, value); }
    public static void setListInProfile(String key, List value) {
        preferenceResolver.setPreference(key, value); }
    public static List getListFromProfile(String key) {
        return preferenceResolver.getPreferences(key); }
    /**
     * Read-modify-write of a list preference: it reads the stored list, appends the value, and
     * stores the whole list again under the same key. Example: a key holding ["a"] given "b" ends
     * as ["a","b"]; an absent key given "b" ends as ["b"]. Duplicates are not checked, so adding
     * "a" twice stores it twice.
     */
    public static void addItemToList(String key, String value) {
        List l = preferenceResolver.getPreferences(key);
        // A key with no stored list starts from an empty list, so the first add creates the
        // preference.
        if (l == null) { l = new ArrayList(); }
        l.add(value);
        // Writing the list back through setPreference records the change in the profile, rather
        // than relying on the in-place add.
        preferenceResolver.setPreference(key, l); }
    public static Object getObjectValueFromProfile(String key) {
        return preferenceResolver.getObjectPreference(key); }
    /**
     * The resolver's Boolean is returned as is; a caller that assigns it to a primitive boolean
     * throws a NullPointerException if it is null.
     */
    public static Boolean getBooleanValueFromProfile(String key) {
        return preferenceResolver.getBoolPreference(key); }
    public static void setBooleanValueInProfile(String key, boolean value) {
        preferenceResolver.setPreference(key, value); }
    /**
     * The Integer is passed through the same way, so unboxing a null result into an int throws.
     */
    public static Integer getIntValueFromProfile(String key) {
        return preferenceResolver.getIntegerPreference(key); }
    public static void setIntValueInProfile(String key, int value) {
        preferenceResolver.setPreference(key, value); }
    public static ShortDateFormat getShortDateFromProfile() {
        return preferenceResolver.getShortDateFormat();}

    /**
     * The Properties object is stored and handed back as the same reference, so a change made by
     * any caller is seen by all the others.
     */
    public static Properties getEnvironmentProperties() { return environmentProperties; }
    public static void setEnvironmentProperties(Properties environmentProperties) {
        CoreHelper.environmentProperties = environmentProperties; }

    /**
     * Three user contexts (metadata, local metadata and omr) are kept in independent slots, and
     * setting one leaves the others unchanged.
     */
    public static UserContextInterface getMetadataUserContext() {
        return metadataUserContext; }
    public static void setMetadataUserContext(UserContextInterface metadataUser) {
        CoreHelper.metadataUserContext = metadataUser; }
    public static UserContextInterface getLocalMetadataUserContext() {
        return localMetadataUserContext; }
    public static void setLocalMetadataUserContext(UserContextInterface localMetadataUserContext) {
        CoreHelper.localMetadataUserContext = localMetadataUserContext; }
    public static UserContextInterface getOmrUserContext() {
        return omrUserContext; }
    public static void setOmrUserContext(UserContextInterface omrUserContext) {
        CoreHelper.omrUserContext = omrUserContext; }
    
    public static EventSenderInterface getEventSender() { return eventSender; }
    public static void setEventSender(EventSenderInterface eventSender) {
        CoreHelper.eventSender = eventSender; }

    /**
     * Resolves a user context in two steps: it asks the remote session service for the session
     * context of entityKey, then reads the user context from it.
     */
    public static UserContextInterface getUserContext(String entityKey)
        	throws Exception {
        // If the remote session service is unset, or returns no session for the key, the next step
        // throws a NullPointerException instead of returning null.
        SessionContextInterface sci = CoreHelper.getRemoteSessionService().getSessionContext(entityKey);
    	UserContextInterface uci   = sci.getUserContext();
        return uci;
    }

    public static InformationServiceInterface getInformationService() { return informationService; }
    public static void setInformationService(InformationServiceInterface informationService) {
        CoreHelper.informationService = informationService; }

    public static DirectiveServiceInterface getDirectiveInterface() { return directiveInterface; }
    public static void setDirectiveInterface(DirectiveServiceInterface directiveInterface) {
        CoreHelper.directiveInterface = directiveInterface; }

    public static void setUrlGenerator(UrlGeneratorInterface urlGenerator) { 
        CoreHelper.urlGenerator = urlGenerator; }    
    public static UrlGeneratorInterface getUrlGenerator() { return urlGenerator; }

    /**
     * Caches the root URL after the first successful lookup, and the cache is never cleared, so a
     * later setUrlGenerator call does not change the URL already returned.
     */
    private static String spmUrl = null;
    public static String getSpmUrl() {
        // A null result from getRootUrl leaves the cache empty, so the lookup runs again on the
        // next call.
        if (spmUrl == null) {
            spmUrl = urlGenerator.getRootUrl("Strategy Mgmt 5.3"); 	//this name has to match the SPM module with which you link!
        }
        return  spmUrl; 
    }
    
    /**
     * Not cached: each call asks the URL generator to build the URL for the given path and
     * parameters.
     */
    public static String getSpmUrlWithParams(String path, Properties parameters) {
        return  urlGenerator.generateUrl("Strategy Mgmt 5.3", path, parameters); 	//this name has to match the SPM module with which you link!
    }
    
    /**
     * The authentication service is only stored and returned; nothing in this class calls it.
     */
    public static AuthenticationServiceInterface getAuthenticationService() { return authenticationService; }
    public static void setAuthenticationService(AuthenticationServiceInterface authenticationService) {
    	CoreHelper.authenticationService = authenticationService; }
    
    /**
     * DavIOUtil gets its DAV service here, so createDataFile and destroyDataFolder need
     * setContentService to have run first.
     */
    public static DAVContentServiceInterface getContentService() { return contentService; }
	public static void setContentService(
			DAVContentServiceInterface contentInterface) {
		contentService = contentInterface;
	}

    /**
     * The service registry is stored and returned as is, with no lookup or check on the way in or
     * out.
     */
    public static ServiceRegistryInterface getServiceRegistry() { return serviceRegistry; }
 
    public static void setServiceRegistry(
        ServiceRegistryInterface serviceRegistry) {
       CoreHelper.serviceRegistry = serviceRegistry;
    }

}
