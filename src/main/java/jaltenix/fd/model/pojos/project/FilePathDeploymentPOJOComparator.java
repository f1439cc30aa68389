/*
 * Orders FilePathDeploymentPOJO entries by object type sequence, then object path sequence.
 */
package jaltenix.fd.model.pojos.project;

import java.util.Comparator;

public class FilePathDeploymentPOJOComparator implements Comparator
{

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(Object pO1, Object pO2)
	{
		FilePathDeploymentPOJO one = (FilePathDeploymentPOJO) pO1;
		FilePathDeploymentPOJO two = (FilePathDeploymentPOJO) pO2;
		
		// Both sequence numbers must be non-null. Example: types 2 and 5 give -3, so the first
		// sorts earlier; equal types fall through to the path sequences.
		int result = one.getObjectTypeSequenceNumber().intValue() - two.getObjectTypeSequenceNumber().intValue();
	
		if (result == 0)
			result = one.getObjectPathSequenceNumber().intValue() - two.getObjectPathSequenceNumber().intValue();
		
		return result;
	}
}
