/*
 * Object kinds discovery supports; each constant is an Oracle type name with its spaces replaced
 * by underscores.
 */
package jaltenix.fd.model.integration.partial.db;

public enum DatabaseObjectTypeEnum {
	SEQUENCE,
	TABLE,
	VIEW,
	SYNONYM,
	FUNCTION,
	TRIGGER,
	TYPE,
	TYPE_BODY,
	PACKAGE,
	PACKAGE_BODY,
	PROCEDURE,	
	MATERIALIZED_VIEW,
	MATERIALIZED_VIEW_LOG,
	JAVA,
	QUEUE,
	TRANSFORMATION;

}
