/*
 * Tests exchange rate types, which are handled as MemberDTO values with MemberID keys. setUp
 * creates one type under a name from NameGenerator and keeps it in out; tearDown removes it and
 * ignores any failure. The entity operations delegate to the fixture's exchange rate type helpers.
 * testGetAll checks that out appears in the full list exactly once and matches field by field.
 */
package com.ralnoro.solutions.odcs.rates.test;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.test.MetadataEntityFixture;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;

import junit.framework.Assert;

public class TestExchangeRateType extends MetadataEntityFixture
{
   // SETUP 
   // -------------------------------------------------------------------

   private MemberDTO out;

   //-------------------------------------------------------------------

   public TestExchangeRateType(String name) 
   {
      super(name);
   }

   //-------------------------------------------------------------------

   protected BaseEntityDTO getOUT()
   {
      return out;
   }

   //-------------------------------------------------------------------

   protected BaseEntityDTO update(BaseEntityDTO dto)
      throws Exception
   {
      // Rate types are members, so the DTO is cast to MemberDTO, not to a dedicated type.
      return updateExchangeRateType((MemberDTO) dto);
   }

   //-------------------------------------------------------------------
   
   protected BaseEntityDTO get(BaseEntityID id)
      throws Exception
   {
      return getExchangeRateType((MemberID) id);
   }

   //-------------------------------------------------------------------

   protected BaseEntityDTO get(String code)
      throws Exception
   {
      return getExchangeRateType(code);
   }

   //-------------------------------------------------------------------

   protected BaseEntityID createID(int id)
      throws Exception
   {
      return new MemberID(id);
   }

   //-------------------------------------------------------------------

   protected BaseEntityDTO create(String code)
      throws Exception
   {
      return createExchangeRateType(code);
   }

   //-------------------------------------------------------------------

   protected void remove(BaseEntityID id)
      throws Exception
   {
      removeExchangeRateType((MemberID) id);
   }

   //-------------------------------------------------------------------

   protected void assertEquals(BaseEntityDTO dto1, BaseEntityDTO dto2)
   {
      MetadataFixture.assertEqualsExchangeRateType((MemberDTO) dto1, (MemberDTO) dto2);
   }

   //-------------------------------------------------------------------

   protected void setUp()
      throws Exception
   {
      super.setUp();

      try
      {
         out = createExchangeRateType(NameGenerator.nextName(string));
      }
      catch (Exception e)
      {
         // JUnit does not call tearDown after a failed setUp, so cleanup runs here before the
         // exception is rethrown.
         tearDown();
         throw e;
      }
   }

   //-------------------------------------------------------------------

   protected void tearDown()
      throws Exception
   {
      // out is null when setUp failed before creating the type.
      if (out != null)
      {
         try
         {
            // Errors are swallowed so super.tearDown always runs.
            remove(out.getID());
         }
         catch (Exception e)
         {
         }
      }

      super.tearDown();
   }

   //-------------------------------------------------------------------

   public void testGetAll() throws Exception
   {
      // Ensure the one we're looking for is present and only one of them
      MemberDTO[] exchangeRates = xrateDlgt.getExchangeRateTypes();
      int found = 0;
      for (int i = 0; i < exchangeRates.length; i++)
      {
         // equals picks out the matching entries, and the fixture's assertEquals then compares
         // each one in full.
         if (exchangeRates[i].equals(out))
         {
            assertEquals(exchangeRates[i], out);
            found++;
         }
      }
      // Exactly one match is required: zero means out is missing, and two means a duplicate entry.
      Assert.assertTrue(found == 1);
   } 

// --------------------------------------------------------------------------------   
}
