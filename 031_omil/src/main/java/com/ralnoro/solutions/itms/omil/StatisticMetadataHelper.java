package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.FeatureMap;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;

import java.util.List;
import java.util.Vector;

/**
 * Helper for statistic metadata: maps statistic type codes to classes, finds or creates the
 * intermediate statistics that composite statistics depend on, and reads them back by fixed
 * position in a column's feature sources. The position constants below must match the order used
 * when sources are added in generateIntermediateColumns, because the getters read by index alone.
 */
public class StatisticMetadataHelper
{
    // Statistic types that utilize a weight column
    public static final String WEIGHTEDMEAN = "WMEAN";
    /**
     * Weighted sum always sits at source position 0 and sum of weights at position 1, for every
     * weighted composite that uses them.
     */
    public static final String WEIGHTEDSUM = "WSUM";
    public static final String SUMOFWEIGHT = "SOW";
    /**
     * Position constants are shared across statistic families, so several hold the same index. A
     * getter only returns the right column when it is called on a composite whose sources were
     * built with that layout.
     */
    public static final int WEIGHTEDSUMPOS = 0;
    public static final int SUMOFWEIGHTPOS = 1;

    public static final String SUM = "SUM";
    public static final String MEAN = "MEAN";
    public static final String COUNT = "N";
    /**
     * Sum and count sit at positions 0 and 1 for mean and the unweighted variance family.
     * Geometric and harmonic mean also put count at 1.
     */
    public static final int SUMPOS = 0;
    public static final int COUNTPOS = 1;

    public static final String GEOMETRICMEAN = "GMEAN";
    public static final String SUMOFLOGS = "SOL";
    /**
     * Sum of logs shares position 0 with sum, so getSum and getSumOfLogs return the same column on
     * a geometric mean.
     */
    public static final int SUMOFLOGSPOS = 0;

    public static final String WGEOMETRICMEAN = "WGMEAN";
    public static final String SUMOFWEIGHTEDLOGS = "SOWL";
    /**
     * Sum of weighted logs takes position 0 and sum of weights position 1 for the weighted
     * geometric mean.
     */
    public static final int SOWLPOS = 0;

    public static final String WHARMONICMEAN = "WHMEAN";
    public static final String SUMOFNORMALIZEDWEIGHTS = "SONW";
    /**
     * Sum of normalized weights takes position 0 and sum of weights position 1 for the weighted
     * harmonic mean.
     */
    public static final int SONWPOS = 0;

    public static final String WSAMPLEVAR = "WSVAR";
    public static final String WEIGHTEDUSS = "WUSS";
    /**
     * Weighted USS comes third, after weighted sum at 0 and sum of weights at 1.
     */
    public static final int WUSSPOS = 2;
    public static final String WPOPULATIONVAR = "WPVAR";

    public static final String WSSTDDEVIATION = "WSSTD";
    public static final String WPSTDDEVIATION = "WPSTD";
    public static final String WSCV = "WSCV";
    public static final String WPCV = "WPCV";

    public static final String HARMONICMEAN = "HMEAN";
    public static final String RECIPROCALSUM = "RSUM";
    public static final int RSUMPOS = 0;

    public static final String RANGE = "RNG";
    public static final String MAXIMUM = "MAX";
    public static final String MINIMUM = "MIN";
    public static final int MAXPOS = 0;
    public static final int MINPOS = 1;

    public static final String SAMPLEVARIANCE = "SVAR";
    public static final String USS = "USS";
    /**
     * USS comes third, after sum at 0 and count at 1.
     */
    public static final int USSPOS = 2;
    public static final String POPULATIONVARIANCE = "PVAR";

    public static final String SAMPLECOEFFICIENTOFVARIANCE = "SCV";
    public static final String POPULATIONCOEFFICIENTOFVARIANCE = "PCV";
    public static final String SAMPLESTANDARDDEVIATION = "SSTD";
    public static final String POPULATIONSTANDARDDEVIATION = "PSTD";
    public static final String NMISS = "NMISS";

    /**
     * Weighted lists both composite weighted statistics and the weighted intermediates. Atomic
     * lists the intermediates that are built directly, without any other statistic.
     */
    public static final String[] Weighted =
    { WEIGHTEDMEAN, WGEOMETRICMEAN, WHARMONICMEAN, WEIGHTEDUSS, WSAMPLEVAR, WPOPULATIONVAR, WSSTDDEVIATION,
            WPSTDDEVIATION, WSCV, WPCV, WEIGHTEDSUM, SUMOFWEIGHTEDLOGS, SUMOFWEIGHT, SUMOFNORMALIZEDWEIGHTS };
    public static final String[] Atomic =
    { SUM, COUNT, NMISS, MAXIMUM, MINIMUM, USS, WEIGHTEDSUM, WEIGHTEDUSS, SUMOFLOGS, SUMOFWEIGHT, SUMOFWEIGHTEDLOGS,
            RECIPROCALSUM, SUMOFNORMALIZEDWEIGHTS };

    /**
     * StatShortName and StatClassName are parallel arrays, and index i of one names the same
     * statistic as index i of the other. Any new entry must go into both at the same index, or
     * every later lookup returns the wrong class.
     */
    public static final String[] StatShortName =
    { "WMEAN", "WSUM", "SOW", "SUM", "MEAN", "N", "GMEAN", "SOL", "WGMEAN", "SOWL", "WHMEAN", "SONW", "WSVAR", "WUSS",
            "WPVAR", "WSSTD", "WPSTD", "WSCV", "WPCV", "HMEAN", "RSUM", "RNG", "MAX", "MIN", "SVAR", "USS", "PVAR",
            "SCV", "PCV", "SSTD", "PSTD", "NMISS" };
    public static final String[] StatClassName =
    { "WeightedMean", "WeightedSum", "SumOfWeight", "Sum", "Mean", "Count", "GeometricMean", "SumOfLogs",
            "WeightedGeometricMean", "SumOfWeightedLogs", "WeightedHarmonicMean", "SumOfNormalizedWeights",
            "WeightedSampleVariance", "WeightedUSS", "WeightedPopulationVariance", "WeightedSampleStdDeviation",
            "WeightedPopulationStdDeviation", "WeightedSampleCoefficientOfVariance",
            "WeightedPopulationCoefficientOfVariance", "HarmonicMean", "ReciprocalSum", "Range", "Maximum", "Minimum",
            "SampleVariance", "USS", "PopulationVariance", "SampleCoefficientOfVariance",
            "PopulationCoefficientOfVariance", "SampleStandardDeviation", "PopulationStandardDeviation", "NMiss" };

    /**
     * Returns true when statType matches a Weighted entry, ignoring case. A null statType never
     * matches, so it gives false.
     */
    public static boolean isWeighted(String statType)
    {
        boolean matched = false;
        for (int i = 0; i < Weighted.length; i++)
        {
            // The loop keeps running after a match. The result is the same either way.
            if (Weighted[i].equalsIgnoreCase(statType)) matched = true;
        }
        return matched;
    } // end isWeighted()

    /**
     * This method determines if the passed in String represents an "atomic" statistic type. A
     * statistic type which does not require any other statistic objects is considered to be
     * atomic.
     * 
     * @param statType -
     *            A statistic type
     * 
     * @return a boolean True if the passed in statType is "atomic", false otherwise.
     */
    public static boolean isAtomic(String statType)
    {
        boolean matched = false;
        for (int i = 0; i < Atomic.length; i++)
        {
            // Matching ignores case, so "sum" and "SUM" are both atomic. A null statType gives
            // false.
            if (Atomic[i].equalsIgnoreCase(statType)) matched = true;
        }
        return matched;
    } // end isAtomic()

    /**
     * This method worries about generating the underlying intermediate statistics for passed in
     * composite statistics such as mean, std. dev, and variance.
     * 
     * @param statType -
     *            A statistic type
     * @param column -
     *            The statistic column that is being created
     * @param physTable -
     *            The physical table containing the source column
     * @param sourceColumn -
     *            The source column for which the statistic is being created
     * @param weightColumn -
     *            The weight column used to create a weighted statistic
     * 
     * @throws MdException
     */
    public static void generateIntermediateColumns(String statType, Column column, PhysicalTable physTable,
            Column sourceColumn, Column weightColumn) throws MdException
    {
        // The first, second and third intermediates are placed into the composite's feature
        // sources at the positions named by the matching *POS constants.
        AbstractStatistic abs = null;
        AbstractStatistic secondAbs = null;
        AbstractStatistic thirdAbs = null;
        // fm is declared once for the whole method and is never reset. Only one branch below can
        // match a given statType, so a value left over from an earlier branch is never reused.
        FeatureMap fm = null;

        // The following conditional structure handles composite statistics such
        // as mean, std. dev, and variance. Basically, if the user requests one
        // of these statistics, we need to create the underlying atomic/component
        // statistics if they do not yet exist. For example, if a user requests
        // a weighted sample variance statistic, the underlying statistics would
        // include weighted sum, sum of weights and weighted uss.
        // The underlying statistics of the variance statistic would be set as
        // source columns of the variance statistic and stored in association
        // list under the variance statistic. Looping through the
        // association list for any composite statistic should reveal the atomic
        // statistics that comprise that composite statistic.

        if (statType.equalsIgnoreCase("WMEAN"))
        {
            // Looks up an existing intermediate first, so several composites on the same source
            // and weight column share one intermediate rather than each creating its own.
            abs = StatisticMetadataHelper.getIntermediateStatistic(WEIGHTEDSUM, physTable, sourceColumn, weightColumn);
            if (abs == null)
            {
                abs = (WeightedSum) (ITMSFactory.getInstance()).newInstance(
                        "com.ralnoro.solutions.itms.omil.WeightedSum", physTable, sourceColumn, weightColumn);
                // Newly created intermediates are marked "YES".
                // getAllDeletableIntermediateStatistics relies on this flag when choosing what may
                // be removed.
                abs.setIntermediate("YES");
            }

            secondAbs = StatisticMetadataHelper.getIntermediateStatistic(SUMOFWEIGHT, physTable, sourceColumn,
                    weightColumn);
            if (secondAbs == null)
            {
                secondAbs = (SumOfWeight) (ITMSFactory.getInstance()).newInstance(
                        "com.ralnoro.solutions.itms.omil.SumOfWeight", physTable, sourceColumn, weightColumn);
                secondAbs.setIntermediate("YES");
            }

            // Attach the intermediates as sources of the weighted mean column's feature map.
            AssociationList al = column.getTargetFeatureMaps();

            // Only the first target feature map is used. If the column has none, nothing is
            // linked, but any intermediates created above still exist in the table.
            if (al.size() > 0)
            {
                fm = (FeatureMap) al.get(0);
            }

            if (fm != null)
            {
                AssociationList sourceAl = fm.getFeatureSources();

                // Inserts at fixed indexes 0 and 1, matching WEIGHTEDSUMPOS and SUMOFWEIGHTPOS, so
                // getWeightedSum and getSumOfWeights find them. Calling this twice on the same
                // column inserts the pair again ahead of the earlier entries.
                sourceAl.add(0, abs.getColumn());
                sourceAl.add(1, secondAbs.getColumn());
                fm.setFeatureSources(sourceAl);
            }
        }

        // All six weighted dispersion statistics share one source layout: weighted sum at 0, sum
        // of weights at 1, weighted USS at 2.
        if ((statType.equalsIgnoreCase(WSAMPLEVAR)) || (statType.equalsIgnoreCase(WPOPULATIONVAR))
                || (statType.equalsIgnoreCase(WSSTDDEVIATION)) || (statType.equalsIgnoreCase(WPSTDDEVIATION))
                || (statType.equalsIgnoreCase(WSCV)) || (statType.equalsIgnoreCase(WPCV)))
        {
            // Generate the underlying WEIGHTEDSUM, SUMOFWEIGHTS, and WEIGHTEDUSS
            // intermediate columns

            // First, check to see if these exist. Do not create more than one.
            abs = StatisticMetadataHelper.getIntermediateStatistic(WEIGHTEDSUM, physTable, sourceColumn, weightColumn);
            if (abs == null)
            {
                abs = (WeightedSum) (ITMSFactory.getInstance()).newInstance(
                        "com.ralnoro.solutions.itms.omil.WeightedSum", physTable, sourceColumn, weightColumn);
                abs.setIntermediate("YES");
            }

            secondAbs = StatisticMetadataHelper.getIntermediateStatistic(SUMOFWEIGHT, physTable, sourceColumn,
                    weightColumn);
            if (secondAbs == null)
            {
                secondAbs = (SumOfWeight) (ITMSFactory.getInstance()).newInstance(
                        "com.ralnoro.solutions.itms.omil.SumOfWeight", physTable, sourceColumn, weightColumn);
                secondAbs.setIntermediate("YES");
            }

            thirdAbs = StatisticMetadataHelper.getIntermediateStatistic(WEIGHTEDUSS, physTable, sourceColumn,
                    weightColumn);
            if (thirdAbs == null)
            {
                thirdAbs = (WeightedUSS) (ITMSFactory.getInstance()).newInstance(
                        "com.ralnoro.solutions.itms.omil.WeightedUSS", physTable, sourceColumn, weightColumn);
                thirdAbs.setIntermediate("YES");
            }

            AssociationList al = column.getTargetFeatureMaps();
            if (al.size() > 0)
            {
                fm = (FeatureMap) al.get(0);
            }

            if (fm != null)
            {
                AssociationList sourceAl = fm.getFeatureSources();
                // The order of these inserts matters. Position 2 is only valid once positions 0
                // and 1 are filled, and inserting out of order would shift the earlier entries.
                sourceAl.add(WEIGHTEDSUMPOS, abs.getColumn());
                sourceAl.add(SUMOFWEIGHTPOS, secondAbs.getColumn());
                sourceAl.add(WUSSPOS, thirdAbs.getColumn());
                fm.setFeatureSources(sourceAl);
            }
        }

        // The unweighted intermediates are created without a weight column. weightColumn is still
        // passed to the lookup, so a non-null weight here also filters on the weight column of the
        // existing statistics.
        if (statType.equalsIgnoreCase(MEAN))
        {
            // Generate the underlying SUM and COUNT intermediate columns

            // First, check to see if these exist. Do not create more than one.
            abs = StatisticMetadataHelper.getIntermediateStatistic(SUM, physTable, sourceColumn, weightColumn);
            if (abs == null)
            {
                // Unweighted factory call: only the table and the source column are passed.
                abs = (Sum) (ITMSFactory.getInstance()).newInstance("com.ralnoro.solutions.itms.omil.Sum", physTable,
                        sourceColumn);
                abs.setIntermediate("YES");
            }

            secondAbs = StatisticMetadataHelper.getIntermediateStatistic(COUNT, physTable, sourceColumn, weightColumn);
            if (secondAbs == null)
            {
                secondAbs = (Count) (ITMSFactory.getInstance()).newInstance("com.ralnoro.solutions.itms.omil.Count",
                        physTable, sourceColumn);
                secondAbs.setIntermediate("YES");
            }

            AssociationList al = column.getTargetFeatureMaps();
            if (al.size() > 0)
            {
                fm = (FeatureMap) al.get(0);
            }

            if (fm != null)
            {
                AssociationList sourceAl = fm.getFeatureSources();
                sourceAl.add(SUMPOS, abs.getColumn());
                sourceAl.add(COUNTPOS, secondAbs.getColumn());
                fm.setFeatureSources(sourceAl);
            }
        }

        // Geometric mean uses sum of logs at 0 and count at 1. Count is shared with mean and the
        // harmonic mean through the lookup.
        if (statType.equalsIgnoreCase(GEOMETRICMEAN))
        {
            // Generate the underlying SUMOFLOGS and COUNT intermediate columns

            // First, check to see if these exist. Do not create more than one.
            abs = StatisticMetadataHelper.getIntermediateStatistic(SUMOFLOGS, physTable, sourceColumn, weightColumn);
            if (abs == null)
            {
                abs = (SumOfLogs) (ITMSFactory.getInstance()).newInstance("com.ralnoro.solutions.itms.omil.SumOfLogs",
                        physTable, sourceColumn);
                abs.setIntermediate("YES");
            }

            secondAbs = StatisticMetadataHelper.getIntermediateStatistic(COUNT, physTable, sourceColumn, weightColumn);
            if (secondAbs == null)
            {
                secondAbs = (Count) (ITMSFactory.getInstance()).newInstance("com.ralnoro.solutions.itms.omil.Count",
                        physTable, sourceColumn);
                secondAbs.setIntermediate("YES");
            }

            AssociationList al = column.getTargetFeatureMaps();
            if (al.size() > 0)
            {
                fm = (FeatureMap) al.get(0);
            }

            if (fm != null)
            {
                AssociationList sourceAl = fm.getFeatureSources();
                sourceAl.add(SUMOFLOGSPOS, abs.getColumn());
                sourceAl.add(COUNTPOS, secondAbs.getColumn());
                fm.setFeatureSources(sourceAl);
            }
        }

        // Weighted geometric mean uses sum of weighted logs at 0 and sum of weights at 1.
        if (statType.equalsIgnoreCase(WGEOMETRICMEAN))
        {
            // Generate the underlying SUMOFWEIGHTEDLOGS and SUMOFWEIGHTS intermediate columns

            // First, check to see if these exist. Do not create more than one.
            abs = StatisticMetadataHelper.getIntermediateStatistic(SUMOFWEIGHTEDLOGS, physTable, sourceColumn,
                    weightColumn);
            if (abs == null)
            {
                abs = (SumOfWeightedLogs) (ITMSFactory.getInstance()).newInstance(
                        "com.ralnoro.solutions.itms.omil.SumOfWeightedLogs", physTable, sourceColumn, weightColumn);
                abs.setIntermediate("YES");
            }

            secondAbs = StatisticMetadataHelper.getIntermediateStatistic(SUMOFWEIGHT, physTable, sourceColumn,
                    weightColumn);
            if (secondAbs == null)
            {
                secondAbs = (SumOfWeight) (ITMSFactory.getInstance()).newInstance(
                        "com.ralnoro.solutions.itms.omil.SumOfWeight", physTable, sourceColumn, weightColumn);
                secondAbs.setIntermediate("YES");
            }

            AssociationList al = column.getTargetFeatureMaps();
            if (al.size() > 0)
            {
                fm = (FeatureMap) al.get(0);
            }

            if (fm != null)
            {
                AssociationList sourceAl = fm.getFeatureSources();
                sourceAl.add(SOWLPOS, abs.getColumn());
                sourceAl.add(SUMOFWEIGHTPOS, secondAbs.getColumn());
                fm.setFeatureSources(sourceAl);
            }
        }

        // Weighted harmonic mean uses sum of normalized weights at 0 and sum of weights at 1.
        if (statType.equalsIgnoreCase(WHARMONICMEAN))
        {
            // Generate the underlying SUMOFNORMALIZEDWEIGHTS and SUMOFWEIGHTS intermediate
            // columns

            // First, check to see if these exist. Do not create more than one.
            abs = StatisticMetadataHelper.getIntermediateStatistic(SUMOFNORMALIZEDWEIGHTS, physTable, sourceColumn,
                    weightColumn);
            if (abs == null)
            {
                abs = (SumOfNormalizedWeights) (ITMSFactory.getInstance()).newInstance(
                        "com.ralnoro.solutions.itms.omil.SumOfNormalizedWeights", physTable, sourceColumn, weightColumn);
                abs.setIntermediate("YES");
            }

            secondAbs = StatisticMetadataHelper.getIntermediateStatistic(SUMOFWEIGHT, physTable, sourceColumn,
                    weightColumn);
            if (secondAbs == null)
            {
                secondAbs = (SumOfWeight) (ITMSFactory.getInstance()).newInstance(
                        "com.ralnoro.solutions.itms.omil.SumOfWeight", physTable, sourceColumn, weightColumn);
                secondAbs.setIntermediate("YES");
            }

            AssociationList al = column.getTargetFeatureMaps();

            if (al.size() > 0)
            {
                fm = (FeatureMap) al.get(0);
            }

            if (fm != null)
            {
                AssociationList sourceAl = fm.getFeatureSources();
                sourceAl.add(SONWPOS, abs.getColumn());
                sourceAl.add(SUMOFWEIGHTPOS, secondAbs.getColumn());
                fm.setFeatureSources(sourceAl);
            }
        }

        // Harmonic mean uses reciprocal sum at 0 and count at 1.
        if (statType.equalsIgnoreCase(HARMONICMEAN))
        {
            // Generate the underlying RECIPROCALSUM and COUNT intermediate columns

            // First, check to see if these exist. Do not create more than one.
            abs = StatisticMetadataHelper
                    .getIntermediateStatistic(RECIPROCALSUM, physTable, sourceColumn, weightColumn);
            if (abs == null)
            {
                abs = (ReciprocalSum) (ITMSFactory.getInstance()).newInstance(
                        "com.ralnoro.solutions.itms.omil.ReciprocalSum", physTable, sourceColumn);
                abs.setIntermediate("YES");
            }

            secondAbs = StatisticMetadataHelper.getIntermediateStatistic(COUNT, physTable, sourceColumn, weightColumn);
            if (secondAbs == null)
            {
                secondAbs = (Count) (ITMSFactory.getInstance()).newInstance("com.ralnoro.solutions.itms.omil.Count",
                        physTable, sourceColumn);
                secondAbs.setIntermediate("YES");
            }

            AssociationList al = column.getTargetFeatureMaps();

            if (al.size() > 0)
            {
                fm = (FeatureMap) al.get(0);
            }

            if (fm != null)
            {
                AssociationList sourceAl = fm.getFeatureSources();
                sourceAl.add(RSUMPOS, abs.getColumn());
                sourceAl.add(COUNTPOS, secondAbs.getColumn());
                fm.setFeatureSources(sourceAl);
            }
        }

        // Range uses max at 0 and min at 1.
        if (statType.equalsIgnoreCase(RANGE))
        {
            // Generate the underlying MAX and MIN intermediate columns

            // First, check to see if these exist. Do not create more than one.
            abs = StatisticMetadataHelper.getIntermediateStatistic(MAXIMUM, physTable, sourceColumn, weightColumn);
            if (abs == null)
            {
                abs = (Maximum) (ITMSFactory.getInstance()).newInstance("com.ralnoro.solutions.itms.omil.Maximum",
                        physTable, sourceColumn);
                abs.setIntermediate("YES");
            }

            secondAbs = StatisticMetadataHelper.getIntermediateStatistic(MINIMUM, physTable, sourceColumn,
                    weightColumn);
            if (secondAbs == null)
            {
                secondAbs = (Minimum) (ITMSFactory.getInstance()).newInstance("com.ralnoro.solutions.itms.omil.Minimum",
                        physTable, sourceColumn);
                secondAbs.setIntermediate("YES");
            }

            AssociationList al = column.getTargetFeatureMaps();

            if (al.size() > 0)
            {
                fm = (FeatureMap) al.get(0);
            }

            if (fm != null)
            {
                AssociationList sourceAl = fm.getFeatureSources();
                sourceAl.add(MAXPOS, abs.getColumn());
                sourceAl.add(MINPOS, secondAbs.getColumn());
                fm.setFeatureSources(sourceAl);
            }
        }

        // All six unweighted dispersion statistics share sum at 0, count at 1 and USS at 2.
        if ((statType.equalsIgnoreCase(SAMPLEVARIANCE)) || (statType.equalsIgnoreCase(POPULATIONVARIANCE))
                || (statType.equalsIgnoreCase(SAMPLESTANDARDDEVIATION))
                || (statType.equalsIgnoreCase(POPULATIONSTANDARDDEVIATION))
                || (statType.equalsIgnoreCase(SAMPLECOEFFICIENTOFVARIANCE))
                || (statType.equalsIgnoreCase(POPULATIONCOEFFICIENTOFVARIANCE)))
        {
            // Generate the underlying SUM, COUNT, and USS intermediate columns

            // First, check to see if these exist. Do not create more than one.
            abs = StatisticMetadataHelper.getIntermediateStatistic(SUM, physTable, sourceColumn, weightColumn);
            if (abs == null)
            {
                abs = (Sum) (ITMSFactory.getInstance()).newInstance("com.ralnoro.solutions.itms.omil.Sum", physTable,
                        sourceColumn);
                abs.setIntermediate("YES");
            }

            secondAbs = StatisticMetadataHelper.getIntermediateStatistic(COUNT, physTable, sourceColumn, weightColumn);
            if (secondAbs == null)
            {
                secondAbs = (Count) (ITMSFactory.getInstance()).newInstance("com.ralnoro.solutions.itms.omil.Count",
                        physTable, sourceColumn);
                secondAbs.setIntermediate("YES");
            }

            thirdAbs = StatisticMetadataHelper.getIntermediateStatistic(USS, physTable, sourceColumn, weightColumn);
            if (thirdAbs == null)
            {
                thirdAbs = (USS) (ITMSFactory.getInstance()).newInstance("com.ralnoro.solutions.itms.omil.USS",
                        physTable, sourceColumn);
                thirdAbs.setIntermediate("YES");
            }

            AssociationList al = column.getTargetFeatureMaps();

            if (al.size() > 0)
            {
                fm = (FeatureMap) al.get(0);
            }

            if (fm != null)
            {
                AssociationList sourceAl = fm.getFeatureSources();
                sourceAl.add(SUMPOS, abs.getColumn());
                sourceAl.add(COUNTPOS, secondAbs.getColumn());
                sourceAl.add(USSPOS, thirdAbs.getColumn());
                fm.setFeatureSources(sourceAl);
            }
        }
    } // end generateIntermediateColumns()

    /**
     * This method determines whether an intermediate statistic of a certain type already exists
     * within the given table for a certain source column.
     * 
     * @param statType -
     *            A statistic type
     * @param physTable -
     *            The physical table that contains the source column and where this method is
     *            looking within
     * @param sourceColumn -
     *            The source column for which the statistic column is being created
     * @param weightColumn -
     *            A weight column is only passed in here if the intermediate statistic type is a
     *            weighted statistic. Otherwise, null is passed in.
     * 
     * @return an AbstractStatistic representing the intermediate statistic of the passed-in
     *         statType for the passed-in sourceColumn, if it exists. Null is returned otherwise.
     * 
     * @throws MdException
     */
    public static AbstractStatistic getIntermediateStatistic(String statType, PhysicalTable physTable,
            Column sourceColumn, Column weightColumn) throws MdException
    {
        // Scans every column of the table and returns the last match, not the first. It returns
        // null when nothing matches.
        AbstractStatistic abstat = null;

        // Matching is by statistic type and SAS column name, ignoring case, not by object
        // identity.
        List al = ITMSUtil.getITMSObjectList(physTable.getColumns());

        for (int i = 0; i < al.size(); i++)
        {
            Object obj = al.get(i);

            // Narrow down choices by having an object which is an abstract statistic,
            // is of the passed in statType, and is consuming the correct source column
            if (obj instanceof AbstractStatistic
                    && ((AbstractStatistic) obj).getStatisticType().equalsIgnoreCase(statType)
                    && ((AbstractStatistic) obj).getSourceColumn().getSASColumnName().equalsIgnoreCase(
                            sourceColumn.getSASColumnName()))
            {
                // If this is a weighted statistic, we need to narrow down even more -
                // only return those which also consume the correct weight column.
                if (weightColumn != null)
                {
                    // With a weight column given, a candidate must carry a matching weight column.
                    // The code assumes such a candidate has a non-null weight column, since a
                    // missing one would throw here.
                    if (((AbstractStatistic) obj).getWeightColumn().getSASColumnName().equalsIgnoreCase(
                            weightColumn.getSASColumnName()))
                    {
                        abstat = (AbstractStatistic) obj;
                    }
                }
                else
                {
                    // With no weight column, any statistic of this type on the source column
                    // matches, whatever weight it uses.
                    abstat = (AbstractStatistic) obj;
                }
            }
        }

        return abstat;
    } // end getIntermediateStatistic()

    /**
     * This method returns the SASColumnName of an existing intermediate statistic given the type
     * of statistic, source column, and weight column (for weighted intermediates only).
     * 
     * @param statType -
     *            A statistic type
     * @param physTable -
     *            The physical table that contains the source column and where this method is
     *            looking within
     * @param sourceColumn -
     *            The source column for which the statistic column is being created
     * @param weightColumn -
     *            A weight column is only passed in here if the intermediate statistic type is a
     *            weighted statistic. Otherwise, null is passed in.
     * 
     * @return a String representing the SASColumnName associated with the intermediate column
     * 
     * @throws MdException
     */
    public static String getSASColumnName(String statType, PhysicalTable physTable, Column sourceColumn,
            Column weightColumn) throws MdException
    {
        // Returns null when a statistic matching the type, source and weight already exists.
        // Otherwise it builds a new name from the source name and the type, with a suffix set to
        // the number of same-type statistics on that source whose weight column differed. Example:
        // source "PRICE", type "WSUM", two existing WSUM columns on PRICE with other weights gives
        // "PRICEWSUM2". With none, the result is "PRICEWSUM".
        boolean querySatisfied = false;
        String sasName = null;
        int numOccurences = 0;

        List al = ITMSUtil.getITMSObjectList(physTable.getColumns());

        for (int i = 0; i < al.size(); i++)
        {
            Object obj = al.get(i);

            // Narrow down choices by having an object which is an abstract statistic,
            // is of the passed in statType, and is consuming the correct source column
            if (obj instanceof AbstractStatistic
                    && ((AbstractStatistic) obj).getStatisticType().equalsIgnoreCase(statType)
                    && ((AbstractStatistic) obj).getSourceColumn().getSASColumnName().equalsIgnoreCase(
                            sourceColumn.getSASColumnName()))
            {
                // If this is a weighted statistic, we need to narrow down even more -
                // only return those which also consume the correct weight column.
                if (weightColumn != null)
                {
                    if (((AbstractStatistic) obj).getWeightColumn().getSASColumnName().equalsIgnoreCase(
                            weightColumn.getSASColumnName()))
                    {
                        querySatisfied = true;
                    }
                }
                else
                {
                    querySatisfied = true;
                }

                // Stops at the first full match. Occurrences counted before the break no longer
                // matter, because the name is only built when no match is found.
                if (querySatisfied)
                {
                    break;
                }
                else
                {
                    // Counted only for type and source matches whose weight column differed. This
                    // can only happen when weightColumn is non-null.
                    ++numOccurences;
                }
            }
        }

        StringBuffer sBuff = new StringBuffer();
        if (!querySatisfied)
        {
            sBuff.append(sourceColumn.getSASColumnName());
            sBuff.append(statType);
            if (numOccurences > 0)
            {
                sBuff.append(numOccurences);
            }
            sasName = sBuff.toString();
        }

        return sasName;

    } // end getSASColumnName()

    /**
     * This method returns the label of an existing intermediate statistic given the Statistic type
     * and source column.
     * 
     * @param statType -
     *            An ITMS statistic type
     * @param physTable -
     *            The physical table that contains the source column and where this method is
     *            looking within
     * @param sourceColumn -
     *            The source column for which the intermediate statistic is being created
     * 
     * @return a String representing the label of the intermediate column
     */
    public static String getSASColumnDesc(String statType, PhysicalTable physTable, Column sourceColumn)
    {
        // Builds a localized label from the statistic's class name and the source column's
        // description, then makes it unique within the table.
        String label = null;

        String desc = sourceColumn.getDesc();

        // getShortClassName matching is case sensitive, so a lower-case type yields null here and
        // the key becomes "...defaultLabel.null.msg.txt".
        String defaultLabel = getShortClassName(statType);
        defaultLabel = "StatisticMetadataHelper.defaultLabel." + defaultLabel + "." + "msg.txt";

        label = RB.messageString(defaultLabel, desc);

        label = ITMSUtil.ensureNonDuplicateLabel(physTable, label);

        return label;

    } // end getSASColumnDesc()

    /**
     * Deletes each AbstractStatistic in the list and skips any other element. A null list does
     * nothing.
     */
    public static void deleteStatistics(List statistics) throws MdException
    {
        if (statistics != null)
        {
            for (int i = 0; i < statistics.size(); i++)
            {
                Object obj = statistics.get(i);

                if (obj instanceof AbstractStatistic)
                {
                    ((AbstractStatistic) obj).delete();
                }
            }
        }
    }

    /**
     * Collects the statistics among the first feature map's sources that were created as
     * intermediates ("YES") and are not requestable on their own. The result is empty when the
     * column has no feature map.
     */
    public static List getAllDeletableIntermediateStatistics(String statType, Column sourceColumn) throws MdException
    {
        List deletableIntermediateStatistics = new Vector();

        FeatureMap fmap = null;
        List statistics = null;

        // fmap is always null at this point, so this block always runs.
        if (fmap == null)
        {
            AssociationList al = sourceColumn.getTargetFeatureMaps();
            if (al.size() > 0)
            {
                fmap = (FeatureMap) al.get(0);
            }
        }

        if (fmap != null)
        {
            statistics = ITMSUtil.getITMSObjectList(fmap.getFeatureSources());

            for (int i = 0; i < statistics.size(); i++)
            {
                BusinessObject obj = (BusinessObject) statistics.get(i);

                if (obj instanceof AbstractStatistic)
                {
                    AbstractStatistic stat = (AbstractStatistic) obj;

                    // Assumes getIntermediate is non-null for every statistic. A null value would
                    // throw here.
                    if (stat.getIntermediate().equalsIgnoreCase("YES") && !stat.isRequestable())
                    {
                        deletableIntermediateStatistics.add(stat);
                    }
                }
            }
        }
        return deletableIntermediateStatistics;
    }

    /**
     * Accepts either a metadata Column or an ITMSColumn wrapper. Any other type, or null, gives
     * null.
     */
    private static ITMSColumn getUnderlyingStatistic(int underlyingPosition, Object obj)
    {
        ITMSColumn itc = null;

        if (obj instanceof Column)
        {
            itc = getUnderlyingStatistic(underlyingPosition, (Column) obj);
        }
        else if (obj instanceof ITMSColumn)
        {
            itc = getUnderlyingStatistic(underlyingPosition, ((ITMSColumn) obj).getColumn());
        }

        return itc;
    }

    /**
     * Returns the source at the given position of the column's first feature map, loaded as an
     * ITMSColumn. It returns null when there is no feature map, no sources, or an MdException
     * occurs.
     */
    private static ITMSColumn getUnderlyingStatistic(int underlyingPosition, Column column)
    {
        Column underlyingStatistic = null;
        ITMSColumn itc = null;

        try
        {
            AssociationList sourceStatisticAL = column.getTargetFeatureMaps();

            if (sourceStatisticAL != null && sourceStatisticAL.size() > 0)
            {
                FeatureMap fmap = (FeatureMap) sourceStatisticAL.get(0);

                if (fmap != null)
                {
                    AssociationList al = fmap.getFeatureSources();

                    if (al != null && al.size() > 0)
                    {
                        // Assumes the index is in range. A composite with fewer sources than
                        // underlyingPosition + 1 throws an unchecked index exception, which the
                        // MdException catch does not handle.
                        underlyingStatistic = (Column) al.get(underlyingPosition);

                        itc = (ITMSColumn) ITMSFactory.getInstance().loadInstance(underlyingStatistic);
                    }
                }
            }

        }
        catch (MdException me)
        {}
        return itc;
    }

    /**
     * Each getter below only reads a fixed index. The caller must pass a composite whose layout
     * matches the constant used.
     */
    public static ITMSColumn getWeightedSum(Object obj)
    {
        return StatisticMetadataHelper.getUnderlyingStatistic(WEIGHTEDSUMPOS, obj);
    }

    public static ITMSColumn getSumOfWeights(Object obj)
    {
        return StatisticMetadataHelper.getUnderlyingStatistic(SUMOFWEIGHTPOS, obj);
    }

    public static ITMSColumn getSum(Object obj)
    {
        return StatisticMetadataHelper.getUnderlyingStatistic(SUMPOS, obj);
    }

    public static ITMSColumn getCount(Object obj)
    {
        return StatisticMetadataHelper.getUnderlyingStatistic(COUNTPOS, obj);
    }

    public static ITMSColumn getSumOfLogs(Object obj)
    {
        return StatisticMetadataHelper.getUnderlyingStatistic(SUMOFLOGSPOS, obj);
    }

    public static ITMSColumn getReciprocalSum(Object obj)
    {
        return StatisticMetadataHelper.getUnderlyingStatistic(RSUMPOS, obj);
    }

    public static ITMSColumn getMax(Object obj)
    {
        return StatisticMetadataHelper.getUnderlyingStatistic(MAXPOS, obj);
    }

    public static ITMSColumn getMin(Object obj)
    {
        return StatisticMetadataHelper.getUnderlyingStatistic(MINPOS, obj);
    }

    public static ITMSColumn getUSS(Object obj)
    {
        return StatisticMetadataHelper.getUnderlyingStatistic(USSPOS, obj);
    }

    public static ITMSColumn getSumOfWeightedLogs(Object obj)
    {
        return StatisticMetadataHelper.getUnderlyingStatistic(SOWLPOS, obj);
    }

    public static ITMSColumn getSumOfNormalizedWeights(Object obj)
    {
        return StatisticMetadataHelper.getUnderlyingStatistic(SONWPOS, obj);
    }

    public static ITMSColumn getWeightedUSS(Object obj)
    {
        return StatisticMetadataHelper.getUnderlyingStatistic(WUSSPOS, obj);
    }

    /**
     * Matching is case sensitive, unlike isWeighted and isAtomic. An unknown or differently cased
     * type gives null.
     */
    public static String getClassName(String stat)
    {
        for (int i = 0; i < StatShortName.length; i++)
            if (StatShortName[i].equals(stat)) return "com.ralnoro.solutions.itms.omil." + StatClassName[i];
        return null;
    }

    /**
     * Same case-sensitive lookup as getClassName, without the package prefix.
     */
    private static String getShortClassName(String stat)
    {
        for (int i = 0; i < StatShortName.length; i++)
            if (StatShortName[i].equals(stat)) return StatClassName[i];
        return null;
    }

}
