/*
 * Acts as a stateless session bean facade over the metadata store: properties, dimension types,
 * dimensions, hierarchies, members and their property values, exchange rates with their sets and
 * types, source systems, POC factors, caches, statistics and locales. Most public methods reject
 * null arguments, check authorization for writes, call one static helper method, and turn
 * SQLException or ODCSException into a logged, unchecked ODCSEJBException. Two register methods
 * forward helper events to remote endpoints through socket clients cached in a static map keyed by
 * address and port. The bean has no instance fields, so its lifecycle methods are empty.
 */
package com.ralnoro.solutions.odcs;

import com.ralnoro.solutions.cdc.DataCacheModificationEvent;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.MetaDataBeanException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSCreateException;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.TableAccessStats;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.interfaces.MetaDataBeanInterface;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSEJBStatusInterface;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateTable;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.LocaleDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.SourceSystemID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.beans.ChildParent;
import com.ralnoro.solutions.odcs.data.beans.ExchangeRate;
import com.ralnoro.solutions.odcs.data.beans.SourceSystem;
import com.ralnoro.solutions.odcs.data.factories.DataAccessStats;
import com.ralnoro.solutions.odcs.data.factories.FactoryHolder;
import com.ralnoro.solutions.odcs.metadata.ChildParentHelper;
import com.ralnoro.solutions.odcs.metadata.DefaultHierarchyMemberHelper;
import com.ralnoro.solutions.odcs.metadata.DimTypeMemberHelper;
import com.ralnoro.solutions.odcs.metadata.DimensionHelper;
import com.ralnoro.solutions.odcs.metadata.DimensionTypeHelper;
import com.ralnoro.solutions.odcs.metadata.ExchangeRateCube;
import com.ralnoro.solutions.odcs.metadata.ExchangeRateHelper;
import com.ralnoro.solutions.odcs.metadata.ExchangeRateSetHelper;
import com.ralnoro.solutions.odcs.metadata.ExchangeRateTypeHelper;
import com.ralnoro.solutions.odcs.metadata.FactSetHelper;
import com.ralnoro.solutions.odcs.metadata.FactsHelper;
import com.ralnoro.solutions.odcs.metadata.HelperUtil;
import com.ralnoro.solutions.odcs.metadata.HierarchyHelper;
import com.ralnoro.solutions.odcs.metadata.LocaleHelper;
import com.ralnoro.solutions.odcs.metadata.MemberHelper;
import com.ralnoro.solutions.odcs.metadata.MemberPropertyValueHelper;
import com.ralnoro.solutions.odcs.metadata.PropertyHelper;
import com.ralnoro.solutions.odcs.metadata.RelationshipTreeHelper;
import com.ralnoro.solutions.odcs.metadata.SourceSystemHelper;
import com.ralnoro.solutions.odcs.metadata.VCubesHelper;
import com.ralnoro.solutions.odcs.metadata.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.ODCSChangedListener;
import com.ralnoro.solutions.odcs.metadata.event.SimpleSocketServer;
import com.ralnoro.solutions.odcs.metadata.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.metadata.event.VCubeChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.MemberChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.DimensionChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.ExchangeRateSetChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.ExchangeRateChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.FactSetChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.FactChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.HierarchyChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.HierarchyMemberRemoveEvent;
import com.ralnoro.solutions.odcs.metadata.event.HierarchyDefaultMemberChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.MemberPropertyValueChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.PRateSetChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.PRateChangeEvent;
import com.ralnoro.solutions.odcs.metadata.event.PropertyChangeEvent;
import com.ralnoro.solutions.odcs.metadata.fms.POCFactorHelper;
import com.ralnoro.solutions.odcs.query.QueryHelper;
import com.ralnoro.solutions.odcs.query.fms.FMSQuery;
import com.ralnoro.solutions.odcs.query.fms.FMSVCube;
import com.ralnoro.solutions.odcs.query.fms.VCubeCurrencyHelper;
import com.ralnoro.solutions.odcs.util.ODCSLogger;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.CollectionUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class MetaDataBean extends AbstractStatelessSessionBean implements SessionBean, MetaDataBeanInterface, ODCSEJBStatusInterface {
	/**
	 * Shared by every instance of the bean. Its debug level also decides, through
	 * isCallLoggingEnabled, whether the copy methods measure and log how long they took.
	 */
	private final static ODCSLogger  logger=new ODCSLogger(MetaDataBean.class.getName());  

	/**
	 * Holds one SimpleSocketServer per remote listener endpoint, keyed by the text "address:port".
	 * Because the field is static, every bean instance in the JVM shares it. It is a plain
	 * HashMap, so getEventProxyClient reads and writes it only inside a synchronized block. This
	 * class only ever puts entries into it, so a client created once is reused by every later
	 * registration for the same endpoint.
	 */
	private static final HashMap EVENT_PROXIES=new HashMap();

    /**
     * copyDimension, copyMembers and copyExchangeRates read the clock only when this returns true.
     * At other log levels they skip both the clock reads and the building of the timing message.
     */
    private static boolean isCallLoggingEnabled() {
        return logger.isDebugEnabled();
    }

    /**
     * Returns the Timestamp from Now.getTimestamp(); a Timestamp is a Date subclass, so it can be
     * returned as a Date.
     */
    public Date getCurrentDateTime() {
        return Now.getTimestamp();
    }

	/**
	 * Returns the cached socket client for an endpoint, or creates, configures and caches a new
	 * one. Both registration methods call it, so change listeners and vetoable listeners for the
	 * same endpoint share one client object.
	 */
	private SimpleSocketServer getEventProxyClient(InetAddress address, int port) {
		// The key is the InetAddress's string form, a colon and the port; for an address printing
		// as "host/addr" and port 4000 the key is "host/addr:4000". Two InetAddress objects that
		// print differently for the same machine therefore get separate clients.
		String hp=new StringBuffer().append(address).append(":").append(port).toString();
		// The lookup, the creation and the put all run under one lock on the map. This stops two
		// concurrent registrations for the same endpoint from both building a client and one
		// overwriting the other.
		synchronized (EVENT_PROXIES) {
			SimpleSocketServer client=(SimpleSocketServer)EVENT_PROXIES.get(hp);
			if (client==null) {
				try {
					client=new SimpleSocketServer(address, port);
				}
				catch (UnknownHostException e) {
					// A constructor failure is rethrown as IllegalArgumentException with the
					// UnknownHostException as its cause. Nothing is put into the map in that case,
					// so a later call tries again.
					throw (IllegalArgumentException)new IllegalArgumentException().initCause(e);
				}
				// Keep-alive is set before the client is put into the map, so every cached client
				// has keep-alive on when another caller receives it.
				client.setKeepAlive(true);
				EVENT_PROXIES.put(hp, client);
			}
			return client;
		}
	}

	/**
	 * Forwards change events of the listed types to a remote endpoint. One anonymous listener
	 * wraps the endpoint's cached socket client and is added to the helper that fires each
	 * requested type. Registration is one-way: events are posted, and no reply is read.
	 */
	public void registerChangeEventListener(final InetAddress address,
											final int port,
											final Class[] eventTypes) {

        // Initialization is checked before the arguments, so an uninitialized system fails with
        // ODCSCreateException even when the arguments are also invalid.
        if (!FactoryHolder.isFactoryHolderInitialized())
            throw new ODCSCreateException("ODCS has not been properly initialized");
        
		throwIfNull(address, "addr");
		throwIfNull(eventTypes, "types");
		// An empty type array returns before any socket client is looked up, so it leaves no entry
		// in EVENT_PROXIES.
		if (eventTypes.length==0) return;
		final SimpleSocketServer client=getEventProxyClient(address, port);
		// One listener instance serves every type in the array. It calls client.post and ignores
		// any outcome other than an IOException, whereas the vetoable variant calls client.send
		// and reads the reply.
		final ODCSChangedListener listener=new ODCSChangedListener() {
			public void odcsChanged(ODCSChangeEvent event) {
				try {
					client.post(event);
				}
				catch (IOException e) {
					// odcsChanged cannot declare IOException, so the failure is rethrown unchecked
					// with the original cause. It surfaces in whichever helper was firing the
					// event at the time.
					throw (IllegalStateException)new IllegalStateException().initCause(e);
				}
			}
		};
		// Types are handled in array order. If a later type is rejected, the listener stays
		// registered for the types before it; nothing is undone.
		for (int i=0;i<eventTypes.length;i++) {
			Class eventType=eventTypes[i];
			// Matching compares Class objects with ==, so a subclass of a supported event type
			// does not match its parent's branch and falls through to the later branches.
			if (eventType==VCubeChangeEvent.class) {
				VCubesHelper.getInstance().addListener(listener);
			}
			else if (eventType==MemberChangeEvent.class) {
				MemberHelper.getInstance().addListener(listener);
			}
			else if (eventType==DimensionChangeEvent.class) {
				DimensionHelper.getInstance().addListener(listener);
			}
			else if (eventType==DimensionTypeChangeEvent.class) {
				DimensionTypeHelper.getInstance().addListener(listener);
			}
			else if (eventType==ExchangeRateSetChangeEvent.class) {
				ExchangeRateSetHelper.getInstance().addListener(listener);
			}
			else if (eventType==ExchangeRateChangeEvent.class) {
				ExchangeRateHelper.getInstance().addListener(listener);
			}
			else if (eventType==FactSetChangeEvent.class) {
				FactSetHelper.getInstance().addListener(listener);
			}
			else if (eventType==FactChangeEvent.class) {
				FactsHelper.getInstance().addListener(listener);
			}
			else if (eventType==HierarchyChangeEvent.class) {
				// HierarchyChangeEvent and HierarchyMemberRemoveEvent both go to HierarchyHelper.
				// Listing both adds the same listener to that helper twice; whether the second add
				// is kept depends on the helper's addListener.
				HierarchyHelper.getInstance().addListener(listener);
			}
			else if (eventType==HierarchyMemberRemoveEvent.class) {
				HierarchyHelper.getInstance().addListener(listener);
			}
			else if (eventType==HierarchyDefaultMemberChangeEvent.class) {
				// Default-member changes are fired from two places, so the listener is added to
				// both HierarchyHelper and DefaultHierarchyMemberHelper.
				HierarchyHelper.getInstance().addListener(listener);
				DefaultHierarchyMemberHelper.getInstance().addListener(listener);
			}
			else if (eventType==MemberChangeEvent.class) {
				MemberHelper.getInstance().addListener(listener);
			}
			else if (eventType==MemberPropertyValueChangeEvent.class) {
				MemberPropertyValueHelper.getInstance().addListener(listener);
			}
			else if (eventType==PRateSetChangeEvent.class) {
				// PRateSetChangeEvent uses FactSetHelper and PRateChangeEvent uses FactsHelper,
				// the same helpers that serve FactSetChangeEvent and FactChangeEvent.
				FactSetHelper.getInstance().addListener(listener);			
			}
			else if (eventType==PRateChangeEvent.class) {
				FactsHelper.getInstance().addListener(listener);
			}
			else if (eventType==PropertyChangeEvent.class) {
				PropertyHelper.getInstance().addListener(listener);
			}
			else if (ODCSChangeEvent.class.isAssignableFrom(eventType)) {
				throw new IllegalArgumentException(new StringBuffer()
												   .append("the event type \"")
												   .append(eventType.getName())
												   .append("\" is not supported (ask and it shall be done)").toString());
			}
			else {
				throw new IllegalArgumentException(new StringBuffer()
												   .append("the event type \"")
												   .append(eventType.getName())
												   .append("\" is not derived from \"")
												   .append(ODCSChangeEvent.class.getName())
												   .append("\" and thus cannot be supported").toString());
			}
		}
	}

	/**
	 * Works like registerChangeEventListener, but the remote side can object to a change. The
	 * listener sends each event to the endpoint and waits for the reply; any reply that is not
	 * null is added to the helper's veto collection. Fewer event types are accepted here.
	 */
	public void registerVetoableChangeEventListener(final InetAddress address,
													final int port,
													final Class[] eventTypes)  {
        
        if (!FactoryHolder.isFactoryHolderInitialized())
            throw new ODCSCreateException("ODCS has not been properly initialized");
        
		throwIfNull(address, "addr");
		throwIfNull(eventTypes, "types");
		if (eventTypes.length==0) return;
		// Gets the same cached client that registerChangeEventListener uses for this address and
		// port.
		final SimpleSocketServer client=getEventProxyClient(address, port);
		final VetoableODCSChangeListener listener=new VetoableODCSChangeListener() {
			public void vetoableODCSChange(ODCSChangeEvent event, Collection vetoes) {
				try {
					// The reply must be a Collection or null. Any other object causes a
					// ClassCastException inside the helper that fired the event.
					Collection result=(Collection)client.send(event);
					if (result!=null) {
						// Remote vetoes are appended to those already gathered from other
						// listeners. The collection is owned by the firing helper and passed in by
						// it.
						vetoes.addAll(result);
					}
				}
				catch (IOException e) {
					throw (IllegalStateException)new IllegalStateException().initCause(e);
				}
				catch (ClassNotFoundException e) {
					// A reply whose class cannot be loaded locally is treated like an I/O failure:
					// both become IllegalStateException carrying the original cause.
					throw (IllegalStateException)new IllegalStateException().initCause(e);
				}
			}
		};
		for (int i=0;i<eventTypes.length;i++) {
			Class eventType=eventTypes[i];
			if (eventType==VCubeChangeEvent.class) {
				VCubesHelper.getInstance().addListener(listener);
			}
			else if (eventType==MemberChangeEvent.class) {
				MemberHelper.getInstance().addListener(listener);
			}
			else if (eventType==DimensionChangeEvent.class) {
				DimensionHelper.getInstance().addListener(listener);
			}
			else if (eventType==DimensionTypeChangeEvent.class) {
				DimensionTypeHelper.getInstance().addListener(listener);
			}
			else if (eventType==HierarchyChangeEvent.class) {
				HierarchyHelper.getInstance().addListener(listener);
			}
			else if (eventType==PropertyChangeEvent.class) {
				PropertyHelper.getInstance().addListener(listener);
			}
			else if (eventType==HierarchyMemberRemoveEvent.class) {
				// Vetoes for member removal come from ChildParentHelper here.
				// registerChangeEventListener wires the same event type to HierarchyHelper
				// instead.
				ChildParentHelper.getInstance().addListener(listener);
			}
			else if (ODCSChangeEvent.class.isAssignableFrom(eventType)) {
				throw new IllegalArgumentException(new StringBuffer()
												   .append("the event type \"")
												   .append(eventType.getName())
												   .append("\" is not supported (ask and it shall be done)").toString());
			}
			else {
				throw new IllegalArgumentException(new StringBuffer()
												   .append("the event type \"")
												   .append(eventType.getName())
												   .append("\" is not derived from \"")
												   .append(ODCSChangeEvent.class.getName())
												   .append("\" and thus cannot be supported").toString());
			}
		}
	}

	/**
	 * Adds a listener supplied by the caller for a single event type; the listener runs
	 * in-process. Unlike the two remote variants, it does not check FactoryHolder initialization
	 * and creates no socket client. Only five types are accepted, matched by exact class; anything
	 * else raises IllegalArgumentException.
	 */
	public void registerDeletePendingEventListener(final Class eventType, final VetoableODCSChangeListener listener) {
		throwIfNull(eventType, "clazz");
		throwIfNull(listener, "listener");
		if (eventType==VCubeChangeEvent.class) {
			VCubesHelper.getInstance().addListener(listener);
		}
		else if (eventType==MemberChangeEvent.class) {
			MemberHelper.getInstance().addListener(listener);
		}
		else if (eventType==DimensionChangeEvent.class) {
			DimensionHelper.getInstance().addListener(listener);
		}
		else if (eventType==DimensionTypeChangeEvent.class) {
			DimensionTypeHelper.getInstance().addListener(listener);
		}
		else if (eventType==HierarchyChangeEvent.class) {
			HierarchyHelper.getInstance().addListener(listener);
		}
		else if (ODCSChangeEvent.class.isAssignableFrom(eventType)) {
			// Same two-message rejection as the array-based registration methods, but since there
			// is only one type there is no partial registration.
			throw new IllegalArgumentException(new StringBuffer()
											   .append("the event type \"")
											   .append(eventType.getName())
											   .append("\" is not supported (ask and it shall be done)").toString());
		}
		else {
			throw new IllegalArgumentException(new StringBuffer()
											   .append("the event type \"")
											   .append(eventType.getName())
											   .append("\" is not derived from \"")
											   .append(ODCSChangeEvent.class.getName())
											   .append("\" and thus cannot be supported").toString());
		}
	}

	//-- Property Operations

	public PropertyDTO createProperty(SecurityDTO securityBean, PropertyDTO prop) {
		// The DTO is null-checked first because the authorization check reads its object type
		// name. Create methods pass a null object id and level 1 to the check. A SQLException is
		// logged and rethrown as ODCSEJBException with a message that includes the DTO's string
		// form.
		throwIfNull(prop, "prop");
		throwIfNotAuthorized(securityBean, prop.getObjectTypeName(), null, 1);
		try {
			return PropertyHelper.createProperty(prop);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("createProperty(").append(prop).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public PropertyDTO updateProperty(SecurityDTO securityBean, PropertyDTO prop, Locator location) {
		throwIfNull(prop, "prop");
		// Authorizes against the DTO's own type name and object id at level 4, the level every
		// update method in this class uses. SQLException and ODCSException from the helper are
		// wrapped the same way.
		throwIfNotAuthorized(securityBean, prop.getObjectTypeName(), prop.getObjectId(), 4);
		try {
			return PropertyHelper.updateProperty(prop, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("updateProperty(").append(prop).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("updateProperty(").append(prop).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	public void deleteProperty(SecurityDTO securityBean, PropertyID propId, DeleteOptions options) {
		throwIfNull(propId, "propId");
		// Authorizes at level 8 on the fixed type "odcs/property", using the id's string form as
		// the object id.
		throwIfNotAuthorized(securityBean, "odcs/property", propId.toString(), 8);
		try {
			PropertyHelper.removeProperty(propId, options);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("deleteProperty(").append(propId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("deleteProperty(").append(propId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	public void removeProperty(SecurityDTO securityBean, PropertyID propId, Locator location) {
		// Delegates to deleteProperty with HelperUtil.getDefaultDeleteOptions(), so it goes
		// through the same null check, authorization and error wrapping.
		deleteProperty(securityBean, propId, HelperUtil.getDefaultDeleteOptions());
	}

	public PropertyDTO getProperty(SecurityDTO securityBean, PropertyID propId, Locator location)
		throws NotFoundException, MetaDataBeanException {
		// Lookups in this class make no authorization call; only the id is checked for null. A
		// NotFoundException from the helper reaches the caller unchanged, because only
		// SQLException is caught.
		throwIfNull(propId, "propId");
		try {
			return PropertyHelper.getProperty(propId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getProperty(").append(propId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public PropertyDTO getProperty(SecurityDTO securityBean, String code, Locator location)
		throws NotFoundException, MetaDataBeanException {
		// Lookup by code goes through getPropertyDTO instead of getProperty; the code must not be
		// null.
		throwIfNull(code, "code");
		try {
			return PropertyHelper.getPropertyDTO(code, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getProperty(").append(code).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public PropertyDTO[] getProperties(SecurityDTO securityBean, Locator location)
		throws NotFoundException, MetaDataBeanException {
		// No argument is checked; the locator, including null, is passed to the helper as given.
		try {
			return PropertyHelper.getProperties(location);
		} catch (SQLException e) {
			String msg = "getProperties() failed";
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

    //-- DimensionType Operations

	public DimensionTypeDTO createDimensionType(SecurityDTO securityBean, DimensionTypeDTO dimType) {
		throwIfNull(dimType, "dimType");
		// Same create pattern as createProperty: null check, then level 1 with no object id, then
		// the helper call.
		throwIfNotAuthorized(securityBean, dimType.getObjectTypeName(), null, 1);
		try {
			return DimensionTypeHelper.createDimensionType(dimType);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("createDimensionType(").append(dimType).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public DimensionTypeDTO createDimensionTypeAlias(SecurityDTO securityBean,
													 DimensionTypeDTO newDimType,
													 DimensionTypeID aliasedDimensionTypeID,
													 Locator location) {
		throwIfNull(newDimType, "newDimType");
		throwIfNull(aliasedDimensionTypeID, "aliasedDimensionTypeID");
		// Creates a new type that aliases an existing one. Authorization looks only at the new
		// DTO's type name, and the helper receives the aliased id first, then the new DTO, then
		// the locator.
		throwIfNotAuthorized(securityBean, newDimType.getObjectTypeName(), null, 1);
		try {
			return DimensionTypeHelper.createAlias(aliasedDimensionTypeID, newDimType, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("createDimensionTypeAlias(").append(newDimType).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public DimensionTypeDTO updateDimensionType(SecurityDTO securityBean, DimensionTypeDTO dimType, Locator location) {
		throwIfNull(dimType, "dimType");
		// Both SQLException and ODCSException become ODCSEJBException carrying the DTO in the
		// message.
		throwIfNotAuthorized(securityBean, dimType.getObjectTypeName(), dimType.getObjectId(), 4);
		try {
			return DimensionTypeHelper.updateDimensionType(dimType);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("updateDimensionType(").append(dimType).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("updateDimensionType(").append(dimType).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	public void deleteDimensionType(SecurityDTO securityBean, DimensionTypeID dimTypeId, DeleteOptions options) {
		throwIfNull(dimTypeId, "dimTypeId");
		// Unlike deleteProperty, the options are null-checked here, before authorization.
		throwIfNull(options, "options");
		throwIfNotAuthorized(securityBean, "odcs/dimension_type", dimTypeId.toString(), 8);
		try {
			DimensionTypeHelper.deleteDimensionType(dimTypeId, options);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("deleteDimensionType(").append(dimTypeId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("deleteDimensionType(").append(dimTypeId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	public void removeDimensionType(SecurityDTO securityBean, DimensionTypeID dimTypeId, Locator location) {
		// Delegates to deleteDimensionType with the default delete options from HelperUtil.
		deleteDimensionType(securityBean, dimTypeId, HelperUtil.getDefaultDeleteOptions());
	}

	public DimensionTypeDTO getDimensionType(SecurityDTO securityBean, DimensionTypeID dimTypeId, Locator location)
		throws NotFoundException, MetaDataBeanException {
		// The id is required; a NotFoundException from the helper passes through, while SQL errors
		// are wrapped.
		throwIfNull(dimTypeId, "dimTypeId");
		try {
			return DimensionTypeHelper.getDimensionType(dimTypeId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getDimensionType(").append(dimTypeId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public DimensionTypeDTO getDimensionType(SecurityDTO securityBean, String code, Locator location)
		throws NotFoundException, MetaDataBeanException {
		// Lookup by code uses the helper's getDimensionTypeDTO and requires a non-null code.
		throwIfNull(code, "code");
		try {
			return DimensionTypeHelper.getDimensionTypeDTO(code, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getDimensionType(").append(code).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public DimensionTypeDTO[] getDimensionTypes(SecurityDTO securityBean, Locator location)
		throws NotFoundException, MetaDataBeanException {
		try {
			// Returns every dimension type for the locator; nothing is validated here.
			return DimensionTypeHelper.getDimensionTypes(location);
		} catch (SQLException e) {
			String msg = "getDimensionTypes() failed";
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public DimensionTypeDTO[] getDimensionTypesByRole(SecurityDTO securityBean, int role, Locator location)
		throws NotFoundException, MetaDataBeanException {
		try {
			// The role value is passed to the helper without any range check.
			return DimensionTypeHelper.getDimensionTypeDTOsByRole(role, location);
		} catch (SQLException e) {
			String msg = "getDimensionTypesByRole() failed";
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	//-- Dimension Operations

	public DimensionDTO createDimension(SecurityDTO securityBean, DimensionDTO dto, DimensionTypeID dimTypeId) {
		throwIfNull(dto, "dto");
		throwIfNull(dimTypeId, "dimTypeId");
		// Both the DTO and the dimension type it belongs to are required; they are null-checked
		// before authorization.
		throwIfNotAuthorized(securityBean, dto.getObjectTypeName(), null, 1);
		try {
			return DimensionHelper.createDimension(dto, dimTypeId);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("createDimension(").append(dto).append(", ").append(dimTypeId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public DimensionDTO createDimensionAlias(SecurityDTO securityBean, DimensionDTO alias, DimensionTypeID aliasDimensionTypeId, DimensionID aliasedDimensionId, Locator location) {
		throwIfNull(alias, "dim");
		throwIfNull(aliasDimensionTypeId, "dimTypeId");
		throwIfNull(aliasedDimensionId, "aliasId");
		// The helper receives the aliased dimension id first, then the alias DTO and the alias's
		// dimension type. Authorization only looks at the alias DTO's type name.
		throwIfNotAuthorized(securityBean, alias.getObjectTypeName(), null, 1);
		try {
			return DimensionHelper.createAlias(aliasedDimensionId, alias, aliasDimensionTypeId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("createDimensionAlias(").append(alias).append(", ").append(aliasDimensionTypeId).append(", ").append(aliasedDimensionId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public DimensionDTO updateDimension(SecurityDTO securityBean, DimensionDTO dto, Locator location) {
		throwIfNull(dto, "dim");
		// Authorizes on the DTO's own type and id at level 4; both checked exception types are
		// wrapped with the same message.
		throwIfNotAuthorized(securityBean, dto.getObjectTypeName(), dto.getObjectId(), 4);
		try {
			return DimensionHelper.updateDimension(dto);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("updateDimension(").append(dto).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("updateDimension(").append(dto).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	public void deleteDimension(SecurityDTO securityBean, DimensionID dimId, DeleteOptions options) {
		throwIfNull(dimId, "dimId");
		throwIfNull(options, "options");
		// Options are required here and null-checked before the level 8 check on "odcs/dimension".
		throwIfNotAuthorized(securityBean, "odcs/dimension", dimId.toString(), 8);
		try {
			DimensionHelper.deleteDimension(dimId, options);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("deleteDimension(").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("deleteDimension(").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	public void removeDimension(SecurityDTO securityBean, DimensionID dimId, Locator location) {
		// Delegates to deleteDimension with HelperUtil's default delete options.
		deleteDimension(securityBean, dimId, HelperUtil.getDefaultDeleteOptions());
	}

	public DimensionDTO getDimension(SecurityDTO securityBean, DimensionID dimId, Locator location)
		throws NotFoundException, MetaDataBeanException {
		// Fetches by id through getDimensionDTO; this is also the per-element call used by the
		// array overload of getDimensions.
		throwIfNull(dimId, "dimId");
		try {
			return DimensionHelper.getDimensionDTO(dimId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getDimension(").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public DimensionDTO getDimension(SecurityDTO securityBean, String code, Locator location)
		throws NotFoundException, MetaDataBeanException {
		// The code lookup wraps SQL errors with the code shown in quotes in the message.
		throwIfNull(code, "code");
		try {
			return DimensionHelper.getDimensionDTO(code, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getDimension(\"").append(code).append("\") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public DimensionTypeDTO getDimensionType(SecurityDTO securityBean, DimensionID dimId, Locator location)
		throws NotFoundException, MetaDataBeanException {
		// This getDimensionType overload is chosen by its DimensionID parameter. It resolves the
		// type of a given dimension instead of fetching a type by its own id.
		throwIfNull(dimId, "dimId");
		try {
			return DimensionHelper.getDimensionTypeDTO(dimId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getDimensionType(").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public DimensionDTO[] getDimensions(SecurityDTO securityBean, DimensionTypeID dimTypeId, Locator location)
		throws NotFoundException, MetaDataBeanException {
		throwIfNull(dimTypeId, "dimTypeId");
		try {
			// Lists the dimensions of one dimension type; the type id must not be null.
			return DimensionHelper.getDimensionDTOs(dimTypeId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getDimensions(").append(dimTypeId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	/**
	 * Returns an array with the same length and positions as the input. A null id leaves a null
	 * slot: for [d1, null, d3] the result is [dto1, null, dto3]. Each non-null id goes through
	 * getDimension one at a time, so the first id that fails aborts the whole call.
	 */
	public DimensionDTO[] getDimensions(SecurityDTO securityBean, DimensionID[] dimIds, Locator location)
		throws NotFoundException, MetaDataBeanException {
		throwIfNull(dimIds, "dimIds");
		DimensionDTO[] result=new DimensionDTO[dimIds.length];
		for (int i=0;i<result.length;i++) {
			if (dimIds[i]!=null) {
				result[i]=getDimension(securityBean, dimIds[i], location);
			}
		}
		return result;
	}

	public DimensionDTO[] getDimensions(SecurityDTO securityBean, Locator location)
		throws NotFoundException, MetaDataBeanException {
		try {
			// Lists every dimension for the locator without filtering by type.
			return DimensionHelper.getDimensionDTOs(location);
		} catch (SQLException e) {
			String msg = "getDimensions() failed";
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public DimensionDTO copyDimension(SecurityDTO securityBean, DimensionID srcDimId, DimensionDTO targetDim,
									  CopyOptions options) {
        // startTime stays 0 when debug logging is off, and the non-zero test below depends on
        // that. For example, a start of 1000 and an end of 1250 give a logged duration of 250ms.
        long startTime=isCallLoggingEnabled()?System.currentTimeMillis():0;
		throwIfNull(srcDimId, "srcDimId");
		throwIfNull(targetDim, "dim");
		throwIfNull(options, "options");
		// Authorizes as a create of the target DTO's type; no authorization check is made on the
		// source dimension.
		throwIfNotAuthorized(securityBean, targetDim.getObjectTypeName(), null, 1);
		try {
			DimensionDTO result=DimensionHelper.copyDimension(srcDimId, targetDim, options);
            // Only successful copies are timed; on failure the method goes straight to the catch
            // blocks without logging a duration.
            if (startTime!=0) {
				logger.debug(new StringBuffer()
							 .append("copyDimension(").append(targetDim).append(", ").append(srcDimId)
							 .append(") required ").append(System.currentTimeMillis()-startTime).append("ms").toString());
            }
            return result;
		} catch (SQLException e) {
			String msg = new StringBuffer().append("copyDimension(").append(targetDim).append(", ").append(srcDimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("copyDimension(").append(targetDim).append(", ").append(srcDimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	public DimensionDTO copyDimension(SecurityDTO securityBean, DimensionDTO targetDim, DimensionID srcDimId, Locator location) {
		// This overload takes the target before the source and builds CopyOptions from the
		// locator's as-of timestamp and the default source system. It then runs the full
		// copyDimension above.
		return copyDimension(securityBean, srcDimId, targetDim, new CopyOptions(HelperUtil.getAsOfTimestamp(location),
																				SourceSystemHelper.getDefaultSourceSystemID()));
	}
	
	public HierarchyID getDimensionDefaultHierarchy(SecurityDTO securityBean, DimensionID dimId, Locator location)
		throws NotFoundException, MetaDataBeanException {
		// Returns the id of the dimension's default hierarchy as reported by DimensionHelper.
		throwIfNull(dimId, "dimId");
		try {
			return DimensionHelper.getDefaultHierarchyID(dimId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getDimensionDefaultHierarchy(").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public void setDimensionDefaultHierarchy(SecurityDTO securityBean,
											 DimensionID dimId,
											 HierarchyID hierId,
											 Locator location) {
		throwIfNull(dimId, "dimId");
		throwIfNull(hierId, "hierId");
		// Changing the default hierarchy is authorized as a level 4 update on the dimension, not
		// on the hierarchy.
		throwIfNotAuthorized(securityBean, "odcs/dimension", dimId.toString(), 4);
		try {
			DimensionHelper.setDimensionDefaultHierarchy(dimId, hierId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("setDimensionDefaultHierarchy(").append(dimId).append(", ").append(hierId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("setDimensionDefaultHierarchy(").append(dimId).append(", ").append(hierId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	//-- Hierarchy Operations

	public boolean containsMembers(SecurityDTO securityBean,
								   HierarchyID hierId,
								   Collection mbrIds,
								   Locator location) {
		throwIfNull(hierId, "hierId");
		// Both the hierarchy id and the member collection must not be null. Reading membership
		// needs no authorization.
		throwIfNull(mbrIds, "mbrIds");
		try {
			// Builds a map from the hierarchy's child-parent rows, keyed by child member id
			// through ChildParent.childMbrIdTransform. Membership is then tested by map key, so
			// each element of mbrIds must equal the keys that transform produces.
			Map map=CollectionUtil.toMap(ChildParentHelper.getRelationships(hierId.intValue(), location),
										 ChildParent.childMbrIdTransform);
			for (Iterator it=mbrIds.iterator();it.hasNext();) {
				// Returns false at the first id missing from the map. A member appears as a key
				// only if it is the child in some relationship row of this hierarchy.
				if (!map.containsKey(it.next())) return false;
			}
			// An empty mbrIds collection passes the loop untouched and gives true.
			return true;
		} catch (SQLException e) {
			logger.error(e);
			throw new ODCSEJBException(e);
		}
	}
		   
	public HierarchyDTO createHierarchy(SecurityDTO securityBean, HierarchyDTO hier, DimensionID dimId) {
		throwIfNull(hier, "hier");
		throwIfNull(dimId, "dimId");
		// The hierarchy is created inside the given dimension; authorization looks only at the
		// DTO's type name with level 1.
		throwIfNotAuthorized(securityBean, hier.getObjectTypeName(), null, 1);
		try {
			return HierarchyHelper.createHierarchy(hier, dimId);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("createHierarchy(").append(hier).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("createHierarchy(").append(hier).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	public HierarchyDTO copyHierarchy(SecurityDTO securityBean,
									  HierarchyDTO targetHier,
									  HierarchyID srcHierId,
									  DimensionID dimId) {
		throwIfNull(targetHier, "hier");
		throwIfNull(srcHierId, "srcHierId");
		throwIfNull(dimId, "dimId");
		throwIfNotAuthorized(securityBean, targetHier.getObjectTypeName(), null, 1);
		try {
			// The same dimension is passed as both target and source dimension, with a null final
			// argument. This overload therefore copies a hierarchy only within one dimension.
			return HierarchyHelper.copyHierarchy(targetHier, dimId, srcHierId, dimId, null);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("copyHierarchy(").append(targetHier).append(", ").append(srcHierId).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (NotFoundException e) {
			String msg = new StringBuffer().append("copyHierarchy(").append(targetHier).append(", ").append(srcHierId).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}
    
	public HierarchyDTO updateHierarchy(SecurityDTO securityBean,
										HierarchyDTO hier,
										DimensionID dimId,
										Locator location) {
		throwIfNull(hier, "hier");
		throwIfNull(dimId, "dimId");
		throwIfNotAuthorized(securityBean, hier.getObjectTypeName(), hier.getObjectId(), 4);
		try {
			// The helper gets the locator as well as the dimension; both checked exception types
			// are wrapped with the same message.
			return HierarchyHelper.updateHierarchy(hier, dimId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("updateHierarchy(")
				.append(hier).append(", ")
				.append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("updateHierarchy(")
				.append(hier).append(", ")
				.append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	public void deleteHierarchy(SecurityDTO securityBean, HierarchyID hierId, DeleteOptions options) {
		throwIfNull(hierId, "hierId");
		// Level 8 on "odcs/hierarchy" with the hierarchy id; options are passed to the helper
		// without a null check here.
		throwIfNotAuthorized(securityBean, "odcs/hierarchy", hierId.toString(), 8);
		try {
			HierarchyHelper.removeHierarchy(hierId, options);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("deleteHierarchy(").append(hierId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("deleteHierarchy(").append(hierId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	public void removeHierarchy(SecurityDTO securityBean, HierarchyID hierId, DimensionID dimId, Locator location) {
		// Delegates to deleteHierarchy with default delete options.
		deleteHierarchy(securityBean, hierId, HelperUtil.getDefaultDeleteOptions());
	}

	public HierarchyDTO[] getHierarchies(SecurityDTO securityBean, DimensionID dimId, Locator location)
		throws NotFoundException, MetaDataBeanException {
		throwIfNull(dimId, "dimId");
		try {
			// Lists the hierarchies of one dimension.
			return HierarchyHelper.getHierarchies(dimId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getHierarchies(").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public HierarchyDTO getHierarchy(SecurityDTO securityBean, HierarchyID hierId, DimensionID dimId, Locator location)
		throws NotFoundException, MetaDataBeanException {
		throwIfNull(hierId, "hierId");
		try {
			// Only the hierarchy id is used for the lookup; dimId appears only in the failure
			// message.
			return HierarchyHelper.getHierarchyDTO(hierId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getHierarchy(").append(hierId).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public HierarchyDTO getHierarchy(SecurityDTO securityBean, String code, DimensionID dimId, Locator location)
		throws NotFoundException, MetaDataBeanException {
		throwIfNull(code, "code");
		throwIfNull(dimId, "dimId");
		try {
			// Codes are resolved within the given dimension, so both code and dimId are required.
			return HierarchyHelper.getHierarchyDTO(dimId, code, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getHierarchy(\"").append(code).append("\", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	/**
	 * Of the two getHierarchyDefaultMember overloads, this one takes the hierarchy id first and
	 * calls getHierarchyDefaultMember on the helper.
	 */
	public MemberID getHierarchyDefaultMember(SecurityDTO securityBean, HierarchyID hierId, DimensionID dimId, Locator location)
		throws NotFoundException, MetaDataBeanException {
		throwIfNull(hierId, "hierId");
		throwIfNull(dimId, "dimId");
		try {
			return HierarchyHelper.getHierarchyDefaultMember(hierId, dimId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getHierarchyDefaultMember(").append(hierId).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public MemberID getHierarchyDefaultMember(SecurityDTO securityBean,
											  DimensionID dimId,
											  HierarchyID hierId,
											  Locator location) {
		throwIfNull(dimId, "dimId");
		throwIfNull(hierId, "hierId");
		try {
			// This overload, with the dimension id first, calls getHierarchyDefaultMemberOrNull
			// instead. Argument order alone decides which helper variant runs.
			return HierarchyHelper.getHierarchyDefaultMemberOrNull(hierId, dimId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getHierarchyDefaultMember(").append(dimId).append(", ").append(hierId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public void setHierarchyDefaultMember(SecurityDTO securityBean,
										  HierarchyID hierId,
										  DimensionID dimId,
										  MemberID mbrId,
										  Locator location) {
		throwIfNull(hierId, "hierId");
		throwIfNull(mbrId, "mbrId");
		// Authorized as a level 4 update on the hierarchy. dimId is not null-checked and is passed
		// to the helper first, ahead of hierId and the member.
		throwIfNotAuthorized(securityBean, "odcs/hierarchy", hierId.toString(), 4);
		try {
			DefaultHierarchyMemberHelper.set(dimId, hierId, mbrId);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("setHierarchyDefaultMember(").append(hierId).append(", ").append(dimId).append(", ").append(mbrId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("setHierarchyDefaultMember(").append(hierId).append(", ").append(dimId).append(", ").append(mbrId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	public HierarchyTree getHierarchyTree(SecurityDTO securityBean,
										  HierarchyID hierId,
										  DimensionID dimId,
										  Locator location,
										  boolean includeProperties)
		throws NotFoundException, MetaDataBeanException {
		throwIfNull(hierId, "hierId");
		try {
			// Builds a FastRelationshipTree from the hierarchy's integer id and wraps it in
			// HierarchyTree. includeProperties is passed to the tree builder and decides whether
			// property data is loaded.
			FastRelationshipTree tree=RelationshipTreeHelper.getTree(hierId.intValue(), location, includeProperties);
			return new HierarchyTree(tree);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("setHierarchyDefaultMember(").append(hierId).append(", ").append(dimId).append(", ").append(includeProperties).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public void addMembers(SecurityDTO securityBean, HierarchyID hierId, Collection dtos) {
		throwIfNull(hierId, "hierId");
		throwIfNull(dtos, "dtos");
		// The hierarchy-editing methods addMembers, addChildren, addChild, moveMembers, moveChild
		// and removeMembersAndDescendants authorize with a null object id, so the check is made at
		// type level rather than for this hierarchy.
		throwIfNotAuthorized(securityBean, "odcs/hierarchy", null, 4);
		try {
			ChildParentHelper.addMembers(hierId, dtos);
		} catch (NotFoundException e) {
			// The failure message reports only the number of DTOs, not their contents.
			String msg = new StringBuffer().append("addMembers(").append(hierId).append(", ChildParentDTO[").append(dtos.size()).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
		} catch (SQLException e) {
			String msg = new StringBuffer().append("addMembers(").append(hierId).append(", ChildParentDTO[").append(dtos.size()).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
		}
	}
	
	public void addChildren(SecurityDTO securityBean, HierarchyID hierId, ChildParentDTO[] dtos) {
		throwIfNull(hierId, "hierId");
		throwIfNull(dtos, "dtos");
		throwIfNotAuthorized(securityBean, "odcs/hierarchy", null, 4);
		try {
			// The array of ChildParentDTOs goes to the helper in one call; a NotFoundException
			// from it is wrapped, not passed on.
			ChildParentHelper.addChildren(hierId, dtos);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("addChildren(").append(hierId).append(", MemberDTO[").append(dtos.length).append("]) failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
		} catch (NotFoundException e) {
			String msg = new StringBuffer().append("addChildren(").append(hierId).append(", MemberDTO[").append(dtos.length).append("]) failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
		}
	}

	public void addChild(SecurityDTO securityBean, ChildParentDTO dto, HierarchyID hierId, DimensionID dimId) {
		throwIfNull(dto, "childParent");
		throwIfNull(hierId, "hierId");
		throwIfNotAuthorized(securityBean, "odcs/hierarchy", null, 4);
		try {
			// Adds a single relationship. dimId is used only in the failure message.
			ChildParentHelper.addChild(hierId, dto);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("addChild(").append(dto).append(", ").append(hierId).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("addChild(").append(dto).append(", ").append(hierId).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	public void moveMembers(SecurityDTO securityBean, HierarchyID hierId, Collection dtos) {
		throwIfNull(hierId, "hierId");
		throwIfNull(dtos, "dtos");
		throwIfNotAuthorized(securityBean, "odcs/hierarchy", null, 4);
		try {
			// Moves several relationships in one helper call; both NotFoundException and
			// SQLException are wrapped.
			ChildParentHelper.moveMembers(hierId, dtos);
		} catch (NotFoundException e) {
			String msg = new StringBuffer().append("moveMembers(").append(hierId).append(", ").append(", MemberDTO[").append(dtos.size()).append("]) failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
		} catch (SQLException e) {
			String msg = new StringBuffer().append("moveMembers(").append(hierId).append(", ").append(", MemberDTO[").append(dtos.size()).append("]) failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
		}
	}

	public void moveChild(SecurityDTO securityBean,
						  ChildParentDTO dto,
						  HierarchyID hierId,
						  MemberID srcParentId,
						  int destPosition) {
		throwIfNull(dto, "childParent");
		throwIfNull(hierId, "hierId");
		throwIfNotAuthorized(securityBean, "odcs/hierarchy", null, 4);
		try {
			// Only dto and hierId are required; srcParentId and destPosition are passed to the
			// helper as given.
			ChildParentHelper.moveChild(dto, hierId, srcParentId, destPosition);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("moveChild(").append(dto).append(", ").append(hierId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("moveChild(").append(dto).append(", ").append(hierId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	public void removeMembersAndDescendants(SecurityDTO securityBean, HierarchyID hierarchyID, Collection mbrIds, DeleteOptions options) {
		throwIfNull(hierarchyID, "hierId");
		throwIfNull(mbrIds, "dtos");
		throwIfNull(options, "options");
		throwIfNotAuthorized(securityBean, "odcs/hierarchy", null, 4);
		try {
			// Only SQLException is caught here; any unchecked failure from the helper passes
			// through unwrapped.
			ChildParentHelper.removeMembersAndDescendants(hierarchyID, mbrIds, options);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("removeMembersAndDescendants(")
				.append(hierarchyID).append(", ")
				.append(mbrIds).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}
	
	public void removeChild(SecurityDTO securityBean,
							HierarchyID hierId,
							MemberID srcParentId,
							MemberID childId,
							DeleteOptions options) {
		throwIfNull(childId, "childId");
		throwIfNull(hierId, "hierId");
		throwIfNull(options, "options");
		// Unlike the other hierarchy-editing methods, this check passes the hierarchy id as the
		// object id. srcParentId is passed to the helper without a null check.
		throwIfNotAuthorized(securityBean, "odcs/hierarchy", hierId.toString(), 4);
		try {
			ChildParentHelper.removeChild(hierId, srcParentId, childId, options);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("removeChild(").append(hierId).append(", ").append(srcParentId).append(", ").append(childId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (NotFoundException e) {
			String msg = new StringBuffer().append("removeChild(").append(hierId).append(", ").append(srcParentId).append(", ").append(childId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}
	public void removeChild(SecurityDTO securityBean,
							MemberID childId,
							MemberID srcParentId,
							HierarchyID hierId,
							DimensionID dimId,
							Locator location) {
		// Delegates to the five-argument removeChild, reordering the ids and using default delete
		// options.
		removeChild(securityBean, hierId, srcParentId, childId, HelperUtil.getDefaultDeleteOptions());
	}

	public ChildParentDTO[] getChildParentRelationships(SecurityDTO securityBean,
														HierarchyID hierId,
														DimensionID dimId,
														Locator location)
		throws NotFoundException, MetaDataBeanException {
		throwIfNull(hierId, "hierId");
		try {
			// Returns the raw relationship DTOs of the hierarchy; dimId appears only in the
			// failure message.
			return ChildParentHelper.getChildParentRelationships(hierId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getChildParentRelationships(").append(hierId).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public MemberDTO[] getChildren(SecurityDTO securityBean, MemberID parentId, HierarchyID hierId, DimensionID dimId, Locator location) throws NotFoundException, MetaDataBeanException {
		throwIfNull(hierId, "hierId");
		try {
			// parentId and dimId go to the helper without null checks; only hierId is required.
			return ChildParentHelper.getChildren(parentId, hierId, dimId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getChildren(").append(parentId).append(", ").append(hierId).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
    }

	//-- Member Operations

	public MemberDTO createMember(SecurityDTO securityBean, MemberDTO dto, DimensionID dimId) {
		throwIfNull(dto, "mbr");
		throwIfNull(dimId, "dimId");
		// A NotFoundException from the helper, for example for an unknown dimension, is wrapped
		// like a SQL error.
		throwIfNotAuthorized(securityBean, dto.getObjectTypeName(), null, 1);
		try {
			return MemberHelper.createMember(dto, dimId);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("createMember(").append(dto).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (NotFoundException e) {
			String msg = new StringBuffer().append("createMember(").append(dto).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
		}
	}

	public MemberDTO[] createMembers(SecurityDTO securityBean, MemberDTO[] dtos, DimensionID dimId) {
		throwIfNull(dtos, "mbrs");
		throwIfNull(dimId, "dimId");
		// The batch is authorized once on type "odcs/member" with level 1, not per DTO.
		throwIfNotAuthorized(securityBean, "odcs/member", null, 1);
		try {
			return MemberHelper.createMembers(dtos, dimId);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("createMembers(").append(HelperUtil.toString(dtos, "", " ")).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("createMembers(").append(HelperUtil.toString(dtos, "", " ")).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	public MemberDTO updateMember(SecurityDTO securityBean, MemberDTO dto, DimensionID dimId, Locator location) {
		throwIfNull(dto, "mbr");
		throwIfNull(dimId, "dimId");
		// Authorizes on the DTO's own type and id at level 4 before the helper updates it in the
		// given dimension.
		throwIfNotAuthorized(securityBean, dto.getObjectTypeName(), dto.getObjectId(), 4);
		try {
			return MemberHelper.updateMember(dto, dimId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("updateMember(").append(dto).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("updateMember(").append(dto).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

    public List updateMembers(SecurityDTO securityBean, List mbrsDTOs, DimensionID dimId, Locator location) {
        throwIfNull(mbrsDTOs, "mbr");
        throwIfNull(dimId, "dimId");
        // Every DTO is authorized before the helper runs, so one denial stops the whole batch
        // before any update. Each element is cast to MemberDTO, so a list holding anything else
        // fails with ClassCastException.
        Iterator it=mbrsDTOs.iterator();
        while (it.hasNext()) {
            MemberDTO dto=(MemberDTO)it.next();
            throwIfNotAuthorized(securityBean, dto.getObjectTypeName(), dto.getObjectId(), 4);
        }
        try {
            return MemberHelper.updateMembers(mbrsDTOs, dimId, location);
        } catch (SQLException e) {
            String msg = new StringBuffer().append("updateMembers(").append(mbrsDTOs).append(", ").append(dimId).append(") failed").toString();
            logger.error(msg, e);
            throw new ODCSEJBException(msg, e);
        } catch (ODCSException e) {
            String msg = new StringBuffer().append("updateMembers(").append(mbrsDTOs).append(", ").append(dimId).append(") failed").toString();
            logger.error(msg, e);
            throw new ODCSEJBException(msg, e);            
        }
    }
    
    public void deleteMember(SecurityDTO securityBean, DimensionID dimId, MemberID mbrId, DeleteOptions options) {
		throwIfNull(dimId, "dimId");
		throwIfNull(mbrId, "mbrId");
		throwIfNull(options, "options");
		// Authorizes level 8 on "odcs/member" using the member id's string form.
		throwIfNotAuthorized(securityBean, "odcs/member", mbrId.toString(), 8);
		try {
			MemberHelper.deleteMember(dimId, mbrId, options);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("deleteMember(").append(mbrId).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}  catch (ODCSException e) {
			String msg = new StringBuffer().append("deleteMember(").append(mbrId).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
    }

    public void deleteMembers(SecurityDTO securityBean, DimensionID dimId, Collection mbrIds, DeleteOptions options) {
        throwIfNull(dimId, "dimId");
        throwIfNull(mbrIds, "mbrId");
        throwIfNull(options, "options");
        // Every id is authorized before deletion starts, so a single denial deletes nothing.
        // Elements must be MemberID instances.
        Iterator it = mbrIds.iterator();
        while (it.hasNext()) {
            MemberID mbrId = (MemberID)it.next();
            throwIfNotAuthorized(securityBean, "odcs/member", mbrId.toString(), 8);
        }
        try {
            MemberHelper.deleteMembers(dimId, mbrIds, options);
        } catch (SQLException e) {
            String msg = new StringBuffer().append("deleteMembers(").append(mbrIds).append(", ").append(dimId).append(") failed").toString();
            logger.error(msg, e);
            throw new ODCSEJBException(msg, e);
        } catch (ODCSException e) {
            String msg = new StringBuffer().append("deleteMembers(").append(mbrIds).append(", ").append(dimId).append(") failed").toString();
            logger.error(msg, e);
            throw new ODCSEJBException(msg, e);            
        }
    }
    
	public void removeMember(SecurityDTO securityBean, MemberID mbrId, DimensionID dimId, Locator location) {
		// Delegates to deleteMember with default delete options.
		deleteMember(securityBean, dimId, mbrId, HelperUtil.getDefaultDeleteOptions());
	}

	public String[] getMemberCodes(SecurityDTO securityBean, DimensionTypeID dimTypeId) {
		try {
			// Reads the codes from the per-dimension-type member cache in DimTypeMemberHelper
			// rather than from the member helper. The SQLException is wrapped without a log entry.
			Collection coll=DimTypeMemberHelper.getInstance().getCache(dimTypeId).getAllCodes();
			// The array is sized to the collection, so toArray fills it exactly and returns it.
			return (String[])coll.toArray(new String[coll.size()]);
		}
		catch (SQLException e) {
			throw new ODCSEJBException(e);
		}
	}

	public MemberDTO getMember(SecurityDTO securityBean, MemberID mbrId, DimensionID dimId, Locator location)
		throws NotFoundException, MetaDataBeanException {
		throwIfNull(mbrId, "mbrId");
		throwIfNull(dimId, "dimId");
		try {
			// Both the member id and the dimension id are required; the helper takes the dimension
			// first.
			return MemberHelper.getMemberDTO(dimId, mbrId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getMember(").append(mbrId).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
		}
	}

	public MemberDTO getMember(SecurityDTO securityBean, String code, DimensionID dimId, Locator location)
		throws NotFoundException, MetaDataBeanException {
		throwIfNull(code, "code");
		throwIfNull(dimId, "dimId");
		try {
			// A lookup by code is scoped to one dimension.
			return MemberHelper.getMemberDTO(dimId, code, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getMember(\"").append(code).append("\", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
		}
	}

	public MemberDTO[] getMembers(SecurityDTO securityBean, DimensionID dimId, Locator location)
		throws NotFoundException, MetaDataBeanException {
		throwIfNull(dimId, "dimId");
		try {
			// Lists all members of the dimension.
			return MemberHelper.getMemberDTOs(dimId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getMembers(").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
		}
	}

	public MemberDTO[] getMembers(SecurityDTO securityBean, HierarchyID hierId, DimensionID dimId, Locator location)
		throws NotFoundException, MetaDataBeanException {
		throwIfNull(hierId, "hierId");
		throwIfNull(dimId, "dimId");
		try {
			// Restricts the members to those of one hierarchy in the dimension.
			return MemberHelper.getMemberDTOs(dimId, hierId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getMembers(").append(hierId).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
		}
	}

	public MemberDTO[] getMembers(SecurityDTO securityBean, MemberID[] mbrIds, DimensionID dimId, Locator location)
		throws NotFoundException, MetaDataBeanException {
		throwIfNull(mbrIds, "mbrIds");
		throwIfNull(dimId, "dimId");
		try {
			// Fetches a batch by id; a NotFoundException from the helper passes through unchanged
			// here.
			return MemberHelper.getMemberDTOs(dimId, mbrIds, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getMembers(").append(HelperUtil.toString(mbrIds, "", " ")).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public MemberDTO[] getMembers(SecurityDTO securityBean, String[] codes, DimensionID dimId, Locator location)
		throws NotFoundException, MetaDataBeanException {
		throwIfNull(codes, "mbrCodes");
		throwIfNull(dimId, "dimId");
		try {
			// Unlike the id-based batch lookup, a NotFoundException from the code lookup is caught
			// and wrapped in the unchecked ODCSEJBException, so callers do not receive the
			// declared NotFoundException for an unknown code.
			return MemberHelper.getMemberDTOs(dimId, codes, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getMembers(").append(HelperUtil.toString(codes, "", " ")).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (NotFoundException e) {
			String msg = new StringBuffer().append("getMembers(").append(HelperUtil.toString(codes, "", " ")).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
		}
	}

	public void copyMembers(SecurityDTO securityBean,
							DimensionID targetDimId,
							DimensionID srcDimId,
							MemberID[] mbrIds,
							Timestamp timeStamp,
							SourceSystemID srcSystemId) {
        // Same timing as copyDimension: the clock is read only when debug logging is on.
        long startTime=isCallLoggingEnabled()?System.currentTimeMillis():0;
		throwIfNull(targetDimId, "tgtDimId");
		throwIfNull(srcDimId, "srcDimId");
		throwIfNull(mbrIds, "mbrIds");
		throwIfNull(srcSystemId, "ssId");
		// The copy is authorized once as a type-level create on "odcs/member". timeStamp is not
		// null-checked and goes to the helper as given.
		throwIfNotAuthorized(securityBean, "odcs/member", null, 1);
		try {
			MemberHelper.copyMembers(targetDimId, srcDimId, mbrIds, timeStamp, srcSystemId);
            // The duration log shows the member count and timestamp; it is written only after the
            // helper returns normally.
            if (startTime!=0) {
				logger.debug(new StringBuffer()
							 .append("copyMembers(").append(targetDimId).append(", ").append(srcDimId)
							 .append(", [").append(mbrIds.length).append("], ").append(timeStamp)
							 .append(", ").append("ssId")
							 .append(") required ").append(System.currentTimeMillis()-startTime).append("ms").toString());
            }
		} catch (SQLException e) {
			String msg = new StringBuffer().append("copyMembers(")
				.append(targetDimId).append(", ")
				.append(srcDimId).append(", [")
				.append(mbrIds.length).append("], ")
				.append(timeStamp).append(", ")
				.append("ssId")
				.append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (NotFoundException e) {
			String msg = new StringBuffer().append("copyMembers(")
				.append(targetDimId).append(", ")
				.append(srcDimId).append(", [")
				.append(mbrIds.length).append("], ")
				.append(timeStamp).append(", ")
				.append("ssId")
				.append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
		}
	}

	public MemberDTO copyMember(SecurityDTO securityBean, MemberID mbrId, DimensionID srcDimId, DimensionID destDimId, Locator location) {
		throwIfNull(mbrId, "mbrId");
		throwIfNull(srcDimId, "srcDimId");
		throwIfNull(destDimId, "destDimId");
		// Authorized as a type-level create, because the copy makes a new member in destDimId.
		throwIfNotAuthorized(securityBean, "odcs/member", null, 1);
		try {
			return MemberHelper.copyMember(mbrId, srcDimId, destDimId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("copyMember(").append(mbrId).append(", ").append(srcDimId).append(", ").append(destDimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("copyMember(").append(mbrId).append(", ").append(srcDimId).append(", ").append(destDimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	// -- Member Property Operations
	
	public void validateMemberPropertyValue(String memberPropertyValue) {
		throwIfNull(memberPropertyValue, "value");
		// Makes no authorization call and catches nothing; whatever the helper's validation throws
		// reaches the caller directly.
		MemberPropertyValueHelper.validateMemberPropertyValue(memberPropertyValue);
	}

	public List createMemberPropertyValues(SecurityDTO securityBean, DimensionID dimId, Collection dtos, CreateOptions options) {
		throwIfNull(dimId, "dimId");
		throwIfNull(dtos, "dtos");
		// One type-level create check on "odcs/member" covers the whole batch. options is passed
		// through and may be null, as createMemberPropertyValue does.
		throwIfNotAuthorized(securityBean, "odcs/member", null, 1);
		try {
			return MemberPropertyValueHelper.createMemberPropertyValues(dimId, dtos, options);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("createMemberPropertyValue(").append(dimId).append(", ").append(dtos).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("createMemberPropertyValue(").append(dimId).append(", ").append(dtos).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	public MemberPropertyValueDTO createMemberPropertyValue(SecurityDTO securityBean, MemberPropertyValueDTO dto, DimensionID dimId) {
		// Wraps the single DTO in a one-element list and passes null options. It returns element 0
		// of the result, so it depends on the helper returning one entry per input.
		List coll=new ArrayList(1);
		coll.add(dto);
		return (MemberPropertyValueDTO)createMemberPropertyValues(securityBean, dimId, coll, null).get(0);
	}

	public List updateMemberPropertyValues(SecurityDTO securityBean, DimensionID dimId, Collection dtos, UpdateOptions options) {
		throwIfNull(dimId, "dimId");
		throwIfNull(dtos, "dtos");
		// Each DTO is authorized as a level 4 update on its member id before any update runs.
		// Every element must be a MemberPropertyValueDTO with a member id.
		for (Iterator it=dtos.iterator();it.hasNext();) {
			MemberPropertyValueDTO dto=(MemberPropertyValueDTO)it.next();
			throwIfNotAuthorized(securityBean, "odcs/member", dto.getMemberID().toString(), 4);
		}
		try {
			return MemberPropertyValueHelper.updateMemberPropertyValues(dimId, dtos, options);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("updateMemberPropertyValues(").append(dimId).append(", ").append(dtos).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("updateMemberPropertyValues(").append(dimId).append(", ").append(dtos).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	public MemberPropertyValueDTO updateMemberPropertyValue(SecurityDTO securityBean, MemberPropertyValueDTO dto, DimensionID dimId, Locator location) {
		// Like createMemberPropertyValue, this runs the batch method with a one-element list and
		// null options and returns the first result.
		List coll=new ArrayList(1);
		coll.add(dto);
		return (MemberPropertyValueDTO)updateMemberPropertyValues(securityBean, dimId, coll, null).get(0);
	}

	public MemberPropertyValueDTO[] getMemberPropertyValues(SecurityDTO securityBean, DimensionID dimId, Locator location)
		throws NotFoundException, MetaDataBeanException {
		throwIfNull(dimId, "dimensionID");
		try {
			// Returns the property values for all members of the dimension.
			return MemberPropertyValueHelper.getMemberPropertyValueDTOs(dimId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getMemberPropertyValues(").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public void deleteMemberPropertyValues(SecurityDTO securityBean, DimensionID dimId, Collection dtos, DeleteOptions options) {
		throwIfNull(dimId, "dimId");
		throwIfNull(dtos, "dtos");
		// Each DTO is authorized on its own type and id at level 8 before anything is deleted, so
		// one denial leaves all values in place.
		for (Iterator it=dtos.iterator();it.hasNext();) {
			MemberPropertyValueDTO dto=(MemberPropertyValueDTO)it.next();
			throwIfNotAuthorized(securityBean, dto.getObjectTypeName(), dto.getObjectId(), 8);
		}
		try {
			MemberPropertyValueHelper.deleteMemberPropertyValues(dimId, dtos, options);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("deleteMemberPropertyValues(").append(dimId).append(", ").append(dtos).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("deleteMemberPropertyValues(").append(dimId).append(", ").append(dtos).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	public void deleteMemberPropertyValue(SecurityDTO securityBean, DimensionID dimId, MemberID mbrId, PropertyID propId, DeleteOptions options) {
		throwIfNull(dimId, "dimId");
		throwIfNull(mbrId, "mbrId");
		throwIfNull(propId, "propId");
		// This single-value delete authorizes level 4 on the member, not level 8 as
		// deleteMemberPropertyValues does for each value.
		throwIfNotAuthorized(securityBean, "odcs/member", mbrId.toString(), 4);
		try {
			MemberPropertyValueHelper.deleteMemberPropertyValue(dimId, mbrId, propId, options);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("deleteMemberPropertyValue(").append(dimId).append(", ").append(mbrId).append(", ").append(propId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}  catch (ODCSException e) {
			String msg = new StringBuffer().append("deleteMemberPropertyValue(").append(dimId).append(", ").append(mbrId).append(", ").append(propId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
		
	}

	public void removeMemberPropertyValue(SecurityDTO securityBean, PropertyID propId, MemberID mbrId, DimensionID dimId, Locator location) {
		// Delegates with default delete options, reordering the ids to the dimension, member,
		// property order.
		deleteMemberPropertyValue(securityBean, dimId, mbrId, propId, HelperUtil.getDefaultDeleteOptions());
	}

	// -- many cross-objects get methods

	public PropertyDTO[] getDefaultMemberProperties(SecurityDTO securityBean, DimensionTypeID dimTypeId, Locator location)
		throws NotFoundException, MetaDataBeanException {
        // Always throws UnsupportedOperationException; it never reaches a helper.
        throw new UnsupportedOperationException("speak up if you need this method");
    }

	public MemberDTO[] getMembersWithProperty(SecurityDTO securityBean, String value, String propertyCode, DimensionID dimId, Locator location)
		throws NotFoundException, MetaDataBeanException {
		// Only value and dimId are required; propertyCode goes to the helper as given.
		throwIfNull(value, "code");
		throwIfNull(dimId, "dimId");
		try {
			return MemberHelper.getMemberDTOsWithProperty(dimId, value, propertyCode, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getMembersWithProperty(\"").append(value).append("\", ").append(propertyCode).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public MemberDTO[] getMembersWithProperty(SecurityDTO securityBean, String value, String propertyCode, HierarchyID hierId, DimensionID dimId, Locator location)
		throws NotFoundException, MetaDataBeanException {
		// hierId and propertyCode are not null-checked; the helper receives dimId, then hierId,
		// then value and code.
		throwIfNull(value, "code");
		throwIfNull(dimId, "dimId");
		try {
			return MemberHelper.getMemberDTOsWithProperty(dimId, hierId, value, propertyCode, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getMembersWithProperty(\"").append(value).append("\", ").append(propertyCode).append(", ").append(dimId).append(", ").append(hierId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public MemberPropertyValueDTO[] getMemberPropertyValues(SecurityDTO securityBean, MemberID mbrId, DimensionID dimId, Locator location)
		throws NotFoundException, MetaDataBeanException {
		throwIfNull(mbrId, "mbrId");
		throwIfNull(dimId, "dimId");
		try {
			// Returns the property values of one member.
			return MemberPropertyValueHelper.getMemberPropertyValueDTOs(dimId, mbrId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getMemberPropertyValues(").append(mbrId).append(", ").append(dimId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public MemberPropertyValueDTO[] getMemberPropertyValues(SecurityDTO securityBean, MemberIdSet[] memberSets, String[] propertyCodes, Locator location)
		throws MetaDataBeanException {
		throwIfNull(memberSets, "mbrSets");
		throwIfNull(propertyCodes, "propCodes");
		try {
			// Fetches values for several member sets and property codes in one helper call. The
			// failure message lists both arrays through HelperUtil.toString.
			return MemberPropertyValueHelper.getMemberPropertyValueDTOs(memberSets, propertyCodes, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getMemberPropertyValues(")
				.append(HelperUtil.toString(memberSets, "", " ")).append(", ")
				.append(HelperUtil.toString(propertyCodes, "", " ")).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	//-- ExchangeRate Operations
	
	public ExchangeRateDTO createExchangeRate(SecurityDTO securityBean, ExchangeRateDTO xRateDTO) {
		throwIfNull(xRateDTO, "xRate");
		// Wraps the DTO in a one-element array, runs the batch create and returns its first
		// element.
		return createExchangeRates(securityBean, new ExchangeRateDTO[] { xRateDTO })[0];
	}

	public ExchangeRateDTO[] createExchangeRates(SecurityDTO securityBean, ExchangeRateDTO[] xRates) {
		throwIfNull(xRates, "xRates");
		// The batch is authorized once on "odcs/exchng_rate" at level 1.
		throwIfNotAuthorized(securityBean, "odcs/exchng_rate", null, 1);
		try {
			return ExchangeRateHelper.createExchangeRates(xRates);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("createExchangeRates(").append(HelperUtil.toString(xRates, "", " ")).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public ExchangeRateDTO[] updateExchangeRates(SecurityDTO securityBean, ExchangeRateDTO[] xRates, Locator location) {
		throwIfNull(xRates, "dtos");
		// Every rate is authorized by its exchange rate id before any update. A null element or a
		// null id stops the loop with a NullPointerException.
		for (int i=0;i<xRates.length;i++) {
			throwIfNotAuthorized(securityBean, "odcs/exchng_rate", xRates[i].getExchangeRateID().toString(), 4);
		}
		try {
			return ExchangeRateHelper.updateExchangeRates(xRates);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("updateExchangeRates(").append(HelperUtil.toString(xRates, "", " ")).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (NotFoundException e) {
			String msg = new StringBuffer().append("updateExchangeRates(").append(HelperUtil.toString(xRates, "", " ")).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
		}
	}

	public ExchangeRateDTO updateExchangeRate(SecurityDTO securityBean, ExchangeRateDTO xRate, Locator location) {
		throwIfNull(xRate, "xRate");
		// Runs the batch update with a one-element array and returns the first result.
		return updateExchangeRates(securityBean, new ExchangeRateDTO[] {xRate}, location)[0];
	}

	public void deleteExchangeRate(SecurityDTO securityBean, ExchangeRateSetID xRateSetId, ExchangeRateID xRateId, DeleteOptions options) {
		throwIfNull(xRateSetId, "xRateSetId");
		throwIfNull(xRateId, "xRateId");
		throwIfNull(options, "options");
		// Authorizes level 8 on the rate id; the rate set id is required by the helper as well.
		throwIfNotAuthorized(securityBean, "odcs/exchng_rate", xRateId.toString(), 8);
		try {
			ExchangeRateHelper.removeExchangeRate(xRateSetId, xRateId, options);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("deleteExchangeRate(").append(xRateSetId).append(", ").append(xRateId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("deleteExchangeRate(").append(xRateSetId).append(", ").append(xRateId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	public void deleteExchangeRates(SecurityDTO securityBean, ExchangeRateSetID xRateSetId, MemberID timeMemberId, ExchangeRateTypeID typeId, DeleteOptions options) {
		throwIfNull(xRateSetId, "xRateSetId");
		throwIfNull(timeMemberId, "timeMember");
		throwIfNull(typeId, "type");
		throwIfNull(options, "options");
		// Matching always uses this fixed locator, whatever the caller's context.
		Locator location=Locator.DEFAULT_SERVER_LOCALE_CURRENT_TIME_NO_NLS;
		try {
			// First collects every rate in the set for the given time member and rate type. These
			// same objects are then both authorized and deleted.
			Collection coll=ExchangeRateHelper.getMatchingExchangeRates(xRateSetId, timeMemberId, typeId, location);
			for (Iterator it=coll.iterator();it.hasNext();) {
				ExchangeRate xRate=(ExchangeRate)it.next();
				// Each matched rate is authorized by its record key at level 8. A denial on any of
				// them throws before removeExchangeRates, so none is deleted.
				throwIfNotAuthorized(securityBean, "odcs/exchng_rate", Integer.toString(xRate.getRecordKey()), 8);
			}
			// When nothing matched, the helper is called with an empty collection.
			ExchangeRateHelper.removeExchangeRates(xRateSetId, coll, options);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("deleteExchangeRates(").append(xRateSetId).append(", ").append(timeMemberId).append(", ").append(typeId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("deleteExchangeRates(").append(xRateSetId).append(", ").append(timeMemberId).append(", ").append(typeId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	public void removeExchangeRate(SecurityDTO securityBean, ExchangeRateID xRateId, ExchangeRateSetID xRateSetId, Locator location) {
		// Delegates to deleteExchangeRate with default delete options.
		deleteExchangeRate(securityBean, xRateSetId, xRateId, HelperUtil.getDefaultDeleteOptions());
	}

	public void copyExchangeRates(SecurityDTO securityBean,
								  ExchangeRateSetID fromXRateSetId,
								  ExchangeRateSetID toXRateSetId,
								  Locator location)
		throws NotFoundException {
        long startTime=isCallLoggingEnabled()?System.currentTimeMillis():0;
		throwIfNull(fromXRateSetId, "fromXRateSetId");
		throwIfNull(toXRateSetId, "toXRateSetId");
		// Authorized as a type-level create on the rate set type, not on the individual rates.
		throwIfNotAuthorized(securityBean, "odcs/exchng_rate_set", null, 1);
		try {
			// The debug duration is logged only after a successful copy, as in the other copy
			// methods.
			ExchangeRateHelper.copyExchangeRates(fromXRateSetId, toXRateSetId, location);
            if (startTime!=0) {
				logger.debug(new StringBuffer()
							 .append("copyExchangeRates(").append(fromXRateSetId).append(", ").append(toXRateSetId)
							 .append(") required ").append(System.currentTimeMillis()-startTime).append("ms").toString());
            }
		} catch (SQLException e) {
			String msg = new StringBuffer().append("copyExchangeRates(").append(fromXRateSetId).append(", ").append(toXRateSetId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("copyExchangeRates(").append(fromXRateSetId).append(", ").append(toXRateSetId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	/**
	 * Computes one conversion rate for a single fact cell of a VCube into a target currency. The
	 * tuple must have one non-null member per VCube dimension. The exchange rate type comes from
	 * the member at the cube's account index; a type coded "None" yields 1.0, and any other type
	 * is looked up by the currency helper for the full tuple.
	 */
	public double getExchangeRate(SecurityDTO securityBean,
								  VCubeID vcubeID,
								  MemberID[] factTuple,
								  MemberID toCurrencyMember,
								  Locator location)
		throws NotFoundException, MetaDataBeanException {
		double result=MDVector.MISSING_EXCHANGE_RATE_NAN;
		// Checked before the VCube is fetched, so this failure does not have to release a cube.
		if (toCurrencyMember==null) {
			throw new MetaDataBeanException("Missing toCurrencyMember");
		}
		FMSVCube vcube=null;
		try {
			// Once assigned, vcube is released in the finally block whatever happens afterwards.
			vcube=(FMSVCube)QueryHelper.getFMSQueryFactory().getVCube(vcubeID);
			// The tuple length must equal the cube's dimension count. For a cube with 3
			// dimensions, a 2-member tuple goes to the else branch and reports "must contain 3
			// members".
			if (factTuple!=null && factTuple.length==vcube.getVCubeDTO().getDimensions().length) {
				int[] tuple=new int[factTuple.length];
				for (int i=0;i<factTuple.length;i++) {
					if (factTuple[i]==null) {
						// Reports the position of the first null entry; members after it are not
						// examined.
						throw new MetaDataBeanException(new StringBuffer().append("Missing MemberID at factTuple[").append(i).append("]").toString());
					}
					tuple[i]=factTuple[i].getId();
				}
				// The query has no axes; it serves only as access to the currency helper and to
				// rate type resolution.
				FMSQuery query=(FMSQuery)QueryHelper.getFMSQueryFactory().getQuery(securityBean, vcube, new SingleDimAxis[0], null);
				VCubeCurrencyHelper helper=query.initCurrencyHelper(toCurrencyMember.getId());
				// The rate type is read from the member at the account fact index. The tuple's
				// order must therefore match the cube's dimension order.
				int type=query.getExchangeRateType(factTuple[vcube.getAccountFactIndex()].getId());
				ExchangeRateTypeDTO dto=ExchangeRateTypeHelper.getExchangeRateType(new ExchangeRateTypeID(type), location);
				// A type whose code equals "None", ignoring case, means no conversion, so the rate
				// is fixed at 1.0 and the helper is not asked.
				if (dto!=null && dto.getCode().equalsIgnoreCase("None")) {
					result=1.0;
				}
				else {
					result=helper.getRate(type, tuple);
				}
			}
			else {
				throw new MetaDataBeanException(new StringBuffer()
												.append("Invalid fact tuple; must contain ")
												.append(vcube.getVCubeDTO().getDimensions().length)
												.append(" members").toString());
			}
		}
		catch (ODCSException e) {
			// ODCSException and SQLException both become MetaDataBeanException carrying the
			// original message and cause. Nothing is logged here, unlike most methods.
			throw (MetaDataBeanException)new MetaDataBeanException(e.getMessage()).initCause(e);
		}
		catch (SQLException e) {
			throw (MetaDataBeanException)new MetaDataBeanException(e.getMessage()).initCause(e);
		}
		finally {
			if (vcube!=null) {
				vcube.release();
			}
		}
		return result;
	}

	public ExchangeRateDTO[] getExchangeRates(SecurityDTO securityBean, ExchangeRateSetID xRateSetId, Locator location)
		throws NotFoundException {
		throwIfNull(xRateSetId, "xRateSetId");
		try {
			// Returns every rate in the set; a missing set surfaces as NotFoundException from the
			// helper.
			return ExchangeRateHelper.getExchangeRates(xRateSetId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getExchangeRates(").append(xRateSetId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public ExchangeRateDTO[] getExchangeRates(SecurityDTO securityBean,
											  ExchangeRateSetID xRateSetId,
											  MemberID timeMemberId,
											  ExchangeRateTypeID xRateTypeId,
											  Locator location)
		throws NotFoundException {
		throwIfNull(xRateSetId, "xRateSetId");
		throwIfNull(timeMemberId, "timeMemberId");
		throwIfNull(xRateTypeId, "xRateTypeId");
		try {
			// Narrows the rates to one time member and one rate type; all three ids are required.
			return ExchangeRateHelper.getExchangeRates(xRateSetId, timeMemberId, xRateTypeId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getExchangeRates(")
				.append(xRateSetId).append(", ")
				.append(timeMemberId).append(", ")
				.append(xRateTypeId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	/**
	 * Builds a table of rates into one target currency for one time member and rate type. The
	 * source members are either the given ids or all members known to the ExchangeRateCube. Each
	 * position holds the rate DTO, value, flag and derivation path for that member, or Java
	 * defaults when the cube has no cell for it.
	 */
	public ExchangeRateTable getExchangeRateTable(SecurityDTO securityBean, 
												  ExchangeRateSetID srcXRateSetId,
												  MemberID mbrId,
												  ExchangeRateTypeID xRateTypeID,
												  MemberID[] mbrIds,
												  MemberID tgtCurrencyId,
												  Locator location)
		throws NotFoundException {
		throwIfNull(srcXRateSetId, "xRateSetID");
		throwIfNull(mbrId, "timeMember");
		throwIfNull(xRateTypeID, "type");
		throwIfNull(tgtCurrencyId, "toMember");
		ExchangeRateTable result=null;
		try {
			// The cube is built from the rate set and the target currency. Each call builds its
			// own cube, so the array overload builds one per target currency.
			ExchangeRateCube cube=ExchangeRateCube.create(srcXRateSetId.getId(), tgtCurrencyId.getId(), location);
			int[] idx;
			// A null mbrIds means every member the cube holds. A non-null array fixes both which
			// members appear and their order in the table.
			if (mbrIds!=null) {
				idx=new int[mbrIds.length];
				for (int i=0;i<mbrIds.length;i++) {
					idx[i]=mbrIds[i].getId();
				}
			}
			else {
				idx=cube.getMembers();
			}
			// A member with no cube cell keeps the array defaults: value 0.0, flag 0 and a null
			// DTO.
			double[] vals=new double[idx.length];
			byte[] flags=new byte[idx.length];
			Map derivedPaths=new HashMap();
			ExchangeRateDTO[] xRates=new ExchangeRateDTO[idx.length];
			int mid=mbrId.getId();
			int tid=xRateTypeID.getId();
			for (int i=0;i<idx.length;i++) {
				// A negative index means the cube has no cell for this member, time member and
				// type, and the position is skipped.
				int k=cube.getIndex(idx[i], mid, tid);
				if (k>=0) {
					ExchangeRate xRate=cube.getRateObject(k);
					// A cell can carry a value without a stored rate object; in that case only
					// vals and flags are filled.
					if (xRate!=null) {
						xRates[i]=ExchangeRateHelper.toDTO(xRate);
					}
					vals[i]=cube.get(k);
					flags[i]=cube.getFlag(k);
					// Paths are keyed by table position, boxed as Integer, not by member id. For
					// example, a path for the third member is stored under 2.
					int[] path=cube.getDerivedPath(k);
					if (path!=null) {
						derivedPaths.put(new Integer(i), path);
					}
				}
			}
			result=new ExchangeRateTable(idx, xRates, vals);
			result.setFlags(flags);
			result.setDerivedPath(derivedPaths);
		}
		catch (SQLException e) {
			// The wrapped exception carries only the SQL error's own message, without the
			// arguments.
			String msg=e.getMessage();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
		return result;
	}
	
	public ExchangeRateTable[] getExchangeRateTable(SecurityDTO securityBean, 
													ExchangeRateSetID srcXRateSetId,
													MemberID mbrId,
													ExchangeRateTypeID xRateTypeID,
													MemberID[] mbrIds,
													MemberID[] tgtCurrencyIds,
													Locator location)
		throws NotFoundException {
		// Returns one table per target currency in the same order; every call repeats the
		// single-currency lookup with the same set, time member, type and members.
		throwIfNull(tgtCurrencyIds, "toMembers");
		ExchangeRateTable[] result=new ExchangeRateTable[tgtCurrencyIds.length];
		for (int i=0;i<result.length;i++) {
			result[i]=getExchangeRateTable(securityBean, srcXRateSetId, mbrId, xRateTypeID, mbrIds, tgtCurrencyIds[i], location);
		}
		return result;
	}

	//-- ExchangeRateSet Operations
	
	public ExchangeRateSetDTO createExchangeRateSet(SecurityDTO securityBean, ExchangeRateSetDTO xRateSetDTO) {
		throwIfNull(xRateSetDTO, "xRateSet");
		// Authorized as a create of the DTO's type with no object id.
		throwIfNotAuthorized(securityBean, xRateSetDTO.getObjectTypeName(), null, 1);
		try {
			return ExchangeRateSetHelper.createExchangeRateSet(xRateSetDTO);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("createExchangeRateSet(").append(xRateSetDTO).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public ExchangeRateSetDTO updateExchangeRateSet(SecurityDTO securityBean, ExchangeRateSetDTO xRateSetDTO, Locator location) {
		throwIfNull(xRateSetDTO, "xRateSet");
		throwIfNotAuthorized(securityBean, xRateSetDTO.getObjectTypeName(), xRateSetDTO.getObjectId(), 4);
		try {
			// The as-of date is cleared on the Locator object that was passed in, not on a copy,
			// before the helper sees it. The same step appears in the exchange rate set lookups
			// below.
			if (location!=null) {
				location.setAsOfDate(null);
			}
			return ExchangeRateSetHelper.updateExchangeRateSet(xRateSetDTO, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("updateExchangeRateSet(").append(xRateSetDTO).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("updateExchangeRateSet(").append(xRateSetDTO).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	public void deleteExchangeRateSet(SecurityDTO securityBean, ExchangeRateSetID xRateSetId, DeleteOptions options) {
		throwIfNull(xRateSetId, "xRateSetId");
		// Level 8 on "odcs/exchng_rate_set"; options are passed to the helper without a null check
		// here.
		throwIfNotAuthorized(securityBean, "odcs/exchng_rate_set", xRateSetId.toString(), 8);
		try {
			ExchangeRateSetHelper.removeExchangeRateSet(xRateSetId, options);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("deleteExchangeRateSet(").append(xRateSetId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("deleteExchangeRateSet(").append(xRateSetId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	public void removeExchangeRateSet(SecurityDTO securityBean, ExchangeRateSetID xRateSetID, Locator location) {
		// Delegates to deleteExchangeRateSet with default delete options.
		deleteExchangeRateSet(securityBean, xRateSetID, HelperUtil.getDefaultDeleteOptions());
	}

	public ExchangeRateSetDTO[] getExchangeRateSets(SecurityDTO securityBean, Locator location) {
		try {
			// Clears the as-of date on the given locator before listing the sets; a null locator
			// is passed through as is.
			if (location!=null) {
				location.setAsOfDate(null);
			}
			return ExchangeRateSetHelper.getExchangeRateSetDTOs(location);
		} catch (SQLException e) {
			String msg = "getExchangeRateSets failed";
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public ExchangeRateSetDTO getExchangeRateSet(SecurityDTO securityBean, ExchangeRateSetID xRateSetID, Locator location)
		throws NotFoundException {
		throwIfNull(xRateSetID, "xRateSetId");
		try {
			// Same as-of clearing as the list method, then a lookup by id.
			if (location!=null) {
				location.setAsOfDate(null);
			}
			return ExchangeRateSetHelper.getExchangeRateSet(xRateSetID, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getExchangeRateSet(").append(xRateSetID).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public ExchangeRateSetDTO getExchangeRateSet(SecurityDTO securityBean, String code, Locator location)
		throws NotFoundException {
		throwIfNull(code, "code");
		try {
			// Same as-of clearing, then a lookup by code.
			if (location!=null) {
				location.setAsOfDate(null);
			}
			return ExchangeRateSetHelper.getExchangeRateSetDTO(code, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getExchangeRateSet(\"").append(code).append("\") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	//-- ExchangeRateType Operations
	
	public ExchangeRateTypeDTO createExchangeRateType(SecurityDTO securityBean, ExchangeRateTypeDTO xRateTypeDTO) {
		throwIfNull(xRateTypeDTO, "xRateType");
		// Authorized as a create of the DTO's type at level 1.
		throwIfNotAuthorized(securityBean, xRateTypeDTO.getObjectTypeName(), null, 1);
		try {
			return ExchangeRateTypeHelper.createExchangeRateType(xRateTypeDTO);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("createExchangeRateType(").append(xRateTypeDTO).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public ExchangeRateTypeDTO updateExchangeRateType(SecurityDTO securityBean, ExchangeRateTypeDTO xRateTypeDTO, Locator location) {
		throwIfNull(xRateTypeDTO, "xRateType");
		// Both checked exception types from the helper are wrapped with the DTO in the message.
		throwIfNotAuthorized(securityBean, xRateTypeDTO.getObjectTypeName(), xRateTypeDTO.getObjectId(), 4);
		try {
			return ExchangeRateTypeHelper.updateExchangeRateType(xRateTypeDTO, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("updateExchangeRateType(").append(xRateTypeDTO).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("updateExchangeRateType(").append(xRateTypeDTO).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	public void deleteExchangeRateType(SecurityDTO securityBean, ExchangeRateTypeID xRateTypeId, DeleteOptions options) {
		throwIfNull(xRateTypeId, "xRateTypeId");
		// Level 8 on "odcs/exchng_rate_type" with the type id.
		throwIfNotAuthorized(securityBean, "odcs/exchng_rate_type", xRateTypeId.toString(), 8);
		try {
			ExchangeRateTypeHelper.removeExchangeRateType(xRateTypeId, options);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("deleteExchangeRateType(").append(xRateTypeId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		} catch (ODCSException e) {
			String msg = new StringBuffer().append("deleteExchangeRateType(").append(xRateTypeId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);            
        }
	}

	public void removeExchangeRateType(SecurityDTO securityBean, ExchangeRateTypeID xRateTypeId, Locator location) {
		// Delegates to deleteExchangeRateType with default delete options.
		deleteExchangeRateType(securityBean, xRateTypeId, HelperUtil.getDefaultDeleteOptions());
	}

	public ExchangeRateTypeDTO getExchangeRateType(SecurityDTO securityBean, ExchangeRateTypeID xRateTypeId, Locator location)
		throws NotFoundException, MetaDataBeanException {
		throwIfNull(xRateTypeId, "xRateTypeId");
		try {
			// getExchangeRate uses this same helper lookup when it resolves a type's code.
			return ExchangeRateTypeHelper.getExchangeRateType(xRateTypeId, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getExchangeRateType(").append(xRateTypeId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public ExchangeRateTypeDTO getExchangeRateType(SecurityDTO securityBean, String code, Locator location)
		throws NotFoundException, MetaDataBeanException {
		throwIfNull(code, "code");
		try {
			// A lookup by code; the code must not be null.
			return ExchangeRateTypeHelper.getExchangeRateTypeDTO(code, location);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getExchangeRateType(\"").append(code).append("\") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public ExchangeRateTypeDTO[] getExchangeRateTypes(SecurityDTO securityBean, Locator location)
		throws NotFoundException, MetaDataBeanException {
		try {
			// Lists all rate types for the locator.
			return ExchangeRateTypeHelper.getExchangeRateTypes(location);
		} catch (SQLException e) {
			String msg = "getExchangeRateTypes() failed";
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	//-- general Operations
	public SourceSystemID getSourceSystemId(String code) throws NotFoundException {
		throwIfNull(code, "code");
		// The code "UNKNOWN", in any letter case, is refused before any lookup, so callers cannot
		// obtain its id.
		if (code.equalsIgnoreCase("UNKNOWN")) {
			throw new NotFoundException("the SourceSystem \"UNKNOWN\" is for internal use only");
		}
		SourceSystem sourceSystem =SourceSystemHelper.getSourceSystem(code);
		// The helper returns null rather than throwing for an unknown code; that null is turned
		// into NotFoundException here.
		if (sourceSystem==null) {
			throw new NotFoundException(new StringBuffer()
										.append("a SourceSystem with code \"")
										.append(code)
										.append("\" could not be found").toString());
		}
		// The public id is built from the source system's record key.
		return new SourceSystemID(sourceSystem.getRecordKey());
	}

	public String getSourceSystem(SourceSystemID id) throws NotFoundException {
		throwIfNull(id, "id");
		// The reverse lookup also gets null for an unknown id and turns it into NotFoundException.
		// The "UNKNOWN" code is not filtered here.
		SourceSystem sourceSystem =SourceSystemHelper.getSourceSystem(id);
		if (sourceSystem==null) {
			throw new NotFoundException(new StringBuffer()
										.append("a SourceSystem with id \"")
										.append(id)
										.append("\" could not be found").toString());
		}
		return sourceSystem.getCode();
	}


	//----- VCube

	
	public POCFactors getPOCFactors(SecurityDTO securityBean,
									FactSetID factSetId,
									VCubeID vCubeId) throws NotFoundException {
		throwIfNull(factSetId, "factSet");
		throwIfNull(vCubeId, "vcube");
		try {
			// Passes the security bean to the helper, which receives the caller's context, unlike
			// most helper calls in this class.
			return POCFactorHelper.getPOCFactors(securityBean, factSetId, vCubeId);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getPOCFactors(").append(factSetId).append(", ").append(vCubeId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public POCFactors getPOCAssociations(SecurityDTO securityBean,
										 FactDTO[] facts,
										 DimensionID[] dims,
										 VCubeID vCubeId) throws NotFoundException {
		throwIfNull(facts, "facts");
		throwIfNull(vCubeId, "vcube");
		throwIfNull(dims, "dims");
		try {
			// The fact and dimension arrays are required and go straight to the helper.
			return POCFactorHelper.getPOCAssociations(securityBean, facts, dims, vCubeId);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getPOCAssociations(").append(vCubeId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public POCFactors getPOCAssociations(SecurityDTO securityBean,
										 FactSetID factSetId,
										 VCubeID vCubeId) throws NotFoundException {
		throwIfNull(factSetId, "factSet");
		throwIfNull(vCubeId, "vcube");
		try {
			// The fact-set variant of getPOCAssociations; both ids are required.
			return POCFactorHelper.getPOCAssociations(securityBean, factSetId, vCubeId);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getPOCAssociations(").append(factSetId).append(", ").append(vCubeId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public POCFactors getPOCRelationsClosure(SecurityDTO securityBean,
											 FactDTO[] facts,
											 DimensionID[] dims,
											 VCubeID vCubeId) throws NotFoundException {
		throwIfNull(facts, "facts");
		throwIfNull(vCubeId, "vcube");
		throwIfNull(dims, "dims");
		try {
			// The array variant of the closure lookup; the failure message names only the VCube.
			return POCFactorHelper.getPOCRelationsClosure(securityBean, facts, dims, vCubeId);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getPOCRelationsClosure(").append(vCubeId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}
	
	public POCFactors getPOCRelationsClosure(SecurityDTO securityBean, FactSetID factSetId, VCubeID vCubeId)
		throws NotFoundException {
		throwIfNull(factSetId, "factSet");
		throwIfNull(vCubeId, "vcube");
		try {
			// The fact-set variant of the closure lookup.
			return POCFactorHelper.getPOCRelationsClosure(securityBean, factSetId, vCubeId);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getPOCRelationsClosure(")
				.append(factSetId).append(", ")
				.append(vCubeId).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	// -- OdcsData Cache
	public void clearDataCaches() throws IOException {
		// Reloads every data cache; an IOException from the reload reaches the caller as declared.
		FactoryHolder.getDataCache().reloadAll();
	}
	public void clearDataCache(String cacheName) throws IOException {
		// Fires a modification event for the one named cache through the data cache, instead of
		// reloading all caches as clearDataCaches does.
		DataCacheModificationEvent event= new DataCacheModificationEvent(cacheName, "", 4);
		FactoryHolder.getDataCache().fireEvent(event);
	}
	
	// Data Access Statistics operations
	public void clearDataAccessStatistics() {
		// Resets the shared statistics singleton; it takes no security bean and makes no check.
		DataAccessStats.getInstance().clear();
	}

    public TableAccessStats[] getDataAccessStatistics() {
		// Returns the current statistics from the singleton.
		TableAccessStats[] ret = DataAccessStats.getInstance().getAll();
		return ret;
	}

	
	
	public void captureVCube(VCubeID vCubeId,String dataSourceName, Locator location) {
		throwIfNull(vCubeId, "vcubeId");
        throwIfNull(dataSourceName, "dataSourceName");
		// All three arguments are required. Both failure types are wrapped with a message naming
		// the VCube and the data source, and nothing is logged.
		throwIfNull(location, "locator");
        try {
            HelperUtil.captureVCube(vCubeId, dataSourceName, location);
        }
        catch (SQLException e) {
            throw new ODCSEJBException("Error capturing vcube "+vCubeId+" to datasource "+dataSourceName,e);
        }
        catch (NotFoundException e) {
            throw new ODCSEJBException("Error capturing vcube "+vCubeId+" to datasource "+dataSourceName,e);
        }
        
    }

	/* Session Context */
	
	
	public void ejbCreate()  {
		// ejbActivate is empty, so creation does no work; the static map and logger are the only
		// state the bean uses.
		ejbActivate();
	}
	
	public void ejbRemove() throws ODCSEJBException {
		
	}

	public void ejbPassivate() {
		
	}

	/**
	 * The context is not stored; no method in this class reads a SessionContext.
	 */
	public void setSessionContext(SessionContext context) {
		
	}
	public void ejbActivate() {
		
	}
	
	private String getClassName() {
		// Returns a fixed class name string used by hello and throwException.
		return "com.ralnoro.solutions.odcs.MetaDataBean";
	}
	public String hello() {
		// Returns a greeting that names this class; it touches no helper or database.
		return new StringBuffer().append("Hello from class ").append(getClassName()).toString();
	}
	public void throwException() throws MetaDataBeanException {
		// Always throws MetaDataBeanException with a message naming this class.
		throw new MetaDataBeanException(new StringBuffer().append("Test exception thrown by ").append(getClassName()).toString());
	}

	//-- Administrative Operations
	
	public LocaleDTO[] getLocales() {
		try {
			// Lists the locales from LocaleHelper; SQL errors are logged and wrapped.
			return LocaleHelper.getLocaleDTOs();
		} catch (SQLException e) {
			String msg = "getLocales() failed";
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	public LocaleDTO getDefaultLocale() {
		try {
			// Returns the default locale DTO from LocaleHelper.
			return LocaleHelper.getDefaultLocaleDTO();
		} catch (SQLException e) {
			String msg = "getDefaultLocale() failed";
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

	
	public LocaleID[] getApplicableLocaleIds(String code) {
		try {
			// The code is passed to LocaleHelper without a null check and appears in the failure
			// message.
			return LocaleHelper.getApplicableLocaleIds(code);
		} catch (SQLException e) {
			String msg = new StringBuffer().append("getApplicableLocaleIds(").append(code).append(") failed").toString();
			logger.error(msg, e);
			throw new ODCSEJBException(msg, e);
		}
	}

}
