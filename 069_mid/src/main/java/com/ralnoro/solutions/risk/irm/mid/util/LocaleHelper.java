/*
 * Resolves message keys to localized text from one resource bundle that is loaded when the class
 * is first used, and fills numbered placeholders with MessageFormat. The String constants are
 * bundle keys; callers pass one to getMessage for plain text or to a getFormattedMessage overload
 * for a pattern with arguments. Each overload wraps its argument in an Object array and delegates
 * to the array version, which fetches the pattern through getMessage and then formats it, so an
 * unknown key surfaces as MissingResourceException from every entry point.
 */
package com.ralnoro.solutions.risk.irm.mid.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Abstract, so it cannot be instantiated; every field and method is static.
 */
public abstract class LocaleHelper {

	/**
	 * Bundle keys, not the message text itself; the text is looked up in the Messages bundle at
	 * call time.
	 */
	public static final String consoleStandBy = "irm.midtier.info.consoleStandBy.fmt.txt";
	public static final String runningAsService = "irm.midtier.info.runningAsService.fmt.txt";
	public static final String jarInfo = "irm.midtier.info.jarInfo.fmt.txt";
	public static final String noVerison = "irm.midtier.info.noVersion.txt";
	public static final String genericException = "irm.midtier.info.genericException.fmt.txt";
	public static final String gotNullUserContext = "irm.midtier.info.gotNullUserContext.txt";
	public static final String cannotCreateRepoFactory = "irm.midtier.info.cannotCreateRepoFactory.txt";
	public static final String noRootFolder = "irm.midtier.info.noRootFolder.fmt.txt";
	public static final String repoNotFound = "irm.midtier.info.repoNotFound.fmt.txt";
	public static final String getNameIsNull = "irm.midtier.info.getNameIsNull.txt";
	public static final String bugInRepoHelper = "irm.midtier.info.bugInRepoHelper.txt";
	public static final String cannotConnectToDatabase = "irm.midtier.info.cannotConnectToDatabase.fmt.txt";
	public static final String cannotSaveHibernteObject = "irm.midtier.info.cannotSaveHibernateObject.fmt.txt";
	public static final String cannotDeleteHibernteObject = "irm.midtier.info.cannotDeleteHibernateObject.fmt.txt";
	public static final String noConfigurationFile = "irm.midtier.info.noConfigurationFile.fmt.txt";
	public static final String cannotGetOMRLoginInfo = "irm.midtier.error.cannotGetOMRLoginInfo.txt";
	public static final String serverOperationExceptions = "irm.midtier.error.serverOperationExceptions.fmt.txt";
	public static final String invalidRepositoryHelper = "irm.midtier.error.invalidRepositoryHelper.txt";
	public static final String invalidSubscriberEvent = "irm.midtier.error.invalidSubscriberEvent.txt";
	public static final String invalidSubscriber = "irm.midtier.error.invalidSubscriber.txt";
	public static final String invalidPublisher = "irm.midtier.error.invalidPublisher.txt";
	public static final String cannotInitServer = "irm.midtier.error.cannotInitServer.txt";
	public static final String cannotParseConfigurationFile = "irm.midtier.error.cannotParseConfigurationFile.fmt.txt";
	public static final String duplicateLogin = "irm.midtier.error.duplicateLogin.txt";
	public static final String noMILogin = "irm.midtier.error.noMILogin.txt";
	public static final String nullLogicalServer = "irm.midtier.error.nullLogicalServer.txt";
	public static final String invokeException = "irm.midtier.error.invokeException.fmt.txt";
	public static final String serverReady = "irm.midtier.info.serverReady.txt";
	public static final String serverShutDown = "irm.midtier.info.serverShutDown.txt";
	public static final String base64DecodeError = "irm.midtier.error.base64DecodeError.txt";
	public static final String onlyLoggedInUsers = "irm.midtier.error.onlyLoggedInUsers.txt";
	public static final String tomcatStarted = "irm.midtier.info.tomcatStarted.txt";
	public static final String tomcatFailed = "irm.midtier.error.tomcatFailed.txt";
	public static final String sasPWDecode = "irm.midtier.error.sasPWDecode.txt";
	public static final String sasPWEncode = "irm.midtier.error.sasPWEncode.fmt.txt";
	public static final String noRolePrefix = "irm.midtier.error.noRolePrefix.fmt.txt";
	public static final String hasNoRole = "irm.midtier.error.hasNoRole.fmt.txt";
	public static final String noLogicalServers = "irm.midtier.error.noLogicalServers.txt";
	public static final String logicalServerName = "irm.midtier.info.logicalServerName.fmt.txt";
	public static final String logicalServerNameNotFound = "irm.midtier.error.logicalServerNameNotFound.fmt.txt";
	public static final String invalidLogicalServerIndex = "irm.mid-tier.error.invalidLogicalServerIndex.fmt.txt";
	public static final String logicalIndexToName = "irm.mid-tier.info.logicalIndexToName.fmt.txt";
	public static final String logicalServerErrorQuit = "irm.mid-tier.error.logicalServerErrorQuit.txt";
	public static final String logicalServerIndexIsInvalid = "irm.mid-tier.error.logicalServerIndexIsInvalid.fmt.txt";
	public static final String waitingForInitialize = "irm.mid-tier.info.waitingForInitialize.txt";
	public static final String doneWaitingForInitialize = "irm.mid-tier.into.doneWaitingForInitialize.txt";
	public static final String invalidMaxWaitTimeInitialize = "irm.mid-tier.info.invalidMaxWaitTimeInitialize.fmt.txt";
	public final static String duplicateAuthDomain = "irm.mid-tier.warn.duplicateAuthDomain.fmt.txt";
	public final static String authDomainCreds = "irm.mid-tier.info.authDomainCreds.fmt.txt";
	
	/**
	 * Loaded once during class initialization with the default locale; if the bundle cannot be
	 * found, getBundle's MissingResourceException escapes static initialization, so the first use
	 * of this class fails with ExceptionInInitializerError.
	 */
	static ResourceBundle _messages = ResourceBundle.getBundle("com.ralnoro.solutions.risk.irm.mid.properties.Messages");

	/**
	 * Synchronized on the class, so concurrent lookups run one at a time. ResourceBundle.getString
	 * throws MissingResourceException for an unknown key and NullPointerException for a null key.
	 */
	public synchronized static String getMessage(String key)
			throws MissingResourceException {

		return (_messages.getString(key));
	}

	public static String getFormattedMessage(String key, long arg)
			throws MissingResourceException {

		// The long is turned into a String before formatting so that MessageFormat inserts its
		// plain digits: 12345 yields "12345", whereas a Long argument would be formatted as a
		// number with locale grouping, such as "12,345".
		Object[] args = { Long.toString(arg) };

		return (getFormattedMessage(key, args));
	}
	
	public static String getFormattedMessage(String key, Object[] arg)
			throws MissingResourceException {

		String format = getMessage(key);
		// Placeholders take arguments by index, so {0} gets arg[0]. A placeholder with no matching
		// argument stays in the output as written, and a lone single quote in the pattern starts
		// quoted text rather than being printed.
		String message = MessageFormat.format(format, arg);

		return (message);
	}

	public static String getFormattedMessage(String key, String arg)
			throws MissingResourceException {

		return (getFormattedMessage(key, new Object[] { arg }));
	}

	public static String getFormattedMessage(String key, Throwable arg)
			throws MissingResourceException {

		// The Throwable fills {0} through its toString, which gives the exception class name
		// followed by its message, if any.
		return (getFormattedMessage(key, new Object[] { arg }));
	}
}
