/*
 * Remote business wrapper for the query service: each method hands its arguments to the matching
 * method of a QueryBean instance supplied by the container and returns that method's result. It
 * offers an elimination query, a fact query and three query overloads (selectors, MDX cube with
 * axes and slicer, and a plain query string), each ending with a SecurityContext. Every call is
 * bracketed the same way on the inherited container field: it borrows a support object, runs
 * preInvoke with the method's index, calls the bean, runs postInvoke with that index, and returns
 * the support object. None of these methods declares a checked exception other than
 * RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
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

public class EJSRemoteStatelessQuery_b653dfcb extends EJSWrapper implements Query {
    /**
     * elimQuery uses index 0. When arguments are requested, the array is {sessionKey, qops,
     * context}, in parameter order.
     */
    public ElimRuleResultSet elimQuery(VCubeID sessionKey, ElimQueryOptions qops, SecurityContext context) throws RemoteException {
        ElimRuleResultSet _EJS_result = null;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] _EJS_objArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_objArray = new Object[]{sessionKey, qops, context};
            }
            // preInvoke returns the bean instance the container picked for this call. If it is not
            // a QueryBean, the cast throws ClassCastException, and the Throwable clause turns it
            // into a RemoteException.
            QueryBean beanRef = (QueryBean) container.preInvoke(this, 0, s, _EJS_objArray);
            _EJS_result = beanRef.elimQuery(sessionKey, qops, context);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            // A failure that is not a RemoteException, such as a runtime exception inside the
            // query code, is recorded as unchecked. It is then rethrown as a RemoteException
            // carrying the original as its cause, which keeps within the method's throws clause.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 0, s);
            } finally {
                // This runs in an inner finally, so the support object is handed back even if
                // postInvoke throws.
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * factQuery uses index 1 for both preInvoke and postInvoke.
     */
    public FactQueryResults factQuery(VCubeID sessionKey, Selector[] selectors, FactQueryOptions opts, SecurityContext context) throws RemoteException {
        FactQueryResults _EJS_result = null;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] _EJS_objArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // The selectors array is stored as one element, not spread out. With three
                // selectors the array still has four entries, and entry 1 is the whole Selector[].
                _EJS_objArray = new Object[]{sessionKey, selectors, opts, context};
            }
            QueryBean beanRef = (QueryBean) container.preInvoke(this, 1, s, _EJS_objArray);
            _EJS_result = beanRef.factQuery(sessionKey, selectors, opts, context);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 1, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * The three query overloads are told apart by parameter types and get separate indices: 2 for
     * selectors, 3 for MDX and 4 for a string.
     */
    public QueryResult query(VCubeID sessionKey, Selector[] selectors, QueryOptions options, SecurityContext context) throws RemoteException {
        QueryResult _EJS_result = null;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] _EJS_objArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_objArray = new Object[]{sessionKey, selectors, options, context};
            }
            QueryBean beanRef = (QueryBean) container.preInvoke(this, 2, s, _EJS_objArray);
            // The bean receives the same four references it was given, with no checks here, so
            // null selectors or options reach the bean as null.
            _EJS_result = beanRef.query(sessionKey, selectors, options, context);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 2, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    public QueryResult query(MDXCube cube, MDXAxis[] axes, MDXSlicer slicer, QueryOptions options, SecurityContext context) throws RemoteException {
        QueryResult _EJS_result = null;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] _EJS_objArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // For an MDX query the array is {cube, axes, slicer, options, context}, so it has
                // length 5 and axes sits at position 1 as a single MDXAxis[] element.
                _EJS_objArray = new Object[]{cube, axes, slicer, options, context};
            }
            QueryBean beanRef = (QueryBean) container.preInvoke(this, 3, s, _EJS_objArray);
            // The MDX overload is chosen by its parameter types, so passing the cube, axes and
            // slicer through unchanged keeps the call on the bean's MDX form.
            _EJS_result = beanRef.query(cube, axes, slicer, options, context);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 3, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    public QueryResult query(String queryString, QueryOptions options, SecurityContext context) throws RemoteException {
        QueryResult _EJS_result = null;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] _EJS_objArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // The string form builds a three-entry array, so queryString lands at position 0.
                _EJS_objArray = new Object[]{queryString, options, context};
            }
            QueryBean beanRef = (QueryBean) container.preInvoke(this, 4, s, _EJS_objArray);
            _EJS_result = beanRef.query(queryString, options, context);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                // Index 4 here must match the preInvoke above; mismatched pairs would close out a
                // different method slot.
                container.postInvoke(this, 4, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * The constructor has an empty body, so all wrapper state comes from EJSWrapper.
     */
    public EJSRemoteStatelessQuery_b653dfcb() throws RemoteException {
    }
}
