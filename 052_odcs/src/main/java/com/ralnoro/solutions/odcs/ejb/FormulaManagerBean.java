/*
 * Maintains formula targets on a stateless session bean by validating formula text and by
 * creating, updating and deleting targets. Each write first authorizes against the "odcs/member"
 * resource and converts DTOs to entities through the inherited DTO mill. Formula text is compiled
 * into a numeric formula ID through the shared ODCSFormula instance, and targets are stored
 * through the inherited factories. A null options object is treated as a request for DTOs.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.formulas.compiler.ODCSFormula;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class FormulaManagerBean extends AbstractStatelessSessionBean {
    
    public boolean validateFormula(String formulaText,
                                   SecurityDTO securityDto) {
        ObjectUtil.touch(securityDto);
        // Validation failures surface only as whatever validate throws; whenever validate
        // completes, the method returns true.
        ODCSFormula.getInstance().validate(formulaText, "N", null, "ODCS");
        return true;
    }

    public FormulaTargetDTO[] createFormulaTargets(DimensionID outlineId,
                                                   FormulaTargetDTO[] formulaTargetDtos,
                                                   CreateOptions createOptions,
                                                   SecurityDTO securityDto) {

        authorizeCreate(securityDto, "odcs/member");

        // Build entities
        FormulaTarget[] formulaTargets =
            (FormulaTarget[])super.formulaTargetDTOMill.toEntities(formulaTargetDtos);

        String[] formulaTexts = new String[formulaTargets.length];
        // The loop bounds come from the DTO array but it also indexes the entity array, so it
        // relies on toEntities returning one entity per DTO in the same order.
        for (int i=0; i<formulaTargetDtos.length; i++) {
            formulaTexts[i] = formulaTargetDtos[i].getFormulaText();
            // Every entity gets its formula ID before create is called, so stored targets always
            // point at a compiled formula.
            formulaTargets[i].setFormulaId(compileFormula(formulaTexts[i]));
        }
        
        super.formulaTargetFactory.create(outlineId, formulaTargets, securityDto);

        // Only an explicit returnDTOs() of false yields null; a null createOptions still returns
        // DTOs built from the entities and their original texts.
        if ((createOptions != null) && !createOptions.returnDTOs()) return null;

        //return results
        return super.formulaTargetDTOMill.toDTOs(formulaTargets,
                                                 formulaTexts);

    }

    /**
     * Uses the same fixed arguments as validateFormula and parses the returned string as an int,
     * so a non-numeric result throws NumberFormatException.
     */
    private final int compileFormula(String formulaText) {
                return Integer.parseInt(com.ralnoro.solutions.odcs.formulas.compiler.ODCSFormula.getInstance().compile(formulaText, "N", null, "ODCS"));
    }

    public FormulaTargetDTO updateFormulaTarget(FormulaTargetDTO dto,
                                                UpdateOptions updateOptions,
                                                SecurityDTO securityDto) {

        authorizeUpdate(securityDto, "odcs/member");

        FormulaTarget target =
            (FormulaTarget)super.formulaTargetDTOMill.toEntity(dto);

        // The stored target is read as of the current transaction timestamp to get the formula ID
        // it references now.
        FormulaTarget existingTarget = 
            super.formulaTargetFactory.find(dto.getID(), 
                                            com.ralnoro.solutions.data.transaction.Now.getTimestamp());

        String formulaText = dto.getFormulaText();
                                                                
        // Reuse the compiled formula when the text is unchanged
        if (super.formulaDefinitionFactory.get(new
                                               com.ralnoro.solutions.formula.persistence.FormulaId(existingTarget.getFormulaId())).getText().equals(formulaText)) {
          // Keeping the existing ID avoids compiling identical text again; because equals is
          // called on the stored text, a null formulaText in the DTO falls through to the compile
          // branch.
          target.setFormulaId(existingTarget.getFormulaId());
        } else {
                target.setFormulaId(compileFormula(formulaText));
        }
        super.formulaTargetFactory.update(target, securityDto);

        // As with create, a null updateOptions means the DTO is returned.
        if ((updateOptions != null) && !updateOptions.returnDTOs()) return null;

        //return results
        return super.formulaTargetDTOMill.toDTO(target, formulaText);
    }


    
    public void deleteFormulaTarget(FormulaTargetID[] formulaTargetIds,
                                    DeleteOptions deleteOptions,
                                    SecurityDTO securityDto) {
        ObjectUtil.touch(deleteOptions);
        authorizeDelete(securityDto, "odcs/member");
        boolean purge = isPurge(deleteOptions);
        Set formulaIds = null;
        // The formula IDs have to be read before deleteById, because afterwards the targets that
        // referenced them are gone.
        if (purge) {
            formulaIds = 
                    new HashSet(super.formulaTargetFactory.findFormulaIds(formulaTargetIds));
        }
        super.formulaTargetFactory.deleteById(formulaTargetIds, purge);
        if (purge) {
            // Only delete formulas no longer referenced by any target
            Collection inUse = super.formulaTargetFactory.findFormulaIdsByFormulaIds(formulaIds);
            // Example: if the deleted targets used formulas {7, 9} and another target still uses
            // 9, then inUse holds 9 and only formula 7 is deleted.
            formulaIds.removeAll(inUse);
            Formula.deleteFormulas(formulaIds);
        }
    }

}
