/*
 * Sorts project object paths in two passes: first ascending by full path through the inherited
 * sortAscendingByObjectPath, then with a comparator that puts FOLDER extensions first and groups
 * the rest by extension.
 */
package jaltenix.fd.model.integration.partial.obiee.v2;

import jaltenix.fd.model.integration.partial.DefaultObjectSorter;
import jaltenix.fd.model.pojos.project.objects.BasicProjectObjectPath;

import java.io.File;
import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

public class OBIEEV2ObjectSorter extends DefaultObjectSorter {
    public OBIEEV2ObjectSorter(final Map<String, Serializable> pProperties, final File pFile) {
        super(pProperties, pFile);
    }

    @Override
    public void sort(final List<? extends BasicProjectObjectPath> pObjects) {
        sortAscendingByObjectPath(pObjects);

        // Directories before their files
        Collections.sort(pObjects, new Comparator<BasicProjectObjectPath>() {
            @Override
            public int compare(final BasicProjectObjectPath item1, final BasicProjectObjectPath item2) {
                // Paths without a dot count as having an empty extension and come before every
                // other non-folder.
                String item1Extension = (item1.getObjectPath().contains(".")) ?
                        FilenameUtils.getExtension(item1.getObjectPath()).trim().toUpperCase() : "";
                String item2Extension = (item2.getObjectPath().contains(".")) ?
                        FilenameUtils.getExtension(item2.getObjectPath()).trim().toUpperCase() : "";

                if (!"FOLDER".equals(item1Extension) && !"FOLDER".equals(item2Extension)) {
                    return (item1Extension.compareToIgnoreCase(item2Extension));
                } else if ((!"FOLDER".equals(item1Extension) && "FOLDER".equals(item2Extension)) ) {
                    return 1;
                } else if ((!"FOLDER".equals(item2Extension) && "FOLDER".equals(item1Extension))){
                    return -1;
                } else if (item1Extension.equals(item2Extension)) {
                    return item1.getObjectPath().compareTo(item2.getObjectPath());
                }
                return 0;
            }
        });
    }
}
