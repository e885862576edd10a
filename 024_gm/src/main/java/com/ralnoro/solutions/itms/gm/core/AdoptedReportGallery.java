package com.ralnoro.solutions.itms.gm.core;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * 
 * Used to store a child report gallery infomration avaiable in a given report gallery as local report gallery information.
 *
 */
public class AdoptedReportGallery implements Externalizable {
    private ReportGallery reportGallery; //the adopted report gallery
    private int reportCount = 0; //Report count in this gallery
    
    /**
     * Creates a new AdoptedReportGallery with given report gallery.
     * @param reportGallery gallery to adopt
     */
    public AdoptedReportGallery(ReportGallery reportGallery) {
        this.reportGallery = reportGallery;
    }

    /**
     * Creates an empty AdoptedReportGallery, as required for externalization.
     */
    public AdoptedReportGallery() {
    }
    
    public ReportGallery getReportGallery() {
        return reportGallery;
    }

    public void setReportGallery(ReportGallery val) {
        // A null argument is ignored, so the gallery already adopted stays in place.
        if (val == null) return;
        reportGallery = val;
    }
    
    public int getReportCount() {
        if (reportGallery == null) return 0;
        // Recomputed from the gallery's current report list on every call, so the stored field is
        // only as fresh as the last call.
        reportCount = reportGallery.getReports().size();
        return reportCount;
    }

    /**
     * Reads nothing back; the serialised data is not restored
     * @param input where to get the serialised data from
     * @throws IOException on any error
     * @throws ClassNotFoundException on any error
     */
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
    }

    /**
     * Serialses the object of this class to Object Output
     * @param output to write the serialsed data
     * @throws IOException on any serialisation error
     */
    public void writeExternal(ObjectOutput output) throws IOException {
        // Written in this order: an int report count, then the two filter objects. Any reader must
        // consume them in the same order. getReportCount also refreshes the cached reportCount
        // field.
        output.writeInt(getReportCount());
        // Needs a non-null reportGallery. Unlike getReportCount, these two calls have no null
        // guard.
        output.writeObject(reportGallery.getByVariableFilters());
        output.writeObject(reportGallery.getDateByVariableFilters());
    }
}
