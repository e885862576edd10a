/*
 * Resolves which columns a pie graph over one table should plot, from locale-specific default
 * properties or from request parameters. Both methods fetch the columns the security context may
 * see and return null when that map is null. Otherwise they fill a model tagged with the table
 * through the shared graph util. The default path sets response and category and then checks
 * column authorization; the request path sets five slots and runs no check.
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

public class HCMBIPPieGraphVariablParser implements
		HCMBIPGraphVariableParserInterface {

	/**
	 * Table name from the constructor; feeds the lookup, the model and the authorization check.
	 */
	private String dataSource = null;

	public HCMBIPPieGraphVariablParser(String table) {
		this.dataSource = table;

	}

	public HCMBIPGraphVariableModel parseDefaultBIPVariable(
			SecurityDTO securityDTO, Locale locale) throws HCMCoreException {
		HCMBIPGraphVariableModel hcmBIPGraphVariableModel = null;
		// A null result here makes the method return null instead of a model.
		Map<String, ColMetaBean> metaColumnBeanMap = DataDictionaryService
				.getAuthorizedColumnsMap(dataSource, securityDTO);
		String defValue = null;
		if (metaColumnBeanMap != null) {
			hcmBIPGraphVariableModel = new HCMBIPGraphVariableModel();
			hcmBIPGraphVariableModel.setDataSource(dataSource);

			String responseKey = "BIPGraph - BIPPieResponse";
			defValue = HCMBIPGraphBroker.getDefautPropertyValue(responseKey,
					locale);

			String categoryKey = "BIPGraph - BIPPieCategory";
			String category = HCMBIPGraphBroker.getDefautPropertyValue(
					categoryKey, locale);
			// Response uses the locale-aware resolver and category the plain one; subgroup,
			// horizontal and vertical are left unset.
			hcmBIPGraphVariableModel.setResponse(HCMBIPGraphUtil
					.getResponseVariable(defValue, metaColumnBeanMap, locale));
			hcmBIPGraphVariableModel.setCategory(HCMBIPGraphUtil
					.getNonResponseVariable(category, metaColumnBeanMap));

			// Runs last, once both columns are on the model.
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
			// params has no null check here, so it must be non-null; a missing key gives null,
			// which goes to the resolver unchanged.
			String response = params.get("response");
			String category = params.get("categories");
			String sgp = params.get("barSgp");
			String horizontal = params.get("barHorizontal");
			String vertical = params.get("barVertical");

			hcmBIPGraphVariableModel.setResponse(HCMBIPGraphUtil
					.getResponseVariable(response, metaColumnBeanMap, locale));
			hcmBIPGraphVariableModel.setCategory(HCMBIPGraphUtil
					.getNonResponseVariable(category, metaColumnBeanMap));
			hcmBIPGraphVariableModel.setSubGroup(HCMBIPGraphUtil
					.getNonResponseVariable(sgp, metaColumnBeanMap));
			hcmBIPGraphVariableModel.setHorizontal(HCMBIPGraphUtil
					.getNonResponseVariable(horizontal, metaColumnBeanMap));
			hcmBIPGraphVariableModel.setVertical(HCMBIPGraphUtil
					.getNonResponseVariable(vertical, metaColumnBeanMap));

		}
		// Null only when the column lookup returned null.
		return hcmBIPGraphVariableModel;
	}

}
