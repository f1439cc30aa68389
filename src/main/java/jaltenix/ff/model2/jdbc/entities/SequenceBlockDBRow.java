/*
 * Hands out numbers for a named sequence in blocks. New rows start at 1 with blocks of 100, up to
 * Long.MAX_VALUE.
 */
package jaltenix.ff.model2.jdbc.entities;

import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.ff.model2.jdbc.generated.entities.SequenceBlockGenDBRow;
import jaltenix.ff.model2.pojo.FlexSequenceBlock;

import java.sql.SQLException;

/**
 * DB Row for sequence blocks.
 */
public class SequenceBlockDBRow extends SequenceBlockGenDBRow {

	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		setNextValue(1L);
		setBlockSize(100L);
		setResetValue(1L);
		setMaxValue(Long.MAX_VALUE);
	}

	public FlexSequenceBlock nextBlock() {
		// For example, with next at 901, a size of 100 and a max of 1000, 1001 is past the max, so
		// the block starts at 1 and next becomes 101.
		resetSequenceBlockIfNeeded();
		FlexSequenceBlock block = new FlexSequenceBlock(this.getSeqNam(), getNextValue(), getBlockSize(), 1L);
		long next = getNextValue() + getBlockSize();
		setNextValue(next);
		return block;
	}

	// Starts over at 1 when the next block would go past the max value
	private void resetSequenceBlockIfNeeded() {
		long next = getNextValue() + getBlockSize();
		if (next > getMaxValue()) {
			setNextValue(1L);
		}
	}

}
