package nc.uap.oba.word.generator.util;

import java.util.UUID;

import org.docx4j.customXmlProperties.DatastoreItem;
import org.docx4j.customXmlProperties.ObjectFactory;
import org.docx4j.openpackaging.parts.CustomXmlDataStoragePart;
import org.docx4j.openpackaging.parts.CustomXmlDataStoragePropertiesPart;
import org.docx4j.openpackaging.parts.PartName;
import org.docx4j.openpackaging.parts.Parts;

/**
 * Helpers for the properties part that goes with a customXml data storage part.
 */
public class CustomXMLHelper {

	/**
	 * Add a customxmlproperties part to target CustomXmlDataStoragePart
	 * 
	 * @param customXmlDataStoragePart
	 * @param parts
	 * @throws Exception
	 */
	public static void addProperties(CustomXmlDataStoragePart customXmlDataStoragePart, Parts parts) throws Exception {

		int partNum = 1;

		//search a part number that doesn't exist
		if (parts != null) {
			// Probes itemProps1, itemProps2 and so on until a name is free. If the parts are null,
			// itemProps1 is used without any check.
			while (parts.get(new PartName("/customXml/itemProps" + partNum + ".xml")) != null) {
				partNum++;
			}
		} 

		//create a part name and add to the target part
		PartName partName = new PartName("/customXml/itemProps" + partNum + ".xml");
		CustomXmlDataStoragePropertiesPart part = new CustomXmlDataStoragePropertiesPart(partName);

		//set content
		ObjectFactory of = new ObjectFactory();
		DatastoreItem dsi = of.createDatastoreItem();
		// The item ID is a random UUID wrapped in braces, so each new properties part gets its own
		// ID.
		String newItemId = "{" + (UUID.randomUUID().toString()) + "}";
		dsi.setItemID(newItemId);
		part.setJaxbElement(dsi);

		// The part is linked only as a target of the given storage part. Adding it to the package
		// is left to the caller.
		customXmlDataStoragePart.addTargetPart(part);

	}
}
