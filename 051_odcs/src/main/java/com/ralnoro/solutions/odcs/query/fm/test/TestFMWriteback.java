/*
 * Exercises writeback, batch writeback and move through FMWritebackDelegate against a virtual
 * cube, using fixture data inherited from SimpleQueryFixture. Most tests follow the same order:
 * create facts in factSet with factDlgt, read a cell with fmQueryDlgt and a Selector per
 * dimension, copy the selectors' dimension and first-member ids into a WritebackDTO, execute it,
 * then re-query and inspect the adjustment facts appended to the fact set. The fixture objects
 * (dimensions dX, hierarchies hX, members, factSet, vcube, securityDTO, the delegates) are shared
 * inherited state, and each test assumes they hold only the facts it creates itself. suite() wraps
 * the tests with a setup resource named after this class, and getTests() puts only
 * testBatchWriteback into that suite.
 */
package com.ralnoro.solutions.odcs.query.fm.test;

import com.ralnoro.solutions.odcs.client.FMWritebackDelegate;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.odcs.fixtures.test.BaseFixture;
import com.ralnoro.solutions.odcs.query.test.SimpleQueryFixture;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Uses no fields of its own apart from the setup path; every dimension, hierarchy, member, fact
 * set, cube and delegate referenced below is inherited.
 */
public class TestFMWriteback extends SimpleQueryFixture {

	/**
	 * Setup resource path derived from the class name, e.g.
	 * "com/ralnoro/solutions/odcs/query/fm/test/TestFMWriteback_setup.xml"; it is handed to the suite
	 * wrapper in suite().
	 */
	protected static String fileName = TestFMWriteback.class.getName().replace('.','/') + "_setup.xml";
	
	/**
	* Create a new test case with the specified name.
	*/
	public TestFMWriteback(String name) {
	    super(name);
	}
	
	/**
	* Return a <code>TestSuite</code> for this <code>TestCase</code>
	* wrapped in an <code>TestSetup</code>.
	*/
	public static Test suite() {
	    // Hands the test list and the class-derived setup path to BaseFixture, which the Javadoc
	    // describes as a TestSetup wrapper around the whole suite.
	    return BaseFixture.getSuiteWrapper(getTests(), fileName);
	}
	
	/**
	 * Only testBatchWriteback is added, so running through suite() or main skips every other
	 * public test method in this class.
	 */
	public static TestSuite getTests() {
	    TestSuite suite = new TestSuite();
	    suite.addTest(new TestFMWriteback("testBatchWriteback"));
	    return suite;
	}
	
	public static void main(String[] args) {
	    // Uses the JUnit 3 text runner on the wrapped suite, so the setup file is applied around
	    // the batch test.
	    TestRunner.run(suite());
	}

    /**
     * Writes 100 to a single period-to-date cell and expects the delegate to append exactly two
     * facts: the negated old total and the new value. With the six facts below (2+4+6+8+2+4 = 26,
     * the same total testMove asserts for the same setup), the appended facts would be -26 and
     * 100, and the cell would sum to 100.
     */
    public void testBasicWriteback() throws Exception {
		//create facts
		int numFacts = 0;

		// Each fact carries seven members in this order: org, org child (the trader coordinate),
		// analysis, account, time, currency, adjustment type. The selector array uses a different
		// order and adds an eighth, frequency, member.
		FactDTO[] dtos = new FactDTO[] {
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 2.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 4.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 6.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 8.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 2.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 4.0)
		};
		// The facts must exist before the first query, because oldValue is read from the cube and
		// later compared with the negated fact the writeback appends.
		factDlgt.createFacts(factSet.getID(), dtos, createOptions);
		numFacts += dtos.length;
		// One selector per dimension with a single member each. The trader dimension is read
		// through the org hierarchy. Frequency (ptd) is deliberately last, so the loop below can
		// drop it by stopping one element early.
		Selector [] s= {
			new Selector(dOrg.getID(), hOrg.getID(),
			new MemberID[] {orgParent.getID()}),
			new Selector(dAnalysis.getID(), hAnalysis.getID(),
			new MemberID[] {actuals.getID()}) ,
			new Selector(dAccount.getID(), hAccount.getID(),
			new MemberID[] {flowLLChild.getID()}) ,
			new Selector(dTime.getID(), hTime.getID(),
			new MemberID[] {Jan2001.getID()}) ,
			new Selector(dCurrency.getID(), hCurrency.getID(),
			new MemberID[] {usd.getID()}),
			new Selector(dAdjType.getID(), hAdjType.getID(),
			new MemberID[] {adjTypeBase.getID()}) ,
			new Selector(dTrader.getID(), hOrg.getID(),
			new MemberID[] {orgRRChild.getID()}),
			new Selector(dFrequency.getID(), hFrequency.getID(),
			new MemberID[] {ptd.getID()})
		};
		QueryOptions options = new QueryOptions();
		// Statistics are requested on every query in these tests; the assertions only ever read
		// values through getSolution().
		options.setStatsIncluded(true);
		MDVector md=fmQueryDlgt.query(vcube.getID(), s,options).getSolution();
		System.out.println("testWriteback MD="+ md);
		// The first cell of the solution is the only cell, because each selector names exactly one
		// member.
		double oldValue = md.get(0);
		// Built with the inherited security context, which is also passed explicitly to
		// executeMove in testMove.
		FMWritebackDelegate writebackDlgt=new FMWritebackDelegate(securityDTO);

		WritebackDTO wbackDto = new WritebackDTO();
		// Sized s.length-1, so the 8 selectors give 7 entries and the frequency selector is left
		// out of the writeback coordinates. The YTD and PTD tests instead use all 8.
		int[]dims= new int[s.length-1];
		int[]mems = new int[s.length-1];
		for (int j=0; j<s.length-1; j++)
		{
			dims[j]=s[j].getDimensionID().intValue();
			// Only the first member of each selector is used, so a selector with several members
			// contributes just its member at index 0.
			mems[j]=s[j].getMemberIDs()[0].intValue();
		}
		wbackDto.setDimensionIds(dims);
		wbackDto.setMemberIds(mems);
		// The read coordinates are the same array as the write coordinates, so the cell that is
		// read and the cell that is written coincide.
		wbackDto.setReadMemberIds(mems);
		wbackDto.setFactSetId(factSet.getID().intValue());
		// The same fixed object id, 12345, is used by every writeback and by the move in this
		// class.
		wbackDto.setFmObjectId(12345);
		wbackDto.setNewValue(100);
		// Set from the queried value; the delegate's reversal fact is asserted to equal -oldValue.
		wbackDto.setOldValue(oldValue);
		wbackDto.setVCube(vcube.getID().intValue());
		// The second argument is the usd member id. The currency test below passes the same usd id
		// even when writing a yen cell.
		writebackDlgt.executeWriteback(wbackDto, id(usd).intValue());

		MDVector md1 = fmQueryDlgt.query(vcube.getID(), s, options).getSolution();
		System.out.println("after writeback MD="+ md1);
		// The cell read back must equal the written value within 1e-6, which holds only if the
		// appended facts sum with the existing ones to 100.
		assertEquals(wbackDto.getNewValue(),md1.get(0),1e-6);
		FactDTO[] factsTemp1 = factDlgt.getFacts(factSet.getID());
		// Exactly two facts are appended per single writeback here; getFacts is expected to return
		// them last, in the order reversal and then new value.
		Assert.assertEquals(numFacts+2, factsTemp1.length);
		assertEquals(-oldValue, factsTemp1[factsTemp1.length-2].getValue(),1e-6);
		assertEquals(100.0, factsTemp1[factsTemp1.length-1].getValue(),1e-6);
	}
	
    /**
     * Sends four writebacks for Jan through Apr in one executeBatchWriteback call and then checks
     * each cell separately. Only Jan has a seeded fact (2.0); the other three cells start with no
     * facts of their own.
     */
    public void testBatchWriteback() throws Exception {
		//create facts
		int numFacts = 0;

		FactDTO[] dtos = new FactDTO[] {
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 2.0)
		};
		factDlgt.createFacts(factSet.getID(), dtos, createOptions);
		numFacts += dtos.length;
		Selector [] s= {
			new Selector(dOrg.getID(), hOrg.getID(),
			new MemberID[] {orgParent.getID()}),
			new Selector(dAnalysis.getID(), hAnalysis.getID(),
			new MemberID[] {actuals.getID()}) ,
			new Selector(dAccount.getID(), hAccount.getID(),
			new MemberID[] {flowLLChild.getID()}) ,
			new Selector(dTime.getID(), hTime.getID(),
			new MemberID[] {Jan2001.getID()}) ,
			new Selector(dCurrency.getID(), hCurrency.getID(),
			new MemberID[] {usd.getID()}),
			new Selector(dAdjType.getID(), hAdjType.getID(),
			new MemberID[] {adjTypeBase.getID()}) ,
			new Selector(dTrader.getID(), hOrg.getID(),
			new MemberID[] {orgRRChild.getID()}),
			new Selector(dFrequency.getID(), hFrequency.getID(),
			new MemberID[] {ptd.getID()})
		};
		// Shares every selector with s except index 3 (time), which becomes Feb2001; s2 and s3 do
		// the same with Mar2001 and Apr2001.
		Selector [] s1= {
			s[0],
			s[1],
			s[2],
			new Selector(dTime.getID(), hTime.getID(),
			new MemberID[] {Feb2001.getID()}) ,
			s[4],
			s[5],s[6],s[7]
		};
		Selector [] s2= {
			s[0],
			s[1],
			s[2],
			new Selector(dTime.getID(), hTime.getID(),
			new MemberID[] {Mar2001.getID()}) ,
			s[4],
			s[5],s[6],s[7]
		};
		Selector [] s3= {
			s[0],
			s[1],
			s[2],
			new Selector(dTime.getID(), hTime.getID(),
			new MemberID[] {Apr2001.getID()}) ,
			s[4],
			s[5],s[6],s[7]
		};
		QueryOptions options = new QueryOptions();
		options.setStatsIncluded(true);
		MDVector md=fmQueryDlgt.query(vcube.getID(), s,options).getSolution();
		System.out.println("testWriteback MD="+ md);
		double oldValue = md.get(0);
		FMWritebackDelegate writebackDlgt=new FMWritebackDelegate(securityDTO);

		WritebackDTO wbackDto = new WritebackDTO();
		// The single dims array is shared by all four DTOs. Each later loop rewrites it with the
		// same dimension ids at the same indices, because s1 to s3 keep the dimension order of s
		// and change only the time member.
		int[]dims= new int[s.length-1];
		int[]mems = new int[s.length-1];
		for (int j=0; j<s.length-1; j++)
		{
			dims[j]=s[j].getDimensionID().intValue();
			mems[j]=s[j].getMemberIDs()[0].intValue();
		}
		wbackDto.setDimensionIds(dims);
		wbackDto.setMemberIds(mems);
		wbackDto.setReadMemberIds(mems);
		wbackDto.setFactSetId(factSet.getID().intValue());
		wbackDto.setFmObjectId(12345);
		wbackDto.setNewValue(100);
		wbackDto.setOldValue(oldValue);
		wbackDto.setVCube(vcube.getID().intValue());
		// The Feb DTO gets its own member array, mems1, while reusing dims.
		WritebackDTO wbackDto1 = new WritebackDTO();
		int[]mems1 = new int[s1.length-1];
		for (int j=0; j<s1.length-1; j++)
		{
			dims[j]=s1[j].getDimensionID().intValue();
			mems1[j]=s1[j].getMemberIDs()[0].intValue();
		}

		wbackDto1.setDimensionIds(dims);
		wbackDto1.setMemberIds(mems1);
		wbackDto1.setReadMemberIds(mems1);
		wbackDto1.setFactSetId(factSet.getID().intValue());
		wbackDto1.setFmObjectId(12345);
		wbackDto1.setNewValue(100);
		// Every DTO in the batch is given the Jan cell's old value (2.0 after the seeded fact),
		// not a value queried for its own month.
		wbackDto1.setOldValue(oldValue);
		wbackDto1.setVCube(vcube.getID().intValue());
		WritebackDTO wbackDto2 = new WritebackDTO();
		int[]mems2 = new int[s2.length-1];
		for (int j=0; j<s2.length-1; j++)
		{
			dims[j]=s2[j].getDimensionID().intValue();
			mems2[j]=s2[j].getMemberIDs()[0].intValue();
		}

		wbackDto2.setDimensionIds(dims);
		wbackDto2.setMemberIds(mems2);
		wbackDto2.setReadMemberIds(mems2);
		wbackDto2.setFactSetId(factSet.getID().intValue());
		wbackDto2.setFmObjectId(12345);
		wbackDto2.setNewValue(100);
		wbackDto2.setOldValue(oldValue);
		wbackDto2.setVCube(vcube.getID().intValue());
		WritebackDTO wbackDto3 = new WritebackDTO();
		int[]mems3 = new int[s3.length-1];
		for (int j=0; j<s3.length-1; j++)
		{
			dims[j]=s3[j].getDimensionID().intValue();
			mems3[j]=s3[j].getMemberIDs()[0].intValue();
		}

		wbackDto3.setDimensionIds(dims);
		wbackDto3.setMemberIds(mems3);
		wbackDto3.setReadMemberIds(mems3);
		wbackDto3.setFactSetId(factSet.getID().intValue());
		wbackDto3.setFmObjectId(12345);
		wbackDto3.setNewValue(100);
		wbackDto3.setOldValue(oldValue);
		wbackDto3.setVCube(vcube.getID().intValue());
		// Order in the array is Jan, Feb, Mar, Apr, which matches the selector arrays s, s1, s2,
		// s3 used for the checks below.
		WritebackDTO[] batch = new WritebackDTO[4];
		batch[0]=wbackDto;
		batch[1]=wbackDto1;
		batch[2]=wbackDto2;
		batch[3]=wbackDto3;
		writebackDlgt.executeBatchWriteback(batch, id(usd).intValue());
		// Each month is re-queried with its own selector array, and all four must read back as
		// 100.
		MDVector md1 = fmQueryDlgt.query(vcube.getID(), s, options).getSolution();
		System.out.println("after writeback MD="+ md1);
		assertEquals(wbackDto.getNewValue(),md1.get(0),1e-6);
		MDVector md2 = fmQueryDlgt.query(vcube.getID(), s1, options).getSolution();
		System.out.println("after writeback MD1="+ md2);
		assertEquals(wbackDto1.getNewValue(),md2.get(0),1e-6);
		md2 = fmQueryDlgt.query(vcube.getID(), s2, options).getSolution();
		System.out.println("after writeback MD2="+ md2);
		assertEquals(wbackDto2.getNewValue(),md2.get(0),1e-6);
		md2 = fmQueryDlgt.query(vcube.getID(), s3, options).getSolution();
		System.out.println("after writeback MD3="+ md2);
		assertEquals(wbackDto3.getNewValue(),md2.get(0),1e-6);
		FactDTO[] factsTemp1 = factDlgt.getFacts(factSet.getID());
		// Across the four cells the batch must append five facts in total to the six-member
		// baseline count of one.
		Assert.assertEquals(numFacts+5, factsTemp1.length);
		
	}
	
    /**
     * Repeats testBasicWriteback with every selector member built as new MemberID(id, true). The
     * writeback coordinates still come from intValue(), so the expected facts, -oldValue and 100,
     * are the same as in the basic test.
     */
    public void testWritebackWithVCs() throws Exception {
		//create facts
		int numFacts = 0;

		FactDTO[] dtos = new FactDTO[] {
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 2.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 4.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 6.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 8.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 2.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 4.0)
		};
		factDlgt.createFacts(factSet.getID(), dtos, createOptions);
		numFacts += dtos.length;
		Selector [] s= {
			new Selector(dOrg.getID(), hOrg.getID(),
			new MemberID[] {new MemberID(orgParent.getID().intValue(),true)}),
			new Selector(dAnalysis.getID(), hAnalysis.getID(),
			new MemberID[] {new MemberID(actuals.getID().intValue(),true)}) ,
			new Selector(dAccount.getID(), hAccount.getID(),
			new MemberID[] {new MemberID(flowLLChild.getID().intValue(),true)}) ,
			new Selector(dTime.getID(), hTime.getID(),
			new MemberID[] {new MemberID(Jan2001.getID().intValue(),true)}) ,
			new Selector(dCurrency.getID(), hCurrency.getID(),
			new MemberID[] {new MemberID(usd.getID().intValue(),true)}),
			new Selector(dAdjType.getID(), hAdjType.getID(),
			new MemberID[] {new MemberID(adjTypeBase.getID().intValue(),true)}) ,
			new Selector(dTrader.getID(), hOrg.getID(),
			new MemberID[] {new MemberID(orgRRChild.getID().intValue(),true)}),
			new Selector(dFrequency.getID(), hFrequency.getID(),
			new MemberID[] {new MemberID(ptd.getID().intValue(),true)})
		};
		QueryOptions options = new QueryOptions();
		options.setStatsIncluded(true);
		MDVector md=fmQueryDlgt.query(vcube.getID(), s,options).getSolution();
		System.out.println("testWriteback MD="+ md);
		double oldValue = md.get(0);
		FMWritebackDelegate writebackDlgt=new FMWritebackDelegate(securityDTO);

		WritebackDTO wbackDto = new WritebackDTO();
		int[]dims= new int[s.length-1];
		int[]mems = new int[s.length-1];
		for (int j=0; j<s.length-1; j++)
		{
			dims[j]=s[j].getDimensionID().intValue();
			// intValue() of the flagged MemberID is what goes into the writeback member array, so
			// the flag itself is not part of the DTO.
			mems[j]=s[j].getMemberIDs()[0].intValue();
		}
		wbackDto.setDimensionIds(dims);
		wbackDto.setMemberIds(mems);
		wbackDto.setReadMemberIds(mems);
		wbackDto.setFactSetId(factSet.getID().intValue());
		wbackDto.setFmObjectId(12345);
		wbackDto.setNewValue(100);
		wbackDto.setOldValue(oldValue);
		wbackDto.setVCube(vcube.getID().intValue());
		writebackDlgt.executeWriteback(wbackDto, id(usd).intValue());

		MDVector md1 = fmQueryDlgt.query(vcube.getID(), s, options).getSolution();
		System.out.println("after writeback MD="+ md1);
		assertEquals(wbackDto.getNewValue(),md1.get(0),1e-6);
		FactDTO[] factsTemp1 = factDlgt.getFacts(factSet.getID());
		Assert.assertEquals(numFacts+2, factsTemp1.length);
		assertEquals(-oldValue, factsTemp1[factsTemp1.length-2].getValue(),1e-6);
		assertEquals(100.0, factsTemp1[factsTemp1.length-1].getValue(),1e-6);
	}

    /**
     * Seeds four usd facts (2+4+6+8 = 20) and two yen facts (2+4 = 6) on otherwise identical
     * coordinates, then writes 20 to the yen cell while passing the usd id to executeWriteback.
     * Only the re-queried yen value is checked; no fact count is asserted.
     */
    public void testWritebackWithCurrency() throws Exception {
		//create facts
		FactDTO[] dtos = new FactDTO[] {
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 2.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 4.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 6.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 8.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(yen),
			id(adjTypeBase)}, 2.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(yen),
			id(adjTypeBase)}, 4.0)
		};
		factDlgt.createFacts(factSet.getID(), dtos, createOptions);
		// The currency selector picks yen here, so the queried cell covers only the two yen facts.
		Selector [] s= {
			new Selector(dOrg.getID(), hOrg.getID(),
			new MemberID[] {orgParent.getID()}),
			new Selector(dAnalysis.getID(), hAnalysis.getID(),
			new MemberID[] {actuals.getID()}) ,
			new Selector(dAccount.getID(), hAccount.getID(),
			new MemberID[] {flowLLChild.getID()}) ,
			new Selector(dTime.getID(), hTime.getID(),
			new MemberID[] {Jan2001.getID()}) ,
			new Selector(dCurrency.getID(), hCurrency.getID(),
			new MemberID[] {yen.getID()}),
			new Selector(dAdjType.getID(), hAdjType.getID(),
			new MemberID[] {adjTypeBase.getID()}) ,
			new Selector(dTrader.getID(), hOrg.getID(),
			new MemberID[] {orgRRChild.getID()}),
			new Selector(dFrequency.getID(), hFrequency.getID(),
			new MemberID[] {ptd.getID()})
		};
		QueryOptions options = new QueryOptions();
		options.setStatsIncluded(true);
		MDVector md=fmQueryDlgt.query(vcube.getID(), s,options).getSolution();
		System.out.println("testWriteback MD="+ md);
		FMWritebackDelegate writebackDlgt=new FMWritebackDelegate(securityDTO);

		WritebackDTO wbackDto = new WritebackDTO();
		int[]dims= new int[s.length-1];
		int[]mems = new int[s.length-1];
		for (int j=0; j<s.length-1; j++)
		{
			dims[j]=s[j].getDimensionID().intValue();
			mems[j]=s[j].getMemberIDs()[0].intValue();
		}
		wbackDto.setDimensionIds(dims);
		wbackDto.setMemberIds(mems);
		wbackDto.setReadMemberIds(mems);
		wbackDto.setFactSetId(factSet.getID().intValue());
		wbackDto.setFmObjectId(12345);
		wbackDto.setNewValue(20);
		// Old value comes straight from the yen query result.
		wbackDto.setOldValue(md.get(0));
		wbackDto.setVCube(vcube.getID().intValue());
		// Writes the yen coordinates while the currency argument is the usd member id.
		writebackDlgt.executeWriteback(wbackDto, id(usd).intValue());

		MDVector md1 = fmQueryDlgt.query(vcube.getID(), s, options).getSolution();
		System.out.println("after writeback MD="+ md1);
		assertEquals(wbackDto.getNewValue(),md1.get(0),1e-6);
	}

    /**
     * Covers three cases in sequence: an empty cell reads 0.0, a writeback on a populated cell
     * behaves like the basic test, and reusing the DTO with the time member switched to Jan2005
     * must throw.
     */
    public void testWritebackWithInvalidMembers() throws Exception {

		Selector [] s= {
			new Selector(dOrg.getID(), hOrg.getID(),
			new MemberID[] {orgParent.getID()}),
			new Selector(dAnalysis.getID(), hAnalysis.getID(),
			new MemberID[] {actuals.getID()}) ,
			new Selector(dAccount.getID(), hAccount.getID(),
			new MemberID[] {flowLLChild.getID()}) ,
			new Selector(dTime.getID(), hTime.getID(),
			new MemberID[] {Jan2001.getID()}) ,
			new Selector(dCurrency.getID(), hCurrency.getID(),
			new MemberID[] {usd.getID()}),
			new Selector(dAdjType.getID(), hAdjType.getID(),
			new MemberID[] {adjTypeBase.getID()}) ,
			new Selector(dTrader.getID(), hOrg.getID(),
			new MemberID [] {orgRRChild.getID()}),
			new Selector(dFrequency.getID(), hFrequency.getID(),
			new MemberID [] {ptd.getID()})
		};
		QueryOptions options = new QueryOptions();
		options.setStatsIncluded(true);
		MDVector md=fmQueryDlgt.query(vcube.getID(), s,options).getSolution();
		// Before any facts are created for this test, the cell is expected to read exactly 0.0.
		assertEquals(0.0, md.get(0),1e-6);

		//create facts
		int numFacts = 0;

		// Six facts on Jan2005 and six on Jan2001 with the same values. The selector reads only
		// Jan2001, so its old value comes from the last six facts.
		FactDTO[] dtos = new FactDTO[] {
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2005),
			id(usd),
			id(adjTypeBase)}, 2.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2005),
			id(usd),
			id(adjTypeBase)}, 4.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2005),
			id(usd),
			id(adjTypeBase)}, 6.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2005),
			id(usd),
			id(adjTypeBase)}, 8.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2005),
			id(usd),
			id(adjTypeBase)}, 2.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2005),
			id(usd),
			id(adjTypeBase)}, 4.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 2.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 4.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 6.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 8.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 2.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 4.0)
		};
		factDlgt.createFacts(factSet.getID(), dtos, createOptions);
		numFacts += dtos.length;
		md=fmQueryDlgt.query(vcube.getID(), s,options).getSolution();
		System.out.println("testWriteback MD="+ md);
		double oldValue = md.get(0);
		FMWritebackDelegate writebackDlgt=new FMWritebackDelegate(securityDTO);

		WritebackDTO wbackDto = new WritebackDTO();
		int[]dims= new int[s.length-1];
		int[]mems = new int[s.length-1];
		for (int j=0; j<s.length-1; j++)
		{
			dims[j]=s[j].getDimensionID().intValue();
			mems[j]=s[j].getMemberIDs()[0].intValue();
		}
		wbackDto.setDimensionIds(dims);
		wbackDto.setMemberIds(mems);
		wbackDto.setReadMemberIds(mems);
		wbackDto.setFactSetId(factSet.getID().intValue());
		wbackDto.setFmObjectId(12345);
		wbackDto.setNewValue(100);
		wbackDto.setOldValue(oldValue);
		wbackDto.setVCube(vcube.getID().intValue());
		writebackDlgt.executeWriteback(wbackDto, id(usd).intValue());

		MDVector md1 = fmQueryDlgt.query(vcube.getID(), s, options).getSolution();
		System.out.println("after writeback MD="+ md1);
		assertEquals(wbackDto.getNewValue(),md1.get(0),1e-6);
		FactDTO[] factsTemp1 = factDlgt.getFacts(factSet.getID());
		Assert.assertEquals(numFacts+2, factsTemp1.length);
		assertEquals(-oldValue, factsTemp1[factsTemp1.length-2].getValue(),1e-6);
		assertEquals(100.0, factsTemp1[factsTemp1.length-1].getValue(),1e-6);

		// Index 3 is the time dimension. The test changes the array that was passed to
		// setMemberIds and does not call the setter again, then re-runs the same DTO.
		mems[3]=Jan2005.getID().intValue();
		try {
			// Any Exception counts as a pass. Assert.fail throws a JUnit assertion error, which is
			// not an Exception, so a writeback that succeeds still fails the test.
			writebackDlgt.executeWriteback(wbackDto, id(usd).intValue());
			Assert.fail("Writeback with invalid member allowed");
		}catch(Exception e) {
			// expected
		}

	}
	/**
	 * Year-to-date writeback on a 2x2 grid: accounts flow and balance, times Feb and Jan,
	 * frequency ytd. Flow facts are Jan 2+4 = 6 and Feb 6+8+2+4 = 20; balance facts are Jan 5 and
	 * Feb 7. Three writebacks in sequence each append two facts.
	 */
	public void testYTDWriteback() throws Exception {
		//create facts
		int numFacts = 0;

		FactDTO[] dtos = new FactDTO[] {
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 2.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 4.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Feb2001),
			id(usd),
			id(adjTypeBase)}, 6.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Feb2001),
			id(usd),
			id(adjTypeBase)}, 8.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Feb2001),
			id(usd),
			id(adjTypeBase)}, 2.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Feb2001),
			id(usd),
			id(adjTypeBase)}, 4.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(balanceParent),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 5),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(balanceParent),
			id(Feb2001),
			id(usd),
			id(adjTypeBase)}, 7)
		};
		factDlgt.createFacts(factSet.getID(), dtos, createOptions);
		numFacts += dtos.length;
		// The account and time selectors each carry two members, so the solution has four cells.
		// The test reads index 0 for flow/Feb, index 2 after switching to balance, and index 3
		// after also switching time to Jan.
		Selector [] s= {
			new Selector(dOrg.getID(), hOrg.getID(),
			new MemberID[] {orgParent.getID()}),
			new Selector(dAnalysis.getID(), hAnalysis.getID(),
			new MemberID[] {actuals.getID()}) ,
			new Selector(dAccount.getID(), hAccount.getID(),
			new MemberID[] {flowLLChild.getID(), balanceParent.getID()}) ,
			new Selector(dTime.getID(), hTime.getID(),
			new MemberID[] {Feb2001.getID(), Jan2001.getID()}) ,
			new Selector(dCurrency.getID(), hCurrency.getID(),
			new MemberID[] {usd.getID()}),
			new Selector(dAdjType.getID(), hAdjType.getID(),
			new MemberID[] {adjTypeBase.getID()}) ,
			new Selector(dTrader.getID(), hOrg.getID(),
			new MemberID[] {orgRRChild.getID()}),
			new Selector(dFrequency.getID(), hFrequency.getID(),
			new MemberID[] {ytd.getID()})
		};
		QueryOptions options = new QueryOptions();
		options.setStatsIncluded(true);
		MDVector md = fmQueryDlgt.query(vcube.getID(), s,options).getSolution();
		System.out.println("testWriteback old MD="+ md);
		double oldValue = md.get(0);
		FMWritebackDelegate writebackDlgt=new FMWritebackDelegate(securityDTO);

		WritebackDTO wbackDto = new WritebackDTO ();
		// Sized to the full s.length, so frequency (ytd) is included in the writeback coordinates,
		// unlike the PTD-default tests that drop it.
		int[]dims= new int[s.length];
		int[]mems = new int[s.length];
		for (int j=0; j<s.length; j++)
		{
			dims[j]=s[j].getDimensionID().intValue();
			// Index 0 picks flowLLChild and Feb2001 from the two-member selectors, so the first
			// writeback targets flow for Feb.
			mems[j]=s[j].getMemberIDs()[0].intValue();
		}
		wbackDto.setDimensionIds(dims);
		wbackDto.setMemberIds(mems);
		wbackDto.setReadMemberIds(mems);
		wbackDto.setFactSetId(factSet.getID().intValue());
		wbackDto.setFmObjectId(12345);
		wbackDto.setNewValue(100);
		wbackDto.setOldValue(oldValue);
		wbackDto.setVCube(vcube.getID().intValue());
		writebackDlgt.executeWriteback(wbackDto, id(usd).intValue());

		MDVector md1 = fmQueryDlgt.query(vcube.getID(), s, options).getSolution();
		System.out.println("after writeback MD="+ md1);
		assertEquals(wbackDto.getNewValue(),md1.get(0),1e-6);
		FactDTO[] factsTemp1 = factDlgt.getFacts(factSet.getID());
		Assert.assertEquals(numFacts+2, factsTemp1.length);
		// The expected reversal is -(oldValue-6) and the expected new fact is 94 = 100-6. The Jan
		// flow amount (6) stays untouched, and only Feb's own amount is replaced so that the
		// year-to-date total becomes 100.
		assertEquals(-(oldValue-6.0), factsTemp1[factsTemp1.length-2].getValue(),1e-6);
		assertEquals(94.0, factsTemp1[factsTemp1.length-1].getValue(),1e-6);

		// execute writeback on balance account for all time periods
		mems[2]=s[2].getMemberIDs()[1].getId();
		double oldBalValue = md1.get(2);
		writebackDlgt.executeWriteback(wbackDto, id(usd).intValue());
		MDVector md2 = fmQueryDlgt.query(vcube.getID(), s, options).getSolution();
		System.out.println("after writeback for balance account md2="+ md2);
		assertEquals(wbackDto.getNewValue(),md2.get(2),1e-6);
		FactDTO[] factsTemp2 = factDlgt.getFacts(factSet.getID());
		Assert.assertEquals(numFacts+4, factsTemp2.length);
		// Same pattern for balance: the reversal excludes Jan's 5, and the new fact is 95 = 100-5.
		assertEquals(-(oldBalValue-5.0), factsTemp2[factsTemp2.length-2].getValue(),1e-6);
		assertEquals(95.0, factsTemp2[factsTemp2.length-1].getValue(),1e-6);

		// execute writeback on balance account for first period
		mems[3]=s[3].getMemberIDs()[1].getId();
		md2.get(3);
		writebackDlgt.executeWriteback(wbackDto, id(usd).intValue());
		MDVector md3 = fmQueryDlgt.query(vcube.getID(), s, options).getSolution();
		System.out.println("after writeback for first period balance account md2="+ md3);
		assertEquals(wbackDto.getNewValue(),md3.get(3),1e-6);
		FactDTO[] factsTemp3 = factDlgt.getFacts(factSet.getID());
		Assert.assertEquals(numFacts+6, factsTemp3.length);
		// For Jan the whole seeded balance (5) is reversed and the full 100 is posted.
		assertEquals(-5.0, factsTemp3[factsTemp3.length-2].getValue(),1e-6);
		assertEquals(100.0, factsTemp3[factsTemp3.length-1].getValue(),1e-6);

	}

	/**
	 * Period-to-date writeback on Feb for a flow account and then a balance account. Flow facts
	 * are Jan 2 and Feb 10; balance facts are Jan 4 and Feb 20.
	 */
	public void testPTDWriteback() throws Exception {
		//create facts
		int numFacts = 0;

		FactDTO[] dtos = new FactDTO[] {
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 2.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(balanceLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 4.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Feb2001),
			id(usd),
			id(adjTypeBase)}, 10.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(balanceLLChild),
			id(Feb2001),
			id(usd),
			id(adjTypeBase)}, 20.0)

		};
		factDlgt.createFacts(factSet.getID(), dtos, createOptions);
		numFacts += dtos.length;
		Selector [] s= {
			new Selector(dOrg.getID(), hOrg.getID(),
			new MemberID[] {orgParent.getID()}),
			new Selector(dAnalysis.getID(), hAnalysis.getID(),
			new MemberID[] {actuals.getID()}) ,
			new Selector(dAccount.getID(), hAccount.getID(),
			new MemberID[] {flowLLChild.getID()}) ,
			new Selector(dTime.getID(), hTime.getID(),
			new MemberID[] {Feb2001.getID()}) ,
			new Selector(dCurrency.getID(), hCurrency.getID(),
			new MemberID[] {usd.getID()}),
			new Selector(dAdjType.getID(), hAdjType.getID(),
			new MemberID[] {adjTypeBase.getID()}) ,
			new Selector(dTrader.getID(), hOrg.getID(),
			new MemberID[] {orgRRChild.getID()}),
			new Selector(dFrequency.getID(), hFrequency.getID(),
			new MemberID[] {ptd.getID()})
		};
		QueryOptions options = new QueryOptions();
		options.setStatsIncluded(true);
		MDVector md=fmQueryDlgt.query(vcube.getID(), s,options).getSolution();
		double oldValue = md.get(0);
		FMWritebackDelegate writebackDlgt=new FMWritebackDelegate(securityDTO);

		WritebackDTO wbackDto = new WritebackDTO ();
		// Uses all eight selectors, including the ptd frequency member, as writeback coordinates.
		int[]dims= new int[s.length];
		int[]mems = new int[s.length];
		for (int j=0; j<s.length; j++)
		{
			dims[j]=s[j].getDimensionID().intValue();
			mems[j]=s[j].getMemberIDs()[0].intValue();
		}
		wbackDto.setDimensionIds(dims);
		wbackDto.setMemberIds(mems);
		wbackDto.setReadMemberIds(mems);
		wbackDto.setFactSetId(factSet.getID().intValue());
		wbackDto.setFmObjectId(12345);
		wbackDto.setNewValue(100);
		wbackDto.setOldValue(oldValue);
		wbackDto.setVCube(vcube.getID().intValue());
		writebackDlgt.executeWriteback(wbackDto, id(usd).intValue());

		MDVector md1 = fmQueryDlgt.query(vcube.getID(), s, options).getSolution();
		System.out.println("Flow account after writeback MD="+ md1);
		assertEquals(wbackDto.getNewValue(),md1.get(0),1e-6);
		FactDTO[] factsTemp1 = factDlgt.getFacts(factSet.getID());
		Assert.assertEquals(numFacts+2, factsTemp1.length);
		// For the flow account only Feb's own fact (10) is reversed before the 100 is added.
		assertEquals(-(10.0), factsTemp1[factsTemp1.length-2].getValue(),1e-6);
		assertEquals(100.0, factsTemp1[factsTemp1.length-1].getValue(),1e-6);

		// Balance Account
		numFacts += 2;
		s[2]=new Selector(dAccount.getID(), hAccount.getID(),
		new MemberID[] {balanceLLChild.getID()});

		MDVector md3 = fmQueryDlgt.query(vcube.getID(), s, options).getSolution();
		oldValue = md3.get(0);
		// Updates the shared dims and mems arrays in place to the balance account; the DTO itself
		// is reused without calling its setters.
		dims[2]= s[2].getDimensionID().getId();
		mems[2]=s[2].getMemberIDs()[0].getId();
		writebackDlgt.executeWriteback(wbackDto, id(usd).intValue());

		MDVector md5 = fmQueryDlgt.query(vcube.getID(), s, options).getSolution();
		System.out.println("Balance account after writeback MD="+ md5);
		assertEquals(wbackDto.getNewValue(),md5.get(0),1e-6);
		FactDTO[] factsTemp3 = factDlgt.getFacts(factSet.getID());
		Assert.assertEquals(numFacts+2, factsTemp3.length);
		assertEquals(-20.0, factsTemp3[factsTemp3.length-2].getValue(),1e-6);
		// For the balance account, Feb's fact (20) is reversed and 96 = 100-4 is posted, leaving
		// Jan's 4 in place.
		assertEquals(96.0, factsTemp3[factsTemp3.length-1].getValue(),1e-6);
	}
	
    /**
     * Moves 12 of the 26 held at orgParent to orgLChild with executeMove. It then checks the
     * remaining source amount, the target amount, and the three facts appended.
     */
    public void testMove() throws Exception {
		//create facts
		int numFacts = 0;

		FactDTO[] dtos = new FactDTO[] {
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 2.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 4.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 6.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 8.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 2.0),
		new FactDTO(new MemberID[] {
			id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)}, 4.0)
		};
		factDlgt.createFacts(factSet.getID(), dtos, createOptions);
		numFacts += dtos.length;
		Selector [] s= {
			new Selector(dOrg.getID(), hOrg.getID(),
			new MemberID[] {orgParent.getID()}),
			new Selector(dAnalysis.getID(), hAnalysis.getID(),
			new MemberID[] {actuals.getID()}) ,
			new Selector(dAccount.getID(), hAccount.getID(),
			new MemberID[] {flowLLChild.getID()}) ,
			new Selector(dTime.getID(), hTime.getID(),
			new MemberID[] {Jan2001.getID()}) ,
			new Selector(dCurrency.getID(), hCurrency.getID(),
			new MemberID[] {usd.getID()}),
			new Selector(dAdjType.getID(), hAdjType.getID(),
			new MemberID[] {adjTypeBase.getID()}) ,
			new Selector(dTrader.getID(), hOrg.getID(),
			new MemberID[] {orgRRChild.getID()}),
			new Selector(dFrequency.getID(), hFrequency.getID(),
			new MemberID[] {ptd.getID()})
		};
		QueryOptions options = new QueryOptions();
		options.setStatsIncluded(true);
		MDVector md=fmQueryDlgt.query(vcube.getID(), s,options).getSolution();
		System.out.println("testWriteback MD="+ md);
		double oldValue = md.get(0);
		FMWritebackDelegate writebackDlgt=new FMWritebackDelegate(securityDTO);

		WritebackDTO wbackDto = new WritebackDTO();
		int[]dims= new int[s.length-1];
		int[]mems = new int[s.length-1];
		// dims1/mems1 are shifted by one: entry j takes selector j+1, so they hold selectors 1 to
		// 7 (analysis through frequency) and omit the org selector. For example, dims1[0] is the
		// analysis dimension and dims1[6] is frequency.
		int[]dims1 = new int[dims.length];
		int[]mems1 = new int[dims1.length];
		for (int j=0; j<s.length-1; j++)
		{
			dims[j]=s[j].getDimensionID().intValue();
			mems[j]=s[j].getMemberIDs()[0].intValue();
			dims1[j]=s[j+1].getDimensionID().intValue();
			mems1[j]=s[j+1].getMemberIDs()[0].intValue();
		}
		wbackDto.setDimensionIds(dims);
		wbackDto.setMemberIds(mems);
		wbackDto.setReadMemberIds(mems);
		wbackDto.setFactSetId(factSet.getID().intValue());
		wbackDto.setFmObjectId(12345);
		wbackDto.setNewValue(100);
		wbackDto.setOldValue(oldValue);
		wbackDto.setVCube(vcube.getID().intValue());

		MDVector mdTemp = fmQueryDlgt.query(vcube.getID(), s, options).getSolution();
		// The six seeded facts sum to 2+4+6+8+2+4 = 26.
		assertEquals(26.0, mdTemp.get(0),1e-6);

		double sourceValue = mdTemp.get(0);
		double moveAmount = 12.0;
		// The arguments are the object id, the org dimension, the source member, the amount 12,
		// the source value 26, usd, the target orgLChild, the cube, the fact set, and the shifted
		// coordinates. mems1 is passed twice, in the member and read-member positions.
		writebackDlgt.executeMove(12345,
		dOrg.getID().getId(),
		orgParent.getID().getId(),
		moveAmount,
		sourceValue,
		usd.getID().getId(),
		orgLChild.getID().getId(),
		vcube.getID().getId(),
		factSet.getID().getId(),
		dims1,mems1, mems1,securityDTO);
		// The source is re-read through a MemberID built from the negated orgParent id and must
		// show 26-12 = 14.
		s[0] = new Selector(dOrg.getID(), hOrg.getID(),
		new MemberID[] {new MemberID(-orgParent.getID().getId())});
		MDVector md1 = fmQueryDlgt.query(vcube.getID(), s, options).getSolution();
		assertEquals(sourceValue - moveAmount,md1.get(0),1e-6);

		s[0] = new Selector(dOrg.getID(), hOrg.getID(),
		new MemberID[] {orgLChild.getID()});
		MDVector md2 = fmQueryDlgt.query(vcube.getID(), s, options).getSolution();
		// The target org member must now hold exactly the moved 12.
		assertEquals(moveAmount,md2.get(0),1e-6);

		FactDTO[] factsTemp1 = factDlgt.getFacts(factSet.getID());
		// Three facts are appended in this order: the moved amount 12, the source reversal -26,
		// and the source's remainder 14.
		Assert.assertEquals(numFacts+3, factsTemp1.length);
		assertEquals(moveAmount, factsTemp1[factsTemp1.length-3].getValue(),1e-6);
		assertEquals(-sourceValue, factsTemp1[factsTemp1.length-2].getValue(),1e-6);
		assertEquals(sourceValue-moveAmount, factsTemp1[factsTemp1.length-1].getValue(),1e-6);
	}
    
	/**
	 * Looks up the rate from the given seven-member coordinate toward yen in the cube and expects
	 * 3.0 from the fixture data.
	 */
	public void testExchangeRateLookup() throws Exception {
		MemberID[] mem = new MemberID[] {
					id(orgParent),
			id(orgRRChild),
			id(actuals),
			id(flowLLChild),
			id(Jan2001),
			id(usd),
			id(adjTypeBase)
		};
		double xrate = xrateDlgt.getExchangeRate(vcube.getID(),mem,yen.getID());
		MetadataFixture.assertEquals(3.0, xrate);
	}

	/*
	* @see TestCase#setUp()
	*/
	protected void setUp() throws Exception {
		// Setup is left entirely to the inherited fixture.
		super.setUp();
	}

}
