package com.ralnoro.solutions.odcs.query.test;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubePRateDTO;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;

import junit.framework.Assert;

/**
 * Tests for formula evaluation: short-circuit IF evaluation, PRATE lookups
 * across several dimensions, reference elimination, and scope and
 * precedence rules.
 */
public class TestFormulaEval extends QueryJunitBase {

	protected VCubeDTO vcube;
	protected DimensionTypeDTO dtAccount;
	protected DimensionTypeDTO dtTime;
	protected DimensionTypeDTO dtOrg;
	protected DimensionTypeDTO dtRateType;
	protected DimensionDTO dTrader;
	protected DimensionDTO dAccount;
	protected DimensionDTO dTime;
	protected DimensionDTO dOrg;
	protected DimensionDTO dAnalysis;
	protected DimensionDTO dValueType;
	protected DimensionDTO dAdjType;
    protected DimensionDTO dRateType;
    protected HierarchyDTO hAccount;
    protected HierarchyDTO hTime;
    protected HierarchyDTO hOrg;
    protected HierarchyDTO hAnalysis;
    protected HierarchyDTO hValueType;
    protected HierarchyDTO hAdjType;
    protected MemberDTO flowLLChild;
    protected MemberDTO flowLMChild;
    protected MemberDTO flowLRChild;
    protected MemberDTO flowRRChild;
    protected MemberDTO JAN2001;
	protected MemberDTO MAR2001;
	protected MemberDTO JAN2002;
	protected MemberDTO FEB2002;
	protected MemberDTO MAR2002;
    protected MemberDTO orgParent;
    protected MemberDTO orgRChild;
    protected MemberDTO orgLLChild;
    protected MemberDTO orgLMChild;
    protected MemberDTO orgLRChild;
    protected MemberDTO orgRLChild;
    protected MemberDTO orgRRChild;
    protected MemberDTO actuals;
    protected MemberDTO budget;
    protected MemberDTO usd;
    protected MemberDTO adjTypeTotal;
    protected MemberDTO adjTypeBase;
    protected FactSetDTO factSet;

    /**
     * Checks a leaf formula of the form if(1=2, a, b) where a and b
     * are cell references to two different accounts. The condition is
     * always false, so the result is the else branch: the flowLLChild
     * facts, which add up to 15.
     * 
     * @throws Exception
     */
    public void testIfShortCircuit() throws Exception {
        
        // Create some facts
        FactDTO[] facts = new FactDTO[] {
        new FactDTO(new MemberID[] {
                id(orgRRChild), 
                id(orgRRChild),
                id(budget),id(flowLLChild), 
                id(JAN2001),
                id(usd), 
                id(adjTypeBase), 
        },1.0),
        
        new FactDTO(new MemberID[] {
                id(orgRLChild),
                id(orgRRChild),
                id(budget),id(flowLLChild), 
                id(JAN2001),
                id(usd), 
                id(adjTypeBase), 
        },2.0),
        
        new FactDTO(new MemberID[] {
                id(orgLLChild),
                id(orgRRChild),
                id(budget),id(flowLLChild), 
                id(JAN2001),
                id(usd), 
                id(adjTypeBase), 
        },4.0),
        
        new FactDTO(new MemberID[] {
                id(orgLRChild),
                id(orgRRChild),
                id(budget),id(flowLLChild), 
                id(JAN2001),
                id(usd), 
                id(adjTypeBase), 
        },8.0),
        };
        
        // The facts all use the same seven dimensions, in this order: org, trader, analysis,
        // account, time, value type, adjustment type. The selectors below list the same dimensions
        // in another order, with trader last. Result indexes follow the selector order.
        factDlgt.createFacts(this.factSet.getID(), facts, this.createOptions);        
        
        // Create a leaf formula on flowRRChild
        
        FormulaTargetDTO formulaTarget = null;
        try {
            // This is a leaf formula on flowRRChild, which has no facts of its own. The value
            // queried for that account can therefore only come from the formula.
            formulaTarget =  createBasicFormula(
                    dAccount.getID(), 
                    this.flowRRChild.getID(), 
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                    "if(1=2,"+
                      "["+this.dtAccount.getCode()+"='"+this.flowRRChild.getCode()+"'], "+
                      "["+this.dtAccount.getCode()+"='"+this.flowLLChild.getCode()+"'])",
                     null,
                     2);
                                         
            // Set up query selections
            Selector[] selects = new Selector[] {
                new Selector(this.dOrg.getID(), this.hOrg.getID(), new MemberID[]{ this.orgParent.getID()} ),
                new Selector(this.dAnalysis.getID(), this.hAnalysis.getID(), new MemberID[]{ this.budget.getID()} ),
                new Selector(this.dAccount.getID(), this.hAccount.getID(), new MemberID[]{ this.flowRRChild.getID()} ),
                new Selector(this.dTime.getID(), this.hTime.getID(), new MemberID[]{ this.JAN2001.getID()} ),
                new Selector(this.dValueType.getID(), this.hValueType.getID(), new MemberID[]{ this.usd.getID()} ),
                new Selector(this.dAdjType.getID(), this.hAdjType.getID(), new MemberID[]{ this.adjTypeBase.getID()} ),
                new Selector(this.dTrader.getID(), this.hOrg.getID(), new MemberID[]{ this.orgRRChild.getID()} ),                
            };
                      
            // The trader selector uses the org hierarchy, hOrg, with member orgRRChild, which is
            // the trader value on every fact.
            QueryResult queryResult = fmQueryDlgt.query(vcube.getID(), selects, queryOptions);
            Assert.assertNotNull(queryResult);
            
            
            // The condition is always false, so the flowLLChild total is expected
            MDVector results = queryResult.getSolution();
            // The four facts are 1 + 2 + 4 + 8 = 15, and the org selector is orgParent, so the
            // assertion expects all four org values to roll up into that one cell. A result of 0
            // would mean the then-branch (flowRRChild, which has no facts) was taken. The index
            // has seven zeros because every selector above picks exactly one member.
            MetadataFixture.assertEquals(15.0, results.get(new int[]{0,0,0,0, 0, 0, 0}), 1e-6);

        } finally {
            // The formula is removed whether or not the query or the assertion fails.
            tearDown(formulaTarget);            
        }        
        
        
    }

    public void testIfShortCircuitWithRanges() throws Exception {
        
        // Create some facts
        FactDTO[] facts = new FactDTO[] {
        new FactDTO(new MemberID[] {
                id(orgRRChild), 
                id(orgRRChild),
                id(budget),id(flowLLChild), 
                id(JAN2001),
                id(usd), 
                id(adjTypeBase), 
        },1.0),
        
        new FactDTO(new MemberID[] {
                id(orgRLChild),
                id(orgRRChild),
                id(budget),id(flowLLChild), 
                id(JAN2001),
                id(usd), 
                id(adjTypeBase), 
        },2.0),
        
        new FactDTO(new MemberID[] {
                id(orgLLChild),
                id(orgRRChild),
                id(budget),id(flowLLChild), 
                id(JAN2001),
                id(usd), 
                id(adjTypeBase), 
        },4.0),
        
        new FactDTO(new MemberID[] {
                id(orgLRChild),
                id(orgRRChild),
                id(budget),id(flowLLChild), 
                id(JAN2001),
                id(usd), 
                id(adjTypeBase), 
        },8.0),
        };
        
        factDlgt.createFacts(this.factSet.getID(), facts, this.createOptions);        
        
        // Create a leaf formula on flowRRChild
        
        FormulaTargetDTO formulaTarget = null;
        try {
            // The else branch sums a range over the time dimension from JAN2001 to MAR2001 for
            // flowLLChild. The then branch sums the same range over flowRRChild.
            formulaTarget =  createBasicFormula(
                    dAccount.getID(), 
                    this.flowRRChild.getID(), 
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
					"if (1=2 , " +
					 "sum([" + this.dtTime.getCode() + "='" + this.JAN2001.getCode() + 
					 "'][" + this.dtAccount.getCode() + "='" + this.flowRRChild.getCode() + "']:[" +
                        this.dtTime.getCode() + "='" + this.MAR2001.getCode() +
                      "'][" + this.dtAccount.getCode() + "='" + this.flowRRChild.getCode() + "']), " +
					 "sum([" + this.dtTime.getCode() + "='" + this.JAN2001.getCode() + 
                     "'][" + this.dtAccount.getCode() + "='" + this.flowLLChild.getCode() + "']:[" +
                        this.dtTime.getCode() + "='" + this.MAR2001.getCode() +
                      "'][" + this.dtAccount.getCode() + "='" + this.flowLLChild.getCode() + "']" +
                      "))",
                     null,
                     2);
                                         
            // Set up query selections
            Selector[] selects = new Selector[] {
                new Selector(this.dOrg.getID(), this.hOrg.getID(), new MemberID[]{ this.orgParent.getID()} ),
                new Selector(this.dAnalysis.getID(), this.hAnalysis.getID(), new MemberID[]{ this.budget.getID()} ),
                new Selector(this.dAccount.getID(), this.hAccount.getID(), new MemberID[]{ this.flowRRChild.getID()} ),
                new Selector(this.dTime.getID(), this.hTime.getID(), new MemberID[]{ this.JAN2001.getID()} ),
                new Selector(this.dValueType.getID(), this.hValueType.getID(), new MemberID[]{ this.usd.getID()} ),
                new Selector(this.dAdjType.getID(), this.hAdjType.getID(), new MemberID[]{ this.adjTypeBase.getID()} ),
                new Selector(this.dTrader.getID(), this.hOrg.getID(), new MemberID[]{ this.orgRRChild.getID()} ),                
            };
                      
            QueryResult queryResult = fmQueryDlgt.query(vcube.getID(), selects, queryOptions);
            Assert.assertNotNull(queryResult);
            
            
            // The condition is always false, so the flowLLChild range sum is expected
            MDVector results = queryResult.getSolution();
            // The facts exist only for JAN2001, so the JAN2001:MAR2001 range over flowLLChild
            // still sums to 1 + 2 + 4 + 8 = 15. If the then-branch's range over flowRRChild, the
            // formula's own target, were evaluated, it would refer back to this formula. A correct
            // short-circuit result therefore also shows that the unused branch was not computed.
            MetadataFixture.assertEquals(15.0, results.get(new int[]{0,0,0,0, 0, 0, 0}), 1e-6);

        } finally {
            tearDown(formulaTarget);            
        }        
        
        
    }
    
    public void testPRateWithMultipleDims() throws Exception {
        MemberDTO rateType = null;
        PRateSetDTO rateSet = null;
        PRateGroupDTO rateGroup = null;
        FormulaTargetDTO leafFormula = null;

        try {
            // Add some facts
            FactDTO[] facts = new FactDTO[] {
            		new FactDTO(new MemberID[] {
            				id(orgLLChild), 
            				id(orgRRChild),
            				id(actuals), 
            				id(flowRRChild), 
            				id(JAN2002),
            				id(usd), 
            				id(adjTypeBase), 
            		},1.0),
            		
            		new FactDTO(new MemberID[] {
            				id(orgLLChild), 
            				id(orgRRChild),
            				id(actuals), 
            				id(flowRRChild), 
            				id(FEB2002),
            				id(usd), 
            				id(adjTypeBase), 
            		},1.0),
            		
            		new FactDTO(new MemberID[] {
            				id(orgLLChild), 
            				id(orgRRChild),
            				id(actuals), 
            				id(flowRRChild), 
            				id(MAR2002),
            				id(usd), 
            				id(adjTypeBase), 
            		},1.0),
            };
            
            // These facts are on flowRRChild, while the query reads flowLLChild, whose value comes
            // only from the leaf formula. The expected 8.0 therefore comes from the PRATE lookup
            // and not from stored facts.
            factDlgt.createFacts(factSet.getID(), facts, createOptions);        	// create the rateType member
            // The member name gets a generated suffix so that it does not clash with members left
            // from earlier runs.
            rateType = createMember(NameGenerator.nextName("rate1_"), id(dRateType));

            // create a prate set
            DimensionTypeID[] dtIds = new DimensionTypeID[] {
                    id(dtRateType),
                    id(dtOrg),
                    id(dtTime),
                    id(dtAccount)
            };
            
            rateSet = createPRateSet(NameGenerator.nextName("prateSet"), dtIds);

            // add rate values to the prate set
            PRateDTO[] prates = new PRateDTO[] {
            		new PRateDTO(new MemberID[] {id(rateType), id(orgLLChild), id(JAN2002), id(flowLLChild)}, 8.0),
            		new PRateDTO(new MemberID[] {id(rateType), id(orgLLChild), id(FEB2002), id(flowLLChild)}, 2.0),
            		new PRateDTO(new MemberID[] {id(rateType), id(orgLLChild), id(MAR2002), id(flowLLChild)}, 2.0),
            };
            prateDlgt.createPRates(rateSet.getID(), prates, createOptions);

            // create a prate group
            String rateGroupName = NameGenerator.nextName(string, 32);
            rateGroup = new PRateGroupDTO();
            rateGroup.setCode(rateGroupName);
            rateGroup.setName(rateGroupName);
            rateGroup.setDimTypeIds(dtIds);
            rateGroup.setPrateSetIds(new PRateSetID[]{rateSet.getID()});
            // The group covers the same dimension types as the set, because it is given the same
            // dtIds array. The created group returned by the delegate replaces the local object,
            // so its getId() is available for the vcube link below.
            rateGroup = prateDlgt.createPRateGroup(rateGroup, null);            // add the prate to the vcube
            
            VCubePRateDTO[] pRates = new VCubePRateDTO[] {
                    new VCubePRateDTO(actuals.getID(), rateGroup.getId()),
                    new VCubePRateDTO(budget.getID(), rateGroup.getId()),
            };
            // The rate group is attached to the vcube for both the actuals and budget analysis
            // members. The query reads actuals.
            vcube.setPRates(pRates);
            vcube = vcubeDlgt.updateVCube(vcube, updateOptions);
            
            // create a leaf formula that looks up the prate for JAN2002
            leafFormula = createBasicFormula(dAccount.getID(), flowLLChild.getID(), 
                    FormulaTargetDTO.FORMULA_TYPE_LEAF, 
                    "PRATE([RATE_TYPE='" + rateType.getCode() + 
                            "'][TIME='" + JAN2002.getCode() + "'])", null, 2);
            
            // Set up query selections
            Selector[] selects = new Selector[] {
                    new Selector(dOrg.getID(), hOrg.getID(), new MemberID[]{orgLLChild.getID()}),
                    new Selector(dAnalysis.getID(), hAnalysis.getID(), new MemberID[]{actuals.getID()}),
                    new Selector(dAccount.getID(), hAccount.getID(), new MemberID[]{flowLLChild.getID()}),
                    new Selector(dTime.getID(), hTime.getID(), new MemberID[]{JAN2002.getID(), FEB2002.getID(), MAR2002.getID()}),
                    new Selector(dValueType.getID(), hValueType.getID(), new MemberID[]{usd.getID()}),
                    new Selector(dAdjType.getID(), hAdjType.getID(), new MemberID[]{adjTypeBase.getID()}),
                    new Selector(dTrader.getID(), hOrg.getID(), new MemberID[]{orgRRChild.getID()}),  
            };
            
            QueryResult queryResult = fmQueryDlgt.query(vcube.getID(), selects, queryOptions);
            MDVector results = queryResult.getSolution();

            // The formula fixes TIME to JAN2002, so every queried month should return the JAN2002
            // rate of 8. The FEB2002 and MAR2002 rates of 2 must not show through. Position 3 of
            // the index is the time axis, because time is the fourth selector, and it walks
            // JAN2002, FEB2002 and MAR2002.
            MetadataFixture.assertEquals(8.0, results.get(new int[]{0, 0, 0, 0, 0, 0, 0}), 1e-6);
            MetadataFixture.assertEquals(8.0, results.get(new int[]{0, 0, 0, 1, 0, 0, 0}), 1e-6);
            MetadataFixture.assertEquals(8.0, results.get(new int[]{0, 0, 0, 2, 0, 0, 0}), 1e-6);
        } finally {
            
            // Cleanup runs in reverse dependency order. The formula that calls PRATE is removed
            // first. The vcube is then detached from the rate group before the group is removed,
            // and the set goes last, after the member that keys its rates.
            tearDown(leafFormula);
            
            // This runs even when setup failed partway, so the vcube update happens on every run.
            // If it throws, the later cleanup steps are skipped.
            vcube.setPRates(null);
            vcube = vcubeDlgt.updateVCube(vcube, updateOptions);

            tearDown(rateGroup);
            
            // need to remove the rate from the dimension
            if (rateType != null) {
                // A failure here is only printed, so the rate set below is still removed.
                try {
                    removeMember(dRateType.getID(), rateType.getID());
                } catch (Exception e) {
                	// Catch to allow the rest of the cleanup to work.
                	e.printStackTrace();
                }
            }

            tearDown(rateSet);
        }
    }
    
    public void testElimRefs() throws Exception {
        
        // Create some facts
        FactDTO[] facts = new FactDTO[] {
        new FactDTO(new MemberID[] {
                id(orgRRChild), 
                id(orgRLChild),
                id(actuals),
                id(flowLLChild), 
                id(JAN2001),
                id(usd), 
                id(adjTypeBase), 
        },10.0)        
        };
        
        factDlgt.createFacts(this.factSet.getID(), facts, this.createOptions);        
        
        // Create a leaf formula on flowRRChild
        
        FormulaTargetDTO formulaTarget = null;
        try {
            // The formula multiplies flowLLChild by itself, so the same cell reference appears
            // twice in one expression.
            formulaTarget =  createBasicFormula(
                    dAccount.getID(), 
                    this.flowRRChild.getID(), 
                    FormulaTargetDTO.FORMULA_TYPE_LEAF,
                      "["+this.dtAccount.getCode()+"='"+this.flowLLChild.getCode()+"'] *"+
                      "["+this.dtAccount.getCode()+"='"+this.flowLLChild.getCode()+"']",
                     null,
                     2);
                                         
            // Set up query selections
            Selector[] selects = new Selector[] {
                new Selector(this.dOrg.getID(), this.hOrg.getID(), new MemberID[]{ this.orgRChild.getID()} ),
                new Selector(this.dAnalysis.getID(), this.hAnalysis.getID(), new MemberID[]{ this.actuals.getID()} ),
                new Selector(this.dAccount.getID(), this.hAccount.getID(), new MemberID[]{ this.flowRRChild.getID(),
                                                                                           this.flowLLChild.getID()} ),
                new Selector(this.dTime.getID(), this.hTime.getID(), new MemberID[]{ this.JAN2001.getID()} ),
                new Selector(this.dValueType.getID(), this.hValueType.getID(), new MemberID[]{ this.usd.getID()} ),
                new Selector(this.dAdjType.getID(), this.hAdjType.getID(), new MemberID[]{ this.adjTypeTotal.getID()} ),
                new Selector(this.dTrader.getID(), this.hOrg.getID(), new MemberID[]{ this.orgParent.getID()} ),                
            };
                      
            QueryResult queryResult = fmQueryDlgt.query(vcube.getID(), selects, queryOptions);
            Assert.assertNotNull(queryResult);
            
            
            MDVector results = queryResult.getSolution();
            // Index position 2 is the account axis. Index 0 there is flowRRChild, which carries
            // the flowLLChild * flowLLChild formula. Index 1 is flowLLChild itself.
            MetadataFixture.assertEquals(200.0, results.get(new int[]{0,0,0,0, 0, 0, 0}), 1e-6);
            // The only fact has org orgRRChild and trader orgRLChild, while the query selects
            // orgRChild and orgParent. This asserted 0 is therefore the value of flowLLChild's
            // stored data at that intersection.
            MetadataFixture.assertEquals(0.0, results.get(new int[]{0,0,1,0, 0, 0, 0}), 1e-6);

        } finally {
            tearDown(formulaTarget);            
        }        
        
        
    }
 
    public void testScopeAndPrecedence() throws Exception {
        
        FormulaTargetDTO formula1 = null;
        FormulaTargetDTO formula2 = null;
        FormulaTargetDTO formula3 = null;
        FormulaTargetDTO formula4 = null;
        FormulaTargetDTO formula5 = null;        
        FormulaTargetDTO formula6 = null;
        
        try {
            // Formulas on three account members
            MemberDTO nullMember = null;
            // The third argument is written as a member-restriction expression on the other
            // dimension. The test results depend on which orgs or accounts each formula lists
            // there, and a null in that position marks the formulas that the expectations treat as
            // unscoped.
            FormulaTargetDTO target = new FormulaTargetDTO("1", 
                    this.flowLLChild.getID(), 
                    "["+this.dtOrg.getCode()+"='"+this.orgLLChild.getCode()+"']", 
                    null,
                    FormulaTargetDTO.FORMULA_TYPE_LEAF);
            
            FormulaTargetDTO[] createdTargets = this.formulaDelegate.createFormulaTargets(this.dAccount.getID(), 
                                        new FormulaTargetDTO[] {target}, 
                                        null);
            // Each target is created with its own call, so every formula variable is set as soon
            // as its own creation succeeds. The finally block then removes those that were created
            // even if a later creation fails.
            formula1 = createdTargets[0];
            
            target = new FormulaTargetDTO("2", 
                    this.flowLMChild.getID(), 
                    "["+this.dtOrg.getCode()+"='"+this.orgLMChild.getCode()+"','"+this.orgLRChild.getCode()+"']", 
                    null,
                    FormulaTargetDTO.FORMULA_TYPE_LEAF);
            createdTargets = this.formulaDelegate.createFormulaTargets(this.dAccount.getID(), new FormulaTargetDTO[] {target}, null);
            formula2 = createdTargets[0];
            
            target = new FormulaTargetDTO("3", 
                    this.flowLRChild.getID(), 
                    null, 
                    null,
                    FormulaTargetDTO.FORMULA_TYPE_LEAF);
            createdTargets = this.formulaDelegate.createFormulaTargets(this.dAccount.getID(), new FormulaTargetDTO[] {target}, null);
            formula3 = createdTargets[0];
            
            // Formulas on three org members
            target = new FormulaTargetDTO("4", 
                    this.orgLLChild.getID(), 
                    null, 
                    null,
                    FormulaTargetDTO.FORMULA_TYPE_LEAF);
            createdTargets = this.formulaDelegate.createFormulaTargets(this.dOrg.getID(), new FormulaTargetDTO[] {target}, null);
            formula4 = createdTargets[0];
            
            target = new FormulaTargetDTO("5", 
                    this.orgLMChild.getID(), 
                    "["+this.dtAccount.getCode()+"='"+this.flowLLChild.getCode()+"','"+this.flowLRChild.getCode()+"']",
                    null,
                    FormulaTargetDTO.FORMULA_TYPE_LEAF);
            createdTargets = this.formulaDelegate.createFormulaTargets(this.dOrg.getID(), new FormulaTargetDTO[] {target}, null);
            formula5 = createdTargets[0];
            
            target = new FormulaTargetDTO("6", 
                    this.orgLRChild.getID(), 
                    null, 
                    null,
                    FormulaTargetDTO.FORMULA_TYPE_LEAF);
            createdTargets = this.formulaDelegate.createFormulaTargets(this.dOrg.getID(), new FormulaTargetDTO[] {target}, null);
            formula6 = createdTargets[0];
            
            StringBuffer dimPrecedence = new StringBuffer();
            // The precedence value is a comma-separated list of dimension IDs. Here the account
            // dimension comes before the org dimension, and the order is reversed further down to
            // show that the result changes.
            dimPrecedence.append(Integer.toString(this.dAccount.getID().intValue()));
            dimPrecedence.append(",");
            dimPrecedence.append(Integer.toString(this.dOrg.getID().intValue()));
            this.vcubeDlgt.updateVCube(vcube, null);
            // The precedence is stored as a vcube property named FormulaPrecedence. It must be set
            // before the query runs for the query to use it.
            this.createVCubePropertyValue(vcube.getID(), getProperty("FormulaPrecedence").getID(), dimPrecedence.toString() );
            
            Selector[] selects = new Selector[] {
                new Selector(this.dOrg.getID(), this.hOrg.getID(), new MemberID[]{ this.orgLLChild.getID(),
                                                                                   this.orgLMChild.getID(),
                                                                                   this.orgLRChild.getID()} ),
                new Selector(this.dAnalysis.getID(), this.hAnalysis.getID(), new MemberID[]{ this.actuals.getID()} ),
                new Selector(this.dAccount.getID(), this.hAccount.getID(), new MemberID[]{ this.flowLLChild.getID(),
                                                                                           this.flowLMChild.getID(),
                                                                                           this.flowLRChild.getID()} ),
                new Selector(this.dTime.getID(), this.hTime.getID(), new MemberID[]{ this.JAN2001.getID()} ),
                new Selector(this.dValueType.getID(), this.hValueType.getID(), new MemberID[]{ this.usd.getID()} ),
                new Selector(this.dAdjType.getID(), this.hAdjType.getID(), new MemberID[]{ this.adjTypeBase.getID()} ),
                new Selector(this.dTrader.getID(), this.hOrg.getID(), new MemberID[]{ this.orgRRChild.getID()} ),                
            };

            QueryResult queryResult = fmQueryDlgt.query(vcube.getID(), selects, queryOptions);
            Assert.assertNotNull(queryResult);
            
            QueryResultsChecker checker = new QueryResultsChecker(queryResult.getSolution());
            // The checker index is (org, analysis, account), in selector order. The expected
            // number in each cell equals the code of the formula that should win there. With
            // account first: flowLLChild's formula 1 is scoped to orgLLChild, and flowLMChild's
            // formula 2 is scoped to orgLMChild and orgLRChild, so formula 2 does not apply at
            // orgLLChild and org formula 4 gives 4. Formula 3 has no scope, so 3 wins at
            // flowLRChild for every org.
            checker.checkValue(new int[]{0, 0, 0}, 1.0);
            checker.checkValue(new int[]{0, 0, 1}, 4.0);
            checker.checkValue(new int[]{0, 0, 2}, 3.0);
            
            // At orgLMChild, formula 1 is out of its scope, so org formula 5 gives 5. Formula 2
            // covers orgLMChild and gives 2, and unscoped formula 3 gives 3.
            checker.checkValue(new int[]{1, 0, 0}, 5.0);
            checker.checkValue(new int[]{1, 0, 1}, 2.0);
            checker.checkValue(new int[]{1, 0, 2}, 3.0);            
            
            // At orgLRChild, formula 1 again falls through to the org formula, here formula 6,
            // which gives 6. Formulas 2 and 3 still win their accounts.
            checker.checkValue(new int[]{2, 0, 0}, 6.0);
            checker.checkValue(new int[]{2, 0, 1}, 2.0);
            checker.checkValue(new int[]{2, 0, 2}, 3.0);                        
            
            // The checker collects every mismatch before this assertion, so a failure message
            // lists all wrong cells, not just the first one.
            Assert.assertTrue(checker.toString(), checker.errorCount() == 0);            
            
            log(checker.toString());
            
            // Now change dimension precedence
            dimPrecedence = new StringBuffer();
            dimPrecedence.append(Integer.toString(this.dOrg.getID().intValue()));
            dimPrecedence.append(",");
            dimPrecedence.append(Integer.toString(this.dAccount.getID().intValue()));
            this.vcubeDlgt.updateVCube(vcube, null);
            this.createVCubePropertyValue(vcube.getID(), getProperty("FormulaPrecedence").getID(), dimPrecedence.toString() );
            
            queryResult = fmQueryDlgt.query(vcube.getID(), selects, queryOptions);
            Assert.assertNotNull(queryResult);
            
            checker = new QueryResultsChecker(queryResult.getSolution());
            // With org first, the org formulas 4 and 6 have no scope and win across all three
            // accounts. Formula 5 is scoped to flowLLChild and flowLRChild, so at flowLMChild the
            // account formula 2 gives 2.
            checker.checkValue(new int[]{0, 0, 0}, 4.0);
            checker.checkValue(new int[]{0, 0, 1}, 4.0);
            checker.checkValue(new int[]{0, 0, 2}, 4.0);
            
            checker.checkValue(new int[]{1, 0, 0}, 5.0);
            checker.checkValue(new int[]{1, 0, 1}, 2.0);
            checker.checkValue(new int[]{1, 0, 2}, 5.0);            
            
            checker.checkValue(new int[]{2, 0, 0}, 6.0);
            checker.checkValue(new int[]{2, 0, 1}, 6.0);
            checker.checkValue(new int[]{2, 0, 2}, 6.0);                        
            
            Assert.assertTrue(checker.toString(), checker.errorCount() == 0);            
            
            log(checker.toString());            
             
        } finally  {
            // remove the formula targets

            tearDown(formula1);
            // The formulas are removed one after another in the order they were created.
            tearDown(formula2);
            tearDown(formula3);
            tearDown(formula4);
            tearDown(formula5);
            tearDown(formula6);
        }
        
        
    }

}
