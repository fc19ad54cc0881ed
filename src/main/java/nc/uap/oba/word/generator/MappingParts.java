/*
 * Holds the package's custom XML parts as a list, each under its upper-cased key. It finds one by
 * ID or by its root namespace through linear scans, and each lookup returns the first match or
 * null.
 */
package nc.uap.oba.word.generator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.docx4j.openpackaging.exceptions.Docx4JException;
import org.docx4j.openpackaging.parts.CustomXmlDataStoragePart;

public class MappingParts {

	private List<MappingPart> items;

	public MappingParts(HashMap<String, CustomXmlDataStoragePart> parts) {
		items = new ArrayList<MappingPart>();
		Iterator<String> iter = parts.keySet().iterator();
		while (iter.hasNext()) {
			String key = iter.next();
			CustomXmlDataStoragePart part = parts.get(key);
			// IDs are stored upper-cased, so getPartByID matches only an upper-case argument: for
			// example, key "item1" is found by "ITEM1".
			items.add(new MappingPart(key.toUpperCase(), part));
		}
	}

	/**
	 * Calling getNameSpace loads each scanned part's document the first time it is reached.
	 */
	public MappingPart getPartByNameSpace(String nameSpace)
			throws Docx4JException {
		Iterator<MappingPart> iter = items.iterator();
		while (iter.hasNext()) {
			MappingPart part = iter.next();
			if (part.getNameSpace() != null
					&& part.getNameSpace().equals(nameSpace)) {
				return part;
			}
		}
		return null;
	}

	public MappingPart getPartByID(String id) throws Docx4JException {
		Iterator<MappingPart> iter = items.iterator();
		while (iter.hasNext()) {

			MappingPart part = iter.next();
			if (part.getID().equals(id)) {
				return part;
			}
		}
		return null;
	}
}
