/*
 * Local-interface wrapper through which callers of HierarchyManagerLocal reach a
 * HierarchyManagerBean instance managed by the WebSphere EJB container. Every method runs the same
 * sequence: borrow an EJSDeployedSupport from the container, pack the arguments only if JACC
 * authorization asks for them, call preInvoke to obtain the bean, forward the call unchanged, then
 * in nested finally blocks call postInvoke and give the support object back. Each method passes
 * one fixed index to both preInvoke and postInvoke, and no two methods share an index. Failures
 * from the bean are recorded on the support object and are not rethrown by this code.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

/**
 * Holds no state of its own. The container reference used by every method is inherited from
 * EJSLocalWrapper, so each call depends on that field having been set before it arrives.
 */
public class EJSLocalStatelessHierarchyManager_b16c9197 extends com.ibm.ejs.container.EJSLocalWrapper implements com.ralnoro.solutions.odcs.client.services.ejb.HierarchyManagerLocal
{
    public EJSLocalStatelessHierarchyManager_b16c9197()    {
        super();
    }

    /**
     * Forwards a copy request and returns the bean's HierarchyDTO. Index 0 names this operation to
     * the container, and the same 0 is repeated in the postInvoke call below.
     */
    public com.ralnoro.solutions.odcs.client.model.HierarchyDTO copyHierarchy(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyID, com.ralnoro.solutions.odcs.client.model.HierarchyDTO newHierarchyDTO, com.ralnoro.solutions.odcs.client.CopyOptions copyOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) 
    {
        // The support object s carries per-call state from preInvoke through postInvoke. It goes
        // back to the container in the innermost finally, so nothing may use it after this method
        // ends.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        // Stays null unless the container asks for the arguments, in which case preInvoke receives
        // null rather than an array.
        java.lang.Object[] _EJS_a = null;
        // Starts as null so that a recorded failure still leaves a value to return.
        com.ralnoro.solutions.odcs.client.model.HierarchyDTO _EJS_result = null;
        try {
        try
        {
            // The argument array is built only when JACC authorization needs the call's arguments,
            // so ordinary calls allocate nothing extra.
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                // Four slots in parameter order: hierarchyID, newHierarchyDTO, copyOptions,
                // securityContext. The array holds the same references the bean receives, not
                // copies.
                _EJS_a = new java.lang.Object[4];
                _EJS_a[0] = hierarchyID;
                _EJS_a[1] = newHierarchyDTO;
                _EJS_a[2] = copyOptions;
                _EJS_a[3] = securityContext;
            }

            // preInvoke does the container's work for index 0 and returns the bean instance to
            // call. The cast depends on the container handing back a HierarchyManagerBean for this
            // wrapper.
            com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean beanRef = (com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean)container.preInvoke(this, 0, s, _EJS_a);
            _EJS_result = beanRef.copyHierarchy(hierarchyID, newHierarchyDTO, copyOptions, securityContext);
        }
        catch (java.rmi.RemoteException remoteException)
        {
            // RemoteException has to be caught before the general Throwable clause, because Java
            // requires the narrower type first. Both end up recorded the same way, as unchecked
            // local exceptions.
            s.setUncheckedLocalException(remoteException);
        }
        catch (java.lang.Throwable throwable)
        {
            // Any other failure, runtime errors from the bean included, is stored on s and not
            // rethrown here, so _EJS_result keeps its null.
            s.setUncheckedLocalException(throwable);
        }
        }        finally { 
                            // postInvoke sits in finally so the container's end-of-call work runs
                            // after a normal return, after a recorded failure, and before any
                            // rethrown exception leaves the method.
                            try { 
                                  container.postInvoke(this, 0, s);
                                } catch (java.rmi.RemoteException remoteException) { 
                                                // A RemoteException from postInvoke itself is
                                                // recorded like the others, so it does not stop s
                                                // from being released below.
                                                s.setUncheckedLocalException(remoteException);
                                } 
                                finally  {
                                    // The inner finally returns s to the container even when
                                    // postInvoke throws something other than RemoteException.
                                    container.putEJSDeployedSupport(s); 
 
                           }
                  } 
        // Null if the bean call did not finish; otherwise the bean's HierarchyDTO exactly as the
        // bean returned it.
        return  _EJS_result; 

     } 

    /**
     * Same call pattern with index 1. All six arguments reach the bean unchanged, and the bean's
     * HierarchyDTO is returned, or null if the call failed.
     */
    public com.ralnoro.solutions.odcs.client.model.HierarchyDTO createHierarchy(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionID, com.ralnoro.solutions.odcs.client.model.HierarchyDTO hierarchyDTO, com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] memberList, com.ralnoro.solutions.odcs.client.model.MemberID defaultMemberID, com.ralnoro.solutions.odcs.client.CreateOptions createOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) 
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.Object[] _EJS_a = null;
        com.ralnoro.solutions.odcs.client.model.HierarchyDTO _EJS_result = null;
        try {
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                // Six slots, one per parameter in order. memberList is stored as the array
                // reference itself, not as its elements.
                _EJS_a = new java.lang.Object[6];
                _EJS_a[0] = dimensionID;
                _EJS_a[1] = hierarchyDTO;
                _EJS_a[2] = memberList;
                _EJS_a[3] = defaultMemberID;
                _EJS_a[4] = createOptions;
                _EJS_a[5] = securityContext;
            }

            // Index 1 here and in postInvoke below marks this call as createHierarchy for the
            // container.
            com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean beanRef = (com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean)container.preInvoke(this, 1, s, _EJS_a);
            _EJS_result = beanRef.createHierarchy(dimensionID, hierarchyDTO, memberList, defaultMemberID, createOptions, securityContext);
        }
        catch (java.rmi.RemoteException remoteException)
        {
            s.setUncheckedLocalException(remoteException);
        }
        catch (java.lang.Throwable throwable)
        {
            s.setUncheckedLocalException(throwable);
        }
        }        finally { 
                            try { 
                                  container.postInvoke(this, 1, s);
                                } catch (java.rmi.RemoteException remoteException) { 
                                                s.setUncheckedLocalException(remoteException);
                                } 
                                finally  {
                                    container.putEJSDeployedSupport(s); 
 
                           }
                  } 
        return  _EJS_result; 

     } 

    /**
     * The first of two updateHierarchy overloads, taking a whole HierarchyDTO and returning the
     * bean's result. It uses index 2, while the localization overload further down uses 11,
     * because the shared name alone cannot tell the container which one is running.
     */
    public com.ralnoro.solutions.odcs.client.model.HierarchyDTO updateHierarchy(com.ralnoro.solutions.odcs.client.model.HierarchyDTO hierarchyDTO, com.ralnoro.solutions.odcs.client.UpdateOptions updateOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) 
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.Object[] _EJS_a = null;
        com.ralnoro.solutions.odcs.client.model.HierarchyDTO _EJS_result = null;
        try {
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                // Three slots: hierarchyDTO, updateOptions, securityContext.
                _EJS_a = new java.lang.Object[3];
                _EJS_a[0] = hierarchyDTO;
                _EJS_a[1] = updateOptions;
                _EJS_a[2] = securityContext;
            }

            // Index 2 has to stay different from the 11 used by the other updateHierarchy
            // overload.
            com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean beanRef = (com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean)container.preInvoke(this, 2, s, _EJS_a);
            _EJS_result = beanRef.updateHierarchy(hierarchyDTO, updateOptions, securityContext);
        }
        catch (java.rmi.RemoteException remoteException)
        {
            s.setUncheckedLocalException(remoteException);
        }
        catch (java.lang.Throwable throwable)
        {
            s.setUncheckedLocalException(throwable);
        }
        }        finally { 
                            try { 
                                  container.postInvoke(this, 2, s);
                                } catch (java.rmi.RemoteException remoteException) { 
                                                s.setUncheckedLocalException(remoteException);
                                } 
                                finally  {
                                    container.putEJSDeployedSupport(s); 
 
                           }
                  } 
        return  _EJS_result; 

     } 

    /**
     * addMembers overload that takes ChildParentDTO pairs. It returns void, so a recorded failure
     * leaves the caller no return value to inspect.
     */
    public void addMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyID, com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] memberList, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) 
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.Object[] _EJS_a = null;
        try {
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                _EJS_a = new java.lang.Object[3];
                _EJS_a[0] = hierarchyID;
                _EJS_a[1] = memberList;
                _EJS_a[2] = securityContext;
            }

            // Index 3 for this overload and 4 for the HierarchyMember[] overload let the container
            // tell the two addMembers methods apart.
            com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean beanRef = (com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean)container.preInvoke(this, 3, s, _EJS_a);
             beanRef.addMembers(hierarchyID, memberList, securityContext);
        }
        catch (java.rmi.RemoteException remoteException)
        {
            s.setUncheckedLocalException(remoteException);
        }
        catch (java.lang.Throwable throwable)
        {
            s.setUncheckedLocalException(throwable);
        }
        }        finally { 
                            try { 
                                  container.postInvoke(this, 3, s);
                                } catch (java.rmi.RemoteException remoteException) { 
                                                s.setUncheckedLocalException(remoteException);
                                } 
                                finally  {
                                    container.putEJSDeployedSupport(s); 
 
                           }
                  } 
        return ; 

     } 

    /**
     * Second addMembers overload, taking HierarchyMember objects instead of child-parent pairs.
     * Apart from index 4, it behaves exactly like the overload above.
     */
    public void addMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyID, com.ralnoro.solutions.odcs.data.HierarchyMember[] members, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) 
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.Object[] _EJS_a = null;
        try {
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                _EJS_a = new java.lang.Object[3];
                _EJS_a[0] = hierarchyID;
                _EJS_a[1] = members;
                _EJS_a[2] = securityContext;
            }

            // Index 4 is repeated in the postInvoke call below, as every method here uses one
            // number for both calls.
            com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean beanRef = (com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean)container.preInvoke(this, 4, s, _EJS_a);
             beanRef.addMembers(hierarchyID, members, securityContext);
        }
        catch (java.rmi.RemoteException remoteException)
        {
            s.setUncheckedLocalException(remoteException);
        }
        catch (java.lang.Throwable throwable)
        {
            s.setUncheckedLocalException(throwable);
        }
        }        finally { 
                            try { 
                                  container.postInvoke(this, 4, s);
                                } catch (java.rmi.RemoteException remoteException) { 
                                                s.setUncheckedLocalException(remoteException);
                                } 
                                finally  {
                                    container.putEJSDeployedSupport(s); 
 
                           }
                  } 
        return ; 

     } 

    /**
     * Forwards a hierarchy definition for the given serverID under index 5. serverID is a boxed
     * Integer, so it can be null, and it reaches the bean as given.
     */
    public void defineHierarchy(java.lang.Integer serverID, com.ralnoro.solutions.odcs.client.model.HierarchyDTO hierarchyDTO, com.ralnoro.solutions.odcs.data.HierarchyMember[] members, com.ralnoro.solutions.odcs.client.CreateOptions createOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) 
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.Object[] _EJS_a = null;
        try {
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                // Five slots in parameter order, with serverID stored as the Integer object.
                _EJS_a = new java.lang.Object[5];
                _EJS_a[0] = serverID;
                _EJS_a[1] = hierarchyDTO;
                _EJS_a[2] = members;
                _EJS_a[3] = createOptions;
                _EJS_a[4] = securityContext;
            }

            com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean beanRef = (com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean)container.preInvoke(this, 5, s, _EJS_a);
             beanRef.defineHierarchy(serverID, hierarchyDTO, members, createOptions, securityContext);
        }
        catch (java.rmi.RemoteException remoteException)
        {
            s.setUncheckedLocalException(remoteException);
        }
        catch (java.lang.Throwable throwable)
        {
            s.setUncheckedLocalException(throwable);
        }
        }        finally { 
                            try { 
                                  container.postInvoke(this, 5, s);
                                } catch (java.rmi.RemoteException remoteException) { 
                                                s.setUncheckedLocalException(remoteException);
                                } 
                                finally  {
                                    container.putEJSDeployedSupport(s); 
 
                           }
                  } 
        return ; 

     } 

    /**
     * Index 6. Forwards the delete together with its DeleteOptions and returns nothing.
     */
    public void deleteHierarchy(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyID, com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) 
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.Object[] _EJS_a = null;
        try {
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                _EJS_a = new java.lang.Object[3];
                _EJS_a[0] = hierarchyID;
                _EJS_a[1] = deleteOptions;
                _EJS_a[2] = securityContext;
            }

            com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean beanRef = (com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean)container.preInvoke(this, 6, s, _EJS_a);
             beanRef.deleteHierarchy(hierarchyID, deleteOptions, securityContext);
        }
        catch (java.rmi.RemoteException remoteException)
        {
            s.setUncheckedLocalException(remoteException);
        }
        catch (java.lang.Throwable throwable)
        {
            s.setUncheckedLocalException(throwable);
        }
        }        finally { 
                            try { 
                                  container.postInvoke(this, 6, s);
                                } catch (java.rmi.RemoteException remoteException) { 
                                                s.setUncheckedLocalException(remoteException);
                                } 
                                finally  {
                                    container.putEJSDeployedSupport(s); 
 
                           }
                  } 
        return ; 

     } 

    /**
     * Index 7. Local calls pass references, and this wrapper hands the bean the same two ObjObjMap
     * objects it received, so any entries the bean adds or removes are visible to the caller
     * afterwards.
     */
    public void etl(java.lang.Integer serverID, com.ralnoro.solutions.odcs.client.etl.ETLHierarchy[] hierarchies, com.ralnoro.solutions.odcs.util.ObjObjMap deleteDescendentsMap, com.ralnoro.solutions.odcs.util.ObjObjMap itemsdeletedMap, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) 
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.Object[] _EJS_a = null;
        try {
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                // Five slots in parameter order. The hierarchies array and both maps are stored by
                // reference.
                _EJS_a = new java.lang.Object[5];
                _EJS_a[0] = serverID;
                _EJS_a[1] = hierarchies;
                _EJS_a[2] = deleteDescendentsMap;
                _EJS_a[3] = itemsdeletedMap;
                _EJS_a[4] = securityContext;
            }

            com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean beanRef = (com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean)container.preInvoke(this, 7, s, _EJS_a);
             beanRef.etl(serverID, hierarchies, deleteDescendentsMap, itemsdeletedMap, securityContext);
        }
        catch (java.rmi.RemoteException remoteException)
        {
            s.setUncheckedLocalException(remoteException);
        }
        catch (java.lang.Throwable throwable)
        {
            s.setUncheckedLocalException(throwable);
        }
        }        finally { 
                            try { 
                                  container.postInvoke(this, 7, s);
                                } catch (java.rmi.RemoteException remoteException) { 
                                                s.setUncheckedLocalException(remoteException);
                                } 
                                finally  {
                                    container.putEJSDeployedSupport(s); 
 
                           }
                  } 
        return ; 

     } 

    /**
     * Index 8. Hands the child-parent list for the move straight to the bean.
     */
    public void moveMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyID, com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] memberList, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) 
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.Object[] _EJS_a = null;
        try {
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                _EJS_a = new java.lang.Object[3];
                _EJS_a[0] = hierarchyID;
                _EJS_a[1] = memberList;
                _EJS_a[2] = securityContext;
            }

            com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean beanRef = (com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean)container.preInvoke(this, 8, s, _EJS_a);
             beanRef.moveMembers(hierarchyID, memberList, securityContext);
        }
        catch (java.rmi.RemoteException remoteException)
        {
            s.setUncheckedLocalException(remoteException);
        }
        catch (java.lang.Throwable throwable)
        {
            s.setUncheckedLocalException(throwable);
        }
        }        finally { 
                            try { 
                                  container.postInvoke(this, 8, s);
                                } catch (java.rmi.RemoteException remoteException) { 
                                                s.setUncheckedLocalException(remoteException);
                                } 
                                finally  {
                                    container.putEJSDeployedSupport(s); 
 
                           }
                  } 
        return ; 

     } 

    /**
     * Index 9. allChildren is passed exactly as given; this wrapper does not look up or add any
     * descendants itself.
     */
    public void removeMembersAndDescendants(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyID, com.ralnoro.solutions.odcs.client.model.MemberID[] allChildren, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) 
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.Object[] _EJS_a = null;
        try {
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                _EJS_a = new java.lang.Object[3];
                _EJS_a[0] = hierarchyID;
                _EJS_a[1] = allChildren;
                _EJS_a[2] = securityContext;
            }

            com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean beanRef = (com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean)container.preInvoke(this, 9, s, _EJS_a);
             beanRef.removeMembersAndDescendants(hierarchyID, allChildren, securityContext);
        }
        catch (java.rmi.RemoteException remoteException)
        {
            s.setUncheckedLocalException(remoteException);
        }
        catch (java.lang.Throwable throwable)
        {
            s.setUncheckedLocalException(throwable);
        }
        }        finally { 
                            try { 
                                  container.postInvoke(this, 9, s);
                                } catch (java.rmi.RemoteException remoteException) { 
                                                s.setUncheckedLocalException(remoteException);
                                } 
                                finally  {
                                    container.putEJSDeployedSupport(s); 
 
                           }
                  } 
        return ; 

     } 

    /**
     * Index 10. Forwards the dimension ID, the hierarchy ID and the member to make default, all in
     * one bean call.
     */
    public void setDefaultMember(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionID, com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyID, com.ralnoro.solutions.odcs.client.model.MemberID memberID, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) 
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.Object[] _EJS_a = null;
        try {
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                // Four slots: dimensionID, hierarchyID, memberID, securityContext.
                _EJS_a = new java.lang.Object[4];
                _EJS_a[0] = dimensionID;
                _EJS_a[1] = hierarchyID;
                _EJS_a[2] = memberID;
                _EJS_a[3] = securityContext;
            }

            com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean beanRef = (com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean)container.preInvoke(this, 10, s, _EJS_a);
             beanRef.setDefaultMember(dimensionID, hierarchyID, memberID, securityContext);
        }
        catch (java.rmi.RemoteException remoteException)
        {
            s.setUncheckedLocalException(remoteException);
        }
        catch (java.lang.Throwable throwable)
        {
            s.setUncheckedLocalException(throwable);
        }
        }        finally { 
                            try { 
                                  container.postInvoke(this, 10, s);
                                } catch (java.rmi.RemoteException remoteException) { 
                                                s.setUncheckedLocalException(remoteException);
                                } 
                                finally  {
                                    container.putEJSDeployedSupport(s); 
 
                           }
                  } 
        return ; 

     } 

    /**
     * Localization overload of updateHierarchy under index 11. Unlike the DTO overload at index 2,
     * it returns void, and it takes the hierarchy by ID together with the Localization array.
     */
    public void updateHierarchy(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyID, com.ralnoro.solutions.odcs.client.model.Localization[] localeNameDescPairs, com.ralnoro.solutions.odcs.client.UpdateOptions updateOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) 
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.Object[] _EJS_a = null;
        try {
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                _EJS_a = new java.lang.Object[4];
                _EJS_a[0] = hierarchyID;
                _EJS_a[1] = localeNameDescPairs;
                _EJS_a[2] = updateOptions;
                _EJS_a[3] = securityContext;
            }

            // Index 11 is repeated in postInvoke below, keeping the one-number-per-method pairing
            // used throughout.
            com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean beanRef = (com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean)container.preInvoke(this, 11, s, _EJS_a);
             beanRef.updateHierarchy(hierarchyID, localeNameDescPairs, updateOptions, securityContext);
        }
        catch (java.rmi.RemoteException remoteException)
        {
            s.setUncheckedLocalException(remoteException);
        }
        catch (java.lang.Throwable throwable)
        {
            s.setUncheckedLocalException(throwable);
        }
        }        finally { 
                            try { 
                                  container.postInvoke(this, 11, s);
                                } catch (java.rmi.RemoteException remoteException) { 
                                                s.setUncheckedLocalException(remoteException);
                                } 
                                finally  {
                                    container.putEJSDeployedSupport(s); 
 
                           }
                  } 
        return ; 

     } 

}
