/*
 * Kinds of data change a statement makes: insert, update or delete.
 */
package jaltenix.fd.model2.jdbc.framework;

public enum FlexDMLType {
    INSERT,
    UPDATE,
    DELETE
}
