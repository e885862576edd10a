/*
 * Resolves the columns for a combined bar and line graph over one table, from default properties
 * or from request parameters. Both paths fetch the caller's authorized columns and return null
 * when that map is null. The category slot holds a second value resolved like a response, and the
 * configured default category goes into the subgroup slot instead. Only the default path checks
 * column authorization afterwards.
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

public class HCMBIPBarLineGraphVariablParser implements
		HCMBIPGraphVariableParserInterface {

	/**
	 * Table name fixed by the constructor and shared by both methods.
	 */
	private String dataSource = null;

	public HCMBIPBarLineGraphVariablParser(String table) {
		this.dataSource = table;

	}

	public HCMBIPGraphVariableModel parseDefaultBIPVariable(
			SecurityDTO securityDTO, Locale locale) throws HCMCoreException {
		HCMBIPGraphVariableModel hcmBIPGraphVariableModel = null;
		String defValue = null;

		Map<String, ColMetaBean> metaColumnBeanMap = DataDictionaryService
				.getAuthorizedColumnsMap(dataSource, securityDTO);
		if (metaColumnBeanMap != null) {
			hcmBIPGraphVariableModel = new HCMBIPGraphVariableModel();
			hcmBIPGraphVariableModel.setDataSource(dataSource);

			String responseKey = "BIPGraph - BIPBarLineResponse";
			defValue = HCMBIPGraphBroker.getDefautPropertyValue(responseKey,
					locale);
			// A third default key supplies the value that ends up in the category slot.
			String lineresponseKey = "BIPGraph - BIPBarLine_YResponse";
			String lineResponse = HCMBIPGraphBroker.getDefautPropertyValue(
					lineresponseKey, locale);
			String categoryKey = "BIPGraph - BIPBarLineCategory";
			String category = HCMBIPGraphBroker.getDefautPropertyValue(
					categoryKey, locale);
			hcmBIPGraphVariableModel.setResponse(HCMBIPGraphUtil
					.getResponseVariable(defValue, metaColumnBeanMap, locale));
			// Category is filled with getResponseVariable, not getNonResponseVariable, so it is
			// resolved the same way as the response, with the locale; the configured category
			// shifts to the subgroup slot.
			hcmBIPGraphVariableModel.setCategory(HCMBIPGraphUtil
					.getResponseVariable(lineResponse, metaColumnBeanMap,
							locale));
			hcmBIPGraphVariableModel.setSubGroup(HCMBIPGraphUtil
					.getNonResponseVariable(category, metaColumnBeanMap));
			// Runs after all three slots are set, so every one of them reaches the check.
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
			// With null params the model is still returned, carrying only the data source.
			if (params != null) {
				String response = params.get("response");
				// The categories parameter feeds the category slot through the response resolver,
				// matching the default path; the three bar-prefixed keys fill the remaining slots.
				String lineResponse = params.get("categories");
				String sgp = params.get("barSgp");
				String horizontal = params.get("barHorizontal");
				String vertical = params.get("barVertical");

				hcmBIPGraphVariableModel.setResponse(HCMBIPGraphUtil
						.getResponseVariable(response, metaColumnBeanMap,
								locale));
				hcmBIPGraphVariableModel.setCategory(HCMBIPGraphUtil
						.getResponseVariable(lineResponse, metaColumnBeanMap,
								locale));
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
