/*
 * Gives typed, named access to one row whose values live in the generic FlexDBRow and are
 * addressed by integer index, with ProjectVersionTableDef as the row's description. Each column
 * gets an index constant and a name constant, both read from the matching
 * ProjectVersionTableDef.AttributesEnum entry when the class is initialised. Each getter passes
 * its index to getAttributeValue and casts the result, and each setter passes the index and the
 * new value to setAttributeValue. The ProjectVersionTableDef singleton is shared by the
 * no-argument constructor, getTableDef and readObject, which puts it back on the row after Java
 * deserialization.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectVersionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.pojo.ProjectVersionDataObject;

import java.sql.Timestamp;

/**
 * The two type arguments tie the row to ProjectVersionDataObject and to ProjectVersionDBRow, which
 * is the row type that the table definition taken by the second constructor is declared over.
 */
public class ProjectVersionGenDBRow extends FlexDBRow<ProjectVersionDataObject, ProjectVersionDBRow> {
    /**
     * Java serialization compares this value with the one recorded in a stream, so changing it
     * makes rows serialized under the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every *_INDEX constant is computed by a method call, so it is not a compile-time constant:
     * other classes read it at run time rather than inlining it, and it holds whatever
     * attributeIndex() returns when this class is initialised.
     */
    public static final int PROJECTVERSIONID_INDEX    = ProjectVersionTableDef.AttributesEnum.ProjectVersionId.attributeIndex();
    /**
     * Every *_NAME constant is the name() of the matching AttributesEnum entry, so it follows how
     * that entry is spelled, not any text written here.
     */
    public static final String PROJECTVERSIONID_NAME  = ProjectVersionTableDef.AttributesEnum.ProjectVersionId.name();
    /**
     * The columns that look like flags (this one, ArtifactsPurged, BuildSuccessFlag and IsActive)
     * are held and returned as String; no code in this class turns them into booleans or checks
     * their values.
     */
    public static final int ALLFILESREQUESTED_INDEX    = ProjectVersionTableDef.AttributesEnum.AllFilesRequested.attributeIndex();
    public static final String ALLFILESREQUESTED_NAME  = ProjectVersionTableDef.AttributesEnum.AllFilesRequested.name();
    public static final int ARTIFACTSPURGED_INDEX    = ProjectVersionTableDef.AttributesEnum.ArtifactsPurged.attributeIndex();
    public static final String ARTIFACTSPURGED_NAME  = ProjectVersionTableDef.AttributesEnum.ArtifactsPurged.name();
    public static final int BUILDSUCCESSFLAG_INDEX    = ProjectVersionTableDef.AttributesEnum.BuildSuccessFlag.attributeIndex();
    public static final String BUILDSUCCESSFLAG_NAME  = ProjectVersionTableDef.AttributesEnum.BuildSuccessFlag.name();
    /**
     * The FlexField columns are all plain String slots, and this class gives them no further
     * meaning.
     */
    public static final int FLEXFIELD1_INDEX    = ProjectVersionTableDef.AttributesEnum.FlexField1.attributeIndex();
    public static final String FLEXFIELD1_NAME  = ProjectVersionTableDef.AttributesEnum.FlexField1.name();
    /**
     * FlexField10 is declared between FlexField1 and FlexField2 because the list sorts as text;
     * declaration order here has no effect, since each index comes from attributeIndex().
     */
    public static final int FLEXFIELD10_INDEX    = ProjectVersionTableDef.AttributesEnum.FlexField10.attributeIndex();
    public static final String FLEXFIELD10_NAME  = ProjectVersionTableDef.AttributesEnum.FlexField10.name();
    public static final int FLEXFIELD2_INDEX    = ProjectVersionTableDef.AttributesEnum.FlexField2.attributeIndex();
    public static final String FLEXFIELD2_NAME  = ProjectVersionTableDef.AttributesEnum.FlexField2.name();
    public static final int FLEXFIELD3_INDEX    = ProjectVersionTableDef.AttributesEnum.FlexField3.attributeIndex();
    public static final String FLEXFIELD3_NAME  = ProjectVersionTableDef.AttributesEnum.FlexField3.name();
    public static final int FLEXFIELD4_INDEX    = ProjectVersionTableDef.AttributesEnum.FlexField4.attributeIndex();
    public static final String FLEXFIELD4_NAME  = ProjectVersionTableDef.AttributesEnum.FlexField4.name();
    public static final int FLEXFIELD5_INDEX    = ProjectVersionTableDef.AttributesEnum.FlexField5.attributeIndex();
    public static final String FLEXFIELD5_NAME  = ProjectVersionTableDef.AttributesEnum.FlexField5.name();
    public static final int FLEXFIELD6_INDEX    = ProjectVersionTableDef.AttributesEnum.FlexField6.attributeIndex();
    public static final String FLEXFIELD6_NAME  = ProjectVersionTableDef.AttributesEnum.FlexField6.name();
    public static final int FLEXFIELD7_INDEX    = ProjectVersionTableDef.AttributesEnum.FlexField7.attributeIndex();
    public static final String FLEXFIELD7_NAME  = ProjectVersionTableDef.AttributesEnum.FlexField7.name();
    public static final int FLEXFIELD8_INDEX    = ProjectVersionTableDef.AttributesEnum.FlexField8.attributeIndex();
    public static final String FLEXFIELD8_NAME  = ProjectVersionTableDef.AttributesEnum.FlexField8.name();
    public static final int FLEXFIELD9_INDEX    = ProjectVersionTableDef.AttributesEnum.FlexField9.attributeIndex();
    public static final String FLEXFIELD9_NAME  = ProjectVersionTableDef.AttributesEnum.FlexField9.name();
    public static final int ISACTIVE_INDEX    = ProjectVersionTableDef.AttributesEnum.IsActive.attributeIndex();
    public static final String ISACTIVE_NAME  = ProjectVersionTableDef.AttributesEnum.IsActive.name();
    public static final int PACKAGENAME_INDEX    = ProjectVersionTableDef.AttributesEnum.PackageName.attributeIndex();
    public static final String PACKAGENAME_NAME  = ProjectVersionTableDef.AttributesEnum.PackageName.name();
    public static final int PACKAGEVERSIONNAME_INDEX    = ProjectVersionTableDef.AttributesEnum.PackageVersionName.attributeIndex();
    public static final String PACKAGEVERSIONNAME_NAME  = ProjectVersionTableDef.AttributesEnum.PackageVersionName.name();
    public static final int PROJECTID_INDEX    = ProjectVersionTableDef.AttributesEnum.ProjectId.attributeIndex();
    public static final String PROJECTID_NAME  = ProjectVersionTableDef.AttributesEnum.ProjectId.name();
    public static final int PROJECTSTREAMID_INDEX    = ProjectVersionTableDef.AttributesEnum.ProjectStreamId.attributeIndex();
    public static final String PROJECTSTREAMID_NAME  = ProjectVersionTableDef.AttributesEnum.ProjectStreamId.name();
    public static final int PROJECTVERSIONNAME_INDEX    = ProjectVersionTableDef.AttributesEnum.ProjectVersionName.attributeIndex();
    public static final String PROJECTVERSIONNAME_NAME  = ProjectVersionTableDef.AttributesEnum.ProjectVersionName.name();
    public static final int SCMREVISION_INDEX    = ProjectVersionTableDef.AttributesEnum.ScmRevision.attributeIndex();
    /**
     * ScmRevision ends the business columns; the audit columns below are declared apart but come
     * from the same AttributesEnum.
     */
    public static final String SCMREVISION_NAME  = ProjectVersionTableDef.AttributesEnum.ScmRevision.name();
    
    /**
     * The audit columns get their constants the same way as the columns above and are read and
     * written through the same index-based calls.
     */
    public static final int CREATEDON_INDEX = ProjectVersionTableDef.AttributesEnum.CreatedOn.attributeIndex();
    public static final String CREATEDON_NAME = ProjectVersionTableDef.AttributesEnum.CreatedOn.name();
    public static final int CREATEDBY_INDEX = ProjectVersionTableDef.AttributesEnum.CreatedBy.attributeIndex();
    public static final String CREATEDBY_NAME = ProjectVersionTableDef.AttributesEnum.CreatedBy.name();
    public static final int UPDATEDON_INDEX = ProjectVersionTableDef.AttributesEnum.UpdatedOn.attributeIndex();
    public static final String UPDATEDON_NAME = ProjectVersionTableDef.AttributesEnum.UpdatedOn.name();
    public static final int UPDATEDBY_INDEX = ProjectVersionTableDef.AttributesEnum.UpdatedBy.attributeIndex();
    public static final String UPDATEDBY_NAME = ProjectVersionTableDef.AttributesEnum.UpdatedBy.name();
    public static final int VERSIONNUMBER_INDEX = ProjectVersionTableDef.AttributesEnum.VersionNumber.attributeIndex();
    public static final String VERSIONNUMBER_NAME = ProjectVersionTableDef.AttributesEnum.VersionNumber.name();

    /**
     * Builds an empty row described by the shared ProjectVersionTableDef singleton, the same
     * object that getTableDef returns and readObject reinstalls.
     */
    protected ProjectVersionGenDBRow() {
        super(ProjectVersionTableDef.singleton());
    }

    /**
     * Protected, so only subclasses and this package can supply the table definition; readObject
     * replaces it with the ProjectVersionTableDef singleton, so a definition passed here does not
     * survive a serialize and deserialize round trip.
     */
    protected ProjectVersionGenDBRow(FlexDBTable<ProjectVersionDBRow> pDef) {
        super(pDef);
    }    
    
    /**
     * Get the ProjectVersionTableDef object that describes the dbrow
     * @return the ProjectVersionTableDef object that describes the dbrow.
     */
    public static ProjectVersionTableDef getTableDef() {
        // Static, so callers can reach the column definitions without a row instance; it hands
        // back the singleton rather than a new object.
        return ProjectVersionTableDef.singleton();
    }    

    /**
     * This method is used to "reset" the table definition whenever this object is
     * recreated after serialization & de-serialization.
     * 
     * Due to the design of the FlexDBTableDef objects and their usage of
     * a singleton static instance, the FlexDBRow de-serialized object would have it's
     * DBTableDef Object as null.
     * @param in
     * @throws java.io.IOException
     * @throws java.lang.ClassNotFoundException
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException
    {
        // Default action
        in.defaultReadObject();

        // Set the static instance of the singleton object as the dbDef object.
        this.setDef(ProjectVersionTableDef.singleton());

    }
    
    
    public Long getProjectVersionId() {
        // Each getter casts whatever getAttributeValue returns at its index: a null slot comes
        // back as null, and a value of another type, such as an Integer stored in this Long slot,
        // throws ClassCastException here rather than when it was set.
        return (Long) getAttributeValue(PROJECTVERSIONID_INDEX);    
    }
    
    public void setProjectVersionId(Long pProjectVersionId) {
        // Each setter passes its value on unchanged, with no null or range check in this class;
        // only the parameter type keeps callers of this method to the right Java type.
        setAttributeValue(PROJECTVERSIONID_INDEX, pProjectVersionId);    
    }
    
    public String getAllFilesRequested() {
        return (String) getAttributeValue(ALLFILESREQUESTED_INDEX);    
    }
    
    public void setAllFilesRequested(String pAllFilesRequested) {
        setAttributeValue(ALLFILESREQUESTED_INDEX, pAllFilesRequested);    
    }
    
    public String getArtifactsPurged() {
        return (String) getAttributeValue(ARTIFACTSPURGED_INDEX);    
    }
    
    public void setArtifactsPurged(String pArtifactsPurged) {
        setAttributeValue(ARTIFACTSPURGED_INDEX, pArtifactsPurged);    
    }
    
    public String getBuildSuccessFlag() {
        return (String) getAttributeValue(BUILDSUCCESSFLAG_INDEX);    
    }
    
    public void setBuildSuccessFlag(String pBuildSuccessFlag) {
        setAttributeValue(BUILDSUCCESSFLAG_INDEX, pBuildSuccessFlag);    
    }
    
    public String getFlexField1() {
        return (String) getAttributeValue(FLEXFIELD1_INDEX);    
    }
    
    public void setFlexField1(String pFlexField1) {
        setAttributeValue(FLEXFIELD1_INDEX, pFlexField1);    
    }
    
    public String getFlexField10() {
        return (String) getAttributeValue(FLEXFIELD10_INDEX);    
    }
    
    public void setFlexField10(String pFlexField10) {
        setAttributeValue(FLEXFIELD10_INDEX, pFlexField10);    
    }
    
    public String getFlexField2() {
        return (String) getAttributeValue(FLEXFIELD2_INDEX);    
    }
    
    public void setFlexField2(String pFlexField2) {
        setAttributeValue(FLEXFIELD2_INDEX, pFlexField2);    
    }
    
    public String getFlexField3() {
        return (String) getAttributeValue(FLEXFIELD3_INDEX);    
    }
    
    public void setFlexField3(String pFlexField3) {
        setAttributeValue(FLEXFIELD3_INDEX, pFlexField3);    
    }
    
    public String getFlexField4() {
        return (String) getAttributeValue(FLEXFIELD4_INDEX);    
    }
    
    public void setFlexField4(String pFlexField4) {
        setAttributeValue(FLEXFIELD4_INDEX, pFlexField4);    
    }
    
    public String getFlexField5() {
        return (String) getAttributeValue(FLEXFIELD5_INDEX);    
    }
    
    public void setFlexField5(String pFlexField5) {
        setAttributeValue(FLEXFIELD5_INDEX, pFlexField5);    
    }
    
    public String getFlexField6() {
        return (String) getAttributeValue(FLEXFIELD6_INDEX);    
    }
    
    public void setFlexField6(String pFlexField6) {
        setAttributeValue(FLEXFIELD6_INDEX, pFlexField6);    
    }
    
    public String getFlexField7() {
        return (String) getAttributeValue(FLEXFIELD7_INDEX);    
    }
    
    public void setFlexField7(String pFlexField7) {
        setAttributeValue(FLEXFIELD7_INDEX, pFlexField7);    
    }
    
    public String getFlexField8() {
        return (String) getAttributeValue(FLEXFIELD8_INDEX);    
    }
    
    public void setFlexField8(String pFlexField8) {
        setAttributeValue(FLEXFIELD8_INDEX, pFlexField8);    
    }
    
    public String getFlexField9() {
        return (String) getAttributeValue(FLEXFIELD9_INDEX);    
    }
    
    public void setFlexField9(String pFlexField9) {
        setAttributeValue(FLEXFIELD9_INDEX, pFlexField9);    
    }
    
    public String getIsActive() {
        return (String) getAttributeValue(ISACTIVE_INDEX);    
    }
    
    public void setIsActive(String pIsActive) {
        setAttributeValue(ISACTIVE_INDEX, pIsActive);    
    }
    
    public String getPackageName() {
        return (String) getAttributeValue(PACKAGENAME_INDEX);    
    }
    
    public void setPackageName(String pPackageName) {
        setAttributeValue(PACKAGENAME_INDEX, pPackageName);    
    }
    
    public String getPackageVersionName() {
        return (String) getAttributeValue(PACKAGEVERSIONNAME_INDEX);    
    }
    
    public void setPackageVersionName(String pPackageVersionName) {
        setAttributeValue(PACKAGEVERSIONNAME_INDEX, pPackageVersionName);    
    }
    
    public Long getProjectId() {
        // ProjectId and ProjectStreamId are read as Long, like ProjectVersionId, so a slot loaded
        // as another numeric type such as Integer would fail this cast.
        return (Long) getAttributeValue(PROJECTID_INDEX);    
    }
    
    public void setProjectId(Long pProjectId) {
        setAttributeValue(PROJECTID_INDEX, pProjectId);    
    }
    
    public Long getProjectStreamId() {
        return (Long) getAttributeValue(PROJECTSTREAMID_INDEX);    
    }
    
    public void setProjectStreamId(Long pProjectStreamId) {
        setAttributeValue(PROJECTSTREAMID_INDEX, pProjectStreamId);    
    }
    
    public String getProjectVersionName() {
        return (String) getAttributeValue(PROJECTVERSIONNAME_INDEX);    
    }
    
    public void setProjectVersionName(String pProjectVersionName) {
        setAttributeValue(PROJECTVERSIONNAME_INDEX, pProjectVersionName);    
    }
    
    public String getScmRevision() {
        return (String) getAttributeValue(SCMREVISION_INDEX);    
    }
    
    public void setScmRevision(String pScmRevision) {
        setAttributeValue(SCMREVISION_INDEX, pScmRevision);    
    }
    
    
    /*
     * Auditory Attributes
     */
    public Timestamp getCreatedOn() {
        // The cast is to java.sql.Timestamp, so a java.util.Date that is not a Timestamp in this
        // slot fails here, although the returned Timestamp can be used wherever a Date is
        // expected.
        return (Timestamp) getAttributeValue(CREATEDON_INDEX);    
    }
    
    public void setCreatedOn(Timestamp pCreatedOn) {
        // Setting CreatedOn only stores the value in the row; nothing in this class fills the
        // audit columns automatically.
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
    
    public Integer getVersionNumber() {
        // VersionNumber is the only column read as Integer, while the other numeric columns use
        // Long, so code copying values between them must convert rather than cast.
        return (Integer) getAttributeValue(VERSIONNUMBER_INDEX);    
    }
    
    public void setVersionNumber(Integer pVersionNumber) {
        // Like the other setters, this only stores the value; nothing here increments or compares
        // the version number.
        setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);    
    }    
}
