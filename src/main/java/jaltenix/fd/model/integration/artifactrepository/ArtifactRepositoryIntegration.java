/*
 * Contract for storing and reading artifact files by project ID and version ID. It covers copying
 * all or named files between the repository and local directories, listing files as
 * ArtifactDataObject, streaming them as a zip or a single file, and looking up one file's content
 * type. Every method can throw FlexCheckedException.
 */
package jaltenix.fd.model.integration.artifactrepository;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;

import java.io.File;
import java.io.OutputStream;
import java.util.List;

public interface ArtifactRepositoryIntegration {
	void getFilesFromRepository(Long pProjectId, Long pVersionId, File pTargetDir) throws FlexCheckedException;
	void getSpecificFilesFromRepository(Long pProjectId, Long pVersionId, List<String> pFileNames, File pTargetDir, File pSourceDir) throws FlexCheckedException;
	void putFilesIntoRepository(Long pProjectId, Long pVersionId,  File pSourceDir) throws FlexCheckedException;
	
	List<ArtifactDataObject> getArtifactFiles(Long pProjectId, Long pVersionId) throws FlexCheckedException;
	void downloadArtifactsAsZip(Long pProjectId, Long pVersionId, OutputStream pOutputStream) throws FlexCheckedException;
	void downloadArtifactFile(Long pProjectId, Long pVersionId, String pFileName, OutputStream pOutputStream) throws FlexCheckedException;
	String getArtifactFileContentType(Long pProjectId, Long pVersionId, String pFileName) throws FlexCheckedException;
	
}
