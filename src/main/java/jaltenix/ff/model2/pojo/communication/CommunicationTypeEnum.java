package jaltenix.ff.model2.pojo.communication;

/**
 * Use this to add additional types of communications.
 *
 */
public enum CommunicationTypeEnum
{
	/**
	 * Each new constant needs a matching BaseCommunication subclass that sets it.
	 */
	EMAIL;
}
