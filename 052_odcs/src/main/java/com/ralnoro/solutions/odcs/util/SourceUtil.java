package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.MemberFactory;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * General sourcing utility methods.
 * <p>
 * These are often required by the sourcing subsystem.
 * </p>
 * <p>
 * <b>REQUIREMENT:</b> When methods on this class find entities using a timestamp a proper timstamp must be used.
 * </p>
 */

public final class SourceUtil {

    /*
     * Class Fields
     */

    /**
     * The dimension type id.
     */
    private final static DimensionTypeID dimTypeId;

    /**
     * The internal id of the dimension type.
     */
    private final static Integer intDimTypeId;

    /**
     * The "Total" member id.
     */
    private final static MemberID totalMbrId;

    /**
     * The "BaseForm" member id.
     */
    private final static MemberID baseFormMbrId;

    static {

        // Initialize the internal timestamp.
        final Timestamp timestamp = Now.getTimestamp();

        // Verify and store the dimension type.
        final ArrayList dimTypeList = DimensionTypeFactory.getInstance().find(new Integer(14), timestamp);
        // These checks run only when assertions are enabled; without them, an empty result fails
        // at get(0) instead.
        assert dimTypeList.size() == 1;
        final DimensionType dimType = (DimensionType) (dimTypeList.get(0));
        dimTypeId = new DimensionTypeID(dimType.getId());
        intDimTypeId = new Integer(dimType.getIntDimTypeId());

        // Verify and store the Total member id.
        final MemberFactory mbrFactory = MemberFactory.getInstance();
        // Runs once when the class loads; a failure here makes the class unusable for the rest of
        // the JVM's life.
        totalMbrId = mbrFactory.findMemberId(intDimTypeId, "Total");
        assert totalMbrId != null;

        // Verify and store the Base Form member id.
        baseFormMbrId = mbrFactory.findMemberId(intDimTypeId, "BaseForm");
        // This checks totalMbrId again rather than baseFormMbrId, so a null BaseForm id is not
        // caught here.
        assert totalMbrId != null;
    }

    /*
     * Access Methods
     */

    /**
     * Returns the dimension type id.
     */
    public static DimensionTypeID getDimTypeId() {
        return dimTypeId;
    }

    /**
     * Returns the internal id of the dimension type.
     */
    public static Integer getIntDimTypeId() {
        return intDimTypeId;
    }

    /**
     * Returns the "Total" member id.
     */
    public static MemberID getTotalMemberId() {
        return totalMbrId;
    }

    /**
     * Returns the "BaseForm" member id.
     */
    public static MemberID getBaseFormMemberId() {
        return baseFormMbrId;
    }

    /*
     * Made private to prevent instantiation.
     */
    private SourceUtil() {
        super();
    }

    /**
     * Visible within the package only; turns a missing class at run time into an Error, so callers
     * need not catch a checked exception.
     */
    static Class classForName (String name) {

        // Known at compile time, but behavior must be defined at runtime.
        try {
            return Class.forName( name );
        }

        // Class was available for the build, but not the runtime subsystem.
        catch (ClassNotFoundException ex) {
            // Only the message is carried over, and the original exception is not attached as the
            // cause.
            throw new NoClassDefFoundError(ex.getMessage());
        }

    }

}
