package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.svcs.comments.client.Comment;

import java.util.Comparator;
import java.util.Date;

/**
 * This Comparator is used to sort a Comment by the date when it was created, newest first.
 */
class Sortcommentdescending implements Comparator<Comment> {
    /**
     * This method compares CreatedOn dates of the two Comment objects.
     *
     * @param rComment1
     *            The comment object one.
     * @param rComment2
     *            The comment object two.
     *
     * @return An Integer value indicating whether the two comment objects are the same or one is greater than the other.
     */
    @SuppressWarnings({

                        "boxing"

    })
    public int compare(final Comment rComment1, final Comment rComment2) {
        // avoid comparing null objects, since this pertains to a timestamp, we cannot assume anything.
        if (PlanningFormUI.isNull(rComment1) || PlanningFormUI.isNull(rComment2)) {
            // A null comment compares equal to any other, so its position among sorted entries is
            // arbitrary.
            int nullComparison = 0;
            return nullComparison;
        }
        // get the CreatedOn dates of the objects to compare
        Date date1 = rComment1.getCreatedOn();
        Date date2 = rComment2.getCreatedOn();

        // A missing creation date is treated the same way as a missing comment.
        if (PlanningFormUI.isNull(date1) || PlanningFormUI.isNull(date2)) {
            int nullComparison = 0;
            return nullComparison;
        }
        // compare the two dates (order is reversed to get reverse chronological in UI)
        return date2.compareTo(date1);
    }

}
