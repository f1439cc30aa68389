/*
 * Creates one FlexDeployArtifactRepositoryIntegration when the class loads and returns that same
 * instance from each getDefault call; the private constructor prevents instances of the factory.
 */
package jaltenix.fd.model.integration.artifactrepository;

import jaltenix.fd.model.integration.artifactrepository.flexdeploy.FlexDeployArtifactRepositoryIntegration;

public class ArtifactRepositoryIntegrationFactory {

    private static final FlexDeployArtifactRepositoryIntegration DEFAULT = new FlexDeployArtifactRepositoryIntegration();
    
    private ArtifactRepositoryIntegrationFactory() {}
    
    public static FlexDeployArtifactRepositoryIntegration getDefault() {
        return DEFAULT;
    }
}
