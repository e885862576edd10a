package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.LocaleFactory;
import com.ralnoro.solutions.odcs.data.MemberNLSFactory;
import com.ralnoro.solutions.odcs.formulas.operands.CubeAddress;
import com.ralnoro.solutions.odcs.query.Axis;
import com.ralnoro.solutions.odcs.query.QueryCube;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * This class contains various useful function for debugging.
 */
public class DebugUtil
{

    private final QueryCube queryCube;

    public DebugUtil(QueryCube queryCube)
    {
        this.queryCube = queryCube;
    }

    /**
     * Creates a String representing the coordinates as a list of code strings which are looked up in the given axes.
     *
     * @param coords   coordinates
     * @param axes     axes for to lookup the codes
     * @return String representing the coordinates as a list of code strings
     */
    public static String coordToCodes(short[] coords, Axis[] axes)
    {
        return coordToCodes(coords, axes, false);
    }

    /**
     * Creates a String representing the coordinates as a list of code strings which are looked up in the given axes.
     *
     * @param coords   coordinates
     * @param axes     axes for to lookup the codes
     * @param withIndex true if the code should be prepended by the member index followed by a "/"
     * @return String representing the coordinates as a list of code strings
     */
    public static String coordToCodes(short[] coords, Axis[] axes, boolean withIndex)
    {
        // Output form, for coords {0,2} with withIndex: "[5/A,9/B]" where 5 and 9 are member
        // indexes.
        StringBuffer sb = new StringBuffer();
        sb.append("[");

        // One entry per coordinate; axes must have at least coords.length elements or the loop
        // throws outside the catch.
        for (short dimType = 0; dimType < coords.length; dimType++)
        {
            if (dimType > 0)
            {
                sb.append(",");
            }

            String code = "";
            // Short.MIN_VALUE marks "no member index looked up", so withIndex prints "???" for
            // dummy axes and for failed lookups.
            short memberIdx = Short.MIN_VALUE;

            if (axes[dimType].isDummyAxis())
            {
                // A dummy axis has no member tree, so the raw coordinate is shown as a slot number
                // instead of a code.
                code = new StringBuffer().append(" slot").append(coords[dimType]).toString();
            }
            else
            {
                try
                {
                    // Two-step lookup: the coordinate is an ordinal into the axis's member index
                    // array, and that index is then resolved to a code in the tree.
                    memberIdx = axes[dimType].getMemberIdxs()[coords[dimType]];
                    code = axes[dimType].getTree().code(memberIdx);
                }
                catch (IndexOutOfBoundsException ioobe)
                {
                    // An ordinal beyond the axis, or an index beyond the tree, prints "???" so the
                    // dump still completes; other exceptions still propagate.
                    code = "???";
                } // end catch
            }

            if (withIndex)
            {
                sb.append((memberIdx != Short.MIN_VALUE) ? Short.toString(memberIdx) : "???").append("/");
            }
            sb.append(code);
        }
        sb.append("]");

        return sb.toString();
    }

    /**
     * Creates a String representing the coordinates as a list of code strings which are looked up in the given query
     * cube.
     *
     * @param coords    coordinates
     * @param queryCube query cube for to lookup the codes
     * @return String representing the coordinates as a list of code strings
     */
    public static String tupleToCodes(short[] coords, QueryCube queryCube)
    {
        return tupleToCodes(coords, queryCube, false);
    }

    /**
     * Creates a String representing the coordinates as a list of code strings which are looked up in the query
     * cube of this instance.
     *
     * @param coords coordinates
     * @return String representing the coordinates as a list of code strings
     */
    public String tupleToCodes(short[] coords)
    {
        return tupleToCodes(coords, queryCube, false);
    }

    /**
     * Creates a String nicely representing the coordinates as a list of code strings which are looked up in the
     * query cube of this instance.
     *
     * @param coords     coordinates
     * @param withOrdIdx true if the code should be prepended by the coordinate followed by a "/"
     * @return String nicely representing the coordinates as a list of code strings
     */
    public String tupleToCodes(short[] coords, boolean withOrdIdx)
    {
        return tupleToCodes(coords, queryCube, withOrdIdx);
    }

    /**
     * Creates a String representing the CubeAddress as a list of code strings which are looked up in the given query
     * cube.
     *
     * @param address  cube address
     * @param queryCube query cube for to lookup the codes
     * @return String representing the address as a list of code strings
     */
    public static String tupleToCodes(CubeAddress address, QueryCube queryCube, boolean withOrdIdx)
    {
        return tupleToCodes(address.get(), queryCube, withOrdIdx);
    }

    /**
     * Creates a String representing the CubeAddress as a list of code strings which are looked up in the query
     * cube of this instance.
     * @param address coordinates
     * @param withOrdIdx true if the code should be prepended by the coordinate followed by a "/"
     * @return String representing the address as a list of code strings
     */
    public String tupleToCodes(CubeAddress address, boolean withOrdIdx)
    {
        return tupleToCodes(address.get(), queryCube, withOrdIdx);
    }

    /**
     * Creates a String representing the coordinates as a list of code strings which are looked up in the given query
     * cube.
     *
     * @param coords    coordinates
     * @param queryCube query cube for to lookup the codes
     * @return String representing the coordinates as a list of code strings
     */
    public static String tupleToCodes(short[] coords, QueryCube queryCube, boolean withOrdIdx)
    {
        StringBuffer sb = new StringBuffer();
        sb.append("[");

        for (short dimType = 0; dimType < coords.length; dimType++)
        {
            if (dimType > 0)
            {
                sb.append(",");
            }

            String code = "";
            try
            {
                // Unlike coordToCodes, the coordinate goes straight to the query cube, which does
                // its own ordinal-to-member mapping per dimension type.
                code = queryCube.getMemberCode(dimType, coords[dimType]);
            }
            catch (IndexOutOfBoundsException ioobe)
            {
                code = "???";
            } // end catch

            if (withOrdIdx)
            {
                // withOrdIdx prints the raw coordinate, not the member index that coordToCodes
                // prints.
                sb.append(coords[dimType]).append("/");
            }
            sb.append(code);
        }
        sb.append("]");

        return sb.toString();
    }


    /**
     * Creates a String nicely representing the coordinates as a list of name strings which are looked up in the given cube.
     *
     * @param coords   coordinates
     * @param queryCube query cube for to lookup the codes
     * @return String representing the coordinates as a list of name strings
     */
    public static String tupleToNames(short[] coords, QueryCube queryCube)
    {
        return tupleToNames(coords, queryCube, false);
    }

    /**
     * Creates a String nicely representing the coordinates as a list of name strings which are looked
     * up in the query cube of this instance.
     *
     * @param coords     coordinates
     * @return String nicely representing the coordinates as a list of name strings
     */
    public String tupleToNames(short[] coords)
    {
        return tupleToNames(coords, queryCube, false);
    }

    /**
     * Creates a String nicely representing the coordinates as a list of name strings which are looked up in the
     * query cube of this instance.
     *
     * @param coords     coordinates
     * @param withOrdIdx true if the name should be prepended by the coordinate followed by a "/"
     * @return String nicely representing the coordinates as a list of name strings
     */
    public String tupleToNames(short[] coords, boolean withOrdIdx)
    {
        return tupleToNames(coords, queryCube, withOrdIdx);
    }

    /**
     * Creates a String nicely representing the coordinates as a list of name strings which are looked up in the given
     * cube.
     *
     * @param coords    coordinates
     * @param queryCube query cube for to lookup the codes
     * @return String nicely representing the coordinates as a list of name strings
     */
    public static String tupleToNames(short[] coords, QueryCube queryCube, boolean withOrdIdx)
    {
        // Use the default Locale
        LocaleID[] locale = new LocaleID[]{LocaleFactory.getInstance().getDefaultLocaleId()};
        // Reused across dimensions and cleared each pass, so the lookup always receives exactly
        // one member id.
        ArrayList memberIDs = new ArrayList();

        StringBuffer sb = new StringBuffer();
        sb.append("[");

        for (short dimType = 0; dimType < coords.length; dimType++)
        {
            if (dimType > 0)
            {
                sb.append(",");
            }

            String name = "";
            try
            {

                int internalDimId = queryCube.getInternalDimensionIds()[dimType];
                int intMemberId = queryCube.getMemberId(dimType, coords[dimType]);
                Timestamp asOf = queryCube.getAsOf(dimType);

                // Have to do this since we don't have getAll for just the MemberIDs
                memberIDs.clear();
                memberIDs.add(new MemberID(intMemberId));

                // Only element 0 is read because exactly one member id is passed in; the as-of
                // timestamp is per dimension type.
                name = MemberNLSFactory.getInstance().find(new Integer(internalDimId), memberIDs, locale, asOf)[0].getName();
                // Virtual children get a ".vc" suffix so they can be told apart from the real
                // member with the same name.
                if (queryCube.isVirtualChild(dimType, coords[dimType]))
                {
                    name = new StringBuffer().append(name).append(".vc").toString();
                }

            }
            catch (IndexOutOfBoundsException ioobe)
            {
                name = "???";
            } // end catch

            if (withOrdIdx)
            {
                sb.append(coords[dimType]).append("/");
            }
            sb.append(name);
        }
        sb.append("]");

        return sb.toString();
    }

    /**
     * Creates a String representing the coordinates.
     *
     * @param coords   coordinates
     * @param catalog  supply a tree and the coordinates will be translated to codes too
     * @return String representing the coordinates
     */
    public static String toString(short[] coords, CompressedIndexTree catalog)
    {
        return toString(coords, "[", ",", "]", catalog);
    }

    /**
     * Creates a String representing the coordinates.
     *
     * @param coords   coordinates
     * @return String representing the coordinates
     */
    public static String toString(short[] coords)
    {
        return toString(coords, "[", ",", "]", null);
    }

    /**
     * Creates a String representing the coordinates.
     *
     * @param coords coordinates
     * @param open   what to print in front of the coordinates
     * @param sep    what to print between the coordinates
     * @param close  what to print after the coordinates
     * @return String representing the coordinates
     */
    public static String toString(short[] coords, String open, String sep, String close, CompressedIndexTree tree)
    {
        StringBuffer sb = new StringBuffer();
        sb.append(open);
        for (int i = 0; i < coords.length; i++)
        {
            if (i > 0)
            {
                sb.append(sep);
            }
            // With a tree each coordinate is treated as a member index for code lookup; without
            // one the raw number is printed.
            sb.append(tree == null ? Short.toString(coords[i]) : tree.code(coords[i]));
        }
        sb.append(close);

        return sb.toString();
    }

    /**
     * For each axis, print out the codes for the elements on this axis in this.queryCube.
     */
    public String formatAxesWithCodes(Axis[] axes)
    {
        // A null prefix means no "prefix: " header is written.
        return formatAxesWithCodes(null, axes, queryCube);
    }

    /**
     * For each axis, print out the codes for the elements on this axis.
     */
    public static String formatAxesWithCodes(String prefix, Axis[] axes, QueryCube c)
    {
        StringBuffer sb = new StringBuffer();
        if (prefix != null)
        {
            sb.append(prefix).append(": ");
        }

        for (short dimType = 0; dimType < axes.length; dimType++)
        {
            try
            {
                if (dimType > 0)
                {
                    sb.append(",");
                }
                // Note no separator follows the dimension type code before "dummy axis ", so the
                // two run together.
                sb.append("dimType: ").append(dimType).append("/").append(c.getDimTypeCodes()[dimType]);
                if (axes[dimType].isDummyAxis())
                {
                    sb.append("dummy axis ");
                }
                else
                {
                    sb.append(" members: ");
                    short[] dimTypeMemberIdxs = axes[dimType].getMemberIdxs();
                    // Axes of 100 or more members are summarised by length only, to keep debug
                    // output bounded; exclusions are always listed in full.
                    if (dimTypeMemberIdxs.length < 100)
                    {
                        for (int ix = 0; ix < dimTypeMemberIdxs.length; ix++)
                        {
                            if (ix > 0)
                            {
                                sb.append(",");
                            }
                            sb.append(dimTypeMemberIdxs[ix]).append("/").append(c.getMemberCode(dimType, dimTypeMemberIdxs[ix]));
                        }
                    }
                    else
                    {  // too long
                        sb.append("length ").append(dimTypeMemberIdxs.length).append(" too long to print.");
                    }

                    if (axes[dimType].hasExcludedMembers())
                    {
                        sb.append(" excluded: ");
                        short[] exclusions = axes[dimType].getExcludedMemberIdxs();
                        for (int i = 0; i < exclusions.length; i++)
                        {
                            if (i > 0)
                            {
                                sb.append(",");
                            }
                            sb.append(exclusions[i]).append("/");
                            sb.append(c.getMemberCode(dimType, exclusions[i]));
                        }
                    }
                }
            }
            catch (Exception e)
            {
                sb.append(e);
            }
        }

        return sb.toString();
    }

}
