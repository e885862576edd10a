/*
 * Routes each call on the local member-finder interface to a MemberFinderBean instance, wrapping
 * every call in the same container bracket. Each method takes an EJSDeployedSupport from the
 * inherited container field. It packs its arguments into an Object array only when the container
 * reports that JACC needs them, then calls preInvoke with a fixed per-method index to get the bean
 * and forwards the call unchanged. Any Throwable from preInvoke or the bean is handed to
 * setUncheckedLocalException on the support object. postInvoke runs in a finally with the same
 * index, and the support object goes back through putEJSDeployedSupport in an inner finally. The
 * indices run from 0 to 20 across the 21 methods in declaration order, and the container field is
 * the only state the methods share.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.ejb.MemberFinderBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.sql.Timestamp;

/**
 * Implements MemberFinderLocal by delegation only: no method here computes a result itself, each
 * returns whatever the bean call produced, or the default value of its return type when a failure
 * was recorded instead.
 */
public class EJSLocalStatelessMemberFinder_83661d87
    extends EJSLocalWrapper
    implements MemberFinderLocal
{

    /**
     * Declares no fields, so every method works only through the container field it inherits from
     * EJSLocalWrapper.
     */
    public EJSLocalStatelessMemberFinder_83661d87()
    {
    }

    /**
     * Index 0; forwards all four arguments unchanged to MemberFinderBean.hasFormulaMembers and
     * returns its boolean.
     */
    public boolean hasFormulaMembers(HierarchyID id, boolean formulas, Locator loc, SecurityContext sec)
    {
        // Taken before the try so that the finally blocks can always reach it; if this call itself
        // throws, no try has been entered and so no postInvoke or putEJSDeployedSupport follows.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        // Stays null unless the JACC check below asks for the arguments, so preInvoke receives
        // null in the common case and no array is allocated.
        Object args[] = (Object[])null;
        // Default returned when the call fails: if setUncheckedLocalException returns normally,
        // the caller gets false rather than a bean answer.
        boolean _EJS_result = false;
        try
        {
            // The arguments are only copied out for the container when this check is true; the
            // bean call below receives the original parameters either way.
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Array length and slot order mirror the parameter list: id, formulas, loc, sec in
                // slots 0 to 3.
                args = new Object[4];
                args[0] = id;
                // The primitive flag is boxed because the array holds Objects; any check reading
                // slot 1 sees a Boolean, not a boolean.
                args[1] = new Boolean(formulas);
                args[2] = loc;
                args[3] = sec;
            }
            // Index 0 identifies this method to the container and must equal the index given to
            // postInvoke below; the returned object is cast to the bean class so the concrete
            // method can be called directly.
            MemberFinderBean _EJS_EJB = (MemberFinderBean)container.preInvoke(this, 0, s, args);
            // Plain forwarding call; arguments are passed as received, with no copying or
            // validation here.
            _EJS_result = _EJS_EJB.hasFormulaMembers(id, formulas, loc, sec);
        }
        catch(RemoteException _EJS_ex)
        {
            // A RemoteException from preInvoke or the bean is recorded on the support object,
            // exactly as the general Throwable branch below does.
            s.setUncheckedLocalException(_EJS_ex);
        }
        catch(Throwable _EJS_ex)
        {
            // Catches everything else, including runtime exceptions and errors, so a failure is
            // always recorded on s before the finally runs.
            s.setUncheckedLocalException(_EJS_ex);
        }
        finally
        {
            try
            {
                // Runs on success and failure alike, with the same index 0 used in preInvoke, so
                // the container can close the call it opened.
                container.postInvoke(this, 0, s);
            }
            catch(RemoteException _EJS_ex)
            {
                // A RemoteException from postInvoke is recorded the same way as one from the bean
                // call.
                s.setUncheckedLocalException(_EJS_ex);
            }
            finally
            {
                // In its own finally so the support object is returned even when postInvoke throws
                // something that is not a RemoteException.
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 1; forwards the dimension id, member id array and locale id array to getLocalizations
     * and returns the bean's Localization array.
     */
    public Localization[] getLocalizations(DimensionID id, MemberID mem[], LocaleID loc[], SecurityContext sec)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        // Null is the value returned if the bean call never completes and the failure recording
        // returns normally.
        Localization _EJS_result[] = (Localization[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[4];
                args[0] = id;
                // The arrays go into the argument slots as the same references, so a JACC check
                // sees exactly the arrays the bean receives.
                args[1] = mem;
                args[2] = loc;
                args[3] = sec;
            }
            // Index 1 must stay paired with the postInvoke index in the finally block of this
            // method.
            MemberFinderBean _EJS_EJB = (MemberFinderBean)container.preInvoke(this, 1, s, args);
            _EJS_result = _EJS_EJB.getLocalizations(id, mem, loc, sec);
        }
        catch(RemoteException _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        catch(Throwable _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, s);
            }
            catch(RemoteException _EJS_ex)
            {
                s.setUncheckedLocalException(_EJS_ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 2; the DimensionID overload of findMembers, forwarding the dimension, member id array,
     * locator and security context.
     */
    public MemberDTO[] findMembers(DimensionID id, MemberID mems[], Locator loc, SecurityContext sec)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        MemberDTO _EJS_result[] = (MemberDTO[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[4];
                args[0] = id;
                args[1] = mems;
                args[2] = loc;
                args[3] = sec;
            }
            // Overloads get separate indices, so this call at 2 and the Integer overload at 3
            // remain distinguishable to the container.
            MemberFinderBean _EJS_EJB = (MemberFinderBean)container.preInvoke(this, 2, s, args);
            _EJS_result = _EJS_EJB.findMembers(id, mems, loc, sec);
        }
        catch(RemoteException _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        catch(Throwable _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 2, s);
            }
            catch(RemoteException _EJS_ex)
            {
                s.setUncheckedLocalException(_EJS_ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 3; same bracket as the DimensionID overload, but the dimension is identified by an
     * Integer that is stored and forwarded as is, including null.
     */
    public MemberDTO[] findMembers(Integer id, MemberID mems[], Locator loc, SecurityContext sec)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        MemberDTO _EJS_result[] = (MemberDTO[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[4];
                // No unboxing takes place, so a null id reaches the bean unchanged rather than
                // failing here.
                args[0] = id;
                args[1] = mems;
                args[2] = loc;
                args[3] = sec;
            }
            // Index 3 is repeated in postInvoke below; altering one without the other would pair
            // this call with another method's index.
            MemberFinderBean _EJS_EJB = (MemberFinderBean)container.preInvoke(this, 3, s, args);
            _EJS_result = _EJS_EJB.findMembers(id, mems, loc, sec);
        }
        catch(RemoteException _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        catch(Throwable _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 3, s);
            }
            catch(RemoteException _EJS_ex)
            {
                s.setUncheckedLocalException(_EJS_ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 4; forwards an array of code strings instead of member ids to findMembersByCode, keyed
     * by DimensionID.
     */
    public MemberDTO[] findMembersByCode(DimensionID id, String names[], Locator loc, SecurityContext sec)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        MemberDTO _EJS_result[] = (MemberDTO[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[4];
                args[0] = id;
                // The names array is stored by reference; elements are neither copied nor checked
                // here.
                args[1] = names;
                args[2] = loc;
                args[3] = sec;
            }
            MemberFinderBean _EJS_EJB = (MemberFinderBean)container.preInvoke(this, 4, s, args);
            _EJS_result = _EJS_EJB.findMembersByCode(id, names, loc, sec);
        }
        catch(RemoteException _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        catch(Throwable _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 4, s);
            }
            catch(RemoteException _EJS_ex)
            {
                s.setUncheckedLocalException(_EJS_ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 5; the Integer-keyed findMembersByCode, otherwise identical in flow to the DimensionID
     * version at index 4.
     */
    public MemberDTO[] findMembersByCode(Integer id, String names[], Locator loc, SecurityContext sec)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        MemberDTO _EJS_result[] = (MemberDTO[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[4];
                args[0] = id;
                args[1] = names;
                args[2] = loc;
                args[3] = sec;
            }
            // The cast and forward follow the common pattern; only the index and the Integer
            // parameter type differ from the previous method.
            MemberFinderBean _EJS_EJB = (MemberFinderBean)container.preInvoke(this, 5, s, args);
            _EJS_result = _EJS_EJB.findMembersByCode(id, names, loc, sec);
        }
        catch(RemoteException _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        catch(Throwable _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 5, s);
            }
            catch(RemoteException _EJS_ex)
            {
                s.setUncheckedLocalException(_EJS_ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 6; the first of three getMembers overloads, each keyed by a different id type and
     * given its own index (6, 7, 8).
     */
    public MemberDTO[] getMembers(DimensionID id, Locator loc, SecurityContext sec)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        MemberDTO _EJS_result[] = (MemberDTO[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three parameters, so the JACC array has three slots: id, loc, sec.
                args = new Object[3];
                args[0] = id;
                args[1] = loc;
                args[2] = sec;
            }
            MemberFinderBean _EJS_EJB = (MemberFinderBean)container.preInvoke(this, 6, s, args);
            _EJS_result = _EJS_EJB.getMembers(id, loc, sec);
        }
        catch(RemoteException _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        catch(Throwable _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 6, s);
            }
            catch(RemoteException _EJS_ex)
            {
                s.setUncheckedLocalException(_EJS_ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 7; getMembers keyed by HierarchyID, forwarding the same locator and security context.
     */
    public MemberDTO[] getMembers(HierarchyID id, Locator loc, SecurityContext sec)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        MemberDTO _EJS_result[] = (MemberDTO[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = id;
                args[1] = loc;
                args[2] = sec;
            }
            // The index moves on to 7 here even though the bean method name matches the one at
            // index 6.
            MemberFinderBean _EJS_EJB = (MemberFinderBean)container.preInvoke(this, 7, s, args);
            _EJS_result = _EJS_EJB.getMembers(id, loc, sec);
        }
        catch(RemoteException _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        catch(Throwable _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 7, s);
            }
            catch(RemoteException _EJS_ex)
            {
                s.setUncheckedLocalException(_EJS_ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 8; getMembers keyed by an Integer id, forwarded without conversion.
     */
    public MemberDTO[] getMembers(Integer id, Locator loc, SecurityContext sec)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        MemberDTO _EJS_result[] = (MemberDTO[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = id;
                args[1] = loc;
                args[2] = sec;
            }
            // Last of the getMembers indices; postInvoke below uses the same 8.
            MemberFinderBean _EJS_EJB = (MemberFinderBean)container.preInvoke(this, 8, s, args);
            _EJS_result = _EJS_EJB.getMembers(id, loc, sec);
        }
        catch(RemoteException _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        catch(Throwable _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 8, s);
            }
            catch(RemoteException _EJS_ex)
            {
                s.setUncheckedLocalException(_EJS_ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 9; first of four getMembersWithProperty overloads, combining DimensionID or
     * HierarchyID with a PropertyID or a property name string (indices 9 to 12).
     */
    public MemberDTO[] getMembersWithProperty(DimensionID id, PropertyID pid, Object value, Locator loc, SecurityContext sec)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        MemberDTO _EJS_result[] = (MemberDTO[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Five parameters give five slots in declaration order; the value argument is a
                // plain Object and goes into slot 2 as received, null included.
                args = new Object[5];
                args[0] = id;
                args[1] = pid;
                args[2] = value;
                args[3] = loc;
                args[4] = sec;
            }
            MemberFinderBean _EJS_EJB = (MemberFinderBean)container.preInvoke(this, 9, s, args);
            _EJS_result = _EJS_EJB.getMembersWithProperty(id, pid, value, loc, sec);
        }
        catch(RemoteException _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        catch(Throwable _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 9, s);
            }
            catch(RemoteException _EJS_ex)
            {
                s.setUncheckedLocalException(_EJS_ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 10; the property is named by a String rather than a PropertyID, still keyed by
     * DimensionID.
     */
    public MemberDTO[] getMembersWithProperty(DimensionID id, String name, Object value, Locator loc, SecurityContext sec)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        MemberDTO _EJS_result[] = (MemberDTO[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[5];
                args[0] = id;
                args[1] = name;
                args[2] = value;
                args[3] = loc;
                args[4] = sec;
            }
            // Overload resolution against the bean uses the static String type of name, so this
            // reaches the name-based bean method.
            MemberFinderBean _EJS_EJB = (MemberFinderBean)container.preInvoke(this, 10, s, args);
            _EJS_result = _EJS_EJB.getMembersWithProperty(id, name, value, loc, sec);
        }
        catch(RemoteException _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        catch(Throwable _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 10, s);
            }
            catch(RemoteException _EJS_ex)
            {
                s.setUncheckedLocalException(_EJS_ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 11; HierarchyID with PropertyID, otherwise the same five-argument bracket.
     */
    public MemberDTO[] getMembersWithProperty(HierarchyID id, PropertyID pid, Object value, Locator loc, SecurityContext sec)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        MemberDTO _EJS_result[] = (MemberDTO[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[5];
                args[0] = id;
                args[1] = pid;
                args[2] = value;
                args[3] = loc;
                args[4] = sec;
            }
            // The HierarchyID static type selects the hierarchy variant of getMembersWithProperty
            // on the bean.
            MemberFinderBean _EJS_EJB = (MemberFinderBean)container.preInvoke(this, 11, s, args);
            _EJS_result = _EJS_EJB.getMembersWithProperty(id, pid, value, loc, sec);
        }
        catch(RemoteException _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        catch(Throwable _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 11, s);
            }
            catch(RemoteException _EJS_ex)
            {
                s.setUncheckedLocalException(_EJS_ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 12; HierarchyID with a property name string, the last of the four property-filter
     * overloads.
     */
    public MemberDTO[] getMembersWithProperty(HierarchyID id, String name, Object value, Locator loc, SecurityContext sec)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        MemberDTO _EJS_result[] = (MemberDTO[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[5];
                args[0] = id;
                args[1] = name;
                args[2] = value;
                args[3] = loc;
                args[4] = sec;
            }
            // Index 12 closes the 9 to 12 block used by the property-filter methods.
            MemberFinderBean _EJS_EJB = (MemberFinderBean)container.preInvoke(this, 12, s, args);
            _EJS_result = _EJS_EJB.getMembersWithProperty(id, name, value, loc, sec);
        }
        catch(RemoteException _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        catch(Throwable _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 12, s);
            }
            catch(RemoteException _EJS_ex)
            {
                s.setUncheckedLocalException(_EJS_ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 13; same parameters as hasFormulaMembers at index 0 but returns the matching MemberID
     * array rather than a yes or no answer.
     */
    public MemberID[] getFormulaMembers(HierarchyID id, boolean formulas, Locator loc, SecurityContext sec)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        MemberID _EJS_result[] = (MemberID[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[4];
                args[0] = id;
                // As at index 0, the flag is boxed so it can sit in the Object array.
                args[1] = new Boolean(formulas);
                args[2] = loc;
                args[3] = sec;
            }
            MemberFinderBean _EJS_EJB = (MemberFinderBean)container.preInvoke(this, 13, s, args);
            _EJS_result = _EJS_EJB.getFormulaMembers(id, formulas, loc, sec);
        }
        catch(RemoteException _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        catch(Throwable _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 13, s);
            }
            catch(RemoteException _EJS_ex)
            {
                s.setUncheckedLocalException(_EJS_ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 14; returns only member ids for a hierarchy, with no DTOs, forwarding locator and
     * security context.
     */
    public MemberID[] getMemberIds(HierarchyID id, Locator loc, SecurityContext sec)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        MemberID _EJS_result[] = (MemberID[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = id;
                args[1] = loc;
                args[2] = sec;
            }
            // Result is the bean's MemberID array; null is returned instead if a failure was
            // recorded and execution continues.
            MemberFinderBean _EJS_EJB = (MemberFinderBean)container.preInvoke(this, 14, s, args);
            _EJS_result = _EJS_EJB.getMemberIds(id, loc, sec);
        }
        catch(RemoteException _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        catch(Throwable _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 14, s);
            }
            catch(RemoteException _EJS_ex)
            {
                s.setUncheckedLocalException(_EJS_ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 15; takes an array of MemberIdSet and an array of property codes, both forwarded by
     * reference to findPropertyValues.
     */
    public MemberPropertyValueDTO[] findPropertyValues(MemberIdSet m[], String pcodes[], Locator loc, SecurityContext sec)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        MemberPropertyValueDTO _EJS_result[] = (MemberPropertyValueDTO[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[4];
                args[0] = m;
                args[1] = pcodes;
                args[2] = loc;
                args[3] = sec;
            }
            // The two arrays reach the bean as received; any pairing between them is left to the
            // bean.
            MemberFinderBean _EJS_EJB = (MemberFinderBean)container.preInvoke(this, 15, s, args);
            _EJS_result = _EJS_EJB.findPropertyValues(m, pcodes, loc, sec);
        }
        catch(RemoteException _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        catch(Throwable _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 15, s);
            }
            catch(RemoteException _EJS_ex)
            {
                s.setUncheckedLocalException(_EJS_ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 16; getPropertyValues for a whole dimension, returning a one-dimensional array.
     */
    public MemberPropertyValueDTO[] getPropertyValues(DimensionID id, Locator loc, SecurityContext sec)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        MemberPropertyValueDTO _EJS_result[] = (MemberPropertyValueDTO[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = id;
                args[1] = loc;
                args[2] = sec;
            }
            // This overload and the one at index 17 share a name but not an index or a return
            // shape.
            MemberFinderBean _EJS_EJB = (MemberFinderBean)container.preInvoke(this, 16, s, args);
            _EJS_result = _EJS_EJB.getPropertyValues(id, loc, sec);
        }
        catch(RemoteException _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        catch(Throwable _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 16, s);
            }
            catch(RemoteException _EJS_ex)
            {
                s.setUncheckedLocalException(_EJS_ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 17; getPropertyValues for listed members returns a two-dimensional array, defaulting
     * to null when the call fails.
     */
    public MemberPropertyValueDTO[][] getPropertyValues(DimensionID id, MemberID mem[], Locator loc, SecurityContext sec)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        MemberPropertyValueDTO _EJS_result[][] = (MemberPropertyValueDTO[][])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[4];
                args[0] = id;
                args[1] = mem;
                args[2] = loc;
                args[3] = sec;
            }
            // Index 17; the bean's two-dimensional result is returned as the same reference, with
            // no reshaping here.
            MemberFinderBean _EJS_EJB = (MemberFinderBean)container.preInvoke(this, 17, s, args);
            _EJS_result = _EJS_EJB.getPropertyValues(id, mem, loc, sec);
        }
        catch(RemoteException _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        catch(Throwable _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 17, s);
            }
            catch(RemoteException _EJS_ex)
            {
                s.setUncheckedLocalException(_EJS_ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 18; maps member ids to code strings under a DimensionTypeID, with no Locator
     * parameter, so the JACC array has three slots.
     */
    public String[] findMemberCodes(DimensionTypeID id, MemberID mems[], SecurityContext sec)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        String _EJS_result[] = (String[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = id;
                args[1] = mems;
                args[2] = sec;
            }
            // Forwarded with only the type id, ids and security context, matching the three-slot
            // array above.
            MemberFinderBean _EJS_EJB = (MemberFinderBean)container.preInvoke(this, 18, s, args);
            _EJS_result = _EJS_EJB.findMemberCodes(id, mems, sec);
        }
        catch(RemoteException _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        catch(Throwable _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 18, s);
            }
            catch(RemoteException _EJS_ex)
            {
                s.setUncheckedLocalException(_EJS_ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 19; passes a java.sql.Timestamp through to getActiveMemberCodes together with the type
     * id and security context.
     */
    public String[] getActiveMemberCodes(DimensionTypeID id, Timestamp time, SecurityContext sec)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        String _EJS_result[] = (String[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = id;
                // The Timestamp is placed by reference; it is mutable, so a JACC check and the
                // bean see the same object.
                args[1] = time;
                args[2] = sec;
            }
            // Index 19, paired with the postInvoke call of this method.
            MemberFinderBean _EJS_EJB = (MemberFinderBean)container.preInvoke(this, 19, s, args);
            _EJS_result = _EJS_EJB.getActiveMemberCodes(id, time, sec);
        }
        catch(RemoteException _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        catch(Throwable _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 19, s);
            }
            catch(RemoteException _EJS_ex)
            {
                s.setUncheckedLocalException(_EJS_ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 20, the highest in this class; only two parameters, a type id and a security context.
     */
    public String[] getHistoricalMemberCodes(DimensionTypeID id, SecurityContext sec)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = (Object[])null;
        String _EJS_result[] = (String[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Two parameters, so the argument array has length 2.
                args = new Object[2];
                args[0] = id;
                args[1] = sec;
            }
            // Last forwarding call; a new method added to this class would take the next index in
            // both preInvoke and postInvoke.
            MemberFinderBean _EJS_EJB = (MemberFinderBean)container.preInvoke(this, 20, s, args);
            _EJS_result = _EJS_EJB.getHistoricalMemberCodes(id, sec);
        }
        catch(RemoteException _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        catch(Throwable _EJS_ex)
        {
            s.setUncheckedLocalException(_EJS_ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 20, s);
            }
            catch(RemoteException _EJS_ex)
            {
                s.setUncheckedLocalException(_EJS_ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        // Returns the bean's code array, or null when the failure path recorded an exception and
        // execution carried on.
        return _EJS_result;
    }
}
