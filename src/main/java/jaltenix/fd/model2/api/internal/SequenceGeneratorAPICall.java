/*
 * Wraps one SequenceGeneratorAPI.fetchNextSequenceBlock request so that it can run as an
 * AbstractAsyncAPICall. The sequence name and block size are fixed at construction and passed
 * through unchanged when invokeMethod runs.
 */
package jaltenix.fd.model2.api.internal;

import jaltenix.fd.model2.api.SequenceGeneratorAPI;
import jaltenix.ff.model2.pojo.FlexSequenceBlock;

/**
 * Asynchronous call to fetch next sequence block.
 * @see AbstractAsyncAPICall
 */
class SequenceGeneratorAPICall extends AbstractAsyncAPICall<FlexSequenceBlock> {

	private String mSequenceName;
	private Long mBlockSize;

	SequenceGeneratorAPICall(String pSequenceName, Long pBlockSize) {
		this.mSequenceName = pSequenceName;
		this.mBlockSize = pBlockSize;
	}

	@Override
	public FlexSequenceBlock invokeMethod() throws Exception {
		return new SequenceGeneratorAPI().fetchNextSequenceBlock(mSequenceName, mBlockSize);
	}

}
