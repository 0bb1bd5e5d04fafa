/*
 * Holds only a success flag, which minimal output omits when false.
 */
package engineering.clientside.bitnodes;

public class DslJsonBitnodesPostResponse {
	public boolean success;
}
