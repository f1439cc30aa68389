/*
 * Maps field metadata rows for a change-management system to and from their data objects and fills
 * defaults when a row is created. It checks the two Y/N flags, and before a delete it removes the
 * one config field metadata row that references this field. Deletes reach it through the owning
 * CMS row's cascade or by a direct call.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.CmsFieldMetadataGenDBRow;
import jaltenix.fd.model2.pojo.CmsFieldMetadataDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.SQLException;
import java.util.List;

public class CmsFieldMetadataDBRow extends CmsFieldMetadataGenDBRow {

  private static final long serialVersionUID = 5569282604002218591L;

  private static final String CLZ_NAM = CmsFieldMetadataDBRow.class.getName();

  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  /**
   * Y/N flags become Boolean objects; all other columns are copied as stored.
   */
  @Override
  public CmsFieldMetadataDataObject toDataObject() {
    CmsFieldMetadataDataObject dobj = new CmsFieldMetadataDataObject();
    dobj.setCmsFieldMetadataId(getCmsFieldMetadataId());
    dobj.setCmsId(getCmsId());
    dobj.setDescription(getDescription());
    dobj.setDisplayName(getDisplayName());
    dobj.setFieldCode(getFieldCode());
    dobj.setFieldDatatype(getFieldDatatype());
    dobj.setFieldType(getFieldType());
    dobj.setIsActive(toBooleanObject(getIsActive()));
    dobj.setIsRequired(toBooleanObject(getIsRequired()));
    dobj.setSequenceNumber(getSequenceNumber());
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());
    return dobj;
  }

  /**
   * The owning CMS id is taken only while the row is new, so an existing field cannot be moved to
   * another CMS. IsActive goes through the default-Y conversion, and IsRequired goes through the
   * plain conversion.
   */
  @Override
  public void fromDataObject(CmsFieldMetadataDataObject dobj) {
    if (isNew()) {
      setCmsId(dobj.getCmsId());
    }
    setDescription(dobj.getDescription());
    setDisplayName(dobj.getDisplayName());
    setFieldCode(dobj.getFieldCode());
    setFieldDatatype(dobj.getFieldDatatype());
    setFieldType(dobj.getFieldType());
    setIsActive(fromBooleanObjectDefaultY(dobj.getIsActive()));
    setIsRequired(fromBooleanObject(dobj.getIsRequired()));
    setSequenceNumber(dobj.getSequenceNumber());
    if (dobj.getVersionNumber() != null) {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  /**
   * The parent patch runs first, then only non-null values are applied, so absent fields keep
   * their stored values and the CMS id is never changed here.
   */
  @Override
  public void fromDataObjectPatch(CmsFieldMetadataDataObject dobj) throws SQLException {
    super.fromDataObjectPatch(dobj);
    if (dobj.getDescription() != null) {
      setDescription(dobj.getDescription());

    }
    if (dobj.getFieldCode() != null) {
      setFieldCode(dobj.getFieldCode());

    }
    if (dobj.getFieldDatatype() != null) {
      setFieldDatatype(dobj.getFieldDatatype());

    }
    if (dobj.getFieldType() != null) {
      setFieldType(dobj.getFieldType());

    }
    if (dobj.getIsActive() != null) {
      setIsActive(fromBooleanObjectDefaultY(dobj.getIsActive()));

    }
    if (dobj.getIsRequired() != null) {
      setIsRequired(fromBooleanObject(dobj.getIsRequired()));

    }
    if (dobj.getSequenceNumber() != null) {
      setSequenceNumber(dobj.getSequenceNumber());

    }
    if (dobj.getVersionNumber() != null) {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
    super._initializeCalledFromCreate(pTxn);
    setCmsFieldMetadataId(_nextSequenceNumber("cms_config_seq"));
    setIsActive("Y");
    setFieldDatatype("String");
    setIsRequired("Y");
  }

  @Override
  protected void _defineAdditionalValidators(
      List<FlexRowValidator<CmsFieldMetadataDBRow>> pAllValidators) {
    final String methodName = "_defineAdditionalValidators";
    LOG.logFinerEntering(methodName);
    super._defineAdditionalValidators(pAllValidators);
    // IsActive and IsRequired must each hold a Y/N value.
    pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
    pAllValidators.add(_yesNoValidator(ISREQUIRED_INDEX));
    LOG.logFinerExiting(methodName);
  }

  @Override
  public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
    final String methodName = "_beforeDelete";
    LOG.logFinerEntering(methodName);
    super._beforeDelete(pTxn);
    // Remove the config field metadata row that references this field
    FlexDBQueryCriteria query = CmsConfigFieldMetadataDBRow.getTableDef().createQueryCriteria();
    query.andEqual(CmsConfigFieldMetadataDBRow.CMSFIELDMETADATAID_INDEX,
        getCmsFieldMetadataId());
    CmsConfigFieldMetadataDBRow configFieldMetadataRow =
        CmsConfigFieldMetadataDBRow.getTableDef().selectOne(pTxn, query);
    if (configFieldMetadataRow != null) {
      LOG.logInfo(methodName, "Deleting CMS Config Field Metadata Row");
      configFieldMetadataRow.delete(pTxn);
    }
    LOG.logFinerExiting(methodName);
  }

}
