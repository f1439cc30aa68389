package jaltenix.fd.model.integration.partial;

import jaltenix.fd.model.pojos.project.objects.BasicProjectObjectPath;

import java.util.List;

/**
 * Interface responsible for sorting order of getting batch of files. 
 */
public interface ProjectObjectSorter
{
  /* method provides a list of projects objects in the sequence in which they need to be deployed.
   * The order would vary based on the type of deployment. Default order should be based on 
   * sequence number or project-objects, in case of multi-sequence, default should be based on 
   * sequence names.
   * 
   * @param pProjectObjects the project objects to sort
   */
  void sort( List<? extends BasicProjectObjectPath> pProjectObjects );
}
