/*
 * Pairs a node address with its arrival time as a long.
 */
package engineering.clientside.bitnodes;

public class BitnodesInvArrivalStamp {
	public String address = "";
	public long timestamp;
}
