/*
 * Serves read-only lookups of formula targets as of the timestamp in a Locator, returning DTOs
 * that carry each target's formula definition. Each lookup path does the same steps: fetch targets
 * from formulaTargetFactory, gather their formula ids, load the definitions in one batch from
 * formulaDefinitionFactory, key them by id, and hand targets plus that map to
 * formulaTargetDTOMill. The security context is only touched, never checked here. The
 * ignored-formula query has the cube's formula info fill a list, then attaches to each entry the
 * target found at that entry's own timestamp.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.odcs.client.IgnoredFormula;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo;
import com.ralnoro.solutions.odcs.formulas.VCubeFormulasIgnored;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.odcs.query.QueryCubeWrapper;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class FormulaFinderBean
	extends AbstractStatelessSessionBean {

	/**
	 * The result is positional: dtos[i] belongs to ids[i], whatever order the factory returns
	 * targets in; an id with no stored target gives a null map lookup, which goes to the mill
	 * unchanged.
	 */
	public FormulaTargetDTO[] findFormulaTargets(FormulaTargetID[] ids, Locator loc,
		SecurityContext sec) {

		ObjectUtil.touch(sec);

		Timestamp asof = LocatorUtil.getTimestamp(loc);
		ArrayList tgts = formulaTargetFactory.find(ids, asof);
		// Keying by formula id and keeping only the key set drops repeats, so a formula shared by
		// several targets is requested once.
		Set formulaIds =
			CollectionUtil.toMap(tgts, FormulaTarget.formulaIdTransform).keySet();
		// Keyed by target id so the loop below can follow the caller's id order.
		HashMap tgtsMap = CollectionUtil.toMap(tgts, FormulaTarget.idTransform);
		List defs = formulaDefinitionFactory.get(formulaIds);
		HashMap defsMap = CollectionUtil.toMap(defs, FormulaDefinition.ID_TRANSFORM);

		FormulaTargetDTO[] dtos = new FormulaTargetDTO[ids.length];
		for (int i = 0; i < ids.length; i++) {
			FormulaTarget tgt = (FormulaTarget) tgtsMap.get(ids[i]);
			dtos[i] = formulaTargetDTOMill.toDTO(tgt, defsMap);
		}

		return dtos;
	}

	/**
	 * One row per dimension, in dimIds order; each row holds every target the factory finds for
	 * that dimension at asof, with definitions loaded separately for each row.
	 */
	public FormulaTargetDTO[][] findFormulaTargetsByDimension(DimensionID[] dimIds,
		Locator loc, SecurityContext sec) {

		ObjectUtil.touch(sec);

		Timestamp asof = LocatorUtil.getTimestamp(loc);
		DimensionFactory df = DimensionFactory.getInstance();
		FormulaTargetDTO[][] targets = new FormulaTargetDTO[dimIds.length][];

		for (int i=0; i<targets.length; i++) {
			// The public DimensionID is turned into the internal integer id valid at asof, which
			// is what the target factory is searched by.
			Integer dimInternalId = new Integer(df.getIntDimId(dimIds[i], asof));
			FormulaTarget[] tgts = formulaTargetFactory.find(dimInternalId, asof);
			List formulaIds =
				Arrays.asList(
					ArrayUtil.transform(
						tgts,
						FormulaTarget.formulaIdTransform));
			List defs = formulaDefinitionFactory.get(formulaIds);
			HashMap defsMap = CollectionUtil.toMap(defs, FormulaDefinition.ID_TRANSFORM);
			targets[i] = formulaTargetDTOMill.toDTOs(tgts, defsMap);
		}

		return targets;
	}

	/**
	 * Single-member form: wraps the member in a one-element array and returns the same DTO array
	 * the array form does.
	 */
	public FormulaTargetDTO[] findFormulaTargets(DimensionID dimId, MemberID memberId,
		Locator loc, SecurityContext sec) {

		return findFormulaTargets(dimId, new MemberID[] {memberId}, loc, sec);
	}

	public FormulaTargetDTO[] findFormulaTargets(DimensionID dimId, MemberID[] memberIds,
		Locator loc, SecurityContext sec) {

		ObjectUtil.touch(sec);

		Timestamp asof = LocatorUtil.getTimestamp(loc);

		// Passing null ordinals selects the member-only lookup; asof comes from the locator here.
		return findFormulaTargets(dimId, memberIds, null, loc, sec, asof);
	}

	/*
		ordinals may be null; the targets are then looked up by member only.
	*/
	public FormulaTargetDTO[] findFormulaTargets(DimensionID dimId, MemberID[] memberIds,
		int[] ordinals, Locator loc, SecurityContext sec, Timestamp asof) {

		// asof is a parameter rather than read from loc, so a caller can query at a timestamp
		// other than the locator's; loc and sec are not read in this method.
		DimensionFactory df = DimensionFactory.getInstance();
		Integer dimInternalId = new Integer(df.getIntDimId(dimId, asof));

		FormulaTarget[] tgts;
		if (ordinals == null) {
			tgts = formulaTargetFactory.find(dimInternalId, memberIds, asof);
		} else {
			tgts = formulaTargetFactory.find(dimInternalId, memberIds, ordinals, asof);
		}
		// A null from the factory is returned as null, not as an empty array.
		if (tgts == null) {
			return null;
		}

		List formulaIds =
			Arrays.asList(
				ArrayUtil.transform(
					tgts,
					FormulaTarget.formulaIdTransform));
		List defs = formulaDefinitionFactory.get(formulaIds);
		HashMap defsMap = CollectionUtil.toMap(defs, FormulaDefinition.ID_TRANSFORM);

		return formulaTargetDTOMill.toDTOs(tgts, defsMap);
	}

	public ArrayList findIngoredFormulasByVCubeID(VCubeID vCubeId, Locator loc, SecurityContext sec) {

		ObjectUtil.touch(sec);

		ArrayList formulaList = new ArrayList();
		// The wrapper holds formulaList, which is also the list returned; after
		// vCubeFormulasInitAndValidate runs, its elements are read back as IgnoredFormula entries.
		VCubeFormulasIgnored vCubeFormulasIgnored = new VCubeFormulasIgnored(formulaList);

		QueryCubeFactory queryCubeFactory = QueryCubeFactory.getInstance();
		QueryCubeWrapper queryCubeWrapper = queryCubeFactory.find(vCubeId);
		CubeFormulasInfo cubeFormulaInfo = queryCubeWrapper.getFormulasInfo();
		cubeFormulaInfo.vCubeFormulasInitAndValidate(queryCubeWrapper.getInit(), vCubeFormulasIgnored);

		for (int i=0; i<formulaList.size(); i++) {

			IgnoredFormula ignoreFormula = (IgnoredFormula)formulaList.get(i);
			DimensionID dimensionID = new DimensionID(ignoreFormula.getDim());
			MemberID memberID = new MemberID(ignoreFormula.getMember());
			int ordinal = ignoreFormula.getOrdinal();
			Timestamp timeStamp = ignoreFormula.getTimestamp();
			// Each entry is resolved with its own dimension, member, ordinal and timestamp instead
			// of the locator's; exactly one member and one ordinal go in, so the first DTO is this
			// entry's target.
			FormulaTargetDTO[] targets = findFormulaTargets(dimensionID, new MemberID[] {memberID}, new int[] {ordinal},loc, sec, timeStamp);
			// The entry is updated in place, so the returned list carries the attached targets.
			ignoreFormula.setFormula(targets[0]);

		}

		return formulaList;

	}

}
