/*
 * Lists twelve lowercase comparison kinds, with the constant names used as written.
 */
package jaltenix.fd.model2.graphql.schema.enums;

public enum WhereTypeEnum {
    eq,
    ne,
    eqi,
    gt,
    lt,
    inc,
    inci,
    ninc,
    btwn,
    rel,
    empty,
    nempty,
}
