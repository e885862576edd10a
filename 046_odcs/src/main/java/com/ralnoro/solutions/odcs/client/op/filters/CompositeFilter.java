package com.ralnoro.solutions.odcs.client.op.filters;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.op.membermapping.MemberMapper;
import com.ralnoro.solutions.odcs.client.op.pipes.FactPipeReader;
import com.ralnoro.solutions.odcs.client.op.pipes.FactPipeWriter;

import java.io.IOException;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * CompositeFilter is used to wrap and compose 
 * a series of fact filters. The Filter method
 * on this filter will call each sub filter
 * Filter method in turn until either one
 * of them returns null or the calls have
 * been exhausted.
 */
public class CompositeFilter implements FactFilter, MapWriter
{
    /**
     * Log4j Logger variable
     */
    private static final Logger logger = Logger.getLogger( CompositeFilter.class );

    /** Fact filterss the are walked in order */
    protected FactFilter[] filters;

    /**
     * Construtor that sets the filters on this CompositeFilter.
     * @param filters
     */
    public CompositeFilter( 
        FactFilter[] filters )
    {
        Utils.throwIfNull(filters, "filters" );
        this.filters = filters;
    }

    /**
     * Construtor that sets the filters on this CompositeFilter.
     * @param filters
     */
    public CompositeFilter( 
        List filters )
    {
        Utils.throwIfNull(filters, "filters" );
        FactFilter[] filt = new FactFilter[filters.size()];
        // toArray fills the presized array, so the list must hold only FactFilter instances or an
        // ArrayStoreException is raised.
        this.filters = (FactFilter[])filters.toArray(filt);
    }

    /**
     * Construtor that sets the filters on this CompositeFilter.
     * @param filter1
     * @param filter2
     */
    public CompositeFilter( 
        FactFilter filter1,
        FactFilter filter2 )
    {
        this(new FactFilter[]{ filter1, filter2 });
    }
   
    
	/**
	 * Each sub filter is checked in turn.  If either
	 * a sub filter  .filter() method returns null,
	 * or the end of the list of filters is reached,
	 * return the fact.
	 * @param fact the current fact
	 */
	public FactDTO filter(
		FactDTO fact)
	{
	    for (int i = 0; i < filters.length; i++)
	    {
	        // Null slots are skipped, so a null filter acts as a pass-through rather than a
	        // rejection.
	        if (filters[i] != null)
	        {
	            fact = filters[i].filter(fact);
	            // Stop at the first rejection; later filters never see the fact, so stateful
	            // filters placed after a rejecting one are not updated.
	            if (fact == null)
	            {
	                break; 
	            }
	        }
	    } // end for
	    return fact;
	} // end filter	
	
	
	
	/**
     * Convenience method that copies all 
     * the facts stored in input stream into the
     * output stream without filtering them. 
     * @param input facts input stream
     * @param output output stream to write facts to
	 */
    public static void filterFacts (
        FactPipeReader input,
        FactPipeWriter output
    )
    {
        filterFacts (input, output, null);
    }
    	
    /**
     * Convenience method that allows you filter all 
     * the facts stored in input stream with a 
     * FactFilter and writes the filtered facts into
     * output stream. 
     * @param input facts input stream
     * @param output output stream to write facts to
     * @param filter to filter facts through
     */
    public static void filterFacts (
        FactPipeReader input,
        FactPipeWriter output,
        FactFilter filter
    )
    {
        try
        {
            input.openForReading();
            output.openForWriting();
            FactDTO fact = null;
            while ((fact = input.readFact()) != null)
            {
                // A null filter passes every fact through unchanged.
                if (filter != null) fact = filter.filter(fact);
                if (fact != null) output.writeFact(fact);
            }
        }
        catch (Exception ex)
        {
            // Any failure, including from a filter, is wrapped; the streams are still closed
            // below.
            throw new ODCSRuntimeException("unable to filter facts", ex);
        }
        finally
        {
            try
            {
                // Each close has its own try so a failure closing input does not skip closing
                // output; close errors are only logged.
                input.close();
            }
            catch (IOException ex)
            {
                logger.error("unable to close input stream", ex);
            }
            try
            {
                output.close();
            }
            catch (IOException ex)
            {
                logger.error("unable to close output stream", ex);
            }
        }
    } // end filterFacts



	
	    /**
     * Find sub-filters that also implement MapWriter and call 
     * their writeMemberMap() method.
     * @param memberMapper member mapper to write member maps to
     */
    public void writeMemberMap (
        MemberMapper memberMapper
    )
    {
        for (int i = 0; i < filters.length; i++)
        {
            if (filters[i] != null)
            {
                // Only sub-filters that implement MapWriter are asked to write, in array order.
                if (filters[i] instanceof MapWriter)
                {
                    ((MapWriter)filters[i]).writeMemberMap(memberMapper);
                }
            }
        }
    } // end writeMemberMap
	

} // end CompositeFilter
