package unnamed;

/** One file of a multipart upload: its file name, bytes, form field name and content type. */
public class UploadFile {
	public String fileName;
	public byte[] data;
	public String fieldName;
	public String contentType;

	public UploadFile(String fileName, byte[] data, String fieldName, String contentType) {
		this.fileName = fileName;
		this.data = data;
		this.fieldName = fieldName;
		this.contentType = contentType;
	}
}
