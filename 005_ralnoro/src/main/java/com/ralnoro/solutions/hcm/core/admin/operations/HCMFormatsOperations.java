/*
 * Reads and writes rows of a format-definition table through the SqlTableOperation base class. The
 * base class uses getProperties to turn an HCMFormats bean into column/value pairs, decode to
 * rebuild a bean from each result row, and getKeyFields to identify a row. Rows are keyed by name,
 * start and end together, so one format name can own many range rows. The public methods look up,
 * list or delete by name alone, so they act on all of a name's rows at once.
 */
package com.ralnoro.solutions.hcm.core.admin.operations;

import com.ralnoro.solutions.hcm.core.admin.beans.HCMFormats;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants.SASFormatsConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HCMFormatsOperations extends SqlTableOperation<HCMFormats> {

	public HCMFormatsOperations() {
		super(SASFormatsConstants.HCM_FORMATS_TABLE.toString());
	}

	public List<HCMFormats> getFormatDetailList(String format)
			throws HCMCoreException {
		Map<String, String> where = new HashMap<String, String>();
		where.put(SASFormatsConstants.HCM_FORMATS_COL_FMTNAME.toString(),
				format);
		// Filters on the name column only, so every range row of that format comes back, one bean
		// per row.
		return queryUsing(where);
	}

	public List<HCMFormats> getUniqueFormatName() throws HCMCoreException {
		Map<String, String> grps = new HashMap<String, String>();
		// The name column is the only entry in grps, and its value is left empty; the where map
		// below is empty, so no filter condition is supplied.
		grps.put(SASFormatsConstants.HCM_FORMATS_COL_FMTNAME.toString(), "");
		HashMap<String, String> where = new HashMap<>();
		return queryUsing(where, grps, new HashMap<String, String>());
	}

	public void deleteAll(String formatName) throws HCMCoreException {
		Map<String, String> map = new HashMap<String, String>();
		map.put(SASFormatsConstants.HCM_FORMATS_COL_FMTNAME.toString(),
				formatName);
		// Matches on name alone, so all range rows of the format are removed together: a name with
		// two ranges loses both rows.
		deleteUsing(map);

	}

	@Override
	protected List<String> getAttributes() {
		return new ArrayList<String>();
	}

	@Override
	protected List<String> getKeyFields() {
		// Three columns make up the key, so rows that share a name but differ in start or end are
		// distinct, which lets one format hold several ranges.
		List<String> keyFields = new ArrayList<String>();
		keyFields.add(SASFormatsConstants.HCM_FORMATS_COL_FMTNAME.toString());
		keyFields.add(SASFormatsConstants.HCM_FORMATS_COL_FMTSTART.toString());
		keyFields.add(SASFormatsConstants.HCM_FORMATS_COL_FMTEND.toString());
		return keyFields;
	}

	@Override
	protected Map<String, String> getProperties(HCMFormats po) {

		HCMFormats hcmFormats = po;
		Map<String, String> props = new HashMap<String, String>();

		props.put(SASFormatsConstants.HCM_FORMATS_COL_FMTNAME.toString(),
				hcmFormats.getFormatName());
		props.put(SASFormatsConstants.HCM_FORMATS_COL_FMTSTART.toString(),
				hcmFormats.getFormatStart());
		props.put(SASFormatsConstants.HCM_FORMATS_COL_FMTEND.toString(),
				hcmFormats.getFormatEnd());
		props.put(SASFormatsConstants.HCM_FORMATS_COL_FMTVALUE.toString(),
				hcmFormats.getFormatValue());
		// Numeric fields are turned into text by concatenation, so a value of 0 is written as "0"
		// and never as null, while the string fields pass through unchanged and may be null.
		props.put(SASFormatsConstants.DEFAULT_LENGTH_NO.toString(),
				hcmFormats.getDefaultLengthNo() + "");
		props.put(SASFormatsConstants.EEXCL_FLAG.toString(),
				hcmFormats.getEExclFlag());
		props.put(SASFormatsConstants.HLO_VAL.toString(),
				hcmFormats.getHloVal());
		props.put(SASFormatsConstants.LENGTH_NO.toString(),
				hcmFormats.getLengthNo() + "");
		props.put(SASFormatsConstants.MAX_NO.toString(), hcmFormats.getMaxNo()
				+ "");
		props.put(SASFormatsConstants.MIN_NO.toString(), hcmFormats.getMinNo()
				+ "");
		props.put(SASFormatsConstants.SEXCL_FLAG.toString(),
				hcmFormats.getSExclFlag());
		props.put(SASFormatsConstants.TYPE_CD.toString(),
				hcmFormats.getTypeCD());
		props.put(SASFormatsConstants.FUZZ_NO.toString(),
				hcmFormats.getFuzzNo() + "");

		return props;
	}

	@Override
	protected HCMFormats decode(ResultSet rs) throws HCMCoreException {

		HCMFormats hcmFormats = new HCMFormats();
		try {
			hcmFormats.setFormatName(rs
					.getString(SASFormatsConstants.HCM_FORMATS_COL_FMTNAME
							.toString()));
			hcmFormats.setFormatStart(rs
					.getString(SASFormatsConstants.HCM_FORMATS_COL_FMTSTART
							.toString()));
			hcmFormats.setFormatEnd(rs
					.getString(SASFormatsConstants.HCM_FORMATS_COL_FMTEND
							.toString()));
			hcmFormats.setFormatValue(rs
					.getString(SASFormatsConstants.HCM_FORMATS_COL_FMTVALUE
							.toString()));
			// getInt returns 0 for an SQL NULL, so a missing numeric value reads back as 0 and is
			// later written back as "0" through getProperties.
			hcmFormats.setDefaultLengthNo(rs
					.getInt(SASFormatsConstants.DEFAULT_LENGTH_NO.toString()));
			hcmFormats.setEExclFlag(rs.getString(SASFormatsConstants.EEXCL_FLAG
					.toString()));
			hcmFormats.setHloVal(rs.getString(SASFormatsConstants.HLO_VAL
					.toString()));
			hcmFormats.setLengthNo(rs.getInt(SASFormatsConstants.LENGTH_NO
					.toString()));
			hcmFormats.setMaxNo(rs.getInt(SASFormatsConstants.MAX_NO.toString()));
			hcmFormats.setMinNo(rs.getInt(SASFormatsConstants.MIN_NO.toString()));
			hcmFormats.setSExclFlag(rs
					.getString(SASFormatsConstants.SEXCL_FLAG.toString()));
			hcmFormats.setTypeCD(rs.getString(SASFormatsConstants.TYPE_CD
					.toString()));
			hcmFormats.setFuzzNo(rs.getInt(SASFormatsConstants.FUZZ_NO
					.toString()));

			return hcmFormats;

		} catch (SQLException e) {
			// Any failed column read, such as a column absent from the result set, abandons the
			// whole bean, and the SQLException travels as the cause of the HCMCoreException.
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"SQLException @ProfileTableOperation.decode()", e);
			throw hcmCoreEx;
		}

	}
}
