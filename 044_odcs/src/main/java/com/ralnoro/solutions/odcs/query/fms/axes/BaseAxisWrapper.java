/*
 * Pass-through FMSAxis whose buildMappedAxis returns the original axis itself, so the mapped and
 * original axes are the same object. As a result axisWasModified reports false, and every
 * delegated call, as well as toString, reaches the user's axis unchanged.
 */
package com.ralnoro.solutions.odcs.query.fms.axes;

import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.query.base.Axis;
import com.ralnoro.solutions.odcs.query.fms.FMSQuery;
import com.ralnoro.solutions.odcs.query.fms.FMSVCube;

import java.sql.SQLException;

public class BaseAxisWrapper extends FMSAxis {
    public BaseAxisWrapper(FMSVCube fmsVcube, FMSQuery fmsQuery, Axis origAxis)
            throws QueryBeanException, NotFoundException, SQLException {
        super(fmsVcube, fmsQuery, origAxis);
    }

    protected Axis buildMappedAxis()
            throws QueryBeanException, NotFoundException, SQLException {
        // We don't actually implement anything here. This just wraps
        // the BaseAxis.
        return getOrigAxis();
    }

    public String toString() {
        return getOrigAxis().toString();
    }
}
