/*
 * Maps a BitnodesNode to and from a JSON array of thirteen values whose meaning comes only from
 * their position. The reader and the writer visit the fields in the same order, so a field added
 * or moved in one must be changed in the other, or written output will not read back. The reader
 * moves through the JsonReader token by token and calls nextValue between slots; the arrival stamp
 * converter reuses nextValue.
 */
package engineering.clientside.bitnodes;

import com.dslplatform.json.JsonReader;
import com.dslplatform.json.JsonWriter;
import com.dslplatform.json.NumberConverter;
import com.dslplatform.json.StringConverter;

import java.io.IOException;

/**
 * A node is a JSON array of 13 values in a fixed order. Its strings may be null.
 */
public class BitnodeNodeConverter {

	/**
	 * Expects the reader to be on the opening '[' and leaves it on the closing ']'. A 12-value
	 * array fails inside nextValue, which finds ']' where it wants ','; a 14-value array fails at
	 * the final check, which finds ','.
	 */
	public static final JsonReader.ReadObject<BitnodesNode> JSON_READER = new JsonReader.ReadObject<BitnodesNode>() {
		public BitnodesNode read(final JsonReader reader) throws IOException {
			if (reader.last() != '[') throw new IOException("Expecting '[' at position " + reader.positionInStream() + ". Found " + (char)reader.last());
			// Moves onto the first value, because each deserialize call starts at the current
			// token.
			reader.getNextToken();
			final BitnodesNode node = new BitnodesNode();
			node.protocolVersion = NumberConverter.deserializeInt(reader);
			nextValue(reader);
			// String slots use the nullable reader, so a JSON null leaves the field null, as the
			// tests' unknown node shows.
			node.userAgent = StringConverter.deserializeNullable(reader);
			nextValue(reader);
			node.connectedSince = NumberConverter.deserializeLong(reader);
			nextValue(reader);
			node.services = NumberConverter.deserializeLong(reader);
			nextValue(reader);
			node.height = NumberConverter.deserializeLong(reader);
			nextValue(reader);
			node.hostname = StringConverter.deserializeNullable(reader);
			nextValue(reader);
			node.city = StringConverter.deserializeNullable(reader);
			nextValue(reader);
			node.country = StringConverter.deserializeNullable(reader);
			nextValue(reader);
			node.latitude = NumberConverter.deserializeDouble(reader);
			nextValue(reader);
			node.longitude = NumberConverter.deserializeDouble(reader);
			nextValue(reader);
			node.timezone = StringConverter.deserializeNullable(reader);
			nextValue(reader);
			node.asn = StringConverter.deserializeNullable(reader);
			nextValue(reader);
			node.organizationName = StringConverter.deserializeNullable(reader);
			final byte nextToken = reader.getNextToken();
			if (nextToken != ']') throw new IOException("Expecting ']' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
			return node;
		}
	};

	/**
	 * Steps over the comma after a value onto the first token of the next one.
	 */
	static void nextValue(final JsonReader reader) throws IOException {
		// Assumes the reader is on the last byte of the value just read: the first token must be
		// the comma, and the second moves onto the next value, where the following deserialize
		// call starts.
		final byte nextToken = reader.getNextToken();
		if (nextToken != ',') throw new IOException("Expecting ',' at position " + reader.positionInStream() + ". Found " + (char)nextToken);
		reader.getNextToken();
	}

	/**
	 * Writes all thirteen slots whatever the skip-defaults setting, because dropping a zero or
	 * null slot would shift every later value into the wrong position.
	 */
	public static final JsonWriter.WriteObject<BitnodesNode> JSON_WRITER = new JsonWriter.WriteObject<BitnodesNode>() {
		public void write(final JsonWriter writer, final BitnodesNode node) {
			writer.writeByte(JsonWriter.ARRAY_START);
			NumberConverter.serialize(node.protocolVersion, writer);
			writer.writeByte(JsonWriter.COMMA);
			StringConverter.serializeNullable(node.userAgent, writer);
			writer.writeByte(JsonWriter.COMMA);
			NumberConverter.serialize(node.connectedSince, writer);
			writer.writeByte(JsonWriter.COMMA);
			NumberConverter.serialize(node.services, writer);
			writer.writeByte(JsonWriter.COMMA);
			NumberConverter.serialize(node.height, writer);
			writer.writeByte(JsonWriter.COMMA);
			StringConverter.serializeNullable(node.hostname, writer);
			writer.writeByte(JsonWriter.COMMA);
			StringConverter.serializeNullable(node.city, writer);
			writer.writeByte(JsonWriter.COMMA);
			StringConverter.serializeNullable(node.country, writer);
			writer.writeByte(JsonWriter.COMMA);
			NumberConverter.serialize(node.latitude, writer);
			writer.writeByte(JsonWriter.COMMA);
			NumberConverter.serialize(node.longitude, writer);
			writer.writeByte(JsonWriter.COMMA);
			StringConverter.serializeNullable(node.timezone, writer);
			writer.writeByte(JsonWriter.COMMA);
			StringConverter.serializeNullable(node.asn, writer);
			writer.writeByte(JsonWriter.COMMA);
			StringConverter.serializeNullable(node.organizationName, writer);
			writer.writeByte(JsonWriter.ARRAY_END);
		}
	};
}
