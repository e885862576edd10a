/*
 * Collects, while a context iterator walks the cells covered by a set of query formulas, the cube
 * addresses each formula reaches through its operands and ranges. Addresses with no formula of
 * their own go into subQueryRanges. Addresses that another formula covers, or that come from a
 * context with dependencies, go into nestedRanges. visit unions each formula's context
 * dependencies, and operate records the context, flags wildcard coordinates and, if the context
 * passes its coverage cuts, follows the targets. The two-argument getOperands runs one formula
 * over every wildcard expansion of a context to fill its operand collector.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddressRange;
import com.ralnoro.solutions.odcs.formulas.operands.Operand;
import com.ralnoro.solutions.odcs.formulas.operands.OperandCollector;
import com.ralnoro.solutions.odcs.formulas.operands.Range;
import com.ralnoro.solutions.odcs.util.CoverageCut;
import com.ralnoro.solutions.odcs.util.ShortPermuter;
import com.ralnoro.solutions.odcs.util.VarContextArray;

import java.util.LinkedHashSet;

public final class SubQueryExplorerPayload extends ContextIteratorPayload{	
	private final QueryFormula[] qFormulas;
	private final ShortSet formulasUsed;
	
	/**
	 * Map partial-context positions to full dimension indices and back; contexts passed in are in
	 * partial order, while cuts, permuterLists and currentContextAsArr are indexed by full
	 * dimension.
	 */
	private final short[] prtlCtxToFullCtx;
	private final short[] fullCtxToPrtlCtx;
	private final short[] wildCardMembs;
	/**
	 * One range per formula: subQueryRanges gets members reached at formula-free addresses,
	 * nestedRanges those at formula-covered addresses or reached from contexts with dependencies.
	 */
	private final CubeAddressRange[] subQueryRanges;
	private final CubeAddressRange[] nestedRanges;
	/**
	 * encounteredWildcard[formId][partial position] becomes true once operate sees the wildcard
	 * member there.
	 */
	private final boolean[][] encounteredWildcard;
	private final ShortSet[] formDepends;
	private final FormulaLookup formulaLookup;
	private final CoverageCut[] cuts;
	private final FormulaDependencyGraph fdg;
	private final CubeAddress origAddress;
	private final CubeAddress targAddress;
	private final CubeAddress collectAddress;
	/**
	 * Scratch state for getOperands, indexed by full dimension and reused across calls:
	 * permuterLists holds each dimension's member choices, and currentContextAsArr holds a
	 * one-element array per dimension that stands for a fixed coordinate.
	 */
	private final short[][] permuterLists;
	private final short[][][] wildcardSets;
	private final short[][] currentContextAsArr;
	private final VarContextArray contextList;
	private final boolean[] suppressed;
	private final short[] lookupTuple;
	private final int[] lookupScratch1;
	private final int[] lookupScratch2;
	public SubQueryExplorerPayload(ContextIterator iter, QueryFormula[] qf, 
			FormulaDependencyGraph fdg, QueryDependencyInfo qdci) {
		super(iter);
		qFormulas = qf;
		formulasUsed = new ShortSet();
		prtlCtxToFullCtx = fdg.getPrtlCtxToFullCtx();
		fullCtxToPrtlCtx = fdg.getFullCtxToPrtlCtx();
		wildCardMembs = fdg.getWildcardMembs();		
		
		subQueryRanges = new CubeAddressRange[qFormulas.length];
		nestedRanges = new CubeAddressRange[qFormulas.length];
		cuts = qdci.getCuts();
		for(int x=0;x<subQueryRanges.length;x++) {
			subQueryRanges[x] = new CubeAddressRange(cuts.length);
			nestedRanges[x] = new CubeAddressRange(cuts.length);
		}
		encounteredWildcard = new boolean[subQueryRanges.length][prtlCtxToFullCtx.length];
		formDepends = new ShortSet[qFormulas.length];
		for(int x=0;x<formDepends.length;x++) {
			formDepends[x] = new ShortSet();
		}
		formulaLookup = fdg.getFormulaLookup();

		targAddress = new CubeAddress(fdg.getBaseGraphs().length);
		origAddress = new CubeAddress(fdg.getBaseGraphs().length);
		collectAddress = new CubeAddress(fdg.getFullCtxToPrtlCtx().length);
		this.fdg = fdg;
		permuterLists = new short[cuts.length][];
		wildcardSets = qdci.getWildcardSets();
		currentContextAsArr = new short[cuts.length][1];
		int fltl = formulaLookup.getLookupTupleSize();
		lookupTuple = new short[fltl];
		lookupScratch1 = new int[fltl];
		lookupScratch2 = new int[fltl];
		contextList = new VarContextArray((short)prtlCtxToFullCtx.length, 2);		
		suppressed = fdg.getSuppressedDims();
	}
	
	@Override
	public Operand[] getOperands(int formId) {
		return qFormulas[formId].getOperands();
	}
	// we want the context of a collector.
	// Watch for wildcards.
	public OperandCollector getOperands(int formId, short[] context) {
		// Coordinates before the first wildcard go straight into collectAddress; once a wildcard
		// appears they are moved into one-element lists, and each wildcard becomes the members
		// wildcardSets gives for its position and cover type. Example with partial positions
		// mapped to full dims 0,1,2: context {3,W,5} with choices {7,8} gives lists {3},{7,8},{5},
		// and the formula runs at (3,7,5) and (3,8,5).
		boolean foundWcFlag = false;
		// Set when a wildcard has no choices; remaining coordinates are then ignored and an empty,
		// non-collecting collector is returned.
		boolean badLinkFlag = false;
		for(int x=0;x<context.length;x++) {
			if(badLinkFlag) {
				// just stop
			} else if(wildCardMembs[x] == context[x]) {
				if(!foundWcFlag) {
					// handle everything previous...
					for(int y=0;y<x;y++) {
						permuterLists[prtlCtxToFullCtx[y]] = 
						     currentContextAsArr[prtlCtxToFullCtx[y]]; 
						currentContextAsArr[prtlCtxToFullCtx[y]][0] = context[y];
					}					
				}				
				VCubeFormula vf = contextIter.getVCubeFormulas()[formId];
				int covType = FormulaUtil.getFormulaCoverType(qFormulas[formId],vf,prtlCtxToFullCtx[x],true);						
				short[] wcChoices = wildcardSets[x][covType];
				if(wcChoices.length == 0) {
					// Warning! No results is a legal possible value.
					badLinkFlag = true;
				} else {
					permuterLists[prtlCtxToFullCtx[x]] = wcChoices; 
					foundWcFlag = true;					
				}					
			} else {
				if(foundWcFlag) {
					// handle everything previous:
					permuterLists[prtlCtxToFullCtx[x]] = 
					    currentContextAsArr[prtlCtxToFullCtx[x]];
					currentContextAsArr[prtlCtxToFullCtx[x]][0] = context[x];
				} else {
					collectAddress.set(prtlCtxToFullCtx[x],context[x]);
				}
			}						
		}				
		// Fresh insertion-ordered sets are installed on the environment's collector, and
		// isCollecting is true only while the formula executes.
		OperandCollector retVal = qFormulas[formId].getEnvironment().getOperandCollector();
		retVal.list = new LinkedHashSet();
		retVal.rangeList = new LinkedHashSet();
		if(badLinkFlag) return retVal;				
		retVal.isCollecting = true;
		if(foundWcFlag) {
			// A dimension with no list yet gets a one-element list holding member 0, so the
			// permuter has a choice for every dimension.
			for(int y=0;y<permuterLists.length;y++) {
				if(permuterLists[y] == null) {
					permuterLists[y] = currentContextAsArr[y];
					currentContextAsArr[y][0]=0;
				}
			}			
			ShortPermuter ip = new ShortPermuter(permuterLists);
			
			while(ip.next()) {				
				collectAddress.set(ip.permutation);				
				qFormulas[formId].execute(collectAddress);
			}						
		}
		else qFormulas[formId].execute(collectAddress);
		retVal.isCollecting = false;
		return retVal;
	}
	
	@Override
	public Range[] getRanges(int formId) {
		return qFormulas[formId].getRanges();
	}

	@Override
	public void visit(short[] context, int formId) {
		// -1 marks a non-formula coordinate
		if(formId == -1) return;
		// formDepends[formId] becomes the union of dependencies over every context visited for
		// that formula.
		ShortSet ss = contextIter.getContextDependencies(context);
		ShortSet formSet = formDepends[formId];
		formSet.add(ss);
	}

	@Override
	public void operate(short[] context, int formId, long cellKey) {
		// Recorded before the cut check, so contexts that fail it still appear in contextList and
		// formulasUsed.
		contextList.addContext((short)formId, context);
		formulasUsed.add((short)formId); // this should come in a more reasonable order.
		// Stays true only if every non-wildcard, non-suppressed coordinate is in the cut set
		// picked by the cover type: 0 uses the query range set, 1 the cover cut set, 2 and 3 the
		// leaf cut set; other types leave it unchanged.
		boolean mustCheckRangePrereqs = true;
		for(int x=0;x<context.length;x++) {
			short prtDim = prtlCtxToFullCtx[x];
			if(wildCardMembs[x] == context[x]) {
				// we have a wildcard
				encounteredWildcard[formId][x] = true;
			} else if(fdg.getSuppressedDims()[prtDim]) {
				// skip
			} else {
				QueryFormula qf = qFormulas[formId];
				VCubeFormula vcf = qf.getVcubeFormula();
				int covType = FormulaUtil.getFormulaCoverType(qf,vcf,prtDim,true);
				CoverageCut uCut = cuts[prtDim];
				switch(covType) {
				case 0:
					if(!uCut.getQueryRangeSet().contains(context[x])) {
						mustCheckRangePrereqs = false;
					}
					break;
				case 1:
					if(!uCut.getCoverCutSet().contains(context[x])) {
						mustCheckRangePrereqs = false;
					}
					break;
				case 2:  
					// Fall through.
				case 3:
					if(!uCut.getLeafCutSet().contains(context[x])) {
						mustCheckRangePrereqs = false;
					}
					break;
				}
			}
			// 1. Check to see if we have a wildcard context coord.
			//    if so, record as a boolean for all format coord types.
			// 2. If we were fed coverType = ALL, and it's not in the coverageCutSet, then we can abort.
			//    if it was in the uniformCutSet, then we're good to go.
			// 3. Coerce members on up to cut, record as ranged contexts[0].
			// 4. Run any ranges we've got. For each cube coord, record as a ranged context[0].
			//    At this point, use the formulaLookup to make sure that any new contexts have no formula associated...
			//    otherwise we can get recursive.
		}
		// One failing coordinate skips all target recording, though the wildcard flags set above
		// remain.
		if(!mustCheckRangePrereqs) return;		
		origAddress.set(context);
		ShortSet ss = contextIter.getContextDependencies(context);
		Operand[] operands = getOperands(formId);
		for(int x=0;x<operands.length;x++) {
			// A false result means the operand has no target here, so it is skipped.
			if(operands[x].transform(origAddress,targAddress,fdg.getFullCtxToPrtlCtx())) {
				int targForm = formulaLookup.getFormula(targAddress.get(), 
						wildCardMembs,prtlCtxToFullCtx,fullCtxToPrtlCtx,
						lookupTuple,lookupScratch1,lookupScratch2);
				// A non-negative lookup means a formula covers the target, so it counts as nested;
				// otherwise it is a subquery address, and also nested when the source context has
				// dependencies.
				if(targForm >= 0) {
					recordPartialContext(targAddress.get(),formId,nestedRanges);
				} else {
					recordPartialContext(targAddress.get(),formId,subQueryRanges);
					if(ss != null && ss.size() > 0) {
						recordPartialContext(targAddress.get(),formId,nestedRanges);
					}					
				}
			}
		}
		Range[] ranges = getRanges(formId);
		if(ranges.length <= 0) return;
		// Each ranging member is written into its partial position of the transformed target and
		// then looked up and recorded like an operand target.
		VarShortArray rangeAccreter = new VarShortArray();
		for(int x=0;x<ranges.length;x++) {
			if(ranges[x].transform(origAddress, targAddress, fdg.getFullCtxToPrtlCtx())) {
				short fullDimTypeIdx = ranges[x].getRangingDimTypeIdx();
				// The range reports a full dimension index, but targAddress is in partial order,
				// so the index is mapped first.
				short partialDimTypeIdx = fdg.getFullCtxToPrtlCtx()[fullDimTypeIdx];
				ranges[x].getRangingMemberIdxs(partialDimTypeIdx, rangeAccreter);
				int size = rangeAccreter.size();
				short[] array = rangeAccreter.getArray();
				for(int y=0;y<size;y++) {
					targAddress.set(partialDimTypeIdx,array[y]);
					int targForm = formulaLookup.getFormula(targAddress.get(), 
							wildCardMembs,prtlCtxToFullCtx,fullCtxToPrtlCtx, 
							lookupTuple,lookupScratch1,lookupScratch2);
					if(targForm >= 0) {
						recordPartialContext(targAddress.get(),formId,nestedRanges);
					} else {
						recordPartialContext(targAddress.get(),formId,subQueryRanges);
						if(ss != null && ss.size() > 0) {
							recordPartialContext(targAddress.get(),formId,nestedRanges);
						}					
					}					
				}
			}
		}		
	}
	/**
	 * Adds each non-wildcard member of a partial-order context to the formula's range under its
	 * full dimension, so the ranges hold only concrete members.
	 */
	private void recordPartialContext(short[] context, int formId, CubeAddressRange[] ranges) {
		for(int x=0;x<context.length;x++) {
			if(wildCardMembs[x] == context[x]) {
				// skip wildcard coords
			} else {
				short dim = prtlCtxToFullCtx[x];
				ranges[formId].add(dim,context[x]);
			}
		}
	}
	public ShortSet getFormulasUsed() {
		return formulasUsed;
	}
	public CubeAddressRange[] getSubQueryRanges() {
		return subQueryRanges;
	}
	
	public CubeAddressRange[] getNestedRanges() {
		return nestedRanges;
	}
	
	public boolean[][] getWildcardEncounters() {
		return encounteredWildcard;
	}
	
	public ShortSet[] getInterFormulaDepends() {
		return formDepends;
	}
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.odcs.formulas.ContextIteratorPayload#allowShortCircuit()
	 */
	public boolean allowShortCircuit() {
		return false;
	}

	public VarContextArray getContextArr() {
		return contextList;
	}
}
