/*
 * Object types a setup task code search can be filtered by.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.project;

public enum OracleSaaSFSMObjectTypeEnum {
   SETUP_TASK,
   FAST_FORMULA,
   VALUE_SET,
   LOOKUPS,
   FLEXFIELDS
}
