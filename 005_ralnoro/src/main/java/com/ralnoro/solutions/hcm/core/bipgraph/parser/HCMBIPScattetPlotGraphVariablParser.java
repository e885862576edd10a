/*
 * Resolves the two axes, and on request the extra slots, for a scatter plot over one table. Both
 * methods fetch the columns the security context may see and return null if that map is null.
 * Every column, the response included, goes through getNonResponseVariable, so no locale reaches
 * the resolver. Only the default path then checks column authorization.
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

public class HCMBIPScattetPlotGraphVariablParser implements
		HCMBIPGraphVariableParserInterface {

	/**
	 * Table name fixed by the constructor and used by both methods.
	 */
	private String dataSource = null;

	public HCMBIPScattetPlotGraphVariablParser(String table) {
		this.dataSource = table;

	}

	public HCMBIPGraphVariableModel parseDefaultBIPVariable(
			SecurityDTO securityDTO, Locale locale) throws HCMCoreException {
		// Stays null unless the authorized-column map is found.
		HCMBIPGraphVariableModel hcmBIPGraphVariableModel = null;
		Map<String, ColMetaBean> metaColumnBeanMap = DataDictionaryService
				.getAuthorizedColumnsMap(dataSource, securityDTO);
		if (metaColumnBeanMap != null) {
			hcmBIPGraphVariableModel = new HCMBIPGraphVariableModel();
			hcmBIPGraphVariableModel.setDataSource(dataSource);

			// The Y default becomes the response and the X default the category, so the category
			// slot carries the X value.
			String responseYKey = "BIPGraph - BIPScatterplotResponse_Y";
			String responseY = HCMBIPGraphBroker.getDefautPropertyValue(
					responseYKey, locale);
			String responseXKey = "BIPGraph - BIPScatterplotResponse_X";
			String responseX = HCMBIPGraphBroker.getDefautPropertyValue(
					responseXKey, locale);

			hcmBIPGraphVariableModel.setResponse(HCMBIPGraphUtil
					.getNonResponseVariable(responseY, metaColumnBeanMap));
			hcmBIPGraphVariableModel.setCategory(HCMBIPGraphUtil
					.getNonResponseVariable(responseX, metaColumnBeanMap));
			// Checked only after both axis columns are set.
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
			// Null params yield a model holding only the data source.
			if (params != null) {
				String response = params.get("response");
				String category = params.get("categories");
				String sgp = params.get("barSgp");
				String horizontal = params.get("barHorizontal");
				String vertical = params.get("barVertical");

				// Response is resolved with the plain resolver here too, matching the default
				// path; the other four keys are the same ones the other parsers read.
				hcmBIPGraphVariableModel.setResponse(HCMBIPGraphUtil
						.getNonResponseVariable(response, metaColumnBeanMap));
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
