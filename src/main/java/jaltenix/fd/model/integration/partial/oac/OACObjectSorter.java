/*
 * Orders project objects in place by the rule OACIntegration applies to discovered items: paths
 * whose extension is FOLDER, in any case, come first and compare by full path, while all others
 * compare by upper-cased extension only. The parent's sort is never called, so the order is
 * decided here alone.
 */
package jaltenix.fd.model.integration.partial.oac;

import jaltenix.fd.model.integration.partial.DefaultObjectSorter;
import jaltenix.fd.model.pojos.project.objects.BasicProjectObjectPath;

import java.io.File;
import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

public class OACObjectSorter extends DefaultObjectSorter
{
    public OACObjectSorter(Map<String, Serializable> pProperties, File pSequenceFile)
    {
        super(pProperties, pSequenceFile);
    }

    @Override
    public void sort(List<? extends BasicProjectObjectPath> pObjects)
    {
        // Collections.sort is stable, so objects with equal extensions, such as a.xml and b.xml,
        // keep their incoming order.
        Collections.sort(pObjects, new Comparator<BasicProjectObjectPath>() {
            @Override
            public int compare(BasicProjectObjectPath item1, BasicProjectObjectPath item2) {
                // A path without a dot gets an empty extension, which sorts ahead of every other
                // non-folder extension.
                String item1Extension = item1.getObjectPath().contains(".") ?
                        FilenameUtils.getExtension(item1.getObjectPath()).trim().toUpperCase() :
                        "";
                String item2Extension = item2.getObjectPath().contains(".") ?
                        FilenameUtils.getExtension(item2.getObjectPath()).trim().toUpperCase() :
                        "";
                if (!"FOLDER".equals(item1Extension) && !"FOLDER".equals(item2Extension)) {
                    return item1Extension.compareToIgnoreCase(item2Extension);
                }
                if (!"FOLDER".equals(item1Extension) && "FOLDER".equals(item2Extension)) {
                    return 1;
                }
                if (!"FOLDER".equals(item2Extension) && "FOLDER".equals(item1Extension)) {
                    return -1;
                }
                if (item1Extension.equals(item2Extension)) {
                    return item1.getObjectPath().compareTo(item2.getObjectPath());
                }
                return 0;
            }
        });
    }
}
