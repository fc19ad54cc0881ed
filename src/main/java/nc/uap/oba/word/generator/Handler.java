/*
 * Static helpers for a Word package and for data documents. preprocess walks the package's parts
 * and passes each embedded spreadsheet or Word document, with its owning part, to the chart or
 * external-object updater. publishAsFinal sets the custom "_MarkAsFinal" property to true,
 * creating the property or the custom-properties part when absent. formatData fills empty leaf
 * elements of a data document with a single space.
 */
package nc.uap.oba.word.generator;

import java.util.Iterator;
import java.util.List;

import nc.uap.oba.word.generator.external.ExternalHandler;
import nc.uap.oba.word.generator.graphic.GraphicHandler;

import org.docx4j.docProps.custom.ObjectFactory;
import org.docx4j.docProps.custom.Properties;
import org.docx4j.docProps.custom.Properties.Property;
import org.docx4j.jaxb.Context;
import org.docx4j.openpackaging.Base;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.docx4j.openpackaging.parts.DocPropsCustomPart;
import org.docx4j.openpackaging.parts.DrawingML.Chart;
import org.docx4j.openpackaging.parts.Parts;
import org.docx4j.openpackaging.parts.WordprocessingML.EmbeddedPackagePart;
import org.docx4j.openpackaging.parts.WordprocessingML.MainDocumentPart;
import org.docx4j.openpackaging.parts.relationships.RelationshipsPart;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class Handler {

	public static void preprocess(WordprocessingMLPackage wordMLPackage)
			throws Exception {
		Parts parts = wordMLPackage.getParts();
		if (parts == null) {
			return;
		}
		// Each key is looked up again in the parts map so that every part is examined.
		Iterator iter = parts.getParts().keySet().iterator();
		String SPREADSHEETML_WORKSHEET = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
		String EXTERNAL_DOCUMENT = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
		while (iter.hasNext()) {
			Object obj = iter.next();
			Object objVal = parts.getParts().get(obj);
			// Only embedded packages are handled. Parts with no owning relationships part, or no
			// source part behind it, are skipped.
			if (objVal instanceof EmbeddedPackagePart) {
				EmbeddedPackagePart part = (EmbeddedPackagePart) objVal;
				RelationshipsPart ownerPart = part.getOwningRelationshipPart();
				if (ownerPart == null) {
					continue;
				}
				Base ownerBase = ownerPart.getSourceP();
				if (ownerBase == null) {
					continue;
				}
				// Content types are compared ignoring case. An embedded workbook owned by a chart
				// goes to GraphicHandler, and one owned by the main document goes to
				// ExternalHandler; other owners are ignored.
				if (part.getContentType().compareToIgnoreCase(
						SPREADSHEETML_WORKSHEET) == 0) {
					if (ownerBase instanceof Chart) {
						Chart chart = (Chart) ownerBase;
						GraphicHandler.updateChart(chart, part);
					}
					if (ownerBase instanceof MainDocumentPart) {
						MainDocumentPart mainDocPart = (MainDocumentPart) ownerBase;
						ExternalHandler.updateExternalExcel(mainDocPart, part);
					}
				} else if (part.getContentType().compareToIgnoreCase(
						EXTERNAL_DOCUMENT) == 0) {
					// This cast requires the owner to be the main document part; any other owner
					// throws ClassCastException.
					MainDocumentPart mainDocPart = (MainDocumentPart) ownerBase;
					ExternalHandler.updateExternalWord(mainDocPart, part);
				}
			}
		}
	}

	/**
	 * 设置只读属性
	 * 
	 * @param wordMLPackage
	 * @throws Exception 
	 */
	public static void publishAsFinal(WordprocessingMLPackage wordMLPackage)
			throws Exception {
		DocPropsCustomPart docPropsCustom = wordMLPackage
				.getDocPropsCustomPart();
		if (docPropsCustom != null) {
			List<Property> properties = docPropsCustom.getJaxbElement()
					.getProperty();
			if (properties != null) {
				int maxPid = 0;
				Property markAsFinal = null;
				// One pass both finds the highest pid and sets every existing "_MarkAsFinal"
				// property to true.
				for (int i = 0; i < properties.size(); i++) {
					String name = properties.get(i).getName();
					int pid = properties.get(i).getPid();
					if (pid > maxPid) {
						maxPid = pid;
					}
					if (name.equals("_MarkAsFinal")) {
						markAsFinal = properties.get(i);
						markAsFinal.setBool(true);
					}
				}
				// A new property takes pid maxPid + 1, so existing pids 2 and 5 give 6, which
				// clashes with no pid already present.
				if (markAsFinal == null) {
					markAsFinal = new Property();
					markAsFinal.setName("_MarkAsFinal");
					markAsFinal.setBool(true);
					markAsFinal.setFmtid("{D5CDD505-2E9C-101B-9397-08002B2CF9AE}");
					markAsFinal.setPid(maxPid + 1);
					properties.add(markAsFinal);
				}
			}
		} else {
			// With no custom-properties part, a new part is built with an empty property list. The
			// property is added with pid 2, and the part is attached to the package.
			docPropsCustom = new DocPropsCustomPart();
			ObjectFactory objectFactory = new ObjectFactory();
			Properties properties = objectFactory.createProperties();
			docPropsCustom.setJaxbElement(properties);
			docPropsCustom.setJAXBContext(Context.jcDocPropsCustom);

			List<Property> listProperty = docPropsCustom.getJaxbElement()
					.getProperty();
			if (listProperty != null) {
				Property prop = new Property();
				prop.setName("_MarkAsFinal");
				prop.setBool(true);
				prop.setFmtid("{D5CDD505-2E9C-101B-9397-08002B2CF9AE}");
				prop.setPid(2);
				listProperty.add(prop);
			}
			wordMLPackage.addTargetPart(docPropsCustom);
		}
	}

	/**
	 * 格式化数据
	 * @param data
	 * @return
	 */
	public static Document formatData(Document data) {
		// A null document returns null. Otherwise the same document is changed in place and
		// returned.
		if (data == null) {
			return null;
		}
		Handler.traverseNode(data);
		return data;
	}

	/**
	 * 遍历节点，处理节点数据
	 * @param node
	 */
	private static void traverseNode(Node node) {
		// Only element nodes with no children are changed: their empty text becomes a single
		// space. The parent is handled before its children, depth-first.
		short nodeType = node.getNodeType();
		switch (nodeType) {
		case Node.ELEMENT_NODE:
			if (!node.hasChildNodes()) {
				String value = node.getTextContent();
				if (value == null || value.equals("")) {
					node.setTextContent(" ");
				}
			}
			break;
		}
		// After filling, the element's new text child is also visited. Since it is not an element,
		// it is left unchanged.
		Node child = node.getFirstChild();
		while (child != null) {
			traverseNode(child);
			child = child.getNextSibling();
		}
	}
}
