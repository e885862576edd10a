/*
 * Defines the exception type for this package, together with string keys for its error cases. Each
 * constructor passes its key, its cause or both straight to RiskException, so the key can be any
 * string the caller picks, usually one of these constants. The keys come in two styles, dotted
 * names starting with rmx or rsk and underscore names starting with rsk_, and both styles are
 * mixed throughout the list. Lookups must use the exact string value, which does not always match
 * the constant's name.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskException;

public class RmxException extends RiskException
{
   /**
    * A fixed serial version keeps the serialized form stable as long as the class shape is
    * unchanged.
    */
   private static final long serialVersionUID = -3449720010732355160L;

   /**
    * Keys for rejected table and variable names.
    */
   public static final String INVALID_TABLE_NAME = "rmx.invalid.table.name";

   public static final String INVALID_VARIABLE_NAME = "rmx.invalid.variable.name";

   public static final String RD_FILTER_ALREADY_EXISTS = "rmx.rdfilter.already.exists";

   /**
    * Portfolio keys: a sub-portfolio or its parent not found, a failed creation, a portfolio that
    * is not a sub-portfolio, and a name already in use.
    */
   public static final String SUBPORTFOLIO_NOT_FOUND = "rmx.subportfolio.not.found";

   public static final String PARENT_PORTFOLIO_NOT_FOUND = "rmx.parent.portfolio.not.found";

   public static final String SUBPORTFOLIO_CREATION_FAILED = "rmx.subportfolio.creation.failed";

   public static final String NOT_A_SUBPORTFOLIO = "rmx.not.subportfolio";

   public static final String PORTFOLIO_ALREADY_EXISTS = "rmx.portfolio.already.exists";

   public static final String GROUP_TYPE_NOT_FOUND = "rmx.group.type.not.found";

   public static final String RESULT_NOT_FOUND = "rmx.result.not.found";

   public static final String DATAMART_CREATION_FAILED = "rmx.datamart.creation.failed";

   /**
    * Playpen keys cover locking, whether a playpen is open, write access, creation, naming and
    * lookup. Two of them use the underscore style instead of rmx dotted names.
    */
   public static final String PLAYPEN_LOCKED_BY_OTHER_SESSION = "rmx.playpen.locked.by.other.session";

   public static final String PLAYPEN_LOCKED = "rmx.playpen.locked";

   public static final String NO_PLAYPEN_OPEN = "rmx.no.playpen.open";

   public static final String PLAYPEN_ALREADY_OPEN = "rmx.playpen.already.open";

   public static final String PLAYPEN_NO_WRITE_ACCESS = "rsk_failed_rw_playpen_metadata";

   public static final String PLAYPEN_ALREADY_EXISTS = "rmx.playpen.already.exists";

   public static final String PLAYPEN_OPEN_FAILED = "rmx.playpen.open.failed";

   public static final String PLAYPEN_CREATION_FAILED = "rmx.playpen.creation.failed";

   public static final String PLAYPEN_NAME_TOO_LONG = "rsk_playpen_name_too_long";

   public static final String PLAYPEN_NOT_FOUND = "rmx.playpen.not.found";

   /**
    * Keys for the datamart being in use and for failed allocation of the report repository and of
    * the result table library.
    */
   public static final String OTHERS_USING_DATAMART = "rmx.others.using.datamart";

   public static final String RRR_ALLOCATION_ERROR = "rmx.rrr.allocation.error";

   public static final String RESULT_TABLE_LIBRARY_ALLOCATION_FAILED = "rmx.result.library.allocation.failed";

   /**
    * Report keys for lookup, reading and publishing.
    */
   public static final String REPORT_NOT_FOUND = "rmx.report.not.found";

   public static final String REPORT_READ_FAILED = "rmx.report.read.failed";

   public static final String REPORT_PUBLISH_FAILED = "rmx.report.publish.failed";

   public static final String PENDING_MAPPING_CHANGES = "rmx.pending.mapping.changes";

   public static final String CONFIGURATION_SAVE_FAILED = "rmx.config.save.failed";

   public static final String CONFLICTING_JOBS_IN_QUEUE = "rmx.jobs.in.queue";

   /**
    * These two promotion keys differ only by a suffix: one is for a configuration in general, the
    * other for a supporting project.
    */
   public static final String CONFIG_NOT_YET_PROMOTED = "rsk_rrr_error_config_info_np";

   public static final String CONFIG_NOT_YET_PROMOTED_FOR_PROJECT = "rsk_rrr_error_config_info_np_for_support_proj";

   /**
    * Matrix checks, including a dimension mismatch, a missing or invalid diagonal element, a
    * matrix that is not positive semi-definite, asymmetry and a missing matrix, each have their
    * own key spread through the list.
    */
   public static final String INCONSISTENT_MATRIX_DIM = "rsk_correlation_dimension_mismatch";

   public static final String MISSING_DIAGONAL_ELEMENT = "rsk_missing_diagonal_element";

   public static final String INVALID_DIAGONAL_ELEMENT = "rmx.invalid.diagonal.element";

   /**
    * Keys for looking up a server or a DAV connection and for creating a DAV path.
    */
   public static final String SHARE_SERVER_NOT_FOUND = "rmx.share.server.not.found";

   public static final String CONTENT_SERVER_NOT_FOUND = "rmx.content.server.not.found";

   public static final String DAV_CONNECTION_NOT_FOUND = "rmx.dav.connection.not.found";

   public static final String DAV_PATH_CREATION_FAILURE = "rmx.dav.path.creation.failure";

   public static final String NOT_POSITIVE_SEMI_DEFINITE = "rsk_matrix_not_pos_semi_def";

   /**
    * Keys for datamart existence, writing and editing, split between shared and private datamarts.
    */
   public static final String SHARED_DATAMART_DOES_NOT_EXIST = "rmx.shared.entity.datamart.does.not.exist";

   public static final String PRIVATE_DATAMART_DOES_NOT_EXIST = "rmx.private.entity.datamart.does.not.exist";

   public static final String MATRICES_NOT_WRITEABLE = "rmx.matrices.not.writeable";

   public static final String SHARED_DATAMART_CANNOT_BE_ENRICHED = "rmx.cannot.enrich.shared.datamart";

   public static final String MAPPING_TABLES_FOR_SHARED_DATAMART_CANNOT_BE_EDITED = "rmx.mapping.tables.noneditable.for.shared.datamart.playpens";

   /**
    * General categories for failures that no more specific key covers.
    */
   public static final String DATA_ERROR = "rmx.data.error";

   public static final String SYSTEM_ERROR = "rmx.system.error";

   public static final String SYSTEM_CONFIGURATION_ERROR = "rmx.system.configuration.error";

   public static final String SYSTEM_RESOURCE_ERROR = "rmx.system.resource.error";

   /**
    * This block uses rsk_ underscore keys and has no blank lines between constants.
    */
   public static final String ENTITY_MART_UPDATE_FAILURE = "rsk_entity_mart_update_failure";
   public static final String SHARED_DATAMART_ALREADY_EXISTS = "rsk_shared_datamart_already_exists";
   public static final String PRIVATE_DATAMART_ALREADY_EXISTS = "rsk_private_datamart_already_exists";
   public static final String PLAYPEN_IN_BAD_STATE = "rsk_playpen_in_bad_state";
   public static final String PLAYPEN_TYPE_NOT_AVAILABLE = "rsk_playpen_type_not_available";
   public static final String PLAYPEN_APP_NOT_DISCERNABLE = "rsk_could_not_get_playpen_app";

   public static final String NO_WRITE_ACCESS_TO_GLOBAL_RRR = "rsk_no_write_perm_to_glb_rrr";

   public static final String MATRIX_NOT_SYMMETRICAL = "rsk.matrix.not.symmetrical";

   public static final String MATRIX_NOT_FOUND = "rsk.matrix.not.found";

   /**
    * Keys for loading to LASR, unloading from it and allocating its library.
    */
   public static final String LOAD_TO_LASR_FAILED = "rmx.load.to.lasr.failed";

   public static final String UNLOAD_FROM_LASR_FAILED = "rmx.lasr.unload.failed";

   public static final String LASR_LIB_ALLOC_FAILED = "rmx.lasr.library.alloc.failed";

   public static final String RISK_OBJECT_ASSOC_PROJS_GET_FAILED = "rmx.risk.object.assoc.proj.get.failed";

   /**
    * Not-found keys for six object kinds. The delete-inherit keys that follow cover the same six
    * kinds in the same order.
    */
   public static final String DOES_NOT_EXIST_DRIVER = "rmx.not.found.driver";

   public static final String DOES_NOT_EXIST_CC = "rmx.not.found.cc";

   public static final String DOES_NOT_EXIST_TIMEGRID = "rmx.not.found.timegrid";

   public static final String DOES_NOT_EXIST_FILTER = "rmx.not.found.filter";

   public static final String DOES_NOT_EXIST_ANALYSIS = "rmx.not.found.analysis";

   public static final String DOES_NOT_EXIST_PROJECT = "rmx.not.found.project";

   public static final String DELETE_FAIL_INHERIT_DRIVER = "rmx.no.delete.inherit.driver";

   public static final String DELETE_FAIL_INHERIT_CC = "rmx.no.delete.inherit.cc";

   public static final String DELETE_FAIL_INHERIT_TIMEGRID = "rmx.no.delete.inherit.timegrid";

   public static final String DELETE_FAIL_INHERIT_FILTER = "rmx.no.delete.inherit.filter";

   public static final String DELETE_FAIL_INHERIT_ANALYSIS = "rmx.no.delete.inherit.analysis";

   public static final String DELETE_FAIL_INHERIT_PROJECT = "rmx.no.delete.inherit.project";

   /**
    * Driver keys: a name already in use, existing use by instvar or by stress, and a failed
    * attribute set.
    */
   public static final String DRIVER_ALREADY_EXISTS = "rmx.driver.name.already.inuse";

   public static final String DRIVER_INST_VAR_ASSOC_EXISTS = "rmx.driver.instvar.already.inuse";

   public static final String DRIVER_STRESS_ASSOC_EXISTS = "rmx.driver.already.inuse.by.stress";

   public static final String DRIVER_SET_FAILED = "rmx.driver.attribute.set.failed";

   /**
    * Cross class keys for setting, finding after a change, deleting, deleting from associated
    * projects, reading, and reading inherited entries during a delete.
    */
   public static final String CROSSCLASS_SET_FAILED = "rmx.crossclass.attribute.set.failed";

   public static final String CROSSCLASS_NOT_FOUND = "rmx.crossclass.modified.not.found";
   
   public static final String CROSSCLASS_DELETE_FAILED = "rmx.crossclass.delete.failed";

   public static final String CROSSCLASS_DELETE_FROM_ASSOC_PRJ = "rmx.crossclass.delete.from.assoc.proj.failed";

   public static final String CROSSCLASS_GET_FAILED = "rmx.crossclass.attribute.get.failed";

   public static final String CROSSCLASS_DELETE_INH_GET_FAILED = "rmx.crossclass.delete.inherited.get.failed";

   /**
    * The analysis keys follow the cross class ones, with extra keys for an unrecognized or
    * mismatched type and for risk factor reads and writes.
    */
   public static final String ANALYSIS_TYPE_NOT_RECOGNIZED = "rmx.analysis.type.invalid";

   public static final String ANALYSIS_TYPE_MISMATCH = "rmx.analysis.type.mismatch";

   public static final String ANALYSIS_RF_SET_FAILED = "rmx.analysis.riskfactor.set.failed";

   public static final String ANALYSIS_RF_GET_FAILED = "rmx.analysis.riskfactor.get.failed";

   public static final String ANALYSIS_SET_FAILED = "rmx.analysis.attribute.set.failed";

   public static final String ANALYSIS_NOT_FOUND_AFTER_SET = "rmx.analysis.set.reread.failed";

   public static final String ANALYSIS_DELETE_FAILED = "rmx.analysis.delete.failed";

   public static final String ANALYSIS_DELETE_INH_GET_FAILED = "rmx.analysis.delete.inherited.get.failed";

   public static final String ANALYSIS_DELETE_FROM_ASSOC_PRJ = "rmx.analysis.delete.from.assoc.proj.failed";

   /**
    * Keys for a task with no associated strategy selected, a project whose associated cross class
    * does not exist, and an environment of the wrong type.
    */
   public static final String LHA_MISSING_ASSOCIATE_STRATEGY = "rmx.task.associated.strategy.not.selected";

   public static final String PROJECT_MISSING_CROSSCLASS = "rmx.project.associated.crossclass.does.not.exist";

   public static final String ENVIRONMENT_TYPE_FAILURE = "rmx.environment.incorrect.type";

   /**
    * Builds the exception with neither a key nor a cause.
    */
   public RmxException()
   {
      super();
   }

   /**
    * Key-only form, for an error that does not wrap another exception.
    */
   public RmxException(String key)
   {
      super(key);
   }

   /**
    * Wraps a cause without a key of its own.
    */
   public RmxException(Throwable cause)
   {
      super(cause);
   }

   /**
    * Passes both the key and the underlying cause to RiskException.
    */
   public RmxException(String key, Throwable cause)
   {
      super(key, cause);
   }
}
