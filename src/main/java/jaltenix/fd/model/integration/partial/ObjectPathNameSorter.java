package jaltenix.fd.model.integration.partial;

import jaltenix.fd.model.pojos.project.objects.BasicProjectObjectPath;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The default sorter sorts based upon the object path name: i.e. file name
 * 
 */
public class ObjectPathNameSorter extends DefaultObjectSorter {
	
	/**
	 * Constructor
	 * @param pMap
	 * @param pFile
	 */
	public ObjectPathNameSorter(Map<String, Serializable> pMap, File pFile) {
		super(pMap, pFile);
	}

	@Override
	public void sort(List<? extends BasicProjectObjectPath> pObjects) {
		// Path order is applied first so that objects missing from the sequence file end up
		// alphabetical after the stable sequence sort that follows.
		sortAscendingByObjectPath(pObjects);
		
		// When no sequence entries exist this call changes nothing, leaving plain path order.
		super.sort(pObjects);
	}
}
