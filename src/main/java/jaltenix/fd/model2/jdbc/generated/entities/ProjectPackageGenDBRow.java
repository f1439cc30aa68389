/*
 * Wraps one PROJECT_PACKAGE record as a row that exposes seventeen attributes held by position in
 * the FlexDBRow base, through typed getters and setters. Positions come from
 * ProjectPackageTableDef.AttributesEnum via attributeIndex(), and the NAME constants come from
 * that enum's Java names. Slot numbers therefore follow the enum's order rather than anything
 * fixed here. Both the no-arg constructor and deserialization attach the row to
 * ProjectPackageTableDef's singleton, and the other constructor lets a caller pass a different
 * definition of the same row type.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ProjectPackageDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectPackageTableDef.AttributesEnum;
import jaltenix.fd.model2.pojo.ProjectPackageDataObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Timestamp;

/**
 * DBRow implementation for PROJECT_PACKAGE
 */
public class ProjectPackageGenDBRow extends FlexDBRow<ProjectPackageDataObject, ProjectPackageDBRow>
{
	private static final long serialVersionUID = 1L;
	/**
	 * Each INDEX is read from the enum when this class initializes, so reordering the enum moves
	 * these slots with it. Each NAME is the enum constant's Java name, for example PackageName.
	 */
	public static final int PROJECTPACKAGEID_INDEX = AttributesEnum.ProjectPackageId.attributeIndex();
	public static final String PROJECTPACKAGEID_NAME = AttributesEnum.ProjectPackageId.name();
	public static final int DESCRIPTION_INDEX = AttributesEnum.Description.attributeIndex();
	public static final String DESCRIPTION_NAME = AttributesEnum.Description.name();
	public static final int EXCLUDEPATH_INDEX = AttributesEnum.ExcludePath.attributeIndex();
	public static final String EXCLUDEPATH_NAME = AttributesEnum.ExcludePath.name();
	public static final int INCLUDEPATH_INDEX = AttributesEnum.IncludePath.attributeIndex();
	public static final String INCLUDEPATH_NAME = AttributesEnum.IncludePath.name();
	public static final int PACKAGENAME_INDEX = AttributesEnum.PackageName.attributeIndex();
	public static final String PACKAGENAME_NAME = AttributesEnum.PackageName.name();
	public static final int PACKAGEPATH_INDEX = AttributesEnum.PackagePath.attributeIndex();
	public static final String PACKAGEPATH_NAME = AttributesEnum.PackagePath.name();
	public static final int PACKAGESTATUS_INDEX = AttributesEnum.PackageStatus.attributeIndex();
	public static final String PACKAGESTATUS_NAME = AttributesEnum.PackageStatus.name();
	public static final int PACKAGETYPE_INDEX = AttributesEnum.PackageType.attributeIndex();
	public static final String PACKAGETYPE_NAME = AttributesEnum.PackageType.name();
	public static final int PROJECTID_INDEX = AttributesEnum.ProjectId.attributeIndex();
	public static final String PROJECTID_NAME = AttributesEnum.ProjectId.name();
	public static final int TESTS_INDEX = AttributesEnum.Tests.attributeIndex();
	public static final String TESTS_NAME = AttributesEnum.Tests.name();
	public static final int TESTLEVEL_INDEX = AttributesEnum.TestLevel.attributeIndex();
	public static final String TESTLEVEL_NAME = AttributesEnum.TestLevel.name();
	public static final int VERSIONSYNTAX_INDEX = AttributesEnum.VersionSyntax.attributeIndex();
	public static final String VERSIONSYNTAX_NAME = AttributesEnum.VersionSyntax.name();
	public static final int CREATEDON_INDEX = AttributesEnum.CreatedOn.attributeIndex();
	public static final String CREATEDON_NAME = AttributesEnum.CreatedOn.name();
	public static final int CREATEDBY_INDEX = AttributesEnum.CreatedBy.attributeIndex();
	public static final String CREATEDBY_NAME = AttributesEnum.CreatedBy.name();
	public static final int UPDATEDON_INDEX = AttributesEnum.UpdatedOn.attributeIndex();
	public static final String UPDATEDON_NAME = AttributesEnum.UpdatedOn.name();
	public static final int UPDATEDBY_INDEX = AttributesEnum.UpdatedBy.attributeIndex();
	public static final String UPDATEDBY_NAME = AttributesEnum.UpdatedBy.name();
	public static final int VERSIONNUMBER_INDEX = AttributesEnum.VersionNumber.attributeIndex();
	public static final String VERSIONNUMBER_NAME = AttributesEnum.VersionNumber.name();
	
	protected ProjectPackageGenDBRow() {
		super(ProjectPackageTableDef.singleton());
	}
	
	protected ProjectPackageGenDBRow(FlexDBTable<ProjectPackageDBRow> pDef) {
		super(pDef);
	}
	
	/**
	 * Static, so callers can reach the table definition without holding a row. It returns the same
	 * singleton that the no-arg constructor passes to super.
	 */
	public static ProjectPackageTableDef getTableDef(){ return ProjectPackageTableDef.singleton(); }

	/**
	 * Runs during Java deserialization: the default field restore comes first, then setDef
	 * receives the singleton, so a restored row is attached to the same definition instance as
	 * newly built ones.
	 */
	private void readObject(ObjectInputStream in)
		throws IOException,
		ClassNotFoundException
	{
		in.defaultReadObject();
		setDef(ProjectPackageTableDef.singleton());
	}
	
	/**
	 * Cast to Long from whatever sits in slot PROJECTPACKAGEID_INDEX. Null comes back as null, and
	 * a non-Long value there raises ClassCastException.
	 */
	public Long getProjectPackageId()
	{
		return (Long)getAttributeValue(PROJECTPACKAGEID_INDEX);
	}
	
	public void setProjectPackageId( Long pProjectPackageId )
	{
		setAttributeValue(PROJECTPACKAGEID_INDEX, pProjectPackageId);
	}
	/**
	 * Description, the two paths, name, status, type, tests, test level and version syntax are all
	 * plain String slots. Nothing here parses or checks their content.
	 */
	public String getDescription()
	{
		return (String)getAttributeValue(DESCRIPTION_INDEX);
	}
	
	public void setDescription( String pDescription )
	{
		setAttributeValue(DESCRIPTION_INDEX, pDescription);
	}
	/**
	 * ExcludePath and IncludePath are independent slots, and no accessor here checks one against
	 * the other.
	 */
	public String getExcludePath()
	{
		return (String)getAttributeValue(EXCLUDEPATH_INDEX);
	}
	
	public void setExcludePath( String pExcludePath )
	{
		setAttributeValue(EXCLUDEPATH_INDEX, pExcludePath);
	}
	public String getIncludePath()
	{
		return (String)getAttributeValue(INCLUDEPATH_INDEX);
	}
	
	public void setIncludePath( String pIncludePath )
	{
		setAttributeValue(INCLUDEPATH_INDEX, pIncludePath);
	}
	public String getPackageName()
	{
		return (String)getAttributeValue(PACKAGENAME_INDEX);
	}
	
	public void setPackageName( String pPackageName )
	{
		setAttributeValue(PACKAGENAME_INDEX, pPackageName);
	}
	public String getPackagePath()
	{
		return (String)getAttributeValue(PACKAGEPATH_INDEX);
	}
	
	public void setPackagePath( String pPackagePath )
	{
		setAttributeValue(PACKAGEPATH_INDEX, pPackagePath);
	}
	/**
	 * Status and type are stored as free Strings, and this accessor enforces no set of allowed
	 * values.
	 */
	public String getPackageStatus()
	{
		return (String)getAttributeValue(PACKAGESTATUS_INDEX);
	}
	
	public void setPackageStatus( String pPackageStatus )
	{
		setAttributeValue(PACKAGESTATUS_INDEX, pPackageStatus);
	}
	public String getPackageType()
	{
		return (String)getAttributeValue(PACKAGETYPE_INDEX);
	}
	
	public void setPackageType( String pPackageType )
	{
		setAttributeValue(PACKAGETYPE_INDEX, pPackageType);
	}
	/**
	 * A Long like the package id. The two are separate slots, and no link between them is enforced
	 * here.
	 */
	public Long getProjectId()
	{
		return (Long)getAttributeValue(PROJECTID_INDEX);
	}
	
	public void setProjectId( Long pProjectId )
	{
		setAttributeValue(PROJECTID_INDEX, pProjectId);
	}
	/**
	 * Tests is a String slot separate from TestLevel below, and neither setter touches the other.
	 */
	public String getTests()
	{
		return (String)getAttributeValue(TESTS_INDEX);
	}
	
	public void setTests( String pTests )
	{
		setAttributeValue(TESTS_INDEX, pTests);
	}
	public String getTestLevel()
	{
		return (String)getAttributeValue(TESTLEVEL_INDEX);
	}
	
	public void setTestLevel( String pTestLevel )
	{
		setAttributeValue(TESTLEVEL_INDEX, pTestLevel);
	}
	public String getVersionSyntax()
	{
		return (String)getAttributeValue(VERSIONSYNTAX_INDEX);
	}
	
	public void setVersionSyntax( String pVersionSyntax )
	{
		setAttributeValue(VERSIONSYNTAX_INDEX, pVersionSyntax);
	}
	/**
	 * The audit fields CreatedOn, CreatedBy, UpdatedOn and UpdatedBy change only through these
	 * setters in this class. Nothing here stamps them automatically.
	 */
	public Timestamp getCreatedOn()
	{
		return (Timestamp)getAttributeValue(CREATEDON_INDEX);
	}
	
	public void setCreatedOn( Timestamp pCreatedOn )
	{
		setAttributeValue(CREATEDON_INDEX, pCreatedOn);
	}
	public String getCreatedBy()
	{
		return (String)getAttributeValue(CREATEDBY_INDEX);
	}
	
	public void setCreatedBy( String pCreatedBy )
	{
		setAttributeValue(CREATEDBY_INDEX, pCreatedBy);
	}
	public Timestamp getUpdatedOn()
	{
		return (Timestamp)getAttributeValue(UPDATEDON_INDEX);
	}
	
	public void setUpdatedOn( Timestamp pUpdatedOn )
	{
		setAttributeValue(UPDATEDON_INDEX, pUpdatedOn);
	}
	public String getUpdatedBy()
	{
		return (String)getAttributeValue(UPDATEDBY_INDEX);
	}
	
	public void setUpdatedBy( String pUpdatedBy )
	{
		setAttributeValue(UPDATEDBY_INDEX, pUpdatedBy);
	}
	/**
	 * VersionNumber is an Integer slot that this class neither increments nor compares.
	 */
	public Integer getVersionNumber()
	{
		return (Integer)getAttributeValue(VERSIONNUMBER_INDEX);
	}
	
	/**
	 * Passes the given Integer to setAttributeValue unchanged, null included.
	 */
	public void setVersionNumber( Integer pVersionNumber )
	{
		setAttributeValue(VERSIONNUMBER_INDEX, pVersionNumber);
	}

}
