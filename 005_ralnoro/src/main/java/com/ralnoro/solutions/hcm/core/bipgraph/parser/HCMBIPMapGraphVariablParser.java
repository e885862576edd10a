/*
 * Resolves request-supplied columns for a map graph over one table, and has no configured
 * defaults. The request path fetches the caller's authorized columns, returns null when that map
 * is null, and otherwise fills all five slots from the parameters without a separate authorization
 * check.
 */
package com.ralnoro.solutions.hcm.core.bipgraph.parser;

import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPGraphVariableModel;
import com.ralnoro.solutions.hcm.core.bipgraph.util.HCMBIPGraphUtil;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;

import java.util.Locale;
import java.util.Map;

public class HCMBIPMapGraphVariablParser implements
		HCMBIPGraphVariableParserInterface {

	/**
	 * Used only by the request path; the default path never reads it.
	 */
	private String dataSource = null;

	public HCMBIPMapGraphVariablParser(String table) {
		this.dataSource = table;

	}

	/**
	 * Returns a fresh empty model without any column lookup, so its data source and every slot
	 * stay unset and no security context is consulted.
	 */
	public HCMBIPGraphVariableModel parseDefaultBIPVariable(
			SecurityDTO securityDTO, Locale locale) throws HCMCoreException {

		return new HCMBIPGraphVariableModel();
	}

	public HCMBIPGraphVariableModel parseUserRequestBIPVariable(
			Map<String, String> params, SecurityDTO securityDTO, Locale locale)
			throws HCMCoreException {

		HCMBIPGraphVariableModel hcmBIPGraphVariableModel = null;
		Map<String, ColMetaBean> metaColumnBeanMap = DataDictionaryService
				.getAuthorizedColumnsMap(dataSource, securityDTO);
		if (metaColumnBeanMap != null) {
			hcmBIPGraphVariableModel = new HCMBIPGraphVariableModel();
			hcmBIPGraphVariableModel.setDataSource(dataSource);
			// Null params leave the model with just the data source.
			if (params != null) {
				String response = params.get("response");
				String category = params.get("categories");
				String sgp = params.get("barSgp");
				String horizontal = params.get("barHorizontal");
				String vertical = params.get("barVertical");

				hcmBIPGraphVariableModel.setResponse(HCMBIPGraphUtil
						.getResponseVariable(response, metaColumnBeanMap,
								locale));
				hcmBIPGraphVariableModel.setCategory(HCMBIPGraphUtil
						.getNonResponseVariable(category, metaColumnBeanMap));
				hcmBIPGraphVariableModel.setSubGroup(HCMBIPGraphUtil
						.getNonResponseVariable(sgp, metaColumnBeanMap));
				hcmBIPGraphVariableModel.setHorizontal(HCMBIPGraphUtil
						.getNonResponseVariable(horizontal, metaColumnBeanMap));
				hcmBIPGraphVariableModel.setVertical(HCMBIPGraphUtil
						.getNonResponseVariable(vertical, metaColumnBeanMap));
			}

		}
		// Null only when the column lookup returned null.
		return hcmBIPGraphVariableModel;
	}

}
