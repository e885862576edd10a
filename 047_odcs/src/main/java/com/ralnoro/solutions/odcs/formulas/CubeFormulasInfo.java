package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.IntSet;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.FormulaScopeParser;
import com.ralnoro.solutions.odcs.client.IgnoredFormula;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.collections.AbstractChunkVisitor;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkMap;
import com.ralnoro.solutions.odcs.collections.ChunkSet;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexMapper;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.collections.ResultMap;
import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.data.VCubePropertyValue;
import com.ralnoro.solutions.odcs.data.VCubePropertyValueFactory;
import com.ralnoro.solutions.odcs.formulas.scope.ServerScopeParser;
import com.ralnoro.solutions.odcs.query.AccountingCellHandler;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryCubeInit;
import com.ralnoro.solutions.odcs.query.fm.CubeFMInfo;
import com.ralnoro.solutions.odcs.query.fm.account.RTASharedInformation;
import com.ralnoro.solutions.odcs.util.ArrayUtils;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.IntIntMap;
import com.ralnoro.solutions.odcs.util.IntIntMapBuilder;
import com.ralnoro.solutions.odcs.util.MDXUtils;
import com.ralnoro.solutions.odcs.util.PropertyUtil;
import com.ralnoro.solutions.odcs.util.SimpleDualMap;
import com.ralnoro.solutions.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

/**
 * Holds all formulas for a cube.
 * <p/>
 * This includes 2 views of formulas:
 * <p/>
 * (1) Array of all formulas (vcubeFormulas)
 * <p/>
 * (2) formulaMap, a ChunkMap with a Chunk for the leaf cells of each formula.
 */
public class CubeFormulasInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = Logger.getLogger(CubeFormulasInfo.class);

	protected final VCubeFormula[] vcubeFormulas;       // derived entirely from QueryCubeInit
	protected boolean usesInProcessFunctions;

	private transient int[] precedence = null;          // not used after init
	private static AtomicInteger gversion = new AtomicInteger(0);

	final int version = gversion.getAndIncrement();

	final int vCubeId;

	/** each chunk of leaf cells for a hard-coded formula which points to the VCubeFormula information */
	private final ChunkMap formulaMap;
	private final int cellLookupLength;

	private final VCubeFormula[] reportingFormulas;
	private final VCubeFormula[] provisionalFormulas;
	private final VCubeFormula[] planningFormulas;

	private final UniqueTargetMultipleFormulas[] reportingUniqueTargetMultipleFormulas;
	private final UniqueTargetMultipleFormulas[] provisionalUniqueTargetMultipleFormulas;
	private final UniqueTargetMultipleFormulas[] planningUniqueTargetMultipleFormulas;

	private final byte[][] provisionalRelRefDims;
	private final byte[][] provisionalRelRefType;
	private final boolean[] provisionalCircRefInvolvesRollup;

	private final ChunkMap planningFormulaMap;
	private final ChunkMap reportingFormulaMap;
	private final ChunkMap temporaryFormulaMap;

	private final IndexSet[] formulasFromDimsSet;

	private final ArrayList<IgnoredFormula> ignoredFormulaList;
	public static final int DEFAULT_PRECEDENCE = -1;

	/**
	 * Renders one formula ChunkMap for debug logging. The formula count is picked by comparing
	 * against the planning and reporting maps, so any other map, such as the provisional one, is
	 * reported with the provisional count.
	 */
	private String format(final String title, ChunkMap map, final QueryCube qcube) {
		final StringBuilder sb = new StringBuilder(512);
		sb.append("\n  ").append(title).append(" formulas=");
		if (map == this.planningFormulaMap) {
			sb.append(this.planningFormulas.length);
		} else if (map == this.reportingFormulaMap) {
			sb.append(this.reportingFormulas.length);
		} else {
			sb.append(this.provisionalFormulas.length);
		}
		sb.append(" chunks=");
		sb.append(map.size());
		map.visitChunks(new AbstractChunkVisitor() {
			@Override
			public boolean visitChunk(Chunk chunk, Object value) {
				FormulaCellHandler ch = (FormulaCellHandler) value;
				sb.append("\n  ").append(ch.vf.getName()).append(" id=").append(ch.vf.getFormulaId());
				if (ch.involvedInCircRef) {
					sb.append(" InvolvedInCircRef");
				}
				if (ch.isLeafFormula()) {
					LeafFormulaCellHandler lch = (LeafFormulaCellHandler) ch;
					if (lch.refsRollup) {
						sb.append(" RefsRollup");
					}
					if (lch.circrefInvolvesRollup) {
						sb.append(" CircRefInvolvesRollup");
					}
					if (lch.refsStatAcct) {
						sb.append(" RefsStatAcct");
					}
				}
				if (ch.relRefDims != null) {
					sb.append(" rel=[");
					for (int i = 0; i < ch.relRefDims.length; i++) {
						int dim = ch.relRefDims[i];
						int type = ch.relRefType[i];
						if (i != 0) {
							sb.append(",");
						}
						sb.append(qcube.getDimTypeCodes()[dim]).append('=');
						// Relative reference types are rendered as 1=V, 2=H and 3=I; any other
						// value trips the assertion.
						if (type == 1) {
							sb.append("V");
						} else if (type == 2) {
							sb.append('H');
						} else {
							assert type == 3;
							sb.append('I');
						}
					}
					sb.append(']');
				}

				sb.append(" rhs=[");
				int rhs[] = ch.vf.getRHSScope();
				if (rhs != null) {
					boolean found = false;
					for (int i = 0; i < rhs.length; i++) {
						// A negative entry means the RHS scope does not name a member in that
						// dimension, so it is left out of the output.
						if (rhs[i] >= 0) {
							if (found) {
								sb.append(',');
							} else {
								found = true;
							}
							String dt = qcube.getDimTypeCodes()[i];
							String mbr = qcube.getMemberCode(i, rhs[i]);
							MDXUtils.format(dt, mbr, sb);
						}
					}
				}
				sb.append(']');

				if (ch.isLeafFormula()) {
					LeafFormulaCellHandler lch = (LeafFormulaCellHandler) ch;

					sb.append(" distrib=[");
					if (lch.distribDims != null) {
						for (int i = 0; i < lch.distribDims.length; i++) {
							if (i != 0) {
								sb.append(',');
							}
							int dim = lch.distribDims[i];
							sb.append(dim).append('_').append(qcube.getDimTypeCodes()[dim]);
						}
					}
					sb.append(']');

				}
				sb.append(" circref=[");
				if (ch.circRefFormulaIds != null) {
					ArrayUtils.toString(sb, ch.circRefFormulaIds, ",");
				}
				sb.append(']');

				sb.append(" refs=[");
				if (!ch.edges.isEmpty()) {
					for (Iterator<FormulaCellHandler> itr = ch.edges.keySet().iterator(); itr.hasNext();) {
						FormulaCellHandler p = itr.next();
						sb.append(p.vf.getFormulaId());
						if (itr.hasNext()) {
							sb.append(',');
						}
					}
				}
				sb.append(']');

				String txt = ch.vf.getText();
				if (txt != null) {
					sb.append("\n      ");
					txt = txt.trim();
					// Line breaks in the formula text are collapsed so each formula stays on one
					// log line.
					txt = txt.replaceAll("[\n\r]+", " ");
					sb.append(txt);
				}
				sb.append("\n      ");
				chunk.toString(sb,qcube.getChunkFormatter());
				return true;
			}
		});
		return sb.toString();
	}

	private void initProvisionalRelRefInfo(final QueryCube qcube, final CubeFMInfo fin) {
		if (this.provisionalFormulas.length == 0) {
			return;
		}
		final IntIntMapBuilder bldr = new IntIntMapBuilder(this.provisionalFormulas.length);
		// The map is filled from the end, so if two provisional formulas share an id the lower
		// index is what id2idx returns.
		for (int i = (this.provisionalFormulas.length) - 1; i >= 0; i--) {
			bldr.put(this.provisionalFormulas[i].getFormulaId(), i);
		}
		final IntIntMap id2idx = bldr.getMap(-1);
		final byte[][] relRefDims = this.provisionalRelRefDims;
		final byte[][] relRefType = this.provisionalRelRefType;
		final boolean[] involvesRollup = this.provisionalCircRefInvolvesRollup;
		// Builds the dependency graph for the provisional formulas only to harvest per-formula
		// relative reference data; the map itself is not kept.
		final ChunkMap map = initFormulas("Provisional", this.provisionalFormulas, qcube, fin);
		map.visitChunks(new AbstractChunkVisitor() {
			@Override
			public boolean visitChunk(Chunk chunk, Object value) {
				LeafFormulaCellHandler ch = (LeafFormulaCellHandler) value;
				// Several chunks can belong to one formula. The first chunk with relative refs
				// fills the slot, and later chunks are expected to carry the same dims and types.
				// The rollup flag is taken from that first chunk only.
				if (ch.relRefDims != null) {
					int idx = id2idx.get(ch.vf.getFormulaId());
					if (relRefDims[idx] == null) {
						relRefDims[idx] = ch.relRefDims;
						relRefType[idx] = ch.relRefType;
						if (ch.circrefInvolvesRollup) {
							involvesRollup[idx] = true;
						}
					} else {
						assert Arrays.equals(relRefDims[idx], ch.relRefDims);
						assert Arrays.equals(relRefType[idx], ch.relRefType);
					}
				}
				return true;
			}
		});
	}

	/**
	 * idx is the formula's position in getProvisionalFormulas(). Fields stay null or false for
	 * formulas whose chunks had no relative references.
	 */
	public void setProvisionalRelRefFields(int idx, LeafFormulaCellHandler hndlr) {
		hndlr.circrefInvolvesRollup = this.provisionalCircRefInvolvesRollup[idx];
		hndlr.relRefDims = this.provisionalRelRefDims[idx];
		hndlr.relRefType = this.provisionalRelRefType[idx];
	}

	/**
	 * Builds an immutable ChunkMap of each formula's LHS chunk to a fresh cell handler, then runs
	 * the dependency graph so handlers learn their references and circular references. The map
	 * must be made immutable before the graph is built over it.
	 */
	protected ChunkMap initFormulas(final String formulaTypeMsg, final VCubeFormula[] vfs, final QueryCube qcube,
									final CubeFMInfo fin) {
		final long start = System.currentTimeMillis();
		final ChunkMap map = ChunkMap.Factory.newMap(qcube.getMaxMbrIdxs(), qcube.getIndexMapper());
		map.setFormatter(qcube.getChunkFormatter());
		// Added in reverse array order, that is from the last formula in precedence order to the
		// first.
		for (int i = vfs.length - 1; i >= 0; i--) {
			final VCubeFormula vf = vfs[i];
			Chunk chunk = vf.getLHS();
			FormulaCellHandler handler = vf.newCellHandler();
			handler.setLHS(chunk);
			map.add(chunk, handler, false);
		}
		map.setImmutable();

		// now let's put references to other formula cells in handlers for all formula cells
		// this derives circular references (depends relationships)
		final ResultMap result = new ResultMap(qcube, null);
		// The default accounting handler and shared information exist only to let the graph
		// evaluate references at setup time; no query is running.
		final RTASharedInformation rtaInit = new RTASharedInformation(qcube, null, null, -1);
		final AccountingCellHandler dflt = new AccountingCellHandler(qcube, result, rtaInit, null, fin);
		final DependsChunkGraph graph = new DependsChunkGraph();

		graph.build(qcube, dflt, map);
		if (logger.isInfoEnabled()) {
			long elapsedTime = System.currentTimeMillis() - start;
			logger.info("Build query graph of " + formulaTypeMsg + " formulas for vcube " + qcube.getVCubeCode() + "(" + this.vCubeId +
					") in " + elapsedTime + " ms");
			// The per-formula dump is built only at debug level and only when the map has entries,
			// because format visits every chunk.
			if (logger.isDebugEnabled() && !map.isEmpty()) {
				logger.debug(format(formulaTypeMsg, map, qcube));
			}
		}

		return map;
	}

	/**
	 * Returns the version number assigned to this instance when it was created.
	 * 
	 * @return version
	 */
	public int getVersion() {
		return this.version;
	}

	public int getId() {
		return this.vCubeId;
	}

	public ChunkMap getPlanningFormulaMap() {
		return this.planningFormulaMap;
	}

	public ChunkMap getReportingFormulaMap() {
		return this.reportingFormulaMap;
	}

	public ChunkMap getTemporaryFormulaMap() {
		return this.temporaryFormulaMap;
	}

	public VCubeFormula[] getProvisionalFormulas() {
		return this.provisionalFormulas;
	}

	public UniqueTargetMultipleFormulas[] getProvisionalUniqueFormulas() {
		return this.provisionalUniqueTargetMultipleFormulas;
	}

	public VCubeFormula[] getReportingFormulas() {
		return this.reportingFormulas;
	}

	public VCubeFormula[] getTemporaryFormulas() {
		return new VCubeFormula[0];
	}

	public UniqueTargetMultipleFormulas[] getReportingUniqueFormulas() {
		return this.reportingUniqueTargetMultipleFormulas;
	}

	public VCubeFormula[] getPlanningFormulas() {
		return this.planningFormulas;
	}

	public UniqueTargetMultipleFormulas[] getPlanningUniqueFormulas() {
		return this.planningUniqueTargetMultipleFormulas;
	}

	/**
	 * Builds the per-dimension precedence table from the cube's formula precedence property when
	 * one is stored, otherwise from the cube's own dimension order. For example, with no property,
	 * dimension ids [10,20,30] map to themselves and each index gets its own position.
	 */
	private void initPrecedence(final QueryCube qcube) {
		int[] dimIds;
		final VCubePropertyValueFactory f = VCubePropertyValueFactory.getInstance();
		final VCubePropertyValue[] vpvs = f.find(qcube.getTypedVCubeId(), null);
		// At most one property value is expected, and it must be the formula precedence property;
		// the asserts only check this when assertions are enabled.
		if (vpvs.length > 0) {
			assert vpvs.length == 1;
			assert vpvs[0].getPropId() == PropertyUtil.getFormulaPrecedenceId().intValue();
			final String s = (String) vpvs[0].getValue();
			dimIds = StringUtil.stringToIntArray(s);
		} else {
			dimIds = qcube.getDimensionIds();
		}
		this.precedence = new SimpleDualMap(qcube.getDimensionIds(), dimIds).getWhere();
	}

	/**
	 * Returns prec unchanged unless it is DEFAULT_PRECEDENCE, in which case the position of
	 * dimension idx in the cube's precedence order is used; the table is built on first use.
	 */
	public int getPrecedence(final int prec, final QueryCube qcube, final int idx) {
		int result = prec;
		if (prec == DEFAULT_PRECEDENCE) {
			if (this.precedence == null) {
				initPrecedence(qcube);
			}
			result = this.precedence[idx];
		} else {
			// An explicit precedence class and the lazily built default table must not be mixed:
			// once any target has used the default, this assertion fires for a later target with
			// an explicit class.
			assert this.precedence == null : "precedence is being used and not";
		}
		return result;
	}

	/**
	 * Initialize the formulas and load time validations since this is an
	 * expensive process that needs to be done once whenever a cube is instantiated.
	 * 
	 * @return the TreeSet of validated VCubeFormula objects
	 */
	public TreeSet<VCubeFormula> vCubeFormulasInitAndValidate(QueryCubeInit qcinit, VCubeFormulasIgnored vCubeFormulasIgnored) {
		
		final long start = System.currentTimeMillis();
		QueryCube qcube = qcinit.qcube;
		int dimTypeCount = qcube.getDimTypeCount();
		// we use a TreeSet because we want to process the formulas in a well known (and repeatable)
		// order: by precedence
		TreeSet<VCubeFormula> formulas = new TreeSet<VCubeFormula>(VCubeFormula.precedenceComparator);

		int traderIdx = qcube.getTraderIdx();
		// The trader dimension is skipped only when the cube has an org dimension; without one,
		// every dimension type is scanned for formula targets.
		if (qcube.getOrgIdx() < 0) { // no org dimension: don't skip any dimension
			traderIdx = -1;
		}

		FormulaSetupEnv env = new FormulaSetupEnv(qcube, vCubeFormulasIgnored);
		for (int dimTypeIdx = 0; dimTypeIdx < dimTypeCount; dimTypeIdx++) {
			if (dimTypeIdx != traderIdx) { // skip Trader
				initDimType(dimTypeIdx, qcinit, formulas, env);
			}
		}

		if (logger.isInfoEnabled()) {
			logger.info("Initialized and validated " + formulas.size() + " formulas for vcube " + qcube.getVCubeCode() + "(" + 
				this.vCubeId + ") in " + (System.currentTimeMillis() - start) + " ms");
		}
		
		return formulas;
	}
	
	private void initDimType(final int dimTypeIdx, final QueryCubeInit qcinit, final Collection<VCubeFormula> formulas, FormulaSetupEnv env) {
		final QueryCube qcube = qcinit.qcube;
		FormulaTarget[] tgts = qcinit.getFormulaTargets(dimTypeIdx);

		for (int i = 0; i < tgts.length; i++) {
			FormulaTarget tgt = tgts[i];
			int formulaTargetMemberId = tgt.getTargetMemberId();
			int tgtMbrIdx = qcube.getMemberIdx(dimTypeIdx, formulaTargetMemberId);
			boolean initError = false; // temporary flag to deter formula from collection if initialize fails
			// Temporary targets are never turned into formulas here, valid or not.
			if (!tgt.isTemporary()) {
				if (env.getVCubeFormulasIgnored() != null) {
					if (tgt.isProvisional()) {
						Set<MemberID> driverSet = env.getVCubeFormulasIgnored().getDriverSet();
						// A provisional target is dropped silently, without being recorded as
						// ignored, when a non-empty driver set is given and does not contain its
						// target member; a null or empty driver set keeps every provisional
						// target.
						if (driverSet != null && driverSet.size() > 0) {
							// only if provisional formula and driver set is not empty, we need to check
							// whether target member is in the driver set
							int driverMemberIds = tgt.getTargetMemberId();
							MemberID mbrIds = new MemberID(driverMemberIds);
							if (!driverSet.contains(mbrIds)) {
								// skip this formula as it doesn't belong to input driver members
								continue;
							}
						}
					}
				}
				// note skip all temporary formulas, whether valid or not
				if (tgtMbrIdx < 0) {
	                logger.warn("Formulas defined on Member ID \"" + tgt.getTargetMemberId() + "\" will be ignored by Cube \"" + 
		                     qcube.getVCubeCode() + "\" because the Member is not in Hierarchy \"" +
		                     qcube.getHierarchyCodes()[dimTypeIdx] + "\".");
					// collect: member in the formula was not found
					if (env.getVCubeFormulasIgnored() != null) {
						env.getVCubeFormulasIgnored().insertFormulaTargetMemberIntoArrayList(IgnoredFormula.FORMULA_MEMBER_NOT_IN_HIERARCHY, 
							qcube.getDimensionIds()[dimTypeIdx], tgt.getTargetMemberId(), tgt.getOrdinal(), qcube.getAsOf(dimTypeIdx), null);
					}
		             initError = true;
				} else if (!qcube.getHierarchyTrees()[dimTypeIdx].isLeaf(tgtMbrIdx)) {
					logger.warn("Formulas defined on Member \"" + qcube.getMemberCode(dimTypeIdx, tgtMbrIdx) + "\" will be ignored by Cube \"" +
	                        qcube.getVCubeCode() + "\" because the Member is not a leaf in Hierarchy \"" +
	                        qcube.getHierarchyCodes()[dimTypeIdx] + "\".");
					// collect: non-leaf member
					if (env.getVCubeFormulasIgnored() != null) {
						env.getVCubeFormulasIgnored().insertFormulaTargetMemberIntoArrayList(
							IgnoredFormula.FORMULA_MEMBER_IS_NOT_LEAF, 
							qcube.getDimensionIds()[dimTypeIdx],
							qcube.getMemberId(dimTypeIdx, tgtMbrIdx),
							tgt.getOrdinal(),
							qcube.getAsOf(dimTypeIdx), 
							new String[]{qcube.getMemberCode(dimTypeIdx, tgtMbrIdx)});
					}
					
		            initError = true;
				}

				if (!initError) { // iff formula has valid target member
					int prec = getPrecedence(tgt.getPrecedenceClass(), qcube, dimTypeIdx);
					FormulaType type = FormulaType.VALUES.get(tgt.getFormulaType());
					ServerScopeParser scopeParser = getLHSParser(qcube, tgt.getLHSScope());
					FormulaScopeParser readRedirParser = getParser(tgt.getRHSScope());
					try {
						VCubeFormula vcFormula = new VCubeFormula(tgt, tgt.getOrdinal(), prec, type, dimTypeIdx, tgtMbrIdx,
								scopeParser, readRedirParser, qcube, env);
						formulas.add(vcFormula);
					} catch (FormulaSetupException x) {
						String s = qcube.getFormulaName(tgt.getDescription(), dimTypeIdx, tgtMbrIdx);
						logger.error("formula " + s + " fatally failed initialization in cube \"" + qcube.getVCubeCode() + "\", ignoring: " + x.getMessage());
					}
				}
			}			
		}
	}

	/**
	 * Server-side: parses LHS scope string into a ServerScopeParser
	 *
	 * @param qcube     qcube
	 * @param lhsScope The LHS scope string.
	 * @return Returns null if scope is null or empty length
	 */
	protected static ServerScopeParser getLHSParser(QueryCube qcube, String lhsScope) {
		// scope can be null
		if ((lhsScope == null) || (lhsScope.length() == 0)) {
			return null;
		}
		return new ServerScopeParser(qcube, lhsScope);
	}

	/** Creates a vector parser for the given text. */
	protected static FormulaScopeParser getParser(String formula) {
		// formula can be null
		if (formula == null || formula.length() == 0) {
			return null;
		}
		return new FormulaScopeParser(formula);
	}

	/**
	 * Returns the formula cell type or 'U' for Unknown.
	 */
	public char getCellType(int[] cell) {
		assert cell.length == this.cellLookupLength : "Cell length must be " + this.cellLookupLength;
		if (this.formulaMap == null) {
			return 'U'; // this VCube has no formulas
		}
		CubeFormulaCellHandler handler = (CubeFormulaCellHandler) this.formulaMap.get(cell);
		if (handler == null) {
			return 'U';
		}
		return handler.getCellType();
	}

	/**
	 * If there is a hard-coded formula for the leaf cell indicated by the crossing then the
	 * formula is returned otherwise null is returned.
	 *
	 *@param crossing must be a fully qualified leaf cell
	 */
	public VCubeFormula getFormulaAtCrossing(int[] crossing) {
		assert crossing.length == this.cellLookupLength : "Cell length must be " + this.cellLookupLength;
		if (this.formulaMap == null) {
			return null;
		}
		CubeFormulaCellHandler handler = (CubeFormulaCellHandler) this.formulaMap.get(crossing);
		if (handler == null) {
			return null;
		}
		return handler.getVCubeFormula();
	}

	/**
	 * Constructor.
	 *@param qcinit the qcinit
	 */
	public CubeFormulasInfo(final QueryCubeInit qcinit) {
		QueryCube qcube = qcinit.qcube;
		this.vCubeId = qcube.getTypedVCubeId().getId();

		ignoredFormulaList = new ArrayList<IgnoredFormula>();
		VCubeFormulasIgnored vCubeFormulasIgnored = new VCubeFormulasIgnored(this.ignoredFormulaList, null);

		TreeSet<VCubeFormula> formulas = vCubeFormulasInitAndValidate(qcinit, vCubeFormulasIgnored);
		this.vcubeFormulas = new VCubeFormula[formulas.size()];
		formulas.toArray(this.vcubeFormulas);

		boolean foundInProcessFunction = false;
		ArrayList<VCubeFormula> reporting = new ArrayList<VCubeFormula>(this.vcubeFormulas.length);
		ArrayList<VCubeFormula> provisional = new ArrayList<VCubeFormula>(this.vcubeFormulas.length);
		ArrayList<VCubeFormula> planning = new ArrayList<VCubeFormula>(this.vcubeFormulas.length);
		ArrayList<UniqueTargetMultipleFormulas> reportingUnique =
			ODCSConfig.FORMULA_IN_RETAIL ? new ArrayList<UniqueTargetMultipleFormulas>(this.vcubeFormulas.length) : null;
		ArrayList<UniqueTargetMultipleFormulas> provisionalUnique =
			ODCSConfig.FORMULA_IN_RETAIL ? new ArrayList<UniqueTargetMultipleFormulas>(this.vcubeFormulas.length) : null;
		ArrayList<UniqueTargetMultipleFormulas> planningUnique =
			ODCSConfig.FORMULA_IN_RETAIL ? new ArrayList<UniqueTargetMultipleFormulas>(this.vcubeFormulas.length) : null;
		HashMap<Integer, HashMap<Integer, Integer>> reportingTargetMap = new HashMap<Integer, HashMap<Integer, Integer>>();
		HashMap<Integer, HashMap<Integer, Integer>> provisionalTargetMap = new HashMap<Integer, HashMap<Integer, Integer>>();
		HashMap<Integer, HashMap<Integer, Integer>> planningTargetMap = new HashMap<Integer, HashMap<Integer, Integer>>();
		
		CompressedIndexTree[] hierTrees = qcube.getHierarchyTrees();
		
		// construct set to indicate dims with formulas
		formulasFromDimsSet = new IndexSet[qcube.getDimTypeCount()];
		for (int i = 0; i < qcube.getDimTypeCount(); i++) {
			formulasFromDimsSet[i] = IndexSetFactory.getInstance(hierTrees[i].getMaxIndex());
		}
		
		// put all formulas into appropriate arrays
		for (int i = 0; i < this.vcubeFormulas.length; i++) {
			VCubeFormula vf = this.vcubeFormulas[i];
			int targetDimIdx = vf.getTargetDimTypeIdx();
			int memberIdx = vf.getTargetMemberIdx();
			// set appropriate bit in set to indicate formulas exist from this account
			formulasFromDimsSet[targetDimIdx].add(memberIdx);

			// Leaf-only formulas go to the provisional or planning set; other formulas go to
			// reporting unless temporary. A temporary formula that is not leaf-only lands in none
			// of the three sets, though its member is still marked in formulasFromDimsSet.
			if (vf.runsOnlyAtLeafCells()) {
				if (vf.isProvisional()) {
					provisional.add(vf);
					if (ODCSConfig.FORMULA_IN_RETAIL) {
						groupingUniqueTarget(qcube, vf, provisionalTargetMap, provisionalUnique);
					}
				} else {
					planning.add(vf);
					if (ODCSConfig.FORMULA_IN_RETAIL) {
						groupingUniqueTarget(qcube, vf, planningTargetMap, planningUnique);
					}
				}
			} else if (!vf.isTemporary()) {
				reporting.add(vf);
				if (ODCSConfig.FORMULA_IN_RETAIL) {
					groupingUniqueTarget(qcube, vf, reportingTargetMap, reportingUnique);
				}
			}

			// Only valid formulas count. Once one needing in-process execution is found, later
			// formulas are not checked.
			if (!foundInProcessFunction && vf.isValid()) {
				foundInProcessFunction = vf.requiresInProcessExecution();
			}
		}
		this.usesInProcessFunctions = foundInProcessFunction;

		// save formula arrays for use by dependency graph
		this.reportingFormulas = new VCubeFormula[reporting.size()];
		reporting.toArray(this.reportingFormulas);
		this.provisionalFormulas = new VCubeFormula[provisional.size()];
		provisional.toArray(this.provisionalFormulas);
		this.planningFormulas = new VCubeFormula[planning.size()];
		planning.toArray(this.planningFormulas);

		// With no formulas at all, formulaMap stays null, which getCellType and
		// getFormulaAtCrossing treat as "no formula". The unique-target arrays are also null then,
		// even when FORMULA_IN_RETAIL is set.
		if (this.vcubeFormulas.length == 0) {
			this.formulaMap = null;
			this.provisionalUniqueTargetMultipleFormulas = null;
			this.planningUniqueTargetMultipleFormulas = null;
			this.reportingUniqueTargetMultipleFormulas = null;
		} else {
			this.formulaMap = ChunkMap.Factory.newMap(qcinit.qcube.getMaxMbrIdxs(), qcube.getIndexMapper());
			// Provisional formulas are added first, then planning, then reporting; with
			// overlapping cells this order may decide which handler a lookup finds.
			addFormulasToMap(this.provisionalFormulas, qcube);
			addFormulasToMap(this.planningFormulas, qcube);
			addFormulasToMap(this.reportingFormulas, qcube);
			this.provisionalUniqueTargetMultipleFormulas =
				ODCSConfig.FORMULA_IN_RETAIL ? new UniqueTargetMultipleFormulas[provisionalUnique.size()] : null;
			this.planningUniqueTargetMultipleFormulas =
				ODCSConfig.FORMULA_IN_RETAIL ?new UniqueTargetMultipleFormulas[planningUnique.size()] : null;
			this.reportingUniqueTargetMultipleFormulas =
				ODCSConfig.FORMULA_IN_RETAIL ? new UniqueTargetMultipleFormulas[reportingUnique.size()] : null;
			if (ODCSConfig.FORMULA_IN_RETAIL) {
				setMDXAndScopeArrays(planningUnique);
				planningUnique.toArray(this.planningUniqueTargetMultipleFormulas);
				setMDXAndScopeArrays(provisionalUnique);
				provisionalUnique.toArray(this.provisionalUniqueTargetMultipleFormulas);
				setMDXAndScopeArrays(reportingUnique);
				reportingUnique.toArray(this.reportingUniqueTargetMultipleFormulas);
			}
		}

		this.cellLookupLength = qcube.getMaxMbrIdxsLength();
		// The precedence table is only needed while vCubeFormulasInitAndValidate builds the
		// formulas above; clearing it here keeps it out of the finished instance, and it is
		// transient so it is never serialized either.
		this.precedence = null; // be sure we don't try to keep this after init

		this.planningFormulaMap = initFormulas("Planning", this.planningFormulas, qcube, qcinit.fin);
		this.reportingFormulaMap = initFormulas("Reporting", this.reportingFormulas, qcube, qcinit.fin);
		
		// The temporary map is always empty, matching getTemporaryFormulas, but it is created and
		// made immutable so callers never get null.
		this.temporaryFormulaMap = ChunkMap.Factory.newMap(qcube.getMaxMbrIdxs(), qcube.getIndexMapper());
		this.temporaryFormulaMap.setFormatter(qcube.getChunkFormatter());
		this.temporaryFormulaMap.setImmutable();

		this.provisionalRelRefDims = new byte[this.provisionalFormulas.length][];
		this.provisionalRelRefType = new byte[this.provisionalFormulas.length][];
		this.provisionalCircRefInvolvesRollup = new boolean[this.provisionalFormulas.length];
		initProvisionalRelRefInfo(qcube, qcinit.fin);

		// initialize chunks to selectively filter out leaf cells from formulas
		initializeReportingFormulaExclusionChunks(qcube);
	}

	/**
	 * Shallow copy: every array and map is shared with origFI, and the copy gets a new version
	 * number. reportingFormulaExclusionChunks is shared with origFI as well.
	 */
	public CubeFormulasInfo(CubeFormulasInfo origFI) {	// copy
		this.vCubeId = origFI.vCubeId;
		this.vcubeFormulas = origFI.vcubeFormulas;
		this.usesInProcessFunctions = origFI.usesInProcessFunctions;

		this.formulaMap = origFI.formulaMap;
		this.cellLookupLength = origFI.cellLookupLength;

		this.reportingFormulas = origFI.reportingFormulas;
		this.provisionalFormulas = origFI.provisionalFormulas;
		this.planningFormulas = origFI.planningFormulas;

		this.reportingUniqueTargetMultipleFormulas = origFI.reportingUniqueTargetMultipleFormulas;
		this.provisionalUniqueTargetMultipleFormulas = origFI.provisionalUniqueTargetMultipleFormulas;
		this.planningUniqueTargetMultipleFormulas = origFI.planningUniqueTargetMultipleFormulas;
		
		this.provisionalCircRefInvolvesRollup = origFI.provisionalCircRefInvolvesRollup;
		this.provisionalRelRefDims = origFI.provisionalRelRefDims;
		this.provisionalRelRefType = origFI.provisionalRelRefType;
		this.planningFormulaMap = origFI.planningFormulaMap;
		this.reportingFormulaMap = origFI.reportingFormulaMap;
		this.temporaryFormulaMap = origFI.temporaryFormulaMap;
		
		this.formulasFromDimsSet = origFI.formulasFromDimsSet;
		this.ignoredFormulaList = origFI.ignoredFormulaList;
		this.reportingFormulaExclusionChunks = origFI.reportingFormulaExclusionChunks;
	}

	/**
	 * Registers each formula's LHS in the cell lookup map. For non-temporary formulas the
	 * frequency dimension is widened to every member, so a lookup matches at any frequency. The
	 * currency dimension is expected to already be full.
	 */
	private void addFormulasToMap(VCubeFormula[] formulas, QueryCube cube) {
		int[] maxVals = cube.getMaxMbrIdxs();
		for (int i = formulas.length - 1; i >= 0; i--) {
			VCubeFormula formula = formulas[i];
			// A clone is used so that widening the frequency set does not change the formula's own
			// LHS chunk.
			IndexSet[] sets = formula.getLHS().getIndexSetsClone();
			if (!formula.isTemporary()) {
				assert sets[cube.getCurrencyIdx()].size() == maxVals[cube.getCurrencyIdx()] + 1;
				sets[cube.getFrequencyIdx()] = ImmutableIndexSetFactory.getFullIndexSet(maxVals[cube.getFrequencyIdx()]);
			}
			CubeFormulaCellHandler handler = new CubeFormulaCellHandler(formula);
			this.formulaMap.add(new Chunk(sets), handler, false, false);
		}
	}

	public VCubeFormula[] getFormulas() {
		return this.vcubeFormulas;
	}

	public boolean usesInProcessFunctions() {
		return this.usesInProcessFunctions;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		VCubeFormula[] formulas = getFormulas();
		sb.append(" There are ").append(formulas.length).append(" formulas.\n");
		for (int i = 0; i < formulas.length; i++) {
			sb.append(formulas[i]).append("\n");
		}
		return sb.toString();
	}

	public IndexSet[] getFormulasFromDimsSet() {
		return this.formulasFromDimsSet;
	}
	
	/**
	 * Groups formulas by target (dimension type, member). The first formula for a target creates
	 * its entry in uniqueList, and later ones for the same target are added to that entry, so list
	 * order follows first appearance.
	 */
	private void groupingUniqueTarget(QueryCube qcube, VCubeFormula vf, HashMap<Integer, HashMap<Integer, Integer>> targetMap, ArrayList<UniqueTargetMultipleFormulas> uniqueList) {
		int targetDimTypeIdx = vf.getTargetDimTypeIdx();
		int targetMemberIdx = vf.getTargetMemberIdx();
		HashMap<Integer, Integer> memberMap = targetMap.get(new Integer(targetDimTypeIdx));
		if (memberMap == null) {
			memberMap = new HashMap<Integer, Integer>();
			targetMap.put(new Integer(targetDimTypeIdx), memberMap);
		}
		Integer indexIntegerInTheList = memberMap.get(new Integer(targetMemberIdx));
		UniqueTargetMultipleFormulas currentTarget = null;
		int index = 0;
		if (indexIntegerInTheList == null) {
			// new target, register it in a list
			currentTarget = new UniqueTargetMultipleFormulas(qcube, vf);
			uniqueList.add(currentTarget);
			index = uniqueList.size() - 1;
			indexIntegerInTheList = new Integer(index);
			memberMap.put(new Integer(targetMemberIdx), indexIntegerInTheList);
		} else {
			index = indexIntegerInTheList.intValue();
			currentTarget = uniqueList.get(index);
		}
		currentTarget.addUniqueFormula(vf);
	}
	
	/**
	 * Asks each entry to build its MDX and scope arrays.
	 */
	private void setMDXAndScopeArrays(ArrayList<UniqueTargetMultipleFormulas> uniqueList) {
		for (int i = 0; i < uniqueList.size(); i ++) {
			UniqueTargetMultipleFormulas currentTarget = uniqueList.get(i);
			currentTarget.setMDXAndScopeArray();
		}
	}

	/**
	 * Logs each unique-target group as MDX-like text. It assumes FORMULA_IN_RETAIL and at least
	 * one formula; otherwise the getters return null.
	 */
	private void formatUniqueTarget(QueryCube cube) {
		UniqueTargetMultipleFormulas[] provF = getProvisionalUniqueFormulas();
		if (provF.length > 0) {
			for (int i = 0; i < provF.length; i ++) {
				StringBuilder sb = new StringBuilder();
				sb.append("Provisional " + (new Integer(i)).toString() + ": ");
				sb.append("CREATE CELL CALCULATION ");
				String[] LHSArray = provF[i].getFormulaLHSArray();
				String[] mdxArray = provF[i].getFormulaMDXArray();
				for (int j = 0; j < mdxArray.length; j++) {
					if (LHSArray[j] != null)  {
			            sb.append(" FOR ");
			            sb.append(LHSArray[j]);
			            sb.append(" ");
			        }
		            sb.append(" AS ");
		            sb.append(mdxArray[j]);
				}
					
				sb.append(", ");
				sb.append("ASSOCIATED_MEMBER = ");
				int targetDimTypeIdx = provF[i].getTargetDimTypeIdx();
				int targetMemberIdx = provF[i].getTargetMemberIdx();
				sb.append("[");
				sb.append(cube.getDimTypeCodes()[targetDimTypeIdx]);
				sb.append("].[");
				sb.append(cube.getHierarchyTrees()[targetDimTypeIdx].code(targetMemberIdx));
				sb.append("]");
				logger.info(sb.toString());
			}
		}
		UniqueTargetMultipleFormulas[] modelF = getPlanningUniqueFormulas();
		if (modelF.length > 0) {
			for (int i = 0; i < modelF.length; i ++) {
				StringBuilder sb = new StringBuilder();
				sb.append("Modeling " + (new Integer(i)).toString() + ": ");
				sb.append("CREATE CELL CALCULATION ");
				String[] LHSArray = modelF[i].getFormulaLHSArray();
				String[] mdxArray = modelF[i].getFormulaMDXArray();
				for (int j = 0; j < mdxArray.length; j++) {
					if (LHSArray[j] != null)  {
			            sb.append(" FOR ");
			            sb.append(LHSArray[j]);
			            sb.append(" ");
			        }
		            sb.append(" AS ");
		            sb.append(mdxArray[j]);
				}
				
				sb.append(", ");
				sb.append("ASSOCIATED_MEMBER = ");
				int targetDimTypeIdx = modelF[i].getTargetDimTypeIdx();
				int targetMemberIdx = modelF[i].getTargetMemberIdx();
				sb.append("[");
				sb.append(cube.getDimTypeCodes()[targetDimTypeIdx]);
				sb.append("].[");
				sb.append(cube.getHierarchyTrees()[targetDimTypeIdx].code(targetMemberIdx));
				sb.append("]");
				logger.info(sb.toString());
			}
		}

		UniqueTargetMultipleFormulas[] reportF = getReportingUniqueFormulas();
		if (reportF.length > 0) {
			for (int i = 0; i < reportF.length; i ++) {
				StringBuilder sb = new StringBuilder();
				sb.append("Reporting " + (new Integer(i)).toString() + ": ");
				sb.append("CREATE MEMBER ");
				int targetDimTypeIdx = reportF[i].getTargetDimTypeIdx();
				int targetMemberIdx = reportF[i].getTargetMemberIdx();
				sb.append("[");
				sb.append(cube.getDimTypeCodes()[targetDimTypeIdx]);
				sb.append("].[");
				sb.append(cube.getHierarchyTrees()[targetDimTypeIdx].code(targetMemberIdx));
				sb.append("]");
				
				String[] LHSArray = reportF[i].getFormulaLHSArray();
				String[] mdxArray = reportF[i].getFormulaMDXArray();
				for (int j = 0; j < mdxArray.length; j++) {
					if (LHSArray[j] != null)  {
		                sb.append(" FOR ");
		                sb.append(LHSArray[j]);
		                sb.append(" ");
		            }
		            sb.append(" AS ");
		            sb.append(mdxArray[j]);
				}
				logger.info(sb.toString());
			}
		}
	}
	
	/**
	 * Computes which dimension member operands of linked formula cells are repeated by the account member to which
	 * the linked formula is assigned.
	 * 
	 * With the given dimTypeIdx multi-member operands be focused on and return operandsMemberIdxs includes all operands' set.
	 * 
	 * @param queryCube the cube for which to compute operands
	 * @param dimTypeIdxs the dimension types to look for repeats
	 * @param slicerMemberIdxs the slicer member indexes, one array per entry of dimTypeIdxs
	 *
	 * @return set of dim member operands returned in a two dimensional matrix
	 */
	public int[][] getFormulaOperandIdxs(QueryCube queryCube, int[] dimTypeIdxs, int[][] slicerMemberIdxs) {
		return getFormulaOperandIdxs(queryCube, -1, null, 0, dimTypeIdxs, slicerMemberIdxs);
	}

	/**
	 * Computes which dimension member operands of linked formula cells are repeated by the account member to which
	 * the linked formula is assigned.
	 *
	 * With the given dimTypeIdx multi-member operands be focused on
	 *
	 * @param queryCube the cube which to compute operands
	 * @param formulaDimTypeIdx dim to be focused on, i.e. formulas under dim member in dim
	 * @param formulaCandidateMemberIdxs select formulas under dim member in the formulaDimTypeIdx
	 * @param formulaProfile concrete or provisional(modeling) formulas. 1 means modeling, and 0 means concrete
	 * @param interestDimTypeIdxs the dimension types to exam for repeats
	 *
	 * @return set of dim member operands returned on the given focusing dims
	 *         return in a two dimensional array, the first index corresponding to the dimension number for the queryset,
	 *         the second index corresponding to the count for the index set. Note there may be count=0, in case
	 *         there's no operand for that dimension; an array of length 0 is returned instead of null,
	 *         so that clients need not check for null.
	 */

	public int[][] getFormulaOperandIdxs(QueryCube queryCube, int formulaDimTypeIdx, int[] formulaCandidateMemberIdxs,
			int formulaProfile, int[] interestDimTypeIdxs, int[][] slicerMemberIdx) {
		int[] maxVals = queryCube.getMaxMbrIdxs();
		IndexMapper idxMapper = queryCube.getIndexMapper();
        IndexSet[] masterIndexSets = new IndexSet[maxVals.length];
        for (int i = 0; i < maxVals.length; i++) {
            masterIndexSets[i] = IndexSetFactory.getInstance(maxVals[i]);
        }

		VCubeFormula[] vfs = this.getFormulas();

		HashSet<Integer> auxiliaryFormulasSet = new HashSet<Integer>();
		// Filtering by member applies only when both a dimension and candidate members are given.
		// Candidates with no formula on that dimension are dropped. If none remain the filter is
		// empty and every formula passes, and formulaProfile 1 still narrows the list to
		// provisional formulas.
		if ((formulaCandidateMemberIdxs != null) && (formulaDimTypeIdx != -1)) {
			IndexSet formulasInAccount = formulasFromDimsSet[formulaDimTypeIdx];
			for (int i = 0; i < formulaCandidateMemberIdxs.length; i++) {
				if (formulasInAccount.contains(formulaCandidateMemberIdxs[i])) {
					auxiliaryFormulasSet.add(new Integer(formulaCandidateMemberIdxs[i]));
				}
			}
			if (formulaProfile == FormulaType.PROVISIONAL_FORMULA_PROFILE) {
				// modeling
				vfs = this.provisionalFormulas;
			}
		}

		for (int vfNumber = 0; vfNumber < vfs.length; vfNumber++) {
			VCubeFormula vf = vfs[vfNumber];
			int formulaTargetDimTypeIdx = vf.getTargetDimTypeIdx();
			int formulaTargetMemberIdx = vf.getTargetMemberIdx();
			// An empty candidate set means no filtering by target member.
			if (vf.isValid() &&
				(((auxiliaryFormulasSet.size()) <= 0) ||
					(auxiliaryFormulasSet.contains(new Integer(formulaTargetMemberIdx))))) {
                
				IndexSet[] temporaryIndexSets = new IndexSet[maxVals.length];
	            for (int i=0; i < maxVals.length; i++) {
	                temporaryIndexSets[i] = IndexSetFactory.getInstance(maxVals[i]);
	            }

				HashSet<Integer> interestedDimSet = new HashSet<Integer>();

				IntSet[] explicitScopeMembers = vf.getExplicitlyScopedMembers();
				for (int dimCount = 0; dimCount < interestDimTypeIdxs.length; dimCount++) {
					int currentDimTypeIdx = interestDimTypeIdxs[dimCount];
					interestedDimSet.add(new Integer(currentDimTypeIdx));

					IntSet currentExplicitScopeMembers = explicitScopeMembers[currentDimTypeIdx];
					// For each dimension of interest the probe uses the target member for the
					// target dimension, otherwise the explicit scope members if any, otherwise the
					// caller's slicer members for that position.
					if (formulaTargetDimTypeIdx == currentDimTypeIdx) {
                        temporaryIndexSets[currentDimTypeIdx].add(vf.getTargetMemberIdx());
					} else if ((currentExplicitScopeMembers != null) && (currentExplicitScopeMembers.size() != 0)) {
						// use specified members
						int[] intArray = new int[currentExplicitScopeMembers.size()];
						intArray = currentExplicitScopeMembers.toArray();
						for (int memberCount = 0; memberCount < intArray.length; memberCount++) {
                            temporaryIndexSets[currentDimTypeIdx].add(intArray[memberCount]);
						}
					} else {
						// use slicer members (copy members for current dim)
						for (int memberCount = 0; memberCount < slicerMemberIdx[dimCount].length; memberCount++) {
                            temporaryIndexSets[currentDimTypeIdx].add(slicerMemberIdx[dimCount][memberCount]);
						}
					}
				}

				// Set up temporary slicer chunk with top members for dims not of interest
				int[] dimTypeIds = queryCube.getDimTypeIds();
				int[] dimTypeIdxs = queryCube.getDimTypeIdxs(dimTypeIds);
				for (int currentDim = 0; ((currentDim < dimTypeIds.length) && (currentDim < maxVals.length)); currentDim++) {
					int currentDimTypeIdx = dimTypeIdxs[currentDim];
					// Every other dimension is probed at index 0, the top member, so RHS operands
					// are resolved for a single slice.
					if (!interestedDimSet.contains(new Integer(currentDimTypeIdx))) {
                        temporaryIndexSets[currentDimTypeIdx].add(0); // 0 = top
					}
				}
                
				// Get RHS Operands
				Chunk temporarySlicerChunk = new Chunk(temporaryIndexSets);
				ChunkSet operands = new ChunkSet(maxVals, idxMapper);
				// The RHS operands for the probe chunk are merged per dimension of interest across
				// all matching formulas, so duplicates collapse into one index.
				vf.getRHS(temporarySlicerChunk, operands);
				Collection<Chunk> operandsChunks = operands.getChunks(null);
				Iterator<Chunk> iter = operandsChunks.iterator();
				while (iter.hasNext()) {
					Chunk operandChunk = iter.next();
					for (int dimCount = 0; dimCount < interestDimTypeIdxs.length; dimCount++) {
						int currentDimTypeIdx = interestDimTypeIdxs[dimCount];
						IndexSet currentIndexSet = operandChunk.getIndexSet(currentDimTypeIdx);
						if ((currentIndexSet != null) && (currentIndexSet.size() != 0)) {
							masterIndexSets[currentDimTypeIdx].add(currentIndexSet);
						}
					}
				}
			}
		}

		// Create array
		int[][] returnMemberIdxs = new int[interestDimTypeIdxs.length][];
		for (int dimCount = 0; dimCount < interestDimTypeIdxs.length; dimCount++) {
			int currentDimTypeIdx = interestDimTypeIdxs[dimCount];
			int currentMaxVal = maxVals[currentDimTypeIdx];
			// Sized maxVal + 1 because member indexes run from 0 to maxVal inclusive, and the
			// iterator signals the end with -1.
			int[] currentIdxArray = new int[currentMaxVal + 1];
			int count = 0;
            if (null != masterIndexSets[currentDimTypeIdx]) {
                IndexIterator iter = masterIndexSets[currentDimTypeIdx].iterator();
                int idx = iter.next();
                while(idx!=-1) {
					currentIdxArray[count++] = idx;
                    idx = iter.next();
				}
			}
			if (count > 0) {
				returnMemberIdxs[dimCount] = new int[count];
				System.arraycopy(currentIdxArray, 0, returnMemberIdxs[dimCount], 0, count);
			} else {
				returnMemberIdxs[dimCount] = new int[0]; // for client convenience: return length 0 array instead of null
			}
		}
		return returnMemberIdxs;
	}

	/**
	 * Map from reporting formula id to a Chunk holding one IndexSet per hierarchy: the explicitly
	 * scoped members of the formula, or all members where the formula has no explicit scope.
	 */
	private Map<Integer, Chunk> reportingFormulaExclusionChunks = new HashMap<Integer, Chunk>();

	/**
	 * 
	 * @param formulaId the ID for the formula for which to acquire the Chunk
	 * @return the corresponding Chunk
	 */
	public Chunk getReportingFormulaExclusionChunk(Integer formulaId) {
		return reportingFormulaExclusionChunks.get(formulaId);
	}

	/**
	 * Initialize the chunks used to selectively filter out leaf cells from formulas
	 * @param queryCube the cube for which to initialize the formula result exclusion chunks
	 */
	private void initializeReportingFormulaExclusionChunks(QueryCube queryCube) {
		long t0 = System.currentTimeMillis();
		int chunkCount = 0;
		VCubeFormula[] formulas = getReportingFormulas();
		if (formulas.length > 0) {
			int cubeDimensionality = queryCube.getDimTypeCount();
			// compile a full IndexSet[] for chunk initialization
			IndexSet[] allMbrIdxs = new IndexSet[cubeDimensionality];
			for (int i = 0; i < cubeDimensionality; i++) {
				allMbrIdxs[i] = IndexSetFactory.getInstance(queryCube.getHierarchyTrees()[i].getAllIdxs());
			}
			// for each formula, build exclusion chunk
			for (VCubeFormula vcf : formulas) {
				IndexSet[] formulaExclusions = new IndexSet[cubeDimensionality];
				for (int i = 0; i < formulaExclusions.length; i++) {
					CompressedIndexTree tree = queryCube.getHierarchyTrees()[i];
					formulaExclusions[i] = IndexSetFactory.getInstance(tree.getMaxIndex());
				}

				// Dimensions with explicit scope keep only those members. Dimensions without it
				// get every member, so the chunk never has an empty dimension.
				IntSet[] ess = vcf.getExplicitlyScopedMembers();
				// ess has an additional element for the LHS, which is not used here
				if (ess != null) {
					// The array holds one entry per cube dimension plus the extra LHS entry, so
					// only the first cubeDimensionality entries are read.
					assert (ess.length == (cubeDimensionality + 1));
					for (int cubeDimIdx = 0; cubeDimIdx < cubeDimensionality; cubeDimIdx++) {
						IntSet mbrSetToExclude = ess[cubeDimIdx];
						if ((mbrSetToExclude != null ) && (mbrSetToExclude.size() > 0)) {
							int[] mbrIdxsToExclude = mbrSetToExclude.toArray();
							for (int i = 0; i < mbrIdxsToExclude.length; i++) {
								formulaExclusions[cubeDimIdx].add(mbrIdxsToExclude[i]);
							}
						}
					}
				}
				// finish populating formulaExclusions chunk from allMbrIdxs chunk
				for (int i = 0; i < formulaExclusions.length; i++) {
					if (formulaExclusions[i].size() == 0) {
						formulaExclusions[i].add(allMbrIdxs[i]);
					}
				}
				int formulaId = vcf.getFormulaId();
				Chunk c = new Chunk(formulaExclusions);
				reportingFormulaExclusionChunks.put(formulaId, c);
				chunkCount++;
				if (logger.isDebugEnabled()) {
					logger.debug("S0601999 preparation: cube: \"" + queryCube.getVCubeCode() + "\", formula: " + formulaId +
							", exclusion chunk: " + c.toString());
				}
			}
		}
		if (logger.isDebugEnabled()) {
			logger.debug("S0601999 preparation: " + (System.currentTimeMillis() - t0) +
				" ms to build " + chunkCount + " formula exclusion chunks");
		}
	}
	/**
	 * Return the ignored formula list
     *
	 * @return ignoredFormulaList the formulas ignored during initialization
	 */
	public ArrayList getIgnoredFormulsList() {
		return this.ignoredFormulaList;
	}
}
