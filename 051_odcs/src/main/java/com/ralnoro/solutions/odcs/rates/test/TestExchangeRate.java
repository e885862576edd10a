/*
 * JUnit tests for the exchange-rate delegate xrateDlgt, run against a fixture that setUp builds
 * through the MetadataFixture helpers. The fixture is a currency dimension with from, to and base
 * members, and a rate set whose base currency is the base member. It also holds a rate type, a
 * time dimension with one member, and a single rate of 1.00 from the from member to the to member,
 * kept in out. Each test creates, reads, copies, updates or deletes rates against that set, then
 * tearDown removes everything again. Rates are matched on type, from, to, time and rate, so
 * server-assigned IDs and set IDs do not affect a match.
 */
package com.ralnoro.solutions.odcs.rates.test;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ReferentialConstraintException;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.odcs.util.test.TimeSpaceTracker;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import junit.framework.Assert;

public final class TestExchangeRate extends MetadataFixture {
  /**
   * Set that every test writes into; its base currency is baseCurr.
   */
  private ExchangeRateSetDTO xRateSet;
  /**
   * The one rate created in setUp; several tests count on it being the only rate in xRateSet at
   * the start.
   */
  private ExchangeRateDTO out;
  private MemberDTO xRateType;
  private MemberDTO fromMbr;
  private MemberDTO toMbr;
  private MemberDTO baseCurr;
  private DimensionTypeDTO timeDimType;
  private DimensionDTO timeDim;
  private MemberDTO timeMember;
  private DimensionTypeDTO currencyDimType;
  private DimensionDTO currencyDim;

  public TestExchangeRate (String name) {
    super(name);
  }

  public void setUp() throws Exception {
    super.setUp();

    // Each step uses IDs from earlier steps, so the order is fixed: members need currencyDim, the
    // set needs baseCurr, and the rate needs the set, type and time member.
    try {
      currencyDimType = this.getDimensionType(5);
      currencyDim = this.createDimension(currencyDimType.getID(), this.string);
      fromMbr = this.createMember(this.string + "from", this.currencyDim.getID());
      toMbr = this.createMember(this.string + "to", this.currencyDim.getID());
      baseCurr = this.createMember(this.string + "base", this.currencyDim.getID());
      xRateSet = new ExchangeRateSetDTO(null, this.string, null, null, this.localeId);
      xRateSet.setBaseCurrency(baseCurr.getID());
      // Replaced by the server's copy so that xRateSet.getID() holds the assigned ID.
      xRateSet = xrateDlgt.createExchangeRateSet(xRateSet, this.createOptions);
      xRateType = this.createExchangeRateType(this.string);
      timeDimType = this.getDimensionType(11);
      timeDim = this.createDimension(timeDimType.getID(), this.string + "time");
      timeMember = this.createMember(this.string + "timeMemb", this.timeDim.getID());
      this.out = createExchangeRate(this.xRateSet.getID(), this.xRateType.getID(),
                                    this.fromMbr.getID(), this.toMbr.getID(), this.timeMember.getID(), 1.00);
    } catch (Exception e) {
      // Releases whatever was built before the failure, since the test framework does not call
      // tearDown when setUp throws.
      tearDown();
      throw e;
    }
  }

  public void tearDown() throws Exception {

    // The set is deleted first so that its rates no longer refer to the rate type or to members of
    // either dimension when those are removed.
    this.tearDown(this.xRateSet);
    this.tearDownExchangeRateType(this.xRateType);
    this.tearDown(this.currencyDim);
    this.tearDown(this.timeDim);
    super.tearDown();
  }

  public void testGetExchangeRateConversions() throws Exception {
    // One array per rate coordinate: type, from, to and time; the to coordinate carries two
    // members. Only a non-null result is checked.
    MemberID[][] multiIDs = {{xRateType.getID()}, {fromMbr.getID()}, {toMbr.getID(), fromMbr.getID()},
                             {timeMember.getID()}};
    Assert.assertNotNull(this.xrateDlgt.getExchangeRateConversions(this.xRateSet.getID(), multiIDs));
  }

  /**
   * Load timing rather than correctness: nothing is asserted, and the tracker is printed after
   * allocation, creation and retrieval.
   */
  public void testCreateLotsOfXRates() throws Exception {
    final int HOWMANY = 34000;
    TimeSpaceTracker t = new TimeSpaceTracker();
    System.out.println("startup: " +  t);
    t.start();
    MemberID mid1 = new MemberID(1);
    ExchangeRateDTO[] multiDTO = new ExchangeRateDTO[HOWMANY];
    for (int i = 0; i < multiDTO.length; i++) {
      // All rates share member 1 in the first three coordinates and differ only in the last,
      // MemberID(i), which runs from 0 to 33999.
      multiDTO[i] = new ExchangeRateDTO(new MemberID[] {mid1, mid1, mid1, new MemberID(i)}, 1.1);
    }

    System.out.println("allocated DTOs: " +  t);
    CreateOptions co = new CreateOptions();
    // Tells the delegate not to return the created rows, so the create timing does not include
    // sending 34000 DTOs back.
    co.returnDTOs(false);
    t.start();
    this.xrateDlgt.createExchangeRates(this.xRateSet.getID(), multiDTO, co);
    System.out.println("create() rates: " +  t);
    t.start();
    this.xrateDlgt.getExchangeRates(this.xRateSet.getID());
    System.out.println("get() rates: " +  t);
  }

  public void testCreateExchangeRates() throws Exception {
    MemberDTO newCurr = null;
    ExchangeRateDTO[] xRates = null;

    try {
      newCurr = this.createMember(this.string + "newCurr", this.currencyDim.getID());
      ExchangeRateDTO[] multiXRates = {new ExchangeRateDTO(xRateType.getID(), newCurr.getID(), toMbr.getID(),
                                                           timeMember.getID(), 1.22),
                                       new ExchangeRateDTO(xRateType.getID(), toMbr.getID(), newCurr.getID(),
                                                           timeMember.getID(), 11.22)};
      // The returned copies carry server-assigned values, so they are compared in full below,
      // while the inputs are only matched by field.
      ExchangeRateDTO[] created = this.xrateDlgt.createExchangeRates(this.xRateSet.getID(), multiXRates, this.createOptions);
      xRates = this.getExchangeRates(this.xRateSet.getID());
      Assert.assertTrue(this.userSpecFieldsOnList(xRates, this.out));
      Assert.assertTrue(this.userSpecFieldsOnList(xRates, multiXRates[0]));
      Assert.assertTrue(this.userSpecFieldsOnList(xRates, multiXRates[1]));
      List xRateList = Arrays.asList(xRates);
      for (int i = 0; i < created.length; i++) {
        // indexOf depends on ExchangeRateDTO.equals to find the stored row that matches each
        // created rate.
        int ind = xRateList.indexOf(created[i]);
        Assert.assertTrue(ind >= 0);
        MetadataFixture.assertEqualsExchangeRate(created[i], (ExchangeRateDTO)xRateList.get(ind));
      }
      int ind = xRateList.indexOf(this.out);
      Assert.assertTrue(ind >= 0);
      MetadataFixture.assertEqualsExchangeRate(this.out, (ExchangeRateDTO)xRateList.get(ind));
    } finally {
      // The list read back also contains out, so the fixture rate is deleted here as well. Rates
      // go before newCurr because they refer to it.
      if (xRates != null) {
        try {
          this.xrateDlgt.deleteExchangeRates(this.xRateSet.getID(), xRates, null);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (newCurr != null) {
        try {
          removeMember(newCurr.getID(), this.currencyDim.getID());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

  }

  public void testCopyExchangeRatesKingSize() throws Exception {
    ExchangeRateSetDTO xrs = null;
    try {
      // The source is the set coded ACTUAL_ETL if one exists; otherwise it is the first set that
      // is not this test's own, and the test fails when only its own set exists.
      xrs = getExchangeRateSet("ACTUAL_ETL");
    } catch (NotFoundException ex) {
      ExchangeRateSetDTO[] xRateSets = getExchangeRateSets();
      xrs = xRateSets[0];
      if (xrs.getID().equals(this.xRateSet.getID())) {
        if (xRateSets.length > 1) {
          xrs = xRateSets[1];
        } else {
          Assert.fail("there is no xrate set to copy from");
        }

      }
    }

    copyExchangeRates(xrs.getID(), this.xRateSet.getID());
  }

  public void testCopyExchangeRates() throws Exception {
    MemberDTO newCurr = null;
    ExchangeRateSetDTO copy = null;
    ExchangeRateDTO[] copies = null;

    try {
      newCurr = this.createMember(this.string + "newCurr", this.currencyDim.getID());
      ExchangeRateDTO[] multiXRates = {new ExchangeRateDTO(xRateType.getID(), newCurr.getID(), toMbr.getID(),
                                                           timeMember.getID(), 1.22),
                                       new ExchangeRateDTO(xRateType.getID(), toMbr.getID(), newCurr.getID(),
                                                           timeMember.getID(), 11.22)};
      // Null options here; the result replaces the inputs but is only used for field matching.
      multiXRates = this.xrateDlgt.createExchangeRates(this.xRateSet.getID(), multiXRates, null);
      // The target set's base currency is newCurr, so the copy is torn down before newCurr is
      // removed.
      copy = this.createExchangeRateSet("to", newCurr.getID(), null);
      this.xrateDlgt.copyExchangeRates(this.xRateSet.getID(), copy.getID());
      copies = this.getExchangeRates(copy.getID());
      // The copies live in a different set, so the set ID is not part of the comparison.
      Assert.assertTrue(this.userSpecFieldsExceptXRateSetOnList(copies, this.out));
      Assert.assertTrue(this.userSpecFieldsExceptXRateSetOnList(copies, multiXRates[0]));
      Assert.assertTrue(this.userSpecFieldsExceptXRateSetOnList(copies, multiXRates[1]));
    } finally {
      tearDown(copy);
      if (newCurr != null) {
        try {
          removeMember(newCurr.getID(), this.currencyDim.getID());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  public void testUpdateRate() throws Exception {
    this.out.setRate(99.99);
    this.updateAndAssertEquals(this.out);
  }

  public void testRemoveExchangeRate() throws Exception {
    this.removeExchangeRate(this.xRateSet.getID(), this.out);
    ExchangeRateDTO[] xRates = this.getExchangeRates(this.xRateSet.getID());
    // setUp creates exactly one rate, so removing out must leave the set empty.
    Assert.assertEquals(0, xRates.length);
  }

  public void testRemoveInUseXRateTypeThrowsException() throws Exception {
    try {
      this.removeExchangeRateType(this.xRateType.getID());
    } catch (RemoteException ex) {
      Assert.assertTrue(getRootCause(ex) instanceof ReferentialConstraintException);
    }
  }

  public void testRemoveXRateType() throws Exception {
    MemberDTO smallNutXRateType = this.createExchangeRateType(this.string + "-testRemove");
    this.xrateDlgt.deleteExchangeRateType(smallNutXRateType.getID(), deleteOptions);
    try {
      this.xrateDlgt.getExchangeRateType(smallNutXRateType.getID());          // !no exception? not good...
      Assert.fail();
    } catch (Exception expected) {
    }
  }

  public void testXRateSetDeleteCascade() throws Exception {
    this.xrateDlgt.deleteExchangeRateSet(this.xRateSet.getID(), this.deleteOptions);
    try {
      this.updateExchangeRate(this.xRateSet.getID(), this.out);          // !no exception? not good...
      Assert.fail();
    } catch (Exception expected) {
    }
  }

  public void testGetExchangeRates() throws Exception {
    ExchangeRateDTO[] xrs = this.getExchangeRates(this.xRateSet.getID());
    Assert.assertEquals(1, xrs.length);
    MetadataFixture.assertEqualsExchangeRate(xrs[0], this.out);
  }

  public void testDeleteExchangeRates() throws Exception {
    MemberDTO newCurr = null;
    MemberDTO newTimeMbr = null;
    MemberDTO newType = null;
    ExchangeRateDTO[] newXRates = null;

    try {
      newCurr = this.createMember(this.string + "newCurr", this.currencyDim.getID());
      newTimeMbr = this.createMember(this.string + "timeMemb2", this.timeDim.getID());
      newType = this.createExchangeRateType(this.string + "newType");
      // Entries 0 and 1 share xRateType and timeMember with out; entry 2 uses the new time member;
      // entry 3 also uses newType.
      newXRates = new ExchangeRateDTO[] {new ExchangeRateDTO(xRateType.getID(), newCurr.getID(), toMbr.getID(),
                                                           timeMember.getID(), 1.22),
                                       new ExchangeRateDTO(xRateType.getID(), toMbr.getID(), newCurr.getID(),
                                                           timeMember.getID(), 11.22),
                                       new ExchangeRateDTO(xRateType.getID(), newCurr.getID(), toMbr.getID(),
                                                           newTimeMbr.getID(), 1.22),
                                       new ExchangeRateDTO(newType.getID(), toMbr.getID(), newCurr.getID(),
                                                           newTimeMbr.getID(), 11.22)
                                       };
      this.xrateDlgt.createExchangeRates(this.xRateSet.getID(), newXRates, null);
      ExchangeRateDTO[] retValue = this.xrateDlgt.getExchangeRates(this.xRateSet.getID(), this.xRateType.getID(),
                                                                   this.timeMember.getID());
      // The filter on xRateType and timeMember matches out plus entries 0 and 1, giving 3.
      Assert.assertEquals(3, retValue.length);
      Assert.assertTrue(this.userSpecFieldsOnList(retValue, this.out));
      Assert.assertTrue(this.userSpecFieldsOnList(retValue, newXRates[0]));
      Assert.assertTrue(this.userSpecFieldsOnList(retValue, newXRates[1]));
      this.xrateDlgt.deleteExchangeRates(this.xRateSet.getID(), this.xRateType.getID(), this.timeMember.getID(), this.deleteOptions);
      retValue = this.getExchangeRates(this.xRateSet.getID());
      // Deleting by that same pair removes those 3 rates, leaving entries 2 and 3.
      Assert.assertEquals(2, retValue.length);
      Assert.assertTrue(this.userSpecFieldsOnList(retValue, newXRates[2]));
      Assert.assertTrue(this.userSpecFieldsOnList(retValue, newXRates[3]));
      // Removes entry 2 (xRateType, newTimeMbr), leaving entry 3, which is then removed through
      // its own type and time member.
      this.xrateDlgt.deleteExchangeRates(this.xRateSet.getID(), this.xRateType.getID(), newTimeMbr.getID(), deleteOptions);
      retValue = this.getExchangeRates(this.xRateSet.getID());
      Assert.assertEquals(1, retValue.length);
      Assert.assertTrue(this.userSpecFieldsOnList(retValue, newXRates[3]));
      this.xrateDlgt.deleteExchangeRates(this.xRateSet.getID(), newType.getID(), newTimeMbr.getID(), deleteOptions);
      retValue = this.getExchangeRates(this.xRateSet.getID());
      Assert.assertEquals(0, retValue.length);
    } finally {
      if (newCurr != null) {
        try {
          this.removeMember(newCurr.getID(), this.currencyDim.getID());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (newTimeMbr != null) {
        try {
          this.removeMember(newTimeMbr.getID(), this.timeDim.getID());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (newType != null) {
        try {
          this.removeExchangeRateType(newType.getID());
        } catch (RemoteException e) {
          e.printStackTrace();
        }
      }
    }

  }

  /**
   * Absolute tolerance for rate comparison: 1.22 and 1.2200000001 differ by 1e-10 and count as
   * equal; 1.22 and 1.2201 differ by 1e-4 and do not.
   */
  private static final double SIG_DIGITS = 0.00000001;

  /**
   * Checks type, from, to and time ID with equals, then the rate within SIG_DIGITS; it stops at
   * the first mismatch. The IDs of first must be non-null.
   */
  private boolean userSpecifiedFieldsExceptXRateSetEqual(ExchangeRateDTO first, ExchangeRateDTO second) {

    if (!first.getRateTypeId().equals(second.getRateTypeId())) {
      return false;
    }
    if (!first.getFromMemberID().equals(second.getFromMemberID())) {
      return false;
    }
    if (!first.getToMemberID().equals(second.getToMemberID())) {
      return false;
    }
    if (!first.getTimeMemberID().equals(second.getTimeMemberID())) {
      return false;
    }
    if (Math.abs(first.getRate() - second.getRate()) > SIG_DIGITS) {
      return false;
    }
    return true;
  }


  protected void assertNotFound(Throwable t) {
    // Expects the NotFoundException two causes down; a shallower chain throws a
    // NullPointerException instead of failing the assertion.
    Assert.assertTrue(t.getCause().getCause() instanceof NotFoundException);
  }

  protected void assertSQLException(Throwable t) {
    Assert.assertTrue(t.getCause().getCause() instanceof SQLException);
  }

  /**
   * Linear scan that returns true as soon as one element matches xr on the compared fields; an
   * empty array gives false.
   */
  protected boolean userSpecFieldsOnList(ExchangeRateDTO[] xrArr, ExchangeRateDTO xr) {
    for (int i = 0; i < xrArr.length; i++) {
      if (this.userSpecifiedFieldsExceptXRateSetEqual(xrArr[i], xr)) {
        return true;
      }
    }
    return false;
  }

  protected boolean userSpecFieldsExceptXRateSetOnList(ExchangeRateDTO[] xrArr, ExchangeRateDTO xr) {
    for (int i = 0; i < xrArr.length; i++) {
      if (this.userSpecifiedFieldsExceptXRateSetEqual(xrArr[i], xr)) {
        return true;
      }
    }
    return false;
  }

  protected void updateAndAssertEquals(ExchangeRateDTO xrateDTO) throws Exception {
    // The update result is checked first, then the set is read again to confirm the change was
    // stored and not only echoed back.
    ExchangeRateDTO updated = this.updateExchangeRate(this.xRateSet.getID(), xrateDTO);
    MetadataFixture.assertEqualsExchangeRate(xrateDTO, updated);
    ExchangeRateDTO[] xrs = this.getExchangeRates(this.xRateSet.getID());
    List rateList = Arrays.asList(xrs);
    int ind = rateList.indexOf(xrateDTO);
    Assert.assertTrue(ind >= 0);
    MetadataFixture.assertEqualsExchangeRate(xrateDTO, (ExchangeRateDTO)rateList.get(ind));
  }

}
