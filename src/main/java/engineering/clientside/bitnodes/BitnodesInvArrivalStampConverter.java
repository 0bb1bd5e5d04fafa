/*
 * Reads and writes a BitnodesInvArrivalStamp as a two-value JSON array, address first and
 * timestamp second. It follows the same token-by-token pattern as the node converter and reuses
 * that converter's nextValue.
 */
package engineering.clientside.bitnodes;

import com.dslplatform.json.JsonReader;
import com.dslplatform.json.JsonWriter;
import com.dslplatform.json.NumberConverter;
import com.dslplatform.json.StringConverter;

import java.io.IOException;

/**
 * A stamp is a two-value array: the node's address, then its arrival time in milliseconds.
 */
public class BitnodesInvArrivalStampConverter {

	public static final JsonReader.ReadObject<BitnodesInvArrivalStamp> JSON_READER = new JsonReader.ReadObject<BitnodesInvArrivalStamp>() {
		public BitnodesInvArrivalStamp read(final JsonReader reader) throws IOException {
			// A stamp given as a JSON object is rejected here, which the malformed-input test
			// relies on.
			if (reader.last() != '[') throw new IOException("Expecting '[' at position " + reader.positionInStream() + ". Found " + (char)reader.last());
			reader.getNextToken();
			final BitnodesInvArrivalStamp stamp = new BitnodesInvArrivalStamp();
			// Uses the non-nullable string reader, unlike the node's string slots.
			stamp.address = StringConverter.deserialize(reader);
			BitnodeNodeConverter.nextValue(reader);
			stamp.timestamp = NumberConverter.deserializeLong(reader);
			// A third value makes this find ',' instead of ']'.
			final byte nextToken = reader.getNextToken();
			if (nextToken != ']') throw new IOException("Expecting ']' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
			return stamp;
		}
	};

	public static final JsonWriter.WriteObject<BitnodesInvArrivalStamp> JSON_WRITER = new JsonWriter.WriteObject<BitnodesInvArrivalStamp>() {
		public void write(final JsonWriter writer, final BitnodesInvArrivalStamp stamp) {
			// Unlike the node writer, this writes a null stamp as JSON null instead of an array.
			if (stamp == null) {
				writer.writeNull();
				return;
			}
			writer.writeByte(JsonWriter.ARRAY_START);
			writer.writeString(stamp.address);
			writer.writeByte(JsonWriter.COMMA);
			NumberConverter.serialize(stamp.timestamp, writer);
			writer.writeByte(JsonWriter.ARRAY_END);
		}
	};
}
