/*
 * Abstract base that adds no shared code; subclasses implement every interface method.
 */
package jaltenix.fd.model.integration.artifactrepository;

public abstract class BaseArtifactRepositoryIntegration implements ArtifactRepositoryIntegration {

    protected BaseArtifactRepositoryIntegration() {
        
    }
}
