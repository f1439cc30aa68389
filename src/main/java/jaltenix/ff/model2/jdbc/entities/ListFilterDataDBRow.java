/*
 * Extends the generated list filter data row. On create it takes a new id from the LIST_SEQ
 * sequence. It also registers character validators and uppercase set behaviors for the filter
 * name, filter-by list name and filtered list name attributes.
 */
package jaltenix.ff.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowAttributeSetBehavior;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.ff.model2.jdbc.generated.entities.ListFilterDataGenDBRow;

import java.sql.SQLException;
import java.util.List;

/**
 * DB Row for list filter data.
 */
public class ListFilterDataDBRow extends ListFilterDataGenDBRow {

	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		// The parent's create setup runs before the id is assigned.
		super._initializeCalledFromCreate(pTxn);
		setListFilterDataId(_nextSequenceNumber("LIST_SEQ"));
	}
	
	@Override
	protected void _defineAdditionalValidators(List<FlexRowValidator<ListFilterDataDBRow>> pAllValidators) {
		super._defineAdditionalValidators(pAllValidators);
		// All three name attributes get the same allowed-character set, added after any validators
		// from the parent.
		pAllValidators.add(_allowedCharValidator(FILTERNAME_INDEX, "Letters,Numbers,Underscore"));
		pAllValidators.add(_allowedCharValidator(FILTERBYLISTNAME_INDEX, "Letters,Numbers,Underscore"));
		pAllValidators.add(_allowedCharValidator(FILTEREDLISTNAME_INDEX, "Letters,Numbers,Underscore"));
	}
	
	@Override
	protected void _defineRowAttributeSetBehaviors(List<FlexRowAttributeSetBehavior<ListFilterDataDBRow>> pRowAttributeSetBehaviors) {
		super._defineRowAttributeSetBehaviors(pRowAttributeSetBehaviors);
		// The same three attributes that get character validators above also get an uppercase set
		// behavior.
		pRowAttributeSetBehaviors.add(_uppercaseSetAttributeBehavior(FILTERNAME_INDEX));
		pRowAttributeSetBehaviors.add(_uppercaseSetAttributeBehavior(FILTERBYLISTNAME_INDEX));
		pRowAttributeSetBehaviors.add(_uppercaseSetAttributeBehavior(FILTEREDLISTNAME_INDEX));
	}
	
}
