/*
 * Maps one object-type table row to and from the data object and metadata object used elsewhere,
 * and lazily attaches the row's attribute-definition child rows through a join on the object type
 * ID. On create it assigns a sequence ID, marks the row active and starts an empty child list.
 * Before writes it validates and uppercases the type code. After each commit it clears the shared
 * object metadata cache. The metadata conversion reads the child rows, so it needs an active
 * transaction when they are not yet loaded.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectAttributeDefinition;
import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectTypeMetadata;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.ProjectObjectMetadataCache;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.ObjectTypeGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.ObjectTypeDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ObjectTypeDBRow extends ObjectTypeGenDBRow {

  private static final long serialVersionUID = 7254284142719035451L;
  private static final String CLZ_NAM = ObjectTypeDBRow.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
  
  /**
   * Child attribute-definition rows; null means not loaded yet, which makes the getter query the
   * database.
   */
  private List<ObjectAttributeDefDBRow> mObjectAttributeDefDBRows = null;

  public void setObjectAttributeDefDBRows(List<ObjectAttributeDefDBRow> pObjectAttributeDefDBRows) {
    this.mObjectAttributeDefDBRows = pObjectAttributeDefDBRows;
  }

  public List<ObjectAttributeDefDBRow> getObjectAttributeDefDBRows() throws SQLException {
    // Lazy load: the query runs only while the field is null, and afterwards whatever list the
    // field holds is returned as is.
    if (mObjectAttributeDefDBRows == null) {
      // Reads through the transaction bound to the current thread, so calling this with no current
      // transaction cannot load the children.
      ReadJoinedDBRows<ObjectTypeDBRow, ObjectAttributeDefDBRow> util = 
        new ReadJoinedDBRows<ObjectTypeDBRow, ObjectAttributeDefDBRow>(FlexDeployAPITransaction.getCurrent(),
                                                                       this, getObjectAttributeDefJoinDef());
      util.readChildRows();
    }
    return mObjectAttributeDefDBRows;
  }
  
  /**
   * Links this row's object type ID to the child table's object type ID column under the name
   * "ObjectAttributeDefDBRows".
   */
  public FlexRowJoinDef<ObjectTypeDBRow, ObjectAttributeDefDBRow> getObjectAttributeDefJoinDef() {
    return (new FlexRowJoinDef<ObjectTypeDBRow, ObjectAttributeDefDBRow>("ObjectAttributeDefDBRows"))
    .parent(getDef(), ObjectTypeDBRow.OBJECTTYPEID_INDEX)
    .child(ObjectAttributeDefDBRow.getTableDef(), ObjectAttributeDefDBRow.OBJECTTYPEID_INDEX);
  }

  //SET SEQUENCE VALUES WHEN INSERTING ROW
  @Override
  @SuppressWarnings("rawtypes")
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
    super._initializeCalledFromCreate(pTxn);
    // The ID comes from the shared configuration sequence, so it is unique across every table that
    // draws from that sequence.
    setObjectTypeId(_nextSequenceNumber("CONFIGURATION_SEQ"));
    // New object types start active, stored as the flag "Y".
    setIsActive("Y");
    // Setting an empty list means a row not yet saved never queries the database for children it
    // cannot have yet.
    setObjectAttributeDefDBRows(new ArrayList<ObjectAttributeDefDBRow>());
  }

  //CLEAR OBJECTTYPE CACHE AFTER COMMIT
  @Override
  public void _afterCommit() {
    super._afterCommit();
    // Runs after every commit that includes this row, so metadata cached before an insert or
    // update is not served afterwards.
    ProjectObjectMetadataCache.singleton().clear();
  }

  //VALIDATE DATA BEFORE INSERTING/UPDATING IN DB
  @Override
  @SuppressWarnings("rawtypes")
  protected void _defineAdditionalValidators(List<FlexRowValidator<ObjectTypeDBRow>> pAllValidators) {
    final String methodName = "_defineAdditionalValidators";
    LOG.logFinerEntering(methodName);
    super._defineAdditionalValidators(pAllValidators);
    // The type code may hold only letters, digits and underscores, so a code such as "MY-TYPE"
    // fails validation.
    pAllValidators.add(_allowedCharValidator(ObjectTypeDBRow.OBJECTTYPECODE_INDEX, "Letters,Numbers,UnderScore"));
    // The active flag must be a yes/no value.
    pAllValidators.add(_yesNoValidator(ObjectTypeDBRow.ISACTIVE_INDEX));
    LOG.logFinerExiting(methodName);
  }

  //CONVERT VALUES
  @Override
  @SuppressWarnings("rawtypes")
  protected void _defineRowAttributeSetBehaviors(List<FlexRowAttributeSetBehavior<ObjectTypeDBRow>> pRowAttributeSetBehaviors) {
    final String methodName = "_defineRowAttributeSetBehaviors";
    LOG.logFinerEntering(methodName);
    super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);
    // The type code is uppercased as it is set, so "my_type" is held as "MY_TYPE" and codes
    // compare without regard to case.
    pRowAttributeSetBehaviors.add(_uppercaseSetAttributeBehavior(ObjectTypeDBRow.OBJECTTYPECODE_INDEX));
    LOG.logFinerExiting(methodName);
  }
  
  //CONVERT THIS ROW DATA INTO AN OBJECTTYPE POJO.  INCLUDE CHILD ROWS (ATTRIBUTE DEFINITIONS)
  public ProjectObjectTypeMetadata toProjectObjectTypeMetadata() throws SQLException {
    // Fields are set by attribute name through a utility instead of typed setters. The match
    // script is not among them, while toDataObject does copy it.
    ProjectObjectTypeMetadata obj = new ProjectObjectTypeMetadata();
    FlexDeployCommonUtils.setAttributeValue(obj, "ObjectTypeId", this.getObjectTypeId());
    FlexDeployCommonUtils.setAttributeValue(obj, "ProjectType", this.getProjectType());
    FlexDeployCommonUtils.setAttributeValue(obj, "ObjectTypeCode", this.getObjectTypeCode());
    FlexDeployCommonUtils.setAttributeValue(obj, "TypeDisplayName", this.getTypeDisplayName());
    FlexDeployCommonUtils.setAttributeValue(obj, "Description", this.getDescription());
    FlexDeployCommonUtils.setAttributeValue(obj, "IsActive", this.getIsActive());
    FlexDeployCommonUtils.setAttributeValue(obj, "SequenceNumber", this.getSequenceNumber());
    FlexDeployCommonUtils.setAttributeValue(obj, "DefaultsScript", this.getDefaultsScript());
    FlexDeployCommonUtils.setAttributeValue(obj, "ValidatorScript", this.getValidatorScript());

    // Converts each child row; this may trigger the lazy load and its SQLException.
    List<ProjectObjectAttributeDefinition> attributeDefs = new ArrayList<ProjectObjectAttributeDefinition>();
    Iterator<ObjectAttributeDefDBRow> ri = getObjectAttributeDefDBRows().iterator();
    while (ri.hasNext()) {
      ObjectAttributeDefDBRow childRow = ri.next();
      attributeDefs.add(childRow.toProjectObjectAttributeDefinition());
    }
    // Orders the definitions by display order before attaching them, whatever order the rows came
    // back in.
    FlexCommonUtils.sort(attributeDefs, "getDisplayOrder");
    FlexDeployCommonUtils.setAttributeValue(obj, "AttributeDefinitions", attributeDefs);

    return obj;
  }


  //POPULATE A DATA OBJECT WITH VALUES FROM THIS DBROW
  @Override
  public ObjectTypeDataObject toDataObject() {
    ObjectTypeDataObject dobj = new ObjectTypeDataObject();
    dobj.setObjectTypeId(this.getObjectTypeId());
    dobj.setDefaultsScript(this.getDefaultsScript());
    dobj.setDescription(this.getDescription());
    dobj.setIsActive(toBooleanObject(this.getIsActive()));
    dobj.setMatchScript(this.getMatchScript());
    dobj.setObjectTypeCode(this.getObjectTypeCode());
    dobj.setProjectType(this.getProjectType());
    dobj.setSequenceNumber(this.getSequenceNumber());
    dobj.setTypeDisplayName(this.getTypeDisplayName());
    dobj.setValidatorScript(this.getValidatorScript());
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());
    return dobj;
  }


  //POPULATE VALUES IN THIS DBROW FROM VALUES IN A DATA OBJECT
  @Override
  public void fromDataObject(ObjectTypeDataObject dobj) {
    // Code and project type are taken only while the row is new, so an update through this method
    // never changes them.
    if (this.isNew()) {
      this.setObjectTypeCode(dobj.getObjectTypeCode());
      this.setProjectType(dobj.getProjectType());
    }
    this.setDefaultsScript(dobj.getDefaultsScript());
    this.setDescription(dobj.getDescription());
    this.setIsActive(fromBooleanObject(dobj.getIsActive()));
    this.setMatchScript(dobj.getMatchScript());
    this.setSequenceNumber(dobj.getSequenceNumber());
    this.setTypeDisplayName(dobj.getTypeDisplayName());
    this.setValidatorScript(dobj.getValidatorScript());
    // A null version number keeps the row's current version rather than clearing it.
    if (dobj.getVersionNumber() != null) {
      this.setVersionNumber(dobj.getVersionNumber());
    }
  }

}
