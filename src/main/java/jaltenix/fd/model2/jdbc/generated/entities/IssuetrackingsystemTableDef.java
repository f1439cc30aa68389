/*
 * Describes the ISSUETRACKINGSYSTEM table in schema FD for the FlexDBTable framework. The
 * AttributesEnum order fixes each field's zero-based attribute slot and one-based column position.
 * initStructure turns that order into typed column descriptors, each with database name, SQL type,
 * two flags, size and attribute name. One eagerly created instance is shared through singleton(),
 * and IssuetrackingsystemGenDBRow addresses its fields through the same enum ordinals.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.IssuetrackingsystemDBRow;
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

public class IssuetrackingsystemTableDef extends FlexDBTable<IssuetrackingsystemDBRow> {
	

	private static final String CLZ_NAM = IssuetrackingsystemTableDef.class.getName();
	/**
	 * LOG is declared above singleton, so static initialization sets it before the singleton is
	 * constructed and getLogger already returns it during that construction.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	/**
	 * Created eagerly when the class initializes; the constructor is private and this is its only
	 * call, so this is the only instance.
	 */
	private static IssuetrackingsystemTableDef singleton = new IssuetrackingsystemTableDef();
	
	private IssuetrackingsystemTableDef() {	}
	
	public static IssuetrackingsystemTableDef singleton() {
		return singleton;
	}
	
	
	//============================================================
	// INNER CLASSES / INTERFACES / ENUMS
	//============================================================
	
	/**
	 * enum for all Fields in the Table
	 */
	public enum AttributesEnum {
		/**
		 * The declaration order of these constants fixes both indexes: Issuetrackingsystemid is
		 * attribute 0 and column 1, and VersionNumber is attribute 19 and column 20; inserting or
		 * reordering constants shifts every later slot and column position, including the values
		 * copied into IssuetrackingsystemGenDBRow.
		 */
		Issuetrackingsystemid,
		Buildnotifcommentpattern,
		Changeticketstatusonbuildto,
		Changeticketstatusondeployto,
		Deploynotifcommentpattern,
		Description,
		Dochangeticketstatusonbuild,
		Dochangeticketstatusondeploy,
		ImplementationClass,
		IsActive,
		IsCustom,
		Name,
		Notifyticketsonbuild,
		Notifyticketsondeploy,
		Ticketnumberpattern,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber		;
		
		/** 1 based column index */
		public int columnIndex() {
			// add 1 because enum values are zero based from ordinal
			// column index is 1 based
			return 1+this.ordinal();
		}
		
		/** 0 based attribute index **/
		public int attributeIndex() {
			// Used for the row's attribute slots; it is always one less than columnIndex for the
			// same constant.
			return this.ordinal();
		}
	}

	
	
	@Override
	protected List<FlexDBColumn> initStructure() {
		
		// A new list is built on each call, in enum order, so list position i holds the column
		// whose attributeIndex is i.
		List<FlexDBColumn> structure = new ArrayList<FlexDBColumn>();
		// The id column is the only one whose first flag is true; its second flag is true as well,
		// and it is NUMERIC of size 20 read as Long.
		structure.add(new FlexLongDBColumn(AttributesEnum.Issuetrackingsystemid.columnIndex(),"ISSUETRACKINGSYSTEMID", Types.NUMERIC
                              , true
                              , true, 20, AttributesEnum.Issuetrackingsystemid.name()));
		structure.add(new FlexStringDBColumn(AttributesEnum.Buildnotifcommentpattern.columnIndex(),"BUILDNOTIFCOMMENTPATTERN", Types.VARCHAR
                              , false
                              , false, 250, AttributesEnum.Buildnotifcommentpattern.name()));
		structure.add(new FlexStringDBColumn(AttributesEnum.Changeticketstatusonbuildto.columnIndex(),"CHANGETICKETSTATUSONBUILDTO", Types.VARCHAR
                              , false
                              , false, 50, AttributesEnum.Changeticketstatusonbuildto.name()));
		structure.add(new FlexStringDBColumn(AttributesEnum.Changeticketstatusondeployto.columnIndex(),"CHANGETICKETSTATUSONDEPLOYTO", Types.VARCHAR
                              , false
                              , false, 50, AttributesEnum.Changeticketstatusondeployto.name()));
		structure.add(new FlexStringDBColumn(AttributesEnum.Deploynotifcommentpattern.columnIndex(),"DEPLOYNOTIFCOMMENTPATTERN", Types.VARCHAR
                              , false
                              , false, 250, AttributesEnum.Deploynotifcommentpattern.name()));
		structure.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(),"DESCRIPTION", Types.VARCHAR
                              , false
                              , false, 250, AttributesEnum.Description.name()));
		// Flag-like fields such as this one are CHAR of size 1 but use FlexStringDBColumn, which
		// is why the row class exposes them as String.
		structure.add(new FlexStringDBColumn(AttributesEnum.Dochangeticketstatusonbuild.columnIndex(),"DOCHANGETICKETSTATUSONBUILD", Types.CHAR
                              , false
                              , false, 1, AttributesEnum.Dochangeticketstatusonbuild.name()));
		structure.add(new FlexStringDBColumn(AttributesEnum.Dochangeticketstatusondeploy.columnIndex(),"DOCHANGETICKETSTATUSONDEPLOY", Types.CHAR
                              , false
                              , false, 1, AttributesEnum.Dochangeticketstatusondeploy.name()));
		// The database name IMPLEMENTATION_CLASS differs from the attribute name
		// ImplementationClass passed last, so a lookup by name must use the right one of the two.
		structure.add(new FlexStringDBColumn(AttributesEnum.ImplementationClass.columnIndex(),"IMPLEMENTATION_CLASS", Types.VARCHAR
                              , false
                              , false, 255, AttributesEnum.ImplementationClass.name()));
		// From IS_ACTIVE on, the second flag is true for every column except TICKETNUMBERPATTERN,
		// and every earlier column except the id has it false.
		structure.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(),"IS_ACTIVE", Types.CHAR
                              , false
                              , true, 1, AttributesEnum.IsActive.name()));
		structure.add(new FlexStringDBColumn(AttributesEnum.IsCustom.columnIndex(),"IS_CUSTOM", Types.CHAR
                              , false
                              , true, 1, AttributesEnum.IsCustom.name()));
		structure.add(new FlexStringDBColumn(AttributesEnum.Name.columnIndex(),"NAME", Types.VARCHAR
                              , false
                              , true, 50, AttributesEnum.Name.name()));
		structure.add(new FlexStringDBColumn(AttributesEnum.Notifyticketsonbuild.columnIndex(),"NOTIFYTICKETSONBUILD", Types.CHAR
                              , false
                              , true, 1, AttributesEnum.Notifyticketsonbuild.name()));
		structure.add(new FlexStringDBColumn(AttributesEnum.Notifyticketsondeploy.columnIndex(),"NOTIFYTICKETSONDEPLOY", Types.CHAR
                              , false
                              , true, 1, AttributesEnum.Notifyticketsondeploy.name()));
		structure.add(new FlexStringDBColumn(AttributesEnum.Ticketnumberpattern.columnIndex(),"TICKETNUMBERPATTERN", Types.VARCHAR
                              , false
                              , false, 50, AttributesEnum.Ticketnumberpattern.name()));
		structure.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON", Types.TIMESTAMP
                              , false
                              , true, 11, AttributesEnum.CreatedOn.name()));
		structure.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY", Types.VARCHAR
                              , false
                              , true, 128, AttributesEnum.CreatedBy.name()));
		structure.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON", Types.TIMESTAMP
                              , false
                              , true, 11, AttributesEnum.UpdatedOn.name()));
		structure.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY", Types.VARCHAR
                              , false
                              , true, 128, AttributesEnum.UpdatedBy.name()));
		// VersionNumber is NUMERIC like the id but uses FlexIntegerDBColumn with size 8, so its
		// row value is an Integer rather than a Long.
		structure.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER", Types.NUMERIC
                              , false
                              , true, 8, AttributesEnum.VersionNumber.name()));
				
		return structure;
	}
	
	@Override
	public String getSchemaName() {
		// Together with getTableName, names the schema and table the column list describes; both
		// are fixed literals.
		return "FD";
	}
	
	@Override
	public String getTableName() {
		return "ISSUETRACKINGSYSTEM";
	}
	
	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}
	
	@Override
	public IssuetrackingsystemDBRow createRowInstance() {
		// Each call returns a new, separate IssuetrackingsystemDBRow.
		return new IssuetrackingsystemDBRow();
	}
	
	@Override
	public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType() {
		// Classifies this table under the INTEGRATION_PROVIDER security object type.
		return FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER;
	}
	
	
}
