/*
 * After data binding, walks the main document body with docx4j's TraversalUtil and wraps every
 * CTObject found in a child list in a JAXBElement named w:object in the WordprocessingML
 * namespace. The callback's apply does nothing and shouldTraverse accepts everything, so the
 * overridden walkJAXBElements does all the work. It is a depth-first walk that first records where
 * objects sit in each list and only then swaps them.
 */
package nc.uap.oba.word.generator;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.docx4j.TraversalUtil;
import org.docx4j.jaxb.Context;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.docx4j.openpackaging.parts.WordprocessingML.MainDocumentPart;
import org.docx4j.wml.Body;
import org.docx4j.wml.CTObject;
import org.docx4j.wml.Document;

class Traverse {
    public static JAXBContext context = Context.jc;

    public static void process(WordprocessingMLPackage wordMLPackage) throws Exception {

        MainDocumentPart documentPart = wordMLPackage.getMainDocumentPart();
        Document wmlDocumentEl = documentPart.getJaxbElement();
        Body body = wmlDocumentEl.getBody();
		// Constructing TraversalUtil starts the walk from the body immediately.
		new TraversalUtil(body, new TraversalUtil.Callback() {
			public List<Object> apply(Object o) {
				return null;
			}

			public boolean shouldTraverse(Object o) {
				return true;
			}

			// Children are walked first; afterwards each CTObject found in a list is
			// replaced at its own position, so the list is not changed while being iterated.
			public void walkJAXBElements(Object parent) {
				List<Object> children = getChildren(parent);
				if (children != null) {
					int i = 0;
					List<Integer> indexes = new ArrayList<Integer>();
					for (Object o : children) {
						if (o instanceof CTObject) {
							indexes.add(i);
						}
						i++;
						if (shouldTraverse(o))
							walkJAXBElements(o);
					}
					// Indexes are ascending and each swap removes and inserts at the same
					// position, so the list size and later indexes stay valid.
					for (int index : indexes) {
						Object tempObj = children.remove(index);
						JAXBElement<CTObject> element = new JAXBElement(
								new QName(
										"http://schemas.openxmlformats.org/wordprocessingml/2006/main",
										"object"), CTObject.class, tempObj);
						children.add(index, element);
					}
				}
			}

			public List<Object> getChildren(Object o) {
				return TraversalUtil.getChildrenImpl(o);
			}
		});
    }
}
