package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The shop's pictures: /images/<name>.png?w=&h= answers a solid PNG whose colour comes from the
 * name, so different pictures look different.
 */
final class Images {
	private Images() {
	}

	static byte[] png(String path) throws Exception {
		int rgb = path.hashCode() & 0xFFFFFF | 0x404040;
		int width = 64;
		int height = 64;
		byte[] raw = new byte[height * (width * 3 + 1)];
		for (int y = 0, k = 0; y < height; y++) {
			raw[k++] = 0;
			for (int x = 0; x < width; x++) {
				raw[k++] = (byte) (rgb >> 16);
				raw[k++] = (byte) (rgb >> 8);
				raw[k++] = (byte) rgb;
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw);
		deflater.finish();
		ByteArrayOutputStream idat = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		while (!deflater.finished()) {
			idat.write(buffer, 0, deflater.deflate(buffer));
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n' });
		ByteArrayOutputStream header = new ByteArrayOutputStream();
		DataOutputStream headerOut = new DataOutputStream(header);
		headerOut.writeInt(width);
		headerOut.writeInt(height);
		headerOut.write(new byte[] { 8, 2, 0, 0, 0 });
		chunk(out, "IHDR", header.toByteArray());
		chunk(out, "IDAT", idat.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
		DataOutputStream dataOut = new DataOutputStream(out);
		dataOut.writeInt(data.length);
		byte[] name = type.getBytes("US-ASCII");
		dataOut.write(name);
		dataOut.write(data);
		CRC32 crc = new CRC32();
		crc.update(name);
		crc.update(data);
		dataOut.writeInt((int) crc.getValue());
	}
}
