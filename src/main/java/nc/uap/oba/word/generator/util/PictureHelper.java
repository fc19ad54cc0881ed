package nc.uap.oba.word.generator.util;

import com.sun.org.apache.xerces.internal.impl.dv.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Reads image bytes and returns them as a Base64 string.
 */
public class PictureHelper {

	/**
	 * Create picture content(base64) by file
	 * 
	 * @param file
	 * @return
	 * @throws Exception 
	 */
	public static String createBase64Img(File file) throws Exception {
		// The stream is closed by the overload below.
		InputStream is = new FileInputStream(file);
		return createBase64Img(is);
	}
	
	/**
	 * Create picture content(base64) by Inputstrem
	 * @param is
	 * @return
	 * @throws Exception 
	 */
	public static String createBase64Img(InputStream is) throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] readingbytes = new byte[1024];
		int len = 0;

		// Reads in 1 KB chunks until end of stream, so the whole content is held in memory.
		try {
			while ((len = is.read(readingbytes, 0, readingbytes.length)) != -1) {
				baos.write(readingbytes, 0, len);
			}
		} finally {
			// The stream is closed whether or not reading succeeds.
			is.close();
		}

		String base64ImgString = Base64.encode(baos.toByteArray());

		return base64ImgString;
	}
}
