/*
 * Resolves the columns for a line graph over one table, taking them from locale-specific defaults
 * or from request parameters. Both methods fetch the columns the security context is authorized to
 * see and return null if that map is null. The default path fills response and category and then
 * checks authorization. The request path also fills subgroup, horizontal and vertical and skips
 * the check.
 */
package com.ralnoro.solutions.hcm.core.bipgraph.parser;

import com.ralnoro.solutions.hcm.core.bipgraph.brokers.HCMBIPGraphBroker;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPGraphVariableModel;
import com.ralnoro.solutions.hcm.core.bipgraph.util.HCMBIPGraphUtil;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;

import java.util.Locale;
import java.util.Map;

public class HCMBIPLineGraphVariablParser implements
		HCMBIPGraphVariableParserInterface {

	/**
	 * Set once by the constructor and used by every lookup.
	 */
	private String dataSource = null;

	public HCMBIPLineGraphVariablParser(String table) {
		this.dataSource = table;

	}

	public HCMBIPGraphVariableModel parseDefaultBIPVariable(
			SecurityDTO securityDTO, Locale locale) throws HCMCoreException {
		HCMBIPGraphVariableModel hcmBIPGraphVariableModel = null;
		// A null map makes the method return null.
		Map<String, ColMetaBean> metaColumnBeanMap = DataDictionaryService
				.getAuthorizedColumnsMap(dataSource, securityDTO);
		String defValue = null;
		if (metaColumnBeanMap != null) {
			hcmBIPGraphVariableModel = new HCMBIPGraphVariableModel();
			hcmBIPGraphVariableModel.setDataSource(dataSource);
			String responseKey = "BIPGraph - BIPLineResponse";
			defValue = HCMBIPGraphBroker.getDefautPropertyValue(responseKey,
					locale);
			String categoryKey = "BIPGraph - BIPLineCategory";
			String category = HCMBIPGraphBroker.getDefautPropertyValue(
					categoryKey, locale);
			// The response takes the locale-aware resolver, the category the plain one.
			hcmBIPGraphVariableModel.setResponse(HCMBIPGraphUtil
					.getResponseVariable(defValue, metaColumnBeanMap, locale));
			hcmBIPGraphVariableModel.setCategory(HCMBIPGraphUtil
					.getNonResponseVariable(category, metaColumnBeanMap));
			// Checked only here, after both slots are set.
			HCMBIPGraphUtil.validateColumnAuthorization(
					hcmBIPGraphVariableModel, dataSource, locale);
		}
		return hcmBIPGraphVariableModel;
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
			// A null params map yields a model holding only the data source rather than an
			// exception.
			if (params != null) {
				String response = params.get("response");
				String category = params.get("categories");
				// The same bar-prefixed parameter names are read by the bar, pie, map and scatter
				// plot parsers as well.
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
