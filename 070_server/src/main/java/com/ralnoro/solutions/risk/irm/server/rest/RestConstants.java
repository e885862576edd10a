/*
 * Collects, as string constants, the path templates, parameter and path variable names, link
 * relations and vendor media types used by the server's REST controllers. Controllers implement
 * the interface so the names are in scope. Nearly every value is a literal or a concatenation of
 * literals, so they can be used directly in annotation attributes such as request mapping paths.
 * Path templates spell variable names like {instanceid} literally, so those strings must stay in
 * step with the matching parameter constants.
 */
package com.ralnoro.solutions.risk.irm.server.rest;

import com.ralnoro.commons.rest.util.ResourceCollection;

import org.springframework.http.MediaType;

public interface RestConstants {

  /**
   * Fields of an interface are implicitly public, static and final, so the modifiers here only
   * restate that; API_VERSION_CURRENT simply points at the version 1 string.
   */
  static final String API_VERSION_1 = "1";
  static final String API_VERSION_CURRENT = API_VERSION_1;

  static final String URL_SERVER_ROOT = "SASIRMServer";
  /**
   * Concatenating two constants keeps this a constant expression; the result is the root followed
   * by "/rest".
   */
  static final String URL_SERVER_REST = URL_SERVER_ROOT + "/rest";

  // ACTIONS

  public static final String URI_ACTION_LOAD         = "load"        ;
  
  // COMMON PATH VARIABLES

  static final String URI_PARAM_ENTITY_ID            = "entityid"    ;
  static final String URI_PARAM_ENTITY_KEY           = "entitykey"   ;
  static final String URI_PARAM_ENTITY               = "entity"   ;
  static final String URI_PARAM_ENTITY_ROLE          = "entityrole"  ;
  /**
   * MessageController uses this name for the required query parameter of the job flow messages
   * endpoint, so clients send ?definition=<id>.
   */
  static final String URI_PARAM_DEFINITION           = "definition"  ;
  static final String URI_PARAM_DEFINITION_ID        = "definitionid";
  static final String URI_PARAM_TASK_ID              = "taskid"      ;
  /**
   * Holds the same value as URI_PARAM_TASK_ID, so either constant binds the {taskid} variable of
   * the task templates below.
   */
  static final String URI_PARAM_TASK_KEY             = "taskid"      ;
  static final String URI_PARAM_CATEGORY             = "category"    ;
  static final String URI_PARAM_NAME                 = "name"        ;
  static final String URI_PARAM_INSTANCE             = "instance"    ;
  /**
   * Path templates below write this name as {instanceid}, so changing the value here without
   * editing those strings would break the binding.
   */
  static final String URI_PARAM_INSTANCE_KEY         = "instanceid"  ;
  static final String URI_PARAM_ID                   = "id"          ;
  static final String URI_PARAM_DATA                 = "data"        ;
  static final String URI_PARAM_DATA_KEY             = "dataid"      ;
  static final String URI_PARAM_VERSION              = "version"     ;
  static final String URI_PARAM_BASE_DATE            = "basedate"    ;
  static final String URI_PARAM_CONFIG_SET           = "configset"   ;
  static final String URI_PARAM_CONFIG_SET_ID        = "configsetid" ;
  static final String URI_PARAM_COMMENT              = "comment"     ;
  static final String URI_PARAM_FILE                 = "file"        ;
  static final String URI_PARAM_URL                  = "url"         ;
  static final String URI_PARAM_FA_ID                = "faid"        ;
  /**
   * Servlet parameter names are matched case-sensitively, so clients must send the capital O
   * exactly as written.
   */
  static final String URI_PARAM_NEW_OWNER_ID         = "newOwnerid"  ;

  // VERSION
  static final String URI_GET_VERSION                = "apiMeta/version";
  static final String URI_GET_VERSIONS               = "apiMeta/versions";

  // link relations
  static final String LINK_REL_SELF                  = "self";
  static final String LINK_REL_UPDATE                = "update";

  // BASE-DATES
  static final String URI_GET_BASE_DATES             = "basedates"                          ;
  // ENTITIES
  static final String URI_GET_ENTITIES             = "entities"                          ;
  static final String URI_GET_ENTITY                = "entity/{entitykey}"      ;
  static final String URI_GET_ENTITY_ROLES             = "entityroles"                          ;
  // JOB-FLOWS
  static final String URI_GET_JOB_FLOW_CATEGORIES    = "jobflow/categories"                      ;

  /**
   * The .+ regex lets the definition id contain dots. With suffix pattern matching on, Spring's
   * default variable pattern could treat the text after the last dot as a file extension, so an id
   * like a.b.c would bind as a.b.
   */
  static final String URI_GET_JOB_FLOW_DEFINITION    = "jobflow/definition/{definitionid:.+}"    ;

  // JOB-FLOW DEFINITIONS
  static final String URI_JOB_FLOW_DEFINITIONS_BASE  = "jobflow/definitions"                     ;
  /**
   * Because {definitionid:.+} matches any single segment, a request to jobflow/definitions/inputs
   * also fits this template; Spring prefers the literal URI_JOB_FLOW_DEFINITIONS_INPUTS_BASE
   * because it has fewer variables.
   */
  static final String URI_JOB_FLOW_DEFINITIONS       = "jobflow/definitions/{definitionid:.+}"   ;
    // JOB-FLOW INSTANCES OF DEFINITION(s)
  static final String URI_JOB_FLOW_DEFINITIONS_DELETE_INSTANCES = "jobflow/definitions/{definitionid:.+}/instances/delete";
  static final String URI_JOB_FLOW_DEFINITIONS_TIMEMACHINE = "jobflow/definitions/{definitionid:.+}/timemachine";

  @Deprecated
  static final String URI_NEW_JOB_FLOW_DEFINITION    = "jobflow/definition/new"                  ;

  // JOB-FLOW INSTANCES
  static final String URI_JOB_FLOW_INSTANCES_BASE    = "jobflow/instances"                       ;
  
  @Deprecated
  static final String URI_GET_JOB_FLOW_INSTANCES_INFO = "jobflow/instancesinfo"                  ;
  @Deprecated
  static final String URI_GET_JOB_FLOW_INSTANCE_INFO_v0  = "jobflow/instanceinfo/{instanceid}"   ;
  
  static final String URI_JOB_FLOW_INSTANCES_INFO      = "jobflow/instances/info";
  /**
   * Has one more segment than URI_DELETE_DEFAULT_JOB_FLOW, so the two paths never match the same
   * request; the regex again keeps dotted definition ids whole.
   */
  static final String URI_JOB_FLOW_INSTANCES_DEFAULT   = "jobflow/instances/default/{definitionid:.+}";

  /**
   * URI_DELETE_JOB_FLOW_INSTANCE holds the identical string, so handlers on both must be told
   * apart by something other than the path, such as the HTTP method, or Spring reports an
   * ambiguous mapping at startup.
   */
  static final String URI_GET_JOB_FLOW_INSTANCE      = "jobflow/instance/{instanceid}"           ;
  static final String URI_RUN_JOB_FLOW_INSTANCE      = "jobflow/run/{instanceid}"                ;
  static final String URI_RUNBLOCKING_JOB_FLOW_INSTANCE    = "jobflow/runblocking/{instanceid}"  ;
  static final String URI_RUNBLOCKING_JOB_FLOW_INSTANCE_BY_PARAMS    = "jobflow/runblocking"     ;

  static final String URI_CANCEL_JOB_FLOW_INSTANCE   = "jobflow/instance/cancel/{instanceid}"    ;
  static final String URI_CLONE_JOB_FLOW_INSTANCE    = "jobflow/instance/clone/{instanceid}"     ;
  @Deprecated
  static final String URI_NEW_JOB_FLOW_INSTANCE      = "jobflow/new"                             ;
  /**
   * A request for jobflow/instance/findkey also fits URI_GET_JOB_FLOW_INSTANCE with instanceid set
   * to findkey; Spring picks this literal path as the more specific one.
   */
  static final String URI_FIND_JOB_FLOW_INSTANCE_KEY = "jobflow/instance/findkey"                ;
  static final String URI_GET_EXOUSERS               = "jobflow/instances/exousers"              ;
  static final String URI_UPDATE_OWNER               = "jobflow/instances/updateowner"           ;
  static final String URI_DELETE_JOB_FLOW_INSTANCE   = "jobflow/instance/{instanceid}"           ;
  static final String URI_DELETE_DEFAULT_JOB_FLOW    = "jobflow/instances/default"               ;
  @Deprecated
  static final String URI_GET_JOB_FLOW_STATUS_v0     = "jobflow/status/{instanceid}"             ;

  static final String URI_GET_JOB_FLOW_STATUS        = "jobflow/instances/{instanceid}/status"   ;
  static final String URI_GET_JOB_FLOWS_STATUS       = "jobflow/instances/status"                ;

  static final String URI_GET_JOB_FLOW_RESULTS       = "jobflow/results/{instanceid}"            ;

  static final String URI_SHARE_JOB_FLOW_INSTANCE      = "jobflow/instances/{instanceid}/share"  ;
  static final String URI_UNSHARE_JOB_FLOW_INSTANCE    = "jobflow/instances/{instanceid}/unshare";
  static final String URI_PUBLISH_JOB_FLOW_INSTANCE    = "jobflow/instances/{instanceid}/publish";
  static final String URI_PUBLISH_JOB_FLOW_INSTANCES   = "jobflow/instances/publish"           ;
  static final String URI_LOAD_JOB_FLOW_INSTANCES      = "jobflow/instances/load"              ;
  
  // INPUTS
  static final String URI_INPUTS                     = "inputs"
                                                               ;
  static final String COLLECTION_NAME_INPUTS         = URI_INPUTS
                                                               ;
  
  /**
   * Resolves to jobflow/definitions/inputs, with COLLECTION_NAME_INPUTS as the shared segment for
   * every inputs path.
   */
  static final String URI_JOB_FLOW_DEFINITIONS_INPUTS_BASE = URI_JOB_FLOW_DEFINITIONS_BASE + "/" + COLLECTION_NAME_INPUTS
                                                               ;
  // INPUTS for multiple definitions
  static final String URI_JOB_FLOW_DEFINITIONS_INPUTS_LOAD   = URI_JOB_FLOW_DEFINITIONS_BASE + "/" + COLLECTION_NAME_INPUTS
                                                     + "/" + URI_ACTION_LOAD
                                                     ;

  // INPUTS for a specific instance
  static final String URI_JOB_FLOW_INSTANCES_INPUTS_BASE = URI_JOB_FLOW_INSTANCES_BASE + "/{instanceid}/" + COLLECTION_NAME_INPUTS
                                                               ;
  /**
   * Resolves to jobflow/instances/{instanceid}/inputs/load; when a request fits both, the literal
   * load segment outranks the {dataid} variable of URI_JOB_FLOW_INSTANCES_INPUTS.
   */
  static final String URI_JOB_FLOW_INSTANCES_INPUTS_LOAD   = URI_JOB_FLOW_INSTANCES_INPUTS_BASE + "/"
                                                     + URI_ACTION_LOAD
                                                     ;

  static final String URI_JOB_FLOW_INSTANCES_INPUTS  = URI_JOB_FLOW_INSTANCES_INPUTS_BASE + "/{dataid}"
                                                               ;

  // VERSIONS
  static final String URI_VERSIONS                   = "versions"
                                                               ;
  static final String URI_VERSION                    = "version"
                                                               ;

  // DATA
  static final String URI_JOB_FLOW_INSTANCES_DATA_BASE = URI_JOB_FLOW_INSTANCES_BASE + "/{instanceid}/" + COLLECTION_NAME_INPUTS
                                                               ; // jobflow/instances/{instanceid}/inputs
  /**
   * URI_JOB_FLOW_INSTANCES_DATA_BASE is built from the same parts as
   * URI_JOB_FLOW_INSTANCES_INPUTS_BASE, so this path equals URI_JOB_FLOW_INSTANCES_INPUTS, and
   * handlers mapped to either share one path.
   */
  static final String URI_JOB_FLOW_INSTANCES_DATA    = URI_JOB_FLOW_INSTANCES_DATA_BASE + "/{dataid}"
                                                               ; // jobflow/instances/{instanceid}/inputs/{dataid}
  static final String URI_JOB_FLOW_INSTANCES_DATA_VERSIONS_BASE = URI_JOB_FLOW_INSTANCES_DATA + "/" + URI_VERSIONS
                                                               ; // jobflow/instances/{instanceid}/inputs/{dataid}/versions
  /**
   * Carries three variables, instanceid, dataid and version; a request such as
   * jobflow/instances/7/inputs/x/versions/2 binds them to 7, x and 2.
   */
  static final String URI_JOB_FLOW_INSTANCES_DATA_VERSIONS = URI_JOB_FLOW_INSTANCES_DATA_VERSIONS_BASE + "/{version}"
                                                               ; // jobflow/instances/{instanceid}/inputs/{dataid}/versions/{version}
  // TASKS     
  @Deprecated                         
  static final String URI_GET_JOB_FLOW_TASKS         = "jobflow/tasks"                           ;

  /**
   * Both the instance and task ids are path variables here; the {taskid} name is the value shared
   * by URI_PARAM_TASK_ID and URI_PARAM_TASK_KEY.
   */
  static final String URI_JOB_FLOW_TASKS_BASE        = "jobflow/instances/{instanceid}/tasks/{taskid}"
                                                                                                 ;
  static final String URI_BASE_JOB_FLOW_TASKS_DEFINITION = "jobflow/task/definitions"    ;

  /**
   * Resolves to jobflow/task/definitions/{taskid}.
   */
  static final String URI_GET_JOB_FLOW_TASK_DEFINITION = URI_BASE_JOB_FLOW_TASKS_DEFINITION + "/{taskid}";

  // REFERENCE
  static final String URI_EXPORT_JOB_FLOW_DATA       = "jobflow/instance/{instance}/export/data/{data}";
  /**
   * The export and import templates name their variables {instance} and {data}, the values of
   * URI_PARAM_INSTANCE and URI_PARAM_DATA, not the instanceid and dataid used by the job flow
   * instance paths.
   */
  static final String URI_EXPORT_JOB_FLOW_COLLECTIONCONTENT = "jobflow/instance/{instance}/export/collection/{data}";

  static final String URI_IMPORT_JOB_FLOW_DATA       = "jobflow/instance/{instance}/import/data/{data}";
  static final String URI_IMPORT_JOB_FLOW_LOCAL_DATA = "jobflow/instance/{instance}/import/local/data/{data}";

  // MESSAGES
  static final String URI_GET_JOB_FLOW_MESSAGES      = "messages/jobflow"                        ;
  /**
   * MessageController maps its two handlers to this path and URI_GET_JOB_FLOW_MESSAGES, both under
   * the messages/ prefix.
   */
  static final String URI_GET_GLOBAL_MESSAGES        = "messages/global"                         ;

  
  static final String URI_BASE_USER_INFO             = "user/info"                               ;

  static final String URI_GET_CONFIG_SETS            = "configsets"                              ;
  static final String URI_GET_CONFIG_SET             = "configset/{configsetid}"                 ;

  static final String URI_FEDERATED_AREAS            = "federatedareas"                          ;

  static final String URI_DEFAULT_FEDERATED_AREA     = "federatedareas/default"                  ;

  static final String URL_FEDERATED_DATA             = "federatedarea/data"                      ;

  /**
   * Resolves to federatedareas/install; the import path below is built the same way from
   * URI_FEDERATED_AREAS.
   */
  static final String URI_FEDERATED_AREA_INSTALL     = URI_FEDERATED_AREAS + "/install"          ;

  static final String URI_FEDERATED_AREA_IMPORT      = URI_FEDERATED_AREAS + "/import"           ;

  static final String URI_GET_NODE_WEBDAV_URL        = "jobflow/instances/{instance}/webdavurl/data/{data}"                 ;
  static final String URI_GET_WEBDAVLIBNAME          = "jobflow/instances/{instance}/webdavlibname/data/{data}";

  static final String URI_GET_FOLDER_CONTENT         = "jobflow/instances/{instance}/ls/data/{data}";
  static final String URI_GET_SAS_STUDIO_URL         = "url/sasstudio";

  // Media Types
  static final String MEDIA_TYPE_IRM_ENTITY_JSON          = "application/vnd.sas.irm.entity+json"                            ;
  static final String MEDIA_TYPE_IRM_BASE_DATE_JSON        = "application/vnd.sas.irm.basedate+json"                          ;
  static final String MEDIA_TYPE_IRM_CONFG_SET_JSON        = "application/vnd.sas.irm.configset+json"                         ;
  static final String MEDIA_TYPE_IRM_JOB_FLOW_INSTANCE_JSON = "application/vnd.sas.irm.jobflowinstance+json"                  ;
  static final String MEDIA_TYPE_IRM_JOB_FLOW_INSTANCE_INFO_JSON = "application/vnd.sas.irm.jobflowinstanceinfo+json"         ;
  static final String MEDIA_TYPE_IRM_JOB_FLOW_DEFINITION_JSON = "application/vnd.sas.irm.jobflowdefinition+json"               ;
  static final String MEDIA_TYPE_IRM_JOB_FLOW_CATEGORY_JSON      = "application/vnd.sas.irm.jobflowcategory+json"                    ;
  static final String MEDIA_TYPE_IRM_JOB_FLOW_TASK_JSON          = "application/vnd.sas.irm.jobflowtask+json"                        ;
  static final String MEDIA_TYPE_IRM_NODE_DATA                   = "application/vnd.sas.irm.nodedata"                                ;
  /**
   * Vendor types use the +json structured syntax suffix, which tells generic clients the body is
   * JSON; the node data base name is kept separate so the suffix is added here.
   */
  static final String MEDIA_TYPE_IRM_NODE_DATA_JSON              = MEDIA_TYPE_IRM_NODE_DATA + "+json"                                ;
  /**
   * A method call result is not a constant expression, so unlike every other field this value
   * cannot appear in annotation attributes and is computed when the interface is initialized; it
   * combines the vendor JSON type with plain application/json.
   */
  static final String MEDIA_TYPES_NODE_DATA                      = ResourceCollection.accepts(MEDIA_TYPE_IRM_NODE_DATA_JSON, MediaType.APPLICATION_JSON_VALUE);

  static final String MEDIA_TYPE_IRM_DATA_VERSION                 = "application/vnd.sas.irm.dataversion"                             ;
  static final String MEDIA_TYPE_IRM_DATA_VERSION_JSON            = MEDIA_TYPE_IRM_DATA_VERSION + "+json"                             ;
  static final String MEDIA_TYPE_IRM_CONFIG_INPUT                = "application/vnd.sas.irm.configinput"                                ;
  static final String MEDIA_TYPE_IRM_CONFIG_INPUT_JSON            = MEDIA_TYPE_IRM_CONFIG_INPUT + "+json"                                ;
  static final String MEDIA_TYPE_IRM_MESSAGE_JSON                 = "application/vnd.sas.irm.message+json"                            ;
  static final String MEDIA_TYPE_IRM_GLOBAL_MESSAGE_LIST_JSON       = "application/vnd.sas.irm.globalmessagelist+json"                            ;

  static final String MEDIA_TYPE_IRM_FEDERATED_AREA_JSON           = "application/vnd.sas.irm.federatedarea+json"                       ;
}
