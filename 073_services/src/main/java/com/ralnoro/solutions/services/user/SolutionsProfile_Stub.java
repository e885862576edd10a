/*
 * Forwards every profile operation over Java RMI to a remote implementation, presenting
 * ProfileInterface, SASProfileInterface and SolutionsProfileInterface to the client as one object.
 * A static initializer resolves one java.lang.reflect.Method handle per remote operation from the
 * interface that declares it. It caches the Class objects it needs in static fields so each is
 * loaded at most once. The only state given to an instance is the RemoteRef passed to its
 * constructor. Each public method packs its arguments into an Object array, boxing primitives, and
 * passes that array, its handle and a fixed long to ref.invoke, then casts or unboxes the Object
 * that comes back. Exceptions are filtered the same way everywhere: unchecked and declared checked
 * exceptions pass through unchanged, and any other checked exception is wrapped in
 * UnexpectedException.
 */
package com.ralnoro.solutions.services.user;

import com.ralnoro.framework.personalization.AlertNotificationType;
import com.ralnoro.framework.personalization.CurrencyDisplay;
import com.ralnoro.framework.personalization.CurrencyNumberFormat;
import com.ralnoro.framework.personalization.EmailType;
import com.ralnoro.framework.personalization.HelpSetting;
import com.ralnoro.framework.personalization.LongDateFormat;
import com.ralnoro.framework.personalization.ShortDateFormat;
import com.ralnoro.framework.personalization.TimeDateFormat;
import com.ralnoro.preferences.ConfigurationPropertiesException;
import com.ralnoro.preferences.ConfigurationPropertiesInterface;
import com.ralnoro.preferences.SASProfileInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PersonInterface;
import com.ralnoro.services.user.ProfileDomain;
import com.ralnoro.services.user.ProfileInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Client-side RMI stub that forwards every profile call through its remote reference.
 */

public final class SolutionsProfile_Stub extends RemoteStub implements SolutionsProfileInterface, SASProfileInterface, ProfileInterface, Remote {
    /**
     * Version marker for Java serialization. RemoteStub is serializable, so stub instances can be
     * marshalled to other JVMs. A reader whose copy of this class declares a different value
     * rejects the stream with InvalidClassException, so keep the value fixed unless the serialized
     * form is meant to change.
     */
    private static final long serialVersionUID = 2L;

    /**
     * Resolved Method handles, one per remote operation, filled in by the static initializer
     * before any instance can exist. ref.invoke receives the handle to know which operation is
     * being called. Each handle is looked up on a named interface, so if an interface method is
     * renamed or its parameters change, class initialization fails instead of a later call.
     */
    private static Method methodAddAttribute;
    private static Method methodAddProfile;
    private static Method methodClearCategories;
    private static Method methodCreate;
    private static Method methodCreateSubprofile;
    private static Method methodDestroy;
    /**
     * Handle for get(String), resolved on SolutionsProfileInterface, the same interface that
     * supplies the display-format getters, getPreference and setDefaults.
     */
    private static Method methodGet;
    private static Method methodGetAlertNotificationType;
    private static Method methodGetApplication;
    private static Method methodGetAttribute;
    private static Method methodGetAttributeLookThrough;
    private static Method methodGetAttributeObject;
    private static Method methodGetAttributeValue;
    private static Method methodGetAttributeValueAbovePersonLevel;
    private static Method methodGetAttributes;
    private static Method methodGetCalendarStartDay;
    private static Method methodGetCategories;
    private static Method methodGetCategoryNamesTopLevel;
    private static Method methodGetCurrencyDisplay;
    private static Method methodGetCurrencyNumberFormat;
    private static Method methodGetEmailType;
    private static Method methodGetHelpSetting;
    /**
     * Handle for the no-argument getLocale() resolved on SASProfileInterface. It is kept apart
     * from methodGetLocaleByName because the two overloads share a Java name but differ in
     * interface, parameter list and the long passed to invoke. The field names are what tell them
     * apart in the method bodies.
     */
    private static Method methodGetLocale;
    /**
     * Handle for getLocale(String) resolved on ProfileInterface; only the one-argument getLocale
     * below passes it to invoke.
     */
    private static Method methodGetLocaleByName;
    private static Method methodGetLongDateFormat;
    private static Method methodGetNumberOfDisplayRecords;
    private static Method methodGetParentProfile;
    private static Method methodGetPathFromRoot;
    private static Method methodGetPreference;
    private static Method methodGetProfile;
    private static Method methodGetPropertiesAtScope;
    private static Method methodGetReposId;
    private static Method methodGetRepository;
    private static Method methodGetRootProfile;
    private static Method methodGetShortDateFormat;
    private static Method methodGetSoftwareComponentName;
    private static Method methodGetTheme;
    private static Method methodGetTimeDateFormat;
    private static Method methodGetUser;
    private static Method methodGetUserContext;
    private static Method methodIsCalendarWeekNumberDisplayed;
    private static Method methodIsLoaded;
    private static Method methodIsQuickHelpOn;
    private static Method methodKeySet;
    private static Method methodLoad;
    private static Method methodPersist;
    private static Method methodRefresh;
    private static Method methodRemoveAttributeObject;
    private static Method methodRemoveAttributeValue;
    private static Method methodRemoveProfile;
    private static Method methodSetAttribute;
    private static Method methodSetAttributeObject;
    private static Method methodSetAttributeValue;
    private static Method methodSetClientLocale;
    /**
     * setDefaultProperties(Properties) comes from SASProfileInterface and setDefaults(Properties)
     * from SolutionsProfileInterface. Both take the same argument type but are separate remote
     * operations with separate handles.
     */
    private static Method methodSetDefaultProperties;
    private static Method methodSetDefaults;
    private static Method methodSetLocale;
    private static Method methodSetParentProfile;
    private static Method methodSetRefreshCycle;
    private static Method methodSetSoftwareComponentName;
    private static Method methodSetSoftwareComponentNameAsUnspecified;
    private static Method methodValues;
    /**
     * Class cache, null until the static initializer first needs that class. Each lookup
     * expression tests the field and calls classForName only while it is still null, so during
     * initialization each class name is loaded at most once. The fields are static and
     * package-private, so one set is shared by all instances.
     */
    static Class profileInterfaceClass;
    /**
     * Reused for every String parameter type in the lookups below, for example all three slots of
     * the addAttribute and setAttribute signatures.
     */
    static Class stringClass;
    /**
     * Declaring interface for the handles of operations such as clearCategories, getTheme, getUser
     * and setClientLocale.
     */
    static Class sasProfileInterfaceClass;
    /**
     * MetadataInterface appears as a parameter type in the create, load and setAttributeObject
     * signatures.
     */
    static Class metadataInterfaceClass;
    /**
     * This field and the next two are only used to build the create and load signatures, which
     * take the same four parameter types in the same order.
     */
    static Class userContextInterfaceClass;
    static Class repositoryInterfaceClass;
    static Class profileDomainClass;
    /**
     * Declaring interface for get, getPreference, setDefaults and the display-format and calendar
     * getters.
     */
    static Class solutionsProfileInterfaceClass;
    /**
     * Used in the setClientLocale and setLocale signatures.
     */
    static Class localeClass;
    /**
     * Used in the setDefaultProperties and setDefaults signatures.
     */
    static Class propertiesClass;

    static {
        // Only NoSuchMethodException is caught here, because classForName already turns
        // ClassNotFoundException into an Error. The lookups run in sequence, and the first missing
        // method aborts the rest, leaving later handles null. Class initialization then fails as a
        // whole, so no instance is ever created that could see those nulls.
        try {
            // Trace of the first lookup: profileInterfaceClass is still null, so the conditional
            // calls classForName with the interface name and stores the result. stringClass is
            // null for the first parameter and is loaded, and the second and third parameters find
            // it set and reuse it. getMethod then matches the public addAttribute(String, String,
            // String).
            methodAddAttribute = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("addAttribute", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
            // boolean.class is a primitive class literal and needs no lookup. getMethod matches
            // parameter types exactly, so Boolean.class would not find addProfile(String,
            // ProfileInterface, boolean).
            methodAddProfile = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("addProfile", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))), boolean.class});
            // An empty Class array selects the overload that takes no parameters.
            methodClearCategories = (sasProfileInterfaceClass != null ? sasProfileInterfaceClass : (sasProfileInterfaceClass = classForName("com.ralnoro.preferences.SASProfileInterface"))).getMethod("clearCategories", new Class[] {});
            // create and the later load use identical parameter arrays; only the method name
            // passed to getMethod separates them.
            methodCreate = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("create", new Class[] {(metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = classForName("com.ralnoro.services.information.metadata.MetadataInterface"))), (userContextInterfaceClass != null ? userContextInterfaceClass : (userContextInterfaceClass = classForName("com.ralnoro.services.user.UserContextInterface"))), (repositoryInterfaceClass != null ? repositoryInterfaceClass : (repositoryInterfaceClass = classForName("com.ralnoro.services.information.RepositoryInterface"))), (profileDomainClass != null ? profileDomainClass : (profileDomainClass = classForName("com.ralnoro.services.user.ProfileDomain")))});
            // createSubprofile takes a ProfileInterface, so the cached profileInterfaceClass
            // serves both as the type searched and as the parameter type.
            methodCreateSubprofile = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("createSubprofile", new Class[] {(profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface")))});
            methodDestroy = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("destroy", new Class[] {});
            // get(String) is looked up on SolutionsProfileInterface; getPreference further down
            // takes two Strings on the same interface.
            methodGet = (solutionsProfileInterfaceClass != null ? solutionsProfileInterfaceClass : (solutionsProfileInterfaceClass = classForName("com.ralnoro.solutions.services.user.SolutionsProfileInterface"))).getMethod("get", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
            methodGetAlertNotificationType = (solutionsProfileInterfaceClass != null ? solutionsProfileInterfaceClass : (solutionsProfileInterfaceClass = classForName("com.ralnoro.solutions.services.user.SolutionsProfileInterface"))).getMethod("getAlertNotificationType", new Class[] {});
            methodGetApplication = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("getApplication", new Class[] {});
            methodGetAttribute = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("getAttribute", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
            // getAttributeLookThrough and the three lookups after it each take a single String and
            // are all resolved on SASProfileInterface.
            methodGetAttributeLookThrough = (sasProfileInterfaceClass != null ? sasProfileInterfaceClass : (sasProfileInterfaceClass = classForName("com.ralnoro.preferences.SASProfileInterface"))).getMethod("getAttributeLookThrough", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
            methodGetAttributeObject = (sasProfileInterfaceClass != null ? sasProfileInterfaceClass : (sasProfileInterfaceClass = classForName("com.ralnoro.preferences.SASProfileInterface"))).getMethod("getAttributeObject", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
            methodGetAttributeValue = (sasProfileInterfaceClass != null ? sasProfileInterfaceClass : (sasProfileInterfaceClass = classForName("com.ralnoro.preferences.SASProfileInterface"))).getMethod("getAttributeValue", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
            methodGetAttributeValueAbovePersonLevel = (sasProfileInterfaceClass != null ? sasProfileInterfaceClass : (sasProfileInterfaceClass = classForName("com.ralnoro.preferences.SASProfileInterface"))).getMethod("getAttributeValueAbovePersonLevel", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
            // getAttributes shares the (String, String) parameter list with getAttribute; the
            // different names let getMethod select each one.
            methodGetAttributes = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("getAttributes", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
            methodGetCalendarStartDay = (solutionsProfileInterfaceClass != null ? solutionsProfileInterfaceClass : (solutionsProfileInterfaceClass = classForName("com.ralnoro.solutions.services.user.SolutionsProfileInterface"))).getMethod("getCalendarStartDay", new Class[] {});
            methodGetCategories = (sasProfileInterfaceClass != null ? sasProfileInterfaceClass : (sasProfileInterfaceClass = classForName("com.ralnoro.preferences.SASProfileInterface"))).getMethod("getCategories", new Class[] {});
            methodGetCategoryNamesTopLevel = (sasProfileInterfaceClass != null ? sasProfileInterfaceClass : (sasProfileInterfaceClass = classForName("com.ralnoro.preferences.SASProfileInterface"))).getMethod("getCategoryNamesTopLevel", new Class[] {});
            methodGetCurrencyDisplay = (solutionsProfileInterfaceClass != null ? solutionsProfileInterfaceClass : (solutionsProfileInterfaceClass = classForName("com.ralnoro.solutions.services.user.SolutionsProfileInterface"))).getMethod("getCurrencyDisplay", new Class[] {});
            methodGetCurrencyNumberFormat = (solutionsProfileInterfaceClass != null ? solutionsProfileInterfaceClass : (solutionsProfileInterfaceClass = classForName("com.ralnoro.solutions.services.user.SolutionsProfileInterface"))).getMethod("getCurrencyNumberFormat", new Class[] {});
            methodGetEmailType = (solutionsProfileInterfaceClass != null ? solutionsProfileInterfaceClass : (solutionsProfileInterfaceClass = classForName("com.ralnoro.solutions.services.user.SolutionsProfileInterface"))).getMethod("getEmailType", new Class[] {});
            methodGetHelpSetting = (solutionsProfileInterfaceClass != null ? solutionsProfileInterfaceClass : (solutionsProfileInterfaceClass = classForName("com.ralnoro.solutions.services.user.SolutionsProfileInterface"))).getMethod("getHelpSetting", new Class[] {});
            // Two getLocale handles are resolved: this one with no parameters on
            // SASProfileInterface, and the next with one String on ProfileInterface. The parameter
            // arrays keep getMethod from returning the other overload.
            methodGetLocale = (sasProfileInterfaceClass != null ? sasProfileInterfaceClass : (sasProfileInterfaceClass = classForName("com.ralnoro.preferences.SASProfileInterface"))).getMethod("getLocale", new Class[] {});
            methodGetLocaleByName = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("getLocale", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
            methodGetLongDateFormat = (solutionsProfileInterfaceClass != null ? solutionsProfileInterfaceClass : (solutionsProfileInterfaceClass = classForName("com.ralnoro.solutions.services.user.SolutionsProfileInterface"))).getMethod("getLongDateFormat", new Class[] {});
            methodGetNumberOfDisplayRecords = (solutionsProfileInterfaceClass != null ? solutionsProfileInterfaceClass : (solutionsProfileInterfaceClass = classForName("com.ralnoro.solutions.services.user.SolutionsProfileInterface"))).getMethod("getNumberOfDisplayRecords", new Class[] {});
            methodGetParentProfile = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("getParentProfile", new Class[] {});
            methodGetPathFromRoot = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("getPathFromRoot", new Class[] {});
            methodGetPreference = (solutionsProfileInterfaceClass != null ? solutionsProfileInterfaceClass : (solutionsProfileInterfaceClass = classForName("com.ralnoro.solutions.services.user.SolutionsProfileInterface"))).getMethod("getPreference", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
            methodGetProfile = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("getProfile", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
            // int.class matches getPropertiesAtScope(int); the call site boxes the argument into
            // an Integer because invoke takes an Object array.
            methodGetPropertiesAtScope = (sasProfileInterfaceClass != null ? sasProfileInterfaceClass : (sasProfileInterfaceClass = classForName("com.ralnoro.preferences.SASProfileInterface"))).getMethod("getPropertiesAtScope", new Class[] {int.class});
            methodGetReposId = (sasProfileInterfaceClass != null ? sasProfileInterfaceClass : (sasProfileInterfaceClass = classForName("com.ralnoro.preferences.SASProfileInterface"))).getMethod("getReposId", new Class[] {});
            methodGetRepository = (sasProfileInterfaceClass != null ? sasProfileInterfaceClass : (sasProfileInterfaceClass = classForName("com.ralnoro.preferences.SASProfileInterface"))).getMethod("getRepository", new Class[] {});
            methodGetRootProfile = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("getRootProfile", new Class[] {});
            methodGetShortDateFormat = (solutionsProfileInterfaceClass != null ? solutionsProfileInterfaceClass : (solutionsProfileInterfaceClass = classForName("com.ralnoro.solutions.services.user.SolutionsProfileInterface"))).getMethod("getShortDateFormat", new Class[] {});
            methodGetSoftwareComponentName = (sasProfileInterfaceClass != null ? sasProfileInterfaceClass : (sasProfileInterfaceClass = classForName("com.ralnoro.preferences.SASProfileInterface"))).getMethod("getSoftwareComponentName", new Class[] {});
            methodGetTheme = (sasProfileInterfaceClass != null ? sasProfileInterfaceClass : (sasProfileInterfaceClass = classForName("com.ralnoro.preferences.SASProfileInterface"))).getMethod("getTheme", new Class[] {});
            methodGetTimeDateFormat = (solutionsProfileInterfaceClass != null ? solutionsProfileInterfaceClass : (solutionsProfileInterfaceClass = classForName("com.ralnoro.solutions.services.user.SolutionsProfileInterface"))).getMethod("getTimeDateFormat", new Class[] {});
            methodGetUser = (sasProfileInterfaceClass != null ? sasProfileInterfaceClass : (sasProfileInterfaceClass = classForName("com.ralnoro.preferences.SASProfileInterface"))).getMethod("getUser", new Class[] {});
            methodGetUserContext = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("getUserContext", new Class[] {});
            methodIsCalendarWeekNumberDisplayed = (solutionsProfileInterfaceClass != null ? solutionsProfileInterfaceClass : (solutionsProfileInterfaceClass = classForName("com.ralnoro.solutions.services.user.SolutionsProfileInterface"))).getMethod("isCalendarWeekNumberDisplayed", new Class[] {});
            methodIsLoaded = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("isLoaded", new Class[] {});
            methodIsQuickHelpOn = (solutionsProfileInterfaceClass != null ? solutionsProfileInterfaceClass : (solutionsProfileInterfaceClass = classForName("com.ralnoro.solutions.services.user.SolutionsProfileInterface"))).getMethod("isQuickHelpOn", new Class[] {});
            methodKeySet = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("keySet", new Class[] {});
            methodLoad = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("load", new Class[] {(metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = classForName("com.ralnoro.services.information.metadata.MetadataInterface"))), (userContextInterfaceClass != null ? userContextInterfaceClass : (userContextInterfaceClass = classForName("com.ralnoro.services.user.UserContextInterface"))), (repositoryInterfaceClass != null ? repositoryInterfaceClass : (repositoryInterfaceClass = classForName("com.ralnoro.services.information.RepositoryInterface"))), (profileDomainClass != null ? profileDomainClass : (profileDomainClass = classForName("com.ralnoro.services.user.ProfileDomain")))});
            // persist(String, boolean) needs the primitive boolean.class, matching the Boolean
            // that persist below builds for the array.
            methodPersist = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("persist", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), boolean.class});
            methodRefresh = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("refresh", new Class[] {});
            methodRemoveAttributeObject = (sasProfileInterfaceClass != null ? sasProfileInterfaceClass : (sasProfileInterfaceClass = classForName("com.ralnoro.preferences.SASProfileInterface"))).getMethod("removeAttributeObject", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
            methodRemoveAttributeValue = (sasProfileInterfaceClass != null ? sasProfileInterfaceClass : (sasProfileInterfaceClass = classForName("com.ralnoro.preferences.SASProfileInterface"))).getMethod("removeAttributeValue", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
            methodRemoveProfile = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("removeProfile", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
            methodSetAttribute = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("setAttribute", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
            // setAttributeObject pairs a String key with a MetadataInterface value, matching
            // getAttributeObject, which returns a MetadataInterface for a String.
            methodSetAttributeObject = (sasProfileInterfaceClass != null ? sasProfileInterfaceClass : (sasProfileInterfaceClass = classForName("com.ralnoro.preferences.SASProfileInterface"))).getMethod("setAttributeObject", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (metadataInterfaceClass != null ? metadataInterfaceClass : (metadataInterfaceClass = classForName("com.ralnoro.services.information.metadata.MetadataInterface")))});
            methodSetAttributeValue = (sasProfileInterfaceClass != null ? sasProfileInterfaceClass : (sasProfileInterfaceClass = classForName("com.ralnoro.preferences.SASProfileInterface"))).getMethod("setAttributeValue", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
            // java.util.Locale is loaded by name through classForName like the application types,
            // so the same cache-and-load pattern covers platform classes.
            methodSetClientLocale = (sasProfileInterfaceClass != null ? sasProfileInterfaceClass : (sasProfileInterfaceClass = classForName("com.ralnoro.preferences.SASProfileInterface"))).getMethod("setClientLocale", new Class[] {(localeClass != null ? localeClass : (localeClass = classForName("java.util.Locale")))});
            // This and the next line both take java.util.Properties but resolve on different
            // interfaces, SASProfileInterface here and SolutionsProfileInterface for setDefaults.
            methodSetDefaultProperties = (sasProfileInterfaceClass != null ? sasProfileInterfaceClass : (sasProfileInterfaceClass = classForName("com.ralnoro.preferences.SASProfileInterface"))).getMethod("setDefaultProperties", new Class[] {(propertiesClass != null ? propertiesClass : (propertiesClass = classForName("java.util.Properties")))});
            methodSetDefaults = (solutionsProfileInterfaceClass != null ? solutionsProfileInterfaceClass : (solutionsProfileInterfaceClass = classForName("com.ralnoro.solutions.services.user.SolutionsProfileInterface"))).getMethod("setDefaults", new Class[] {(propertiesClass != null ? propertiesClass : (propertiesClass = classForName("java.util.Properties")))});
            // setLocale(String, Locale) is on ProfileInterface; the SASProfileInterface locale
            // setter resolved here is setClientLocale, which takes only a Locale.
            methodSetLocale = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("setLocale", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (localeClass != null ? localeClass : (localeClass = classForName("java.util.Locale")))});
            methodSetParentProfile = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("setParentProfile", new Class[] {(profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface")))});
            // long.class matches setRefreshCycle(long); the call site wraps the value in a Long.
            methodSetRefreshCycle = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("setRefreshCycle", new Class[] {long.class});
            methodSetSoftwareComponentName = (sasProfileInterfaceClass != null ? sasProfileInterfaceClass : (sasProfileInterfaceClass = classForName("com.ralnoro.preferences.SASProfileInterface"))).getMethod("setSoftwareComponentName", new Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
            methodSetSoftwareComponentNameAsUnspecified = (sasProfileInterfaceClass != null ? sasProfileInterfaceClass : (sasProfileInterfaceClass = classForName("com.ralnoro.preferences.SASProfileInterface"))).getMethod("setSoftwareComponentNameAsUnspecified", new Class[] {});
            // values() is the last lookup; if any lookup above failed, the block exits before
            // reaching this line.
            methodValues = (profileInterfaceClass != null ? profileInterfaceClass : (profileInterfaceClass = classForName("com.ralnoro.services.user.ProfileInterface"))).getMethod("values", new Class[] {});
        } catch (NoSuchMethodException e) {
            // NoSuchMethodError is an Error, so the JVM propagates it from the static initializer
            // without wrapping it in ExceptionInInitializerError. The first use of the class fails
            // with it, and later uses fail with NoClassDefFoundError because the class stays
            // uninitialized.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    // constructors
    public SolutionsProfile_Stub(RemoteRef ref) {
        // RemoteStub keeps the given RemoteRef in its protected ref field, which every method
        // below uses to reach the server object. A null reference is not rejected here and would
        // only fail when a method calls ref.invoke.
        super(ref);
    }

    // methods from remote interfaces

    // implementation of addAttribute(String, String, String)
    public void addAttribute(String $param_String_1, String $param_String_2, String $param_String_3) throws RemoteException, ServiceException {
        // Pattern shared by every remote method: a single invoke call inside a try, followed by
        // catches whose order matters. RuntimeException comes first so unchecked failures,
        // including a ClassCastException from a result cast, pass through untouched instead of
        // falling into the final catch of Exception. addAttribute returns nothing, so the result
        // of invoke is discarded.
        try {
            // Arguments are passed in declared order as an Object array; ref.invoke marshals them,
            // runs the remote addAttribute, and either returns the unmarshalled result or throws
            // what came back. The trailing long is the operation number RemoteRef.invoke takes to
            // identify the method, so it has to stay paired with methodAddAttribute.
            ref.invoke(this, methodAddAttribute, new java.lang.Object[] {$param_String_1, $param_String_2, $param_String_3}, -4685489963834968689L);
        } catch (RuntimeException e) {
            // Rethrown as is; without this catch a NullPointerException or
            // IllegalArgumentException would be caught by the last clause and wrapped as
            // UnexpectedException.
            throw e;
        } catch (RemoteException e) {
            // Transport and marshalling failures are RemoteExceptions and already match the throws
            // clause, so they pass unchanged.
            throw e;
        } catch (ServiceException e) {
            // ServiceException is declared by addAttribute and is rethrown. It cannot be a subtype
            // of RuntimeException or RemoteException, or this clause would be unreachable and
            // would not compile.
            throw e;
        } catch (Exception e) {
            // ref.invoke is declared to throw Exception, so any checked exception not listed above
            // lands here. UnexpectedException extends RemoteException, which lets it leave a
            // method that declares only RemoteException and ServiceException, and it keeps the
            // original as its cause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of addProfile(String, ProfileInterface, boolean)
    public void addProfile(String $param_String_1, ProfileInterface $param_ProfileInterface_2, boolean $param_boolean_3) throws RemoteException, ServiceException {
        try {
            // The primitive flag must be boxed because invoke takes Object[]. For addProfile("a",
            // p, true) the array is {"a", p, a Boolean holding true}. The ProfileInterface
            // argument goes in as is and is marshalled like the others.
            ref.invoke(this, methodAddProfile, new java.lang.Object[] {$param_String_1, $param_ProfileInterface_2, new java.lang.Boolean($param_boolean_3)}, -1129457037540476693L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            // Same wrapping as in addAttribute: a checked exception outside the throws clause
            // reaches the caller as UnexpectedException with the original as cause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // class/member support methods
    static Class classForName(String className) {
        // Only the static initializer's lookup expressions call this helper. It is static so the
        // caches can be filled before any instance exists.
        try {
            // Class.forName resolves the name through the class loader that defined this stub, so
            // each named type must be visible to that loader.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException is checked and cannot escape a static initializer, so it is
            // turned into NoClassDefFoundError, an unchecked Error that carries the same message.
            // Because it is an Error, the catch of NoSuchMethodException in the initializer does
            // not intercept it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // implementation of clearCategories()
    public void clearCategories() throws RemoteException {
        // clearCategories declares only RemoteException, so there is no middle catch and the chain
        // is just RuntimeException, RemoteException, then Exception.
        try {
            // With no parameters, null is passed instead of an argument array; each no-argument
            // method in this class does the same.
            ref.invoke(this, methodClearCategories, null, 8168600207220565196L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            // Any checked exception other than RemoteException is wrapped here, including a
            // ServiceException, because clearCategories does not declare it.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of create(MetadataInterface, UserContextInterface, RepositoryInterface, ProfileDomain)
    public void create(MetadataInterface $param_MetadataInterface_1, UserContextInterface $param_UserContextInterface_2, RepositoryInterface $param_RepositoryInterface_3, ProfileDomain $param_ProfileDomain_4) throws RemoteException, ServiceException {
        // create and load send identical argument lists; only the handle and the trailing long
        // decide which operation the server runs.
        try {
            // All four arguments are marshalled by RMI. Whether each one travels as a copy or as a
            // remote reference depends on its runtime type, not on this stub.
            ref.invoke(this, methodCreate, new java.lang.Object[] {$param_MetadataInterface_1, $param_UserContextInterface_2, $param_RepositoryInterface_3, $param_ProfileDomain_4}, 349180743597481856L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            // Checked exceptions other than RemoteException and ServiceException come back
            // wrapped, with the original kept as the cause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of createSubprofile(ProfileInterface)
    public void createSubprofile(ProfileInterface $param_ProfileInterface_1) throws ServiceException, RemoteException {
        // createSubprofile lists ServiceException before RemoteException in its throws clause; the
        // catch order in the body does not depend on that order.
        try {
            // The single argument is a ProfileInterface. This stub implements that interface
            // itself, so another stub of this class can be passed here.
            ref.invoke(this, methodCreateSubprofile, new java.lang.Object[] {$param_ProfileInterface_1}, 8387320203856222744L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of destroy()
    public void destroy() throws RemoteException {
        // destroy declares only RemoteException, so a ServiceException from the server would reach
        // the caller wrapped in UnexpectedException.
        try {
            // No arguments, so null is passed as the array, and the result of invoke is discarded.
            ref.invoke(this, methodDestroy, null, 6818594404755407126L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of get(String)
    public java.lang.String get(java.lang.String $param_String_1) throws ServiceException, RemoteException {
        // Methods that return a value add a cast of the Object that invoke returns. For get the
        // cast is to String, and a null from the server passes the cast and is returned as null.
        try {
            Object $result = ref.invoke(this, methodGet, new java.lang.Object[] {$param_String_1}, 3304158814484152378L);
            // A returned object of another type raises ClassCastException inside the try, and the
            // RuntimeException catch rethrows it unchanged.
            return ((java.lang.String) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            // Same final wrapping: any checked exception that is not ServiceException or
            // RemoteException becomes UnexpectedException.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getAlertNotificationType()
    public AlertNotificationType getAlertNotificationType() throws ServiceException, RemoteException {
        // No arguments; beyond the remote call, the only work is the cast to
        // AlertNotificationType. Both ServiceException and RemoteException are declared and
        // rethrown.
        try {
            Object $result = ref.invoke(this, methodGetAlertNotificationType, null, -1528463614694765540L);
            return ((AlertNotificationType) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getApplication()
    public java.lang.String getApplication() throws RemoteException {
        // getApplication declares only RemoteException, so its chain has no ServiceException
        // clause.
        try {
            Object $result = ref.invoke(this, methodGetApplication, null, -7428050652508507550L);
            return ((java.lang.String) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getAttribute(String, String)
    public java.lang.String getAttribute(java.lang.String $param_String_1, java.lang.String $param_String_2) throws RemoteException, ServiceException {
        // The two Strings are sent in parameter order; swapping them in the array would silently
        // change which attribute the server reads.
        try {
            Object $result = ref.invoke(this, methodGetAttribute, new java.lang.Object[] {$param_String_1, $param_String_2}, -4342785428511159688L);
            return ((java.lang.String) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getAttributeLookThrough(String)
    public java.lang.String getAttributeLookThrough(java.lang.String $param_String_1) throws ConfigurationPropertiesException, RemoteException {
        // getAttributeLookThrough declares ConfigurationPropertiesException instead of
        // ServiceException, so the middle catch below targets that type.
        try {
            Object $result = ref.invoke(this, methodGetAttributeLookThrough, new java.lang.Object[] {$param_String_1}, 6187883792937836843L);
            return ((java.lang.String) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ConfigurationPropertiesException e) {
            // Rethrown because it is declared. As with ServiceException elsewhere, it cannot
            // subclass RuntimeException or RemoteException, or this clause would not compile.
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getAttributeObject(String)
    public MetadataInterface getAttributeObject(java.lang.String $param_String_1) throws RemoteException {
        // Returns the remote MetadataInterface stored under the given key. Only RemoteException is
        // declared, so every other checked exception is wrapped.
        try {
            Object $result = ref.invoke(this, methodGetAttributeObject, new java.lang.Object[] {$param_String_1}, -7128997804967514248L);
            return ((MetadataInterface) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getAttributeValue(String)
    public java.lang.String getAttributeValue(java.lang.String $param_String_1) throws RemoteException, ServiceException {
        // Unlike its neighbours getAttributeLookThrough and getAttributeValueAbovePersonLevel,
        // this method declares ServiceException rather than ConfigurationPropertiesException, so
        // the catch chain differs.
        try {
            Object $result = ref.invoke(this, methodGetAttributeValue, new java.lang.Object[] {$param_String_1}, 2201629369911321484L);
            return ((java.lang.String) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getAttributeValueAbovePersonLevel(String)
    public java.lang.String getAttributeValueAbovePersonLevel(java.lang.String $param_String_1) throws ConfigurationPropertiesException, RemoteException {
        // Takes one key, returns a String, and rethrows ConfigurationPropertiesException,
        // following the same shape as getAttributeLookThrough.
        try {
            Object $result = ref.invoke(this, methodGetAttributeValueAbovePersonLevel, new java.lang.Object[] {$param_String_1}, 200502509725487695L);
            return ((java.lang.String) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ConfigurationPropertiesException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getAttributes(String, String)
    public java.util.List getAttributes(java.lang.String $param_String_1, java.lang.String $param_String_2) throws RemoteException, ServiceException {
        // The result is cast to the raw List type only; element types are not checked here, so a
        // wrong element type surfaces later as a ClassCastException in the caller.
        try {
            Object $result = ref.invoke(this, methodGetAttributes, new java.lang.Object[] {$param_String_1, $param_String_2}, 4068694828792726431L);
            return ((java.util.List) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getCalendarStartDay()
    public int getCalendarStartDay() throws ServiceException, RemoteException {
        // For a primitive return, the remote value arrives as a wrapper object and must be
        // unwrapped.
        try {
            Object $result = ref.invoke(this, methodGetCalendarStartDay, null, -5673952531742219045L);
            // The result is cast to Integer and unwrapped; for example, a server result of Integer
            // 1 returns 1. A null result raises NullPointerException, which the RuntimeException
            // catch passes through unchanged.
            return ((java.lang.Integer) $result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getCategories()
    public java.util.List getCategories() throws ConfigurationPropertiesException, RemoteException {
        // Returns a raw List and rethrows ConfigurationPropertiesException; there are no
        // arguments, so null is passed as the array.
        try {
            Object $result = ref.invoke(this, methodGetCategories, null, -3467463417791979480L);
            return ((java.util.List) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ConfigurationPropertiesException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getCategoryNamesTopLevel()
    public java.util.List getCategoryNamesTopLevel() throws ConfigurationPropertiesException, RemoteException {
        // Same shape as getCategories but with its own handle and trailing long, so the two
        // operations stay distinct on the server.
        try {
            Object $result = ref.invoke(this, methodGetCategoryNamesTopLevel, null, 3701336185460402879L);
            return ((java.util.List) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ConfigurationPropertiesException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getCurrencyDisplay()
    public CurrencyDisplay getCurrencyDisplay() throws ServiceException, RemoteException {
        // No arguments; the result is cast to CurrencyDisplay, and ServiceException passes through
        // as declared.
        try {
            Object $result = ref.invoke(this, methodGetCurrencyDisplay, null, -8967227796464982804L);
            return ((CurrencyDisplay) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getCurrencyNumberFormat()
    public CurrencyNumberFormat getCurrencyNumberFormat() throws ServiceException, RemoteException {
        // Same pattern as getCurrencyDisplay with its own handle; the result is cast to
        // CurrencyNumberFormat.
        try {
            Object $result = ref.invoke(this, methodGetCurrencyNumberFormat, null, -6445287029156894374L);
            return ((CurrencyNumberFormat) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getEmailType()
    public EmailType getEmailType() throws ServiceException, RemoteException {
        // Returns the remote EmailType. A ClassCastException from the cast is rethrown unchanged
        // by the first catch.
        try {
            Object $result = ref.invoke(this, methodGetEmailType, null, -854196115707387882L);
            return ((EmailType) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getHelpSetting()
    public HelpSetting getHelpSetting() throws ServiceException, RemoteException {
        // No arguments; the result is cast to HelpSetting, and ServiceException and
        // RemoteException are both rethrown unchanged.
        try {
            Object $result = ref.invoke(this, methodGetHelpSetting, null, 5479271712320300322L);
            return ((HelpSetting) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getLocale()
    public java.util.Locale getLocale() throws ConfigurationPropertiesException, RemoteException {
        // This no-argument getLocale uses methodGetLocale from SASProfileInterface and declares
        // ConfigurationPropertiesException, not ServiceException.
        try {
            Object $result = ref.invoke(this, methodGetLocale, null, 4773309611129888469L);
            return ((java.util.Locale) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ConfigurationPropertiesException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getLocale(String)
    public java.util.Locale getLocale(java.lang.String $param_String_1) throws ServiceException, RemoteException {
        try {
            // Uses methodGetLocaleByName, not methodGetLocale. Passing the other overload's handle
            // or long would make the server run the no-argument getLocale or reject the call.
            Object $result = ref.invoke(this, methodGetLocaleByName, new java.lang.Object[] {$param_String_1}, -2457400176128949116L);
            return ((java.util.Locale) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getLongDateFormat()
    public LongDateFormat getLongDateFormat() throws ServiceException, RemoteException {
        // Returns the remote LongDateFormat; the structure matches the other format getters.
        try {
            Object $result = ref.invoke(this, methodGetLongDateFormat, null, -8485292770489445384L);
            return ((LongDateFormat) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getNumberOfDisplayRecords()
    public int getNumberOfDisplayRecords() throws ServiceException, RemoteException {
        // Another primitive return; the Integer that comes back is unwrapped below.
        try {
            Object $result = ref.invoke(this, methodGetNumberOfDisplayRecords, null, -1448602035590143384L);
            // A server result of Integer 25 becomes 25. A null result would surface as
            // NullPointerException through the RuntimeException catch.
            return ((java.lang.Integer) $result).intValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getParentProfile()
    public ProfileInterface getParentProfile() throws ServiceException, RemoteException {
        // The result is cast to ProfileInterface so callers can keep navigating the profile tree;
        // getRootProfile and getProfile use the same cast.
        try {
            Object $result = ref.invoke(this, methodGetParentProfile, null, -6833048552929011571L);
            return ((ProfileInterface) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getPathFromRoot()
    public java.lang.String getPathFromRoot() throws ServiceException, RemoteException {
        // Returns the String from the server without changing it; a null result stays null.
        try {
            Object $result = ref.invoke(this, methodGetPathFromRoot, null, 8989446447454522479L);
            return ((java.lang.String) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getPreference(String, String)
    public java.lang.String getPreference(java.lang.String $param_String_1, java.lang.String $param_String_2) throws ServiceException, RemoteException {
        // Two String arguments in declared order, resolved on SolutionsProfileInterface; the
        // result is cast to String.
        try {
            Object $result = ref.invoke(this, methodGetPreference, new java.lang.Object[] {$param_String_1, $param_String_2}, -8303821520072225888L);
            return ((java.lang.String) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getProfile(String)
    public ProfileInterface getProfile(String $param_String_1) throws RemoteException, ServiceException {
        // Looks up a profile by name on the server and returns it cast to ProfileInterface;
        // ServiceException is declared and rethrown.
        try {
            Object $result = ref.invoke(this, methodGetProfile, new java.lang.Object[] {$param_String_1}, 8034179398921380442L);
            return ((ProfileInterface) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getPropertiesAtScope(int)
    public ConfigurationPropertiesInterface getPropertiesAtScope(int $param_int_1) throws RemoteException, ConfigurationPropertiesException {
        // The only method here that takes an int argument; it has to be boxed for the Object
        // array.
        try {
            // getPropertiesAtScope(3) sends an Integer holding 3, which the server side unwraps
            // back to the int parameter.
            Object $result = ref.invoke(this, methodGetPropertiesAtScope, new java.lang.Object[] {new java.lang.Integer($param_int_1)}, -4263617116346930973L);
            return ((ConfigurationPropertiesInterface) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ConfigurationPropertiesException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getReposId()
    public java.lang.String getReposId() throws RemoteException {
        // Declares only RemoteException; the String result is cast and returned.
        try {
            Object $result = ref.invoke(this, methodGetReposId, null, -6821354962582609225L);
            return ((java.lang.String) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getRepository()
    public RepositoryInterface getRepository() throws RemoteException {
        // Returns the remote RepositoryInterface; any checked exception other than RemoteException
        // is wrapped.
        try {
            Object $result = ref.invoke(this, methodGetRepository, null, -111660984176700213L);
            return ((RepositoryInterface) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getRootProfile()
    public ProfileInterface getRootProfile() throws ServiceException, RemoteException {
        // Same shape as getParentProfile, with its own handle and long.
        try {
            Object $result = ref.invoke(this, methodGetRootProfile, null, -6817098799387211127L);
            return ((ProfileInterface) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getShortDateFormat()
    public ShortDateFormat getShortDateFormat() throws ServiceException, RemoteException {
        // No arguments; the result is cast to ShortDateFormat.
        try {
            Object $result = ref.invoke(this, methodGetShortDateFormat, null, -7699704641693572014L);
            return ((ShortDateFormat) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getSoftwareComponentName()
    public java.lang.String getSoftwareComponentName() throws RemoteException {
        // Declares only RemoteException, unlike the setter setSoftwareComponentName, which also
        // declares ConfigurationPropertiesException.
        try {
            Object $result = ref.invoke(this, methodGetSoftwareComponentName, null, -146410832458007091L);
            return ((java.lang.String) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getTheme()
    public java.lang.String getTheme() throws ConfigurationPropertiesException, RemoteException {
        // No arguments; ConfigurationPropertiesException is the extra checked type passed through.
        try {
            Object $result = ref.invoke(this, methodGetTheme, null, -5711247730122326348L);
            return ((java.lang.String) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ConfigurationPropertiesException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getTimeDateFormat()
    public TimeDateFormat getTimeDateFormat() throws ServiceException, RemoteException {
        // Returns the remote TimeDateFormat; ServiceException passes through as declared.
        try {
            Object $result = ref.invoke(this, methodGetTimeDateFormat, null, 4077293940901202601L);
            return ((TimeDateFormat) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getUser()
    public PersonInterface getUser() throws RemoteException {
        // The result is cast to PersonInterface; only RemoteException is declared.
        try {
            Object $result = ref.invoke(this, methodGetUser, null, -516421722752533648L);
            return ((PersonInterface) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getUserContext()
    public UserContextInterface getUserContext() throws RemoteException {
        // Returns the remote UserContextInterface, the same type that create and load take as
        // their second argument.
        try {
            Object $result = ref.invoke(this, methodGetUserContext, null, 6800127292426338942L);
            return ((UserContextInterface) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of isCalendarWeekNumberDisplayed()
    public boolean isCalendarWeekNumberDisplayed() throws ServiceException, RemoteException {
        // For a boolean return, the wrapper is cast and unwrapped in the same statement.
        try {
            Object $result = ref.invoke(this, methodIsCalendarWeekNumberDisplayed, null, -3533253945084573806L);
            // A Boolean holding true becomes true. A null result would raise NullPointerException,
            // which passes through the first catch unchanged.
            return ((java.lang.Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of isLoaded()
    public boolean isLoaded() throws RemoteException {
        // Declares only RemoteException, so the chain has three clauses; the Boolean result is
        // unwrapped as in isCalendarWeekNumberDisplayed.
        try {
            Object $result = ref.invoke(this, methodIsLoaded, null, 5010975896746159459L);
            return ((java.lang.Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of isQuickHelpOn()
    public boolean isQuickHelpOn() throws ServiceException, RemoteException {
        // Same unwrapping as the other boolean getters; ServiceException is declared here and
        // rethrown.
        try {
            Object $result = ref.invoke(this, methodIsQuickHelpOn, null, -893138291532338158L);
            return ((java.lang.Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of keySet()
    public java.util.Set keySet() throws RemoteException {
        // The result is cast to a raw Set only; the element types are left to the caller.
        try {
            Object $result = ref.invoke(this, methodKeySet, null, -3654007840389775963L);
            return ((java.util.Set) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of load(MetadataInterface, UserContextInterface, RepositoryInterface, ProfileDomain)
    public void load(MetadataInterface $param_MetadataInterface_1, UserContextInterface $param_UserContextInterface_2, RepositoryInterface $param_RepositoryInterface_3, ProfileDomain $param_ProfileDomain_4) throws RemoteException, ServiceException {
        // The same four arguments as create, sent with methodLoad and its own long; the result is
        // discarded.
        try {
            ref.invoke(this, methodLoad, new java.lang.Object[] {$param_MetadataInterface_1, $param_UserContextInterface_2, $param_RepositoryInterface_3, $param_ProfileDomain_4}, 1636279560393073212L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of persist(String, boolean)
    public void persist(String $param_String_1, boolean $param_boolean_2) throws RemoteException, ServiceException {
        // Both a String and a primitive flag are sent.
        try {
            // persist("p", false) sends {"p", a Boolean holding false}; the server side sees the
            // primitive false again.
            ref.invoke(this, methodPersist, new java.lang.Object[] {$param_String_1, new java.lang.Boolean($param_boolean_2)}, 7259474149463046356L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of refresh()
    public void refresh() throws ServiceException, RemoteException {
        // No arguments and no result; only the exception filtering remains besides the remote
        // call.
        try {
            ref.invoke(this, methodRefresh, null, -1839555486148286050L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of removeAttributeObject(String)
    public MetadataInterface removeAttributeObject(java.lang.String $param_String_1) throws RemoteException {
        // Returns the MetadataInterface handed back by the server for the removed key; only
        // RemoteException is declared.
        try {
            Object $result = ref.invoke(this, methodRemoveAttributeObject, new java.lang.Object[] {$param_String_1}, -3141040493019156036L);
            return ((MetadataInterface) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of removeAttributeValue(String)
    public void removeAttributeValue(java.lang.String $param_String_1) throws RemoteException, ServiceException {
        // Declares ServiceException, unlike removeAttributeObject and setAttributeValue, which
        // declare only RemoteException.
        try {
            ref.invoke(this, methodRemoveAttributeValue, new java.lang.Object[] {$param_String_1}, 3763173246041469382L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of removeProfile(String)
    public boolean removeProfile(String $param_String_1) throws RemoteException, ServiceException {
        // The only remove operation here that returns a primitive; the Boolean result is unwrapped
        // below.
        try {
            Object $result = ref.invoke(this, methodRemoveProfile, new java.lang.Object[] {$param_String_1}, 3912305898369432613L);
            // A Boolean holding false becomes false; a null result would raise
            // NullPointerException through the RuntimeException catch.
            return ((java.lang.Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of setAttribute(String, String, String)
    public void setAttribute(java.lang.String $param_String_1, java.lang.String $param_String_2, java.lang.String $param_String_3) throws RemoteException, ServiceException {
        // Three Strings in declared order, the same signature shape as addAttribute but with a
        // different handle and long.
        try {
            ref.invoke(this, methodSetAttribute, new java.lang.Object[] {$param_String_1, $param_String_2, $param_String_3}, -2658290091742671273L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of setAttributeObject(String, MetadataInterface)
    public void setAttributeObject(java.lang.String $param_String_1, MetadataInterface $param_MetadataInterface_2) throws RemoteException {
        // Sends a String key and a MetadataInterface value; only RemoteException is declared.
        try {
            ref.invoke(this, methodSetAttributeObject, new java.lang.Object[] {$param_String_1, $param_MetadataInterface_2}, -6698427403167866333L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of setAttributeValue(String, String)
    public void setAttributeValue(java.lang.String $param_String_1, java.lang.String $param_String_2) throws RemoteException {
        // Declares only RemoteException, so a ServiceException thrown by the server reaches the
        // caller wrapped in UnexpectedException.
        try {
            ref.invoke(this, methodSetAttributeValue, new java.lang.Object[] {$param_String_1, $param_String_2}, -5407238918661905053L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of setClientLocale(Locale)
    public void setClientLocale(java.util.Locale $param_Locale_1) throws ConfigurationPropertiesException, RemoteException {
        // Sends a single Locale and rethrows ConfigurationPropertiesException as declared.
        try {
            ref.invoke(this, methodSetClientLocale, new java.lang.Object[] {$param_Locale_1}, 8546914439995158248L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ConfigurationPropertiesException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of setDefaultProperties(Properties)
    public void setDefaultProperties(java.util.Properties $param_Properties_1) throws RemoteException {
        // Sends the Properties object as the only argument; the stub does not inspect or copy it
        // before invoking.
        try {
            ref.invoke(this, methodSetDefaultProperties, new java.lang.Object[] {$param_Properties_1}, 3288057432914457707L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of setDefaults(Properties)
    public void setDefaults(java.util.Properties $param_Properties_1) throws RemoteException {
        // Same argument type as setDefaultProperties but a different operation: methodSetDefaults
        // is resolved on SolutionsProfileInterface.
        try {
            ref.invoke(this, methodSetDefaults, new java.lang.Object[] {$param_Properties_1}, 185015586866487549L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of setLocale(String, Locale)
    public void setLocale(java.lang.String $param_String_1, java.util.Locale $param_Locale_2) throws ServiceException, RemoteException {
        // Sends a String and a Locale in that order; ServiceException is declared and rethrown.
        try {
            ref.invoke(this, methodSetLocale, new java.lang.Object[] {$param_String_1, $param_Locale_2}, -2783798554572929666L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of setParentProfile(ProfileInterface)
    public void setParentProfile(ProfileInterface $param_ProfileInterface_1) throws ServiceException, RemoteException {
        // Sends the new parent as a ProfileInterface; no result is returned.
        try {
            ref.invoke(this, methodSetParentProfile, new java.lang.Object[] {$param_ProfileInterface_1}, 5160762891036713653L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of setRefreshCycle(long)
    public void setRefreshCycle(long $param_long_1) throws RemoteException {
        // The only long argument here; it is boxed for the array.
        try {
            // The Long carries all 64 bits, so any value, including negatives and Long.MAX_VALUE,
            // reaches the server unchanged.
            ref.invoke(this, methodSetRefreshCycle, new java.lang.Object[] {new java.lang.Long($param_long_1)}, -3407190172381254548L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of setSoftwareComponentName(String)
    public void setSoftwareComponentName(java.lang.String $param_String_1) throws ConfigurationPropertiesException, RemoteException {
        // Sends one String; ConfigurationPropertiesException is the declared extra checked type.
        try {
            ref.invoke(this, methodSetSoftwareComponentName, new java.lang.Object[] {$param_String_1}, -3817359221148718747L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ConfigurationPropertiesException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of setSoftwareComponentNameAsUnspecified()
    public void setSoftwareComponentNameAsUnspecified() throws ConfigurationPropertiesException, RemoteException {
        // No arguments; otherwise this matches setSoftwareComponentName, including the
        // ConfigurationPropertiesException clause.
        try {
            ref.invoke(this, methodSetSoftwareComponentNameAsUnspecified, null, 2903470430869532182L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (ConfigurationPropertiesException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of values()
    public java.util.Collection values() throws RemoteException {
        // Declares only RemoteException; the result is cast to a raw Collection.
        try {
            Object $result = ref.invoke(this, methodValues, null, -2518452077531405751L);
            // A ClassCastException from this cast is rethrown unchanged by the RuntimeException
            // catch, like every other result cast in the class.
            return ((java.util.Collection) $result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
