/*
 * Tests exchange rate sets on top of the metadata entity fixture. setUp looks up the currency
 * dimension type (role 5) and a dimension under it, creating either one only if none exists. It
 * then adds a base-currency member and creates the rate set held in out, which uses that member as
 * its base currency. tearDown undoes these steps in reverse, and the two boolean flags limit
 * deletion to the dimension and dimension type that setUp itself created. The tests cover batch
 * creation, generating a code when none is given, rejecting a change of base currency, and keeping
 * the base currency set at creation.
 */
package com.ralnoro.solutions.odcs.rates.test;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.data.test.MetadataEntityFixture;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;

import junit.framework.Assert;

public class TestExchangeRateSet extends MetadataEntityFixture
{
   // SETUP 
   // -------------------------------------------------------------------

   private ExchangeRateSetDTO out;
   private DimensionTypeDTO currencyDimType;
   private DimensionDTO currencyDim;
   /**
    * Set only when setUp had to create the currency dimension type, so tearDown deletes it then
    * and leaves a pre-existing type alone.
    */
   private boolean deleteCurrencyDimType = false;
   /**
    * Same rule as deleteCurrencyDimType, for the currency dimension: a reused dims[0] is never
    * deleted.
    */
   private boolean deleteCurrencyDim = false;
   /**
    * Member of currencyDim that serves as base currency for out and for every set made through
    * create; setUp must run before create is called.
    */
   private MemberDTO baseCurr;

   //-------------------------------------------------------------------

   public TestExchangeRateSet(String name) 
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
      return updateExchangeRateSet((ExchangeRateSetDTO) dto);
   }

   //-------------------------------------------------------------------
   
   protected BaseEntityDTO get(BaseEntityID id)
      throws Exception
   {
      return getExchangeRateSet((ExchangeRateSetID) id);
   }

   //-------------------------------------------------------------------

   protected BaseEntityDTO get(String code)
      throws Exception
   {
      return getExchangeRateSet(code);
   }

   //-------------------------------------------------------------------

   protected void remove(BaseEntityID id)
      throws Exception
   {
      removeExchangeRateSet((ExchangeRateSetID) id);
   }

   //-------------------------------------------------------------------

   protected BaseEntityDTO create(String code)
      throws Exception
   {
      return createExchangeRateSet(code, baseCurr.getID(), null);
   }

   //-------------------------------------------------------------------

   protected BaseEntityID createID(int id)
      throws Exception
   {
      return new ExchangeRateSetID(id);
   }

   //-------------------------------------------------------------------

   protected void assertEquals(BaseEntityDTO dto1, BaseEntityDTO dto2)
   {
      MetadataFixture.assertEqualsExchangeRateSet((ExchangeRateSetDTO) dto1, (ExchangeRateSetDTO) dto2);
   }

   //-------------------------------------------------------------------

   protected void setUp()
      throws Exception
   {
      super.setUp();

      try
      {
         // Look for CURRENCY dimension type (role 5), create if it doesn't exist
         currencyDimType = getDimensionType(5);
         if (currencyDimType == null)
         {
            deleteCurrencyDimType = true;
            DimensionTypeDTO dimType = new DimensionTypeDTO();
            dimType.setName(string + "curr");
            dimType.setCode(string + "curr");
            dimType.setRole(5);
            currencyDimType = createDimensionType(dimType);
         }

         // Get first currency dimension, create a currency dimension if none exists
         DimensionDTO[] dims = getDimensions(currencyDimType.getID());
         // A null result and an empty array both lead to creating a dimension; otherwise the first
         // existing one is reused.
         if (dims == null || dims.length == 0)
         {
            deleteCurrencyDim = true;
            currencyDim = createDimension(currencyDimType.getID(), string);
         }
         else
         {
            currencyDim = dims[0];
         }

         // Create a base currency member to be used as the base currency of our rate set
         baseCurr = createMember(string + "base", currencyDim.getID());

         // The rate set comes last because it needs the base currency member's ID.
         out = createExchangeRateSet(string, baseCurr.getID(), null);
      }
      catch (Exception e)
      {
         // JUnit does not call tearDown when setUp throws, so it is called here; its null checks
         // cover whatever setUp did not reach.
         tearDown();
         throw e;
      }
   }

   //-------------------------------------------------------------------

   protected void tearDown()
      throws Exception
   {
      // Removal runs in the reverse of creation order: rate set, member, dimension, then dimension
      // type. Each later step sits in its own try with an empty catch, so one failure does not
      // skip the rest.
      tearDown(out);

      try
      {
         // baseCurr is still null if setUp failed before creating it; when it is set, currencyDim
         // is set too.
         if (baseCurr != null)
            removeMember(baseCurr.getID(), currencyDim.getID());
      }
      catch (Exception e)
      {
      }

      if (deleteCurrencyDim)
      {
         try
         {
            if (currencyDim != null)
               removeDimension(currencyDim.getID());
         }
         catch (Exception e)
         {
         }
      }

      if (deleteCurrencyDimType)
      {
         try
         {
            if (currencyDimType != null)
               removeDimensionType(currencyDimType.getID());
         }
         catch (Exception e)
         {
         }
      }

      // The superclass teardown runs last, after all entities created here are gone.
      super.tearDown();
   }

   //-------------------------------------------------------------------

   public void testCreateTwo() throws Exception
   {
      ExchangeRateSetDTO[] myOuts = null;
      
      try
      {
         // The clones keep out's other fields, including its base currency, and differ from out
         // and from each other only in code.
         ExchangeRateSetDTO a = (ExchangeRateSetDTO) out.clone();
         a.setCode("dto1");
         ExchangeRateSetDTO b = (ExchangeRateSetDTO) out.clone();
         b.setCode("dto2");
         myOuts = xrateDlgt.createExchangeRateSets(new ExchangeRateSetDTO[] {a, b}, null);
      }
      finally
      {
         // myOuts stays null if the batch create throws.
         tearDown(myOuts);
      }
   } 

   //----------------------------------------------------------------------------

   public void testCreateWithCodeGeneration() throws Exception
   {
      ExchangeRateSetDTO set = null;
      
      try
      {
         // Built with a null first argument; the test passes only if the created set comes back
         // carrying a code.
         set = new ExchangeRateSetDTO(null, string, string, localeId, baseCurr.getID(), null);
         set = xrateDlgt.createExchangeRateSet(set, null);
         Assert.assertNotNull(set.getCode());
      }
      finally
      {
         tearDown(set);
      }
   } 

   //----------------------------------------------------------------------------

   public void testBaseCurrencyUpdate() throws Exception
   {
      MemberDTO myBaseCurr = null;
      
      try
      {
         // A second member in the same currency dimension, to be offered as a new base currency.
         myBaseCurr = createMember(string + "newbase", currencyDim.getID());
         
         out.setBaseCurrency(myBaseCurr.getID());
         update(out);

         // Reaching here means the update was accepted. Assert.fail throws an Error, not an
         // Exception, so the catch below does not swallow it.
         Assert.fail("Allowed update of base currency");
      }
      catch (Exception e)
      {
         // good
      }
      finally
      {
         // The extra member is removed whether or not the update threw.
         if (myBaseCurr != null)
            removeMember(myBaseCurr.getID(), currencyDim.getID());
      }
   } 

   //----------------------------------------------------------------------------

   public void testSetBaseCurrency() throws Exception
   {
      ExchangeRateSetDTO myOut = null;

      try
      {
         myOut = new ExchangeRateSetDTO();

         myOut.setCode(string + "withbase");
         myOut.setName(string + "withbase");
         myOut.setLocaleID(localeId);
         myOut.setBaseCurrency(baseCurr.getID());
         
         // Goes to the delegate directly with createOptions, and the returned DTO replaces the one
         // that was sent.
         myOut = xrateDlgt.createExchangeRateSet(myOut, createOptions);
         
         // make sure the DTO has the correct base currency on it
         Assert.assertTrue(baseCurr.getID().equals(myOut.getBaseCurrency()));
      }
      finally
      {
         if (myOut != null)
         {
            try
            {
               // A failure to remove is ignored so it cannot hide the test's own result.
               remove(myOut.getID());
            }
            catch (Exception e)
            {
               // ignore
            }

         }
      }
   } 

// --------------------------------------------------------------------------------   
}
