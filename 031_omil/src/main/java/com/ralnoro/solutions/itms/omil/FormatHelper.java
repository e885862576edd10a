/*
 * Picks a SAS display format for a statistic by matching its exact runtime class against four
 * groups of statistic classes. On the first call the classes are loaded by name into static
 * fields, which later calls reuse, and classForName turns a missing class into
 * NoClassDefFoundError. Averages, extremes, sums and deviations take their source column's format,
 * sum of weights takes the weight column's format, and counts and USS get fixed NLNUM formats.
 * Every unmatched case, including a null column or null column format, ends at NLNUM16.2.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.Column;

public class FormatHelper {

    /**
     * Cached Class objects that stay null until getDefaultFormat first runs; once loaded, they are
     * shared by all later calls.
     */
    static private Class minimumClass;				// Minimum
    static private Class maximumClass;				// Maximum
    static private Class rangeClass;				// Range
    static private Class sumClass;					// Sum
    static private Class meanClass;					// Mean
    static private Class geometricMeanClass;		// Geometric Mean
    static private Class harmonicMeanClass;			// Harmonic Mean
    static private Class weightedMeanClass;			// Weighted Mean
    static private Class weightedGeometricMeanClass;// Weighted Geometric Mean
    static private Class weightedHarmonicMeanClass;	// Weighted Harmonic Mean
    static private Class sampleStandardDeviationClass;
    static private Class populationStandardDeviationClass;
    static private Class weightedSampleStdDeviationClass;
    static private Class weightedPopulationStdDeviationClass;
    static private Class sumOfWeightClass;			// Sum of Weights
    static private Class countClass;				// Count
    static private Class nMissClass;				// N Miss
    static private Class ussClass;					// Uncorrected Sum of Squares (USS)
    static private Class weightedUssClass;			// Weighted USS
    
    /**
     * stat must not be null, since its class is read below. Matching uses Class.equals, so a
     * subclass of a listed statistic matches no group and gets NLNUM16.2.
     */
    public static String getDefaultFormat( AbstractStatistic stat )
    {
    	String defaultFormat = null;
    	
        // Initialize the classes if necessary
        
        if ( minimumClass == null ) { minimumClass = classForName( "com.ralnoro.solutions.itms.omil.Minimum" ); }
        if ( maximumClass == null ) { maximumClass = classForName( "com.ralnoro.solutions.itms.omil.Maximum" ); }
        if ( rangeClass == null ) { rangeClass = classForName( "com.ralnoro.solutions.itms.omil.Range" ); } 
        if ( sumClass == null ) { sumClass = classForName( "com.ralnoro.solutions.itms.omil.Sum" ); }
        if ( meanClass == null ) { meanClass = classForName( "com.ralnoro.solutions.itms.omil.Mean" ); } 
        if ( geometricMeanClass == null ) { geometricMeanClass = classForName( "com.ralnoro.solutions.itms.omil.GeometricMean" ); }
        if ( harmonicMeanClass == null ) { harmonicMeanClass = classForName( "com.ralnoro.solutions.itms.omil.HarmonicMean" ); } 
        if ( weightedMeanClass == null ) { weightedMeanClass = classForName( "com.ralnoro.solutions.itms.omil.WeightedMean" ); } 
        if ( weightedGeometricMeanClass == null ) { weightedGeometricMeanClass = classForName( "com.ralnoro.solutions.itms.omil.WeightedGeometricMean" ); }
        if ( weightedHarmonicMeanClass == null ) { weightedHarmonicMeanClass = classForName( "com.ralnoro.solutions.itms.omil.WeightedHarmonicMean" ); } 
        if ( sampleStandardDeviationClass == null ) { sampleStandardDeviationClass = classForName( "com.ralnoro.solutions.itms.omil.SampleStandardDeviation" ); }
        if ( populationStandardDeviationClass == null ) { populationStandardDeviationClass = classForName( "com.ralnoro.solutions.itms.omil.PopulationStandardDeviation" ); }
        if ( weightedSampleStdDeviationClass == null ) { weightedSampleStdDeviationClass = classForName( "com.ralnoro.solutions.itms.omil.WeightedSampleStdDeviation" ); }
        if ( weightedPopulationStdDeviationClass == null ) { weightedPopulationStdDeviationClass = classForName( "com.ralnoro.solutions.itms.omil.WeightedPopulationStdDeviation" ); }
        if ( sumOfWeightClass == null ) { sumOfWeightClass = classForName( "com.ralnoro.solutions.itms.omil.SumOfWeight" ); }
        if ( countClass == null) { countClass = classForName( "com.ralnoro.solutions.itms.omil.Count" ); }
        if ( nMissClass == null ) { nMissClass = classForName( "com.ralnoro.solutions.itms.omil.NMiss" ); }
        if ( ussClass == null ) { ussClass = classForName( "com.ralnoro.solutions.itms.omil.USS" ); }
        if ( weightedUssClass == null ) { weightedUssClass = classForName( "com.ralnoro.solutions.itms.omil.WeightedUSS" ); }
        
        // init arrays of classes used for each of the default values
        
        Class [] sasColumnClasses =
        {
		    minimumClass,
		    maximumClass,
		    rangeClass,
		    sumClass,
		    meanClass,
		    geometricMeanClass,
		    harmonicMeanClass,
		    weightedMeanClass,
		    weightedGeometricMeanClass,
		    weightedHarmonicMeanClass,
		    sampleStandardDeviationClass,
		    populationStandardDeviationClass,
		    weightedSampleStdDeviationClass,
		    weightedPopulationStdDeviationClass,
		};

        // Statistics whose format follows the weight column rather than the analysis column.
        Class [] sumOfWeightColumnClasses = 
        { 
        	sumOfWeightClass,
        };

        Class [] countClasses = 
        { 
          	countClass,
           	nMissClass,			
        };

        Class [] ussClasses =
        {
            ussClass,
            weightedUssClass,
        };

        // Determine which default format to use

        Class statClass = stat.getClass();		// Get stat class for comparisons

        // Each loop stops as soon as defaultFormat is set, and later loops are skipped once it is
        // set. A class sits in only one group, so at most one loop can match it.
        for ( int i = 0; i<sasColumnClasses.length && defaultFormat == null; i++ )
        {
            if ( statClass.equals(sasColumnClasses[i]) )
            {
                Column source = stat.getSourceColumn();
                // With no source column, defaultFormat stays null. No later group holds this
                // class, so the result falls through to NLNUM16.2; for example, a Mean with no
                // source column gets NLNUM16.2.
                if( source != null )
                    defaultFormat = source.getSASFormat();
            }
        }
        
        for ( int i = 0; i<sumOfWeightColumnClasses.length && defaultFormat == null; i++ )
        {
            if ( statClass.equals(sumOfWeightColumnClasses[i]) )
            {
                Column source = stat.getWeightColumn();
                if( source != null )
                    defaultFormat = source.getSASFormat();
            }
        }

        // Count and NMiss get a fixed format with zero decimal places that does not depend on any
        // column.
        for ( int i = 0; i<countClasses.length && defaultFormat == null; i++ )
        {
            if ( statClass.equals(countClasses[i]) )
                defaultFormat = "NLNUM16.0";
        }

        // USS and weighted USS also get zero decimals, but at width 32 instead of 16.
        for ( int i = 0; i<ussClasses.length && defaultFormat == null; i++ )
        {
            if ( statClass.equals(ussClasses[i]) )
                defaultFormat = "NLNUM32.0";
        }
        
        // This fallback covers any unlisted class, and listed column-based statistics whose column
        // or column format was null.
        if ( defaultFormat == null )
            defaultFormat = "NLNUM16.2";
        
    	return defaultFormat;
    }

    
	// Load the class with the given fully qualified name.
	//
	static Class classForName (String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// The checked exception becomes an Error with the same message, so callers need no
			// throws clause.
			throw new NoClassDefFoundError (e.getMessage());
		}
	}
}
