/*
 * Raw comparator that orders property data items by their key definitions, casting each argument
 * to PropertyDataPOJO.
 */
package jaltenix.fd.model.pojos.properties;

import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.Comparator;

public class PropertyComparator implements Comparator {

	public int compare(Object pO1, Object pO2) {
		PropertyDataPOJO first = (PropertyDataPOJO) pO1;
		PropertyDataPOJO second = (PropertyDataPOJO) pO2;
		
		PropertyDefinitionPOJO firstKey = first.getKeyDefinition();
		PropertyDefinitionPOJO secondKey = second.getKeyDefinition();
		
		// Custom keys always sort after non-custom ones, whatever their group or number.
		if ( firstKey.isCustom() && !secondKey.isCustom() ) {
			return 1;
		}
		
		if ( !firstKey.isCustom() && secondKey.isCustom() ) {
			return -1;
		}

		// When both keys have the same custom status, the order is sort group, then sort number,
		// then display name. For example, in the same group, numbers 2 and 5 put the 2 first.
		if ( firstKey.getSortGroup().equals(secondKey.getSortGroup() ) ) {
			if ( FlexCommonUtils.areEqual(firstKey.getSortNumber(), secondKey.getSortNumber()) ) {
				return firstKey.getDisplayName().compareTo(secondKey.getDisplayName());
			} else {
				return firstKey.getSortNumber().compareTo(secondKey.getSortNumber());
			}
		} else {
			return firstKey.getSortGroup().compareTo(secondKey.getSortGroup());
		}

	}

}
