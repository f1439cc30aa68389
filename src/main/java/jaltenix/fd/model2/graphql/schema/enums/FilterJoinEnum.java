/*
 * Names the two join choices, and plus or, as lowercase constants.
 */
package jaltenix.fd.model2.graphql.schema.enums;

public enum FilterJoinEnum {
    and,
    or
}
