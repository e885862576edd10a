package com.ralnoro.solutions.spm.core.persistence.batch.importer.measures;

import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchImporterBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchImporterException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;

/**
 * This class contains methods for validating the data items for importing
 * measures.
 * 
 * 
 */
public class BatchImportMeasuresValidate {

	private final static String EMSG_ELEMENT_TYPE = "bmf.emsg.import.element.type.not.specified.fmt";
	private final static String EMSG_SCORECARD_CODES = "bmf.emsg.import.scorecard.codes.not.specified.fmt";
	private final static String EMSG_ELEMENT_DATA = "bmf.emsg.import.element.data.not.specified.fmt";
	private final static String EMSG_PERIODICITY = "bmf.emsg.import.periodicity.not.specified.fmt";
	private final static String EMSG_PERIOD = "bmf.emsg.import.period.not.specified.fmt";

	/**
	 * This method will validate that the mapped table input data items needed
	 * for importing measures have columns associated with them.
	 * 
	 * @param iBean
	 * @throws BatchImporterException
	 */
	public static void validateMappedTableItemsForMeasures(
			final BatchImporterBean iBean, BatchDataBean dataBean)
			throws BatchImporterException {

		// Element Type
		if (iBean.isElementTypeIsMappedToColumn()) {
			// Mapping element type to a column only counts if that column was found in the source;
			// otherwise the import stops here.
			if (!iBean.isElementTypeColumnExists()) {
				throw new BatchImporterException(
						BatchOperationsUtil.generateErrorMsg(EMSG_ELEMENT_TYPE,
								iBean.getId(), iBean.getDisplayName()));
			}
		}
		// Scorecard codes
		if (iBean.isUsingScorecardCodes()) {
			// Scorecard codes are needed only when the bean uses them, and then their column must
			// exist.
			if (!iBean.isScorecardCodeColumnExists()) {
				throw new BatchImporterException(
						BatchOperationsUtil.generateErrorMsg(
								EMSG_SCORECARD_CODES, iBean.getId(), iBean
										.getDisplayName()));
			}
		}
		// Element Data Item
		if (!iBean.isElementColumnExists()) {
			// The element column is required in every case, whatever else is mapped.
			throw new BatchImporterException(
					BatchOperationsUtil.generateErrorMsg(EMSG_ELEMENT_DATA,
							iBean.getId(), iBean.getDisplayName()));
		}
		// Periodicity
		if (!iBean.isPeriodicityColumnExists()) {
			// Without a periodicity column, periodicity must come from the cached current period type;
			// a null there fails the import.
			if (dataBean.getCacheBean().getCurrentPeriodType() == null) {
				throw new BatchImporterException(
						BatchOperationsUtil.generateErrorMsg(EMSG_PERIODICITY,
								iBean.getId(), iBean.getDisplayName()));
			}
		}
		// Period
		if (!iBean.isPeriodColumnExists()) {
			// A missing period column always fails here, even when a current period type is
			// cached.
			throw new BatchImporterException(
					BatchOperationsUtil.generateErrorMsg(EMSG_PERIOD, iBean
							.getId(), iBean.getDisplayName()));
		}

	}
}
