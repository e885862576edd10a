/*
 * Persists HCMMetrics beans in the metrics table through SqlTableOperation: getProperties and
 * decode convert between a bean and a row, and a single ID column serves as the key. Lookup and
 * delete build a one-entry map on that ID and hand it to the base class, so callers pass the ID as
 * text even though decode reads it as an int. getUniqueMetricNames takes one of two paths
 * depending on whether a category is given.
 */
package com.ralnoro.solutions.hcm.core.admin.operations;

import com.ralnoro.solutions.hcm.core.admin.beans.HCMMetrics;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASMetricsConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HCMMetricsOperation extends SqlTableOperation<HCMMetrics> {

	public HCMMetricsOperation() {
		super(SASMetricsConstants.HCM_METRICS_TABLE.toString());
	}

	@Override
	protected List<String> getAttributes() {
		return new ArrayList<String>();
	}

	public List<HCMMetrics> getUniqueMetricNames(String category)
			throws HCMCoreException {
		Map<String, String> grps = new HashMap<String, String>();

		// With a category, full rows of that category are returned without any grouping, so a
		// variable may appear more than once, and grps is not used on this path.
		if (category != null) {
			Map<String, String> where = new HashMap<String, String>();
			where.put(
					SASMetricsConstants.HCM_METRICS_CATEGORY.toString(),
					category);
			return queryUsing(where);
		}
		// Without a category, the variable column alone goes into grps with an empty value, and
		// the filter and third maps are both empty.
		grps.put(SASMetricsConstants.HCM_METRICS_VARIABLE.toString(), "");
		return queryUsing(new HashMap(), grps, new HashMap());
	}

	@Override
	protected Map<String, String> getProperties(HCMMetrics po) {
		HCMMetrics hcmMetrics = po;
		Map<String, String> props = new HashMap<String, String>();

		// ID, type and category are int-valued on the bean and are written as their decimal text,
		// so an ID of 7 becomes "7"; the other fields are already strings and are passed as they
		// are, nulls included.
		props.put(SASMetricsConstants.HCM_METRICS_ID.toString(),
				hcmMetrics.getMeasureId() + "");
		props.put(SASMetricsConstants.HCM_METRICS_VARIABLE.toString(),
				hcmMetrics.getVariable());
		props.put(SASMetricsConstants.HCM_METRICS_SASLENGTH.toString(),
				hcmMetrics.getSasLength());
		props.put(SASMetricsConstants.HCM_METRICS_SASFORMAT.toString(),
				hcmMetrics.getSasFormat());
		props.put(SASMetricsConstants.HCM_METRICS_SASLABEL.toString(),
				hcmMetrics.getSasLabel());
		props.put(SASMetricsConstants.HCM_METRICS_FORMULA.toString(),
				hcmMetrics.getFormula());
		props.put(SASMetricsConstants.HCM_METRICS_TYPE.toString(),
				hcmMetrics.getType() + "");
		props.put(SASMetricsConstants.HCM_METRICS_USEDVARS.toString(),
				hcmMetrics.getUsedVars());
		props.put(SASMetricsConstants.HCM_METRICS_CATEGORY.toString(),
				hcmMetrics.getCategory() + "");
		props.put(SASMetricsConstants.HCM_METRICS_DESCRIPTION.toString(),
				hcmMetrics.getDescription());
		return props;
	}

	@Override
	protected List<String> getKeyFields() {
		List<String> keyFields = new ArrayList<String>();
		// The ID alone is the key, and getHcmMetric and deleteMetric match on this same column.
		keyFields.add(SASMetricsConstants.HCM_METRICS_ID.toString());
		return keyFields;
	}

	public HCMMetrics getHcmMetric(String id) throws HCMCoreException {
		Map<String, String> map = new HashMap<String, String>();
		map.put(SASMetricsConstants.HCM_METRICS_ID.toString(), id);
		// The id string becomes the value for the ID column and reaches getPersistentObjectFor
		// without any conversion to a number.
		return getPersistentObjectFor(map);
	}

	public void deleteMetric(String id) throws HCMCoreException {
		Map<String, String> map = new HashMap<String, String>();
		map.put(SASMetricsConstants.HCM_METRICS_ID.toString(), id);
		deleteUsing(map);

	}

	@Override
	protected HCMMetrics decode(ResultSet rs) throws HCMCoreException {

		HCMMetrics metrics = new HCMMetrics();
		try {
			// getInt yields 0 for an SQL NULL, so a row with no ID, type or category decodes with
			// 0 in that field.
			metrics.setMeasureId(rs.getInt(SASMetricsConstants.HCM_METRICS_ID
					.toString()));
			metrics.setVariable(rs
					.getString(SASMetricsConstants.HCM_METRICS_VARIABLE
							.toString()));
			metrics.setSasLength(rs
					.getString(SASMetricsConstants.HCM_METRICS_SASLENGTH
							.toString()));
			metrics.setSasFormat(rs
					.getString(SASMetricsConstants.HCM_METRICS_SASFORMAT
							.toString()));
			metrics.setSasLabel(rs
					.getString(SASMetricsConstants.HCM_METRICS_SASLABEL
							.toString()));
			metrics.setFormula(rs
					.getString(SASMetricsConstants.HCM_METRICS_FORMULA
							.toString()));
			metrics.setType(rs.getInt(SASMetricsConstants.HCM_METRICS_TYPE
					.toString()));

			metrics.setUsedVars(rs
					.getString(SASMetricsConstants.HCM_METRICS_USEDVARS
							.toString()));
			metrics.setCategory(rs
					.getInt(SASMetricsConstants.HCM_METRICS_CATEGORY
							.toString()));
			metrics.setDescription(rs
					.getString(SASMetricsConstants.HCM_METRICS_DESCRIPTION
							.toString()));

		} catch (SQLException e) {
			// A failure reading any column discards the partly filled bean, and the caller gets an
			// HCMCoreException built around the SQLException.
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"SQLException @ProfileTableOperation.decode()", e);
			hcmCoreEx.initCause(e);
			throw hcmCoreEx;
		}
		return metrics;
	}
}
