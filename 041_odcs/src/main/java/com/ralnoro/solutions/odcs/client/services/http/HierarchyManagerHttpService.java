/*
 * Acts as a client-side proxy for a hierarchy service. Each HierarchyManager operation is
 * forwarded through the inherited executeMethod with three things: the operation name, an array of
 * parameter types and the matching array of argument values. The parameter types are resolved
 * lazily by loadClass and cached in static fields that every instance and every method share, so
 * each type is looked up once however many operations use it. Each method then inspects the
 * returned object: an InvocationTargetException is unwrapped and its cause rethrown or wrapped,
 * and any other value is either cast to HierarchyDTO or ignored by void operations. The
 * error-mapping tail is repeated in every method, so a change to how failures surface must be made
 * in each one.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.services.HierarchyManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import org.apache.log4j.Logger;

/**
 * Implements the HierarchyManager contract purely by delegation and declares no instance fields;
 * the only state it adds is the static class-lookup caches at the end.
 */
public class HierarchyManagerHttpService
    extends WebServiceBaseDelegate
    implements HierarchyManager, Serializable
{


    /**
     * Passes the base delegate a fixed service path and a label; both are constants, so every
     * instance is set up identically.
     */
    public HierarchyManagerHttpService() {
        super("sas/solutions/odcs/HierarchyManager", "ODCS WebServices");
    }

    /**
     * Creates a hierarchy from a dimension, a hierarchy description, child-parent member rows and
     * a default member, and returns whatever HierarchyDTO comes back from the delegated call.
     */
    public HierarchyDTO createHierarchy(DimensionID dimensionId, HierarchyDTO hierarchyDto, ChildParentDTO[] membersDto, MemberID defaultMemberId, CreateOptions options, SecurityDTO securityDto)
        throws RemoteException{

        try {
            // The type array must match the argument array in length and order, element by
            // element, because both describe the same six-parameter call. Each ternary loads its
            // type on first use and reuses the cached static afterwards. The ChildParentDTO array
            // type is named in the JVM binary form for an array of a class, which Class.forName
            // accepts. The trailing false flag is passed the same way by every operation in this
            // class.
            Object result = super.executeMethod("createHierarchy",
                    new Class[]{
                        dimensionIdClass==null?(dimensionIdClass= loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")):dimensionIdClass,
                        hierarchyDtoClass==null?(hierarchyDtoClass= loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")):hierarchyDtoClass,
                        childParentDtoArrayClass==null?(childParentDtoArrayClass= loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ChildParentDTO;")):childParentDtoArrayClass,
                        memberIdClass==null?(memberIdClass= loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")):memberIdClass,
                        createOptionsClass==null?(createOptionsClass= loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")):createOptionsClass,
                        securityDtoClass==null?(securityDtoClass= loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDtoClass,
                    },
                    new Object[]{
                        dimensionId,
                        hierarchyDto,
                        membersDto,
                        defaultMemberId,
                        options,
                        securityDto,
                    },
                    false
                );
            // A failure can come back as a returned InvocationTargetException value; rethrowing it
            // here sends it into the single catch below, where it is unwrapped like any other.
            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            } else {
                // A null result passes the cast and is returned as null; any other value that is
                // not a HierarchyDTO would fail here with ClassCastException.
                return (HierarchyDTO)result;
            }
        } catch (InvocationTargetException ite) {
            // Only the wrapped cause is passed on to callers; the InvocationTargetException
            // wrapper itself never leaves this method.
            Throwable cause  = ite.getCause();
            // RemoteException is the only checked type the signature declares, so it is tested
            // first and rethrown unchanged.
            if (cause instanceof RemoteException) {
                throw (RemoteException)cause;
            } else {
                // Unchecked exceptions need no declaration and are rethrown as they are, keeping
                // their own type and stack trace for the caller.
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException)cause;
                } else {
                    // Errors are likewise unchecked and are rethrown without wrapping or logging.
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    } else {
                        // Reaching this point means a checked exception other than
                        // RemoteException, which this signature cannot throw directly. It is
                        // logged and wrapped in UnexpectedException, a RemoteException subclass,
                        // with the original kept as the cause.
                        if (cause instanceof Exception) {
                            Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                            throw (new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception) cause));
                        } else {
                            // A Throwable that is neither an Exception nor an Error cannot be
                            // given to the UnexpectedException constructor as a cause, since that
                            // parameter takes an Exception. Only its message is appended to the
                            // fixed text, with no separator between them.
                            Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                            throw (new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+cause.getMessage()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the hierarchy named by the source ID into a new one described by the destination DTO.
     * Result handling and error mapping are the same as in createHierarchy.
     */
    public HierarchyDTO copyHierarchy(HierarchyID srcHierarchyId, HierarchyDTO dstHierarchyDto, CopyOptions options, SecurityDTO securityDto)
        throws RemoteException{

        try {
            // Four parameter types are sent here. hierarchyDtoClass and securityDtoClass may
            // already be filled by an earlier createHierarchy call, because the fields are static
            // and shared.
            Object result = super.executeMethod("copyHierarchy",
                    new Class[]{
                        hierarchyIdClass==null?(hierarchyIdClass= loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")):hierarchyIdClass,
                        hierarchyDtoClass==null?(hierarchyDtoClass= loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")):hierarchyDtoClass,
                        copyOptionsClass==null?(copyOptionsClass= loadClass("com.ralnoro.solutions.odcs.client.CopyOptions")):copyOptionsClass,
                        securityDtoClass==null?(securityDtoClass= loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDtoClass,
                    },
                    new Object[]{
                        srcHierarchyId,
                        dstHierarchyDto,
                        options,
                        securityDto,
                    },
                    false
                );
            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            } else {
                return (HierarchyDTO)result;
            }
        } catch (InvocationTargetException ite) {
            Throwable cause  = ite.getCause();
            if (cause instanceof RemoteException) {
                throw (RemoteException)cause;
            } else {
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException)cause;
                } else {
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    } else {
                        if (cause instanceof Exception) {
                            Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                            throw (new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception) cause));
                        } else {
                            Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                            throw (new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+cause.getMessage()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates a hierarchy from its full DTO and returns the DTO handed back by the delegated call.
     */
    public HierarchyDTO updateHierarchy(HierarchyDTO hierarchyDto, UpdateOptions options, SecurityDTO securityDto)
        throws RemoteException{

        try {
            // The same operation name is sent by the localization overload below, so this type
            // array (HierarchyDTO, UpdateOptions, SecurityDTO) is what differs between the two
            // updateHierarchy calls; its order must stay aligned with the argument array.
            Object result = super.executeMethod("updateHierarchy",
                    new Class[]{
                        hierarchyDtoClass==null?(hierarchyDtoClass= loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")):hierarchyDtoClass,
                        updateOptionsClass==null?(updateOptionsClass= loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")):updateOptionsClass,
                        securityDtoClass==null?(securityDtoClass= loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDtoClass,
                    },
                    new Object[]{
                        hierarchyDto,
                        options,
                        securityDto,
                    },
                    false
                );
            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            } else {
                return (HierarchyDTO)result;
            }
        } catch (InvocationTargetException ite) {
            Throwable cause  = ite.getCause();
            if (cause instanceof RemoteException) {
                throw (RemoteException)cause;
            } else {
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException)cause;
                } else {
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    } else {
                        if (cause instanceof Exception) {
                            Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                            throw (new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception) cause));
                        } else {
                            Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                            throw (new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+cause.getMessage()));
                        }
                    }
                }
            }
        }
    }

    /**
     * This overload updates a hierarchy's localizations, identified by HierarchyID. It returns
     * nothing, so a normal result is discarded.
     */
    public void updateHierarchy(HierarchyID hierarchyId, Localization[] localizationDtos, UpdateOptions options, SecurityDTO securityDto)
        throws RemoteException{

        try {
            // Here the second type is the Localization array, loaded under its binary array name.
            // This type list, not the operation name, is what sets this call apart from the
            // HierarchyDTO overload above.
            Object result = super.executeMethod("updateHierarchy",
                    new Class[]{
                        hierarchyIdClass==null?(hierarchyIdClass= loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")):hierarchyIdClass,
                        localizationArrayClass==null?(localizationArrayClass= loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")):localizationArrayClass,
                        updateOptionsClass==null?(updateOptionsClass= loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")):updateOptionsClass,
                        securityDtoClass==null?(securityDtoClass= loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDtoClass,
                    },
                    new Object[]{
                        hierarchyId,
                        localizationDtos,
                        options,
                        securityDto,
                    },
                    false
                );
            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            } else {
                // Any result that is not an InvocationTargetException, including null, is ignored;
                // success is shown only by returning without a throw.
                return ;
            }
        } catch (InvocationTargetException ite) {
            Throwable cause  = ite.getCause();
            if (cause instanceof RemoteException) {
                throw (RemoteException)cause;
            } else {
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException)cause;
                } else {
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    } else {
                        if (cause instanceof Exception) {
                            Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                            throw (new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception) cause));
                        } else {
                            Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                            throw (new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+cause.getMessage()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Deletes the hierarchy with the given ID under the supplied options. Like the other void
     * operations, it reports failure only through the exceptions mapped below.
     */
    public void deleteHierarchy(HierarchyID hierarchyId, DeleteOptions options, SecurityDTO securityDto)
        throws RemoteException{

        try {
            // There are three parameter types: HierarchyID, DeleteOptions and SecurityDTO, in the
            // same order as the argument array.
            Object result = super.executeMethod("deleteHierarchy",
                    new Class[]{
                        hierarchyIdClass==null?(hierarchyIdClass= loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")):hierarchyIdClass,
                        deleteOptionsClass==null?(deleteOptionsClass= loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")):deleteOptionsClass,
                        securityDtoClass==null?(securityDtoClass= loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDtoClass,
                    },
                    new Object[]{
                        hierarchyId,
                        options,
                        securityDto,
                    },
                    false
                );
            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            } else {
                return ;
            }
        } catch (InvocationTargetException ite) {
            Throwable cause  = ite.getCause();
            if (cause instanceof RemoteException) {
                throw (RemoteException)cause;
            } else {
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException)cause;
                } else {
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    } else {
                        if (cause instanceof Exception) {
                            Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                            throw (new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception) cause));
                        } else {
                            Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                            throw (new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+cause.getMessage()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the default member of a hierarchy. Both the dimension ID and the hierarchy ID are
     * forwarded together with the member ID.
     */
    public void setDefaultMember(DimensionID dimensionId, HierarchyID hierarchyId, MemberID defaultMemberId, SecurityDTO securityDto)
        throws RemoteException{

        try {
            // memberIdClass is the same cache that createHierarchy fills for its default-member
            // parameter, so whichever of the two runs first performs the lookup.
            Object result = super.executeMethod("setDefaultMember",
                    new Class[]{
                        dimensionIdClass==null?(dimensionIdClass= loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")):dimensionIdClass,
                        hierarchyIdClass==null?(hierarchyIdClass= loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")):hierarchyIdClass,
                        memberIdClass==null?(memberIdClass= loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")):memberIdClass,
                        securityDtoClass==null?(securityDtoClass= loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDtoClass,
                    },
                    new Object[]{
                        dimensionId,
                        hierarchyId,
                        defaultMemberId,
                        securityDto,
                    },
                    false
                );
            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            } else {
                return ;
            }
        } catch (InvocationTargetException ite) {
            Throwable cause  = ite.getCause();
            if (cause instanceof RemoteException) {
                throw (RemoteException)cause;
            } else {
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException)cause;
                } else {
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    } else {
                        if (cause instanceof Exception) {
                            Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                            throw (new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception) cause));
                        } else {
                            Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                            throw (new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+cause.getMessage()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds members to a hierarchy as child-parent rows. The array is forwarded as a single
     * argument, so an empty or null array is passed on as it is, with no check here.
     */
    public void addMembers(HierarchyID hierarchyId, ChildParentDTO[] memberDtos, SecurityDTO securityDto)
        throws RemoteException{

        try {
            // childParentDtoArrayClass is shared with createHierarchy and moveMembers, since all
            // three send the ChildParentDTO array type.
            Object result = super.executeMethod("addMembers",
                    new Class[]{
                        hierarchyIdClass==null?(hierarchyIdClass= loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")):hierarchyIdClass,
                        childParentDtoArrayClass==null?(childParentDtoArrayClass= loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ChildParentDTO;")):childParentDtoArrayClass,
                        securityDtoClass==null?(securityDtoClass= loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDtoClass,
                    },
                    new Object[]{
                        hierarchyId,
                        memberDtos,
                        securityDto,
                    },
                    false
                );
            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            } else {
                return ;
            }
        } catch (InvocationTargetException ite) {
            Throwable cause  = ite.getCause();
            if (cause instanceof RemoteException) {
                throw (RemoteException)cause;
            } else {
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException)cause;
                } else {
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    } else {
                        if (cause instanceof Exception) {
                            Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                            throw (new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception) cause));
                        } else {
                            Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                            throw (new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+cause.getMessage()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves existing members according to child-parent rows. Its call shape is identical to
     * addMembers and only the operation name differs, so swapping the two names would not be
     * caught by any type.
     */
    public void moveMembers(HierarchyID hierarchyId, ChildParentDTO[] memberDtos, SecurityDTO securityDto)
        throws RemoteException{

        try {
            // Only the name string separates this call from addMembers; the type and argument
            // arrays are built the same way.
            Object result = super.executeMethod("moveMembers",
                    new Class[]{
                        hierarchyIdClass==null?(hierarchyIdClass= loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")):hierarchyIdClass,
                        childParentDtoArrayClass==null?(childParentDtoArrayClass= loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ChildParentDTO;")):childParentDtoArrayClass,
                        securityDtoClass==null?(securityDtoClass= loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDtoClass,
                    },
                    new Object[]{
                        hierarchyId,
                        memberDtos,
                        securityDto,
                    },
                    false
                );
            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            } else {
                return ;
            }
        } catch (InvocationTargetException ite) {
            Throwable cause  = ite.getCause();
            if (cause instanceof RemoteException) {
                throw (RemoteException)cause;
            } else {
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException)cause;
                } else {
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    } else {
                        if (cause instanceof Exception) {
                            Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                            throw (new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception) cause));
                        } else {
                            Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                            throw (new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+cause.getMessage()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the listed members together with their descendants. The member IDs travel as one
     * MemberID array argument.
     */
    public void removeMembersAndDescendants(HierarchyID hierarchyId, MemberID[] memberIDs, SecurityDTO securityDto)
        throws RemoteException{

        try {
            // memberIdArrayClass is a separate cache from memberIdClass, because an array type and
            // its element type are distinct Class objects.
            Object result = super.executeMethod("removeMembersAndDescendants",
                    new Class[]{
                        hierarchyIdClass==null?(hierarchyIdClass= loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")):hierarchyIdClass,
                        memberIdArrayClass==null?(memberIdArrayClass= loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")):memberIdArrayClass,
                        securityDtoClass==null?(securityDtoClass= loadClass("com.ralnoro.solutions.security.dto.SecurityDTO")):securityDtoClass,
                    },
                    new Object[]{
                        hierarchyId,
                        memberIDs,
                        securityDto,
                    },
                    false
                );
            if (result instanceof InvocationTargetException) {
                throw (InvocationTargetException) result;
            } else {
                return ;
            }
        } catch (InvocationTargetException ite) {
            Throwable cause  = ite.getCause();
            if (cause instanceof RemoteException) {
                throw (RemoteException)cause;
            } else {
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException)cause;
                } else {
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    } else {
                        if (cause instanceof Exception) {
                            Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                            throw (new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception) cause));
                        } else {
                            Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
                            throw (new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+cause.getMessage()));
                        }
                    }
                }
            }
        }
    }

    // Parameter types of the remote calls, resolved on first use
    static Class dimensionIdClass;
    /**
     * Each field starts null and is filled by the first method that needs it. securityDtoClass is
     * read by all nine operations, while createOptionsClass, copyOptionsClass,
     * localizationArrayClass, deleteOptionsClass and memberIdArrayClass are each read by one.
     */
    static Class hierarchyDtoClass;
    static Class childParentDtoArrayClass;
    static Class memberIdClass ;
    static Class createOptionsClass;
    static Class securityDtoClass;
    static Class hierarchyIdClass;
    static Class copyOptionsClass;
    static Class updateOptionsClass;
    static Class localizationArrayClass;
    static Class deleteOptionsClass;
    static Class memberIdArrayClass;

    /**
     * Resolves a class by its binary name with Class.forName, which uses the class loader of this
     * class. Array types work too when given in their binary array form.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // NoClassDefFoundError is an Error, so the ternaries in each method can call this
            // without their own handling. The catch blocks there only take
            // InvocationTargetException, so an unresolvable type reaches the caller as this Error,
            // not as a RemoteException. Only the message is carried over, not the original
            // exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
