/*
 * Builds a summary table model that adds no behaviour of its own beyond debug tracing; every
 * constructor hands its arguments to ProfileSummaryTableModel. One constructor derives the model
 * from an inbound table and two attributes. The other two rebuild it from a map, optionally with
 * siName, and then call restoreModel with the same arguments.
 */
package com.ralnoro.solutions.hcm.core.geoanalysis.models;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileSummaryTableModel;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;

import java.util.HashMap;

import javax.swing.table.TableModel;

public class GeoSummaryTableModel extends ProfileSummaryTableModel {
	/**
	 * Used as the trace label in every constructor and returned by getClassName.
	 */
	public static final String className =
		"com.ralnoro.solutions.hcm.core.geoanalysis.models.GeoSummaryTableModel";
	private static final Logger logger =
		Logger.getLogger(GeoSummaryTableModel.class);

	public String getClassName() {
		return className;
	}

	public GeoSummaryTableModel(
		TableModel inboundModel,
		AttributeModel scoringAttribute,
		AttributeModel scoredAttribute)
		throws HCMCoreException {
		// The cast runs before any tracing, so an inbound model that is not an
		// HcmDefaultTableModel fails with ClassCastException and nothing is traced.
		super((com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel) inboundModel, scoringAttribute, scoredAttribute);

		// The entry and exit traces are written back to back because this constructor does no work
		// after super.
		if (logger.isDebugEnabled()) {
			TraceUtility.TRACE_IN(
				className,
				"GeoSummaryTableModel",
				inboundModel + ", " + scoringAttribute + ", " + scoredAttribute);
			TraceUtility.TRACE_OUT(
				className,
				"GeoSummaryTableModel",
				"GeoSummaryTableModel",
				true);
		}
	}

	public GeoSummaryTableModel(HashMap modelMap) throws HCMCoreException {
        super(modelMap);
        // Read once so the entry and exit traces always agree.
        final boolean debug = logger.isDebugEnabled();

        if (debug) {
            TraceUtility.TRACE_IN(
                className,
                "GeoSummaryTableModel",
                "modelMap");
        }

        // Runs only after the parent constructor has already consumed the same map; if it throws,
        // the exit trace is skipped.
        restoreModel(modelMap);

        if (debug) {
            TraceUtility.TRACE_OUT(className, "GeoSummaryTableModel", null, false);
        }
	}

    public GeoSummaryTableModel(HashMap modelMap, String siName) throws HCMCoreException {
        super(modelMap, siName);
        final boolean debug = logger.isDebugEnabled();

        if (debug) {
            TraceUtility.TRACE_IN(
                className,
                "GeoSummaryTableModel",
                "modelMap, " + siName);
        }

        // Same order as the map-only constructor, with siName passed to both super and
        // restoreModel.
        restoreModel(modelMap, siName);

        if (debug) {
            TraceUtility.TRACE_OUT(className, "GeoSummaryTableModel", null, false);
        }
    }
}
