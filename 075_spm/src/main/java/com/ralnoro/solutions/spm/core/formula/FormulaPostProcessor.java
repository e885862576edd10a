package com.ralnoro.solutions.spm.core.formula;

import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.operations.CopyContainerParameter;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;

/** 
 *  Post process user defined formulas after a project copy, mapping the old
 *  formula ids to new formula ids.
 */
public class FormulaPostProcessor {

    private static Logger logger = Logger.getLogger(FormulaPostProcessor.class.getName());

    /**
     * Builds the human-readable text of an existing formula by translating its ids to names in the
     * context of the old project and current scorecard, so it can be recompiled against the copied
     * project.
     */
    public static String getFormulaTextForId(CopyContainerParameter parms, String formulaId, String entityKey, String elementTypeId)
            throws Exception {

        FormulaIdToNameTranslator translator = new FormulaIdToNameTranslator(entityKey, parms.getLanguageId(),
                parms.getOldProjectId(), parms.getCurrentScorecardId(), elementTypeId);

        DelegateFormula del = new DelegateFormula(translator);
        String formulaText = del.getHumanReadableVersion(formulaId);

        return formulaText;
    }

    /**
     * Recompiles each copied cell's formula against its new element and stores the cell. Each
     * distinct old formula id is compiled once per call; later cells sharing it reuse the new id.
     * Any failure outside a single compile is logged and rethrown wrapped.
     */
    public static void compileFormulaCells(HashMap cellMappings, CopyContainerParameter parms, String entityKey) throws Exception {

        String formulaId = null;

        HashMap compiledFormulas = new HashMap();

        try {        // create an ElementColumnOperator for the mapped (new) cells
            ElementColumnOperation ecop = new ElementColumnOperation(entityKey);
            FormulaPostProcessBean fBean;
            FormulaPostProcessBean cBean;
            Collection cellKeyset = cellMappings.keySet();
            Iterator iter = cellKeyset.iterator();
            while (iter.hasNext()) {

                String key = (String) iter.next();

                boolean found = false;
                boolean compileFailed = false;

                fBean = (FormulaPostProcessBean) cellMappings.get(key);

                ElementColumn newCell = fBean.getNewColumnData();

                // A hit means an earlier cell in this same call already compiled this old formula,
                // so the cached bean carries the new id.
                cBean = (FormulaPostProcessBean) compiledFormulas.get(fBean.getOldFormulaId());
                if (cBean != null) {
                    found = true;
                }

                // compile the formula only if it has not already been compiled during this copy
                if (!found) {
                    String formulaText = getFormulaTextForId(parms, fBean.getOldFormulaId(), entityKey, fBean.getElementTypeId());
                    EnumResultType resultType = FormulaResultTypeUtil.getFormulaResultType(fBean.getOldFormulaId());

                    // get the formula validator for the properly mapped type of formula
                    FormulaIdToNameTranslator translator = new FormulaIdToNameTranslator(entityKey, parms.getLanguageId(), newCell.getElementId());
                    DelegateFormula del = new DelegateFormula(translator);

                    // create the new formula
                    try {
                        // Passing null as the first argument creates a new formula rather than
                        // updating one; the returned id replaces the old one on the cell.
                        formulaId = del.validate(null, formulaText, resultType);
                    } catch (Exception e) {
                        StringBuffer emsg = new StringBuffer(256);
                        emsg.append("Exception creating cell formula for Element: ");
                        emsg.append(fBean.getElementName()).append(", formula text: ");
                        emsg.append(formulaText);
                        logger.error(emsg.toString(), e);
                     
                        compileFailed = true;
                    }

                    // On a failed compile the cell is still stored, with a null formula, the
                    // explicit flag cleared and its value nulled. The failed formula is not
                    // cached, so another cell with the same old id will try the compile again.
                    if (compileFailed) {
                        
	                    // we never saved it, but we need to clear whatever was here
                        formulaId = null;
                        newCell.setFormulaExplicitlySet(false);
                        newCell.setValue(null);

                    } else {

                        // add the new compiled formula data to hashmap to map old to new if we find other uses for the old formula in this project
                        fBean.setNewFormulaId(formulaId);
                        // Keyed by the old formula id, not the cell key, so all cells sharing one
                        // old formula end up pointing at one new formula.
                        compiledFormulas.put(fBean.getOldFormulaId(), fBean);
                     
                    }
                    
                } else {
	                // Cache hit: reuse the id compiled for an earlier cell instead of creating a
	                // duplicate formula.
	                formulaId = cBean.getNewFormulaId();
                }

                // add the formula ID to the new cell mapping
                newCell.setFormula(formulaId);

                // and save the changes to the db
                ecop.store(newCell);

            }

        } catch (Exception e) {
            logger.error("Exception creating cell formulas", e);
            throw new Exception(e);
        }

    }

}
