package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.List;
import java.util.StringTokenizer;

/**
 * Output type = <code>MemberInterface</code>.
 * Input type = Object,but the runtime type must be an integer.
 *
 */
public class UntypedIDToMemberTransform implements TransformInterface {
    private DimensionInterface _dimension;

    /**
     * Construct a new UntypedIDToMemberTransform.
     * @param dimension
     */
    public UntypedIDToMemberTransform(DimensionInterface dimension) {
        _dimension = dimension;
    }

    /*
      * (non-Javadoc)
      * @see com.ralnoro.util.transforms.TransformInterface#transform(java.lang.Object)
      */
    public Object transform(Object arg) {
        // Inputs that are not Integer, including numeric strings, yield null rather than an
        // exception.
        if(arg instanceof Integer) {
            return transform((Integer) arg);
        }
        return null;
    }

    /**
     * Transform the comma-delimited string of Integer objects into an array of Members.
     * @param str
     * @param dimension
     * @return array of the members, one per token
     */
    public static MemberInterface[] toMemberArray(String str, DimensionInterface dimension) {
        // Tokens are split on commas only, so surrounding spaces make a token fail to parse. For
        // example, "1,2" parses, while "1, 2" leaves a null for the second entry.
        StringTokenizer st = new StringTokenizer(str, ",");
        // The result has one slot per token; tokens that fail to parse or resolve become null
        // entries rather than being removed.
        MemberInterface[] members = new MemberInterface[st.countTokens()];
        for(int i = 0; i < members.length; i++) {
            members[i] = toMember(st.nextToken(), dimension);
        }
        return members;
    }

    /**
     * Transform the referenced Member into a member of the dimension.
     * Referenced member is assumed to be of format "Integer".
     * @param integer the member ID as a string.
     * @param dimension
     * @return MemberInterface
     */
    public static MemberInterface toMember(String integer, DimensionInterface dimension) {
        if(integer == null) {
            return null;
        }
        Integer intValue = null;
        try {
            // Parse failures are logged as warnings and mapped to null, so callers never see an
            // exception.
            intValue = new Integer(Integer.parseInt(integer.toString()));
            return transform(intValue, dimension);
        }
        catch(NumberFormatException ex) {
            DimensionsCoreActivator.logWarning(UntypedIDToMemberTransform.class,
                                               ex.getMessage(),
                                               ex);
            return null;
        }
    }
    /**
     * Transform the referenced Member into a member of the dimension.
     * @param id - id of member to find.
     * @param dimension
     * @return MemberInterface
     */
    public static MemberInterface transform (Integer id, DimensionInterface dimension) {
        try {
            // Lookup failures are logged as warnings and mapped to null.
            return OLAPUtilities.getMember(dimension, new MemberID(id.intValue()));
        } catch (OLAPException ex) {
            DimensionsCoreActivator.logWarning(UntypedIDToMemberTransform.class,
                                               ex.getMessage(),
                                               ex);
            return null;
        }
    }
    
    /**
    * Find the referenced Member in the given list of members.
    * Referenced member is assumed to be of format "Integer".
    * @param integer the member ID as a string.
    * @param members -  List of all members.
    * @return MemberInterface
    */
   public static MemberInterface toMember(String integer, List members) {
       if(integer == null) {
           return null;
       }
       Integer intValue = null;
       try {
           intValue = new Integer(Integer.parseInt(integer.toString()));
           return transform(intValue, members);
       }
       catch(NumberFormatException ex) {
           DimensionsCoreActivator.logWarning(UntypedIDToMemberTransform.class,
                                              ex.getMessage(),
                                              ex);
           return null;
       }
   }
   /**
    * Find the MemberInterface whose id matches id or retunr null.
    * @param id - id of member to find.
    * @param members -  List of all members.
    * @return MemberInterface
    */   
   public static MemberInterface transform (Integer id, List members) {
       if ((members == null) || (members.isEmpty())) {
           return null;
       } else {
        // This is a linear search comparing MemberIDs; the first match is returned.
        MemberID midToFind = new MemberID(id);
        //compares IDs of tree members until matched id is found.
        int cnt = members.size();
           for (int i =0; i < cnt; i++) {
               MemberInterface m = (MemberInterface) members.get(i);
               MemberID mid = OLAPUtilities.getId(m);
               if (midToFind.equals(mid)) {
                return m;
               }
           }
       }
       return null;
   }

   /**
     * Transform the referenced Member into a member of this transform's dimension.
     * @param id
     * @return MemberInterface
     */
    public MemberInterface transform(Integer id) {
        return transform(id,_dimension);
    }



}
