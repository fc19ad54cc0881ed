/*
 * Wraps the JDK DOM and XPath APIs so callers can parse a file or a string into a namespace-aware
 * Document, serialize a Document back to text and select nodes by XPath. Each call builds its own
 * factory, so no parser, transformer or XPath object is shared between calls.
 */
package nc.uap.oba.word.generator.util;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * DOM helpers: parsing (namespace-aware), serializing and XPath selection.
 */
public class DocumentHelper {

	/**
	 * Namespace awareness is switched on so that elements keep their namespace URI and local name,
	 * not just a prefixed tag name.
	 */
	private static DocumentBuilder newBuilder() throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder();
	}

	public static Document file2Document(File file) throws Exception {
		// Parse and I/O errors propagate unchanged through the declared Exception.
		return newBuilder().parse(file);
	}

	public static Document string2Document(String xml) throws Exception {
		// A StringReader hands the parser characters directly, so the encoding named in the XML
		// declaration is never applied to bytes.
		return newBuilder().parse(new InputSource(new StringReader(xml)));
	}

	public static String document2String(Document doc) throws Exception {
		StringWriter writer = new StringWriter();
		// An identity Transformer with default output properties copies the whole tree into the
		// writer.
		TransformerFactory.newInstance().newTransformer()
				.transform(new DOMSource(doc), new StreamResult(writer));
		return writer.toString();
	}

	/**
	 * Evaluates the XPath over the document and returns the nodes it matches.
	 */
	public static NodeList SelectNodes(Document doc, String xpath) throws Exception {
		// No namespace context is set on the XPath, so a prefixed step in the expression cannot be
		// resolved; paths such as /root/quantity use unprefixed names.
		return (NodeList) XPathFactory.newInstance().newXPath()
				.evaluate(xpath, doc, XPathConstants.NODESET);
	}
}
