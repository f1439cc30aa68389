/*
 * Data types a variable may be declared with; the constants carry no conversion logic.
 */
package jaltenix.fd.model.enums.release;

public enum VariableTypeEnum {
	STRING,
	INTEGER,
	LONG,
	BOOLEAN,
	DECIMAL,
	OBJECT,
	DOUBLE,
	FLOAT;
}
