/*
 * Manages formula targets, which tie a dimension member and ordinal to a formula id, together with
 * formula text validation and LHS scope conversion. When incoming text equals the stored
 * definition's text the existing formula id is kept; otherwise ODCSFormula creates a new formula.
 * The ETL path works in passes: find existing targets for every member, load all their definitions
 * in one batch, build replacement targets, define them for the dimension in one call, then copy
 * each member's change status back onto its ETL formulas. Deleting with purge also removes
 * formulas that no remaining target references.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.formula.Formula;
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
import com.ralnoro.solutions.odcs.formulas.compiler.ODCSFormula;
import com.ralnoro.solutions.odcs.formulas.scope.LHSScope;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class FormulaManagerBean
	extends AbstractStatelessSessionBean {

	/**
	 * etls and mbrs are parallel arrays, mbrs[i] being the stored member for etls[i]; members
	 * whose ETL entry has no formulas are skipped entirely.
	 */
	public void etl(Integer intDimId, ETLMember[] etls, Member[] mbrs, SecurityContext sec) {
		ArrayList etlsWithFT = new ArrayList();
		ArrayList mbrsWithFT = new ArrayList();
		ArrayList existingFTs = new ArrayList();
		ArrayList formulaIds = new ArrayList();
		FormulaTargetFactory ftf = FormulaTargetFactory.getInstance();
		// Existing targets of the dimension are read once at the current time and then searched
		// per member and ordinal.
		FormulaTargetFactory.FormulaTargets dimFTs = ftf.getFormulaTargets(intDimId, Now.getTimestamp());
		int targetCount = 0;
		for (int i=0; i<etls.length; i++) {
			ETLFormulaTarget[] efts = etls[i].getFormulas();
			if (efts == null || efts.length == 0) {
				continue;
			}

			etlsWithFT.add(etls[i]);
			mbrsWithFT.add(mbrs[i]);
			// targets[j] holds the existing target for efts[j], or null if there is none; storing
			// the array in existingFTs lets the second pass pair them by index.
			FormulaTarget[] targets = new FormulaTarget[efts.length];
			existingFTs.add(targets);
			targetCount += targets.length;
			for (int j=0; j<efts.length; j++) {
				FormulaTarget ft = dimFTs.findByMemberAndOrdinal(mbrs[i].getId(), efts[j].getOrdinal());
				targets[j] = ft;
				if (ft != null) {
					formulaIds.add(new FormulaId(ft.getFormulaId()));
				}
			}
		}

		FormulaDefinitionFactory fdf = FormulaDefinitionFactory.getInstance();
		HashMap defs =
			CollectionUtil.toMap(fdf.get(formulaIds), FormulaDefinition.ID_TRANSFORM);
		ArrayList targets = new ArrayList(targetCount);
		for (int i = 0; i < etlsWithFT.size(); i++) {
			ETLMember etlMbr = (ETLMember) etlsWithFT.get(i);
			ETLFormulaTarget[] efts = etlMbr.getFormulas();
			FormulaTarget[] fts = (FormulaTarget[]) existingFTs.get(i);
			Member mbr = (Member) mbrsWithFT.get(i);

			assert efts.length == fts.length;

			for (int j = 0; j < fts.length; j++) {
				// 0 means no reusable formula: either no stored target, or its text differs.
				// Stored "A+B" with incoming "A+B" keeps the old id; incoming "A+C" leads to a new
				// formula.
				int formulaId = 0;
				if (fts[j] != null) {
					FormulaId id = new FormulaId(fts[j].getFormulaId());
					FormulaDefinition def = (FormulaDefinition) defs.get(id);
					if (def.getText().equals(efts[j].getFormulaText())) {
						formulaId = def.getId().intValue();
					}
				}

				// New text is created through ODCSFormula; reused text is revalidated instead.
				if (formulaId == 0) {
					formulaId = ODCSFormula.getInstance().create(efts[j].getFormulaText());
				} else {
					validateFormula(efts[j].getFormulaText(), sec);
				}

				// Every ETL formula gets a fresh target in its slot, whether its formula id was
				// reused or new.
				fts[j] = new FormulaTarget(intDimId.intValue(), mbr.getId(), formulaId, efts[j]);
				targets.add(fts[j]);
			}
		}
		// All collected targets of the dimension go in one define call; the returned ChangeManager
		// reports status per member.
		ChangeManager cm = ftf.define(intDimId, targets, sec);
		for (int i=0; i<etlsWithFT.size(); i++) {
			ETLMember etl = (ETLMember) etlsWithFT.get(i);
			ETLFormulaTarget[] efts = etl.getFormulas();
			Member mbr = (Member) mbrsWithFT.get(i);
			// One status per member, copied to every formula of that member.
			int status = cm.getStatus(mbr);
			for (int j=0; j<efts.length; j++) {
				efts[j].setStatus(status);
			}

		}
	}

	public boolean validateFormula(String txt, SecurityContext sec) {
		ObjectUtil.touch(sec);
		ODCSFormula odcsFormula = ODCSFormula.getInstance();
		// The return value of this call is not inspected; the method returns true whenever it
		// returns.
		odcsFormula.validate(txt, "N", null, "ODCS");
		return true;
	}

	public FormulaTargetDTO[] createFormulaTargets(DimensionID dimId,
		FormulaTargetDTO[] dtos, CreateOptions options, SecurityContext sec) {

		authorizeCreate(sec, "odcs/member");

		// fts and dtos are indexed together, and every text becomes a new formula with no reuse
		// check.
		FormulaTarget[] fts = (FormulaTarget[]) formulaTargetDTOMill.toEntities(dtos);
		String[] formulaTexts = new String[fts.length];

		for (int i = 0; i < dtos.length; i++) {
			formulaTexts[i] = dtos[i].getFormulaText();
			fts[i].setFormulaId(ODCSFormula.getInstance().create(formulaTexts[i]));
		}

		formulaTargetFactory.create(dimId, fts, sec);

		// A null options object means DTOs are returned.
		if (options != null && !options.returnDTOs()) {
			return null;
		}

		// The texts kept above let the DTOs be built without reloading definitions.
		return formulaTargetDTOMill.toDTOs(fts, formulaTexts);
	}

	public FormulaTargetDTO[] updateFormulaTargets(FormulaTargetDTO[] dtos,
		UpdateOptions options, SecurityContext sec) {

		authorizeUpdate(sec, "odcs/member");

		FormulaTarget[] newTgts = (FormulaTarget[]) formulaTargetDTOMill.toEntities(dtos);
		String[] newFormulaTexts = new String[newTgts.length];

		for (int i = 0; i < dtos.length; i++) {

			// The stored target is read at the current time so its formula text can be compared;
			// equal text keeps the old formula id.
			FormulaTarget oldft = formulaTargetFactory.find(
				dtos[i].getID(), Now.getTimestamp());
			newFormulaTexts[i] = dtos[i].getFormulaText();
			FormulaDefinition def = formulaDefinitionFactory.get(
				new FormulaId(oldft.getFormulaId()));
			if (def.getText().equals(newFormulaTexts[i])) {
				newTgts[i].setFormulaId(oldft.getFormulaId());
			} else {
				newTgts[i].setFormulaId(ODCSFormula.getInstance()
					.create(newFormulaTexts[i]));
			}
		}

		formulaTargetFactory.update(newTgts, sec);

		if (options != null && !options.returnDTOs()) {
			return null;
		}

		return formulaTargetDTOMill.toDTOs(newTgts, newFormulaTexts);
	}

	public void deleteFormulaTarget(FormulaTargetID[] ids, DeleteOptions options,
		SecurityContext sec) {

		ObjectUtil.touch(options);

		authorizeDelete(sec, "odcs/member");

		boolean purge = isPurge(options);
		HashSet formulaIds = null;
		if (purge) {
			// Formula ids are gathered while the targets still exist, before deleteById runs.
			formulaIds = new HashSet(formulaTargetFactory.findFormulaIds(ids));
		}
		formulaTargetFactory.deleteById(ids, purge, sec);

		if (purge) {
			// Queried after deletion, so only references from targets that remain are counted.
			ArrayList list = formulaTargetFactory.findFormulaIdsByFormulaIds(formulaIds);
			formulaIds.removeAll(list); // don't delete those that have remaining references
			Formula.deleteFormulas(formulaIds);
		}
	}

	public boolean validateLHSScope(String txt, SecurityContext sec) {
		ObjectUtil.touch(sec);
		ODCSFormula odcsFormula = ODCSFormula.getInstance();
		odcsFormula.validateLHSScope(txt, null, "ODCS");
		return true;
	}

	public Map toFormulaScopeMap(String scope, SecurityContext sec) {
		ObjectUtil.touch(sec);
		return LHSScope.toFormulaScopeMap(scope);
	}

	/**
	 * The checked ODCSException is wrapped in a RuntimeException, so this method declares no
	 * checked exception.
	 */
	public String toFormulaScopeText(Map dimTypeCodeToMemberArray, SecurityContext sec) {
		ObjectUtil.touch(sec);
		try {
			return LHSScope.toFormulaScopeText(dimTypeCodeToMemberArray);
		} catch (ODCSException e) {
			throw new RuntimeException(e);
		}
	}
}
