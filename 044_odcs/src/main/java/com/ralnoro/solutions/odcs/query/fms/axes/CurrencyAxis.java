/*
 * Currency axis that takes exactly one requested member, the target currency, and maps it to a
 * wider axis: the target first, then each member of this dimension that the vcube's fact summary
 * lists as used. The length check in the constructor runs only after the FMSAxis constructor has
 * already called buildMappedAxis.
 */
package com.ralnoro.solutions.odcs.query.fms.axes;

import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.metadata.MemberHelper;
import com.ralnoro.solutions.odcs.query.base.Axis;
import com.ralnoro.solutions.odcs.query.fms.FMSQuery;
import com.ralnoro.solutions.odcs.query.fms.FMSVCube;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * used to calculate the currency axis and its dependencies.
 * The requested axis holds a single target currency member.
 */
public class CurrencyAxis extends FMSAxis {
    /**
     * Logger named after this class; the class is resolved through classForName on first use and
     * cached in the static currencyAxisClass.
     */
    private static final ODCSLogger logger = new ODCSLogger((CurrencyAxis.currencyAxisClass == null ?
            (currencyAxisClass = CurrencyAxis.classForName("com.ralnoro.solutions.odcs.query.fms.axes.CurrencyAxis"))
            : CurrencyAxis.currencyAxisClass).getName());
    private MemberID targetCurrencyMemberID;

    public CurrencyAxis(FMSVCube fmsCube, FMSQuery fmsQuery, Axis axis)
            throws QueryBeanException, NotFoundException, SQLException {
        super(fmsCube, fmsQuery, axis);
        if (getOrigAxis().getMemberIDs().length != 1) {
            throw new QueryBeanException("reqested Currency axis must only have a single target currency member");
        }
    }

    protected Axis buildMappedAxis()
            throws QueryBeanException, NotFoundException, SQLException {
        this.targetCurrencyMemberID = getOrigAxis().getMemberIDs()[0];
        // This must be set before createNewAxis, which copies the flag onto the new axis
        // definition. It keeps its value because the field has no initializer that could run after
        // the super constructor.
        this.ignoreInvalidMembers = true;

        // the target currency first, then every member of this dimension
        // used by the vcube's facts
        Set memberSet = new TreeSet();
        // The set tracks ids already taken and the list keeps their order, so the target stays at
        // position 0 and repeats are dropped. For example, if the summary reports 3, 5, 3 and
        // neither equals the target, the list becomes target, 3, 5.
        List unionOfMembers = new ArrayList();
        unionOfMembers.add(this.targetCurrencyMemberID);
        memberSet.add(targetCurrencyMemberID.getUntypedID());

        // The original axis's fact dimension index selects which dimension's used members are read
        // from the vcube's fact summary.
        int factDimIndex = super.origAxis.getFactDimIndex();

        int[] usedMembers =
                fmsVCube.getVcubeFactSummary().getMembersUsed(
                        factDimIndex);
        for (int index = 0; index < usedMembers.length; index++) {
            if (memberSet.add(new Integer(usedMembers[index]))) {
                unionOfMembers.add(MemberHelper.getMemberID(usedMembers[index]));
            }
        }
        return createNewAxis(unionOfMembers);
    }

    public String toString() {
        StringBuffer ret = new StringBuffer();
        ret.append("Currency Axis ");
        ret.append(super.toString());
        return ret.toString();
    }

    // resolves a class by name for the logger

    static Class classForName(String class_name) {
        try {
            return Class.forName(class_name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    static Class currencyAxisClass;
}
