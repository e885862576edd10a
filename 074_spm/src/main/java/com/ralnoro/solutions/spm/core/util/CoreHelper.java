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
import com.ralnoro.svcs.attachments.client.AttachmentServiceInterface;
import com.ralnoro.svcs.audit.client.AuditRecorderInterface;
import com.ralnoro.svcs.audit.client.AuditReporterInterface;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.comments.client.CommentAdminServiceInterface;
import com.ralnoro.svcs.comments.client.CommentServiceInterface;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;
import com.ralnoro.svcs.directives.client.DirectiveServiceInterface;
import com.ralnoro.svcs.events.client.senders.EventSenderInterface;
import com.ralnoro.svcs.identifiers.client.ActionTypeIdentifierServiceInterface;
import com.ralnoro.svcs.registry.client.ServiceRegistryInterface;
import com.ralnoro.svcs.userinfo.client.UserInfoServiceInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * CoreHelper is a facade that is used to prevent the business service
 * objects from having to deal with obtaining and using the core platform
 * services.
 * 
 */
public class CoreHelper {

    /** Action Type Identifier Service. */
    private static ActionTypeIdentifierServiceInterface actionTypeIdentifierService = null;

    /** Alerts Service Interface. */
    private static AlertsServiceInterface alertService = null;

    /** Attachment Service Interface. */
    private static AttachmentServiceInterface attachmentService = null;

    /** AuditRecorder Service Interface */
    private static AuditRecorderInterface auditRecorder = null;

    /** AuditReporterInterface Service Interface */
    private static AuditReporterInterface auditReporter = null;

    /** Comment Service. */
    private static CommentServiceInterface commentService = null;

    /** Comment Administration Service. */
    private static CommentAdminServiceInterface commentAdminService = null;

    /** Configuration Service Interface. */
    private static ConfigurationServiceInterface configurationService = null;

    /** Local SessionService. */
    private static SessionServiceInterface localSessionService = null;

    /** Remote SessionService. */
    private static SessionServiceInterface remoteSessionService = null;

    /** A secured user context. */
    private static UserContextInterface securedUserContext = null;

    /** Remote User Service. */
    private static UserServiceInterface remoteUserService = null;

    /** Local User Service. */
    private static UserServiceInterface localUserService = null;

    /** Locale resolver for the application */
    private static LocaleResolverInterface localeResolver = null;

    /** Preference resolver for the application/user */
    private static PreferenceResolverInterface preferenceResolver = null;

    /** environment properties */
    private static java.util.Properties environmentProperties = null;

    /** Metadata user context for changing metadata credentials */
    private static UserContextInterface metadataUserContext = null;

    /** Local metadata user context for changing metadata credentials */
    private static UserContextInterface localMetadataUserContext = null;

    /** OMR user context for changing OMR credentials */
    private static UserContextInterface omrUserContext = null;
    
    /**Event Sender*/
    private static EventSenderInterface eventSender;

    /** InformationServiceInterface */
    private static InformationServiceInterface informationService = null;

    /** DirectiveServiceInterface */
    private static DirectiveServiceInterface directiveInterface = null;

    /** URL Generator interface */
    private static UrlGeneratorInterface urlGenerator = null;

    /** AuthenticationService */
    private static AuthenticationServiceInterface authenticationService = null;

    /** Remote Content Service Interface */
    private static DAVContentServiceInterface contentService = null;

    /** Service Registry interface. */
    private static ServiceRegistryInterface serviceRegistry = null;
    
    /** userinfo service */
    private static UserInfoServiceInterface userInfoService = null;

    /** the url to spm for constructing full urls for each client **/
    private static String spmUrl = null;
    
    /**
     * Set userInfoService
     * 
     * @param userInfoServiceInterface
     */
    public static void setUserInfoServiceInterface( UserInfoServiceInterface userInfoServiceInterface ) {
        // Every setter in this class replaces a single static reference that all callers share, so
        // the last value set wins across the whole class loader; none of them check for null, and
        // setting null simply clears the reference.
        userInfoService = userInfoServiceInterface;
    }
    
    /**
     * Return userInfoService.
     * 
     * @return userInfoService
     */
    public static UserInfoServiceInterface getUserInfoServiceInterface() {
        // Returns null until the setter has been called; every getter here behaves the same way.
        return userInfoService;
    }

    /**
     * Set actionTypeIdentifier.
     * 
     * @param actionTypeIdentifier to be set
     */
    public static void setActionTypeIdentifierService( ActionTypeIdentifierServiceInterface actionTypeIdentifier ) {
        actionTypeIdentifierService = actionTypeIdentifier;
    }

    /**
     * Return actionTypeIdentifier.
     * 
     * @return actionTypeIdentifier
     */
    public static ActionTypeIdentifierServiceInterface getActionTypeIdentifierService() {
        return actionTypeIdentifierService;
    }

    /**
     * Set alertsService.
     * 
     * @param alertsService to be set
     */
    public static void setAlertService( AlertsServiceInterface alertsService ) {
        alertService = alertsService;
    }

    /**
     * Return alertsService.
     * 
     * @return alertsService
     */
    public static AlertsServiceInterface getAlertService() {
        return alertService;
    }

    /**
     * Set attachmentService.
     * 
     * @param attachmentServiceInterface to be set
     */
    public static void setAttachmentService( AttachmentServiceInterface attachmentServiceInterface ) {
        attachmentService = attachmentServiceInterface;
    }

    /**
     * Return attachmentService.
     * 
     * @return attachmentService
     */
    public static AttachmentServiceInterface getAttachmentService() {
        return attachmentService;
    }

    /**
     * Set CommentService.
     * 
     * @param commentServiceInterface to be set
     */
    public static void setCommentService( CommentServiceInterface commentServiceInterface ) {
        commentService = commentServiceInterface;
    }

    /**
     * Return commentService.
     * 
     * @return commentService
     */
    public static CommentServiceInterface getCommentService() {
        return commentService;
    }

    /**
     * Set CommentAdminService.
     * 
     * @param commentAdminServiceInterface to be set
     */
    public static void setCommentAdminService(
            CommentAdminServiceInterface commentAdminServiceInterface ) {
        commentAdminService = commentAdminServiceInterface;
    }

    /**
     * Return commentAdminService.
     * 
     * @return commentAdminService
     */
    public static CommentAdminServiceInterface getCommentAdminService() {
        return commentAdminService;
    }

    /**
     * Set auditRecorder.
     * 
     * @param auditRecorderInterface to be set
     */
    public static void setAuditRecorder( AuditRecorderInterface auditRecorderInterface ) {
        auditRecorder = auditRecorderInterface;
    }

    /**
     * Return auditRecorder.
     * 
     * @return auditRecorder
     */
    public static AuditRecorderInterface getAuditRecorder() {
        return auditRecorder;
    }

    /**
     * Set auditReporter.
     * 
     * @param auditReporterInterface to be set
     */
    public static void setAuditReporter( AuditReporterInterface auditReporterInterface ) {
        auditReporter = auditReporterInterface;
    }

    /**
     * Return auditReporter.
     * 
     * @return auditReporter
     */
    public static AuditReporterInterface getAuditReporter() {
        return auditReporter;
    }

    /**
     * Set configurationService.
     * 
     * @param configurationServiceInterface to be set
     */
    public static void setConfigurationService(
            ConfigurationServiceInterface configurationServiceInterface ) {
        configurationService = configurationServiceInterface;
    }

    /**
     * Return configurationService.
     * 
     * @return configurationService
     */
    public static ConfigurationServiceInterface getConfigurationService() {
        return configurationService;
    }

    /**
     * Return localSessionService.
     * 
     * @return localSessionService
     */
    public static SessionServiceInterface getLocalSessionService() {
        return localSessionService;
    }

    /**
     * Set localSessionService.
     * 
     * @param localSessionService to be set
     */
    public static void setLocalSessionService(
            SessionServiceInterface localSessionService ) {
        CoreHelper.localSessionService = localSessionService;
    }

    /**
     * Return remoteSessionService.
     * 
     * @return remoteSessionService
     */
    public static SessionServiceInterface getRemoteSessionService() {
        return remoteSessionService;
    }

    /**
     * Set remoteSessionService.
     * 
     * @param remoteSessionService to be set
     */
    public static void setRemoteSessionService(
            SessionServiceInterface remoteSessionService ) {
        CoreHelper.remoteSessionService = remoteSessionService;
    }

    /**
     * Return securedUserContext.
     * 
     * @return securedUserContext
     */
    public static UserContextInterface getSecuredUserContext() {
        return securedUserContext;
    }

    /**
     * Set securedUserContext.
     * 
     * @param securedUserContext to be set
     */
    public static void setSecuredUserContext(
            UserContextInterface securedUserContext ) {
        CoreHelper.securedUserContext = securedUserContext;
    }

    /**
     * Return remoteUserService.
     * 
     * @return remoteUserService
     */
    public static UserServiceInterface getRemoteUserService() {
        return remoteUserService;
    }

    /**
     * Set localUserService.
     * 
     * @param localUserService to be set
     */
    public static void setLocalUserService( UserServiceInterface localUserService ) {
        CoreHelper.localUserService = localUserService;
    }

    /**
     * Return localUserService.
     * 
     * @return localUserService
     */
    public static UserServiceInterface getLocalUserService() {
        return localUserService;
    }

    /**
     * Set remoteUserService.
     * 
     * @param remoteUserService to be set
     */
    public static void setRemoteUserService( UserServiceInterface remoteUserService ) {
        CoreHelper.remoteUserService = remoteUserService;
    }

    /**
     * Set localeResolver.
     * 
     * @param localeResolverInterface to be set
     */
    public static void setLocaleResolver(
            LocaleResolverInterface localeResolverInterface ) {
        localeResolver = localeResolverInterface;
    }

    /**
     * Return localeResolver.
     * 
     * @return localeResolver
     */
    public static LocaleResolverInterface getLocaleResolver() {
        return localeResolver;
    }

    /**
     * Set preferenceResolver.
     * 
     * @param preferenceResolverInterface to be set
     */
    public static void setPreferenceResolver(
            PreferenceResolverInterface preferenceResolverInterface ) {
        preferenceResolver = preferenceResolverInterface;
    }

    /**
     * Return preferenceResolver.
     * 
     * @return preferenceResolver
     */
    public static PreferenceResolverInterface getPreferenceResolver() {
        return preferenceResolver;
    }

    /**
     * Return the String value found under the given key in the users
     * preferences.
     * 
     * @param key
     * @return value
     */
    public static String getStringValueFromProfile( String key ) {
        // All profile helpers go straight to preferenceResolver, so calling any of them before
        // setPreferenceResolver has run throws a NullPointerException.
        return preferenceResolver.getStringPreference( key );
    }

    /**
     * Stores the value under the key in the user's preferences through the preference resolver.
     */
    public static void setStringValueInProfile( String key, String value ) {
        preferenceResolver.setPreference( key, value );
    }

    /**
     * Stores the whole list under the key, passing the list object itself to the resolver.
     */
    public static void setListInProfile( String key, List value ) {
        preferenceResolver.setPreference( key, value );
    }

    /**
     * Reads the list stored under the key; the result may be null when nothing is stored, as
     * addItemToList allows for.
     */
    public static List getListFromProfile( String key ) {
        return preferenceResolver.getPreferences( key );
    }

    /**
     * Appends one value to the list stored under the key and writes the list back, so duplicates
     * are kept and order follows insertion.
     */
    public static void addItemToList( String key, String value ) {
        List list = preferenceResolver.getPreferences( key );
        // A missing list is treated as empty, so the first add for a key stores a one-element
        // list.
        if ( list == null ) {
            list = new ArrayList();
        }
        // The list returned by the resolver is modified in place before it is written back.
        list.add( value );
        // Writing back is needed so the resolver sees the change even when it handed out a copy or
        // a fresh list.
        preferenceResolver.setPreference( key, list );
    }

    /**
     * Return the value found under the given key in the users preferences.
     * 
     * @param key
     * @return value
     */
    public static Object getObjectValueFromProfile( String key ) {
        return preferenceResolver.getObjectPreference( key );
    }

    /**
     * Return the boolean value found under the given key in the users
     * preferences.
     * 
     * @param key
     * @return value
     */
    public static Boolean getBooleanValueFromProfile( String key ) {
        return preferenceResolver.getBoolPreference( key );
    }

    /**
     * The primitive boolean is boxed on the way to the resolver; the getter returns a Boolean that
     * may be null.
     */
    public static void setBooleanValueInProfile( String key, boolean value ) {
        preferenceResolver.setPreference( key, value );
    }

    /**
     * Return the Integer value found under the given key in the users
     * preferences.
     * 
     * @param key
     * @return value
     */
    public static Integer getIntValueFromProfile( String key ) {
        return preferenceResolver.getIntegerPreference( key );
    }

    /**
     * The primitive int is boxed on the way to the resolver; getIntValueFromProfile returns an
     * Integer that may be null.
     */
    public static void setIntValueInProfile( String key, int value ) {
        preferenceResolver.setPreference( key, value );
    }

    /**
     * Return the desired date format.
     * 
     * @return the desired date format to use.
     */
    public static ShortDateFormat getShortDateFromProfile() {
        return preferenceResolver.getShortDateFormat();
    }

    /**
     * Return environmentProperties.
     * 
     * @return environmentProperties
     */
    public static java.util.Properties getEnvironmentProperties() {
        return environmentProperties;
    }

    /**
     * Set environmentProperties.
     * 
     * @param environmentProperties to be set
     */
    public static void setEnvironmentProperties(
            java.util.Properties environmentProperties ) {
        CoreHelper.environmentProperties = environmentProperties;
    }

    /**
     * Return metadataUserContext.
     * 
     * @return metadataUserContext
     */
    public static UserContextInterface getMetadataUserContext() {
        return metadataUserContext;
    }

    /**
     * Set metadataUser.
     * 
     * @param metadataUser to be set
     */
    public static void setMetadataUserContext(
            UserContextInterface metadataUser ) {
        metadataUserContext = metadataUser;
    }

    /**
     * Return localMetadataUserContext.
     * 
     * @return localMetadataUserContext
     */
    public static UserContextInterface getLocalMetadataUserContext() {
        return localMetadataUserContext;
    }

    /**
     * Set localMetadataUserContext.
     * 
     * @param localMetadataUserContext to be set
     */
    public static void setLocalMetadataUserContext(
            UserContextInterface localMetadataUserContext ) {
        CoreHelper.localMetadataUserContext = localMetadataUserContext;
    }

    /**
     * Return omrUserContext.
     * 
     * @return omrUserContext
     */
    public static UserContextInterface getOmrUserContext() {
        return omrUserContext;
    }

    /**
     * Set omrUserContext.
     * 
     * @param omrUserContext to be set
     */
    public static void setOmrUserContext( UserContextInterface omrUserContext ) {
        CoreHelper.omrUserContext = omrUserContext;
    }

   /**
    * Return Event Sender
    * @return eventSender
    */    
    public static EventSenderInterface getEventSender() {
        return eventSender;
    }
    
    /**
     * Set Event Sender
     * @param eventSender
     */
    public static void setEventSender(EventSenderInterface eventSender) {
        CoreHelper.eventSender = eventSender;
    }
    /**
     * Return the user context of the remote session identified by the given
     * entity key.
     * 
     * @param entityKey the key of the session.
     * @return the context.
     * @throws Exception for errors.
     */
    public static UserContextInterface getUserContext(String entityKey) throws Exception {
        
        // Throws a NullPointerException if setRemoteSessionService has not been called; a null
        // session context for the key fails on the next line the same way.
        SessionContextInterface sessionContext = 
            remoteSessionService.getSessionContext(entityKey);

        UserContextInterface userContext = sessionContext.getUserContext();
        return userContext;
    }

    /**
     * Set informationService.
     * 
     * @param informationService to be set
     */
    public static void setInformationService(
            InformationServiceInterface informationService ) {
        CoreHelper.informationService = informationService;
    }

    /**
     * Get informationService.
     * 
     * @return informationService
     */
    public static InformationServiceInterface getInformationService() {
        return informationService;
    }

    /**
     * Set directiveInterface.
     * 
     * @param directiveInterface to be set
     */
    public static void setDirectiveInterface(
            DirectiveServiceInterface directiveInterface ) {
        CoreHelper.directiveInterface = directiveInterface;
    }

    /**
     * Get directiveInterface.
     * 
     * @return directiveInterface
     */
    public static DirectiveServiceInterface getDirectiveInterface() {
        return directiveInterface;
    }

    /**
     * Set the URL Generator interface
     * 
     * @param urlGenerator
     */
    public static void setUrlGenerator( UrlGeneratorInterface urlGenerator ) {
        CoreHelper.urlGenerator = urlGenerator;
    }

    /**
     * Returns the URL generator used by getSpmUrl and getSpmUrlWithParams, or null if none has
     * been set.
     */
    public static UrlGeneratorInterface getUrlGenerator( ) {
        return urlGenerator;
    }

    /**
     * Get the SPM root URL.
     * 
     * @return the SPM root URL
     */
    public static String getSpmUrl( ) {

        // The root URL is looked up once and cached for the life of the class; a later call to
        // setUrlGenerator does not refresh it. The check is not synchronized, so concurrent first
        // calls may each perform the lookup, and if getRootUrl returns null the lookup is repeated
        // on every call.
        if ( spmUrl == null ) {
            // urlGenerator must already be set, or this throws a NullPointerException; the
            // application name passed here must match the one in getSpmUrlWithParams.
            spmUrl = urlGenerator.getRootUrl( "Strategy Mgmt 5.4" );
        }

        return spmUrl;
    }

    /**
     * Get the SPM URL with the given String parameters added.
     * 
     * @param path the path below the SPM root.
     * @param parameters the parameters to be added to the URL.
     * @return the URL with parameters added.
     */
    public static String getSpmUrlWithParams( String path, java.util.Properties parameters ) {

        // Not cached, unlike getSpmUrl: a new URL is generated on every call, using the same
        // application name as the root URL.
        return urlGenerator.generateUrl( "Strategy Mgmt 5.4", path, parameters );
    }

    /**
     * Get instance of auth service.
     * 
     * @return instance of auth service
     */
    public static AuthenticationServiceInterface getAuthenticationService() {
        return authenticationService;
    }

    /**
     * Set instance of auth service.
     * 
     * @param authenticationService instance of auth service
     */
    public static void setAuthenticationService(
            AuthenticationServiceInterface authenticationService ) {
        CoreHelper.authenticationService = authenticationService;
    }

    /**
     * Get the DAV Content Service interface.
     * 
     * @return the DAVContentServiceInterface
     */
    public static DAVContentServiceInterface getContentService() {
        return contentService;
    }

    /**
     * Set DAV Content Service.
     * 
     * @param contentInterface to be set
     */
    public static void setContentService( DAVContentServiceInterface contentInterface ) {
        CoreHelper.contentService = contentInterface;
    }

    /**
     * Return serviceRegistry.
     * 
     * @return serviceRegistry
     */
    public static ServiceRegistryInterface getServiceRegistry() {
        return serviceRegistry;
    }

    /**
     * Set ServiceRegistryInterface.
     * 
     * @param serviceRegistryInterface to be set
     */
    public static void setServiceRegistry(
            ServiceRegistryInterface serviceRegistryInterface ) {
        CoreHelper.serviceRegistry = serviceRegistryInterface;
    }
}
