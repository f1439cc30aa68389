/*
 * Describes the FD.PROJECT_PACKAGE table to the Flex JDBC framework through one shared instance
 * that supplies the column list, schema and table names, logger, row factory and security object
 * type. AttributesEnum ties the pieces together: each constant's ordinal is both the zero-based
 * attribute slot and, plus one, the column position. initStructure builds every column from those
 * two values, so the enum order and the column list must stay aligned. Callers reach the
 * definition only through singleton(), because the constructor is private.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.ProjectPackageDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class ProjectPackageTableDef extends FlexDBTable<ProjectPackageDBRow>
{
	/**
	 * Fully qualified class name, used only to look up LOG.
	 */
	private static final String			CLZ_NAM	= ProjectPackageTableDef.class.getName();
	private static final FlexLogger LOG		= FlexLogger.getLogger(CLZ_NAM);
	/**
	 * Created eagerly when the class loads, so every call to singleton() returns this same
	 * instance.
	 */
	private static ProjectPackageTableDef	singleton	= new ProjectPackageTableDef();
	/**
	 * Private so that no second definition can be built; obtain the instance through singleton().
	 */
	private ProjectPackageTableDef() {}
	public static ProjectPackageTableDef singleton()	{return singleton;}
	/**
	 * Declaration order matters: each constant's ordinal is the position used for both row
	 * attributes and table columns. Inserting or reordering constants shifts every index derived
	 * from them.
	 */
	public enum AttributesEnum
	{
		 ProjectPackageId
		 , Description
		 , ExcludePath
		 , IncludePath
		 , PackageName
		 , PackagePath
		 , PackageStatus
		 , PackageType
		 , ProjectId
		 , Tests
		 , TestLevel
		 , VersionSyntax
		 , CreatedOn
		 , CreatedBy
		 , UpdatedOn
		 , UpdatedBy
		 , VersionNumber
		 ;
		 
		 /**
		  * One-based column position, matching how JDBC numbers statement parameters and result
		  * set columns: ProjectPackageId (ordinal 0) yields 1 and VersionNumber (ordinal 16)
		  * yields 17.
		  */
		 public int columnIndex()	{return 1 + ordinal();}
		 /**
		  * Zero-based attribute slot, equal to the ordinal: ProjectPackageId is 0 and ProjectId is
		  * 8.
		  */
		 public int attributeIndex()	{return ordinal();}
	}
	@Override
	protected List<FlexDBColumn> initStructure()
	{
		// Columns are added in AttributesEnum order, so each entry's list position equals its
		// attributeIndex() and its first constructor argument equals that position plus one.
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
		
		// The key column is the only one whose first boolean flag is true. Both flags are set for
		// it.
		columns.add(new FlexLongDBColumn(AttributesEnum.ProjectPackageId.columnIndex(), "PROJECT_PACKAGE_ID", Types.NUMERIC, true, true, 20, AttributesEnum.ProjectPackageId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", Types.VARCHAR, false, false, 255, AttributesEnum.Description.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.ExcludePath.columnIndex(), "EXCLUDE_PATH", Types.VARCHAR, false, false, 2000, AttributesEnum.ExcludePath.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.IncludePath.columnIndex(), "INCLUDE_PATH", Types.VARCHAR, false, false, 2000, AttributesEnum.IncludePath.name()));
		// PackageName, PackageStatus and PackageType have the second flag set, unlike Description,
		// the path columns and the test columns.
		columns.add(new FlexStringDBColumn(AttributesEnum.PackageName.columnIndex(), "PACKAGE_NAME", Types.VARCHAR, false, true, 255, AttributesEnum.PackageName.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.PackagePath.columnIndex(), "PACKAGE_PATH", Types.VARCHAR, false, false, 255, AttributesEnum.PackagePath.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.PackageStatus.columnIndex(), "PACKAGE_STATUS", Types.VARCHAR, false, true, 255, AttributesEnum.PackageStatus.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.PackageType.columnIndex(), "PACKAGE_TYPE", Types.VARCHAR, false, true, 255, AttributesEnum.PackageType.name()));
		// ProjectId is a FlexLongDBColumn with Types.NUMERIC, the same column class as the key.
		columns.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(), "PROJECT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ProjectId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.Tests.columnIndex(), "TESTS", Types.VARCHAR, false, false, 4000, AttributesEnum.Tests.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.TestLevel.columnIndex(), "TEST_LEVEL", Types.VARCHAR, false, false, 128, AttributesEnum.TestLevel.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.VersionSyntax.columnIndex(), "VERSION_SYNTAX", Types.VARCHAR, false, false, 255, AttributesEnum.VersionSyntax.name()));
		// All four audit columns (CreatedOn, CreatedBy, UpdatedOn, UpdatedBy) have the second flag
		// set. The two timestamps pair FlexTimestampDBColumn with Types.TIMESTAMP.
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
		// VersionNumber is the last column and the only Integer one in this table, with both flags
		// false.
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
		return columns;
	}
	
	@Override
	public String getSchemaName()
	{
		// Together with getTableName, this identifies the table as FD.PROJECT_PACKAGE.
		return "FD";
	}
	
	@Override
	public String getTableName()
	{
		return "PROJECT_PACKAGE";
	}
	
	@Override
	protected FlexLogger getLogger()
	{
		return LOG;
	}
	
	@Override
	public ProjectPackageDBRow createRowInstance()
	{
		// Returns a new, separate ProjectPackageDBRow on each call.
		return new ProjectPackageDBRow();
	}

	@Override
	public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType()
	{
		// Reports PACKAGE as the security object type for rows of this table.
		return FlexDeploySecurityConstants.SecurityObjectType.PACKAGE;
	}

}
