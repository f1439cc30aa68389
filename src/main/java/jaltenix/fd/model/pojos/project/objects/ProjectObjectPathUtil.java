/*
 * Normalizes object path strings to forward slashes, one leading slash and no trailing slash, and
 * returns null or empty input unchanged.
 */
package jaltenix.fd.model.pojos.project.objects;

import jaltenix.ff.common.core.utils.FlexCommonUtils;

class ProjectObjectPathUtil {
    private ProjectObjectPathUtil() {
    }

    /**
     * For example, "src\a.java/" becomes "/src/a.java"; only one trailing slash is removed, so "/"
     * becomes "".
     */
    static String fixupObjectPath(String pObjectPath) {
        if (FlexCommonUtils.isNotEmpty(pObjectPath)) {
            pObjectPath = pObjectPath.replace("\\", "/");
            if (! pObjectPath.startsWith("/")) {
                pObjectPath = "/" + pObjectPath;
            }
            if (pObjectPath.endsWith("/")) {
                pObjectPath = pObjectPath.substring(0, pObjectPath.length() - 1);
            }
        }

        return pObjectPath;
    }
}
