/*
 * Maps the integer error codes of the REST API to message keys. The codes are int constants
 * grouped by leading digit: 1xx for service errors, 2xx for resource lookup failures, and 500 for
 * an internal server error. getMessageKey switches on a code and returns the matching key string,
 * or null when no case covers it. The class holds only static members and cannot be instantiated.
 */
package com.ralnoro.solutions.risk.irm.server.rest.model;

/**
 * Wrapper for REST API errors
 *
 */
public class RestApiError {

    /**
     * Returns the key string itself, not message text. For example, 202 selects the
     * cannotFindJobflowInstance.fmt.txt key, while 0 or 999 falls to default and yields null, so
     * callers must allow for a null result.
     */
    public static String getMessageKey(int errorCode) {
        String key = null;
        // The case labels are the constants declared below. Java requires these to be compile-time
        // constants with distinct values, so giving a new code an already used number along with
        // its own case will not compile.
        switch (errorCode) {
        case ERROR_ALREADY_EXISTS:
            key = "irm.server.error.alreadyExists.fmt.txt";
            break;
        case ERROR_CANNOT_DELETE_JOBFLOW_INSTANCE:
            key = "irm.server.error.cannotDeleteJobflowInstance.txt";
            break;
        case ERROR_JOBFLOW_INSTANCE_ACCESS_DENIED:
            key = "irm.server.error.jobflowInstanceAccessDenied.txt";
            break;
        case ERROR_CANNOT_FIND_USER:
            key = "irm.server.error.cannotFindUser.fmt.txt";
            break;
        case ERROR_INSTANCE_NOT_ACCESSIBLE:
            key = "irm.server.error.instanceNotAccessible.fmt.txt";
            break;
        case ERROR_CANNOT_PUBLISH_JOBFLOW_INSTANCE:
            key = "irm.server.error.cannotPublishJobflowInstance.txt";
            break;
        case ERROR_NOT_IN_PUBLISH_JOBFLOW_INSTANCE_ROLE:
            key = "irm.server.error.notInPublishJobflowInstanceRole.fmt.txt";
            break;
        case ERROR_JOBFLOW_DEFINITION_ALREADY_EXISTS:
            key = "irm.server.error.jobflowDefinitionAlreadyExists.fmt.txt";
            break;
        case ERROR_JOBFLOW_DEFINITION_DOES_NOT_EXISTS:
            key = "irm.server.error.jobflowDefinitionDoesNotExists.fmt.txt";
            break;
        case ERROR_NOT_IN_DELETE_PUBLISHED_JOBFLOW_INSTANCE_ROLE:
            key = "irm.server.error.notInDeletePublishedJobflowInstanceRole.fmt.txt";
            break;
        case ERROR_FILE_DOES_NOT_EXISTS:
            key = "irm.server.error.fileDoesNotExists.fmt.txt";
            break;
        case ERROR_ILLEGAL_JOBFLOW_DEFINITION:
            key = "irm.server.error.illegalJobflowDefinition.txt";
            break;
        case ERROR_INVALID_JOBFLOW_NAME:
            key = "irm.server.error.invalidJobflowName.fmt.txt";
            break;
        case ERROR_JOBFLOW_DEFINITION_MODIFIED:
            key = "irm.server.error.jobflowDefinitionModified.fmt.txt";
            break;
        case ERROR_JOBFLOW_INSTANCE_IN_PERSONAL_FA:
            // The key is returned verbatim, and its capital J differs from the other keys, so any
            // change here must be matched wherever this key is defined.
            key = "irm.server.error.JobflowInstanceInPersonalFa.txt";
            break;
        case ERROR_INVALID_INPUT_NAME:
            key = "irm.server.error.invalidInputName.fmt.txt";
            break;
        case ERROR_INVALID_INPUT_PATH:
            key = "irm.server.error.invalidInputPath.fmt.txt";
            break;
        case ERROR_SERVER_NOT_IN_DEV_MODE:
            key = "irm.server.error.serverNotInDevelopmentMode.txt";
            break;
        case ERROR_NOT_AUTHORIZED_TO_INSTALL_FEDERATED_AREA:
            key = "irm.server.error.notAuthorizedToInstallFederatedArea.txt";
            break;
        case ERROR_MIXED_CASE_JOBFLOW_DEFINITION_ALREADY_EXISTS:
            // The spelling here ('JobFlow', 'Exist') differs from the constant name; it is
            // returned as written and must stay in step with where the key is defined.
            key = "irm.server.error.mixedCaseJobFlowDefinitionAlreadyExist.txt";
            break;
        case ERROR_CANNOT_DELETE_CURRENT_VERSION:
            // The key names a data version while the constant does not; the two are linked only
            // through this case.
            key = "irm.server.error.cannotDeleteCurrentDataVersion.txt";
            break;
        case ERROR_CANNOT_CANCEL_NOT_RUNNING_INSTANCE:
            key = "irm.server.error.cannotCancelNotRunningInstance.txt";
            break;
        case ERROR_CANNOT_SAVE_JOBFLOW_CONFIGURATION:
            // The key text ('failedToSave') does not mirror the constant name, so the constant
            // cannot be used to derive it.
            key = "irm.server.error.failedToSaveJobFlowConfiguration.fmt.txt";
            break;
        case ERROR_NULL_PATH_FOR_TASK_DATA:
            key = "irm.server.error.unexpectedNullPathForTaskData.fmt.txt";
            break;
        case ERROR_CANNOT_CLONE_PUBLISHED_INSTANCE:
            key = "irm.server.error.cannotClonePublishedInstance.fmt.txt";
            break;
        case ERROR_CANNOT_IMPORT_FA_INTO_NONEMPTY_PFA:
            key = "irm.server.error.cannotImportFAIntoNonemptyPFA.txt";
            break;
        case ERROR_CANNOT_FIND_RESOURCE:
            key = "irm.server.error.cannotFindResource.txt";
            break;
        case ERROR_CANNOT_FIND_JOBFLOW_INSTANCE:
            key = "irm.server.error.cannotFindJobflowInstance.fmt.txt";
            break;
        case ERROR_CANNOT_FIND_JOBFLOW_DEFINITION:
            key = "irm.server.error.cannotFindJobflowDefinition.fmt.txt";
            break;
        case ERROR_CANNOT_FIND_JOBFLOW_TASK:
            key = "irm.server.error.cannotFindJobflowTask.fmt.txt";
            break;
        case INTERNAL_SERVER_ERROR:
            key = "irm.server.error.internalServerError.txt";
            break;
        // Codes without a case, such as 300 or any value outside the constants, leave key as null.
        default:
            break;
        }
        return key;
    }

    // codes starting with 1 are generic irm service api errors
    public static final int ERROR_ALREADY_EXISTS = 100;
    /**
     * Values rise by one from 100. A code added without a matching case in getMessageKey maps to
     * null.
     */
    public static final int ERROR_CANNOT_DELETE_JOBFLOW_INSTANCE = 101;
    public static final int ERROR_JOBFLOW_INSTANCE_ACCESS_DENIED = 102;
    public static final int ERROR_CANNOT_FIND_USER = 103;
    public static final int ERROR_INSTANCE_NOT_ACCESSIBLE = 104;
    public static final int ERROR_CANNOT_PUBLISH_JOBFLOW_INSTANCE = 105;
    public static final int ERROR_NOT_IN_PUBLISH_JOBFLOW_INSTANCE_ROLE = 106;
    public static final int ERROR_JOBFLOW_DEFINITION_ALREADY_EXISTS = 107;
    public static final int ERROR_JOBFLOW_DEFINITION_DOES_NOT_EXISTS = 108;
    public static final int ERROR_NOT_IN_DELETE_PUBLISHED_JOBFLOW_INSTANCE_ROLE = 109;
    public static final int ERROR_FILE_DOES_NOT_EXISTS = 110;
    public static final int ERROR_ILLEGAL_JOBFLOW_DEFINITION = 111;
    public static final int ERROR_INVALID_JOBFLOW_NAME = 112;
    public static final int ERROR_JOBFLOW_DEFINITION_MODIFIED = 113;
    public static final int ERROR_JOBFLOW_INSTANCE_IN_PERSONAL_FA = 114;
    public static final int ERROR_INVALID_INPUT_NAME = 115;
    public static final int ERROR_INVALID_INPUT_PATH = 116;
    public static final int ERROR_DATA_ACCESS_DENIED = 117;
    public static final int ERROR_SERVER_NOT_IN_DEV_MODE = 118;
    public static final int ERROR_NOT_AUTHORIZED_TO_INSTALL_FEDERATED_AREA = 119;
    public static final int ERROR_MIXED_CASE_JOBFLOW_DEFINITION_ALREADY_EXISTS = 120;
    public static final int ERROR_CANNOT_DELETE_CURRENT_VERSION = 121;
    public static final int ERROR_CANNOT_CANCEL_NOT_RUNNING_INSTANCE = 122;
    public static final int ERROR_CANNOT_SAVE_JOBFLOW_CONFIGURATION = 123;
    public static final int ERROR_NULL_PATH_FOR_TASK_DATA = 124;
    public static final int ERROR_CANNOT_CLONE_PUBLISHED_INSTANCE = 125;
    public static final int ERROR_CANNOT_IMPORT_FA_INTO_NONEMPTY_PFA = 126;
    public static final int ERROR_JOBFLOW_DEFINITION_NOT_CONFIGURED_CONFIG_SET = 127;

    // codes starting with 2 are general REST resource access error
    public static final int ERROR_CANNOT_FIND_RESOURCE = 201;
    /**
     * 201 to 204 are the lookup-failure codes, and each has a case above.
     */
    public static final int ERROR_CANNOT_FIND_JOBFLOW_INSTANCE = 202;
    public static final int ERROR_CANNOT_FIND_JOBFLOW_DEFINITION = 203;
    public static final int ERROR_CANNOT_FIND_JOBFLOW_TASK = 204;

    /**
     * 300 lies past the 2xx codes and has no case, so getMessageKey returns null for it.
     */
    public static final int ERROR_CANNOT_FIND_RESOURCE_END = 300;

    // codes starting with 5 are internal server errors
    public static final int INTERNAL_SERVER_ERROR = 500;

    private RestApiError() {
        // static utility class not to be instantiated
    }
}
