/*
 * Holds the two lowercase sort direction constants, asc and desc.
 */
package jaltenix.fd.model2.graphql.schema.enums;

public enum SortEnum {
    asc,
    desc
}
