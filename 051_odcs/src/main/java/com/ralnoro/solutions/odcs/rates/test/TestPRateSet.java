/*
 * Tests PRate sets, each defined by an ordered list of dimension type IDs. setUp builds five
 * dimension types with one dimension each and two members per dimension. It then creates out with
 * the rate type dimension type first, followed by the five types, and finally adds a member to the
 * rate type dimension. The tests use these to check code generation, creating PRates and copying
 * them between sets (one of which has punctuation in its code), set counts across create and
 * delete, lookup by code and by ID, renaming, and refusal of a set that lacks the rate type
 * dimension type.
 */
package com.ralnoro.solutions.odcs.rates.test;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.data.test.MetadataEntityFixture;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;

import junit.framework.Assert;

public final class TestPRateSet extends MetadataEntityFixture
{    
   /**
    * Set created in setUp with six dimension types, rate type first.
    */
   private PRateSetDTO out;
   
   /**
    * Entry k is the type of dims[k]; each of the five is created in setUp and removed in tearDown.
    */
   private DimensionTypeDTO[] dimTypes;
   /**
    * dims[k] is the single dimension of dimTypes[k].
    */
   private DimensionDTO[] dims;
   /**
    * Members 2k and 2k+1 belong to dims[k]; for example membs[4] and membs[5] are in dims[2].
    */
   private MemberDTO[] membs;
   
   /**
    * Member of the rate type dimension, used as the first coordinate of every PRate in
    * testFunkyPRateSet.
    */
   private MemberDTO rateTypeMbr;


   //-------------------------------------------------------------------
   //-------------------------------------------------------------------
   
   public TestPRateSet(String name)
   {
      super(name);
   }


   //-------------------------------------------------------------------
   //-------------------------------------------------------------------
   
   protected BaseEntityDTO getOUT()
   {
      return out;
   }

   //-------------------------------------------------------------------
   
   protected BaseEntityDTO update(BaseEntityDTO dto)
      throws Exception
   {
      return prateDlgt.updatePRateSet((PRateSetDTO) dto, updateOptions);
   }

   
   //-------------------------------------------------------------------
   
   protected BaseEntityDTO get(BaseEntityID id)
      throws Exception
   {
      return prateDlgt.getPRateSet((PRateSetID) id);
   }

   
   //-------------------------------------------------------------------
   
   protected BaseEntityDTO get(String code)
      throws Exception
   {
      PRateSetDTO set = prateDlgt.findPRateSet(code);
      // A missing set turns into an exception rather than a null return.
      if (set == null)
         throw new Exception("not found");
      
      return set;
   }


   //-------------------------------------------------------------------
   
   protected BaseEntityID createID(int id)
      throws Exception
   {
      return new PRateSetID(id);
   }
   
   
   //-------------------------------------------------------------------

   protected BaseEntityDTO create(String code)
      throws Exception
   {
      // Uses the same six-type order as out, so dimTypes must already be filled by setUp.
      return createPRateSet(code, new DimensionTypeID[]
       {
            getRateTypeDimType().getID(),
            dimTypes[0].getID(),
            dimTypes[1].getID(),
            dimTypes[2].getID(),
            dimTypes[3].getID(),
            dimTypes[4].getID()                                  
       });
   }


   //-------------------------------------------------------------------

   protected void remove(BaseEntityID id)
      throws Exception
   {
      // Deletion uses the fixture's deleteOptions.
      prateDlgt.deletePRateSet((PRateSetID) id, deleteOptions);
   }
   
   
   //-------------------------------------------------------------------

   
   protected void assertEquals(BaseEntityDTO dto1, BaseEntityDTO dto2)
   {
      MetadataFixture.assertEqualsPRateSet((PRateSetDTO) dto1, (PRateSetDTO) dto2);
   }

   
   //-------------------------------------------------------------------
   //-------------------------------------------------------------------
   
   protected void setUp()
      throws Exception
   {
      super.setUp();

      try
      {
         // Set up dimension types
         dimTypes = new DimensionTypeDTO[5];
         dimTypes[0] = createDimensionType(string + "1");
         dimTypes[1] = createDimensionType(string + "2"); 
         dimTypes[2] = createDimensionType(string + "3"); 
         dimTypes[3] = createDimensionType(string + "4"); 
         dimTypes[4] = createDimensionType(string + "5");
         
         
         // Set up dimensions
         dims = new DimensionDTO[5];
         dims[0] = createDimension(dimTypes[0].getID(), string +  "1"); 
         dims[1] = createDimension(dimTypes[1].getID(), string +  "2"); 
         dims[2] = createDimension(dimTypes[2].getID(), string +  "3"); 
         dims[3] = createDimension(dimTypes[3].getID(), string +  "4"); 
         dims[4] = createDimension(dimTypes[4].getID(), string +  "5");


         // Set up dim members
         membs = new MemberDTO[10];
         // Two members per dimension, in order: membs[0] and membs[1] in dims[0], up to membs[8]
         // and membs[9] in dims[4].
         membs[0] = createMember(string + "1", dims[0].getID());
         membs[1] = createMember(string + "2", dims[0].getID());
         membs[2] = createMember(string + "3", dims[1].getID());
         membs[3] = createMember(string + "4", dims[1].getID());                  
         membs[4] = createMember(string + "5", dims[2].getID());
         membs[5] = createMember(string + "6", dims[2].getID());
         membs[6] = createMember(string + "7", dims[3].getID());          
         membs[7] = createMember(string + "8", dims[3].getID());          
         membs[8] = createMember(string + "9", dims[4].getID());          
         membs[9] = createMember(string + "10", dims[4].getID());          
         
         
         // The rate type dimension type comes first; testCreatePRateSetWithoutRateType expects a
         // set without it to be refused.
         DimensionTypeID[] dimTypeIDs = new DimensionTypeID[]
         {
            getRateTypeDimType().getID(),
            dimTypes[0].getID(),
            dimTypes[1].getID(),
            dimTypes[2].getID(),
            dimTypes[3].getID(),
            dimTypes[4].getID()
         };
         
         out = createPRateSet(string + "OUT", dimTypeIDs);
         // The rate type member is created after out, so a failure creating out leaves rateTypeMbr
         // null.
         rateTypeMbr = createMember(string, getRateTypeDim().getID());
      }
      catch (Exception ex)
      {
         // JUnit does not call tearDown when setUp throws, so cleanup runs here before the
         // rethrow.
         tearDown();

         throw ex;
      }
   } 
   
   
   
   //-------------------------------------------------------------------
   
   protected void tearDown() 
      throws Exception
   {
      // Only the rate set, the dimension types and the rate type member
      // are removed here; the dimensions and members are not removed explicitly.
      if (out != null)
         tearDown(out);
      
      if (dimTypes != null)
      {
         // Every slot goes to the fixture's tearDown, including any left null by a setUp that
         // failed partway.
         for (int i = 0; i < dimTypes.length; i++)
            tearDown(dimTypes[i]);
      }
      
      tearDown(getRateTypeDim().getID(), rateTypeMbr);

      super.tearDown();
   }
   
   //-------------------------------------------------------------------
   //-------------------------------------------------------------------
   
   //-------------------------------------------------------------------
   
   public void testCreateWithCodeGeneration() throws Exception
   {
      PRateSetDTO myOut = null;
      
      try
      {
         // Reuses out's dimension type list with a null code; the created set must come back with
         // a code.
         myOut = createPRateSet(null, out.getDimensionTypeIDs());
         Assert.assertNotNull(myOut.getCode());
      }
      finally
      {
         tearDown(myOut);
      }
   } 

   /**
    * Test that a PRate Set will allow a dim type order of RATE_TYPE, D1, D2, ...
    * and that pRates can be copied between such sets, including one with
    * special characters in its code.
    */
   public void testFunkyPRateSet() throws Exception
   {
      PRateSetDTO rateOUT = null;
      PRateSetDTO rrOUT = null;
      PRateSetDTO newRateOUT = null;
      
      try
      {
         // The code holds a space before FUNKY1.
         String newCode = string + " FUNKY1";
         //
         // Dim type order used by the sets in this test:
         // RATE_TYPE, D1, D2, D3, D4, D5
         //
         DimensionTypeID[] dimTypeIDs = new DimensionTypeID[]
         {
            getRateTypeDimType().getID(),
            dimTypes[0].getID(),
            dimTypes[1].getID(),
            dimTypes[2].getID(),
            dimTypes[3].getID(),
            dimTypes[4].getID()
         };
         

         rateOUT = createPRateSet(newCode, dimTypeIDs);
         
         // Each PRate gives six member IDs in dimTypeIDs order: rateTypeMbr, then one member from
         // each dims[k]. For example, the 200.0 rate takes membs[1], 3, 5, 7 and 9, the second
         // member of every dimension. The four rates use four different combinations.
         PRateDTO[] newRates = new PRateDTO[]
         {
            new PRateDTO(new MemberID[] {rateTypeMbr.getID(), id(membs[0]), id(membs[2]), id(membs[4]), id(membs[6]), id(membs[8])}, 100.0),
            new PRateDTO(new MemberID[] {rateTypeMbr.getID(), id(membs[1]), id(membs[3]), id(membs[5]), id(membs[7]), id(membs[9])}, 200.0),
            new PRateDTO(new MemberID[] {rateTypeMbr.getID(), id(membs[0]), id(membs[3]), id(membs[4]), id(membs[7]), id(membs[8])}, 300.0),
            new PRateDTO(new MemberID[] {rateTypeMbr.getID(), id(membs[1]), id(membs[2]), id(membs[5]), id(membs[6]), id(membs[9])}, 400.0)
         };
         
         rrOUT = createPRateSet(string, dimTypeIDs);
        
         // newRates is replaced by the array that createPRates returns, so every later comparison
         // is against what was actually stored.
         newRates = prateDlgt.createPRates(rrOUT.getID(), newRates, createOptions);
         
         PRateDTO[] outRates = prateDlgt.getPRates(rrOUT.getID());
         
         // Assert that we got back what we think we put in
         MetadataFixture.assertEqualsPRate(newRates, outRates, true);
         
         // 
         // Copy the pRates of @rrOUT to the 'funky' @rateOUT
         //
         prateDlgt.copyPRates(rrOUT.getID(), rateOUT.getID(), null);
      
         //
         // Assert that we got back what we think we put in
         //
         PRateDTO[] funkyRates2 = prateDlgt.getPRates(rateOUT.getID());
         MetadataFixture.assertEqualsPRate(newRates, funkyRates2, true);


         //
         // Copy the pRates of the 'funky' one to another 'funky' one
         //
         newRateOUT = createPRateSet(string + " $-)(%@!~.><,\\/+*&^'", dimTypeIDs);
         prateDlgt.copyPRates(rateOUT.getID(), newRateOUT.getID(), null);
         
         PRateDTO[] funkyRates3 = prateDlgt.getPRates(newRateOUT.getID());
         MetadataFixture.assertEqualsPRate(newRates, funkyRates3, true);
         
         
         // clean up 
         prateDlgt.deletePRates(newRateOUT.getID(), funkyRates3, deleteOptions);
         prateDlgt.deletePRateSet(rateOUT.getID(), deleteOptions);
         // Each reference is nulled after a successful delete so the finally block does not remove
         // it again; the finally block only cleans up sets left behind when an earlier step
         // throws.
         rateOUT = null;
         prateDlgt.deletePRateSet(newRateOUT.getID(), deleteOptions);
         newRateOUT = null;
         prateDlgt.deletePRateSet(rrOUT.getID(), deleteOptions);
         rrOUT = null;
        
      }
      finally
      {
         tearDown(rateOUT);
         tearDown(newRateOUT);
         tearDown(rrOUT);
      }
   }
   

   public void testCreateRateSet()
      throws Exception
   {
      PRateSetDTO set = null;
      
      try
      {
         // The count is taken before creating, so the length checks look for exactly one new set:
         // if 7 exist, 8 are expected after create and 7 again after delete.
         int count = prateDlgt.getPRateSets().length;
         
         // A set whose only dimension type is the rate type.
         set = createPRateSet(string + "rate", new DimensionTypeID[] {getRateTypeDimType().getID()});
         
         PRateSetDTO[] sets = prateDlgt.getPRateSets();
         Assert.assertEquals(sets.length, count + 1);

         boolean found = false;
         for (int i = 0; i < sets.length; i++) 
         {
            // The created set is found in the list by code.
            if (sets[i].getCode().equals(set.getCode()))
            {
               found = true;
               MetadataFixture.assertEqualsPRateSet(set,  sets[i]);
            }
         }
         Assert.assertTrue(found);
         
         // Deleted here so the count can be checked to fall back to its starting value.
         prateDlgt.deletePRateSet(set.getID(), deleteOptions);
         
         Assert.assertEquals(prateDlgt.getPRateSets().length, count);
      }
      finally
      {
         tearDown(set);
      }
   }
  
   public void testGetPRateSet()
      throws Exception
   {
      PRateSetDTO set = null;
      
      try
      {
         set = createPRateSet(string + "rate", new DimensionTypeID[] {getRateTypeDimType().getID()});
         
         // Lookups by code and by ID must both give a set equal to the created one.
         Assert.assertTrue(getPRateSet(set.getCode()).equals(set));
         Assert.assertTrue(prateDlgt.getPRateSet(set.getID()).equals(set));
      }
      finally
      {
         tearDown(set);
      }
   }
   
   public void testUpdatePRateSet()
      throws Exception
   {
      PRateSetDTO a = null;
      
      try
      {
         // Built field by field and sent straight to prateDlgt with createOptions, instead of
         // going through the fixture's createPRateSet.
         PRateSetDTO b = new PRateSetDTO();
         b.setCode(string + "rate");
         b.setName(string + "rate");
         // The count is taken before creation so the next check can expect exactly count + 1.
         int count = prateDlgt.getPRateSets().length;
         
         b.setDimensionTypeIDs(new DimensionTypeID[] {getRateTypeDimType().getID()});
         a = prateDlgt.createPRateSet(b, createOptions);
         
         PRateSetDTO[] sets = prateDlgt.getPRateSets();
         Assert.assertEquals(sets.length, count + 1);

         boolean found = false;
         for (int i = 0; i < sets.length; i++) 
         {
            if (sets[i].getCode().equals(a.getCode()))
            {
               found = true;
               MetadataFixture.assertEqualsPRateSet(sets[i],  a);
            }
         }
         Assert.assertTrue(found);
         
         a.setName(string + "newName");
         // The update must rename the set without adding one, so the count stays at count + 1.
         prateDlgt.updatePRateSet(a, updateOptions);
         
         sets = prateDlgt.getPRateSets();
         Assert.assertEquals(sets.length, count + 1);

         found = false;
         for (int i = 0; i < sets.length; i++) 
         {
            if (sets[i].getCode().equals(a.getCode()))
            {
               found = true;
               MetadataFixture.assertEqualsPRateSet(sets[i], a);
               // Checks the new name directly, in addition to the fixture's full comparison.
               Assert.assertEquals(string + "newName", sets[i].getName());
            }
         }
         Assert.assertTrue(found);
      }
      finally
      {
         tearDown(a);
      }
   }

   
   public void testCreatePRateSetWithoutRateType()
      throws Exception
   {
      PRateSetDTO a = null;

      try
      {
         // Two plain dimension types and no rate type; this creation is expected to throw.
         a = createPRateSet(string + "rate", new DimensionTypeID[] {dimTypes[0].getID(), dimTypes[1].getID()});

         // Assert.fail throws an Error, which the catch of Exception below does not trap.
         Assert.fail("Allowed prate set creation without dim type rate type");
      }
      catch (Exception e)
      {
         // good
      }
      finally
      {
         // a stays null when creation throws as expected; it is set only if creation wrongly
         // succeeded.
         tearDown(a);
      }
   }
   
   //----------------------------------------------------------------------------
}
