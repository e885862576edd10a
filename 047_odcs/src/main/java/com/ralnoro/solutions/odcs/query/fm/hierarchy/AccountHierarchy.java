/*
 * Builds a typed account object for each leaf of a cube's account tree from six member properties.
 * It then derives a balance rate-inheritance forest and per-behavior leaf index sets, which
 * callers read through getters. The constructor fills fmAccounts first, because
 * buildBalanceRateTree, validate and buildAccountTypeIndexSets all read it. validate calls each
 * leaf's init with this hierarchy before any CTA exclusion setup runs. The source and frequency
 * hierarchies are passed only to hybrid account construction, while the exchange-rate type
 * hierarchy is kept for later lookups.
 */
package com.ralnoro.solutions.odcs.query.fm.hierarchy;

import com.ralnoro.solutions.collections.IntSet;
import com.ralnoro.solutions.odcs.accounting.RateInheritanceNode;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.finance.InvalidAccountException;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.fm.account.AccountConstants;
import com.ralnoro.solutions.odcs.query.fm.account.BalanceAccount;
import com.ralnoro.solutions.odcs.query.fm.account.CTAAccount;
import com.ralnoro.solutions.odcs.query.fm.account.ComplexBalanceAccount;
import com.ralnoro.solutions.odcs.query.fm.account.ComplexFlowAccount;
import com.ralnoro.solutions.odcs.query.fm.account.FMAccount;
import com.ralnoro.solutions.odcs.query.fm.account.FlowAccount;
import com.ralnoro.solutions.odcs.query.fm.account.HybridAccount;
import com.ralnoro.solutions.odcs.query.fm.account.NonFrequencyFlowAccount;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.PropertyUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Wrapper on account and account related trees in an FM cube.
 */
public final class AccountHierarchy implements Serializable
{
	/**
	 * Row indexes into the property table fetched in the constructor; each must match the position
	 * of its property id in the request array there, or every read picks the wrong property.
	 */
	public static final int ACCOUNT_BEHAVIOR = 0;
	public static final int ACCOUNT_XRATE_TYPE = 1;
	public static final int BASIS_DATA = 2;
	public static final int ROLL_FORWARD_METHOD = 3;
	public static final int SOURCE_ACCOUNTS = 4;
	public static final int CTA_ELIM_BEHAVIOR = 5;

    private static final Logger logger = Logger.getLogger(AccountHierarchy.class);

    private final CompressedIndexTree accountTree;
    private final FMAccount[] fmAccounts;

    private final IntSet allComplexBalanceAccountIdxs;
    private final IntSet allHybridAccountIdxs;
    private final IntSet allCTAAccountIdxs;

    private final RateInheritanceNode[] rateInheritanceNodes;
    private final XRateTypeHierarchy xrateTypeHier;

    /**
     * Null until the first call to getAccountProcessingCanCreate, which builds and caches it.
     */
    private boolean[] accountProcessingCanCreate;
    private final boolean hasCTAWithElimsInReportingCurrency;

    /**
     * Leaf sets indexed by account behavior value 0 to 4; a balance leaf placed in
     * complexBalanceLeafs is not placed here as well.
     */
    private IndexSet[] actLeafs;
    private IndexSet complexBalanceLeafs;
    private IndexSet rollupAccts;
    private final int maxIndex;

    public AccountHierarchy(QueryCube queryCube, XRateTypeHierarchy xrateTypeHier, SourceHierarchy sourceHier,
        FrequencyHierarchy freqHier, int accountDimTypeIdx)
    {
        // Every member index used by this class is a position in this tree, chosen from the cube
        // by accountDimTypeIdx.
        this.accountTree = queryCube.getHierarchyTrees()[accountDimTypeIdx];
        int size = accountTree.size();
        this.xrateTypeHier = xrateTypeHier;
        this.maxIndex = accountTree.getMaxIndex();

        allComplexBalanceAccountIdxs = new IntSet(size);
        allHybridAccountIdxs = new IntSet(size);
        allCTAAccountIdxs  = new IntSet(size);

        boolean foundCTAWithElimsInReportingCurrency = false;

        // all account properties fetched at once, indexed by the constants above
        String[][] accountPropertyValues = queryCube.getMemberPropertyValues(accountDimTypeIdx,
            new int[]{PropertyUtil.getAccountBehaviorId().intValue(), PropertyUtil.getAccountXRateTypeId().intValue(),
            PropertyUtil.getBasisDataId().intValue(), PropertyUtil.getRollForwardMethodId().intValue(),
            PropertyUtil.getSourceAccountsId().intValue(), PropertyUtil.getCTAEllimBehaviorId().intValue()});

        fmAccounts = new FMAccount[accountTree.size()];

        // Only leafs get accounts in this loop; a non-leaf slot stays null unless a VC child
        // copies its account into it below.
        for (int acctMbrIdx = 0; acctMbrIdx < fmAccounts.length; acctMbrIdx++)
        {
            if (accountTree.isLeaf(acctMbrIdx))
            {
                String behaviorString = accountPropertyValues[ACCOUNT_BEHAVIOR][acctMbrIdx];

                if (Utils.isNullOrEmpty(behaviorString))
                {
                    throw new ODCSRuntimeException("Missing critical property AccountBehavior on account id "  +
                        accountTree.id(acctMbrIdx));
                }

                // A blank behavior string or one that AccountConstants cannot map both stop
                // construction with an unchecked exception naming the account id.
                Integer acctBeh = AccountConstants.getAccountBehavior(behaviorString);
                if (acctBeh == null)
                {
                    throw new ODCSRuntimeException("Invalid property AccountBehavior on account id "  +
                        accountTree.id(acctMbrIdx));
                }
                int accountBehavior = acctBeh.intValue();

                String xrateTypeCode = accountPropertyValues[ACCOUNT_XRATE_TYPE][acctMbrIdx];

                if (Utils.isNullOrEmpty(xrateTypeCode))
                {
                    throw new ODCSRuntimeException("Missing critical property ExchangeRateType on account id " +
                        accountTree.id(acctMbrIdx));
                }

                int xrateTypeIdx = this.xrateTypeHier.getMemberIdx(xrateTypeCode);
                // The complex flag picks between plain and complex classes only for flow and
                // balance behaviors; the other behaviors ignore it.
                boolean isComplexXRate = this.xrateTypeHier.isComplexXRate(xrateTypeIdx);

                // Behavior codes handled: 1 flow, 4 non-frequency flow, 0 balance, 2 hybrid, 3
                // CTA; any other value leaves the slot null.
                if (accountBehavior == 1)
                {
                    if (isComplexXRate)
                        fmAccounts[acctMbrIdx] = new ComplexFlowAccount(accountTree, acctMbrIdx, xrateTypeIdx);
                    else
                        fmAccounts[acctMbrIdx] = new FlowAccount(accountTree, acctMbrIdx, xrateTypeIdx);
                }
                else if (accountBehavior == 4)
                {
                    fmAccounts[acctMbrIdx] = new NonFrequencyFlowAccount(accountTree, acctMbrIdx, xrateTypeIdx);
                }
                else if (accountBehavior == 0)
                {
                    if (isComplexXRate)
                    {
                    	// This set records complex balance by rate type alone;
                    	// buildAccountTypeIndexSets builds its own complex balance set by a
                    	// different test.
                    	allComplexBalanceAccountIdxs.add(acctMbrIdx);
                        fmAccounts[acctMbrIdx] = new ComplexBalanceAccount(accountTree, acctMbrIdx, xrateTypeIdx);
                    }
                    else
                    {
                        fmAccounts[acctMbrIdx] = new BalanceAccount(accountTree, acctMbrIdx, xrateTypeIdx);
                    }
                }
                else if (accountBehavior == 2
                    || accountBehavior == 3)
                {
                    // Hybrid and CTA accounts both receive the raw source-accounts string
                    // unparsed.
                    String sourceAccounts = accountPropertyValues[SOURCE_ACCOUNTS][acctMbrIdx];

                    if (accountBehavior == 2)
                    {
                        String basisMethod = accountPropertyValues[BASIS_DATA][acctMbrIdx];
                        String rollForwardMethod = accountPropertyValues[ROLL_FORWARD_METHOD][acctMbrIdx];

                        fmAccounts[acctMbrIdx] = new HybridAccount(accountTree, sourceHier, freqHier,
                            acctMbrIdx, xrateTypeIdx, sourceAccounts, basisMethod, rollForwardMethod);

                        allHybridAccountIdxs.add(acctMbrIdx);
                    }
                    else if (accountBehavior == 3)
                    {
                        String ctaElimBehavior = accountPropertyValues[CTA_ELIM_BEHAVIOR][acctMbrIdx];
                        CTAAccount ctaAccount = new CTAAccount(accountTree, acctMbrIdx, xrateTypeIdx, sourceAccounts,
                            ctaElimBehavior);
                        fmAccounts[acctMbrIdx] = ctaAccount;
                        allCTAAccountIdxs.add(acctMbrIdx);

                        // One CTA account with eliminations behavior 1 is enough to set the
                        // hierarchy-wide flag.
                        if (ctaAccount.getCTAElimBehavior() == 1)
                        {
                            foundCTAWithElimsInReportingCurrency = true;
                        }
                    }
                }
                // The parent's slot gets the same account object, so getFMAccount on the parent
                // returns the leaf's account.
                if (accountTree.isVC(acctMbrIdx))
                {
                    fmAccounts[accountTree.parent(acctMbrIdx)] =  fmAccounts[acctMbrIdx];
                }
            }
        }

        hasCTAWithElimsInReportingCurrency = foundCTAWithElimsInReportingCurrency;

        ArrayList nodesList = new ArrayList();
        // Starts at the tree's top-level members, whose nodes get parent index -1.
        buildBalanceRateTree(-1, accountTree.children(), nodesList);

        rateInheritanceNodes = (RateInheritanceNode[])nodesList.toArray(new RateInheritanceNode[nodesList.size()]);

        // validate runs only after every slot is filled and the rate nodes exist, since init
        // receives this partly built hierarchy.
        validate();
        buildAccountTypeIndexSets();
    }

    private void buildAccountTypeIndexSets()
    {
        IndexSet[] actset = new IndexSet[5];
        for (int i = 0; i < actset.length; i++)
        {
            actset[i] = IndexSetFactory.getInstance(fmAccounts.length);
        }
        IndexSet cplxBal = IndexSetFactory.getInstance(fmAccounts.length);
        IndexSet rollups = IndexSetFactory.getInstance(fmAccounts.length);


        int xtypeNoneMbrIdx = xrateTypeHier.getNoneXRateTypeIdx();

        for (int i = fmAccounts.length - 1; i >= 0; i--)
        {
            if (!accountTree.isLeaf(i))
            {
                rollups.add(i);
            }
            else
            {
                // A leaf goes to cplxBal when its rate type is not the none type, its behavior is
                // BALANCE and it converts each period; any other leaf goes to actset at its
                // behavior value, which must be 0 to 4 or the index throws.
                boolean isNone = fmAccounts[i].getXRateTypeIdx() == xtypeNoneMbrIdx;

                int behavior = fmAccounts[i].getAccountBehavior();

                if ((!isNone) && (behavior == AccountConstants.BALANCE) && (fmAccounts[i].getCurrencyBehavior() == AccountConstants.CONVERT_EACH_PERIOD))
                {
                	cplxBal.add(i);
                }
                else
                {
                	actset[behavior].add(i);
                }
            }
        }

        actLeafs = new IndexSet[5];
        for (int i = 0; i < actLeafs.length; i++)
        {
        	// The mutable working sets are wrapped by ImmutableIndexSetFactory before the getters
        	// expose them.
        	actLeafs[i] = ImmutableIndexSetFactory.getInstance(actset[i]);
        }

        complexBalanceLeafs = ImmutableIndexSetFactory.getInstance(cplxBal);
        rollupAccts = ImmutableIndexSetFactory.getInstance(rollups);
    }

	public IndexSet getRollupAccounts()
    {
		return rollupAccts;
	}

	public IndexSet getComplexBalanceLeafs()
    {
		return complexBalanceLeafs;
	}

	/**
	 * Slot numbers equal behavior values: 0 balance, 1 flow, 2 RE, 3 CTA, 4 stat.
	 */
	public IndexSet getBalanceLeafs()
    {
		return actLeafs[0];
	}

	public IndexSet getFlowLeafs()
    {
		return actLeafs[1];
	}

	public IndexSet getStatLeafs()
    {
		return actLeafs[4];
	}

	public IndexSet getRELeafs()
    {
		return actLeafs[2];
	}

	public IndexSet getCTALeafs()
    {
		return actLeafs[3];
	}

	/**
	 * Any InvalidAccountException from a leaf's init is logged and rethrown unchecked, which
	 * aborts construction.
	 */
	private void validate()
    {
        for (int i = 0; i < fmAccounts.length; i++)
        {
            if (accountTree.isLeaf(i))
            {
                try
                {
                    fmAccounts[i].init(this);
                }
                catch (InvalidAccountException e)
                {
                    logger.error(e);
                    throw new ODCSRuntimeException(e);
                }
            }
        }

        // CTA exclusion setup starts only after init has returned for every leaf.
        int[] ctas = allCTAAccountIdxs.toArray();
        for (int i = 0; i < ctas.length; i++)
        {
            ((CTAAccount)fmAccounts[ctas[i]]).initCTAExclude(this);
        }
    }

    /**
     * Depth first, it adds a node only for a balance account without a complex rate and descends
     * only below such nodes. Example: top-level A (balance) with child C (balance) and B (flow)
     * with child D (balance) yield (-1,A) and (A,C), while D is never reached.
     */
    private void buildBalanceRateTree(int parentIdx, int[] kids, ArrayList nodes)
    {
        for (int i = 0; i < kids.length; i++)
        {
            FMAccount acct = getFMAccount(kids[i]);

            if ((acct.getAccountBehavior() == AccountConstants.BALANCE) &&
                (!acct.hasComplexXRate()))
            {
                boolean additive = accountTree.isAdditive(kids[i]);
                RateInheritanceNode node = new RateInheritanceNode(parentIdx, kids[i], acct.getXRateTypeIdx(), additive);
                nodes.add(node);

                buildBalanceRateTree(kids[i], accountTree.children(kids[i]), nodes);
            }
        }
    }

    /** Get this hierarchy's underlying tree **/
    public CompressedIndexTree getTree()
    {
    	return accountTree;
    }

    public FMAccount getFMAccount(int memberIdx)
    {
        return fmAccounts[memberIdx];
    }

    public int getXRateTypeIdx(int memberIdx)
    {
        return getFMAccount(memberIdx).getXRateTypeIdx();
    }

    public boolean hasXRateTypeNone(int memberIdx)
    {
    	// Treats a rate type index equal to the type hierarchy's member count as none.
    	return getXRateTypeIdx(memberIdx) == this.xrateTypeHier.getMemberCount();
    }

    public int getXtypePeriodClose()
    {
        return xrateTypeHier.getPeriodClose();
    }

    public IntSet getAllComplexBalanceIdxs()
    {
        return allComplexBalanceAccountIdxs;
    }

    public IntSet getAllHybridIdxs()
    {
        return allHybridAccountIdxs;
    }

    public IntSet getAllCTAIdxs()
    {
        return allCTAAccountIdxs;
    }

    /**
     * On first call, marks each CTA and hybrid index true in an array covering every tree member.
     * Later calls return that same cached array, so changes a caller makes to it are seen by every
     * later caller.
     */
    public boolean[] getAccountProcessingCanCreate()
    {
        if (accountProcessingCanCreate == null)
        {
            IntSet ss = new IntSet(getAllCTAIdxs());
            ss.add(getAllHybridIdxs());

            accountProcessingCanCreate = new boolean[accountTree.size()];
            int[] specials = ss.toArray();
            for (int i = 0; i < specials.length; i++)
            {
                accountProcessingCanCreate[specials[i]] = true;
            }
        }

        return accountProcessingCanCreate;
    }

    public RateInheritanceNode[] getRateInheritanceNodes()
    {
        return rateInheritanceNodes;
    }

    public int[] getFormulaDependentDescendants(int dc)
    {
    	// Always throws, putting the argument in the message.
    	throw new UnsupportedOperationException("obsolete in .4 " + dc);
    }

    public boolean hasCTAWithElimsInReportingCurrency()
    {
        return hasCTAWithElimsInReportingCurrency;
    }

    public int getMaxIndex()
    {
        // Captured from the tree at construction.
        return maxIndex;
    }
}
