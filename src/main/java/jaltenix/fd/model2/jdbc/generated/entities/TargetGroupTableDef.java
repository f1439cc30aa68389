package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;

/**
 *
 * TargetGroupTableDef - instance table definition
 * Use security object type to distinguish them
 * Singleton
 */
public class TargetGroupTableDef extends InstanceTableDef {

    // static instance
    private static TargetGroupTableDef singleton = new TargetGroupTableDef();

    // Make constructor private for singleton
    private TargetGroupTableDef() {

    }

    /**
     * Returns the single shared instance, created when the class loads.
     */
    public static TargetGroupTableDef singleton() {
        return singleton;
    }

    @Override
    public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType() {
        // Instance table definitions are told apart only by this type, so each subclass must
        // return a distinct value.
        return FlexDeploySecurityConstants.SecurityObjectType.TARGET_GROUP;
    }

}
