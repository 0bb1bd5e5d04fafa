/*
 * Holds one node's thirteen values in the order its converter reads and writes them; Status is
 * used by the node status type.
 */
package engineering.clientside.bitnodes;

public class BitnodesNode {
	public int protocolVersion;
	public String userAgent;
	public long connectedSince;
	public long services;
	public long height;
	public String hostname;
	public String city;
	public String country;
	public double latitude;
	public double longitude;
	public String timezone;
	public String asn;
	public String organizationName;

	public enum Status {
		DOWN, UP, PENDING
	}
}
