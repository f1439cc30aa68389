/*
 * Scalar kinds that the scalarType attribute of both field annotations can name.
 */
package jaltenix.fd.model2.graphql.annotations;

public enum ScalarEnum {
    JSON,
    CSV,
    STRING
}
