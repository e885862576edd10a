package com.ralnoro.solutions.odcs.query.fm;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.accounting.RateInheritance;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.finance.AccountParentingException;
import com.ralnoro.solutions.odcs.client.finance.IllegalSourceAccountException;
import com.ralnoro.solutions.odcs.client.finance.InvalidAccountException;
import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryCubeInit;
import com.ralnoro.solutions.odcs.query.fm.account.AccountConstants;
import com.ralnoro.solutions.odcs.query.fm.account.BalanceAccount;
import com.ralnoro.solutions.odcs.query.fm.account.CTAAccount;
import com.ralnoro.solutions.odcs.query.fm.account.ComplexBalanceAccount;
import com.ralnoro.solutions.odcs.query.fm.account.ComplexFlowAccount;
import com.ralnoro.solutions.odcs.query.fm.account.FMAccount;
import com.ralnoro.solutions.odcs.query.fm.account.FlowAccount;
import com.ralnoro.solutions.odcs.query.fm.account.HybridAccount;
import com.ralnoro.solutions.odcs.query.fm.account.NonFrequencyFlowAccount;
import com.ralnoro.solutions.odcs.query.fm.account.SourceLinkedAccount;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.PropertyUtil;

import org.apache.log4j.Logger;

/**
 * Builds one FMAccount per non-virtual account member, indexed by member index, and records which
 * accounts are complex balance, hybrid or CTA accounts and which are reached by formulas.
 */
final public class AccountHierarchy {
    private static final Logger logger = Logger
            .getLogger(AccountHierarchy.class);

    /**
     * The Constant ACCOUNT_BEHAVIOR.
     */
    public static final short ACCOUNT_BEHAVIOR = 0;

    /**
     * The Constant ACCOUNT_XRATE_TYPE.
     */
    public static final short ACCOUNT_XRATE_TYPE = 1;

    /**
     * The Constant BASIS_DATA.
     */
    public static final short BASIS_DATA = 2;

    /**
     * The Constant ROLL_FORWARD_METHOD.
     */
    public static final short ROLL_FORWARD_METHOD = 3;

    /**
     * The Constant SOURCE_ACCOUNTS.
     */
    public static final short SOURCE_ACCOUNTS = 4;

    /**
     * Array of default property ids for the account dimension, the values
     * must match the order of the variables <code>ACCOUNT_BEHAVIOR</code>, etc.
     */
    private static final int[] REQ_PTY_IDS = {
            PropertyUtil.getAccountBehaviorId().intValue(),
            PropertyUtil.getAccountXRateTypeId().intValue(),
            PropertyUtil.getBasisDataId().intValue(),
            PropertyUtil.getRollForwardMethodId().intValue(),
            PropertyUtil.getSourceAccountsId().intValue() };

    /**
     * The <code>CompressedIndexTree</code> representation of the Account
     * Hierarchy.
     */
    private final CompressedIndexTree accountTree;

    /**
     * The set of <code>FMAccount</code>s, one per non-virtual Account member.
     */
    private final FMAccount[] fmAccounts;

    /**
     * The indexes of the <code>ComplexBalanceAccount</code>s
     */
    private final ShortSet allComplexBalanceAccountIdxs;

    /**
     * The indexes of the <code>HybridAccount</code>s
     */
    private final ShortSet allHybridAccountIdxs;

    /**
     * The indexes of the <code>CTAAccount</code>s
     */
    private final ShortSet allCTAAccountIdxs;

    /**
     * Holds every formula target member and all of its ancestors. An ancestor's value aggregates
     * the target, so it depends on the formula too.
     */
    private final ShortSet accountIdxsDependentOnFormulas;

    /**
     * Indexed by source account member index. An entry stays null unless validate() reached that
     * index as a source of a hybrid or CTA account.
     */
    private final short[][] sourceIdxToFormulaDependants;

    /**
     * The XRateTypeHierarchy object associated with this axis.
     */
    private final XRateTypeHierarchy xrateTypeHier;

    /**
     * The exchange rate inheritance tree of the non-complex balance accounts.
     */
    private final RateInheritance balanceRateTree;

    /**
     * Built lazily on the first call to getAccountProcessingCanCreate(). It is null until then.
     */
    private boolean[] accountProcessingCanCreate;

    /**
     * Constructor. Creates an <code>FMAccount</code> for each non-virtual
     * account member.
     *
     * @param init
     *                query cube initialization data
     * @param xrateTypeHier
     *                the exchange rate type hierarchy
     * @param dim
     *                dimension index of the account dimension
     */
    public AccountHierarchy(QueryCubeInit init,
            XRateTypeHierarchy xrateTypeHier, short dim) {
        QueryCube qcube = init.qcube;
        this.accountTree = qcube.getHierarchyTrees()[dim];

        short size = this.accountTree.size();

        this.xrateTypeHier = xrateTypeHier;
        this.allComplexBalanceAccountIdxs = new ShortSet(size);
        this.allHybridAccountIdxs = new ShortSet(size);
        this.allCTAAccountIdxs = new ShortSet(size);

        FormulaTarget formulaTargets[] = init.getFormulaTargets(dim);
        accountIdxsDependentOnFormulas = new ShortSet(size);

        // A formula whose target member is not found in this dimension gives a negative index and
        // is skipped.
        for (int i = 0; i < formulaTargets.length; i++) {
            short targetIdx = qcube.getMemberIdx(dim, formulaTargets[i]
                    .getTargetMemberId());
            if (targetIdx >= 0) {
                accountIdxsDependentOnFormulas.add(targetIdx);
                short[] targetAncestors = accountTree.ancestors(targetIdx);
                accountIdxsDependentOnFormulas.add(targetAncestors);
            }
        }

        sourceIdxToFormulaDependants = new short[size][];

        // The rows follow REQ_PTY_IDS, so accountPropVals[ACCOUNT_BEHAVIOR] holds the behavior
        // value for every member index.
        String[][] accountPropVals = qcube.getMemberPropertyValues(dim,
                REQ_PTY_IDS);

        // Create FMAccount instances for each non-virtual Account.
        this.fmAccounts = new FMAccount[this.accountTree.size()];

        for (short acctIdx = 0; acctIdx < this.fmAccounts.length; acctIdx++) {
            // Virtual members get no FMAccount of their own. getFMAccount() maps them onto their
            // non-virtual member.
            if (!this.accountTree.isVC(acctIdx)) {
                Short behaviorIdx;
                short xrateTypeIdx, account_behavior;
                boolean hasComplexXRate;

                String accountBehavior = accountPropVals[ACCOUNT_BEHAVIOR][acctIdx];
                if (Utils.isNullOrEmpty(accountBehavior)) {
                    throw new ODCSRuntimeException(
                            "Missing critical property AccountBehavior on account id "
                                    + this.accountTree.id(acctIdx));
                }

                // A missing or unrecognised behavior fails the whole construction. Every
                // non-virtual member must carry a valid AccountBehavior.
                behaviorIdx = AccountConstants.getAccountBehavior(
                        accountBehavior);
                if (behaviorIdx == null) {
                    throw new ODCSRuntimeException(
                            "Invalid property AccountBehavior on account id "
                                    + this.accountTree.id(acctIdx));
                }
                account_behavior = behaviorIdx.shortValue();

                String xrateType = accountPropVals[ACCOUNT_XRATE_TYPE][acctIdx];
                if (Utils.isNullOrEmpty(xrateType)) {
                    throw new ODCSRuntimeException(
                            "Missing critical property ExchangeRateType on account id "
                                    + this.accountTree.id(acctIdx));
                }
                // The exchange rate type decides between the complex and plain account class.
                // Complex applies only to behaviors 1 and 0.
                xrateTypeIdx = this.xrateTypeHier.getMemberIdx(xrateType);
                hasComplexXRate = this.xrateTypeHier
                        .isComplexXRate(xrateTypeIdx);

                // Load flow accounts
                if (account_behavior == 1) {
                    if (hasComplexXRate) {
                        this.fmAccounts[acctIdx] = new ComplexFlowAccount(
                                this.accountTree, acctIdx, xrateTypeIdx);
                    } else {
                        this.fmAccounts[acctIdx] = new FlowAccount(
                                this.accountTree, acctIdx, xrateTypeIdx);
                    }
                }
                // Load non-frequency flow accounts
                else if (account_behavior == 4) {
                    // Behavior 4 accounts always use NonFrequencyFlowAccount, whatever the rate
                    // type.
                    this.fmAccounts[acctIdx] = new NonFrequencyFlowAccount(
                            this.accountTree, acctIdx, xrateTypeIdx);

                }
                // Load balance accounts
                else if (account_behavior == 0) {
                    if (hasComplexXRate) {
                        this.allComplexBalanceAccountIdxs.add(acctIdx);
                        this.fmAccounts[acctIdx] = new ComplexBalanceAccount(
                                this.accountTree, acctIdx, xrateTypeIdx);
                    } else {
                        this.fmAccounts[acctIdx] = new BalanceAccount(
                                this.accountTree, acctIdx, xrateTypeIdx);
                    }
                }
                // Loads derived hybrid (2) and CTA (3) accounts.
                else if (account_behavior == 2
                        || account_behavior == 3) {
                    // Source accounts are passed as the raw property string. Resolving them to
                    // indexes happens later, in FMAccount.init() during validate().
                    String sourceAccounts = accountPropVals[SOURCE_ACCOUNTS][acctIdx];
                    if (account_behavior == 2) {
                        String basisData = accountPropVals[BASIS_DATA][acctIdx];
                        String rollForwardMethod = accountPropVals[ROLL_FORWARD_METHOD][acctIdx];

                        this.fmAccounts[acctIdx] = new HybridAccount(
                                this.accountTree, acctIdx, xrateTypeIdx,
                                sourceAccounts, basisData, rollForwardMethod);
                        this.allHybridAccountIdxs.add(acctIdx);

                    } else if (account_behavior == 3) {
                        this.fmAccounts[acctIdx] = new CTAAccount(
                                this.accountTree, acctIdx, xrateTypeIdx,
                                sourceAccounts);
                        this.allCTAAccountIdxs.add(acctIdx);
                    }
                }
            }
        }

        // create balance m2o rate tree.
        this.balanceRateTree = new RateInheritance();
        // The rate tree is built from the top-level children with no parent. This must run after
        // every FMAccount exists, because the recursion reads them.
        buildBalanceRateTree((short)-1, accountTree.children());

        // Runs last because init(this) may query this hierarchy, and the formula dependant sets
        // need the hybrid and CTA index sets filled.
        validate();
    }

    /**
     * Initialises each account, then records, for every source of a hybrid or CTA account, which
     * of its descendants (itself included) are formula-dependent.
     */
    private void validate()
    {
        ShortSet checked = new ShortSet(this.accountTree.size());
        short acctIdx;
        //call init on fm accounts
        for (acctIdx = 0; acctIdx < fmAccounts.length; acctIdx++) {
            FMAccount fmAccount = fmAccounts[acctIdx];
            if (fmAccount != null) {
                try {
                    fmAccount.init(this);
                }
                catch (IllegalSourceAccountException e) {
                    // An illegal source account is only logged and construction continues.
                    // Parenting and invalid-account errors abort it.
                    logger.warn(e);
                }
                catch (AccountParentingException e) {
                    logger.error(e);
                    throw new ODCSRuntimeException(e);
                }
                catch (InvalidAccountException e) {
                    logger.error(e);
                    throw new ODCSRuntimeException(e);
                }
            }
        }

        ShortSet dependentOnFormulaIdx = new ShortSet();
        dependentOnFormulaIdx.add(allCTAAccountIdxs);
        dependentOnFormulaIdx.add(allHybridAccountIdxs);
        short[] idxs = dependentOnFormulaIdx.toArray();
        ShortSet dependentSet = new ShortSet(getTree().size());
        for (int i = 0; i < idxs.length; i++) {
            // Every index here came from the hybrid or CTA sets, so the cast holds.
            SourceLinkedAccount acct = (SourceLinkedAccount)getFMAccount(idxs[i]);
            short[] sourceIdxs = acct.getSourceAccountIdxs();
            for (int j = 0; j < sourceIdxs.length; j++) {
                // Negative source indexes are unresolved sources and are skipped. The checked set
                // makes each shared source computed once.
                if (sourceIdxs[j] >= 0 && !checked.contains(sourceIdxs[j])) {
                    checked.add(sourceIdxs[j]);
                    // Clearing reuses one set. toArray() below fills each entry before the next
                    // clear.
                    dependentSet.clear();
                    short[] sourceDescendentIdxs = getTree().descendants(
                            sourceIdxs[j], true); // includes self
                    for (int k = 0; k < sourceDescendentIdxs.length; k++) {
                        if (accountIdxsDependentOnFormulas
                                .contains(sourceDescendentIdxs[k])) {
                            // this is a descendent of a source, which is a
                            // target of
                            // a formula
                            dependentSet.add(sourceDescendentIdxs[k]);
                        }
                    }

                    sourceIdxToFormulaDependants[sourceIdxs[j]] = dependentSet.toArray();
                }
            }
        }
    }

    /**
     * Recursion stops at the first child that is not a non-complex balance account. Such an
     * account's whole subtree stays out of the tree, even if it contains balance accounts.
     */
    private void buildBalanceRateTree(short parent, short[] children) {
        // A negative parent marks a root node of the rate tree.
        Short parentIdx = parent < 0 ? null : new Short(parent);
        for (int i = 0; i < children.length; i++) {
            FMAccount acct =  getFMAccount(children[i]);


            // only non-complex balance accounts take part in the tree
            if (acct.getAccountBehavior() == 0 && !acct.hasComplexXRate()) {
                   Short xRateIdx = new Short(acct.getXRateTypeIdx());
                   // Additive members are added as many-to-one nodes.
                   boolean m2o = accountTree.isAdditive(children[i]);
                   balanceRateTree.addNode(parentIdx, new Short(children[i]),
                               xRateIdx, m2o);
                   buildBalanceRateTree(children[i],
                               accountTree.children(children[i]));
           }
        }
     }

    /**
     * Returns the underlying CompressedIndexTree object.
     *
     * @return A reference to the CompressedIndexTree object of this hierarchy.
     */
    public CompressedIndexTree getTree() {
        return this.accountTree;
    }

    /**
     * Returns the FMAccount object corresponding to the specified member index.
     * A virtual member is mapped to its non-virtual member. Returns null if the
     * resulting index is out of range.
     *
     * @param index
     *                Index of the member whose FMAccount is being queried.
     *
     * @return A reference to the FMAccount corresponding to the member whose
     *         index is supplied, or null.
     */
    public FMAccount getFMAccount(short index) {
        // A virtual member resolves to its non-virtual member first. An index outside the array
        // gives null rather than an exception.
        short i = this.accountTree.isVC(index) ? this.accountTree
                .nonVCOf(index) : index;
        return (i >= 0 && i < this.fmAccounts.length) ? this.fmAccounts[i]
                : null;
    }

    /**
     * Returns the index into the xrate type hierarchy for the account member at
     * the supplied index.
     *
     * @param memberIdx
     *                Index of the account member whose xrate type index is
     *                being queried.
     *
     * @return The index into the xrate type hierarchy of the xrate type
     *         specified for the supplied member.
     */
    private short getXRateTypeIdx(short memberIdx) {
        return getFMAccount(memberIdx).getXRateTypeIdx();
    }

    /**
     * Returns whether the specified account member has an <code>XRatetype</code>
     * value of <i>None</i>.
     *
     * @param memberIdx
     *                Index of the account member whose xrate type is being
     *                queried.
     *
     * @return True if and only if the specified account member has an
     *         <code>XRatetype</code> value of <i>None</i>.
     */
    public boolean hasXRateTypeNone(short memberIdx) {
        // The "None" rate type is taken to be the index one past the last member, which is equal
        // to getMemberCount().
        return getXRateTypeIdx(memberIdx) == this.xrateTypeHier.getMemberCount();
    }


    /**
     * Returns the set of all complex balance account indexes.
     *
     * @return the complex balance account indexes
     */
    public ShortSet getAllComplexBalanceIdxs() {
        return this.allComplexBalanceAccountIdxs;
    }

    /**
     * Returns the set of the indexes of all hybrid accounts.
     *
     * @return the hybrid account indexes
     */
    public ShortSet getAllHybridIdxs() {
        return this.allHybridAccountIdxs;
    }

    /**
     * Returns the set of the indexes of all CTA accounts.
     *
     * @return the CTA account indexes
     */
    public ShortSet getAllCTAIdxs() {
        return this.allCTAAccountIdxs;
    }

    /**
     * Marks every hybrid or CTA account index as true. The array is cached and returned shared, so
     * callers must not change it.
     */
    public boolean[] getAccountProcessingCanCreate() {
        if (this.accountProcessingCanCreate == null) {
            ShortSet dependentOnFormulaIdx = new ShortSet(getAllCTAIdxs());
            dependentOnFormulaIdx.add(getAllHybridIdxs());
            this.accountProcessingCanCreate = new boolean[this.accountTree.size()];
            short[] idxs = dependentOnFormulaIdx.toArray();
            for (int i = 0; i < idxs.length; i++) {
                this.accountProcessingCanCreate[idxs[i]] = true;
            }
        }
        return this.accountProcessingCanCreate;
    }

    /**
     * This method returns the complete balance rate tree.
     *
     * @return the rate inheritance tree of the balance accounts.
     */
    public RateInheritance getBalanceRateTree() {
        return this.balanceRateTree;
    }

    public boolean isAccountDependentOnFormula(short acctIdx) {
        return accountIdxsDependentOnFormulas.contains(acctIdx);
    }

    /**
     * Returns null for an account that was never a resolved source of a hybrid or CTA account.
     */
    public short[] getFormulaDependentDescendants(short acctIdx) {
        return sourceIdxToFormulaDependants[acctIdx];
    }
}
