/*
 * Orders catalog objects so that folders come before everything else, and shallower folders before
 * deeper ones. It first sorts by path through the parent sorter, then applies a stable sort by
 * type. Because Collections.sort is stable, objects that compare equal keep their path order.
 */
package jaltenix.fd.model.integration.partial.obiee;

import jaltenix.fd.model.integration.partial.DefaultObjectSorter;
import jaltenix.fd.model.pojos.project.objects.BasicProjectObjectPath;

import java.io.File;
import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ObieeObjectSorter extends DefaultObjectSorter {

	public ObieeObjectSorter(Map<String, Serializable> pProperties, File pSequenceFile) {
		super(pProperties, pSequenceFile);
	}

	@Override
	public void sort(List<? extends BasicProjectObjectPath> pObjects) {
		sortAscendingByObjectPath(pObjects);
		// Folders first, shorter folder paths before longer ones
		Collections.sort(pObjects, new Comparator<BasicProjectObjectPath>() {
			@Override
			public int compare(BasicProjectObjectPath res1, BasicProjectObjectPath res2) {
				// Upper-casing makes the FOLDER check case-insensitive; a null type code would
				// throw here.
				String res1ObjectType = res1.getObjectTypeCode().toUpperCase();
				String res2ObjectType = res2.getObjectTypeCode().toUpperCase();
				if (!"FOLDER".equals(res1ObjectType) && "FOLDER".equals(res2ObjectType)) {
					return 1;
				} else if (!"FOLDER".equals(res2ObjectType) && "FOLDER".equals(res1ObjectType)) {
					return -1;
				} else if ("FOLDER".equals(res2ObjectType)) {
					// Both objects are folders here, so shorter paths come first. For example,
					// folder "/a", file "/a/b" and folder "/a/c" end up as "/a", "/a/c", "/a/b".
					return Integer.compare(res1.getObjectPath().length(), res2.getObjectPath().length());
				}
				// Two non-folders compare equal, so they keep the path order from the first sort.
				return 0;
			}
		});
	}
	
}
