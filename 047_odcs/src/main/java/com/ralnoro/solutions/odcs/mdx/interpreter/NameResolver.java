package com.ralnoro.solutions.odcs.mdx.interpreter;

import com.ralnoro.solutions.mdx.ast.DottedName;
import com.ralnoro.solutions.odcs.mdx.model.Member;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

/**
 * Turns MDX dotted names into model elements using the cube of the query context it registers
 * itself with.
 */
public class NameResolver {

    private QueryContext context;

    public NameResolver(QueryContext context) {
        this.context = context;
        // Constructing a resolver replaces the context's current name resolver.
        context.nameResolver = this;
    }
    
    // Resolve an MDX DottedName.
    // Currently, returns either a Member or an MDXSet.
    public Element resolve(final DottedName name) {
        String s = name.get(0).getUnquotedName();
        if (name.size() == 1) {
            // A one-part name is only looked up as a named set; a missing set yields null rather
            // than an exception.
            return context.getNamedSets().get(name);
        }
        QueryCube cube = context.cube;
        // A dimension type name is tried before dimension codes, so a clash resolves to the type
        // index.
        int dimTypeIdx = cube.getDimTypeIdx(s);
        if (dimTypeIdx!= -1) {
            return resolveMember(dimTypeIdx, name);
        }
        // What if the dimension code is quoted..?
        String[] dimCodes = cube.getDimensionCodes();
        for (int d=0; d<dimCodes.length; d++) {
            if (dimCodes[d].equals(s)) {
                return resolveMember(d, name);
            }
        }
        // Also reached when the first part matches neither a dimension type nor a code.
        throw new NameResolutionException("Name " + name + " not found.");
    }
    
    /**
     * resolveMember
     * @param dimTypeIdx
     * @param name - an MDX DottedName beginning with a dimension name
     * 
     * The input "name" is expected to be a member description
     * beginning with a dimension; the second part is the member code.
     * An unknown member code yields a member with index -1 and id 0.
     */
    protected Member resolveMember(int dimTypeIdx, final DottedName name) {
        // Parts after the second are ignored.
        String mbrCode = name.get(1).getUnquotedName();
        QueryCube cube = context.cube;
        int mbrIdx = cube.getMemberIdxByCode(dimTypeIdx, mbrCode);
        int dimTypeId = cube.getDimTypeIds()[dimTypeIdx];
        int mbrId=0;
        if (mbrIdx != -1) {
            mbrId = cube.getMemberId(dimTypeIdx, mbrIdx);
        }
        return new Member(dimTypeIdx, mbrIdx, dimTypeId, mbrId);
    }    
    
    // callers should ensure this looks like a member....
    public Member resolveMember(DottedName name) {
        // Throws ClassCastException if the name resolves to a named set.
        return (Member) resolve(name);
    }
    
    public static Member convertToVC(Member mbr, QueryCube cube) {
        int mbrIdx = mbr.getIndex();
        int dimIdx = mbr.getDimensionIndex();
        int mbrId = cube.getMemberId(dimIdx, mbrIdx);
        CompressedIndexTree idxTree = cube.getHierarchyTrees()[dimIdx];
        // Virtual children are keyed by the negated absolute member id, e.g. id 42 or -42 both
        // look up -42.
        int vcMbrId = -Math.abs(mbrId);
        int vcIdx = idxTree.idx(vcMbrId);
        if (vcIdx == -1) {
            // no virtual child exists, keep the original member
            return mbr;
        }
        return new Member(dimIdx, vcIdx, mbr.getDimTypeId(), vcMbrId);        
    }
}
