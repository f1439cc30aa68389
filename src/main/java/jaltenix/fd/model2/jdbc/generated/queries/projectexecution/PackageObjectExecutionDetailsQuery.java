/*
 * Describes a query that returns one character column, DESTRUCTIVE, read as a String and filtered
 * by two Long where parameters: a workflow execution id and a project object id. initStructure
 * declares the selected column and both parameters. The bind getters and setters reach the
 * parameter values by the same names passed to staticWhere. createRowInstance supplies the empty
 * row the framework fills.
 */
package jaltenix.fd.model2.jdbc.generated.queries.projectexecution;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class PackageObjectExecutionDetailsQuery extends FlexDBGeneratedQuery<PackageObjectExecutionDetailsQueryResultRow>
{
//////////////////////////////////////////////////////////////////////////////
// Private Members
//////////////////////////////////////////////////////////////////////////////

	private static final String CLZ_NAM = PackageObjectExecutionDetailsQuery.class.getName();
	/**
	 * Static logger shared by all instances.
	 */
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

//////////////////////////////////////////////////////////////////////////////
// Enums
//////////////////////////////////////////////////////////////////////////////

	public static enum AttributesEnum
	{
		/**
		 * Sole attribute: ordinal 0, so column 1 and row slot 0.
		 */
		Destructive;

		public int columnIndex()
		{
			return ( 1 + ordinal() );
		}

		public int attributeIndex()
		{
			return ordinal();
		}
	}

//////////////////////////////////////////////////////////////////////////////
// Constructors
//////////////////////////////////////////////////////////////////////////////

	public PackageObjectExecutionDetailsQuery()
	{
	}

//////////////////////////////////////////////////////////////////////////////
// Query Structure
//////////////////////////////////////////////////////////////////////////////

	protected void initStructure()
	{
		// The column is Types.CHAR, yet it is held by a FlexStringDBColumn, so the row reads it as
		// a String.
		select(new FlexStringDBColumn(
			AttributesEnum.Destructive.columnIndex(),
			"DESTRUCTIVE",
			Types.CHAR,
			AttributesEnum.Destructive.name()));

		// The parameters are declared with positions 1 and 2, in this order, and each name string
		// is the key the accessors below use.
		staticWhere(new FlexLongDBColumn(
			1,
			"BindWorkflowExecutionId"));
		staticWhere(new FlexLongDBColumn(
			2,
			"BindProjectObjectID"));
	}

//////////////////////////////////////////////////////////////////////////////
// Result Row Factory
//////////////////////////////////////////////////////////////////////////////

	public PackageObjectExecutionDetailsQueryResultRow createRowInstance()
	{
		return new PackageObjectExecutionDetailsQueryResultRow();
	}

//////////////////////////////////////////////////////////////////////////////
// Logging
//////////////////////////////////////////////////////////////////////////////

	protected FlexLogger getLogger()
    {
    	return LOG;
    }

//////////////////////////////////////////////////////////////////////////////
// Where Param Accessors
//////////////////////////////////////////////////////////////////////////////

	public Long getBindWorkflowExecutionId()
	{
		// The key must match the staticWhere name exactly, including its case.
		return (Long)getWhereParamValue("BindWorkflowExecutionId");
	}

	public void setBindWorkflowExecutionId(Long pBindWorkflowExecutionId)
	{
		setWhereParamValue("BindWorkflowExecutionId",pBindWorkflowExecutionId);
	}

	public Long getBindProjectObjectID()
	{
		return (Long)getWhereParamValue("BindProjectObjectID");
	}

	/**
	 * Spelled BindProjectObjectID with a capital ID, unlike the Id used elsewhere; the setter, the
	 * getter and the staticWhere declaration all use that exact spelling.
	 */
	public void setBindProjectObjectID(Long pBindProjectObjectID)
	{
		setWhereParamValue("BindProjectObjectID",pBindProjectObjectID);
	}
}
