/*
 * Typed row for the PROJECT_STREAM_CONTAINER table. It exposes each of the table's 19 columns as a
 * getter/setter pair over the generic attribute store inherited from FlexDBRow. Every accessor
 * finds its slot through an index constant taken from
 * ProjectStreamContainerTableDef.AttributesEnum, so the row's slot layout follows that enum's
 * declaration order. Rows built with the no-argument constructor are bound to the table definition
 * singleton, and are bound to it again after deserialization. Getters cast the stored Object to
 * the Java type used by the matching column class in the table definition: Long, String, Timestamp
 * or Integer.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectStreamContainerDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ProjectStreamContainerDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * Database row for database table 'PROJECT_STREAM_CONTAINER'.
 */
@SuppressWarnings("serial")
public class ProjectStreamContainerGenDBRow extends FlexDBRow<ProjectStreamContainerDataObject, ProjectStreamContainerDBRow> {
   private static final long serialVersionUID = 1L;
   /**
    * Each _INDEX is the enum constant's ordinal. That is a zero-based attribute slot
    * (ProjectStreamId is 0, VersionNumber is 18), not the one-based JDBC column position. Each
    * _NAME is the enum constant's name. These are computed when the class initializes rather than
    * being compile-time constants, so callers are not compiled with copied values and pick up any
    * reordering of the enum.
    */
   public static final int PROJECTSTREAMID_INDEX = ProjectStreamContainerTableDef.AttributesEnum.ProjectStreamId.attributeIndex();
   public static final String PROJECTSTREAMID_NAME = ProjectStreamContainerTableDef.AttributesEnum.ProjectStreamId.name();
   public static final int ADDITIONALPARAMS_INDEX = ProjectStreamContainerTableDef.AttributesEnum.AdditionalParams.attributeIndex();
   public static final String ADDITIONALPARAMS_NAME = ProjectStreamContainerTableDef.AttributesEnum.AdditionalParams.name();
   public static final int CONTAINERNAME_INDEX = ProjectStreamContainerTableDef.AttributesEnum.ContainerName.attributeIndex();
   public static final String CONTAINERNAME_NAME = ProjectStreamContainerTableDef.AttributesEnum.ContainerName.name();
   public static final int IMAGENAME_INDEX = ProjectStreamContainerTableDef.AttributesEnum.ImageName.attributeIndex();
   public static final String IMAGENAME_NAME = ProjectStreamContainerTableDef.AttributesEnum.ImageName.name();
   public static final int ISIMAGEBUILD_INDEX = ProjectStreamContainerTableDef.AttributesEnum.IsImageBuild.attributeIndex();
   public static final String ISIMAGEBUILD_NAME = ProjectStreamContainerTableDef.AttributesEnum.IsImageBuild.name();
   public static final int ISIMAGEPUSH_INDEX = ProjectStreamContainerTableDef.AttributesEnum.IsImagePush.attributeIndex();
   public static final String ISIMAGEPUSH_NAME = ProjectStreamContainerTableDef.AttributesEnum.IsImagePush.name();
   public static final int ISTAGLATEST_INDEX = ProjectStreamContainerTableDef.AttributesEnum.IsTagLatest.attributeIndex();
   public static final String ISTAGLATEST_NAME = ProjectStreamContainerTableDef.AttributesEnum.IsTagLatest.name();
   public static final int PORTS_INDEX = ProjectStreamContainerTableDef.AttributesEnum.Ports.attributeIndex();
   public static final String PORTS_NAME = ProjectStreamContainerTableDef.AttributesEnum.Ports.name();
   public static final int REGISTRYACCOUNT_INDEX = ProjectStreamContainerTableDef.AttributesEnum.RegistryAccount.attributeIndex();
   public static final String REGISTRYACCOUNT_NAME = ProjectStreamContainerTableDef.AttributesEnum.RegistryAccount.name();
   public static final int RUNCONTAINER_INDEX = ProjectStreamContainerTableDef.AttributesEnum.RunContainer.attributeIndex();
   public static final String RUNCONTAINER_NAME = ProjectStreamContainerTableDef.AttributesEnum.RunContainer.name();
   public static final int SCANFAILCONDITION_INDEX = ProjectStreamContainerTableDef.AttributesEnum.ScanFailCondition.attributeIndex();
   public static final String SCANFAILCONDITION_NAME = ProjectStreamContainerTableDef.AttributesEnum.ScanFailCondition.name();
   public static final int SCANIMAGE_INDEX = ProjectStreamContainerTableDef.AttributesEnum.ScanImage.attributeIndex();
   public static final String SCANIMAGE_NAME = ProjectStreamContainerTableDef.AttributesEnum.ScanImage.name();
   public static final int SCANPOLICYFILE_INDEX = ProjectStreamContainerTableDef.AttributesEnum.ScanPolicyFile.attributeIndex();
   public static final String SCANPOLICYFILE_NAME = ProjectStreamContainerTableDef.AttributesEnum.ScanPolicyFile.name();
   public static final int VOLUMES_INDEX = ProjectStreamContainerTableDef.AttributesEnum.Volumes.attributeIndex();
   public static final String VOLUMES_NAME = ProjectStreamContainerTableDef.AttributesEnum.Volumes.name();
   public static final int CREATEDON_INDEX = ProjectStreamContainerTableDef.AttributesEnum.CreatedOn.attributeIndex();
   public static final String CREATEDON_NAME = ProjectStreamContainerTableDef.AttributesEnum.CreatedOn.name();
   public static final int CREATEDBY_INDEX = ProjectStreamContainerTableDef.AttributesEnum.CreatedBy.attributeIndex();
   public static final String CREATEDBY_NAME = ProjectStreamContainerTableDef.AttributesEnum.CreatedBy.name();
   public static final int UPDATEDON_INDEX = ProjectStreamContainerTableDef.AttributesEnum.UpdatedOn.attributeIndex();
   public static final String UPDATEDON_NAME = ProjectStreamContainerTableDef.AttributesEnum.UpdatedOn.name();
   public static final int UPDATEDBY_INDEX = ProjectStreamContainerTableDef.AttributesEnum.UpdatedBy.attributeIndex();
   public static final String UPDATEDBY_NAME = ProjectStreamContainerTableDef.AttributesEnum.UpdatedBy.name();
   public static final int VERSIONNUMBER_INDEX = ProjectStreamContainerTableDef.AttributesEnum.VersionNumber.attributeIndex();
   public static final String VERSIONNUMBER_NAME = ProjectStreamContainerTableDef.AttributesEnum.VersionNumber.name();


/**
 * Binds the row to the shared ProjectStreamContainerTableDef instance. The constructor is
 * protected, so instances come only from subclasses such as ProjectStreamContainerDBRow or from
 * code in this package.
 */
protected ProjectStreamContainerGenDBRow() {
   super(ProjectStreamContainerTableDef.singleton());
   }


/**
 * Lets a subclass supply a different table definition. The accessors still use the AttributesEnum
 * indices, so the given definition needs the same attribute order for the getter casts to hold.
 */
protected ProjectStreamContainerGenDBRow(FlexDBTable<ProjectStreamContainerDBRow> pDef) {
   super(pDef);
   }


/**
 * Static shortcut to the same singleton that the no-argument constructor and readObject use, for
 * callers that have no row instance.
 */
public static ProjectStreamContainerTableDef getTableDef() {
return ProjectStreamContainerTableDef.singleton();
   }


/**
 * Java serialization calls this private hook when it restores a row of this class.
 * defaultReadObject restores the serialized state first, and then setDef points the row at the
 * in-process singleton.
 */
private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
   in.defaultReadObject();
   // restore the table definition after deserialization
   setDef(ProjectStreamContainerTableDef.singleton());
   }


/**
 * The cast throws ClassCastException if other code stored a non-Long under this index through the
 * untyped setAttributeValue.
 */
public Long getProjectStreamId() {
   return (Long) getAttributeValue(PROJECTSTREAMID_INDEX);
   }


public void setProjectStreamId(Long pProjectStreamId) {
   setAttributeValue(PROJECTSTREAMID_INDEX, pProjectStreamId);
   }


public String getAdditionalParams() {
   return (String) getAttributeValue(ADDITIONALPARAMS_INDEX);
   }


public void setAdditionalParams(String pAdditionalParams) {
   setAttributeValue(ADDITIONALPARAMS_INDEX, pAdditionalParams);
   }


public String getContainerName() {
   return (String) getAttributeValue(CONTAINERNAME_INDEX);
   }


public void setContainerName(String pContainerName) {
   setAttributeValue(CONTAINERNAME_INDEX, pContainerName);
   }


public String getImageName() {
   return (String) getAttributeValue(IMAGENAME_INDEX);
   }


public void setImageName(String pImageName) {
   setAttributeValue(IMAGENAME_INDEX, pImageName);
   }


/**
 * The Is* flags and RunContainer are held as String, not Boolean, which matches their VARCHAR
 * columns in the table definition.
 */
public String getIsImageBuild() {
   return (String) getAttributeValue(ISIMAGEBUILD_INDEX);
   }


public void setIsImageBuild(String pIsImageBuild) {
   setAttributeValue(ISIMAGEBUILD_INDEX, pIsImageBuild);
   }


public String getIsImagePush() {
   return (String) getAttributeValue(ISIMAGEPUSH_INDEX);
   }


public void setIsImagePush(String pIsImagePush) {
   setAttributeValue(ISIMAGEPUSH_INDEX, pIsImagePush);
   }


public String getIsTagLatest() {
   return (String) getAttributeValue(ISTAGLATEST_INDEX);
   }


public void setIsTagLatest(String pIsTagLatest) {
   setAttributeValue(ISTAGLATEST_INDEX, pIsTagLatest);
   }


/**
 * Ports, Volumes and AdditionalParams are each a single free-form string here, and this class does
 * not parse any structure inside them.
 */
public String getPorts() {
   return (String) getAttributeValue(PORTS_INDEX);
   }


public void setPorts(String pPorts) {
   setAttributeValue(PORTS_INDEX, pPorts);
   }


public String getRegistryAccount() {
   return (String) getAttributeValue(REGISTRYACCOUNT_INDEX);
   }


public void setRegistryAccount(String pRegistryAccount) {
   setAttributeValue(REGISTRYACCOUNT_INDEX, pRegistryAccount);
   }


public String getRunContainer() {
   return (String) getAttributeValue(RUNCONTAINER_INDEX);
   }


public void setRunContainer(String pRunContainer) {
   setAttributeValue(RUNCONTAINER_INDEX, pRunContainer);
   }


public String getScanFailCondition() {
   return (String) getAttributeValue(SCANFAILCONDITION_INDEX);
   }


public void setScanFailCondition(String pScanFailCondition) {
   setAttributeValue(SCANFAILCONDITION_INDEX, pScanFailCondition);
   }


public String getScanImage() {
   return (String) getAttributeValue(SCANIMAGE_INDEX);
   }


public void setScanImage(String pScanImage) {
   setAttributeValue(SCANIMAGE_INDEX, pScanImage);
   }


public String getScanPolicyFile() {
   return (String) getAttributeValue(SCANPOLICYFILE_INDEX);
   }


public void setScanPolicyFile(String pScanPolicyFile) {
   setAttributeValue(SCANPOLICYFILE_INDEX, pScanPolicyFile);
   }


public String getVolumes() {
   return (String) getAttributeValue(VOLUMES_INDEX);
   }


public void setVolumes(String pVolumes) {
   setAttributeValue(VOLUMES_INDEX, pVolumes);
   }


/**
 * Timestamp here is java.sql.Timestamp, matching the FlexTimestampDBColumn for CREATED_ON. The
 * audit fields have plain setters, and this class does no automatic stamping.
 */
public Timestamp getCreatedOn() {
   return (Timestamp) getAttributeValue(CREATEDON_INDEX);
   }


public void setCreatedOn(Timestamp pCreatedOn) {
   setAttributeValue(CREATEDON_INDEX, pCreatedOn);
   }


public String getCreatedBy() {
   return (String) getAttributeValue(CREATEDBY_INDEX);
   }


public void setCreatedBy(String pCreatedBy) {
   setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
   }


public Timestamp getUpdatedOn() {
   return (Timestamp) getAttributeValue(UPDATEDON_INDEX);
   }


public void setUpdatedOn(Timestamp pUpdatedOn) {
   setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
   }


public String getUpdatedBy() {
   return (String) getAttributeValue(UPDATEDBY_INDEX);
   }


public void setUpdatedBy(String pUpdatedBy) {
   setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
   }


/**
 * VERSION_NUMBER is a FlexIntegerDBColumn of JDBC type NUMERIC, so the row holds it as Integer.
 * PROJECT_STREAM_ID, also NUMERIC, is held as Long.
 */
public Integer getVersionNumber() {
   return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);
   }


/**
 * Setters store the value directly at the attribute slot, and this class itself checks neither
 * length nor null.
 */
public void setVersionNumber(Integer pVersionNumber) {
   setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
   }


   }
