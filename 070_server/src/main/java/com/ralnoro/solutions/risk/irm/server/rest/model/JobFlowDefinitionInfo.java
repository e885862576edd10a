/*
 * Job flow definition metadata is carried as a REST model: file name, URL, path, category, role
 * key, stream text and type, plus the federated areas and configuration sets it belongs to. A new
 * instance starts with the SOLO role ordinal, stream type "bpmn" and federated area "0". copyFrom
 * overwrites the name and every field this class declares from another instance. It refills the
 * two collection fields in place when they already exist, so any reference a caller got earlier
 * from a getter sees the new contents. The collection getters return the live containers, not
 * copies, so changes made through them change this object.
 */
package com.ralnoro.solutions.risk.irm.server.rest.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntityRole;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * REST model for a job flow definition. Equality is by file name, category id and federated area
 * id, and the hash comes from the same three fields, so equal instances always hash alike.
 */
@ApiModel(description = "Job flow definition info")
public class JobFlowDefinitionInfo extends NamedEntity {
    /**
     * The role key is stored as the enum ordinal, so the number depends on the declaration order
     * in BusinessEntityRole.RoleType, not on a fixed code.
     */
    public JobFlowDefinitionInfo() {
        _entityRoleKey = BusinessEntityRole.RoleType.SOLO.ordinal();
        _streamType = "bpmn";
    }

    /**
     * A null argument throws NullPointerException on the first getter call. Scalar fields are
     * assigned outright, including nulls, so nothing from this object survives the copy except
     * fields declared above this class.
     */
    public void copyFrom(JobFlowDefinitionInfo rhs) {
        _name = rhs.getName();
        _entityRoleKey = rhs.getEntityRoleKey();
        _categoryKey = rhs.getCategoryKey();
        _categoryId = rhs.getCategoryId();
        _federatedAreaId = rhs.getFederatedAreaId();
        _url = rhs.getUrl();
        _path = rhs.getPath();
        _fileName = rhs.getFileName();
        _bpmnStream = rhs.getBmpnStream();
        _createdBy = rhs.getCreatedBy();
        _streamType = rhs.getStreamType();
        // The source's collections are copied into this object's own containers, so later changes
        // to the source's set or list do not show here. For example, if this set holds {a, b} and
        // the source holds {c}, the same set object ends up holding {c}.
        if (rhs.getConfigurationSetIds() == null) {
            _configurationSetIds = null;
        } else {
            if (_configurationSetIds == null) {
                _configurationSetIds = new HashSet<>(rhs.getConfigurationSetIds());
            } else {
                _configurationSetIds.clear();
                _configurationSetIds.addAll(rhs.getConfigurationSetIds());
            }
        }
        // This is the same rule as for the configuration sets, but the target is a list, so order
        // and duplicates from the source are kept.
        if (rhs.getFederatedAreaIds() == null) {
            _federatedAreaIds = null;
        } else {
            if (_federatedAreaIds == null) {
                _federatedAreaIds = new ArrayList<>(rhs.getFederatedAreaIds());
            } else {
                _federatedAreaIds.clear();
                _federatedAreaIds.addAll(rhs.getFederatedAreaIds());
            }
        }
    }

    /**
     * Null and empty ids are ignored. Duplicates are not checked, so adding "x" twice gives ["x",
     * "x"]. The lock is this instance and covers only the lazy creation and the add.
     */
    public void addFederatedAreaId(String id) {
        if (id != null && id.length() > 0) {
            synchronized (this) {
                if (_federatedAreaIds == null) {
                    _federatedAreaIds = new ArrayList<>();
                }
                _federatedAreaIds.add(id);
            }
        }
    }

    public String getFileName() {
        return _fileName;
    }

    public void setFileName(String value) {
        _fileName = value;
    }

    public String getUrl() {
        return _url;
    }

    public void setUrl(String value) {
        _url = value;
    }

    /**
     * Jackson leaves the path out of the JSON, so it stays server side.
     */
    @JsonIgnore
    public String getPath() {
        return _path;
    }

    public void setPath(String value) {
        _path = value;
    }

    @ApiModelProperty(value = "Job flow definition stream.", required = true)
    public String getBmpnStream() {
        return _bpmnStream;
    }

    public void setBmpnStream(String value) {
        _bpmnStream = value;
    }

    /**
     * The allowable values are Swagger documentation only; the setter accepts any string.
     */
    @ApiModelProperty(value = "The type of job flow definition stream", required = true, allowableValues = "json, bpmn")
    public String getStreamType() {
        return _streamType;
    }

    public void setStreamType(String value) {
        _streamType = value;
    }

    /**
     * The listed values are documentation only; the setter stores any long, and the constructor's
     * default is an enum ordinal.
     */
    @ApiModelProperty(value = "Entity role key", required = true, allowableValues = "1 (solo), 2 (group), 3 (any)")
    public long getEntityRoleKey() {
        return _entityRoleKey;
    }

    public void setEntityRoleKey(long value) {
        _entityRoleKey = value;
    }

    @ApiModelProperty(value = "The federated area id where the jobflow definition is resolved", required = true)
    public String getFederatedAreaId() {
        return _federatedAreaId;
    }

    public void setFederatedAreaId(String value) {
        _federatedAreaId = value;
    }

    public long getCategoryKey() {
        return _categoryKey;
    }

    public void setCategoryKey(long value) {
        _categoryKey = value;
    }

    @ApiModelProperty(value = "Job flow category ID", required = true)
    public String getCategoryId() {
        return _categoryId;
    }

    public void setCategoryId(String value) {
        _categoryId = value;
    }

    /**
     * This returns the live set, or null if none was ever set.
     */
    public Set<String> getConfigurationSetIds() {
        return _configurationSetIds;
    }

    /**
     * Null clears the field. Otherwise the HashSet drops duplicates and order, so ["a", "a", "b"]
     * becomes {a, b}. An existing set is reused and refilled.
     */
    public void setConfigurationSetIds(Collection<String> value) {
        if (value == null) {
            _configurationSetIds = null;
        } else {
            if (_configurationSetIds == null) {
                _configurationSetIds = new HashSet<>(value);
            } else {
                _configurationSetIds.clear();
                _configurationSetIds.addAll(value);
            }
        }
    }

    @ApiModelProperty(value = "The federated area ids where the jobflow definition is available", required = true)
    public Collection<String> getFederatedAreaIds() {
        return _federatedAreaIds;
    }

    /**
     * Unlike the configuration sets, this keeps order and duplicates, because the target is an
     * ArrayList. Null clears the field.
     */
    public void setFederatedAreaIds(Collection<String> value) {
        if (value == null) {
            _federatedAreaIds = null;
        } else {
            if (_federatedAreaIds == null) {
                _federatedAreaIds = new ArrayList<>(value);
            } else {
                _federatedAreaIds.clear();
                _federatedAreaIds.addAll(value);
            }
        }
    }

    public String getCreatedBy() {
        return _createdBy;
    }

    public void setCreatedBy(String value) {
        _createdBy = value;
    }

    @Override
    public boolean equals(Object obj) {
        // URL, stream, role, path and the collections do not affect equality. StringUtils.equals
        // treats two nulls as equal, so two instances with no file name, no category id and no
        // federated area id are equal.
        if (obj != null && obj instanceof JobFlowDefinitionInfo) {
            if (obj == this) {
                return true;
            }
            JobFlowDefinitionInfo e = (JobFlowDefinitionInfo) obj;
            return StringUtils.equals(e.getFileName(), getFileName()) &&
                    StringUtils.equals(e.getCategoryId(), getCategoryId()) &&
                    StringUtils.equals(e.getFederatedAreaId(), getFederatedAreaId());
        }
        return false;
    }

    /**
     * Hashes the same fields that equals compares; any of them may be null.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getFileName(), getCategoryId(), getFederatedAreaId());
    }

    private Set<String> _configurationSetIds;
    private long _entityRoleKey;
    private long _categoryKey;
    private String _categoryId;
    private String _url;
    private String _fileName;
    private String _bpmnStream;
    private String _streamType;
    /**
     * This default "0" holds until a setter or copyFrom assigns a value, and that value may be
     * null.
     */
    private String _federatedAreaId = "0";
    private List<String> _federatedAreaIds;
    private String _createdBy;
    private String _path;
}
