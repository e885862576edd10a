/*
 * Tests PRate groups by calling prateDlgt directly, not through fixture helpers. setUp creates out
 * from newDTO(string) with createOptions, and tearDown removes it. newDTO passes the code for the
 * first three arguments, adds the fixture locale, and gives empty dimension type and PRate set
 * arrays, so a group depends on no other entity. The tests check that a null code yields a
 * generated one and that two groups can be created in one call.
 */
package com.ralnoro.solutions.odcs.rates.test;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.data.test.MetadataEntityFixture;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.util.ObjectUtil;

import junit.framework.Assert;

public class TestPRateGroup extends MetadataEntityFixture
{
   // SETUP 
   // -------------------------------------------------------------------

   private PRateGroupDTO out;
   
   //-------------------------------------------------------------------

   public TestPRateGroup(String name) 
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
      return prateDlgt.updatePRateGroup((PRateGroupDTO) dto, updateOptions);
   }

   //-------------------------------------------------------------------
   
   protected BaseEntityDTO get(BaseEntityID id)
      throws Exception
   {
      return prateDlgt.getPRateGroup((PRateGroupID) id);
   }

   //-------------------------------------------------------------------

   protected BaseEntityDTO get(String code)
      throws Exception
   {
      PRateGroupDTO rg = prateDlgt.findPRateGroup(code);
      // The group found by code is checked against null before it is returned, so it is never
      // handed back unchecked.
      ObjectUtil.affirmNotNull(rg);
      return rg;
   }

   //-------------------------------------------------------------------

   protected void remove(BaseEntityID id)
      throws Exception
   {
      // Deletion passes null options, while update uses the fixture's updateOptions.
      prateDlgt.deletePRateGroup((PRateGroupID) id, null);
   }

   //-------------------------------------------------------------------

   protected BaseEntityDTO create(String code)
      throws Exception
   {
      return prateDlgt.createPRateGroup(newDTO(code), null);
   }

   //-------------------------------------------------------------------

   protected BaseEntityID createID(int id)
      throws Exception
   {
      return new PRateGroupID(id);
   }

   //-------------------------------------------------------------------

   protected void assertEquals(BaseEntityDTO dto1, BaseEntityDTO dto2)
   {
       MetadataFixture.assertEquals((PRateGroupDTO) dto1, (PRateGroupDTO) dto2);
   }

   //-------------------------------------------------------------------

   protected void setUp()
      throws Exception
   {
      super.setUp();

      try
      {
         out = prateDlgt.createPRateGroup(newDTO(string), createOptions);
      }
      catch (Exception e)
      {
         // Runs cleanup itself because JUnit skips tearDown when setUp throws.
         tearDown();
         throw e;
      }
   }
   
   //-------------------------------------------------------------------
   
   private PRateGroupDTO newDTO(String code)
   {
      return new PRateGroupDTO(code, code, code, localeId, new DimensionTypeID[] {}, PRateSetID.EMPTY_ARRAY);
   }

   //-------------------------------------------------------------------

   protected void tearDown()
      throws Exception
   {
      tearDown(out);
      super.tearDown();
   }

   //----------------------------------------------------------------------------

   public void testCreateWithCodeGeneration() throws Exception
   {
      PRateGroupDTO myOut = null;
      
      try
      {
         // newDTO(null) puts null in all three string fields; the test passes only if the created
         // group carries a code.
         myOut = prateDlgt.createPRateGroup(newDTO(null), null);
         Assert.assertNotNull(myOut.getCode());
      }
      finally
      {
         // myOut is null if creation threw.
         tearDown(myOut);
      }
   } 

   //----------------------------------------------------------------------------

   public void testCreateTwo() throws Exception
   {
      PRateGroupDTO[] myOuts = null;
      
      try
      {
         // The codes string + "1" and string + "2" differ from out's code, string.
         PRateGroupDTO a = newDTO(string + "1");
         PRateGroupDTO b = newDTO(string + "2");
         myOuts = prateDlgt.createPRateGroups(new PRateGroupDTO[] {a, b}, null);
      }
      finally
      {
         tearDown(myOuts);
      }
   } 

   // --------------------------------------------------------------------------------   
}
