package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;

import java.text.MessageFormat;

import org.apache.log4j.Logger;
import org.apache.log4j.Priority;

/**
 * Helper class to for tracing entity objects for logging.
 */
public class LogUtil {
	private static final String CODE_NAME_ID_CLASS_TEMPLATE = "code:{0}, name:{1}, id:{2} ({3})";
	private static final String NULL_VALUE = "null";

	/**
	 * Helper method for logging an error priority message.
	 * 
	 * @param log
	 *            the log
	 * @param formatMsg
	 *            the format message e.g.: "{0},{1},{2}"
	 * @param entity
	 *            the entity object
	 * @param t
	 *            the exception
	 */
	public static void error(Logger log, String formatMsg, Object entity,
			Throwable t) {
		logEntity(log, Priority.ERROR, formatMsg, entity, t);
	}

	/**
	 * Helper method for logging a warn priority message.
	 * 
	 * @param log
	 *            the log
	 * @param formatMsg
	 *            the format message
	 * @param entity
	 *            the entity object
	 * @param t
	 *            the exception
	 */
	public static void warn(Logger log, String formatMsg, Object entity,
			Throwable t) {
		logEntity(log, Priority.WARN, formatMsg, entity, t);
	}

	/**
	 * Helper method for logging a debug priority message.
	 * 
	 * @param log
	 *            the log
	 * @param formatMsg
	 *            the format message
	 * @param entity
	 *            the entity object
	 */
	public static void debug(Logger log, String formatMsg, Object entity) {
		logEntity(log, Priority.DEBUG, formatMsg, entity, null);
	}

	/**
	 * Helper method for logging an entity with the ability to specify the
	 * Priority and Throwable. If no formatMsg is specified, the format args
	 * are listed as "[0]:{value0}, [1]:{value1}"
	 * 
	 * @param log
	 *            the log
	 * @param priority
	 *            the priority
	 * @param formatMsg
	 *            the format message
	 * @param entity
	 *            the entity object
	 * @param t
	 *            the exception
	 */
	public static void logEntity(Logger log, Priority priority,
			String formatMsg, Object entity, Throwable t) {
		// Returns before any formatting so a disabled priority costs no entity formatting or
		// string building.
		if (!log.isEnabledFor(priority)) {
			return;
		}

		Object[] formatArgs = getFormatArgs(entity);

		String msg = null;
		if (formatMsg != null) {
			// Placeholders index the argument array, so "{0}" is the whole entity, or the first
			// element when the entity is an array; MessageFormat treats single quotes as escapes.
			msg = MessageFormat.format(formatMsg, formatArgs);
		} else {
			// Without a pattern each argument is listed by index, e.g. two elements give "[0]:{a},
			// [1]:{b}".
			StringBuffer logMsg = new StringBuffer();
			for (int i = 0; i < formatArgs.length; i++) {
				if (i != 0) {
					logMsg.append(", ");
				}
				logMsg.append("[").append(i).append("]:{")
						.append(formatArgs[i]).append("}");
			}

			msg = logMsg.toString();
		}

		// The throwable may be null, as debug always passes it.
		log.log(priority, msg, t);
	}

	/**
	 * Helper method to build format args for the given input object. If the
	 * input object is an array, then iterate through the array to get each
	 * object's format arg.
	 * 
	 * @param entity
	 *            the entity
	 * @return Object[] the format arg array
	 */
	public static Object[] getFormatArgs(Object entity) {
		Object[] valueArray = null;
		Object value = entity;
		if (entity == null) {
			// A null entity becomes the text "null", while a null array element becomes
			// "<null-object>" via toString.
			value = NULL_VALUE;
		} else if (entity.getClass().isArray()) {
			// Only arrays of object references get past this cast; a primitive array such as int[]
			// throws ClassCastException here.
			Object[] entityArray = (Object[]) entity;
			valueArray = new Object[entityArray.length];
			for (int i = 0; i < entityArray.length; i++) {
				// Each element is formatted alone and its single argument kept, so a nested array
				// keeps only its first element. An empty array yields an empty argument list.
				valueArray[i] = getFormatArgs(entityArray[i])[0];
			}
		} else {
			value = toString(entity);
		}

		if (valueArray == null) {
			valueArray = new Object[] { value };
		}

		return valueArray;
	}

	/**
	 * Formats a BaseEntityDTO object.
	 * 
	 * @param metadataEntity
	 *            the metadataEntity
	 * @return String the string representation of the object
	 */
	public static String format(BaseEntityDTO metadataEntity) {
		if (metadataEntity == null) {
			return NULL_VALUE;
		}

		return MessageFormat.format(
				CODE_NAME_ID_CLASS_TEMPLATE,
				metadataEntity.getCode(),
				metadataEntity.getName(),
				metadataEntity.getBaseEntityID(),
				metadataEntity.getClass());
	}

	/**
	 * Formats a MetadataEntityInterface object.
	 * 
	 * @param metadataEntity
	 *            the metadataEntity
	 * @return String the string representation of the object
	 */
	public static String format(MetadataEntityInterface metadataEntity) {
		if (metadataEntity == null) {
			return NULL_VALUE;
		}

		// Hierarchy, dimension, member and dimension type are tested in this order, so an object
		// implementing several of them is formatted by the first match.
		if (metadataEntity instanceof HierarchyInterface) {
			return format(OLAPUtilities
					.getDTO((HierarchyInterface) metadataEntity));
		}

		if (metadataEntity instanceof DimensionInterface) {
			return format(OLAPUtilities
					.getDTO((DimensionInterface) metadataEntity));
		}

		if (metadataEntity instanceof MemberInterface) {
			return format(OLAPUtilities.getDTO((MemberInterface) metadataEntity));
		}

		if (metadataEntity instanceof DimensionType) {
			return format(OLAPUtilities.getDTO((DimensionType) metadataEntity));
		}

		// Entities of other kinds fall back to their own toString.
		return metadataEntity.toString();
	}

	/**
	 * Returns string representation of the given object.
	 * 
	 * @param entity
	 *            the entity
	 * @return String the string representation
	 */
	public static String toString(Object entity) {
		if (entity == null) {
			return "<null-object>";
		}
		// BaseEntityDTO is tested before MetadataEntityInterface, so an object of both kinds is
		// formatted as a DTO.
		if (entity instanceof BaseEntityDTO) {
			return format((BaseEntityDTO) entity);
		}
		if (entity instanceof MetadataEntityInterface) {
			return format((MetadataEntityInterface) entity);
		}
		return entity.toString();
	}

}
