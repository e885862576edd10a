/*
 * Exercises the server's hierarchy operations against one hierarchy built fresh for each test.
 * setUp creates a dimension type, a dimension under it and the hierarchy `out`, and tearDown
 * removes the dimension type again. The protected hook methods bind the inherited generic entity
 * checks to hierarchies through `hierDelegate`. The test methods link members into `out` as
 * child/parent pairs, move and delete them, and read the result back as trees and link arrays.
 * They check ordering, default members, cascading deletes, code scoping and referential vetoes.
 */
package com.ralnoro.solutions.odcs.data.test;

import com.ralnoro.solutions.odcs.client.ReferentialConstraintException;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

/**
 * The three instance fields are rebuilt by setUp before every test. The static class cache is
 * shared across tests.
 */
public final class TestHierarchy extends MetadataEntityFixture {
  
  /**
   * Dimension type that owns everything a test creates. tearDown deletes it only while it is
   * non-null, so a test that has already removed it must null this field.
   */
  private DimensionTypeID dimTypeId;
  /**
   * Dimension that scopes `out` and every member the tests create. It is also the scope that the
   * `get(String)` lookup by code uses.
   */
  private DimensionID dimId;
  /**
   * Hierarchy under test, created in setUp with code `string+"OUT"`.
   */
  private HierarchyDTO out;
  
  
  public TestHierarchy(String name) {
    super(name);
  }


  
  /**
   * Builds type, dimension and hierarchy in that order, because each needs the ID of the one
   * before. If any step throws, tearDown runs first so that partial setup is undone, and then the
   * original exception is rethrown.
   */
  public void setUp() throws Exception {
    super.setUp();
    try {
      dimTypeId = createDimensionType(string).getID();
      dimId = createDimension(dimTypeId, string).getID();
      out = createHierarchy(string+"OUT", dimId);
    } catch (Exception e) {
      tearDown();
      throw e;
    }
  }

  /**
   * Any failure to remove the type is only printed, so `super.tearDown()` still runs even when
   * cleanup of the server data fails.
   */
  public void tearDown() throws Exception {
    if (dimTypeId != null) {
      try {
        removeDimensionType(dimTypeId);    
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    super.tearDown();
  }

  
  
  /**
   * Each hook below casts the generic ID or DTO to its hierarchy type, so passing another kind of
   * entity ends in a ClassCastException.
   */
  protected BaseEntityDTO get(BaseEntityID id) throws Exception {
    return hierDelegate.getHierarchy((HierarchyID) id);
  }
  
  /**
   * Codes are only unique within a dimension (see testScope), so the lookup is bound to `dimId`.
   */
  protected BaseEntityDTO get(String code) throws Exception {
    return getHierarchy(code, dimId);
  }
  
  protected BaseEntityDTO getOUT() {
    return out;
  }
  
  protected BaseEntityDTO update(BaseEntityDTO entity) throws Exception {
    // The second argument to updateHierarchy is passed as null.
    return hierDelegate.updateHierarchy((HierarchyDTO) entity, null);    
  }
  
  protected BaseEntityID createID(int i) throws Exception {
    return new HierarchyID(i);
  }
  
  protected BaseEntityDTO create(String code) throws Exception {
    return createHierarchy(code, dimId);
  }
  
  protected void remove(BaseEntityID id) throws Exception {
    hierDelegate.deleteHierarchy((HierarchyID) id, deleteOptions);
  }
  
  protected void assertEquals(BaseEntityDTO entity1, BaseEntityDTO entity2) {
    MetadataFixture.assertEqualsHierarchy((HierarchyDTO) entity1, (HierarchyDTO) entity2);
  }

  /**
   * Adds ten linked members, then tries to delete the first child outright from the dimension. The
   * child is still linked in `out`, so the delete must be vetoed. Only a root cause of
   * ReferentialConstraintException counts as the expected veto, and any other exception is
   * rethrown. `fail()` throws a JUnit assertion error, which is not an Exception, so the catch
   * block does not swallow it.
   */
  public void testDeleteMemberVeto() throws Exception {   
    ChildParentDTO[] links = addMembers();
    MemberID removeID = links[0].getChildMemberID();
    try {
      removeMember(dimId, removeID); // fail on delete because links still exist in hierarchy
      fail();
    } catch (Exception ex) {
      Throwable t = getRootCause(ex);
      if (! (t instanceof ReferentialConstraintException)) {
        throw ex;
      }
    }
  }

  /**
   * Lazily filled cache of the ReferentialConstraintException class, used by testRemoveMemberVeto.
   */
  static Class referentialConstraintExceptionClass;
  /**
   * `links[0]` links m[0] to itself, so m[0] is a root of `out`. Making it the default member must
   * block removing it from the hierarchy.
   */
  public void testRemoveMemberVeto() throws Exception {   
    ChildParentDTO[] links = addMembers();
    MemberID removeID = links[0].getChildMemberID();
    hierDelegate.setDefaultMember(dimId, out.getID(), removeID);
    
    try {
      // should fail because it is the default member
      hierDelegate.removeMemberAndDescendants(out.getID(), removeID, 
          deleteOptions);
      fail();
    } catch (Exception ex) {
      // The first run stores the looked-up class in the static field through an assignment inside
      // the conditional, and later runs reuse it. The root cause must be exactly that class; a
      // subclass would fail the check.
      assertEquals(
          referentialConstraintExceptionClass == null ? 
              (referentialConstraintExceptionClass = loadClass("com.ralnoro.solutions.odcs.client.ReferentialConstraintException")) : 
                referentialConstraintExceptionClass, 
              getRootCause(ex).getClass());
    }
      
  }
  
  /**
   * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers need
   * no try block.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  
  /**
   * Deleting the dimension type must also delete the hierarchy below it, so reading `out`
   * afterwards has to throw. The field is nulled so that tearDown does not try to delete the type
   * a second time.
   */
  public void testDimTypeCascadeDelete() throws Exception {   
    removeDimensionType(dimTypeId);
    dimTypeId = null;
    try {
      get(out.getID());
      fail("Dim type cascade did not remove hierarchy");
    } catch (Exception e) {      
    }
  }

  /**
   * Only the dimension is deleted here. `dimTypeId` stays set, so tearDown still removes the type.
   */
  public void testDimensionCascadeDelete() throws Exception {   
    removeDimension(dimId);
    try {
      get(out.getID());
      fail("Dimension cascade did not remove hierarchy");
    } catch (Exception e) {      
    }
  }

  /**
   * Removing an alias of the dimension must leave `out` unchanged. Only removing the real
   * dimension cascades to the hierarchy.
   */
  public void testAliasedDimensionCascadeDelete() throws Exception {   
    DimensionDTO aliasdim = null;
    try {
      aliasdim = createDimensionAlias(dimTypeId, string+"alias", dimId);
      removeDimension(aliasdim.getID());
      assertEqualsHierarchy(hierDelegate.getHierarchy(out.getID()), out);
      removeDimension(dimId);
      try {
        get(out.getID());
        fail("Dimension cascade did not remove hierarchy");
      } catch (Exception e) {      
      }
    } finally {
      // Removes the alias again in case the test stopped early. It is usually gone already, so any
      // exception is ignored, including the NullPointerException raised when creating the alias
      // failed.
      try {
        removeDimension(aliasdim.getID());
      } catch (Exception ignore) {}
    }
  }
  
  /**
   * Walks every dimension returned by getDimensions, not just this test's, and checks that each of
   * their hierarchies yields a tree.
   */
  public void testGetAllOnAllDims() throws Exception {   
    DimensionDTO[] dims = this.getDimensions();
    for (int i=0; i<dims.length; i++) {
      HierarchyDTO[] hiers = this.getHierarchies(dims[i].getID());
      for (int j=0; j<hiers.length; j++) {
        assertNotNull(getHierarchyTree(hiers[j].getID()));
      }
    }
  }

  
  /**
   * Right after setUp the dimension holds only `out`. Once a second hierarchy is created the count
   * must be 2. The list order is not assumed, so the branch first finds which entry is `out`.
   */
  public void testGetAll() throws Exception {   
    HierarchyDTO[] hiers = this.getHierarchies(dimId);
    
    assertEquals(1, hiers.length);
    MetadataFixture.assertEquals(hiers[0], out);
    
    HierarchyDTO in = (HierarchyDTO) create(string+"new_hier");
    try {
      hiers = this.getHierarchies(dimId);
      
      assertEquals(2, hiers.length);
      if (hiers[0].getID().equals(out.getID())) {
        MetadataFixture.assertEquals(hiers[1], in);
        MetadataFixture.assertEquals(hiers[0], out);
      } else {
        MetadataFixture.assertEquals(hiers[0], in);
        MetadataFixture.assertEquals(hiers[1], out);
      }
      
    } finally {
      // Deletes the extra hierarchy whatever the assertions did, so later tests see one hierarchy
      // per dimension.
      if (in != null) {
        remove(in.getBaseEntityID());
      }
    }
  }
  
  /**
   * A new hierarchy has no default member. Each later step sets a different member and reads it
   * back. m1, m2 and m3 are roots, because each links to itself, and m4 sits under m3. The test
   * then returns to the earlier members to show that the setting can be changed in either
   * direction.
   */
  public void testDefaultMember() throws Exception {
    
    // test empty case
    
    assertNull(getDefaultMember(dimId, out.getID()));

    MemberDTO m1 = createMember(string+1, dimId);
    ChildParentDTO link1 = new ChildParentDTO(m1.getID(), m1.getID(), 0);
    hierDelegate.addMember(out.getID(), link1);

    hierDelegate.setDefaultMember(dimId, out.getID(), m1.getID());
    MemberID id = this.getDefaultMember(dimId, out.getID());
    assertEquals(m1.getID(), id);
    
    MemberDTO m2 = createMember(string+2, dimId);
    ChildParentDTO link2 = new ChildParentDTO(m2.getID(), m2.getID(), 0);
    hierDelegate.addMember(out.getID(), link2);

    hierDelegate.setDefaultMember(dimId, out.getID(), m2.getID());
    id = this.getDefaultMember(dimId, out.getID());
    assertEquals(m2.getID(), id);

    MemberDTO m3 = createMember(string+3, dimId);
    ChildParentDTO link3 = new ChildParentDTO(m3.getID(), m3.getID(), 0);
    hierDelegate.addMember(out.getID(), link3);

    hierDelegate.setDefaultMember(dimId, out.getID(), m3.getID());
    id = this.getDefaultMember(dimId, out.getID());
    assertEquals(m3.getID(), id);

    MemberDTO m4 = createMember(string+4, dimId);
    ChildParentDTO link4 = new ChildParentDTO(m4.getID(), m3.getID(), 0);
    hierDelegate.addMember(out.getID(), link4);

    hierDelegate.setDefaultMember(dimId, out.getID(), m4.getID());
    id = this.getDefaultMember(dimId, out.getID());
    assertEquals(m4.getID(), id);

    // switch back to the earlier members

    hierDelegate.setDefaultMember(dimId, out.getID(), m1.getID());
    id = this.getDefaultMember(dimId, out.getID());
    assertEquals(m1.getID(), id);

    hierDelegate.setDefaultMember(dimId, out.getID(), m2.getID());
    id = this.getDefaultMember(dimId, out.getID());
    assertEquals(m2.getID(), id);

    hierDelegate.setDefaultMember(dimId, out.getID(), m3.getID());
    id = this.getDefaultMember(dimId, out.getID());
    assertEquals(m3.getID(), id);
 
  }
  
  /**
   * Copies `out` under a new name and code with the third argument as null. The test only checks
   * that no exception is thrown.
   */
  public void testCopyHierarchy() throws Exception {
    HierarchyDTO hierCopyDTO = new HierarchyDTO();
    hierCopyDTO.setName(string+"COPY");
    hierCopyDTO.setCode(string+"COPY");
    hierDelegate.copyHierarchy(out.getID(), hierCopyDTO, 
        null);
  }
  

  /**
   * A link whose child and parent are the same member makes that member a root. All ten members
   * are added as roots in one bulk call, each with child number -1.
   */
  public void testAddChildrenAsRootMembers() throws Exception {
    
    int N=10;
    MemberDTO [] m = new MemberDTO[N];
    ChildParentDTO [] links = new ChildParentDTO[m.length];
    for (int i=0; i<m.length; i++) {
      m[i] = createMember(string+i, dimId);
      links[i] = new ChildParentDTO(m[i].getID(), m[i].getID(), -1);
    }
    hierDelegate.addMembers(out.getID(), links);
    
  }

  /**
   * Builds a ten-deep chain. m[0] is its own parent and so the root, and each later m[i] hangs
   * under m[i-1].
   */
  public void testAddChildrenAsChain() throws Exception {
    
    int N=10;
    MemberDTO [] m = new MemberDTO[N];
    ChildParentDTO [] links = new ChildParentDTO[m.length];
    for (int i=0; i<m.length; i++) {
      m[i] = createMember(string+i, dimId);
      MemberID parID = (i==0 ? m[0].getID() : m[i-1].getID());
      links[i] = new ChildParentDTO(m[i].getID(), parID, -1);
    }
    hierDelegate.addMembers(out.getID(), links);
    
  }

  /**
   * Shared fixture tree: m[0] is a root, m[1]..m[3] sit under m[0], and m[4]..m[9] sit under m[2].
   * The "a" suffix keeps these codes distinct from members created elsewhere in the same test. The
   * links are returned so that callers can pick child IDs.
   */
  private ChildParentDTO[] addMembers() throws Exception {
    
    int N=10;
    MemberDTO [] m = new MemberDTO[N];
    ChildParentDTO [] links = new ChildParentDTO[m.length];
    for (int i=0; i<m.length; i++) {
      m[i] = createMember(string+i+"a", dimId);
      MemberID parID = (i<4 ? m[0].getID() : m[2].getID());
      links[i] = new ChildParentDTO(m[i].getID(), parID, -1);
    }
    hierDelegate.addMembers(out.getID(), links);
    return links;
  }
  
  /**
   * Adds a second batch with "b" codes and the same shape to a hierarchy that already holds the
   * "a" batch. The new m[0] becomes a second root beside the first.
   */
  public void testBulkAdd() throws Exception {
    
    int N=10;
    addMembers();
    
    MemberDTO [] m = new MemberDTO[N];
    ChildParentDTO [] links = new ChildParentDTO[m.length];
    for (int i=0; i<m.length; i++) {
      m[i] = createMember(string+i+"b", dimId);
      MemberID parID = (i<4 ? m[0].getID() : m[2].getID());
      links[i] = new ChildParentDTO(m[i].getID(), parID, -1);
    }
    hierDelegate.addMembers(out.getID(), links);
    
  }

  /**
   * Starts from the fixture shape described at addMembers. The moves turn m[2] into a root with
   * its subtree, put m[7] (until now under m[2]) under m[3], and then put m[9] under m[7].
   */
  public void testBulkMove() throws Exception {
    
    int N=10;
    MemberDTO [] m = new MemberDTO[N];
    ChildParentDTO [] links = new ChildParentDTO[m.length];
    for (int i=0; i<m.length; i++) {
      m[i] = createMember(string+i, dimId);
      MemberID parID = (i<4 ? m[0].getID() : m[2].getID());
      links[i] = new ChildParentDTO(m[i].getID(), parID, -1);
    }
    hierDelegate.addMembers(out.getID(), links);
    
    List moves = new ArrayList();
    moves.add(new ChildParentDTO(m[2].getID(), m[2].getID(), -1));
    moves.add(new ChildParentDTO(m[7].getID(), m[3].getID(), -1));
    moves.add(new ChildParentDTO(m[9].getID(), m[7].getID(), -1));
    
    hierDelegate.moveMembers(out.getID(), moves);
  }
  
  /**
   * Same starting shape. m[7] and m[6] are children of m[2], so they are also among the
   * descendants of m[2], which is in the same list. The call must accept IDs that overlap in this
   * way.
   */
  public void testBulkDelete() throws Exception {
    int N=10;
    MemberDTO [] m = new MemberDTO[N];
    ChildParentDTO [] links = new ChildParentDTO[m.length];
    for (int i=0; i<m.length; i++) {
      m[i] = createMember(string+i, dimId);
      MemberID parID = (i<4 ? m[0].getID() : m[2].getID());
      links[i] = new ChildParentDTO(m[i].getID(), parID, -1);
    }
    hierDelegate.addMembers(out.getID(), links);
    
    List ids = new ArrayList();
    ids.add(links[7].getChildMemberID());
    ids.add(links[2].getChildMemberID());
    ids.add(links[6].getChildMemberID());
    ids.add(links[1].getChildMemberID());
    
    hierDelegate.removeMembersAndDescendants(out.getID(), ids, deleteOptions);
    
  }
  
  public void testAddChildren() throws Exception {
    
    int N=10;
    MemberDTO [] m = new MemberDTO[N];
    ChildParentDTO [] links = new ChildParentDTO[m.length];
    for (int i=0; i<m.length; i++) {
      m[i] = createMember(string+i, dimId);
      MemberID parID = (i<4 ? m[0].getID() : m[2].getID());
      links[i] = new ChildParentDTO(m[i].getID(), parID, -1);
    }
    hierDelegate.addMembers(out.getID(), links);
    
  }
  
  /**
   * Builds m1 as root with children m2, m3 and m4, and m5 under m3. The children are added in the
   * order m2, m4, m3. m4 asks for position Integer.MAX_VALUE while it has one sibling, and lands
   * after m2. m3 is then inserted at 1, which pushes m4 from number 1 to number 2.
   */
  public void testChildParentMethods() throws Exception {
    MemberDTO m1 = createMember(string+"A", dimId);
    MemberDTO m2 = createMember(string+"B", dimId);
    MemberDTO m3 = createMember(string+"C", dimId);
    MemberDTO m4 = createMember(string+"D", dimId);
    MemberDTO m5 = createMember(string+"E", dimId);

    ChildParentDTO c1 = new ChildParentDTO(m1.getID(), m1.getID(), 0);
    hierDelegate.addMember(out.getID(), c1);

    ChildParentDTO c2 = new ChildParentDTO(m2.getID(), m1.getID(), 0); 
    hierDelegate.addMember(out.getID(), c2);

    ChildParentDTO c4 = new ChildParentDTO(m4.getID(), m1.getID(), Integer.MAX_VALUE); 
    hierDelegate.addMember(out.getID(), c4);

    ChildParentDTO c3 = new ChildParentDTO(m3.getID(), m1.getID(), 1); 
    hierDelegate.addMember(out.getID(), c3);

    ChildParentDTO c5 = new ChildParentDTO(m5.getID(), m3.getID(), 1); 
    hierDelegate.addMember(out.getID(), c5);
    
    // getChildren() with no argument returns the roots. getChildren(id) returns the children in
    // sibling order, here m2, m3, m4.
    HierarchyTree tree1 = hierDelegate.getTreeAndMembers(out.getID());
    List top1 = tree1.getChildren();
    assertEquals(1, top1.size());
    assertEqualsMember(m1, (MemberDTO) tree1.getData((MemberID) top1.get(0)));
    
    List children1of1 = tree1.getChildren(m1.getID());
    assertEquals(3, children1of1.size());
    assertEqualsMember(m2, (MemberDTO) tree1.getData((MemberID) children1of1.get(0)));
    assertEqualsMember(m3, (MemberDTO) tree1.getData((MemberID) children1of1.get(1)));
    assertEqualsMember(m4, (MemberDTO) tree1.getData((MemberID) children1of1.get(2)));

    List children1of3 = tree1.getChildren(m3.getID());
    assertEquals(1, children1of3.size());
    assertEqualsMember(m5, (MemberDTO) tree1.getData((MemberID) children1of3.get(0)));
    
    List children1of2 = tree1.getChildren(m2.getID());
    assertEquals(0, children1of2.size());
   
    // The link array also holds a link for the root m1, whose parent is itself and whose child
    // number is 0, so there are five links for five members. Links are matched by child ID because
    // the array order is not fixed.
    ChildParentDTO[] links1 = this.getHierarchyMembers(out.getID());
    assertEquals(5, links1.length);
    for (int i=0; i<links1.length; i++) {
      if (links1[i].getChildMemberID().equals(m1.getID())) {
        assertEquals(m1.getID(), links1[i].getParentMemberID());
        assertEquals(0, links1[i].getChildNumber());
      } else if (links1[i].getChildMemberID().equals(m2.getID())) {
        assertEquals(m1.getID(), links1[i].getParentMemberID());
        assertEquals(0, links1[i].getChildNumber());
      } else if (links1[i].getChildMemberID().equals(m3.getID())) {
        assertEquals(m1.getID(), links1[i].getParentMemberID());
        assertEquals(1, links1[i].getChildNumber());
      } else if (links1[i].getChildMemberID().equals(m4.getID())) {
        assertEquals(m1.getID(), links1[i].getParentMemberID());
        assertEquals(2, links1[i].getChildNumber());
      } else if (links1[i].getChildMemberID().equals(m5.getID())) {
        assertEquals(m3.getID(), links1[i].getParentMemberID());
        assertEquals(0, links1[i].getChildNumber());
      } else {
        fail();
      }      
    }
    
    // getTree is compared by size only, without member data: five nodes.
    HierarchyTree tree1a = hierDelegate.getTree(out.getID());
    assertNotNull(tree1a);
    assertEquals(5, tree1a.size());
    
    // Move m4 to the top under root
    for (int i=0; i<links1.length; i++) {
      // Reuses m4's current parent and asks for position 0, which reorders siblings without
      // changing the parent.
      if (links1[i].getChildMemberID().equals(m4.getID())) {
        ChildParentDTO cp = new ChildParentDTO(links1[i].getChildMemberID(), links1[i].getParentMemberID(), 0); 
        hierDelegate.moveMember(out.getID(), cp);
      }
    }

    // dumpTree is called only for its side output; the assertions below do not depend on it.
    HierarchyTree tree2 = hierDelegate.getTreeAndMembers(out.getID());
    tree2.getTree().dumpTree();
    List children2of1 = tree2.getChildren(m1.getID());
    assertEquals(3, children2of1.size());
    assertEqualsMember(m4, (MemberDTO) tree2.getData((MemberID) children2of1.get(0)));
    assertEqualsMember(m2, (MemberDTO) tree2.getData((MemberID) children2of1.get(1)));
    assertEqualsMember(m3, (MemberDTO) tree2.getData((MemberID) children2of1.get(2)));

    // The numbers after the move are m4 0, m2 1 and m3 2. Siblings are shifted up only as far as
    // needed to make room at the target slot.
    ChildParentDTO[] links2 = this.getHierarchyMembers(out.getID());
    assertEquals(5, links2.length);
    for (int i=0; i<links2.length; i++) {
      if (links2[i].getChildMemberID().equals(m1.getID())) {
        assertEquals(m1.getID(), links2[i].getParentMemberID());
        assertEquals(0, links2[i].getChildNumber());
      } else if (links2[i].getChildMemberID().equals(m2.getID())) {
        assertEquals(m1.getID(), links2[i].getParentMemberID());
        assertEquals(1, links2[i].getChildNumber());
      } else if (links2[i].getChildMemberID().equals(m3.getID())) {
        assertEquals(m1.getID(), links2[i].getParentMemberID());
        assertEquals(2, links2[i].getChildNumber());
      } else if (links2[i].getChildMemberID().equals(m4.getID())) {
        assertEquals(m1.getID(), links2[i].getParentMemberID());
        assertEquals(0, links2[i].getChildNumber());
      } else if (links2[i].getChildMemberID().equals(m5.getID())) {
        assertEquals(m3.getID(), links2[i].getParentMemberID());
        assertEquals(0, links2[i].getChildNumber());
      } else {
        fail();
      }      
    }
 
    // Move m4 to bottom
    for (int i=0; i<links2.length; i++) {
      if (links2[i].getChildMemberID().equals(m4.getID())) {
        // A child number of -1 appends the member after its last sibling.
        hierDelegate.moveMember(out.getID(), new ChildParentDTO(links2[i].getChildMemberID(), links2[i].getParentMemberID(), -1));
      }
    }

    HierarchyTree tree3 = hierDelegate.getTreeAndMembers(out.getID());
    List children3of1 = tree3.getChildren(m1.getID());
    assertEquals(3, children3of1.size());
    assertEqualsMember(m2, (MemberDTO) tree3.getData((MemberID) children3of1.get(0)));
    assertEqualsMember(m3, (MemberDTO) tree3.getData((MemberID) children3of1.get(1)));
    assertEqualsMember(m4, (MemberDTO) tree3.getData((MemberID) children3of1.get(2)));
    
    List children3of3 = tree3.getChildren(m3.getID());
    assertEquals(1, children3of3.size());
    assertEqualsMember(m5, (MemberDTO) tree3.getData((MemberID) children3of3.get(0)));

    // After the append the numbers are m2 1, m3 2 and m4 3. The siblings left behind keep their
    // numbers rather than being packed back down to 0, so child numbers are ordering keys and need
    // not be dense.
    ChildParentDTO[] links3 = this.getHierarchyMembers(out.getID());
    assertEquals(5, links3.length);
    for (int i=0; i<links3.length; i++) {
      if (links3[i].getChildMemberID().equals(m1.getID())) {
        assertEquals(m1.getID(), links3[i].getParentMemberID());
        assertEquals(0, links3[i].getChildNumber());
      } else if (links3[i].getChildMemberID().equals(m2.getID())) {
        assertEquals(m1.getID(), links3[i].getParentMemberID());
        assertEquals(1, links3[i].getChildNumber());
      } else if (links3[i].getChildMemberID().equals(m3.getID())) {
        assertEquals(m1.getID(), links3[i].getParentMemberID());
        assertEquals(2, links3[i].getChildNumber());
      } else if (links3[i].getChildMemberID().equals(m4.getID())) {
        assertEquals(m1.getID(), links3[i].getParentMemberID());
        assertEquals(3, links3[i].getChildNumber());
      } else if (links3[i].getChildMemberID().equals(m5.getID())) {
        assertEquals(m3.getID(), links3[i].getParentMemberID());
        assertEquals(0, links3[i].getChildNumber());
      } else {
        fail();
      }      
    }
        
    // Move m5 under m1
    for (int i=0; i<links3.length; i++) {
      if (links3[i].getChildMemberID().equals(m5.getID())) {
        // Moves m5 to a new parent at slot 2 of m1's children, which lands it between m3 and m4.
        hierDelegate.moveMember(out.getID(), new ChildParentDTO(links3[i].getChildMemberID(), m1.getID(), 2));
      }
    }

    HierarchyTree tree4 = hierDelegate.getTreeAndMembers(out.getID());
    List children4of1 = tree4.getChildren(m1.getID());
    assertEquals(4, children4of1.size());
    assertEqualsMember(m2, (MemberDTO) tree4.getData((MemberID) children4of1.get(0)));
    assertEqualsMember(m3, (MemberDTO) tree4.getData((MemberID) children4of1.get(1)));
    assertEqualsMember(m5, (MemberDTO) tree4.getData((MemberID) children4of1.get(2)));
    assertEqualsMember(m4, (MemberDTO) tree4.getData((MemberID) children4of1.get(3)));
    
    List children4of3 = tree4.getChildren(m3.getID());
    assertEquals(0, children4of3.size());

    // m5 takes number 3, which m4 held before, and m4 is pushed to 4. m3 now has no children.
    ChildParentDTO[] links4 = this.getHierarchyMembers(out.getID());
    assertEquals(5, links4.length);
    for (int i=0; i<links4.length; i++) {
      if (links4[i].getChildMemberID().equals(m1.getID())) {
        assertEquals(m1.getID(), links4[i].getParentMemberID());
        assertEquals(0, links4[i].getChildNumber());
      } else if (links4[i].getChildMemberID().equals(m2.getID())) {
        assertEquals(m1.getID(), links4[i].getParentMemberID());
        assertEquals(1, links4[i].getChildNumber());
      } else if (links4[i].getChildMemberID().equals(m3.getID())) {
        assertEquals(m1.getID(), links4[i].getParentMemberID());
        assertEquals(2, links4[i].getChildNumber());
      } else if (links4[i].getChildMemberID().equals(m4.getID())) {
        assertEquals(m1.getID(), links4[i].getParentMemberID());
        assertEquals(4, links4[i].getChildNumber());
      } else if (links4[i].getChildMemberID().equals(m5.getID())) {
        assertEquals(m1.getID(), links4[i].getParentMemberID());
        assertEquals(3, links4[i].getChildNumber());
      } else {
        fail();
      }      
    }
        
      // Move m5 under m3
      for (int i=0; i<links4.length; i++) {
        if (links4[i].getChildMemberID().equals(m5.getID())) {
          // Moving m5 back under m3 at 0 leaves a gap at 3 under m1. m4 keeps number 4 because
          // nothing is renumbered downwards.
          hierDelegate.moveMember(out.getID(), new ChildParentDTO(m5.getID(), m3.getID(), 0));
        }
      }

    HierarchyTree tree5 = hierDelegate.getTreeAndMembers(out.getID());
    List children5of1 = tree5.getChildren(m1.getID());
    assertEquals(3, children5of1.size());
    assertEqualsMember(m2, (MemberDTO) tree5.getData((MemberID) children5of1.get(0)));
    assertEqualsMember(m3, (MemberDTO) tree5.getData((MemberID) children5of1.get(1)));
    assertEqualsMember(m4, (MemberDTO) tree5.getData((MemberID) children5of1.get(2)));

    List children5of3 = tree5.getChildren(m3.getID());
    assertEquals(1, children5of3.size());
    assertEqualsMember(m5, (MemberDTO) tree5.getData((MemberID) children5of3.get(0)));

    ChildParentDTO[] links5 = this.getHierarchyMembers(out.getID());
    assertEquals(5, links5.length);
    for (int i=0; i<links5.length; i++) {
      if (links5[i].getChildMemberID().equals(m1.getID())) {
        assertEquals(m1.getID(), links5[i].getParentMemberID());
        assertEquals(0, links5[i].getChildNumber());
      } else if (links5[i].getChildMemberID().equals(m2.getID())) {
        assertEquals(m1.getID(), links5[i].getParentMemberID());
        assertEquals(1, links5[i].getChildNumber());
      } else if (links5[i].getChildMemberID().equals(m3.getID())) {
        assertEquals(m1.getID(), links5[i].getParentMemberID());
        assertEquals(2, links5[i].getChildNumber());
      } else if (links5[i].getChildMemberID().equals(m4.getID())) {
        assertEquals(m1.getID(), links5[i].getParentMemberID());
        assertEquals(4, links5[i].getChildNumber());
      } else if (links5[i].getChildMemberID().equals(m5.getID())) {
        assertEquals(m3.getID(), links5[i].getParentMemberID());
        assertEquals(0, links5[i].getChildNumber());
      } else {
        fail();
      }      
    }
    
    // Delete m3
    hierDelegate.removeMemberAndDescendants(out.getID(), m3.getID(), deleteOptions);
    
    HierarchyTree tree6 = hierDelegate.getTreeAndMembers(out.getID());
    List children6of1 = tree6.getChildren(m1.getID());
    assertEquals(2, children6of1.size());
    assertEqualsMember(m2, (MemberDTO) tree6.getData((MemberID) children6of1.get(0)));
    assertEqualsMember(m4, (MemberDTO) tree6.getData((MemberID) children6of1.get(1)));

    HierarchyTree tree7 = hierDelegate.getTreeAndMembers(out.getID());
    assertNotNull(tree7);
    assertEquals(3, tree7.size());
    
    ChildParentDTO[] links6 = this.getHierarchyMembers(out.getID());
    assertEquals(3, links6.length);
    for (int i=0; i<links6.length; i++) {
      if (links6[i].getChildMemberID().equals(m1.getID())) {
        assertEquals(m1.getID(), links6[i].getParentMemberID());
        assertEquals(0, links6[i].getChildNumber());
      } else if (links6[i].getChildMemberID().equals(m2.getID())) {
        assertEquals(m1.getID(), links6[i].getParentMemberID());
        assertEquals(1, links6[i].getChildNumber());
      } else if (links6[i].getChildMemberID().equals(m4.getID())) {
        assertEquals(m1.getID(), links6[i].getParentMemberID());
        assertEquals(4, links6[i].getChildNumber());
      } else {
        fail();
      }      
    }
    
    // delete m4
    hierDelegate.removeMemberAndDescendants(out.getID(), m4.getID(), deleteOptions);

    HierarchyTree tree8 = hierDelegate.getTreeAndMembers(out.getID());
    List children8of1 = tree8.getChildren(m1.getID());
    assertEquals(1, children8of1.size());
    assertEqualsMember(m2, (MemberDTO) tree8.getData((MemberID) children8of1.get(0)));

    HierarchyTree tree9a = getHierarchyTree(out.getID());
    assertNotNull(tree9a);
    assertEquals(2, tree9a.size());
    
  }
 
  /**
   * Hierarchy codes are unique per dimension. Reusing `out`'s code under a new dimension must
   * succeed, while reusing it in `dimId` must be rejected. The finally block removes the extra
   * dimension through the fixture's `tearDown(newdim)` overload.
   */
  public void testScope() throws Exception {
    DimensionDTO newdim = null;
    try {
      newdim = createDimension(dimTypeId, string+"newDim");
      createHierarchy(out.getCode(), newdim.getID()); // new scope, does not clash
      try {
        createHierarchy(out.getCode(), dimId); // clash, should be rejected
        fail("Allowed creation of dup code within dim");
      } catch (Exception e) {  
      }
      
    } finally {
      tearDown(newdim);
    }
   
  }
    
  /**
   * Reads the same hierarchy twice in a row. Both reads must succeed; their results are not
   * compared.
   */
  public void testDoubleGet() throws Exception {
    
    BaseEntityID id = out.getBaseEntityID();
    get(id);
    get(id);
    
  }
    
}
