package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

/**
 * Transforms a MemberInterface or FormulaTargetDTO to the display text of its
 * formula type.
 */
class MemberToFormulaTypeTransform implements TransformInterface {
	private static MemberToFormulaTypeTransform INSTANCE;

	/**
	 * Returns an instance of this transform class.
	 * 
	 * @return MemberToFormulaTypeTransform the instance
	 */
	public final static MemberToFormulaTypeTransform getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new MemberToFormulaTypeTransform();
		}

		return INSTANCE;
	}

	/**
	 * Transforms a MemberInterface or FormulaTargetDTO to the formula type
	 * text, using the first formula target of a member.
	 * 
	 * @see com.ralnoro.util.transforms.TransformInterface#transform(java.lang.Object)
	 */
	public Object transform(final Object obj) throws TransformException {
		FormulaTargetDTO formulaTarget = null;
		if (obj instanceof MemberInterface) {
			try {
				FormulaTargetDTO[] formulaTargets = OLAPUtilities
						.getFormulaTargets((MemberInterface) obj);

				// Only the first formula target decides the type; a member without targets gives
				// null.
				if (formulaTargets != null && formulaTargets.length > 0) {
					formulaTarget = formulaTargets[0];
				}
			} catch (OLAPException ex) {
				// Unlike the other transforms, a read failure here is rethrown as a
				// TransformException with the original cause attached.
				TransformException tex = new TransformException(
						"An error occurred transforming member to formula type: "
								+ obj);
				tex.initCause(ex);
				throw tex;
			}
		} else if (obj instanceof FormulaTargetDTO) {
			formulaTarget = (FormulaTargetDTO) obj;
		}
		if (formulaTarget != null) {
			int formulaType = formulaTarget.getFormulaType();
			if (FormulaTargetDTO.FORMULA_TYPE_ALL_MEMBERS == formulaType) {
				return Resources.getPaneFormulasReportingCellValueTxt();
			} else if (FormulaTargetDTO.FORMULA_TYPE_LEAF == formulaType) {
				return Resources.getPaneFormulasModelingCellValueTxt();
			} else if (FormulaTargetDTO.FORMULA_TYPE_PROVISIONAL_MEMBERS == formulaType) {
				return Resources.getPaneFormulasDriverCellValueTxt();
			} else {
				// Formula types other than the three handled ones give null.
				return null;
			}
		} else {
			return null;
		}
	}
}
