/*
 * Builds a small metadata model through the inherited MetadataFixture helpers and checks that each
 * call completes. It creates two dimension types, each with one dimension, one hierarchy and a
 * parent and a child member. It then creates a fact set spanning both dimension types and a
 * virtual cube that joins the two hierarchies and the fact set. Parent members go into their
 * hierarchies before the cube exists, while the children are attached only after createVCube
 * returns. The finally block passes the cube, the fact set and the first dimension type to the
 * fixture's tearDown overloads, whether or not a step threw.
 */
package com.ralnoro.solutions.odcs.test;

import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;

import java.sql.Timestamp;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TestWebServ extends MetadataFixture
{
   /* base metadata */
   protected DimensionTypeDTO    dimType ;
   protected DimensionDTO        dim ;
   protected HierarchyDTO        hier ;
   protected MemberDTO           parent ;
   protected MemberDTO           child ;

   /**
    * The second set mirrors the first, so the fact set and the cube span two dimension types.
    */
   protected DimensionTypeDTO    dimType2 ;
   protected DimensionDTO        dim2 ;
   protected HierarchyDTO        hier2 ;
   protected MemberDTO           parent2 ;
   protected MemberDTO           child2 ;

   /**
    * Both are assigned during test01 and passed to tearDown in its finally block.
    */
   protected FactSetDTO          factSet ;
   protected VCubeDTO            vcube ;

   /**
    * Create the test case
    *
    * @param testName name of the test case
    */
   public TestWebServ(String testName)
   {
      super(testName);
   }

   public static void main(String[] args)
   {
      TestRunner.run(suite(args));
   }

   /**
    * @return the suite of tests being tested
    */
   public static Test suite(String[] args)
   {
      // With no arguments the whole class is run; otherwise args[0] names a single test method,
      // for example "test01".
      if (args.length == 0)
      {
         // The Class object is looked up once and cached in testWebServClass.
         return new TestSuite(testWebServClass == null ? (testWebServClass = classForName("com.ralnoro.solutions.odcs.test.TestWebServ")) : testWebServClass); 
      }
      TestSuite suite = new TestSuite(); 
      suite.addTest(new TestWebServ(args[0]));
      return suite; 
   }

   protected void setUp() throws Exception
   {
      super.setUp();
   }

   protected void tearDown() throws Exception
   {
      super.tearDown();
   }

   /**
    * @throws Exception
    */
   public void test01() throws Exception
   {
      try
      {
         /* base metadata */
         dimType = new DimensionTypeDTO(NameGenerator.nextName("T_OTHER_"), "", "", 99, localeId);
         // The DTO returned by the fixture replaces the local one, so later getID calls use the
         // created type's ID.
         dimType = createDimensionType(dimType);

         dim = createDimension(dimType.getID(), NameGenerator.nextName("T_OTHER_"));
         hier = createHierarchy(NameGenerator.nextName("T_OTHER_"), dim.getID());

         parent = createMember(NameGenerator.nextName("T_PARENT_"), dim.getID());
         child = createMember(NameGenerator.nextName("T_CHILD_"), dim.getID());

         // The parent goes in with its own ID in both ID slots of ChildParentDTO, before the cube
         // exists.
         addMember(hier.getID(), new ChildParentDTO(parent.getID(), parent.getID(), 0));

         dimType2 = new DimensionTypeDTO(NameGenerator.nextName("T_OTHER_"), "", "", 99, localeId);
         dimType2 = createDimensionType(dimType2);

         dim2 = createDimension(dimType2.getID(), NameGenerator.nextName("T_OTHER_"));
         hier2 = createHierarchy(NameGenerator.nextName("T_OTHER_"), dim2.getID());

         parent2 = createMember(NameGenerator.nextName("T_PARENT_"), dim2.getID());
         child2 = createMember(NameGenerator.nextName("T_CHILD_"), dim2.getID());

         addMember(hier2.getID(), new ChildParentDTO(parent2.getID(), parent2.getID(), 0));

         factSet = createFactSet(NameGenerator.nextName("T_WEBSERV_"), new DimensionTypeID[] {dimType.getID(), dimType2.getID()});

         // The cube is built with a null ID, and the object returned by createVCube replaces this
         // one.
         vcube = new VCubeDTO(null, NameGenerator.nextName("T_WEBSERV_"), "", "", localeId);
         // Only the first hierarchy link carries a timestamp; the second passes null.
         vcube.setHierarchies(new VCubeHierarchyDTO[] {
               new VCubeHierarchyDTO(dim.getID(), hier.getID(), new Timestamp(System.currentTimeMillis())),
               new VCubeHierarchyDTO(dim2.getID(), hier2.getID(), null) });

         vcube.setFactSetIDs(new FactSetID[] { factSet.getID() });
         vcube = vcubeDlgt.createVCube(vcube, createOptions);

         // The children are attached after the cube is created, so these calls change hierarchies
         // the cube already uses.
         addMember(hier.getID(), new ChildParentDTO(child.getID(), parent.getID(), 0));
         addMember(hier2.getID(), new ChildParentDTO(child2.getID(), parent2.getID(), 0));
      }
      finally
      {
         // This runs even when a step throws; a field that is still null here means that object
         // was never created.
         tearDown(vcube);
         tearDown(factSet);
         tearDown(dimType);
      }
   }

   static Class testWebServClass;

   static  Class classForName(String className)
   {
      try
      {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
         // The checked exception is wrapped in an Error so that suite can call this without a
         // throws clause.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
