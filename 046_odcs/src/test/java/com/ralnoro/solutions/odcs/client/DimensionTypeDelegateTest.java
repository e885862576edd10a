/*
 * Checks the dimension type, hierarchy and member delegates against fake beans bound through
 * ServiceHomes. The fake manager stores what defineDimensionType sends into two static maps, which
 * the hierarchy and member finders then read. The maps outlive each test, so each test uses its
 * own hierarchy id or member code to stay apart. Because the manager records links in reverse
 * order, the tree must order children by their ordinals and not by arrival.
 */
package com.ralnoro.solutions.odcs.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManagerHome;
import com.ralnoro.solutions.odcs.client.services.ejb.HierarchyFinderHome;
import com.ralnoro.solutions.odcs.client.services.ejb.MemberFinderHome;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Defines a dimension type with a dimension, a hierarchy and its members through the delegates, and
 * reads the tree back. ODCS here is three small beans over two maps: the manager numbers the members
 * 101, 102, ... and keeps their parent links; the finders answer from them, the hierarchy's in no
 * particular order, as ODCS does.
 */
public class DimensionTypeDelegateTest {

	/**
	 * Keyed by member code. The member finder answers from this map, so an unknown code comes back
	 * as null.
	 */
	static final Map<String, MemberDTO> membersByCode = new HashMap<String, MemberDTO>();
	/**
	 * Child-parent links per hierarchy, as the fake hierarchy finder returns them.
	 */
	static final Map<HierarchyID, List<ChildParentDTO>> hierarchies = new HashMap<HierarchyID, List<ChildParentDTO>>();

	@BeforeClass
	public static void bindODCS() throws Exception {
		// The handler ignores which bean method is called. It reads the members, the hierarchy,
		// the parent indexes and the ordinals from argument positions 2, 4, 5 and 6.
		ServiceHomes.bind(DimensionTypeManagerHome.class, (proxy, method, args) -> {
			MemberDTO[] mbrs = (MemberDTO[]) args[2];
			HierarchyDTO hier = (HierarchyDTO) args[4];
			int[] parentIdxs = (int[]) args[5];
			int[] ordinals = (int[]) args[6];
			List<ChildParentDTO> links = new ArrayList<ChildParentDTO>();
			// Ids are handed out in array order: the first member becomes 101, the second 102, and
			// so on.
			for (int i = 0; i < mbrs.length; i++) {
				mbrs[i].setID(new MemberID(101 + i));
				membersByCode.put(mbrs[i].getCode(), mbrs[i]);
			}
			// Links are added from last to first, so the finder's order never matches the ordinal
			// order.
			for (int i = mbrs.length - 1; i >= 0; i--) {
				// A negative parent index marks a root, which is stored as its own parent.
				MemberID parent = parentIdxs[i] < 0 ? mbrs[i].getID() : mbrs[parentIdxs[i]].getID();
				links.add(new ChildParentDTO(mbrs[i].getID(), parent, ordinals[i]));
			}
			hierarchies.put(hier.getID(), links);
			return null;
		});
		ServiceHomes.bind(HierarchyFinderHome.class, (proxy, method, args) ->
				hierarchies.get(args[0]).toArray(new ChildParentDTO[0]));
		// Returns one entry per requested code in the same order, with null for any code it does
		// not know.
		ServiceHomes.bind(MemberFinderHome.class, (proxy, method, args) -> {
			String[] codes = (String[]) args[1];
			MemberDTO[] found = new MemberDTO[codes.length];
			for (int i = 0; i < codes.length; i++) {
				found[i] = membersByCode.get(codes[i]);
			}
			return found;
		});
	}

	static MemberDTO member(String code) {
		return new MemberDTO(code, code + " name", code + " description", new LocaleID(1));
	}

	@Test
	public void aDefinedHierarchyIsReadBackAsATree() {
		SecurityContext sec = new SecurityContext("admin", "ticket");
		LocaleID en = new LocaleID(1);
		HierarchyID hierId = new HierarchyID(1);
		// Parents {-1,0,0,1,1} and ordinals {0,2,1,2,1} give these links: WORLD(101) is the root;
		// EUROPE(102) sits under WORLD at slot 2 and ASIA(103) at slot 1; FRANCE(104) sits under
		// EUROPE at slot 2 and SPAIN(105) at slot 1.
		MemberDTO[] mbrs = { member("WORLD"), member("EUROPE"), member("ASIA"), member("FRANCE"), member("SPAIN") };
		new DimensionTypeDelegate(new Locator(), sec).defineDimensionType(
				new DimensionTypeDTO("GEO", "Geography", "Regions", 99, en),
				new DimensionDTO(new DimensionID(5), "GEO", "Geography", "Regions", en),
				mbrs, null, new HierarchyDTO(hierId, "GEO_H", "Regions", "Regions", en),
				new int[] { -1, 0, 0, 1, 1 }, new int[] { 0, 2, 1, 2, 1 }, new CreateOptions());

		HierarchyTree tree = new HierarchyDelegate(new Locator(), sec).getTree(hierId);

		assertEquals(5, tree.size());
		MemberID world = new MemberID(101);
		assertEquals(Arrays.asList(world), tree.getChildren());
		// Children are sorted by ordinal, so ASIA (slot 1) comes before EUROPE (slot 2) even
		// though EUROPE was defined first.
		assertEquals(Arrays.asList(new MemberID(103), new MemberID(102)), tree.getChildren(world));
		assertEquals(Arrays.asList(new MemberID(105), new MemberID(104)), tree.getChildren(new MemberID(102)));
		assertEquals(new MemberID(102), tree.getParent(new MemberID(104)));
		assertTrue(tree.isLeaf(new MemberID(105)));
	}

	@Test
	public void twoChildrenInOneSlotAreRejected() {
		HierarchyID hierId = new HierarchyID(2);
		MemberID root = new MemberID(1);
		// Members 2 and 3 both claim slot 1 under the root, which the tree must refuse.
		hierarchies.put(hierId, Arrays.asList(new ChildParentDTO(root, root, 0),
				new ChildParentDTO(new MemberID(2), root, 1), new ChildParentDTO(new MemberID(3), root, 1)));
		try {
			new HierarchyDelegate(new Locator(), new SecurityContext()).getTree(hierId);
			fail("duplicate parent/ordinal slot accepted");
		} catch (ODCSRuntimeException expected) {
			assertTrue(expected.getMessage().contains("Duplicate entries"));
		}
	}

	@Test
	public void anUnknownMemberCodeIsNotFound() {
		membersByCode.put("KNOWN", member("KNOWN"));
		try {
			// The finder returns null for NOWHERE. The delegate must turn that null into a
			// not-found error whose message is exactly the missing code.
			new MemberDelegate(new Locator(), new SecurityContext()).getMembers(new DimensionID(5), new String[] { "KNOWN", "NOWHERE" });
			fail("unknown member found");
		} catch (NotFoundRuntimeException expected) {
			assertEquals("NOWHERE", expected.getMessage());
		}
	}
}
