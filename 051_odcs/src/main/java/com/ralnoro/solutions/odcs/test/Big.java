package com.ralnoro.solutions.odcs.test;

import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.test.MetadataFixture;
import com.ralnoro.solutions.odcs.util.test.TimeSpaceTracker;

import java.text.DecimalFormat;
import java.util.ArrayList;

import junit.textui.TestRunner;

public class Big extends MetadataFixture
{
  
  /**
   * Hierarchy styles used in DimensionDescriptor.hierarchyType to pick how parents are assigned.
   */
  static final int VERTICAL_HIERARCHY = 0;
  static final int HORIZONTAL_HIERARCHY = 1;
  static final int BALANCED_TREE_HIERARCHY = 2;

  static final int MAXMEMS = 7;
 static final int MAXFACTS = 100;

  // the dimension descriptors (name, type code, dimension role, member prefix, member count, hierarchy style)
  final DimensionDescriptor[] dd =
     {
        new DimensionDescriptor("_Account", "ACCOUNT", 1, "_Ac", MAXMEMS, BALANCED_TREE_HIERARCHY ),
        new DimensionDescriptor("_Org", "INTORG", 7, "_Or", MAXMEMS, VERTICAL_HIERARCHY),
        new DimensionDescriptor("_Time", "TIME", 11, "_Ti", MAXMEMS, HORIZONTAL_HIERARCHY),
        new DimensionDescriptor("_Analysis", "ANALYSIS", 3, "_An", MAXMEMS,HORIZONTAL_HIERARCHY)
     };
     
  public static void main(String[] args)
  {
    TestRunner.run(class$("com.ralnoro.solutions.odcs.test.Big"));
  }

  protected void setUp() throws Exception
  {
    super.setUp();
  }

  protected void tearDown() throws Exception
  {
    super.tearDown();
  }

  public Big(String name)
  {
    super(name);
  }

  public void testBig() throws Exception
  {
    TimeSpaceTracker totalTimer = new TimeSpaceTracker();
    totalTimer.start();
    TimeSpaceTracker tracker = new TimeSpaceTracker();
    tracker.start();
    
    // purge on delete
    deleteOptions.setPurge(true);

    DimensionDTO[] dims = getDimensions();
    for (int i = 0; i < dims.length; i++)
    {
      
    }
    
    tracker.println(pad("Connect"));

    /* setup steps
       
       5) Create dimension entity
       
       6) Create member entities
       
       7) Create hierarchy and it's child/parent links
    */

    // track data to future hierachy queries
    int ddln = dd.length;
    DimensionID[] dids = new DimensionID[ddln];
    MemberID[][] memids = new MemberID[ddln][];
    HierarchyID[] hids = new HierarchyID[ddln];      
  
    for (int i = 0; i < ddln; i++)
    {
      tracker.start();
        
      DimensionDescriptor descr = dd[i];
      String dimname = descr.dimensionName;
      
      int rkey = descr.dimensionRole; // one of the DimensionType roles
      
       
      DimensionTypeDTO[] dimtypes = getDimensionTypes(rkey);
      for (int j = 0; j < dimtypes.length; j++)
      {
      }

      // Takes the first type for this role; an empty result throws ArrayIndexOutOfBoundsException
      // here.
      DimensionTypeID dtid = dimtypes[0].getID();  // pick first one of this type in list
     
      // 5) CREATE Dimension entity      // cre8 iff abs
      DimensionDTO dim = getDimension(dimname);
      // Reuses an existing dimension of the same name so reruns don't create duplicates; members
      // and the hierarchy are still created anew each run.
      if (dim == null) dim = createDimension(dtid, dimname);

      // track id for queries
      DimensionID did = dim.getID();
      
      dids[i] = did;
      
      String prefix = descr.memberPrefix;
      int count = descr.memberCount;
      memids[i] = new MemberID[count];
      
      int hstyle = descr.hierarchyType;

      
       // cre8 dimension membership
       // 6) CREATE Members
     
      // create new members (names  _Or#)
      DecimalFormat nf = new DecimalFormat("00000");
      MemberDTO[] mems = new MemberDTO[count];
        
      tracker.println(pad( "Create DIM " + dimname));
      tracker.start();

      for (int m = 0; m < count; m++)
      {
        // Names are prefix plus a 1-based, zero-padded five-digit number, e.g. "_Ac00001" for m =
        // 0.
        String mname = prefix + nf.format(m + 1);
        mems[m] = new MemberDTO(null, 1, mname, mname, mname, localeId);
      }

      // save members to metadat and set in mem array
      MemberDTO[] createdMembers = createMembers(did, mems);
      // Assumes createMembers returns at most count members; a longer result would overflow
      // memids[i]. The hierarchy loop below reads createdMembers[0..count-1], so a shorter result
      // fails there.
      for (int m = 0; m < createdMembers.length; m++) 
      {
         memids[i][m] = createdMembers[m].getID();
      }
      tracker.println(pad( "Add " + createdMembers.length + " MEMS" ));

       // 7) Create new Hierarchy and membership
      String hname = dimname + "Hier";
      String hsname = hname;
      HierarchyDTO hnew = new HierarchyDTO(hname, hsname, hname, localeId);
      HierarchyDTO hier = createHierarchy(hnew, dim.getID());
      hids[i] = hier.getID();

      
      ChildParentDTO[] relatives = new ChildParentDTO[count];

      for (int m = 0; m < count; m++)
      {
        MemberDTO mdt = createdMembers[m];

        // compute parent of this member
        MemberDTO par = null;
        int order = 0;
        long li = m + 1;
        // Member 0 is always parentless, whatever the style, so the vertical and balanced branches
        // never index createdMembers[-1]. In the horizontal style every member is parentless and
        // its order is its index.
        if (m == 0 || hstyle == HORIZONTAL_HIERARCHY)
        { // first kid or all kids of a single parent
          par = null;
          order = m;
        }
        else if (hstyle == VERTICAL_HIERARCHY)
         { // each kid is a child of the previous
            // Vertical style chains members: each one's parent is the previous one, giving a
            // single path of depth count.
            par = createdMembers[m - 1];
            order = 0;
         }
         else // totally balanced tree binary lh parent
         {
            int iv = (int) li;
            // Balanced tree: position li (1-based) gets parent at index li/2-1, so with MAXMEMS 7
            // indexes 1..6 map to parents 0,0,1,1,2,2 and index 0 stays the root. Even positions
            // get order 0, odd get order 1.
            par = createdMembers[(int) li/2 - 1];
            order = (iv % 2 == 0) ? 0 : 1;
         }
          // positions 1 2 3 4 5 6
          // parents   0 0 1 1 2 2
        
         // without a parent a member is linked to itself
         MemberID cid = mdt.getID();
         // A parentless member is stored with its own ID as parent; this self-link marks a root in
         // the child/parent array.
         MemberID pid = (par == null) ? cid : par.getID();
         relatives[m] = new ChildParentDTO(cid, pid, order);
       }

       tracker. start();
      // pass arrays to create in metadata
      addMembers(hier.getID(), relatives);
      
      // Needs at least one created member; with a member count of 0 this index fails.
      setDefaultMember(dim.getID(), hier.getID(), createdMembers[0].getID());
            
      tracker.println(pad( "Create HIER " + hsname));
      
      // Role 11 is the _Time descriptor's role; only that dimension gets the "Level" property set
      // to "Month" on every member.
      if (rkey == 11 )
      {
        tracker.start();
        MemberPropertyValueDTO[] mpvs = new MemberPropertyValueDTO[count];
        // make new property value objects for each
        PropertyID pid = getProperty("Level").getID();
        for (int j = 0; j < count; j++)
        {
          MemberID cmid = createdMembers[j].getID();
          mpvs[j] = new MemberPropertyValueDTO(pid, cmid, "Month");
        }

        ArrayList<MemberPropertyValueDTO> al = new ArrayList<MemberPropertyValueDTO>(count);
        for (int j = 0; j < count; j++)
        {
          al.add(mpvs[j]);
        }

        mbrDlgt.setPropertyValues(did, al);

        tracker.println(pad("Add Time Properties"));
      }

    } // next new dimension

    // now try all the queries for random stuff
    TimeSpaceTracker qtracker = new TimeSpaceTracker();
    qtracker.start();
      
    // Queries run only after all dimensions are built, so the timing covers reads of fully
    // populated hierarchies.
    for (int j = 0; j < dids.length; j++)
    {
      DimensionID did = dids[j];
      getDimension(did);
      HierarchyID hid = hids[j];
      hierDelegate.getHierarchy(hid);
      getHierarchyMembers(hid);
      getMembers(did, hid);
    }
      
    qtracker.println(pad("Query d/h/cp/m"));
      
    totalTimer.println("total test ");
  } 

  // pad or truncate a string to 30 characters
  String pad(String s)
  {
    // Appends 28 spaces then cuts to 30 characters, so input shorter than 2 characters would throw
    // StringIndexOutOfBoundsException; longer labels are truncated to keep the report columns
    // aligned.
    return (s+"                            ").substring(0,30);
  }

 /**
  * Looks up a class by name at run time, turning a missing class into NoClassDefFoundError.
  */
 static Class class$(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch( ClassNotFoundException e )
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Holds one dimension to build: role selects the dimension type, prefix and count shape member
   * names, and hierarchyType picks the parent layout.
   */
  class DimensionDescriptor {
     String dimensionName;
     String dimensionTypeCode;
     String memberPrefix;
     int dimensionRole;
     int memberCount;
     int hierarchyType;
           
     DimensionDescriptor(String dn, String cn, int r, String mp, int  mc, int ht)
     {
         dimensionName = dn;
         dimensionTypeCode = cn;
         dimensionRole = r;
         memberPrefix = mp;
         memberCount = mc;
         hierarchyType = ht;
     }
  }     

}
