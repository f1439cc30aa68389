package jaltenix.fd.core.partial.pojo;

/**
 * Data type of a project object attribute (the upper-cased DATATYPE of its definition, e.g.
 * "String" becomes STRING); the names match the workflow data types.
 */
public enum AttributeDataTypeEnum
{
	STRING,
	BOOLEAN,
	INTEGER,
	DOUBLE
}
