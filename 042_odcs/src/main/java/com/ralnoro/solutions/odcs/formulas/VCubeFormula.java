/*
 * Turns one formula target into the form a query cube needs to run it. The constructor works
 * through a fixed series of steps. It filters targets in driver-only cubes, builds the write
 * scope, then the LHS chunk, then loads and instantiates the compiled formula. It then applies the
 * balance/time check, read redirection, formula setup, the operand limits and the distributivity
 * mask. Any step may clear `valid` and record the target with an error code in the shared
 * VCubeFormulasIgnored collector. Later steps must still run, because final fields are set along
 * the way. Once built, the object supplies the LHS chunk, the write scope and the read-set chunks,
 * either declared by the executable formula or recorded by running it. It also picks the cell
 * handler to use. Custom serialization writes the formula's bytecode before the formula instance,
 * so that the class can be defined before the instance is read back.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.collections.VarShortArray;
import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.functions.v11.Tablec;
import com.ralnoro.solutions.formula.functions.v11.Tablen;
import com.ralnoro.solutions.formula.persistence.ByteCodeClassLoader;
import com.ralnoro.solutions.formula.persistence.FormulaDefinition;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.formula.persistence.FormulaNotFoundException;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.FormulaScopeParser;
import com.ralnoro.solutions.odcs.client.QueryStatValues;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.client.util.Permuter;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ChunkSet;
import com.ralnoro.solutions.odcs.collections.ChunkVisit;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.collections.VisitMap;
import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.data.Rate;
import com.ralnoro.solutions.odcs.formulas.compiler.ODCSBaseFormula;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddressRange;
import com.ralnoro.solutions.odcs.formulas.operands.OperandInterface;
import com.ralnoro.solutions.odcs.formulas.scope.ODCSMemberSet;
import com.ralnoro.solutions.odcs.formulas.scope.ServerScopeParser;
import com.ralnoro.solutions.odcs.query.Query;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.rates.QuickRateSet;
import com.ralnoro.solutions.odcs.util.CellIterator;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Encapsulates the information from a Formula Target and Formula definition
 * that is needed only during execution.
 */
public final class VCubeFormula implements Serializable {
	/**
	 * One logger for all instances; it takes warnings about ignored scopes and ignored formulas,
	 * and errors from setup.
	 */
	protected static final Logger logger = Logger.getLogger (VCubeFormula.class);

  /**
   * Orders formulas by precedence, then target member index, then target dim type index, then
   * ordinal, using plain int subtraction at each level. For example, precedences 2 and 5 give -3,
   * so the first formula sorts first. The raw Comparator casts both arguments, so it accepts only
   * VCubeFormula instances.
   */
  public static final Comparator precedenceComparator = new Comparator() {
    @Override
    public int compare (Object o1, Object o2) {
      VCubeFormula f1 = (VCubeFormula) o1;
      VCubeFormula f2 = (VCubeFormula) o2;
      // TODO: we should really know if the formula scopes intersect, and
      // then overlap the formula evaluation so that the intersection
      // will be locked as a block and that we can resolve what cells
      // we will evaluate in the intersection independently of the ordinal
      // vs. precedence
      int x = f1.getPrecedence() - f2.getPrecedence();
      if (x != 0) {
        return x;
      }
      x = f1.getTargetMemberIdx() - f2.getTargetMemberIdx();
      if (x != 0) {
        return x;
      }
      x = f1.getTargetDimTypeIdx() - f2.getTargetDimTypeIdx();
      if (x != 0) {
        return x;
      }
      x = f1.getTargetOrdinal() - f2.getTargetOrdinal();
      // Two formulas with the same precedence and the same target are expected to differ in
      // ordinal; with assertions off, a tie returns 0.
      assert x != 0;
      return x;
    }
  };

  /**
   * Used to look up the FormulaDefinition in initFormula, and in readObject to derive the class
   * name under which the bytecode is defined.
   */
  private final int formulaId;
  private final int precedence;
  private final int ordinal;

  /**
   * FormulaType.ALL means the formula runs at any cell. Every other type runs only at leaf cells;
   * see runsOnlyAtLeafCells.
   */
  private final FormulaType formulaType;

  // The dimension and member that is the "leaf" for the formula execution
  private final short targetDimTypeIdx;
  /**
   * processWriteScope asserts that this member is a leaf of the target dim type's hierarchy.
   */
  private final short targetMemberIdx;

  // the parse of the basic, raw scope definition for the target (LHS)
  private final transient ServerScopeParser lhsScopeParser;

  /**
   * Unlike lhsScopeParser, this field is not transient, so default serialization writes it with
   * the object.
   */
  private final FormulaScopeParser readRedirParser;

  /**
   * Transient and never restored, so it is null after deserialization. writeObject needs it
   * non-null in order to write the bytecode.
   */
  private transient FormulaDefinition definition;
  /**
   * Transient, but writeObject writes the instance by hand after its bytecode, and readObject
   * reads it back.
   */
  private transient ODCSBaseFormula formula;

  // our cube
  private final QueryCube queryCube;

  // the LHS of this formula
  private final Chunk lhsChunk;

  /**
   * Taken from the FormulaTarget at construction; only read through getTargetDescription.
   */
  private final String targetDescription;

  // In the event that this formula is distributive in one or more dimension types that
  // distributivity will be stored here as a bit within a long, with dimTypeIdx as the
  // position for each type that is distributive.
  private long distributivity;

  // It indicates which dimension types have been redirected to a single member:
  // the i-th element contains the mIdx of the redirected member in dim type i,
  // or -1 if there is no read redirection for that dim type.
  private final int[] rhsScope;

  /**
   * Holds, per dim type, the member indexes this formula writes. processWriteScope fills it, and
   * buildLHSChunk and contextIsInScope read it.
   */
  private CubeAddressRange writeScope;
  /**
   * Holds, per dim type, the members from the uploaded LHS scope; the target dim type holds only
   * the target member. Entries stay null where no explicit scope was given, and getScopeAsRateSet
   * skips those.
   */
  private ShortSet[] explicitScopeMembers;

  // false when the formula could not be set up or is ignored by this cube
  private boolean valid;
  /**
   * Filled during formula.setup through the env's metadata context. initDistributivity reads its
   * per-dim-type references and its distributive flag.
   */
  private CubeFormulaMetadata meta;

  /**
   * May be null; every report checks for null before inserting.
   */
  private VCubeFormulasIgnored vCubeFormulasIgnored;

  // a collection of members that are involved in the dependency graph
  private CubeAddressRange dependencyInvolvedMembers;
  /**
   * Provisional formulas never get a distributivity mask. In driver-only cubes, they are also the
   * only ones processModelingAndReportingFormulas lets through.
   */
  private final boolean provisional;
  private final String name;

  /**
   * Is the formula a constant formula, i.e. one without any operands
   */
  private boolean isConstant = false;

  /**
   * See if the formula's operands are acceptable for this cube.
   */
  private boolean limitedOperandFormula = false;

  /**
   * See if the formula has operands referencing other dimensions.
   */
  private boolean hasCrossedDimensionsOperands = false;
  
  /**
   * The RHS chunks of this formula, constructed lazily upon request.
   */
  private Collection rhsChunks = null;

  /**
   * Set when the formula has been ignored during its construction.
   */
  private boolean formulaIgnored = false;

  /**
   *
   * @param tgt
   *          the target representation of this formula
   * @param ordinal
   *          the ordinal of this formula; used to order formulas of equal
   *          precedence.
   * @param precedence
   *          the comparable precedence of this formula.
   * @param formulaType
   *          the formula type
   * @param targetDimTypeIdx
   *          the target dim type for this formula.
   * @param targetMemberIdx
   *          the target member for this formula.
   * @param lhsScopeParser
   *          the scope parser for the LHS scope.
   * @param readRedirParser
   *          the scope parser that represents this formula's read redirection
   *          scope.
   * @param qcube
   *          the QueryCube in which this formula executes.
   * @param env
   *          the scoping environment in which this formula executes.
   * @throws FormulaSetupException
   *           if the formula is invalid in the environment of this formula
   */
  public VCubeFormula(FormulaTarget tgt, int ordinal, int precedence, FormulaType formulaType,
    short targetDimTypeIdx, short targetMemberIdx, ServerScopeParser lhsScopeParser, FormulaScopeParser readRedirParser,
    QueryCube qcube, FormulaSetupEnv env) throws FormulaSetupException {

    // Starts valid, and later steps can only clear it. processWriteScope, buildLHSChunk and
    // initFormula run even after a failure, so the final fields are always assigned.
    this.valid = true;

    this.formulaId = tgt.getFormulaId();
    this.provisional = tgt.isProvisional();
    this.targetDescription = tgt.getDescription();
    this.ordinal = ordinal;
    this.precedence = precedence;
    this.formulaType = formulaType;
    this.targetDimTypeIdx = targetDimTypeIdx;
    this.targetMemberIdx = targetMemberIdx;

    this.lhsScopeParser = lhsScopeParser;
    this.readRedirParser = readRedirParser;

    this.queryCube = qcube;
    // Sized with one range per dim type of the cube.
    this.dependencyInvolvedMembers = new CubeAddressRange(qcube.getDimTypeCount());
    this.meta = new CubeFormulaMetadata(qcube.getMaxMbrIdxsLength());
    this.vCubeFormulasIgnored = env.getVCubeFormulasIgnored();

    // Computed before any check that can fail, because the error log lines include the name.
    this.name = qcube.getFormulaName(tgt, targetDimTypeIdx, targetMemberIdx);

    // An ignored target is marked here, but construction goes on, so lhsChunk still gets built.
    if (processModelingAndReportingFormulas(tgt, env)) {
      setFormulaIgnored (true);
      this.valid = false;
    }

    // An empty member set in the LHS scope throws FormulaSetupException, which leaves the
    // constructor with no object built.
    processWriteScope();

    // Must follow processWriteScope, since the chunk is derived from writeScope.
    this.lhsChunk = buildLHSChunk();

    // On failure, definition or formula may stay null. That is why the next check tests valid
    // before it touches definition.
    initFormula();
    
    if (valid && definition.getFormulaType() == com.ralnoro.solutions.formula.persistence.FormulaType.FATALERROR) {
    	valid = false;
    }

    // Needs lhsChunk, which is why it runs after buildLHSChunk.
    if (valid && isBalanceAndScopeInTime()) {
      valid = false;
    }

    // an invalid formula gets no read scope, metadata type or setup.
    if (!valid) {
      // rhsScope is final, so it has to be set on this path too. Callers of getRHSScope on an
      // invalid formula get null, and distributivity stays 0.
      rhsScope = null;
      return;
    }

    this.meta.setType(definition.getFormulaType());

    // Runs before setup and outside the try block, so its FormulaSetupException propagates to the
    // caller instead of just clearing valid. It also narrows the operands' read scopes before
    // setup sees them.
    this.rhsScope = initRHSScope(readRedirParser, qcube);

    // The env points at this formula's meta only while setup runs. The finally block clears it, so
    // the next formula's setup cannot write into this metadata.
    try {
      env.setMetadataContext(meta);
      formula.setup(env);
    } catch (FormulaSetupException x) {
      this.valid = false;
      logger.error("formula " + name + " failed initialization in cube \"" + queryCube.getVCubeCode() + "\": " + x.getMessage());
      if (vCubeFormulasIgnored != null) {
        int errorKey = x.getErrorCode();
        // An exception with no error code of its own (-1) is reported under code 8.
        if (errorKey == -1) {
          errorKey = 8;
        }
        vCubeFormulasIgnored.insertFormulaTargetMemberIntoArrayList(errorKey, queryCube.getDimensionIds()[targetDimTypeIdx], queryCube.getMemberId(targetDimTypeIdx, targetMemberIdx), getTargetOrdinal(), queryCube.getAsOf(targetDimTypeIdx), x.getNonLocalizedParameters());
      }
    } finally {
      env.setMetadataContext(null);
    }

    // Runs only after a successful setup, because it asks the set-up operands about dim types.
    if (valid && hasLimitedFormulaOperandsAndNotPureConstant(tgt, env)) {
      setFormulaIgnored (true);
      this.valid = false;
    }

    // Runs last, because it depends on valid, meta, rhsScope and lhsChunk.
    this.distributivity = initDistributivity(qcube);
  }

  /**
   * It returns the array where dim types explicitly appear in read redirections
   */
  int[] getRHSScope(){
    // Returns the array itself, not a copy. An entry of -1 means the dim type is not redirected;
    // the whole array is null for an invalid formula.
    return this.rhsScope;
  }

  /**
   * Returns whether the formula is distributive for any dimension.
   */
  boolean isDistributive() {
    // Non-zero when at least one dim type bit was set by initDistributivity.
    return this.distributivity != 0;
  }

  protected int getTargetOrdinal() {
    return this.ordinal;
  }

  /**
   * Indicates whether the formula is provisional
   */
  public boolean isProvisional() {
    return this.provisional;
  }

  /**
   * Indicates whether the formula's operands are acceptable for this cube
   */
  public boolean isLimitedOperandFormula() {
    return limitedOperandFormula;
  }

  /**
    * Indicates whether the formula has crossed dimension references
    */
  public boolean hasCrossedDimensionsOperands() {
	  return this.hasCrossedDimensionsOperands;
  }

  public boolean isValid() {
    return this.valid;
  }

  /**
   * Indicates whether this formula is a constant formula
   */
  public boolean isConstantFormula () {
    return this.isConstant;
  }

  public boolean isIgnoredFormula () {
    return this.formulaIgnored;
  }

  private void setFormulaIgnored (boolean flag) {
    this.formulaIgnored = flag;
  }

  /**
   * Builds one IndexSet per dim type of the cube, sized by getMaxMbrIdxs.
   */
  private Chunk buildLHSChunk() {
    int[] maxVals = queryCube.getMaxMbrIdxs();
    IndexSet[] idxs = new IndexSet[maxVals.length];
    if (writeScope == null) {
      for (int i = 0; i < idxs.length; ++i) {
        idxs[i] = (i == targetDimTypeIdx) ?
          ImmutableIndexSetFactory.getInstance(targetMemberIdx) :
            ImmutableIndexSetFactory.getFullIndexSet(maxVals[i]);
      }
    } else {
      // Each dim type whose writeScope set is empty gets the full index range. Dim types beyond
      // the writeScope's length also get the full range.
      ShortSet[] sets = writeScope.getMemberIdxSets();
      for (int i = 0; i < sets.length; ++i) {
        idxs[i] = sets[i].size() == 0 ?
            ImmutableIndexSetFactory.getFullIndexSet(maxVals[i]) :
              ImmutableIndexSetFactory.getInstance(sets[i], maxVals[i]);
      }
      for (int i = sets.length; i < idxs.length; ++i) {
        idxs[i] = ImmutableIndexSetFactory.getFullIndexSet(maxVals[i]);
      }
    }

    // This is a leaf formula, but that does not automatically make it a leaf
    // computation- for a hierarchy with more than one level this formula
    // actually reduces the set from all indexSet members to just those that
    // are leafs.
    if (runsOnlyAtLeafCells()) {
      int freqIdx = queryCube.getFrequencyIdx();
      for (int i = 0; i < idxs.length; ++i) {
        if (i == freqIdx) {
          idxs[i] = queryCube.getFrequencyPTDIndexSet();
        } else {
          CompressedIndexTree cit = queryCube.getHierarchyTrees()[i];
          if (cit.maxLevel() != 0) {
            // Copied into a mutable set, because idxs[i] is immutable and retain changes the set
            // in place.
            IndexSet set = IndexSetFactory.getInstance(idxs[i]);
            set.retain(cit.getLeafIdxs());
            // An empty intersection falls back to all leaves of that dim type. The assertions
            // expect this only for an invalid formula and only in a dim type other than the
            // target's.
            if (set.size() == 0) {
              assert !valid; // we must be flagged as broken
              assert i != targetDimTypeIdx;
              idxs[i] = cit.getLeafIdxs();
            } else {
              idxs[i] = ImmutableIndexSetFactory.getInstance(set);
            }
          }
        }
      }
    }

    return new Chunk(idxs);
  }

  /**
   * Fills writeScope and explicitScopeMembers. requiredDimTypes holds dim type ids (Integer), not
   * indexes. Ids are removed as they get explicit ranges, and whatever is left receives the full
   * range at the end.
   */
  private void processWriteScope() throws FormulaSetupException {
    // We must be on a leaf
    assert queryCube.getHierarchyTrees()[targetDimTypeIdx].isLeaf(targetMemberIdx);

    // before we actually evaluate the scope parser, determine what dim types
    // we need to have a range for (we want parser-specific information to be
    // kept outside the formula definition -- don't let the parser pollute our
    // memoized information.
    Set requiredDimTypes = FormulaUtil.getRequiredDimTypes(queryCube);
    this.writeScope = new CubeAddressRange(queryCube.getDimTypeCount());
    this.explicitScopeMembers = new ShortSet[queryCube.getDimTypeCount()];
    // Without an LHS scope parser, only the target member and the full default ranges go into
    // writeScope.
    if (lhsScopeParser == null) {
      // no scope for this formula-- we will use the default below
    } else {
      // Returns one member set per scoped dim type. A null entry is logged and skipped; it does
      // not make the formula fail.
      ODCSMemberSet[] mbrSets = lhsScopeParser.evaluateScope(targetDimTypeIdx, targetMemberIdx);
      for (int i = 0; i < mbrSets.length; ++i) {
        ODCSMemberSet memberSet = mbrSets[i];
        if (memberSet == null) {
          logger.warn("Invalid LHS scope has been ignored at " +
              queryCube.getDimTypeCodes()[targetDimTypeIdx] + "." +
              queryCube.getHierarchyTrees()[targetDimTypeIdx].code(targetMemberIdx));
        } else {
          short dimTypeIdx = (short) memberSet.getDimTypeIdx();
          // An empty member set is reported with code 11 and the dim type code, and then thrown,
          // so the formula is never constructed.
          if (memberSet.size() == 0) {
            if (vCubeFormulasIgnored != null) {
              vCubeFormulasIgnored.insertFormulaTargetMemberIntoArrayList(11, queryCube.getDimensionIds()[targetDimTypeIdx], queryCube.getMemberId(targetDimTypeIdx, targetMemberIdx), getTargetOrdinal(), queryCube.getAsOf(targetDimTypeIdx), new String[]{queryCube.getDimTypeCodes()[dimTypeIdx]});
            }
            throw new FormulaSetupException("empty LHS scope member set in dimension type \"" + queryCube.getDimTypeCodes()[dimTypeIdx] + "\"", 11,
                new String[]{queryCube.getDimTypeCodes()[dimTypeIdx]});
          }
          // A scope on the target's own dim type is dropped with a warning and code 18, so that
          // dim type keeps only the target member.
          if (dimTypeIdx == targetDimTypeIdx) {
            // a scope defined in the formula's own target dim type
            // is ignored.
            logger.warn("Invalid LHS scope has been ignored at " +
                queryCube.getDimTypeCodes()[targetDimTypeIdx] + "." +
                queryCube.getHierarchyTrees()[targetDimTypeIdx].code(targetMemberIdx) +
                " due to LHS scope was defined at the same dimension which formula was defined");
            if (vCubeFormulasIgnored != null) {
              vCubeFormulasIgnored.insertFormulaTargetMemberIntoArrayList(18, queryCube.getDimensionIds()[targetDimTypeIdx], queryCube.getMemberId(targetDimTypeIdx, targetMemberIdx), getTargetOrdinal(), queryCube.getAsOf(targetDimTypeIdx), new String[]{queryCube.getDimTypeCodes()[targetDimTypeIdx]});
            }
          } else {
            // otherwise we're found in a non target dim type scope, so we
            // will add the filtered (according to formulaType) target members
            // from the scope parser as the range for this dim type.
            CompressedIndexTree tree = queryCube.getHierarchyTrees()[dimTypeIdx];
            // Each scoped member is expanded by getFormulaTypeTargets into the members that match
            // formulaType, which are appended to targets.
            VarShortArray targets = new VarShortArray(memberSet.size());
            IndexIterator iter = memberSet.getIndexSet().iterator();
            // The IndexIterator signals the end with a negative index, which ends the loop.
            int mbrIdx = iter.next();
            while (mbrIdx >= 0) {
              FormulaUtil.getFormulaTypeTargets((short) mbrIdx, this.formulaType, tree, targets);
              mbrIdx = iter.next();
            }
            assert targets.size() > 0;
            short[] memberIdxs = targets.toArray();
            writeScope.add(dimTypeIdx, memberIdxs);

            // this dimType is not required, we have a specific range
            // based on an uploaded scope -- remember that we're within the
            // range of this scoped dimension
            requiredDimTypes.remove(new Integer(queryCube.getDimTypeIds()[dimTypeIdx]));

            // and stash this information for our caller
            this.explicitScopeMembers[dimTypeIdx] = new ShortSet(targets.toArray());
          }
        }
      }
    }

    // we always have a range in every dimension-- the dimType of our
    // target is just a degenerate range with only one member.
    writeScope.add(targetDimTypeIdx, targetMemberIdx);
    // The target dim type always ends up as a one-member range holding only targetMemberIdx.
    requiredDimTypes.remove(new Integer(queryCube.getDimTypeIds()[targetDimTypeIdx]));
    assert explicitScopeMembers[targetDimTypeIdx] == null;
    this.explicitScopeMembers[targetDimTypeIdx] = new ShortSet(targetMemberIdx);
    this.explicitScopeMembers[targetDimTypeIdx].add(targetMemberIdx);

    // and for every dim type that didn't get an explicit range from an
    // uploaded scope, we set it to have the full range of member indexes.
    Iterator iter = requiredDimTypes.iterator();
    while (iter.hasNext()) {
      Integer dimTypeId = (Integer) iter.next();
      short dtIdx = queryCube.getDimTypeIdx(dimTypeId.intValue());
      int dimSize = queryCube.getCardinalities()[dtIdx];
      short[] memberIdxs = new short[dimSize];
      for (short i = 0; i < memberIdxs.length; ++i) {
        memberIdxs[i] = i;
      }
      writeScope.add(dtIdx, memberIdxs);
    }
  }

  /**
   * It creates the read scope which has been left after read redirections are
   * removed. It internally calls OperandInterface.limitReadScope() on the
   * formula's operands for each redirected dimension type.
   * @param parser
   * @param qcube
   * @return Returns the array holding the redirected member index per dimension type
   */
  private int[] initRHSScope(FormulaScopeParser parser, QueryCube qcube)
            throws FormulaSetupException {
    // all get filled with the "no change" values.
    int[] rhs = new int[qcube.getDimTypeCount()];
    // -1 marks a dim type as not redirected; it is the value returned when no parser exists.
    Arrays.fill(rhs, -1);

    // try to determine quick read redirection
    if (parser == null) {
        // no redirection scope has been uploaded
        return rhs;
    }

    // The function list is fetched once and walked for every redirected dim type.
    Object[] ops = formula.getFunctions();

    HashMap map = parser.getDimTypeToMembersMap();
    Iterator itr = map.entrySet().iterator();
    while (itr.hasNext()) {
      Map.Entry e = (Map.Entry) itr.next();
      String dimType = (String) e.getKey();
      // A dim type code the cube does not know is reported with code 12 and skipped. Other
      // redirections still apply, and the formula stays valid.
      int dimTypeIdx = qcube.getDimTypeIdx(dimType);
      if (dimTypeIdx < 0) {
        logger.warn("dimension type \"" + dimType + "\" used in RHS scope " +
          "for formula " + name + " is being ignored, it " +
          "doesn't exist in cube \"" + qcube.getVCubeCode() + "\"");
        if (vCubeFormulasIgnored != null) {
          vCubeFormulasIgnored.insertFormulaTargetMemberIntoArrayList(12, queryCube.getDimensionIds()[targetDimTypeIdx], queryCube.getMemberId(targetDimTypeIdx, targetMemberIdx), getTargetOrdinal(), queryCube.getAsOf(targetDimTypeIdx), new String[]{dimType});
        }
      } else {
        String[] mbrs = (String[]) e.getValue();
        // More than one member for a dim type is reported with code 13 and thrown.
        if (mbrs.length > 1) {
          // TODO: there may be desired semantics where we resolve these
          // to the highest common ancestor, but for now we do not support
          // them at all.
          if (vCubeFormulasIgnored != null) {
            vCubeFormulasIgnored.insertFormulaTargetMemberIntoArrayList(13, queryCube.getDimensionIds()[targetDimTypeIdx], queryCube.getMemberId(targetDimTypeIdx, targetMemberIdx), getTargetOrdinal(), queryCube.getAsOf(targetDimTypeIdx), new String[]{dimType});
          }
          throw new FormulaSetupException("multiple members in the RHS scope " +
            "for dimension type \"" + dimType + "\"");
        }
        int mbrIdx;
        String mbr;
        // An empty member list redirects to the dim type's default member. If there is no default
        // member, code 14 is reported and setup fails.
        if (mbrs.length == 0) {
          // we are redirecting to the default member of this dim type
          mbrIdx = qcube.getDefaultMemberIndex(dimTypeIdx);
          if (mbrIdx < 0) {
            if (vCubeFormulasIgnored != null) {
              vCubeFormulasIgnored.insertFormulaTargetMemberIntoArrayList(14, queryCube.getDimensionIds()[targetDimTypeIdx], queryCube.getMemberId(targetDimTypeIdx, targetMemberIdx), getTargetOrdinal(), queryCube.getAsOf(targetDimTypeIdx), new String[]{dimType});
            }
            throw new FormulaSetupException("there is no default member in the hierarchy for dimension type \"" + dimType + "\"");
          }
          mbr = qcube.getMemberCode(dimTypeIdx, mbrIdx);
        } else {
          // One member, explicit.
          mbr = mbrs[0];
          // An explicit member code that is not in the hierarchy is reported with code 15 and
          // thrown.
          mbrIdx = qcube.getMemberIdxByCode(dimTypeIdx, mbr);
          if (mbrIdx < 0) {
            if (vCubeFormulasIgnored != null) {
              vCubeFormulasIgnored.insertFormulaTargetMemberIntoArrayList(15, queryCube.getDimensionIds()[targetDimTypeIdx], queryCube.getMemberId(targetDimTypeIdx, targetMemberIdx), getTargetOrdinal(), queryCube.getAsOf(targetDimTypeIdx), new String[]{mbr, dimType});
            }
            throw new FormulaSetupException("member \"" + mbr + "\", used in the RHS scope," +
              " is not in the hierarchy for dimension type \"" + dimType + "\"");
          }
        }

        // For example, redirecting dim type index 2 to member index 7 gives rhs[2]=7, while every
        // other entry stays -1.
        rhs[dimTypeIdx] = mbrIdx;

        // now we need to traverse this formula's operands in reverse, and call
        // limitReadScope on each of them
        for (int i = ops.length - 1; i >= 0; --i) {
          // Only OperandInterface functions are narrowed, using the dim type code and member code.
          // Other functions are passed over.
          if (ops[i] instanceof OperandInterface) {
            ((OperandInterface)ops[i]).limitReadScope(dimType, mbr);
          }
        }
      }
    }
    return rhs;
  }

  /**
   * Method to get the formula distributivity, one bit per distributive
   * dimension type index.
   */
  public long getDistributivity() {
    return distributivity;
  }

  /**
   * Returns a mask with bit i set for each qualifying dim type index i. Each early return below
   * leaves the mask at 0.
   */
  private long initDistributivity(QueryCube qcube) {

    // define the return value
    long distributivities = 0;

    // if we are not valid at this point we are done
    if (!valid) {
      return distributivities;
    }

    // the optimization can be switched off by configuration
    if (!ODCSConfig.USE_FORMULA_DISTRIBUTIVITY_OPTIMIZATIONS) {
      return distributivities;
    }

    // only leaf formulas can be distributive
    if (!this.runsOnlyAtLeafCells()) {
      return distributivities;
    }

    // provisional formulas cannot have this optimization either
    if (this.provisional) {
      return distributivities;
    }

    // the metadata must allow distributivity
    if (!this.meta.isDistributive()) {
      return distributivities;
    }

    // if the LHS writes any stat accounts, we cannot use distributivity
    int acctIdx = qcube.getAccountIdx();
    // If any LHS account is a stat account, the mask is 0.
    IndexSet accts = this.lhsChunk.getIndexSet(acctIdx);
    if (qcube.getStatAccounts().intersects(accts)) {
      return distributivities;
    }

    long topDown = 0;
    long bottomUp = 0;
    int timeIdx = qcube.getTimeIdx();
    int orgIdx = qcube.getOrgIdx();
    CompressedIndexTree[] trees = qcube.getHierarchyTrees();
    // A dim type qualifies when all of these hold: it is not the time dim, it has no read
    // redirection, its hierarchy has more than one level, and the metadata shows no RHS reference
    // to it. For example, if dim types 1 and 3 qualify, the mask is 0b1010, which is 10.
    for (int i = qcube.getDimTypeCount()-1; i >= 0; --i) {

      // the time dim is never treated as distributive
      if (i != timeIdx) {

        // 1) no read redirection in this dim type, and the hierarchy has more than one level
        if (rhsScope[i] < 0 && trees[i].maxLevel() != 0) {

          // 2) is this formula referencing members in this dim type on the RHS? if so it's not distributive!
          if (!meta.hasReference(i)) {

            	IndexSet lhs = this.lhsChunk.getIndexSet(i);
            	// An LHS that is not exactly the dim type's leaf set is classed bottom-up. The org
            	// dim type is classed bottom-up too, and everything else top-down. Both classes
            	// end up in the same combined mask.
            	if (!lhs.equals(trees[i].getLeafIdxs())) {
            		bottomUp |= (1L << i);
            		continue;
            	}

              if (i == orgIdx) {
              	bottomUp |= (1L << i);
              } else {
                topDown |= (1L << i); // all else
              }
          }
        }
      }
    }

    // one bit per dim type, so we allow up to 64 dim types.
    distributivities = topDown | bottomUp; // for now we just combine them all
    
    return distributivities;
  }

  private void initFormula()  {
    try {
      // Looks up the definition by id, then instantiates its class through the no-arg constructor.
      // Each failure clears valid, reports its own code (7, 8 or 9), and leaves formula null.
      definition = Formula.getFormulaDefinition(new FormulaId(formulaId));
      // the formula instance is transient; it is written separately in writeObject.
      Class formulaClass = definition.getFormulaClass();
      formula = (ODCSBaseFormula) formulaClass.newInstance();
    } catch (FormulaNotFoundException e) {
      // this is a bug that should demand intervention: a formula
      // we do not know about in the server will not function.
      valid = false;
      logger.error("formula definition (id=" + formulaId + ") for formula target " +
        name + " not found");
      if (vCubeFormulasIgnored != null) {
        vCubeFormulasIgnored.insertFormulaTargetMemberIntoArrayList(7, queryCube.getDimensionIds()[targetDimTypeIdx], queryCube.getMemberId(targetDimTypeIdx, targetMemberIdx), getTargetOrdinal(), queryCube.getAsOf(targetDimTypeIdx), null);
      }
    } catch (InstantiationException e) {
      // this is a bug that should demand intervention: a formula
      // we can not instantiate will not function.
      valid = false;
      logger.error("formula instantiation (id=" + formulaId + ") for formula target " +
      name + " failed: " + e.getMessage());
      if (vCubeFormulasIgnored != null) {
        vCubeFormulasIgnored.insertFormulaTargetMemberIntoArrayList(8, queryCube.getDimensionIds()[targetDimTypeIdx], queryCube.getMemberId(targetDimTypeIdx, targetMemberIdx), getTargetOrdinal(), queryCube.getAsOf(targetDimTypeIdx), null);
      }
    } catch (IllegalAccessException e) {
      // this is a bug that should demand intervention: a formula
      // we can not instantiate will not function.
      valid = false;
      logger.error("formula instantiation (id=" + formulaId + ") for formula target " +
      name + " failed: " + e.getMessage());
      if (vCubeFormulasIgnored != null) {
        vCubeFormulasIgnored.insertFormulaTargetMemberIntoArrayList(9, queryCube.getDimensionIds()[targetDimTypeIdx], queryCube.getMemberId(targetDimTypeIdx, targetMemberIdx), getTargetOrdinal(), queryCube.getAsOf(targetDimTypeIdx), null);
      }
    }
  }

  /**
   * Method to return a QuickRateSet object from dtIdx array.
   * Only dimension types with explicitly scoped members are included.
   * @param dtIdxes the array containing the dimension types to include
   * @param formulaIdAsDouble value double will be associated to Rates in quickRateSet
   */
  public QuickRateSet getScopeAsRateSet(short[] dtIdxes, double formulaIdAsDouble) {

    // Maps each requested dim type index to its explicit scope members. Dim types with no explicit
    // scope are left out of the rate set.
    HashMap reducedMap = new HashMap();

    for(int i = 0; i < dtIdxes.length; i++) {
      ShortSet ss = explicitScopeMembers[dtIdxes[i]];
      if (ss != null) {
        reducedMap.put(new Integer(dtIdxes[i]), ss.toArray());
      }
    }

    // Both arrays are filled in the same HashMap iteration order, so dimTypeArr[i] stays paired
    // with memberIds[i].
    int[] dimTypeArr = new int [reducedMap.size()];
    int[][] memberIds = new int[reducedMap.size()][];

    {
      int i = 0;
      Iterator iter = reducedMap.entrySet().iterator();
      while(iter.hasNext()) {
        Map.Entry entry = (Map.Entry)iter.next();
        Integer dtIdx = (Integer)entry.getKey();
        short[] members = (short[])entry.getValue();

        dimTypeArr[i] = dtIdx.intValue();
        //memberIds store memberId but not members indX
        memberIds[i] = new int[members.length];

        //filling the memberIds array
        for(int j = 0; j < memberIds[i].length; j++) {
          // Converts the stored member indexes into cube member ids, which is what the Rates are
          // built from.
          memberIds[i][j] = queryCube.getMemberId((short)dimTypeArr[i], members[j]);
        }

        i++;
      }
    }

    // Each array the Permuter exposes is cloned, so every Rate keeps its own copy rather than the
    // field that the next call to next() updates.
    Permuter permuter =new Permuter(memberIds);
    Collection rateList = new ArrayList();
    while(permuter.next()) {
      int[] membList = (int[])permuter.permutation.clone();
      rateList.add(new Rate(membList, formulaIdAsDouble));
    }

    return new QuickRateSet(dimTypeArr, rateList);
  }

  public ShortSet[] getDependencyInvolvedMembers() {
    return dependencyInvolvedMembers.getMemberIdxSets();
  }

  /**
   * Returns a collection of chunks that are used in this formula's
   * calculation over its whole LHS, built on first request.
   */
  public Collection getRHSChunks() {
    // Built once from the whole LHS and cached. Every later call returns the same collection.
    if (rhsChunks == null) {
      int[] maxVals = queryCube.getMaxMbrIdxs();
      ChunkSet operands = new ChunkSet(maxVals, queryCube.getIndexMapper());
      getRHS(getLHS(), operands);
      rhsChunks = operands.getChunks(null);
    }
    return rhsChunks;
  }

  public void addReadSetToChunkSet (
    Chunk chunk, Query query, ChunkSet readSet) {
    // With operand collection enabled and no address inside conditions, the declared read scope
    // goes into a private set. That set is narrowed by actually running the formula before it is
    // merged. Otherwise the declared read scope is added to readSet as it stands.
    if (ODCSConfig.USE_OPERAND_COLLECTION && !formula.hasAddressInConditions()) {
      int[] maxVals = queryCube.getMaxMbrIdxs();
      ChunkSet myReadSet = new ChunkSet(maxVals, queryCube.getIndexMapper());
      formula.addReadScopeChunks(chunk, myReadSet);
      getReadSetByOperandCollection(chunk, myReadSet, query);
      readSet.add(myReadSet);
    } else {
      formula.addReadScopeChunks(chunk, readSet);
    }
  }

  public FormulaCellHandler newCellHandler() {
    // Leaf-only formula types get the leaf handler; ALL formulas get the reporting handler.
    if (runsOnlyAtLeafCells()) {
      return new LeafFormulaCellHandler(this, queryCube);
    } else {
      return new ReportingFormulaCellHandler(this, queryCube);
    }
  }

  public void getReadSetByOperandCollection(final Chunk lhs, ChunkSet set, final Query query) {
    // Runs the formula at every LHS cell against an env that records each operand address in a
    // VisitMap. fixup then narrows each chunk in the set to the visits recorded for it. The
    // elapsed time is added to the query's leaf or reporting stats.
    long time = System.currentTimeMillis();
    final Collection chunks = set.getChunks(null);
    final VisitMap results = new VisitMap(set.getMaxVals(), chunks, queryCube.getIndexMapper());
    // executes the formula over the LHS, recording each operand address read
    ChunkFormulaExecutionEnv env = new ChunkFormulaExecutionEnv(query, this) {
      private static final long serialVersionUID = 1L;
      @Override
      public double getValue(CubeAddress address) {
        results.set(address.get());
        // Every operand reads as 0, so the run only records which addresses get read.
        return 0;
      }
    };
    QueryFormula qf = new QueryFormula(this, env);
    CubeAddress addr= new CubeAddress(set.getMaxVals().length);
    // The CellIterator refills addr in place for each cell of lhs, and the formula is executed at
    // that address.
    CellIterator citr = CellIterator.getInstance(lhs, addr);
    while (citr.next()) {
      qf.execute(addr);
    }
    // and pull out the memberIdx sets from the Visited
    Iterator itr = chunks.iterator();
    while (itr.hasNext()) {
      Chunk chunk = (Chunk) itr.next();
      ChunkVisit visit = results.get(chunk);
      visit.fixup(chunk, set);
    }
    // The elapsed milliseconds are added to an int stat with a cast.
    time = System.currentTimeMillis() - time;
    QueryStatValues stats = query.getQueryStats().getValues();
    if (runsOnlyAtLeafCells()) {
      stats.leafFormulaTotalOperandCollectionMillis =
        (int) (stats.leafFormulaTotalOperandCollectionMillis + time);
    } else {
      stats.reportingFormulaTotalOperandCollectionMillis =
        (int) (stats.reportingFormulaTotalOperandCollectionMillis + time);
    }
  }

  public String getText () {
    // the definition is transient, so the text is null after deserialization
    return definition == null ? null : definition.getText();
  }

  public ShortSet[] getExplicitlyScopedMembers() {
    return this.explicitScopeMembers;
  }

  /**
   * context is indexed by dim type index. The result is true only if every dim type's member is in
   * the write scope, so an empty range in any dim type rejects every context.
   */
  public boolean contextIsInScope(short[] context) {
    CubeAddressRange lhsScope = getWriteScope();
    ShortSet[] lhsRanges = lhsScope.getMemberIdxSets();
    for (int i = 0; i < lhsRanges.length; ++i) {
      if (!lhsRanges[i].contains(context[i])) {
        return false;
      }
    }
    return true;
  }

  public int getFormulaId() {
  	return formulaId;
  }

  public CubeAddressRange getWriteScope() {
  	return writeScope;
  }

  public Chunk getLHS () {
    return lhsChunk;
  }

  public ServerScopeParser getParser() {
  	return lhsScopeParser;
  }

  public FormulaType getFormulaType() {
  	return this.formulaType;
  }

  public short getTargetDimTypeIdx() {
  	return targetDimTypeIdx;
  }

  public short getTargetMemberIdx() {
  	return targetMemberIdx;
  }

  public boolean runsOnlyAtLeafCells() {
    // Every type except ALL is treated as leaf-only.
    return formulaType != FormulaType.ALL;
  }

  public ShortSet[] getScopeSurface() {
    // FIXME: we need to represent the true surface of this formula's
    // definition, which includes the redirect scopes used in each
    // cube function operator-- otherwise we have to compute the dependencies
    // through all leaves in those scopes in the worst case.
    return null;
  }

  public void getRHS(Chunk chunk, ChunkSet set)  {
    formula.addReadScopeChunks(chunk, set);
  }

  public CubeFormulaMetadata getMetadata() {
    return meta;
  }

  public ODCSBaseFormula getExecutableFormula() {
    return formula;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString(){
    StringBuffer sb = new StringBuffer();
    sb.append("VCubeFormula: ").append(formulaId);
    sb.append(" valid=").append(valid);
    sb.append(" type: ").append(formulaType);
    sb.append(" Basic ");
    sb.append(" target dtIdx/mIdx: ").append(targetDimTypeIdx);
    sb.append("/").append(targetMemberIdx);
    sb.append(" writeScopeParser: ").append(lhsScopeParser).append("\n");
    sb.append(" readScopeParser: ").append(readRedirParser).append("\n");
    return sb.toString();
  }

  public boolean requiresInProcessExecution () {
    // Returns true as soon as any function is a Tablen or a Tablec, and false otherwise.
    Object[] functions = formula.getFunctions();
    for (int j = 0; j < functions.length; ++j) {
      if (functions[j] instanceof Tablen ||
          functions[j] instanceof Tablec) {
        return true;
      }
    }
    return false;
  }

  public int getPrecedence() {
    return precedence;
  }

  public String getTargetDescription() {
    return targetDescription;
  }

  public FormulaScopeParser getReadRedirParser() {
    return readRedirParser;
  }

  private void readObject(ObjectInputStream ois)
  throws IOException, ClassNotFoundException {
    // Reads in the same order writeObject writes: default fields, bytecode, formula instance. The
    // class is defined from the bytecode first, because the instance being read is of that class.
    // definition stays null.
    ois.defaultReadObject();
    byte[] bytecode = (byte[]) ois.readObject();
    ByteCodeClassLoader.getInstance().defineClass(FormulaId.toClassName(formulaId), bytecode);
    formula = (ODCSBaseFormula) ois.readObject();
  }

  private void writeObject(ObjectOutputStream oos) throws IOException {
    oos.defaultWriteObject();
    // Needs definition to have loaded, since its bytecode is written ahead of the formula
    // instance.
    oos.writeObject(definition.getByteCode());
    oos.writeObject(formula);
  }

  /**
   * Checks the formula's operands against the cube; returns true when the
   * formula has to be ignored.
   */
  private boolean hasLimitedFormulaOperandsAndNotPureConstant(FormulaTarget tgt, FormulaSetupEnv env) {

    // TRUE when no case of mis-reference of dimensions found, FALSE otherwise
    boolean OPFormulaFormat = true;
    // Returns true when the formula must be ignored; both local flags start true and can only be
    // cleared by the checks below.
    boolean oneDimensionFormula = true;

    // "All" formulas are accepted as they are.
    if (formulaType == FormulaType.ALL) {
      // ALL formulas skip the operand checks; all three flags are set true, and the formula is
      // accepted.
      this.limitedOperandFormula = true;
      this.hasCrossedDimensionsOperands = true;
      this.isConstant = true;

      return false;
    }

    Object[] ops = formula.getFunctions();
    int realOperandCount = 0;
    for (int i = 0; i < ops.length; ++i) {
      // Only OperandInterface functions count toward realOperandCount; a count of 0 marks the
      // formula as constant.
      if (ops [i] instanceof OperandInterface) {
        realOperandCount += 1;

        // | DriverOnly | DimTypeMatch |  Pass/Fail |
        // |    True    |  True        |    Pass    |
        // |    True    |  False       |    Fail    |
        // |    False   |  True/False  |    Pass    |

        try {
          // In driver-only cubes, every operand has to match the target dim type. A single
          // mismatch makes OPFormulaFormat false for good.
          if (queryCube.isDriverFormulaOnly()) {
            if (((OperandInterface)ops[i]).isDimTypeMatched(targetDimTypeIdx, queryCube, env)) {
              OPFormulaFormat &= true; // do nothing
            } else {
              OPFormulaFormat &= false; // set invalid
            }
          }

          // For provisional formulas, a single operand answering false to
          // hasCrossedDimensionsOperands makes oneDimensionFormula false.
          if (this.isProvisional()) {
            if (((OperandInterface)ops[i]).hasCrossedDimensionsOperands(targetDimTypeIdx, queryCube, env)) {
              oneDimensionFormula &= true; // do nothing
            } else {
              oneDimensionFormula &= false; // set invalid
            }
          }

        } catch (FormulaSetupException x) {
          // A check that throws is reported with code 8, and all three flags are cleared. The
          // formula is then ignored at once, without checking the remaining operands.
          logger.error(("formula " + name + " failed initialization in cube \"" + queryCube.getVCubeCode() + "\": " + x.getMessage()));
          if ((env.getVCubeFormulasIgnored() != null)) {
            env.getVCubeFormulasIgnored().insertFormulaTargetMemberIntoArrayList(8, queryCube.getDimensionIds()[getTargetDimTypeIdx()], queryCube.getMemberId(getTargetDimTypeIdx(), getTargetMemberIdx()), tgt.getOrdinal(), queryCube.getAsOf(getTargetDimTypeIdx()), null);
          }
          this.limitedOperandFormula = false;
          this.hasCrossedDimensionsOperands = false;
          this.isConstant = false;

          // caught exception, it needs to return immediately.
          return true;
        }
      }
    }

    this.isConstant = realOperandCount == 0;
    // True when some operand answered false in the provisional check, or when the formula is
    // constant.
    this.hasCrossedDimensionsOperands = !oneDimensionFormula || this.isConstant;

    if (!queryCube.isDriverFormulaOnly()) {

      // In cubes that are not driver-only, HONOR_CONSTANT_LEAF_FORMULA accepts every formula,
      // constant ones included. Without it, a constant formula is reported with code 21 and
      // ignored.
      if (ODCSConfig.HONOR_CONSTANT_LEAF_FORMULA) {

        // if constant formula is allowed, mark it is having limited formula operands.
        this.limitedOperandFormula = true;
      } else {

        // otherwise constant leaf formulas are ignored
        this.limitedOperandFormula = !this.isConstant;

        if (!this.limitedOperandFormula) {

          logger.warn(
              "Leaf formula defined on member " +
              queryCube.getMemberCode(getTargetDimTypeIdx(), getTargetMemberIdx()) +
              " under dimension " +
              queryCube.getDimensionCodes()[getTargetDimTypeIdx()] +
              " will be ignored by cube " +
              queryCube.getVCubeCode() +
              " because formula cannot be a constant formula."
          );

          if (env.getVCubeFormulasIgnored() != null) {
            env.getVCubeFormulasIgnored().insertFormulaTargetMemberIntoArrayList(21,
                  queryCube.getDimensionIds()[getTargetDimTypeIdx()],
                  queryCube.getMemberId(getTargetDimTypeIdx(), getTargetMemberIdx()),
                  tgt.getOrdinal(),
                  queryCube.getAsOf(getTargetDimTypeIdx()),
                  null
            );
          }

          // early return
          return true;
        }
      }
    } else {

      // in driver cubes, the formula needs matching operands and must not be constant.
      this.limitedOperandFormula = OPFormulaFormat && !this.isConstant;
      // For example, in a driver-only cube where one of two operands does not match the target dim
      // type, the formula is ignored with code 1. A constant formula there is reported with code
      // 21 instead.
      if (!this.limitedOperandFormula) {

        // formula will be ignored due to unmatched dim types
        logger.warn(
          "OP driver formula defined on member " +
            queryCube.getMemberCode(getTargetDimTypeIdx(), getTargetMemberIdx()) +
            " under dimension " +
            queryCube.getDimensionCodes()[getTargetDimTypeIdx()] +
            " will be ignored by cube " +
            queryCube.getVCubeCode() +
            " in op environment because formula operands can only be" +
            " referenced from account or time dimensions."
        );

        if (env.getVCubeFormulasIgnored() != null) {
          env.getVCubeFormulasIgnored().insertFormulaTargetMemberIntoArrayList(
              isConstantFormula() ? 21:1,
              queryCube.getDimensionIds()[getTargetDimTypeIdx()],
                  queryCube.getMemberId(getTargetDimTypeIdx(), getTargetMemberIdx()),
                  tgt.getOrdinal(),
                  queryCube.getAsOf(getTargetDimTypeIdx()), null);
        }

        return true;
      }
    }

    return false;
  }

  public boolean hasIf() {
    // Delegates to the executable formula, so this requires initFormula to have succeeded.
    return formula.hasIf();
  }

  private boolean processModelingAndReportingFormulas(FormulaTarget tgt, FormulaSetupEnv env) {
    // Only non-provisional formulas in driver-only cubes are affected; everything else passes
    // through with false.
    if (!queryCube.isDriverFormulaOnly() || tgt.isProvisional()) {
      return false;
    }

    // driver-formula-only cubes ignore all non-provisional formulas.
    if (formulaType != FormulaType.ALL) {
      // Non-ALL formulas are reported with code 2, using the target's own member id. ALL formulas
      // fall through to code 3.
      logger.warn("Modeling formula defined on member " +
        queryCube.getMemberCode(getTargetDimTypeIdx(), getTargetMemberIdx()) +
          " under dimension " +
          queryCube.getDimensionCodes()[getTargetDimTypeIdx()] +
          " will be ignored by cube " +
          queryCube.getVCubeCode() +
          " in op environment."
      );

      if (env.getVCubeFormulasIgnored() != null) {
        env.getVCubeFormulasIgnored().insertFormulaTargetMemberIntoArrayList(2,
                queryCube.getDimensionIds()[getTargetDimTypeIdx()],
                tgt.getTargetMemberId(),
                tgt.getOrdinal(),
                queryCube.getAsOf(getTargetDimTypeIdx()), null);
      }

      return true;
    }

    logger.warn("Reporting formula defined on member " +
      queryCube.getMemberCode(getTargetDimTypeIdx(), getTargetMemberIdx()) +
        " under dimension " +
        queryCube.getDimensionCodes()[getTargetDimTypeIdx()] +
        " will be ignored by cube " +
        queryCube.getVCubeCode() +
        " in op environment."
    );

    if (env.getVCubeFormulasIgnored() != null) {
      env.getVCubeFormulasIgnored().insertFormulaTargetMemberIntoArrayList(3,
              queryCube.getDimensionIds()[getTargetDimTypeIdx()],
              queryCube.getMemberId(getTargetDimTypeIdx(), getTargetMemberIdx()),
              tgt.getOrdinal(),
              queryCube.getAsOf(getTargetDimTypeIdx()), null);
    }

    return true;
  }

  private boolean isBalanceAndScopeInTime() {
    // A leaf-only formula that writes any balance or complex account must cover exactly the cube's
    // time leaves. Anything other than the exact time leaf set, such as a subset of the leaves, is
    // reported with code 22 and the formula is invalidated.
    if (!runsOnlyAtLeafCells()    ||
        !queryCube.getBalanceAndComplexAccounts().intersects(
            lhsChunk.getIndexSet(queryCube.getAccountIdx()))) {
      return false;
    }

    if (queryCube.getTimeLeafs().equals(
        lhsChunk.getIndexSet(queryCube.getTimeIdx()))) {
      return false;
    }

    if (vCubeFormulasIgnored != null) {
    	vCubeFormulasIgnored.insertFormulaTargetMemberIntoArrayList(22, queryCube.getDimensionIds()[targetDimTypeIdx], queryCube
          .getMemberId(targetDimTypeIdx, targetMemberIdx), getTargetOrdinal(), queryCube.getAsOf(targetDimTypeIdx), null);
    }

    return true;
  }

}
