/*
 * Wraps one custom XML data storage part of a Word package under an ID. It reads the part's DOM
 * document lazily, along with the namespace URI of the document's root element, and caches each
 * value after its first successful read.
 */
package nc.uap.oba.word.generator;

import org.docx4j.model.datastorage.CustomXmlDataStorage;
import org.docx4j.openpackaging.exceptions.Docx4JException;
import org.docx4j.openpackaging.parts.CustomXmlDataStoragePart;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class MappingPart {
	private String id;

	private String nameSpace;

	private Document doc;

	private CustomXmlDataStoragePart part;

	public MappingPart(String id, CustomXmlDataStoragePart part) {
		this.id = id;
		this.part = part;
	}

	public String getID() {
		return id;
	}

	/**
	 * Reads the part's data only on the first call; later calls return the cached document.
	 */
	public Document getDocument() throws Docx4JException {
		if (doc == null) {
			CustomXmlDataStorage dataStore = part.getData();
			doc = dataStore.getDocument();
		}
		return doc;
	}

	public void setDocument(Document doc) throws Docx4JException {
		CustomXmlDataStorage data = part.getData();
		data.setDocument(doc);
		part.setData(data);
	}

	/**
	 * Recomputed while null or empty, so a root element without a namespace is looked up again on
	 * each call.
	 */
	public String getNameSpace() throws Docx4JException {
		if (nameSpace == null || nameSpace.equals("")) {
			Document doc = this.getDocument();
			if (doc != null) {
				Element ele = doc.getDocumentElement();
				nameSpace = ele.getNamespaceURI();
			}
		}
		return nameSpace;
	}

	public CustomXmlDataStoragePart getPart() {
		return part;
	}
}
