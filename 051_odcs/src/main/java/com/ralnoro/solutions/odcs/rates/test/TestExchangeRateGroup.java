/*
 * JUnit tests for exchange-rate groups that fill in the hooks of MetadataEntityFixture, which
 * supplies the generic entity tests. The hooks cover create, get by ID or code, update, remove and
 * compare, all through xrateDlgt, and the fixture group is out. setUp creates a currency dimension
 * with a base member and then the group. newDTO sets code and name to the same string and uses
 * empty arrays for the ID lists. tearDown removes the group before the dimension.
 */
package com.ralnoro.solutions.odcs.rates.test;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.test.MetadataEntityFixture;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.util.ObjectUtil;

import junit.framework.Assert;

public class TestExchangeRateGroup
  extends MetadataEntityFixture {

  private ExchangeRateGroupDTO out;
  private DimensionTypeDTO currencyDimType;
  private DimensionDTO currencyDim;
  private MemberDTO baseCurr;

  /**
   * The group built in setUp, which the base class's generic tests act on.
   */
  protected BaseEntityDTO getOUT() { return this.out; }

  protected BaseEntityDTO update(BaseEntityDTO updatethis) throws Exception {
    return this.xrateDlgt.updateExchangeRateGroup((ExchangeRateGroupDTO)updatethis, this.updateOptions);
  }

  protected BaseEntityDTO get(BaseEntityID useThis) throws Exception {
    return this.xrateDlgt.getExchangeRateGroup((ExchangeRateGroupID)useThis);
  }

  /**
   * Unlike get by ID, the code lookup result goes through ObjectUtil.affirmNotNull before it is
   * returned.
   */
  protected BaseEntityDTO get(String code) throws Exception {
    ExchangeRateGroupDTO xrg = this.xrateDlgt.findExchangeRateGroup(code);
    ObjectUtil.affirmNotNull(xrg);
    return xrg;
  }

  protected void remove(BaseEntityID removeThis) throws Exception {
    xrateDlgt.deleteExchangeRateGroup((ExchangeRateGroupID)removeThis, null);
  }

  protected BaseEntityDTO create(String name) throws Exception {
    return xrateDlgt.createExchangeRateGroup(this.newDTO(name), null);
  }

  /**
   * Builds an ID locally from the raw value, with no server call.
   */
  protected BaseEntityID createID(int idVal) throws Exception {
    return new ExchangeRateGroupID(idVal);
  }

  protected void assertEquals(BaseEntityDTO expected, BaseEntityDTO actual) {
    MetadataFixture.assertEquals((ExchangeRateGroupDTO)expected, (ExchangeRateGroupDTO)actual);
  }

  public TestExchangeRateGroup(String name) {
    super(name);
  }

  protected void setUp() throws Exception {
    super.setUp();
    try {
      this.currencyDimType = this.getDimensionType(5);
      // An assertion after each step makes a failure point to the step that produced nothing.
      Assert.assertNotNull(this.currencyDimType);
      this.currencyDim = this.createDimension(this.currencyDimType.getID(), this.string );
      Assert.assertNotNull(this.currencyDim);
      this.baseCurr= this.createMember(this.string + "base", this.currencyDim.getID());
      Assert.assertNotNull(this.baseCurr);

      this.out = xrateDlgt.createExchangeRateGroup(this.newDTO(this.string), this.createOptions);

    } catch (Exception e) {
      this.tearDown();
      throw e;
    }
  }

  private ExchangeRateGroupDTO newDTO(String name) {
    ExchangeRateGroupDTO dto = new ExchangeRateGroupDTO();
    dto.setCode(name);
    dto.setName(name);
    // Empty arrays rather than null, so the group starts with no dimension types, rate sets or
    // target currencies.
    dto.setDimTypeIds(new DimensionTypeID[0]);
    dto.setExchangeRateSetIds(new ExchangeRateSetID[0]);
    dto.setTargetCurrencyMbrIds(new MemberID[0]);
    return dto;
  }

  protected void tearDown() throws Exception {
    tearDown(this.out);
    tearDown(this.currencyDim);
    super.tearDown();
  }

  /**
   * The code is left unset, and the test asserts that the server assigns one.
   */
  public void testCreateWithCodeGeneration() throws Exception {
    ExchangeRateGroupDTO dto = null;
    try {
      dto = new ExchangeRateGroupDTO();
      dto.setName(this.string);
      dto.setDimTypeIds(new DimensionTypeID[0]);
      dto.setExchangeRateSetIds(new ExchangeRateSetID[0]);
      dto.setTargetCurrencyMbrIds(new MemberID[0]);
      dto = this.xrateDlgt.createExchangeRateGroup(dto, null);
      Assert.assertNotNull(dto.getCode());
    }
    finally {
      this.tearDown(dto);
    }
  }

  public void testCreateTwo() throws Exception {
    ExchangeRateGroupDTO[] dtos = null;
    try {
      // The names are the fixture string with 1 and 2 appended. Nothing is asserted, so the test
      // passes if the batch create does not throw.
      ExchangeRateGroupDTO a = this.newDTO(this.string + 1);
      ExchangeRateGroupDTO b = this.newDTO(this.string + 2);
      dtos = this.xrateDlgt.createExchangeRateGroups(new ExchangeRateGroupDTO[] {a, b}, null);
    }
    finally {
      this.tearDown(dtos);
    }
  }

}
