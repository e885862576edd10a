package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.FormulaCallBackInterface;
import com.ralnoro.solutions.formula.FormulaMessageHandlerInterface;
import com.ralnoro.solutions.formula.FunctionTableAbstract;
import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.formula.persistence.FormulaDefinitionFactory;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLFormulaTarget;
import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.data.ChangeManager;
import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.data.FormulaTargetFactory;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.ejb.interfaces.FormulaManagerInterface;
import com.ralnoro.solutions.odcs.formulas.compiler.ODCSFormula;
import com.ralnoro.solutions.odcs.formulas.scope.LHSScope;
import com.ralnoro.solutions.security.client.CapabilityUtil;
import com.ralnoro.solutions.security.client.SolutionsSecurityUtil;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * EJB implementation of {@link FormulaManagerInterface}.
 *
 */
@Scope("singleton")
@Service("odcs.formulaManagerService")
@Transactional(propagation=Propagation.REQUIRED,timeout=600,rollbackFor=Exception.class)
public class FormulaManagerBean extends ODCSBaseBean implements FormulaManagerInterface
{
    /** The logger. */
    private static final Logger logger = Logger.getLogger(FormulaManagerBean.class);

    private static final long serialVersionUID = 1L;

    /**
     * Internal etl operation which applies the ETL formula targets to the given members of a dimension.
     *
     * @param intDimId the dimension id
     * @param mbrs the member array to associate formulas with
     * @param etls ETL data to apply
     */
    @Override
    public void etl(Integer intDimId, ETLMember[] etls, Member[] mbrs)
    {
        throwIfNotMaster();
        // aggregate the incoming info
        ArrayList<ETLMember> etlsWithFT = new ArrayList<ETLMember>(); // only include those etls that have a formula target array
        ArrayList<Member> mbrsWithFT = new ArrayList<Member>(); // the matching arraylist of members for etls
        ArrayList<FormulaTarget[]> existingFTs = new ArrayList<FormulaTarget[]>(); // the formula targets that exist, array of arrays for each member and their array of targets
        ArrayList<FormulaId> formulaIds = new ArrayList<FormulaId>(); // formula ids that exist
        FormulaTargetFactory ftf = FormulaTargetFactory.getInstance();
        FormulaTargetFactory.FormulaTargets dimFTs = ftf.getFormulaTargets(intDimId, Now.getTimestamp());

        int targetCount = 0;
        for (int i = 0; i < etls.length; i++)
        {
            ETLFormulaTarget[] efts = etls[i].getFormulas();
            // Members with a null or empty formula array are skipped entirely, so they are left
            // out of the submitted targets and their status is never set below.
            if (efts == null || efts.length == 0) continue;
            // we only keep track of elements with formulas for later cross-references
            etlsWithFT.add(etls[i]);
            // mbrs is read with the same index as etls, so the two arrays must be parallel and
            // mbrs at least as long as etls.
            mbrsWithFT.add(mbrs[i]);
            // existing targets are the same length as the incoming targets, an entry will be null if a new target will be created
            FormulaTarget[] targets = new FormulaTarget[efts.length];
            existingFTs.add(targets);
            // targetCount only sizes the list built in the second pass; it equals the total number
            // of incoming formula targets kept.
            targetCount += targets.length;
            // figure out what targets/formulas already exist
            for (int j = 0; j < efts.length; j++)
           {
                // Existing targets are matched by member id plus ordinal, so the slot j in targets
                // lines up with efts[j]; a null slot means no target exists at that ordinal yet.
                FormulaTarget ft = dimFTs.findByMemberAndOrdinal(mbrs[i].getId(), efts[j].getOrdinal());
                targets[j] = ft;
                if (ft != null) formulaIds.add(new FormulaId(ft.getFormulaId()));
            }
        }
        // slurp in the existing formula definitions for existing targets
        FormulaDefinitionFactory fdf = FormulaDefinitionFactory.getInstance();
        // All existing definitions are fetched in one call and keyed by id, so the second pass can
        // look each one up without another query per target.
        HashMap<FormulaId,FormulaDefinition> defs =
            CollectionUtil.toMap(fdf.get(formulaIds), FormulaDefinition.ID_TRANSFORM);
        // now create a list of formula targets to send to the formula manager
        ArrayList<FormulaTarget> targets = new ArrayList<FormulaTarget>(targetCount);
        for (int i = 0; i < etlsWithFT.size(); i++)
        {
            ETLMember etlMbr = etlsWithFT.get(i);
            ETLFormulaTarget[] efts = etlMbr.getFormulas();
            FormulaTarget[] fts = existingFTs.get(i);
            Member mbr = mbrsWithFT.get(i);
            assert(efts.length == fts.length);
            for (int j = 0; j < fts.length; j++)
            {
                int formulaId = 0;
                if (fts[j] != null)
                {
                    // first, check to see if we're re-creating an unchanged formula
                    FormulaId id = new FormulaId(fts[j].getFormulaId());
                    FormulaDefinition def = defs.get(id);
                    // Only an existing target whose stored text equals the incoming text keeps its
                    // formula id; a target with changed text, or none at the slot, falls through
                    // with formulaId 0 and gets a newly created formula.
                    if (def.getText().equals(efts[j].getFormulaText()))
                    {
                        // reuse the existing formula id
                        formulaId = def.getId().intValue();
                    }
                }
                // If we don't have a formula ID that works, then create a new one now
                if (formulaId == 0)
                {
                    // Creating the formula is expected to validate the text; the reuse branch
                    // calls validateFormula instead so reused text is still checked against the
                    // import.
                    formulaId = ODCSFormula.getInstance().create(efts[j].getFormulaText());
                } else {
                    // Need to test at least partial validity on the import data
                    validateFormula(efts[j].getFormulaText());
                }
                // The slot is overwritten with the new target, so after this loop existingFTs no
                // longer holds the targets that were found earlier.
                fts[j] = new FormulaTarget(intDimId.intValue(), mbr.getId(), formulaId, efts[j]);
                targets.add(fts[j]);
            }
        }
        // Go through the formula targets and submit as a bunch to FormulaManager
        ChangeManager cm = ftf.define(intDimId, targets);
        // Update the status of the incoming etl formula targets
        for (int i = 0; i < etlsWithFT.size(); i++)
        {
            ETLMember etl = etlsWithFT.get(i);
            ETLFormulaTarget[] efts = etl.getFormulas();
            Member mbr = mbrsWithFT.get(i);
            // Status is tracked per member, so every formula target of one member receives the
            // same status.
            int status = cm.getStatus(mbr);
            for (int j = 0; j < efts.length; j++) efts[j].setStatus(status);
        }
    }

    /**
     * Validates given formula text.
     * @param txt  formula text to validate
     * @return true if formula text is valid
     */
    public boolean validateFormula(String txt)
    {
        return validateFormula(txt, null, null, null);
    }

    /**
     * Validates given formula text.
     * @param txt formula text to validate
     * @param callBack formula callback hook
     * @param functionTable function table
     * @param clientMessageHandler message handler
     * @return true if formula text is valid
     */
    public boolean validateFormula(String txt,
                                   FormulaCallBackInterface callBack,
                                   FunctionTableAbstract functionTable,
                                   FormulaMessageHandlerInterface clientMessageHandler)
    {
        ODCSFormula odcsFormula = ODCSFormula.getInstance();
        // The function table argument is not forwarded here, and any failure is signalled by the
        // validate call itself, which is why the method can only return true.
        odcsFormula.validate(txt, "N", null, "ODCS",callBack, null, clientMessageHandler);
        return true;
    }

    /**
     * Creates formula targets.
     * @param dimId dimension id for which targets are to be created
     * @param dtos formula target dtos
     * @param options create options
     * @return array of dtos for the targets created or no dtos if options states no return of dtos
     */
    public FormulaTargetDTO[] createFormulaTargets(DimensionID dimId, FormulaTargetDTO[] dtos,
                                                   CreateOptions options)
    {
        return createFormulaTargets(dimId, dtos, options, null, null, null);
    }


    /**
     * Creates formula targets.
     * @param dimId dimension id for which targets are to be created
     * @param dtos formula target dtos
     * @param options create options
     * @param callBack formula callback hook
     * @param functionTable function table
     * @param clientMessageHandler message handler
     * @return array of dtos for the targets created or no dtos if options states no return of dtos
     */
    public FormulaTargetDTO[] createFormulaTargets(DimensionID dimId, FormulaTargetDTO[] dtos,
                                                   CreateOptions options,
                                                   FormulaCallBackInterface callBack,
                                                   FunctionTableAbstract functionTable,
                                                   FormulaMessageHandlerInterface clientMessageHandler)
    {
        String userName = SolutionsSecurityUtil.getUserName();
        String sessionId = SolutionsSecurityUtil.getSessionId();
        logger.info("createFormulaTargets u=\"" + userName + "\", i=\"" + sessionId + "\"");

        // Check to see if user is authorized to do this
        authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);

        // create targets
        FormulaTarget[] fts = formulaTargetDTOMill.toEntities(dtos);
        String[] formulaTexts = new String[fts.length];
        // dtos and fts are indexed together, so toEntities must return one entity per dto in the
        // same order.
        for (int i = 0; i < dtos.length; i++)
        {
        	formulaTexts[i] = dtos[i].getFormulaText();
			// Each target gets a newly created formula even when identical text already exists;
			// reuse happens only in update and etl.
			fts[i].setFormulaId(ODCSFormula.getInstance().create(formulaTexts[i],callBack, functionTable, clientMessageHandler));
        }
        formulaTargetFactory.create(dimId, fts);

        // A null options object is treated as a request to return DTOs.
        if (options == null || options.returnDTOs())
        {
            return formulaTargetDTOMill.toDTOs(fts, formulaTexts);
        }
        else
        {
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    public FormulaTargetDTO updateFormulaTarget(FormulaTargetDTO target,
                                               UpdateOptions options)
    {
        throwIfNotMaster();
        // The single target is wrapped in a one-element array so it shares the batch path; null is
        // returned when the batch returns no DTOs.
        FormulaTargetDTO[] dtos =
	        updateFormulaTargets(new FormulaTargetDTO[] {target}, options);
        if (dtos != null && dtos.length > 0)
        {
            return dtos[0];
        }
        else
        {
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    public FormulaTargetDTO[] updateFormulaTargets(FormulaTargetDTO[] dtos,
                                                   UpdateOptions options)
    {
        // Check to see if user is authorized to do this
        authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);

        FormulaTarget[] newTgts = formulaTargetDTOMill.toEntities(dtos);
        String[] newFormulaTexts = new String[newTgts.length];
        for (int i = 0; i < dtos.length; i++)
        {
        	// Each target is looked up as of the current time; the old formula id is needed to
        	// compare texts and possibly reuse it.
        	FormulaTarget oldft = formulaTargetFactory.find(dtos[i].getID(), Now.getTimestamp());
	        newFormulaTexts[i] = dtos[i].getFormulaText();
	        FormulaDefinition def = formulaDefinitionFactory.get(new FormulaId(oldft.getFormulaId()));
            // Unchanged text keeps the old formula id, so an update that only changes other fields
            // does not create a new formula.
            if (def.getText().equals(newFormulaTexts[i]))
            {
	            // Unchanged text: keep the existing formula id
	            newTgts[i].setFormulaId(oldft.getFormulaId());
            } else {
	            // Changed text: create a new formula for the updated formula target
	            newTgts[i].setFormulaId(ODCSFormula.getInstance().create(newFormulaTexts[i]));
	        }
        }
        formulaTargetFactory.update(newTgts);

        if (options == null || options.returnDTOs())
        {
            return formulaTargetDTOMill.toDTOs(newTgts, newFormulaTexts);
        }
        else
        {
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    public void deleteFormulaTarget(FormulaTargetID targetId, DeleteOptions options)
    {
	    deleteFormulaTarget(new FormulaTargetID[] { targetId }, options);
    }

    /**
     * Delete formula targets by way of their ID.
     */
    public void deleteFormulaTarget(FormulaTargetID[] ids, DeleteOptions options)
    {
        // options is only read through isPurge; the touch call marks it as used.
        ObjectUtil.touch(options);

        // Check to see if user is authorized to do this
        authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);
        boolean purge = isPurge(options);
        HashSet formulaIds = null;
        // The formula ids are only needed when purging
        if (purge)
        {
        	// Before deleting the targets, collect the formulaId's for them
        	formulaIds = new HashSet(formulaTargetFactory.findFormulaIds(ids));
        }
        formulaTargetFactory.deleteById(ids, purge);
        if (purge)
        {
        	// if we are purging, also remove the formulas that are no longer referenced by any remaining target
	        ArrayList list = formulaTargetFactory.findFormulaIdsByFormulaIds(formulaIds);
	        formulaIds.removeAll(list);
	        Formula.deleteFormulas(formulaIds);
        }
    }

    /**
     * Delegates to the real implement of validLHSScope
     * @param txt - input formula test
     * @return - return boolean value.
     */
    public boolean validateLHSScope(String txt)
    {
        ODCSFormula odcsFormula = ODCSFormula.getInstance();
        // Any invalid scope is reported by the validate call itself, so this method only ever
        // returns true.
        odcsFormula.validateLHSScope(txt, null, "ODCS");
        return true;
    }
    /**
     * Delegate to the real implement of the LHSScopeToArrayMap
     * @param scope - input formula scope
     * @return LHSScopeToArrayMap
     */
    public Map toFormulaScopeMap(String scope)
    {
        return LHSScope.toFormulaScopeMap(scope);
    }

    /**
     * Delegate to the real implement of the arrayListToLHSScopeText
     * @param dimTypeCodeToMemberArray LHSScopeToArrayMap
     * @return Formula Scope
     */
    public String toFormulaScopeText(Map dimTypeCodeToMemberArray)
    {
        try
        {
            return LHSScope.toFormulaScopeText(dimTypeCodeToMemberArray);
        }
        catch (ODCSException e)
        {
            // The checked ODCSException is wrapped so this method can throw it without declaring
            // it; callers see it as the cause of a RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
