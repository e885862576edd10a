/*
 * Extends the framework's Struts request processor with a license check for each action.
 * validateSASAction first works out an application name from the action. Actions in the framework
 * or solutions actions packages count as "Solutions Common". SetinitActionInterface actions take a
 * spaced name derived from their interface, framework actions give a product key, and any other
 * action uses the configured application key. The name is stored on the request and checked
 * through a SystemCheckDelegate built once in the constructor.
 */
package com.ralnoro.solutions.webapp.action;

import com.ralnoro.framework.webapp.action.SASRequestProcessor;
import com.ralnoro.framework.webapp.config.FrameworkDelegate;
import com.ralnoro.solutions.security.ServerException;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.solutions.security.client.SystemCheckDelegate;
import com.ralnoro.solutions.webapp.actions.SetinitActionInterface;

import java.rmi.RemoteException;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;

public class SolutionsRequestProcessor  extends SASRequestProcessor  {

    private static final Logger logger 
        = Logger.getLogger( SolutionsRequestProcessor.class ) ;

    private SystemCheckDelegate delegate = null ;

    /**
     * If the delegate cannot be built, the error is only logged and delegate stays null, so every
     * later validateSASAction returns false.
     */
    public SolutionsRequestProcessor() {
        super() ;
        try {
            this.delegate = new SystemCheckDelegate() ;
        } catch( Exception e ) {
            logger.error( e.getMessage(), e ) ;
        }
    }

    /**
     * This method asks the SystemCheckDelegate to see if a client
     * is licensed for a given application.
     */
    protected boolean validateSASAction( Action action, HttpServletRequest request ) {		
        String applicationName = null ;
        String actionPackage = action.getClass().getName() ;
        // indexOf matches the package text anywhere in the class name, so classes in subpackages
        // of these two packages also count as Solutions Common.
        if( ( actionPackage.indexOf("com.ralnoro.framework.webapp.actions") >= 0 ) 
            || ( actionPackage.indexOf("com.ralnoro.solutions.webapp.actions") >= 0 ) ) {
            applicationName = "Solutions Common" ;
        } else {
            if( action instanceof SetinitActionInterface ) {            
                // Only the first interface declared by the action's own class is read. Its simple
                // name, between the last dot and "ActionInterface", becomes the name:
                // x.CustomerRiskActionInterface gives "CustomerRisk", which reblank turns into
                // "Customer Risk".
                String interfaceName 
                    = action.getClass().getInterfaces()[ 0 ].getName() ;
            
                applicationName 
                    = reblank( interfaceName.substring( interfaceName.lastIndexOf(".") + 1
                                                      , interfaceName.indexOf("ActionInterface") ) ) ;
            } else {
            
             if( action instanceof com.ralnoro.framework.webapp.actions.Action ) {
               applicationName 
                 = ((com.ralnoro.framework.webapp.actions.Action)action).getProductKey( request ) ;
             } else {
               applicationName 
                 = FrameworkDelegate.getApplicationConfiguration(request).getApplicationKey() ; 
             }
            
            }
        }
        /**
         * Ask the delegate to check to see if the user is licensed 
         * for the given application.
         */
        if( ( this.delegate != null ) 
            && ( applicationName != null ) ) {
            try {            
                // The product name is set on the request before the check, so it is present
                // whether the check returns or throws.
                request.setAttribute( "sas.framework.product.name",applicationName) ;
                return this.delegate.check( applicationName) ;
            } catch( RemoteException re ) {
                logger.error( re.getMessage(), re ) ;
            } catch( ClientException ce ) {
                logger.error( ce.getMessage(), ce ) ;
            } catch( ServerException se ) {
                logger.error( se.getMessage(), se ) ;
            }
        }
        // A logged exception, a null application name or a missing delegate all end here as not
        // licensed.
        return false ;
    }

    /**
    * This method converts Concatenated Words into All Separated Words.
    */
    protected String reblank( String value ) {
        // A space goes before every uppercase letter after the first character, so "CustomerRisk"
        // becomes "Customer Risk" and "ABC" becomes "A B C".
        StringBuffer sb = new StringBuffer( value.length() ) ;
        char[] characters = value.toCharArray() ;
        for( int i = 0; i < characters.length; i++ ) {
            if( ( i > 0 ) 
                && ( Character.isUpperCase(characters[ i ]) ) ) {
                sb.append(" ") ;
            }
            sb.append(characters[ i ]) ;
        }
        return sb.toString() ;
    }

}
