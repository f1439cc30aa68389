/*
 * Holds one stored property value: its definition, the project, environment and instance it is
 * scoped to, an optional credential link, flags and audit fields. Annotations shape the generated
 * schemas: most ids are nullable in GraphQL queries, the definition id is required on input, and
 * the audit getters are read-only in OpenAPI. toPropertyValuePojo turns the row into the REST
 * value pojo. It takes the property name from PropertyKeyDefinitionCache, hides values backed by a
 * credential and adds override details for environment or instance overrides.
 */
package jaltenix.fd.model2.pojo;

import jaltenix.fd.model.pojos.properties.PropertyDefinitionPOJO;
import jaltenix.fd.model.pojos.rest.properties.OverrideDetailsPojo;
import jaltenix.fd.model.pojos.rest.properties.PropertyValuePojo;
import jaltenix.fd.model2.cache.PropertyKeyDefinitionCache;
import jaltenix.fd.model2.graphql.annotations.GraphInputFieldMeta;
import jaltenix.fd.model2.graphql.annotations.GraphQueryFieldMeta;
import jaltenix.ff.common.core.logging.FlexLogger;

import io.swagger.v3.oas.annotations.media.Schema;

import java.sql.Timestamp;

public class PropertyKeyDataObject extends FlexDataObject
{
  private static final String CLZ_NAM = PropertyKeyDataObject.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  private static final long serialVersionUID = 7297512556653849767L;
  private Long mPropertyKeyId;
  private Long mCredentialId;
  private Long mEnvironmentId;
  private Long mInstanceId;
  private Boolean mIsActive;
  private Boolean mIsExpression;
  private Long mProjectId;
  private Long mPropertyDefinitionId;
  private Timestamp mCreatedOn;
  private String mCreatedBy;
  private Timestamp mUpdatedOn;
  private String mUpdatedBy;
  private Integer mVersionNumber;
  private String mPropertyValue;

  @GraphQueryFieldMeta(nullable = true)
  public Long getPropertyKeyId()
  {
    return mPropertyKeyId;
  }

  public void setPropertyKeyId(Long pPropertyKeyId)
  {
    mPropertyKeyId = pPropertyKeyId;
  }

  @GraphQueryFieldMeta(nullable = true)
  public Long getCredentialId()
  {
    return mCredentialId;
  }

  public void setCredentialId(Long pCredentialId)
  {
    mCredentialId = pCredentialId;
  }

  @GraphQueryFieldMeta(nullable = true)
  public Long getEnvironmentId()
  {
    return mEnvironmentId;
  }

  public void setEnvironmentId(Long pEnvironmentId)
  {
    mEnvironmentId = pEnvironmentId;
  }

  @GraphQueryFieldMeta(nullable = true)
  public Long getInstanceId()
  {
    return mInstanceId;
  }

  public void setInstanceId(Long pInstanceId)
  {
    mInstanceId = pInstanceId;
  }

  public Boolean getIsActive()
  {
    return mIsActive;
  }

  public void setIsActive(Boolean pIsActive)
  {
    mIsActive = pIsActive;
  }

  public Boolean getIsExpression()
  {
    return mIsExpression;
  }

  public void setIsExpression(Boolean pIsExpression)
  {
    mIsExpression = pIsExpression;
  }

  @GraphQueryFieldMeta(nullable = true)
  public Long getProjectId()
  {
    return mProjectId;
  }

  public void setProjectId(Long pProjectId)
  {
    mProjectId = pProjectId;
  }

  public Long getPropertyDefinitionId()
  {
    return mPropertyDefinitionId;
  }

  /**
   * Marked required for GraphQL input because toPropertyValuePojo and PropertyComparator both look
   * up the definition by this id.
   */
  @GraphInputFieldMeta(required = true)
  public void setPropertyDefinitionId(Long pPropertyDefinitionId)
  {
    mPropertyDefinitionId = pPropertyDefinitionId;
  }

  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public Timestamp getCreatedOn()
  {
    return mCreatedOn;
  }

  public void setCreatedOn(Timestamp pCreatedOn)
  {
    mCreatedOn = pCreatedOn;
  }

  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public String getCreatedBy()
  {
    return mCreatedBy;
  }

  public void setCreatedBy(String pCreatedBy)
  {
    mCreatedBy = pCreatedBy;
  }

  /**
   * Unlike the created fields, the updated fields are also nullable in GraphQL queries, so null
   * can be returned for them.
   */
  @GraphQueryFieldMeta(nullable = true)
  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public Timestamp getUpdatedOn()
  {
    return mUpdatedOn;
  }

  public void setUpdatedOn(Timestamp pUpdatedOn)
  {
    mUpdatedOn = pUpdatedOn;
  }

  @GraphQueryFieldMeta(nullable = true)
  @Schema(accessMode = Schema.AccessMode.READ_ONLY)
  public String getUpdatedBy()
  {
    return mUpdatedBy;
  }

  public void setUpdatedBy(String pUpdatedBy)
  {
    mUpdatedBy = pUpdatedBy;
  }

  @GraphQueryFieldMeta(nullable = true)
  public Integer getVersionNumber()
  {
    return mVersionNumber;
  }

  public void setVersionNumber(Integer pVersionNumber)
  {
    mVersionNumber = pVersionNumber;
  }

  public void setPropertyValue(String pPropertyValue)
  {
    mPropertyValue = pPropertyValue;
  }

  @GraphQueryFieldMeta(nullable = true)
  public String getPropertyValue()
  {
    return mPropertyValue;
  }

/**
 * Builds a new pojo on each call and copies isExpression unchanged, including null.
 */
public PropertyValuePojo  toPropertyValuePojo()
  {
  final String methodName = "toPropertyValuePojo";
  LOG.logFinerEntering(methodName);
  PropertyValuePojo propertyValuePojo = new PropertyValuePojo();
  propertyValuePojo.setIsExpression(getIsExpression());
  // When a credential id is set, the stored value is never copied. The output carries the
  // credential id and a fixed mask instead, which keeps the real value out of the REST result.
  // Without a credential id, the value is copied even if it is null.
  if (getCredentialId() != null)
  {
    propertyValuePojo.setCredentialId(getCredentialId());
    // marker value in place of the credential-backed value
    propertyValuePojo.setPropertyValue("*****");
  }
  else
  {
    propertyValuePojo.setPropertyValue(getPropertyValue());
  }
  // Needs a definition id that the cache knows, because the result is read at once for the key
  // name.
  PropertyDefinitionPOJO cache = PropertyKeyDefinitionCache.singleton().getPropertyKeyDefinitionById(getPropertyDefinitionId());
  propertyValuePojo.setPropertyName(cache.getPropertyKeyName());
  // Override details need a project id plus an environment or instance id. For example, project 7
  // with environment 3 gives details with environment 3 and a null instance, while environment 3
  // with no project gives none. Unlike PropertyComparator, this check ignores the definition's
  // scope.
  if ((getProjectId() != null) && ((getEnvironmentId() != null) || (getInstanceId() != null)))
  {
    OverrideDetailsPojo o = new OverrideDetailsPojo();
    o.setEnvironmentId(getEnvironmentId());
    o.setInstanceId(getInstanceId());
    propertyValuePojo.setOverrideDetailsPojo(o);
  }
  LOG.logFinerExiting(methodName, propertyValuePojo);
  return propertyValuePojo;
}

}
