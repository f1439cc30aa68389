package jaltenix.fd.model2.pojo;

import jaltenix.fd.model2.cache.ProjectObjectMetadataCache;

import java.util.Comparator;

/**
 * This class provides a comparator to sort the Project Object Attributes based on the display order specified.
 */
public class ProjectObjectAttributeDataObjectComparator implements Comparator<ProjectObjectAttributeDataObject> {

	/**
	 * Attributes are ordered by the display order of their attribute definition in the metadata
	 * cache, not by any value held on the attribute itself.
	 */
	@Override
	public int compare(ProjectObjectAttributeDataObject pPO1, ProjectObjectAttributeDataObject pPO2) {
		Integer sDisplayOrder1 = ProjectObjectMetadataCache.singleton().getObjectAttributeDef(pPO1.getObjectAttrDefId()).getDisplayOrder();
		Integer sDisplayOrder2 = ProjectObjectMetadataCache.singleton().getObjectAttributeDef(pPO2.getObjectAttrDefId()).getDisplayOrder();

		// A null display order or an attribute definition missing from the cache throws here,
		// which aborts the whole sort.
		return sDisplayOrder1.compareTo(sDisplayOrder2);
	}
}
