/*
 * Describes the FD.ENVIRONMENT_ITS_CONFIG table for the FlexDBTable framework and holds its single
 * instance. AttributesEnum fixes the order of the attributes, and each ordinal yields both a
 * zero-based attribute index and a one-based column index (ordinal + 1). initStructure builds one
 * column object per enum constant, in enum order, pairing each database column name with its JDBC
 * type, two flags, a width and the enum name. createRowInstance hands the framework empty
 * EnvironmentItsConfigDBRow objects to fill.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.EnvironmentItsConfigDBRow;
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

public class EnvironmentItsConfigTableDef extends FlexDBTable<EnvironmentItsConfigDBRow> {
	private static final String CLZ_NAM = EnvironmentItsConfigTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	/**
	 * Created eagerly when the class is initialized, so singleton() never returns null, and the
	 * private constructor prevents any second instance.
	 */
	private static EnvironmentItsConfigTableDef singleton = new EnvironmentItsConfigTableDef();

	private EnvironmentItsConfigTableDef() {
	}

	public static EnvironmentItsConfigTableDef singleton() {
		return singleton;
	}
	
	/**
	 * This is the definition of the columns in the table so we can reference them by their Enum index
	 *
	 */
	public enum AttributesEnum {
		/**
		 * Ordinals drive every index, so inserting or reordering a constant shifts the slot of all
		 * later attributes and must be matched in initStructure and in the row constants.
		 */
		EnvironmentItsConfigId,
		Buildnotifcommentpattern,
		Changeticketstatusonbuildto,
		Changeticketstatusondeployto,
		Deploynotifcommentpattern,
		Dochangeticketstatusonbuild,
		Dochangeticketstatusondeploy,
		Dontdeployuntil,
		EnvironmentId,
		IssuetrackingsystemId,
		IsActive,
		Notifyticketsonbuild,
		Notifyticketsondeploy,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;
		
		public int columnIndex() {
			// One-based, as JDBC parameter and result-set positions are: VersionNumber has ordinal
			// 17 and column index 18.
			return (1+ordinal());
		}
		
		public int attributeIndex() {
			// Zero-based slot in the row's attribute storage, used by the generated row's _INDEX
			// constants.
			return (ordinal());
		}
	};

	
	@Override
	protected List<FlexDBColumn> initStructure() {
		// Columns are added in the same order as the enum, and each one takes its position and
		// logical name from the matching constant, so list order and index agree.
		List<FlexDBColumn> pRet = new ArrayList<FlexDBColumn>();
		
		// The only column whose first flag is true; it and the foreign key columns below are
		// NUMERIC with width 20 and mapped to Long.
		pRet.add(new FlexLongDBColumn(AttributesEnum.EnvironmentItsConfigId.columnIndex(), 
									"ENVIRONMENT_ITS_CONFIG_ID", 
									Types.NUMERIC, 
									true,
									true,
									20,
									AttributesEnum.EnvironmentItsConfigId.name() ));
		pRet.add(new FlexStringDBColumn(AttributesEnum.Buildnotifcommentpattern.columnIndex(), 
									"BUILDNOTIFCOMMENTPATTERN", 
									Types.VARCHAR, 
									false,
									false,
									250,
									AttributesEnum.Buildnotifcommentpattern.name()));
		pRet.add(new FlexStringDBColumn(AttributesEnum.Changeticketstatusonbuildto.columnIndex(), 
									"CHANGETICKETSTATUSONBUILDTO", 
									Types.VARCHAR, 
									false,
									false,
									50,
									AttributesEnum.Changeticketstatusonbuildto.name()));
		pRet.add(new FlexStringDBColumn(AttributesEnum.Changeticketstatusondeployto.columnIndex(), 
									"CHANGETICKETSTATUSONDEPLOYTO", 
									Types.VARCHAR, 
									false,
									false,
									50,
									AttributesEnum.Changeticketstatusondeployto.name()));
		pRet.add(new FlexStringDBColumn(AttributesEnum.Deploynotifcommentpattern.columnIndex(), 
									"DEPLOYNOTIFCOMMENTPATTERN", 
									Types.VARCHAR, 
									false,
									false,
									250,
									AttributesEnum.Deploynotifcommentpattern.name()));
		// The status and notify flag columns are CHAR of width 1 but mapped through
		// FlexStringDBColumn, which is why the row exposes them as String.
		pRet.add(new FlexStringDBColumn(AttributesEnum.Dochangeticketstatusonbuild.columnIndex(), 
									"DOCHANGETICKETSTATUSONBUILD", 
									Types.CHAR, 
									false,
									false,
									1, 
									AttributesEnum.Dochangeticketstatusonbuild.name()));
		pRet.add(new FlexStringDBColumn(AttributesEnum.Dochangeticketstatusondeploy.columnIndex(), 
									"DOCHANGETICKETSTATUSONDEPLOY", 
									Types.CHAR, 
									false,
									false,
									1, 
									AttributesEnum.Dochangeticketstatusondeploy.name()));
		pRet.add(new FlexStringDBColumn(AttributesEnum.Dontdeployuntil.columnIndex(), 
									"DONTDEPLOYUNTIL", 
									Types.VARCHAR, 
									false,
									false,
									50,
									AttributesEnum.Dontdeployuntil.name()));
		// Both this column and ISSUETRACKINGSYSTEM_ID have the second flag set, like the id and
		// the audit columns, while the pattern and status text columns leave it false.
		pRet.add(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(), 
									"ENVIRONMENT_ID", 
									Types.NUMERIC, 
									false,
									true,
									20,
									AttributesEnum.EnvironmentId.name() ));
		pRet.add(new FlexLongDBColumn(AttributesEnum.IssuetrackingsystemId.columnIndex(), 
				"ISSUETRACKINGSYSTEM_ID", 
				Types.NUMERIC, 
				false,
				true,
				20,
				AttributesEnum.IssuetrackingsystemId.name() ));
		pRet.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), 
									"IS_ACTIVE", 
									Types.CHAR, 
									false,
									true,
									1, 
									AttributesEnum.IsActive.name()));
		pRet.add(new FlexStringDBColumn(AttributesEnum.Notifyticketsonbuild.columnIndex(), 
									"NOTIFYTICKETSONBUILD", 
									Types.CHAR, 
									false,
									true,
									1, 
									AttributesEnum.Notifyticketsonbuild.name()));
		pRet.add(new FlexStringDBColumn(AttributesEnum.Notifyticketsondeploy.columnIndex(), 
									"NOTIFYTICKETSONDEPLOY", 
									Types.CHAR, 
									false,
									true,
									1, 
									AttributesEnum.Notifyticketsondeploy.name()));
		// Timestamp columns are declared with width 11 and mapped through FlexTimestampDBColumn to
		// java.sql.Timestamp.
		pRet.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), 
									"CREATED_ON", 
									Types.TIMESTAMP, 
									false,
									true,
									11,
									AttributesEnum.CreatedOn.name()));
		pRet.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), 
									"CREATED_BY", 
									Types.VARCHAR, 
									false,
									true,
									128,
									AttributesEnum.CreatedBy.name()));
		pRet.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), 
									"UPDATED_ON", 
									Types.TIMESTAMP, 
									false,
									true,
									11,
									AttributesEnum.UpdatedOn.name()));
		pRet.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), 
									"UPDATED_BY", 
									Types.VARCHAR, 
									false,
									true,
									128,
									AttributesEnum.UpdatedBy.name()));
		// Declared NUMERIC with width 8, but read as Integer rather than Long, unlike the other
		// numeric columns.
		pRet.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), 
									"VERSION_NUMBER", 
									Types.NUMERIC, 
									false,
									true,
									8,
									AttributesEnum.VersionNumber.name()));
	
		return (pRet);
	}

	@Override
	public String getSchemaName() {
		// Returns the schema name, which the framework can combine with the table name below to
		// refer to FD.ENVIRONMENT_ITS_CONFIG.
		return ("FD");
	}
	
	@Override
	public String getTableName() {
		return ("ENVIRONMENT_ITS_CONFIG");
	}
	
	@Override
	protected FlexLogger getLogger() {
		return (LOG);
	}

	@Override
	public EnvironmentItsConfigDBRow createRowInstance() {
		// Each call returns a new, empty row object, so rows produced for a result set never share
		// attribute storage.
		return (new EnvironmentItsConfigDBRow());
	}

}
