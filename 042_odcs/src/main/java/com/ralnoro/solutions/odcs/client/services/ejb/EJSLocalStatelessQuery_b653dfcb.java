/*
 * Delegates each local query call to a QueryBean obtained from the inherited container, with
 * preInvoke and postInvoke around it. Five methods cover an elimination query, a fact query and
 * three query overloads taking selectors, an MDX cube with axes and slicer, or a query string.
 * Each has its own preInvoke index, 0 through 4, which its postInvoke repeats. An
 * EJSDeployedSupport is borrowed per call and returned in an inner finally. No checked exceptions
 * are declared, so any Throwable is passed to setUncheckedLocalException, and the null-initialised
 * result is returned if that call comes back normally.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ralnoro.solutions.odcs.client.ElimQueryOptions;
import com.ralnoro.solutions.odcs.client.ElimRuleResultSet;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.FactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.MDXAxis;
import com.ralnoro.solutions.odcs.client.query.MDXCube;
import com.ralnoro.solutions.odcs.client.query.MDXSlicer;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.ejb.QueryBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

public class EJSLocalStatelessQuery_b653dfcb extends EJSLocalWrapper
    implements QueryLocal
{

    public ElimRuleResultSet elimQuery(VCubeID vcubeId, ElimQueryOptions elimQueryOptions, SecurityContext securityContext)
    {
        // A single support object per call is shared by preInvoke, the catch blocks and
        // postInvoke, then returned to the container.
        EJSDeployedSupport container_s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        ElimRuleResultSet result;
        result = null;
        try
        {
            // Arguments go into an array only when JACC needs them; the order matches the
            // parameters, so vcubeId is args[0] and securityContext is args[2].
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = vcubeId;
                args[1] = elimQueryOptions;
                args[2] = securityContext;
            }
            QueryBean ejb;
            // Index 0 selects elimQuery; the same index must reach postInvoke in the finally, so a
            // change here needs the matching change there.
            ejb = (QueryBean)container.preInvoke(this, 0, container_s, args);
            result = ejb.elimQuery(vcubeId, elimQueryOptions, securityContext);
        }
        catch(RemoteException ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)
        {
            // Nothing is rethrown: the Throwable is recorded on the support object, and if
            // setUncheckedLocalException returns, the method falls through to return a null
            // result.
            container_s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 0, container_s);
            }
            catch(RemoteException ex)
            {
                container_s.setUncheckedLocalException(ex);
            }
            finally
            {
                // The inner finally returns the support object even when postInvoke throws
                // something other than RemoteException.
                container.putEJSDeployedSupport(container_s);
            }
        }
        return result;
    }

    public FactQueryResults factQuery(VCubeID vcubeId, Selector selectors[], FactQueryOptions factQueryOptions, SecurityContext securityContext)
    {
        EJSDeployedSupport container_s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        FactQueryResults result;
        result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Four slots: vcubeId, the selectors array itself, factQueryOptions and
                // securityContext.
                args = new Object[4];
                args[0] = vcubeId;
                args[1] = selectors;
                args[2] = factQueryOptions;
                args[3] = securityContext;
            }
            QueryBean ejb;
            // Index 1 is factQuery; the postInvoke in the finally uses 1 too.
            ejb = (QueryBean)container.preInvoke(this, 1, container_s, args);
            result = ejb.factQuery(vcubeId, selectors, factQueryOptions, securityContext);
        }
        catch(RemoteException ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, container_s);
            }
            catch(RemoteException ex)
            {
                container_s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(container_s);
            }
        }
        return result;
    }

    public QueryResult query(VCubeID vcubeId, Selector selectors[], QueryOptions queryOptions, SecurityContext securityContext)
    {
        EJSDeployedSupport container_s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        QueryResult result;
        result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Same four-slot layout as factQuery, with queryOptions in slot 2.
                args = new Object[4];
                args[0] = vcubeId;
                args[1] = selectors;
                args[2] = queryOptions;
                args[3] = securityContext;
            }
            QueryBean ejb;
            // Index 2 distinguishes this selector-based query overload from the other two, which
            // use 3 and 4.
            ejb = (QueryBean)container.preInvoke(this, 2, container_s, args);
            result = ejb.query(vcubeId, selectors, queryOptions, securityContext);
        }
        catch(RemoteException ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 2, container_s);
            }
            catch(RemoteException ex)
            {
                container_s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(container_s);
            }
        }
        return result;
    }

    public QueryResult query(MDXCube mdxCube, MDXAxis mdxAxes[], MDXSlicer mdxSlicer, QueryOptions queryOptions, SecurityContext securityContext)
    {
        EJSDeployedSupport container_s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        QueryResult result;
        result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Five slots for the MDX overload: cube, axes array, slicer, options and security
                // context.
                args = new Object[5];
                args[0] = mdxCube;
                args[1] = mdxAxes;
                args[2] = mdxSlicer;
                args[3] = queryOptions;
                args[4] = securityContext;
            }
            QueryBean ejb;
            // Index 3 belongs to the MDX overload, and the call below resolves to the bean's MDX
            // query by its parameter types.
            ejb = (QueryBean)container.preInvoke(this, 3, container_s, args);
            result = ejb.query(mdxCube, mdxAxes, mdxSlicer, queryOptions, securityContext);
        }
        catch(RemoteException ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 3, container_s);
            }
            catch(RemoteException ex)
            {
                container_s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(container_s);
            }
        }
        return result;
    }

    public QueryResult query(String queryString, QueryOptions queryOptions, SecurityContext securityContext)
    {
        EJSDeployedSupport container_s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        QueryResult result;
        result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots: the query string, options and security context.
                args = new Object[3];
                args[0] = queryString;
                args[1] = queryOptions;
                args[2] = securityContext;
            }
            QueryBean ejb;
            // Index 4 is the string-based query; postInvoke below repeats 4.
            ejb = (QueryBean)container.preInvoke(this, 4, container_s, args);
            result = ejb.query(queryString, queryOptions, securityContext);
        }
        catch(RemoteException ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)
        {
            container_s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 4, container_s);
            }
            catch(RemoteException ex)
            {
                container_s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(container_s);
            }
        }
        // Null can come from the bean itself or from a recorded exception whose handler returned
        // normally.
        return result;
    }
}
