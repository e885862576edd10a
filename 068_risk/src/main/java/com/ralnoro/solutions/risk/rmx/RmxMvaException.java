/*
 * Converts an error key reported by SAS into the message key of a Risk Models exception. The
 * constructor passes the key to translateSasMessage. That method returns the name of the category
 * whose list holds the key, or the key itself when it is listed as one whose raw message is shown,
 * or "rmx.system.error" otherwise. The untranslated key is also passed to addExtendedDataItem
 * under the name "sas.error".
 */
package com.ralnoro.solutions.risk.rmx;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Exception thrown for an error key reported by SAS code. The SAS key is
 * translated into a Risk Models specific code for proper error mapping.
 */
public class RmxMvaException extends RmxException{

	private static final long serialVersionUID = -2214121908071240058L;
	
	private static final List<String> PLAYPEN_ISSUES = Arrays.asList("rsk_could_not_get_playpen_app",
		"rsk_playpen_in_bad_state", "rmx.no.playpen.open", "rsk_playpen_type_not_available");
	
	private static final List<String> DATA_ISSUES = Arrays.asList("rmb_improper_hist_dates",
		"rmb_no_current_data", "rmb_no_hist_data","rmb_no_rundate",
		"rmi_aggr_corr_missing", "rmi_improper_hist_dates", "rmi_stp_rsk_cap_error",
		"rsk_ds_not_found", "rsk_entity_champ_flg_error", "rsk_entity_no_int_org",
		"rsk_missing_mapping_table", "rsk_mutual_exclusive_input_para", "rsk_no_exp_data",
		"rsk_port_not_created","rsk_psdm_entry_data_not_found","rsk_wrong_rating_type");

	private static final List<String> RESOURCE_ISSUES = Arrays.asList("rsk_libname_statement_failure",
		"rsk_can_not_delete_dir", "rsk_dir_not_found", "rsk_mkdir_error","rsk_metadata_server_offline",
		"rsk_no_datamart_lib","rsk_playpen_does_not_exist");

	private static final List<String> CONFIGURATION_ISSUES = Arrays.asList("rsk_config_not_exist",
		"rsk_config_tbl_not_found","rsk_config_ver_id_required","rsk_entity_no_component",
		"rsk_input_para_pair_nonempty","rsk_no_applications_error","rsk_no_entity_root",
		"rsk_rrr_error_global_ds_not_installed","rsk_rrr_error_global_lib_not_spec","rsk_wrong_input_para");
	
	// show the raw message to the client.
	private static final List<String> NON_MAPPED_ISSUES = Arrays.asList("rsk_entity_mart_update_failure",
			"rsk_playpen_in_bad_state","rsk_playpen_name_too_long","rsk_failed_rw_playpen_metadata",
			"rsk_rrr_error_config_info_np","rsk_no_write_perm_to_glb_rrr","rsk_shared_datamart_already_exists",
			"rsk_correlation_dimension_mismatch","rsk_matrix_not_pos_semi_def","rsk_missing_diagonal_element",
			"rmx.playpen.locked","rmx.load.to.lasr.failed", "rmx.lasr.unload.failed", "rmx.lasr.library.alloc.failed");
	
	/**
	 * Maps each category message key to the SAS keys it covers. No SAS key occurs in two of these
	 * lists, so the HashMap's iteration order never changes the result.
	 */
	private static Map<String, List<String>> SAS_ISSUES = new HashMap<>();
	
	static {
		SAS_ISSUES.put("rmx.data.error", DATA_ISSUES);
		SAS_ISSUES.put("rmx.system.resource.error", RESOURCE_ISSUES);
		SAS_ISSUES.put("rmx.system.configuration.error", CONFIGURATION_ISSUES);
		// Every playpen key, such as "rmx.no.playpen.open", is reported with the single key
		// "rsk_playpen_in_bad_state".
		SAS_ISSUES.put("rsk_playpen_in_bad_state", PLAYPEN_ISSUES);
	}
	
	
	/**
	 * Creates an exception using the SAS issue key
	 * @param sasIssueKey the sasIssueKey from the SAS run code macro.
	 */
	public RmxMvaException(String sasIssueKey) {
		// The translation is done in a static method because the message is needed before the
		// superclass constructor runs.
		super(translateSasMessage(sasIssueKey));
		addExtendedDataItem("sas.error", sasIssueKey);
	}
	
	/**
	 * Example: "rsk_dir_not_found" gives "rmx.system.resource.error". "rmx.playpen.locked" is in
	 * no category list but is in NON_MAPPED_ISSUES, so it is returned unchanged. A null or unknown
	 * key gives "rmx.system.error".
	 */
	private static String translateSasMessage(String sasIssueKey) {
		for (Iterator<Map.Entry<String, List<String>>> it = SAS_ISSUES.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, List<String>> e = it.next();
			if (e.getValue().contains(sasIssueKey)) {
				return e.getKey();
			}
		}
		if (NON_MAPPED_ISSUES.contains(sasIssueKey)) {
			return sasIssueKey;
		} else {
			return "rmx.system.error";
		}
			
	}

}
