/*
 * Keeps a compiled copy of each member's formula. When a value of the "Formula" property is
 * inserted or updated, it is compiled and stored as a "FormulaId" property value for the same
 * dimension and member, and deleting the formula deletes that compiled value. Both property IDs
 * are looked up, or created when missing, once, while the singleton is built during class
 * initialization. A database failure at that point makes class initialization fail.
 */
package com.ralnoro.solutions.odcs.metadata;

import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.beans.MemberPropertyValue;
import com.ralnoro.solutions.odcs.formula.ODCSFormula;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.sql.SQLException;

public final class MemberPropertyValueActionHandler {
    private static final ODCSLogger logger = new ODCSLogger(
            MemberPropertyValueActionHandler.class);
    /**
     * Built eagerly, so the first use of the class runs the property lookups or creations.
     */
    private static final MemberPropertyValueActionHandler SINGLETON = new MemberPropertyValueActionHandler();
    private final PropertyID txtPropId;
    private final PropertyID idPropId;

    public static MemberPropertyValueActionHandler getInstance() {
        return SINGLETON;
    }

    private MemberPropertyValueActionHandler() {
        super();
        try {
            // Each property is looked up by name with a null Locator and created with type 4 in
            // the default locale when absent; a second run finds the existing IDs.
            PropertyID pid = PropertyHelper.getPropertyId("Formula", null);
            if (pid == null)
                pid = PropertyHelper.createProperty(
                        new PropertyDTO(null,
                                4, "Formula", "Formula", "Formula",
                                LocaleHelper.getDefaultLocaleID())).getID();
            txtPropId = pid;
            pid = PropertyHelper.getPropertyId("FormulaId", null);
            if (pid == null)
                pid = PropertyHelper.createProperty(
                        new PropertyDTO(null,
                                4, "FormulaId", "FormulaId",
                                "FormulaId", LocaleHelper.getDefaultLocaleID()))
                        .getID();
            idPropId = pid;
        } catch (SQLException e) {
            // Because this runs from the static initializer, the IllegalStateException surfaces as
            // an ExceptionInInitializerError on first use.
            throw (IllegalStateException) (new IllegalStateException(e
                    .getMessage())).initCause(e);
        }
    }

    public void update(MemberPropertyValue aMPV) throws SQLException {
        // Values of any other property are ignored. A formula is compiled first, so a compile
        // failure stops the call before any compiled value is written.
        if (isFormula(aMPV)) {
            String compiledFormula = compile(aMPV);
            MemberPropertyValue idMPV = MemberPropertyValueHelper
                    .getMemberPropertyValue(new Integer(aMPV
                            .getDimensionRecordKey()), new MemberID(aMPV
                            .getMemberRecordKey()), idPropId, null);
            if (idMPV == null)
                createIdMPV(aMPV, compiledFormula);
            else {
                // The existing compiled value is changed through a clone, and the helper receives
                // both the old and the new bean.
                MemberPropertyValue pMPV = (MemberPropertyValue) idMPV.clone();
                pMPV.setValue(compiledFormula);
                pMPV.setSourceSystemRecordKey(aMPV.getSourceSystemRecordKey());
                MemberPropertyValueHelper.update(idMPV, pMPV);
            }
        }
    }

    private void createIdMPV(MemberPropertyValue aMPV, String compiledFormula)
            throws SQLException {
        // The compiled value takes the member, dimension and locale record keys from the formula
        // value and is given the FormulaId property key.
        MemberPropertyValue idMPV = new MemberPropertyValue(idPropId.intValue(),
                aMPV.getMemberRecordKey(), aMPV.getDimensionRecordKey(), aMPV
                        .getLocaleRecordKey(), null);
        idMPV.setValue(compiledFormula);
        // Carries the formula value's source system onto the compiled value.
        idMPV.setSourceSystemRecordKey(aMPV.getSourceSystemRecordKey());
        MemberPropertyValueHelper.createMemberPropertyValue(idMPV);
    }

    public void insert(MemberPropertyValue aMPV) throws SQLException {
        if (isFormula(aMPV)) {
            String compiledFormula = compile(aMPV);
            createIdMPV(aMPV, compiledFormula);
        }
    }

    public void delete(MemberPropertyValue aMPV, DeleteOptions opts)
            throws SQLException {
        if (!isFormula(aMPV))
            return;
        // When no compiled value exists, there is nothing to delete and the call returns quietly.
        MemberPropertyValue idMPV = getFormulaIdMPV(new Integer(aMPV
                .getDimensionRecordKey()), new MemberID(aMPV
                .getMemberRecordKey()));
        if (idMPV == null) {
            return;
        } else {
            MemberPropertyValue pMPV = (MemberPropertyValue) idMPV.clone();
            // Here the source system comes from the delete options, not from the formula value
            // being deleted.
            pMPV.setSourceSystemRecordKey(opts.getSourceSystemId().intValue());
            MemberPropertyValueHelper.delete(pMPV, opts);
            return;
        }
    }

    private MemberPropertyValue getFormulaIdMPV(Integer aDimension,
            MemberID aMemberId) throws SQLException {
        return MemberPropertyValueHelper.getMemberPropertyValue(aDimension,
                aMemberId, idPropId, null);
    }

    public void reload() {
    }

    private String compile(MemberPropertyValue aMPV) throws SQLException {
        try {
            String formula = aMPV.getValue();
            String target = getFormulaTarget(aMPV);
            return ODCSFormula.getInstance().compile(formula, "N", target,
                    "ODCS");
        } catch (Exception e) {
            logger.error(e);
            throw new SQLException(e.getMessage());
        }
    }

    private boolean isFormula(MemberPropertyValue aMPV) {
        // A value counts as a formula only by its property record key matching the "Formula"
        // property's ID.
        return aMPV.getPropertyRecordKey() == txtPropId.intValue();
    }

    private String getFormulaTarget(MemberPropertyValue aMPV) {
        // Builds the target from the dimension and member keys; dimension 7 and member 42 give
        // "[7='42']".
        return (new StringBuffer())
                .append(
                        "[" + aMPV.getDimensionRecordKey() + "='"
                                + aMPV.getMemberRecordKey() + "']").toString();
    }
}
