/*
 * Lets the project sorting hook order objects through ApexInstallSQLSorter, using the sequence
 * file given at construction.
 */
package jaltenix.fd.model.integration.partial.apex;

import jaltenix.fd.model.integration.partial.ProjectObjectSorter;
import jaltenix.fd.model.pojos.project.objects.BasicProjectObjectPath;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OracleApexObjectSorter implements ProjectObjectSorter {
	
	private File mSequenceFile;
	private Map<String, Serializable> mProperties;

	public OracleApexObjectSorter(Map<String, Serializable> pProperties, File pSequenceFile) {
		mSequenceFile = pSequenceFile;
		mProperties = pProperties;
	}

	@Override
	public void sort(List<? extends BasicProjectObjectPath> pObjects) {
		new ApexInstallSQLSorter().sort(mSequenceFile, pObjects);
	}

}
