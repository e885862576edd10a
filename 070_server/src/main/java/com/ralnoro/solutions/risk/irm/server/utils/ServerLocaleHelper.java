/*
 * Holds the server's message keys as string constants and turns a key into display text through
 * one resource bundle loaded when the class is initialized. Every formatting overload ends in the
 * Object-varargs version, which fetches the raw pattern with the synchronized getMessage and then
 * fills its placeholders with MessageFormat. The long overload converts its number to a String
 * first, and the String and Throwable overloads wrap their single argument in an array, so all
 * four variants finish with the same two steps. The bundle field is the only state shared between
 * calls.
 */
package com.ralnoro.solutions.risk.irm.server.utils;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Declared abstract though it has no abstract methods, so no instance can be made with new; the
 * key constants and lookup methods are all static and are reached through the class name.
 */
public abstract class ServerLocaleHelper {

	/**
	 * Each key is a compile-time constant, so code that reads it gets the string copied in when it
	 * is compiled, and referencing a key neither initializes this class nor loads the bundle. If a
	 * key's text is changed here, classes that use it keep the old string until they are
	 * recompiled.
	 */
	public final static String taskinvalidarg = "irm.server.error.taskinvalidarg.fmt.txt";
	/**
	 * A key without the fmt part can still be passed to getFormattedMessage: when its text has no
	 * {n} placeholder the arguments are ignored and only MessageFormat's quote and brace rules
	 * apply, while getMessage returns the text untouched.
	 */
	public final static String mvatasksascode = "irm.server.error.mvatasksascode.txt";
	public final static String cannotreadsascode = "irm.server.error.cannotreadsascode.fmt.txt";
	public final static String createdworkspace = "irm.server.info.createdworkspace.fmt.txt";
	public final static String destroyingworkspace = "irm.server.debug.destroyingworkspace.fmt.txt";
	public final static String destroyworkspace = "irm.server.info.destroyworkspace.fmt.txt";
	public final static String nosascode = "irm.server.error.nosascode.fmt.txt";
	public final static String badlibname = "irm.server.error.badlibname.fmt.txt";
	public final static String nolibnames = "irm.server.error.nolibnames.fmt.txt";
	public final static String inputlibs = "irm.server.error.inputlibs.txt";
	public final static String outputlibs = "irm.server.error.outputlibs.txt";
	/**
	 * The field names here are short, but each value is still a full dotted key; the shown code
	 * never builds keys from parts, so each string reaches the bundle exactly as it stands.
	 */
	public final static String java = "irm.server.info.java.txt";
	public final static String mva = "irm.server.info.mva.txt";
	public final static String usingwaittime = "irm.server.info.usingwaittime.fmt.txt";
	public final static String onetimesetup = "irm.server.info.onetimesetup.fmt.txt";
	public final static String wscaptureloglines = "irm.server.info.wscaptureloglines.fmt.txt";
	public final static String cleanupws = "irm.server.info.cleanupws.fmt.txt";
	public final static String wsechologlines = "irm.server.info.wsechologlines.fmt.txt";
	public final static String nullws = "irm.server.error.nullws.fmt.txt";
	public final static String unsupportedws = "irm.server.error.unsupportedws.fmt.txt";
	public final static String invalidthreelevelname = "irm.server.error.invalidthreelevelname.fmt.txt";
	public final static String taskresult = "irm.server.info.taskresult.fmt.txt";
	public final static String invalidmacroname = "irm.server.error.invalidmacroname.fmt.txt";
	public final static String duplicatemacroname = "irm.server.error.duplicatemacroname.fmt.txt";
	/**
	 * The level word inside a key, such as warn here, is never parsed by this class; it is only
	 * part of the lookup string and decides nothing about how the message is fetched or formatted.
	 */
	public final static String nocleanupwork = "irm.server.warn.nocleanupwork.txt";

	/**
	 * Blank lines between groups are layout only; the order in which keys are declared has no
	 * effect on lookup, since each one is resolved by name in the bundle.
	 */
	public final static String sasnodesearchpath = "irm.server.info.sasnodesearchpath.fmt.txt";
	public final static String sasnodesearchpathfromenv = "irm.server.info.sasnodesearchpathfromenv.fmt.txt";
	public final static String sasnodesearchpathnoexist = "irm.server.warn.sasnodesearchpathnoexist.fmt.txt";
	public final static String dataobjectvalidationexception = "irm.server.error.dataobjectvalidationexception.fmt.txt";
	/**
	 * Bundle lookup is case-sensitive, so this key's mixed-case part must appear in the properties
	 * entry with the same capitals; an entry written in all lower case would not be found and
	 * getMessage would throw MissingResourceException.
	 */
	public final static String noLogFile = "irm.server.warn.noLogFile.fmt.txt";
	public final static String logFileOff = "irm.server.info.logFileOff.fmt.txt";
	public final static String mvalogscan = "irm.server.info.mvalogscan.fmt.txt";
	public final static String logerrorsfound = "irm.server.warn.logerrorsfound.fmt.txt";
	public final static String staticmappingnotfound = "irm.server.error.staticmappingnotfound.fmt.txt";
	public final static String staticmappingloaderror = "irm.server.error.staticmappingloaderror.fmt.txt";

	public final static String runningMvaTask = "irm.server.info.runningMvaTask.fmt.txt";
	public final static String doneMvaTask = "irm.server.info.doneMvaTask.fmt.txt";
	public final static String skippingMvaTask = "irm.server.info.skippingMvaTask.fmt.txt";
	public final static String invalidinjectedproperty = "irm.server.error.invalidinjectedproperty.fmt.txt";
	public final static String couldNotCreateWSProviderClass = "irm.server.error.couldNotCreateWSProviderClass.fmt.txt";
	public final static String coundNotCreateWS = "irm.server.error.coundNotCreateWS.fmt.txt";
	public final static String mvaExecutionErrorLogEcho = "irm.server.error.mvaExecutionErrorLogEcho.fmt.txt";
	public final static String logFileError = "irm.server.error.logFileError.fmt.txt";

	/**
	 * Keys are plain Strings rather than an enum, so nothing at compile time stops an arbitrary
	 * string from being passed to getMessage; only strings present in the bundle succeed, and any
	 * other string fails at run time.
	 */
	public final static String wsfactory = "irm.server.info.wsfactory.fmt.txt";
	public final static String logicalwsserver = "irm.server.info.logicalwsserver.fmt.txt";
	public final static String wsiniterror = "irm.server.error.wsiniterror.fmt.txt";
	public final static String wsdestroyerror = "irm.server.error.wsdestroyerror.fmt.txt";
	public final static String noappcontext = "irm.server.error.noappcontext.fmt.txt";

	public final static String illegallogbuffersize = "irm.server.warn.illegallogbuffersize.fmt.txt";
	public final static String defaultlogbuffersize = "irm.server.info.defaultlogbuffersize.fmt.txt";
	public final static String loglinebuffersize = "irm.server.info.loglinebuffersize.fmt.txt";

	/**
	 * This pair differs in suffix, .txt against .fmt.txt. If a caller passes more arguments than a
	 * pattern has placeholders, MessageFormat ignores the extra ones; if it passes fewer, an
	 * unmatched placeholder such as {1} is left in the output as written.
	 */
	public final static String macrovarnameaddnull = "irm.server.error.macrovarnameaddnull.txt";
	public final static String macrovarvalueaddnull = "irm.server.error.macrovarvalueaddnull.fmt.txt";

	public final static String invalidFederatedArea = "irm.server.warn.invalidFederatedArea.fmt.txt";
	public final static String invalidFederatedAreaPath = "irm.server.warn.invalidFederatedAreaPath.fmt.txt";
	public final static String invalidFederatedAreaID = "irm.server.error.invalidFederatedAreaID.fmt.txt";
	public final static String invalidFederatedNodeName = "irm.server.error.invalidFederatedNodeName.fmt.txt";
	public final static String couldnotFindFile = "irm.server.error.couldnotFindFile.fmt.txt";
	public final static String nullTask = "irm.server.error.nullTask.txt";
	public final static String nullFilename = "irm.server.error.nullFilename.txt";
	public final static String couldNotFindStaticFile = "irm.server.error.couldNotFindStaticFile.fmt.txt";
	public final static String libOutNotSamePath = "irm.server.error.libOutNotSamePath.fmt.txt";
	public final static String noLibnameAssign = "irm.server.error.noLibnameAssign.fmt.txt";
	public final static String couldNotDetemineLogFilePath = "irm.server.error.couldNotDetemineLogFilePath.fmt.txt";
	public final static String illegalArgEntitySecurity = "irm.server.error.illegalArgEntitySecurity.txt";
	public final static String capabilityRetrieveError = "irm.server.error.capabilityRetrieveError.fmt.txt";
	public final static String groupRetrieveError = "irm.server.error.groupRetrieveError.fmt.txt";

	/**
	 * The three keys of this group do not share a level word: the middle one sits under warn while
	 * the other two sit under info, and each full string must match its own bundle entry.
	 */
	public final static String nullLongProp = "irm.server.info.nullLongProp.fmt.txt";
	public final static String invalidLongProp = "irm.server.warn.invalidLongProp.fmt.txt";
	public final static String usingLongProp = "irm.server.info.usingLongProp.fmt.txt";

	public final static String cannotMakePartitionSubFolder = "irm.server.error.cannotMakePartitionSubFolder.fmt.txt";
	public final static String rankMismatch = "irm.server.error.rankMismatch.fmt.txt";
	public final static String noCardinality = "irm.server.error.noCardinality.fmt.txt";
	public final static String cardinalityMismatch = "irm.server.error.cardinalityMismatch.fmt.txt";
	/**
	 * Name parts here differ in capitals, qrtInvalid in this key against qrtinvalid in the next
	 * ones; because matching is case-sensitive, each key must be copied into the bundle exactly as
	 * written.
	 */
	public final static String qrtInvalidDatasetColumn = "irm.server.error.qrtInvalidDatasetColumn.fmt.txt";
	public final static String qrtinvalidOpenGroupInput = "irm.server.warn.qrtinvalidOpenGroupInput.fmt.txt";
	public final static String qrtinvalidOpenGroupExpandInput = "irm.server.warn.qrtinvalidOpenGroupExpandInput.fmt.txt";
	public final static String qrtinvalidRepeatBlockExpandInput = "irm.server.warn.qrtinvalidRepeatBlockExpandInput.fmt.txt";
	public final static String qrtinvalidOpenGroupExpandMergeAcross = "irm.server.info.qrtinvalidOpenGroupExpandMergeAcross.fmt.txt";
	public final static String qrtinvalidOpenGroupExpandGeneric = "irm.server.info.qrtinvalidOpenGroupExpandGeneric.fmt.txt";
	public final static String qrtnullinputerror = "irm.server.error.qrtnullinputerror.fmt.txt";
	public final static String qrtemptymainmap = "irm.server.info.qrtemptymainmap.fmt.txt";
	
	public final static String illegalRecombineNode = "irm.server.error.illegalRecombineNode.fmt.txt";

	public final static String unableToGetWSServer = "irm.server.error.unableToGetWSServer.fmt.txt";

	public final static String unidentifiedFileOperation = "irm.server.error.unidentifiedFileOperation.fmt.txt";
	public final static String errExecutingFileActionCount = "irm.server.error.errExecutingFileActionCount.fmt.txt";
	public final static String couldNotGetConnectionFromWS = "irm.server.error.couldNotGetConnectionFromWS.fmt.txt";
	public final static String errorGettingFileResult = "irm.server.error.errorGettingFileResult.fmt.txt";
	public final static String inValidPropertyLine = "irm.server.error.inValidPropertyLine.fmt.txt";
	public final static String fileNotFound = "irm.server.error.fileNotFound.fmt.txt";
	public final static String randomFileRefPrefix = "irm.server.info.randomFileRefPrefix.fmt.txt";
	public final static String invalidRandomFileRefPrefix = "irm.server.warn.invalidRandomFileRefPrefix.fmt.txt";

	public final static String fileReadError = "irm.server.error.fileReadError.fmt.txt";
	public final static String streamClosed = "irm.server.error.streamClosed.fmt.txt";
	public final static String noLibDeassign = "irm.server.warn.noLibDeassign.fmt.txt";

	public final static String fileWriteError = "irm.server.error.fileWriteError.fmt.txt";

	public final static String dirListError = "irm.server.error.dirListError.fmt.txt";
	public final static String isNotDirectory = "irm.server.error.isNotDirectory.fmt.txt";
	public final static String noParentPath = "irm.server.error.noParentPath.fmt.txt";
	public final static String couldNotDetermineSameHost = "irm.server.error.couldNotDetermineSameHost.txt";

	public final static String readBufSize = "irm.server.info.readBufSize.fmt.txt";
	public final static String invalidReadBufSize = "irm.server.warn.invalidReadBufSize.fmt.txt";
	public final static String defaultReadBufSize = "irm.server.info.defaultReadBufSize.fmt.txt";

	public final static String deleteQuietly = "irm.server.warn.deleteQuietly.fmt.txt";
	public final static String javaTaskException = "irm.server.warn.javaTaskException.fmt.txt";
	public final static String illegalSASArray = "irm.server.error.illegalSASArray.fmt.txt";
	
	/**
	 * loadingFAFileCache ends in .txt and doneLoadingFAFileCache in .fmt.txt. Whatever the suffix,
	 * {n} slots in a bundle text are only filled through getFormattedMessage; getMessage returns
	 * them as literal braces.
	 */
	public final static String loadingFAFileCache = "irm.server.info.loadingFAFileCache.txt";
	public final static String doneLoadingFAFileCache = "irm.server.info.doneLoadingFAFileCache.fmt.txt";
	
	public final static String gettingNodeToSourceMap = "irm.server.info.gettingNodeToSourceMap.txt";
	public final static String doneGettingNodeToSourceMap = "irm.server.info.doneGettingNodeToSourceMap.fmt.txt";
	public final static String partFolderFailed = "irm.server.warn.partFolderFailed.txt";
	
	public final static String failedToGetWSProps =  "irm.server.warn.failedToGetWSProps.fmt.txt";
	public final static String wsHostAndCores =  "irm.server.info.wsHostAndCores.fmt.txt";
	
	public final static String couldNotMakeSMDPaths = "irm.server.warn.couldNotMakeSMDPaths.txt";
	public final static String errorUpdatingSMDOutputs = "irm.server.error.errorUpdatingSMDOutputs.txt";
	public final static String irmHelpPath = "irm.server.info.irmHelpPath.fmt.txt";
	public final static String remoteFileLoadErr = "irm.server.error.remoteFileLoadErr.fmt.txt";
	public final static String emptyArg = "irm.server.error.emptyArg.txt";
	public final static String lessThanArg = "irm.server.error.lessThanArg.fmt.txt";
	public final static String propertyNotSet = "irm.server.error.propertyNotSet.fmt.txt";
	public final static String classNotFound = "irm.server.error.classNotFound.fmt.txt";
	public final static String noSuchMethod = "irm.server.error.noSuchMethod.fmt.txt";
	public final static String linkCreateFailed = "irm.server.error.linkCreateFailed.fmt.txt";
	public final static String setupSymbolicLinks = "irm.server.error.setupSymbolicLinks.fmt.txt";
	public final static String illegalArgumentList = "irm.server.error.illegalArgumentList.fmt.txt";
	public final static String moveFileDoesNotExist = "irm.server.warn.moveFileDoesNotExist.fmt.txt";
	public final static String targetOfMoveFileDoesNotExist = "irm.server.error.targetOfMoveFileDoesNotExist.fmt.txt";
	public final static String couldNotDeleteExistingTargetFile = "irm.server.error.couldNotDeleteExistingTargetFile.fmt.txt";
	public final static String destFolderIsNotDirectory = "irm.server.error.destFolderIsNotDirectory.fmt.txt";
	public final static String couldNotCreatePooledFolder = "irm.server.error.couldNotCreatePooledFolder.fmt.txt";
	
	public final static String unexpectedTargetFile = "irm.server.error.unexpectedTargetFile.fmt.txt";
	public final static String moveAndLink = "irm.server.error.moveAndLink.fmt.txt";
	/**
	 * This key and invalidLogicalSeverIndexAddOrRemove further down are separate strings that
	 * share a prefix; the bundle does no prefix matching, so each needs its own entry.
	 */
	public final static String invalidLogicalSeverIndex = "irm.server.error.invalidLogicalSeverIndex.fmt.txt";
	
	public final static String wsBorrowFailed = "irm.server.error.wsBorrowFailed.fmt.txt";
	public final static String wsReturnFailed = "irm.server.error.wsReturnFailed.fmt.txt";

	public final static String taskSchedulerClass = "irm.server.info.taskSchedulerClass.fmt.txt";

	public final static String taskSchedulerCreationError = "irm.server.error.taskSchedulerCreationError.fmt.txt";
	public final static String taskScheduleInterfaceError = "irm.server.error.taskScheduleInterfaceError.fmt.txt";
	public final static String addingServerToScheduler = "irm.server.info.addingServerToScheduler.fmt.txt";
	public final static String unknown = "irm.server.info.unknown.txt";
	public final static String oneTimeSetupAlreadyDone = "irm.server.info.oneTimeSetupAlreadyDone.txt";
	public final static String wsCoreCount = "irm.server.info.wsCoreCount.fmt.txt";
	public final static String totalCores = "irm.server.info.totalCores.fmt.txt";
	public final static String totalCoresError = "irm.server.error.totalCoresError.txt";
	
	public final static String invalidLogicalSeverIndexAddOrRemove = "irm.server.error.invalidLogicalSeverIndexAddOrRemove.fmt.txt";
	public final static String invalidRank = "irm.server.error.invalidRank.fmt.txt";
	public final static String couldNotDeleteDirectory = "irm.server.error.couldNotDeleteDirectory.fmt.txt";
	public final static String invalidRankForSchedule = "irm.server.warn.invalidRankForSchedule.fmt.txt";
	
	public final static String cardinalityReadFailed = "irm.server.error.cardinalityReadFailed.fmt.txt";
	public final static String unexpectedCardinality = "irm.server.error.unexpectedCardinality.fmt.txt";
	public final static String unexpectedCardinalityForTask = "irm.server.error.unexpectedCardinalityForTask.fmt.txt";
	public final static String nullCardinality = "irm.server.error.nullCardinality.fmt.txt";
	public final static String partStart = "irm.server.info.partStart.fmt.txt";
	public final static String partTaskCompleteError = "irm.server.error.partTaskCompleteError.fmt.txt";
	
	public final static String parallelLogAppendError = "irm.server.error.parallelLogAppendError.txt";
	public final static String parallelExceptionCaught = "irm.server.error.parallelExceptionCaught.fmt.txt";
	public final static String parallelFinish = "irm.server.info.parallelFinish.fmt.txt";
	public final static String parallelErrors = "irm.server.error.parallelErrors.fmt.txt";
	public final static String couldNotSetAccessibleForField = "irm.server.warn.couldNotSetAccessibleForField.fmt.txt";
	public final static String maxIdle = "irm.server.info.maxIdle.txt";
	public final static String maxActive = "irm.server.info.maxActive.txt";
	public final static String wsPoolOverride = "irm.server.info.wsPoolOverride.fmt.txt";
	public final static String wsPoolDefault = "irm.server.info.wsPoolDefault.fmt.txt";
	public final static String couldNotCloseJDBC = "irm.server.warn.couldNotCloseJDBC.txt";
	public final static String emptyCodeList = "irm.server.error.emptyCodeList.fmt.txt";
	public final static String emptyResultsList = "irm.server.error.emptyResultsList.fmt.txt";
	public final static String noPooledFolder = "irm.server.warn.noPooledFolder.fmt.txt";
	public final static String symLinkEmptyMap = "irm.server.warn.symLinkEmptyMap.txt";
	public final static String symLinkEmptyList = "irm.server.warn.symLinkEmptyList.txt";
	/**
	 * duplicateLinkPaths and duplicateLinkPath, declared lower down, differ only by the trailing s
	 * in the key, so they resolve to two different bundle entries and are not interchangeable.
	 */
	public final static String duplicateLinkPaths = "irm.server.error.duplicateLinkPaths.fmt.txt";
	public final static String usingHardLinksProp = "irm.server.info.usingHardLinksProp.fmt.txt";
	public final static String usingHardLinksTrue = "irm.server.info.usingHardLinksTrue.txt";
	public final static String usingHardLinksFalse = "irm.server.info.usingHardLinksFalse.txt";

	public final static String deleteOutputs = "irm.server.error.deleteOutputs.txt";

	/**
	 * These keys describe trouble with message bundles but are themselves read through this same
	 * bundle, so they can only be rendered once it has loaded; if loading failed, looking them up
	 * fails exactly as it does for any other key.
	 */
	public final static String getBundle = "irm.server.error.getBundle.txt";
	public final static String noMessageFilesAt = "irm.server.warn.noMessageFilesAt.fmt.txt";
	public final static String missingResourceException = "irm.server.error.missingResourceException.fmt.txt";

	public final static String checkJVMMessage = "irm.server.error.checkJVMMessage.txt";
	public final static String checkJVMMessageSeparatorString = "irm.server.error.checkJVMMessageSeparatorString.txt";
	public final static String checkJVMMessageNoCheck = "irm.server.warn.checkJVMMessageNoCheck.txt";
	public final static String checkJVMMessageStringValue = "irm.server.info.checkJVMMessageStringValue.fmt.txt";
	public final static String checkJVMMessageStringSepValue = "irm.server.info.checkJVMMessageStringSepValue.fmt.txt";
	public final static String jvmRetryFail = "irm.server.error.jvmRetryFail.fmt.txt";
	public final static String jvmRetryFailIO = "irm.server.error.jvmRetryFailIO.fmt.txt";
	public final static String willRetry = "irm.server.error.willRetry.fmt.txt";
	public final static String willRetryLimit = "irm.server.error.willRetryLimit.fmt.txt";
	public final static String invalidRetryLimitValue = "irm.server.error.invalidRetryLimitValue.fmt.txt";
	public final static String noRetryLimitValue = "irm.server.error.noRetryLimitValue.fmt.txt";
	public final static String invalidRetrySleepValue = "irm.server.error.invalidRetrySleepValue.fmt.txt";
	public final static String noRetrySleepValue = "irm.server.error.noRetrySleepValue.fmt.txt";
	public final static String validateServerCheckFailed = "irm.server.warn.validateServerCheckFailed.fmt.txt";
	public final static String validateServerCheckFailedToBeKilled = "irm.server.info.validateServerCheckFailedToBeKilled.fmt.txt";
	public final static String nullFilePathToMove = "irm.server.error.nullFilePathToMove.fmt.txt";
	public final static String moveAndLinkFailed = "irm.server.error.moveAndLinkFailed.fmt.txt";
	public final static String symLinkfileExists = "irm.server.error.symLinkfileExists.txt";
	public final static String mvaSqlExceptionIgnored = "irm.server.warn.mvaSqlExceptionIgnored.fmt.txt";
	public final static String faHelperInitNotCalled = "irm.server.error.faHelperInitNotCalled.txt";
	public final static String faHelperInvalidPath = "irm.server.error.faHelperInvalidPath.fmt.txt";
	public final static String noIORetryLimitValue = "irm.server.error.noIORetryLimitValue.fmt.txt";
	public final static String invalidIORetryLimitValue = "irm.server.error.invalidIORetryLimitValue.fmt.txt";
	public final static String retryingIOAction = "irm.server.info.retryingIOAction.fmt.txt";
	public final static String invalidIORetrySleepValue = "irm.server.error.invalidIORetrySleepValue.fmt.txt";
	public final static String noIORetrySleepValue = "irm.server.info.noIORetrySleepValue.fmt.txt";
	public final static String cleaningWork = "irm.server.info.cleaningWork.txt";
	
	public final static String doxyMd5Lt3 =  "irm.server.error.doxyMd5Lt3.fmt.txt";
	public final static String doxyNoTipNullEmptyDesc =  "irm.server.warn.doxyNoTipNullEmptyDesc.fmt.txt";
	public final static String doxyNoTipNullEmptyPath =  "irm.server.error.doxyNoTipNullEmptyPath.fmt.txt";
	public final static String doxyNoTipNullEmptyNodePath =  "irm.server.error.doxyNoTipNullEmptyNodePath.fmt.txt";
	public final static String doxyNoTipFailedPathGen =  "irm.server.error.doxyNoTipFailedPathGen.fmt.txt";
	public final static String doxyNoTipFailedCreateFile =  "irm.server.error.doxyNoTipFailedCreateFile.fmt.txt";
	public final static String doxyCreateFolderNotExist =  "irm.server.error.doxyCreateFolderNotExist.fmt.txt";
	public final static String doxyTipCreated =  "irm.server.info.doxyTipCreated.fmt.txt";
	public final static String doxyPathGenerationError =  "irm.server.error.doxyPathGenerationError.fmt.txt";
	public final static String doxyExceptionJsonMapCreate =  "irm.server.error.doxyExceptionJsonMapCreate.txt";
	public final static String unableToSetFedIdForJavaTask =  "irm.server.error.unableToSetFedIdForJavaTask.fmt.txt";
	public final static String maxCoresOverride = "irm.server.info.maxCoresOverride.fmt.txt";
	public final static String maxCoresOverrideInvalid = "irm.server.warn.maxCoresOverrideInvalid.fmt.txt";
	public final static String calcMaxIdleExec = "irm.server.info.calcMaxIdleExec.fmt.txt";
	public final static String calcMaxActiveExec = "irm.server.info.calcMaxActiveExec.fmt.txt";
	public final static String calcMaxIdleIO = "irm.server.info.calcMaxIdleIO.fmt.txt";
	public final static String calcMaxActiveIO = "irm.server.info.calcMaxActiveIO.fmt.txt";
	public final static String duplicateSASucMacrosFile = "irm.server.error.duplicateSASucMacrosFile.fmt.txt";
	public final static String JVMFailureCheckEcho = "irm.server.error.JVMFailureCheckEcho.fmt.txt";
	
	public final static String couldNotFindTarget = "irm.server.error.couldNotFindTarget.fmt.txt";
	public final static String SSLLibStartMsg = "irm.server.error.SSLLibStartMsg.txt";
	public final static String lockedMemStartMsg = "irm.server.error.lockedMemStartMsg.txt";
	public final static String SSLLibOtherMsg = "irm.server.error.SSLLibOtherMsg.txt";
	public final static String SSLLibFailureCheckEcho = "irm.server.error.SSLLibFailureCheckEcho.fmt.txt";
	public final static String LockedMemFailureCheckEcho = "irm.server.error.LockedMemFailureCheckEcho.fmt.txt";
	public final static String sslLibRetryFail =  "irm.server.error.sslLibRetryFail.fmt.txt";
	public final static String lockedMemRetryFail =  "irm.server.error.lockedMemRetryFail.fmt.txt";
	public final static String poolFolderDelete = "irm.server.error.poolFolderDelete.txt";

	public final static String noLiveETLRoots = "irm.server.info.noLiveETLRoots.txt";
	public final static String liveETLEmpty = "irm.server.warn.liveETLEmpty.txt";
	public final static String liveETLCopyError = "irm.server.error.liveETLCopyError.fmt.txt";
	public final static String failETLMsg = "irm.server.error.failETLMsg.fmt.txt";
	public final static String noWriteETLFailFile = "irm.server.error.noWriteETLFailFile.fmt.txt";
	public final static String okETLMsg = "irm.server.error.okETLMsg.fmt.txt";
	public final static String noWriteETLOKFile = "irm.server.error.noWriteETLOKFile.fmt.txt";
	public final static String noDeleteETLFiles = "irm.server.warn.noDeleteETLFiles.txt";
	public final static String etlReturnCountsMismatch = "irm.server.warn.etlReturnCountsMismatch.fmt.txt";
	public final static String resolvedFA = "irm.server.info.resolvedFA.fmt.txt";

	public final static String nullLibname = "irm.server.error.nullLibname.txt";
	public final static String nullVerbatim = "irm.server.error.nullVerbatim.fmt.txt";
	public final static String nullGenericCredentials = "irm.server.error.nullGenericCredentials.fmt.txt";
	public final static String noCredentialsForAuthDomain = "irm.server.error.noCredentialsForAuthDomain.fmt.txt";
	public final static String authDomainSyntax = "irm.server.error.authDomainSyntax.fmt.txt";
	public final static String noSASConnectParms = "irm.server.error.noSASConnectParms.fmt.txt";
	public final static String noCASParms = "irm.server.error.noCASParms.fmt.txt";
	public final static String invalidCASTask = "irm.server.error.invalidCASTask.fmt.txt";
	public final static String runningCASTask = "irm.server.info.runningCASTask.fmt.txt";
	public final static String doneCASTask = "irm.server.info.doneCASTask.fmt.txt";
	public final static String cannotUpLoad = "irm.server.error.cannotUpLoad.fmt.txt";
	public final static String cannotGetCASSessions = "irm.server.error.cannotGetCASSessions.txt";
	public final static String cannotGetTrans = "irm.server.error.cannotGetTrans.txt";
	public final static String cannotGetSessionFromRDBMS = "irm.server.error.cannotGetSessionFromRDBMS.txt";
	public final static String sessionQueryFailed = "irm.server.warn.sessionQueryFailed.fmt.txt";
	public final static String sessionCASTimeOutNotSpecified = "irm.server.info.sessionCASTimeOutNotSpecified.fmt.txt";
	public final static String sessionCASTimeOutInvalid = "irm.server.info.sessionCASTimeOutInvalid.fmt.txt";
	public final static String sessionCASTimeOutValue = "irm.server.info.sessionCASTimeOutValue.fmt.txt";
	public final static String emptyCASPoolPath = "irm.server.error.emptyCASPoolPath.fmt.txt";
	public final static String cannotGetCASLIBFromRDBMS = "irm.server.error.cannotGetCASLIBFromRDBMS.txt";
	public final static String cannotWriteToDirectory = "irm.server.error.cannotWriteToDirectory.fmt.txt";
	public final static String directoryCreateFailed = "irm.server.error.directoryCreateFailed.fmt.txt";
	public final static String doCASLibSubNotSpecified = "irm.server.info.doCASLibSubNotSpecified.fmt.txt";
	public final static String doCASLibSubInvalid = "irm.server.info.doCASLibSubInvalid.fmt.txt";
	public final static String doCASLibSubValue = "irm.server.info.doCASLibSubValue.fmt.txt";
	public final static String noCASLIBId = "irm.server.error.noCASLIBId.fmt.txt";
	public final static String reservedCoresForMidTier = "irm.server.info.reservedCoresForMidTier.fmt.txt";
	public final static String couldNotGetInputPoolMap = "irm.server.error.couldNotGetInputPoolMap.fmt.txt";
	public final static String couldNotGetInputDataPooledFolder = "irm.server.error.couldNotGetInputDataPooledFolder.fmt.txt";
	public final static String nullFAIdOnTask = "irm.server.error.nullFAIdOnTask.fmt.txt";
	public final static String CASLibSyncException = "irm.server.warn.CASLibSyncException.fmt.txt";
	public final static String CASLIBEmptyId = "irm.server.error.CASLIBEmptyId.txt";
	public final static String alreadyExists = "irm.server.error.alreadyExists.fmt.txt";
	public final static String cannotDeleteJobflowInstance = "irm.server.error.cannotDeleteJobflowInstance.txt";
	public final static String jobflowInstanceAccessDenied = "irm.server.error.jobflowInstanceAccessDenied.txt";
	public final static String jobflowInstanceAccessDeniedPrivate = "irm.server.error.jobflowInstanceAccessDeniedPrivate.txt";
	public final static String jobflowInstanceAccessDeniedEntity = "irm.server.error.jobflowInstanceAccessDeniedEntity.fmt.txt";
	public final static String jobflowInstanceAccessDeniedPublished = "irm.server.error.jobflowInstanceAccessDeniedPublished.txt";
	public final static String jobflowInstanceAccessDeniedRun = "irm.server.error.jobflowInstanceAccessDeniedRun.txt";
	public final static String jobflowCannotModifyVariableLib = "irm.server.error.jobflowCannotModifyVariableLib.fmt.txt";
	public final static String jobflowCannotModifyReadOnlyData = "irm.server.error.jobflowCannotModifyReadOnlyData.fmt.txt";
	public final static String cannotFindUser = "irm.server.error.cannotFindUser.fmt.txt";
	public final static String instanceNotAccessible = "irm.server.error.instanceNotAccessible.fmt.txt";
	public final static String cannotPublishJobflowInstance = "irm.server.error.cannotPublishJobflowInstance.txt";
	public final static String notInPublishJobflowInstanceRole = "irm.server.error.notInPublishJobflowInstanceRole.fmt.txt";
	public final static String jobflowDefinitionAlreadyExists = "irm.server.error.jobflowDefinitionAlreadyExists.fmt.txt";
	public final static String jobflowDefinitionDoesNotExists = "irm.server.error.jobflowDefinitionDoesNotExists.fmt.txt";
	public final static String notInDeletePublishedJobflowInstanceRole = "irm.server.error.notInDeletePublishedJobflowInstanceRole.fmt.txt";
	public final static String fileDoesNotExists = "irm.server.error.fileDoesNotExists.fmt.txt";
	public final static String illegalJobflowDefinition = "irm.server.error.illegalJobflowDefinition.txt";
	public final static String invalidJobflowName = "irm.server.error.invalidJobflowName.fmt.txt";
	public final static String jobflowDefinitionModified = "irm.server.error.jobflowDefinitionModified.fmt.txt";
	public final static String JobflowInstanceInPersonalFa = "irm.server.error.JobflowInstanceInPersonalFa.txt";
	public final static String invalidInputName = "irm.server.error.invalidInputName.fmt.txt";
	public final static String invalidInputPath = "irm.server.error.invalidInputPath.fmt.txt";
	public final static String cannotFindResource = "irm.server.error.cannotFindResource.txt";
	public final static String cannotFindJobflowInstance = "irm.server.error.cannotFindJobflowInstance.fmt.txt";
	
	public final static String cannotFindJobflowDefinition = "irm.server.error.cannotFindJobflowDefinition.fmt.txt";
	public final static String cannotFindJobflowTask = "irm.server.error.cannotFindJobflowTask.fmt.txt";
	public final static String internalServerError  = "irm.server.error.internalServerError.txt";
	/**
	 * The field name is shortened, but the key spells out serverNotInDevelopmentMode; lookups use
	 * the string, so renaming the field is harmless, while editing the string requires the bundle
	 * entry to change with it.
	 */
	public final static String serverNotInDevModeError  = "irm.server.error.serverNotInDevelopmentMode.txt";
	public final static String invalidExternalLibrefSyntax  = "irm.server.error.invalidExternalLibrefSyntax.fmt.txt";
	public final static String someNonPersistentNotDeleted  = "irm.server.warn.someNonPersistentNotDeleted.txt";
	
	public final static String startingShellService  = "irm.server.info.startingShellService.txt";
	public final static String startedShellService  = "irm.server.info.startedShellService.txt";
	public final static String stoppingShellService  = "irm.server.info.stoppingShellService.txt";
	public final static String stoppedShellService  = "irm.server.info.stoppedShellService.txt";
	public final static String cannotLoadShellService = "irm.server.error.cannotLoadShellService.txt";
	
	public final static String genClientPackageAPISuccess = "irm.server.info.genClientPackageAPISuccess.txt";
	public final static String genClientPackageAPIFail = "irm.server.error.genClientPackageAPIFail.txt";
	public final static String parseJobFlowJsonFail = "irm.server.error.parseJobFlowJsonFail.txt";
	public final static String illegalPersonalFaId = "irm.server.error.illegalPersonalFaId.fmt.txt";
	public final static String taskJsonNotExist = "irm.server.error.taskJsonNotExist.fmt.txt";
	public final static String failedToReadTaskJson =  "irm.server.error.failedToReadTaskJson.fmt.txt";
	public final static String foundCycleInDataDependencyDAG =  "irm.server.error.foundCycleInDataDependencyDAG.fmt.txt";
	public final static String illegalTableName =  "irm.server.error.illegalTableName.fmt.txt";
	
	/**
	 * Here too the key, noCardinalityTableInPartitionTask, is longer than the field name; only the
	 * string reaches the bundle.
	 */
	public final static String noCardTableInParTask =  "irm.server.error.noCardinalityTableInPartitionTask.fmt.txt";
	public final static String noTaskNameInJobflow =  "irm.server.error.noTaskNameInJobflow.txt";
	public final static String noJobflowNameInJobflow =  "irm.server.error.noJobflowNameInJobflow.txt";
	public final static String duplicateTaskNameInJobflow =  "irm.server.error.duplicateTaskNameInJobflow.fmt.txt";
	public final static String noTaskSourceTypeInJobflow =  "irm.server.error.noTaskSourceTypeInJobflow.fmt.txt";
	public final static String illegalTaskSourceTypeInJobflow =  "irm.server.error.illegalTaskSourceTypeInJobflow.fmt.txt";	
	public final static String noTaskSourceFileInJobflow =  "irm.server.error.noTaskSourceFileInJobflow.fmt.txt";
	public final static String noTaskExecutionTypeInJobflow =  "irm.server.error.noTaskExecutionTypeInJobflow.fmt.txt";
	public final static String illegalTaskExecutionTypeInJobflow =  "irm.server.error.illegalTaskExecutionTypeInJobflow.fmt.txt";
	public final static String tokenValueNumNotMatch =  "irm.server.error.tokenValueNumNotMatch.fmt.txt";
	public final static String failedToResolveTableToken =  "irm.server.error.failedToResolveTableToken.fmt.txt";
	public final static String nullInputArgumentForTable = "irm.server.error.nullInputArgumentForTable.txt";
	public final static String illegalLibrefFoundInTable = "irm.server.error.illegalLibrefFoundInTable.fmt.txt";
	public final static String illegalLibref = "irm.server.error.illegalLibref.fmt.txt";
	public final static String invalidValueForOneTimePWD = "irm.server.error.invalidValueForOneTimePWD.fmt.txt";
	public final static String failedToConvertSysPropIntoInt = "irm.server.error.failedToConvertSysPropIntoInt.fmt.txt";
	public final static String failedToRetrieveDoxgenBinFromProp =  "irm.server.error.failedToRetrieveDoxgenBinFromProp.fmt.txt";
	/**
	 * Written static final instead of final static; modifier order has no effect, so this is a
	 * compile-time constant like the rest.
	 */
	public static final String failedToFindDoxgenBin = "irm.server.error.failedToFindDoxgenBin.fmt.txt";
	public final static String duplicateCollectionOutput =  "irm.server.error.duplicateCollectionOutput.fmt.txt";
	public final static String conflictOutputCollectionWithTable =  "irm.server.error.conflictOutputCollectionWithTable.fmt.txt";
	public final static String conflictOutputTableWithCollection =  "irm.server.error.conflictOutputTableWithCollection.fmt.txt";
	public final static String duplicateTableOutput =  "irm.server.error.duplicateTableOutput.fmt.txt";
	public final static String noSubValueForSubToken =  "irm.server.error.noSubValueForSubToken.fmt.txt";
	public final static String invalidJsonStream =  "irm.server.error.invalidJsonStream.txt";
	public final static String invalidCategoryID =  "irm.server.error.invalidCategoryID.txt";
	public final static String bpmnAlreadyExist =  "irm.server.error.bpmnAlreadyExist.fmt.txt";
	public final static String invalidJobFlowDefID =  "irm.server.error.invalidJobFlowDefID.txt";
	public final static String illegalNodePackageInTask =  "irm.server.error.illegalNodePackageInTask.fmt.txt";
	public final static String failedToDeleteFile =  "irm.server.error.failedToDeleteFile.fmt.txt";
	public final static String illegalNodePackage =  "irm.server.error.illegalNodePackage.fmt.txt";
	public final static String duplicateJobFlowName =  "irm.server.error.duplicateJobFlowName.fmt.txt";
	public final static String emptyJobFlow =  "irm.server.error.emptyJobFlow.fmt.txt";
	public final static String emptyJobFlowName =  "irm.server.error.emptyJobFlowName.txt";
	/**
	 * foundCycleInDataDepDAG and foundCycleInDataDependencyDAG above are two distinct keys, each
	 * resolved on its own entry.
	 */
	public final static String foundCycleInDataDepDAG =  "irm.server.error.foundCycleInDataDepDAG.fmt.txt";
	public final static String illegalTypeOfVertexInDAG =  "irm.server.error.illegalTypeOfVertexInDAG.txt";
	public final static String invalidMD5HashForFileName =  "irm.server.error.invalidMD5HashForFileName.fmt.txt";
	public final static String invalidTaskNodeNameForMacroName =  "irm.server.error.invalidTaskNodeNameForMacroName.fmt.txt";
	public final static String invalidListOfTaskNodeNameForMacroName =  "irm.server.warn.invalidListOfTaskNodeNameForMacroName.fmt.txt";
	
	public final static String userCredsNotAvailable =  "irm.server.error.userCredsNotAvailable.fmt.txt";
	public final static String unableToGetUserCredentials =  "irm.server.error.unableToGetUserCredentials.fmt.txt";
	public final static String noOMRHostInfo =  "irm.server.error.noOMRHostInfo.fmt.txt";
	public final static String noOneTimePassword =  "irm.server.error.noOneTimePassword.fmt.txt";
	
	public final static String wspoolcreate = "irm.server.info.wspoolcreate.fmt.txt";
	
	public final static String liveETLFilesToLoad = "irm.server.info.liveETLFilesToLoad.txt";
	public final static String liveETLUpdatePoolingInputName = "irm.server.info.liveETLUpdatePoolingInputName.txt";
	public final static String liveETLUpdatedPooling = "irm.server.info.liveETLUpdatedPooling.fmt.txt";
	public final static String liveETLSummaryTitle = "irm.server.info.liveETLSummaryTitle.fmt.txt";
	public final static String liveETLRemoveStatusFile = "irm.server.info.liveETLRemoveStatusFile.txt";
	public final static String liveETLNoFileToCopy = "irm.server.info.liveETLNoFileToCopy.txt";
	public final static String liveETLFlowOutOfDate = "irm.server.info.liveETLFlowOutOfDate.txt";
	public final static String liveETLUpdatePoolingTaskName = "irm.server.info.liveETLUpdatePoolingTaskName.txt";
	public final static String liveETLCopyData = "irm.server.info.liveETLCopyData.txt";
	public final static String liveETLCopyDataError = "irm.server.error.liveETLCopyDataError.fmt.txt";
	public final static String liveETLUpdateBasedateConfigSet = "irm.server.info.liveETLUpdateBasedateConfigSet.txt";
	public final static String liveETLUpdateBasedateConfigSetError = "irm.server.error.liveETLUpdateBasedateConfigSetError.txt";
	public final static String liveETLSuccess = "irm.server.info.liveETLSuccess.fmt.txt";
	public final static String liveETLFail = "irm.server.error.liveETLFail.fmt.txt";
	
	public final static String nodeVerifyOn = "irm.server.info.nodeVerifyOn.fmt.txt";
	public final static String nodeVerifyStart = "irm.server.info.nodeVerifyStart.fmt.txt";
	public final static String nodeVerifyDone = "irm.server.info.nodeVerifyDone.fmt.txt";
	public final static String nodeVerifyFailed = "irm.server.error.nodeVerifyFailed.fmt.txt";
	public final static String nodeVerifyLevelInfo = "irm.server.info.nodeVerifyLevelInfo.txt";
	public final static String nodeVerifyLevelWarn = "irm.server.info.nodeVerifyLevelWarn.txt";
	public final static String nodeVerifyIncomplete = "irm.server.info.nodeVerifyIncomplete.fmt.txt";
	public final static String nodeVerifyLevelError = "irm.server.info.nodeVerifyLevelError.txt";
	public final static String IsUserFATask = "irm.server.info.IsUserFATask.fmt.txt";
	
	public final static String nonDeclaredLibrary = "irm.server.error.nonDeclaredLibrary.fmt.txt";
	public final static String nonDeclaredInputMember = "irm.server.error.nonDeclaredInputMember.fmt.txt";
	public final static String nonDeclaredOutputMember = "irm.server.error.nonDeclaredOutputMember.fmt.txt";
	public final static String unusedInputLibrary = "irm.server.info.unusedInputLibrary.fmt.txt";
	public final static String unusedInputMember = "irm.server.info.unusedInputMember.fmt.txt";
	public final static String unusedOutputLibrary = "irm.server.error.unusedOutputLibrary.fmt.txt";
	public final static String listOfViolations = "irm.server.error.listOfViolations.txt";
	public final static String unusedOutputMember = "irm.server.error.unusedOutputMember.fmt.txt";
	public final static String inputWriteError = "irm.server.error.inputWriteError.fmt.txt";
	public final static String nodeUpdateIllegalArg = "irm.server.error.nodeUpdateIllegalArg.txt";
	public final static String invalidStreamTypeInJobFlowDefInfo = "irm.server.error.invalidStreamTypeInJobFlowDefInfo.fmt.txt";
	
	public final static String nullSASCodeList = "irm.server.error.nullSASCodeList.txt";
	public final static String nullFARootPath = "irm.server.error.nullFARootPath.txt";
	public final static String guidWriteError = "irm.server.error.guidWriteError.fmt.txt";
	public final static String nullZipFilePath = "irm.server.error.nullZipFilePath.txt";

	public final static String faIdIsNull = "irm.server.error.faIdIsNull.txt";
	public final static String nodeSyncFailed = "irm.server.error.nodeSyncFailed.fmt.txt";
	public final static String nodeNeverRun = "irm.server.error.nodeNeverRun.fmt.txt";
	public final static String nodeIsInvalidDueTo = "irm.server.error.nodeIsInvalidDueTo.fmt.txt";
	public final static String nodeChangedSinceRun = "irm.server.error.nodeChangedSinceRun.fmt.txt";
	public final static String exportingFA = "irm.server.info.exportingFA.fmt.txt";
	public final static String doneExportingFA = "irm.server.info.doneExportingFA.fmt.txt";

	public final static String nullRootPath = "irm.server.error.nullRootPath.txt";

	public final static String noRunningTasks = "irm.server.info.noRunningTasks.fmt.txt";
	public final static String runningTasksToKill = "irm.server.info.runningTasksToKill.fmt.txt";
	public final static String failedToDeleteStillRunningDef = "irm.server.error.failedToDeleteStillRunningDef.fmt.txt";
	public final static String forceCancelTask = "irm.server.info.forceCancelTask.fmt.txt";
	public final static String prerunCancelTask = "irm.server.info.prerunCancelTask.fmt.txt";
	public final static String remoteException = "irm.server.error.remoteException.fmt.txt";
	public final static String emptyPersonalFaId = "irm.server.error.emptyPersonalFaId.txt";
	
	public final static String illegalJobFlowMutableJson = "irm.server.error.illegalJobFlowMutableJson.fmt.txt";
	public final static String illegalFederatedAreasHierarchy = "irm.server.error.illegalFederatedAreasHierarchy.txt";
	public final static String failedToFindJobFlowDefinition = "irm.server.error.failedToFindJobFlowDefinition.fmt.txt";
	public final static String jobFlowDefOutOfSyncInJsonAndBpmn = "irm.server.error.jobFlowDefOutOfSyncInJsonAndBpmn.fmt.txt";
	public final static String illegalMd5HashInJobFlowJson = "irm.server.error.illegalMd5HashInJobFlowJson.fmt.txt";
	public final static String failedToFindBpmnInStreamMap = "irm.server.error.failedToFindBpmnInStreamMap.fmt.txt";
	public final static String failedToFindJsonInStreamMap = "irm.server.error.failedToFindJsonInStreamMap.fmt.txt";
	public final static String couldNotGetTopInstance = "irm.server.warn.couldNotGetTopInstance.fmt.txt";
	
	public final static String failedToFindJobFlowDefinitionInPfa = "irm.server.error.failedToFindJobFlowDefinitionInPfa.fmt.txt";
	public final static String failedToDeleteJobFlowDefinitionInPfaDueToReference = "irm.server.error.failedToDeleteJobFlowDefinitionInPfaDueToReference.fmt.txt";
	public final static String failedToDeleteJobFlowDefinitionFile = "irm.server.error.failedToDeleteJobFlowDefinitionFile.fmt.txt";
	public final static String failedToDeleteFolder = "irm.server.error.failedToDeleteFolder.fmt.txt";
	public final static String failedToImportFANoOMR = "irm.server.error.failedToImportFANoOMR.fmt.txt";
	public final static String faImportStart = "irm.server.info.faImportStart.fmt.txt";
	public final static String faImportDone = "irm.server.info.faImportDone.fmt.txt";
	public final static String faImportMissingInfo = "irm.server.error.faImportMissingInfo.txt";
	public final static String callBackTaskExecuting = "irm.server.info.callBackTaskExecuting.fmt.txt";
	public final static String callBackTaskFailed = "irm.server.error.callBackTaskFailed.fmt.txt";
	public final static String callBackTaskSucceeded = "irm.server.info.callBackTaskSucceeded.fmt.txt";
	public final static String notAuthorizedToInstallFederatedArea = "irm.server.error.notAuthorizedToInstallFederatedArea.txt";
	public final static String invalidOnDeleteCallBackTask = "irm.server.error.invalidOnDeleteCallBackTask.fmt.txt";
	/**
	 * This key uses a fatal level word where its neighbours use error or info; as with the others,
	 * the word is only text inside the key.
	 */
	public final static String noPlatformRoots = "irm.server.fatal.noPlatformRoots.txt";
	
	public final static String invalidCompressionLevel = "irm.server.error.invalidCompressionLevel.fmt.txt";
	public final static String noCompressionLevel = "irm.server.info.noCompressionLevel.fmt.txt";
	public final static String usingCompressionLevel = "irm.server.info.usingCompressionLevel.fmt.txt";
	/**
	 * The key begins foundDuplicateFederatedAreaId and so does not match the field name
	 * duplicateFaId; the same holds for duplicateFaPath below, whose key is
	 * foundDuplicateFederatedAreaPath. A search for the field name will not find these bundle
	 * entries.
	 */
	public final static String duplicateFaId = "irm.server.error.foundDuplicateFederatedAreaId.fmt.txt";
	public final static String longFaId = "irm.server.error.longFederatedAreaId.fmt.txt";
	public final static String useIrmScAddTaskMacro = "irm.server.info.useIrmScAddTaskMacro.txt";
	public final static String duplicateFaPath = "irm.server.error.foundDuplicateFederatedAreaPath.fmt.txt";
	public final static String deleteRootInstDueToDef =  "irm.server.info.deleteRootInstDueToDef.fmt.txt";
	public final static String deleteAssociatedRootInstDueToDef = "irm.server.info.deleteAssociatedRootInstDueToDef.fmt.txt";
	public final static String invalidJobFlowDefinitionName = "irm.server.error.invalidJobFlowDefinitionName.txt";
	public final static String invalidBpmnStream = "irm.server.error.invalidBpmnStream.txt";
	public final static String mixedCaseJobFlowDefinitionAlreadyExist = "irm.server.error.mixedCaseJobFlowDefinitionAlreadyExist.txt";
	public final static String duplicateLinkPath = "irm.server.error.duplicateLinkPath.fmt.txt";
	
	
	
	public final static String resolveFilePathFailed = "irm.server.error.resolveFilePathFailed.fmt.txt";
	public final static String zipFileCannotBeRead = "irm.server.error.zipFileCannotBeRead.fmt.txt";
	public final static String zipFileIOException = "irm.server.error.zipFileIOException.fmt.txt";
	public final static String zipFileThrowable = "irm.server.error.zipFileThrowable.fmt.txt";
	public final static String zipFileConflict = "irm.server.error.zipFileConflict.fmt.txt";
	
	
	public final static String shellServiceNotStarted = "irm.server.error.shellServiceNotStarted.txt";
	public final static String foundDuplicateTaskNodeInDifferentPackage = "irm.server.info.foundDuplicateTaskNodeInDifferentPackage.txt";
	
	public final static String cannotDeleteCurrentDataVersion = "irm.server.error.cannotDeleteCurrentDataVersion.txt";
	public final static String cannotCancelNotRunningInstance = "irm.server.error.cannotCancelNotRunningInstance.txt";
	public final static String downloadTrackingError = "irm.server.error.downloadTrackingError.fmt.txt";
	public final static String genUrlCleanUp = "irm.server.error.genUrlCleanUp.fmt.txt";
	
	public final static String failedToSaveJobFlowConfiguration = "irm.server.error.failedToSaveJobFlowConfiguration.fmt.txt";
	public final static String unexpectedNullPathForTaskData = "irm.server.error.unexpectedNullPathForTaskData.fmt.txt";
	public final static String cannotClonePublishedInstance = "irm.server.error.cannotClonePublishedInstance.fmt.txt";
	public final static String nodeVerifyPassed = "irm.server.info.nodeVerifyPassed.fmt.txt";
	
	public final static String cannotImportFAIntoNonemptyPFA = "irm.server.error.cannotImportFAIntoNonemptyPFA.txt";
	public final static String invalidSasPwencodeInputString = "irm.server.error.invalidSasPwencodeInputString.txt";
	public final static String illegalArgJsonNode = "irm.server.error.illegalArgJsonNode.txt";
	public final static String illegalKeep = "irm.server.error.illegalKeep.fmt.txt";
	public final static String illegalWhere = "irm.server.error.illegalWhere.fmt.txt";
	
	public final static String exportConvertExceptionThrown = "irm.server.error.exportConvertExceptionThrown.fmt.txt";
	public final static String exportCaughtExceptionThrown = "irm.server.error.exportCaughtExceptionThrown.fmt.txt";
	public final static String exportCollectionContentCaughtExceptionThrown = "irm.server.error.exportCollectionContentCaughtExceptionThrown.fmt.txt";
	/**
	 * The key inserts Data into the name, exportCollectionContentCollectionDataNotFoundError, so
	 * the bundle entry is listed under that longer string rather than under the field's wording.
	 */
	public final static String exportCollectionContentCollectionNotFoundError = "irm.server.error.exportCollectionContentCollectionDataNotFoundError.fmt.txt";
	public final static String exportCollectionContentNotExposedError = "irm.server.error.exportCollectionContentNotExposedError.fmt.txt";
	public final static String exportCollectionContentEmptyCollectionPathError = "irm.server.error.exportCollectionContentEmptyCollectionPathError.fmt.txt";
	public final static String exportCollectionContentEmptyPathError = "irm.server.error.exportCollectionContentEmptyPathError.fmt.txt";
	
	public final static String invalidTaskNameForPythonFunction = "irm.server.info.invalidTaskNameForPythonFunction.txt";
	public final static String exportDataIllegalFileRequest = "irm.server.error.exportDataIllegalFileRequest.fmt.txt";
	public final static String exportFADataSetToJSONFailed = "irm.server.error.exportFADataSetToJSONFailed.fmt.txt";
	
	public final static String cpuInfoUpdateNoFaError = "irm.server.error.cpuInfoUpdateNoFaError.txt";
	public final static String cpuInfoUpdateNoCoresError = "irm.server.error.cpuInfoUpdateNoCoresError.txt";
	public final static String cpuInfoExecutionError = "irm.server.error.cpuInfoExecutionError.txt";
	
	public final static String tempCodeErrorException = "irm.server.error.tempCodeErrorException.fmt.txt";
	
	public final static String killErrors = "irm.server.error.killErrors.fmt.txt";
    public final static String taskCanceled = "irm.server.info.taskCanceled.fmt.txt";

    public final static String userTaskStartMsg = "irm.server.into.userTaskStartMsg.fmt.txt";
    public final static String userTaskEndMsg = "irm.server.into.userTaskEndMsg.fmt.txt";
    
    public final static String sasAutosPathNull = "irm.server.warn.sasAutosPathNull.fmt.txt";
    public final static String orgSASAutosPath = "irm.server.info.orgSASAutosPath.fmt.txt";
    
    public final static String wsSetupErrors = "irm.server.error.wsSetupErrors.txt";
    public final static String tgtExpireIgnored = "irm.server.warn.tgtExpireIgnored.fmt.txt";
    public final static String missingURLParms = "irm.server.error.missingURLParms.txt";
    public final static String tgtName = "irm.server.info.tgtName.txt";
    public final static String stName = "irm.server.info.stName.txt";
    public final static String ticketCreateException = "irm.server.error.ticketCreateException.fmt.txt";
    public final static String ticketGenNoCredentials = "irm.server.error.ticketGenNoCredentials.fmt.txt";
    public final static String noTgtUserCredentials = "irm.server.error.noTgtUserCredentials.fmt.txt";
    public final static String noUserIdTgtCredentials = "irm.server.error.noUserIdTgtCredentials.txt";
    public final static String ticketDeleteException = "irm.server.error.ticketDeleteException.fmt.txt";
    public final static String stNoTicket = "irm.server.error.stNoTicket.fmt.txt";
    public final static String stNoUrl = "irm.server.error.stNoUrl.txt";
    public final static String noErrorDetails = "irm.server.error.noErrorDetails.fmt.txt";
    public final static String expireTgtWithTask = "irm.server.info.expireTgtWithTask.fmt.txt";
    public final static String couldNotexpireTgtWithTask = "irm.server.warn.couldNotexpireTgtWithTask.fmt.txt";
    public final static String tgtExpireState = "irm.server.info.tgtExpireState.fmt.txt";
    /**
     * The key for cloneName is irm.server.info.clone.txt, shorter than the field name.
     */
    public final static String cloneName = "irm.server.info.clone.txt";
    public final static String nonEmptyTargetFaDirectory = "irm.server.error.nonEmtpyTargetFaDirectory.fmt.txt";
    public final static String invalidInstantiateViewArgs = "irm.server.error.invalidInstantiateViewArgs.txt";
    public final static String noTaskInstantiateView = "irm.server.error.noTaskInstantiateView.fmt.txt";
    public final static String exportInvalidRank = "irm.server.error.exportInvalidRank.fmt.txt";
    public final static String unexpectedRank = "irm.server.error.unexpectedRank.fmt.txt";
    public final static String faIdTooLong = "irm.server.error.faIdTooLong.fmt.txt";
    /**
     * This key adds a taskexec segment and writes its last part in lower case, unlike the field
     * name; lookup uses it verbatim.
     */
    public final static String taskNotSubmitNullFaId = "irm.server.error.taskexec.notsubmitnullfaid.fmt.txt";
    public final static String cannotFindJavaClass = "irm.server.error.cannotFindJavaClass.fmt.txt";
    
    public final static String writeEmptyLog = "irm.server.warn.writeEmptyLog.fmt.txt";
    public final static String cannotRead = "irm.server.error.cannotRead.fmt.txt";
    public final static String pathNotUnderInstance = "irm.server.error.pathNotUnderInstance.fmt.txt";
    public final static String numSQLUpdatesDone = "irm.server.info.numSQLUpdatesDone.fmt.txt";
    public final static String sqlUpdateError = "irm.server.error.sqlUpdateError.txt";
    
    /**
     * A key added to this list is checked by nothing at compile time: if the bundle lacks it, the
     * first getMessage call with it throws MissingResourceException at run time.
     */
    public final static String noAddGenIdDefined = "irm.server.info.noAddGenIdDefined.fmt.txt";

	/**
	 * Loaded once during class initialization with the default locale of that moment, so a later
	 * change of the default locale does not reach it. getBundle looks for locale variants such as
	 * Messages_de_DE and Messages_de before the base Messages and chains them, so a key missing
	 * from a locale file falls back to the base. If no bundle is found, the first call to a method
	 * here fails with ExceptionInInitializerError, and later calls get NoClassDefFoundError.
	 */
	static ResourceBundle _messages = ResourceBundle.getBundle("com.ralnoro.solutions.risk.irm.server.properties.Messages");

	/**
	 * Synchronized on the class object, so lookups from concurrent threads run one at a time; the
	 * lock covers only the bundle read, and the formatting overloads call this method and then
	 * format outside the lock.
	 */
	public static synchronized String getMessage(String key) throws MissingResourceException {
			
		// getString searches this bundle and then its parent chain. An absent key raises
		// MissingResourceException and a null key raises NullPointerException. The text comes back
		// raw, so a doubled quote '' in an entry stays as two characters here, although
		// getFormattedMessage would show one. The field is read on every call, so a bundle
		// assigned to it by code in the same package takes effect at once.
		return _messages.getString(key);
	}

	/**
	 * Puts a single long into placeholder {0}. For a pattern Waited {0} ms and the argument
	 * 1234567, the result is Waited 1234567 ms. A call with an int also lands here through
	 * widening, because overloads that need varargs are considered last.
	 */
	public static String getFormattedMessage(String key, long argument) throws MissingResourceException {
		
		 // The number becomes a String before formatting. Passed as a Long, it would get the
		 // locale's number format, so 1234567 would read 1,234,567 in an English locale. Because
		 // of the string form, a pattern written as {0,number} makes MessageFormat throw
		 // IllegalArgumentException, since it cannot format a String as a number.
		 Object[] arguments = {Long.toString(argument)};
		 // Hands the one-element array to the varargs overload, which is the common path for every
		 // variant.
		 return getFormattedMessage(key,arguments);
	}

	/**
	 * The core of the group: any number of arguments, matched by position to {0}, {1} and so on.
	 * With no arguments the array is empty and each placeholder stays in the output as written. A
	 * null element prints as null, and a Date or Number argument gets the locale's default
	 * formatting unless the pattern names another style.
	 */
	public static String getFormattedMessage(String key, Object... arguments) throws MissingResourceException {
	
	      // Fetching goes through getMessage, so a missing key surfaces here as
	      // MissingResourceException before any formatting starts, and only this step takes the
	      // class lock.
	      String format =  getMessage(key);
	      // MessageFormat.format builds a new formatter from the pattern on each call, using the
	      // default locale. A single quote starts a quoted span, so a pattern like can't {0} keeps
	      // {0} literally and loses the quote. An unbalanced brace makes it throw
	      // IllegalArgumentException.
	      String message = MessageFormat.format(format,arguments);
	      return message;
	}
	
	/**
	 * Takes a single String for {0}. A call with one String argument picks this method over the
	 * varargs one, because overloads that need varargs expansion are tried last; the result is the
	 * same as the varargs path with a one-element array.
	 */
	public static String getFormattedMessage(String key, String argument) throws MissingResourceException {
		
		// The explicit array sends the call to the varargs overload rather than back into this
		// method; a null argument is placed in the array and appears in the message as null.
		return getFormattedMessage(key, new Object[] { argument });
	}
	
	/**
	 * Puts a Throwable into {0} through its toString, which gives the class name and message but
	 * no stack trace. An IOException with the message disk full renders as java.io.IOException:
	 * disk full, and one with a null message renders as java.io.IOException alone.
	 */
	public static String getFormattedMessage(String key, Throwable argument) throws MissingResourceException {
		
		// Only the Throwable's own toString is used, not its cause chain; detail from a cause has
		// to be passed as another argument through the varargs overload.
		return getFormattedMessage(key, new Object[] { argument });
	}
}
