/*
 * Exposes token checks, token storage, single and batch writebacks, child writebacks and formula
 * execution to local callers by handing each call to an FMWritebackBean obtained from the
 * container. Every method follows the same sequence: borrow an EJSDeployedSupport from the
 * container, build an argument array only when the container reports that JACC needs one, call
 * preInvoke with a fixed method index to get the bean, call the matching bean method, then call
 * postInvoke with the same index and give the support object back. Any Throwable raised along the
 * way is recorded on that support object through setUncheckedLocalException. That support object
 * is the only state shared between the steps of one call.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ralnoro.solutions.odcs.client.FormulaPersistFactsOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeFormulasDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.ChildWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.ejb.FMWritebackBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * Container-generated local wrapper that routes each call through the container
 * to the FMWritebackBean instance; the int passed to preInvoke/postInvoke is the method index.
 */
public class EJSLocalStatelessFMWriteback_5e891582 extends EJSLocalWrapper
  implements FMWritebackLocal
{
  /**
   * Index 0. The returned boolean comes straight from the bean; false is returned only when the
   * call fails and the failure is recorded instead of thrown.
   */
  public boolean isTokenValid(String key, int token, SecurityContext context)
  {
    // Borrowed before the try and returned only in the innermost finally, so every path, including
    // a failure inside preInvoke, gives it back to the container.
    EJSDeployedSupport s = this.container.getEJSDeployedSupport(this);

    Object[] args = (Object[])null;
    try
    {
      // When the container does not ask for arguments, args stays null and preInvoke receives
      // null, so no array is allocated on that path.
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[3];

        args[0] = key;
        // The int is boxed because the array holds Objects. Element positions follow the parameter
        // order, with key at 0 and context last.
        args[1] = new Integer(token);
        args[2] = context;
      }

      // preInvoke supplies the bean instance for method index 0, and the result is returned
      // directly. The finally block still runs postInvoke before control leaves the method.
      return ((FMWritebackBean)this.container.preInvoke(this, 0, s, args)).isTokenValid(key, token, context);
    }
    catch (RemoteException ex)
    {
      // RemoteException and every other Throwable take the same route: they go to
      // setUncheckedLocalException, and that method decides what the caller finally sees.
      s.setUncheckedLocalException(ex); } catch (Throwable ex) {
      s.setUncheckedLocalException(ex);
    } finally {
      try {
        // postInvoke has its own try, so a RemoteException it throws is recorded on the same
        // support object. The nested finally then still returns s to the pool.
        this.container.postInvoke(this, 0, s); } catch (RemoteException ex) {
        s.setUncheckedLocalException(ex);
      } finally {
        this.container.putEJSDeployedSupport(s);
      }
    }
    // Reached only if a catch clause completes without throwing. The method then reports false,
    // which callers cannot tell apart from a genuinely invalid token.
    return false;
  }

  /**
   * Index 1. This is the six-argument batch overload; the boolean flag sits between token and the
   * writeback array.
   */
  public int executeBatchWriteback(String key, int token, boolean flag, WritebackDTO[] writebacks, int count, SecurityContext context)
  {
    EJSDeployedSupport s = this.container.getEJSDeployedSupport(this);

    Object[] args = (Object[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[6];

        args[0] = key;
        args[1] = new Integer(token);
        // The boolean is boxed like the ints, so the array for this overload holds six Objects in
        // parameter order.
        args[2] = new Boolean(flag);
        args[3] = writebacks;
        args[4] = new Integer(count);
        args[5] = context;
      }

      // The same index, 1, is passed to preInvoke here and to postInvoke below, so both calls
      // refer to the same method slot.
      return ((FMWritebackBean)this.container.preInvoke(this, 1, s, args)).executeBatchWriteback(key, token, flag, writebacks, count, context);
    }
    catch (RemoteException ex)
    {
      s.setUncheckedLocalException(ex); } catch (Throwable ex) {
      s.setUncheckedLocalException(ex);
    } finally {
      try {
        this.container.postInvoke(this, 1, s); } catch (RemoteException ex) {
        s.setUncheckedLocalException(ex);
      } finally {
        this.container.putEJSDeployedSupport(s);
      }
    }
    // Fallback count of 0 when a recorded failure does not propagate. It looks the same as a bean
    // call that legitimately reports 0.
    return 0;
  }

  /**
   * Index 2. All four executeBatchWriteback overloads share one name, so only their indices 1 to 4
   * tell them apart in preInvoke and postInvoke.
   */
  public int executeBatchWriteback(String key, int token, boolean flag, WritebackDTO[] writebacks, int count, int[] values, int[][] valueMatrix, SecurityContext context)
  {
    EJSDeployedSupport s = this.container.getEJSDeployedSupport(this);

    Object[] args = (Object[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[8];

        args[0] = key;
        args[1] = new Integer(token);
        args[2] = new Boolean(flag);
        args[3] = writebacks;
        args[4] = new Integer(count);
        // The arrays values and valueMatrix go into the argument array by reference, in the same
        // positions they have in the parameter list.
        args[5] = values;
        args[6] = valueMatrix;
        args[7] = context;
      }

      // This is the overload that takes both the flag and the two arrays, so index 2 must stay
      // paired with this exact signature.
      return ((FMWritebackBean)this.container.preInvoke(this, 2, s, args)).executeBatchWriteback(key, token, flag, writebacks, count, values, valueMatrix, context);
    }
    catch (RemoteException ex)
    {
      s.setUncheckedLocalException(ex); } catch (Throwable ex) {
      s.setUncheckedLocalException(ex);
    } finally {
      try {
        this.container.postInvoke(this, 2, s); } catch (RemoteException ex) {
        s.setUncheckedLocalException(ex);
      } finally {
        this.container.putEJSDeployedSupport(s);
      }
    }
    // Returns 0 only on the path where a failure is recorded and not rethrown.
    return 0;
  }

  /**
   * Index 3. This overload has no flag, so writebacks moves up to position 2 and count to position
   * 3 in the five-element array.
   */
  public int executeBatchWriteback(String key, int token, WritebackDTO[] writebacks, int count, SecurityContext context)
  {
    EJSDeployedSupport s = this.container.getEJSDeployedSupport(this);

    Object[] args = (Object[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[5];

        args[0] = key;
        args[1] = new Integer(token);
        args[2] = writebacks;
        args[3] = new Integer(count);
        args[4] = context;
      }

      // Dispatches to the bean overload without the flag and without the arrays.
      return ((FMWritebackBean)this.container.preInvoke(this, 3, s, args)).executeBatchWriteback(key, token, writebacks, count, context);
    }
    catch (RemoteException ex)
    {
      s.setUncheckedLocalException(ex); } catch (Throwable ex) {
      s.setUncheckedLocalException(ex);
    } finally {
      try {
        this.container.postInvoke(this, 3, s); } catch (RemoteException ex) {
        s.setUncheckedLocalException(ex);
      } finally {
        this.container.putEJSDeployedSupport(s);
      }
    }
    return 0;
  }

  /**
   * Index 4. This overload has no flag but keeps values and valueMatrix, giving a seven-element
   * array.
   */
  public int executeBatchWriteback(String key, int token, WritebackDTO[] writebacks, int count, int[] values, int[][] valueMatrix, SecurityContext context)
  {
    EJSDeployedSupport s = this.container.getEJSDeployedSupport(this);

    Object[] args = (Object[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[7];

        args[0] = key;
        args[1] = new Integer(token);
        args[2] = writebacks;
        args[3] = new Integer(count);
        // Positions 4 and 5 hold the two arrays because the flag is absent; compare the
        // eight-element layout used by index 2.
        args[4] = values;
        args[5] = valueMatrix;
        args[6] = context;
      }

      return ((FMWritebackBean)this.container.preInvoke(this, 4, s, args)).executeBatchWriteback(key, token, writebacks, count, values, valueMatrix, context);
    }
    catch (RemoteException ex)
    {
      s.setUncheckedLocalException(ex); } catch (Throwable ex) {
      s.setUncheckedLocalException(ex);
    } finally {
      try {
        this.container.postInvoke(this, 4, s); } catch (RemoteException ex) {
        s.setUncheckedLocalException(ex);
      } finally {
        this.container.putEJSDeployedSupport(s);
      }
    }
    return 0;
  }

  /**
   * Index 5. All eighteen parameters are forwarded unchanged.
   */
  public int executeChildWriteback(String key, int token, int value1, int value2, int value3, double amount1, double amount2, int value4, int value5, int value6, int value7, int value8, int[] array1, int[] array2, int[] array3, int value9, int[] array4, SecurityContext context)
  {
    EJSDeployedSupport s = this.container.getEJSDeployedSupport(this);

    Object[] args = (Object[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        // The eighteen slots mirror the parameter list exactly, so adding or reordering a
        // parameter means updating this layout as well.
        args = new Object[18];

        args[0] = key;
        args[1] = new Integer(token);
        args[2] = new Integer(value1);
        args[3] = new Integer(value2);
        args[4] = new Integer(value3);
        // The double parameters are boxed as Double at positions 5 and 6. Every int parameter
        // becomes an Integer, and the int arrays are stored as they are.
        args[5] = new Double(amount1);
        args[6] = new Double(amount2);
        args[7] = new Integer(value4);
        args[8] = new Integer(value5);
        args[9] = new Integer(value6);
        args[10] = new Integer(value7);
        args[11] = new Integer(value8);
        args[12] = array1;
        args[13] = array2;
        args[14] = array3;
        args[15] = new Integer(value9);
        args[16] = array4;
        args[17] = context;
      }

      // Index 5 identifies executeChildWriteback; the Local variant below uses index 6 with the
      // same signature.
      return ((FMWritebackBean)this.container.preInvoke(this, 5, s, args)).executeChildWriteback(key, token, value1, value2, value3, amount1, amount2, value4, value5, value6, value7, value8, array1, array2, array3, value9, array4, context);
    }
    catch (RemoteException ex)
    {
      s.setUncheckedLocalException(ex); } catch (Throwable ex) {
      s.setUncheckedLocalException(ex);
    } finally {
      try {
        this.container.postInvoke(this, 5, s); } catch (RemoteException ex) {
        s.setUncheckedLocalException(ex);
      } finally {
        this.container.putEJSDeployedSupport(s);
      }
    }
    return 0;
  }

  /**
   * Index 6. The parameter list and argument layout match executeChildWriteback, and the bean
   * method called differs only in name.
   */
  public int executeChildWritebackLocal(String key, int token, int value1, int value2, int value3, double amount1, double amount2, int value4, int value5, int value6, int value7, int value8, int[] array1, int[] array2, int[] array3, int value9, int[] array4, SecurityContext context)
  {
    EJSDeployedSupport s = this.container.getEJSDeployedSupport(this);

    Object[] args = (Object[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[18];

        args[0] = key;
        args[1] = new Integer(token);
        args[2] = new Integer(value1);
        args[3] = new Integer(value2);
        args[4] = new Integer(value3);
        args[5] = new Double(amount1);
        args[6] = new Double(amount2);
        args[7] = new Integer(value4);
        args[8] = new Integer(value5);
        args[9] = new Integer(value6);
        args[10] = new Integer(value7);
        args[11] = new Integer(value8);
        args[12] = array1;
        args[13] = array2;
        args[14] = array3;
        args[15] = new Integer(value9);
        args[16] = array4;
        args[17] = context;
      }

      // Calls executeChildWritebackLocal on the bean, so index 6 must not be swapped with index 5
      // even though the arguments are identical.
      return ((FMWritebackBean)this.container.preInvoke(this, 6, s, args)).executeChildWritebackLocal(key, token, value1, value2, value3, amount1, amount2, value4, value5, value6, value7, value8, array1, array2, array3, value9, array4, context);
    }
    catch (RemoteException ex)
    {
      s.setUncheckedLocalException(ex); } catch (Throwable ex) {
      s.setUncheckedLocalException(ex);
    } finally {
      try {
        this.container.postInvoke(this, 6, s); } catch (RemoteException ex) {
        s.setUncheckedLocalException(ex);
      } finally {
        this.container.putEJSDeployedSupport(s);
      }
    }
    return 0;
  }

  /**
   * Index 7. This is the executeFormulas overload that returns an int; the array-based overload at
   * index 12 returns nothing.
   */
  public int executeFormulas(VCubeID cubeId, Map formulas, DimensionTypeID dimensionTypeId, FactSetID factSetId, int value, FormulaPersistFactsOptions options, SecurityContext context)
  {
    EJSDeployedSupport s = this.container.getEJSDeployedSupport(this);

    Object[] args = (Object[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[7];

        args[0] = cubeId;
        // The Map is placed into the array as it is, with no inspection of its entries.
        args[1] = formulas;
        args[2] = dimensionTypeId;
        args[3] = factSetId;
        // Only value needs boxing here; the cube, dimension type, fact set and options objects go
        // in directly.
        args[4] = new Integer(value);
        args[5] = options;
        args[6] = context;
      }

      return ((FMWritebackBean)this.container.preInvoke(this, 7, s, args)).executeFormulas(cubeId, formulas, dimensionTypeId, factSetId, value, options, context);
    }
    catch (RemoteException ex)
    {
      s.setUncheckedLocalException(ex); } catch (Throwable ex) {
      s.setUncheckedLocalException(ex);
    } finally {
      try {
        this.container.postInvoke(this, 7, s); } catch (RemoteException ex) {
        s.setUncheckedLocalException(ex);
      } finally {
        this.container.putEJSDeployedSupport(s);
      }
    }
    return 0;
  }

  /**
   * Index 8. This forwards a single WritebackDTO rather than an array, otherwise following the
   * layout of index 3.
   */
  public int executeWriteback(String key, int token, WritebackDTO writeback, int count, SecurityContext context)
  {
    EJSDeployedSupport s = this.container.getEJSDeployedSupport(this);

    Object[] args = (Object[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[5];

        args[0] = key;
        args[1] = new Integer(token);
        args[2] = writeback;
        args[3] = new Integer(count);
        args[4] = context;
      }

      // The bean's int result is returned unchanged when the call succeeds.
      return ((FMWritebackBean)this.container.preInvoke(this, 8, s, args)).executeWriteback(key, token, writeback, count, context);
    }
    catch (RemoteException ex)
    {
      s.setUncheckedLocalException(ex); } catch (Throwable ex) {
      s.setUncheckedLocalException(ex);
    } finally {
      try {
        this.container.postInvoke(this, 8, s); } catch (RemoteException ex) {
        s.setUncheckedLocalException(ex);
      } finally {
        this.container.putEJSDeployedSupport(s);
      }
    }
    return 0;
  }

  /**
   * Index 9. This is the single-writeback counterpart of index 4, adding values and valueMatrix at
   * positions 4 and 5.
   */
  public int executeWriteback(String key, int token, WritebackDTO writeback, int count, int[] values, int[][] valueMatrix, SecurityContext context)
  {
    EJSDeployedSupport s = this.container.getEJSDeployedSupport(this);

    Object[] args = (Object[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[7];

        args[0] = key;
        args[1] = new Integer(token);
        args[2] = writeback;
        args[3] = new Integer(count);
        args[4] = values;
        args[5] = valueMatrix;
        args[6] = context;
      }

      // Returns the bean's int result; after a recorded failure, control falls through to the 0
      // below.
      return ((FMWritebackBean)this.container.preInvoke(this, 9, s, args)).executeWriteback(key, token, writeback, count, values, valueMatrix, context);
    }
    catch (RemoteException ex)
    {
      s.setUncheckedLocalException(ex); } catch (Throwable ex) {
      s.setUncheckedLocalException(ex);
    } finally {
      try {
        this.container.postInvoke(this, 9, s); } catch (RemoteException ex) {
        s.setUncheckedLocalException(ex);
      } finally {
        this.container.putEJSDeployedSupport(s);
      }
    }
    return 0;
  }

  /**
   * Index 10. This is the only method here that returns an array.
   */
  public int[] executeBatchChildWriteback(String key, int token, ChildWritebackDTO[] childWritebacks, SecurityContext context)
  {
    EJSDeployedSupport s = this.container.getEJSDeployedSupport(this);

    Object[] args = (Object[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[4];

        args[0] = key;
        args[1] = new Integer(token);
        // The ChildWritebackDTO array is stored by reference at position 2.
        args[2] = childWritebacks;
        args[3] = context;
      }

      // Returns the bean's int array directly, with nothing copied or checked.
      return ((FMWritebackBean)this.container.preInvoke(this, 10, s, args)).executeBatchChildWriteback(key, token, childWritebacks, context);
    }
    catch (RemoteException ex)
    {
      s.setUncheckedLocalException(ex); } catch (Throwable ex) {
      s.setUncheckedLocalException(ex);
    } finally {
      try {
        this.container.postInvoke(this, 10, s); } catch (RemoteException ex) {
        s.setUncheckedLocalException(ex);
      } finally {
        this.container.putEJSDeployedSupport(s);
      }
    }
    // On the fallback path the result is null rather than an empty array, so callers must handle
    // null.
    return null;
  }

  /**
   * Index 11. This returns void, so after a recorded failure the method just finishes and no
   * fallback value exists.
   */
  public void clearTokens(String key, SecurityContext context)
  {
    EJSDeployedSupport s = this.container.getEJSDeployedSupport(this);

    Object[] args = (Object[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        // Only key and context are passed, making this a two-element array.
        args = new Object[2];

        args[0] = key;
        args[1] = context;
      }

      ((FMWritebackBean)this.container.preInvoke(this, 11, s, args)).clearTokens(key, context); } catch (RemoteException ex) {
      s.setUncheckedLocalException(ex); } catch (Throwable ex) {
      s.setUncheckedLocalException(ex);
    } finally {
      try {
        // postInvoke and the return of the support object run whether or not clearTokens
        // succeeded.
        this.container.postInvoke(this, 11, s); } catch (RemoteException ex) {
        s.setUncheckedLocalException(ex);
      } finally {
        this.container.putEJSDeployedSupport(s);
      }
    }
  }

  /**
   * Index 12. This overload takes an array of VCubeFormulasDTO and returns nothing, unlike index
   * 7.
   */
  public void executeFormulas(VCubeFormulasDTO[] cubeFormulas, SecurityContext context)
  {
    EJSDeployedSupport s = this.container.getEJSDeployedSupport(this);

    Object[] args = (Object[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[2];

        // The whole cubeFormulas array occupies position 0 and is not spread into separate
        // elements.
        args[0] = cubeFormulas;
        args[1] = context;
      }

      ((FMWritebackBean)this.container.preInvoke(this, 12, s, args)).executeFormulas(cubeFormulas, context); } catch (RemoteException ex) {
      s.setUncheckedLocalException(ex); } catch (Throwable ex) {
      s.setUncheckedLocalException(ex);
    } finally {
      try {
        // The same index, 12, is passed to postInvoke so the container closes the call it opened
        // in preInvoke.
        this.container.postInvoke(this, 12, s); } catch (RemoteException ex) {
        s.setUncheckedLocalException(ex);
      } finally {
        this.container.putEJSDeployedSupport(s);
      }
    }
  }

  /**
   * Index 13. This has the same three-argument shape as isTokenValid and setToken but returns
   * void.
   */
  public void removeToken(String key, int token, SecurityContext context)
  {
    EJSDeployedSupport s = this.container.getEJSDeployedSupport(this);

    Object[] args = (Object[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[3];

        args[0] = key;
        // token is boxed at position 1, matching the layout used by isTokenValid and setToken.
        args[1] = new Integer(token);
        args[2] = context;
      }

      ((FMWritebackBean)this.container.preInvoke(this, 13, s, args)).removeToken(key, token, context); } catch (RemoteException ex) {
      s.setUncheckedLocalException(ex); } catch (Throwable ex) {
      s.setUncheckedLocalException(ex);
    } finally {
      try {
        // Even if removeToken threw, this still runs and any RemoteException it raises is recorded
        // on s.
        this.container.postInvoke(this, 13, s); } catch (RemoteException ex) {
        s.setUncheckedLocalException(ex);
      } finally {
        this.container.putEJSDeployedSupport(s);
      }
    }
  }

  /**
   * Index 14, the highest index used here. A new method added to this wrapper would need its own
   * unused index.
   */
  public void setToken(String key, int token, SecurityContext context)
  {
    EJSDeployedSupport s = this.container.getEJSDeployedSupport(this);

    Object[] args = (Object[])null;
    try
    {
      if (this.container.doesJaccNeedsEJBArguments(this)) {
        args = new Object[3];

        args[0] = key;
        // Same three-element layout as removeToken: key, boxed token, context.
        args[1] = new Integer(token);
        args[2] = context;
      }

      ((FMWritebackBean)this.container.preInvoke(this, 14, s, args)).setToken(key, token, context); } catch (RemoteException ex) {
      s.setUncheckedLocalException(ex); } catch (Throwable ex) {
      s.setUncheckedLocalException(ex);
    } finally {
      try {
        this.container.postInvoke(this, 14, s); } catch (RemoteException ex) {
        s.setUncheckedLocalException(ex);
      } finally {
        // Returning the support object is the final step of every method, after postInvoke.
        this.container.putEJSDeployedSupport(s);
      }
    }
  }
}
