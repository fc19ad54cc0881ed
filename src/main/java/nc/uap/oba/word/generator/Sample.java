/*
 * Demo entry point that reads a template, sample XML data and an optional image from a folder
 * given as the first argument, or else a fixed default. It stores the image as Base64 text in the
 * single logo element and merges through MergeEngine with final marking on. The result is written
 * as Generated.docx in the same folder.
 */
package nc.uap.oba.word.generator;

import java.io.File;

import nc.uap.oba.word.generator.util.DocumentHelper;
import nc.uap.oba.word.generator.util.PictureHelper;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Sample {

	public static void main(String[] args) {
		try {
			// The folder string is joined directly to file names, so it must end with a separator.
			String demoRootFolder = args.length > 0 ? args[0] : "C:/Documents and Settings/Administrator/桌面/demo/";

			File template = new File(demoRootFolder + "Template.docx");
			File dataFile = new File(demoRootFolder + "SampleData.xml");
			Document document = DocumentHelper.file2Document(dataFile);

			File imgFile = new File(demoRootFolder + "SampleImage.jpg");

			if (imgFile != null && imgFile.exists()) {
				setImage(document, imgFile);
			}
			
			String data=DocumentHelper.document2String(document);

			MergeEngine generator = new MergeEngine(template, data);

			generator.getOptions().setPublishAsFinal(true);

			File output = new File(demoRootFolder + "Generated.docx");

			generator.generate(output);
		} catch (Exception ex) {
			System.out.println(ex.getMessage());
			System.out.println(ex.getStackTrace());
		}
	}

	private static void setImage(Document document, File imgFile)
			throws Exception {
		NodeList nodeList = document.getElementsByTagName("logo");
		// The image is set only when exactly one logo element exists; zero or several leave the
		// data untouched.
		if (nodeList != null && nodeList.getLength() == 1) {
			Node node = nodeList.item(0);
			node.setTextContent(PictureHelper.createBase64Img(imgFile));
		}
	}
}
