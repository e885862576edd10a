package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * Given a <CODE>CompressedIndexTree</CODE> and a list of the <CODE>short</CODE> members that
 * are inclusive to the display for a particular axis (where the ordering of these ShortIds
 * represents the canonical ordering of the ShortIds for this axis), this class exposes a
 * number of methods which help quantify the relationships of all ShortIds in the overall
 * hierarchy to the members relavent to the intended scope for this axis.
 * <P>
 * <CODE>getRollups()</CODE> determines the roll-up relationships between axis members, as
 * pairs of {child, parent}, where the values are the <I>position</I> on the axis and not
 * the ShortId.
 * <P>
 * <CODE>getIndirectionVector()</CODE> determines the position on the axis of each ShortId in
 * the hierarchy (or of its nearest axis ancestor), or -1 where there is none.
 */
public final class FlatShortSubTree {
	private CompressedIndexTree tree;
	private ShortSet            axisMembers;
	private ShortSet            nonAdditiveMembers;
	private ShortSet            excludedMembers;
	private short[]             indirectionVector;
	private TreeSet             rollupSet;
	private short[][]           rollups;
	private short[]             axisMemberPosition;

	public FlatShortSubTree(CompressedIndexTree tree, short[] axisMemberIds) {
		this(tree, axisMemberIds, null, null);
	}

	public FlatShortSubTree(CompressedIndexTree tree, short[] axisMemberIds, ShortSet nonAdditive) {
		this(tree, axisMemberIds, nonAdditive, null);
	}

	public FlatShortSubTree(
		CompressedIndexTree tree,
		short[]             axisMemberIds,
		ShortSet            nonAdditive,
		short[]             excludedIds) {
		super();
		ObjectUtil.affirmNotNull("tree",     tree);
		ObjectUtil.affirmNotNull("subNodes", axisMemberIds);

		this.tree                = tree;
		this.axisMembers         = new ShortSet(axisMemberIds);
		this.nonAdditiveMembers  = nonAdditive;
		this.excludedMembers     = new ShortSet(excludedIds);
		// The comparator orders pairs by tree post-order of their members, so the same {child,
		// parent} positions added twice collapse into one entry.
		this.rollupSet           = new java.util.TreeSet(new RollupComparator(tree, axisMemberIds));

		// Sized by the largest ShortId so it can be indexed directly by ShortId; entries for ids
		// not on the axis stay -1.
		axisMemberPosition = new short[ Utils.max(axisMemberIds) + 1 ];

		Arrays.fill(
			axisMemberPosition,
			(short) -1
		);

		// Records each member's position on the axis, e.g. ids {7, 3} give axisMemberPosition[7] =
		// 0 and axisMemberPosition[3] = 1.
		for (short i = 0; i < axisMemberIds.length; i++) {
			axisMemberPosition[ axisMemberIds[ i ] ] = (short) i;
		}

		// One slot per node in the tree, -1 until a node is found on the axis or under an axis
		// ancestor.
		indirectionVector = new short[ tree.size() ];

		Arrays.fill(
			indirectionVector,
			(short) -1
		);

		processNodes();
	}

	/**
	 * Walks every top-level subtree except excluded ones; an excluded node's whole subtree is
	 * skipped with it.
	 */
	private void processNodes() {
		short[] roots = tree.children();

		for (int j = 0; j < roots.length; j++) {
			if ((excludedMembers == null) || !excludedMembers.contains(roots[ j ])) {
				processNodes(roots[ j ], (short) -1);
			}
		}
	}

	/**
	 * Depth-first walk that fills indirectionVector and collects rollup pairs; nearestAxisAncestor
	 * is -1 while no axis member lies above this node.
	 */
	private void processNodes(short shortId, short nearestAxisAncestor) {
		short nearestAxisAncestorForChildren = nearestAxisAncestor;

		// A non-additive member adds no rollups and, when it is off the axis, stops its
		// descendants from mapping to any ancestor above it.
		if ((nonAdditiveMembers != null) && nonAdditiveMembers.contains(shortId)) {
			if (axisMembers.contains(shortId)) {
				indirectionVector[ shortId ] = (short) axisMemberPosition[ shortId ];

				nearestAxisAncestorForChildren = (short) shortId;
			} else {
				nearestAxisAncestorForChildren = (short) -1;
			}
		} else {
			boolean isVC = tree.isVC(shortId);

			if (axisMembers.contains(shortId)) {
				// A vc member takes its own position but is not made the nearest axis ancestor for
				// its children.
				if (isVC) {
					indirectionVector[ shortId ] = (short) axisMemberPosition[ shortId ];

					short nonVCParent = (short) tree.nonVCOf(shortId);

					// If the implied non-vc parent to this virtual
					// ShortId is on the axis, roll up into it.
					if (axisMembers.contains(nonVCParent)) {
						rollupSet.add(
							new short[] {
								axisMemberPosition[ shortId ],
								axisMemberPosition[ nonVCParent ]
							}
						);
					}
				} else {
					indirectionVector[ shortId ] = (short) axisMemberPosition[ shortId ];

					// A non-vc axis member rolls up into the nearest axis member above it, if
					// there is one.
					if (nearestAxisAncestor != -1) {
						rollupSet.add(
							new short[] {
								axisMemberPosition[ shortId ],
								axisMemberPosition[ nearestAxisAncestor]
							}
						);
					}

					nearestAxisAncestorForChildren = (short) shortId;
				}
			} else {
				if (nearestAxisAncestor != -1) {
					// If the implied virtual (vc) parent to this non-
					// virtual (non-vc) short ShortId is on the axis, rollup
					// into it; else, rollup into the nearest
					// axis ancestor.
					if (isVC) {
						// An off-axis vc node maps to the nearest axis ancestor's position.
						indirectionVector[ shortId ] = (short) axisMemberPosition[ nearestAxisAncestor];
					} else {
						short vcParent = (short) tree.vcOf(shortId);

						// When the vc of this node is on the axis, the rollup goes from the vc
						// into the ancestor and this node keeps -1.
						if ((vcParent != -1) && axisMembers.contains(vcParent)) {
							rollupSet.add(
								new short[] {
									axisMemberPosition[ vcParent],
									axisMemberPosition[ nearestAxisAncestor]
								}
							);
						} else {
							indirectionVector[ shortId ] = (short) axisMemberPosition[ nearestAxisAncestor];
						}
					}
				}
			}
		}

		short kids[] = tree.children(shortId);

		for (int j = 0; j < kids.length; j++) {
			if ((excludedMembers == null) || !excludedMembers.contains(kids[ j ])) {
				processNodes(kids[ j ], nearestAxisAncestorForChildren);
			}
		}
	}

	/**
	 * Built once on first call from the sorted set and then cached; pairs added later would not
	 * show.
	 */
	public short[][] getRollups() {
		if (rollups == null) {
			rollups = new short[ rollupSet.size() ][];

			int i = 0;

			for (Iterator itr = rollupSet.iterator(); itr.hasNext();) {
				rollups[ i++ ] = (short[]) itr.next();
			}
		}

		return rollups;
	}

	/**
	 *  For each ShortId in the tree, a smallint value representing either the
	 *  axis ordinal for this axis member OR, the offset on the axis that can
	 *  be used to locate the nearest ancestor present, or -1 if there is none.
	 */
	public short[] getIndirectionVector() {
		return indirectionVector;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append("indirection array: ").append(Utils.toString(indirectionVector)).append("\n");
		sb.append("rollups: ");

		short[][] rollups = getRollups();

		if (!Utils.isNullOrEmpty(rollups)) {
			sb.append(Utils.toString(rollups));
		}

		return sb.toString();
	}

	/**
	 * A <CODE>Comparator</CODE> for deciding the order of rollup pairs. Compares
	 * each {child, parent} pair based on the post-order of the member at the
	 * parent's axis position. If those are equal, the post-orders of the members
	 * at the child's axis position are compared and the result returned.
	 */
	public static final class RollupComparator implements Comparator {
		private CompressedIndexTree tree;
		private short[]          axisMems;

		public RollupComparator(CompressedIndexTree t, short[] axisMems) {
			super();
			this.tree      = t;
			this.axisMems  = axisMems;
		}

		/**
		 * Entries are axis positions, so they are mapped back to ShortIds before post-order is
		 * compared.
		 */
		public int compare(Object o1, Object o2) {
			short[] a1 = (short[]) o1;
			short[] a2 = (short[]) o2;

			short po1 = getPO(a1[ 1 ]);
			short po2 = getPO(a2[ 1 ]);

			if (po1 == po2) {
				po1 = getPO(a1[ 0 ]);
				po2 = getPO(a2[ 0 ]);

				if (po1 == po2) {
					return 0;
				} else {
					// The difference of two shorts cannot overflow an int, so it keeps the sign.
					return (po1 - po2);
				}
			} else {
				return (po1 - po2);
			}
		}

		private short getPO(int offset) {
			return (short) tree.postOrder(axisMems[ offset ]);
		}
	}
} // end FlatShortSubTree
