/*
 * Resolves which columns a bar graph over one table should plot, either from locale-specific
 * default properties or from request parameters. Both methods first fetch the columns the caller's
 * security context is authorized to see and return null when that map is null. Otherwise they
 * build a model tagged with the table and fill its slots through the shared graph util. Only the
 * default path then runs a column-authorization check on the finished model.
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

public class HCMBIPBarGraphVariablParser implements HCMBIPGraphVariableParserInterface {

	/**
	 * Table name given to the constructor; used for the column lookup, the model's data source and
	 * the authorization check.
	 */
	private String dataSource = null;

	public HCMBIPBarGraphVariablParser(String table) {
		this.dataSource = table;

	}

	public HCMBIPGraphVariableModel parseDefaultBIPVariable(
			SecurityDTO securityDTO, Locale locale) throws HCMCoreException {
		HCMBIPGraphVariableModel hcmBIPGraphVariableModel = null;
		// Nothing below runs on a null map, so the method then returns null rather than an empty
		// model.
		Map<String, ColMetaBean> metaColumnBeanMap = DataDictionaryService
				.getAuthorizedColumnsMap(dataSource, securityDTO);
		String defValue = null;
		if (metaColumnBeanMap != null) {
			hcmBIPGraphVariableModel = new HCMBIPGraphVariableModel();
			hcmBIPGraphVariableModel.setDataSource(dataSource);
			String responseKey = "BIPGraph - BIPBarResponse";
			defValue = HCMBIPGraphBroker.getDefautPropertyValue(responseKey,
					locale);
			String categoryKey = "BIPGraph - BIPBarCategory";
			String category = HCMBIPGraphBroker.getDefautPropertyValue(
					categoryKey, locale);
			// Response goes through the locale-aware resolver and category through the plain one;
			// subgroup, horizontal and vertical stay unset on this path.
			hcmBIPGraphVariableModel.setResponse(HCMBIPGraphUtil
					.getResponseVariable(defValue, metaColumnBeanMap, locale));
			hcmBIPGraphVariableModel.setCategory(HCMBIPGraphUtil
					.getNonResponseVariable(category, metaColumnBeanMap));

			// Called last so it sees both resolved columns.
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
			// params is dereferenced without a null check, so it must be non-null; a missing key
			// gives null, which is passed to the resolver as is.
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
		return hcmBIPGraphVariableModel;
	}

}
