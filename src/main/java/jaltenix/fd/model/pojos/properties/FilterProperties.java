package jaltenix.fd.model.pojos.properties;

import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters active properties by a search text, loosening the match step by step until something is
 * found.
 */
public class FilterProperties {
	private List<PropertyDataPOJO> mAll;
	private String mFilter;

	public FilterProperties(List<PropertyDataPOJO> pProperties, String pFilter) {
		mAll = pProperties;
		mFilter = pFilter;
	}

	public List<PropertyDataPOJO> getFiltered() {

		boolean hasFilter = FlexCommonUtils.isNotEmpty(mFilter);
		List<String> filterParts = null;

		if (hasFilter) {
			// The parts are only used when the whole-text match finds nothing.
			filterParts = FlexCommonUtils.splitBySpace(mFilter);
		}

		List<PropertyDataPOJO> filtered = new ArrayList<>();

		if (hasFilter) {

			// We should pick by the whole text matching the display name or property key name.
			for (PropertyDataPOJO p : mAll) {
				// Matching ignores case, and both the display name and the key name must be
				// non-null.
				if (p.isActive() && (p.getDisplayName().toUpperCase().contains(mFilter.toUpperCase()) || p.getPropertyKeyName().toUpperCase().contains(mFilter.toUpperCase()))) {
					filtered.add(p);
				}
			}

			// But if we didn't find anything, just use all individual search keywords.
			if (FlexCommonUtils.isEmpty(filtered)) {
				// A property is picked here only if one field contains every keyword.
				for (PropertyDataPOJO p : mAll) {
					if (p.isActive() && (FlexCommonUtils.matchesAllSearchTexts(p.getDisplayName(), filterParts) || FlexCommonUtils.matchesAllSearchTexts(p.getPropertyKeyName(), filterParts))) {
						filtered.add(p);
					}
				}
			}

			// If still nothing, then we can use any of the search keywords instead of all.
			if (FlexCommonUtils.isEmpty(filtered)) {
				for (PropertyDataPOJO p : mAll) {
					if (p.isActive() && (FlexCommonUtils.matchesAnySearchText(p.getDisplayName(), filterParts) || FlexCommonUtils.matchesAnySearchText(p.getPropertyKeyName(), filterParts))) {
						filtered.add(p);
					}
				}
			}
		} else {
			// No filter requested, so include all active properties.
			for (PropertyDataPOJO p : mAll) {
				// A null or empty filter returns all active properties in list order.
				if (p.isActive()) {
					filtered.add(p);
				}
			}
		}

		return filtered;
	}
}
