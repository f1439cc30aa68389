/*
 * Defines the column layout and the four bind parameters of a query whose rows are read into
 * PackageObjectsForDeployQueryExtResultRow objects. AttributesEnum is the single source of
 * positions. initStructure passes each constant's 1-based column index and its name to select. The
 * result row classes derive their 0-based value slots and name constants from the same constants.
 * The bind parameters are declared by name in initStructure, and the typed getters and setters
 * below read and write them through those same names.
 */
package jaltenix.fd.model2.jdbc.generated.queries.partialdeploy;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexClobDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

/**
 * This query provides the objects and their attributes in a package
 * for a given instance, environment, project and project version.
 */
// :[GeneratedQueryJavaHeader]$
public class PackageObjectsForDeployQuery extends FlexDBGeneratedQuery<PackageObjectsForDeployQueryExtResultRow> 
{
    private static final String CLZ_NAM = PackageObjectsForDeployQuery.class.getName();
    /**
     * One logger per class, named after the fully qualified class name and handed out through
     * getLogger.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    /**
     * Attribute enumeration. 
     * This lists all attributes and enables a decoupled access 
     * from column indexes to attribute indexes and column names. */
    // :[GeneratedQueryAttributesEnum]$
    public static enum AttributesEnum
    {
        /**
         * The order of these constants is the contract. Each ordinal fixes both the column
         * position given to select and the slot in the result row's value array, so inserting or
         * reordering a constant shifts every later column and slot together. Example: Hash has
         * ordinal 2, so its column index is 3 and its attribute index is 2.
         */
        PackageObjectId, ProjectObjectId, Hash, IsChanged, SequenceNumber, ObjectPath, SubComponentName, SubComponentType, Destructive, ScmRevision, ObjectTypeCode, IsExpression, ObjectAttributeCode, Datatype, AttributeValueSmall, AttributeValueLarge; 
        
        /**
         * 1-based position, one above the ordinal; PackageObjectId gives 1 and
         * AttributeValueLarge, the sixteenth constant, gives 16.
         */
        public int columnIndex()
        {
            return ordinal() + 1;
        }
        
        /**
         * 0-based slot equal to the ordinal, used by the result row to index its value array; it
         * is always one less than columnIndex for the same constant.
         */
        public int attributeIndex()
        {
            return ordinal();
        }
    };

	/**
	 * Builds the structure in two steps. First, sixteen select calls map each column name and SQL
	 * type onto an attribute name. Then the staticWhere calls declare bind parameters by position
	 * and name.
	 */
	@Override
	protected void initStructure() 
	{
        // Column names to attribute mapping
        // :[GeneratedQueryMapping]$
        select(new FlexLongDBColumn(AttributesEnum.PackageObjectId.columnIndex(), "PACKAGE_OBJECT_ID", Types.NUMERIC, AttributesEnum.PackageObjectId.name()));
        select(new FlexLongDBColumn(AttributesEnum.ProjectObjectId.columnIndex(), "PROJECT_OBJECT_ID", Types.NUMERIC, AttributesEnum.ProjectObjectId.name()));
        select(new FlexStringDBColumn(AttributesEnum.Hash.columnIndex(), "HASH", Types.VARCHAR, AttributesEnum.Hash.name()));
        // IS_CHANGED, DESTRUCTIVE and IS_EXPRESSION are CHAR columns mapped through the String
        // column class, so the row returns them as Strings, not booleans.
        select(new FlexStringDBColumn(AttributesEnum.IsChanged.columnIndex(), "IS_CHANGED", Types.CHAR, AttributesEnum.IsChanged.name()));
        // SequenceNumber is the only column mapped through the Integer column class; the row
        // getter casts it to Integer, so the two have to change together.
        select(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(), "SEQUENCE_NUMBER", Types.NUMERIC, AttributesEnum.SequenceNumber.name()));
        select(new FlexStringDBColumn(AttributesEnum.ObjectPath.columnIndex(), "OBJECT_PATH", Types.VARCHAR, AttributesEnum.ObjectPath.name()));
        select(new FlexStringDBColumn(AttributesEnum.SubComponentName.columnIndex(), "SUB_COMPONENT_NAME", Types.VARCHAR, AttributesEnum.SubComponentName.name()));
        select(new FlexStringDBColumn(AttributesEnum.SubComponentType.columnIndex(), "SUB_COMPONENT_TYPE", Types.VARCHAR, AttributesEnum.SubComponentType.name()));
        select(new FlexStringDBColumn(AttributesEnum.Destructive.columnIndex(), "DESTRUCTIVE", Types.CHAR, AttributesEnum.Destructive.name()));
        select(new FlexStringDBColumn(AttributesEnum.ScmRevision.columnIndex(), "SCM_REVISION", Types.VARCHAR, AttributesEnum.ScmRevision.name()));
        select(new FlexStringDBColumn(AttributesEnum.ObjectTypeCode.columnIndex(), "OBJECT_TYPE_CODE", Types.VARCHAR, AttributesEnum.ObjectTypeCode.name()));
        select(new FlexStringDBColumn(AttributesEnum.IsExpression.columnIndex(), "IS_EXPRESSION", Types.CHAR, AttributesEnum.IsExpression.name()));
        select(new FlexStringDBColumn(AttributesEnum.ObjectAttributeCode.columnIndex(), "OBJECT_ATTRIBUTE_CODE", Types.VARCHAR, AttributesEnum.ObjectAttributeCode.name()));
        select(new FlexStringDBColumn(AttributesEnum.Datatype.columnIndex(), "DATATYPE", Types.VARCHAR, AttributesEnum.Datatype.name()));
        // The attribute value is split over a VARCHAR column and a CLOB column; the extension
        // row's getAttributeValue passes both to _useSmallOrLargeColumnValue, so both must stay
        // selected.
        select(new FlexStringDBColumn(AttributesEnum.AttributeValueSmall.columnIndex(), "ATTRIBUTE_VALUE_SMALL", Types.VARCHAR, AttributesEnum.AttributeValueSmall.name()));
        // The CLOB column has its own column class, yet the row getter still casts its value to
        // String.
        select(new FlexClobDBColumn(AttributesEnum.AttributeValueLarge.columnIndex(), "ATTRIBUTE_VALUE_LARGE", Types.CLOB, AttributesEnum.AttributeValueLarge.name()));
        
        // Bind parameters
        // :[GeneratedQueryBindParams]$
        staticWhere(new FlexLongDBColumn(1, "BindInstanceId"));
        // Bind positions 1 to 4 are numbered on their own, apart from the select column indexes.
        // The names given here are the keys the getters and setters below pass to
        // getWhereParamValue and setWhereParamValue, so renaming a parameter means renaming it in
        // both places.
        staticWhere(new FlexLongDBColumn(2, "BindEnvironmentId"));
        staticWhere(new FlexLongDBColumn(3, "BindProjectId"));
        staticWhere(new FlexLongDBColumn(4, "BindProjectVersionId"));
	}

    /** Create the row instance for the query result. */
	@Override
	public PackageObjectsForDeployQueryExtResultRow createRowInstance()
	{
		// Each call returns a new row whose constructor sizes its value array from AttributesEnum.
		return new PackageObjectsForDeployQueryExtResultRow();
	}
	
	@Override
    protected FlexLogger getLogger()
    {
        return LOG;
    }

	/* -------------------------------------------------------------------------------------------- *\
	 * Filtering Methods
	\* -------------------------------------------------------------------------------------------- */
	
    // :[GeneratedQueryBindParamsGetterSetter]$
    
    public Long getBindInstanceId() {
        // The string key must match the name declared in initStructure exactly, and the cast
        // assumes the stored value is a Long, which is what setBindInstanceId stores.
        return (Long) getWhereParamValue("BindInstanceId");
    }
    
    public void setBindInstanceId(Long pBindInstanceId) {
        // Stores the value under the name declared in initStructure; null is handed on to
        // setWhereParamValue as given.
        setWhereParamValue("BindInstanceId", pBindInstanceId);
    }
    
    public Long getBindEnvironmentId() {
        return (Long) getWhereParamValue("BindEnvironmentId");
    }
    
    public void setBindEnvironmentId(Long pBindEnvironmentId) {
        setWhereParamValue("BindEnvironmentId", pBindEnvironmentId);
    }
    
    public Long getBindProjectId() {
        return (Long) getWhereParamValue("BindProjectId");
    }
    
    public void setBindProjectId(Long pBindProjectId) {
        setWhereParamValue("BindProjectId", pBindProjectId);
    }
    
    public Long getBindProjectVersionId() {
        // Like the other three bind getters, the cast to Long relies on the matching setter having
        // been the one to store the value.
        return (Long) getWhereParamValue("BindProjectVersionId");
    }
    
    public void setBindProjectVersionId(Long pBindProjectVersionId) {
        setWhereParamValue("BindProjectVersionId", pBindProjectVersionId);
    }
    
}
