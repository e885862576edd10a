/*
 * Runs the batch import of projects and resolves the text codes in each project record to database
 * ids. processProjects picks a create or modify reading loop by operation code and input layout
 * version, then clears the dimension lists cached on the data bean. The four validate methods each
 * match one code string from a BatchProjectBean against dimension data, store the matched id back
 * on the bean, and turn a miss into a BatchIgnoreExceptionException that carries the current input
 * line. Three of them get their dimension broker by passing pBean.getTimeHierarchy(), and
 * validateProjectTimeHierarchy writes that value, so the broker they use can depend on whether it
 * has run first. getProjectFromDatabaseByName looks up a template's project by name, ignoring
 * case.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.project;

import com.ralnoro.solutions.spm.core.dimension.Dimension;
import com.ralnoro.solutions.spm.core.dimension.DimensionType;
import com.ralnoro.solutions.spm.core.dimension.Hierarchy;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchProjectBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchObjectNotFoundException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchProjectDimensionException;
import com.ralnoro.solutions.spm.core.persistence.batch.project.v54.BatchBrokerUtilProject;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class BatchProjectVersionBroker
{
	/**
	 * One static logger serves all the methods; each validate method reads isDebugEnabled once
	 * into a local, so the check is not repeated inside the loops.
	 */
	private static Logger logger = Logger.getLogger ( BatchProjectVersionBroker.class.getName() );

	/**
	 * Used as the code when the time dimension or time hierarchy string is blank. A blank
	 * hierarchy or dimension string instead makes its validate method return without doing
	 * anything.
	 */
	private static final String TIME_DEFAULT = "TIME_Default";
	
	
    /**
     * Only operation codes 4 and 1 do anything; for any other code no loop runs and no cleanup
     * happens. A version other than 1 or 2 matches no case, so nothing is read, but the cleanup
     * still runs. An SPMException thrown by a reading loop propagates and skips the cleanup.
     */
    public static void processProjects ( int operation, File dataFile, String owner, 
    		                              BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
                                          BatchOperationsErrorBroker errorBroker) throws SPMException
    {
    	// operation 4 = create, 1 = modify; version 1 = v54 layout, 2 = v53 layout
    	if ( operation == 4 )
        {
         switch ( dataBean.getVersionIn() )
         {
           case 1:             
             BatchBrokerUtilProject.readloopProjectCreate ( dataFile, dataBean, operationsBroker,errorBroker);
             break;
           case 2:             
        	   // Written fully qualified because the v54 class with the same simple name is the
        	   // one imported.
        	   com.ralnoro.solutions.spm.core.persistence.batch.project.v53.BatchBrokerUtilProject.readloopProjectCreate ( dataFile, dataBean, operationsBroker,errorBroker);
           break;
         }
       	 // Runs after the loop has finished with the cached dimension types and time dimensions.
       	 // Once they are set to null, any later use of them needs them loaded again.
       	 cleanupCreate ( dataBean );
       }
       else if ( operation == 1 )
       {
        switch ( dataBean.getVersionIn() )
         {
           case 1:
                         
             BatchBrokerUtilProject.readloopProjectModify ( dataFile, dataBean, operationsBroker,errorBroker);
             break;
          case 2:             
        	   com.ralnoro.solutions.spm.core.persistence.batch.project.v53.BatchBrokerUtilProject.readloopProjectModify ( dataFile, dataBean, operationsBroker,errorBroker);
            break;
         }
       	 // Same release of cached lists as for create.
       	 cleanupModify ( dataBean );
       }    	
    }
    
	  /**
	   * Searches three levels, dimension type then dimension then hierarchy, for the first
	   * hierarchy whose code equals the record's hierarchy string, and stores that hierarchy's id
	   * on the bean. A blank string leaves the bean's hierarchy untouched.
	   */
	  public static void validateProjectHierarchy ( BatchProjectBean pBean, BatchDataBean dataBean, 
			                                        OperationsObjectBroker operationsBroker, 
			                                        BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException 
	  {   
	    boolean		     found             = false;
	    boolean          debug             = logger.isDebugEnabled ( );

	    String hierString = pBean.getHierString();

	    if ( Utility.isBlank ( hierString ) )
	     return;
	   
	    if ( debug )
	      logger.debug ( BatchOperationsUtil.generateInfoMsg ( "bmf.imsg.project.hierarchy.prefix.fmt", hierString ) );

	    Iterator          iter         	     = dataBean.getDimensionTypes ( ).iterator ( );
	    // Every level tests !found, so a match stops all three loops. If two dimensions both own a
	    // hierarchy coded "H1", only the one reached first sets the id.
	    for (; iter.hasNext ( ) && !found;)
	    {
	      DimensionType   dimensionType = ( DimensionType ) iter.next ( );

	      if ( debug )
	    	logger.debug (  BatchOperationsUtil.generateInfoMsg ( "bmf.imsg.project.dimension.type.eq.fmt", 
	    			                                               dimensionType.getCode ( ) ) );
	        
	      // One broker call for each dimension type. The broker is chosen by the bean's current
	      // time hierarchy.
	      List orgDimensions = operationsBroker.getDimensionBroker ( pBean.getTimeHierarchy()).getDimensionsForDimensionType ( dimensionType );
	    
	      // A type with no dimensions moves straight on to the next type.
	      if ( orgDimensions.size() == 0 )
	        continue;
	    
	      Iterator          iter2        	     = orgDimensions.iterator ( );
	      for (; iter2.hasNext ( ) && !found;)
	      {
	        Dimension       dimension         = ( Dimension ) iter2.next ( );

	        if ( debug )
	      	  logger.debug (  BatchOperationsUtil.generateInfoMsg ( "bmf.imsg.project.dimension.code.eq.fmt", 
	      			                                                dimension.getCode ( ) ) );
	        
	        // One more broker call for each dimension visited, so the cost grows with the number
	        // of dimensions.
	        List hierarchies = operationsBroker.getDimensionBroker( pBean.getTimeHierarchy() ).getHierarchiesForDimension(dimension);
	        
            Iterator          iter3        	      = hierarchies.iterator ( );
            for (; iter3.hasNext ( ) && !found;)
            {
              Hierarchy       hierarchy           = ( Hierarchy ) iter3.next ( );

	          if ( debug )
	        	logger.debug (  BatchOperationsUtil.generateInfoMsg ( "bmf.imsg.project.hierarchy.code.fmt", 
	        			                                               hierarchy.getCode ( ) ) );
	        	
	          // Exact, case-sensitive comparison. hierString is known to be non-null because of
	          // the blank check above.
	          if ( hierString.equals ( hierarchy.getCode ( ) ) )
	          {
		        found = true;
		        pBean.setHierarchy ( hierarchy.getId ( ) );
	          }
        
            } //end for hierarchies            
	      } //end for dimensions
	    } //end for dimension types
	    

	    if ( !found )
	      try
	      {
	    	// The exception is built only to be caught at once. It is logged, and its message goes
	    	// into the BatchIgnoreExceptionException that the caller receives.
	    	throw new BatchProjectDimensionException ( "bmf.object.input.file.project.txt", 
	                                                  errorBroker.getCurrentLineNumber (), 
	                                                  "bmf.header.project.hier.txt",
	                                                  hierString, dataBean.getLocale ( ) );
	      }
	      catch ( BatchProjectDimensionException bpde )
	      {
	    	logger.error ( bpde );
	    	throw new BatchIgnoreExceptionException ( bpde.getMessage ( ) );
	      }
	  
	  }
	   
	  /**
	   * Same search as validateProjectHierarchy but one level shallower. The record's dimension
	   * string is matched exactly against dimension codes across all dimension types, and the
	   * first match's id goes on the bean. A blank string returns at once.
	   */
	  public static void validateProjectDimension( BatchProjectBean pBean, BatchDataBean dataBean, 
                                                   OperationsObjectBroker operationsBroker, 
                                                   BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException 
	  {   
	    boolean		     found             = false;
	    boolean          debug             = logger.isDebugEnabled ( );

	    String dimString = pBean.getDimString();

	    if ( Utility.isBlank ( dimString ) )
	     return;
	   
	    if ( debug )
	      logger.debug ( BatchOperationsUtil.generateInfoMsg ( "bmf.imsg.project.dimension.prefix.fmt", dimString ) );

	    Iterator          iter         	     = dataBean.getDimensionTypes ( ).iterator ( );
	    for (; iter.hasNext ( ) && !found;)
	    {
	      DimensionType   dimensionType = ( DimensionType ) iter.next ( );

	      if ( debug )
	    	logger.debug (  BatchOperationsUtil.generateInfoMsg ( "bmf.imsg.project.dimension.type.eq.fmt", 
	    			                                               dimensionType.getCode ( ) ) );

	      List orgDimensions = operationsBroker.getDimensionBroker( pBean.getTimeHierarchy() ).getDimensionsForDimensionType ( dimensionType );
	    
	      if ( orgDimensions.size() == 0 )
	        continue;
	    
	      Iterator          iter2        	     = orgDimensions.iterator ( );
	      for (; iter2.hasNext ( ) && !found;)
	      {
	        Dimension       dimension         = ( Dimension ) iter2.next ( );

	        if ( debug )
	      	  logger.debug (  BatchOperationsUtil.generateInfoMsg ( "bmf.imsg.project.dimension.code.eq.fmt", 
	      			                                                dimension.getCode ( ) ) );
	        
	          // The first equal code wins; !found in both loop conditions ends the search there.
	          if ( dimString.equals ( dimension.getCode ( ) ) )
	          {
		        found = true;
		        pBean.setDimension( dimension.getId ( ) );
	          }
	        
	      }
	    }

	    if ( !found )
	        try
	        {
	          // Same log-and-convert pattern as for the hierarchy, with the header key for the
	          // dimension column.
	          throw new BatchProjectDimensionException ( "bmf.object.input.file.project.txt", 
	                                                     errorBroker.getCurrentLineNumber (), 
	                                                     "bmf.header.project.dim.txt",
	                                                     dimString, dataBean.getLocale ( ) );
	        }
	        catch ( BatchProjectDimensionException bpde )
	        {
		      logger.error ( bpde );
		      throw new BatchIgnoreExceptionException ( bpde.getMessage ( ) );
	        }
	    
	  }

	  /**
	   * Matches the time dimension code against the data bean's own time dimension list without
	   * calling the broker. That list must be non-null here, yet the cleanup methods set it to
	   * null after a reading loop. A blank code never skips the check, so this method always
	   * either sets an id or throws.
	   */
	  public static void validateProjectTimeDimension ( BatchProjectBean pBean, BatchDataBean dataBean, 
                                                        OperationsObjectBroker operationsBroker, 
                                                        BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException 
	  {   
	    boolean		     found             = false;
	    boolean          debug             = logger.isDebugEnabled ( );

	    String tdString = pBean.getTimeDimString();

	    // For example, an empty cell becomes "TIME_Default" and must equal some time dimension's
	    // code exactly, or the record is rejected.
	    if ( Utility.isBlank ( tdString ) )
	     tdString = TIME_DEFAULT;
	   
	    if ( debug )
	      logger.debug ( BatchOperationsUtil.generateInfoMsg ( "bmf.imsg.project.time.dimension.prefix.fmt", tdString ) );

        Iterator          iter         	     = dataBean.getTimeDimensions().iterator ( );
        for (; iter.hasNext ( ) && !found;)
        {
          Dimension       dimension         = ( Dimension ) iter.next ( );

	      if ( debug )
	        logger.debug (  BatchOperationsUtil.generateInfoMsg ( "bmf.imsg.project.dimension.code.eq.fmt", 
	            		                                               dimension.getCode ( ) ) );
	              
	      if ( tdString.equals ( dimension.getCode ( ) ) )
	      {
	        found = true;
	        pBean.setTimeDimension ( dimension.getId ( ) );
	      }
	        
        } //end for  
	    

	    if ( !found )
	      try
	      {
	    	throw new BatchProjectDimensionException ( "bmf.object.input.file.project.txt", 
	                                                  errorBroker.getCurrentLineNumber (), 
	                                                  "bmf.header.project.time.dim.txt",
	                                                  tdString, dataBean.getLocale ( ) );
	      }
	      catch ( BatchProjectDimensionException bpde )
	      {
	    	logger.error ( bpde );
	    	throw new BatchIgnoreExceptionException ( bpde.getMessage ( ) );
	      }
	  
	  }
			  
	  /**
	   * Looks for the time hierarchy code among the hierarchies of each time dimension and stores
	   * the first match's id. The hierarchies are fetched through a broker chosen by the bean's
	   * time hierarchy value from before this method changes it.
	   */
	  public static void validateProjectTimeHierarchy ( BatchProjectBean pBean, BatchDataBean dataBean, 
			                                            OperationsObjectBroker operationsBroker, 
			                                            BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException 
	  {   
	    boolean		     found             = false;
	    boolean          debug             = logger.isDebugEnabled ( );

        String thString = pBean.getTimeHierString();

        // As with the time dimension, a blank code falls back to the default instead of skipping
        // the check.
        if ( Utility.isBlank ( thString ) )
          thString = TIME_DEFAULT;
	   
        if ( debug )
          logger.debug ( BatchOperationsUtil.generateInfoMsg ( "bmf.imsg.project.time.hierarchy.prefix.fmt", thString ) );

        Iterator iter         	      = dataBean.getTimeDimensions().iterator ( );

        for (; iter.hasNext ( ) && !found;)
        {
          Dimension       dimension   = ( Dimension ) iter.next ( );

          if ( debug )
	    	logger.debug (  BatchOperationsUtil.generateInfoMsg ( "bmf.imsg.project.dimension.code.eq.fmt", 
	    			                                               dimension.getCode ( ) ) );
	        
	        List hierarchies = operationsBroker.getDimensionBroker ( pBean.getTimeHierarchy()).getHierarchiesForDimension(dimension);
	        
            Iterator iter2        	       = hierarchies.iterator ( );
            for (; iter2.hasNext ( ) && !found;)
            {
              Hierarchy       hierarchy    = ( Hierarchy ) iter2.next ( );

	          if ( debug )
	        	logger.debug (  BatchOperationsUtil.generateInfoMsg ( "bmf.imsg.project.hierarchy.code.fmt", 
	        			                                               hierarchy.getCode ( ) ) );
	        	
	          if ( thString.equals ( hierarchy.getCode ( ) ) )
	          {
		        found = true;
		        // This overwrites the value that this method and the other validate methods pass
		        // to getDimensionBroker, so any later lookup for this bean goes through the broker
		        // for this hierarchy.
		        pBean.setTimeHierarchy ( hierarchy.getId ( ) );
	          }
        
            } //end for TimeHierarchies            
        } //end for time dimensions

        
	    if ( !found )
	      try
	      {
	    	// Same log-and-convert pattern, with the time hierarchy header key.
	    	throw new BatchProjectDimensionException ( "bmf.object.input.file.project.txt", 
	                                                  errorBroker.getCurrentLineNumber (), 
	                                                  "bmf.header.project.time.hier.txt",
	                                                  thString, dataBean.getLocale ( ) );
	      }
	      catch ( BatchProjectDimensionException bpde )
	      {
	    	logger.error ( bpde );
	    	throw new BatchIgnoreExceptionException ( bpde.getMessage ( ) );
	      }
	    
	  
	  }

	  /**
	   * Loads every project of the template and returns the first one whose name, in the
	   * template's default culture, equals projectName ignoring case. It returns null when none
	   * matches, and throws BatchObjectNotFoundException only when the list cannot be loaded.
	   * logError controls only whether that load failure is logged, and whileString goes into the
	   * exception.
	   */
	  public static Project getProjectFromDatabaseByName ( OperationsObjectBroker operationsBroker, String projectName, Template template, 
              									           BatchDataBean dataBean, boolean logError, 
              									           String whileString ) throws BatchObjectNotFoundException
	  {
        List                  projects                = null;
        Project               project                 = null;
        boolean               err                     = false;
	    // The template's default culture decides which localized name is compared, so a name in
	    // any other culture does not match.
	    String                cultureId               = template.getDefaultCultureId();
	        	
	    try
        {
          projects        = operationsBroker.getProjectOperation ( ).getProjectsForTemplateId ( template.getId () );
        }
        catch ( Exception e )
        {
          err 		      = true;
          if ( logError )
    	    logger.error ( e );
          
          // Any exception from the load is replaced by this one, and the cause is kept only in the
          // log when logError is true.
          throw new BatchObjectNotFoundException ( projectName, "bmf.object.type.project.txt", whileString );
        }

        Iterator                  iter            = projects.iterator ( );
        boolean                   found           = false;

        // The loop stops at the first hit. For example, "alpha" matches a stored "ALPHA", and a
        // later project with the same name is never returned.
        for (; iter.hasNext ( ) && !found;)
        {
          project                 = ( Project ) iter.next ( );
          String projectNameCurrent = project.getName(cultureId);
          if ( projectNameCurrent.equalsIgnoreCase ( projectName ) )
            found                 = true;
        }

        // This check is needed because project still holds the last project visited even when
        // nothing matched.
        if ( !found )
          return null;

        return project;
	  
	  }
	  
	  
	  /**
	   * Clears both cached lists so a later batch cannot reuse dimension data loaded for this one.
	   * cleanupModify does exactly the same.
	   */
	  private static void cleanupCreate ( BatchDataBean dataBean )
      {
       dataBean.setDimensionTypes ( null );
	   dataBean.setTimeDimensions(null);
	  }

	  private static void cleanupModify ( BatchDataBean dataBean )
	  {
	   dataBean.setDimensionTypes ( null );
	   dataBean.setTimeDimensions(null);
	  }

}
